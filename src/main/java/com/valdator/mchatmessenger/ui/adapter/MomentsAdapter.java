/*
 * Shows the moments feed, where each row holds two nested lists: an image album in a grid and a
 * comment list. afterCreateHolder sets up a row once and creates the nested adapters with no data.
 * refreshHolder then casts those adapters back out of their RecyclerViews and feeds them the
 * current moment's albums and comments, so it relies on that setup having run. A single forwarding
 * listener, mChildListener, is registered with the base adapter and with every nested adapter, and
 * passes all child clicks on to the caller's listener.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.MomentVm;
import com.valdator.mchatmessenger.widget.DividerGridItemDecoration;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_moments)
public class MomentsAdapter extends ExtendAdapter<MomentVm> {

    /**
     * Holds the caller's listener, set through setChildClickListener; clicks are dropped while it
     * is null.
     */
    private BaseRecyclerAdapter.ChildClickListener mListener;
    private BaseRecyclerAdapter.ChildClickListener mChildListener;

    public MomentsAdapter(Context context, List<MomentVm> momentsModel) {

        super(context, momentsModel);

        // This goes to super because the override below only stores the caller's listener, so
        // callers can swap mListener without re-registering on this adapter or the nested ones.
        super.setChildClickListener(mChildListener = new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View child, int position) {
                if (mListener != null) {
                    mListener.childOnClick(parent, child, position);
                }
            }
        });


    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);


        //设置点击事件
        holder.setChildListener(R.id.moments_comment);
        holder.setChildListener(R.id.moments_thumb);
        holder.setChildListener(R.id.moments_head);
        holder.setChildListener(R.id.moments_delete);


        RecyclerView recyclerView = holder.getView(R.id.moments_album);

        // Starts with null data, which refreshHolder replaces with the bound moment's albums.
        MomentAlbumAdapter momentAlbumAdapter = new MomentAlbumAdapter(mContext, null);

        momentAlbumAdapter.setChildClickListener(mChildListener);

        recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, 20));

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        recyclerView.setAdapter(momentAlbumAdapter);


        TextView momentsThumb = holder.findViewById(R.id.moments_thumb_list);

        momentsThumb.setMovementMethod(LinkMovementMethod.getInstance());


        RecyclerView momentsCommentList = holder.findViewById(R.id.moments_comment_list);
        momentsCommentList.setLayoutManager(new GridLayoutManager(mContext, 1));
        MomentCommentAdapter commentAdapter = new MomentCommentAdapter(mContext, null);
        commentAdapter.setChildClickListener(mChildListener);
        momentsCommentList.setAdapter(commentAdapter);


    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {

        MomentVm momentVm = mData.get(position);

        ViewDataBinding binding = holder.getBinding();

        // 149: generated binding id of the layout's moment variable
        binding.setVariable(149, momentVm);
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous moment.
        binding.executePendingBindings();

        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.moments_head),
                momentVm.getHead(), momentVm.getDefaultHead());

        // The tag is set again on every bind because the head view is reused across moments.
        holder.findViewById(R.id.moments_head).setTag(R.id.user_id, momentVm.getUserId());

        RecyclerView albumRv = holder.getView(R.id.moments_album);

        MomentAlbumAdapter momentAlbumAdapter = (MomentAlbumAdapter) albumRv.getAdapter();


        List<ImgModel> albums = momentVm.getAlbums();

        int size = albums == null ? 0 : albums.size();

        // The span count is the album size capped at 3: one image gives 1 column, two give 2, and
        // five give 3 columns over two rows. With no images, setSpanCount is skipped and the
        // earlier count stays.
        if (size > 0) {
            GridLayoutManager layoutManager = (GridLayoutManager) albumRv.getLayoutManager();
            layoutManager.setSpanCount(size > 3 ? 3 : size);
        }

        momentAlbumAdapter.setData(momentVm.getAlbums());
        momentAlbumAdapter.notifyDataSetChanged();


        RecyclerView commentRv = holder.findViewById(R.id.moments_comment_list);

        MomentCommentAdapter commentAdapter = (MomentCommentAdapter) commentRv.getAdapter();
        commentAdapter.setData(momentVm.comments);
        commentAdapter.notifyDataSetChanged();

    }

    @Override
    public void setChildClickListener(BaseRecyclerAdapter.ChildClickListener childClickListener) {
        mListener = childClickListener;
    }


}
