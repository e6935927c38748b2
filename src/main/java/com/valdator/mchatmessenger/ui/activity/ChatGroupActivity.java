/*
 * Runs the group chat screen on top of the shared chat screen, adding group-only behaviour around
 * its message list and input bar. Typing a lone '@' opens a member picker, and the chosen names
 * are written back into the input and kept in tempMessageContent so the draft save/restore hooks
 * keep them. After setup it requests group information, members and notification privacy over
 * XMPP, and on every resume it asks for call status. The EventBus handlers on the main thread use
 * the replies to show the call-member strip, lock the input bar when talking is forbidden, set
 * mute flags, or leave when the group is exited.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraCallingUtil;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupInfo;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSignaExtra;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserGroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserGroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.adapter.AgoraGroupChatAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.Logger;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.ChatMsgGroupVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.AgoraGroupResponse;
import com.valdator.mchatmessenger.xmpp.response.GetGroupSessionPrivacyResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupDoResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGroupActivity extends ChatActivity {

    /**
     * Chat input field; the '@' watcher listens on it and picked member names are appended to it.
     */
    private EditText mEditText;

    /**
     * Group view model kept so that createTitle can read the group title from it.
     */
    private ChatMsgGroupVm mChatMsgGroupVm;

    private RecyclerView new_chat_group_list;

    private RelativeLayout new_chat_group_layout;

    private TextView new_chat_burn;

    private AgoraGroupChatAdapter mMemberAdapter;

    /**
     * Users shown in the call strip; the adapter holds this same list, so it is cleared and
     * refilled in place and then the adapter is notified.
     */
    private List<UserModel> members = new ArrayList<>();

    /**
     * Uses chat type "1" for group chats; ChatPriActivity uses "3" in the same way.
     */
    public static Intent createStartIntent(Context context, String userJid, String chatJid) {
        Intent intent = createStartIntent(userJid, chatJid, "1");
        intent.setClass(context, ChatGroupActivity.class);
        return intent;
    }


    /**
     * Gate for the '@' watcher: off while the draft is stored and after an '@' fires, and on again
     * only 200 ms after resume.
     */
    private boolean enableAtMemberWatcher = false;

    /**
     * Text built from the member picker, waiting for the next draft store or restore; an empty
     * string means nothing is pending.
     */
    private String tempMessageContent = "";

    /**
     * Pending picker text wins over the stored draft and is used only once: it is cleared as soon
     * as it is applied.
     */
    @Override
    protected void onRestoreDraft(String draft) {
        if (!tempMessageContent.isEmpty()) {
            super.onRestoreDraft(tempMessageContent);
            tempMessageContent = "";
        } else {
            super.onRestoreDraft(draft);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //delay at message
        getWindow().getDecorView().postDelayed(() -> enableAtMemberWatcher = true, 200);
        // Asked on opening and on each return, so the strip follows a call that ended meanwhile.
        getGroupChat();
    }

    @Override
    protected String onStoreDraft() {
        // Turn the watcher off before leaving so that nothing put in the field while the activity
        // is away reopens the picker.
        enableAtMemberWatcher = false;
        if (!tempMessageContent.isEmpty()) {
            String msg = tempMessageContent;
            tempMessageContent = "";
            return msg;
        } else {
            return super.onStoreDraft();
        }
    }

    /**
     * Opens the profile of the first group member whose nickname is contained in the given text;
     * matching is by substring, so list order decides when several nicknames match.
     */
    @Override
    public void clickUserHead(String nickName) {
        if (TextUtils.isEmpty(nickName)) return;
        GroupModel group = GroupSql.queryGroup(mChatJid);
        if (group == null) return;
        List<GroupMemberModel> members = group.getMembers();
        if (members == null || members.size() == 0) return;
        for (GroupMemberModel member : members) {
            if (nickName.contains(member.getNickName())) {
                UserInfoActivity.start(this, member.getUserJid());
                break;
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mEditText = findViewById(R.id.new_chat_edit);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!enableAtMemberWatcher) return;
                // Fires only when exactly one character was inserted and that character is '@';
                // the watcher is turned off first so the picker is not launched twice.
                if (count == 1 && s.charAt(start) == '@') {
                    enableAtMemberWatcher = false;
                    ChoiceUserActivity.start(ChatGroupActivity.this, mChatJid, REQUEST_CODE);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        new_chat_group_layout = findViewById(R.id.new_chat_group_layout);
        // The call strip stays hidden until cached call info shows at least two participants.
        new_chat_group_layout.setVisibility(View.GONE);
        new_chat_group_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass before joining: calling must be possible in general, and
                // joining this group's call must be allowed.
                if(!AgoraCallingUtil.canCalling()){
                    return;
                }
                //点击群聊图标
                if(!AgoraCallingUtil.canJoin(JidFactory.deleteService(mChatJid))){
                    return;
                }
                if (BaseApp.getInfo(mChatJid) != null) {
                    // Marks the cached call info with request type 2 before handing it to the call
                    // screen.
                    BaseApp.getInfo(mChatJid).mRequestType = 2;
                    startActivity(AgoraGroupActivity.createIntent(ChatGroupActivity.this, BaseApp.getInfo(mChatJid)));
                }
            }
        });
        new_chat_group_list = findViewById(R.id.new_chat_group_list);
        // The call strip lays out participant avatars five to a row.
        new_chat_group_list.setLayoutManager(new GridLayoutManager(this, 5));
        mMemberAdapter = new AgoraGroupChatAdapter(this, members);
        // Tapping any avatar behaves the same as tapping the strip itself.
        mMemberAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View childView, int position) {
                //点击群聊图标
                if(!AgoraCallingUtil.canCalling()){
                    return;
                }
                if(!AgoraCallingUtil.canJoin(JidFactory.deleteService(mChatJid))){
                    return;
                }
                if (BaseApp.getInfo(mChatJid) != null) {
                    BaseApp.getInfo(mChatJid).mRequestType = 2;
                    startActivity(AgoraGroupActivity.createIntent(ChatGroupActivity.this, BaseApp.getInfo(mChatJid)));
                }
            }
        });
        new_chat_group_list.setAdapter(mMemberAdapter);
        members.clear();
        // Fills the strip from cached call info right away; the get_call_status reply in
        // onEventMainThread later replaces it.
        if (TextUtils.isEmpty(mChatJid) || BaseApp.getInfo(mChatJid) == null) {
            new_chat_group_layout.setVisibility(View.GONE);
        } else {
            //获取群成员数量
            int mCount = BaseApp.getInfo(mChatJid).members.size();
            if (mCount < 2) {
                new_chat_group_layout.setVisibility(View.GONE);
            } else {
                new_chat_group_layout.setVisibility(View.VISIBLE);
                for (int i = 0; i < mCount; i++) {
                    // Participants with no local user record are skipped, so the strip can show
                    // fewer avatars than mCount.
                    UserModel user = UserSql.queryUser(BaseApp.getInfo(mChatJid).members.get(i).jid);
                    if (user != null) {
                        members.add(user);
                    }
                }
                mMemberAdapter.notifyDataSetChanged();
            }
        }
        new_chat_burn = findViewById(R.id.new_chat_burn);
    }

    /**
     * Looks up the current user's groups to find this chat's group and sends its stored
     * information version, or "" when the group is not found or there is no list. For example,
     * chat jid "123@mc" is matched against gid "123". It then requests this group's session
     * privacy, and the reply is handled in onEventMainThread(GetGroupSessionPrivacyResponse).
     */
    @Override
    protected void after() {
        super.after();
        List<UserGroupModel> groups = UserGroupSql.query(Variables.getInstance().getJid());
        boolean hasGroup = false;
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                if (!TextUtils.isEmpty(mChatJid) && mChatJid.replace("@mc", "").equals(groups.get(i).getGid())) {
                    String ver = groups.get(i).getGroup().getGroup_information_version();
                    getGroupInfo(ver);
                    hasGroup = true;
                    break;
                }
            }
            if (!hasGroup) {
                getGroupInfo("");
            }
        } else {
            getGroupInfo("");
        }
        if (!TextUtils.isEmpty(mChatJid)) {
            String groupId = mChatJid.replace("@mc", "");
            XmppManager.getInstance().getGroupSessionPrivacy(groupId, "get_group_session_privacy");
        }
    }

    /**
     * 获取群信息
     */
    private void getGroupInfo(String version) {
        // Requests group information with the given version together with the member list; an
        // empty id list is passed to the member request.
        if (!TextUtils.isEmpty(mChatJid)) {
            String groupId = mChatJid.replace("@mc", "");
            //拉取群信息
            XmppManager.getInstance().getGroupInformationV3(groupId, version);
            //拉取群成员
            ArrayList<String> groupIds = new ArrayList<>();
            XmppManager.getInstance().getMembersV3(groupId, groupIds);
        }
    }

    /**
     * Asks for this group's call status using the jid without its service part; the reply arrives
     * in onEventMainThread(AgoraGroupResponse).
     */
    private void getGroupChat() {
        AgoraGroupSignaExtra signaExtra = new AgoraGroupSignaExtra();
        signaExtra.gid = JidFactory.deleteService(mChatJid);
        XmppManager.getInstance().getAgoraGroupAbout("get_call_status", signaExtra.toJson());
    }

    /**
     * Request code for ChoiceUserActivity; the picker reports success with result code 2001 and an
     * array of jids under "jids".
     */
    private static final int REQUEST_CODE = 7001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == 2001 && data != null) {
            String[] jids = data.getStringArrayExtra("jids");
            if (jids == null || jids.length == 0) return;
            String text = mEditText.getText().toString();
            StringBuilder builder = new StringBuilder(text);
            // Appends each picked name followed by a space, and puts '@' only before names after
            // the first, because the user already typed the first '@'. Example: text "hi @" with
            // Ann and Bob gives "hi @Ann @Bob ". A first jid of "all" gives "hi @all " and stops
            // the loop.
            for (int i = 0; i < jids.length; i++) {
                String jid = jids[i];
                if (jid.equals("all")) {
                    builder.append("all ");
                    break;
                }
                if (i > 0) builder.append("@");
                builder.append(getNickName(jid));
                builder.append(" ");
            }
            mEditText.setText(builder);
            int length = mEditText.length();
            mEditText.setSelection(length);
            // Kept so that the draft store/restore around this result keeps the new text and does
            // not overwrite it.
            tempMessageContent = builder.toString();
        }
        // An edited group name comes back under "editContent"; an empty or missing value sends
        // nothing.
        if (requestCode == 4040) {
            if (data == null || TextUtils.isEmpty(data.getStringExtra("editContent"))) return;
            XmppManager.getInstance().editGroupName(data.getStringExtra("editContent"), JidFactory.deleteService(mChatJid));
        }
    }

    /**
     * Prefers the nickname set in the group, then the user's own nickname, and otherwise returns
     * "".
     */
    private String getNickName(String jid) {
        if (TextUtils.isEmpty(jid)) return "";
        GroupMemberModel member = GroupMemberSql.queryMember(JidFactory.deleteService(mChatJid), jid);
        if (member != null && !TextUtils.isEmpty(member.getNickName())) {
            return member.getNickName();
        }
        UserModel user = UserSql.queryUser(jid);
        if (user != null) return user.getNickName();
        return "";
    }

    @Override
    public TitleLayout createTitle() {
        TitleLayout title = findViewById(R.id.new_chat_title);
        // Reads mChatMsgGroupVm, so createChatMsgVm must already have run.
        title.setMidText(mChatMsgGroupVm.getTitle());
        title.setLeftClickListener(v -> back(null));
        title.setRightClickListener(v -> ChatSettingActivity.start(ChatGroupActivity.this, mChatType, mChatJid));
        // Hidden by default, so the call button stays hidden when the group is not stored locally
        // or its member list is null.
        title.setRight2Visibility(View.GONE);
        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
        if(groupModel != null && groupModel.getMembers() != null){
            // Shown only for groups of at most 9 members, per the in-code note.
            if(groupModel.getMembers().size() <= 9){
                //群聊天室最多设置9个人
                title.setRight2Visibility(View.VISIBLE);
                title.setRight2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean forbidCalling;
                        // Looks the group up again at click time, so a calling ban set after the
                        // title was built still applies; with no stored group, calling is allowed.
                        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
                        if(groupModel == null){
                            forbidCalling = false;
                        }else {
                            forbidCalling = groupModel.getForbid_calling();
                        }
                        if(forbidCalling){
                            // When calling is forbidden, only the owner or an admin may open the
                            // call setup; other members get a toast.
                            if (isGroupManager()) {
                                AgoraAddActivity.start(ChatGroupActivity.this, mChatJid);
                            } else {
                                ToastUtils.toast(LanguageUtils.getString(R.string.forbid_talking));
                            }
                        }else {
                            AgoraAddActivity.start(ChatGroupActivity.this, mChatJid);
                        }
                    }
                });
            }else {
                //隐藏
                title.setRight2Visibility(View.GONE);
            }
        }
        return title;
    }

    /**
     * When talking is forbidden and the user is not owner or admin, disables every input control
     * and the title call button, and puts the muted notice text into the input field. Otherwise it
     * re-enables them all. With no stored group, nothing changes.
     */
    private void initTalkColumn() {
        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
        if(groupModel != null){
            if(groupModel.getForbid_talking() && !isGroupManager()){
                findViewById(R.id.new_chat_func_photo).setEnabled(false);
                findViewById(R.id.new_chat_func_more).setEnabled(false);
                findViewById(R.id.new_chat_func_camera).setEnabled(false);
                findViewById(R.id.new_chat_edit).setEnabled(false);
                ((EditText)findViewById(R.id.new_chat_edit)).setText(getString(R.string.all_members_mute));
                findViewById(R.id.new_chat_func_face).setEnabled(false);
                findViewById(R.id.new_chat_burn).setEnabled(false);
                findViewById(R.id.new_chat_func_record).setEnabled(false);
                findViewById(R.id.new_chat_send).setEnabled(false);
                findViewById(R.id.new_chat_func_file).setEnabled(false);
                ((TitleLayout) findViewById(R.id.new_chat_title)).getRight2().setEnabled(false);
            }else {
                findViewById(R.id.new_chat_func_photo).setEnabled(true);
                findViewById(R.id.new_chat_func_more).setEnabled(true);
                findViewById(R.id.new_chat_func_camera).setEnabled(true);
                findViewById(R.id.new_chat_edit).setEnabled(true);
                findViewById(R.id.new_chat_func_face).setEnabled(true);
                findViewById(R.id.new_chat_burn).setEnabled(true);
                findViewById(R.id.new_chat_func_record).setEnabled(true);
                findViewById(R.id.new_chat_send).setEnabled(true);
                findViewById(R.id.new_chat_func_file).setEnabled(true);
                ((TitleLayout) findViewById(R.id.new_chat_title)).getRight2().setEnabled(true);
            }
        }
    }

    /**
     * Copies the group burn time from the view model into the chat function data whenever it
     * changes, ignoring null values, and then refreshes the input bar's enabled state.
     */
    private void updateTalkUi() {
        getChatMsgVm().getBurn().observe(this, new Observer<BurnModel>() {
            @Override
            public void onChanged(BurnModel burnModel) {
                if(burnModel == null){
                    return;
                }
                getChatMsgVm().getChatFuncData().setGroupBurnTime(burnModel.getGroupBurnTime());
            }
        });
        initTalkColumn();
    }

    /**
     * True when the current user is the group owner or appears in the admins JSON string array;
     * false for an empty chat jid, an unknown group, or empty or missing admins.
     */
    public boolean isGroupManager(){
        if(TextUtils.isEmpty(mChatJid)){
            return false;
        }
        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
        if(groupModel == null){
            return false;
        }
        if(groupModel.getOwnerJid().equals(Variables.getInstance().getJid())){
            return true;
        }
        //判断是否是管理员
        String json = groupModel.getAdmins();
        if(TextUtils.isEmpty(json)){
            return false;
        }
        List<String> managers = JSON.parseArray(json, String.class);
        if(managers == null || managers.size() == 0){
            return false;
        }
        for(String manager : managers){
            if(Variables.getInstance().getJid().equals(manager)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void toUserInfo(ItemMsgContentData data) {
        // Messages of item type 24 do not open a profile.
        if (data.getItemType() == 24) {
            return;
        }
        String uid = data.senderJid;
        // Friends get the plain profile; anyone else is opened with the group id, the chat jid
        // without "@mc".
        if (FriendSql.isFriend(mUserJid, uid)) {
            UserInfoActivity.start(this, uid);
        } else {
            UserInfoActivity.start(this, uid, true, mChatJid.replace("@mc", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_group;
    }

    @Override
    public ChatMsgGroupVm createChatMsgVm() {
        // The factory builds the view model from this chat's jids and type; ViewModelProvider
        // creates it only when none already exists for this activity.
        mChatMsgGroupVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ChatMsgGroupVm(mUserJid, mChatJid, mChatType);
            }
        }).get(ChatMsgGroupVm.class);
        return mChatMsgGroupVm;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgoraGroupResponse response) {
        //查询群是否有群聊
        if (response != null && response.isState() && response.getData() != null && response.getData().members != null
                && "get_call_status".equals(response.getQuery_type())) {
            if (!TextUtils.isEmpty(mChatJid) && mChatJid.contains(response.data.gid)) {
                //获取群成员数量
                int mCount = response.data.members.size();
                // Fewer than two participants means no active group call, so the cached info is
                // dropped and the strip is hidden.
                if (mCount < 2) {
                    BaseApp.removeInfo(response.data.gid);
                    new_chat_group_layout.setVisibility(View.GONE);
                } else {
                    new_chat_group_layout.setVisibility(View.VISIBLE);
                    members.clear();
                    for (int i = 0; i < mCount; i++) {
                        // Only participants found in the local user table get an avatar and a name
                        // filled in, but every participant still goes into the cached info.
                        UserModel user = UserSql.queryUser(response.data.members.get(i).jid);
                        //获取成员信息
                        if (user != null) {
                            members.add(user);
                            response.data.members.get(i).mUserHead = user.getHead();
                            response.data.members.get(i).mUserName = user.getNickName();
                        }
                    }
                    AgoraGroupInfo mInfo = new AgoraGroupInfo();
                    mInfo.gid = response.data.gid;
                    mInfo.members = new ArrayList<>();
                    mInfo.members.addAll(response.data.members);
                    // Caches the rebuilt call info under the gid so that the strip clicks can pass
                    // it to the call screen.
                    BaseApp.putInfo(mInfo.gid, mInfo);
                    mMemberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 接收获取群信息消息
     *
     * @param response 群信息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        String action = response.getAction();
        // Only group-information replies refresh the burn time and the input bar's enabled state;
        // other actions are ignored.
        if (action.equals("get_group_information_v3")) {
            updateTalkUi();
        }
    }

    /**
     * 有群消息
     *
     * @param response 新群消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupDoResponse response) {
        Logger.i("ChatGroupActivity", "GroupDoResponse=>response: " + response.toString() + ", chatJid: " + mChatJid);
        // A group_notice of type "1" for this chat is treated as leaving the group.
        if ("group_notice".equals(response.getAction()) && "1".equals(response.getType())) {
            //退出群
            if (response.getGroupJid().equals(mChatJid)) {
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP returns to an existing MainActivity, closing
                // the activities above it, this chat included.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetGroupSessionPrivacyResponse response) {
        String result = response.getResult();
        // The result is a JSON object of strings; its "open" value sets the notification mode, and
        // a missing value counts as "".
        Map<String, String> map = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {}.getType());
        String open = map == null ? null : map.get("open");
        // With the VIP no-disturb right, "0" turns both flags off, "1" mutes only, and "2" sets
        // both; any other value leaves them unchanged. Without that right, only "1" mutes.
        if (AdvanceFunctionManager.getInstance().hasAFVipNoDisturbRight()) {
            switch (open == null ? "" : open) {
                case "0":
                    setVipNotDisturb(false);
                    setMuteNotification(false);
                    break;
                case "1":
                    setVipNotDisturb(false);
                    setMuteNotification(true);
                    break;
                case "2":
                    setVipNotDisturb(true);
                    setMuteNotification(true);
                    break;
            }
        } else {
            boolean isChecked = "1".equals(open);
            setMuteNotification(isChecked);
        }
    }

    private void isShowGroupChat() {

    }
}
