/*
 * Lets the user pick group members for a group video call, either to start a new call or, when an
 * AgoraGroupInfo extra is present, to invite more people into a running one. initData loads the
 * group from GroupSql and fills members through initGroups, which is also used to rebuild the list
 * after searches and server responses. Three pieces of state stay in step: each member's check
 * flag, selJid (the chosen jids, which survive list rebuilds) and chooseList (shown in the grid
 * and used when the call starts). Every change of check state is followed by initAddChose, which
 * syncs chooseList and sets the start button's background. The start button then either sends an
 * XMPP invite or asks for permissions and opens AgoraGroupActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupInfo;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSignaExtra;
import com.valdator.mchatmessenger.agora.agoragroup.UserStatusData;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.adapter.AgoraAddAdapter;
import com.valdator.mchatmessenger.ui.adapter.ChoiceMemberAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.vm.ItemGroupMemberVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.AgoraGroupResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.utils.PinYinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//邀请人界面
public class AgoraAddActivity extends BaseActivity {

    /**
     * Minimum gap in milliseconds between two accepted taps on the start button.
     */
    public static final long TIME_INTERVAL = 1000;

    //RecyclerView的适配器
    private AgoraAddAdapter agoraAddAdapter;
    //RecyclerView
    private RecyclerView agora_add_choose;
    //成员列表适配器
    private ChoiceMemberAdapter<ItemChoiceMemberVm> adapter;
    //成员列表
    private ListView agora_add_list;
    //标题栏按钮
    private TextView group_add_back, group_add_start;
    //搜索框
    private EditText group_add_search;
    //数据
    private List<ItemChoiceMemberVm> members = new ArrayList<>();
    //已选择的联系人
    private List<ItemChoiceMemberVm> chooseList = new ArrayList<>();
    //群组信息
    private GroupModel group;

    //群组的jid
    private String mGroupJid;
    //自己的jid
    private String mUserJid = Variables.getInstance().getJid();
    //记录已选择的联系人jid
    private HashMap<String, Boolean> selJid = new HashMap<>();
    //已选择的联系人数量
    private int selCount = 0;
    //上一次点击
    private long mLastClickTime = 0;

    /**
     * Non-null only when the screen was opened for a running call; this switches the start button
     * to invite mode and disables members already in the call.
     */
    private AgoraGroupInfo mGroupInfo;

    /**
     * Latest search box text, stored on every change.
     */
    private String search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agora_add);
        // Full group jid; the AgoraGroupInfo overload of start appends "@mc" when it is missing.
        mGroupJid = getIntent().getStringExtra("targetJid");
        group_add_back = findViewById(R.id.group_add_back);
        group_add_start = findViewById(R.id.group_add_start);
        group_add_search = findViewById(R.id.group_add_search);
        agora_add_choose = findViewById(R.id.agora_add_choose);
        agora_add_list = findViewById(R.id.agora_add_list);
        initData();
    }

    //初始化数据
    private void initData() {
        // When the group is not in local storage, the method returns before any adapter or
        // listener is set. The screen then stays empty and its buttons do nothing.
        group = GroupSql.queryGroup(mGroupJid);
        mGroupInfo = (AgoraGroupInfo) getIntent().getSerializableExtra("agora_group_info");
        if (group == null) {
            return;
        }
        // The first build passes true so that members missing from UserSql get a vCard request.
        initGroups(true);
        // Marks the own jid as chosen only after the first build, so later rebuilds by initGroups
        // or searchFriends show the own entry as checked.
        selJid.put(Variables.getInstance().getJid(), true);

        adapter = new ChoiceMemberAdapter<>(this, members);
        agora_add_list.setAdapter(adapter);

        // Chosen contacts are shown in a grid of 5 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        agora_add_choose.setLayoutManager(layoutManager);
        agoraAddAdapter = new AgoraAddAdapter(this, chooseList);
        agora_add_choose.setAdapter(agoraAddAdapter);

        setListen();
        // Builds chooseList and the button background from the initial check states before the
        // user taps anything.
        initAddChose();
    }

    //按钮监听
    private void setListen() {
        //设置联系人列表监听
        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View view, View v, int position) {

                // Only taps on the row container change the selection.
                if (v.getId() == R.id.item_friends_container) {
                    // Caps the selection at 9. With 9 chosen, checking another member is refused,
                    // but unchecking one is still allowed (9 → 8).
                    if (chooseList.size() >= 9 && !members.get(position).isCheck()) {
                        ToastUtil.showLong(AgoraAddActivity.this, LanguageUtils.getString(R.string.agoraAddActivity_more));
                        return;
                    }

                    members.get(position).clickChoice();

                    if (members.get(position).isCheck()) {
                        // selJid follows the check state after clickChoice, so later rebuilds of
                        // members can restore the check.
                        selJid.put(members.get(position).getJid(), true);
                    } else {
                        if (selJid.containsKey(members.get(position).getJid())) {
                            selJid.remove(members.get(position).getJid());
                        }
                    }

                    adapter.notifyDataSetChanged();

                    // chooseList is resynced after every tap, so the grid and the start button
                    // match the list.
                    initAddChose();
                }

            }

        });

        group_add_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgoraAddActivity.this.finish();
            }
        });
        //点击开启群视频按钮监听
        group_add_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: with the last accepted tap at 5000 ms, a tap at 5600 ms (gap 600 <
                // 1000) is ignored. mLastClickTime is updated only when the tap gets past the
                // calling-forbidden check.
                long nowClickTime = System.currentTimeMillis();
                long timeInterval = nowClickTime - mLastClickTime;
                if (timeInterval < TIME_INTERVAL) {
                    return;
                }
                GroupModel model = GroupSql.queryGroup(mGroupJid);
                // When the group forbids calling, only the owner or an admin may go on.
                if (model != null && model.getForbid_calling() && !isGroupManager()) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.forbid_talking));
                    return;
                } else {
                    mLastClickTime = nowClickTime;
                    if (mGroupInfo != null) {
                        intiveMembers();
                    } else if (chooseList.size() > 1) {
                        // The video chat starts only after the permissions are granted (request
                        // code 1001); a refusal opens a dialog that explains the audio permission.
                        PermissionUtils.reqWebRtc(AgoraAddActivity.this, 1001, new PermissionResult() {
                            @Override
                            public void onGranted() {
                                startVideoChat();
                            }

                            @Override
                            public void onDenied() {
                                new PermissionDialog(AgoraAddActivity.this,
                                        LanguageUtils.getString(R.string.permossion_audio)).show();
                            }
                        });
                    }
                }

            }
        });
        //搜索框的输入监听
        group_add_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search = s.toString();
                // Empty text restores the full member list from the group. Any other text rebuilds
                // the list from the group and then filters it.
                if (!TextUtils.isEmpty(search)) {
                    searchFriends(search);
                } else {
                    initGroups(true);
                }
                // The adapter is given members again because both branches rebuild that list in
                // place.
                adapter.setData(members);
                adapter.notifyDataSetChanged();
            }

        });
    }

    //检查是否是群主或管理员
    public boolean isGroupManager() {
        // Reads the group from GroupSql again on each call instead of using the field. The owner
        // counts as a manager at once; otherwise the admins column is read as a JSON array of
        // jids.
        if (TextUtils.isEmpty(mGroupJid)) {
            return false;
        }
        GroupModel groupModel = GroupSql.queryGroup(mGroupJid);
        if (groupModel == null) {
            return false;
        }
        if (groupModel.getOwnerJid().equals(Variables.getInstance().getJid())) {
            return true;
        }
        String admins = groupModel.getAdmins();
        if (TextUtils.isEmpty(admins)) {
            return false;
        }
        // admins holds a JSON string array such as ["a@x","b@x"], and the own jid must equal one
        // entry exactly.
        List<String> admin = JSON.parseArray(admins, String.class);
        if (admin == null || admin.size() == 0) {
            return false;
        }
        for (String adminId : admin) {
            if (Variables.getInstance().getJid().equals(adminId)) {
                return true;
            }
        }

        return false;
    }

    //添加成员
    private void intiveMembers() {
        // Sends nothing when no one is chosen.
        int selSize = chooseList.size();
        if (selSize == 0) {
            return;
        }
        // The running call plus the new invitees may not pass 9. With 6 users in the call, 3
        // invitees give 9 and are allowed, but 4 give 10 and are refused.
        if (mGroupInfo.getmUsersSize() + selSize > 9) {
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraAddActivity_more));
            return;
        }
        AgoraGroupSignaExtra signaExtra = new AgoraGroupSignaExtra();
        //信令中的群组id去掉服务名
        signaExtra.gid = JidFactory.deleteService(mGroupInfo.gid);

        signaExtra.members = new ArrayList<>();
        for (int i = 0; i < selSize; i++) {
            signaExtra.members.add(chooseList.get(i).getJid());
        }
        //群发邀请
        XmppManager.getInstance().getAgoraGroupAbout("invite", signaExtra.toJson());
        // Closes at once after sending; the invite result is handled in
        // onEventMainThread(AgoraGroupResponse).
        finish();
    }

    //开始多人视频
    private void startVideoChat() {
        // Turns each chosen entry, including the own one when present, into a UserStatusData for
        // the call screen.
        ArrayList<UserStatusData> members = new ArrayList<>();

        for (int i = 0; i < chooseList.size(); i++) {
            UserStatusData user = new UserStatusData();
            user.mUserName = chooseList.get(i).name;
            user.mUserHead = chooseList.get(i).head;
            user.jid = (chooseList.get(i).getJid());
            members.add(user);
        }
        AgoraGroupInfo info = new AgoraGroupInfo();
        info.members = members;
        info.mCallType = "video";
        info.mRequestType = 1;
        // Unlike the invite signal, which strips the service from the gid, a new call keeps the
        // full group jid.
        info.gid = mGroupJid;
        // Stored under the gid so that AgoraGroupActivity.createIntent(Context, long, String) can
        // rebuild the call intent later from the stored info.
        BaseApp.infoHashMap.put(info.gid, info);
        startActivity(AgoraGroupActivity.createIntent(this, info));
        finish();

    }

    //根据搜索框的值筛选成员
    public void searchFriends(String search) {
        // Chinese input is turned into pinyin so it can be compared with names that are also
        // turned into pinyin.
        if (PinYinUtils.isContainChinese(search)) {
            search = PinYinUtils.getPingYin(search);
        }
        //与小写后的名称比较,搜索值也转为小写
        if (search != null) {
            search = search.toLowerCase();
        }
        // Rebuilds from the whole group before filtering, so each new query searches all members,
        // not the previous result; false avoids repeated vCard requests.
        initGroups(false);
        int size = members.size();
        List<ItemChoiceMemberVm> userSearch = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ItemChoiceMemberVm vm = members.get(i);
            // Any member can match by jid, which is tried first. Members with a memo name can also
            // match by it, converted to pinyin when it contains Chinese.
            boolean jidMatches = vm.getJid().toLowerCase().contains(search);
            if (!TextUtils.isEmpty(vm.getMemoName()) || jidMatches) {
                if (jidMatches) {
                    userSearch.add(vm);
                } else if (PinYinUtils.isContainChinese(vm.getMemoName())) {
                    String memo = PinYinUtils.getPingYin(vm.getMemoName());
                    if (!TextUtils.isEmpty(memo) && memo.toLowerCase().contains(search)) {
                        userSearch.add(vm);
                    }
                } else {
                    String memo = vm.getMemoName();
                    if (!TextUtils.isEmpty(memo) && memo.toLowerCase().contains(search)) {
                        userSearch.add(vm);
                    }
                }
                // Restores the check from selJid on members that passed the first test, so a
                // selection survives filtering.
                if (selJid.containsKey(vm.getJid())) {
                    vm.setCheck(true);
                }
            }
        }

        // Replaces the contents of members in place with the filtered entries.
        members.clear();
        members.addAll(userSearch);
    }

    public void initGroups(boolean isFirst) {
        // Clears members and rebuilds it from the group's member list; a null member list gives an
        // empty result.
        members.clear();
        List<GroupMemberModel> models = group.getMembers();
        int size = models == null ? 0 : models.size();
        for (int i = 0; i < size; i++) {

            // Members not yet in UserSql are skipped. On the first build a vCard is requested for
            // them, and a later SearchUserResponse triggers a rebuild.
            UserModel model = UserSql.queryUser(models.get(i).getUserJid());
            if (model == null) {
                if (isFirst) {
                    XmppManager.getInstance().loadVCardIfNull(models.get(i).getUserJid());
                }
                continue;
            }

            // The memo name comes from FriendSql for the own jid and this member; the third
            // argument is false only for the own entry.
            ItemGroupMemberVm vm = new ItemGroupMemberVm(model, FriendSql.queryMenoName(mUserJid, model.getJid()), !mUserJid.equals(model.getJid()), false, true, this);
            members.add(vm);
            if (selJid.containsKey(vm.getJid())) {
                vm.setCheck(true);
            }
            // Members already in the running call cannot be toggled. The test is a substring
            // match, so a call jid "bob" disables the member "bob@mc".
            if (mGroupInfo != null && mGroupInfo.members != null) {
                int s = mGroupInfo.members.size();
                for (int j = 0; j < s; j++) {
                    if (vm.getJid().contains(mGroupInfo.members.get(j).jid)) {
                        vm.setCheckEnable(false);
                    }
                }
            }

        }
    }

    //初始化要添加的联系人
    private void initAddChose() {
        //根据选中状态同步已选择的联系人
        int size = members.size();
        // Unchecked, enabled entries are removed from chooseList. Any other entry (checked, or
        // disabled because it is already in the call) is added if its jid is absent. Chosen
        // contacts who are not in the current, possibly filtered, members list stay in chooseList.
        for (int i = 0; i < size; i++) {
            if (!members.get(i).isCheck() && members.get(i).isCheckEnable()) {
                // dec keeps the last matching index, and only that one entry is removed.
                int dec = -1;
                for (int j = 0; j < chooseList.size(); j++) {
                    if (chooseList.get(j).getJid().equals(members.get(i).getJid())) {//如果存在
                        dec = j;
                    }
                }
                if (dec >= 0) {
                    chooseList.remove(dec);
                }
            } else {
                boolean add = false;
                for (int j = 0; j < chooseList.size(); j++) {
                    if (chooseList.get(j).getJid().equals(members.get(i).getJid())) {//如果存在
                        add = true;
                    }
                }
                if (!add) {
                    chooseList.add(members.get(i));
                }
            }
        }
        // In invite mode, anyone already in the call is removed again, so only new people remain
        // and the button is highlighted as soon as one is chosen.
        if (mGroupInfo != null && mGroupInfo.members != null) {
            //设置要去掉的联系人
            HashMap<String, String> forMap = new HashMap<>();
            int s = mGroupInfo.members.size();
            for (int i = 0; i < s; i++) {
                forMap.put(mGroupInfo.members.get(i).jid, "");
            }
            //去掉其中重复的联系人
            Iterator<ItemChoiceMemberVm> it = chooseList.iterator();
            while (it.hasNext()) {
                if (forMap.containsKey(it.next().getJid())) {
                    it.remove();
                }
            }
            //判断是否有选择的联系人
            if (chooseList.size() <= 0) {
                group_add_start.setBackgroundResource(R.drawable.shape_cylinder_main_n);
            } else {
                group_add_start.setBackgroundResource(R.drawable.shape_cylinder_main_p);
            }
        } else {
            //判断是否有选择的联系人,并改变按钮颜色
            if (chooseList.size() <= 1) {
                group_add_start.setBackgroundResource(R.drawable.shape_cylinder_main_n);
            } else {
                group_add_start.setBackgroundResource(R.drawable.shape_cylinder_main_p);
            }
        }
        // The grid adapter shares chooseList, so a refresh is enough to show the changes.
        agoraAddAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the screen for a new call, with no AgoraGroupInfo.
     */
    public static void start(Context context, String groupJid) {
        Intent intent = new Intent(context, AgoraAddActivity.class);
        intent.putExtra("targetJid", groupJid);
        context.startActivity(intent);
    }

    public static void start(Context activity, AgoraGroupInfo info) {
        Intent intent = new Intent(activity, AgoraAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("agora_group_info", info);
        if (info.gid.contains("@mc")) {
            intent.putExtra("targetJid", info.gid);
        } else {
            intent.putExtra("targetJid", info.gid + "@mc");
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Handles only "invite" results. On success it shows a confirmation toast and closes; on
     * failure it shows the server's result text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgoraGroupResponse event) {
        if (event == null) {
            return;
        }
        if (event.getQuery_type().equals("invite")) {
            if (event.isState()) {
                ToastUtil.showLong(AgoraAddActivity.this, LanguageUtils.getString(R.string.agoraAddActivity_invite));
                finish();
            } else {
                ToastUtil.showLong(AgoraAddActivity.this, event.getResult());
            }
        }
    }


    /**
     * A successful "search" response rebuilds the list from the whole group without new vCard
     * requests, so users now stored in UserSql appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse response) {
        if (response == null || group == null) {
            return;
        }
        if (response.getAction().equals("search")) {
            if (response.isState()) {
                initGroups(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
