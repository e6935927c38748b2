/*
 * Keeps a single static stack of the app's open activities and finishes them one at a time, by
 * class, all together, or all but one class. Activities join the stack only through addActivity,
 * which also creates the stack. Every other method reads the stack directly, so addActivity must
 * have been called at least once before any of them. Each finishing method both calls finish() and
 * removes the entry, so the stack holds only activities not yet finished through this class.
 * AppExit finishes everything and then ends the process.
 */
package com.valdator.mchatmessenger.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;


import java.util.ArrayList;
import java.util.Stack;

/**
 * AppManager管理类，用于存放管理Activity实例
 */
public class AppManager {
    /**
     * Static, so every caller of getAppManager shares one stack; it stays null until the first
     * addActivity.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */

    public static AppManager getAppManager() {
        // Created on the first call; later calls return the same instance.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */

    public void addActivity(Activity activity) {
        // The stack is created lazily here, the only place it is created.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public boolean isExistActivity(Class<?> cla) {
        for (Activity activity : activityStack) {
            // Only an exact class match counts; an instance of a subclass of cla does not.
            if (activity.getClass().equals(cla)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的)
     */

    public Activity currentActivity() {
        // Stack.lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */

    public void finishActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity(重载)
     */

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish so the stack no longer lists it even if finish has side
            // effects.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */

    public void finishActivity(Class<?> cla) {
        // 遍历副本，finishActivity 会从堆栈中移除元素
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cla)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */

    public void finishAllActivity() {
        // Null entries are skipped rather than finished; clear then drops them all, nulls
        // included.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Activities of cla are left running and stay on the stack, so later calls still see them.
     */
    public void finishAllActivityExcept(Class cla) {
        // Walking from the end means remove(i) only shifts entries already visited, so no index is
        // skipped.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity == null || !activity.getClass().equals(cla)) {
                if (activity != null) {
                    activity.finish();
                }
                activityStack.remove(i);
            }
        }
    }

    /**
     * 退出应用程序
     */

    public void AppExit(Context context) {
        try {
            // Any exception along this path is swallowed, and the later steps, System.exit
            // included, are then skipped.
            finishAllActivity();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {

        }
    }
}
