/*
 * Lists ItemChoiceNewsVm entries as forward targets in the item_forward row layout. Each row is
 * bound through ItemForwardBinding, and then its title view is adjusted by the entry's news type.
 * notifyData re-sorts mData by the entries' natural ordering before redrawing every row.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemForwardBinding;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.vm.ItemChoiceNewsVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.Collections;
import java.util.List;

@LayoutId(R.layout.item_forward)
public class ForwardAdapter extends BaseRecyclerAdapter<ItemChoiceNewsVm> {


    public ForwardAdapter(Context context, List<ItemChoiceNewsVm> data) {
        super(context, data);
    }

    /**
     * Sorts mData in place; the elements must be mutually comparable, or Collections.sort throws
     * before any redraw happens.
     */
    public void notifyData() {
        Collections.sort(mData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemChoiceNewsVm vm = mData.get(position);
        ((ItemForwardBinding) holder.getBinding()).setVm(vm);
        // Applying the binding now, before the manual title changes below, keeps a later pending
        // binding pass from overwriting the text set for private-message rows.
        holder.getBinding().executePendingBindings();

        TextView title= (TextView) holder.getView(R.id.item_forward_title);
        // Only type 3 entries get the left icon, 10px drawable padding and the title set here;
        // other types have both cleared and rely on the data binding for the title.
        if(vm.getNewsModel().getType()==NewsModel.TYPE_PRIVATE_MESSAGE) {
            title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_mosaic_left, 0, 0, 0);
            title.setCompoundDrawablePadding(10);
            title.setText(vm.getTitle());
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            title.setCompoundDrawablePadding(0);
        }
    }
}
