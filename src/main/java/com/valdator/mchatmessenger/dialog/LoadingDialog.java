/*
 * Shows a loading spinner with an optional caption. init loads the rotation animation once. show
 * starts the animation before the window appears, and dismiss clears it, so a reused dialog spins
 * again each time it is shown. show(String) sets the caption first.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;

public class LoadingDialog extends Dialog {
    private ImageView loading;
    private Animation operatingAnim;
    private TextView contentText;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        init();

    }

    private void init() {
        setContentView(R.layout.dialog_loading);
        loading = findViewById(R.id.dialog_loading_img);
        contentText = findViewById(R.id.contentText);
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rota);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out on every turn.
        operatingAnim.setInterpolator(lin);
    }


    public void show(String contentMsg) {
        contentText.setText(contentMsg);
        show();
    }

    @Override
    public void show() {
        // The animation restarts on every show, including the show(String) path, which ends here.
        loading.startAnimation(operatingAnim);
        super.show();

    }

    @Override
    public void dismiss() {
        // Clearing the animation stops the image spinning while the dialog is hidden.
        loading.clearAnimation();
        super.dismiss();
    }

}
