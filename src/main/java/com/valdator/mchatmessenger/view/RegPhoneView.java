/*
 * Phone registration screen callbacks; adds nothing beyond BaseView.
 */
package com.valdator.mchatmessenger.view;

public interface RegPhoneView extends BaseView {

}
