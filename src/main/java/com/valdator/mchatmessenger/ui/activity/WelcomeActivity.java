/*
 * Entry screen for users who are not signed in: an auto-playing pager cycles three welcome images
 * while the title and text above it fade and rise during each swipe. A label shows the stored
 * language and opens SetLanguageActivity. Register and login lead on only when
 * PrivateProtocolHelper.showProtocolDialog returns false. Playback runs between onStart and
 * onStop.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.PrivateProtocolHelper;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.ui.adapter.MaxCountAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.widget.ScrollProgressViewPager;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_welcome)
public class WelcomeActivity extends UpgradeActivity {

    /**
     * Parallel arrays: index i gives page i's image, title and body, so all three must keep the
     * same length and order.
     */
    private static final int[] IMG_RESOURCES = new int[]{R.mipmap.ic_welcome_group, R.mipmap.ic_welcome_chat, R.mipmap.ic_welcome_search};
    private static final int[] IMG_TITLE_RES = new int[]{R.string.welcome_title_group, R.string.welcome_title_chat, R.string.welcome_title_search};
    private static final int[] IMG_CONTENT = new int[]{R.string.welcome_content_group, R.string.welcome_content_chat, R.string.welcome_content_search};

    private TextView mTitle;
    private TextView mContent;
    private ScrollProgressViewPager mPager;

    @Override
    protected void init() {
        super.init();

        mTitle = findViewById(R.id.welcome_title);
        mContent = findViewById(R.id.welcome_content);

        mPager = findViewById(R.id.welcome_pager);
        mPager.setOffscreenPageLimit(1);
        int size = IMG_RESOURCES.length;
        List<View> views = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(IMG_RESOURCES[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            views.add(imageView);
        }
        MaxCountAdapter adapter = new MaxCountAdapter(views);
        mPager.setAdapter(adapter);
        // Called with scroll progress; refreshes the text for the current item and repositions
        // both labels.
        mPager.setOnScrollProgressListener(percent -> {
            setText();
            setTitleAnim(percent);
            setContentAnim(percent);
        });
        setText();

        TextView language = findViewById(R.id.welcome_language);
        // Stored codes "en" and "CN" get their own labels; any other value shows the follow-system
        // label.
        switch (new LanguageKeeper(this).getLanguage()) {
            case "en":
                language.setText(LanguageUtils.getString(R.string.welcome_language_english));
                break;
            case "CN":
                language.setText(LanguageUtils.getString(R.string.welcome_language_chinese));
                break;
            default:
                language.setText(LanguageUtils.getString(R.string.welcome_language_system));
                break;
        }
        language.setOnClickListener(v -> startActivity(new Intent(this, SetLanguageActivity.class)));

        PrivateProtocolHelper.showProtocolDialog(this);
    }

    private void setTitleAnim(float percent) {
        mTitle.setAlpha(getAlpha(percent));
        // The title sits a content height plus 60 px above the content's resting spot. The lift
        // p(1−p)·300 is 0 at p=0 and p=1 and peaks at 75 at p=0.5.
        float top = mPager.getY() - mTitle.getHeight() - 105f;
        float bottom = top - mContent.getHeight() - 60f;
        float y = bottom - (-percent * percent + percent) * 300f;
        mTitle.setY(y);
    }

    private void setContentAnim(float percent) {
        mContent.setAlpha(getAlpha(percent));
        float top = mPager.getY() - mTitle.getHeight() - 105f;
        // Same curve with 450, so the content rises up to 112.5 at p=0.5, farther than the title.
        float y = top - (-percent * percent + percent) * 450f;
        mContent.setY(y);
    }

    private void setText() {
        // The modulo maps any pager position onto the three entries; the title is parsed as HTML.
        mTitle.setText(Html.fromHtml(LanguageUtils.getString(IMG_TITLE_RES[mPager.getCurrentItem() % IMG_RESOURCES.length])));
        mContent.setText(IMG_CONTENT[mPager.getCurrentItem() % IMG_RESOURCES.length]);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPager.startPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPager.stopPlay();
    }

    public void register(View view) {
        // A true return withholds navigation; login below follows the same rule.
        if (!PrivateProtocolHelper.showProtocolDialog(this)) {
            startActivity(RegisterActivity.getStartIntent(this));
        }
    }

    public void login(View view) {
        if (!PrivateProtocolHelper.showProtocolDialog(this)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private float getAlpha(float percent) {
        // 1 − 4·p(1−p): opaque at p=0 and p=1, invisible at p=0.5; p=0.25 gives 0.25.
        return 1f - (-percent * percent + percent) * 4;
    }
}
