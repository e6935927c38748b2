/*
 * RecyclerView adapter for emoji cells that binds each string to its cell and shows the extra
 * image only on a trailing "-1" entry. Child click listeners for the image and the cell are
 * registered once, when each holder is created, rather than on every bind.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemFaceBinding;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_face)
public class Face2Adapter extends BaseRecyclerAdapter<String> {

    public Face2Adapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        holder.setChildListener(R.id.item_face_img);
        holder.setChildListener(R.id.item_face);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemFaceBinding mBinding = (ItemFaceBinding) holder.getBinding();
        // The null check lets holders without a binding skip the emoji step and still get the
        // image visibility below.
        if (mBinding != null) {
            mBinding.setEmoji(mData.get(position));
            mBinding.executePendingBindings();
        }
        // Both the last-position test and the "-1" value must hold; a "-1" anywhere else hides the
        // image like any other cell.
        if (position == mData.size() - 1 && mData.get(position).equals("-1")) {
            holder.setVisibility(R.id.item_face_img, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_face_img, View.GONE);
        }
    }
}
