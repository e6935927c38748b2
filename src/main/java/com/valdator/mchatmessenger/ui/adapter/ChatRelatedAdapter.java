/*
 * Lists messages from one chat that relate to a search, showing each message with the search term
 * highlighted. The memo name and head given to the constructor are shown on every row, so all
 * messages here appear under one contact.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.StringFormatSmallUtils;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_chat_related_list)
public class ChatRelatedAdapter extends AppBaseAdapter<MessageModel> {

    /**
     * Set once in the constructor and shared by every row; there is no setter to change them
     * later.
     */
    private String head;
    private String memo;
    private String searchContent;

    public ChatRelatedAdapter(Context context, List<MessageModel> data, String memo, String head, String searchContent) {
        super(context, data);
        this.memo = memo;
        this.head = head;
        this.searchContent = searchContent;
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        MessageModel model = mData.get(position);

        //位置消息
        if (model.getBodyType().equals(MessageModel.BODY_LOCATION)) {
            // Location messages show a fixed label instead of their text, so there is nothing to
            // highlight.
            holder.setText(R.id.chatRecord, mContext.getString(R.string.location));
        } else {
            // Builds the row text with every match of searchContent coloured in send_message
            // colour.
            StringFormatSmallUtils stringFormatSmallUtils = new StringFormatSmallUtils(mContext, mData.get(position).getText(), searchContent, R.color.send_message);
            holder.setText(R.id.chatRecord, stringFormatSmallUtils.getResult());
        }
        holder.setText(R.id.memoName, memo);
        // No fallback drawable is given, so a missing or failed head URL gets no placeholder.
        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.head), head,null);
    }

}
