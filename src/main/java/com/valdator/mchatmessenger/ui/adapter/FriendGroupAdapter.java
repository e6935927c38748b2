/*
 * Lists FriendGroupModel entries with a check mark on one row. The holder-level convert binds the
 * model through the binding-level convert, shows ivCheck only on the row at clickItemPosition, and
 * flushes the binding at once.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingViewHolder;
import com.valdator.mchatmessenger.base.BaseDataBindingAdapter;
import com.valdator.mchatmessenger.databinding.ItemFriendGroupBinding;
import com.valdator.mchatmessenger.model.FriendGroupModel;

import java.util.List;

public class FriendGroupAdapter<T extends FriendGroupModel> extends BaseDataBindingAdapter<T, ItemFriendGroupBinding> {

    /**
     * Defaults to 0, so the first row is checked before any selection; a value that matches no row
     * checks nothing.
     */
    private int clickItemPosition = 0;

    public FriendGroupAdapter(List<T> list) {
        super(R.layout.item_friend_group, list);
    }

    @Override
    protected void convert(ItemFriendGroupBinding binding, T item) {
        binding.setModel(item);
    }


    @Override
    protected void convert(BaseBindingViewHolder<ItemFriendGroupBinding> helper, T item) {
        convert(helper.getBinding(), item);

        if (helper.getAdapterPosition() == clickItemPosition) {
            helper.getBinding().ivCheck.setVisibility(View.VISIBLE);
        } else {
            helper.getBinding().ivCheck.setVisibility(View.GONE);
        }

        helper.getBinding().executePendingBindings();
    }

    public void setClickItemPosition(int clickItemPosition) {
        this.clickItemPosition = clickItemPosition;
        // Rebinds every row, so the previously checked row loses its mark while the new one gains
        // it.
        notifyDataSetChanged();
    }


}
