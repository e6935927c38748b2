/*
 * Shows a text message passed to start() in a single TextView; before() reads the extra so init()
 * can display it.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_snapchat_text)
public class SnapchatTextActivity extends BaseActivity {
    /**
     * The extra key is shared by start() and before(), so both must use this constant.
     */
    private static final String SNAPCHAT_CONTENT = "snapchatContent";
    private String mContent;

    public static void start(Context context, String content) {
        Intent starter = new Intent(context, SnapchatTextActivity.class);
        starter.putExtra(SNAPCHAT_CONTENT, content);
        context.startActivity(starter);
    }

    @Override
    protected void before() {
        super.before();
        mContent = getIntent().getStringExtra(SNAPCHAT_CONTENT);
    }

    @Override
    protected void init() {
        super.init();
        TextView content = findViewById(R.id.snapchat_text);
        content.setText(mContent);
    }
}
