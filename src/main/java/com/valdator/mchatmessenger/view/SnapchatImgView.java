/*
 * Callbacks for an image screen: the original image downloaded, its download failed with a
 * message, or display time ran out.
 */
package com.valdator.mchatmessenger.view;

public interface SnapchatImgView {

    void downOriginalSuccess();

    void downOriginalFail(String msg);

    void showTimeOver();
}
