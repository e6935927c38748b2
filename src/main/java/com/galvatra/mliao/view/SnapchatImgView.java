/*
 * Screen callbacks for a viewed image: time running out, and the outcome of downloading its
 * original.
 */
package com.galvatra.mliao.view;

public interface SnapchatImgView {

    void showTimeOver();

    void downOriginalSuccess();

    void downOriginalFail(String msg);
}
