/*
 * Login screen callback with one method, toEnd, taking no arguments.
 */
package com.valdator.mchatmessenger.view;

public interface LoginView {
    void toEnd();
}
