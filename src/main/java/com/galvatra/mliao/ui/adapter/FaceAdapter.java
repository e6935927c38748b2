/*
 * Binds emoji strings into a GridView and reports each tapped cell's string to a
 * FaceChoiceListener. A "-1" entry in the last position shows the item_face_img view.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemFaceBinding;

import java.util.List;

@LayoutId(R.layout.item_face)
public class FaceAdapter extends AppBaseAdapter<String> {
    private FacePageAdapter.FaceChoiceListener mListener;

    public FaceAdapter(Context context, List<String> mData) {
        super(context, mData);
        // A tap reports the row position, and the listener receives that row's string, including
        // the "-1" marker. Taps before setFaceChoiceListener is called do nothing.
        setChildClickListener(new ChildClickListener() {
            @Override
            public void childOnClick(View rootView, View view, int pos) {
                if (mListener != null) {
                    mListener.choiceFace(FaceAdapter.this.mData.get(pos));
                }
            }
        });
    }

    public void setFaceChoiceListener(FacePageAdapter.FaceChoiceListener listener) {
        this.mListener = listener;
    }

    @Override
    public void refreshView(int pos, BaseViewHolder holder, ViewGroup parent) {
        ItemFaceBinding binding= (ItemFaceBinding) holder.getBinding();
        binding.setEmoji(mData.get(pos));
        // Only a "-1" in the last slot shows the image. The else branch resets views that are
        // reused.
        if (pos == mData.size() - 1 && mData.get(pos).equals("-1")) {
            holder.setVisibility(R.id.item_face_img, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_face_img, View.GONE);
        }
        // The cell layout is registered for child clicks on every bind, and this is what feeds the
        // listener set up in the constructor.
        holder.setChildListener(R.id.item_face_layout);
    }
}
