/*
 * Holds the hosting Activity so forgetGesture can start CreateGestureActivity from it; no other
 * state is kept.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.content.Intent;

import com.galvatra.mliao.ui.activity.CreateGestureActivity;

public class GestureVm extends BaseVm {
    private Activity mActivity;

    public GestureVm(Activity activity){
        this.mActivity=activity;
    }
    public void forgetGesture() {
        mActivity.startActivity(new Intent(mActivity, CreateGestureActivity.class));
    }
}
