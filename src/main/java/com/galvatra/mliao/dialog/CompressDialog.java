/*
 * Modal progress dialog that spins an image with a rotation animation while it is shown and stops
 * it on dismissal, with an optional message set through show(String).
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class CompressDialog extends Dialog {

    private ImageView loading;

    private Animation operatingAnim;
    private TextView contentText;

    public CompressDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_compress);
        loading = (ImageView) findViewById(R.id.dialog_loading_img);
        contentText = (TextView) findViewById(R.id.contentText);
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rota);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator keeps the rotation speed constant through each turn.
        operatingAnim.setInterpolator(lin);
    }

    /**
     * The text is set before show() so the message is already in place when the window appears.
     */
    public void show(String content) {
        contentText.setText(content);
        show();
    }

    @Override
    public void show() {
        //动画
        loading.startAnimation(operatingAnim);
        super.show();
    }

    @Override
    public void dismiss() {
        // Stops the rotation started in show() before the window goes away.
        loading.clearAnimation();
        super.dismiss();
    }
}
