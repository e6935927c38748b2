/*
 * Lays out a moment's photo album, sizing every cell from the screen width by how many photos
 * there are: one large cell, two tall cells, or small squares for three or more. Screen size is
 * read once in the constructor, the view type picks the size when a holder is created, and binding
 * loads the thumbnail and tags the view with the list and index.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_moment_album)
public class MomentAlbumAdapter extends BaseRecyclerAdapter<ImgModel> {
    private static final String TAG = "MomentAlbumAdapter";

    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_DOUBLE = 2;
    /**
     * Kept alongside the width but not used in the sizing below.
     */
    private int mScreenHeight;
    private int mScreenWidth;
    
    public MomentAlbumAdapter(Context context, List<ImgModel> dataList) {
        super(context, dataList);

        Point outSize = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(outSize);
        mScreenWidth = outSize.x;
        mScreenHeight = outSize.y;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Child clicks on the image view are registered once per holder here.
        holder.setChildListener(R.id.item_moment_album_img);
        int width;
        int height;
        switch (viewType) {
            case TYPE_SINGLE:
                // A single photo on a 1080-pixel-wide screen gets width 648 and height (int) 388.8
                // = 388.
                width = (int) (mScreenWidth * 0.6);
                height = (int) (width * 0.6);
                break;
            case TYPE_DOUBLE:
                // For two photos at width 1080: width (int) 410.4 = 410, height (int) (410 / 0.76)
                // = 539, a portrait cell.
                width = (int) (mScreenWidth * 0.38);
                height = (int) (width / 0.76);
                break;
            case TYPE_DEFAULT:
            default:
                // Three or more photos at width 1080 get (int) 194.4 = 194-pixel squares.
                width = (int) (mScreenWidth * 0.18);
                height = width;
                break;
        }

        ImageView view = (ImageView) holder.findViewById(R.id.item_moment_album_img);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the total count, so all cells in one album share a size; a
        // count of 0 falls to TYPE_DEFAULT.
        switch (getItemCount()) {
            case 1:
                return TYPE_SINGLE;
            case 2:
                return TYPE_DOUBLE;
            default:
                return TYPE_DEFAULT;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImgModel imgModel = mData.get(position);

        ImageView view = (ImageView) holder.findViewById(R.id.item_moment_album_img);
        // The whole list and this row's index are attached to the view under two tag keys, so both
        // can be read back from the clicked view.
        view.setTag(R.id.img_original_url, mData);
        view.setTag(R.id.img_index, position);

        ImgBindingAdapter.loadThumbnail(view, imgModel.getThumbnail());
    }
}
