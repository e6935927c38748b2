/*
 * Declares two callbacks, resetView and updateTime, that every implementer must provide.
 */
package com.galvatra.mliao.global;

public interface IResetView {
    void resetView();

    void updateTime();
}
