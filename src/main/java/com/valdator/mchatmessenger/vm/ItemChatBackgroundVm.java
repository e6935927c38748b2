/*
 * Chooses the background shown for a chat item. With a model, the personal background wins when a
 * jid is given and that background is non-empty; otherwise the all-chats background is used.
 * Without a model, albumId is used, and when both are null the background stays unset. isCheck
 * starts true, and no branch here changes it.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.model.ChatBackgroundModel;

public class ItemChatBackgroundVm extends BaseVm{
    public final ObservableField<String> background = new ObservableField<>();
    public ObservableBoolean isCheck=new ObservableBoolean(true);


    public ItemChatBackgroundVm(ChatBackgroundModel chatBackgroundModel, String albumId, String jid){
        if (chatBackgroundModel!=null){
            if (jid!=null && !TextUtils.isEmpty(chatBackgroundModel.getPersonalBackground())){
                background.set(chatBackgroundModel.getPersonalBackground());
                isCheck.set(true);
            }else {
                background.set(chatBackgroundModel.getAllBackground());
            }
        }else if(albumId!=null){
            background.set(albumId);
            isCheck.set(true);
        }
    }

}
