/*
 * Starts CreateGestureActivity from the held activity with a plain explicit intent whenever
 * forgetGesture is called.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.content.Intent;

import com.valdator.mchatmessenger.ui.activity.CreateGestureActivity;

public class GestureVm extends BaseVm {

    private Activity mActivity;

    public GestureVm(Activity activity) {
        mActivity = activity;
    }

    public void forgetGesture() {
        mActivity.startActivity(new Intent(mActivity, CreateGestureActivity.class));
    }
}
