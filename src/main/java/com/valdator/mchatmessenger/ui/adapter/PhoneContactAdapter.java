/*
 * Lists phone contacts in two row layouts. A row whose view model asks for a letter header uses
 * one layout, and every other row uses a plain one. getItemViewType and getLayoutId agree through
 * the two type constants. Taps on the row container and its button go through the holder's child
 * listener.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemPhoneContactVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_phone_contact_list)
public class PhoneContactAdapter extends BaseRecyclerAdapter<ItemPhoneContactVm> {
    private static final int TYPE_NO_LETTER = 0;
    private static final int TYPE_LETTER = 1;

    public PhoneContactAdapter(Context context, List<ItemPhoneContactVm> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on isShowLetter, so getLayoutId must map exactly these two
        // constants.
        return mData.get(position).isShowLetter() ? TYPE_LETTER : TYPE_NO_LETTER;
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
        ViewDataBinding binding=holder.getBinding();
        binding.setVariable(149, vm);
        ImageView imageView=holder.findViewById(R.id.item_phone_contact_head);
        // The head drawable is set straight on the view, outside the data binding.
        imageView.setImageDrawable(vm.getDefaultHead());
        // Applies the bound values at once, so a recycled row does not show the previous contact's
        // values for a frame.
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_LETTER ? R.layout.item_phone_contact_list : R.layout.layout_phone_contact;
    }
}
