/*
 * Progress dialog with a spinning image and one line of text. The rotation animation is loaded
 * once in init. show starts it and dismiss clears it, so the animation runs only while the dialog
 * is up. show(String) sets the text and then goes through the overridden show().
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

public class CompressDialog extends Dialog {

    private ImageView loading;

    private Animation operatingAnim;

    private TextView contentText;

    public CompressDialog(Context context) {
        super(context,R.style.dialog);
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_compress);
        loading = (ImageView)findViewById(R.id.dialog_loading_img);
        contentText = (TextView)findViewById(R.id.contentText);
        operatingAnim = AnimationUtils.loadAnimation(getContext(),R.anim.rota);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator keeps the rotation speed constant instead of easing at each
        // cycle.
        operatingAnim.setInterpolator(lin);
    }

    public void show(String content){
        contentText.setText(content);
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
