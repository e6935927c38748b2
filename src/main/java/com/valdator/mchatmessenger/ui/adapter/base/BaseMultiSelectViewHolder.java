/*
 * Ties a RecyclerView row to its data-binding object: the binding's root view goes to
 * RecyclerView.ViewHolder, and mBinding keeps the binding for subclasses. bind receives the
 * ObservableBoolean itself, so a row can follow later changes to the flag.
 */
package com.valdator.mchatmessenger.ui.adapter.base;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a BaseMultiSelectListAdapter row: it keeps the row's binding, and subclasses bind an
 * item together with the adapter's shared multi-select flag.
 *
 * @param <T> the item type
 * @param <B> the row binding
 */
public abstract class BaseMultiSelectViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final B mBinding;

    public BaseMultiSelectViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public abstract void bind(T item, ObservableBoolean isMultiOpen);
}
