/*
 * Shows one collected item full screen: start() packs a nickname and content into the launching
 * Intent, before() reads them back into fields, and init() binds the layout and fills the title
 * bar and a scrollable text view from those fields.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityCollectDetailsBinding;

@LayoutId(R.layout.activity_collect_details)
public class CollectDetailsActivity extends BaseActivity<ActivityCollectDetailsBinding> {
    /**
     * Extra keys shared by start() and before(); both sides must use the same strings for the
     * values to arrive.
     */
    private static String NICKNAME = "nickName";
    private static String CONTENT = "content";
    protected String mNickName;
    protected String mContent;

    /**
     * 启动器
     *
     * @param context  上下文
     * @param nickName 用户名
     * @param content  内容
     */
    public static void start(Context context, String nickName, String content) {
        Intent intent = new Intent(context, CollectDetailsActivity.class);
        intent.putExtra(NICKNAME, nickName);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }


    @Override
    public void before() {
        super.before();
        Intent intent = getIntent();
        mNickName = intent.getStringExtra(NICKNAME);
        mContent = intent.getStringExtra(CONTENT);
    }

    @Override
    public void init() {
        super.init();
        mBinding.setCollectD(this);
        initData();
    }

    private void initData() {
        mBinding.title.setMidText(mNickName);
        // Four tabs indent the first line; if no content extra was passed, getStringExtra gives
        // null and the text shows the tabs followed by "null".
        mBinding.content.setText("\t\t\t\t"+mContent);
        mBinding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void back(View v) {
        finish();
    }
}
