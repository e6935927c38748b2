/*
 * Shows a burn-after-reading text message: start puts the content into the intent, before reads it
 * back, and init writes it into the snapchat_text view.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;

@LayoutId(R.layout.activity_snapchat_text)
public class SnapchatTextActivity extends BaseActivity {
	
	private static final String SNAPCHAT_CONTENT = "snapchatContent";
	private String mContent;

	public static void start(Context context, String content) {
		Intent intent = new Intent(context, SnapchatTextActivity.class);
		intent.putExtra(SNAPCHAT_CONTENT, content);
		// Started without a result, so nothing is reported back when the text is closed.
		context.startActivity(intent);
	}

	@Override
	public void before() {
		super.before();
		mContent = getIntent().getStringExtra(SNAPCHAT_CONTENT);
	}
	
	@Override
	public void init() {
		super.init();
		TextView textView = (TextView) findViewById(R.id.snapchat_text);
		textView.setText(mContent);
	}

	
}
