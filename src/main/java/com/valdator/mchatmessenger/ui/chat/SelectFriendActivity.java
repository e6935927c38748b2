/*
 * Lets the user pick one friend or group from the contact list and returns the pick as a
 * SelectFriendItem result. Friends arrive from the view model's LiveData into processFriend, which
 * filters them into the adapter. Typing in the search box sends the query to the view model, and
 * clearing it restores the cached unfiltered list. Tapping a row stores the picked user in send
 * (or the group in sendGroup, with send null), opens a confirmation dialog, and the dialog's send
 * button returns the result and finishes. Launch extras read in initView decide which records fill
 * the dialog.
 */
package com.valdator.mchatmessenger.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseViewModelActivity;
import com.valdator.mchatmessenger.databinding.ActivitySelectFriendBinding;
import com.valdator.mchatmessenger.di.Injectable;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.chat.adapter.SelectFriendAdapter;
import com.valdator.mchatmessenger.ui.chat.viewmodel.SelectFriendViewModel;
import com.valdator.mchatmessenger.util.AutoActivityClearedValue;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.vo.FriendItem;
import com.valdator.mchatmessenger.vo.FriendSection;
import com.valdator.mchatmessenger.vo.SelectFriendItem;
import com.valdator.mchatmessenger.widget.SendPersonalCardDialog;
import com.valdator.mchatmessenger.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择一个自己好友
 */
public class SelectFriendActivity extends BaseViewModelActivity<FriendSection, ActivitySelectFriendBinding, SelectFriendViewModel> implements Injectable {

    /**
     * Value of the "TYPE" extra; it is also the default when the extra is absent.
     */
    public static final int SINGAL_CHAT = 0;
    public static final int GROUP_CHAT = 1;

    public AutoActivityClearedValue<SelectFriendAdapter> adapter;
    private SendPersonalCardDialog mDialog;
    private int type;
    String userJid;
    String friendJid;
    String cardJid;
    UserModel send;
    GroupModel sendGroup;
    UserModel select;
    GroupModel selectGroup;
    UserModel cardUserModel;
    String jumpFrom;
    /**
     * Cache of the last unfiltered list, so clearing the search box can restore it without asking
     * the view model again.
     */
    List<FriendSection> friendSections = new ArrayList<>();

    @Override
    protected Class<SelectFriendViewModel> getVmClass() {
        return SelectFriendViewModel.class;
    }

    @Override
    protected void initViewModule() {
        super.initViewModule();
        viewModule.getFriends().observe(this, this::processFriend);
    }

    /**
     * The parameter shadows the friendSections field; the field is only written through the shown
     * alias below.
     */
    private void processFriend(List<FriendSection> friendSections) {
        showContent();
        // With an empty search box, the cache field itself is cleared and refilled, so it always
        // holds the latest full list. During a search, a fresh list is used so the cache survives
        // the filtered results.
        List<FriendSection> shown = TextUtils.isEmpty(bindingView.get().etSearch.getText())
                ? this.friendSections : new ArrayList<>();
        shown.clear();
        // A null or empty emission leaves the adapter empty, and the list in use stays cleared.
        if (friendSections == null || friendSections.isEmpty()) {
            adapter.get().setNewData(null);
            return;
        }
        // When opened from UserInfoActivity every section, headers included, is kept. Otherwise
        // only sections whose item has chat type 1 are kept; header sections with a null item are
        // dropped too.
        if (!TextUtils.isEmpty(jumpFrom)
                && "UserInfoActivity".equals(jumpFrom)) {
            shown.addAll(friendSections);
        } else {
            for (FriendSection friendSection : friendSections) {
                FriendItem friendItem = friendSection.t;
                if (friendItem != null && 1 == friendItem.getChatType())
                    shown.add(friendSection);
            }
        }
        adapter.get().setNewData(shown);
    }

    @Override
    public String getName() {
        return LanguageUtils.getString(R.string.selectFriendActivity_title);
    }

