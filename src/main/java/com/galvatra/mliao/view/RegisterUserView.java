/*
 * Registration screen contract; toEnd is the one step it adds to BaseView.
 */
package com.galvatra.mliao.view;

public interface RegisterUserView extends BaseView {

    void toEnd();
}
