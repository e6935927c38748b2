/*
 * Shows a fixed list of chat messages from a search and opens the matching chat when a row is
 * tapped. start packs the chat name, avatar, message list and search text into the intent, and
 * before reads them back into fields. init then builds the view model and calls initView, which
 * relies on those fields. The adapter and the click handler share one list, so a row position
 * picks out the same MessageModel in both.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityChatRelatedBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.ui.adapter.ChatRelatedAdapter;
import com.galvatra.mliao.view.ChatRecordView;
import com.galvatra.mliao.vm.ChatRecordVm;

import java.io.Serializable;
import java.util.List;

@LayoutId(R.layout.activity_chat_related)
public class ChatRelatedActivity extends BaseActivity<ActivityChatRelatedBinding>
        implements ChatRecordView {
    private static final String CHATNAME = "chatName";
    private static final String HEAD = "head";
    private static final String MODELLIST = "modelList";
    private static final String SEARCHCONTENT = "searchContent";
    private String chatName;
    private String head;
    private List<MessageModel> modelList;
    private ChatRecordVm mVm;
    private ChatRelatedAdapter mAdapter;
    private String searchContent;

    /**
     * The cast throws ClassCastException right here if the list's class does not implement
     * Serializable, so callers must pass a serializable list.
     */
    public static void start(Context context, String chatName, String head, List<MessageModel> list, String searchContent) {
        Intent intent = new Intent(context, ChatRelatedActivity.class);
        intent.putExtra(CHATNAME, chatName);
        intent.putExtra(HEAD, head);
        intent.putExtra(MODELLIST, (Serializable) list);
        intent.putExtra(SEARCHCONTENT, searchContent);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        Intent intent = getIntent();
        chatName = intent.getStringExtra(CHATNAME);
        head = intent.getStringExtra(HEAD);
        // Unchecked cast: the extra comes back as the serializable list that start wrote.
        modelList = (List<MessageModel>) intent.getSerializableExtra(MODELLIST);
        searchContent = intent.getStringExtra(SEARCHCONTENT);
    }

    @Override
    public void init() {
        super.init();
        mVm = new ChatRecordVm(this, this);
        mBinding.setVm(mVm);
        initView();
    }

    private void initView() {
        mBinding.title.setMidText(chatName);
        // The search text is lower-cased before it reaches the adapter, so it must be non-null by
        // this point.
        mAdapter = new ChatRelatedAdapter(this, modelList, chatName, head, searchContent.toLowerCase());
        mBinding.chatRelated.setAdapter(mAdapter);
        mBinding.chatRelated.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent;
            // Chat type "0" opens a one-to-one chat and any other value opens the group chat. Both
            // get the current user's jid and the row's chat jid.
            if (modelList.get(position).getChatType().equals("0")) {
                intent = ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(), modelList.get(position).getChatJid());
            } else {
                intent = ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), modelList.get(position).getChatJid());
            }
            startActivity(intent);
        });
    }

    @Override
    public void chatRecordNotifyData() {

    }

    @Override
    public void back(View view) {
        finish();
    }
}
