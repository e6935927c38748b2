/*
 * Picks the chat background image for one item. With a model, the personal background is used only
 * when a chat jid is given and that background is non-empty; otherwise the all-chats background is
 * used. With no model, the album image is used instead. isCheck starts true and nothing here
 * clears it.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.galvatra.mliao.model.ChatBackgroundModel;

public class ItemChatBackgroundVm extends BaseVm {

    public final ObservableField<String> background = new ObservableField<>();

    public ObservableBoolean isCheck = new ObservableBoolean(true);

    public ItemChatBackgroundVm(ChatBackgroundModel model, String albumImg, String chatJId) {

        if (model != null) {
            // With chatJId null, the all-chats background wins even when a personal one is set.
            if (chatJId == null || TextUtils.isEmpty(model.getPersonalBackground())) {
                background.set(model.getAllBackground());
            } else {
                background.set(model.getPersonalBackground());
                isCheck.set(true);
            }
        } else if (albumImg != null) {

            background.set(albumImg);
            isCheck.set(true);
        }
    }
}
