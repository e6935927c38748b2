/*
 * Generic RecyclerView adapter base that holds a list of items. It inflates each item view from a
 * fixed layout id or the class's LayoutId annotation and wraps the view in a BaseViewHolder that
 * is given this adapter. Listeners for whole-item and child-view clicks and long clicks are stored
 * here and fired through the perform methods. When no listener is set, these methods do nothing or
 * return false. afterCreateHolder is the hook called for each new holder.
 */
package com.teltano.bxlib.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;
    /**
     * -1 means no fixed layout. Any other value, set by the three-argument constructor, overrides
     * the annotation for every view type.
     */
    @LayoutRes
    private int mDefaultLayoutId = -1;
    protected ItemClickListener mItemClick;
    private ItemLongClickListener mItemLongClick;
    protected ChildClickListener mChildClickListener;
    protected ChildLongClickListener mChildLongListener;

    /* 初始化变量 */
    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    /* 初始化变量 */
    public BaseRecyclerAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this(context, data);
        mDefaultLayoutId = layoutId;
    }

    /**
     * 刷新数据
     *
     * @param data 新数据
     */
    public void setData(List<T> data) {
        // Only the list reference is replaced, so a RecyclerView notify call is still needed to
        // redraw.
        mData = data;
    }

    /**
     * 获取指定position数据
     *
     * @param position 索引index
     * @return 数据
     */
    public T getItemData(int position) {
        // Null for a null or empty list, but an out-of-range position on a non-empty list still
        // throws from List.get.
        if (mData == null || mData.isEmpty())
            return null;
        return mData.get(position);
    }

    /**
     * 获取数据
     *
     * @return 当前数据
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * 返回对应条目布局文件
     *
     * @param viewType 条目类型
     * @return 布局文件id
     */
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every item type gets the same layout; adapters with several item
        // types need to override this.
        if (mDefaultLayoutId != -1) {
            return mDefaultLayoutId;
        }
        LayoutId annotation = getClass().getAnnotation(LayoutId.class);
        // Returns 0 when neither source gives a layout, and createItemView then passes 0 to
        // inflate, which is not a valid resource id.
        return annotation == null ? 0 : annotation.value();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<T> holder = new BaseViewHolder<>(createItemView(parent, viewType), this);
        // Called once for each created holder before RecyclerView receives it, so it suits
        // one-time setup rather than per-position binding.
        afterCreateHolder(holder);
        return holder;
    }

    /**
     * 创建条目布局view
     *
     * @param parent   父布局
     * @param viewType 条目类型
     * @return 条目View
     */
    public View createItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(getLayoutId(viewType), parent, false);
    }

    /**
     * 创建ViewHolder之后回调方法
     *
     * @param holder ViewHolder
     */
    public void afterCreateHolder(BaseViewHolder holder) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /* 设置点击事件 */
    public void setItemClick(ItemClickListener itemClick) {
        this.mItemClick = itemClick;
    }

    public void setItemLongClick(ItemLongClickListener itemLongClick) {
        this.mItemLongClick = itemLongClick;
    }

    public void setChildClickListener(ChildClickListener MChildClickListener) {
        this.mChildClickListener = MChildClickListener;
    }

    /* 回调点击事件让外部使用 */
    public void performItemClick(View itemView, int position) {
        if (mItemClick != null)
            mItemClick.onItemClick(itemView, position);
    }

    public boolean performItemLongClick(View itemView, int position) {
        // Returns false when no long-click listener is set, so the long click is reported as not
        // handled.
        return mItemLongClick != null && mItemLongClick.onItemLongClick(itemView, position);
    }

    public void performClick(View parent, View child, int position) {
        if (mChildClickListener != null)
            mChildClickListener.childOnClick(parent, child, position);
    }

    public boolean performLongClick(View parent, View child, int position) {
        // Same rule as performItemLongClick, using the child long-click listener.
        return mChildLongListener != null && mChildLongListener.childLongClick(parent, child, position);
    }

    public void setChildLongListener(ChildLongClickListener childLongListener) {
        this.mChildLongListener = childLongListener;
    }

    public interface ItemClickListener {
        /**
         * @param itemView 条目view
         * @param position 位置索引
         */
        void onItemClick(View itemView, int position);
    }

    /**
     * The returned boolean is passed back unchanged through performItemLongClick.
     */
    public interface ItemLongClickListener {
        /**
         * @param itemView 条目view
         * @param position 位置索引
         */
        boolean onItemLongClick(View itemView, int position);
    }

    public interface ChildClickListener {
        /**
         * @param parent   条目父view
         * @param child    条目view
         * @param position 位置索引
         */
        void childOnClick(View parent, View child, int position);
    }


    /**
     * The returned boolean is passed back unchanged through performLongClick.
     */
    public interface ChildLongClickListener {
        /**
         * @param parent   条目父view
         * @param child    条目view
         * @param position 位置索引
         */
        boolean childLongClick(View parent, View child, int position);
    }

}
