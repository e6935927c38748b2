/*
 * Shows the profile screen for the user jid passed in the intent and routes its actions (chat,
 * calls, tags, moments, remark, blacklist, delete, recommend) to other screens or XMPP requests.
 * before() reads the intent, builds the view model at once if the user is already in the local
 * user table, and always starts an XMPP search by jid whose request id is kept. Without a model,
 * init() returns early and after() asks for the vCard instead; the matching SearchUserResponse
 * later builds the model and reruns init() and loadMoments(). Server replies arrive through the
 * onEventMainThread overloads, which dismiss loading and update the view model or local tables.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Dialog;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.agoragroup.AgoraCallingUtil;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.databinding.ActivityUserInfoBinding;
import com.galvatra.mliao.dialog.DeleteFriendDialog;
import com.galvatra.mliao.dialog.ListHandleCancelDialog;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.listener.NoDoubleClickListener;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendRequestSql;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.adapter.UserInfoDynamicAdapter;
import com.galvatra.mliao.ui.chat.MarkListActivity;
import com.galvatra.mliao.ui.chat.SelectFriendActivity;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.view.UserDetailsView;
import com.galvatra.mliao.vm.ChatMsgSingleVm;
import com.galvatra.mliao.vm.UserInfoDetailsVm;
import com.galvatra.mliao.vo.SelectFriendItem;
import com.galvatra.mliao.widget.DividerGridItemDecoration;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.FriendHandleResponse;
import com.galvatra.mliao.xmpp.response.FriendResponse;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.galvatra.mliao.xmpp.response.SetRemarksResponse;

import java.util.ArrayList;

@LayoutId(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> implements AdapterView.OnItemClickListener, UserDetailsView {
    /**
     * Intent extra key for the come-from type, read in before() with default 0 and overridden with
     * TYPE_GROUP_AT in init() for group launches.
     */
    public static final String TYPE_COME_FROM = "comeFrom";
    public static final int TYPE_GROUP_AT = 2;
    public static final int TYPE_SEARCH_USER = 1;
    /**
     * Action codes for the more-menu entries; onItemClick compares each ListHandleBean type
     * against these values, so an entry with any other type does nothing.
     */
    public static final int DIALOG_HANDLE_DELETE = 0;
    public static final int DIALOG_HANDLE_JOIN_BLACKLIST = 1;
    public static final int DIALOG_HANDLE_REMOVE_BLACKLIST = 2;
    public static final int DIALOG_HANDLE_REPORT = 3;
    public static final int DIALOG_HANDLE_FOLLOW = 4;
    public static final int DIALOG_HANDLE_CANCEL_FOLLOW = 5;
    public static final int DIALOG_HANDLE_REMARK = 6;
    /**
     * Request code for picking a friend to receive this user's card; the remark editor uses the
     * literal 4001 instead.
     */
    private static final int REQ_PERSONAL_CARD = 1009;
    /**
     * Null until the user exists in the local user table; most actions return early while it is
     * null.
     */
    private UserInfoDetailsVm mUserVm;
    private String mUserJid;
    private int mComeFromType;
    /**
     * Id of the search started in before(); SearchUserResponse events are handled only when their
     * uuid equals it.
     */
    private String searchUUID;
    private UserInfoDynamicAdapter mAdapter;
    /**
     * List shown by the latest moreDialog(); onItemClick indexes it by position, so it must be the
     * same list the dialog displays.
     */
    private ArrayList<ListHandleBean> mHandleList;
    /**
     * Built on the first delete and reused afterwards, so its text keeps the nickname from that
     * moment.
     */
    private Dialog mDeleteDialog;
    /**
     * Chat view model for the friend chosen to receive a card; replaced on each pick.
     */
    private ChatMsgSingleVm mSendMsgVm;
    private boolean isGroup = false;
    /**
     * True when the profile is the signed-in user's own, which hides the menu, send and add-friend
     * controls.
     */
    private boolean isHindMenu;
    private String groupJid;

    /**
     * An empty or null jid starts nothing.
     */
    public static void start(Context context, @NonNull String userJid) {

        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userJid", userJid);
        context.startActivity(intent);
    }

    public static void start(Context context, @NonNull String userJid, int comeFrom) {
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra(TYPE_COME_FROM, comeFrom);
        context.startActivity(intent);
    }

    /**
     * The group jid given here is passed on to the stranger chat in sendMessage().
     */
    public static void start(Context context, @NonNull String userJid, @Nullable boolean isGroup, String groupJid) {
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("IS_GROUP", isGroup);
        intent.putExtra("GROUP_JID", groupJid);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        mUserJid = getIntent().getStringExtra("userJid");
        mComeFromType = getIntent().getIntExtra(TYPE_COME_FROM, 0);
        // If the user is not cached, the loading indicator stays up until the matching search
        // response dismisses it.
        UserModel userModel = UserSql.queryUser(mUserJid);
        if (userModel == null) {
            showLoading();
        } else {
            mUserVm = new UserInfoDetailsVm(this, userModel, this);
        }
        // The search runs even for a cached user, so a later matching response refreshes the model
        // through setUserModel().
        searchUUID = XmppManager.getInstance().search("jid", mUserJid);
        // Uses an exact match, while init() uses contains() for the special-care check on the same
        // pair of jids.
        isHindMenu = Variables.getInstance().getJid().equals(mUserJid);
    }

    @Override
    public void init() {
        super.init();
        // The SearchUserResponse handler calls init() again once the model exists, so everything
        // below may run on that later call instead.
        if (mUserVm == null) {
            return;
        }
        mBinding.setVm(mUserVm);
        // Group extras are read here rather than in before(), so they are also applied when init()
        // reruns from the search response.
        isGroup = getIntent().getBooleanExtra("IS_GROUP", false);
        groupJid = getIntent().getStringExtra("GROUP_JID");
        if (isGroup) {
            mUserVm.setGroup(isGroup);
            mComeFromType = TYPE_GROUP_AT;
        }
        initAdapter();
        mBinding.relUserInfo.userInfoHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHeadActivity.start(v, UserInfoActivity.this, mUserVm.getHead(), mUserVm.getNickName(), mUserVm.getBackground());
            }
        });
        if (isHindMenu) {
            mBinding.userInfoTitle.setRightVisibility(View.GONE);
            mBinding.userInfoSend.setVisibility(View.GONE);
            mBinding.addFriend.setVisibility(View.GONE);
        }
        mBinding.userInfoDynamicList.setEnabled(false);
        if (!TextUtils.isEmpty(mUserJid) && Variables.getInstance().getJid().contains(mUserJid)) {
            findViewById(R.id.special_care).setVisibility(View.GONE);
        } else {
            String toJid = mUserJid;
            // Friend rows are looked up by the "@mc" form, so a bare jid gets the suffix; e.g.
            // "u1" becomes "u1@mc", while "u1@mc" is left as is.
            if (!mUserJid.contains("@mc")) {
                toJid += "@mc";
            }
            boolean isFriend = FriendSql.isFriend(Variables.getInstance().getJid(), toJid);
            if (isFriend) {
                findViewById(R.id.special_care).setVisibility(View.VISIBLE);
                findViewById(R.id.special_care).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUserVm.addOrCancelCare();
                    }
                });
            } else {
                ImageView special_care = (ImageView) findViewById(R.id.special_care);
                if (special_care != null) {
                    special_care.setVisibility(View.GONE);
                }
            }
        }
        // The voice button is hidden, but its click is still registered below and maps to
        // toPhonetics() in onViewClick.
        findViewById(R.id.user_info_voice_chat).setVisibility(View.GONE); // 单聊隐藏语音聊天
        setViewClickListener(R.id.user_info_video_chat);
        setViewClickListener(R.id.user_info_voice_chat);
        setViewClickListener(R.id.user_info_mark);
        setViewClickListener(R.id.user_info_dynamic);
        setViewClickListener(R.id.user_info_dynamic_list);
        setViewClickListener(R.id.user_info_send);
        setViewClickListener(R.id.add_friend);
        setViewClickListener(R.id.tv_mosaic_chat);
        setViewClickListener(R.id.user_info_recommend);

        // For a blacklisted user the mosaic chat entry turns into a plain red label; clearing its
        // listener here comes after the registration above, so it takes effect.
        if (FriendSql.isBlack(Variables.getInstance().getJid(), mUserJid)) {
            mBinding.tvMosaicChat.setBackgroundColor(getResources().getColor(R.color.transparence));
            mBinding.tvMosaicChat.setOnClickListener(null);
            mBinding.tvMosaicChat.setCompoundDrawables(null, null, null, null);
            mBinding.tvMosaicChat.setText(LanguageUtils.getString(R.string.userInfoActivity_black));
            mBinding.tvMosaicChat.setTextColor(getResources().getColor(R.color.red_d9));
            mBinding.tvMosaicChat.setTextSize(14);
            mBinding.tvMosaicChat.setGravity(Gravity.CENTER);
        }
        mBinding.userInfoTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                moreDialog();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.user_info_mark://个人标签
                goMark();
                break;
            case R.id.tv_mosaic_chat://马赛克聊天
                toMosaicChat();
                break;
            case R.id.user_info_dynamic://进入动态
            case R.id.user_info_dynamic_list://进入动态列表
                goDynamic();
                break;
            case R.id.user_info_send://发消息
                sendMessage();
                break;
            case R.id.user_info_video_chat://视频
                toVideoChat();
                break;
            case R.id.user_info_voice_chat://语音
                toPhonetics();
                break;
            case R.id.add_friend:
                toAddFriend();
                break;
            case R.id.user_info_recommend://推荐给朋友
                recommendFriend();
                break;
        }
    }

    /**
     * Horizontal strip over mUserVm.momentsImg; any item tap opens the moments screen whatever its
     * position. refreshMoment() relies on mAdapter being set here.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.userInfoDynamicList.setLayoutManager(manager);
        mBinding.userInfoDynamicList.addItemDecoration(new DividerGridItemDecoration(this, 8));
        mAdapter = new UserInfoDynamicAdapter(this, mUserVm.momentsImg);
        mBinding.userInfoDynamicList.setAdapter(mAdapter);
        mAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goDynamic();
            }
        });
    }

    @Override
    public void after() {
        super.after();
        // Without a model the vCard is requested in addition to the search already started in
        // before().
        if (mUserVm != null) {
            mUserVm.loadMoments();
        } else {
            XmppManager.getInstance().loadVCard(mUserJid);
        }
    }

    @Override
    public boolean backDialog() {
        if (mUserVm != null) {
            // Pending view-model requests are cancelled before the base back handling runs.
            mUserVm.cancelRequest();
        }
        return super.backDialog();
    }

    /**
     * Only the reply to this screen's search counts. On success with the user now stored, the
     * first arrival builds the model and runs the init() and loadMoments() steps skipped earlier,
     * while a later one only refreshes the existing model. A failure or missing row shows a toast
     * only when no model is displayed yet.
     */
    public void onEventMainThread(SearchUserResponse response) {
        if (!TextUtils.isEmpty(searchUUID) && searchUUID.equals(response.getUuid())) {
            dismissLoading();
            if (response.isState()) {
                UserModel userModel = UserSql.queryUser(mUserJid);
                if (userModel != null) {
                    if (mUserVm == null) {
                        mUserVm = new UserInfoDetailsVm(this, userModel, this);
                        init();
                        mUserVm.loadMoments();
                    } else {
                        mUserVm.setUserModel(userModel);
                    }
                    return;
                }
            }
            if (mUserVm == null) {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_get_userinfo_faile));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mUserVm != null) {
            // Stops voice playback whenever the screen leaves the foreground.
            mUserVm.stopPlayVoice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the view model releases its voice player.
        if (mUserVm != null) {
            mUserVm.clear();
        }
    }

    public void onEventMainThread(FriendResponse response) {
        switch (response.getAction()) {
            case "requestFriend":
                // Only this branch dismisses loading; the delete branch never shows it.
                dismissLoading();
                if (!response.isState()) {
                    ToastUtils.toast(response.getResult());
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_requset_suc));
                }
                break;
            case "requestDeleteFriend":
                if (!response.isState()) {
                    ToastUtils.toast(response.getResult());
                } else {
                    // On success the friend row, messages, news and friend requests for this pair
                    // are removed locally before returning to MainActivity.
                    String jid = Variables.getInstance().getJid();
                    FriendSql.deleteFriend(jid, mUserJid);
                    MessageSql.delete(jid, mUserJid);
                    NewsSql.delete(jid, mUserJid);
                    FriendRequestSql.delete(jid, mUserJid);
                    startActivity(new Intent(this, MainActivity.class));
                    ToastUtils.toastDeleteSuccess(this);
                }
                break;
            case "addFriend":
                // Refreshes only when the newly added friend is the user shown here.
                if (response.isState() && mUserJid.equals(response.getFriendJid())) {
                    UserModel userModel = UserSql.queryUser(mUserJid);
                    if (userModel != null) {
                        mUserVm.setUserModel(userModel);
                    }
                }
                break;
        }
    }

    /**
     * 更多dialog
     */
    public void moreDialog() {
        // Header shows "memo(nickname)" when a memo name exists, e.g. memo "Boss" and nickname
        // "Lee" give "Boss(Lee)"; otherwise just the nickname. The dialog gets this activity as
        // item listener, so picks reach onItemClick.
        if (mUserVm == null) {
            return;
        }
        mHandleList = mUserVm.getHandleList();
        ListHandleCancelDialog more = new ListHandleCancelDialog(UserInfoActivity.this, mHandleList, this);
        more.addHead(mUserVm.isExistMemoName() ? mUserVm.getShowName() + "(" + mUserVm.getNickName() + ")" : mUserVm.getNickName());
        more.show();
    }

    /**
     * 推荐给朋友
     */
    public void recommendFriend() {
        // The picked friend comes back in onActivityResult under REQ_PERSONAL_CARD.
        Intent intent = SelectFriendActivity.getIntent(this, mUserJid, 0);
        startActivityForResult(intent, REQ_PERSONAL_CARD);
    }

    /**
     * 发送好友请求
     */
    public void toAddFriend() {
        if (mUserVm == null) {
            return;
        }
        SendAddFriendTextActivity.start(this, mUserJid);
    }

    /**
     * 马赛克聊天
     */
    public void toMosaicChat() {
        if (mUserVm == null) {
            return;
        }
        Intent intent = ChatPriActivity.createStartIntent(this, Variables.getInstance().getJid(), mUserJid);
        startActivity(intent);
    }

    /**
     * 删除好友
     */
    public void deleteFriend() {
        // Confirming in the dialog only sends the delete request; the local cleanup waits for the
        // "requestDeleteFriend" FriendResponse.
        if (mUserVm == null) {
            return;
        }
        if (mDeleteDialog == null) {
            mDeleteDialog = createDeleteDialog();
        }
        mDeleteDialog.show();
    }

    /**
     * 编辑备注
     */
    public void editRemarks() {
        // 4001 serves both as request code and as an editor argument; onActivityResult expects
        // result code 1 with the text in "editContent".
        startActivityForResult(EditTextActivity.createIntent(this,
                LanguageUtils.getString(R.string.userInfoActivity_set_mark), mUserVm.getShowName(),
                LanguageUtils.getString(R.string.userInfoActivity_input_mark), 16, "", 4001), 4001);
    }

    /**
     * 视频聊天
     */
    public void toVideoChat() {
        // Checks the network flag before asking for permissions (request code 1001). On grant the
        // call starts only if AgoraCallingUtil.canCalling() returns true, otherwise nothing
        // happens; on denial a permission hint is shown.
        if (!Variables.getInstance().isNetWork().get()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_net_voice));
            return;
        }
        PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
            @Override
            public void onGranted() {
                if (AgoraCallingUtil.canCalling()) {
                    Intent intent = AgoraActivity.createIntent(UserInfoActivity.this, Variables.getInstance().getJid(), mUserJid, 0, "video", "video");
                    startActivity(intent);
                }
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
     * 语音聊天
     */
    public void toPhonetics() {
        // Same flow as toVideoChat(), with "audio" as call type.
        if (!Variables.getInstance().isNetWork().get()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_net_voice));
            return;
        }
        PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
            @Override
            public void onGranted() {
                if (AgoraCallingUtil.canCalling()) {
                    Intent intent = AgoraActivity.createIntent(UserInfoActivity.this, Variables.getInstance().getJid(), mUserJid, 0, "audio", "audio");
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied() {
                PermissionDialog dialog = new PermissionDialog(UserInfoActivity.this);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_audio));
                dialog.show();
            }
        });
    }

    private void getMsgVm(String jid) {
        // The provider is keyed by the recipient jid, so each recipient gets its own
        // ChatMsgSingleVm in this activity's store, and picking the same friend again reuses it
        // without calling the factory.
        mSendMsgVm = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                ChatMsgSingleVm singleVm = new ChatMsgSingleVm(Variables.getInstance().getJid(), jid, "0");
                singleVm.setmAfType(0);
                return (T) singleVm;
            }
        }).get(jid, ChatMsgSingleVm.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The remark result shows loading and sends the new memo name; the outcome arrives as a
        // SetRemarksResponse.
        if (requestCode == 4001 && resultCode == 1) {
            showLoading();
            XmppManager.getInstance().setRemarks(mUserJid, data.getStringExtra("editContent"));
            return;
        } else if (requestCode == REQ_PERSONAL_CARD && resultCode == RESULT_OK) {
            // Sends a card carrying only this user's jid to the friend picked in the selector.
            SelectFriendItem itemModel = (SelectFriendItem) data.getSerializableExtra("PERSONAL_CARD_RESULT");
            if (itemModel != null) {
                getMsgVm(itemModel.getJid());
                SelectFriendItem userItem = new SelectFriendItem();
                userItem.setJid(mUserJid);
                mSendMsgVm.sendPersonCard(userItem);
            }
        }
    }

    public void onEventMainThread(SetRemarksResponse response) {
        dismissLoading();
        // On success the displayed name is refreshed from the view model.
        if (response.isState()) {
            ToastUtils.toast(getString(R.string.set_the_memo_name_successfully));
            mUserVm.refreshShowName();
        } else {
            ToastUtils.toast(getString(R.string.set_the_memo_name_failed));
        }
    }

    public void onEventMainThread(FriendHandleResponse response) {
        // Dismisses the loading shown by the follow actions in onItemClick and lets the view model
        // apply the result.
        dismissLoading();
        mUserVm.receiveHandle(response);
    }

    public void report() {
        // Only shows a local toast; no request is sent here.
        Toast.makeText(this, R.string.reported_success, Toast.LENGTH_SHORT).show();
    }

    private Dialog createDeleteDialog() {
        DeleteFriendDialog dialog = new DeleteFriendDialog(this);
        // Text is the two string resources around the nickname, taken when the dialog is first
        // built.
        dialog.setContent(getResources().getString(R.string.delete_friend_1) + mUserVm.getNickName() + getResources().getString(R.string.delete_friend_2));
        dialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XmppManager.getInstance().deleteFriend(mUserJid);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 跳转标签列表
     */
    public void goMark() {
        if (mUserVm == null) {
            return;
        }
        // Opens the tag list for this user; does nothing until the model exists.
        MarkListActivity.start(this, 1, Variables.getInstance().getJid(), 0, mUserJid, null);
    }

    public void goDynamic() {
        // Reached only through listeners installed in init() after the model exists, so it has no
        // null check.
        startActivity(UserMomentsActivity.createIntent(this, mUserVm.getUserJid()));
    }

    public void sendMessage() {
        if (mUserVm == null) {
            return;
        }
        // A friend, or a privacy-space friend while camouflage or high camouflage mode is on, gets
        // the ordinary chat and this screen closes first. Anyone else gets the stranger chat with
        // the group jid, and this screen plus the group settings and group chat screens are
        // closed.
        if (FriendSql.isFriend(Variables.getInstance().getJid(), mUserJid.contains("@mc") ? mUserJid : mUserJid + "@mc")) {//是好友
            ActivityStack.finishActivity(this);
            Intent intent = ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(), mUserJid);
            startActivity(intent);
        } else if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), mUserJid)) {
            ActivityStack.finishActivity(this);
            Intent intent = ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(), mUserJid);
            startActivity(intent);
        } else {
            Intent intent = ChatStrangerActivity.createStartIntent(this, Variables.getInstance().getJid(), mUserJid, groupJid);
            startActivity(intent);
            ActivityStack.finishActivity(UserInfoActivity.class);
            ActivityStack.finishActivity(ChatSettingGroupActivity.class);
            ActivityStack.finishActivity(ChatGroupActivity.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Follow and unfollow show loading that the FriendHandleResponse handler dismisses; the
        // blacklist calls have no reply handling here.
        switch (mHandleList.get(position).getType()) {
            case DIALOG_HANDLE_DELETE:
                deleteFriend();
                break;
            case DIALOG_HANDLE_JOIN_BLACKLIST:
                XmppManager.getInstance().addBlack(mUserJid);
                break;
            case DIALOG_HANDLE_REMOVE_BLACKLIST:
                XmppManager.getInstance().cancelBlack(mUserJid);
                break;
            case DIALOG_HANDLE_REPORT:
                report();
                break;
            case DIALOG_HANDLE_FOLLOW:
            case DIALOG_HANDLE_CANCEL_FOLLOW:
                showLoading();
                mUserVm.addOrCancelCare();
                break;
            case DIALOG_HANDLE_REMARK:
                editRemarks();
                break;
        }
    }

    @Override
    public void refreshMoment() {
        // Called back by the view model when the moments images change.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hints(String hintsString) {
        ToastUtils.toast(hintsString);
    }

    public void onEventMainThread(GroupResponse response) {
        switch (response.getAction()) {
            // Closes the profile when a "create_group_v2" response arrives.
            case "create_group_v2":
                finish();
                break;
        }
    }
}
