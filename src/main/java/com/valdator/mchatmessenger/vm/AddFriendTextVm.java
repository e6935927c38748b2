/*
 * Prefills a friend-request message with the hello and i_am strings followed by the user's
 * nickname, cut to its first 11 characters, and lets the view clear the text.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;

public class AddFriendTextVm extends BaseVm {

    public final ObservableField<String> content = new ObservableField<>();
    /**
     * Exposed to the binding as the input limit; the prefilled text is never checked against it.
     */
    public final int maxLength = 16;//发送消息最大长度

    public AddFriendTextVm(Activity activity, UserModel user) {
        if (user == null) return;
        String myUserName = user.getNickName();
        StringBuilder builder = new StringBuilder();
        builder.append(activity.getString(R.string.hello));
        builder.append(activity.getString(R.string.i_am));
        if (myUserName.length() > 11) {
            myUserName = user.getNickName().substring(0, 11);
        }
        builder.append(myUserName);
        content.set(builder.toString());
    }

    public void delete() {
        content.set("");
    }
}
