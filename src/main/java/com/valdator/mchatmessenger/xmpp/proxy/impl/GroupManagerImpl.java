/*
 * Sends group-related XMPP IQ stanzas over one TCP connection, waits for each matching reply, then
 * mirrors the server's answer into local SQL tables and reports the outcome through
 * ResponseTransferBroadcast. The group entry point chooses the IQ type from the query type and
 * sends the request. It then routes the reply, by the query type the server echoes, to a private
 * handler. Each handler parses the JSON content with fastjson, updates GroupSql, GroupMemberSql,
 * UserGroupSql, NewsSql, MessageSql or BurnSql, and broadcasts a response tagged with the request
 * uuid. Paged group lists build up in the shared allGroups field until the last page arrives, and
 * getGroupsV3 then reconciles them with local records. Burn-time settings and QR tokens use their
 * own IQ classes with the same collect, send and wait sequence.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CommonGroupListBean;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.GroupInfoBean;
import com.valdator.mchatmessenger.bean.GroupListBean;
import com.valdator.mchatmessenger.bean.MembersBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserGroupModel;
import com.valdator.mchatmessenger.model.UserGroupVersionModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.GroupVersionSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserGroupSql;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.GroupFactory;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.iq.GroupBurnTimeIQ;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.proxy.GroupManager;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.request.GroupBurnTimeSettingRequest;
import com.valdator.mchatmessenger.xmpp.request.GroupManagerRequest;
import com.valdator.mchatmessenger.xmpp.request.GroupQrTokenRequest;
import com.valdator.mchatmessenger.xmpp.response.CommonGroupResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupBurnTimeResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupDoResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupQrTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupVersionResponse;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.PinYinUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.extend.packet.GroupQRTokenIQ;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONObject;

/**
 * Every public method blocks the calling thread until a reply arrives or the default Smack reply
 * timeout passes, because each one waits on a packet collector rather than registering a listener.
 */
public class GroupManagerImpl implements GroupManager {
    private static final String TAG = "GroupManagerImpl";
    /**
     * xmpp连接
     */
    private XMPPTCPConnection mConnection;

    /**
     * Stores the connection as given; every request method uses it to create a collector and send
     * its stanza, so it must be connected before any request is made.
     */
    public GroupManagerImpl(XMPPTCPConnection connection) {
        this.mConnection = connection;
    }

