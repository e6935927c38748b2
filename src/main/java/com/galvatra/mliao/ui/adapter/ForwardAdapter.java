/*
 * Lists ItemChoiceNewsVm entries in forward rows, binding each one to its layout. For news of type
 * 3, it also puts an icon and the title text on the title view.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemForwardBinding;
import com.galvatra.mliao.vm.ItemChoiceNewsVm;

import java.util.Collections;
import java.util.List;

@LayoutId(R.layout.item_forward)
public class ForwardAdapter extends BaseRecyclerAdapter<ItemChoiceNewsVm> {
    public ForwardAdapter(Context context, List<ItemChoiceNewsVm> mData) {
        super(context, mData);
    }

    public void notifyData() {
        // Sorts mData in place by ItemChoiceNewsVm's natural order before refreshing, so callers
        // change the list and then call this to redisplay it sorted.
        Collections.sort(mData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemChoiceNewsVm vm=mData.get(position);
        ItemForwardBinding forwardBinding= (ItemForwardBinding) holder.getBinding();
        forwardBinding.setVm(vm);
        holder.getBinding().executePendingBindings();

        TextView title = (TextView) holder.getView(R.id.item_forward_title);
        // Type 3 rows get a left icon with 10 px padding and the title from the view model.
        if (vm.getNewsModel().getType()==3) {
            title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_mosaic_left,0,0,0);
            title.setCompoundDrawablePadding(10);
            title.setText(vm.getTitle());
        } else {
            // Other rows clear the icon and padding, which a reused holder may still carry. Their
            // text is left as the binding set it.
            title.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            title.setCompoundDrawablePadding(0);
        }
    }
}
