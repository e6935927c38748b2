/*
 * Opens CreateGestureActivity from the held Activity when forgetGesture runs, unless
 * PatchProxy.isSupport reports true, in which case the call goes to PatchProxy.accessDispatch and
 * the body is skipped.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.content.Intent;

import com.galvatra.mliao.ui.activity.CreateGestureActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AFGestureVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both as the Intent's context and to start the activity, so it must be non-null before
     * forgetGesture is called.
     */
    private Activity mActivity;

    public AFGestureVm(Activity activity) {
        mActivity = activity;
    }

    public void forgetGesture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7753, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7753, new Class[0], Void.TYPE);
            return;
        }
        final Intent intent = new Intent(mActivity, CreateGestureActivity.class);
        mActivity.startActivity(intent);
    }

}
