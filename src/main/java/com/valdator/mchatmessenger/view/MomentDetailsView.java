/*
 * Moment detail callbacks: everything in MomentView plus an image refresh.
 */
package com.valdator.mchatmessenger.view;

public interface MomentDetailsView extends MomentView {
    void refreshImg();
}
