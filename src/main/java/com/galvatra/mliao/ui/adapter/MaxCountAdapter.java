package com.galvatra.mliao.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Pager that repeats a fixed set of views endlessly by reporting a huge count and wrapping
 * positions.
 */
public class MaxCountAdapter extends PagerAdapter {

    private List<View> mViews;

    public MaxCountAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},
                this, changeQuickRedirect, false, 6553,
                new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null or empty views give zero pages, which also keeps position % size from dividing by
        // zero.
        if (mViews == null || mViews.size() == 0) {
            return 0;
        }
        // Integer.MAX_VALUE pages make the pager effectively unbounded.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container,position}, this,
                changeQuickRedirect, false, 6554,
                new Class[]{ViewGroup.class, int.class}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        // Positions wrap over the list; with 3 views, position 7 shows view 1.
        View view = mViews.get(position % mViews.size());
        // the view may still be attached from an earlier position
        if (view.getParent() != null) {
            ViewGroup oldParent = (ViewGroup) view.getParent();
            oldParent.removeView(view);
        }
        container.addView(view);
        return view;
    }

    /**
     * Views are left attached here; instantiateItem detaches a view from its old parent before
     * adding it again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
