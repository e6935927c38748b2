/*
 * Shows the comments of one moment as a list, binding each MomentCommentVm into the
 * item_moment_comment layout through data binding.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemMomentCommentBinding;
import com.valdator.mchatmessenger.vm.MomentCommentVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_moment_comment)
public class MomentCommentAdapter extends BaseRecyclerAdapter<MomentCommentVm> {


    /**
     * The list may start as null, since MomentsAdapter builds this adapter with null and hands in
     * each moment's comments later through setData.
     */
    public MomentCommentAdapter(Context context, List<MomentCommentVm> momentsModel) {
        super(context, momentsModel);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);


        TextView commentView = holder.findViewById(R.id.item_comment_content);

        // Set once per created holder so clickable spans in the comment text react to taps; a
        // TextView without a LinkMovementMethod ignores span clicks.
        commentView.setMovementMethod(LinkMovementMethod.getInstance());

        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {

        MomentCommentVm commentVm = mData.get(position);

        ItemMomentCommentBinding binding = holder.getBinding();

        binding.setVm(commentVm);

    }

}
