/* Stand-in for SmartRefreshLayout 1.x: what a refresh layout hands to its header and footer. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
