/*
 * Binds group bulletin beans into rows showing the pinned mark, title, sender, formatted time and
 * content. After the first layout pass, the content is cut to four lines with an ellipsis.
 */
package com.galvatra.mliao.ui.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBulletinBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupNoticeAdapter extends BaseQuickAdapter<GroupBulletinBean, BaseViewHolder> {
    public GroupNoticeAdapter(int layoutResId, List<GroupBulletinBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupBulletinBean item) {
        // The mark shows only when top is exactly "1"; null or any other value hides it.
        if ("1".equals(item.top)) {
            helper.getView(R.id.group_notice_notop).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.group_notice_notop).setVisibility(View.GONE);
        }
        helper.setText(R.id.group_notice_title, item.title);
        final TextView textView = (TextView) helper.getView(R.id.group_notice_content);
        helper.setText(R.id.group_notice_sender, item.nickname);
        helper.setText(R.id.group_notice_time, getTodayDateTime(item.inserted_time));
        textView.setText(item.content);
        ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();
                // The listener removes itself, so the trimming runs once per bind.
                obs.removeGlobalOnLayoutListener(this);
                int lineCount = textView.getLineCount();

                // Cut the content to four lines and end it with an ellipsis
                if (lineCount > 4) {
                    // getLineEnd(3) is the character offset where the fourth line ends.
                    int lineEndIndex = textView.getLayout().getLineEnd(3);
                    // Three characters are dropped to make room for "...". For example, if the
                    // fourth line ends at offset 120, the first 117 characters are kept.
                    String text = textView.getText().subSequence(0, lineEndIndex - 3) + "...";
                    textView.setText(text);
                }
            }


        });
    }

    /**
     * The input is an epoch time in milliseconds given as text, formatted in the device's default
     * time zone. Text that is not a number throws NumberFormatException from Long.valueOf.
     */
    public String getTodayDateTime(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String date = simpleDateFormat.format(new Date(Long.valueOf(time)));
        return date;
    }
}
