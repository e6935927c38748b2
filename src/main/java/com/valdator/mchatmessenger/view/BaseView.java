/*
 * Common screen callbacks: finish the activity, and show or dismiss loading.
 */
package com.valdator.mchatmessenger.view;

public interface BaseView {
    void finishActivity();
    void showLoading();
    void dismissLoading();
}
