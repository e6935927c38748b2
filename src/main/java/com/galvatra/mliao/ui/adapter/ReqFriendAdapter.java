/*
 * Binds ReqFriendVm items to item_req_friend rows through data binding, in an adapter based on
 * AppBaseAdapter.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemReqFriendBinding;
import com.galvatra.mliao.vm.ReqFriendVm;

import java.util.List;

@LayoutId(R.layout.item_req_friend)
public class ReqFriendAdapter extends AppBaseAdapter<ReqFriendVm> {
    public ReqFriendAdapter(Context context, List<ReqFriendVm> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, AppBaseAdapter<ReqFriendVm>.BaseViewHolder holder, ViewGroup parent) {
        ((ItemReqFriendBinding) holder.getBinding()).setReqVm(mData.get(position));
        // Applies the binding now so that a reused view shows the current request at once.
        holder.getBinding().executePendingBindings();
    }
}
