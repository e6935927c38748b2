/*
 * Fills each row of a BaseQuickAdapter list from a friend view model, setting the name text and
 * loading the user's head image in the convert callback that runs for each bound row.
 */
package com.galvatra.mliao.ui.adapter;

import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<ItemFriendVm, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlackListAdapter(int layoutResId, List<ItemFriendVm> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ItemFriendVm item) {
        // Returns early when the Robust redirect has handled the call.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6480, new Class[]{BaseViewHolder.class, ItemFriendVm.class}, Void.TYPE).isSupported) {
            return;
        }
        helper.setText(R.id.black_list_name, item.name);
        // The head image is loaded from the whole user object rather than a URL string, through
        // the shared ImgBindingAdapter helper.
        ImgBindingAdapter.loadUserHead(helper.getView(R.id.black_list_head), item.getUser());
    }
}
