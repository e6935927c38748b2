/*
 * Mark record screen callbacks: BaseView plus a data-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface MarkRecordView extends BaseView {
    void markRecordNotifyData();
}
