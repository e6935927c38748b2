/*
 * Runs the shared ChatActivity chat screen for a chat whose messages include service cards, with
 * its own layout, title, adapter and view model. createStartIntent builds the intent with a fixed
 * chat type and a title extra. init restores that title before handing off to the parent setup.
 * The adapter is kept in a field so that a tap on a card can read its item and open the card's web
 * page, while other taps still go to the parent.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgServiceData;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.ui.adapter.Msg2Adapter;
import com.galvatra.mliao.ui.adapter.MsgServiceAdapter;
import com.galvatra.mliao.ui.crm.WebViewActivity;
import com.galvatra.mliao.vm.ChatMsgServiceVm;
import com.galvatra.mliao.widget.TitleLayout;

import javax.inject.Inject;

/**
 * <对话中包含服务号消息卡片的聊天页>
 */
public class ChatServiceActivity extends ChatActivity {
    private static final String TITLE = "title";
    private String mTitle;
    @Inject
    MessageDao messageDao;
    private MsgServiceAdapter mAdapter;

    public static Intent createStartIntent(Context context, String userJid, String chatJid, String title) {
        // Builds the intent with the parent's helper, passing the fixed chat type "100", then
        // points it at this class.
        Intent intent = createStartIntent(userJid, chatJid, "100");
        intent.putExtra(TITLE, title);
        intent.setClass(context, ChatServiceActivity.class);
        return intent;
    }

    @Override
    public Msg2Adapter createMsgAdapter() {
        mAdapter = new MsgServiceAdapter(this, null);
        return mAdapter;
    }

    @Override
    public void onOnceClickItem(View v, int position) {
        // Only taps on the card container are handled here. The item's content is cast to
        // MsgServiceData, so every card item must carry that type.
        if(v.getId() == R.id.item_msg_service_container) {
            ItemMsgContentData msgContent = mAdapter.getItemData(position);
            MsgServiceData data = (MsgServiceData) msgContent.getContent();
            WebViewActivity.start(this, data.title, data.webUrl);
        } else {
            super.onOnceClickItem(v, position);
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // After recreation the saved title is used, and the intent extra is the fallback when the
        // bundle lacks it.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(TITLE, getIntent().getStringExtra(TITLE));
        } else {
            mTitle = getIntent().getStringExtra(TITLE);
        }
        super.init(savedInstanceState);
        // The extra-functions button in this layout is hidden for this chat.
        findViewById(R.id.new_chat_func_more).setVisibility(View.GONE);
    }

    @Override
    public void after() {
        super.after();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_service;
    }

    @Override
    public TitleLayout createTitle() {
        // This local variable shadows the title field, so the text is read from this.mTitle.
        TitleLayout mTitle = findViewById(R.id.new_chat_title);
        mTitle.setMidText(this.mTitle);
        mTitle.setLeftClickListener(v -> back(null));
        return mTitle;
    }

    @Override
    public void toUserInfo(ItemMsgContentData itemMsgContentData) {
        //去掉点击头像的功能
    }

    @Override
    public ChatMsgServiceVm createChatMsgVm() {
        // The factory runs only when no ChatMsgServiceVm is stored yet for this activity. A
        // recreated activity gets the existing view model back, still holding its original jids
        // and chat type.
        return ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                ChatMsgServiceVm serviceVm = new ChatMsgServiceVm(mUserJid, mChatJid, mChatType);
                return (T) serviceVm;
            }
        }).get(ChatMsgServiceVm.class);
    }
}
