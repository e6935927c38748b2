/*
 * Shared base of RecyclerView holders: looks up child views by id and caches them, keeps the item
 * view's data binding, and offers chainable setters for text, visibility, images and backgrounds.
 */
package com.teltano.bxlib.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Child views and data binding of an item view. This class takes no type parameter, so its
 * generic lookups keep their result type where adapters use BaseViewHolder as a raw type.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * One cache per holder, and only ids that were found are stored in it.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private ViewDataBinding mBinding;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // bind returns the view's binding when it has one already. A layout without data-binding
        // tags has none, and getBinding then returns null.
        try {
            mBinding = DataBindingUtil.bind(itemView);
        } catch (Exception e) {
            mBinding = null;
        }
    }

    public <B extends ViewDataBinding> B getBinding() {
        // The caller chooses B; a mismatched type fails with ClassCastException at the assignment,
        // and the result is null for a layout without binding.
        return (B) mBinding;
    }

    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id is not cached, so it is looked up again each time and returns null.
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

    public ItemViewHolder setText(int viewId, CharSequence text) {
        // The view must be a TextView, and its id must exist in this item.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ItemViewHolder setText(int viewId, @StringRes int resId) {
        TextView view = getView(viewId);
        view.setText(resId);
        return this;
    }

    public ItemViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        // A missing view is skipped, so this setter accepts ids absent from some item layouts.
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ItemViewHolder setImage(int viewId, int resId) {
        // Needs an ImageView; resId is a drawable resource.
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ItemViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }
}
