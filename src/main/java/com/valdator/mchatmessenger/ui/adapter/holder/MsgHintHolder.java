/*
 * Binds a hint line between messages. The item goes into the row binding first. When the item's
 * name equals the localized not-friend text, the hint TextView is then set again with that text,
 * and its last six characters colored blue.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgData;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;

public class MsgHintHolder extends BaseViewHolder<ItemMsgData> {
    public MsgHintHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        setChildListener(R.id.item_msg_background);
        setChildListener(R.id.item_msg_hint);
    }

    @Override
    public void onRefreshHolder(ItemMsgData itemMsgData) {
        super.onRefreshHolder(itemMsgData);
        ViewDataBinding binding = getBinding();
        if (null != binding) {
            binding.setVariable(31, itemMsgData);
            binding.executePendingBindings();
        }
        // This runs after executePendingBindings, so the spanned text replaces what the binding
        // wrote and is not overwritten by it.
        if (LanguageUtils.getString(R.string.msgAdapter_not_friend).equals(itemMsgData.getItemName())) {
            TextView tv = (TextView) getView(R.id.item_msg_hint);
            String string = LanguageUtils.getString(R.string.msgAdapter_not_friend);
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            // For a 20-character string the span covers indices 14 to 20. Text shorter than six
            // characters makes setSpan throw.
            builder.setSpan(new ForegroundColorSpan(Color.BLUE), string.length() - 6, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv.setText(builder);
        }
    }
}
