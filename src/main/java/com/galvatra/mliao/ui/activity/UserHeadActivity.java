/*
 * Shows an enlarged user avatar that opens with a shared-element transition named "img" from the
 * tapped view. start packs the URL, text and background colour into the intent. init reads them
 * from the intent on first creation, or from the saved state after recreation, and passes them to
 * ImgBindingAdapter.loadHead. onSaveInstanceState writes the same three keys so the values survive
 * recreation. A touch-down or a Back press closes the screen through finishAfterTransition, so the
 * entry animation runs in reverse.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;

@LayoutId(R.layout.activity_enlarge_images)
public class UserHeadActivity extends BaseActivity {

    /**
     * These keys are shared by the launch intent and the saved-instance bundle, so both branches
     * of init read the same names.
     */
    private static final String HEAD_URL = "headUrl";
    private static final String TEXT = "text";
    private static final String BG_COLOR = "bgColor";

    private String headUrl;
    private String text;
    private String bgColor;

    public static void start(View view, Activity activity, String headUrl, String text, String bgColor){
        Intent intent = new Intent(activity, UserHeadActivity.class);
        intent.putExtra(HEAD_URL, headUrl);
        intent.putExtra(TEXT, text);
        intent.putExtra(BG_COLOR, bgColor);
        // "img" is the shared element name; the target view must carry it as its transition name
        // for the two views to animate as one.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "img");
        ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle());
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // savedInstanceState is null only on first creation; after recreation the values saved in
        // onSaveInstanceState are used instead of the intent extras.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            headUrl = intent.getStringExtra(HEAD_URL);
            text = intent.getStringExtra(TEXT);
            bgColor = intent.getStringExtra(BG_COLOR);
        } else {
            headUrl = savedInstanceState.getString(HEAD_URL);
            text = savedInstanceState.getString(TEXT);
            bgColor = savedInstanceState.getString(BG_COLOR);
        }
        ImageView userHead = (ImageView)findViewById(R.id.user_head);
        ImgBindingAdapter.loadHead(userHead, headUrl, text, bgColor);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(HEAD_URL, headUrl);
        outState.putString(TEXT, text);
        outState.putString(BG_COLOR, bgColor);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any touch-down anywhere closes the screen, and the event is still passed on to
                // super.
                exit();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void exit() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the default finish does not run and exit's reversed
            // transition plays instead.
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
