/*
 * Generic RecyclerView adapter that fills each row through data binding alone. On bind, it hands
 * the row's item to the holder's binding and applies it at once, so a subclass only needs to
 * supply the list and a layout resource.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BaseRecyclerBindingAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * This static field has no initializer, so it stays null until Robust assigns a redirect.
     * PatchProxy reads it on every guarded call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Instances a new adapter.
     *
     * @param context the context
     * @param data    the data
     * @param layout  the layout
     */
    public BaseRecyclerBindingAdapter(Context context, List<T> data, int layout) {
        super(context, data, layout);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // PatchProxy.proxy consults changeQuickRedirect. When the result reports the call as
        // supported, a redirected implementation has already run and this body is skipped. The
        // same guard opens each overridden method in these adapters.
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 6479, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item at this position goes into binding variable 29. executePendingBindings applies
        // it now rather than on the next frame, so a recycled row never shows the previous item's
        // values.
        viewHolder.getBinding().setVariable(29, getItemData(position));
        viewHolder.getBinding().executePendingBindings();
    }
}
