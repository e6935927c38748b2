/*
 * Phone contacts screen callbacks: BaseView plus a data-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface PhoneContactView extends BaseView{
    void notifyData();
}
