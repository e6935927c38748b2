/*
 * Base fragment that builds its root view from a layout id, by default read from the subclass's
 * LayoutId annotation, and then tries to attach a data binding to that view. onCreateView runs the
 * hooks in a fixed order: before, then inflation, then init with the root view, then after.
 * Subclasses override these hooks instead of onCreateView. With no id, a plain empty View becomes
 * the root and mBinding stays null.
 */
package com.teltano.bxlib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.teltano.bxlib.annotation.LayoutId;

public abstract class LibBindingFragment<T extends ViewDataBinding> extends Fragment {

    protected View parentView;//根布局
    protected T mBinding;   //使用DataBinding

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        before();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            parentView = inflater.inflate(layoutId, container, false);
            try {
                // An exception from binding is swallowed, so mBinding can still be null after a
                // layout was inflated.
                mBinding = DataBindingUtil.bind(parentView);
            } catch (Exception exception) {
            }
        } else {
            parentView = new View(getActivity());
        }

        init(savedInstanceState, parentView);
        after();
        return parentView;
    }

    /**
     * 加载布局前调用
     */
    protected void before() {
    }

    /**
     * 得到布局ID的方法
     *
     * @return 返回布局资源ID，也就是R.layout.xxx
     */
    public int getLayoutId() {
        // LayoutId is not marked inherited, so only an annotation on the concrete runtime class
        // counts; an unannotated subclass gets 0.
        LayoutId layoutId = this.getClass().getAnnotation(LayoutId.class);
        if (layoutId == null) {
            return 0;
        }

        return layoutId.value();
    }

    /**
     * 初始化工作方法
     *
     * @param savedInstanceState 缓存数据对象
     * @param contentView        根布局
     */
    protected void init(Bundle savedInstanceState, View contentView) {

    }

    /**
     * 加载布局后调用
     */
    protected void after() {
    }

}
