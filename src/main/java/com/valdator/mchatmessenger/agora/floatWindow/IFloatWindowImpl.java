/*
 * Places the builder's view in its own window-manager window and tracks three flags: mAdded (the
 * view is attached), mShowing, and mDismissed, which never clears once set. show attaches the
 * view, hide detaches it, and dismiss detaches it and unregisters for good. A FloatLifecycle built
 * in the constructor calls show and hide as activities resume, the app goes to the background or
 * Home is pressed. Touch handling drags the window by changing the layout offsets and, on release,
 * animates x to an edge or back to the start.
 */
package com.valdator.mchatmessenger.agora.floatWindow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * A floating window on the window manager, moved by dragging as its move type says.
 */
class IFloatWindowImpl extends IFloatWindow {
    private final FloatWindow.B mB;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams;
    private final FloatLifecycle mFloatLifecycle;
    private boolean mAdded;
    private boolean mShowing;
    private boolean mDismissed;
    private ValueAnimator mAnimator;

    IFloatWindowImpl(FloatWindow.B b) {
        mB = b;
        mWindowManager = (WindowManager) b.mApplicationContext.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        // Android O and later accept only the overlay type for windows drawn over other apps;
        // older versions use the phone type. Either needs the overlay permission that
        // PermissionUtil checks.
        mLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        // Not focusable, so keys and Back still reach the app beneath; not touch-modal, so touches
        // outside the window pass through to what lies below.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mLayoutParams.width = b.mWidth;
        mLayoutParams.height = b.mHeight;
        mLayoutParams.x = b.xOffset;
        mLayoutParams.y = b.yOffset;
        if (b.mLongClickListener != null) {
            b.mView.setOnLongClickListener(b.mLongClickListener);
        }
        initTouch();
        mFloatLifecycle = new FloatLifecycle(b.mApplicationContext, b.mShow, b.mActivities, new LifecycleListener() {
            @Override
            public void onShow() {
                show();
            }

            @Override
            public void onHide() {
                hide();
            }

            @Override
            public void onBackToDesktop() {
                // The flag is read from the builder when the event arrives, not copied at build
                // time.
                if (!mB.mHomeShow) {
                    hide();
                }
            }
        }, () -> {
            if (!mB.mDesktopShow) {
                hide();
            }
        });
    }

    @Override
    public void show() {
        // A dismissed window never comes back. A second show while showing does nothing, so
        // addView never runs twice for the same view.
        if (mDismissed || mShowing) {
            return;
        }
        if (!mAdded) {
            mWindowManager.addView(mB.mView, mLayoutParams);
            mAdded = true;
        }
        mShowing = true;
    }

    /**
     * Takes the view off the screen, so the window no longer covers what lies beneath it; show()
     * puts it back where it was.
     */
    @Override
    public void hide() {
        if (!mShowing) {
            return;
        }
        // removeViewImmediate detaches the view before returning, so a following show can add the
        // same view again straight away.
        if (mAdded) {
            try {
                mWindowManager.removeViewImmediate(mB.mView);
            } catch (IllegalArgumentException e) {
                LogUtil.e("view not attached: " + e.getMessage());
            }
            mAdded = false;
        }
        mShowing = false;
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    void dismiss() {
        // Set first, so a lifecycle or animation callback that arrives during teardown cannot show
        // the window again.
        mDismissed = true;
        mFloatLifecycle.unregister();
        // Stops a running slide from calling updateX on the detached view; once mAdded is false,
        // relayout would skip those calls anyway.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mAdded) {
            try {
                mWindowManager.removeViewImmediate(mB.mView);
            } catch (IllegalArgumentException e) {
                LogUtil.e("view not attached: " + e.getMessage());
            }
            mAdded = false;
        }
        mShowing = false;
    }

    @Override
    public View getView() {
        return mB.mView;
    }

    @Override
    public int getX() {
        return mLayoutParams.x;
    }

    @Override
    public int getY() {
        return mLayoutParams.y;
    }

    @Override
    public void updateX(int x) {
        mLayoutParams.x = x;
        relayout();
    }

    @Override
    public void updateY(int y) {
        mLayoutParams.y = y;
        relayout();
    }

    /**
     * Positions set while the window is hidden are only stored; the next show adds the view with
     * them.
     */
    private void relayout() {
        if (mAdded) {
            mWindowManager.updateViewLayout(mB.mView, mLayoutParams);
        }
    }

    private void initTouch() {
        // A fixed window gets no touch listener, so the view handles touches entirely on its own.
        if (mB.mMoveType == FloatWindow.MOVE_INACTIVE) {
            return;
        }
        // Distance in pixels below which the finger's movement still counts as a tap.
        final int touchSlop = ViewConfiguration.get(mB.mApplicationContext).getScaledTouchSlop();
        mB.mView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            private int startX;
            private int startY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are relative to the screen, so they stay steady while
                        // the window moves under the finger; view-relative ones would jump with
                        // each relayout.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = mLayoutParams.x;
                        startY = mLayoutParams.y;
                        dragging = false;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        // A clickable or long-clickable view gets false here, so its own click
                        // handling still receives the gesture. A plain view claims the gesture, so
                        // it receives the later MOVE events.
                        return !v.isClickable() && !v.isLongClickable();
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Example: with a touch slop of 24, a move of dx 30 starts a drag. The
                        // long press and pressed state are cleared, and returning true on the
                        // later events keeps the view's click from firing.
                        if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                            dragging = true;
                            v.cancelLongPress();
                            v.setPressed(false);
                        }
                        if (dragging) {
                            // Example: a window at x 100 and a finger moved 30 pixels right gives
                            // x 130.
                            mLayoutParams.x = startX + (int) dx;
                            mLayoutParams.y = startY + (int) dy;
                            relayout();
                            return true;
                        }
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A tap without a drag is left to the view's own click handling.
                        if (!dragging) {
                            return false;
                        }
                        dragging = false;
                        if (mB.mMoveType == FloatWindow.MOVE_SLIDE) {
                            int screenWidth = FloatWindow.screenSize(mB.mApplicationContext, FloatWindow.WIDTH);
                            // Example: on a screen 1080 wide, a view 200 wide at x 500 has centre
                            // 600, past 540, so it slides to 1080 − 200 = 880. At x 300 the centre
                            // is 400, so it slides to 0.
                            int centre = mLayoutParams.x + v.getWidth() / 2;
                            animateX(centre < screenWidth / 2 ? 0 : screenWidth - v.getWidth());
                        } else if (mB.mMoveType == FloatWindow.MOVE_BACK) {
                            // y jumps back at once and only x is animated; the animator's first
                            // relayout applies the restored y.
                            mLayoutParams.y = startY;
                            animateX(startX);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void animateX(int targetX) {
        // Each call replaces mAnimator, and the next touch-down or dismiss cancels it. The
        // animation runs 200 ms and moves x through updateX on every frame.
        mAnimator = ValueAnimator.ofInt(mLayoutParams.x, targetX);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> updateX((int) animation.getAnimatedValue()));
        mAnimator.start();
    }
}
