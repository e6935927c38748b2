/*
 * Data binding adapters for generic views: scaling an ImageView's drawable with a matrix, changing
 * an EditText's input type, moving its cursor to the end, and rendering a QR code. The first three
 * return early when the view is not the expected type; qrBitmap casts without checking.
 */
package com.galvatra.mliao.mvvm;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;

public class AutoBindingAdapter {

    private static final String TAG = AutoBindingAdapter.class.getSimpleName();
    /**
     * Returns early unless the view is an ImageView and the scale actually changed. The drawable's
     * scaled size is centred with integer halves. Example: a 100x50 drawable at scale 2 is
     * 200x100; in a 300x300 view it is translated by (50, 100).
     */
    @BindingAdapter("bind:scale") public static void setMatrix(View view, float oldValue, float newValue) {
        if (!(view instanceof ImageView) || oldValue == newValue) {
            return;
        }
        BLog.i(TAG, "oldScale:" + oldValue + ",newScale:" + newValue);
        ImageView mImgView = (ImageView) view;
        mImgView.setScaleType(ImageView.ScaleType.MATRIX);
        Drawable drawable = mImgView.getDrawable();
        if (drawable != null) {
            int dw = (int) (drawable.getIntrinsicWidth()*newValue);
            int dh = (int) (drawable.getIntrinsicHeight()*newValue);
            // measure(0, 0) passes UNSPECIFIED specs, so the measured size is only used as a
            // fallback when the view has no laid-out width or height yet.
            mImgView.measure(0, 0);
            int vw = mImgView.getWidth();
            int vh = mImgView.getHeight();
            if(vw == 0){
                vw = mImgView.getMeasuredWidth();
            }
            if(vh == 0){
                vh = mImgView.getMeasuredHeight();
            }
            // scale the drawable and keep it centered in the view
            Matrix matrix = new Matrix(mImgView.getImageMatrix());
            matrix.setScale(newValue, newValue);
            matrix.postTranslate((vw - dw)/2, (vh - dh)/2);
            mImgView.setImageMatrix(matrix);
        }
    }

    /**
     * The cursor position is read before setInputType and restored after it, so it stays in the
     * same place across the change.
     */
    @BindingAdapter("bind:setEditInputType") public static void setEditInputType(View view, int value){
        if(!(view instanceof EditText)){
            return;
        }
        EditText editText = (EditText) view;
        int index = editText.getSelectionEnd();
        editText.setInputType(value);
        editText.setSelection(index);
    }

    @BindingAdapter("bind:setEditSelectionToEnd") public static void setEditTextContent(View view,
                                                                                        CharSequence oldInput,
                                                                                        CharSequence newInput){
        // Acts only when the bound text is non-empty and unchanged. Old "abc" with new "abc" moves
        // the cursor to 3; old "ab" with new "abc" does nothing.
        if(oldInput == null || oldInput.length() == 0 || !oldInput.equals(newInput)){
            return;
        }
        if(!(view instanceof EditText)){
            return;
        }
        EditText editText = (EditText) view;
        editText.setSelection(editText.length());
    }

    /**
     * A null or empty content, or an encoding that returns null, shows bx_default; otherwise the
     * QR code is encoded with size argument 160.
     */
    @BindingAdapter("bind:qrString") public static void qrBitmap(View view, String content){
        if(TextUtils.isEmpty(content)){
            ((ImageView) view).setImageResource(R.drawable.bx_default);
        }else{
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, 160);
            if(bitmap != null){
                ((ImageView) view).setImageBitmap(bitmap);
            }else{
                ((ImageView) view).setImageResource(R.drawable.bx_default);
            }
        }
    }
}
