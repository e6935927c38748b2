/*
 * RecyclerView holder that wires its item view's taps and long presses to the owning
 * BaseRecyclerAdapter and remembers the last item passed to onRefreshHolder. Child listeners
 * report through the adapter's performClick and performLongClick, always with the item view as
 * parent and the position read at tap time.
 */
package com.teltano.bxlib.adapter;

import android.view.View;

/**
 * Holder of {@link BaseRecyclerAdapter}: reports item and child clicks to its adapter and keeps
 * the item it shows. View lookups come from {@link ItemViewHolder}.
 */
public class BaseViewHolder<T> extends ItemViewHolder {
    private final BaseRecyclerAdapter mAdapter;
    private T mItemData;

    public BaseViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        // getAdapterPosition() is evaluated per tap, so moved or recycled holders report where
        // they are now. It can be RecyclerView.NO_POSITION while a layout update is pending.
        itemView.setOnClickListener(v -> {
            if (mAdapter != null) {
                mAdapter.performItemClick(v, getAdapterPosition());
            }
        });
        // A holder without an adapter leaves long presses unconsumed.
        itemView.setOnLongClickListener(v -> mAdapter != null && mAdapter.performItemLongClick(v, getAdapterPosition()));
    }

    /**
     * Called by adapters with the item to show. Subclasses bind it; the base keeps it.
     */
    public void onRefreshHolder(T itemData) {
        mItemData = itemData;
    }

    public T getItemData() {
        return mItemData;
    }

    /**
     * Reports taps on the child to the adapter's child click listener, with the item view as
     * parent.
     */
    public BaseViewHolder<T> setChildListener(int viewId) {
        View child = getView(viewId);
        if (child != null) {
            child.setOnClickListener(v -> {
                if (mAdapter != null) {
                    mAdapter.performClick(itemView, v, getAdapterPosition());
                }
            });
        }
        return this;
    }

    public BaseViewHolder<T> setChildLongListener(int viewId) {
        return setChildLongListener((View) getView(viewId));
    }

    /**
     * For a child made in code, found by its tag rather than an id.
     */
    public BaseViewHolder<T> setChildLongListener(String tag) {
        // findViewWithTag matches the item view itself or any descendant whose tag equals the
        // string; when none matches, no listener is set.
        return setChildLongListener(itemView.findViewWithTag(tag));
    }

    private BaseViewHolder<T> setChildLongListener(View child) {
        if (child != null) {
            child.setOnLongClickListener(v -> mAdapter != null
                    && mAdapter.performLongClick(itemView, v, getAdapterPosition()));
        }
        return this;
    }
}
