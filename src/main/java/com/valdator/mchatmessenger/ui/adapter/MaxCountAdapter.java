/*
 * Makes a ViewPager cycle endlessly over a fixed list of views. It reports Integer.MAX_VALUE pages
 * and maps each page to a view by position modulo the list size. A reused view is moved into the
 * new page's container, and destroyItem leaves views attached.
 */
package com.valdator.mchatmessenger.ui.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MaxCountAdapter extends PagerAdapter {

    private List<View> mViews;

    public MaxCountAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        if (mViews == null || mViews.size() == 0) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 views, pages 0, 3 and 6 all get view 0.
        View view = mViews.get(position % mViews.size());
        // the view may still be attached from an earlier position
        if (view.getParent() != null) {
            ViewGroup oldParent = (ViewGroup) view.getParent();
            oldParent.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
