/* Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 2.x): a row of a BaseMultiItemQuickAdapter. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of this row; the adapter picks the layout registered for it. */
    int getItemType();
}
