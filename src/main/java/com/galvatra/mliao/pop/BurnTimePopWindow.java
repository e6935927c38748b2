/*
 * Popup that shows the pop_burn_time layout through data binding; setItemMsgData pushes a message
 * item into the binding, which the layout uses to render itself.
 */
package com.galvatra.mliao.pop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BurnTimePopWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewDataBinding binding;

    public BurnTimePopWindow(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_burn_time, null, true);

        setContentView(binding.getRoot());
        // Takes input focus while shown.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 is fully transparent, so the popup frame draws nothing behind the layout.
        setBackgroundDrawable(new PaintDrawable(0));
    }

    public void setItemMsgData(ItemMsgContentData itemMsgContentData) {
        if (PatchProxy.proxy(new Object[]{itemMsgContentData}, this, changeQuickRedirect, false, 4265, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sets binding variable id 29; this is skipped when PatchProxy reports a replacement.
        binding.setVariable(29, itemMsgContentData);
    }

}
