/*
 * Lets the user pick members of a stored group, either to start a new group video call or to
 * invite more people into a call already running. Group members come from local SQL as
 * ItemChoiceMemberVm rows in a list. Tapping a row toggles it and records the jid in selJid, then
 * initAddChose syncs chooseList, the grid of picked people, against the list. Search and list
 * rebuilds create fresh row objects, so selection survives only through selJid and jid
 * comparisons, not object identity. The start button debounces taps, then either sends an invite
 * over XMPP when an AgoraGroupInfo came in the intent, or asks for call permissions and opens
 * AgoraGroupActivity.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupInfo;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupSignaExtra;
import com.galvatra.mliao.agora.agoragroup.UserStatusData;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.adapter.AgoraAddAdapter;
import com.galvatra.mliao.ui.adapter.ChoiceMemberAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.vm.ItemGroupMemberVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.AgoraGroupResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every method first offers the call to PatchProxy.proxy; when the result isSupported, the method
 * returns at once and its body does not run.
 */
public class AgoraAddActivity extends BaseActivity {

    public static final long TIME_INTERVAL = 1000;//点击次数延迟时间
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows currently shown in the list; initGroups rebuilds it and searchFriends filters it in
     * place, so positions reported by the list adapter index into this filtered view.
     */
    private List<ItemChoiceMemberVm> members = new ArrayList<>();
    /**
     * Picked rows shown in the grid; initAddChose keeps it in step with members by jid, and it can
     * still hold rows that the current search filter hides.
     */
    private List<ItemChoiceMemberVm> chooseList = new ArrayList<>();
    private TextView group_add_back, group_add_start;
    private EditText group_add_search;
    private RecyclerView agora_add_choose;
    private ListView agora_add_list;
    private ChoiceMemberAdapter<ItemChoiceMemberVm> adapter;
    private String search;//搜索内容
    private GroupModel group;
    private String mGroupJid;

    private AgoraAddAdapter agoraAddAdapter;
    private String mUserJid = Variables.getInstance().getJid();

    private AgoraGroupInfo mGroupInfo;

