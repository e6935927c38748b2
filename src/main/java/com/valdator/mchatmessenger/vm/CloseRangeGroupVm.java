/*
 * Drives a screen for forming a group from a four-digit code plus the device location. It reads a
 * location fix, collects digits from a 12-key pad, and once four are entered sends the code with
 * the coordinates over XMPP. Replies are matched by request uuid: a create reply fills the member
 * list, later notice messages add or remove members, and an enter reply saves the group and opens
 * its chat. Members not stored locally are loaded by vCard and added when the matching user reply
 * arrives.
 */
package com.valdator.mchatmessenger.vm;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CloseGroupMemberBean;
import com.valdator.mchatmessenger.bean.CloseRangeGroupBean;
import com.valdator.mchatmessenger.bean.DoerBean;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.CloseRangeGroupView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.GroupFactory;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.List;

public class CloseRangeGroupVm extends BaseVm {

    /**
     * Digits entered so far, in order; entryKey keeps it at most four long.
     */
    public final ObservableArrayList<String> password = new ObservableArrayList<>();
    /**
     * Becomes true once the server accepts the code; back() and entryGroup() only send requests
     * while it is set.
     */
    public ObservableBoolean isCommit = new ObservableBoolean();
    private CloseRangeGroupView mView;
    private ArrayList<String> mInputKey;
    /**
     * The accepted create reply; its group token identifies this group in notices and in leave and
     * enter requests.
     */
    private CloseRangeGroupBean mGroupBean;
    private ArrayList<CloseRangeMemberVm> members = new ArrayList<>();
    /**
     * Uuids of pending vCard loads started by otherJoin; receiveUserResponse only handles replies
     * listed here.
     */
    private ArrayList<String> mUserUUid = new ArrayList<>();
    /**
     * Uuid of the pending create request, set to empty once its reply arrives so a repeated reply
     * is ignored.
     */
    private String inputUuid;
    /**
     * Uuid of the pending enter request, cleared the same way as inputUuid.
     */
    private String entryUuid;
    /**
     * Stays 0.0 until a location fix arrives.
     */
    private double mLongitude;
    private double mLatitude;

    public CloseRangeGroupVm(CloseRangeGroupView view) {
        mView = view;
        initInputKey();
    }

