/*
 * Runs a search screen that shows matching contacts and groups as the user types. Each text change
 * sends the lower-cased, space-stripped query to two view models. They call back contactNotifyData
 * or groupSearchNotifyData, which show or hide each section through flags on SearchsVm and refresh
 * its adapter. Tapping a row opens a one-to-one or group chat for the signed-in user. The "more"
 * buttons pass a category code and the current query to ShowMoreDataActivity. Touching the parent
 * layout takes focus away from the search field and hides the keyboard.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivitySearchsBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ContactsAdapter;
import com.galvatra.mliao.ui.adapter.GroupSearchLimitAdapter;
import com.galvatra.mliao.util.KeyboardUtils;
import com.galvatra.mliao.view.ChatRecordView;
import com.galvatra.mliao.view.ContactsView;
import com.galvatra.mliao.view.GroupSearchView;
import com.galvatra.mliao.view.MarkRecordView;
import com.galvatra.mliao.vm.ContactsVm;
import com.galvatra.mliao.vm.GroupSearchVm;
import com.galvatra.mliao.vm.ItemContactsVm;
import com.galvatra.mliao.vm.ItemGroupSearchVm;
import com.galvatra.mliao.vm.SearchsVm;

import java.util.Timer;
import java.util.TimerTask;

@LayoutId(R.layout.activity_searchs)
public class SearchsActivity extends BaseActivity<ActivitySearchsBinding> implements ContactsView, GroupSearchView, ChatRecordView, MarkRecordView{
    /**
     * Screen-level state bound to the layout: the search text and the flags that show or hide each
     * result section.
     */
    private SearchsVm mVm;
    private ContactsVm contactsVm;
    private GroupSearchVm groupSearchVm;
    private ContactsAdapter<ItemContactsVm> mContactsAdapter;
    private GroupSearchLimitAdapter<ItemGroupSearchVm> mGroupAdapter;

    @Override
    public void init() {
        super.init();
        // mVm must exist before setVm so the layout binds to it. initAdapter must run before
        // initEvent because the text watcher uses contactsVm and groupSearchVm.
        mVm = new SearchsVm();
        mBinding.setVm(mVm);
        initAdapter();
        initEvent();
        // Starts the page at the top of the scroll view.
        mBinding.scrollView.smoothScrollTo(0, 0);
    }

    private void initAdapter(){
        // The activity is passed twice, as context and as the ContactsView that receives
        // contactNotifyData.
        contactsVm = new ContactsVm(this, this);
        // The adapter wraps contactsVm.contacts directly, so that list must change only alongside
        // a notify call.
        mContactsAdapter = new ContactsAdapter<>(this, contactsVm.contacts);
        mBinding.contacts.setAdapter(mContactsAdapter);
        mBinding.contacts.setOnItemClickListener((parent, view, position, id) -> {
            // The click position indexes the same list the adapter draws. The chat opens between
            // the current user's jid and the tapped contact's jid.
            Intent intent = ChatSingleActivity.createStartIntent(
                    SearchsActivity.this,Variables.getInstance().getJid(), contactsVm.contacts.get(position).getmUser().getJid());
            startActivity(intent);
        });
//todo 跳转群聊界面
        groupSearchVm = new GroupSearchVm(this, this);
        mGroupAdapter = new GroupSearchLimitAdapter<>(this, groupSearchVm.groups);
        mBinding.groupChat.setAdapter(mGroupAdapter);
        mBinding.groupChat.setOnItemClickListener((parent, view, position, id) -> {
            // Same pattern as contacts: the tapped position picks the group, and its group jid
            // becomes the chat target.
            Intent intent = ChatGroupActivity.createStartIntent(
                    SearchsActivity.this,Variables.getInstance().getJid(),groupSearchVm.groups.get(position).getmGroupModel().getGroupJid());

            startActivity(intent);
        });


        // The field is made focusable in touch mode so requestFocus succeeds and the soft keyboard
        // has a target.
        mBinding.searchEdit.setFocusable(true);
        mBinding.searchEdit.setFocusableInTouchMode(true);
        mBinding.searchEdit.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) mBinding.searchEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mBinding.searchEdit, 0);
        // show the soft keyboard again once the layout has settled
        Timer timer = new Timer();
        // The task runs once, 400 ms later, on the Timer's own thread rather than the UI thread.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) mBinding.searchEdit.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mBinding.searchEdit, 0);
            }
        }, 400);
    }

    private void initEvent() {
        mBinding.searchEdit.addTextChangedListener(textWatcher);

        // Touches on the outer layout hide the keyboard; see onTouchListener.
        mBinding.linParent.setOnTouchListener(onTouchListener);
    }

    public void cancel(View view) {
        finish();
    }

    /**
     * Clears the text and both result lists. The notify calls then see size 0 and hide both
     * sections.
     */
    public void delete(View view) {
        mVm.setSearchContent("");
        contactsVm.contacts.clear();
        groupSearchVm.groups.clear();
        contactNotifyData();
        groupSearchNotifyData();
    }
//todo 更多通信录界面，更多群聊界面，更多消息记录界面，更多标记记录界面
    public void contactsMore(View view) {
        ShowMoreDataActivity.start(this,"1",mVm.getSearchContent());
    }

    public void moreGroupChat(View view) {
        ShowMoreDataActivity.start(this,"2",mVm.getSearchContent());
    }

    public void moreChatRecord(View view) {
        ShowMoreDataActivity.start(this,"3",mVm.getSearchContent());
    }

    public void moreMarkRecord(View view) {
        ShowMoreDataActivity.start(this,"4",mVm.getSearchContent());
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {//文本变化之前
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {//文本变化过程中

        }

        @Override
        public void afterTextChanged(Editable s) {//文本变化之后
            // The query is read from mVm, not from s. An empty query sends no request, so earlier
            // results stay until delete clears them. For example, "Li Ming" is sent as "liming".
            if(!TextUtils.isEmpty(mVm.getSearchContent())) {
                contactsVm.queryContactsNoteName(mVm.getSearchContent().toLowerCase().replace(" ",""));
                groupSearchVm.queryGroupRelated(mVm.getSearchContent().toLowerCase().replace(" ",""));
            }
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Focus moves to the parent before the keyboard is hidden, so the search field loses
            // focus.
            mBinding.linParent.setFocusable(true);
            mBinding.linParent.setFocusableInTouchMode(true);
            mBinding.linParent.requestFocus();
            KeyboardUtils.hideKeyboard(SearchsActivity.this, mBinding.linParent);
            // Returning false leaves the touch unconsumed, so children and other handlers still
            // receive it.
            return false;
        }
    };

    @Override
    public void contactNotifyData() {
        // Zero results hide the contacts section. For example, a query matching 3 contacts sets
        // the flag true, and a later query matching none sets it false.
        if(contactsVm.contacts.size() == 0) {
            mVm.isShowContacts.set(false);
        } else {
            mVm.isShowContacts.set(true);
        }
        mContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void groupSearchNotifyData() {
        // Same visibility rule as contactNotifyData, applied to the group section.
        if(groupSearchVm.groups.size() == 0) {
            mVm.isShowGroupChat.set(false);
        }else {
            mVm.isShowGroupChat.set(true);
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void chatRecordNotifyData() {

    }

    @Override
    public void markRecordNotifyData() {

    }

}
