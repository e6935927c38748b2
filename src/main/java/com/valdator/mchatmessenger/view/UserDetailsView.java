/*
 * Callbacks for a user details screen to reload its moments and show a hint message.
 */
package com.valdator.mchatmessenger.view;

/**
 * 用户详情
 */
public interface UserDetailsView {
    void refreshMoment();

    void hints(String msg);
}
