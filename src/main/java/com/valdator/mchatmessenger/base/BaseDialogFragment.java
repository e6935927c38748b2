/*
 * Base DialogFragment whose window size, gravity, enter and exit animation, and theme are fixed by
 * constructor values before the subclass layout is inflated. onCreateView optionally removes the
 * title, clears the decor padding, applies the window attributes, then calls initBefore. It
 * inflates getLayoutId through data binding, falling back to plain inflation. onViewCreated then
 * hands the root view to init, and onDestroy ends with onCleaner for subclass cleanup. Width and
 * height go straight into WindowManager.LayoutParams, so -1 means MATCH_PARENT, -2 means
 * WRAP_CONTENT and positive values are pixels.
 */
package com.valdator.mchatmessenger.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    private View mRootView;//Fragment的View
    private B binding;

    private final int mAnimations;//进入退出动画
    private final int mWidth;//dialog 宽
    private final int mHeight;//dialog 高
    private final DialogGravity mGravity;//dialog 位置
    private final int mThemeId;//dialog 样式

    /**
     * Defaults: full width (-1), wrap-content height (-2), centered, no animation resource and
     * theme 0.
     */
    private BaseDialogFragment() {
        this(-1, -2, DialogGravity.CENTER, 0, 0);//默认宽高
    }


    /**
     * Same as the five-argument form with the animation resource set to 0.
     */
    public BaseDialogFragment(int mWidth, int mHeight, DialogGravity mGravity, int mThemeId) {
        this(mWidth, mHeight, mGravity, 0, mThemeId);
    }

    public BaseDialogFragment(int mWidth, int mHeight, DialogGravity mGravity, int mAnimations, int mThemeId) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.mGravity = mGravity;
        this.mAnimations = mAnimations;
        this.mThemeId = mThemeId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // check comes before anything is inflated.
        if (doNeedNoTitle()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Window err = getDialog().getWindow();
        // Clearing the decor padding lets a width of -1 reach the screen edges instead of stopping
        // at the theme's inset.
        err.getDecorView().setPadding(0, 0, 0, 0);

        //去掉dialog默认padding
        WindowManager.LayoutParams params = err.getAttributes();
        // For example, mWidth -1 and mHeight -2 give a dialog as wide as the window and only as
        // tall as its content.
        params.width = mWidth;
        params.height = mHeight;
        params.gravity = getDialogGravity();
        params.windowAnimations = mAnimations;
        err.setAttributes(params);
        // An empty ColorDrawable is transparent, so only the layout's own background is visible.
        err.setBackgroundDrawable(new ColorDrawable());
        //show之前的操作
        initBefore();
        //绑定xml,获取根view
        try {
            // A layout that cannot be data-bound ends in the catch and is inflated plainly;
            // getBinding then returns null, and callers must use getRootView instead.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            mRootView = binding.getRoot();
        } catch (Exception e) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化
        init(view, savedInstanceState);
    }

    @Override
    public int getTheme() {
        // Returns the constructor's theme id, which DialogFragment uses when it builds the dialog.
        return mThemeId;
    }

    /**
     * @return 顶层xml
     */
    protected abstract int getLayoutId();

    /**
     * show之前的操作
     */
    protected abstract void initBefore();

    /**
     * 初始化控件
     */
    protected abstract void init(View view, Bundle savedInstanceState);

    /**
     * 是否需要没有title
     */
    protected abstract boolean doNeedNoTitle();

    public B getBinding() {
        return binding;
    }

    /**
     * 获取rootview
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * 获取居中方式
     */
    private int getDialogGravity() {
        // Maps the enum to Gravity flags; CENTER falls to the default, giving both centers. START
        // and END follow layout direction, so LEFT_TOP sits top-right in a right-to-left locale.
        int gravity;
        switch (mGravity) {
            default:
                gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                break;
            case TOP:
                gravity = Gravity.TOP;
                break;
            case BOTTOM:
                gravity = Gravity.BOTTOM;
                break;
            case LEFT_TOP:
                gravity = Gravity.START | Gravity.TOP;
                break;
            case RIGHT_TOP:
                gravity = Gravity.END | Gravity.TOP;
                break;
            case CENTER_LEFT:
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case CENTER_RIGHT:
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            case LEFT_BOTTOM:
                gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case RIGHT_BOTTOM:
                gravity = Gravity.END | Gravity.BOTTOM;
                break;
        }

        return gravity;
    }

    protected abstract void onCleaner();

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(BaseDialogFragment.class.getSimpleName(), "onDestroy: ");
        // Subclass cleanup runs after the framework's own onDestroy.
        onCleaner();
    }

    public enum DialogGravity {
        TOP, CENTER, BOTTOM, LEFT_TOP, RIGHT_TOP, CENTER_LEFT, CENTER_RIGHT, LEFT_BOTTOM, RIGHT_BOTTOM
    }
}
