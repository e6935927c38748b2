/*
 * Lists friend view models sorted by their natural order and groups them under letter headers.
 * After every sort, initLetterIndex records the first position of each letter, and only that row
 * shows its header. A caller can look up that position to jump to a letter. refreshView binds the
 * model, sets header visibility, registers click and long-click on the row container and loads the
 * avatar.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemFriendsListBinding;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemFriendVm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@LayoutId(R.layout.item_friends_list)
public class FriendsAdapter<T extends ItemFriendVm> extends AppBaseAdapter<T> {
    /**
     * Maps each letter to the position of its first row in the current sorted order. It is rebuilt
     * after each sort.
     */
    private HashMap<String, Integer> letterIndex;

    public FriendsAdapter(Context context, List<T> datas) {
        super(context, datas);
        // The cast needs the element type to implement Comparable; the letter index below depends
        // on this order.
        Collections.sort((List<Comparable>) mData);
        initLetterIndex();
    }


    /**
     * A letter seen for the first time is stored and its row marked to show the header; later rows
     * with that letter are marked hidden. For example, letters A, A, B give {A:0, B:2} with
     * headers shown on rows 0 and 2 only.
     */
    private void initLetterIndex() {
        letterIndex = new HashMap<>();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            String cur = mData.get(i).letter;
            // Because i only increases, a letter already in the map is never replaced.
            if (!letterIndex.containsKey(cur) || letterIndex.get(cur) > i) {
                letterIndex.put(cur, i);
                mData.get(i).setShowLetter(true);
            } else {
                mData.get(i).setShowLetter(false);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is re-sorted and the index rebuilt before the views refresh, so the headers
        // match the new order.
        Collections.sort((List<Comparable>) mData);
        initLetterIndex();
        super.notifyDataSetChanged();
    }

    /**
     * Returns null when no row has this letter.
     */
    public Integer getLetterIndex(String letter) {
        return letterIndex.get(letter);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        ItemFriendVm item = mData.get(position);
        ItemFriendsListBinding binding = ((ItemFriendsListBinding) holder.getBinding());
        binding.setVm(item);
        // GONE rather than INVISIBLE, so rows without a header take no space.
        holder.setVisibility(R.id.item_friends_letter, item.isShowLetter() ? View.VISIBLE : View.GONE);
        holder.setChildLongListener(R.id.item_friends_container);
        holder.setChildListener(R.id.item_friends_container);
        Log.e("ImgBindingAdapter", "user:" + item.getUser().getNickName() + "   head:" + item.getUser().getHead());
        ImgBindingAdapter.loadUserHeadEx(holder.findViewById(R.id.item_friends_head), item.getUser());
    }
}
