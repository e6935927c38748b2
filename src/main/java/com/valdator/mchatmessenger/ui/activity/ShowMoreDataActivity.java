/*
 * Shows the full result list for one search category, picked by the type extra: "1" contacts, "2"
 * groups, "3" chat records, "4" marks. start packs the type and the query into the intent, before
 * reads them back, and init binds a SearchsVm and calls initView. initView creates only the view
 * model and adapter that match the type, so the other three pairs stay null. Each text change runs
 * that view model's query on the normalised text. The view model reports back through the matching
 * ContactsView, GroupSearchView, ChatRecordView or MarkRecordView callback, which toggles the
 * title and divider and refreshes the adapter. Item taps open a chat, a group, a related-results
 * list or the collect screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityShowMoreDataBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.ui.adapter.ChatRecordAdapter;
import com.valdator.mchatmessenger.ui.adapter.ContactsAdapter;
import com.valdator.mchatmessenger.ui.adapter.GroupSearchAdapter;
import com.valdator.mchatmessenger.ui.adapter.MarkRecordAdapter;
import com.valdator.mchatmessenger.util.KeyboardUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.ChatRecordView;
import com.valdator.mchatmessenger.view.ContactsView;
import com.valdator.mchatmessenger.view.GroupSearchView;
import com.valdator.mchatmessenger.view.MarkRecordView;
import com.valdator.mchatmessenger.vm.ChatRecordVm;
import com.valdator.mchatmessenger.vm.ContactsVm;
import com.valdator.mchatmessenger.vm.GroupSearchVm;
import com.valdator.mchatmessenger.vm.ItemChatRecordVm;
import com.valdator.mchatmessenger.vm.ItemContactsVm;
import com.valdator.mchatmessenger.vm.ItemGroupSearchVm;
import com.valdator.mchatmessenger.vm.ItemMarkRecordVm;
import com.valdator.mchatmessenger.vm.MarkRecordVm;
import com.valdator.mchatmessenger.vm.SearchsVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_show_more_data)
public class ShowMoreDataActivity extends BaseActivity<ActivityShowMoreDataBinding> implements ContactsView, GroupSearchView,
        ChatRecordView, MarkRecordView {
    /**
     * Intent extra keys shared by start and before.
     */
    private static final String TYPE = "type";
    private static final String SEARCHCONTENT = "searchContent";
    /**
     * Of the four adapter and view-model pairs below, only the one that matches type is ever
     * assigned.
     */
    private ContactsAdapter<ItemContactsVm> mContactsAdapter;
    private GroupSearchAdapter<ItemGroupSearchVm> mGroupAdapter;
    private ChatRecordAdapter<ItemChatRecordVm> mChatRecordAdapter;
    private MarkRecordAdapter<ItemMarkRecordVm> mMarkRecordAdapter;
    private SearchsVm mVm;
    private ContactsVm contactsVm;
    private GroupSearchVm groupSearchVm;
    private ChatRecordVm chatRecordVm;
    private MarkRecordVm markRecordVm;
    /**
     * type is expected to be one of "1" to "4"; any other value sets no title or adapter, and the
     * text watcher does nothing. searchContent keeps the query passed in at launch, not later
     * edits.
     */
    private String type, searchContent;

    /**
     * Example: start(ctx, "2", "team") opens the screen listing groups that match "team".
     */
    public static void start(Context context, String type, String searchContent) {
        Intent intent = new Intent(context, ShowMoreDataActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(SEARCHCONTENT, searchContent);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        // initView and the text watcher both read type, so these fields must be filled before init
        // runs.
        super.before();
        Intent intent = getIntent();
        type = intent.getStringExtra(TYPE);
        searchContent = intent.getStringExtra(SEARCHCONTENT);
    }

    @Override
    protected void init() {
        super.init();
        // mVm must exist and be bound before initView, which writes the launch query into it.
        mVm = new SearchsVm();
        mBinding.setVm(mVm);
        // Scrolls the container back to its top edge.
        mBinding.scrollView.smoothScrollTo(0, 0);
        initView();
        initEvent();
    }

    private void initEvent() {
        // Listeners are attached after initView has set the initial query.
        mBinding.searchEdit.addTextChangedListener(textWatcher);
        mBinding.linParent.setOnTouchListener(onTouchListener);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The query is read from mVm rather than from s, lowercased and stripped of spaces, so
            // "Ann Lee" is sent as "annlee" to whichever view model matches type.
            if (type.equals("1")) {
                contactsVm.queryMoreContactsNoteName(mVm.getSearchContent().toLowerCase().replace(" ", ""));
            } else if (type.equals("2")) {
                groupSearchVm.queryGroupRelated(mVm.getSearchContent().toLowerCase().replace(" ", ""));
            } else if (type.equals("3")) {
                chatRecordVm.queryMoreChatRecord(mVm.getSearchContent().toLowerCase().replace(" ", ""));
            } else if(type.equals("4")) {
                markRecordVm.queryMoreMarkRecord(mVm.getSearchContent().toLowerCase().replace(" ", ""));
            }
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Making the parent focusable and requesting focus pulls focus off the search field
            // before the keyboard is hidden.
            mBinding.linParent.setFocusable(true);
            mBinding.linParent.setFocusableInTouchMode(true);
            mBinding.linParent.requestFocus();
            KeyboardUtils.hideKeyboard(ShowMoreDataActivity.this, mBinding.linParent);
            // Returning false leaves the touch unconsumed, so the parent's children still receive
            // it.
            return false;
        }
    };

    private void initView() {
        mVm.setSearchContent(searchContent);
        if (type.equals("1")) {
            mBinding.tvTitle.setText(LanguageUtils.getString(R.string.showMoreDataActivity_type_one));
            contactsVm = new ContactsVm(this, this);
            mContactsAdapter = new ContactsAdapter<ItemContactsVm>(this, contactsVm.contacts);
            mBinding.moreList.setAdapter(mContactsAdapter);
            // position indexes contactsVm.contacts, the same list handed to the adapter, so the
            // tapped row and the opened chat match.
            mBinding.moreList.setOnItemClickListener((parent, view, position, id) -> {
                searchAndHideKeyboard();
                startActivity(ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(), contactsVm.contacts.get(position).getmUser().getJid()));
            });
        } else if (type.equals("2")) {
            mBinding.tvTitle.setText(LanguageUtils.getString(R.string.showMoreDataActivity_type_two));
            groupSearchVm = new GroupSearchVm(this, this);
            mGroupAdapter = new GroupSearchAdapter<ItemGroupSearchVm>(this, groupSearchVm.groups);
            mBinding.moreList.setAdapter(mGroupAdapter);
            mBinding.moreList.setOnItemClickListener((parent, view, position, id) -> {
                searchAndHideKeyboard();
                startActivity(ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), groupSearchVm.groups.get(position).getmGroupModel().getGroupJid()));
            });
        } else if (type.equals("3")) {
            mBinding.tvTitle.setText(LanguageUtils.getString(R.string.showMoreDataActivity_type_thr));
            chatRecordVm = new ChatRecordVm(this, this);
            mChatRecordAdapter = new ChatRecordAdapter<ItemChatRecordVm>(this, chatRecordVm.chatRecords);
            mBinding.moreList.setAdapter(mChatRecordAdapter);
            mBinding.moreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    searchAndHideKeyboard();
                    // Group messages open a group chat, all others a single chat; in both cases a
                    // record holding more than one match opens ChatRelatedActivity with the full
                    // model list and the launch query.
                    if (NewsModel.TYPE_GROUP_MESSAGE == chatRecordVm.chatRecords.get(position).getmNews().getType()) {
                        // With exactly one model there is nothing to choose between, so the
                        // conversation opens directly at its chat JID.
                        if (chatRecordVm.chatRecords.get(position).getModelList().size() > 1) {
                            ChatRelatedActivity.start(ShowMoreDataActivity.this, chatRecordVm.chatRecords.get(position).getMemoName(),
                                    chatRecordVm.chatRecords.get(position).getHead(),
                                    chatRecordVm.chatRecords.get(position).getModelList(),
                                    searchContent);
                        } else {
                            Intent groupIntent = ChatGroupActivity.createStartIntent(ShowMoreDataActivity.this,
                                    Variables.getInstance().getJid(),
                                    chatRecordVm.chatRecords.get(position).getmNews().getChatJid());
                            startActivity(groupIntent);
                        }
                    } else {
                        if (chatRecordVm.chatRecords.get(position).getModelList().size() > 1) {
                            ChatRelatedActivity.start(ShowMoreDataActivity.this, chatRecordVm.chatRecords.get(position).getMemoName(),
                                    chatRecordVm.chatRecords.get(position).getHead(),
                                    chatRecordVm.chatRecords.get(position).getModelList(),
                                    searchContent);
                        } else {
                            Intent intent = ChatSingleActivity.createStartIntent(ShowMoreDataActivity.this,
                                    Variables.getInstance().getJid(),
                                    chatRecordVm.chatRecords.get(position).getmNews().getChatJid());
                            startActivity(intent);
                        }
                    }
                }
            });

        } else if(type.equals("4")) {
            mBinding.tvTitle.setText(LanguageUtils.getString(R.string.showMoreDataActivity_type_for));
            markRecordVm = new MarkRecordVm(this, this);
            mMarkRecordAdapter = new MarkRecordAdapter<ItemMarkRecordVm>(this, markRecordVm.markRecords);
            mBinding.moreList.setAdapter(mMarkRecordAdapter);
            mBinding.moreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    searchAndHideKeyboard();
                    // The last argument tells CollectActivity the chat kind: "1" for a group
                    // message, "0" for any other type.
                    if (NewsModel.TYPE_GROUP_MESSAGE == markRecordVm.markRecords.get(position).getmNews().getType()) {
                        CollectActivity.start(ShowMoreDataActivity.this, Variables.getInstance().getJid(),
                                markRecordVm.markRecords.get(position).getmNews().getChatJid(), "1");
                    } else {
                        CollectActivity.start(ShowMoreDataActivity.this, Variables.getInstance().getJid(),
                                markRecordVm.markRecords.get(position).getmNews().getChatJid(), "0");
                    }
                }
            });
        }
    }

    /**
     * Clears the query and only the result list of the current type; the other lists are null for
     * this screen.
     */
    public void delete(View view) {
        mVm.setSearchContent("");
        if (type.equals("1")) {
            contactsVm.contacts.clear();
        } else if (type.equals("2")) {
            groupSearchVm.groups.clear();
        } else if (type.equals("3")) {
            chatRecordVm.chatRecords.clear();
        } else if(type.equals("4")) {
            markRecordVm.markRecords.clear();
        }
    }

    public void cancel(View view) {
        finish();
    }

    /**
     * 关闭键盘
     */
    private void searchAndHideKeyboard() {
        //清除焦点
        mBinding.searchEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.searchEdit.getWindowToken(), 0);
    }

    @Override
    public void contactNotifyData() {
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
        // Same pattern as contactNotifyData, driving isShowGroupChat from groupSearchVm.groups.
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
        // Same pattern, driving isShowChatRecord from chatRecordVm.chatRecords.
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
        // Same pattern, driving isShowMarkRecord from markRecordVm.markRecords.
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
