/*
 * Shows one image full screen from a thumbnail URL and an original URL, and closes on a tap on the
 * image view. The two URLs come from the launch intent on first creation and from the saved state
 * after a recreation. ImgBindingAdapter.loadOriginal does the actual loading into the view.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_image)
public class ImageActivity extends BaseActivity {

    private static final String THUMB_URL = "thumb";
    private static final String ORIGINAL_URL = "original";

    /**
     * Null or empty URLs are replaced with "", so both extras are always present as strings.
     */
    public static Intent createStartIntent(Context context, String thumbUrl, String originalUrl) {
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbUrl = "";
        }
        if (TextUtils.isEmpty(originalUrl)) {
            originalUrl = "";
        }
        Intent starter = new Intent(context, ImageActivity.class);
        starter.putExtra(THUMB_URL, thumbUrl);
        starter.putExtra(ORIGINAL_URL, originalUrl);
        return starter;
    }

    private String thumbUrl;
    private String originalUrl;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent;
        // A null bundle means a fresh start, so the intent is read; on recreation the values saved
        // in onSaveInstanceState are used instead.
        if (savedInstanceState == null) {
            intent = getIntent();
            thumbUrl = intent.getStringExtra(THUMB_URL);
            originalUrl = intent.getStringExtra(ORIGINAL_URL);
        } else {
            thumbUrl = savedInstanceState.getString(THUMB_URL);
            originalUrl = savedInstanceState.getString(ORIGINAL_URL);
        }

        View rootView = findViewById(R.id.image);
        rootView.setOnClickListener(v -> {
            finish();
        });
        ImgBindingAdapter.loadOriginal(rootView, thumbUrl, originalUrl);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both URLs are saved under the same keys as the intent extras, so init reads either
        // source the same way.
        outState.putString(THUMB_URL, thumbUrl);
        outState.putString(ORIGINAL_URL, originalUrl);
        super.onSaveInstanceState(outState);
    }
}
