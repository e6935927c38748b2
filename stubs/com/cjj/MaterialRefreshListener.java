/* Stand-in for MaterialRefreshLayout (com.cjj): told when a refresh or a load-more starts. */
package com.cjj;

public abstract class MaterialRefreshListener {
    /** A pull-down refresh started; end it with finishRefresh. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** A pull-up load-more started (when load-more is on); end it with finishRefreshLoadMore. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
