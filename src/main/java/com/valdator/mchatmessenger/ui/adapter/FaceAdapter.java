/*
 * List adapter for an emoji grid: each cell shows one emoji string, and a tap on the cell's layout
 * passes that string to the listener set by setFaceChoiceListener. A "-1" in the last position
 * marks the delete cell, which also shows the extra image and is passed to the listener as "-1"
 * when tapped.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemFaceBinding;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_face)
public class FaceAdapter extends AppBaseAdapter<String> {

    private FacePageAdapter.FaceChoiceListener mListener;
    public FaceAdapter(Context context, List<String> list) {
        super(context, list);
        this.setChildClickListener(new ChildClickListener() {
            @Override
            public void childOnClick(View view, View childView, int position) {
                // Taps made before a listener is set are ignored.
                if (mListener != null) {
                    mListener.choiceFace(mData.get(position));
                }
            }
        });
    }

    public void setFaceChoiceListener(FacePageAdapter.FaceChoiceListener listener) {
        mListener = listener;
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, final ViewGroup parent) {
        ItemFaceBinding mBinding = (ItemFaceBinding) holder.getBinding();
        mBinding.setEmoji(mData.get(position));

        if (position == mData.size() - 1 && mData.get(position).equals("-1")) {
            holder.setVisibility(R.id.item_face_img, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_face_img, View.GONE);
        }
        // Registering the child listener on every refresh is what routes taps on item_face_layout
        // to childOnClick with this row's position.
        holder.setChildListener(R.id.item_face_layout);
    }
}
