/*
 * Search screen that filters contacts and group chats as the user types, and opens a chat for the
 * tapped result. Each text change reads the query from SearchsVm, normalises it and hands it to
 * ContactsVm and GroupSearchVm. Those view models report back through the ContactsView and
 * GroupSearchView callbacks, which set each section's visibility flag and refresh its adapter.
 * Both adapters are built over the view models' own lists. Touching empty space moves focus to the
 * root layout and hides the keyboard.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivitySearchsBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ContactsAdapter;
import com.galvatra.mliao.ui.adapter.GroupSearchAdapter;
import com.galvatra.mliao.util.KeyboardUtils;
import com.galvatra.mliao.view.ContactsView;
import com.galvatra.mliao.view.GroupSearchView;
import com.galvatra.mliao.vm.ContactsVm;
import com.galvatra.mliao.vm.GroupSearchVm;
import com.galvatra.mliao.vm.ItemContactsVm;
import com.galvatra.mliao.vm.ItemGroupSearchVm;
import com.galvatra.mliao.vm.SearchsVm;

@LayoutId(R.layout.activity_forward_searchs)
public class ForwardSearchsActivity extends BaseActivity<ActivitySearchsBinding> implements
        ContactsView, GroupSearchView {
    private ContactsVm contactsVm;
    private GroupSearchVm groupSearchVm;
    private SearchsVm mVm;

    private ContactsAdapter<ItemContactsVm> mContactsAdapter;
    private GroupSearchAdapter<ItemGroupSearchVm> mGroupAdapter;

    @Override
    public void init() {
        super.init();
        mVm = new SearchsVm();
        mBinding.setVm(mVm);
        // initAdapter must run before initEvent, because the text watcher calls into contactsVm
        // and groupSearchVm, and initAdapter is what creates them.
        initAdapter();
        initEvent();
        mBinding.scrollView.smoothScrollTo(0, 0);
    }

    private void initAdapter() {
        contactsVm = new ContactsVm(this, this);
        // The adapter receives contactsVm.contacts itself, and the click handler below indexes
        // that same list by position. A tapped position therefore matches a row only while the
        // list still holds what the adapter last displayed.
        mContactsAdapter = new ContactsAdapter<>(this, contactsVm.contacts);
        mBinding.contacts.setAdapter(mContactsAdapter);
        mBinding.contacts.setOnItemClickListener((parent, view, position, id) -> {
            // Opens a one-to-one chat between the signed-in user's JID and the JID of the contact
            // at the tapped position.
            Intent intent = ChatSingleActivity.createStartIntent(ForwardSearchsActivity.this,
                    Variables.getInstance().getJid(),
                    contactsVm.contacts.get(position).getmUser().getJid());
            startActivity(intent);
        });

        groupSearchVm = new GroupSearchVm(this, this);
        mGroupAdapter = new GroupSearchAdapter<>(this, groupSearchVm.groups);
        mBinding.groupChat.setAdapter(mGroupAdapter);
        mBinding.groupChat.setOnItemClickListener((parent, view, position, id) -> {
            // Same pattern for groups: the signed-in JID plus the group JID of the tapped row.
            Intent intent = ChatGroupActivity.createStartIntent(ForwardSearchsActivity.this,
                    Variables.getInstance().getJid(),
                    groupSearchVm.groups.get(position).getmGroupModel().getGroupJid());
            startActivity(intent);
        });
    }

    private void initEvent() {
        mBinding.searchEdit.addTextChangedListener(textWatcher);
        mBinding.linParent.setOnTouchListener(onTouchListener);
    }

    public void cancel(View view) {
        finish();
    }

    public void delete(View view) {
        // Resets the query text and empties both result lists.
        mVm.setSearchContent("");
        contactsVm.contacts.clear();
        groupSearchVm.groups.clear();
    }

    @Override
    public void contactNotifyData() {
        // Hides the contacts section when the filtered list is empty and shows it otherwise; size
        // 0 sets isShowContacts to false, and size 1 or more sets it to true. Either way the list
        // is redrawn.
        if (contactsVm.contacts.size() == 0) {
            mVm.isShowContacts.set(false);
        } else {
            mVm.isShowContacts.set(true);
        }
        mContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void groupSearchNotifyData() {
        // Same rule for the group section: it is shown only when at least one group matched.
        if (groupSearchVm.groups.size() == 0) {
            mVm.isShowGroupChat.set(false);
        } else {
            mVm.isShowGroupChat.set(true);
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    /*空白区域点击隐藏键盘*/
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The root layout is made focusable so it can take focus away from the search field
            // before the keyboard is hidden.
            mBinding.linParent.setFocusable(true);
            mBinding.linParent.setFocusableInTouchMode(true);
            mBinding.linParent.requestFocus();
            KeyboardUtils.hideKeyboard(ForwardSearchsActivity.this, mBinding.linParent);
            // Returning false leaves the touch unconsumed, so the layout and its children still
            // get their normal handling.
            return false;
        }
    };

    /*输入框改变事件*/
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // The query is lower-cased and stripped of spaces before both lookups, so typing "Ab
            // C" searches for "abc". The text is read from mVm, not from the editable passed in.
            contactsVm.queryContactsNoteName(mVm.getSearchContent().toLowerCase().replace(" ", ""));
            groupSearchVm.queryGroupRelated(mVm.getSearchContent().toLowerCase().replace(" ", ""));
        }
    };
}
