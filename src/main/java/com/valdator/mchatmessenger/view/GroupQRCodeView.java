/*
 * Group QR code screen callbacks; adds nothing beyond BaseView.
 */
package com.valdator.mchatmessenger.view;

public interface GroupQRCodeView extends BaseView {

}
