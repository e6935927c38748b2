/*
 * Base fragment that inflates the layout named by its LayoutId annotation, tries to attach a data
 * binding to it, and runs the before, init and after hooks around that step in that order.
 * Subclasses override the empty hooks. mBinding stays null when no layout is declared or when
 * binding throws, so subclasses should check it before use.
 */
package com.galvatra.bxlib.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.annotation.LayoutId;

/**
 * 数据绑定基本Fragment
 */

public abstract class LibBindingFragment<T extends ViewDataBinding> extends Fragment {

    protected T mBinding;
    protected View parentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        before();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            parentView = inflater.inflate(layoutId, container, false);
            try {
                // A bind failure is swallowed, so mBinding can be null even though a layout was
                // inflated.
                mBinding = DataBindingUtil.bind(parentView);
            } catch (Exception e) {

            }
        } else {
            // With no layout id an empty View is used, so init still receives a parent view and
            // one is returned.
            parentView = new View(getActivity());
        }
        init(savedInstanceState, parentView);
        after();
        return parentView;
    }

    protected void before() {

    }

    protected void init(Bundle savedInstanceState, View parent) {

    }

    protected void after() {

    }

    /**
     * @return 图层文件id
     */
    public int getLayoutId() {
        LayoutId annotation = getClass().getAnnotation(LayoutId.class);
        return annotation == null ? 0 : annotation.value();
    }
}
