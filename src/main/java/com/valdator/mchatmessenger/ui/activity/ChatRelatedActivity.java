/*
 * Shows the messages in one chat that matched a search, and lets the user open that chat from a
 * tapped result. start packs the chat name, avatar, matching MessageModel list and search text
 * into the Intent, and before reads them back. init then creates and binds the ChatRecordVm and
 * builds the list. Each list position maps straight onto modelList, which both the adapter and the
 * click handler read.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityChatRelatedBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.ui.adapter.ChatRelatedAdapter;
import com.valdator.mchatmessenger.view.ChatRecordView;
import com.valdator.mchatmessenger.vm.ChatRecordVm;
import com.teltano.bxlib.annotation.LayoutId;

import java.io.Serializable;
import java.util.List;

@LayoutId(R.layout.activity_chat_related)
public class ChatRelatedActivity extends BaseActivity<ActivityChatRelatedBinding> implements ChatRecordView {

    private static final String CHATNAME = "chatName";
    private static final String HEAD = "head";
    private static final String MODELLIST = "modelList";
    private static final String SEARCHCONTENT = "searchContent";
    private String chatName;
    private String head;
    private List<MessageModel> modelList;
    private String searchContent;
    private ChatRecordVm mVm;
    private ChatRelatedAdapter mAdapter;

    /**
     * The model list travels as a Serializable extra, so the List passed in must be serializable
     * for the Intent to carry it.
     */
    public static void start(Context context, String chatName, String head, List<MessageModel> modelList, String searchContent) {
        Intent intent = new Intent(context, ChatRelatedActivity.class);
        intent.putExtra(CHATNAME, chatName);
        intent.putExtra(HEAD, head);
        intent.putExtra(MODELLIST, (Serializable) modelList);
        intent.putExtra(SEARCHCONTENT, searchContent);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        chatName = intent.getStringExtra(CHATNAME);
        head = intent.getStringExtra(HEAD);
        modelList = (List<MessageModel>) intent.getSerializableExtra(MODELLIST);
        searchContent = intent.getStringExtra(SEARCHCONTENT);
    }

    @Override
    protected void init() {
        super.init();
        mVm = new ChatRecordVm(this, this);
        mBinding.setVm(mVm);
        initView();
    }

    private void initView() {
        mBinding.title.setMidText(chatName);
        // The search text is lowercased before the adapter receives it, so searchContent must be
        // non-null when this runs.
        mAdapter = new ChatRelatedAdapter(this, modelList, chatName, head, searchContent.toLowerCase());
        mBinding.chatRelated.setAdapter(mAdapter);
        mBinding.chatRelated.setOnItemClickListener((parent, view, position, id) -> {
            // Single chats open ChatSingleActivity with the tapped message's time. Every other
            // chat type opens ChatGroupActivity, which gets only the two JIDs and no time.
            startActivity(modelList.get(position).getChatType().equals(MessageModel.CHAT_SINGLE) ?
                    ChatSingleActivity.createStartIntent(ChatRelatedActivity.this,
                            Variables.getInstance().getJid(),
                            modelList.get(position).getChatJid(),
                            modelList.get(position).getTime()) :
                    ChatGroupActivity.createStartIntent(ChatRelatedActivity.this,
                            Variables.getInstance().getJid(),
                            modelList.get(position).getChatJid())
            );
        });
    }

    @Override
    public void back(View v) {
        finish();
    }


    @Override
    public void chatRecordNotifyData() {

    }
}
