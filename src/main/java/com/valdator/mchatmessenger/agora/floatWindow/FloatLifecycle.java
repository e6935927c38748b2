/*
 * Ties a float window to the app's activities and to the Home key. Building it registers it at
 * once for activity callbacks and for the close-system-dialogs broadcast, and both registrations
 * stay until unregister. On each resume, needShow picks onShow or onHide on the listener. Started
 * and stopped activities are counted to see the app leave the foreground, which runs the
 * background callback. A close-system-dialogs broadcast with reason homekey calls onBackToDesktop.
 */
package com.valdator.mchatmessenger.agora.floatWindow;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells a floating window when to show: when an activity passing its filter resumes, when one
 * failing it resumes, when the whole app goes to the background and when Home is pressed.
 */
class FloatLifecycle extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Context mContext;
    private final boolean mShowFlag;
    private final Class<?>[] mActivities;
    private final LifecycleListener mListener;
    private final Runnable mOnBackground;
    /**
     * Number of distinct started activities. The set below stops a repeated onActivityStarted for
     * the same activity from counting twice.
     */
    private int mStartCount;
    private final Set<Activity> mStartedActivities = new HashSet<>();

    FloatLifecycle(Context applicationContext, boolean showFlag, Class<?>[] activities,
                   LifecycleListener listener, Runnable onBackground) {
        // Kept as the application context so the registrations outlive any one activity; the
        // Application casts below need exactly that context.
        mContext = applicationContext.getApplicationContext();
        mShowFlag = showFlag;
        mActivities = activities;
        mListener = listener;
        mOnBackground = onBackground;
        ((Application) mContext).registerActivityLifecycleCallbacks(this);
        mContext.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    void unregister() {
        ((Application) mContext).unregisterActivityLifecycleCallbacks(this);
        // The receiver may already be unregistered, for example when unregister runs twice; that
        // exception is only logged.
        try {
            mContext.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            LogUtil.d("receiver already unregistered");
        }
    }

    /**
     * With no filter, every activity shows the window. Example: filter {A} with showFlag true
     * shows on A and its subclasses and hides everywhere else; with showFlag false it is the
     * reverse.
     */
    boolean needShow(Activity activity) {
        if (mActivities == null) {
            return true;
        }
        for (Class<?> cls : mActivities) {
            if (cls.isInstance(activity)) {
                return mShowFlag;
            }
        }
        return !mShowFlag;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (needShow(activity)) {
            mListener.onShow();
        } else {
            mListener.onHide();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStartedActivities.add(activity)) {
            mStartCount++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mStartedActivities.remove(activity)) {
            mStartCount--;
        }
        // A count of zero means no app activity is started, so the app is in the background. The
        // clamp keeps the count at zero when a stop arrives for an activity whose start was never
        // seen.
        if (mStartCount <= 0) {
            mStartCount = 0;
            mOnBackground.run();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the Home reason triggers the listener; close-system-dialogs broadcasts with any
        // other reason are ignored.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
            mListener.onBackToDesktop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