    @Override
    protected void initView() {
        showContent();
        // A missing "TYPE" extra reads as 0, so the screen behaves as SINGAL_CHAT. The second
        // getIntent overload sets no FRIEND_JID, so friendJid is null in that case.
        type = getIntent().getIntExtra("TYPE", 0);
        userJid = getIntent().getStringExtra("USER_JID");
        friendJid = getIntent().getStringExtra("FRIEND_JID");
        cardJid = getIntent().getStringExtra("CARD_JID");
        jumpFrom = getIntent().getStringExtra("JUMP_FROM");
        if (type == SINGAL_CHAT) {
            select = UserSql.queryUser(friendJid);
            cardUserModel = UserSql.queryUser(cardJid);
            // When a card user exists, userJid is replaced by the signed-in user's jid, which
            // loadData then passes to the view model.
            if (cardUserModel != null) {
                userJid = Variables.getInstance().getJid();
            }
            selectGroup = GroupSql.queryGroup(friendJid);
        } else {
            selectGroup = GroupSql.queryGroup(friendJid);
        }
        bindingView.get().contactsSideBar.setTextView(bindingView.get().contactsLetter);
        bindingView.get().contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //滚动RecyclerView到索引位置
                if (viewModule.getLetterIndex().get(s) != null) {
                    int position = adapter.get().getData().indexOf(new FriendSection(true, s));
                    if (position != -1) {
                        bindingView.get().rvList.scrollToPosition(position);
                    }
                }
            }
        });
        // This local adapter shadows the field of the same name, which is set to a wrapped copy a
        // few lines below.
        SelectFriendAdapter adapter = new SelectFriendAdapter(R.layout.item_select_friend_list, R.layout.item_select_friend_top, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                FriendSection friendSection = (FriendSection) baseQuickAdapter.getItem(i);
                if (friendSection == null || friendSection.t == null) return;
                String jid = friendSection.t.getJid();
                // Chat type 1 means a user. Any other type is treated as a group, and send is
                // nulled because showSelectDialog and sendPersonalCard use send == null to mean "a
                // group was picked".
                if (1 == friendSection.t.getChatType()) {
                    send = UserSql.queryUser(jid);
                } else {
                    send = null;
                    sendGroup = GroupSql.queryGroup(jid);
                }
                showSelectDialog();
            }
        });

        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd(true);
        bindingView.get().rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.get().rvList.setAdapter(adapter);
        this.adapter = new AutoActivityClearedValue<>(this, adapter);
        bindingView.get().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String strSearch = editable.toString();
                if (!TextUtils.isEmpty(strSearch)) {
                    bindingView.get().contactsSideBar.setVisibility(View.GONE);
                    // Filtered results come back through the getFriends observer. Since the box is
                    // then non-empty, processFriend builds a fresh list and leaves the cache
                    // untouched.
                    viewModule.setQuery(strSearch);
                } else {
                    bindingView.get().contactsSideBar.setVisibility(View.VISIBLE);
                    SelectFriendActivity.this.adapter.get().setNewData(friendSections);
                }
            }
        });
    }

    private void showSelectDialog() {
        // The dialog and its send listener are created only once and reused for later taps.
        if (mDialog == null) {
            mDialog = new SendPersonalCardDialog(this);
            mDialog.setSend(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    sendPersonalCard();
                }
            });
        }
        String sendName = "";
        Drawable headDrawable;
        String head = "";
        String receiverName = "";
        // Without a card user, the dialog's header shows the conversation target (the user or the
        // group from FRIEND_JID, chosen by type), and the receiver name is the picked user. With a
        // card user, the header shows the picked user or group, and the receiver name is the card
        // user.
        if (cardUserModel == null) {
            if (type == SINGAL_CHAT) {
                headDrawable = UserInfoUtils.getHeadDrawable(this, select.getNickName(), select.getBackground());
                head = select.getHead();
                sendName = select.getNickName();
            } else {
                headDrawable = getResources().getDrawable(R.drawable.bx_default);
                head = selectGroup.getGroupHead();
                sendName = selectGroup.getGroupName();
            }
            receiverName = send.getNickName();
        } else {
            if (send != null) {
                head = send.getHead();
                headDrawable = UserInfoUtils.getHeadDrawable(this, send.getNickName(), send.getBackground());
                sendName = send.getNickName();
                receiverName = cardUserModel.getNickName();
            } else {
                head = sendGroup.getGroupHead();
                headDrawable = UserInfoUtils.getHeadDrawable(this, sendGroup.getGroupName(), "#01aff4");
                sendName = sendGroup.getGroupName();
                receiverName = cardUserModel.getNickName();
            }
        }

        mDialog.init(head, headDrawable, sendName, receiverName);
        mDialog.show();
    }

    private void sendPersonalCard() {
        String comment = mDialog.getComment();
        SelectFriendItem selectFriendItem = new SelectFriendItem();
        if (!TextUtils.isEmpty(comment)) {
            selectFriendItem.setComment(comment);
        }
        // send == null marks a group pick, which gives chat type 2 and the group jid. Otherwise
        // the result carries chat type 1 and the user's jid.
        selectFriendItem.setJid(send == null ? sendGroup.getGroupJid() : send.getJid());
        selectFriendItem.setChatType(send == null ? 2 : 1);
        Intent intent = new Intent();
        // The caller reads the pick under the "PERSONAL_CARD_RESULT" extra key.
        intent.putExtra("PERSONAL_CARD_RESULT", selectFriendItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    protected void loadData() {
        // Starts the friends query for userJid; the results arrive through the observer registered
        // in initViewModule.
        viewModule.setJid(userJid);
    }

    public static Intent getIntent(Context mContext, String userJid, String friendJid, int type) {
        Intent intent = new Intent(mContext, SelectFriendActivity.class);
        intent.putExtra("USER_JID", userJid);
        intent.putExtra("FRIEND_JID", friendJid);
        intent.putExtra("TYPE", type);
        return intent;
    }

    /**
     * Only CARD_JID and TYPE are set, so USER_JID and FRIEND_JID read as null in initView.
     */
    public static Intent getIntent(Context context, String cardJid, int type) {
        Intent intent = new Intent(context, SelectFriendActivity.class);
        intent.putExtra("CARD_JID", cardJid);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    public int setContent() {
        return R.layout.activity_select_friend;
    }
}
