/*
 * Shows a list of strings as head thumbnails, one per row. Each string is passed to
 * ImgBindingAdapter.loadHeadThumb as the image source, with a shared default drawable as the
 * placeholder.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;

import java.util.List;

@LayoutId(R.layout.item_forward_obj)
public class ForwardObjAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Cached once in the constructor so every bind reuses it to fetch the placeholder drawable.
     */
    private Resources mResources;

    public ForwardObjAdapter(Context context, List<String> datas) {
        super(context, datas);
        // This runs after super, because mContext is set there.
        mResources = mContext.getResources();
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The string at this position is the image source; the bx_default drawable shows until it
        // loads or if it fails.
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_forward_obj_head), mData.get(position), mResources.getDrawable(R.drawable.bx_default));
    }
}
