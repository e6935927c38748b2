/*
 * Contacts screen callbacks: BaseView plus a data-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface ContactsView extends BaseView {
    void contactNotifyData();
}
