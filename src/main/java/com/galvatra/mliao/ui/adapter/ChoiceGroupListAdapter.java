/*
 * ListView adapter for choosing a group. Each row binds its group view model for the layout's
 * expressions, then loads the group's head thumbnail with the built-in group head drawable as the
 * fallback.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemChoiceGroupListBinding;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemGroupVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_choice_group_list)
public class ChoiceGroupListAdapter extends AppBaseAdapter<ItemGroupVm> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loaded once in the constructor and shared by every row as the fallback image, instead of
     * being fetched from resources on each refresh.
     */
    private Drawable mGroupHead;

    public ChoiceGroupListAdapter(Context context, List<ItemGroupVm> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, parent}, this, changeQuickRedirect, false, 6487, new Class[]{Integer.TYPE, BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        ItemGroupVm item = mData.get(position);
        ((ItemChoiceGroupListBinding) holder.getBinding()).setVm(item);
        // The binding covers the row's other fields. The head image is loaded separately from the
        // group's head value, with mGroupHead passed as the fallback drawable.
        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.item_group_head), item.getGroup().getGroupHead(), mGroupHead);
    }
}