    /**
     * Selected jids that outlive list rebuilds; initGroups and searchFriends reapply
     * setCheck(true) from it to the freshly made rows.
     */
    private HashMap<String, Boolean> selJid = new HashMap<>();
    private int selCount = 0;
    /**
     * Time of the last accepted start tap, compared against TIME_INTERVAL.
     */
    private long mLastClickTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 4771,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agora_add);
        // Both start methods put the group jid under this key; initData looks the group up with
        // it.
        mGroupJid = getIntent().getStringExtra("targetJid");
        group_add_back = (TextView) findViewById(R.id.group_add_back);
        group_add_start = (TextView) findViewById(R.id.group_add_start);
        group_add_search = (EditText) findViewById(R.id.group_add_search);
        agora_add_choose = (RecyclerView) findViewById(R.id.agora_add_choose);
        agora_add_list = (ListView) findViewById(R.id.agora_add_list);
        initData();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 4772, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The call info is present only when the screen was opened through start(Context,
        // AgoraGroupInfo); its presence switches the screen to invite mode.
        group = GroupSql.queryGroup(mGroupJid);
        mGroupInfo = (AgoraGroupInfo) getIntent().getSerializableExtra("agora_group_info");
        // Without a stored group, the adapters and listeners below are never set up and the screen
        // stays empty.
        if (group == null) {
            return;
        }
        initGroups(true);
        // The user's own jid is seeded after the first build, so it marks the own row checked only
        // on later rebuilds, such as clearing the search.
        selJid.put(Variables.getInstance().getJid(),true);
        adapter = new ChoiceMemberAdapter<>(this, members);
        agora_add_list.setAdapter(adapter);
        // Picked people are laid out five per row.
        agora_add_choose.setLayoutManager(new GridLayoutManager(this, 5));
        agoraAddAdapter = new AgoraAddAdapter(this,chooseList);
        agora_add_choose.setAdapter(agoraAddAdapter);
        setListen();
        // Fills chooseList from whatever rows initGroups already marked checked or disabled.
        initAddChose();
    }


    private void setListen() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                4773, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View holder, View v, int position) {
                if (PatchProxy.proxy(new Object[]{holder, v, position}, this,
                        changeQuickRedirect, false, 4783,
                        new Class[]{View.class,View.class,int.class}, Void.TYPE).isSupported) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.item_friends_container:
                        // Caps picks at nine: a tap that would add a tenth is refused with a
                        // toast, while unchecking always passes because isCheck() is true then.
                        if(chooseList.size() >= 9 && !members.get(position).isCheck()){
                            ToastUtil.showLong(AgoraAddActivity.this,
                                    LanguageUtils.getString(R.string.agoraAddActivity_more));
                            break;
                        }
                        members.get(position).clickChoice();
                        if(members.get(position).isCheck()){
                            selJid.put(members.get(position).getJid(),true);
                        }else if(selJid.containsKey(members.get(position).getJid())){
                            selJid.remove(members.get(position).getJid());
                        }
                        adapter.notifyDataSetChanged();
                        // Rebuilds the grid after every toggle so chooseList and the button
                        // background follow the list.
                        initAddChose();
                        break;
                    default:
                        break;
                }
            }
        });

        group_add_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                        false, 4784, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        group_add_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                        false, 4785, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Taps closer than TIME_INTERVAL to the last accepted one are ignored, e.g. taps
                // at 0 ms and 600 ms start only once, while a tap at 1000 ms counts again.
                long nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime >= TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    // Invite mode goes straight to intiveMembers; a new call needs more than one
                    // entry in chooseList, matching the background rule in initAddChose.
                    if(mGroupInfo != null) {
                        intiveMembers();
                    }else if(chooseList.size() > 1) {
                        // The call opens only after the permission helper reports onGranted; on
                        // denial a PermissionDialog with the permossion_audio text is shown
                        // instead.
                        PermissionUtils.reqWebRtc(AgoraAddActivity.this, 1001,  new PermissionResult() {
                            @Override
                            public void onGranted() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                                        false, 4786, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                startVideoChat();
                            }

                            @Override
                            public void onDenied() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                                        false, 4787, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                PermissionDialog dialog = new PermissionDialog(AgoraAddActivity.this,
                                        LanguageUtils.getString(R.string.permossion_audio));
                                dialog.show();
                            }
                        });
                    }
                }
            }
        });
        group_add_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect,
                        false, 4788, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Non-empty text filters the list; empty text restores the full member list and
                // may request vCards again for members still missing locally.
                search = s.toString();
                if (!TextUtils.isEmpty(search)) {
                    searchFriends(search);
                } else {
                    initGroups(true);
                }
                // Hands the same members list back to the adapter, which is refreshed in place
                // either way.
                adapter.setData(members);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void intiveMembers(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 4774, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent when nothing is picked.
        int size = chooseList.size();
        if(size == 0){
            return;
        }
        // Picks plus people already in the call may not exceed nine, e.g. 3 picks with 7 in the
        // call gives 10 and is refused with a toast.
        if(size+mGroupInfo.getmUsersSize() > 9){
            ToastUtil.showLong(this,LanguageUtils.getString(R.string.agoraAddActivity_more));
            return;
        }
        AgoraGroupSignaExtra extra = new AgoraGroupSignaExtra();
        // The group id is sent without its service part, and members carries the jids of
        // chooseList in grid order.
        extra.gid = JidFactory.deleteService(mGroupInfo.gid);
        extra.members = new ArrayList<>();
        for(int i = 0;i < size; i++){
            extra.members.add(chooseList.get(i).getJid());
        }
        // The invite goes out as an "invite" query and the screen closes without waiting for the
        // AgoraGroupResponse.
        XmppManager.getInstance().getAgoraGroupAbout("invite",extra.toJson());
        finish();
    }

    private void startVideoChat(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 4775, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each picked row becomes a UserStatusData carrying its name, head and jid.
        ArrayList<UserStatusData> datas = new ArrayList<>();
        for(int i = 0;i<chooseList.size();i++){
            UserStatusData data = new UserStatusData();
            data.mUserName = chooseList.get(i).name;
            data.mUserHead = chooseList.get(i).head;
            data.jid = chooseList.get(i).getJid();
            datas.add(data);
        }
        AgoraGroupInfo info = new AgoraGroupInfo();
        info.members = datas;
        info.mCallType = "video";
        info.mRequestType = 1;
        info.gid = mGroupJid;
        // The call info is stored in BaseApp.infoHashMap, keyed by the group jid, before the call
        // screen is started.
        BaseApp.infoHashMap.put(info.gid,info);


        startActivity(AgoraGroupActivity.createIntent(this,info));
        finish();
    }

    public void searchFriends(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect,
                false, 4776, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A keyword with Chinese characters is turned into pinyin so it can be compared with
        // pinyin forms of memo names.
        if (PinYinUtils.isContainChinese(keyword)) {
            keyword = PinYinUtils.getPingYin(keyword);
        }
        // Starts from the full member list without vCard requests, then narrows it.
        initGroups(false);
        int size = members.size();
        List<ItemChoiceMemberVm> temp = new ArrayList<ItemChoiceMemberVm>();
        for (int i = 0; i < size; i++) {
            ItemChoiceMemberVm memberVm = members.get(i);
            String memo = memberVm.getMemoName();
            // Members without a memo name can still match by jid.
            if (TextUtils.isEmpty(memo) && !memberVm.getJid().toLowerCase().contains(keyword)) {
                continue;
            }
            // A jid substring match wins; otherwise the memo name is matched, through its pinyin
            // when it contains Chinese, e.g. keyword "li" matches a memo name whose pinyin
            // contains "li".
            if (memberVm.getJid().toLowerCase().contains(keyword)) {
                temp.add(memberVm);
            } else if (PinYinUtils.isContainChinese(memberVm.getMemoName())) {
                String name = PinYinUtils.getPingYin(memberVm.getMemoName());
                if (!TextUtils.isEmpty(name)
                        && name.toLowerCase().contains(keyword)) {
                    temp.add(memberVm);
                }
            } else {
                String name = memberVm.getMemoName();
                if (!TextUtils.isEmpty(name)
                        && name.toLowerCase().contains(keyword)) {
                    temp.add(memberVm);
                }
            }
            if(selJid.containsKey(memberVm.getJid())){
                memberVm.setCheck(true);
            }
        }
        // Replaces the contents in place, so the adapter already holding this list sees the
        // filtered rows.
        members.clear();
        members.addAll(temp);
    }

    /**
     * Rebuilds members from the group's stored members. A member with no local UserModel is left
     * out, and when loadVCard is true a vCard load is requested for that jid. The
     * SearchUserResponse handler rebuilds with false once such a load succeeds.
     */
    public void initGroups(boolean loadVCard) {
        if (PatchProxy.proxy(new Object[]{new Byte(loadVCard ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 4777, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        members.clear();
        List<GroupMemberModel> groupMembers = group.getMembers();
        // A group with no member list yields an empty list.
        int size = groupMembers == null ? 0 : groupMembers.size();
        for (int i = 0; i < size; i++) {
            UserModel user = UserSql.queryUser(groupMembers.get(i).getUserJid());
            if (user == null) {
                if (loadVCard) {
                    XmppManager.getInstance().loadVCardIfNull(
                            groupMembers.get(i).getUserJid());
                }
            } else {
                // Each row gets the memo name the current user stored for that friend.
                ItemGroupMemberVm gm = new ItemGroupMemberVm(user,
                        FriendSql.queryMenoName(mUserJid, user.getJid()),
                        !mUserJid.equals(user.getJid()), false, true, this);
                members.add(gm);
                if(selJid.containsKey(gm.getJid())){
                    gm.setCheck(true);
                }
                // In invite mode, anyone already in the call is disabled; the test is a substring
                // check of the row jid against each call member jid.
                if(mGroupInfo != null && mGroupInfo.members != null) {
                    int infoSzie = mGroupInfo.members.size();
                    for (int k = 0; k < infoSzie; k++) {
                        if (gm.getJid().contains(mGroupInfo.members.get(k).jid)) {
                            gm.setCheckEnable(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the visible rows only: checked or disabled rows are added to chooseList if their jid
     * is not there yet, and others are removed by jid. Entries for rows hidden by a search stay
     * untouched.
     */
    private void initAddChose(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 4778, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        int size = members.size();
        for(int i = 0;i<size; i++){
            if(members.get(i).isCheck() || !members.get(i).isCheckEnable()){
                boolean has = false;
                for(int j = 0;j<chooseList.size(); j++){
                    if(chooseList.get(j).getJid().equals(members.get(i).getJid())){
                        has = true;
                    }
                }
                if(!has){
                    chooseList.add(members.get(i));
                }
            }else{
                int flag = -1;
                for(int j = 0;j<chooseList.size(); j++){
                    if(chooseList.get(j).getJid().equals(members.get(i).getJid())){
                        flag = j;
                    }
                }
                if(flag >= 0){
                    chooseList.remove(flag);
                }
            }
        }
        /**
         * 将已经在会议中的人删除
         */
        if(mGroupInfo != null && mGroupInfo.members != null) {
            // Jids of the running call go into a map so the iterator below can drop matching picks
            // in one pass; disabled rows added by the loop above leave again here.
            int mem = mGroupInfo.members.size();
            HashMap<String,String>hashMap = new HashMap<>();
            for(int m =0;m<mem ;m++){
                hashMap.put(mGroupInfo.members.get(m).jid,"");
            }
            Iterator<ItemChoiceMemberVm> itr = chooseList.iterator();
            while (itr.hasNext()){
                ItemChoiceMemberVm vm = itr.next();
                if(hashMap.containsKey(vm.getJid())){
                    itr.remove();
                }
            }
            // In invite mode, one pick is enough for the active background.
            if(chooseList.size() <= 0){
                group_add_start.setBackgroundResource(R.drawable.shape_cylinder_main_n);
            }else{
                group_add_start.setBackgroundResource(R.drawable.shape_cylinder_main_p);
            }
        }else {
            // For a new call, the button turns active only with two or more entries.
            if (chooseList.size() <= 1) {
                group_add_start.setBackgroundResource(R.drawable.shape_cylinder_main_n);
            } else {
                group_add_start.setBackgroundResource(R.drawable.shape_cylinder_main_p);
            }
        }
        agoraAddAdapter.notifyDataSetChanged();

    }

    /**
     * Opens the screen for a new call in the group with this jid.
     */
    public static void start(Context context, @NonNull String targetJid) {
        if (PatchProxy.proxy(new Object[]{context, targetJid}, null,
                changeQuickRedirect, true, 4779,
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, AgoraAddActivity.class);
        intent.putExtra("targetJid", targetJid);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in invite mode for a running call, passing the info as a serializable
     * extra.
     */
    public static void start(Context context, AgoraGroupInfo info){
        if (PatchProxy.proxy(new Object[]{context, info}, null,
                changeQuickRedirect, true, 4780,
                new Class[]{Context.class, AgoraGroupInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context,AgoraAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("agora_group_info",info);
        // The group jid gets the @mc suffix when missing, e.g. gid "abc" becomes "abc@mc", while a
        // gid already containing it is kept as is.
        if(info.gid.contains("@mc")){
            intent.putExtra("targetJid",info.gid);
        }else{
            intent.putExtra("targetJid",info.gid+"@mc");
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Handles the outcome of an invite: success shows a toast and closes, failure shows the
     * response's result text; other query types are ignored.
     */
    public void onEventMainThread(AgoraGroupResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                false, 4781, new Class[]{AgoraGroupResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response == null) {
            return;
        }
        if(response.getQuery_type().equals("invite")) {
            if (response.isState()) {
                ToastUtil.showLong(this,LanguageUtils.getString(R.string.agoraAddActivity_invite));
                finish();
            } else {
                ToastUtil.showLong(this, response.getResult());
            }
        }
    }

    public void onEventMainThread(SearchUserResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                false, 4782, new Class[]{SearchUserResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored until a group is loaded, and for actions other than search.
        if (response == null || group == null) {
            return;
        }
        String action = response.getAction();
        if (!action.equals("search")) {
            return;
        }
        if (response.isState()) {
            // 重新加载成员列表，不再请求缺失的名片
            initGroups(false);
            adapter.notifyDataSetChanged();
        }

    }

}
