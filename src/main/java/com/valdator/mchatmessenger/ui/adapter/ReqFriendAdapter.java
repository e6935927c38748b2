/*
 * Shows incoming friend requests and binds each request view model to its row. The agree button is
 * registered as a child click target on every refresh, so rows that are reused still carry it.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemReqFriendBinding;
import com.valdator.mchatmessenger.vm.ReqFriendVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_req_friend)
public class ReqFriendAdapter extends AppBaseAdapter<ReqFriendVm> {
    public ReqFriendAdapter(Context context, List<ReqFriendVm> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        ((ItemReqFriendBinding) holder.getBinding()).setReqVm(mData.get(position));
        // Applies the new view model at once, so a reused row does not briefly show the previous
        // request.
        holder.getBinding().executePendingBindings();
        holder.setChildListener(R.id.tv_agree);

    }
}
