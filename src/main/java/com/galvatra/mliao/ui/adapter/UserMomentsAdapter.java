/*
 * Adapter for a user's moments. Each holder gets a nested staggered grid of album images, built
 * once when the holder is created. Each bind then sets the date and content, and updates the
 * nested adapter's data and span count from the row's MomentVm.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.MomentVm;
import com.galvatra.mliao.widget.DividerGridItemDecoration;

import java.util.List;

@LayoutId(R.layout.item_user_moments)
public class UserMomentsAdapter extends ExtendAdapter<MomentVm> {

    public UserMomentsAdapter(Context context, List<MomentVm> data) {
        super(context, data);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        holder.setChildListener(R.id.item_user_moment_container);
        RecyclerView recycler = holder.findViewById(R.id.item_user_moment_img);
        // The grid, decoration and adapter are set up once per holder. Adding the decoration in
        // refreshHolder would stack another divider on every rebind.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycler.addItemDecoration(new DividerGridItemDecoration(mContext));
        // Starts with null data. refreshHolder later supplies each moment's albums.
        UserMomentsAlbumAdapter adapter = new UserMomentsAlbumAdapter(mContext, null);
        recycler.setAdapter(adapter);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        MomentVm vm = mData.get(position);
        holder.setText(R.id.item_user_moment_date, vm.getDate());
        // INVISIBLE rather than GONE keeps the date's space, so rows without a date line up with
        // dated ones.
        holder.findViewById(R.id.item_user_moment_date).setVisibility(TextUtils.isEmpty(vm.getDate()) ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.item_user_moment_content, vm.getContent());

        RecyclerView recycler = holder.findViewById(R.id.item_user_moment_img);
        UserMomentsAlbumAdapter adapter = (UserMomentsAlbumAdapter) recycler.getAdapter();
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recycler.getLayoutManager();
        // Uses one column for zero or one image and two for more. A moment with 3 albums gets 2
        // spans, while one with a single album or null albums gets 1.
        manager.setSpanCount(vm.getAlbums() != null && vm.getAlbums().size() > 1 ? 2 : 1);
        adapter.setData(vm.getAlbums());
        // The nested adapter's whole list is replaced on each bind, so it is fully refreshed.
        adapter.notifyDataSetChanged();

    }
}
