/*
 * Runs a nearby-group screen where the user types a four-digit code on a 12-key pad. Once four
 * digits are in, the code and the last stored coordinates are sent as a "prepare_near_create"
 * group request. Each reply is matched against the uuid XmppManager returned for the request. The
 * prepare reply fills the member list, and the enter reply saves the group and opens its chat.
 * While the screen waits, group message notices add or remove members, and users missing from the
 * local database are fetched with vCard loads tracked by uuid. Coordinates come from a single AMap
 * fix started in initLocation; until one arrives, 0.0 is sent for both.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.CloseGroupMemberBean;
import com.galvatra.mliao.bean.CloseRangeGroupBean;
import com.galvatra.mliao.bean.DoerBean;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.CloseRangeGroupView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.GroupFactory;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;

import java.util.ArrayList;
import java.util.List;

public class CloseRangeGroupVm extends BaseVm {
	private CloseRangeGroupView mView;
	/**
	 * One entry per typed digit, never more than four. It is observable so the view can redraw the
	 * entered digits.
	 */
	public final ObservableArrayList<String> password = new ObservableArrayList<>();
	/**
	 * Key labels indexed by keypad position, as built in initInputKey.
	 */
	private ArrayList<String> mInputKey;
	private CloseRangeGroupBean mGroupBean;
	public ObservableBoolean isCommit = new ObservableBoolean();
	/**
	 * Ids of the pending prepare and enter requests. Each is reset to "" when its reply arrives,
	 * so a second reply with the same uuid is ignored.
	 */
	private String inputUuid, entryUuid;
	private ArrayList<CloseRangeMemberVm> members = new ArrayList<>();
	/**
	 * Uuids of vCard loads started for joined users that are not yet in the local database.
	 */
	private ArrayList<String> mUserUUid = new ArrayList<>();
	private double mLatitude, mLongitude;

	public CloseRangeGroupVm(CloseRangeGroupView view) {
		mView = view;
		initInputKey();
	}

	public void initLocation(Context context) {
		AMapLocationClient mlocationClient = new AMapLocationClient(context);
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		mLocationOption.setOnceLocation(true);
		mlocationClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation aMapLocation) {
				mView.dismissLoading();
				// A null fix or a zero latitude or longitude shows a toast and closes the screen.
				// A fix with a nonzero error code leaves the stored coordinates unchanged and
				// shows nothing.
				if (aMapLocation != null && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
					if (aMapLocation.getErrorCode() == 0) {
						mLatitude = aMapLocation.getLatitude();
						mLongitude = aMapLocation.getLongitude();
					}
				} else {
					ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_location_fail));
					mView.finishActivity();
				}
			}
		});
		//设置定位模式为高精度模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置定位间隔（毫秒）
		mLocationOption.setInterval(2000);
		mlocationClient.setLocationOption(mLocationOption);
		mlocationClient.startLocation();
		mView.showLoading();
	}

	/**
	 * Positions 0 to 8 hold "1" to "9", position 9 is blank, 10 is "0" and 11 is "del".
	 */
	private void initInputKey() {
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

	/**
	 * Position 9 is the blank key and is ignored. For example, tapping positions 0, 1, 2 and 10
	 * enters "1", "2", "3", "0", and the fourth tap submits "1230".
	 */
	public void clickInputKey(int position) {
		if (position == 11) {
			deleteKey();
		} else if (position != 9) {
			entryKey(mInputKey.get(position));
			if (password.size() >= 4) {
				commitPassword(mLatitude, mLongitude, getPassword());
			}
		}
	}

	private void entryKey(String key) {
		if (password.size() < 4) password.add(key);
	}

	private void deleteKey() {
		if (password.size() != 0) {
			password.remove(password.size() - 1);
		}
	}

	/**
	 * Joins the digits in the order they were typed.
	 */
	private String getPassword() {
		StringBuilder password = new StringBuilder(4);
		int size = this.password.size();
		for (int i = 0; i < size; i++) {
			password.append(this.password.get(i));
		}
		return password.toString();
	}

	public void commitPassword(double latitude, double longitude, String password) {
		CloseRangeGroupBean bean = new CloseRangeGroupBean();
		bean.setLatitude(String.valueOf(latitude));
		bean.setLongitud(String.valueOf(longitude));
		bean.setPassword(password);
		mView.showLoading();
		// The returned uuid is kept so receiveResponse can recognise the reply.
		inputUuid = XmppManager.getInstance().group("prepare_near_create", bean);
	}

	/**
	 * Replies with an empty uuid, or with a uuid that matches neither pending request, are
	 * dropped.
	 */
	public void receiveResponse(GroupResponse object) {
		String uuid = object.getUuid();
		if (!TextUtils.isEmpty(uuid)) {
			if (uuid.equals(inputUuid)) {
				inputUuid = "";
				mView.dismissLoading();
				if (object.isState()) {
					commitSuccess(JSON.parseObject(object.getResultJson(), CloseRangeGroupBean.class));
				} else {
					ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_group_create_fail));
				}
			} else if (uuid.equals(entryUuid)) {
				entryUuid = "";
				mView.dismissLoading();
				if (object.isState()) {
					// If the factory returns no model, loading is dismissed and the screen stays
					// as it is.
					GroupBean groupBean = JSON.parseObject(object.getResultJson(), GroupBean.class);
					GroupModel group = GroupFactory.groupToModel(groupBean);
					if (group != null) {
						group.save();
						mView.toChatGroupActivity(JidFactory.createJidNoResource(group.getId()));
						mView.finishActivity();
					}
				} else {
					ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_grouo_enter_fail));
				}
			}
		}
	}

	public void receiveMsgNotice(MessageResponse response) {
		// Notices are ignored until a successful prepare reply has stored a group with a token.
		if (mGroupBean == null || TextUtils.isEmpty(mGroupBean.getGroup_token())) return;
		MessageModel msg = MessageSql.queryFromId(response.getMsgId());
		// Accepts only a stored message with body type "100" whose chat jid, without the service
		// part, equals the group token and which carries a doer. Do-type "10" then adds a member
		// and "9" removes one.
		if (msg != null && "100".equals(msg.getBodyType()) &&
				mGroupBean.getGroup_token().equals(JidFactory.deleteService(msg.getChatJid())) &&
				!TextUtils.isEmpty(msg.getDoer())) {
			if ("10".equals(msg.getDoType())) {
				otherJoin(msg.getDoer());
			} else if ("9".equals(msg.getDoType())) {
				removeUser(msg.getDoer());
			}
		}
	}

	/**
	 * Removes the first member with the doer's jid. The view is refreshed only if a match was
	 * found.
	 */
	private void removeUser(String doer) {
		DoerBean doerBean = JSON.parseObject(doer, DoerBean.class);
		if (doerBean != null && !TextUtils.isEmpty(doerBean.getJid())) {
			String jid = doerBean.getJid();
			int size = members.size();
			for (int i = 0; i < size; i++) {
				if (jid.equals(members.get(i).getJid())) {
					members.remove(i);
					mView.refreshMembers();
					return;
				}
			}
		}
	}

	/**
	 * A jid that is already listed is skipped. A user found locally is added at once; otherwise a
	 * vCard load is started and its uuid saved, and receiveUserResponse adds the user later.
	 */
	private void otherJoin(String doer) {
		DoerBean doerBean = JSON.parseObject(doer, DoerBean.class);
		if (doerBean != null && !TextUtils.isEmpty(doerBean.getJid())) {
			String jid = doerBean.getJid();
			UserModel user = UserSql.queryUser(jid);
			if (!TextUtils.isEmpty(jid)) {
				int size = members.size();
				for (int i = 0; i < size; i++) {
					if (jid.equals(members.get(i).getJid())) {
						return;
					}
				}
			}
			if (user != null) {
				members.add(new CloseRangeMemberVm(createMemberBean(user)));
				mView.refreshMembers();
			} else {
				mUserUUid.add(XmppManager.getInstance().loadVCard(jid));
			}
		}
	}

	/**
	 * Handles only loads started here. The uuid is removed whatever the state, and the user is
	 * then read back from the database.
	 */
	public void receiveUserResponse(SearchUserResponse response) {
		if (mUserUUid.contains(response.getUuid())) {
			mUserUUid.remove(response.getUuid());
			if (response.isState()) {
				UserModel user = UserSql.queryUser(response.getJid());
				if (user != null) {
					members.add(new CloseRangeMemberVm(createMemberBean(user)));
					mView.refreshMembers();
				}
			}
		}
	}

	private CloseGroupMemberBean createMemberBean(@NonNull UserModel user) {
		CloseGroupMemberBean bean = new CloseGroupMemberBean();
		bean.setBg_color(user.getBackground());
		bean.setJid(user.getJid());
		bean.setPhoto(user.getHead());
		bean.setNickname(user.getNickName());
		return bean;
	}

	/**
	 * A null parsed bean leaves the screen uncommitted. Members from the reply are appended to the
	 * existing list.
	 */
	private void commitSuccess(CloseRangeGroupBean groupBean) {
		if (groupBean == null) return;
		mGroupBean = groupBean;
		isCommit.set(true);
		List<CloseGroupMemberBean> memberBeans = groupBean.getMembers();
		int size = memberBeans == null ? 0 : memberBeans.size();
		for (int i = 0; i < size; i++) {
			members.add(new CloseRangeMemberVm(memberBeans.get(i)));
		}
		mView.refreshMembers();
	}

	/**
	 * The server is told only after a successful commit, and the token is sent with the code
	 * currently entered. The activity finishes either way.
	 */
	public void back() {
		if (isCommit.get() && mGroupBean != null) {
			CloseRangeGroupBean bean = new CloseRangeGroupBean();
			bean.setGroup_token(mGroupBean.getGroup_token());
			bean.setPassword(getPassword());
			XmppManager.getInstance().group("leave_prepare_near_create", bean);
		}
		mView.finishActivity();
	}

	/**
	 * Does nothing until a prepare reply has succeeded.
	 */
	public void entryGroup() {
		if (isCommit.get() && mGroupBean != null) {
			CloseRangeGroupBean bean = new CloseRangeGroupBean();
			bean.setGroup_token(mGroupBean.getGroup_token());
			entryUuid = XmppManager.getInstance().group("enter_near_group", bean);
			mView.showLoading();
		}
	}
}
