/*
 * Feeds a RecyclerView with ItemForwardData rows: items of type 0 use the title layout and all
 * other items use the content layout. Each row is bound through data binding. A row hides its
 * divider if it is the last one, and shows its check box only while multi-select is on.
 * setMultiSelect changes that shared flag and redraws every row. Each overridden method first
 * calls Robust's PatchProxy and returns the patched result when isSupported is set.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemForwardData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ItemForwardAdapter extends BaseRecyclerAdapter<ItemForwardData> {
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_CONTENT = 2;
    /**
     * Every bind reads this flag; setMultiSelect is the only method that changes it, and it always
     * triggers a redraw afterwards.
     */
    private boolean multiSelect;

    public ItemForwardAdapter(Context context, List<ItemForwardData> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                changeQuickRedirect, false, 6543,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Type 0 maps to VIEW_TYPE_TITLE; any other value, for example 3, maps to
        // VIEW_TYPE_CONTENT, which getLayoutId turns into item_forward_content.
        return getItemData(position).type == 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == VIEW_TYPE_TITLE
                ? R.layout.item_forward_title
                : R.layout.item_forward_content;
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect,
                false, 6544, new Class[]{BaseViewHolder.class}, void.class).isSupported) {
            super.afterCreateHolder(holder);
            // These calls run once per created holder rather than on every bind, so each holder
            // registers the three child ids a single time.
            holder.setChildListener(R.id.item_forward_check);
            holder.setChildListener(R.id.item_forward_name);
            holder.setChildListener(R.id.item_forward_head);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this,
                changeQuickRedirect, false, 6545,
                new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // 29 is the generated data binding id of the item variable
            holder.getBinding().setVariable(29, getItemData(position));
            holder.getBinding().executePendingBindings();
            // Only the last position hides its divider: with 5 items, position 4 gets GONE and
            // positions 0 to 3 stay VISIBLE.
            holder.setVisibility(R.id.item_forward_line, position == getItemCount()-1?View.GONE:View.VISIBLE);
            holder.setVisibility(R.id.item_forward_check, multiSelect ? View.VISIBLE: View.GONE);

        }

    }

    public void setMultiSelect(boolean multi) {
        // The boolean is passed to the proxy as a Byte of 1 or 0; the notifyDataSetChanged that
        // follows makes rows already on screen show or hide their check boxes.
        if (!PatchProxy.proxy(new Object[]{new Byte(multi?(byte)1:(byte)0)}, this,
                changeQuickRedirect, false, 6546,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            multiSelect = multi;
            notifyDataSetChanged();
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