    /**
     * 群的各种请求
     */
    @Override
    public void group(GroupManagerRequest request) {
        final GroupIQ iq = new GroupIQ();
        String queryType = request.getQueryType();
        // Only the query types in the first case group switch the IQ to set. Every other value
        // keeps the IQ's default type, which is get in Smack. That includes the read queries,
        // leave_group, keep_group, transfer_owner and any unlisted type. A null query type makes
        // this string switch throw NullPointerException before the try block, so no failure
        // broadcast is sent in that case.
        switch (queryType) {

            case "create_group_v2":
            case "add_member_v2":
            case "delete_member_v2":
            case "set_group_name":
            case "set_group_nickname":
            case "add_members_by_qrcode":
            case "set_burn_time":
            case "set_group_admins":
            case "set_group_photo":
            case "forbid_add_member":
            case "forbid_make_friend":
            case "forbid_talking":
            case "forbid_calling":
            case "forbid_set_name":
            case "create_group_robot":
            case "update_group_robot":
            case "delete_group_robot":
                iq.setType(IQ.Type.set);
                break;
            case "get_groups_v2":
            case "get_members_v3":
            case "get_group_information_v2":
            case "get_group_brief_information":
            case "leave_group":
            case "get_group_information_v3":
            case "get_groups_v3":
            case "get_groups_for_mobile":
            case "get_same_groups":
            case "get_groups_version":
                break;
            case "keep_group":
            case "transfer_owner":
                break;
        }
        iq.setQueryType(queryType);
        // The payload is the request's group JSON, passed through unchanged; the server's reply
        // carries its own JSON in the same jsonContent field.
        iq.setJsonContent(request.getGroup());
        // result works as the failure flag. It stays empty on success and also when no reply
        // arrives, because nextResult then returns null. Only a non-empty value triggers the
        // failure broadcast at the end, so a timeout produces no broadcast at all.
        String result = "";
        try {
            // The collector is registered before sending so that a fast reply cannot slip past it.
            // Filtering by both stanza id and GroupIQ class means only the reply to this exact IQ
            // is collected.
            PacketCollector collector = mConnection.createPacketCollector(new AndFilter(new StanzaIdFilter(iq.getStanzaId()), new StanzaTypeFilter(GroupIQ.class)));
            mConnection.sendStanza(iq);
            // Waits at most the default reply timeout in milliseconds; the cast assumes the
            // filtered stanza is a GroupIQ, which the type filter guarantees.
            GroupIQ response = (GroupIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            // Cancelling unregisters the collector from the connection once the single expected
            // reply has been taken.
            collector.cancel();
            if (response != null) {
                switch (response.getType()) {
                    case result:
                        // The reply is addressed to this client, so stripping the resource gives
                        // the bare JID of the local account. Handlers use it as the owner key for
                        // local rows such as conversation lists, messages and user-group links.
                        String fromLocalhost = JidFactory.deleteResource(response.getTo());
                        // Dispatches on the query type returned by the server, not the one sent. A
                        // return and a break end the same way here, because result is still empty
                        // after the outer break and the closing check therefore sends nothing
                        // extra.
                        switch (response.getQueryType()) {
                            case "keep_group":
                                keepGroup(response.getJsonContent(), fromLocalhost, request.getUuid());
                                return;
                            case "transfer_owner":
                                TransferGroup(response.getJsonContent(), fromLocalhost, request.getUuid());
                                return;
                            case "leave_group":
                                leaveGroup(response.getJsonContent(), fromLocalhost, request.getUuid());
                                return;

                            case "create_group_v2":
                                createGroup(response.getJsonContent(), request.getUuid());
                                return;
                            case "add_member_v2":
                            case "delete_member_v2":
                                // Adding or deleting members is reported as success with no
                                // parsing and no local change; member rows are refreshed only when
                                // get_members_v3 is processed.
                                GroupResponse res = new GroupResponse(response.getQueryType(), true);
                                res.setUuid(request.getUuid());
                                ResponseTransferBroadcast.sendBroadcast(res);
                                return;
                            case "set_group_nickname":
                                setGroupNote(response.getJsonContent(), fromLocalhost, request.getUuid());
                                return;
                            case "get_same_groups":
                                getFriendCommonGroup(response.getJsonContent(), request.getUuid());
                                return;
                            case "get_group_information_v3":
                                getGroupInformationV3(response.getJsonContent(), request.getUuid());
                                break;
                            case "get_group_information_v2":
                            case "get_group_brief_information":
                                getGroupInformationV2(response.getJsonContent(), request.getUuid());
                                break;
                            case "get_groups_v2":
                            case "get_groups_v3":
                            case "get_groups_for_mobile":
                                // The v2, v3 and for_mobile list replies all share paging and all
                                // end in getGroupsV3. Each page is appended to allGroups. When
                                // next equals "eof", the whole collection is reconciled and then
                                // cleared; otherwise XmppManager requests the page at the returned
                                // cursor, and that reply re-enters this method. Example: with
                                // three pages, pages one and two append and ask for more, and page
                                // three appends and reconciles all three. A missing next value or
                                // group_list throws, which the catch reports as send_failed.
                                GroupListBean groupListBean = JSON.parseObject(response.getJsonContent(), GroupListBean.class);
                                List<GroupBean> groups = groupListBean.getGroup_list();
                                if (groupListBean.getNext().equals("eof")) {
                                    allGroups.addAll(groups);
                                    getGroupsV3(allGroups, fromLocalhost, request.getUuid());
                                    // Cleared only after getGroupsV3 returns, since that method
                                    // works on this same list object rather than a copy.
                                    allGroups.clear();
                                } else {
                                    allGroups.addAll(groups);
                                    XmppManager.getInstance().getUserGroupV3(groupListBean.getNext());
                                }
                                break;
                            case "get_members_v3":
                                getMembersV3(response.getJsonContent(), request.getUuid());
                                return;
                            case "set_group_name":
                                setGroupName(response.getJsonContent(), request.getUuid());
                                return;
                            case "set_group_photo":
                                setGroupPhoto(response.getJsonContent(), request.getUuid());
                                return;
                            case "get_groups_version":
                                getGroupsVersion(response.getJsonContent(), fromLocalhost, request.getUuid());
                                return;
                            case "set_group_admins":
                                setGroupAdmins(response.getJsonContent(), request.getUuid());
                                break;
                            case "forbid_talking":
                                forbidTalking(response.getJsonContent(), request.getUuid());
                                break;
                            case "forbid_add_member":
                                forbidAddMember(response.getJsonContent(), request.getUuid());
                                break;
                            case "forbid_make_friend":
                                forbidMakeFriend(response.getJsonContent(), request.getUuid());
                                break;
                            case "forbid_set_name":
                                forbidSetName(response.getJsonContent(), request.getUuid());
                                break;
                            case "forbid_calling":
                                forbidCalling(response.getJsonContent(), request.getUuid());
                                break;

                            // Joining by QR code reports success with the joined group's id turned
                            // into a bare group JID; no local group row is written here.
                            case "add_members_by_qrcode":
                                GroupResponse addMembersByQrcodeResponse = new GroupResponse("add_members_by_qrcode");
                                addMembersByQrcodeResponse.setState(true);
                                GroupBean bean = JSON.parseObject(response.getJsonContent(), GroupBean.class);
                                addMembersByQrcodeResponse.setGroupJid(JidFactory.createJidNoResource(bean.getGid()));
                                addMembersByQrcodeResponse.setUuid(request.getUuid());
                                ResponseTransferBroadcast.sendBroadcast(addMembersByQrcodeResponse);
                                break;
                            case "create_group_robot":
                                // The robot create, update and delete replies are handled alike.
                                // Each parses the gid for the group JID and also forwards the raw
                                // reply JSON, so receivers can read the robot details themselves.
                                GroupResponse createGroupResponse = new GroupResponse("create_group_robot");
                                createGroupResponse.setState(true);
                                GroupBean bean2 = JSON.parseObject(response.getJsonContent(), GroupBean.class);
                                createGroupResponse.setGroupJid(JidFactory.createJidNoResource(bean2.getGid()));
                                createGroupResponse.setUuid(request.getUuid());
                                createGroupResponse.setResultJson(response.getJsonContent());
                                ResponseTransferBroadcast.sendBroadcast(createGroupResponse);
                                break;
                            case "update_group_robot":
                                GroupResponse updateGroupRobotResponse = new GroupResponse("update_group_robot");
                                updateGroupRobotResponse.setState(true);
                                GroupBean bean3 = JSON.parseObject(response.getJsonContent(), GroupBean.class);
                                updateGroupRobotResponse.setGroupJid(JidFactory.createJidNoResource(bean3.getGid()));
                                updateGroupRobotResponse.setUuid(request.getUuid());
                                updateGroupRobotResponse.setResultJson(response.getJsonContent());
                                ResponseTransferBroadcast.sendBroadcast(updateGroupRobotResponse);
                                break;
                            case "delete_group_robot":
                                GroupResponse deleteGroupRobotResponse = new GroupResponse("delete_group_robot");
                                deleteGroupRobotResponse.setState(true);
                                GroupBean bean4 = JSON.parseObject(response.getJsonContent(), GroupBean.class);
                                deleteGroupRobotResponse.setGroupJid(JidFactory.createJidNoResource(bean4.getGid()));
                                deleteGroupRobotResponse.setUuid(request.getUuid());
                                deleteGroupRobotResponse.setResultJson(response.getJsonContent());
                                ResponseTransferBroadcast.sendBroadcast(deleteGroupRobotResponse);
                                break;
                            default:
                                // Covers every echoed type without its own case, such as
                                // set_burn_time; the raw reply JSON is forwarded with success and
                                // no local change.
                                GroupResponse resp = new GroupResponse(response.getQueryType());
                                resp.setUuid(request.getUuid());
                                resp.setState(true);
                                resp.setResultJson(response.getJsonContent());
                                ResponseTransferBroadcast.sendBroadcast(resp);
                                return;
                        }
                        break;
                    case error:
                        // Error code 1037 is passed on as the literal text "1037", while every
                        // other error code gets the localized send_failed text. If getError
                        // returns null, the resulting exception is reported as send_failed by the
                        // catch below.
                        if (1037 ==response.getError().getCode()) {
                            result = "1037";
                        }
                        if (TextUtils.isEmpty(result)) {
                            result = LanguageUtils.getString(R.string.send_failed);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including JSON parse errors or null fields inside the handlers above,
            // becomes a send_failed broadcast, provided the handler had not already broadcast.
            result = LanguageUtils.getString(R.string.send_failed);
        }
        if (!result.isEmpty()) {
            // The failure response uses the query type of the original request and carries the
            // request uuid, so receivers can match it even when no reply was parsed.
            GroupResponse response = new GroupResponse(queryType, result, false);
            response.setUuid(request.getUuid());
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }

    /**
     * 设置阅后即焚
     *
     * @param request
     */
    @Override
    public void setBurnTime(GroupBurnTimeSettingRequest request) {
        final GroupBurnTimeIQ iq = new GroupBurnTimeIQ();
        String queryType = request.getQueryType();
        // Burn-time changes are always sent as set, whatever the query type; the payload is the
        // request's group JSON.
        iq.setType(IQ.Type.set);
        iq.setQueryType(queryType);
        iq.setJsonContent(request.getGroup());
        try {
            // Same collect-before-send pattern as group, filtered to GroupBurnTimeIQ replies with
            // this stanza id.
            PacketCollector collector = mConnection.createPacketCollector(new AndFilter(new StanzaIdFilter(iq.getStanzaId()), new StanzaTypeFilter(GroupBurnTimeIQ.class)));
            mConnection.sendStanza(iq);
            GroupBurnTimeIQ response = (GroupBurnTimeIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (response != null) {
                switch (response.getType()) {
                    // Only a result reply returns early with its raw JSON. Error replies, a
                    // timeout that yields null and NotConnectedException all fall through to the
                    // fixed-text failure broadcast below. Neither broadcast in this method is
                    // given a uuid.
                    case result:
                        GroupBurnTimeResponse res = new GroupBurnTimeResponse(response.getQueryType());
                        res.setResultJson(response.getJsonContent());
                        ResponseTransferBroadcast.sendBroadcast(res);
                        return;
                }
            }

        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        GroupResponse response = new GroupResponse(queryType, "请求异常", false);
        ResponseTransferBroadcast.sendBroadcast(response);
    }


    /**
     * Builds the response first and sets its uuid, so exactly one broadcast follows every call.
     * State becomes true only on a result reply; timeouts, error replies and exceptions all
     * broadcast the response with its initial state.
     */
    @Override
    public void getGroupQRToken(GroupQrTokenRequest request) {
        GroupQrTokenResponse response = new GroupQrTokenResponse();
        response.setUuid(request.getUuid());
        final GroupQRTokenIQ iq = new GroupQRTokenIQ();
        iq.setType(IQ.Type.get);
        iq.setJsonContent(request.getContentJson());
        try {
            // The filter checks only the stanza id, so the cast below assumes the reply is a
            // GroupQRTokenIQ; any exception, including a failed cast, is caught and logged.
            PacketCollector collector = mConnection.createPacketCollector(new AndFilter(new StanzaIdFilter(iq.getStanzaId())));
            mConnection.sendStanza(iq);
            GroupQRTokenIQ resultIQ = (GroupQRTokenIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();

            if (resultIQ != null) {
                switch (resultIQ.getType()) {
                    case result:
                        response.setState(true);
                        response.setResultJson(resultIQ.getJsonContent());
                        break;
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }


    /**
     * 转让群，成功则修改群主为指定用户
     *
     * @param result
     * @param fromLocalhost
     * @param uuid
     */
    private void TransferGroup(String result, String fromLocalhost, String uuid) {
        // Applies a completed ownership transfer locally: the stored group's owner becomes
        // new_owner when the group exists in GroupSql. The success broadcast is sent even when no
        // local row was found.
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        String gid = JidFactory.createJidNoResource(bean.getGid());
        BLog.e(TAG, "转让群:" + bean.getGid());

        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            //修改群主
            model.setOwnerJid(bean.getNew_owner());
            model.update();
        }
        GroupResponse response = new GroupResponse("transfer_owner", true);
        response.setGid(bean.getGid());
        response.setGroupJid(gid);
        response.setUuid(uuid);
        response.setState(true);
        ResponseTransferBroadcast.sendBroadcast(response);

    }

    /**
     * 回复成功或失败
     *
     * @param result
     * @param uuid
     */
    private void createGroup(String result, String uuid) {
        GroupBean groupBean = JSON.parseObject(result, GroupBean.class);
        // GroupFactory may return null for the parsed bean, and that case is reported as
        // CREATE_FAILURE. Otherwise the new group is saved locally before its JID and id are
        // broadcast, so receivers can query it straight away.
        GroupModel model = GroupFactory.groupToModel(groupBean);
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
     * 群成员保活协议
     *
     * @param result
     * @param uuid
     * @param fromLocalhost
     */
    private void keepGroup(String result, String fromLocalhost, String uuid) {
        // The IQ itself succeeded, but the server's result field decides the outcome: any value
        // other than "success" flips the state to false. A missing result field makes equals
        // throw, which group turns into send_failed.
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        String gid = JidFactory.createJidNoResource(bean.getGid());
        GroupResponse response = new GroupResponse("keep_group", true);
        if (!bean.getResult().equals("success")) {
            response.setState(false);
        }
        response.setGid(bean.getGid());
        response.setGroupJid(gid);
        response.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(response);

    }

    /**
     * 离开群，删除本地会话列表和消息记录
     *
     * @param result
     * @param fromLocalhost
     * @param uuid
     */
    private void leaveGroup(String result, String fromLocalhost, String uuid) {
        // Removes the local account's conversation-list entries and messages for the bare group
        // JID; the group row and member rows are left as they are here.
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        String gid = JidFactory.createJidNoResource(bean.getGid());
        BLog.i(TAG, "离开群:" + bean.getGid());
        NewsSql.delete(fromLocalhost, gid);
        MessageSql.delete(fromLocalhost, gid);
        GroupResponse response = new GroupResponse("leave_group", true);
        response.setGid(bean.getGid());
        response.setGroupJid(gid);
        response.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 设置群头像
     *
     * @param result
     * @param uuid
     */
    private void setGroupPhoto(String result, String uuid) {

        // Starts from a failure response that is sent unchanged when the group is not stored
        // locally. Otherwise the response is switched to success.
        GroupResponse res = new GroupResponse("set_group_photo", ResultCode.SET_GROUP_PHOTO_FAIL, false);

        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            model.setGroupHead(bean.getPhoto());
            // The pinyin key is recomputed from the reply's group_name as well as the photo,
            // keeping name-based ordering in line with the stored row.
            model.setGroupNamePY(PinYinUtils.getPingYin(bean.getGroup_name()));
            model.save();
            res.setState(true);
            res.setGroupJid(model.getGroupJid());
            res.setGid(model.getId());
            res.setResult(ResultCode.SET_GROUP_PHOTO_SUCCESS);
        }
        res.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(res);
    }

    /**
     * 设置群名字
     *
     * @param result
     * @param uuid
     */
    private void setGroupName(String result, String uuid) {

        // Same pattern as setGroupPhoto: the failure response is sent as-is unless the group
        // exists locally, in which case the name and its pinyin key are stored and success is
        // reported.
        GroupResponse res = new GroupResponse("set_group_name", ResultCode.SET_GROUP_NAME_FAIL, false);

        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            model.setGroupName(bean.getGroup_name());
            model.setGroupNamePY(PinYinUtils.getPingYin(bean.getGroup_name()));
            model.save();
            res.setState(true);
            res.setGroupJid(model.getGroupJid());
            res.setGid(model.getId());
            res.setResult(ResultCode.SET_GROUP_NAME_SUCCESS);
        }
        res.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(res);
    }

    /**
     * 禁止互为好友
     *
     * @param result
     * @param uuid
     */
    private void forbidMakeFriend(String result, String uuid) {
        // Each forbid handler follows the same steps. It reads gid and is_forbid from the reply,
        // copies the flag onto the stored group and reports SET_GROUP_SUCCESS. A group not stored
        // locally gets SET_GROUP_FAIL with state false.
        GroupResponse res = new GroupResponse("forbid_make_friend", ResultCode.SET_GROUP_FAIL, false);
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            model.setForbid_make_friend(bean.isIs_forbid());
            model.save();
            res.setState(true);
            res.setGroupJid(model.getGroupJid());
            res.setGid(model.getId());
            res.setResult(ResultCode.SET_GROUP_SUCCESS);
        }
        res.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(res);
    }

    /**
     * 禁止普通成员邀请新成员
     *
     * @param result
     * @param uuid
     */
    private void forbidAddMember(String result, String uuid) {
        // Stores whether inviting members is forbidden, using the is_forbid value echoed by the
        // server rather than the value that was requested.
        GroupResponse res = new GroupResponse("forbid_add_member", ResultCode.SET_GROUP_FAIL, false);
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            model.setForbid_add_member(bean.isIs_forbid());
            model.save();
            res.setState(true);
            res.setGroupJid(model.getGroupJid());
            res.setGid(model.getId());
            res.setResult(ResultCode.SET_GROUP_SUCCESS);
        }
        res.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(res);
    }

    /**
     * 禁止普通成员自己改名
     *
     * @param result
     * @param uuid
     */
    private void forbidSetName(String result, String uuid) {
        // Stores the forbid-set-name flag from the reply; fails only when the gid has no local
        // group row.
        GroupResponse res = new GroupResponse("forbid_set_name", ResultCode.SET_GROUP_FAIL, false);
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            model.setForbid_set_name(bean.isIs_forbid());
            model.save();
            res.setState(true);
            res.setGroupJid(model.getGroupJid());
            res.setGid(model.getId());
            res.setResult(ResultCode.SET_GROUP_SUCCESS);
        }
        res.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(res);
    }

    /**
     * 禁止群成员通话
     *
     * @param result
     * @param uuid
     */
    private void forbidCalling(String result, String uuid) {
        // Stores the forbid-calling flag from the reply; on success the response carries the
        // stored group's JID and id.
        GroupResponse res = new GroupResponse("forbid_calling", ResultCode.SET_GROUP_FAIL, false);
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            model.setForbid_calling(bean.isIs_forbid());
            model.save();
            res.setState(true);
            res.setGroupJid(model.getGroupJid());
            res.setGid(model.getId());
            res.setResult(ResultCode.SET_GROUP_SUCCESS);
        }
        res.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(res);
    }

    /**
     * 禁止群内所有人（除群管理）发言，群公告功能
     *
     * @param result
     * @param uuid
     */
    private void forbidTalking(String result, String uuid) {
        // Stores the forbid-talking flag from the reply; get_group_information_v3 later overwrites
        // the same column from its setting block.
        GroupResponse res = new GroupResponse("forbid_talking", ResultCode.SET_GROUP_FAIL, false);
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            model.setForbid_talking(bean.isIs_forbid());
            model.save();
            res.setState(true);
            res.setGroupJid(model.getGroupJid());
            res.setGid(model.getId());
            res.setResult(ResultCode.SET_GROUP_SUCCESS);
        }
        res.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(res);
    }

    /**
     * 设置指定群管理员
     *
     * @param result
     * @param uuid
     */
    private void setGroupAdmins(String result, String uuid) {
        // The reply's admins list is serialized back to a JSON string for storage. The failure
        // response uses SET_GROUP_NAME_FAIL and the success response uses SET_GROUP_ADMIN_SUCCESS.
        GroupResponse res = new GroupResponse("set_group_admins", ResultCode.SET_GROUP_NAME_FAIL, false);
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        if (model != null) {
            model.setAdmins(JSON.toJSONString(bean.getAdmins()));
            model.save();
            res.setState(true);
            res.setGroupJid(model.getGroupJid());
            res.setGid(model.getId());
            res.setResult(ResultCode.SET_GROUP_ADMIN_SUCCESS);
        }
        res.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(res);
    }

    /**
     * 获取用户群的版本号,根据版本号拉取对应群的信息
     *
     * @param result
     * @param uuid
     */
    private void getGroupsVersion(String result, String fromLocalhost, String uuid) {

        // Broadcasts only when the server's version differs from the stored one or none is stored,
        // with the new version in the action field. Example: stored "12" and reply "12" log and
        // return with no broadcast; reply "13" saves "13" first and then broadcasts action "13". A
        // missing version key or a null stored version throws inside the try and is only logged,
        // so nothing is broadcast.
        GroupVersionResponse response = new GroupVersionResponse("get_groups_version", ResultCode.SET_GROUP_SUCCESS, false);

        try {
            JSONObject jsonObject = new JSONObject(result);
            String version = jsonObject.getString("version");
            UserGroupVersionModel userGroupVersionModel = GroupVersionSql.query(fromLocalhost);
            if (userGroupVersionModel != null && userGroupVersionModel.getGroupVersion().equals(version)) {//版本号一致，无需更新群信息
                BLog.i(TAG, "版本号相同");
                return;
            } else {
                BLog.i(TAG, "版本号不同，拉取用户群信息");
                GroupVersionSql.save(fromLocalhost, version);
            }
            response.setUuid(uuid);
            response.setAction(version);
            ResponseTransferBroadcast.sendBroadcast(response);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取自定义群信息
     *
     * @param result
     * @param uuid
     */
    private void getGroupInformationV2(String result, String uuid) {
        // Handles both full and brief information replies but always broadcasts as
        // get_group_information_v2. When parsing yields null, an empty response with only the uuid
        // is sent.
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        GroupResponse response = new GroupResponse("get_group_information_v2");
        response.setUuid(uuid);
        if (bean == null) {
            ResponseTransferBroadcast.sendBroadcast(response);
            return;
        }
        response.setResultJson(result);
        response.setState(true);
        response.setGid(bean.getGid());
        response.setGroupJid(JidFactory.createJidNoResource(bean.getGid()));

        GroupModel model = GroupSql.queryGroupFromId(bean.getGid());
        // For a group not yet stored, the model is built from the reply, a full member fetch is
        // requested and the row is saved.
        if (model == null) {
            model = GroupFactory.groupToModel(bean);
            XmppManager.getInstance().getMembersV3(bean.getGid(), new ArrayList<>());
            model.save();
        } else {
            model.setGroupName(bean.getGroup_name());
            model.setOwnerJid(bean.getOwner());
            model.setGroupNamePY(PinYinUtils.getPingYin(bean.getGroup_name()));
            model.setGroupHead(AppUtils.replaceUrl(bean.getPhoto()));
            model.setIsHold(bean.isIs_hold());
            model.setBurn_time(bean.getBurn_time());
            // An existing group's member list is re-requested only when the stored member version
            // is empty or differs from the reply's. Example: stored "5" and reply "5" skip the
            // fetch; reply "6" fetches and stores "6".
            if (TextUtils.isEmpty(model.getMemberVersion()) || !model.getMemberVersion().equals(bean.getMember_version())) {
                XmppManager.getInstance().getMembersV3(bean.getGid(), new ArrayList<>());
                model.setMemberVersion(bean.getMember_version());
            }
            model.update();
        }
        // Runs for both new and existing groups, recording the group's current burn time in
        // BurnSql under the JID held by Variables.
        BurnSql.save(Variables.getInstance().getJid(), model.getGroupJid(), "1", 0L, model.getBurn_time());//保存消息焚烧

        ResponseTransferBroadcast.sendBroadcast(response);

    }

    /**
     * 获取与好友的共同群
     *
     * @param result
     * @param uuid
     */
    private void getFriendCommonGroup(String result, String uuid) {
        // A null parse result returns with no broadcast; otherwise the response carries both the
        // raw JSON and the parsed group list.
        CommonGroupListBean bean = JSON.parseObject(result, CommonGroupListBean.class);
        CommonGroupResponse response = new CommonGroupResponse("get_same_groups");
        response.setUuid(uuid);
        if (bean == null) {
            return;
        }
        response.setResult(result);
        response.setState(true);
        response.setGroups(bean.getGroups());

        ResponseTransferBroadcast.sendBroadcast(response);
    }


    /**
     * 获取自定义群信息
     *
     * @param result
     * @param uuid
     */
    private void getGroupInformationV3(String result, String uuid) {
        // Unlike v2, a new group is saved before its members are requested. An existing group is
        // refreshed from both base_info and setting. A null base_info or setting throws, and group
        // turns that into send_failed.
        BLog.e("groupBean", result);
        GroupInfoBean bean = JSON.parseObject(result, GroupInfoBean.class);
        GroupResponse response = new GroupResponse("get_group_information_v3");
        response.setUuid(uuid);
        if (bean == null) {
            ResponseTransferBroadcast.sendBroadcast(response);
            return;
        }
        response.setResultJson(result);
        response.setState(true);
        response.setGid(bean.getBase_info().getGid());
        response.setGroupJid(JidFactory.createJidNoResource(bean.getBase_info().getGid()));

        GroupModel model = GroupSql.queryGroupFromId(bean.getBase_info().getGid());
        if (model == null) {
            model = GroupFactory.groupInfoToModel(bean);

            model.save();

            XmppManager.getInstance().getMembersV3(bean.getBase_info().getGid(), new ArrayList<>());
        } else {
            model.setGroupName(bean.getBase_info().getGroup_name());
            model.setOwnerJid(bean.getBase_info().getOwner());
            model.setForbid_talking(bean.getSetting().isForbid_talking());
            model.setForbid_set_name(bean.getSetting().isForbid_set_name());
            model.setForbid_make_friend(bean.getSetting().isForbid_make_friend());
            model.setForbid_add_member(bean.getSetting().isForbid_add_member());
            model.setGroupNamePY(PinYinUtils.getPingYin(bean.getBase_info().getGroup_name()));
            model.setGroupHead(AppUtils.replaceUrl(bean.getBase_info().getPhoto()));
            model.setIsHold(bean.getSetting().isIs_hold());
            model.setForbid_calling(bean.getSetting().isForbid_calling());
            model.setBurn_time(bean.getSetting().getBurn_time());
            model.setGroup_type(bean.getBase_info().getType());
            model.setAdmins(bean.getSetting().getAdmins());
            model.setParent_gid(bean.getBase_info().getParent_gid());
            model.setGroup_information_version(bean.getGroup_information_version());//群信息版本号
            // A missing robot value is stored as an empty string rather than null.
            if (TextUtils.isEmpty(bean.getRobot())) {
                bean.setRobot("");
            }
            model.setRobot(bean.getRobot());
            if (TextUtils.isEmpty(model.getMemberVersion()) || !model.getMemberVersion().equals(bean.getMember_version())) {
                XmppManager.getInstance().getMembersV3(bean.getBase_info().getGid(), new ArrayList<>());
                model.setMemberVersion(bean.getMember_version());
            }
            model.update();
        }

        // Ensures a user-group link exists for the JID held by Variables, keyed by the group JID
        // without its service part. An existing link gets the refreshed model attached and
        // updated.
        UserGroupModel userGroupModel = UserGroupSql.query(Variables.getInstance().getJid(), JidFactory.deleteService(model.getGroupJid()));
        if (userGroupModel == null) {
            Log.e(TAG, "保存用户群  getGroupJid:" + model.getGroupJid());
            UserGroupSql.save(Variables.getInstance().getJid(), JidFactory.deleteService(model.getGroupJid()));
        } else {
            Log.e(TAG, "更新用户群:" + model.getGroupJid());
            userGroupModel.setGroup(model);
            userGroupModel.update();
        }

        BurnSql.save(Variables.getInstance().getJid(), model.getGroupJid(), "1", 0L, model.getBurn_time());//保存消息焚烧
        // The group type from base_info travels with the response so receivers can tell group
        // kinds apart without a database read.
        response.setType(bean.getBase_info().getType());
        ResponseTransferBroadcast.sendBroadcast(response);

    }

    /**
     * 获取群成员
     *
     * @param result
     * @param uuid
     */
    private void getMembersV3(String result, String uuid) {
        BLog.e("-------------", "getMembersV3 =" + result);
        // Parses in two steps: first as MembersBean<String> to get the gid and the raw members
        // value, then that value is turned back into text and parsed as an array of MembersBean.
        MembersBean<String> bean = JSON.parseObject(result, new TypeReference<MembersBean<String>>() {
        });
        List<MembersBean> list = JSON.parseArray(String.valueOf(bean.getMembers()), MembersBean.class);
        // All stored member rows for the group are deleted before the reply's members are
        // inserted, so the table mirrors the server's list. An empty member list leaves the group
        // with no member rows.
        GroupMemberSql.deleteGroup(bean.getGid());
        for (int i = 0, size = list.size(); i < size; i++) {
            GroupMemberSql.saveMembers(bean.getGid(), list.get(i).getJid(), list.get(i).getNickname());
        }
        GroupResponse response = new GroupResponse("get_members_v3");
        response.setState(true);
        response.setGid(bean.getGid());
        response.setUuid(uuid);
        response.setGroupJid(JidFactory.createJidNoResource(bean.getGid()));
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 获取群
     *
     * @param result
     * @param uuid
     */
    private synchronized void getGroupsV2(List<GroupBean> result, String fromLocalhost, String uuid) {
        // Reconciles a full group list with the local account's user-group links, in the same way
        // as getGroupsV3 but without storing type or information version. Links missing from the
        // server list count as left groups and are cleaned up.
        GroupResponse response = new GroupResponse("get_groups_v2", true);
        response.setUuid(uuid);
        List<UserGroupModel> local = UserGroupSql.query(fromLocalhost);
        // All links are deleted up front; each server group's link is saved again inside the loop,
        // and only the unmatched entries in local are cleaned up afterwards.
        UserGroupSql.delete(fromLocalhost);

        for (int i = 0, size = result.size(); i < size; i++) {
            for (int j = 0; j < local.size(); j++) {
                if (local.get(j).getGid().equals(result.get(i).getGid())) {
                    local.remove(j);
                    break;
                }
            }
            GroupModel groupModel = GroupSql.queryGroupFromId(result.get(i).getGid());
            if (groupModel == null) {
                groupModel = GroupFactory.groupToModel(result.get(i));
                groupModel.save();
            } else {
                GroupBean bean = result.get(i);
                groupModel.setGroupName(bean.getGroup_name());
                groupModel.setGroupNamePY(PinYinUtils.getPingYin(bean.getGroup_name()));
                groupModel.setOwnerJid(bean.getOwner());
                groupModel.setGroupHead(AppUtils.replaceUrl(bean.getPhoto()));
                groupModel.update();
            }
            UserGroupSql.save(fromLocalhost, groupModel.getId());
        }
        BLog.i(TAG, "用户总群总数：" + result.size());
        for (int i = 0, size = local.size(); i < size; i++) {
            String gid = JidFactory.createJidNoResource(local.get(i).getGid());
            NewsSql.delete(fromLocalhost, gid);
            MessageSql.delete(fromLocalhost, gid);
            UserGroupSql.delete(fromLocalhost, JidFactory.deleteService(gid));
            GroupMemberSql.deleteGroup(JidFactory.deleteService(gid));
            GroupDoResponse doResponse = new GroupDoResponse("group_notice");
            doResponse.setGid(null);
            doResponse.setGroupJid(gid);
            doResponse.setType("1");
            ResponseTransferBroadcast.sendBroadcast(doResponse);
        }
        // A single leave_group broadcast follows the per-group notices, sent only when at least
        // one group was dropped.
        if (local.size() > 0) {
            ResponseTransferBroadcast.sendBroadcast(new GroupResponse("leave_group", true));
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 获取群
     *
     * @param result
     * @param uuid
     */
    private synchronized void getGroupsV3(List<GroupBean> result, String fromLocalhost, String uuid) {
        // Synchronized on the instance so that two reconciliations cannot interleave their deletes
        // and saves. Example: local links {A,B,C} and server list {A,C,D}. The loop removes A and
        // C from local, creates a row for D and saves links for A, C and D. B is then treated as
        // left: its news, messages, link and members are deleted, and a group_notice of type "1"
        // is broadcast.
        GroupResponse response = new GroupResponse("get_groups_v3", true);
        response.setUuid(uuid);
        List<UserGroupModel> local = UserGroupSql.query(fromLocalhost);
        UserGroupSql.delete(fromLocalhost);

        for (int i = 0, size = result.size(); i < size; i++) {
            // Removes at most one matching local entry per server group; whatever remains in local
            // after the loop is the set of groups to drop.
            for (int j = 0; j < local.size(); j++) {
                if (local.get(j).getGid().equals(result.get(i).getGid())) {
                    local.remove(j);
                    break;
                }
            }
            // Existing rows get name, pinyin, owner, photo, type and information version from the
            // list entry; new rows are built entirely by GroupFactory.
            GroupModel groupModel = GroupSql.queryGroupFromId(result.get(i).getGid());
            if (groupModel == null) {
                groupModel = GroupFactory.groupToModel(result.get(i));
                groupModel.save();
            } else {
                GroupBean bean = result.get(i);
                groupModel.setGroupName(bean.getGroup_name());
                groupModel.setGroupNamePY(PinYinUtils.getPingYin(bean.getGroup_name()));
                groupModel.setOwnerJid(bean.getOwner());
                groupModel.setGroupHead(AppUtils.replaceUrl(bean.getPhoto()));
                groupModel.setGroup_type(bean.getType());
                groupModel.setGroup_information_version(bean.getGroup_information_version());//群信息版本号
                groupModel.update();
            }
            Log.e(TAG, "getGroupsV3  userJid:" + fromLocalhost + " gid:" + groupModel.getId());

            UserGroupSql.save(fromLocalhost, groupModel.getId());
        }
        BLog.e(TAG, "用户总群总数：" + result.size());
        // The stored gid is turned into a bare group JID for the news and message tables, then
        // stripped of its service part again for the link and member tables.
        for (int i = 0, size = local.size(); i < size; i++) {
            String gid = JidFactory.createJidNoResource(local.get(i).getGid());
            NewsSql.delete(fromLocalhost, gid);
            MessageSql.delete(fromLocalhost, gid);
            UserGroupSql.delete(fromLocalhost, JidFactory.deleteService(gid));
            GroupMemberSql.deleteGroup(JidFactory.deleteService(gid));
            GroupDoResponse doResponse = new GroupDoResponse("group_notice");
            doResponse.setGid(null);
            doResponse.setGroupJid(gid);
            doResponse.setType("1");
            ResponseTransferBroadcast.sendBroadcast(doResponse);
        }
        if (local.size() > 0) {
            ResponseTransferBroadcast.sendBroadcast(new GroupResponse("leave_group", true));
        }
        // The overall success response comes last, after any left-group notices, so receivers see
        // the removals before the refreshed list.
        response.setState(true);
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 设置群昵称
     *
     * @param result
     * @param uuid
     */
    private void setGroupNote(String result, String userjid, String uuid) {
        // userjid is the local account's bare JID, so only the local member row for this group
        // gets the new nickname. A null parse result returns with no broadcast; the response's
        // result field carries the nickname.
        GroupBean bean = JSON.parseObject(result, GroupBean.class);
        if (bean == null) {
            return;
        }
        GroupMemberModel model = GroupMemberSql.queryMember(bean.getGid(), userjid);
        if (model != null) {
            model.setNickName(bean.getNickname());
            model.save();
        }
        GroupResponse response = new GroupResponse("set_group_nickname");
        response.setState(true);
        response.setGroupJid(JidFactory.createJidNoResource(bean.getGid()));
        response.setResult(bean.getNickname());
        response.setUuid(uuid);
        ResponseTransferBroadcast.sendBroadcast(response);
    }
    /**
     * Holds the pages of a paged group-list fetch between replies; group appends to it, and it is
     * cleared only after an "eof" page has been reconciled.
     */
    private ArrayList<GroupBean> allGroups = new ArrayList<>();
}
