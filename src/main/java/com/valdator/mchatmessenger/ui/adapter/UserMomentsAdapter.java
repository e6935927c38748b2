/*
 * Adapter for a user's moments list, where each row holds its own nested grid of album images.
 * When a holder is created, its container gets a click listener, and its nested RecyclerView gets
 * a vertical staggered grid, a divider decoration and an empty album adapter. Each bind reuses
 * those objects and only sets the date, the text, the column count and the album list.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MomentVm;
import com.valdator.mchatmessenger.widget.DividerGridItemDecoration;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_user_moments)
public class UserMomentsAdapter extends ExtendAdapter<MomentVm> {
    public UserMomentsAdapter(Context context, List<MomentVm> dataList) {
        super(context, dataList);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        holder.setChildListener(R.id.item_user_moment_container);
        RecyclerView view = (RecyclerView) holder.findViewById(R.id.item_user_moment_img);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        view.setLayoutManager(gridLayoutManager);
        view.addItemDecoration(new DividerGridItemDecoration(mContext));
        // Created with no data because the albums are supplied per row in refreshHolder. This way
        // the nested adapter is built once per holder, not on every bind.
        UserMomentsAlbumAdapter adapter = new UserMomentsAlbumAdapter(mContext, null);
        view.setAdapter(adapter);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        MomentVm momentVm = mData.get(position);
        holder.setText(R.id.item_user_moment_date, momentVm.getDate());
        // An empty date makes the view INVISIBLE rather than GONE, so the row keeps its layout
        // space.
        holder.findViewById(R.id.item_user_moment_date).setVisibility(TextUtils.isEmpty(momentVm.getDate()) ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.item_user_moment_content, momentVm.getContent());
        RecyclerView view = (RecyclerView) holder.findViewById(R.id.item_user_moment_img);
        // These casts rely on afterCreateHolder having installed this adapter and layout manager
        // on this holder's nested view.
        UserMomentsAlbumAdapter adapter = (UserMomentsAlbumAdapter) view.getAdapter();
        StaggeredGridLayoutManager gridLayoutManager = ((StaggeredGridLayoutManager) view.getLayoutManager());
        int columnCount;
        // Zero or one album gives one column, and more gives two. For example, 3 albums give a
        // span count of 2, and a null album list gives 1.
        if (momentVm.getAlbums() != null && momentVm.getAlbums().size() > 1) {
            columnCount = 2;
        } else {
            columnCount = 1;
        }
        gridLayoutManager.setSpanCount(columnCount);
        adapter.setData(momentVm.getAlbums());
        // The nested adapter is reused across rows, so it has to redraw for this moment's albums.
        adapter.notifyDataSetChanged();
    }
}
