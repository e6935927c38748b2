/*
 * Base activity that locks the screen to portrait. It then either finishes at once when isReturn
 * is set, or inflates the LayoutId layout and runs the hooks before, init(), init(Bundle) and
 * after in that order. Data binding is tried first, and a plain setContentView is used when
 * binding throws, which leaves mBinding unset.
 */
package com.teltano.bxlib.activity;

import android.content.pm.ActivityInfo;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.teltano.bxlib.annotation.LayoutId;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 库中工具类的数据绑定基本Activity
 */

public abstract class LibBindingActivity<T extends ViewDataBinding> extends AutoLayoutActivity {

    public T mBinding;
    public boolean isReturn = false;

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // isReturn is read only here, so setReturn has an effect only if called before onCreate;
        // when set, none of the hooks run.
        if (isReturn) {
            finish();
        } else {
            before();
            int layoutId = getLayoutId();
            // With no layout id no content view is set, but init and after still run.
            if (layoutId != 0) {
                try {
                    setBinding(DataBindingUtil.setContentView(this, layoutId));
                } catch (Exception e) {
                    setContentView(getLayoutId());
                }
            }
            init();
            init(savedInstanceState);
            after();
        }
    }

    /**
     * 初始化变量之前调用
     */
    protected void before() {

    }

    /**
     * 初始化变量
     */
    protected void init() {

    }

    /**
     * 在init()之后调用,可使用保存的状态进行初始化
     *
     * @param savedInstanceState 保存值
     */
    protected void init(@Nullable Bundle savedInstanceState) {

    }

    protected void after() {

    }

    public void setBinding(T binding) {
        this.mBinding = binding;
    }

    /**
     * @return 图层文件id
     */
    public int getLayoutId() {
        LayoutId annotation = getClass().getAnnotation(LayoutId.class);
        return annotation == null ? 0 : annotation.value();
    }
}
