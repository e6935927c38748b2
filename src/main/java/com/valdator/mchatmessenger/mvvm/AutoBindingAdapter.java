/*
 * Static helpers for views. They rescale an ImageView's drawable around its centre with a matrix,
 * change an EditText's input type without moving the cursor, put the cursor at the end when the
 * bound text has not changed, and show a QR code bitmap or a default image. The methods share no
 * state. The first three do nothing when the view is not of the type they expect.
 */
package com.valdator.mchatmessenger.mvvm;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.log.BLog;

public class AutoBindingAdapter {

    private final static String TAG = "AutoBindingAdapter";

    /***
     * 缩放图片
     *
     * @param view
     * @param oldScale
     * @param newScale
     */
    public static void esetMatrix(View view, float oldScale, float newScale) {

        // Nothing happens unless the view is an ImageView and the scale has changed. Equal old and
        // new scales leave the current matrix as it is.
        if ((view instanceof ImageView) && (oldScale != newScale)) {
            BLog.i(TAG, "oldScale:" + oldScale + ",newScale:" + newScale);
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            Drawable drawable = imageView.getDrawable(); //原始图片
            if (drawable == null) {
                return;
            }
            // The target size is the drawable's intrinsic size times the new scale. For example,
            // 200 px wide at scale 1.5 gives 300.
            int imgWidth = (int) (drawable.getIntrinsicWidth() * newScale); //缩放后的图片宽
            int imgHeight = (int) (drawable.getIntrinsicHeight() * newScale); //缩放后的图片高

            // measure(0, 0) passes an unspecified size spec. A view that has not been laid out
            // yet, so getWidth() is 0, still gets a measured size to use below.
            imageView.measure(0, 0);
            int width = imageView.getWidth(); //原始控件宽
            int height = imageView.getHeight(); //原始控件高
            if (width == 0) {
                width = imageView.getMeasuredWidth(); //原始控件宽
            }
            if (height == 0) {
                height = imageView.getMeasuredHeight(); //原始控件高
            }
            Matrix matrix = new Matrix(imageView.getImageMatrix());
            // setScale replaces whatever scale and translation were copied from the current
            // matrix. Only the new scale and the centring offset below remain.
            matrix.setScale(newScale, newScale); //缩放
            // The offset centres the scaled image in the view. With a view 400 wide and an image
            // 300 wide, dx is 50. An image larger than the view gives a negative offset, so its
            // overflow is cropped equally on both sides.
            int dx = (width - imgWidth) / 2; //水平居中
            int dy = (height - imgHeight) / 2; //垂直居中
            matrix.postTranslate(dx, dy);
            imageView.setImageMatrix(matrix);
        }
    }

    /***
     * 设置输入类型
     *
     * @param view
     * @param inputType
     */
    public static void setEditInputType(View view, int inputType) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            // The selection end is read before setInputType and restored afterwards, so the cursor
            // stays where it was across the change.
            int selectEnd = editText.getSelectionEnd();
            editText.setInputType(inputType);
            editText.setSelection(selectEnd);
        }
    }

    /***
     * 内容未变化时将光标移到末尾
     * @param inputView
     * @param oldText
     * @param newText
     */
    public static void setEditTextContent(View inputView, CharSequence oldText, CharSequence newText) {
        // A null or empty old text does nothing, so the first binding of a value never moves the
        // cursor.
        if (oldText == null || oldText.length() == 0) {
            return;
        }
        if (oldText.equals(newText)) {
            if (inputView instanceof EditText) {
                ((EditText) inputView).setSelection(((EditText) inputView).length());
            }
        }
    }

    public static void qrBitmap(View view, String qrString) {
        // A null or empty string shows the default image instead of encoding.
        if (TextUtils.isEmpty(qrString)) {
            ((ImageView) view).setImageResource(R.drawable.bx_default);
            return;
        }
        // The string is encoded synchronously at size 160, on the calling thread.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrString,
                160);
        // A null bitmap from the encoder falls back to the same default image as empty input.
        if (bitmap != null) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            ((ImageView) view).setImageResource(R.drawable.bx_default);
        }
    }
}
