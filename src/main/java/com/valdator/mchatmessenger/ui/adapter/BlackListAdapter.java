/*
 * Shows blocked friends as rows, each with a name and the user's head image.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemFriendVm;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<ItemFriendVm, BaseViewHolder> {

    public BlackListAdapter(int layoutResId, List<ItemFriendVm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemFriendVm item) {

        // The name comes from the view model's name field, while the head is loaded from the full
        // user object it wraps.
        helper.setText(R.id.black_list_name, item.name);

        ImageView imageView = helper.getView(R.id.black_list_head);
        ImgBindingAdapter.loadUserHead(imageView, item.getUser());


    }
}
