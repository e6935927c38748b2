/*
 * Lays out a moment's album images in a RecyclerView and sizes every image view from the screen
 * width according to how many images there are. The view type comes from the total item count, so
 * all items share one size. onCreateViewHolder turns that type into pixel dimensions, and
 * onBindViewHolder tags each image with the whole list and its index before loading the thumbnail.
 * The constructor reads the screen size, so the context must be an Activity.
 */
package com.galvatra.mliao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@LayoutId(R.layout.item_moment_album)
public class MomentAlbumAdapter extends BaseRecyclerAdapter<ImgModel> {
    private final static String TAG = MomentAlbumAdapter.class.getSimpleName();
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_DOUBLE = 2;
    private int mScreenWidth;
    private int mScreenHeight;

    public MomentAlbumAdapter(Context context, List<ImgModel> data) {
        super(context, data);
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        mScreenWidth = point.x;
        mScreenHeight = point.y;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent,viewType}, this,
                changeQuickRedirect, false, 6555,
                new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.setChildListener(R.id.item_moment_album_img);
        int width, height;
        switch (viewType) {
            // With one image, a 1080 px wide screen gives width 648 and height
            // (int)(648*0.60)=388.
            case TYPE_SINGLE://one img
                width = (int) (mScreenWidth * 0.60);
                height = (int) (width * 0.60);
                break;
            // With two images, a 1080 px screen gives width (int)410.4=410 and height
            // (int)(410/0.76)=539, a tile taller than it is wide.
            case TYPE_DOUBLE://two img
                width = (int) (mScreenWidth * 0.38);
                height = (int) (width / 0.76);
                break;
            // The default label falls through to the square case, so any unexpected type also gets
            // a square 18% of the screen width: 194 px on a 1080 px screen.
            default://more than two imgs
            case TYPE_DEFAULT:
                width = (int) (mScreenWidth * 0.18);
                height = width;
                break;
        }
        ImageView img = (ImageView) holder.findViewById(R.id.item_moment_album_img);
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = width;
        lp.height = height;
        img.setLayoutParams(lp);

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this,
                changeQuickRedirect, false, 6556,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The type depends only on getItemCount, not on position: every item in a list of 1 is
        // TYPE_SINGLE, in a list of 2 is TYPE_DOUBLE, and in a list of 0 or of 3 or more is
        // TYPE_DEFAULT.
        switch (getItemCount()) {
            case 1:
                return TYPE_SINGLE;
            case 2:
                return TYPE_DOUBLE;
            default:
            case 3:
            case 4:
                return TYPE_DEFAULT;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder,position}, this,
                changeQuickRedirect, false, 6557,
                new Class[]{BaseViewHolder.class, int.class}, Void.TYPE).isSupported) {
            final ImgModel bean = mData.get(position);
            ImageView imageView = (ImageView) holder.findViewById(R.id.item_moment_album_img);
            // Each image carries the full list and its own index as tags, so code that receives
            // only the view can recover both.
            imageView.setTag(R.id.img_original_url, mData);
            imageView.setTag(R.id.img_index, position);

            ImgBindingAdapter.loadThumbnail(imageView, bean.getThumbnail());
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
