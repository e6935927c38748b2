/*
 * Shows one collected item on its own screen: the nickname passed in the intent becomes the title,
 * and the content fills a text view that scrolls.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityCollectDetailsBinding;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 收藏内容的详情
 */
@LayoutId(R.layout.activity_collect_details)
public class CollectDetailsActivity extends BaseActivity<ActivityCollectDetailsBinding> {

    private static String NICKNAME = "nickName";
    private static String CONTENT = "content";

    /**
     * Both values travel as string extras under the NICKNAME and CONTENT keys, which before()
     * reads back into the fields used by initData.
     */
    public static void start(Context context, String nickName, String content) {
        Intent intent = new Intent(context, CollectDetailsActivity.class);
        intent.putExtra(NICKNAME, nickName);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }

    protected String mNickName;
    protected String mContent;

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mNickName = intent.getStringExtra(NICKNAME);
        mContent = intent.getStringExtra(CONTENT);
    }

    @Override
    protected void init() {
        super.init();
        // The activity itself is bound as the layout's variable.
        mBinding.setCollectD(this);
        initData();
    }

    private void initData() {
        mBinding.title.setMidText(mNickName);
        // Four tab characters indent the first line; a null content would show as the text "null",
        // because of string concatenation.
        mBinding.content.setText("\t\t\t\t" + mContent);
        // ScrollingMovementMethod lets the TextView scroll its own text when the text is taller
        // than the view.
        mBinding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    public void back(View view) {
        finish();
    }
}
