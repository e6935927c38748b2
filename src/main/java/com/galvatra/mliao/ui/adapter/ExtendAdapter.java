/*
 * Adds fixed header and footer views before and after the data rows of a data-binding RecyclerView
 * adapter. Positions fall into three ranges: headers first, then data, then footers.
 * getItemViewType turns header and footer positions into their stored view-type keys, and
 * onCreateViewHolder uses those keys to wrap the stored views. Data positions are shifted down by
 * the header count before they reach getRealItemViewType, refreshHolder and the click callbacks,
 * so subclasses only ever see data indices.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;

import java.util.List;

public abstract class ExtendAdapter<T>  extends BaseRecyclerAdapter<T> {
    public static final int TYPE_HEAD = 1000;
    public static final int TYPE_FOOT = TYPE_HEAD + 1000;
    protected SparseArrayCompat<View> mHeadViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    public ExtendAdapter(Context context, List<T> mData) {
        super(context, mData);
    }

    public void addHeadView(View view) {
        // The key is the current size plus the base, so the first header gets 1000 and the second
        // 1001. Keys rise in the order views are added, so keyAt(i) returns the i-th header added.
        mHeadViews.put(mHeadViews.size() + TYPE_HEAD, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + TYPE_FOOT, view);
    }

    private boolean isHead(int position) {
        return position < getHeadCount();
    }

    private boolean isFoot(int position) {
        // With 2 headers, 5 data rows and 1 footer, the count is 8, so only position 7 is a
        // footer.
        return position >= getItemCount() - getFootCount();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // A view type found among the stored headers or footers wraps that same stored view. Only
        // other types inflate a new item view and get afterCreateHolder.
        if (mHeadViews.get(viewType) != null) {
            holder = new BaseViewHolder(mHeadViews.get(viewType), this);
        } else if (mFootViews.get(viewType) != null) {
            holder = new BaseViewHolder(mFootViews.get(viewType), this);
        } else {
            View itemView = createItemView(parent, viewType);
            holder = new BaseViewHolder(itemView, this);
            afterCreateHolder(holder);
        }
        return holder;
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {

    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 5 rows and 1 footer: position 1 gives key 1001; position 7 gives the
        // footer at index 7 - 8 + 1 = 0, which is key 2000; position 3 asks for the type of data
        // row 1.
        return isHead(position) ? mHeadViews.keyAt(position) :
                isFoot(position) ? mFootViews.keyAt(position - getItemCount() + getFootCount()) :
                        getRealItemViewType(position-getHeadCount());
    }

    public int getRealItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (!(isHead(position) || isFoot(position))) {
            // Header and footer rows are never rebound. A data row at position 5 with 2 headers is
            // bound as data index 3.
            refreshHolder(holder, position-getHeadCount());
        }
    }

    /**
     * 刷新holder
     * @param holder
     * @param pos   最终位置需要减去header占位
     */
    public abstract void refreshHolder(BaseViewHolder holder, int pos);


    @Override
    public int getItemCount() {
        // The base count grows by every header and footer, and isFoot relies on this total.
        return super.getItemCount() + getHeadCount() + getFootCount();
    }

    public int getHeadCount() {
        return mHeadViews.size();
    }

    @Override
    public void performClick(View rootView, View view, int pos) {
        // Clicks arrive as adapter positions and are turned into data indices before the base
        // handles them, so listeners get the index that matches mData.
        super.performClick(rootView, view, pos-getHeadCount());
    }

    @Override
    public boolean performLongClick(View rootView, View view, int pos) {
        return super.performLongClick(rootView, view, pos-getHeadCount());
    }

    public int getFootCount() {
        return mFootViews.size();
    }
}
