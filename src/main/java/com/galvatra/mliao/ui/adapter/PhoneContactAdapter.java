/*
 * Shows phone contacts in two row layouts, chosen per item by isShowLetter. getItemViewType
 * returns the row type, and getLayoutId maps that type to a layout. onBindViewHolder binds the
 * view model through data binding and sets the default avatar. afterCreateHolder registers click
 * forwarding for the row container and its button.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.ImageView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemPhoneContactVm;

import java.util.List;

@LayoutId(R.layout.item_phone_contact_list)
public class PhoneContactAdapter extends BaseRecyclerAdapter<ItemPhoneContactVm> {
    /**
     * Rows whose item does not show a letter header use type 0, and rows that show one use type 1.
     */
    private static final int TYPE_NO_LETTER = 0;
    private static final int TYPE_LETTER = 1;

    public PhoneContactAdapter(Context context, List<ItemPhoneContactVm> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).isShowLetter()) {
            return TYPE_LETTER;
        } else {
            return TYPE_NO_LETTER;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // TYPE_LETTER rows use item_phone_contact_list, and every other type uses
        // layout_phone_contact.
        if (viewType == TYPE_LETTER) {
            return R.layout.item_phone_contact_list;
        } else {
            return R.layout.layout_phone_contact;
        }
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        holder.setChildListener(R.id.item_phone_contact_container);
        holder.setChildListener(R.id.item_phone_contact_btn);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemPhoneContactVm vm = mData.get(position);
        ViewDataBinding binding = holder.getBinding();
        // generated data binding id of the item's view model variable
        binding.setVariable(133, vm);
        ImageView head = (ImageView) holder.findViewById(R.id.item_phone_contact_head);
        // The avatar is always the default drawable, since no remote image is loaded here.
        head.setImageDrawable(vm.getDefaultHead());
        // Applies the binding now instead of on the next frame, so a recycled row never shows the
        // previous item's values.
        binding.executePendingBindings();
    }
}
