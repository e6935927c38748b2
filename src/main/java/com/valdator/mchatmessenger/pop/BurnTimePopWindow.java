package com.valdator.mchatmessenger.pop;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;

/**
 * Focusable, content-sized popup whose layout is inflated through data binding and keeps the
 * binding so callers can push an item in later through setItemMsgData. The background is a
 * transparent colour-0 drawable.
 */
public class BurnTimePopWindow extends PopupWindow {
    private ViewDataBinding binding;

    public BurnTimePopWindow(Context context) {
        super(context);
        // With a null parent the attach flag has no effect, so the root comes back unattached and
        // becomes the content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_burn_time,
                null, true);
        View inflate = binding.getRoot();
        setContentView(inflate);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new PaintDrawable(0));
    }

    public void setItemMsgData(ItemMsgContentData itemMsgData){
        // Hands the item to the binding under variable id 31, replacing whatever was set before.
        binding.setVariable(31,itemMsgData);
    }
}
