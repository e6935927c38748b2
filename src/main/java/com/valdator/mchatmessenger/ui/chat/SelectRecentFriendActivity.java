/*
 * Shows the user's recent conversations as pickable targets, with a fixed "choose another contact"
 * row on top. NewsDataVm's item list is turned into FriendSections by convertEntity, and a search
 * box swaps in friends matched by FriendSql. Tapping a conversation or a search result opens a
 * confirmation dialog, and sending returns a SelectFriendItem and finishes. Tapping the top row
 * launches SelectFriendActivity with request code 100. onActivityResult forwards its OK result as
 * this screen's own result. The "UserInfoActivity" value of the jumpFrom extra switches which
 * conversations are listed, what the top row passes on, and how the dialog is filled.
 */
package com.valdator.mchatmessenger.ui.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseActivity;
import com.valdator.mchatmessenger.data.ItemNewsData;
import com.valdator.mchatmessenger.databinding.ActivitySelectFriendBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.chat.adapter.SelectFriendAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.vm.NewsDataVm;
import com.valdator.mchatmessenger.vo.FriendItem;
import com.valdator.mchatmessenger.vo.FriendSection;
import com.valdator.mchatmessenger.vo.SelectFriendItem;
import com.valdator.mchatmessenger.widget.SendPersonalCardDialog;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.PinYinUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 选择最近会话
 */
public class SelectRecentFriendActivity extends BaseActivity<ActivitySelectFriendBinding> {

    private static final String TAG = SelectRecentFriendActivity.class.getSimpleName();
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_FRIEND_ID = "friendId";
    public static final String EXTRA_CHAT_ID = "chatId";
    /**
     * Extra keys the caller sets; the value "UserInfoActivity" under EXTRA_JUMP_FROM selects the
     * card-sharing behaviour throughout.
     */
    public static final String EXTRA_JUMP_FROM = "jumpFrom";

    private String userJid;
    private String chatId;
    private int chatType;
    private String jumpFrom;
    private SelectFriendAdapter mAdapter;

    private SendPersonalCardDialog mDialog;
    private NewsDataVm mNewsVm;

    @Override
    public String getName() {
        return LanguageUtils.getString(R.string.selectFriendActivity_title);
    }

