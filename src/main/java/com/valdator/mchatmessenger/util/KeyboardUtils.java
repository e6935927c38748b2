/*
 * Shows or hides the soft keyboard for a view through the activity's InputMethodManager, and
 * decides from a touch whether a focused EditText should give up the keyboard. The manager is
 * stored in a static field but fetched again on every call, so it always comes from the activity
 * just passed.
 */
package com.valdator.mchatmessenger.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    private static InputMethodManager imm;

    /**
     * 显示软键盘
     *
     * @param activity
     * @param editText
     */
    public static void showKeyboard(Activity activity, View editText) {
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     * @param editText
     */
    public static void hideKeyboard(Activity activity, View editText) {
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 判断触摸点是否在输入框上方
     *
     * @param v     focusView
     * @param event touchEvent
     * @return true就关闭键盘，否则不关闭
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Only the top edge is tested: a touch at or above the EditText's window top returns
            // true. A null or non-EditText view always returns false.
            return !(event.getY() > top);
        }
        return false;
    }
}
