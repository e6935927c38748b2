/*
 * Carries out account work over one XMPPTCPConnection: password and token login, registration,
 * publishing the user's ECC public key, fetching a login token and rights, and fetching a friend's
 * public key. login waits for the connection and logs in. It then stores the bare JID, uploads the
 * key and fetches the token, broadcasts the LoginResponse, and finally pulls offline messages and
 * rights. Most server exchanges share one pattern: build an IQ, open a PacketCollector filtered on
 * its stanza id before sending, send, wait up to Smack's default reply timeout, then cancel the
 * collector. Results reach callers through ResponseTransferBroadcast, not return values. Every
 * method except the constructor and register first routes through PatchProxy.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.GradeRightsBean;
import com.galvatra.mliao.bean.KeyBean;
import com.galvatra.mliao.bean.RightsBean;
import com.galvatra.mliao.bean.TokenBean;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.SecretKeyModel;
import com.galvatra.mliao.model.UserKeyModel;
import com.galvatra.mliao.model.sql.FirstLoginSql;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.model.sql.SecretKeySql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.EncryptionUtils;
import com.galvatra.mliao.util.NetworkUtil;
import com.galvatra.mliao.util.encrypt.EcdhUtils;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.iq.EncryptionIQ;
import com.galvatra.mliao.xmpp.iq.GradeRightIQ;
import com.galvatra.mliao.xmpp.iq.RightsIQ;
import com.galvatra.mliao.xmpp.proxy.AccountManager;
import com.galvatra.mliao.xmpp.proxy.ResultCode;
import com.galvatra.mliao.xmpp.request.FriendKeyRequest;
import com.galvatra.mliao.xmpp.request.LoginRequest;
import com.galvatra.mliao.xmpp.request.LoginTokenRequest;
import com.galvatra.mliao.xmpp.request.RegisterRequest;
import com.galvatra.mliao.xmpp.response.LoginResponse;
import com.galvatra.mliao.xmpp.response.RegisterRes;
import com.galvatra.mliao.xmpp.utils.OfflineMsgUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.TokenIQ;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.iqregister.packet.Registration;

public class AccountManagerImpl implements AccountManager  {
    /**
     * Hook passed to PatchProxy.proxy by each method with its own numeric id; when the returned
     * PatchProxyResult isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single connection every login, IQ send and PacketCollector in this class uses, so all
     * exchanges run on the session that logged in.
     */
    private XMPPTCPConnection mConnection;
    private static final String TAG = "AccountManagerImpl";

    private static String rosterVer;

    public AccountManagerImpl(XMPPTCPConnection mConnection){
        super();
        this.mConnection = mConnection;

    }
    /**
     * Polls isConnected in a tight loop until it turns true or timeout milliseconds have passed
     * since entry, and returns the last state seen. The do-while checks at least once, so timeout
     * 0 still reports the current state. Example: with timeout 5000 and a connection that comes up
     * after 1200 ms, it returns true at about 1200 ms. If the connection never comes up, it
     * returns false just after 5000 ms.
     */
    public boolean getConnectResult(long timeout) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(timeout)}, this, changeQuickRedirect, false, 9063, new Class[]{long.class}, boolean.class);
        if(patchResult.isSupported) {
            return (Boolean) patchResult.result;
        } else {
            long startTime = System.currentTimeMillis();
            boolean connected;
            do {
                connected = mConnection.isConnected();
                Log.e("MChat_com", "wait:"+ connected);
            } while (!connected && timeout - (System.currentTimeMillis() - startTime) > 0);
            return connected;
        }
    }

    @Override
    public void login(LoginRequest request) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9064, new Class[]{LoginRequest.class}, void.class);
        if(patchResult.isSupported) {
            return;
        } else {
            Log.e("MChat_com", "login---");
            // The response is tagged "login" and carries the request's uuid, so whoever receives
            // the broadcast can pair it with its request.
            LoginResponse lRes = new LoginResponse("login");
            lRes.setUuid(request.getUuid());
            boolean isConnect = false;
            // A device with no FirstLoginSql user record waits up to 10 s for the connection; one
            // that already has a record waits 5 s.
            if (!FirstLoginSql.isUserExist()) {
                isConnect = getConnectResult(10000);
            }else {
                isConnect = getConnectResult(5000);
            }
            if(!isConnect){//等待连接超时就直接返回失败
                // Fails with result "900" without attempting a login.
                lRes.setState(false);
                lRes.setResult("900");
                ResponseTransferBroadcast.sendBroadcast(lRes);
                return;
            }
            try {
                //登录
                mConnection.login(request.getUserName(), request.getPassword(), request.getType(), request.getToken(),request.getAppid());
                // Stores the bare JID (resource removed) in Variables right after login and before
                // any later step that may throw.
                Variables.getInstance().setJid(JidFactory.deleteResource(mConnection.getUser()));
                //上传key
                upUserKey();
                //登录成功后获取token
                afterLoginSuccess();

                String jid = mConnection.getUser();

                // The success broadcast goes out only after the key and token steps finish;
                // offline messages and rights are fetched after the broadcast, so a listener may
                // act before they arrive.
                lRes.setState(true);
                lRes.setJid(JidFactory.deleteResource(jid));
                lRes.setResult(ResultCode.LOGIN_SUCCESS);
                ResponseTransferBroadcast.sendBroadcast(lRes);
                getOfflineMsg();
                fetchUserRight();
                BLog.i(TAG,"登录成功");
                return;
            } catch (XMPPException e) {
                BLog.i(TAG, "登录失败 XMPPException");
                // XMPPException reports "1004", while SmackException and IOException report "900";
                // state false and the broadcast are set once, after the catch blocks.
                lRes.setResult("1004");
                e.printStackTrace();
            } catch (SmackException e) {
                BLog.i(TAG, "登录失败 SmackException");
                lRes.setResult("900");
                // Tries to recover the link: if still connected, it waits 2 s and disconnects;
                // otherwise it calls connect. Any error from this is only printed, and the failure
                // broadcast is still sent.
                try {
                    if(mConnection.isConnected()){
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        mConnection.disconnect();
                        Log.i("System.out", "登录失败断开原来连接");
                    }else{
                        mConnection.connect();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            } catch (IOException e) {
                BLog.i(TAG, "登录失败 IOException");
                lRes.setResult("900");
                e.printStackTrace();
            }
            // Reached only from the catch blocks, because the success path returns early.
            lRes.setState(false);
            ResponseTransferBroadcast.sendBroadcast(lRes);
        }
    }

    private void getOfflineMsg() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9065, new Class[0], void.class);
        if(patchResult.isSupported) {
            return;
        } else {
            // Skips the offline-message fetch when the device has no network; the full JID,
            // resource included, is passed on.
            if (!NetworkUtil.isNetworkConnected(BaseApp.getInstance())) {
                return;
            }
            //获取离线消息
            OfflineMsgUtils.getOfflineMsg(mConnection.getUser());
        }
    }
    @Override
    public synchronized void loginFromToken(LoginTokenRequest request){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9066, new Class[]{LoginTokenRequest.class}, void.class);
        if(patchResult.isSupported) {
            return;
        } else {
            Log.e("MChat_com", "loginFromToken---");

            if (!TextUtils.isEmpty(mConnection.getUser())) {
                getOfflineMsg();
                fetchUserRight();
            }else {
                try {
                    mConnection.loginFromToken(request.getToken());
                    Variables.getInstance().setJid(JidFactory.deleteResource(mConnection.getUser()));

                    upUserKey();
                    // Called for its side effect of creating the per-connection Roster instance;
                    // the return value is not kept.
                    Roster.getInstanceFor(mConnection);

                    getOfflineMsg();
                    fetchUserRight();
                } catch (XMPPException e) {
                    e.printStackTrace();
                } catch (SmackException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 获取用户权益
     */
    private void fetchUserRight(){
        // Fetches total rights, then detailed grade rights, saving each one that is non-null.
        // changeUILogic runs once if at least one was saved. Example: rights arrive but the grade
        // request returns an error, so saveRights runs, saveGradeRights is skipped and
        // changeUILogic runs once. A parse failure yields an ofNull() bean rather than null, so
        // that bean is also saved.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9067, new Class[0], void.class);
        if(patchResult.isSupported) {
            return;
        } else {
            boolean change = false;
            RightsBean rightsBean = getUserRights();
            if (rightsBean != null) {
                Log.e("AccountManagerImpl", "saveRights---");
                AdvanceFunctionManager.getInstance().saveRights(rightsBean);
                change = true;
            }

            GradeRightsBean gradeRightsBean = getGraderights();
            if (gradeRightsBean != null) {
                AdvanceFunctionManager.getInstance().saveGradeRights(gradeRightsBean);
                change = true;
            }
            if (change) {
                Log.e("AccountManagerImpl", "changeUILogic---");
                AdvanceFunctionManager.getInstance().changeUILogic();
            }
        }
    }


    @Override
    @Deprecated
    public void register(RegisterRequest request){
        RegisterRes rRes = new RegisterRes("register");
        rRes.setUuid(request.getUuid());
        try {
            Registration reg = new Registration(request.getMap());
            reg.setType(IQ.Type.set);
            reg.setTo("mc");
            // The filter needs both this stanza's id and an IQ, and the collector is created
            // before sending so a fast reply is not missed.
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(reg.getStanzaId()),new StanzaTypeFilter(IQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(reg);

            // Returns null when the default reply timeout passes with no matching stanza.
            IQ result = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            Log.e(TAG,"----result----"+result);
            // Stop queuing results
            collector.cancel();// 停止请求results（是否成功的结果）
            if (result == null) {
                Log.e(TAG, "No response from server.");
                Log.e(TAG, "conn 服务器没有返回结果");
                rRes.setResult(ResultCode.REGISTER_FAIL);
            } else if (result.getType() == IQ.Type.result) {
                Log.e(TAG, "conn 用户注册成功");
                rRes.setState(true);
                rRes.setResult(ResultCode.REGISTER_SUCCESS);
            } else {
                if (result.getError().getCode() == 409) {
                    Log.e(TAG, "IQ.Type.ERROR: " + result.getError().toString());
                    Log.e(TAG, "conn 账号已经存在");
                    rRes.setResult(ResultCode.REGISTER_FAIL_REPEAT);
                }else {
                    Log.e(TAG, "IQ.Type.ERROR: " + result.getError().toString());
                    Log.e(TAG, "conn 注册失败");
                    rRes.setResult(ResultCode.REGISTER_FAIL);
                }
            }

        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            rRes.setResult(ResultCode.REGISTER_FAIL);
        }
        ResponseTransferBroadcast.sendBroadcast(rRes);
    }

    /**
     * 上传公共key
     */
    private void upUserKey(){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9068, new Class[0], void.class);
        if(patchResult.isSupported) {
            return;
        } else {
            String userJid = JidFactory.deleteResource(mConnection.getUser());
            // Does nothing when the connection has no user yet.
            if (TextUtils.isEmpty(userJid)){
                BLog.e("AccountManagerImpl------", "up user key,userJid = null");
                return;
            }
            SecretKeyModel model = SecretKeySql.load(userJid);
            if (model == null) {
                BLog.e("AccountManagerImpl------", "生成SecretKey");
                //本地不存在加密key字符串
                model = new SecretKeyModel();
                model.setJid(userJid);
                // Each map holds public key to private key; the loops copy every entry into the
                // model, so the model ends with the last entry's pair.
                Map<String, String> map = EncryptionUtils.getKey(1024);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    model.setRasPublicKey(entry.getKey());
                    model.setRasPrivateKey(entry.getValue());
                }
                Map<String, String> eccMap = EcdhUtils.generatorEccKeyPair();

                for (Map.Entry<String, String> entry : eccMap.entrySet()) {
                    model.setEccPublicKey(entry.getKey());
                    model.setEccPrivateKey(entry.getValue());
                }
                model.save();
            } else{
                BLog.e("AccountManagerImpl------", "本地秘钥------已存在");
                //先获取服务器公共key，判断是否需要上传
                EncryptionIQ mIQ = new EncryptionIQ();
                mIQ.setQueryType("get_user_key");
                // Looks up this user's own stored key, addressed by the deleteService form of the
                // connection user.
                mIQ.setContent(JSON.toJSONString(new KeyBean(JidFactory.deleteService(mConnection.getUser()))));
                StanzaFilter filter = new AndFilter(new StanzaIdFilter(mIQ.getStanzaId()));
                PacketCollector collector = mConnection.createPacketCollector(filter);
                try {
                    mConnection.sendStanza(mIQ);
                    // If no reply arrives, the null result makes the next type check throw; the
                    // catch below prints it and the code goes on to upload.
                    EncryptionIQ encryptionIQ = (EncryptionIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());

                    // Stop queuing results
                    collector.cancel();// 停止请求results（是否成功的结果）
                    if (encryptionIQ.getType() == IQ.Type.result) {
                        KeyBean keyBean = JSON.parseObject(encryptionIQ.getContent(), KeyBean.class);
                        // Compares the server's key with the local ECC public key, not the RSA
                        // one; an equal key skips the upload.
                        if (keyBean != null && model.getEccPublicKey().equals(keyBean.getPublic_key())) {
                            //本地key和服务器一致
                            BLog.e("AccountManagerImpl------", "跟服务端一致，不需要上传key");
                            Variables.getInstance().setUpKey(true);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            EncryptionIQ iq = new EncryptionIQ();
            KeyBean bean = new KeyBean();
            bean.setPublic_key(model.getEccPublicKey());
            bean.setVersion("1");
            // The upload carries the ECC public key with version "1".
            iq.setQueryType("upload_user_key");
            iq.setContent(JSON.toJSONString(bean));
            try {
                mConnection.sendStanza(iq);
                BLog.e("AccountManagerImpl------", "上传key成功");
                Variables.getInstance().setUpKey(true);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }


        }}

    /**
     * Only delegates to getUserToken after a password login; loginFromToken does not call it.
     */
    private void afterLoginSuccess(){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9069, new Class[0], void.class);
        if(patchResult.isSupported) {
            return;
        } else {
            getUserToken();
        }
    }
    /**
     * 获取token等
     */
    private void getUserToken() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9070, new Class[0], void.class);
        if(patchResult.isSupported) {
            return;
        } else {
            TokenIQ iq = new TokenIQ();
            iq.setQueryType("get_login_token");
            iq.setJsonContent("");
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            try {
                mConnection.sendStanza(iq);
                TokenIQ tokenIQ = (TokenIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                // Stop queuing results
                collector.cancel();// 停止请求results（是否成功的结果）
                // The null checks cover the timeout case, where nextResult returns null.
                if (tokenIQ != null && tokenIQ.getType() != null && tokenIQ.getType() == IQ.Type.result) {
                    TokenBean bean = JSON.parseObject(tokenIQ.getJsonContent(), TokenBean.class);
                    BLog.i(TAG,"token 获取成功");
                    //获得token本地化保存
                    String jid = mConnection.getUser();
                    LoginInfoSql.save(jid,bean.getToken());
                    mConnection.setLoginToken(bean.getToken());

                }
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the rights JSON. Any exception, including a null bean making the log line throw,
     * returns RightsBean.ofNull() instead of null, so fetchUserRight still saves it.
     */
    private RightsBean parseUserRights(String jsonContent){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{jsonContent}, this, changeQuickRedirect, false, 9071, new Class[]{String.class}, RightsBean.class);
        if(patchResult.isSupported) {
            return (RightsBean) patchResult.result;
        } else {
            try {
                Log.e(TAG, "parseUserRights");
                RightsBean bean = JSON.parseObject(jsonContent, RightsBean.class);
                Log.e(TAG, "bean：" + bean.getRights());
                return bean;
            } catch (Exception e) {
                Log.e(TAG, "parse exception：" + e.getMessage());
                e.printStackTrace();
                return RightsBean.ofNull();
            }
        }
    }

    /**
     * Same as parseUserRights for grade rights: any exception returns GradeRightsBean.ofNull().
     */
    private GradeRightsBean parseUserGradeRights(String jsonContent){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{jsonContent}, this, changeQuickRedirect, false, 9072, new Class[]{String.class}, GradeRightsBean.class);
        if(patchResult.isSupported) {
            return (GradeRightsBean) patchResult.result;
        } else {
            try {
                Log.e(TAG, "parseUserGradeRights");
                GradeRightsBean bean = JSON.parseObject(jsonContent, GradeRightsBean.class);
                Log.e(TAG, "bean：" + bean.getGrade_rights());
                return bean;
            } catch (Exception e) {
                Log.e(TAG, "parse exception：" + e.getMessage());
                e.printStackTrace();
                return GradeRightsBean.ofNull();
            }
        }
    }

    /**
     * 获取用户权益
     */
    private RightsBean getUserRights() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9073, new Class[0], RightsBean.class);
        if(patchResult.isSupported) {
            return (RightsBean) patchResult.result;
        } else {
            Log.e(TAG, "getUserRights---");
            RightsIQ iq = new RightsIQ();
            iq.setQueryType("get_total_rights");
            iq.setJsonContent("");
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            try {
                mConnection.sendStanza(iq);
                RightsIQ tokenIQ = (RightsIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                // Stop queuing results
                collector.cancel();// 停止请求results（是否成功的结果）
                if (tokenIQ.getType() == IQ.Type.error) {
                    return null;
                }

                // Reply types other than result and error, such as get or set, fall through to
                // null.
                if (tokenIQ.getType() != null && tokenIQ.getType() == IQ.Type.result) {
                    RightsBean rightsBean = parseUserRights(tokenIQ.getJsonContent());
                    return rightsBean;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 获取等级详细权益
     */
    private GradeRightsBean getGraderights() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9074, new Class[0], GradeRightsBean.class);
        if(patchResult.isSupported) {
            return (GradeRightsBean) patchResult.result;
        } else {
            Log.e(TAG, "getGraderights---");
            GradeRightIQ iq = new GradeRightIQ();
            iq.setQueryType("get_detail_rights");
            iq.setJsonContent("");
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            try {
                mConnection.sendStanza(iq);
                GradeRightIQ rightIQ = (GradeRightIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                // Stop queuing results
                collector.cancel();// 停止请求results（是否成功的结果）
                if (rightIQ.getType() == IQ.Type.error) {
                    return null;
                }

                if (rightIQ != null && rightIQ.getType() != null && rightIQ.getType() == IQ.Type.result) {
                    GradeRightsBean rightsBean = parseUserGradeRights(rightIQ.getJsonContent());
                    return rightsBean;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public void loadFriendKey(FriendKeyRequest request) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9075, new Class[]{FriendKeyRequest.class}, void.class);
        if(patchResult.isSupported) {
            return;
        } else {
            EncryptionIQ mIQ = new EncryptionIQ();
            mIQ.setQueryType("get_user_key");
            mIQ.setContent(JSON.toJSONString(new KeyBean(JidFactory.deleteService(request.getChatJid()))));
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(mIQ.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            try {
                mConnection.sendStanza(mIQ);
                EncryptionIQ encryptionIQ = (EncryptionIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());

                // Stop queuing results
                collector.cancel();// 停止请求results（是否成功的结果）
                if (encryptionIQ.getType() != IQ.Type.error) {
                    KeyBean keyBean = JSON.parseObject(encryptionIQ.getContent(), KeyBean.class);
                    UserKeyModel userKeyModel = new UserKeyModel();
                    userKeyModel.setJid(JidFactory.createJidNoResource(keyBean.getUser_jid()));
                    userKeyModel.setPublicKey(keyBean.getPublic_key());
                    userKeyModel.save();
                    Variables.getInstance().removeAesKey(userKeyModel.getJid());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
