/*
 * Extends the quick adapter's holder with a binding slot that an adapter fills after it creates
 * the holder; getBinding returns null until setBinding is called.
 */
package com.valdator.mchatmessenger.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Quick-adapter holder that also carries the row's data binding (null for a plain layout).
 */
public class BaseBindingViewHolder<Binding extends ViewDataBinding> extends BaseViewHolder {
    private Binding mBinding;

    public BaseBindingViewHolder(View view) {
        super(view);
    }

    public Binding getBinding() {
        return mBinding;
    }

    public void setBinding(Binding binding) {
        mBinding = binding;
    }
}
