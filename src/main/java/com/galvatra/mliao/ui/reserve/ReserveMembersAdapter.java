/*
 * Shows the selected targets as a strip: one head per ReserveSelBean, followed by a single extra
 * add cell. Friend beans use the friend's own head image, and group beans fall back to a default
 * group drawable. Tapping a head removes that bean and tells ReserveActivity, so the context must
 * be a ReserveActivity. Tapping the add cell opens ReserveFriendsActivity.
 */
package com.galvatra.mliao.ui.reserve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.UserInfoUtils;

import java.util.List;

/**
 * @属性: 转发另存为
 */
public class ReserveMembersAdapter extends BaseRecyclerAdapter<ReserveSelBean> {
    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_DELETE = 2;
    private Drawable mGroupHead;

    /**
     * Reserves room for the trailing add cell: three beans give a count of four, with the add cell
     * at position 3.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    public ReserveMembersAdapter(Context context, List<ReserveSelBean> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Registers the head, add and delete view ids as child click targets on every holder,
        // whatever its type.
        holder.setChildListener(R.id.item_members_head);
        holder.setChildListener(R.id.item_members_add);
        holder.setChildListener(R.id.item_members_delete);
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_ADD:
                return R.layout.item_group_members_add;
            case TYPE_MEMBER:
            case TYPE_DELETE:
            default:
                return R.layout.item_group_members_bg;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last item is the "add" button
        if (position == getItemCount() - 1) {
            // Every position before the last is a member cell, so mData is only read at positions
            // below its size.
            return TYPE_ADD;
        }
        return TYPE_MEMBER;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MEMBER) {

            ReserveSelBean selBean = mData.get(position);
            View view = holder.findViewById(R.id.item_members_head);
            // A type 0 bean holds a friend row whose user supplies both the head url and the
            // fallback drawable; any other type is drawn as a group.
            if (selBean.type == 0) {
                UserModel userModel = selBean.memberVm.getUser();
                Drawable drawable = UserInfoUtils.getHeadDrawable(mContext, userModel);
                ImgBindingAdapter.loadHeadThumb(view, userModel.getHead(), drawable);
            } else {
                ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.item_members_head), selBean.groupVm.getGroup().getGroupHead(), mGroupHead);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the notify below rebinds every
                    // cell, so later taps use the shifted positions.
                    getData().remove(position);
                    ((ReserveActivity) mContext).mMemberChange();
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.findViewById(R.id.item_members_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ReserveFriendsActivity.class));
                }
            });
        }
    }
}
