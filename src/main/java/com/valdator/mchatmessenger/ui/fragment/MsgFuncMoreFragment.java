/*
 * Shows the extra-actions panel of a chat screen and turns each tap into an action for the current
 * conversation: send a location, start a one-to-one or group call, open marks, share a contact
 * card, or pick a quick reply. The chat identifiers come from the arguments built by startBundle,
 * or from saved state after recreation, and onSaveInstanceState writes them back. Location and
 * contact card go through startActivityForResult, and onActivityResult hands the returned objects
 * to the ChatMsgVm borrowed from the host; quick replies send text through the same view model
 * directly. Because init casts the host to ChatActivity, any other host throws a
 * ClassCastException.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListReserveDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.AgoraAddActivity;
import com.valdator.mchatmessenger.ui.activity.ChatActivity;
import com.valdator.mchatmessenger.ui.activity.ChatPriActivity;
import com.valdator.mchatmessenger.ui.activity.GoogleMapApiSendActivity;
import com.valdator.mchatmessenger.ui.chat.MarkListActivity;
import com.valdator.mchatmessenger.ui.chat.SelectRecentFriendActivity;
import com.valdator.mchatmessenger.ui.reserve.ReserveBean;
import com.valdator.mchatmessenger.ui.reserve.ReserveReplyActivity;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.util.CommonUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.ChatMsgVm;
import com.valdator.mchatmessenger.vo.SelectFriendItem;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊群聊功能界面
 */
@LayoutId(R.layout.fragment_msg_func_more)
public class MsgFuncMoreFragment extends BaseFragment {
    /**
     * The same keys serve both the arguments and the saved state, so init reads either bundle the
     * same way.
     */
    private static final String USER_JID = "userJid";
    private final static String CHAT_JID = "chatJid";
    private final static String CHAT_TYPE = "chatType";
    private final static String GROUP_JID = "groupJid";
    /**
     * Request codes matched in onActivityResult; the location permission request uses its own
     * code, 1007.
     */
    private static final int REQ_LOCATION = 1006;
    private static final int REQ_PERSONAL_CARD = 1009;

    private String mUserJid;
    private String mChatJid;
    private String mChatType;
    private String mGroupJid;
    /**
     * Created on first need and reused, so repeated taps never stack dialogs; cleared in
     * onDestroyView.
     */
    private PermissionDialog mLocationAccessDialog;
    /**
     * Owned by the hosting ChatActivity; every send from this panel goes through it.
     */
    private ChatMsgVm mSendMsgVm;

    /**
     * groupJid may be null: init does not check it, and only the "3" and "4" mark paths in
     * toMarkList read it.
     */
    public static Bundle startBundle(String userJid, String chatJid, String chatType, String groupJid) {
        Bundle bundle = new Bundle();
        bundle.putString(USER_JID, userJid);
        bundle.putString(CHAT_JID, chatJid);
        bundle.putString(CHAT_TYPE, chatType);
        bundle.putString(GROUP_JID, groupJid);
        return bundle;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        super.init(savedInstanceState, view);
        // After recreation the saved state holds what onSaveInstanceState wrote; on first creation
        // only the arguments exist.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        this.mUserJid = bundle.getString(USER_JID);
        this.mChatJid = bundle.getString(CHAT_JID);
        this.mChatType = bundle.getString(CHAT_TYPE);
        this.mGroupJid = bundle.getString(GROUP_JID);
        // This check is why toMarkList can switch on mChatType without a null check.
        if (TextUtils.isEmpty(mUserJid) || TextUtils.isEmpty(mChatJid) || TextUtils.isEmpty(mChatType)) {
            throw new NullPointerException("没有传参数，请注意检查");
        }

        setViewClickListener(R.id.msg_func_location);
        setViewClickListener(R.id.msg_func_pri_chat);
        setViewClickListener(R.id.msg_func_mark);
        setViewClickListener(R.id.msg_func_personal_card);
        setViewClickListener(R.id.msg_func_reply);
        TextView videoChat = view.findViewById(R.id.msg_func_pri_chat);
        // "0" keeps the layout's label, "1" is relabelled with the group icon, and every other
        // chat type hides the button, so its click case only handles those two.
        if ("0".equals(mChatType)) {
            videoChat.setVisibility(View.VISIBLE);
        } else if ("1".equals(mChatType)) {
            videoChat.setText(LanguageUtils.getString(R.string.chat_more_video));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_agora_group);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            videoChat.setCompoundDrawables(null, drawable, null, null);
            videoChat.setVisibility(View.VISIBLE);
        } else {
            videoChat.setVisibility(View.GONE);
        }


