/*
 * Runs the chat screen for chat type "3", reusing ChatSingleActivity with its own layout and a
 * title bar that has only a back action. It adds an explanation view as the message list header,
 * and it keeps the view model from createChatMsgVm so that createTitle can read the title from it.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.adapter.Msg2Adapter;
import com.valdator.mchatmessenger.vm.ChatMsgVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public class ChatPriActivity extends ChatSingleActivity {

    public static Intent createStartIntent(Context context, String userJid, String chatJid) {
        Intent intent = createStartIntent(userJid, chatJid, "3");
        intent.setClass(context, ChatPriActivity.class);
        return intent;
    }

    @Override
    public Msg2Adapter createMsgAdapter() {
        Msg2Adapter adapter = super.createMsgAdapter();
        // The explanation view is inflated against mMsgList but not attached to it, so the adapter
        // alone controls where it appears.
        adapter.addHeadView(LayoutInflater.from(this).inflate(R.layout.item_msg_mosaic_explain, mMsgList, false));
        return adapter;
    }

    private ChatMsgVm mChatVm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_pri;
    }

    @Override
    public ChatMsgVm createChatMsgVm() {
        // Keeps the parent's view model for createTitle, which relies on this having run first.
        return mChatVm = super.createChatMsgVm();
    }

    @Override
    public TitleLayout createTitle() {
        TitleLayout title = findViewById(R.id.new_chat_title);
        title.setMidText(mChatVm.getTitle());
        title.setLeftClickListener(v -> back(null));
        return title;
    }


}
