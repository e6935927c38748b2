/*
 * Group settings screen callbacks: BaseView plus a members-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface ChatGroupSettingView extends BaseView {
    void notifyMembers();
}
