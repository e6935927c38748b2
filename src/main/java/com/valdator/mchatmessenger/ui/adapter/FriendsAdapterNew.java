/*
 * Shows ItemFriendVm rows under letter headers through two convert steps. The holder-level convert
 * defers to the base class and then registers tap and long-press on the row container. The
 * binding-level convert sets the vm, sets isSortGroup to false, toggles the header and loads the
 * avatar.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.util.Log;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingViewHolder;
import com.valdator.mchatmessenger.base.BaseDataBindingAdapter;
import com.valdator.mchatmessenger.databinding.ItemFriendsListBinding;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemFriendVm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FriendsAdapterNew<T extends ItemFriendVm> extends BaseDataBindingAdapter<T, ItemFriendsListBinding> {

    /**
     * First position of each letter value, filled by initLetterIndex.
     */
    private HashMap<String, Integer> letterIndex;

    public FriendsAdapterNew(List<T> list) {
        super(R.layout.item_friends_list, list);
        // The list is sorted in place only here; refreshData marks headers again but does not
        // sort.
        Collections.sort(mData);
        initLetterIndex();
    }

    @Override
    protected void convert(ItemFriendsListBinding binding, T item) {
        binding.setVm(item);
        // isSortGroup is false here, while the group-sorted adapter sets it to true on the same
        // layout.
        binding.setIsSortGroup(false);

        if (item.isShowLetter()) {
            binding.itemFriendsLetter.setVisibility(View.VISIBLE);
        } else {
            binding.itemFriendsLetter.setVisibility(View.GONE);
        }

        //头像加载
        Log.e("ImgBindingAdapter", "user:" + item.getUser().getNickName() + "   head:" + item.getUser().getHead() + "  background:" + item.getUser().getBackground());
        ImgBindingAdapter.loadUserHeadEx(binding.itemFriendsHead, item.getUser());
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemFriendsListBinding> helper, T item) {
        super.convert(helper, item);
        helper.addOnLongClickListener(R.id.item_friends_container);
        helper.addOnClickListener(R.id.item_friends_container);
    }

    /**
     * Shows a header on the first row of each letter value and hides it on later rows with that
     * value, recording each first position. Example: letters B, C, C give {B=0, C=1} and a hidden
     * header on row 2.
     */
    private void initLetterIndex() {
        letterIndex = new HashMap<>();
        int size = mData.size();

        for (int i = 0; i < size; i++) {
            String key = mData.get(i).letter;
            if (letterIndex.containsKey(key)) {
                if (letterIndex.get(key) < i) {
                    mData.get(i).setShowLetter(false);
                } else {
                    letterIndex.put(key, i);
                    mData.get(i).setShowLetter(true);
                }
            } else {
                letterIndex.put(key, i);
                mData.get(i).setShowLetter(true);
            }
        }

    }


    public Integer getLetterIndex(String c) {
        return letterIndex.get(c);
    }


    /**
     * Rebuilds headers for the current order without re-sorting, so callers that add or reorder
     * rows must keep mData sorted themselves before calling this.
     */
    public void refreshData() {
        initLetterIndex();
        super.notifyDataSetChanged();
    }


}
