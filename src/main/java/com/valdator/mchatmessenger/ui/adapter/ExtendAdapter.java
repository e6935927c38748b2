/*
 * Wraps a recycler adapter's data rows with any number of header views before them and footer
 * views after them, and gives each of these views its own view type. Positions run as headers,
 * then data, then footers. View types, binding and click callbacks convert the adapter position to
 * a data position by subtracting the header count. Subclasses bind data rows through refreshHolder
 * with that converted position.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;

import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;

import java.util.List;

public abstract class ExtendAdapter<T> extends BaseRecyclerAdapter<T> {

    public static final int TYPE_HEAD = 1000;
    public static final int TYPE_FOOT = 2000;

    protected SparseArrayCompat<View> mHeadViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    public ExtendAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void addHeadView(View headView) {
        // Keys count up from TYPE_HEAD in insertion order, e.g. the first header gets 1000 and the
        // second 1001; the sparse array keeps keys sorted, so keyAt(position) returns the header
        // added at that position.
        mHeadViews.put(mHeadViews.size() + TYPE_HEAD, headView);
    }

    public void addFootView(View footView) {
        mFootViews.put(mFootViews.size() + TYPE_FOOT, footView);
    }

    private boolean isHead(int position) {
        return position < getHeadCount();
    }

    private boolean isFoot(int position) {
        return position >= getItemCount() - getFootCount();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer keys are checked before data types, so a data view type equal to one
        // of those keys would be given the header or footer view.
        if (mHeadViews.get(viewType) != null) {
            return new BaseViewHolder(mHeadViews.get(viewType), this);
        } else if (mFootViews.get(viewType) != null) {
            return new BaseViewHolder(mFootViews.get(viewType), this);
        } else {
            BaseViewHolder holder = new BaseViewHolder(createItemView(parent, viewType), this);
            afterCreateHolder(holder);
            return holder;
        }
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder){

    }

    @Override
    public int getItemViewType(int position) {
        if (isHead(position)) {
            return mHeadViews.keyAt(position);
        } else if (isFoot(position)) {
            // With two headers, three data items and one footer the count is 6; position 5 gives
            // keyAt(5 - 6 + 1) = keyAt(0), the first footer's 2000.
            return mFootViews.keyAt(position - getItemCount() + getFootCount());
        } else {
            return getRealItemViewType(position - getHeadCount());
        }
    }

    public int getRealItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // head and foot views are bound as they are
        if (!isHead(position) && !isFoot(position)) {
            int realPosition = position - getHeadCount();
            refreshHolder(holder, realPosition);
        }
    }

    public abstract void refreshHolder(BaseViewHolder holder, int realPosition);

    @Override
    public int getItemCount() {
        return super.getItemCount() + getHeadCount() + getFootCount();
    }

    protected int getHeadCount() {
        return mHeadViews.size();
    }

    @Override
    public void performClick(View parent, View child, int position) {
        // Listeners get the data position, e.g. a tap on adapter position 3 with two headers is
        // reported as 1.
        super.performClick(parent, child, position - getHeadCount());
    }

    @Override
    public boolean performLongClick(View parent, View child, int position) {
        return super.performLongClick(parent, child, position - getHeadCount());
    }

    protected int getFootCount() {
        return mFootViews.size();
    }

}
