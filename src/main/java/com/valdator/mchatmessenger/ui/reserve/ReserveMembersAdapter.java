/*
 * Shows the selected friends and groups as head thumbnails in a recycler, followed by one trailing
 * add cell. Tapping a head removes that entry and notifies ReserveActivity. Tapping add opens
 * ReserveFriendsActivity to pick more.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;

import java.util.List;

public class ReserveMembersAdapter extends BaseRecyclerAdapter<ReserveSelBean> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_DELETE = 2;
    private Drawable mGroupHead;

    public ReserveMembersAdapter(Context context, List<ReserveSelBean> datas) {
        super(context, datas);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    /**
     * Adds one slot for the add cell, so 3 beans give 4 items and empty data gives 1, which is
     * just the add cell.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Registers child listeners on the head, add and delete ids for every view type.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        viewHolder.setChildListener(R.id.item_members_head);
        viewHolder.setChildListener(R.id.item_members_add);
        viewHolder.setChildListener(R.id.item_members_delete);
        return viewHolder;
    }

    /**
     * Only the last position is TYPE_ADD. For example, with 3 beans positions 0 to 2 are members
     * and position 3 is add.
     */
    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        if (position == count - 1) {
            return TYPE_ADD;
        }
        return TYPE_MEMBER;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_MEMBER) {
            // This is safe to index because the member type never falls on the extra last slot.
            ReserveSelBean bean = mData.get(position);
            View rootView = holder.findViewById(R.id.item_members_head);
            // Friend beans load the user's head with a per-user default. Group beans load the
            // group head with the shared mGroupHead.
            if (bean.type == ReserveSelBean.TYPE_MEMBER) {
                UserModel member = bean.memberVm.getUser();
                Drawable default_head = UserInfoUtils.getHeadDrawable(mContext, member);
                ImgBindingAdapter.loadHeadThumb(rootView, member.getHead(), default_head);
            } else {
                ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.item_members_head), bean.groupVm.getGroup().getGroupHead(), mGroupHead);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry from the adapter data, then calls mMemberChange, which
                    // requires the context to be ReserveActivity. The full refresh rebinds later
                    // cells, so their captured positions shift down.
                    getData().remove(position);
                    ((ReserveActivity) mContext).mMemberChange();
                    notifyDataSetChanged();
                }
            });
        } else if (type == TYPE_ADD) {
            View rootView = holder.findViewById(R.id.item_members_add);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker starts from ReserveActivity.selBeans and sends its result back as
                    // a ReserveEvent.
                    mContext.startActivity(new Intent(mContext, ReserveFriendsActivity.class));
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_ADD) {
            return R.layout.item_group_members_add;
        }
        return R.layout.item_group_members_bg;

    }

}
