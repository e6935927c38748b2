/*
 * Binds a hint row from an ItemMsgData rather than the content rows' data type, and wires taps on
 * the background and hint text. After binding, if the item's name equals the localized not-friend
 * hint, the hint text is replaced by that same string with its last six characters coloured blue.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgData;
import com.galvatra.mliao.util.LanguageUtils;

public class MsgHintHolder extends BaseViewHolder<ItemMsgData> {
    public MsgHintHolder(View itemview, BaseRecyclerAdapter adapter) {
        super(itemview, adapter);
        setChildListener(R.id.item_msg_background);
        setChildListener(R.id.item_msg_hint);
    }

    @Override
    public void onRefreshHolder(@NonNull ItemMsgData itemData) {
        super.onRefreshHolder(itemData);
        ViewDataBinding binding = getBinding();
        if (binding != null) {
            binding.setVariable(29, itemData);
            binding.executePendingBindings();
        }
        // The comparison uses the current-locale string, so an item name that does not match it
        // exactly keeps the text from the binding.
        if (LanguageUtils.getString(R.string.msgAdapter_not_friend).equals(itemData.getItemName())) {
            TextView textView = getView(R.id.item_msg_hint);
            String name = LanguageUtils.getString(R.string.msgAdapter_not_friend);
            // The localized string must be at least six characters long, because the span starts
            // at its length minus six. For example, a 20-character string colours characters 14 to
            // 20.
            SpannableStringBuilder stylename = new SpannableStringBuilder(name);
            // highlight the last six characters of the hint
            stylename.setSpan(new ForegroundColorSpan(Color.BLUE), name.length() - 6, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // This runs after executePendingBindings, so the styled text is what stays on screen
            // for this refresh.
            textView.setText(stylename);
        }
    }
}
