/*
 * Full-screen image viewer that takes a thumbnail URL and an original URL, passes both to
 * ImgBindingAdapter.loadOriginal, and closes when the image is tapped. On first creation the URLs
 * come from the intent built by createStartIntent; after recreation they come from the saved state
 * bundle.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;

@LayoutId(R.layout.activity_image)
public class ImageActivity extends BaseActivity {
    private static final String THUMB_URL = "thumb";
    private static final String ORIGINAL_URL = "original";
    private String thumbUrl;
    private String originalUrl;

    public static Intent createStartIntent(Context context, String thumbUrl, String originalUrl) {
        // Null or empty URLs are stored as "", so both extras are always present as strings.
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbUrl = "";
        }
        if (TextUtils.isEmpty(originalUrl)) {
            originalUrl = "";
        }
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(THUMB_URL, thumbUrl);
        intent.putExtra(ORIGINAL_URL, originalUrl);

        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A null bundle means a fresh start; otherwise the values written in onSaveInstanceState
        // are restored.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            thumbUrl = intent.getStringExtra(THUMB_URL);
            originalUrl = intent.getStringExtra(ORIGINAL_URL);
        } else {
            thumbUrl = savedInstanceState.getString(THUMB_URL);
            originalUrl = savedInstanceState.getString(ORIGINAL_URL);
        }
        View img = findViewById(R.id.image);
        img.setOnClickListener(view -> finish());
        ImgBindingAdapter.loadOriginal(img, thumbUrl, originalUrl);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These use the same keys as the intent extras, so init reads either source the same way.
        outState.putString(THUMB_URL, thumbUrl);
        outState.putString(ORIGINAL_URL, originalUrl);
        super.onSaveInstanceState(outState);
    }
}