    public void initLocation(Context context) {
        // Without fine or coarse location permission nothing happens: no loading shows and both
        // coordinates stay 0.0.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setFastestInterval(2500);
            // The last cached fix is used. Without one, a single fresh fix is requested, and if
            // that yields nothing the screen closes. Until a fix arrives the coordinates are 0.0,
            // so a code sent earlier goes out with 0.0, 0.0.
            client.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    mView.dismissLoading();
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                    BLog.i("CloseRangeGroupVm", "mLatitude -> " + mLatitude + ", mLongitude -> " + mLongitude);
                } else {
                    client.requestLocationUpdates(locationRequest, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult result) {
                            // The callback unregisters itself on its first result, so only one
                            // fresh fix is taken.
                            client.removeLocationUpdates(this);
                            mView.dismissLoading();
                            if (result != null && result.getLastLocation() != null) {
                                mLatitude = result.getLastLocation().getLatitude();
                                mLongitude = result.getLastLocation().getLongitude();
                                BLog.i("CloseRangeGroupVm", "mLatitude -> " + mLatitude + ", mLongitude -> " + mLongitude);
                            } else {
                                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_location_fail));
                                mView.finishActivity();
                            }
                        }
                    }, Looper.getMainLooper());
                }
            });
            // Shown after the listener is registered; a fix dismisses it, and a failed fresh
            // request dismisses it and closes the screen.
            mView.showLoading();
            client.flushLocations();
        }
    }

    private void initInputKey() {
        // Twelve keys: digits 1 to 9 at indices 0 to 8, a blank key at index 9, "0" at index 10
        // and "del" at index 11; clickInputKey relies on these positions.
        mInputKey = new ArrayList<>(12);
        for (int i = 0; i < 9; i++) {
            mInputKey.add(String.valueOf(i + 1));
        }
        mInputKey.add("");
        mInputKey.add("0");
        mInputKey.add("del");
    }

    public ArrayList<String> getInputKey() {
        return mInputKey;
    }

    public ArrayList<CloseRangeMemberVm> getMembers() {
        return members;
    }

    public void clickInputKey(int position) {
        // Index 11 deletes, index 9 is the blank key and does nothing, and every other index
        // enters its digit.
        if (position == 11) {
            deleteKey();
        } else if (position != 9) {
            entryKey(mInputKey.get(position));
            // Checked after every digit press, so pressing another digit with four already held
            // sends the same code again, since entryKey drops the fifth digit.
            if (password.size() >= 4) {
                commitPassword(mLatitude, mLongitude, getPassword());
            }
        }
    }

    private void entryKey(String value) {
        if (password.size() >= 4) return;
        password.add(value);
    }

    private void deleteKey() {
        if (password.size() == 0) return;
        password.remove(password.size() - 1);
    }

    private String getPassword() {
        // Joins the digits in order, for example 1, 2, 3, 4 gives "1234".
        StringBuilder sb = new StringBuilder(4);
        int size = password.size();
        for (int i = 0; i < size; i++) {
            sb.append(password.get(i));
        }
        return sb.toString();
    }

    /**
     * Coordinates go out as String.valueOf decimal strings; the returned uuid replaces any earlier
     * one, so only the reply to the latest commit is handled.
     */
    public void commitPassword(double latitude, double longitud, String password) {
        CloseRangeGroupBean closeRangeGroupBean = new CloseRangeGroupBean();
        closeRangeGroupBean.setLatitude(String.valueOf(latitude));
        closeRangeGroupBean.setLongitud(String.valueOf(longitud));
        closeRangeGroupBean.setPassword(password);
        mView.showLoading();
        this.inputUuid = XmppManager.getInstance().group("prepare_near_create", closeRangeGroupBean);
    }

    public void receiveResponse(GroupResponse response) {
        String uuid = response.getUuid();
        // A reply without a uuid cannot match either pending request.
        if (TextUtils.isEmpty(uuid)) return;

        if (uuid.equals(inputUuid)) {
            // Cleared before handling, so a second reply with the same uuid falls through both
            // branches.
            inputUuid = "";
            mView.dismissLoading();
            if (response.isState()) {
                // The result JSON is parsed into the same bean type that was sent; commitSuccess
                // ignores a null result.
                CloseRangeGroupBean closeRangeGroupBean = JSON.parseObject(response.getResultJson(),
                        CloseRangeGroupBean.class);
                commitSuccess(closeRangeGroupBean);
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_group_create_fail));
            }
        } else if (uuid.equals(entryUuid)) {
            entryUuid = "";
            mView.dismissLoading();
            if (response.isState()) {
                GroupBean groupBean = JSON.parseObject(response.getResultJson(),
                        GroupBean.class);
                // If no model can be built, the loading closes and the screen stays open with no
                // message.
                GroupModel model = GroupFactory.groupToModel(groupBean);
                if (model != null) {
                    model.save();
                    // The group is saved locally before its chat opens, and the chat is addressed
                    // by the group id turned into a JID without resource.
                    mView.toChatGroupActivity(JidFactory.createJidNoResource(model.getId()));
                    mView.finishActivity();
                }
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_grouo_enter_fail));
            }
        }
    }

    public void receiveMsgNotice(MessageResponse response) {
        // Notices are ignored until a create reply has supplied a group token.
        if (mGroupBean == null || TextUtils.isEmpty(mGroupBean.getGroup_token())) return;
        // The notice carries only a message id, so the body is read back from the stored message.
        MessageModel model = MessageSql.queryFromId(response.getMsgId());
        if (model == null) return;
        if (MessageModel.BODY_NOTICE.equals(model.getBodyType()) &&
                mGroupBean.getGroup_token().equals(JidFactory.deleteService(model.getChatJid()))) {
            // The doer field holds JSON that removeUser and otherJoin parse into a DoerBean.
            if (TextUtils.isEmpty(model.getDoer())) return;
            if (MessageModel.DO_CLOSE_GROUP_IN.equals(model.getDoType())) {
                otherJoin(model.getDoer());
            } else if (MessageModel.DO_CLOSE_GROUP_OUT.equals(model.getDoType())) {
                removeUser(model.getDoer());
            }
        }
    }

    private void removeUser(String jidStr) {
        DoerBean doerBean = JSON.parseObject(jidStr, DoerBean.class);
        if (doerBean == null || TextUtils.isEmpty(doerBean.getJid())) return;
        String jid = doerBean.getJid();
        int size = members.size();
        // Removes the first member with that JID and stops, which also keeps the loop from using
        // an index past the shortened list.
        for (int i = 0; i < size; i++) {
            if (jid.equals(members.get(i).getJid())) {
                members.remove(i);
                mView.refreshMembers();
                break;
            }
        }
    }

    private void otherJoin(String jidStr) {
        DoerBean doerBean = JSON.parseObject(jidStr, DoerBean.class);
        if (doerBean == null || TextUtils.isEmpty(doerBean.getJid())) return;
        String jid = doerBean.getJid();
        // The stored user decides between adding the member now and loading its vCard.
        UserModel model = UserSql.queryUser(jid);
        if (!TextUtils.isEmpty(jid)) {
            int size = members.size();
            for (int i = 0; i < size; i++) {
                // A JID already in the list is not added twice.
                if (jid.equals(members.get(i).getJid())) return;
            }
        }
        if (model != null) {
            members.add(new CloseRangeMemberVm(createMemberBean(model)));
            mView.refreshMembers();
        } else {
            // Unknown users are fetched; the member is added in receiveUserResponse once a reply
            // with this uuid arrives.
            String uuid = XmppManager.getInstance().loadVCard(jid);
            mUserUUid.add(uuid);
        }
    }

    public void receiveUserResponse(SearchUserResponse response) {
        // A matched uuid is removed even when the reply failed, so each request is handled once.
        if (!mUserUUid.contains(response.getUuid())) return;
        mUserUUid.remove(response.getUuid());
        if (!response.isState()) return;
        // The member appears only if the user is now found in the local user table.
        UserModel model = UserSql.queryUser(response.getJid());
        if (model != null) {
            members.add(new CloseRangeMemberVm(createMemberBean(model)));
            mView.refreshMembers();
        }
    }

    private CloseGroupMemberBean createMemberBean(UserModel model) {
        CloseGroupMemberBean bean = new CloseGroupMemberBean();
        bean.setBg_color(model.getBackground());
        bean.setJid(model.getJid());
        bean.setPhoto(model.getHead());
        bean.setNickname(model.getNickName());
        return bean;
    }

    private void commitSuccess(CloseRangeGroupBean closeRangeGroupBean) {
        if (closeRangeGroupBean == null) return;
        mGroupBean = closeRangeGroupBean;
        // Set before the members are added, which enables back() and entryGroup().
        isCommit.set(true);
        List<CloseGroupMemberBean> datas = closeRangeGroupBean.getMembers();
        int size = datas == null ? 0 : datas.size();
        for (int i = 0; i < size; i++) {
            // Appended to any members already present, without the duplicate check that otherJoin
            // uses.
            members.add(new CloseRangeMemberVm(datas.get(i)));
        }
        mView.refreshMembers();
    }

    public void back() {
        // After a successful commit, leaving sends the group token and the current code; the
        // screen closes either way.
        if (isCommit.get() && mGroupBean != null) {
            CloseRangeGroupBean groupBean = new CloseRangeGroupBean();
            groupBean.setGroup_token(mGroupBean.getGroup_token());
            groupBean.setPassword(getPassword());
            XmppManager.getInstance().group("leave_prepare_near_create", groupBean);
        }
        mView.finishActivity();
    }

    public void entryGroup() {
        if (isCommit.get() && mGroupBean != null) {
            CloseRangeGroupBean groupBean = new CloseRangeGroupBean();
            groupBean.setGroup_token(mGroupBean.getGroup_token());
            // Does nothing before a successful commit; the reply is handled in receiveResponse
            // under entryUuid.
            entryUuid = XmppManager.getInstance().group("enter_near_group", groupBean);
            mView.showLoading();
        }
    }
}
