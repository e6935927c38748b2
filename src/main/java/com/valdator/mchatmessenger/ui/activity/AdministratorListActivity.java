/*
 * Shows a group's owner and its administrators and lets the user change the admin set. The group
 * is read from GroupSql, and initGroupManagerData rebuilds groupManagers with one checked row for
 * each non-owner member whose jid is in the group's JSON admin list. The list adapter and the
 * horizontal strip (addList) share those row objects, so toggling a row shows in both. The confirm
 * button and the per-row delete each send a whole new admin list through XmppManager's
 * set_group_admins request. The GroupResponse event then dismisses the loading state, and on
 * success it reloads the rows from the database.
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
import com.valdator.mchatmessenger.ui.adapter.AdministratorListAdapter;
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

@LayoutId(R.layout.activity_administrator_list)
public class AdministratorListActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AddNewMemberActivity";
    private String mChatJid;
    /**
     * Read from the intent with 0 as the default; start() does not set it. The list adapter
     * receives groupType==2 as a flag.
     */
    private int groupType;






    private AdministratorListAdapter<ItemChoiceMemberVm> adapter;

    /**
     * Holds one row per non-owner admin, refilled in place by initGroupManagerData. The list
     * adapter, addList, the delete listener and confirmAddAdmin all work on these same row
     * objects.
     */
    public final ArrayList<ItemChoiceMemberVm> groupManagers = new ArrayList<>();


    public static void start(Context context, String chatJid) {
        Intent intent = new Intent(context, AdministratorListActivity.class);
        intent.putExtra("targetJid", chatJid);
        context.startActivity(intent);
    }
    private SelectedUserAdapter mSelectedUserAdapter;


    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mChatJid = intent.getStringExtra("targetJid");
        intent.getStringExtra("chatType");
        groupType = intent.getIntExtra("groupType", 0);

        // First read of the group, keyed by the target jid after JidFactory.deleteResource.
        // initOwner uses it, and it is null when the group is not stored.
        group = GroupSql.queryGroup(JidFactory.deleteResource(mChatJid));
    }

    public boolean isCheckEnable(String userJid) {
        String admins = group.getAdmins();
        if (TextUtils.isEmpty(admins)) {
            // No administrator
            return true;
        }
        List<String> adminList = JSON.parseArray(admins, String.class);
        if (adminList == null || adminList.size() < 1) {
            return true;
        }

        return true;
    }



    /**
     * Clears and refills groupManagers from a fresh database read, so each call reflects the
     * admins stored at that moment. If the group is no longer stored, the list stays empty.
     */
    private void initGroupManagerData(){
        groupManagers.clear();
        group = GroupSql.queryGroup(JidFactory.deleteResource(mChatJid));
        if (group == null) {
            return;
        }
        List<GroupMemberModel> members = group.getMembers();
        int groupCount = members == null ? 0 : members.size();
        for (int i = 0; i < groupCount; i++) {
            // The owner is skipped here and shown separately by initOwner, so the owner never
            // appears as an admin row.
            if (!members.get(i).getUserJid().equals(group.getOwnerJid())) {
                UserModel user = UserSql.queryUser(members.get(i).getUserJid());
                // A member missing from the user table gets a placeholder built from its user jid
                // and nickname, and a vCard load is requested.
                if (user == null) {
                    user = new UserModel();
                    GroupMemberModel member = members.get(i);
                    user.setJid(member.getUserJid());
                    user.setNickName(member.getNickName());
                    XmppManager.getInstance().loadVCard(members.get(i).getUserJid());
                }
                // Each row carries the current user's memo name for this member, read from
                // FriendSql.
                ItemChoiceMemberVm vm = new ItemChoiceMemberVm(user, FriendSql.queryMenoName(Variables.getInstance().getJid(), user.getJid()), isCheckEnable(members.get(i).getUserJid()),this,false);
                vm.setTeamMember(true);
                String admins = group.getAdmins();
                if (!TextUtils.isEmpty(admins)){
                    List<String> adminList = JSON.parseArray(admins, String.class);
                    // Admins are stored as a JSON string array. A matching member is added checked
                    // and without the choice control, while non-admins get no row. A jid listed
                    // twice adds the same row twice, because the inner loop does not stop at the
                    // first match.
                    if (adminList!=null&&adminList.size()>0){
                        int adminCount = adminList == null ? 0 : adminList.size();
                        for (int j = 0; j < adminCount; j++) {
                            if (members.get(i).getUserJid().equals(adminList.get(j))){
                                vm.setCheck(true);
                                vm.setShowChoice(false);
                                groupManagers.add(vm);
                            }
                        }
                    }
                }
            }
        }
    }

    public void initGroupManagers() {
        initGroupManagerData();
        // The adapter and its listeners are created only once; later calls just refresh it, since
        // groupManagers is refilled in place.
        if (adapter == null) {
            adapter = new AdministratorListAdapter<>(this, groupManagers, groupType==2);
            contacts_friend_list.setAdapter(adapter);
            adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
                @Override
                public void childOnClick(View parent, View childView, int position) {
                    // Tapping a row toggles it and rebuilds addList, so the strip and the confirm
                    // count change as well.
                    if (childView.getId() == R.id.item_friends_container) {
                        itemClick(position);
                        adapter.notifyDataSetChanged();
                        mSelectedUserAdapter.notifyDataSetChanged();
                    }
                }
            });

            adapter.setOnDeleteClickListener(new AppBaseAdapter.ChildClickListener() {
                @Override
                public void childOnClick(View parent, View childView, int position) {
                    // A delete leaves groupManagers alone. It removes the row's jid from a freshly
                    // parsed copy of the stored admin list and sends what remains, so stored [a,
                    // b, c] with a delete on b sends [a, c]. The rows change only when a
                    // successful GroupResponse reloads them. With no stored admins, nothing is
                    // sent.
                    String admins = group.getAdmins();
                    if (TextUtils.isEmpty(admins)) {
                        // No administrator
                    }else{
                        List<String> adminList = JSON.parseArray(admins, String.class);
                        if (adminList!=null&&adminList.size()>0){
                            for (int j = 0; j < adminList.size(); j++) {
                                if (adminList.get(j).equals(groupManagers.get(position).getJid())){
                                    // Only the first matching entry is removed, and the loop stops
                                    // there.
                                    adminList.remove(adminList.get(j));
                                    break;
                                }
                            }
                        }
                        GroupBean<String> grp = new GroupBean<>();
                        grp.setGid(JidFactory.deleteService(group.getGroupJid()));
                        ArrayList<String> list = new ArrayList<>();
                        for (int i1 = 0, size = adminList.size(); i1 < size; i1++) {
                            list.add(adminList.get(i1));
                        }
                        grp.setAdmins(list);
                        XmppManager.getInstance().group("set_group_admins", grp);
                        // The loading indicator stays up until a GroupResponse arrives and its
                        // handler dismisses it.
                        showLoading();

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
                if (response.isState()) {

                }
                break;
        }
    }

    private GroupModel group;

    private RecyclerView recyclerViewHead;
    private TitleLayout contactsTitle;
    private ListView contacts_friend_list;
    private ImageView iv_ower_head;
    private TextView tv_owner_name;

    private TextView confirm;

    @Override
    protected void init() {
        super.init();

        // The views are looked up before initGroupList runs, because initOwner writes into the
        // owner image and name views.
        recyclerViewHead = (RecyclerView) findViewById(R.id.recyclerViewHead);
        contactsTitle = (TitleLayout) findViewById(R.id.contacts_title);
        contacts_friend_list = (ListView) findViewById(R.id.contacts_friend_list);
        iv_ower_head = (ImageView) findViewById(R.id.iv_ower_head);
        tv_owner_name = (TextView) findViewById(R.id.tv_owner_name);

        confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(this);

        contactsTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-administrator screen for the same group jid.
                AddAdministratorActivity.start(AdministratorListActivity.this,mChatJid);
            }
        });


        initGroupList();




        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHead.setLayoutManager(manager);
        // The strip is built after the list. The list's click listener only reaches
        // mSelectedUserAdapter on a tap, and by then it exists.
        mSelectedUserAdapter = new SelectedUserAdapter(this,addList);
        recyclerViewHead.setAdapter(mSelectedUserAdapter);
        mSelectedUserAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The strip holds the same row objects as the list, so unchecking here also
                // unchecks the list row, and both are refreshed.
                removeAddUser(position);
                adapter.notifyDataSetChanged();
                mSelectedUserAdapter.notifyDataSetChanged();;
            }
        });



    }

    /**
     * Group owner and administrators
     */
    private void initGroupList() {
        initOwner();
        initGroupManagers();
    }


    /**
     * Initialize the group owner's information
     */
    private void initOwner() {
        // Without a stored group or an owner jid, the owner views keep their layout defaults.
        if (group == null) {
            return;
        }
        String ownerJid = group.getOwnerJid();
        if (TextUtils.isEmpty(ownerJid)) {
            return;
        }
        UserModel user = UserSql.queryUser(ownerJid);
        if (user != null) {
            ImgBindingAdapter.loadUserHeadEx(iv_ower_head, user);
            tv_owner_name.setText(user.getNickName());
        } else {
            // When the owner is missing from the user table, a vCard load is requested and the
            // nickname is taken from the owner's member entry. The head image is not set in this
            // case.
            XmppManager.getInstance().loadVCard(ownerJid);
            List<GroupMemberModel> groups = group.getMembers();
            if (groups != null && groups.size() > 0) {
                for (GroupMemberModel mem : groups) {
                    if (mem.getUserJid().equals(ownerJid)) {
                        tv_owner_name.setText(mem.getNickName());
                    }
                }
            }
        }
    }


    public final ArrayList<ItemChoiceMemberVm> addList = new ArrayList<>();
    /**
     * Unchecks the row and drops it from the strip. Because the same object sits in groupManagers,
     * confirmAddAdmin then leaves that admin out.
     */
    public void removeAddUser(int position) {
        ItemChoiceMemberVm vm = addList.get(position);
        vm.setCheck(false);
        addList.remove(position);
        notifyAddCount();
    }


    /**
     * After the toggle, addList is rebuilt from scratch in groupManagers order instead of appended
     * to, so it matches exactly the checked rows.
     */
    public void itemClick(int position) {

        ItemChoiceMemberVm vm = groupManagers.get(position);
        vm.clickChoice();
        addList.clear();
        for (int i=0,size = groupManagers.size();i<size;i++){
            if (groupManagers.get(i).isCheck()){
                addList.add(groupManagers.get(i));
            }
        }
        notifyAddCount();


    }

    /**
     * The button reads done alone when nothing is picked and done(n) otherwise; two picked rows
     * give done(2).
     */
    private void notifyAddCount() {
        int count = addList.size();
        confirm.setText(count==0?getString(R.string.done):getString(R.string.done)+"("+count+")");
    }


    @Override
    public void finishActivity(){
        super.finishActivity();
        finish();
    };

    public void createGroupSuccess(String jid) {
        dismissLoading();
        startActivity(ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), jid));
        finish();
    }

    public void createGroupFail() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.failed_to_create_group));
    }

    public void addMembersSuccess(String jid) {
        dismissLoading();
        // On success the rows are rebuilt from the stored group and handed back to the adapter,
        // which then redraws.
        initGroupManagerData();
        adapter.setData(groupManagers);
        adapter.notifyDataSetChanged();
    }

    public void addMembersFail() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.toastUtils_set_fail));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isReturn)
            return;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        // Every GroupResponse is handled the same way, whatever its action. Success reloads the
        // admin rows, and failure shows the set-failed toast; both dismiss the loading indicator
        // shown after a set_group_admins request.
        if (response.isState()) {
            addMembersSuccess(response.getGroupJid());
        } else {
            addMembersFail();
        }
    }

    /**
     * The checked rows of groupManagers are sent as the whole admin set, so admins that are
     * unchecked drop out. Every admin starts checked, so confirming without a tap keeps them all.
     */
    public void confirmAddAdmin(){
        GroupBean<String> grp = new GroupBean<>();
        grp.setGid(JidFactory.deleteService(group.getGroupJid()));
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0, size = groupManagers.size(); i < size; i++) {
            if (groupManagers.get(i).isCheck()) {
                list.add(groupManagers.get(i).getJid());
            }
        }
        grp.setAdmins(list);
        XmppManager.getInstance().group("set_group_admins", grp);
        showLoading();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, in init().
        int id = v.getId();
        if(id==R.id.confirm){
            confirmAddAdmin();
        }
    }


}
