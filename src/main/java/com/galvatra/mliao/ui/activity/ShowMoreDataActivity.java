/*
 * Shows the full result list for one search category, picked by a type string passed in the
 * intent: "1" contacts, "2" group chats, "3" chat records, "4" favorites. before() reads the
 * extras, init() binds a SearchsVm, initView() builds the matching vm and adapter, and then
 * initEvent() wires the listeners. Each text change re-queries that vm with normalized text. The
 * vm calls back through the matching *NotifyData method, which toggles the title, divider and flag
 * and refreshes the adapter. Only the chosen type's vm and adapter are ever created; the other
 * pairs stay null, so every type branch must match the one initView took.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityShowMoreDataBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ChatRecordAdapter;
import com.galvatra.mliao.ui.adapter.ContactsAdapter;
import com.galvatra.mliao.ui.adapter.GroupSearchAdapter;
import com.galvatra.mliao.ui.adapter.MarkRecordAdapter;
import com.galvatra.mliao.util.KeyboardUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.view.ChatRecordView;
import com.galvatra.mliao.view.ContactsView;
import com.galvatra.mliao.view.GroupSearchView;
import com.galvatra.mliao.view.MarkRecordView;
import com.galvatra.mliao.vm.ChatRecordVm;
import com.galvatra.mliao.vm.ContactsVm;
import com.galvatra.mliao.vm.GroupSearchVm;
import com.galvatra.mliao.vm.ItemChatRecordVm;
import com.galvatra.mliao.vm.ItemContactsVm;
import com.galvatra.mliao.vm.ItemGroupSearchVm;
import com.galvatra.mliao.vm.ItemMarkRecordVm;
import com.galvatra.mliao.vm.MarkRecordVm;
import com.galvatra.mliao.vm.SearchsVm;

/**
 * 搜索-查看更多
 */
