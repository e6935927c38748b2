/*
 * A chat screen built on ChatActivity whose items can open a web page. createStartIntent adds a
 * title, a belong type and a head URL to the base chat Intent. init restores these from a saved
 * Bundle or the Intent before handing over to the base class. The adapter is kept in mAdapter so
 * that a click on a service item can look up its MsgServiceData and open its webUrl in
 * WebViewActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgServiceData;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.ui.adapter.Msg2Adapter;
import com.valdator.mchatmessenger.ui.adapter.MsgServiceAdapter;
import com.valdator.mchatmessenger.ui.crm.WebViewActivity;
import com.valdator.mchatmessenger.vm.ChatMsgServiceVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

import javax.inject.Inject;

public class ChatServiceActivity extends ChatActivity {

    @Inject
    MessageDao messageDao;

    private static final String TITLE = "title";
    private static final String BELONG_TYPE = "belong_type";
    private static final String HEAD_URL = "headUrl";
    private String mTitle;
    private int mBelongType;
    private String mHeadUrl;
    private MsgServiceAdapter mAdapter;

    public static Intent createStartIntent(Context context, String userJid, String chatJid, String title) {
        // Short form: belong type 0, so the title gets no mark icon, and an empty head URL.
        return createStartIntent(context, userJid, chatJid, title, 0, "");
    }

    public static Intent createStartIntent(Context context, String userJid, String chatJid, String title, int belongType, String headUrl) {
        // The base Intent carries the user and chat JIDs and the fixed chat type "100". setClass
        // then points it at this activity.
        Intent intent = ChatActivity.createStartIntent(userJid, chatJid, "100");
        intent.putExtra(TITLE, title);
        intent.putExtra(BELONG_TYPE, belongType);
        intent.putExtra(HEAD_URL, headUrl);
        intent.setClass(context, ChatServiceActivity.class);
        return intent;
    }

    @Override
    public Msg2Adapter createMsgAdapter() {
        // The adapter is kept in a field because onOnceClickItem reads item data back from it by
        // position.
        mAdapter = new MsgServiceAdapter(this, null, mHeadUrl);
        return mAdapter;
    }

    @Override
    protected void onOnceClickItem(View v, int position) {
        switch (v.getId()) {
            case R.id.item_msg_service_container:
                // Items with this container id are expected to hold MsgServiceData content. Any
                // other view id falls through to the base handler.
                ItemMsgContentData itemData = (ItemMsgContentData) mAdapter.getItemData(position);
                MsgServiceData data = (MsgServiceData) itemData.getContent();
                WebViewActivity.start(this, mTitle, data.webUrl, mBelongType);
                break;
            default:
                super.onOnceClickItem(v, position);
        }

    }

    @Override
    protected void init(Bundle saveInstance) {
        // A saved Bundle wins, and each value falls back to the Intent extra when the Bundle lacks
        // its key. These fields are set before super.init, so any override it calls, such as
        // createTitle, already sees them.
        if (saveInstance != null) {
            mTitle = saveInstance.getString(TITLE, getIntent().getStringExtra(TITLE));
            mBelongType = saveInstance.getInt(BELONG_TYPE, getIntent().getIntExtra(BELONG_TYPE, 0));
            mHeadUrl = saveInstance.getString(HEAD_URL, getIntent().getStringExtra(HEAD_URL));
        } else {
            mTitle = getIntent().getStringExtra(TITLE);
            mBelongType = getIntent().getIntExtra(BELONG_TYPE, 0);
            mHeadUrl = getIntent().getStringExtra(HEAD_URL);
        }
        super.init(saveInstance);
        findViewById(R.id.new_chat_func_more).setVisibility(View.GONE);

    }

    @Override
    protected void after() {
        super.after();
    }

    @Override
    public TitleLayout createTitle() {
        TitleLayout title = findViewById(R.id.new_chat_title);
        title.setMidText(mTitle);
        // Belong type 1 is the only value that adds the mark icon after the title text.
        if (mBelongType == 1) {
            title.setMidTextEndDrawable(R.drawable.icon_message_mark);
        }
        title.setLeftClickListener(v -> back(null));
        return title;
    }

    @Override
    public void toUserInfo(ItemMsgContentData itemMsgContentData) {
        //不处理
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_service;
    }

    @Override
    public ChatMsgServiceVm createChatMsgVm() {
        // The factory builds the view model from the chat fields. ViewModelProvider returns the
        // instance already held for this activity if one exists, for example across a
        // configuration change.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ChatMsgServiceVm(mUserJid, mChatJid, mChatType);
            }
        }).get(ChatMsgServiceVm.class);
    }

}
