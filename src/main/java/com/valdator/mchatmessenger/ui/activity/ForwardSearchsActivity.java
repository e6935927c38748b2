/*
 * Searches the user's contacts and group chats as the query is typed, and opens the chosen single
 * or group chat. SearchsVm holds the query and the show flags bound to the layout. ContactsVm and
 * GroupSearchVm each own a result list that the two adapters wrap directly. Each text change sends
 * the lower-cased, space-stripped query to both view models. They report back through
 * contactNotifyData and groupSearchNotifyData, so the activity can hide an empty section and
 * redraw.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityForwardSearchsBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ContactsAdapter;
import com.valdator.mchatmessenger.ui.adapter.GroupSearchAdapter;
import com.valdator.mchatmessenger.util.KeyboardUtils;
import com.valdator.mchatmessenger.view.ContactsView;
import com.valdator.mchatmessenger.view.GroupSearchView;
import com.valdator.mchatmessenger.vm.ContactsVm;
import com.valdator.mchatmessenger.vm.GroupSearchVm;
import com.valdator.mchatmessenger.vm.ItemContactsVm;
import com.valdator.mchatmessenger.vm.ItemGroupSearchVm;
import com.valdator.mchatmessenger.vm.SearchsVm;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 转发
 */
@LayoutId(R.layout.activity_forward_searchs)
public class ForwardSearchsActivity extends BaseActivity<ActivityForwardSearchsBinding>
        implements ContactsView, GroupSearchView {


    private ContactsAdapter<ItemContactsVm> mContactsAdapter;
    private GroupSearchAdapter<ItemGroupSearchVm> mGroupAdapter;

    private SearchsVm mVm;

    private ContactsVm contactsVm;
    private GroupSearchVm groupSearchVm;


    @Override
    protected void init() {
        super.init();
        /* 创建vm */
        mVm = new SearchsVm();
        // afterTextChanged reads the query from mVm rather than from the Editable, so the binding
        // has to be set before the watcher is added.
        mBinding.setVm(mVm);
        //搜索集合与vm关联
        initAdapter();
        initEvent();
        mBinding.scrollView.smoothScrollTo(0, 0);
    }


    private void initAdapter() {
        //联系人数据和adapter
        contactsVm = new ContactsVm(this, this);
        // The adapter wraps the view model's own contacts list, so results the view model writes
        // appear after notifyDataSetChanged.
        mContactsAdapter = new ContactsAdapter<ItemContactsVm>(this, contactsVm.contacts);
        mBinding.contacts.setAdapter(mContactsAdapter);
        //点击跳转会话
        mBinding.contacts.setOnItemClickListener((parent, view, position, id) -> {
            //我的
            String from = Variables.getInstance().getJid();
            // The position indexes the same list the adapter shows, which maps the tapped row to
            // that contact's jid.
            String to = contactsVm.contacts.get(position).getmUser().getJid();
            startActivity(ChatSingleActivity.createStartIntent(ForwardSearchsActivity.this, from, to));
        });
        groupSearchVm = new GroupSearchVm(this, this);
        mGroupAdapter = new GroupSearchAdapter<>(this, groupSearchVm.groups);
        mBinding.groupChat.setAdapter(mGroupAdapter);
        //点击进入群聊
        mBinding.groupChat.setOnItemClickListener((parent, view, position, id) -> {
            //我的
            String from = Variables.getInstance().getJid();
            //群id
            String to = groupSearchVm.groups.get(position).getmGroupModel().getGroupJid();
            startActivity(ChatGroupActivity.createStartIntent(ForwardSearchsActivity.this, from, to));
        });
    }


    private void initEvent() {
        //搜索
        mBinding.searchEdit.addTextChangedListener(textWatcher);
        //滑动到输入框取消键盘
        mBinding.linParent.setOnTouchListener(onTouchListener);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Lower-casing and removing spaces makes "Ann Lee" and "annlee" send the same query.
            // Both sections search with this same string.
            contactsVm.queryContactsNoteName(mVm.getSearchContent().toLowerCase().replace(" ", ""));
            groupSearchVm.queryGroupRelated(mVm.getSearchContent().toLowerCase().replace(" ", ""));
        }
    };

    //获取焦点
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mBinding.linParent.setFocusable(true);
            mBinding.linParent.setFocusableInTouchMode(true);
            mBinding.linParent.requestFocus();
            KeyboardUtils.hideKeyboard(ForwardSearchsActivity.this, mBinding.linParent);
            // Returning false lets the touch go on to the view after focus moves and the keyboard
            // hides.
            return false;
        }
    };


    /**
     * 取消
     *
     * @param v
     */
    public void cancel(View v) {
        finish();
    }


    /**
     * 删除文本内容
     *
     * @param v
     */
    public void delete(View v) {
        // Resets the query and empties both result lists that the adapters wrap.
        mVm.setSearchContent("");
        contactsVm.contacts.clear();
        groupSearchVm.groups.clear();

    }

    @Override
    public void contactNotifyData() {
        //判断是否显示
        if (contactsVm.contacts.size() == 0) {
            mVm.isShowContacts.set(false);
        } else {
            mVm.isShowContacts.set(true);
        }
        //刷新适配器
        mContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void groupSearchNotifyData() {
        //判断是否显示
        if (groupSearchVm.groups.size() == 0) {
            mVm.isShowGroupChat.set(false);
        } else {
            mVm.isShowGroupChat.set(true);
        }
        //刷新适配器
        mGroupAdapter.notifyDataSetChanged();
    }
}
