/*
 * Two argument-less callbacks a view implements: backActivity and startMediaTime.
 */
package com.galvatra.mliao.view;

public interface WebrtcView {
    void backActivity();

    void startMediaTime();
}
