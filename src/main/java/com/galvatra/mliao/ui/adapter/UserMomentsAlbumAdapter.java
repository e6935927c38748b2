/*
 * Shows up to four thumbnails from a user's moment album inside a fixed 240×240 pixel box, sizing
 * each image cell by how many images are shown. onBindViewHolder reads the capped count from
 * getItemCount to choose a layout. It then loads the row's thumbnail from mData through
 * ImgBindingAdapter, so a longer list still lays out as a four-cell grid.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;

import java.util.List;

@LayoutId(R.layout.item_user_moment_album)
public class UserMomentsAlbumAdapter extends BaseRecyclerAdapter<ImgModel> {

    public UserMomentsAlbumAdapter(Context context, List<ImgModel> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Base cell size in pixels, since LayoutParams width and height are pixel values; every
        // case below halves these numbers or uses them whole.
        int width = 240;
        int height = 240;
        ImageView imgView = (ImageView) holder.findViewById(R.id.item_user_moment_album_img);
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        // getItemCount never exceeds four, so these cases cover every bound row. One image fills
        // 240×240, two become 120×240 columns, and four become 120×120 quarters.
        switch (getItemCount()) {
            case 1:
                layoutParams.width = width;
                layoutParams.height = height;
                break;
            case 2:
                layoutParams.width = width / 2;
                layoutParams.height = height;
                break;
            case 3:
                layoutParams.width = width / 2;
                // With three images the first takes a full-height 120×240 column and the other two
                // stack as 120×120 cells beside it.
                if (position == 0) {
                    layoutParams.height = height;
                } else {
                    layoutParams.height = height / 2;
                }
                break;
            case 4:
                layoutParams.width = width / 2;
                layoutParams.height = height / 2;
                break;
        }
        imgView.setLayoutParams(layoutParams);
        ImgBindingAdapter.loadThumbnail(imgView, mData.get(position).getThumbnail());
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four so images past the fourth are never bound; for example 7
        // items gives 4 and 2 items gives 2.
        return super.getItemCount() > 4 ? 4 : super.getItemCount();
    }
}
