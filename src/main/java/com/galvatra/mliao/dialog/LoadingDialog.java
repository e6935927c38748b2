/*
 * Modal loading indicator that spins an image with optional text beneath it; the animation starts
 * with show and is cleared on dismiss.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class LoadingDialog extends Dialog {

    private ImageView loading;
    private Animation operatingAnim;
    private TextView contentText;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_loading);

        loading = (ImageView) findViewById(R.id.dialog_loading_img);
        contentText = (TextView) findViewById(R.id.contentText);

        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rota);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the animation at constant speed instead of easing at its
        // ends.
        operatingAnim.setInterpolator(lin);
    }

    public void show(String content) {
        contentText.setText(content);
        // Calls the overridden show below, so setting text this way also starts the animation.
        show();
    }

    @Override
    public void show() {
        loading.startAnimation(operatingAnim);
        super.show();
    }

    @Override
    public void dismiss() {
        loading.clearAnimation();
        super.dismiss();
    }
}
