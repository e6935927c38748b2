/* Stand-in for ImmersionBar (com.gyf.barlibrary): lays the page under a transparent status bar,
 * pads its title bar by the status bar's height and sets the bars' colours and icon shades. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    /** One bar per activity or fragment, so settings made through several with() calls add up. */
    private static final Map<Object, ImmersionBar> BARS = new HashMap<>();
    /** Title bars already padded, so that a second init does not pad them again. */
    private static final Map<View, Boolean> FITTED = new WeakHashMap<>();

    private final Object owner;
    private final Activity activity;
    private final Fragment fragment;
    private final Window window;

    private int titleBarId;
    private int navigationBarColor = Color.BLACK;
    private boolean statusBarDarkFont;
    private float statusBarAlpha;
    private boolean navigationBarDarkIcon;
    private float navigationBarAlpha;

    private ImmersionBar(Object owner, Activity activity, Fragment fragment) {
        this.owner = owner;
        this.activity = activity;
        this.fragment = fragment;
        this.window = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity, activity, null);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        ImmersionBar bar = BARS.get(fragment);
        if (bar == null) {
            bar = new ImmersionBar(fragment, fragment.requireActivity(), fragment);
            BARS.put(fragment, bar);
        }
        return bar;
    }

    /** The view that sits under the status bar and gets its height added on top. */
    public ImmersionBar titleBar(@IdRes int viewId) {
        this.titleBarId = viewId;
        return this;
    }

    public ImmersionBar navigationBarColorInt(@ColorInt int color) {
        this.navigationBarColor = color;
        return this;
    }

    /**
     * Dark status bar icons; where the system cannot draw them the bar is darkened by alpha
     * instead, so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        this.statusBarDarkFont = isDarkFont;
        this.statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon, float alpha) {
        this.navigationBarDarkIcon = isDarkIcon;
        this.navigationBarAlpha = alpha;
        return this;
    }

    public void init() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        boolean darkStatusIcons = statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (darkStatusIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(statusBarDarkFont
                    ? ColorUtils.blendARGB(Color.TRANSPARENT, Color.BLACK, statusBarAlpha) : Color.TRANSPARENT);
        }

        boolean darkNavigationIcons = navigationBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        if (darkNavigationIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.setNavigationBarColor(navigationBarColor);
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.setNavigationBarColor(navigationBarDarkIcon
                    ? ColorUtils.blendARGB(navigationBarColor, Color.BLACK, navigationBarAlpha) : navigationBarColor);
        }
        decor.setSystemUiVisibility(flags);

        if (titleBarId != 0 && !fitTitleBar()) {
            // A fragment's views are made after onCreate: try again once they are laid out.
            decor.post(this::fitTitleBar);
        }
    }

    private boolean fitTitleBar() {
        View titleBar = null;
        if (fragment != null && fragment.getView() != null) {
            titleBar = fragment.getView().findViewById(titleBarId);
        }
        if (titleBar == null && fragment == null) {
            titleBar = activity.findViewById(titleBarId);
        }
        if (titleBar == null) {
            return false;
        }
        if (FITTED.put(titleBar, Boolean.TRUE) == null) {
            int statusBarHeight = statusBarHeight();
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                titleBar.setLayoutParams(params);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        return true;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Forgets the settings of this activity or fragment. */
    public void destroy() {
        BARS.remove(owner);
    }
}
