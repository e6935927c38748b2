/* Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 2.x): a row of a BaseSectionQuickAdapter. */
package com.chad.library.adapter.base.entity;

/**
 * Either a section header carrying its title, or an item carrying its data in {@link #t}.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
