/*
 * Lets a group owner pick members to promote to group admin. before reads the target group JID
 * from the intent and loads the group. init then shows the owner and fills groupManagers with
 * every member who is neither the owner nor already listed in the group's JSON admins array.
 * Tapping a row changes its choice and rebuilds addList, which feeds a horizontal strip of the
 * chosen members and the count on the confirm button; tapping an item in the strip deselects it.
 * Confirm sends "set_group_admins" over XMPP with the new picks plus the existing admins and waits
 * for the matching GroupResponse on EventBus to close the screen or show a failure toast.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.ui.adapter.ChoiceMemberAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectedUserAdapter;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_add_administrator)
public class AddAdministratorActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddNewMemberActivity";
    /**
     * Only the target JID is passed, so groupType falls back to 0 in before.
     */
    public static void start(Context context, String chatJid) {
        Intent intent = new Intent(context, AddAdministratorActivity.class);
        intent.putExtra("targetJid", chatJid);
        context.startActivity(intent);
    }

    /**
     * Candidate rows for the ListView; their indices are the adapter positions that itemClick
     * receives.
     */
    public final ArrayList<ItemChoiceMemberVm> groupManagers = new ArrayList<>();
    /**
     * Chosen candidates, kept in groupManagers order; it backs the selected strip, the confirm
     * count and the JID list that is sent.
     */
    public final ArrayList<ItemChoiceMemberVm> addList = new ArrayList<>();
    private String mChatJid;
    private RecyclerView recyclerViewHead;
    private TitleLayout contactsTitle;
    private ListView contacts_friend_list;
    private ChoiceMemberAdapter<ItemChoiceMemberVm> adapter;
    private SelectedUserAdapter mSelectedUserAdapter;
    private GroupModel group;
    private TextView confirm;
    private int groupType;

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mChatJid = intent.getStringExtra("targetJid");
        intent.getStringExtra("chatType");
        groupType = intent.getIntExtra("groupType", 0);
        // The resource part is removed before the lookup. The result is null when the group is not
        // stored locally, and initOwner returns early in that case.
        group = GroupSql.queryGroup(JidFactory.deleteResource(mChatJid));
    }

    public boolean isCheckEnable(String jid) {
        String admins = group.getAdmins();
        if (TextUtils.isEmpty(admins)) {
            return true;
        }
        List<String> listAdmins = JSON.parseArray(admins,String.class);
        if (listAdmins == null || listAdmins.size() == 0) {
            return true;
        }

        return true;
    }

    //初始化可设为管理员的群成员列表，排除群主和已有管理员
    public void initGroupManagers() {
        // The list is cleared in place, not replaced, so an existing adapter keeps seeing the same
        // list when this runs again.
        groupManagers.clear();
        GroupModel group = GroupSql.queryGroup(mChatJid);
        if (group == null) {
            return;
        }
        List<GroupMemberModel> members = group.getMembers();
        // A null member list is treated as empty.
        int size = members == null ? 0 : members.size();
        for (int i = 0; i < size; i++) {
            if (!members.get(i).getUserJid().equals(group.getOwnerJid())) {//排除群主
                UserModel user = UserSql.queryUser(members.get(i).getUserJid());
                // For a member with no stored user, a placeholder is built from the member record
                // so the row can show its nickname, and a vCard is requested for later.
                if (user == null) {

                    user = new UserModel();

                    GroupMemberModel member = members.get(i);
                    user.setJid(member.getUserJid());
                    user.setNickName(member.getNickName());

                    XmppManager.getInstance().loadVCard(members.get(i).getUserJid());
                }
                String nikeName = FriendSql.queryMenoName(Variables.getInstance().getJid(), user.getJid());
                ItemChoiceMemberVm vm = new ItemChoiceMemberVm(user, nikeName, isCheckEnable(members.get(i).getUserJid()), this, false);

                vm.setTeamMember(true);
                String admins = group.getAdmins();

                boolean isExistence = false;
                List<String> listAdmins;
                // The admins field is a JSON array of JIDs. Example: members owner, A, B and C
                // with admins ["B"] give the candidates A and C.
                if (!TextUtils.isEmpty(admins)) {
                    listAdmins = JSON.parseArray(admins,String.class);
                    if (listAdmins != null && listAdmins.size() > 0) {

                        int sizeListAdmins = listAdmins == null ? 0 : listAdmins.size();
                        for (int j = 0; j < sizeListAdmins; j++) {
                            if (members.get(i).getUserJid().equals(listAdmins.get(j))) {
                                isExistence = true;
                            }

                        }
                    }
                }
                if (!isExistence) {
                    groupManagers.add(vm);
                }

            }
        }
        // The adapter and its click listener are created only once; later calls just refresh it.
        if (adapter == null) {
            adapter = new ChoiceMemberAdapter(AddAdministratorActivity.this, groupManagers);
            contacts_friend_list.setAdapter(adapter);
            adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
                @Override
                public void childOnClick(View view, View childView, int position) {
                    // Only taps on the row container count; other child views are ignored.
                    if (childView.getId() == R.id.item_friends_container) {
                        itemClick(position);
                        // Both adapters refresh because one tap changes the row's check state and
                        // the contents of the strip.
                        adapter.notifyDataSetChanged();
                        mSelectedUserAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse response) {

        String action = response.getAction();

        switch (action) {
            case "search_v2":
                boolean isSuccess = response.isState();
                break;

        }
    }

    @Override
    protected void init() {
        super.init();
        recyclerViewHead = (RecyclerView) findViewById(R.id.recyclerViewHead);
        contactsTitle = (TitleLayout) findViewById(R.id.contacts_title);
        contacts_friend_list = (ListView) findViewById(R.id.contacts_friend_list);
        // The owner views and the ListView must be found before initGroupList, because initOwner
        // and initGroupManagers write to them.
        iv_ower_head = (ImageView) findViewById(R.id.iv_ower_head);
        tv_owner_name = (TextView) findViewById(R.id.tv_owner_name);
        confirm = (TextView) findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        initGroupList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHead.setLayoutManager(linearLayoutManager);
        // Created after initGroupList; the row listener that refreshes it only fires on user taps,
        // by which time it exists.
        mSelectedUserAdapter = new SelectedUserAdapter(this, addList);
        recyclerViewHead.setAdapter(mSelectedUserAdapter);
        mSelectedUserAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removing from the strip also unchecks the candidate, so its row in the main list
                // refreshes unchecked.
                removeAddUser(position);
                adapter.notifyDataSetChanged();
                mSelectedUserAdapter.notifyDataSetChanged();
            }
        });


    }

    private ImageView iv_ower_head;
    private TextView tv_owner_name;

    private void initGroupList() {
        initOwner();
        initGroupManagers();
    }

    private void initOwner() {
        if (group == null) {
            return;
        }
        String jid = group.getOwnerJid();
        if (!TextUtils.isEmpty(jid)) {
            // When the owner is not stored locally, the name comes from the matching member record
            // and a vCard is requested; the avatar is not loaded in that case.
            UserModel owner = UserSql.queryUser(jid);
            if (owner != null) {
                ImgBindingAdapter.loadUserHeadEx(iv_ower_head, owner);
                tv_owner_name.setText(owner.getNickName());
            } else {
                XmppManager.getInstance().loadVCard(jid);
                List<GroupMemberModel> members = group.getMembers();
                if (members != null && members.size() > 0) {
                    for (GroupMemberModel item : members) {
                        if (item.getUserJid().equals(jid)) {
                            tv_owner_name.setText(item.getNickName());
                        }
                    }
                }
            }
        }
    }

    public void removeAddUser(int position) {//取消选中

        // The item is unchecked before removal, because after the removal the position points to a
        // different item.
        addList.get(position).setCheck(false);
        addList.remove(position);
        notifyAddCount();

    }

    public void itemClick(int position) {
        groupManagers.get(position).clickChoice();
        // addList is rebuilt from scratch from every checked candidate, so it keeps list order
        // rather than tap order.
        addList.clear();
        for (int j = 0, sizeAddList = groupManagers.size(); j < sizeAddList; j++) {
            if (groupManagers.get(j).isCheck()) {
                addList.add(groupManagers.get(j));
            }

        }
        notifyAddCount();
    }

    private void notifyAddCount() {//更新设置管理员时候得角标

        int size = addList.size();
        // Zero picks show only the done text; three picks show the done text followed by "(3)".
        String text = size == 0 ? getString(R.string.done) : (getString(R.string.done) + "(" + size + ")");
        confirm.setText(text);

    }


    @Override
    public void finishActivity() {
        super.finishActivity();
        finish();
    }

    public void createGroupSuccess(String newJid) {
        dismissLoading();
        String jid = Variables.getInstance().getJid();
        startActivity(ChatGroupActivity.createStartIntent(this, jid, newJid));
        finish();

    }

    public void createGroupFail() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.failed_to_create_group));
    }

    public void addMembersSuccess(String newJid) {
        dismissLoading();
        finish();

    }

    public void addMembersFail() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.toastUtils_set_fail));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isReturn) return;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        // Only the reply to this screen's set_group_admins closes it on success. The group JID is
        // passed on but not used by addMembersSuccess.
        if (!"set_group_admins".equals(response.getAction())) {
            return;
        }
        boolean isSuccess = response.isState();
        if (isSuccess) {
            addMembersSuccess(response.getGroupJid());
        } else {
            addMembersFail();
        }
    }


    //设置群管理员
    public void confirmAddAdmin() {

        GroupBean<String> groupBean = new GroupBean<>();
        // The service part is removed from the group JID to form the gid sent in the request.
        String newGroupJid = JidFactory.deleteService(group.getGroupJid());
        groupBean.setGid(newGroupJid);

        ArrayList<String> list = new ArrayList<>();
        // New picks come first and the existing admins are appended, so the request carries the
        // full admin list; e.g. picking A with existing admin B sends [A, B].
        for (int i = 0, size = addList.size(); i < size; i++) {
            list.add(addList.get(i).getJid());
        }

        String admins = group.getAdmins();
        if (!TextUtils.isEmpty(admins)) {
            List<String> listAdmins = JSON.parseArray(admins,String.class);
            if (listAdmins != null && listAdmins.size() > 0) {
                list.addAll(listAdmins);
            }
        }
        groupBean.setAdmins(list);
        XmppManager.getInstance().group("set_group_admins", groupBean);//设置
        // The loading indicator stays until the GroupResponse handler dismisses it on success or
        // failure.
        showLoading();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm button is registered with this listener.
        if (id == R.id.confirm) {
            confirmAddAdmin();
        }
    }


}
