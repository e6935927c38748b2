/*
 * BaseView plus copying text, refreshing from a start position, and a collect animation.
 */
package com.valdator.mchatmessenger.view;

public interface MsgView extends BaseView {
    void copy(String content);

    void notifyData();

    void notifyDataToPosition(int start);

    void startCollectAnim();
}
