/*
 * Renders group bulletin entries: a pin marker when top is "1", the title, the sender nickname, a
 * time formatted from inserted_time, and the content clipped to four lines after layout.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBulletinBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupNoticeAdapter extends BaseQuickAdapter<GroupBulletinBean, BaseViewHolder> {

	public GroupNoticeAdapter(int layoutResId, List<GroupBulletinBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, GroupBulletinBean item) {

		if ("1".equals(item.top)) {
			helper.getView(R.id.group_notice_notop).setVisibility(View.VISIBLE);
		} else {
			helper.getView(R.id.group_notice_notop).setVisibility(View.GONE);
		}

		helper.setText(R.id.group_notice_title, item.title);

		TextView contentTv = helper.getView(R.id.group_notice_content);
		helper.setText(R.id.group_notice_sender, item.nickname);
		helper.setText(R.id.group_notice_time, getTodayDateTime(item.inserted_time));
		contentTv.setText(item.content);
		//超过四行时截断到第四行，显示省略号
		contentTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener first makes the clip run once per bind instead of on every
				// later layout pass, including the one caused by setText below.
				contentTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if (contentTv.getLineCount() > 4) {
					// getLineEnd(3) is the end of the fourth line, and 3 more characters are cut
					// to make room for the dots. Example: a fourth line ending at 120 keeps 117
					// characters plus "...".
					int lineEndIndex = contentTv.getLayout().getLineEnd(3);
					String text = contentTv.getText().subSequence(0, lineEndIndex - 3) + "...";
					contentTv.setText(text);
				}
			}
		});
	}

	public String getTodayDateTime(String be) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		// The string is read as epoch milliseconds and formatted in the default time zone;
		// non-numeric input throws NumberFormatException.
		return sdf.format(new Date(Long.valueOf(be)));
	}
}
