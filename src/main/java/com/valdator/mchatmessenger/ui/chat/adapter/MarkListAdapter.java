/*
 * Binds each bookmarked item (CollectBean) to an item_mark_list row and looks up its message in
 * the local message table on every bind. When that message exists and its burn flag is set, the
 * avatar is hidden and the title string replaces the sender's name.
 */
package com.valdator.mchatmessenger.ui.chat.adapter;

import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseDataBindingAdapter;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.databinding.ItemMarkListBinding;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.util.LanguageUtils;

import java.util.List;

public class MarkListAdapter extends BaseDataBindingAdapter<CollectBean, ItemMarkListBinding> {

    public MarkListAdapter(int layoutResId, List<CollectBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(ItemMarkListBinding binding, CollectBean item) {
        // The lookup runs synchronously for each bound row. A null result, meaning no stored
        // message with that id, falls through to the normal name display.
        MessageModel chatModel = MessageSql.queryTrackId(item.getMsg_id());
        // The fill colour is reset on every bind, so recycled rows never keep a colour set
        // elsewhere.
        binding.head.setFillColor(mContext.getResources().getColor(R.color.btn_main_n));
        if (chatModel != null && chatModel.getBurn()) {
            binding.head.setVisibility(View.INVISIBLE);
            binding.name.setText(LanguageUtils.getString(R.string.markListActivity_title));
        } else {
            binding.head.setVisibility(View.VISIBLE);
            binding.head.setText(item.getName());
            binding.name.setText(item.getName());
        }
        binding.setItem(item);
    }
}