@LayoutId(R.layout.activity_show_more_data)
public class ShowMoreDataActivity extends BaseActivity<ActivityShowMoreDataBinding> implements ContactsView,
        GroupSearchView, ChatRecordView, MarkRecordView {
    /**
     * Intent extra keys written by start() and read back by before(); both sides use these
     * constants, so the pair stays in step.
     */
    private static final String TYPE = "type";
    private static final String SEARCHCONTENT = "searchContent";
    /**
     * Holds the search text and the isShow* flags for the bound layout; afterTextChanged reads the
     * query from here, not from the Editable.
     */
    private SearchsVm mVm;

    /**
     * One vm/adapter pair per type. Each adapter is built over its vm's list itself, so filling or
     * clearing that list and then calling notifyDataSetChanged is how the rows change.
     */
    private ContactsVm contactsVm;
    private ContactsAdapter<ItemContactsVm> mContactsAdapter;
    private GroupSearchVm groupSearchVm;
    private GroupSearchAdapter<ItemGroupSearchVm> mGroupAdapter;
    private ChatRecordVm chatRecordVm;
    private ChatRecordAdapter<ItemChatRecordVm> mChatRecordAdapter;
    private MarkRecordVm markRecordVm;
    private MarkRecordAdapter<ItemMarkRecordVm> mMarkRecordAdapter;


    /**
     * Comes straight from the intent. initView, the text watcher and delete all call type.equals,
     * so start() needs a non-null type.
     */
    private String type;
    private String searchContent;

    /**
     * A type other than "1" to "4" leaves the list without an adapter, and text changes then query
     * nothing.
     */
    public static void start(Context context, String type, String searchContent) {
        Intent intent = new Intent(context, ShowMoreDataActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(SEARCHCONTENT, searchContent);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        // Must run before initView, which reads both fields.
        Intent intent = getIntent();
        type = intent.getStringExtra(TYPE);
        searchContent = intent.getStringExtra(SEARCHCONTENT);
    }

    @Override
    public void init() {
        super.init();
        // Created and bound before initView, because initView writes the initial query into it.
        mVm = new SearchsVm();
        mBinding.setVm(mVm);
        mBinding.scrollView.smoothScrollTo(0, 0);
        // initView must come before initEvent, since the text watcher dereferences the vm fields
        // that initView creates.
        initView();
        initEvent();
    }

    private void initEvent() {
        mBinding.searchEdit.addTextChangedListener(textWatcher);
        mBinding.linParent.setOnTouchListener(onTouchListener);
    }

    private void initView() {
        // Only seeds the query text; this method issues no query itself, so rows appear once the
        // vm calls back through a *NotifyData method.
        mVm.setSearchContent(searchContent);
        // Each branch sets the title, builds the vm with this activity as both context and view
        // callback, and attaches an adapter over the vm's list.
        if (type.equals("1")) { // 联系人
            mBinding.tvTitle.setText(LanguageUtils.getString(R.string.showMoreDataActivity_type_one));
            contactsVm = new ContactsVm(ShowMoreDataActivity.this, this);
            mContactsAdapter = new ContactsAdapter<>(ShowMoreDataActivity.this, contactsVm.contacts);
            mBinding.moreList.setAdapter(mContactsAdapter);
            mBinding.moreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the same list the adapter displays, so the clicked row and
                    // the record line up; opens a one-to-one chat between the current user's jid
                    // and the contact's jid.
                    Intent intent = ChatSingleActivity.createStartIntent(ShowMoreDataActivity.this,
                            Variables.getInstance().getJid(), contactsVm.contacts.get(position).getmUser().getJid());
                    startActivity(intent);
                }
            });
        } else if (type.equals("2")) { // 群聊
            mBinding.tvTitle.setText(LanguageUtils.getString(R.string.showMoreDataActivity_type_two));
            groupSearchVm = new GroupSearchVm(ShowMoreDataActivity.this, this);
            mGroupAdapter = new GroupSearchAdapter<>(ShowMoreDataActivity.this, groupSearchVm.groups);
            mBinding.moreList.setAdapter(mGroupAdapter);
            mBinding.moreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the group chat for the clicked group's jid, with the current user's
                    // jid as the first party.
                    Intent intent = ChatGroupActivity.createStartIntent(ShowMoreDataActivity.this,
                            Variables.getInstance().getJid(), groupSearchVm.groups.get(position).getmGroupModel().getGroupJid());
                    startActivity(intent);
                }
            });
        } else if (type.equals("3")) { // 聊天记录
            mBinding.tvTitle.setText(LanguageUtils.getString(R.string.showMoreDataActivity_type_thr));
            chatRecordVm = new ChatRecordVm(this, this);
            mChatRecordAdapter = new ChatRecordAdapter<>(this, chatRecordVm.chatRecords);
            mBinding.moreList.setAdapter(mChatRecordAdapter);
            mBinding.moreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A news type of 2 marks a group conversation. With more than one matching
                    // message, ChatRelatedActivity lists the hits with name, avatar, messages and
                    // the original search text; otherwise the chat opens directly. For example, 3
                    // hits in a group go to ChatRelatedActivity, while 1 hit opens
                    // ChatGroupActivity. A size of 0 also takes the direct branch.
                    if (chatRecordVm.chatRecords.get(position).getmNews().getType() == 2) { //群组
                        if (chatRecordVm.chatRecords.get(position).getModelList().size() > 1) { //多条
                            ChatRelatedActivity.start(ShowMoreDataActivity.this,
                                    chatRecordVm.chatRecords.get(position).getMemoName(), chatRecordVm.chatRecords.get(position).getHead(),
                                    chatRecordVm.chatRecords.get(position).getModelList(), searchContent);
                        } else { //单条
                            Intent intent = ChatGroupActivity.createStartIntent(ShowMoreDataActivity.this,
                                    Variables.getInstance().getJid(), chatRecordVm.chatRecords.get(position).getmNews().getChatJid());
                            startActivity(intent);
                        }
                    } else { //单聊
                        // Same split for one-to-one conversations, with ChatSingleActivity as the
                        // direct target.
                        if (chatRecordVm.chatRecords.get(position).getModelList().size() > 1) { //多条
                            ChatRelatedActivity.start(ShowMoreDataActivity.this,
                                    chatRecordVm.chatRecords.get(position).getMemoName(), chatRecordVm.chatRecords.get(position).getHead(),
                                    chatRecordVm.chatRecords.get(position).getModelList(), searchContent);
                        } else { // 单条
                            Intent intent = ChatSingleActivity.createStartIntent(ShowMoreDataActivity.this,
                                    Variables.getInstance().getJid(), chatRecordVm.chatRecords.get(position).getmNews().getChatJid());
                            startActivity(intent);
                        }
                    }
                }
            });
        } else if (type.equals("4")) { // 收藏
            mBinding.tvTitle.setText(LanguageUtils.getString(R.string.showMoreDataActivity_type_for));
            markRecordVm = new MarkRecordVm(this, this);
            mMarkRecordAdapter = new MarkRecordAdapter<>(this, markRecordVm.markRecords);
            mBinding.moreList.setAdapter(mMarkRecordAdapter);
            mBinding.moreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Favorites open CollectActivity for the conversation's jid, with flag "1" for
                    // a group (news type 2) and "0" for anything else.
                    if (markRecordVm.markRecords.get(position).getmNews().getType() == 2) { // 群组
                        CollectActivity.start(ShowMoreDataActivity.this,
                                Variables.getInstance().getJid(), markRecordVm.markRecords.get(position).getmNews().getChatJid(), "1");
                    } else {
                        CollectActivity.start(ShowMoreDataActivity.this,
                                Variables.getInstance().getJid(), markRecordVm.markRecords.get(position).getmNews().getChatJid(), "0");
                    }
                }
            });
        }
    }

    /**
     * 搜索内容变化时重新查询
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Normalizes the query to lowercase with spaces removed before dispatching to the
            // current type's vm; for example, "Ann Lee" becomes "annlee". An emptied field still
            // queries with "".
            if (type.equals("1")) {
                contactsVm.queryMoreContactsNoteName(mVm.getSearchContent().toLowerCase().replace(" ",""));
            } else if (type.equals("2")) {
                groupSearchVm.queryGroupRelated(mVm.getSearchContent().toLowerCase().replace(" ", ""));
            } else if (type.equals("3")) {
                chatRecordVm.queryMoreChatRecord(mVm.getSearchContent().toLowerCase().replace(" ",""));
            } else if (type.equals("4")) {
                markRecordVm.queryMoreMarkRecord(mVm.getSearchContent().toLowerCase().replace(" ",""));
            }
        }
    };

    // 触摸时收起软键盘
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Making the parent focusable and giving it focus draws focus away from the search
            // field before the keyboard is hidden.
            mBinding.linParent.setFocusable(true);
            mBinding.linParent.setFocusableInTouchMode(true);
            mBinding.linParent.requestFocus();
            KeyboardUtils.hideKeyboard(ShowMoreDataActivity.this, mBinding.linParent);
            // Returning false leaves the touch unconsumed, so the rest of the touch handling still
            // runs.
            return false;
        }
    };


    // 删除搜索内容
    public void delete(View view) {
        // Clears the query, then empties the current type's list in place; that list is the one
        // the adapter holds.
        mVm.setSearchContent("");
        if (type.equals("1")) {
            contactsVm.contacts.clear();
        } else if (type.equals("2")) {
            groupSearchVm.groups.clear();
        } else if (type.equals("3")) {
            chatRecordVm.chatRecords.clear();
        } else if (type.equals("4")) {
            markRecordVm.markRecords.clear();
        }
    }

    // 取消
    public void cancel(View view) {
        // Closes this screen and returns to the previous one.
        finish();
    }

    @Override
    public void contactNotifyData() {
        // Called by ContactsVm after a query. The title and divider show only when there are
        // results, and the matching mVm flag follows the same rule; the adapter is then told to
        // re-read the shared list. The other three callbacks repeat this pattern, each with its
        // own flag.
        if (contactsVm.contacts.size() > 0) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
            mVm.isShowContacts.set(true);
        } else {
            mBinding.tvTitle.setVisibility(View.GONE);
            mBinding.line.setVisibility(View.GONE);
            mVm.isShowContacts.set(false);
        }
        mContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void groupSearchNotifyData() {
        // GroupSearchVm's callback; same show/hide rule, driven by isShowGroupChat.
        if (groupSearchVm.groups.size() > 0) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
            mVm.isShowGroupChat.set(true);
        } else {
            mBinding.tvTitle.setVisibility(View.GONE);
            mBinding.line.setVisibility(View.GONE);
            mVm.isShowGroupChat.set(false);
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void chatRecordNotifyData() {
        // ChatRecordVm's callback; same rule, driven by isShowChatRecord.
        if (chatRecordVm.chatRecords.size() > 0) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
            mVm.isShowChatRecord.set(true);
        } else {
            mBinding.tvTitle.setVisibility(View.GONE);
            mBinding.line.setVisibility(View.GONE);
            mVm.isShowChatRecord.set(false);
        }
        mChatRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void markRecordNotifyData() {
        // MarkRecordVm's callback; same rule, driven by isShowMarkRecord, then the favorites
        // adapter is refreshed.
        if (markRecordVm.markRecords.size() > 0) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
            mVm.isShowMarkRecord.set(true);
        } else {
            mBinding.tvTitle.setVisibility(View.GONE);
            mBinding.line.setVisibility(View.GONE);
            mVm.isShowMarkRecord.set(false);
        }
        mMarkRecordAdapter.notifyDataSetChanged();
    }
}
