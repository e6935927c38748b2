package com.teltano.bxlib.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder shared by {@link BaseRecyclerAdapter} and {@link AppBaseAdapter}. It caches child views,
 * binds the item view when its layout is a data-binding layout, and reports item and child clicks
 * to the adapter that created it.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private ViewDataBinding mBinding;
    private BaseRecyclerAdapter mRecyclerAdapter;
    private AppBaseAdapter mListAdapter;
    private int mListPosition = -1;
    private T mItemData;

    public BaseViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        mRecyclerAdapter = adapter;
        initBinding();
        itemView.setOnClickListener(v -> {
            if (mRecyclerAdapter != null) {
                mRecyclerAdapter.performItemClick(v, getItemPosition());
            }
        });
        itemView.setOnLongClickListener(v -> mRecyclerAdapter != null
                && mRecyclerAdapter.performItemLongClick(v, getItemPosition()));
    }

    public BaseViewHolder(View itemView, AppBaseAdapter adapter) {
        super(itemView);
        mListAdapter = adapter;
        initBinding();
    }

    private void initBinding() {
        // bind returns the view's binding when it has one already. A layout without data-binding
        // tags has none, and getBinding then returns null.
        try {
            mBinding = DataBindingUtil.bind(itemView);
        } catch (Exception e) {
            mBinding = null;
        }
    }

    /**
     * Position of the bound item: the list position set by AppBaseAdapter, otherwise the adapter
     * position in the RecyclerView.
     */
    public int getItemPosition() {
        if (mListAdapter != null) {
            return mListPosition;
        }
        return getAdapterPosition();
    }

    void setListPosition(int position) {
        mListPosition = position;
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
                if (mRecyclerAdapter != null) {
                    mRecyclerAdapter.performClick(itemView, v, getItemPosition());
                } else if (mListAdapter != null) {
                    mListAdapter.performClick(itemView, v, getItemPosition());
                }
            });
        }
        return this;
    }

    public BaseViewHolder<T> setChildLongListener(int viewId) {
        View child = getView(viewId);
        if (child != null) {
            child.setOnLongClickListener(v -> {
                if (mRecyclerAdapter != null) {
                    return mRecyclerAdapter.performLongClick(itemView, v, getItemPosition());
                }
                return mListAdapter != null && mListAdapter.performLongClick(itemView, v, getItemPosition());
            });
        }
        return this;
    }
}
