/*
 * User registration callbacks: BaseView plus toEnd, which takes no arguments.
 */
package com.valdator.mchatmessenger.view;

public interface RegisterUserView extends BaseView {
    void toEnd();
}
