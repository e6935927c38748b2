/*
 * Base for list adapters that inflate one row layout per recycled row, keep a BaseViewHolder in
 * the row's tag and hand each bind to the subclass's refreshView. The layout comes from the
 * three-argument constructor, or else from a LayoutId annotation on the concrete class. Child
 * views register taps through the holder, which forwards them with the row's current position to
 * performClick or performLongClick and from there to whichever listener is set.
 */
package com.teltano.bxlib.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

/**
 * ListView/GridView adapter with one row layout, taken from the constructor or from the
 * subclass's {@link LayoutId}. Rows keep a {@link BaseViewHolder} in their tag, and child clicks
 * are reported to the optional listeners.
 */
public abstract class AppBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;
    /**
     * This is zero when the subclass neither passes a layout nor carries LayoutId; getView then
     * has no layout to inflate, so one of the two is required.
     */
    @LayoutRes
    private int mLayoutId;
    protected ChildClickListener mChildClickListener;
    protected ChildLongClickListener mChildLongListener;

    public AppBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
        // getClass() is the concrete subclass, so the annotation is read from the class actually
        // instantiated.
        LayoutId annotation = getClass().getAnnotation(LayoutId.class);
        mLayoutId = annotation == null ? 0 : annotation.value();
    }

    public AppBaseAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this(context, data);
        // Set after this(...) has read the annotation, so an explicit layout always wins over
        // LayoutId.
        mLayoutId = layoutId;
    }

    public void setData(List<T> data) {
        // Only swaps the reference; the list is not redrawn until the caller calls
        // notifyDataSetChanged.
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        // The list is read as is, so position is expected to lie in 0..getCount()-1.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // A new row gets one holder, kept in its tag, and a recycled row reuses it. Each row view
        // is therefore bound and searched for children only through that one holder.
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutId, parent, false);
            holder = new BaseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Updated on every bind because a recycled row may now show another position; listeners
        // attached earlier read this field when tapped.
        holder.mPosition = position;
        refreshView(position, holder, parent);
        return convertView;
    }

    /**
     * Fills the row at position.
     */
    public abstract void refreshView(int position, BaseViewHolder holder, ViewGroup parent);

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.mChildClickListener = childClickListener;
    }

    public void setChildLongListener(ChildLongClickListener childLongListener) {
        this.mChildLongListener = childLongListener;
    }

    public void performClick(View parent, View child, int position) {
        // Taps are dropped silently while no listener is set.
        if (mChildClickListener != null) {
            mChildClickListener.childOnClick(parent, child, position);
        }
    }

    public boolean performLongClick(View parent, View child, int position) {
        // Not consumed when no listener is set.
        return mChildLongListener != null && mChildLongListener.childLongClick(parent, child, position);
    }

    /**
     * Row holder: caches the row's child views, keeps its data binding (null for a plain layout)
     * and the row's current position for the click listeners.
     */
    public class BaseViewHolder {
        public final View itemView;
        private final SparseArray<View> mViews = new SparseArray<>();
        private ViewDataBinding mBinding;
        private int mPosition;

        BaseViewHolder(View itemView) {
            this.itemView = itemView;
            try {
                // A layout that is not a binding layout leaves mBinding null, either from bind
                // itself or through the catch.
                mBinding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {
                mBinding = null;
            }
        }

        public int getPosition() {
            return mPosition;
        }

        public <B extends ViewDataBinding> B getBinding() {
            // Unchecked cast: the caller picks B, and a wrong type fails with ClassCastException
            // where the result is assigned. The result is null when the row has no binding.
            return (B) mBinding;
        }

        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            // Only found views are cached, so an id missing from the row is searched again on
            // every call and stays null.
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

        public BaseViewHolder setText(int viewId, CharSequence text) {
            // The id must name a TextView or a subclass of it.
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        public BaseViewHolder setText(int viewId, @StringRes int resId) {
            TextView view = getView(viewId);
            view.setText(resId);
            return this;
        }

        public BaseViewHolder setVisibility(int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
            return this;
        }

        public BaseViewHolder setBackgroundResource(int viewId, int resId) {
            getView(viewId).setBackgroundResource(resId);
            return this;
        }

        /**
         * Reports taps on the child to the adapter's child click listener with the row view and
         * the row's position at the time of the tap.
         */
        public BaseViewHolder setChildListener(int viewId) {
            View child = getView(viewId);
            if (child != null) {
                // mPosition is read when the tap happens, not when the listener is set, so a
                // recycled row reports its current position.
                child.setOnClickListener(v -> performClick(itemView, v, mPosition));
            }
            return this;
        }

        public BaseViewHolder setChildLongListener(int viewId) {
            View child = getView(viewId);
            if (child != null) {
                // The return value tells the view whether the long press was consumed; it is false
                // when no long listener is set.
                child.setOnLongClickListener(v -> performLongClick(itemView, v, mPosition));
            }
            return this;
        }
    }

    public interface ChildClickListener {
        /**
         * @param parent   row view
         * @param child    clicked child view
         * @param position row position
         */
        void childOnClick(View parent, View child, int position);
    }

    public interface ChildLongClickListener {
        boolean childLongClick(View parent, View child, int position);
    }
}
