/*
 * Lists chat history search results, each with message text, nickname, date and an avatar that
 * falls back to the group head icon.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;

import java.util.List;

public class ChatHistorySearchAdapter extends BaseQuickAdapter<ChatHistorySearchAdapter.Item, BaseViewHolder> {

    public ChatHistorySearchAdapter(List<Item> data) {
        super(R.layout.item_chat_history_search, data);
    }

    @Override
    protected void convert(BaseViewHolder item, Item entry) {
        item.setText(R.id.tv_message, entry.message);
        item.setText(R.id.tv_nickname, entry.nickname);
        item.setText(R.id.tv_date, entry.date);

        // The same group-head drawable is the fallback for every row, whatever the sender is.
        ImgBindingAdapter.loadHeadThumb((ImageView) item.getView(R.id.iv_avatar), entry.avatar, mContext.getResources().getDrawable(R.drawable.ic_group_head));

    }

    /**
     * nickname and avatar start as empty strings, so rows built only through the constructor still
     * give setText and the image loader non-null values; msgId, userJid and timestamp are not read
     * by this adapter.
     */
    public static class Item {
        public long msgId;
        public String userJid;
        public String nickname = "";
        public String avatar = "";
        public String message;
        public String date;
        public long timestamp;

        public Item(long msgId, String userJid, String message, String date) {
            this.msgId = msgId;
            this.userJid = userJid;
            this.message = message;
            this.date = date;
        }
    }
}
