/*
 * Shows a one-to-one chat with a stranger, meaning someone who is not yet a friend, reached
 * through a shared group. It extends the single-chat screen, swaps in a ChatMsgStrangerVm built
 * with the extra group jid, and adds block and add-friend buttons. The group jid arrives as an
 * intent extra, is saved and restored across recreation, and feeds the view model, the "more"
 * fragment and the two-line title. Two LiveData streams drive the UI: one toggles the block button
 * text, the other moves to a normal chat and closes this screen once the user becomes a friend.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.fragment.MsgFuncMoreFragment;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.vm.ChatMsgStrangerVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 陌生人配置界面
 */

public class ChatStrangerActivity extends ChatSingleActivity {
    /**
     * Each method first offers its arguments to PatchProxy with this redirect and a fixed method
     * number; if a registered patch reports isSupported, the patch's result is returned and the
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleLayout mTitle;
    private boolean mMaskingMessage;
    private String mGroupJid;
    /**
     * Assigned in createChatMsgVm; every other method here that uses it relies on that having run
     * first.
     */
    private ChatMsgStrangerVm mChatMsgStrangerVm;
    private static final String GROUP_JID = "groupJid";

    /**
     * Builds the base chat intent through the inherited three-argument overload with chat type
     * "4", then adds the group jid under GROUP_JID and targets this class so init can read it
     * back.
     */
    public static Intent createStartIntent(Context context,
                                           String userJid, String chatJid, String groupJid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, userJid, chatJid, groupJid}, null, changeQuickRedirect, true, 5185, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = createStartIntent(userJid, chatJid, "4");
        intent.putExtra(GROUP_JID, groupJid);
        intent.setClass(context, ChatStrangerActivity.class);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5186, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // A saved bundle wins over the launching intent. mGroupJid is set before super.init so it
        // is ready for the overrides below that read it (createChatMsgVm,
        // createMsgFuncMoreFragment, createTitle) if the base init calls them.
        if (savedInstanceState != null) {
            mGroupJid = savedInstanceState.getString(GROUP_JID);
        } else {
            mGroupJid = getIntent().getStringExtra(GROUP_JID);
        }
        super.init(savedInstanceState);
        setViewClickListener(R.id.new_chat_block);
        setViewClickListener(R.id.new_chat_add_friend);
        // Blocking is offered only to non-friends; this is checked once against the local friend
        // table at startup.
        findViewById(R.id.new_chat_block).setEnabled(!FriendSql.isFriend(mUserJid, mChatJid));
        // When the view model reports a true friendship, the screen switches to the regular chat
        // intent (three-argument createStartIntent) and finishes itself. Null or false leaves the
        // stranger screen as it is.
        mChatMsgStrangerVm.getObserveFriendData().observe(this, isFriend -> {
            if (isFriend != null && isFriend) {
                startActivity(createStartIntent(ChatStrangerActivity.this, mUserJid, mChatJid));
                finish();
            }
        });
        // mMaskingMessage mirrors the latest block state, so onViewClick knows which way to
        // toggle. The button reads "unblock" while messages are masked and "block" otherwise, and
        // a null value changes nothing.
        mChatMsgStrangerVm.queryMaskingMessage().observe(this, isMaskingMessage -> {
            if (isMaskingMessage != null) {
                mMaskingMessage = isMaskingMessage;
                TextView tv = (TextView) findViewById(R.id.new_chat_block);
                tv.setText(isMaskingMessage ? R.string.unblock : R.string.block);
            }
        });
        // For an existing friend, both the add-friend button and its separator view are hidden.
        if (FriendSql.isFriend(mUserJid, mChatJid)) {
            findViewById(R.id.new_chat_add_friend).setVisibility(View.GONE);
            findViewById(R.id.split).setVisibility(View.GONE);
        }
    }

    @Override
    public MsgFuncMoreFragment createMsgFuncMoreFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5187, new Class[]{}, MsgFuncMoreFragment.class);
        if (proxyResult.isSupported) {
            return (MsgFuncMoreFragment) proxyResult.result;
        }
        MsgFuncMoreFragment msgFuncMoreFragment = new MsgFuncMoreFragment();
        // Unlike the plain single chat, the fragment arguments also carry the group jid.
        Bundle bundle = MsgFuncMoreFragment.startBundle(mUserJid, mChatJid, mChatType, mGroupJid);
        msgFuncMoreFragment.setArguments(bundle);
        return msgFuncMoreFragment;
    }

    @Override
    public boolean setBurnTime(long burnTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{burnTime}, this, changeQuickRedirect, false, 5188, new Class[]{long.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // setFuncNone is called before delegating, and the view model's success flag is returned
        // unchanged.
        setFuncNone();
        return mChatMsgStrangerVm.setBurnTime(burnTime);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5189, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The query is re-issued on every resume so the block label catches up with changes made
        // on other screens, such as chat settings.
        mChatMsgStrangerVm.queryMaskingMessage();
    }

    @Override
    public void onViewClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5190, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.new_chat_add_friend:
                SendAddFriendTextActivity.start(this, mChatJid);
                break;
            case R.id.new_chat_block:
                // The click sends the opposite of the current state; the label itself only changes
                // when the queryMaskingMessage observer fires.
                if (mMaskingMessage) {
                    mChatMsgStrangerVm.cancelMaskingMessage();
                } else mChatMsgStrangerVm.maskingMessage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5191, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Pairs with the savedInstanceState branch in init, so the group jid survives process
        // death or a configuration change.
        outState.putString(GROUP_JID, mGroupJid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public ChatMsgStrangerVm createChatMsgVm() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5192, new Class[]{}, ChatMsgStrangerVm.class);
        if (proxyResult.isSupported) {
            return (ChatMsgStrangerVm) proxyResult.result;
        }
        // ViewModelProviders returns the existing instance for this activity if one is already
        // held, so the factory only runs the first time and captures the jids, chat type and group
        // jid current at that point.
        mChatMsgStrangerVm = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 5198, new Class[]{Class.class}, ViewModel.class);
                if (proxyResult.isSupported) {
                    return (T) proxyResult.result;
                }

                return (T) new ChatMsgStrangerVm(mUserJid, mChatJid, mChatType, mGroupJid);
            }
        }).get(ChatMsgStrangerVm.class);
        return mChatMsgStrangerVm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_stranger;
    }

    @Override
    public TitleLayout createTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5193, new Class[]{}, TitleLayout.class);
        if (proxyResult.isSupported) {
            return (TitleLayout) proxyResult.result;
        }
        String chatName = mChatMsgStrangerVm.getTitle();
        mTitle = (TitleLayout) findViewById(R.id.new_chat_title);
        mTitle.setLeftClickListener(v -> back(null));
        mTitle.setRightClickListener(v -> {
            ChatSettingActivity.start(ChatStrangerActivity.this, mChatJid);
        });
        // GroupSql is queried with the suffixed form, so a bare group jid gets "@mc" appended; the
        // change to mGroupJid persists and is what onSaveInstanceState later stores.
        if (!mGroupJid.contains("@mc")) {
            mGroupJid = mGroupJid + "@mc";
        }
        GroupModel model = GroupSql.queryGroup(mGroupJid);
        // An unknown group still yields a title, with empty quotes where the name would be.
        String groupName = model != null ? model.getGroupName() : "";

        // For a chat named Ann in group Team, the text is "Ann", a newline, then the "from"
        // string, "Team" in quotes, and the "group" string.
        String tempTitle = chatName + '\n' + LanguageUtils.getString(R.string.chatStrangerActivity_from)
                + '\"' + groupName + '\"' + LanguageUtils.getString(R.string.chatStrangerActivity_group);
        // pos splits the title into two styled parts: the user-name style runs from 0 to pos, and
        // the group-name style runs from pos to the end. The split point is wherever the
        // chatStrangerActivity_come string first occurs.
        int pos = tempTitle.indexOf(LanguageUtils.getString(R.string.chatStrangerActivity_come));
        final SpannableStringBuilder titleStyle = new SpannableStringBuilder(tempTitle);
        titleStyle.setSpan(
                new TextAppearanceSpan(ChatStrangerActivity.this, R.style.text_user_name),
                0, pos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleStyle.setSpan(
                new TextAppearanceSpan(ChatStrangerActivity.this, R.style.text_group_name),
                pos, titleStyle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTitle.getMidView().setGravity(Gravity.CENTER);
        mTitle.getMidView().setMaxLines(2);
        mTitle.getMidView().setText(titleStyle);

        return mTitle;
    }
}
