/*
 * Notice screen callbacks: refresh notices, report a load failure, show a hint.
 */
package com.valdator.mchatmessenger.view;

public interface MomentNoticeView {
    void refreshNotice();

    void loadFail(String msg);
    void hint(String msg);
}
