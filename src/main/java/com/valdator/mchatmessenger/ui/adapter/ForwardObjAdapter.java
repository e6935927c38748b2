/*
 * Shows a row of small head images, one per string in the list. Each string is handed to
 * ImgBindingAdapter.loadHeadThumb as the image source, with bx_default as the default drawable.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_forward_obj)
public class ForwardObjAdapter extends BaseRecyclerAdapter<String> {

    private Resources mResources;

    public ForwardObjAdapter(Context context, List<String> data) {
        super(context, data);
        // Resources are fetched once here and reused for each bind's default drawable.
        mResources = this.mContext.getResources();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        View view = holder.findViewById(R.id.item_forward_obj_head);
        ImgBindingAdapter.loadHeadThumb(view, mData.get(position), mResources.getDrawable(R.drawable.bx_default));
    }
}
