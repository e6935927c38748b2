package com.teltano.bxlib.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of {@link BaseRecyclerAdapter}. It caches child views, binds the item view when its
 * layout is a data-binding layout, and reports item and child clicks to its adapter.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BaseRecyclerAdapter mAdapter;
    private ViewDataBinding mBinding;
    private T mItemData;

    public BaseViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        // bind returns the view's binding when it has one already. A layout without data-binding
        // tags has none, and getBinding then returns null.
        try {
            mBinding = DataBindingUtil.bind(itemView);
        } catch (Exception e) {
            mBinding = null;
        }
        itemView.setOnClickListener(v -> {
            if (mAdapter != null) {
                mAdapter.performItemClick(v, getAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(v -> mAdapter != null && mAdapter.performItemLongClick(v, getAdapterPosition()));
    }

    public <B extends ViewDataBinding> B getBinding() {
        return (B) mBinding;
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

    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (V) view;
    }

    public <V extends View> V findViewById(int viewId) {
        return getView(viewId);
    }

    public BaseViewHolder<T> setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder<T> setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder<T> setImage(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder<T> setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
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
        return setChildLongListener(getView(viewId));
    }

    /**
     * For a child made in code, found by its tag rather than an id.
     */
    public BaseViewHolder<T> setChildLongListener(String tag) {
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
