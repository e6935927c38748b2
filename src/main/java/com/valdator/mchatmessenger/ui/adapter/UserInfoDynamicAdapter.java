/*
 * Recycler adapter that shows at most five thumbnails from a list of image strings.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_user_info_dynamic)
public class UserInfoDynamicAdapter extends BaseRecyclerAdapter<String> {
    @Override
    public int getItemCount() {
        // Caps the count at 5. A list of 8 strings shows only its first 5, and a list of 3 shows
        // all 3, so items past index 4 are never bound.
        return super.getItemCount() <= 5 ? super.getItemCount() : 5;
    }

    public UserInfoDynamicAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        ImgBindingAdapter.loadThumbnail(img, mData.get(position));
    }
}
