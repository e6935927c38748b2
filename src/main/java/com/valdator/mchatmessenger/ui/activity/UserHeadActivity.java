/*
 * Shows a user's avatar enlarged, opened through a shared-element transition named "img". start()
 * puts the URL, text and background colour into the intent. init reads them from the intent on a
 * first launch, or from saved state after the activity is recreated, and passes all three to
 * ImgBindingAdapter.loadHead. A touch or Back reverses the transition and closes the screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_enlarge_images)
public class UserHeadActivity extends BaseActivity {
    private static final String HEAD_URL = "headUrl";
    private static final String TEXT = "text";
    private static final String BG_COLOR = "bgColor";
    private String headUrl;
    private String text;
    private String bgColor;

    /**
     * view is the shared element that animates into the enlarged image; activity is both the
     * launching context and the source of the transition.
     */
    public static void start(View view, Activity activity, String headUrl, String text, String bgColor) {
        Intent intent = new Intent(activity, UserHeadActivity.class);
        intent.putExtra(HEAD_URL, headUrl);
        intent.putExtra(TEXT, text);
        intent.putExtra(BG_COLOR, bgColor);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "img");
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A null bundle means a fresh launch. After recreation the values come back from the keys
        // written in onSaveInstanceState, so the image reloads with the same data.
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
        ImageView img = findViewById(R.id.user_head);
        ImgBindingAdapter.loadHead(img, headUrl, text,bgColor);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The same three keys are used in init, so the restore path finds these values.
        outState.putString(HEAD_URL, headUrl);
        outState.putString(TEXT, text);
        outState.putString(BG_COLOR, bgColor);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Any touch down starts the closing transition; the event is still passed on to super.
            case MotionEvent.ACTION_DOWN:
                exit();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void exit() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back returns true so the default back handling is skipped and closing goes through
            // exit's reverse transition.
            case KeyEvent.KEYCODE_BACK:
                exit();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
