/*
 * Callbacks that report an upgrade check's result to a view: request failure, optional upgrade,
 * forced upgrade, or normal running.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.bean.UpgradeBean;

public interface UpgradeView {
    void requestFail();


    void needUpgrade(UpgradeBean update);


    void forcedUpgrade(UpgradeBean update);


    void normalRun();
}
