/*
 * Fills a sectioned friend picker with two kinds of row. Header rows get a single letter or title
 * string. Item rows get a FriendItem: its avatar is loaded with Glide, and its other fields reach
 * the layout through data binding. The two layout ids given to the constructor must inflate the
 * top and list bindings that these methods cast to.
 */
package com.galvatra.mliao.ui.chat.adapter;

import com.galvatra.mliao.base.BaseBindingViewHolder;
import com.galvatra.mliao.base.SectionAdapter;
import com.galvatra.mliao.databinding.ItemSelectFriendListBinding;
import com.galvatra.mliao.databinding.ItemSelectFriendTopBinding;
import com.galvatra.mliao.di.module.GlideApp;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.vo.FriendItem;
import com.galvatra.mliao.vo.FriendSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SelectFriendAdapter extends SectionAdapter<FriendSection> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectFriendAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convertHead(BaseBindingViewHolder holder, FriendSection item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 6687,
                new Class[]{BaseBindingViewHolder.class, FriendSection.class}, void.class).isSupported) {
            return;
        }
        // The cast holds only if sectionHeadResId inflates ItemSelectFriendTopBinding; any other
        // header layout throws ClassCastException here.
        ItemSelectFriendTopBinding binding = (ItemSelectFriendTopBinding) holder.getBinding();
        binding.setLetter(item.header);
        // Runs the binding now rather than on the next frame, so a recycled header never briefly
        // shows the previous letter.
        binding.executePendingBindings();
    }

    @Override
    public void convert(BaseBindingViewHolder holder, FriendSection item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 6688,
                new Class[]{BaseBindingViewHolder.class, FriendSection.class}, void.class).isSupported) {
            return;
        }
        FriendItem friend = item.t;
        ItemSelectFriendListBinding binding = (ItemSelectFriendListBinding) holder.getBinding();
        // If the head image fails to load, Glide shows a drawable built from the friend's name and
        // background instead.
        GlideApp.with(mContext)
                .load(friend.getHead())
                .error(UserInfoUtils.getHeadDrawable(mContext, friend.getName(), friend.getBackground()))
                .into(binding.ivHead);
        binding.setFriend(friend);
        // Forcing the binding here keeps a reused row from showing the previous friend until the
        // next frame.
        binding.executePendingBindings();
    }
}
