/*
 * Binds each moment row together with two RecyclerViews nested inside it: an album image grid and
 * a comment list. Nested adapters, layout managers and click wiring are built once per holder in
 * afterCreateHolder. refreshHolder only swaps the current position's data into them. Child clicks
 * from the row and from both nested adapters go to mChildListener, which forwards them to the
 * listener stored by the overridden setChildClickListener.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.MomentVm;
import com.galvatra.mliao.widget.DividerGridItemDecoration;

import java.util.List;

@LayoutId(R.layout.item_moments)
public class MomentsAdapter extends ExtendAdapter<MomentVm> {
    private ChildClickListener mListener;
    public MomentsAdapter(Context context, List<MomentVm> data) {
        super(context, data);
        // This registration works inside the constructor because field initializers, including
        // mChildListener, run before the constructor body.
        super.setChildClickListener(mChildListener);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        holder.setChildListener(R.id.moments_comment);
        holder.setChildListener(R.id.moments_thumb);
        holder.setChildListener(R.id.moments_head);
        holder.setChildListener(R.id.moments_delete);
        RecyclerView album = (RecyclerView) holder.getView(R.id.moments_album);
        // The album adapter is created with no data; refreshHolder fills it on each bind. It
        // shares the relay so that album clicks reach the same outer listener.
        MomentAlbumAdapter adapter = new MomentAlbumAdapter(mContext, null);
        adapter.setChildClickListener(mChildListener);
        album.addItemDecoration(new DividerGridItemDecoration(mContext, 20));
        // The grid starts with three columns, and refreshHolder narrows this to the image count.
        album.setLayoutManager(new GridLayoutManager(mContext, 3));
        album.setAdapter(adapter);
        TextView tvThumb = (TextView) holder.findViewById(R.id.moments_thumb_list);
        tvThumb.setMovementMethod(LinkMovementMethod.getInstance());

        RecyclerView recyclerComment = (RecyclerView) holder.findViewById(R.id.moments_comment_list);
        recyclerComment.setLayoutManager(new GridLayoutManager(mContext, 1));
        MomentCommentAdapter commentAdapter = new MomentCommentAdapter(mContext, null);
        commentAdapter.setChildClickListener(mChildListener);
        recyclerComment.setAdapter(commentAdapter);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        MomentVm vm = mData.get(position);
        ViewDataBinding binding = holder.getBinding();
        // Passes the moment to the layout by variable id and flushes pending bindings at once, so
        // the row reflects the new item immediately rather than on the next frame.
        binding.setVariable(133, vm);
        binding.executePendingBindings();
        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.moments_head), vm.getHead(), vm.getDefaultHead());
        // Keeps the user id on the head view as a tag, so code receiving that view in a click can
        // read it.
        holder.findViewById(R.id.moments_head).setTag(R.id.user_id, vm.getUserId());

        RecyclerView recyclerAlbum = (RecyclerView) holder.getView(R.id.moments_album);
        MomentAlbumAdapter albumAdapter = (MomentAlbumAdapter) recyclerAlbum.getAdapter();
        List<ImgModel> imgBeans = vm.getAlbums();
        int count =imgBeans==null ? 0 : imgBeans.size();
        if (count > 0){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerAlbum.getLayoutManager();
            // The span count follows the image count, capped at three: 2 images give 2 columns and
            // 5 images give 3.
            if (count > 3){
                count = 3;
            }
            gridLayoutManager.setSpanCount(count);
        }
        albumAdapter.setData(vm.getAlbums());
        albumAdapter.notifyDataSetChanged();

        RecyclerView recyclerComment = (RecyclerView) holder.findViewById(R.id.moments_comment_list);
        MomentCommentAdapter commentAdapter = (MomentCommentAdapter) recyclerComment.getAdapter();
        commentAdapter.setData(vm.comments);
        commentAdapter.notifyDataSetChanged();
    }
    @Override
    public void setChildClickListener(ChildClickListener listener){
        mListener = listener;
    }
    private ChildClickListener mChildListener = new ChildClickListener() {
        @Override
        public void childOnClick(View childView, View parentView, int childPosition) {
            // Clicks arriving before a listener is set are dropped.
            if (mListener!=null){
                mListener.childOnClick(childView, parentView, childPosition);
            }
        }
    };
}
