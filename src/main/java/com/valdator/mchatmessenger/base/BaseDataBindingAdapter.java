/*
 * Base BaseQuickAdapter for item layouts that use data binding. It inflates each item through
 * DataBindingUtil, stores the binding on a BaseBindingViewHolder, and hands subclasses the binding
 * instead of the holder.
 */
package com.valdator.mchatmessenger.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseDataBindingAdapter<T, Binding extends ViewDataBinding>
        extends BaseQuickAdapter<T, BaseBindingViewHolder<Binding>> {

    public BaseDataBindingAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseDataBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseDataBindingAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The holder is built around an existing view, and no binding is set on it here.
     */
    @Override
    public BaseBindingViewHolder<Binding> createBaseViewHolder(View view) {
        return new BaseBindingViewHolder<>(view);
    }

    @Override
    public BaseBindingViewHolder<Binding> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // For a layout that is not a data-binding layout, DataBindingUtil.inflate returns null.
        // The plain item view is then used and the holder stores a null binding.
        Binding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        if (binding == null) {
            view = getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
        }
        BaseBindingViewHolder<Binding> holder = new BaseBindingViewHolder<>(view);
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void convert(BaseBindingViewHolder<Binding> bindingHolder, T item) {
        Binding binding = bindingHolder.getBinding();
        convert(binding, item);
        // Subclass convert must cope with a null binding. When a binding exists, pending bindings
        // run now, so the item is measured with its data rather than a frame later.
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    protected abstract void convert(Binding binding, T item);
}
