/*
 * Keeps an Activity and, when forgetGesture is called, starts CreateGestureActivity from it so the
 * user can create a new gesture.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.content.Intent;

import com.valdator.mchatmessenger.ui.activity.CreateGestureActivity;

public class AFGestureVm extends BaseVm {
    private Activity mActivity;
    public AFGestureVm(Activity activity) {
        this.mActivity = activity;
    }

    public void forgetGesture() {
        Intent createGesture = new Intent(mActivity, CreateGestureActivity.class);
        mActivity.startActivity(createGesture);
    }
}
