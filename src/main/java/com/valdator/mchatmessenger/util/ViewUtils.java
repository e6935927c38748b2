/*
 * Converts between dp, sp and px using the display metrics of the given Context. It also reads
 * screen and status-bar sizes and raw dimension values from resources. The bitmap helpers set
 * backgrounds and images decoded from resource ids, and clearImageCacheFromView detaches a view's
 * bitmaps and recycles them.
 */
package com.valdator.mchatmessenger.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * Truncates instead of rounding: 3 dip at density 1.5 gives 4.5, which becomes 4, whereas
     * dip2px gives 3*1.5+0.5=5.0, which becomes 5.
     */
    public static int dip2pixel(Context context, int dip){
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * Also truncates: 5 px at density 1.5 gives 3.33, which becomes 3.
     */
    public static int pixel2dip(Context context, int pixel){
        return (int)(pixel / context.getResources().getDisplayMetrics().density);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number: 5 px
        // at density 2.0 gives 2.5+0.5=3.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, so sp conversions change with that
        // setting and dp conversions do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * One scratch TypedValue is shared by all calls; the synchronized block stops two threads from
     * overwriting it at once.
     */
    private static TypedValue mTmpValue = new TypedValue();
    public static int getXmlDef(Context context, int id){
        synchronized (mTmpValue){
            TypedValue value = mTmpValue;

            // Passing true resolves references. complexToFloat then returns the number without
            // applying its unit, so "16dp" yields 16 and not a pixel count; any fraction is
            // truncated.
            context.getResources().getValue(id, value, true);
            return (int)TypedValue.complexToFloat(value.data);
        }
    }

    public static int getScreenHeight(Activity activity){
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

        return metric.heightPixels;
    }

    public static int getScreenWidth(Activity activity){
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

        return metric.widthPixels;
    }

    public static int getStatusHeight(Context context){
        int statusHeight = 0;
        try{
            // Reads the status-bar dimension id by reflection on an internal resource class. Any
            // failure is swallowed and the method returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, which is then resolved to a pixel size for this
            // context.
            Integer x = Integer.parseInt(field.get(o).toString());
            statusHeight = context.getResources().getDimensionPixelSize(x);
        }catch(Exception e){
        }
        return statusHeight;
    }


    /** clear the view's imageBitmap's cache */
    public static void clearImageCacheFromView(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            // Detaching the background first means the view no longer draws the bitmap that is
            // about to be recycled.
            view.setBackgroundDrawable(null);
            if (background instanceof BitmapDrawable) {
                background.setCallback(null);
                ((BitmapDrawable) background).getBitmap().recycle();
            }
        }
        // An ImageView's content drawable gets the same treatment as the background.
        if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            ((ImageView) view).setImageDrawable(null);
            if (d instanceof BitmapDrawable) {
                d.setCallback(null);
                ((BitmapDrawable) d).getBitmap().recycle();
            }

        }
    }

    /** 给view设置背景 */
    public static void setImageBackground(View view, int imageResId) {
        // Decodes the resource at full size with no options, so each call allocates a new bitmap.
        Bitmap bm = BitmapFactory.decodeResource(view.getResources(), imageResId);
        BitmapDrawable bd = new BitmapDrawable(view.getResources(), bm);
        view.setBackgroundDrawable(bd);
    }

    public static void setImageViewByResId(Context context, ImageView view, int id) {
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), id);
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), bm);
        view.setImageDrawable(bd);
    }
}
