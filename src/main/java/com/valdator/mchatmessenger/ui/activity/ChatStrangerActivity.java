/*
 * Shows a chat with a non-friend met through a group. It adds block/unblock and add-friend actions
 * and a two-line title naming the contact and the group. The group id comes from saved state or
 * the intent, and it is read before super.init because the view-model factory and createTitle both
 * use it. ChatMsgStrangerVm holds the shared state. Its friendship value replaces this screen with
 * the ordinary single chat, and its masking value sets the block button's label and decides which
 * call the button makes.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.ui.fragment.MsgFuncMoreFragment;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vm.ChatMsgStrangerVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * 陌生人会话界面
 */
public class ChatStrangerActivity extends ChatSingleActivity {
    private ChatMsgStrangerVm mChatMsgStrangerVm;
    private TitleLayout mTitle;
    private boolean mMaskingMessage;

    //群id
    private String mGroupJid;
    private static final String GROUP_JID = "groupJid";

    public ChatStrangerActivity() {
    }

    /**
     * Builds the parent's start intent with the fixed type "4", adds the group id, then points the
     * intent at this activity in place of the class the parent set.
     */
    public static Intent createStartIntent(Context context, String from, String to, String groupJid) {
        Intent intent = createStartIntent(from, to, "4");
        intent.putExtra(GROUP_JID, groupJid);
        intent.setClass(context, ChatStrangerActivity.class);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Restored state takes precedence over the intent, so an id saved with the "@mc" suffix
        // survives recreation.
        if (savedInstanceState != null) {
            mGroupJid = savedInstanceState.getString(GROUP_JID);
        } else {
            mGroupJid = getIntent().getStringExtra(GROUP_JID);
        }
        super.init(savedInstanceState);
        setViewClickListener(R.id.new_chat_block);
        setViewClickListener(R.id.new_chat_add_friend);
        // Friendship is checked once here; the button is disabled for friends.
        findViewById(R.id.new_chat_block).setEnabled(!FriendSql.isFriend(mUserJid, mChatJid));
        // mChatMsgStrangerVm is assigned only in createChatMsgVm, so these lines rely on
        // super.init having created it. A true value opens the ordinary chat and closes this one;
        // null or false is ignored.
        mChatMsgStrangerVm.getObserveFriendData().observe(this, isFriend -> {
            if (isFriend != null && isFriend) {
                startActivity(ChatSingleActivity.createStartIntent(this, mUserJid, mChatJid));
                finish();
            }
        });
        mChatMsgStrangerVm.queryMaskingMessage().observe(this, isMasking -> {
            if (isMasking == null) {
                return;
            }
            // Cached so onViewClick knows which direction to toggle.
            mMaskingMessage = isMasking;
            ((TextView) findViewById(R.id.new_chat_block)).setText(isMasking ?
                    R.string.unblock : R.string.block);
        });
        if (FriendSql.isFriend(mUserJid, mChatJid)) {
            findViewById(R.id.new_chat_add_friend).setVisibility(View.GONE);
            findViewById(R.id.split).setVisibility(View.GONE);
        }
    }

    @Override
    protected MsgFuncMoreFragment createMsgFuncMoreFragment() {
        MsgFuncMoreFragment msgFuncMoreFragment = new MsgFuncMoreFragment();
        msgFuncMoreFragment.setArguments(MsgFuncMoreFragment.startBundle(
                mUserJid, mChatJid, mChatType, mGroupJid));
        return msgFuncMoreFragment;
    }

    /**
     * Closes the function panel first, then returns the view model's result for bumTime.
     */
    @Override
    public boolean setBurnTime(long bumTime) {
        setFuncNone();
        return mChatMsgStrangerVm.setBurnTime(bumTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the masking query each time the screen returns; the returned value is not used
        // here.
        mChatMsgStrangerVm.queryMaskingMessage();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.new_chat_add_friend:
                SendAddFriendTextActivity.start(this, mChatJid);
                break;

            case R.id.new_chat_block:
                if (mMaskingMessage) {
                    mChatMsgStrangerVm.cancelMaskingMessage();
                } else {
                    mChatMsgStrangerVm.maskingMessage();
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // By this point createTitle may have appended "@mc", so a restored id already carries the
        // suffix and is not extended twice.
        outState.putString(GROUP_JID, mGroupJid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public ChatMsgStrangerVm createChatMsgVm() {
        // ViewModelProvider calls this factory only when no ChatMsgStrangerVm is stored for the
        // activity yet; after recreation the existing instance returns with its first constructor
        // arguments.
        mChatMsgStrangerVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ChatMsgStrangerVm(mUserJid, mChatJid, mChatType, mGroupJid);
            }
        }).get(ChatMsgStrangerVm.class);
        return mChatMsgStrangerVm;
    }

    @Override
    public TitleLayout createTitle() {
        String contactName = mChatMsgStrangerVm.getTitle();
        mTitle = findViewById(R.id.new_chat_title);
        mTitle.setLeftClickListener(view -> back(null));
        mTitle.setRightClickListener(view -> {
            ChatSettingActivity.start(this, mChatJid);
        });

        // "123" becomes "123@mc" for the group lookup; an id already containing "@mc" is kept. A
        // missing group leaves the name empty.
        if (!mGroupJid.contains("@mc")) {
            mGroupJid += "@mc";
        }
        GroupModel groupModel = GroupSql.queryGroup(mGroupJid);
        String groupName = "";
        if (groupModel != null) {
            groupName = groupModel.getGroupName();
        }

        String temp = contactName + "\n" +
                LanguageUtils.getString(R.string.chatStrangerActivity_from) + "\"" + groupName + "\"" + LanguageUtils.getString(R.string.chatStrangerActivity_group);
        // The user-name style runs from the start to the localized "come" text, and the group-name
        // style from there to the end. For contact "Ann" with that text at index 4, "Ann\n" takes
        // the first style.
        int headIndex = 0;
        int tailIndex = temp.indexOf(LanguageUtils.getString(R.string.chatStrangerActivity_come));
        SpannableStringBuilder span = new SpannableStringBuilder(temp);
        TextAppearanceSpan userNameSpan = new TextAppearanceSpan(this, R.style.text_user_name);
        span.setSpan(userNameSpan, headIndex, tailIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan groupNameSpan = new TextAppearanceSpan(this, R.style.text_group_name);
        span.setSpan(groupNameSpan, tailIndex, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mTitle.getMidView().setGravity(Gravity.CENTER);
        mTitle.getMidView().setMaxLines(2);
        mTitle.getMidView().setText(span);

        return mTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_stranger;
    }
}
