/*
 * Lets each view rebuild its own layout and refresh its shown time.
 */
package com.valdator.mchatmessenger.global;

/**
 * 每个view 更新自己的ui
 */
public interface IResetView {

    /**
     * 更新布局
     */
    void resetView();

    void updateTime();
}
