/*
 * Fetches the VIP account's global settings from the server over XMPP, stores them locally, and
 * sends setting changes back to the server. Each exchange builds a VipInfoIQ and registers a
 * collector that matches that stanza's id and type before sending, so the reply cannot slip past.
 * It then waits up to Smack's default reply timeout and cancels the collector. A fetched config
 * updates the user's GlobalConfigModel row and eight lock-screen password rows keyed by password
 * type 1 to 8. Results go out through ResponseTransferBroadcast, and all the setter entry points
 * share one send-and-report method.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdator.mchatmessenger.bean.VipGlobalConfigBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.iq.VipInfoIQ;
import com.valdator.mchatmessenger.xmpp.proxy.IVipGlobalConfig;
import com.valdator.mchatmessenger.xmpp.request.VipGlobalConfigRequest;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.VipGlobalConfigResponse;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class VipGlobalConfigImpl implements IVipGlobalConfig {

    private static final String TAG = VipGlobalConfigImpl.class.getSimpleName();
    /**
     * Shared by every exchange; when it is null or disconnected, each method skips sending
     * entirely.
     */
    private XMPPTCPConnection mConnection;

    public VipGlobalConfigImpl(XMPPTCPConnection connection) {
        this.mConnection = connection;
    }

    /**
     * Mirrors one server password into the local table for the current JID. A null, empty or
     * whitespace-only password deletes any existing row of that type. Otherwise the existing row
     * is updated, or a new one is filled with jid, password and type, and then saved. For example,
     * "  " with type 2 removes the stored type-2 row if there is one.
     */
    private void saveVipPasswordToDb(String password, int pswType) {
        // Normalises blank input to "" so the single emptiness check below decides between delete
        // and save.
        if (TextUtils.isEmpty(password) || "".equals(password.trim())) {
            password = "";
        }
        LockPswModel model = LockPswSql.query(Variables.getInstance().getJid(), pswType);
        if (TextUtils.isEmpty(password)) {
            if (model != null) {
                model.delete();
            }
        } else {
            if (model != null) {
                model.setLockPsw(password);
            } else {
                model = new LockPswModel();
                model.setJid(Variables.getInstance().getJid());
                model.setLockPsw(password);
                model.setPswType(pswType);
            }
            LockPswSql.save(model);
        }
    }

    /**
     * Puts the locally stored password for one lock type into the map under its server key. Types
     * with no key add nothing at all. A missing password, an empty one, or one longer than nine
     * characters is sent as "". For example, a stored 12-character password yields "" for its key.
     */
    private void addLockScreenPwdToMap(Map<String, Object> lockPwsMap, int lockType) {
        String screenPwdKeyInLockType = getScreenPwdKeyInLockType(lockType);
        if (TextUtils.isEmpty(screenPwdKeyInLockType)) {
            return;
        }
        LockPswModel lockPswModel = LockPswSql.query(Variables.getInstance().getJid(), lockType);
        boolean pwdValid = lockPswModel != null
                && !TextUtils.isEmpty(lockPswModel.getLockPsw())
                && lockPswModel.getLockPsw().length() <= 9;
        lockPwsMap.put(screenPwdKeyInLockType, pwdValid ? lockPswModel.getLockPsw() : "");
    }

    /**
     * Types 1 to 4 are the gesture variants and 5 to 8 the matching normal variants (unlock, fake,
     * senior fake, destroy), using the same numbering as saveVipPasswordToDb. Any other type
     * returns "", which makes the caller skip it.
     */
    private String getScreenPwdKeyInLockType(int lockType) {
        switch (lockType) {
            case 1:
                return "unlock_gesture_password";
            case 5:
                return "unlock_normal_password";
            case 2:
                return "fake_gesture_password";
            case 6:
                return "fake_normal_password";
            case 3:
                return "senior_fake_gesture_password";
            case 7:
                return "senior_fake_normal_password";
            case 4:
                return "destroy_gesture_password";
            case 8:
                return "destroy_normal_password";
            default:
                return "";
        }
    }

    /**
     * Gathers all eight local lock passwords, using the same type numbers the fetch stores, and
     * hands them to XmppManager under the action sync_vip_info.
     */
    private void syncLocalLockScreenPwd() {
        Map<String, Object> lockPwsMap = new HashMap<>();
        // 手势解锁密码
        addLockScreenPwdToMap(lockPwsMap, 1);
        // 正常解锁密码
        addLockScreenPwdToMap(lockPwsMap, 5);
        // 手势完美假密码
        addLockScreenPwdToMap(lockPwsMap, 2);
        // 正常完美假密码
        addLockScreenPwdToMap(lockPwsMap, 6);
        // 手势高级假密码
        addLockScreenPwdToMap(lockPwsMap, 3);
        // 正常高级假密码
        addLockScreenPwdToMap(lockPwsMap, 7);
        // 手势毁灭密码
        addLockScreenPwdToMap(lockPwsMap, 4);
        // 正常毁灭密码
        addLockScreenPwdToMap(lockPwsMap, 8);

        // only the keys are logged, the values are passwords
        Log.i(TAG, "syncLocalLockScreenPwd: lockPwsMap -> " + lockPwsMap.keySet());
        XmppManager.getInstance().setVipGlobalInfoConfig("sync_vip_info", lockPwsMap);
    }

    /**
     * 获取会员账号的全局配置
     */
    @Override
    public void getVipGlobalInfoConfig(VipGlobalConfigRequest vipGlobalConfigRequest) {
        // The broadcast reports true only when a result-type reply with non-empty JSON was parsed
        // and saved. Being offline, timing out, getting a non-result reply or getting empty
        // content all report false.
        VipInfoIQ vipInfoIQ = new VipInfoIQ();
        vipInfoIQ.setQueryValue(vipGlobalConfigRequest.getAction());
        try {
            // Starts as false so that every path skipped by the nested checks below still
            // broadcasts a failure.
            BaseResponse baseResponse = new BaseResponse("get_vip_info");
            baseResponse.setState(false);
            if (mConnection != null && mConnection.isConnected()) {
                // The collector is created before sendStanza so a fast reply is captured. It
                // accepts only a VipInfoIQ that carries this request's stanza id.
                AndFilter packetFilter = new AndFilter(new StanzaIdFilter(vipInfoIQ.getStanzaId()), new StanzaTypeFilter(VipInfoIQ.class));
                PacketCollector packetCollector = mConnection.createPacketCollector(packetFilter);
                mConnection.sendStanza(vipInfoIQ);
                // Blocks for up to Smack's default reply timeout; null means no reply arrived in
                // time.
                VipInfoIQ parsedStanza = packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                // Cancelled right after the wait so the collector stops queuing stanzas.
                packetCollector.cancel();
                if (null != parsedStanza && IQ.Type.result == parsedStanza.getType()) {
                    String resultData = parsedStanza.getJsonContent();
                    if (!TextUtils.isEmpty(resultData)) {
                        // Accepts both a reply that wraps the config in a vip_info field and a
                        // bare config object. The substring check only decides whether to unwrap
                        // first.
                        if (resultData.contains("vip_info")) {
                            JSONObject jSONObject = JSONObject.parseObject(resultData);
                            resultData = jSONObject.getString("vip_info");
                        }
                        VipGlobalConfigBean vipGlobalConfigBean = JSON.parseObject(resultData, VipGlobalConfigBean.class);
                        Log.i(TAG, "VipGlobalConfigBean: " + vipGlobalConfigBean.toString());
                        // Reuses the user's existing global-config row if there is one, so it is
                        // updated rather than duplicated.
                        GlobalConfigModel globalConfigModel = GlobalConfigSql.querySingle(Variables.getInstance().getJid());
                        if (globalConfigModel == null) {
                            globalConfigModel = new GlobalConfigModel();
                        }
                        globalConfigModel.setUserJid(Variables.getInstance().getJid());
                        globalConfigModel.setOpenGlobalScreenshots(vipGlobalConfigBean.isGlobalNotScreenshotNotice());
                        globalConfigModel.setOpenGlobalRetreat(vipGlobalConfigBean.isGlobalNotMsgCancelNotice());
                        globalConfigModel.setOpenGlobalBurnKeepLocal(vipGlobalConfigBean.isGlobalNotBurn());
                        globalConfigModel.setBurnAfterReadingTime(vipGlobalConfigBean.getGlobalBurnTime());
                        GlobalConfigSql.saveOrUpdate(globalConfigModel);
                        // The type numbers here must match getScreenPwdKeyInLockType. A blank
                        // server value deletes the local row of that type.
                        saveVipPasswordToDb(vipGlobalConfigBean.getUnlockGesturePassword(), 1);
                        saveVipPasswordToDb(vipGlobalConfigBean.getUnlockNormalPassword(), 5);
                        saveVipPasswordToDb(vipGlobalConfigBean.getFakeGesturePassword(), 2);
                        saveVipPasswordToDb(vipGlobalConfigBean.getFakeNormalPassword(), 6);
                        saveVipPasswordToDb(vipGlobalConfigBean.getSeniorFakeGesturePassword(), 3);
                        saveVipPasswordToDb(vipGlobalConfigBean.getSeniorFakeNormalPassword(), 7);
                        saveVipPasswordToDb(vipGlobalConfigBean.getDestroyGesturePassword(), 4);
                        saveVipPasswordToDb(vipGlobalConfigBean.getDestroyNormalPassword(), 8);
                        baseResponse.setState(true);
                    }
                }
            }
            ResponseTransferBroadcast.sendBroadcast(baseResponse);
        } catch (Exception e) {
            e.printStackTrace();
            BaseResponse baseResponse = new BaseResponse("get_vip_info");
            baseResponse.setState(false);
            ResponseTransferBroadcast.sendBroadcast(baseResponse);
        }
    }

    @Override
    public void setVipGlobalBurnTime(VipGlobalConfigRequest vipGlobalConfigRequest) {
        // Burn-time changes go through the shared sender; the request's action and JSON decide
        // what the server changes.
        setVipGlobalNotLocalBurn(vipGlobalConfigRequest);
    }

    @Override
    public void setVipGlobalNotLocalBurn(VipGlobalConfigRequest vipGlobalConfigRequest) {
        // Shared sender for every VIP setting change. It copies the action, JSON body and IQ type
        // from the request, sends them, and stores the reply's JSON in a response keyed by the
        // action. State is set true once the wait finishes, whatever the reply's IQ type. The
        // catch sets it back to false if anything in the exchange throws, including reading a
        // reply that never arrived.
        VipGlobalConfigResponse vipGlobalConfigResponse = new VipGlobalConfigResponse(vipGlobalConfigRequest.getAction(), vipGlobalConfigRequest.getAction());
        VipInfoIQ vipInfoIQ = new VipInfoIQ();
        vipInfoIQ.setQueryValue(vipGlobalConfigRequest.getAction());
        vipInfoIQ.setJsonContent(vipGlobalConfigRequest.getJsonContent());
        // The IQ type comes from the caller's request rather than being fixed here.
        vipInfoIQ.setType(vipGlobalConfigRequest.getType());
        try {
            if (mConnection != null && mConnection.isConnected()) {
                AndFilter packetFilter = new AndFilter(new StanzaIdFilter(vipInfoIQ.getStanzaId()), new StanzaTypeFilter(VipInfoIQ.class));
                PacketCollector packetCollector = mConnection.createPacketCollector(packetFilter);
                mConnection.sendStanza(vipInfoIQ);
                VipInfoIQ parsedStanza = packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                packetCollector.cancel();
                vipGlobalConfigResponse.setState(true);
                vipGlobalConfigResponse.setVipUnlockEntity(parsedStanza.getJsonContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
            vipGlobalConfigResponse.setState(false);
        }
        // Sent outside the try, so every call broadcasts once whether it succeeded or failed.
        ResponseTransferBroadcast.sendBroadcast(vipGlobalConfigResponse);
    }

    @Override
    public void setVipGlobalNotMsgCancelNotice(VipGlobalConfigRequest vipGlobalConfigRequest) {
        // Message-recall notice changes also go through the shared sender.
        setVipGlobalNotLocalBurn(vipGlobalConfigRequest);
    }

    @Override
    public void setVipGlobalNotScreenshotNotice(VipGlobalConfigRequest vipGlobalConfigRequest) {
        setVipGlobalNotLocalBurn(vipGlobalConfigRequest);
    }

    @Override
    public void setVipGlobalSetting(VipGlobalConfigRequest vipGlobalConfigRequest) {
        setVipGlobalNotLocalBurn(vipGlobalConfigRequest);
    }

    @Override
    public void setUnlockPassword(VipGlobalConfigRequest vipGlobalConfigRequest) {
        // Each password kind is sent as-is through the shared sender; nothing is written to the
        // local password table here.
        setVipGlobalNotLocalBurn(vipGlobalConfigRequest);
    }

    @Override
    public void setFakePassword(VipGlobalConfigRequest vipGlobalConfigRequest) {
        setVipGlobalNotLocalBurn(vipGlobalConfigRequest);
    }

    @Override
    public void setSeniorFakePassword(VipGlobalConfigRequest vipGlobalConfigRequest) {
        setVipGlobalNotLocalBurn(vipGlobalConfigRequest);
    }

    @Override
    public void setDestroyPassword(VipGlobalConfigRequest vipGlobalConfigRequest) {
        setVipGlobalNotLocalBurn(vipGlobalConfigRequest);
    }

    @Override
    public void syncVipLockScreenPwd(VipGlobalConfigRequest vipGlobalConfigRequest) {
        // Sends a sync request built from the caller's action, JSON and type, waits for the reply
        // and only logs its content. Nothing is stored or broadcast, and failures are only
        // printed.
        VipInfoIQ vipInfoIQ = new VipInfoIQ();
        vipInfoIQ.setQueryValue(vipGlobalConfigRequest.getAction());
        vipInfoIQ.setJsonContent(vipGlobalConfigRequest.getJsonContent());
        vipInfoIQ.setType(vipGlobalConfigRequest.getType());
        try {
            if (mConnection != null && mConnection.isConnected()) {
                AndFilter packetFilter = new AndFilter(new StanzaIdFilter(vipInfoIQ.getStanzaId()), new StanzaTypeFilter(VipInfoIQ.class));
                PacketCollector packetCollector = mConnection.createPacketCollector(packetFilter);
                mConnection.sendStanza(vipInfoIQ);
                VipInfoIQ parsedStanza = packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                packetCollector.cancel();
                Log.i(TAG, "syncVipLockScreenPwd: " + parsedStanza.getJsonContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
