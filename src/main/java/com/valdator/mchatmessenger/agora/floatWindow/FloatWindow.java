/*
 * Static registry and builder for floating windows. A caller chains setters on B, then build()
 * creates an IFloatWindowImpl from the builder and stores it in a map keyed by tag. get looks a
 * window up; destroy removes it and dismisses it. Every access to the map synchronizes on the map
 * itself. The ratio setters convert through screenSize at the moment they are called, so a later
 * rotation does not change the stored pixels.
 */
package com.valdator.mchatmessenger.agora.floatWindow;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows shown over the app (and, with the overlay permission, over other apps), each
 * registered under a tag. Built with {@link #with(Context)}; sizes and positions are pixels or
 * fractions of the screen width (type {@link #WIDTH}) or height (type {@link #HEIGHT}).
 */
public class FloatWindow {
    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;

    /** Fixed in place. */
    public static final int MOVE_INACTIVE = 1;
    /** Dragged freely. */
    public static final int MOVE_ACTIVE = 2;
    /** Dragged, then slides to the nearer side edge. */
    public static final int MOVE_SLIDE = 3;
    /** Dragged, then goes back to where it was. */
    public static final int MOVE_BACK = 4;

    private static final String DEFAULT_TAG = "default_float_window_tag";
    /**
     * Shared across the process with one window per tag, so building the same tag twice fails
     * until destroy frees it.
     */
    private static final Map<String, IFloatWindow> sWindows = new HashMap<>();

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    /**
     * @return the window built under tag, or null when none is (or it was destroyed)
     */
    public static IFloatWindow get(String tag) {
        synchronized (sWindows) {
            return sWindows.get(tag);
        }
    }

    public static B with(Context applicationContext) {
        return new B(applicationContext);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    /**
     * Removes the window from the screen and unregisters it.
     */
    public static void destroy(String tag) {
        IFloatWindow window;
        synchronized (sWindows) {
            window = sWindows.remove(tag);
        }
        // Dismissing after the lock is released keeps window-manager calls out of the synchronized
        // block; an unknown tag does nothing.
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * Returns the default display's size in pixels; any type other than HEIGHT yields the width.
     */
    static int screenSize(Context context, int type) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return type == HEIGHT ? metrics.heightPixels : metrics.widthPixels;
    }

    /**
     * IFloatWindowImpl reads these package-private fields directly. The defaults are a
     * wrap-content size at (0,0), shown on every activity, sliding to an edge, hidden in the
     * background and kept on Home.
     */
    public static class B {
        final Context mApplicationContext;
        View mView;
        int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int xOffset;
        int yOffset;
        boolean mShow = true;
        Class<?>[] mActivities;
        int mMoveType = MOVE_SLIDE;
        boolean mDesktopShow;
        boolean mHomeShow = true;
        String mTag = DEFAULT_TAG;
        View.OnLongClickListener mLongClickListener;

        private B(Context applicationContext) {
            mApplicationContext = applicationContext;
        }

        public B setView(View view) {
            mView = view;
            return this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return this;
        }

        /**
         * Example: a screen width of 1080 with ratio 0.3 gives (int) 324.0 = 324 pixels; the cast
         * truncates toward zero.
         */
        public B setWidth(int screenType, float ratio) {
            mWidth = (int) (screenSize(mApplicationContext, screenType) * ratio);
            return this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            mHeight = (int) (screenSize(mApplicationContext, screenType) * ratio);
            return this;
        }

        public B setX(int x) {
            xOffset = x;
            return this;
        }

        /**
         * The offset is measured from the screen's top-left corner, because the window uses
         * START|TOP gravity.
         */
        public B setX(int screenType, float ratio) {
            xOffset = (int) (screenSize(mApplicationContext, screenType) * ratio);
            return this;
        }

        public B setY(int y) {
            yOffset = y;
            return this;
        }

        public B setY(int screenType, float ratio) {
            yOffset = (int) (screenSize(mApplicationContext, screenType) * ratio);
            return this;
        }

        /**
         * @param show       true: shown only on activities of these classes (or subclasses);
         *                   false: shown on all others
         * @param activities the activity classes
         */
        public B setFilter(boolean show, Class<?>... activities) {
            // The varargs array is kept as passed. Calling with no classes leaves an empty array,
            // which hides the window everywhere when show is true and shows it everywhere when
            // false.
            mShow = show;
            mActivities = activities;
            return this;
        }

        public B setMoveType(int moveType) {
            mMoveType = moveType;
            return this;
        }

        /**
         * Whether the window stays while the app is in the background.
         */
        public B setDesktopShow(boolean show) {
            mDesktopShow = show;
            return this;
        }

        /**
         * Whether the window stays when the user presses Home.
         */
        public B setHomeShow(boolean show) {
            mHomeShow = show;
            return this;
        }

        public B setTag(String tag) {
            mTag = tag;
            return this;
        }

        public B setLongClickListener(View.OnLongClickListener listener) {
            mLongClickListener = listener;
            return this;
        }

        /**
         * Registers the window under its tag; it shows with the next show() or the next activity
         * that passes the filter.
         *
         * @throws IllegalArgumentException when no view was set or the tag is taken
         */
        public void build() {
            // The view must exist now, because the window's constructor attaches the touch and
            // long-click listeners to it.
            if (mView == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            synchronized (sWindows) {
                // The check and the insert share one lock, so two builds with the same tag cannot
                // both succeed. The window keeps this builder and reads its flags when events
                // arrive, so reusing the builder after build changes the built window.
                if (sWindows.containsKey(mTag)) {
                    throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
                }
                sWindows.put(mTag, new IFloatWindowImpl(this));
            }
        }
    }
}
