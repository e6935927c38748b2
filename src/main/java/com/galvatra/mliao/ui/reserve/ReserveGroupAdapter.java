/*
 * Fills the group rows of ReserveFriendsActivity. Each row shows the group name, a head thumbnail
 * with a default group drawable, and a check icon that follows the row's isCheck flag. Tapping a
 * row hands its position to ReserveFriendsActivity.onMemberSel, so the adapter's context must be
 * that activity.
 */
package com.galvatra.mliao.ui.reserve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemGroupVm;

import java.util.List;

/**
 * @属性: 转发群组adapter类
 */
@LayoutId(R.layout.reserve_group_list)
public class ReserveGroupAdapter extends AppBaseAdapter<ItemGroupVm> {
    /**
     * Fallback head image, loaded once in the constructor and reused for every row.
     */
    private Drawable mGroupHead;

    public ReserveGroupAdapter(Context context, List<ItemGroupVm> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public void refreshView(final int position, BaseViewHolder holder, ViewGroup parent) {
        final ItemGroupVm vm = mData.get(position);
        if (vm.isCheck.get()) {
            holder.getView(R.id.reserve_group_check).setBackgroundResource(R.drawable.ic_add_friend_check);
        } else {
            holder.getView(R.id.reserve_group_check).setBackgroundResource(R.drawable.ic_add_friend_default);
        }
        TextView reserve_group_name = (TextView) holder.getView(R.id.reserve_group_name);
        reserve_group_name.setText(vm.getGroup().getGroupName());
        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.reserve_group_head), vm.getGroup().getGroupHead(), mGroupHead);
        // The listener is set again on every bind so it captures the position of the row currently
        // shown.
        holder.getView(R.id.reserve_group_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReserveFriendsActivity) mContext).onMemberSel(true, position);
                // Redraws the rows so the check icons match the state onMemberSel left behind.
                notifyDataSetChanged();
            }
        });
    }

}
