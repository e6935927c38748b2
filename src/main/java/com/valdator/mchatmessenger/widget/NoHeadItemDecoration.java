/*
 * Narrows DividerItemDecoration's rule by view type. Offsets and drawing are inherited, so an
 * excluded row gets neither room nor a line.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.ui.adapter.ExtendAdapter;

/**
 * Line between the items of a vertical list that has head views (ExtendAdapter): the head views
 * get no line.
 */
public class NoHeadItemDecoration extends DividerItemDecoration {

    public NoHeadItemDecoration(Context context) {
        super(context);
    }

    @Override
    protected boolean hasDivider(RecyclerView parent, int position) {
        if (!super.hasDivider(parent, position)) {
            return false;
        }
        // getAdapter() is non-null here because the parent check has already returned true.
        int type = parent.getAdapter().getItemViewType(position);
        // Rows whose type lies in the range from TYPE_HEAD up to but not including TYPE_FOOT get
        // no line. Types below TYPE_HEAD, or from TYPE_FOOT up, keep it.
        return type < ExtendAdapter.TYPE_HEAD || type >= ExtendAdapter.TYPE_FOOT;
    }
}
