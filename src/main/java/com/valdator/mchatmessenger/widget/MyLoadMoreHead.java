/*
 * Supplies a SmartRefreshLayout load-more footer whose only content is a spinning progress
 * drawable. The layout calls onStartAnimator to start the spin and onFinish to stop it and hide
 * the view. onStateChanged shows the view again for the states it lists. The drawable and its
 * image view are the only state these callbacks share, and the other interface hooks are empty.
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

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MyLoadMoreHead extends LinearLayout implements RefreshFooter {
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;

    public MyLoadMoreHead(Context context) {
        this(context, null);
    }

    public MyLoadMoreHead(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // LinearLayout is horizontal by default, so the 20dp spinner and the 20dp Space sit side
        // by side and are centred as a pair, which puts the spinner's centre 10dp left of the
        // view's centre.
        setGravity(Gravity.CENTER);

        mProgressDrawable = new ProgressDrawable();
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);

        addView(mProgressView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(new Space(context), DensityUtil.dp2px(20), DensityUtil.dp2px(20));

        // At a density of 3 this minimum is 180px, while the row is 120px wide.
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
        // Translate moves the footer along with the content instead of stretching it or leaving it
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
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

        // The layout waits the returned number of milliseconds, here 50, before it closes the
        // footer.
        mProgressDrawable.stop();
        mProgressView.setVisibility(View.INVISIBLE);
        return 50;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only None, PullDownToRefresh and Refreshing make the spinner visible, and RefreshFinish
        // hides it; any other state leaves the visibility as onFinish or an earlier state left it.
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
