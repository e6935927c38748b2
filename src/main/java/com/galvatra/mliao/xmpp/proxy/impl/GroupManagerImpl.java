/*
 * Sends group-related XMPP IQ requests over one TCP connection and waits for each matching reply.
 * It updates the local SQL-backed group, member, message and burn-time records from the reply
 * JSON, and reports outcomes by broadcasting response objects, most of them tagged with the
 * caller's uuid. Each public method builds an IQ, registers a stanza-id collector before sending,
 * blocks up to Smack's default reply timeout, and then cancels the collector. group() routes the
 * reply's query type to private handlers that parse the JSON into GroupBean or MembersBean and
 * write to the database. Paged group-list replies build up in the allGroups field across calls
 * until a page marked "eof" arrives. Every method except the constructor first lets PatchProxy run
 * a patch in place of its body.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.GroupListBean;
import com.galvatra.mliao.bean.MembersBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserGroupModel;
import com.galvatra.mliao.model.UserGroupVersionModel;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.GroupVersionSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UserGroupSql;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.GroupFactory;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.iq.GroupBurnTimeIQ;
import com.galvatra.mliao.xmpp.iq.GroupIQ;
import com.galvatra.mliao.xmpp.proxy.GroupManager;
import com.galvatra.mliao.xmpp.proxy.ResultCode;
import com.galvatra.mliao.xmpp.request.GroupBurnTimeSettingRequest;
import com.galvatra.mliao.xmpp.request.GroupManagerRequest;
import com.galvatra.mliao.xmpp.request.GroupQrTokenRequest;
import com.galvatra.mliao.xmpp.response.GroupBurnTimeResponse;
import com.galvatra.mliao.xmpp.response.GroupQrTokenResponse;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.extend.packet.GroupQRTokenIQ;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class GroupManagerImpl implements GroupManager {
	/**
	 * Static hook read by PatchProxy.proxy at the top of every method; each method passes its own
	 * argument array, signature and a distinct integer along with it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final String TAG = "GroupManagerImpl";
	/**
	 * Buffer for paged group-list replies: each non-final page is appended, and the "eof" page
	 * triggers getGroupsV2 on the whole list and then clears it. It is instance state, so pages
	 * from one paged fetch gather here across separate group() calls.
	 */
	private ArrayList<GroupBean> allGroups = new ArrayList<>();
	/**
	 * Used for every collector and send; when it is not connected, sendStanza throws
	 * NotConnectedException, which each public method catches before broadcasting its fallback
	 * response.
	 */
	private XMPPTCPConnection mConnection;

	public GroupManagerImpl(XMPPTCPConnection connection) {
		mConnection = connection;
	}

	@Override
	public void group(GroupManagerRequest request) {
		// When a patch handles this call, isSupported is true and the original body is skipped
		// entirely, including the broadcast.
		if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9097, new Class[]{GroupManagerRequest.class}, Void.TYPE).isSupported) {
			return;
		}
		GroupIQ iq = new GroupIQ();
		String queryType = request.getQueryType();
		// Only the six mutating query types change the IQ type to set; read-style and unknown
		// types keep the IQ's default type, which in Smack is get.
		switch (queryType){
			case "create_group_v2": //创建群
			case "add_member_v2": //添加群成员
			case "delete_member_v2": //删除群成员
			case "set_group_name": //设置群名称
			case "set_group_nickname": //设置群昵称
			case "add_members_by_qrcode": //扫二维码加群
				iq.setType(IQ.Type.set);
				break;
			case "get_groups_v2": //V2获取我的群列表
			case "get_groups_for_mobile": //手机端获取群聊列表
			case "get_members_v3"://查询群成员
			case "get_group_information_v2": //获取群信息
			case "get_group_brief_information": //获取群摘要信息
			case "leave_group": //离开群
			case "get_groups_version": //获取群版本号
			case "keep_group": //保存群
			case "transfer_owner": //转让群
				break;
			default:
				break;
		}
		// The query type and the request's group JSON go into the IQ unchanged; the server reply
		// echoes a query type that drives the dispatch below.
		iq.setQueryType(queryType);
		iq.setJsonContent(request.getGroup());
		// Stays empty unless the server answers with error code 1037; an empty value is replaced
		// by the localized send-failed text before the failure broadcast.
		String result = "";
		try {
			// The collector is registered before sendStanza so a fast reply cannot arrive
			// unobserved; it accepts only a GroupIQ carrying this request's stanza id.
			StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()), new StanzaTypeFilter(GroupIQ.class));
			PacketCollector collector = mConnection.createPacketCollector(filter);
			mConnection.sendStanza(iq);
			// nextResult blocks the calling thread for at most the default reply timeout and
			// returns null on timeout, which falls through to the failure broadcast.
			GroupIQ packet = (GroupIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
			collector.cancel();
			// Only result-type replies reach the handlers, and the return after dispatch keeps the
			// failure broadcast at the end from also firing.
			if (packet != null && packet.getType() == IQ.Type.result) {
				// The reply is addressed to this client, so stripping the resource from its "to"
				// address gives the bare local JID that keys per-user rows.
				String from = JidFactory.deleteResource(packet.getTo());
				GroupResponse response;
				// Dispatch uses the query type from the reply, not the request, so the handlers
				// see whatever type the server echoes.
				switch (packet.getQueryType()) {
					case "add_member_v2":
					case "delete_member_v2":
						// Member add and delete report only success and the uuid; no local member
						// rows are touched here.
						response = new GroupResponse(packet.getQueryType(), true);
						response.setUuid(request.getUuid());
						ResponseTransferBroadcast.sendBroadcast(response);
						break;
					case "create_group_v2":
						createGroup(packet.getJsonContent(), request.getUuid());
						break;
					case "get_group_information_v2":
					case "get_group_brief_information":
						//返回群聊详细信息
						getGroupInformationV2(packet.getJsonContent(), request.getUuid());
						break;
					case "get_members_v3": //查询群成员
						getMembersV3(packet.getJsonContent(), request.getUuid());
						break;

					case "set_group_name": //设置群名称
						setGroupName(packet.getJsonContent(), request.getUuid());
						break;

					case "get_groups_version": //获取群版本号
						getGroupsVersion(packet.getJsonContent(), from);
						break;

					case "leave_group": //离开群
						leaveGroup(packet.getJsonContent(), from, request.getUuid());
						break;

					case "keep_group": //保存群
						keepGroup(packet.getJsonContent(), from, request.getUuid());
						break;

					case "transfer_owner": //转让群
						TransferGroup(packet.getJsonContent(), from, request.getUuid());
						break;

					case "set_group_nickname": //设置群内备注
						setGroupNote(packet.getJsonContent(), from, request.getUuid());
						break;
					case "get_groups_v2": //根据V2获取我的群列表的返回结果
					case "get_groups_for_mobile": //手机端获取群聊列表
						// The "next" field is either a continuation token or "eof". For pages of
						// 50, 50 and 20 groups, the first two append and ask XmppManager for the
						// next page, broadcasting nothing. The third appends its 20, and
						// getGroupsV2 receives all 120 along with the uuid of the request that
						// brought the last page.
						GroupListBean bean = JSON.parseObject(packet.getJsonContent(), GroupListBean.class);
						List<GroupBean> groups = bean.getGroup_list();
						if (bean.getNext().equals("eof")) {
							allGroups.addAll(groups);
							getGroupsV2(allGroups, from, request.getUuid());
							// getGroupsV2 has finished with the list by the time it returns, so
							// clearing here readies the buffer for the next paged fetch.
							allGroups.clear();
						} else {
							allGroups.addAll(groups);
							XmppManager.getInstance().getUserGroup(bean.getNext());
						}
						break;
					case "add_members_by_qrcode":
						// A QR-code join reports success with the joined group's bare JID built
						// from the gid in the reply.
						GroupResponse response1 = new GroupResponse("add_members_by_qrcode");
						response1.setState(true);
						GroupBean groupBean = JSON.parseObject(packet.getJsonContent(), GroupBean.class);
						response1.setGroupJid(JidFactory.createJidNoResource(groupBean.getGid()));
						response1.setUuid(request.getUuid());
						ResponseTransferBroadcast.sendBroadcast(response1);
						break;
					default:
						// Any other result type, such as an unlisted query, is passed on with its
						// raw JSON so the receiver can parse it.
						response = new GroupResponse(packet.getQueryType());
						response.setUuid(request.getUuid());
						response.setState(true);
						response.setResultJson(packet.getJsonContent());
						ResponseTransferBroadcast.sendBroadcast(response);
						break;
				}
				return;
			} else if (packet != null && packet.getError().getCode() == 1037){
				result = "1037";
			}
		} catch (SmackException.NotConnectedException e) {
			e.printStackTrace();
		}
		if(TextUtils.isEmpty(result))
			result = LanguageUtils.getString(R.string.send_failed);
		// The failure response carries the request's query type and uuid, so the receiver can
		// match it even when no reply arrived.
		GroupResponse response = new GroupResponse(queryType, result, false);
		response.setUuid(request.getUuid());
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	@Override
	public void setBurnTime(GroupBurnTimeSettingRequest request) {
		if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9098, new Class[]{GroupBurnTimeSettingRequest.class}, Void.TYPE).isSupported) {
			return;
		}
		// Burn-time requests are always sent as type set, with the request JSON as the IQ content.
		GroupBurnTimeIQ iq = new GroupBurnTimeIQ();
		String queryType = request.getQueryType();
		iq.setType(IQ.Type.set);
		iq.setQueryType(queryType);
		iq.setJsonContent(request.getGroup());
		try {
			StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()), new StanzaTypeFilter(GroupBurnTimeIQ.class));
			PacketCollector collector = mConnection.createPacketCollector(filter);
			mConnection.sendStanza(iq);
			GroupBurnTimeIQ packet = (GroupBurnTimeIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
			collector.cancel();
			// Success is broadcast as a GroupBurnTimeResponse holding the raw JSON and no uuid;
			// failure uses a GroupResponse with a fixed literal message, so receivers tell the
			// outcomes apart by response class.
			if (packet != null && packet.getType() == IQ.Type.result) {
				GroupBurnTimeResponse response = new GroupBurnTimeResponse(packet.getQueryType());
				response.setResultJson(packet.getJsonContent());
				ResponseTransferBroadcast.sendBroadcast(response);
				return;
			}
		} catch (SmackException.NotConnectedException e) {
			e.printStackTrace();
		}
		GroupResponse response = new GroupResponse(queryType, "请求异常", false);
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	@Override
	public void getGroupQRToken(GroupQrTokenRequest request) {
		if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9099, new Class[]{GroupQrTokenRequest.class}, Void.TYPE).isSupported) {
			return;
		}
		// The response is built up front with the uuid and broadcast once after the try block on
		// every path; setState(true) and the result JSON are set only on a result reply.
		GroupQrTokenResponse response = new GroupQrTokenResponse();
		response.setUuid(request.getUuid());
		GroupQRTokenIQ iq = new GroupQRTokenIQ();
		iq.setType(IQ.Type.get);
		iq.setJsonContent(request.getContentJson());

		try {
			// The AndFilter wraps just the stanza-id filter, so any stanza with this id is
			// collected; a reply of another class would fail the cast and be absorbed by the
			// generic catch.
			StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
			PacketCollector collector = mConnection.createPacketCollector(filter);
			mConnection.sendStanza(iq);
			GroupQRTokenIQ packet = (GroupQRTokenIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
			collector.cancel();
			if (packet != null && packet.getType() == IQ.Type.result) {
				response.setState(true);
				response.setResultJson(packet.getJsonContent());
			}
		} catch (SmackException.NotConnectedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	/**
	 * 保存群
	 *
	 * @param json
	 * @param from
	 * @param uuid
	 */
	private void keepGroup(String json, String from, String uuid) {
		if (PatchProxy.proxy(new Object[]{json, from, uuid}, this, changeQuickRedirect, false, 9100, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The state starts as true and flips to false when the reply's result field is anything
		// other than "success".
		GroupBean gBeen = JSON.parseObject(json, GroupBean.class);
		String groupJid = JidFactory.createJidNoResource(gBeen.getGid());
		GroupResponse response = new GroupResponse("keep_group", true);
		if (!gBeen.getResult().equals("success")) {
			response.setState(false);
		}
		response.setGid(gBeen.getGid());
		response.setGroupJid(groupJid);
		response.setUuid(uuid);
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	/**
	 * 离开群
	 *
	 * @param json
	 * @param from
	 * @param uuid
	 */
	private void leaveGroup(String json, String from, String uuid) {
		if (PatchProxy.proxy(new Object[]{json, from, uuid}, this, changeQuickRedirect, false, 9101, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Leaving removes this user's news and message rows for the group; the group and
		// membership rows stay in place.
		GroupBean gBeen = JSON.parseObject(json, GroupBean.class);
		String groupJid = JidFactory.createJidNoResource(gBeen.getGid());
		BLog.i(TAG, "离开群:" + gBeen.getGid());
		//删除本地群消息
		NewsSql.delete(from, groupJid);
		MessageSql.delete(from, groupJid);
		GroupResponse response = new GroupResponse("leave_group", true);
		response.setGid(gBeen.getGid());
		response.setGroupJid(groupJid);
		response.setUuid(uuid);
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	private void TransferGroup(String json, String from, String uuid) {
		if (PatchProxy.proxy(new Object[]{json, from, uuid}, this, changeQuickRedirect, false, 9102, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Ownership changes locally only if the group row exists, yet success is broadcast either
		// way.
		GroupBean gBeen = JSON.parseObject(json, GroupBean.class);
		String groupJid = JidFactory.createJidNoResource(gBeen.getGid());
		BLog.e(TAG, "转让群:" + gBeen.getGid());
		//修改群
		GroupModel group = GroupSql.queryGroupFromId(gBeen.getGid());
		if (group != null) {
			group.setOwnerJid(gBeen.getNew_owner());
			group.update();
		}
		GroupResponse response = new GroupResponse("transfer_owner", true);
		response.setGid(gBeen.getGid());
		response.setGroupJid(groupJid);
		response.setUuid(uuid);
		response.setState(true);
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	/**
	 * 创建群
	 *
	 * @param json
	 * @param uuid
	 */
	private void createGroup(String json, String uuid) {
		if (PatchProxy.proxy(new Object[]{json, uuid}, this, changeQuickRedirect, false, 9103, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// groupToModel can return null, which is reported as CREATE_FAILURE; otherwise the model
		// is saved before its JID and id go into the response.
		GroupBean gBeen = JSON.parseObject(json, GroupBean.class);
		GroupModel model = GroupFactory.groupToModel(gBeen);
		GroupResponse response = new GroupResponse("create_group_v2");
		if (model != null) {
			model.save();
			response.setState(true);
			response.setGroupJid(model.getGroupJid());
			response.setGid(model.getId());
		} else {
			response.setResult(ResultCode.CREATE_FAILURE);
		}
		response.setUuid(uuid);
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	/**
	 * 设置群名称
	 *
	 * @param json
	 * @param uuid
	 */
	private void setGroupName(String json, String uuid) {
		if (PatchProxy.proxy(new Object[]{json, uuid}, this, changeQuickRedirect, false, 9104, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The response starts as a failure and turns into success only if the group exists
		// locally, so a confirmed rename of a group missing from the database reports
		// SET_GROUP_NAME_FAIL.
		GroupResponse response = new GroupResponse("set_group_name", ResultCode.SET_GROUP_NAME_FAIL, false);
		GroupBean gBeen = JSON.parseObject(json, GroupBean.class);
		GroupModel model = GroupSql.queryGroupFromId(gBeen.getGid());
		if (model != null) {
			model.setGroupName(gBeen.getGroup_name());
			model.setGroupNamePY(PinYinUtils.getPingYin(gBeen.getGroup_name()));
			model.save();
			response.setState(true);
			response.setGroupJid(model.getGroupJid());
			response.setGid(model.getId());
			response.setResult(ResultCode.SET_GROUP_NAME_SUCCESS);
		}
		response.setUuid(uuid);
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	private void getGroupsVersion(String json, String from) {
		if (PatchProxy.proxy(new Object[]{json, from}, this, changeQuickRedirect, false, 9105, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The stored and received versions are compared, but both branches only log and nothing is
		// written or requested.
		GroupBean gBeen = JSON.parseObject(json, GroupBean.class);
		UserGroupVersionModel data = GroupVersionSql.query(from);
		//版本号相同不更新群数据
		if (data != null && (data.getGroupVersion().equals(gBeen.getVersion()))) {
			BLog.i(TAG, "版本号相同");
		} else {//版本号不相同，拉取用户群信息
			BLog.i(TAG, "版本号不同，拉取用户群信息");
		}
	}

	//返回群聊详细信息
	private void getGroupInformationV2(String json, String uuid) {
		if (PatchProxy.proxy(new Object[]{json, uuid}, this, changeQuickRedirect, false, 9106, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The response is always tagged "get_group_information_v2", including for
		// brief-information replies; if the JSON parses to null, it goes out with only the uuid
		// set.
		GroupBean gBeen = JSON.parseObject(json, GroupBean.class);
		GroupResponse response = new GroupResponse("get_group_information_v2");
		response.setUuid(uuid);
		if (gBeen == null) {
			ResponseTransferBroadcast.sendBroadcast(response);
			return;
		}
		response.setResultJson(json);
		response.setState(true);
		response.setGid(gBeen.getGid());
		response.setGroupJid(JidFactory.createJidNoResource(gBeen.getGid()));
		GroupModel dba_group = GroupSql.queryGroupFromId(gBeen.getGid());
		// For a group unknown locally, the model is built from the reply, a member fetch is
		// requested, and the row is saved.
		if (dba_group == null) {
			dba_group = GroupFactory.groupToModel(gBeen);
			//查询群成员
			XmppManager.getInstance().getMembersV3(gBeen.getGid(), new ArrayList<>());
			dba_group.save();
		} else {
			dba_group.setGroupName(gBeen.getGroup_name());
			dba_group.setOwnerJid(gBeen.getOwner());
			dba_group.setGroupNamePY(PinYinUtils.getPingYin(gBeen.getGroup_name()));
			dba_group.setGroupHead(AppUtils.replaceUrl(gBeen.getPhoto()));
			dba_group.setIsHold(gBeen.isIs_hold());
			dba_group.setBurn_time(gBeen.getBurn_time());
			//判断成员版本号
			if (TextUtils.isEmpty(dba_group.getMemberVersion()) || !dba_group.getMemberVersion().equals(gBeen.getMember_version())) {
				XmppManager.getInstance().getMembersV3(gBeen.getGid(), new ArrayList<>());
				dba_group.setMemberVersion(gBeen.getMember_version());
			}
			dba_group.update();
		}
		// Records the group's burn time for the logged-in user's JID and the group JID after the
		// group row is saved or updated.
		BurnSql.save(Variables.getInstance().getJid(), dba_group.getGroupJid(), "1", 0L, dba_group.getBurn_time());
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	//查询群成员
	private void getMembersV3(String json, String uuid) {
		if (PatchProxy.proxy(new Object[]{json, uuid}, this, changeQuickRedirect, false, 9107, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		BLog.e("-------------", "getMembersV3 =" + json);
		// Members are parsed in two stages: the array is first read as an untyped member field,
		// then turned back into a string and parsed as a list of MembersBean.
		MembersBean<String> memberBean = JSON.parseObject(json, new TypeReference<MembersBean<String>>() {
		});
		List<MembersBean> members = JSON.parseArray(String.valueOf(memberBean.getMembers()), MembersBean.class);
		//删除群成员
		GroupMemberSql.deleteGroup(memberBean.getGid());
		for (int i = 0, count = members.size(); i < count; i++) {
			GroupMemberSql.saveMembers(memberBean.getGid(), members.get(i).getJid(), members.get(i).getNickname());
		}
		GroupResponse response = new GroupResponse("get_members_v3");
		response.setState(true);
		response.setGid(memberBean.getGid());
		response.setUuid(uuid);
		response.setGroupJid(JidFactory.createJidNoResource(memberBean.getGid()));
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	/**
	 * Synchronized so two list refreshes cannot interleave their delete-and-rebuild of this user's
	 * membership rows.
	 */
	private synchronized void getGroupsV2(List<GroupBean> groups, String from, String uuid) {
		if (PatchProxy.proxy(new Object[]{groups, from, uuid}, this, changeQuickRedirect, false, 9108, new Class[]{List.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		GroupResponse response = new GroupResponse("get_groups_v2", true);
		response.setUuid(uuid);
		//判断是否退群
		List<UserGroupModel> data = UserGroupSql.query(from);
		//删除该用户所有关联群
		UserGroupSql.delete(from);
		int size = groups.size();
		for (int i = 0; i < size; i++) {
			//判断是否退群
			for (int j = 0; j < data.size(); j++) {
				if (data.get(j).getGid().equals(groups.get(i).getGid())) {
					data.remove(j);
					break;
				}
			}
			// Existing group rows get their name, pinyin, owner and photo refreshed; burn time,
			// hold flag and member version are not touched on this path.
			GroupModel dba_group = GroupSql.queryGroupFromId(groups.get(i).getGid());
			if (dba_group == null) {
				dba_group = GroupFactory.groupToModel(groups.get(i));
				dba_group.save();
			} else {
				GroupBean gbean = groups.get(i);
				dba_group.setGroupName(gbean.getGroup_name());
				dba_group.setGroupNamePY(PinYinUtils.getPingYin(gbean.getGroup_name()));
				dba_group.setOwnerJid(gbean.getOwner());
				dba_group.setGroupHead(AppUtils.replaceUrl(gbean.getPhoto()));
				dba_group.update();
			}
			UserGroupSql.save(from, dba_group.getId());
		}
		BLog.i(TAG, "用户总群总数：" + size);
		for (int i = 0, size1 = data.size(); i < size1; i++) {
			JidFactory.createJidNoResource(data.get(i).getGid());
		}
		// One leave_group broadcast is sent whenever any membership vanished, with no uuid or gid,
		// followed by the list response itself.
		if (data.size() > 0) {
			GroupResponse response1 = new GroupResponse("leave_group", true);
			ResponseTransferBroadcast.sendBroadcast(response1);
		}
		ResponseTransferBroadcast.sendBroadcast(response);
	}

	private void setGroupNote(String json, String from, String uuid) {
		if (PatchProxy.proxy(new Object[]{json, from, uuid}, this, changeQuickRedirect, false, 9109, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null parse sends no broadcast at all; otherwise the caller's own member row is matched
		// by the local bare JID and its nickname updated if the row exists.
		GroupBean gBeen = JSON.parseObject(json, GroupBean.class);
		if (gBeen != null) {
			GroupMemberModel member = GroupMemberSql.queryMember(gBeen.getGid(), from);
			if (member != null) {
				member.setNickName(gBeen.getNickname());
				member.save();
			}
			GroupResponse response = new GroupResponse("set_group_nickname");
			response.setState(true);
			response.setGroupJid(JidFactory.createJidNoResource(gBeen.getGid()));
			// The new nickname goes back in the result field, and success is reported even when no
			// local member row was found.
			response.setResult(gBeen.getNickname());
			response.setUuid(uuid);
			ResponseTransferBroadcast.sendBroadcast(response);
		}
	}
}
