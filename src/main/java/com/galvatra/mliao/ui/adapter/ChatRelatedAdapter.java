/*
 * Lists messages, each shown with the same memo name and head image that were passed in at
 * construction. A message whose body type is "3" shows the localized location label. Every other
 * message has its text passed to StringFormatSmallUtils together with the search term and the
 * send_message colour, and the resulting spannable becomes the row text.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.StringFormatSmallUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_chat_related_list)
public class ChatRelatedAdapter extends AppBaseAdapter<MessageModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mHead;
    private String mMemo;
    /**
     * The term given to the formatter for every non-location row. It is fixed for the adapter's
     * lifetime.
     */
    private String mSearchContent;

    public ChatRelatedAdapter(Context context, List<MessageModel> list, String memoname, String head, String search) {
        super(context, list);
        this.mMemo = memoname;
        this.mHead = head;
        this.mSearchContent = search;
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, parent}, this, changeQuickRedirect, false, 6484, new Class[]{Integer.TYPE, BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // The body type is compared as the string "3", not as a number. A matching message shows
        // the location label and its own text is never displayed.
        if (mData.get(position).getBodyType().equals("3")) {
            holder.setText(R.id.chatRecord, mContext.getString(R.string.location));
        } else {
            StringFormatSmallUtils formatUtil = new StringFormatSmallUtils(mContext, mData.get(position).getText(), mSearchContent, R.color.send_message);
            SpannableStringBuilder setSpan = formatUtil.getResult();
            holder.setText(R.id.chatRecord, setSpan);
        }
        holder.setText(R.id.memoName, mMemo);
        // Passing null here means no fallback drawable is supplied for the head image.
        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.head), mHead, null);
    }
}