    @Override
    protected void initView() {
        // userJid is read from the EXTRA_FRIEND_ID extra, while chatId names the current
        // conversation.
        userJid = getIntent().getStringExtra(EXTRA_FRIEND_ID);
        chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        chatType =  getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        jumpFrom = getIntent().getStringExtra(EXTRA_JUMP_FROM);

        // No letter index is built here, so the side bar stays hidden in every state, searching or
        // not.
        bindingView.get().contactsSideBar.setVisibility(View.GONE);
        // The factory builds NewsDataVm with the signed-in user's jid; the provider reuses the
        // same instance across configuration changes.
        mNewsVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new NewsDataVm(Variables.getInstance().getJid());
            }
        }).get(NewsDataVm.class);

        mAdapter = new SelectFriendAdapter(R.layout.item_select_friend_list, R.layout.item_select_friend_top, null);
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreEnd(true);

        bindingView.get().rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bindingView.get().rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            FriendSection friendSection = (FriendSection) adapter.getItem(i);
            // Row 0 with the ignore flag is the "choose another contact" row that the observer
            // inserts at the top.
            if (i == 0 && friendSection.t.isIgnore()) {
                // From UserInfoActivity, userJid goes out as CARD_JID and SINGAL_CHAT is forced,
                // so SelectFriendActivity runs in its card mode. Otherwise it goes out as USER_JID
                // with this chat's type.
                if (!TextUtils.isEmpty(jumpFrom)
                        && jumpFrom.equals("UserInfoActivity")) {
                    Intent intent = new Intent(this, SelectFriendActivity.class);
                    intent.putExtra("CARD_JID", userJid);
                    intent.putExtra("FRIEND_JID", chatId);
                    intent.putExtra("TYPE", SelectFriendActivity.SINGAL_CHAT);
                    intent.putExtra("JUMP_FROM", jumpFrom);
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(this, SelectFriendActivity.class);
                    intent.putExtra("USER_JID", userJid);
                    intent.putExtra("FRIEND_JID", chatId);
                    intent.putExtra("TYPE", chatType);
                    intent.putExtra("JUMP_FROM", jumpFrom);
                    startActivityForResult(intent, 100);
                }
            } else if (friendSection.t != null) {
                showSelectDialog(friendSection.t);
            }
        });



        // Shared by the observer and the search watcher, so clearing the search box restores the
        // latest conversation list.
        List<FriendSection> friendSections = new ArrayList<>();
        mNewsVm.getItemNews().observe(this, itemNewsData -> {
            BLog.i(TAG, "data size:" + (itemNewsData == null ? 0 : itemNewsData.size()));
            showContent();
            List<FriendSection> itemSections = convertEntity(itemNewsData);
            BLog.d(TAG, "convert after: " + itemSections.size());

            // Both inserts go to index 0, so the final order is the "other contact" row, then the
            // recent-contacts header, then the conversations.
            itemSections.add(0, new FriendSection(true, getString(R.string.recent_contacts)));
            itemSections.add(0, createOtherSelectFriend());
            // The same list instance is refilled on each emission, because the search watcher
            // holds a reference to it.
            friendSections.clear();
            friendSections.addAll(itemSections);

            mAdapter.setNewData(friendSections);
            mAdapter.notifyDataSetChanged();
        });



        bindingView.get().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                String strSearch = editable.toString();
                if (!TextUtils.isEmpty(strSearch)) {
                    bindingView.get().contactsSideBar.setVisibility(View.GONE);
                    queryFriendsBySearch(strSearch);

                } else {
                    // Clearing the search restores the full list, including the top row and the
                    // header.
                    bindingView.get().contactsSideBar.setVisibility(View.GONE);
                    mAdapter.setNewData(friendSections);
                }
            }
        });
    }

    /**
     * When no friend matches, or every match lacks user info, the method returns early and the
     * adapter shows an empty list.
     */
    private void queryFriendsBySearch(String query) {
        // This local list shadows the conversation list held by the watcher, which is left
        // untouched.
        List<FriendSection> friendSections = new ArrayList<>();
        List<FriendModel> friendModels = FriendSql.queryFriendsBySearch(Variables.getInstance().getJid(), query);
        int size = friendModels == null ? 0 : friendModels.size();
        if (size == 0) {  // 没有拉到数据
            mAdapter.setNewData(friendSections);
            return;
        }
        List<FriendItem> friendItems = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            FriendModel friendModel = friendModels.get(i);
            // 跳过没有对应用户信息的好友
            if (friendModel.getFriend() == null) {
                continue;
            }
            // Never null here, because friends with no user model were skipped just above.
            FriendItem friendItem = getFriendItem(friendModel);
            friendItems.add(friendItem);
        }
        if (friendItems.isEmpty()) {
            mAdapter.setNewData(friendSections);
            return;
        }

        for (int i = 0; i < friendItems.size(); i++) {
            FriendSection friendSection = new FriendSection(friendItems.get(i));
            friendSections.add(friendSection);
        }

        mAdapter.setNewData(friendSections);
    }

    /**
     * Builds a chat-type-1 row for a friend, or returns null when the friend has no user model.
     */
    private FriendItem getFriendItem(FriendModel friendModel) {
        UserModel friend = friendModel.getFriend();
        if (friend == null) return null;
        FriendItem friendItem = new FriendItem();
        friendItem.setUserJid(userJid);
        friendItem.setJid(friendModel.getFriendJid());
        friendItem.setHead(friendModel.getFriend().getHead());
        // A non-empty memo name takes precedence over the friend's nickname, and the pinyin and
        // index letter are derived from whichever is chosen.
        String name = TextUtils.isEmpty(friendModel.getMemoName()) ? friend.getNickName() : friendModel.getMemoName();
        friendItem.setName(name);
        friendItem.setPinYin(PinYinUtils.getPingYin(friendItem.getName()));
        String letter = PinYinUtils.getFirstLetter(friendItem.getPinYin());
        friendItem.setLetter(PinYinUtils.getFirstLetter(letter));
        friendItem.setBackground(friendModel.getFriend().getBackground());
        friendItem.setChatType(1);
        return friendItem;
    }


    private void showSelectDialog(FriendItem friendItem) {
        if (mDialog == null) {
            mDialog = new SendPersonalCardDialog(this);
        }
        // The listener is replaced on every call, although the dialog is reused, so that it sends
        // the item tapped this time and not an earlier one.
        mDialog.setSend(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                sendPersonalCard(friendItem);
            }
        });
        String sendName = "";
        Drawable headDrawable = null;
        String head = "";
        String receiverName = "";

        // From UserInfoActivity, the header shows the tapped item and the receiver name is the
        // user at chatId, or empty if no such user is stored.
        if (!TextUtils.isEmpty(jumpFrom)
                && "UserInfoActivity".equals(jumpFrom)) {
            UserModel selectUser = UserSql.queryUser(chatId);
            receiverName = selectUser != null ? selectUser.getNickName() : "";
            head = friendItem.getHead();
            sendName = friendItem.getName();
            headDrawable = UserInfoUtils.getHeadDrawable(this, friendItem.getName(), friendItem.getBackground());
        } else {
            // Otherwise the header shows the current conversation, looked up by chatType. An
            // unknown type or a missing record leaves an empty name, an empty head and a null
            // drawable, and the receiver name is the tapped item.
            if (SelectFriendActivity.GROUP_CHAT == chatType) {
                GroupModel groupModel = GroupSql.queryGroup(chatId);
                if (groupModel == null) {
                    sendName = "";
                } else {
                    sendName = groupModel.getGroupName();
                    headDrawable = UserInfoUtils.getHeadDrawable(this, groupModel.getGroupName(), "#01aff4");
                    head = groupModel.getGroupHead();
                }
            } else if (SelectFriendActivity.SINGAL_CHAT == chatType) {
                UserModel selectUser = UserSql.queryUser(chatId);
                if (selectUser == null) {
                    sendName = "";
                } else {
                    sendName = selectUser.getNickName();
                    headDrawable = UserInfoUtils.getHeadDrawable(this, selectUser.getNickName(), selectUser.getBackground());
                    head = selectUser.getHead();
                }
            } else {
                sendName = "";
            }
            receiverName = friendItem.getName();
        }

        mDialog.init(head, headDrawable, sendName, receiverName);
        mDialog.show();
    }


    private void sendPersonalCard(FriendItem friendItem) {
        String comment = mDialog.getComment();
        SelectFriendItem selectFriendItem = new SelectFriendItem();
        if (!TextUtils.isEmpty(comment)) {
            selectFriendItem.setComment(comment);
        }
        selectFriendItem.setJid(friendItem.getJid());
        // Chat type is copied from the row: 1 or 2 for conversations, depending on their item
        // type, and 1 for search results.
        selectFriendItem.setChatType(friendItem.getChatType());
        Intent intent = new Intent();
        intent.putExtra("PERSONAL_CARD_RESULT", selectFriendItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**创建“选择其他联系人”的 item*/
    private FriendSection createOtherSelectFriend() {
        FriendItem otherSelectFriend = new FriendItem();
        otherSelectFriend.setShowHeader(false);
        otherSelectFriend.setIgnore(true);
        otherSelectFriend.setName(getString(R.string.choose_another_contact));
        return new FriendSection(otherSelectFriend);
    }


    /**
     * Turns conversation data into friend rows, with an empty letter and a fallback background
     * when none is set. Null or empty input gives an empty list.
     */
    private List<FriendSection> convertEntity(List<ItemNewsData> data) {
        List<FriendSection> itemDataList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            BLog.d(TAG, "convertEntity: items.size() ->" + data.size());

            for (ItemNewsData datum : data) {
                BLog.d(TAG, "itemType: " + datum.getItemType());
                // From UserInfoActivity, item types 1 and 2 are listed; otherwise only type 1 is.
                // Other types are dropped.
                if (!TextUtils.isEmpty(jumpFrom)
                        && "UserInfoActivity".equals(jumpFrom)) {
                    if (Objects.equals(1, datum.getItemType())
                            || Objects.equals(2, datum.getItemType())) {
                        FriendItem itemData = new FriendItem();
                        itemData.setHead(datum.getHeadUrl());
                        itemData.setUserJid(userJid);
                        itemData.setName(datum.getItemName());
                        itemData.setLetter("");
                        itemData.setJid(datum.chatJid);
                        itemData.setChatType(datum.getItemType());
                        itemData.setBackground(!TextUtils.isEmpty(datum.getBgColor()) ? datum.getBgColor() : "#01aff4");
                        itemDataList.add(new FriendSection(itemData));
                    }
                } else {
                    if (Objects.equals(1, datum.getItemType())) {
                        FriendItem itemData = new FriendItem();
                        itemData.setHead(datum.getHeadUrl());
                        itemData.setUserJid(userJid);
                        itemData.setName(datum.getItemName());
                        itemData.setLetter("");
                        itemData.setJid(datum.chatJid);
                        itemData.setChatType(datum.getItemType());
                        itemData.setBackground(!TextUtils.isEmpty(datum.getBgColor()) ? datum.getBgColor() : "#01aff4");
                        itemDataList.add(new FriendSection(itemData));
                    }
                }

            }
        }

        return itemDataList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from SelectFriendActivity (request 100) is passed on unchanged, so the
        // original caller sees the same PERSONAL_CARD_RESULT extra. A cancel leaves this screen
        // open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.hide();
            // Cleared so that showSelectDialog would build a fresh dialog.
            mDialog = null;
        }
    }


    @Override
    protected void loadData() {

    }

    @Override
    public int setContent() {
        return R.layout.activity_select_friend;
    }
}
