/*
 * Binds a RecyclerView grid of emoji strings. A "-1" entry in the last slot shows the
 * item_face_img view, and every other cell hides it.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemFaceBinding;

import java.util.List;

@LayoutId(R.layout.item_face)
public class Face2Adapter extends BaseRecyclerAdapter<String> {
    public Face2Adapter(Context context, List<String> mData) {
        super(context, mData);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        // The image and the whole cell are both registered as clickable children, once per created
        // holder rather than on every bind.
        holder.setChildListener(R.id.item_face_img);
        holder.setChildListener(R.id.item_face);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemFaceBinding binding= (ItemFaceBinding) holder.getBinding();
        // When the binding is missing, only the image visibility below is updated.
        if (binding != null) {
            binding.setEmoji(mData.get(position));
            binding.executePendingBindings();
        }
        // The check needs both the last position and the "-1" value, so a "-1" anywhere else stays
        // hidden. The else branch resets reused holders.
        if (position == mData.size() - 1 && mData.get(position).equals("-1")) {
            holder.setVisibility(R.id.item_face_img, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_face_img, View.GONE);
        }
    }
}
