/*
 * Phone registration screen contract; it adds nothing to BaseView.
 */
package com.galvatra.mliao.view;

public interface RegPhoneView extends BaseView {
}
