/*
 * Chat screen callbacks, merging message-list and audio callbacks with list scrolling, soft
 * keyboard, dialog dismissal, countdown text, album and popup position updates.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.vm.ChatVm;

public interface ChatView extends MsgView, AudioView {
    void hideAllChoose(ChatVm.ChatState state);

    void moveUp();

    void moveDown();

    void showSoftInput();

    void hideSoftInput();

    void dismissHandleDialog();

    /**
     * 移动到列表最下
     */
    void moveCursorToLast();

    void showMessageEnd();
    void showCountDownTime(String countdown);
    void refreshAlbum();
    void refreshPopPosition();
}
