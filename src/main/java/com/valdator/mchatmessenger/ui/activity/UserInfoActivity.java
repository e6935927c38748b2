/*
 * Shows one user's profile and the actions that can be taken on it. The user is read from the
 * local UserSql cache and an XMPP search is sent at the same time, tagged with a UUID. The
 * UserInfoDetailsVm is built either at once or when the matching SearchUserResponse arrives, and
 * init() then wires the views. Actions such as delete, blacklist, remarks, follow, calls and card
 * sharing go out through XmppManager or other activities. Their results come back as EventBus
 * events on the main thread, which update local tables or the view model, or close the screen. A
 * friends-circle token is cached as JSON in per-account preferences and fetched from the server
 * when it is absent.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraCallingUtil;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.ActivityUserInfoBinding;
import com.valdator.mchatmessenger.dialog.DeleteFriendDialog;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendRequestSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.chat.MarkListActivity;
import com.valdator.mchatmessenger.ui.chat.SelectRecentFriendActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.view.UserDetailsView;
import com.valdator.mchatmessenger.vm.ChatMsgSingleVm;
import com.valdator.mchatmessenger.vm.UserInfoDetailsVm;
import com.valdator.mchatmessenger.vo.SelectFriendItem;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendHandleResponse;
import com.valdator.mchatmessenger.xmpp.response.FriendOptionsResponse;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.response.SetRemarksResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.utils.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen that acts as the row listener for the more-actions dialog and as the
 * UserDetailsView the view model reports back to through hints() and refreshMoment().
 */
