/*
 * Shows ItemFriendVm rows in a sorted list with a letter header on the first row of each letter
 * value. Sorting and header marking run in both constructors and again in every
 * notifyDataSetChanged, so letterIndex matches the order after each refresh. getLetterIndex gives
 * the first row for a letter, and refreshView binds each row, toggles its header, wires the
 * container's clicks, marks the owner row and loads the avatar.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemFriendsListBinding;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@LayoutId(R.layout.item_friends_list)
public class FriendsAdapter<T extends ItemFriendVm> extends AppBaseAdapter<T> {

    /**
     * Maps each letter value to the position of the first row carrying it, as rebuilt by
     * initLetterIndex.
     */
    private HashMap<String, Integer> letterIndex;
    private String mOwnerJid;

    public FriendsAdapter(Context context, List<T> data) {
        super(context, data);
        Collections.sort(mData);
        initLetterIndex();
    }


    public FriendsAdapter(Context context, List<T> datas, String ownerJid) {
        super(context, datas);
        mOwnerJid = ownerJid;
        Collections.sort(mData);
        initLetterIndex();
    }

    /**
     * Walks the rows in order: the first row with a given letter stores its position and shows the
     * header, and each later row with that letter hides it. Example: letters A, A, B put headers
     * on rows 0 and 2 and give the map {A=0, B=2}.
     */
    private void initLetterIndex() {
        letterIndex = new HashMap<>();
        int size = this.getCount();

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

    @Override
    public void notifyDataSetChanged() {
        Collections.sort(mData);
        initLetterIndex();
        super.notifyDataSetChanged();
    }


    /**
     * Returns null when no row has that letter.
     */
    public Integer getLetterIndex(String c) {
        return letterIndex.get(c);
    }


    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {

        ItemFriendVm vm = mData.get(position);

        ((ItemFriendsListBinding) holder.getBinding()).setVm(vm);
        if (vm.isShowLetter()) {
            holder.setVisibility(R.id.item_friends_letter, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_friends_letter, View.GONE);
        }
        // The row container is registered for both long-press and tap callbacks.
        holder.setChildLongListener(R.id.item_friends_container);
        holder.setChildListener(R.id.item_friends_container);
        // Reset to GONE first so a recycled row does not keep the marker; it is shown only on the
        // row whose jid equals mOwnerJid, and never when the constructor without an id was used.
        holder.setVisibility(R.id.item_friends_choice_manager, View.GONE);
        if (!TextUtils.isEmpty(mOwnerJid) && mOwnerJid.equals(vm.getJid())) {
            holder.setVisibility(R.id.item_friends_choice_manager, View.VISIBLE);
        }

        vm.getJid();

        Log.e("ImgBindingAdapter", "user:" + vm.getUser().getNickName() + "   head:" + vm.getUser().getHead());
        //头像加载
        ImgBindingAdapter.loadUserHeadEx(holder.findViewById(R.id.item_friends_head), vm.getUser());

    }

}
