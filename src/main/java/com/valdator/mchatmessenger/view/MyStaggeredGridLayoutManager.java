/*
 * StaggeredGridLayoutManager subclass that only forwards span count and orientation to its parent
 * and adds no behaviour of its own.
 */
package com.valdator.mchatmessenger.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

}
