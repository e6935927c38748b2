/*
 * Local search screen that filters contacts and group chats as the user types. On each text change
 * with a non-empty query, the text is lowercased and stripped of spaces, then handed to ContactsVm
 * and GroupSearchVm. Those view models fill their own lists and call back contactNotifyData or
 * groupSearchNotifyData, which show or hide each section depending on whether its list is empty
 * and then refresh its adapter. Tapping a row opens the chat with that contact or group and closes
 * this screen, and the "more" buttons open ShowMoreDataActivity with a type code and the current
 * query. Touching the background hides the keyboard.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivitySearchsBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ContactsAdapter;
import com.valdator.mchatmessenger.ui.adapter.GroupSearchLimitAdapter;
import com.valdator.mchatmessenger.util.KeyboardUtils;
import com.valdator.mchatmessenger.view.ChatRecordView;
import com.valdator.mchatmessenger.view.ContactsView;
import com.valdator.mchatmessenger.view.GroupSearchView;
import com.valdator.mchatmessenger.view.MarkRecordView;
import com.valdator.mchatmessenger.vm.ContactsVm;
import com.valdator.mchatmessenger.vm.GroupSearchVm;
import com.valdator.mchatmessenger.vm.ItemContactsVm;
import com.valdator.mchatmessenger.vm.ItemGroupSearchVm;
import com.valdator.mchatmessenger.vm.SearchsVm;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.Timer;
import java.util.TimerTask;

@LayoutId(R.layout.activity_searchs)
public class SearchsActivity
        extends BaseActivity<ActivitySearchsBinding>
        implements ContactsView, GroupSearchView, ChatRecordView, MarkRecordView {
    /**
     * Holds the search text and the flags that show or hide the contacts and group sections.
     */
    private SearchsVm mVm;
    private ContactsVm contactsVm;
    private GroupSearchVm groupSearchVm;

    /**
     * Both adapters are built on the view models' own lists (contacts and groups), so clearing
     * those lists and notifying is enough to refresh the screen.
     */
    private ContactsAdapter<ItemContactsVm> mContactsAdapter;
    private GroupSearchLimitAdapter<ItemGroupSearchVm> mGroupAdapter;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The view models are queried only with non-empty text; results are cleared explicitly
            // in delete().
            if (TextUtils.isEmpty(mVm.getSearchContent())) {
                return;
            }
            // Example: a query of "Ann Lee" reaches both view models as "annlee".
            contactsVm.queryContactsNoteName(mVm.getSearchContent().toLowerCase().replace(" ", ""));
            groupSearchVm.queryGroupRelated(mVm.getSearchContent().toLowerCase().replace(" ", ""));
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Moving focus to the parent layout takes it away from the search field before the
            // keyboard is hidden.
            mBinding.linParent.setFocusable(true);
            mBinding.linParent.setFocusableInTouchMode(true);
            mBinding.linParent.requestFocus();
            KeyboardUtils.hideKeyboard(SearchsActivity.this, mBinding.linParent);
            // Returning false leaves the touch unconsumed, so it still reaches other handlers.
            return false;
        }
    };

    @Override
    protected void init() {
        super.init();

        mVm = new SearchsVm();
        mBinding.setVm(mVm);

        initAdapter();
        initEvent();

        // Starts the scroll view at the top once the lists are attached.
        mBinding.scrollView.smoothScrollTo(0, 0);
    }

    private void initAdapter() {
        contactsVm = new ContactsVm(this, this);
        mContactsAdapter = new ContactsAdapter<>(this, contactsVm.contacts);
        mBinding.contacts.setAdapter(mContactsAdapter);
        mBinding.contacts.setOnItemClickListener((parent, view, position, id) -> {
            // The keyboard is hidden before leaving; the chat intent takes the signed-in user's
            // jid from Variables and the tapped contact's jid, read from the same list the adapter
            // shows.
            searchAndHideKeyboard();
            startActivity(ChatSingleActivity.createStartIntent(SearchsActivity.this,
                    Variables.getInstance().getJid(),
                    contactsVm.contacts.get(position).getmUser().getJid()));
            finishActivity();
        });

        groupSearchVm = new GroupSearchVm(this, this);
        mGroupAdapter = new GroupSearchLimitAdapter<>(this, groupSearchVm.groups);
        mBinding.groupChat.setAdapter(mGroupAdapter);
        mBinding.groupChat.setOnItemClickListener((parent, view, position, id) -> {
            searchAndHideKeyboard();
            // Same flow as a contact tap, but it opens the group chat for the tapped group's jid.
            startActivity(ChatGroupActivity.createStartIntent(SearchsActivity.this,
                    Variables.getInstance().getJid(),
                    groupSearchVm.groups.get(position).getmGroupModel().getGroupJid()));
            finishActivity();
        });

        // Puts focus on the search field and asks for the soft keyboard straight away when the
        // screen opens.
        mBinding.searchEdit.setFocusable(true);
        mBinding.searchEdit.setFocusableInTouchMode(true);
        mBinding.searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) mBinding.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mBinding.searchEdit, 0);

        // 延迟再次弹出软键盘
        Timer timer = new Timer();
        // The retry runs once, 400 ms later, and on the Timer's own background thread rather than
        // the main thread.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mBinding.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.searchEdit, 0);
            }
        }, 400);
    }

    private void initEvent() {
        mBinding.searchEdit.addTextChangedListener(textWatcher);
        mBinding.linParent.setOnTouchListener(onTouchListener);
    }

    /**
     * Clears focus from the search field and hides the keyboard through the field's window token;
     * it is called before each chat is opened.
     */
    private void searchAndHideKeyboard() {
        mBinding.searchEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.searchEdit.getWindowToken(), 0);
    }

    public void cancel(View view) {
        finish();
    }

    /**
     * Resets the query, empties both result lists, then reuses the notify callbacks, so both
     * sections hide because their lists are now empty.
     */
    public void delete(View view) {
        mVm.setSearchContent("");
        contactsVm.contacts.clear();
        groupSearchVm.groups.clear();
        contactNotifyData();
        groupSearchNotifyData();
    }

    /**
     * type
     * 1-联系人
     * 2-群聊
     * 3-聊天记录
     * 4-标记聊天记录
     *
     * @param view
     */
    public void contactsMore(View view) {
        // Passes the raw query text, not the lowercased, space-stripped form used for the lists on
        // this screen.
        ShowMoreDataActivity.start(this, "1", mVm.getSearchContent());
    }

    public void moreGroupChat(View view) {
        ShowMoreDataActivity.start(this, "2", mVm.getSearchContent());
    }

    public void moreChatRecord(View view) {
        ShowMoreDataActivity.start(this, "3", mVm.getSearchContent());
    }

    public void moreMarkRecord(View view) {
        ShowMoreDataActivity.start(this, "4", mVm.getSearchContent());
    }

    @Override
    public void contactNotifyData() {
        // The contacts section is visible only when at least one contact matched.
        if (contactsVm.contacts.size() == 0) {
            mVm.isShowContacts.set(false);
        } else {
            mVm.isShowContacts.set(true);
        }
        mContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void groupSearchNotifyData() {
        // The group section follows the same rule: it shows only when at least one group matched.
        if (groupSearchVm.groups.size() == 0) {
            mVm.isShowGroupChat.set(false);
        } else {
            mVm.isShowGroupChat.set(true);
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty: this screen builds no chat record list to refresh.
     */
    @Override
    public void chatRecordNotifyData() {

    }

    /**
     * Left empty, like the chat record callback: there is no marked-record list here.
     */
    @Override
    public void markRecordNotifyData() {

    }
}
