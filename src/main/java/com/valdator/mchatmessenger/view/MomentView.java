/*
 * Shared moment callbacks joining BaseView and comment callbacks with thumb, comment, delete and
 * hint updates.
 */
package com.valdator.mchatmessenger.view;

public interface MomentView extends BaseView, MomentCommentView {
    void refreshThumb();

    void refreshComment();

    void askDeleteMoment(String momentId);

    void deleteMoment(String momentId);

    void onHint(String msg);

}