        mSendMsgVm = ((ChatActivity) getActivity()).getChatMsgVm();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(USER_JID, mUserJid);
        outState.putString(CHAT_JID, mChatJid);
        outState.putString(CHAT_TYPE, mChatType);
        outState.putString(GROUP_JID, mGroupJid);
        // Mirrors init so a recreated fragment reads the same four values back.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.msg_func_location: {
                PermissionUtils.requestPermissions(getActivity(), PermissionUtils.LOCATION, 1007, new PermissionResult() {

                    @Override
                    public void onGranted() {
                        // With permission granted but GPS off, the settings dialog opens instead
                        // of the map picker, since no position could be sent.
                        if (CommonUtils.checkGpsStatus(getContext())) {
                            MsgFuncMoreFragment.this.startActivityForResult(new Intent(MsgFuncMoreFragment.this.getActivity(), GoogleMapApiSendActivity.class), REQ_LOCATION);
                        } else {
                            showLocationAccessDialog();
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.toast(LanguageUtils.getString(R.string.permossion_album));
                    }
                });
                break;
            }
            //视频聊天--群组电话
            case R.id.msg_func_pri_chat: {
                if ("0".equals(mChatType)) {
                    Activity activity = getActivity();
                    startActivity(ChatPriActivity.createStartIntent(activity, mUserJid, mChatJid));
                    // The private chat replaces the current chat screen rather than stacking on
                    // top of it.
                    activity.finish();
                } else if ("1".equals(mChatType)) {
                    // If the chat's id, with its service part removed by JidFactory.deleteService,
                    // is already a key in BaseApp.infoHashMap, a toast is shown and no call
                    // starts.
                    boolean hasJid = BaseApp.infoHashMap.containsKey(JidFactory.deleteService(mChatJid));
                    if (hasJid) {
                        ToastUtils.toast(LanguageUtils.getString(R.string.MegModelUtils_chat_group_error));
                        return;
                    }

                    GroupModel group = GroupSql.queryGroup(mChatJid);
                    // Calls are blocked only when the group is stored locally, has calling
                    // forbidden, and the user is neither owner nor admin; an unknown group is let
                    // through.
                    if (group != null && group.getForbid_calling() && !isGroupManager()) {
                        ToastUtils.toast(LanguageUtils.getString(R.string.forbid_talking));
                        return;
                    }
                    AgoraAddActivity.start(getActivity(), mChatJid);
                }
                break;
            }
            //mark点击
            case R.id.msg_func_mark: {
                toMarkList();
                break;
            }
            //名片点击
            case R.id.msg_func_personal_card: {
                Intent intent = new Intent(getActivity(), SelectRecentFriendActivity.class);
                intent.putExtra("friendId", mUserJid);
                intent.putExtra("chatId", mChatJid);
                // The picker takes an int: 1 for "1" and 0 for every other type, including "3" and
                // "4".
                intent.putExtra("chatType", "1".equals(mChatType) ? 1 : 0);
                startActivityForResult(intent, REQ_PERSONAL_CARD);
                break;
            }
            //快捷回复
            case R.id.msg_func_reply: {
                String name = null;
                if ("1".equals(mChatType)) {
                    GroupModel group = GroupSql.queryGroup(mChatJid);
                    // The dialog title uses the group name for "1", or an empty string if the
                    // group is not stored; other types use the friend's memo name from FriendSql.
                    name = group == null ? "" : group.getGroupName();
                } else {
                    name = FriendSql.queryMenoName(mUserJid, mChatJid);
                }
                showReserveDialog(name);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Returns true when the current user's jid equals the group's owner jid or appears in the
     * admins JSON array. Example: admins is ["a","b"] and the current jid is "b", so the loop
     * matches on the second entry. An empty id, an unknown group or an empty admin list gives
     * false.
     */
    public boolean isGroupManager() {
        if (this.mChatJid == null || TextUtils.isEmpty(mChatJid)) return false;
        GroupModel group = GroupSql.queryGroup(mChatJid);

        if (group == null) {
            return false;
        }

        if (group.getOwnerJid().equals(Variables.getInstance().getJid())) {
            return true;
        }

        String admins = group.getAdmins();
        if (TextUtils.isEmpty(admins)) return false;
        List<String> adminArray = JSON.parseArray(admins, String.class);
        if (adminArray == null || adminArray.size() == 0) {
            return false;
        }

        for (String admin : adminArray) {
            if (Variables.getInstance().getJid().equals(admin)) return true;
        }
        return false;
    }

    /**
     * Shows one shared dialog; the isShowing check keeps a second tap from showing it twice.
     */
    private synchronized void showLocationAccessDialog() {
        if (mLocationAccessDialog == null) {
            mLocationAccessDialog = new PermissionDialog(getActivity(), getString(R.string.location_access_explain),
                    view -> {
                        Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // NEW_TASK lets the system location settings open as their own task.
                        locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(locationIntent);
                    });
        }
        if (!mLocationAccessDialog.isShowing()) {
            mLocationAccessDialog.show();
        }
    }

    /**
     * Every call passes 3 and mUserJid; the next three arguments depend on the type. "0" gives 1
     * with the chat id in the fourth slot; "1" gives 2 with the chat id in the last slot; "3" and
     * "4" pass themselves with both chat and group ids. Any other type opens nothing.
     */
    private void toMarkList() {
        switch (mChatType) {
            case "0":
                MarkListActivity.start(getActivity(), 3, mUserJid,
                        1, mChatJid, null);
                break;
            case "1":
                MarkListActivity.start(getActivity(), 3, mUserJid,
                        2, null, mChatJid);
                break;
            case "3":
                MarkListActivity.start(getActivity(), 3, mUserJid,
                        3, mChatJid, mGroupJid);
                break;
            case "4":
                MarkListActivity.start(getActivity(), 3, mUserJid,
                        4, mChatJid, mGroupJid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_LOCATION:
                // The map screen's result counts only with code 5001, not RESULT_OK, and with an
                // AddressBean in the "map" extra.
                if (resultCode == 5001 && data != null) {
                    AddressBean address = (AddressBean) data.getSerializableExtra("map");
                    if (address != null) {
                        mSendMsgVm.sendLocation(address);
                    }
                }
                break;
            case REQ_PERSONAL_CARD: {
                // The card picker reports success with RESULT_OK and puts the chosen friend in
                // "PERSONAL_CARD_RESULT".
                if (resultCode == Activity.RESULT_OK && data != null) {
                    SelectFriendItem friendItem = (SelectFriendItem) data.getSerializableExtra("PERSONAL_CARD_RESULT");
                    if (friendItem != null) {
                        mSendMsgVm.sendPersonCard(friendItem);
                    }
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * 显示快捷回复弹窗
     */
    public void showReserveDialog(String name) {
        // Each stored reply becomes a row whose id is its index, so a click position maps back to
        // the same entry. With no stored replies the dialog shows only the title.
        int styleColor = getResources().getColor(R.color.main_style);
        ArrayList<ListHandleBean> dataList = new ArrayList<>();
        String title = LanguageUtils.getString(R.string.reserve_reply_title) + " " + name;
        ArrayList<ReserveBean> data = ReserveUtil.getReserveBean(getActivity());
        if (data != null && data.size() > 0) {
            for (int i = 0, size = data.size(); i < size; i++) {
                dataList.add(new ListHandleBean(data.get(i).reserveDesc, i, styleColor));
            }
        }
        showMenuDialog(title, dataList);
    }

    private void showMenuDialog(String title, ArrayList<ListHandleBean> dataList) {
        ListReserveDialog dialog = new ListReserveDialog(getActivity(), dataList, false);
        dialog.setTitle(title);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // The replies are loaded again here, and pos indexes that fresh list, so it must
                // keep the order shown. Sending leaves the dialog open for more replies; with none
                // stored, the reply editor opens and the dialog closes.
                ArrayList<ReserveBean> data = ReserveUtil.getReserveBean(getActivity());
                if (data != null && data.size() > 0) {
                    mSendMsgVm.sendText(data.get(pos).reserveDesc);
                } else {
                    startActivity(new Intent(getActivity(), ReserveReplyActivity.class));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // The open dialog is cancelled so it does not outlive the view. Clearing the field makes
        // the next view build a new dialog for the current activity.
        if (mLocationAccessDialog != null && mLocationAccessDialog.isShowing()) {
            mLocationAccessDialog.cancel();
            mLocationAccessDialog = null;
        }
        super.onDestroyView();
    }
}
