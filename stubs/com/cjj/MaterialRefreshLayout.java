/* Stand-in for MaterialRefreshLayout (com.cjj): wraps one content view; pulling it down shows a
 * wave with a spinner and refreshes, pulling it up at its end loads more. */
package com.cjj;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;

    private View content;
    private final Edge header;
    private final Edge footer;
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean overlay;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final int triggerHeight;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = dp(70);
        header = new Edge(context, true);
        footer = new Edge(context, false);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Turns pull-up load-more on or off. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** In overlay mode the wave is drawn over the content, which stays put. */
    public void setIsOverLay(boolean overlay) {
        this.overlay = overlay;
    }

    public void setWaveColor(int color) {
        header.wavePaint.setColor(color);
        footer.wavePaint.setColor(color);
        header.invalidate();
        footer.invalidate();
    }

    public void setWaveShow(boolean show) {
        header.waveShow = show;
        footer.waveShow = show;
        header.invalidate();
        footer.invalidate();
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.animateTo(0);
        }
    }

    public void finishRefreshLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.animateTo(0);
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.animateTo(triggerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        footer.animateTo(triggerHeight);
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    private void applyOffset() {
        if (content != null && !overlay) {
            content.setTranslationY(header.height - footer.height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !refreshing && !loadingMore) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                        dragDirection = 1;
                        downY = ev.getY();
                    } else if (dy < -touchSlop && loadMore && (content == null || !content.canScrollVertically(1))) {
                        dragDirection = -1;
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    onInterceptTouchEvent(ev);
                } else {
                    int distance = (int) Math.min(Math.abs(ev.getY() - downY) * DRAG_RATE, triggerHeight * 2);
                    (dragDirection > 0 ? header : footer).setEdgeHeight(distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection > 0) {
                    if (header.height >= triggerHeight) {
                        startRefresh();
                    } else {
                        header.animateTo(0);
                    }
                } else if (dragDirection < 0) {
                    if (footer.height >= triggerHeight) {
                        startLoadMore();
                    } else {
                        footer.animateTo(0);
                    }
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /** The wave with a spinner shown above (or below) the content while it is pulled. */
    private class Edge extends FrameLayout {
        final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Path path = new Path();
        final boolean top;
        final ProgressBar progress;
        boolean waveShow = true;
        int height;
        ValueAnimator animator;

        Edge(Context context, boolean top) {
            super(context);
            this.top = top;
            setWillNotDraw(false);
            wavePaint.setColor(0xff90caf9);
            progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            progress.setVisibility(INVISIBLE);
            int size = dp(32);
            addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        }

        void setEdgeHeight(int value) {
            height = value;
            getLayoutParams().height = value;
            // A hidden spinner does not animate.
            progress.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
            requestLayout();
            applyOffset();
            invalidate();
        }

        void animateTo(int target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(height, target);
            animator.setDuration(250);
            animator.addUpdateListener(a -> setEdgeHeight((int) a.getAnimatedValue()));
            animator.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (!waveShow || height <= 0) {
                return;
            }
            int w = getWidth();
            path.reset();
            if (top) {
                // A band whose lower edge bulges towards the content.
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w, height * 0.6f);
                path.quadTo(w / 2f, height * 1.4f, 0, height * 0.6f);
            } else {
                path.moveTo(0, height);
                path.lineTo(w, height);
                path.lineTo(w, height * 0.4f);
                path.quadTo(w / 2f, -height * 0.4f, 0, height * 0.4f);
            }
            path.close();
            canvas.drawPath(path, wavePaint);
        }
    }
}
