/*
 * Provides a SmartRefreshLayout pull-to-refresh header built from one progress spinner.
 * onStateChanged switches its visibility as the pull proceeds. The spin runs from onStartAnimator
 * until onFinish stops it and hides the view. The drag, colour and horizontal-drag hooks are
 * empty, so the pull distance changes nothing beyond the layout's own translation.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MyRefreshHead extends LinearLayout implements RefreshHeader {
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;

    public MyRefreshHead(Context context) {
        this(context, null);
    }

    public MyRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The children sit in a horizontal row, a 20dp spinner and then a 20dp Space, centred
        // together, so the spinner sits 10dp left of centre.
        setGravity(Gravity.CENTER);

        mProgressDrawable = new ProgressDrawable();
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);

        addView(mProgressView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(new Space(context), DensityUtil.dp2px(20), DensityUtil.dp2px(20));

        // This is the least height the view measures to, for example 180px at a density of 3.
        setMinimumHeight(DensityUtil.dp2px(60));

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }


    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header slides into view along with the content instead of scaling.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {


    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        mProgressDrawable.start();

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The drawable stops before the view is hidden, and the layout waits the returned 50
        // milliseconds before it closes the header.
        mProgressDrawable.stop();
        mProgressView.setVisibility(View.INVISIBLE);
        return 50;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh fall through to the same branch, so the spinner reappears on
        // a new pull after onFinish hid it; states not listed leave the visibility unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case Refreshing:
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case RefreshFinish:
                mProgressView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
