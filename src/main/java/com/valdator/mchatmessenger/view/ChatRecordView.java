/*
 * Chat record screen callbacks: BaseView plus a data-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface ChatRecordView extends BaseView {
    void chatRecordNotifyData();
}
