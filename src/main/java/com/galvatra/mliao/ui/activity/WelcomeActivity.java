/*
 * Shows the welcome screen: a pager of three images with a title and text that fade and rise as
 * the user swipes, a language label that opens the language settings, and entry points to register
 * or log in. init builds the pages and wires a scroll listener that refreshes the text and drives
 * both animations. It then sets the text for the first page and the language label. Paging is
 * started in onStart and stopped in onStop.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.keeper.LanguageKeeper;
import com.galvatra.mliao.ui.adapter.MaxCountAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.widget.ScrollProgressViewPager;

import java.util.ArrayList;

/**
 * 欢迎，登录，注册
 *
 */
@LayoutId(R.layout.activity_welcome)
public class WelcomeActivity extends UpgradeActivity {

    /**
     * One drawable per page; its length sets the page count and is the modulus that maps pager
     * positions to the title and content arrays, so all three arrays must stay the same length.
     */
    private static final int[] IMG_RESOURCES = new int[]{R.mipmap.ic_welcome_group,
            R.mipmap.ic_welcome_chat,
            R.mipmap.ic_welcome_search};
    /**
     * Titles are resolved on each setText, so they follow a language change. They are passed
     * through Html.fromHtml.
     */
    private static final int[] IMG_TITLE = new int[]{R.string.welcome_title_group,
            R.string.welcome_title_chat,
            R.string.welcome_title_search};
    private static final int[] IMG_CONTENT = new int[]{R.string.welcome_content_group,
            R.string.welcome_content_chat,
            R.string.welcome_content_search};
    private ScrollProgressViewPager mPager;
    private TextView mTitle, mContent;

    @Override
    public void init() {
        super.init();
        mTitle = (TextView) findViewById(R.id.welcome_title);
        mContent = (TextView) findViewById(R.id.welcome_content);
        mPager = (ScrollProgressViewPager) findViewById(R.id.welcome_pager);
        mPager.setOffscreenPageLimit(1);

        int size = IMG_RESOURCES.length;
        ArrayList<View> views = new ArrayList<>(size);
        ImageView view;
        // One ImageView per drawable, centered without scaling.
        for (int i = 0; i < size; i++) {
            view = new ImageView(this);
            view.setImageResource(IMG_RESOURCES[i]);
            view.setScaleType(ImageView.ScaleType.CENTER);
            views.add(view);
        }
        MaxCountAdapter adapter = new MaxCountAdapter(views);
        mPager.setAdapter(adapter);
        // Called repeatedly during a swipe; each call resets the text from the current item, then
        // moves and fades title and content by the same progress.
        mPager.setOnScrollProgressListener(new ScrollProgressViewPager.OnScrollProgressListener() {
            @Override
            public void onScrollProgress(float progress) {
                setText();
                setTitleAnim(progress);
                setContentAnim(progress);
            }
        });
        // Fills the text once for the first page, before any scroll event arrives.
        setText();
        final TextView language = (TextView) findViewById(R.id.welcome_language);
        String lang = new LanguageKeeper(this).getLanguage();
        int flag;
        // Only the stored codes "CN" and "en" get their own label; any other value shows the
        // system-language label.
        switch (lang) {
            case "CN":
                flag = 0;
                break;
            case "en":
                flag = 1;
                break;
            default:
                flag = -1;
                break;
        }
        switch (flag) {
            case 0:
                language.setText(LanguageUtils.getString(R.string.welcome_language_chinese));
                break;
            case 1:
                language.setText(LanguageUtils.getString(R.string.welcome_language_english));
                break;
            default:
                language.setText(LanguageUtils.getString(R.string.welcome_language_system));
                break;
        }
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, SetLanguageActivity.class));
            }
        });
    }

    /**
     * 标题动画
     *
     * @param progress 0-1
     */
    private void setTitleAnim(float progress) {
        mTitle.setAlpha(getAlpha(progress));
        // At rest the title sits above the content's resting position by the content height plus
        // 60. The factor p(1-p) is 0 at progress 0 and 1 and peaks at 0.25 at 0.5, so mid-swipe
        // the title rises 300 × 0.25 = 75 pixels.
        float startY = mPager.getY() - mTitle.getHeight() - 105 - mContent.getHeight() - 60;
        mTitle.setY(startY - (600 / 2) * (-progress * progress + progress));
    }

    /**
     * 内容动画
     *
     * @param progress 0-1
     */
    private void setContentAnim(float progress) {
        mContent.setAlpha(getAlpha(progress));
        float startY = mPager.getY() - mTitle.getHeight() - 105;
        // The content rises up to 450 × 0.25 = 112.5 pixels at mid-swipe, more than the title's
        // 75, so the gap between them narrows during the swipe.
        mContent.setY(startY - 450 * (-progress * progress + progress));
    }

    /**
     * 透明度变化
     *
     * @param progress 0-1
     * @return 透明度
     */
    private float getAlpha(float progress) {
        // Alpha is 1 at progress 0 and 1 and drops to 1 − 4 × 0.25 = 0 at 0.5; for example,
        // progress 0.25 gives 1 − 4 × 0.1875 = 0.25.
        return 1f - 4 * (-progress * progress + progress);
    }

    private void setText() {
        // The modulo keeps the index inside the three entries when the pager reports a higher
        // position.
        mTitle.setText(Html.fromHtml(LanguageUtils.getString(IMG_TITLE[mPager.getCurrentItem() % IMG_RESOURCES.length])));
        mContent.setText(IMG_CONTENT[mPager.getCurrentItem() % IMG_RESOURCES.length]);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPager.startPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPager.stopPlay();
    }

    /**
     * Takes a View so it fits the click-handler signature; the view itself is unused.
     */
    public void register(View view) {
        startActivity(RegisterActivity.getStartIntent(this));
    }

    public void login(View view) {
        startActivity(new Intent(this, LoginActivity.class));

    }
}
