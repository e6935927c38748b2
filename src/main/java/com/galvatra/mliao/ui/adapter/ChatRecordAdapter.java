/*
 * ListView-style adapter whose rows are driven entirely by data binding. Each refresh hands the
 * chat record view model at this position to the row's generated binding, and the layout
 * expressions do the rest.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemChatRecordListBinding;
import com.galvatra.mliao.vm.ItemChatRecordVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_chat_record_list)
public class ChatRecordAdapter<T extends ItemChatRecordVm> extends AppBaseAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatRecordAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, parent}, this, changeQuickRedirect, false, 6483, new Class[]{Integer.TYPE, BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast to ItemChatRecordListBinding holds only because @LayoutId names the
        // item_chat_record_list layout that generates it. Changing the annotation without changing
        // the cast would throw at refresh.
        final ItemChatRecordVm vm = mData.get(position);
        ((ItemChatRecordListBinding) holder.getBinding()).setVm(vm);

    }
}
