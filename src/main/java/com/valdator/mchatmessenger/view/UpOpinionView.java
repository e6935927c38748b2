/*
 * Callbacks that tell a view whether an opinion submission succeeded or failed, with a message on
 * failure.
 */
package com.valdator.mchatmessenger.view;

public interface UpOpinionView {

    void submitSuccess();

    void submitFail(String msg);
}
