/*
 * Binds group rows in ReserveFriendsActivity with their check icon, name and head thumbnail. A row
 * tap hands the selection change back to the host activity.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemGroupVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.reserve_group_list)
public class ReserveGroupAdapter extends AppBaseAdapter<ItemGroupVm> {

    /**
     * Loaded once in the constructor and passed to loadHeadThumb for every row.
     */
    private Drawable mGroupHead;

    public ReserveGroupAdapter(Context context, List<ItemGroupVm> datas) {
        super(context, datas);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public void refreshView(final int position, BaseViewHolder viewHolder, ViewGroup parent) {
        ItemGroupVm vm = mData.get(position);
        // The icon is taken from isCheck on every bind, so a refresh redraws the rows after a
        // selection change.
        if (vm.isCheck.get()) {
            viewHolder.getView(R.id.reserve_group_check).setBackgroundResource(R.drawable.ic_add_friend_check);
        } else {
            viewHolder.getView(R.id.reserve_group_check).setBackgroundResource(R.drawable.ic_add_friend_default);
        }
        ((TextView) viewHolder.getView(R.id.reserve_group_name)).setText(vm.getGroup().getGroupName());
        ImgBindingAdapter.loadHeadThumb(viewHolder.getView(R.id.reserve_group_head), vm.getGroup().getGroupHead(), mGroupHead);
        // The context is cast to ReserveFriendsActivity, so this click works only when that
        // activity built the adapter. onMemberSel may refuse the tap at 9 picks and leave the
        // check unchanged.
        viewHolder.getView(R.id.reserve_group_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReserveFriendsActivity) mContext).onMemberSel(true, position);
                ReserveGroupAdapter.this.notifyDataSetChanged();
            }
        });
    }

}
