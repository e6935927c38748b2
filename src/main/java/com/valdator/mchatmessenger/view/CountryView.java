/*
 * Country screen callbacks: BaseView plus a data-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface CountryView extends BaseView {
    void notifyData();
}
