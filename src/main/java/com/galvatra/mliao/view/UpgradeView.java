/*
 * Callbacks for a version check's outcome: no update needed, request failed, optional upgrade, or
 * forced upgrade with its UpgradeBean.
 */
package com.galvatra.mliao.view;

import com.galvatra.mliao.bean.UpgradeBean;

public interface UpgradeView {
    /**
     * 不需要更新
     */
    void normalRun();

    /**
     * 请求失败
     */
    void requestFail();

    /**
     * 需要更新但是不强制升级
     */
    void needUpgrade(UpgradeBean upgrade);

    /**
     * 强制升级
     */
    void forcedUpgrade(UpgradeBean upgrade);
}
