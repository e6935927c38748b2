/*
 * Two callbacks a view implements: refreshMoment, and hints, which receives a message string.
 */
package com.galvatra.mliao.view;

public interface UserDetailsView {
    void refreshMoment();

    void hints(String str);
}