@LayoutId(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> implements AdapterView.OnItemClickListener, UserDetailsView {

    /**
     * Values for mComeFromType; init() forces TYPE_GROUP_AT whenever the screen is opened with the
     * group flag, whatever extra was passed.
     */
    public static final int TYPE_SEARCH_USER = 0x01;

    public static final int TYPE_GROUP_AT = 0x02;

    /**
     * Intent extra key for the entry type; a missing extra reads back as 0.
     */
    public static final String TYPE_COME_FROM="comeFrom";

    /**
     * Action codes compared with ListHandleBean.getType() in onItemClick; each of the codes 0 to 7
     * has a branch there, and 4 and 5 share the follow toggle.
     */
    public static final int DIALOG_HANDLE_DELETE = 0;

    public static final int DIALOG_HANDLE_JOIN_BLACKLIST = 1;

    public static final int DIALOG_HANDLE_REMOVE_BLACKLIST = 2;

    public static final int DIALOG_HANDLE_REPORT = 3;

    public static final int DIALOG_HANDLE_FOLLOW = 4;

    public static final int DIALOG_HANDLE_CANCEL_FOLLOW = 5;

    /**
     * Request code for SelectRecentFriendActivity; an OK result carries the chosen target, and
     * this profile is sent to it as a card.
     */
    private static final int REQ_PERSONAL_CARD = 1009;

    /**
     * Request code for the friend-group picker; onActivityResult has no branch for it, and the
     * group label is re-read from FriendSql in onRestart.
     */
    private static final int REQ_PERSONAL_GROUP = 1010;

    public static final int DIALOG_HANDLE_REMARK = 6;

    public static final int DIALOG_HANDLE_DELETE_BOTH = 7;
    /**
     * 用户jid
     */
    private String mUserJid;

    /**
     * Stays null until a UserModel is available, from the cache in before() or from the search
     * response; most actions return early while it is null.
     */
    private UserInfoDetailsVm mUserVm;
    // 查询用户信息请求的标记
    private String searchUUID;
    /**
     * Snapshot taken in moreDialog(); onItemClick indexes it by row position, so it must be the
     * same list the dialog was built from.
     */
    private ArrayList<ListHandleBean> mHandleList;
    /**
     * 查看的是否是自己的资料
     */

    private boolean isHindMenu;

    private String userId;
    /**
     * Both delete dialogs are built on first use and reused, so their text keeps the nickname from
     * that moment.
     */
    private Dialog mDeleteDialog;
    private Dialog mDeleteBothDialog;
    /**
     * Empty or missing values are replaced with the default friend-list name before display.
     */
    private String friendGroupName;


    /**
     * Entry type from the intent; TYPE_GROUP_AT is forced when the group flag is set.
     */
    private int mComeFromType;

    /**
     * Set in init() from the group extras; groupJid is used for the admin check and is passed to
     * the stranger chat, where it is null outside a group.
     */
    private String groupJid;
    private boolean isGroup = false;

    /**
     * An empty jid starts nothing and gives no feedback; every overload below follows the same
     * rule.
     */
    public static void start(Context context, String userJid) {
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userJid", userJid);
        context.startActivity(intent);
    }

    /**
     * Also passes the friend group name so the group row can show it before any lookup.
     */
    public static void start(Context context, String friendGroupName,String userJid) {
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("friendGroupName", friendGroupName);

        context.startActivity(intent);
    }

    public static void start(Context context, String userJid, int comeFromType) {
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra(TYPE_COME_FROM, comeFromType);

        context.startActivity(intent);
    }

    /**
     * Opens the profile in a group context; init() then applies the group's rule on making
     * friends.
     */
    public static void start(Context context, String userJid, boolean isGroup, String groupJid) {
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("IS_GROUP", isGroup);
        intent.putExtra("GROUP_JID", groupJid);
        context.startActivity(intent);
    }

    /**
     * Reads the extras and the cached user, and sends the search before any views are wired.
     */
    @Override
    protected void before() {
        super.before();
        mUserJid = getIntent().getStringExtra("userJid");
        friendGroupName = getIntent().getStringExtra("friendGroupName");
        mComeFromType = getIntent().getIntExtra(TYPE_COME_FROM, 0);


        // With no cached model there is nothing to bind, so a loading state is shown and the view
        // model is built later in the SearchUserResponse handler.
        UserModel u = UserSql.queryUser(mUserJid);
        if (u == null) {
            showLoading();
        } else {
            mUserVm = new UserInfoDetailsVm( this, u, this);
            userId = u.getUser_id();
        }
        // The search is sent even when a cached model exists, so the response either creates the
        // view model or refreshes it with fresh data.
        searchUUID = XmppManager.getInstance().search("jid", mUserJid);
        isHindMenu = Variables.getInstance().getJid().equals(mUserJid);
    }



    /**
     * Wires the bound views; it can run twice, here and again from the search handler once the
     * model arrives.
     */
    @Override
    protected void init() {
        super.init();
        // Nothing is wired without a view model; the search handler calls init() again after
        // creating it.
        if (mUserVm == null) {
            return;
        }
        mBinding.setVm(mUserVm);
        // The group extras are read only here, after the null check, so they apply only once a
        // model exists.
        isGroup = getIntent().getBooleanExtra("IS_GROUP", false);
        groupJid = getIntent().getStringExtra("GROUP_JID");
        if (isGroup){
            mUserVm.setGroup(isGroup);
            mComeFromType =TYPE_GROUP_AT;
        }
        mBinding.relUserInfo.userInfoHead.setOnClickListener(v -> UserHeadActivity.start(v, this,
                mUserVm.getHeadOriginal(), mUserVm.getNickName(), mUserVm.getBackground()));
        if (isHindMenu) {
            mBinding.userInfoTitle.setRightVisibility(View.GONE);
            mBinding.userInfoSend.setVisibility(View.GONE);
            mBinding.addFriend.setVisibility(View.GONE);
        }
        // Uses contains rather than equals, so a bare jid such as "u123" also matches the own full
        // jid "u123@mc" and hides the special-care icon.
        if (!TextUtils.isEmpty(mUserJid) && Variables.getInstance().getJid().contains(mUserJid)) {
            findViewById(R.id.special_care).setVisibility(View.GONE);
        } else {
            // Friend rows are keyed with the "@mc" suffix, so "u123" is checked as "u123@mc" while
            // "u123@mc" is left as it is.
            String caredUserJid = mUserJid;
            if (!caredUserJid.contains("@mc")) {
                caredUserJid = caredUserJid + "@mc";
            }
            if (FriendSql.isFriend(Variables.getInstance().getJid(), caredUserJid)) {
                findViewById(R.id.special_care).setVisibility(View.VISIBLE);
                findViewById(R.id.special_care).setOnClickListener(v -> mUserVm.addOrCancelCare());
            } else {
                // Looked up with a null check, since the icon view may be absent from the layout.
                ImageView specialCare = (ImageView) findViewById(R.id.special_care);
                if (specialCare != null) {
                    specialCare.setVisibility(View.GONE);
                }
            }
        }

        friendGroupName = TextUtils.isEmpty(friendGroupName)  ? LanguageUtils.getString(R.string.my_friend_list):friendGroupName;
        mBinding.ilvUserGroup.getmTvRight().setText(friendGroupName);
        // Each registered id is dispatched through onViewClick.
        setViewClickListener(R.id.iv_video_call);
        setViewClickListener(R.id.iv_voice_call);
        setViewClickListener(R.id.user_info_mark);
        setViewClickListener(R.id.user_info_dynamic);
        setViewClickListener(R.id.user_info_send);
        setViewClickListener(R.id.add_friend);
        setViewClickListener(R.id.tv_mosaic_chat);
        setViewClickListener(R.id.iv_share_contact);
        setViewClickListener(R.id.ilv_user_group);
        setViewClickListener(R.id.id_more_info);

        // For a blacklisted user the chat button becomes a plain red centred label; this runs
        // after the click registrations above, so clearing its listener is the last assignment.
        if (FriendSql.isBlack(Variables.getInstance().getJid(), mUserJid)) {
            mBinding.tvMosaicChat.setBackgroundColor(getResources().getColor(R.color.transparence));
            mBinding.tvMosaicChat.setOnClickListener(null);
            mBinding.tvMosaicChat.setCompoundDrawables(null, null, null, null);
            mBinding.tvMosaicChat.setText(LanguageUtils.getString(R.string.userInfoActivity_black));
            mBinding.tvMosaicChat.setTextColor(getResources().getColor(R.color.red_d9));
            mBinding.tvMosaicChat.setTextSize(14f);
            mBinding.tvMosaicChat.setGravity(Gravity.CENTER);
        }
        mBinding.userInfoTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View view) {
                moreDialog();
            }
        });

        // In a group whose owner forbids making friends, the add button is hidden unless the
        // viewer is owner or admin; otherwise it shows for anyone but oneself, and friendship is
        // not checked here. Outside a group it shows only for non-friends who are not oneself.
        if (isGroup){
            GroupModel groupModel=GroupSql.queryGroup(groupJid);
            if(groupModel!=null && groupModel.getForbid_make_friend()&&!isGroupManager()){
                mBinding.addFriend.setVisibility(View.GONE);
            }else{
                if (mUserVm.isSelf()){
                    mBinding.addFriend.setVisibility(View.GONE);
                }else{
                    mBinding.addFriend.setVisibility(View.VISIBLE);
                }
            }
        }else{
            if (mUserVm.isSelf()){
                mBinding.addFriend.setVisibility(View.GONE);
            }else{
                if (mUserVm.isFriend()){
                    mBinding.addFriend.setVisibility(View.GONE);
                }else{
                    mBinding.addFriend.setVisibility(View.VISIBLE);
                }

            }
        }
        // The token is stored per signed-in account as the raw JSON response; an empty entry
        // leaves the token empty, which makes after() fetch a new one.
        String friendsCircleToken = SpUtils.get(UserInfoActivity.this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("friends_circle_token", "");
        String dataBeanToken = "";
        if (TextUtils.isEmpty(friendsCircleToken)) {
            dataBeanToken="";
        }else{
            ObtainTokenBean dataBean = JSON.parseObject(friendsCircleToken, ObtainTokenBean.class);
            dataBeanToken = dataBean.getToken();
        }
        // Stored in the field declared near the end of the class; after() and the search handler
        // read it to choose between loading moments and fetching a token.
        UserInfoActivity.this.mCircleToken = dataBeanToken;
    }

    /**
     * Returns true when the signed-in jid is the group owner or appears in the JSON array of
     * admins. For example, admins "[\"a@mc\",\"b@mc\"]" with own jid "b@mc" gives true, and an
     * empty string or empty array gives false.
     */
    public boolean isGroupManager() {
        if (TextUtils.isEmpty(groupJid)) {
            return false;
        }
        final GroupModel groupModel = GroupSql.queryGroup(groupJid);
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
        List<String> adminList = JSON.parseArray(admins, String.class);
        if (adminList == null || adminList.size() == 0) {
            return false;
        }
        for (String adminJid : adminList) {
            if (Variables.getInstance().getJid().equals(adminJid)) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.user_info_mark: {//个人备注
                goMark();
                break;
            }

            case R.id.user_info_dynamic: {
                goDynamic();
                break;
            }
            case R.id.user_info_send: {
                sendMessage();
                break;
            }
            case R.id.add_friend: {
                toAddFriend();
                break;
            }
            case R.id.tv_mosaic_chat: {
                // 跳转至聊天界面
                toMosaicChat();
                break;
            }
            case R.id.iv_video_call: { // 视频通话
                toVideoChat();
                break;
            }
            case R.id.iv_voice_call: { // 语音通话
                toPhonetics();
                break;
            }
            case R.id.iv_share_contact: { // 推荐好友
                recommendFriend();
                break;
            }
            case R.id.ilv_user_group: { // 好友组
                toFriendGroup();
                break;
            }
            case R.id.id_more_info: { // 更多信息
                toUserExtraInfo();
                break;
            }
        }
    }


    @Override
    protected void after() {
        super.after();
        if (mUserVm != null) {

            if (TextUtils.isEmpty(this.mCircleToken)){
                showLoading();
                XmppManager.getInstance().getFriendsCircleAuthorizationToken();
            }else {
                mUserVm.loadMoments(this.mCircleToken);
            }

        }else{
            // The profile card is requested when nothing is cached, alongside the search already
            // sent in before().
            XmppManager.getInstance().loadVCard(mUserJid);
        }
    }

    @Override
    public boolean backDialog() {
        if (mUserVm != null) {
            mUserVm.cancelRequest();
        }
        return super.backDialog();
    }

    /**
     * 查询用户信息返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse event) {
        if (TextUtils.isEmpty(searchUUID) || !searchUUID.equals(event.getUuid())) {
            return;
        }
        dismissLoading();
        if (event.isState()) {
            UserModel userModel = UserSql.queryUser(mUserJid);
            if (userModel != null) {
                userId = userModel.getUser_id();
                if (mUserVm == null) { //  判断当界面数据为空的时候才赋值 view model
                    mUserVm = new UserInfoDetailsVm( this, userModel, this);
                    // Runs the deferred wiring, then repeats the token-or-moments choice from
                    // after(), because after() saw a null view model.
                    init();
                    if (TextUtils.isEmpty(this.mCircleToken)) {
                        showLoading();
                        XmppManager.getInstance().getFriendsCircleAuthorizationToken();
                    } else {
                        mUserVm.loadMoments(this.mCircleToken);
                    }
                } else {
                    mUserVm.setUserModel(userModel);
                }
                return;
            }
        }
        if (this.mUserVm == null) {
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_get_userinfo_faile));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mUserVm == null) {
            return;
        }
        mUserVm.stopPlayVoice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the view model releases its voice player.
        if (mUserVm != null) mUserVm.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendOptionsResponse event) {
        if ("newDeleteFriend".equals(event.getAction())) {
            dismissLoading();
            if (event.isState()) {
                String myJid = Variables.getInstance().getJid();
                FriendSql.deleteFriend(myJid, mUserJid);
                MessageSql.delete(myJid, mUserJid);
                NewsSql.delete(myJid, mUserJid);
                FriendRequestSql.delete(myJid, mUserJid);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                ToastUtils.toastDeleteSuccess(this);
            } else {
                ToastUtils.toast(event.getResult());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendResponse event) {
        switch (event.getAction()) {

            case "addFriend": {
                if (event.isState() && mUserJid.equals(event.getFriendJid())) {
                    UserModel u = UserSql.queryUser(mUserJid);
                    if (u != null) {
                        mUserVm.setUserModel(u);
                    }
                }
                break;
            }
            case "deleteFriend": {
                if (event.isState()) {
                    ToastUtils.toastDeleteSuccess(this);
                    finish();
                } else {
                    ToastUtils.toast(event.getResult());
                }
                break;
            }
            // Same local cleanup and return to MainActivity as the "newDeleteFriend" option
            // response.
            case "requestDeleteFriend": {
                if (event.isState()) {
                    String myJid = Variables.getInstance().getJid();
                    FriendSql.deleteFriend(myJid, mUserJid);
                    MessageSql.delete(myJid, mUserJid);
                    NewsSql.delete(myJid, mUserJid);
                    FriendRequestSql.delete(myJid, mUserJid);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    ToastUtils.toastDeleteSuccess(this);
                } else {
                    ToastUtils.toast(event.getResult());
                }
                break;
            }
            case "requestFriend": {
                dismissLoading();
                if (event.isState()) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_requset_suc));
                } else {
                    ToastUtils.toast(event.getResult());
                }
                break;
            }
        }
    }

    /**
     * The header reads "memo(nickname)" when a memo name exists, for example "Boss(Sam)", and
     * otherwise just the nickname.
     */
    public void moreDialog() {
        if (mUserVm == null) {
            return;
        }
        mHandleList = mUserVm.getHandleList();
        ListHandleCancelDialog listHandleCancelDialog = new ListHandleCancelDialog(this, mHandleList, this);
        listHandleCancelDialog.addHead(this.mUserVm.isExistMemoName()?mUserVm.getShowName()+"("+mUserVm.getNickName()+")":mUserVm.getNickName());
        listHandleCancelDialog.show();
    }

    /**
     * Sends the current group name so the picker can start from it; the new name shows up through
     * onRestart.
     */
    public void toFriendGroup() {
        Intent intent = new Intent(this, UserFriendGroupActivity.class);
        intent.putExtra("userJid", mUserJid);
        intent.putExtra("friendGroupName", friendGroupName);
        startActivityForResult(intent, REQ_PERSONAL_GROUP);
    }

    private void toUserExtraInfo() {
        UserExtraInfoActivity.start(this,mUserJid);
    }

    /**
     * Passes this profile's jid as both friendId and chatId; the picked target comes back under
     * REQ_PERSONAL_CARD.
     */
    public void recommendFriend() {
        Intent intent = new Intent(this, SelectRecentFriendActivity.class);
        intent.putExtra("friendId", mUserJid);
        intent.putExtra("chatId", mUserJid);
        intent.putExtra("jumpFrom", "UserInfoActivity");
        startActivityForResult(intent, REQ_PERSONAL_CARD);
    }

    public void toAddFriend() {
        if (mUserVm == null) {
            return;
        }
        // Opens the screen that sends the friend request; the result arrives later as a
        // "requestFriend" FriendResponse.
        SendAddFriendTextActivity.start(this,mUserJid);
    }

    public void toMosaicChat() {
        if (mUserVm == null) {
            return;
        }
        Intent intent = ChatPriActivity.createStartIntent(this, Variables.getInstance().getJid(), mUserJid);
        startActivity(intent);
    }

    /**
     * Shows the one-way delete confirmation, building it on first use.
     */
    public void deleteFriend() {
        if (mUserVm == null) {
            return;
        }
        if (mDeleteDialog == null) {
            mDeleteDialog = createDeleteDialog();
        }
        mDeleteDialog.show();
    }

    /**
     * Shows the delete-for-both confirmation, building it on first use.
     */
    public void deleteFriendBoth() {
        if (mUserVm == null) {
            return;
        }

        if (mDeleteBothDialog == null) {
            mDeleteBothDialog = createDeleteDialogBoth();
        }
        mDeleteBothDialog.show();
    }

    /**
     * The returned text comes back under request code 4001 with result code 1 in the "editContent"
     * extra and is sent as the new remark.
     */
    public void editRemarks() {
        Intent intent = EditTextActivity.createIntent(this, LanguageUtils.getString(R.string.userInfoActivity_set_mark),
                mUserVm.getShowName(), LanguageUtils.getString(R.string.userInfoActivity_input_mark), 16, "", 4001);
        startActivityForResult(intent, 4001);
    }


    /**
     * Checks the network, then the call permissions, and then whether a call may start, before
     * opening a video call to this user. A denied permission shows the audio permission hint.
     */
    public void toVideoChat() {
        if (!Variables.getInstance().isNetWork().get()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_net_voice));
            return;
        }
        PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
            @Override
            public void onGranted() {
                if (!AgoraCallingUtil.canCalling()) {
                    return;
                }
                Intent intent = AgoraActivity.createIntent(UserInfoActivity.this, Variables.getInstance().getJid(), mUserJid, 0, "video", "video");
                startActivity(intent);
            }

            @Override
            public void onDenied() {
                PermissionDialog dialog = new PermissionDialog(UserInfoActivity.this);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_audio));
                dialog.show();
            }
        });
    }


    /**
     * Same sequence as toVideoChat, but opens the call in audio mode.
     */
    public void toPhonetics() {
        if (!Variables.getInstance().isNetWork().get()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_net_voice));
            return;
        }
        PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
            @Override
            public void onGranted() {

                if (!AgoraCallingUtil.canCalling()) {
                    return;
                }
                Intent intent = AgoraActivity.createIntent(UserInfoActivity.this, Variables.getInstance().getJid(), mUserJid, 0, "audio", "audio");
                startActivity(intent);
            }

            @Override
            public void onDenied() {
                PermissionDialog dialog = new PermissionDialog(UserInfoActivity.this);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_audio));
                dialog.show();
            }
        });
    }
    /**
     * Sends this profile as a card into the chat the user picked. A chat type of 1 maps to "0" and
     * any other value maps to "1", and the card carries the profile jid together with the target's
     * chat type and comment.
     */
    private void sendCard(final SelectFriendItem item) {

        // The factory is used directly, so the view model is not stored in this activity's
        // ViewModelStore.
        ChatMsgSingleVm chatMsgVm = new ViewModelProvider.NewInstanceFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                String chatType = 1 == item.getChatType() ? String.valueOf(0) : String.valueOf(1);
                return (T) new ChatMsgSingleVm(Variables.getInstance().getJid(), item.getJid(),chatType);
            }
        }.create(ChatMsgSingleVm.class);

        String chatType = 1 == item.getChatType() ? String.valueOf(0) : String.valueOf(1);
        chatMsgVm.reset( Variables.getInstance().getJid(), item.getJid(), chatType);
        chatMsgVm.setmAfType(0);
        SelectFriendItem selectFriendItem=new SelectFriendItem();
        selectFriendItem.setJid(mUserJid);
        selectFriendItem.setChatType(item.getChatType());
        selectFriendItem.setComment(item.getComment());

        chatMsgVm.sendPersonCard(selectFriendItem);
    }


    /**
     * A child result code of 100 closes this screen before any request code is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==100){
            finish();
            return;
        }
        if (requestCode == 4001 && resultCode == 1) {
            showLoading();
            // Assumes the editor returned data with an "editContent" extra; the reply arrives as
            // SetRemarksResponse.
            XmppManager.getInstance().setRemarks(mUserJid, data.getStringExtra("editContent"));
        } else if (requestCode == REQ_PERSONAL_CARD && resultCode == RESULT_OK) {
            SelectFriendItem selectFriendItem = (SelectFriendItem) data.getSerializableExtra("PERSONAL_CARD_RESULT");
            if(selectFriendItem!=null){
                sendCard(selectFriendItem);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetRemarksResponse event) {
        dismissLoading();
        if (event.isState()) {
            ToastUtils.toast(getString(R.string.set_the_memo_name_successfully));
            mUserVm.refreshShowName();
        } else {
            ToastUtils.toast(getString(R.string.set_the_memo_name_failed));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendHandleResponse event) {
        dismissLoading();
        mUserVm.receiveHandle(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mHandleList.get(position).getType()) {
            case DIALOG_HANDLE_DELETE: {
                deleteFriend();
                break;
            }
            case DIALOG_HANDLE_DELETE_BOTH: {
                deleteFriendBoth();
                break;
            }
            case DIALOG_HANDLE_JOIN_BLACKLIST: {
                XmppManager.getInstance().addBlack(mUserJid);
                break;
            }
            case DIALOG_HANDLE_REMOVE_BLACKLIST: {
                XmppManager.getInstance().cancelBlack(mUserJid);
                break;
            }
            case DIALOG_HANDLE_REPORT: {
                report();
                break;
            }
            case DIALOG_HANDLE_FOLLOW:
            case DIALOG_HANDLE_CANCEL_FOLLOW: {
                // Follow and unfollow share one call; the view model toggles based on its current
                // state.
                showLoading();
                mUserVm.addOrCancelCare();
                break;
            }
            case DIALOG_HANDLE_REMARK: {
                editRemarks();
                break;
            }
        }
    }

    /**
     * Opens the feedback screen in report mode with this profile's jid as the reported id.
     */
    public void report() {
        Intent intent = new Intent(this, UpOpinionActivity.class);
        intent.putExtra("UserInfoActivity",true);
        intent.putExtra("UserId", mUserJid);
        startActivity(intent);
    }
    /**
     * Builds the one-way delete confirmation, with the nickname between two string resources.
     * Confirming sends {"target": jid} as the "newDeleteFriend" option, and the reply is handled
     * by the FriendOptionsResponse handler.
     */
    private Dialog createDeleteDialog() {
        final DeleteFriendDialog dialog = new DeleteFriendDialog(this);
        dialog.setContent(getResources().getString(R.string.delete_friend_1)+ mUserVm.getNickName() + getResources().getString(R.string.delete_friend_2));
        dialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("target", mUserJid);
                String content = JSON.toJSONString(map);
                XmppManager.getInstance().optNewFriendOptions("newDeleteFriend", "del", content);
                dialog.dismiss();
            }
        });
        return dialog;
    }
    /**
     * Builds the delete-for-both confirmation; confirming sends the delete through XmppManager and
     * closes the dialog.
     */
    private Dialog createDeleteDialogBoth() {
        final DeleteFriendDialog dialog = new DeleteFriendDialog(this);
        dialog.setContent(getResources().getString(R.string.delete_friend_1)+ mUserVm.getNickName() + getResources().getString(R.string.delete_friend_3));
        dialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XmppManager.getInstance().deleteFriendBoth(mUserJid);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void refreshMoment() {
   }

    /**
     * Opens the mark list for the conversation between the signed-in user and this profile.
     */
    public void goMark() {
        if (mUserVm == null) {
            return;
        }
        MarkListActivity.start(this, 1, Variables.getInstance().getJid(), 0, mUserJid, null);
    }

    /**
     * Opens the user's moments using the jid held by the view model.
     */
    public void goDynamic() {
        startActivity(UserMomentsActivity.createIntent(this, mUserVm.getUserJid()));
    }

    /**
     * Friends, and privacy-space friends while a camouflage mode is on, get the normal chat after
     * this screen is closed. Anyone else gets the stranger chat with the group jid, and this
     * profile plus any open group settings and group chat screens are closed.
     */
    public void sendMessage() {
        if (mUserVm == null) {
            return;
        }
        // Friend rows use the "@mc" suffix, so a bare jid is suffixed before the lookup.
        if (FriendSql.isFriend(Variables.getInstance().getJid(), mUserJid.contains("@mc") ? mUserJid : mUserJid + "@mc")) {
            ActivityStack.finishActivity(this);
            startActivity(ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(), mUserJid));
        } else if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
            && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), mUserJid)){
            ActivityStack.finishActivity(this);
            startActivity(ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(), mUserJid));
        } else {
            startActivity(ChatStrangerActivity.createStartIntent(this, Variables.getInstance().getJid(), mUserJid,groupJid));
            ActivityStack.finishActivity(UserInfoActivity.class);
            ActivityStack.finishActivity(ChatSettingGroupActivity.class);
            ActivityStack.finishActivity(ChatGroupActivity.class);
        }
    }

    @Override
    public void hints(String content) {
        ToastUtils.toast(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse event) {
        switch (event.getAction()) {

            case "create_group_v2": {
                finish();
                break;
            }
        }
    }

    /**
     * 重新读取好友分组名
     */
    @Override
    protected void onRestart() {
        // The friend group may have been changed in the picker; the label is updated only while
        // this user is still a friend, with the default name for an empty value.
        super.onRestart();
        FriendModel friendModel=FriendSql.query(Variables.getInstance().getJid(),mUserJid);
        if(friendModel!=null){
            friendGroupName=friendModel.getFriendGroupName();
            friendGroupName = TextUtils.isEmpty(friendGroupName)  ? LanguageUtils.getString(R.string.my_friend_list):friendGroupName;
            mBinding.ilvUserGroup.getmTvRight().setText(friendGroupName);
        }
    }

    /**
     * Friends-circle token shared by init(), after(), the search handler and the token response;
     * empty means none is known yet.
     */
    private String mCircleToken;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse event) {
        dismissLoading();
        boolean state = event.isState();
        if (state) {//朋友圈获取授权
            if ("get_friends_circle_toke".equals(event.getAction())) {
                String content = event.getJsonContent();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                ObtainTokenBean dataBean = JSON.parseObject(content, ObtainTokenBean.class);
                this.mCircleToken = dataBean.getToken();
                SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid())).putString("friends_circle_token", content).commit();
                ToastUtil.show(this,LanguageUtils.getString(R.string.load_failed_retry),0);
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), 0);
        }

    }
}
