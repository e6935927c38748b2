/*
 * Moment list callbacks on top of MomentView: refresh moments or the background file, show or hide
 * a notice with a count, report load failures.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.model.UserModel;

public interface MomentListView extends MomentView {
    void refreshMoment();

    void refreshBackground(String file);

    void showNotice(UserModel notice, int msgCount);

    void hideNotice();
    void loadFail(String msg);

}
