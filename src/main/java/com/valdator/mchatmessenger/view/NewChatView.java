/*
 * BaseView plus add-list and search refreshes and an Intent result callback.
 */
package com.valdator.mchatmessenger.view;

import android.content.Intent;

public interface NewChatView extends BaseView {
    void notifyAddList();
    void notifySearch();
    void returnChoiceResult(Intent resultData);
}
