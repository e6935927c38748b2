/*
 * Shows ItemFriendVm rows under friend-group headers instead of letters, using the
 * item_friends_list layout with isSortGroup set to true. sortFriendsGroup does not reorder
 * anything. It walks the rows in their given order, fills an empty group name with the localized
 * my_friend_list string, and shows a header only on the first row of each group name, so a group's
 * rows must sit next to each other to get one header per group. refreshData repeats that marking
 * before redrawing.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingViewHolder;
import com.valdator.mchatmessenger.base.BaseDataBindingAdapter;
import com.valdator.mchatmessenger.databinding.ItemFriendsListBinding;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vm.ItemFriendVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友分组适配器
 */
public class FriendsSortByGroupAdapter<T extends ItemFriendVm> extends BaseDataBindingAdapter<T, ItemFriendsListBinding> {

    public FriendsSortByGroupAdapter(List<T> list) {
        super(R.layout.item_friends_list, list);
        sortFriendsGroup();
    }


    @Override
    protected void convert(ItemFriendsListBinding binding, T item) {
        binding.setVm(item);
        binding.setIsSortGroup(true);

        if (item.isShowLetter()) {
            binding.itemFriendsLetter.setVisibility(View.VISIBLE);
        } else {
            binding.itemFriendsLetter.setVisibility(View.GONE);
        }

        //头像加载
        Log.e("ImgBindingAdapter", "user:" + item.getUser().getNickName() + "   head:" + item.getUser().getHead());
        ImgBindingAdapter.loadUserHeadEx(binding.itemFriendsHead, item.getUser());
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemFriendsListBinding> helper, T item) {
        super.convert(helper, item);
        helper.addOnLongClickListener(R.id.item_friends_container);
        helper.addOnClickListener(R.id.item_friends_container);
    }


    /**
     * Example: group names "", Work, "" give row 0 the my_friend_list name with a header, row 1 a
     * Work header, and row 2 the my_friend_list name without a header. A group explicitly named
     * like my_friend_list merges with the unnamed rows.
     */
    private void sortFriendsGroup() {
        ArrayList<String> groupList = new ArrayList<>();
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            String groupName = mData.get(i).getFriendGroupName();
            if (groupList.contains(groupName)) {
                mData.get(i).setShowLetter(false);
            } else {
                if (TextUtils.isEmpty(groupName)) {
                    // The name is written into the item itself, so later passes see the filled
                    // name as an ordinary group name.
                    mData.get(i).setFriendGroupName(LanguageUtils.getString(R.string.my_friend_list)); //赋值到自己的实体类中，方便外面显示
                    if (!groupList.contains(LanguageUtils.getString(R.string.my_friend_list))) {
                        groupList.add(LanguageUtils.getString(R.string.my_friend_list));
                        mData.get(i).setShowLetter(true);
                    } else {
                        mData.get(i).setShowLetter(false);
                    }
                } else if (!groupList.contains(groupName)) {
                    groupList.add(groupName);
                    mData.get(i).setShowLetter(true);
                } else {
                    mData.get(i).setShowLetter(false);
                }
            }
        }
    }


    public void refreshData() {
        sortFriendsGroup();
        super.notifyDataSetChanged();
    }


}
