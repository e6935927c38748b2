/*
 * Pulls a user's offline chat messages from a web endpoint on a background task, parses each
 * returned XML string into a Smack Message, hands them to MessageHandle in one batch, and stores
 * per-conversation unread counts and last times through OfflineSql. getOfflineMsg drives the flow:
 * it reads a resume time from a per-jid text file (getveOffineTime, readFile), posts it with the
 * login token, and when a request fails or throws it asks HostManager for another host and tries
 * again. pareMessage splits one conversation by session type, and pareMessageBody turns its XML
 * strings into messages. The static flags are shared state: offlining blocks overlapping pulls,
 * and startOffline lets saveOffineTime write only after a pull has succeeded.
 */
package com.galvatra.mliao.xmpp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.OfflineNewMessageBean;
import com.galvatra.mliao.event.OfflineMsgEvent;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.global.UploadLogManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.OfflineBean;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.LoginInfoModel;
import com.galvatra.mliao.model.OfflineModel;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.model.sql.OfflineSql;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.analysis.AnalysisXml;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;

import retrofit2.Call;

public class OfflineMsgUtils {
    private static final String TAG = OfflineMsgUtils.class.getSimpleName();
    /**
     * Set before the background task starts and cleared when it ends, so a second getOfflineMsg
     * call made meanwhile returns at once; setOfflining lets callers reset it directly.
     */
    private static boolean offlining = false;
    /**
     * Becomes true on the first response with code 1000 and is never cleared here; until then
     * saveOffineTime writes nothing.
     */
    private static boolean startOffline = false;

    /**
     * Appended to the current jid to form the SharedPreferences file name, so each account keeps
     * its own failure time.
     */
    private static final String OFFINE_ERROR_TIME_KEY = "offine_error_time_key";
    private static final String OFFINE_ERROR_TIME_VALUE = "offine_error_time_value";

    /**
     * Returns early on an empty jid or while a pull is running; otherwise the whole request, retry
     * and parse cycle runs on an AsyncManager task and returns nothing to the caller.
     */
    public static void getOfflineMsg(String jid) {
        if (offlining || TextUtils.isEmpty(jid)) {
            BLog.e(TAG, "==============正在拉取离线消息，不需要重复拉取,jid:" + jid);
            return;
        }
        // Set on the calling thread, before the task is queued, so a call made right after this
        // one already sees the flag.
        offlining = true;
        AsyncManager.runTask(() -> {
            String userJid = com.galvatra.mliao.xmpp.factory.JidFactory.deleteService(jid);
            if (!TextUtils.isEmpty(userJid)) {
                String url = null;
                boolean isSuccess;
                boolean isRequest = false;
                String host = null;
                // Each pass makes one request; the loop repeats only when isRequest is set by a
                // failed response or an IOException.
                do {
                    isSuccess = false;
                    Call<OfflineNewMessageBean> fetch = null;
                    if (isRequest) {// 上次请求失败时换一个服务器地址
                        isRequest = false;
                        // Gives HostManager the host that just failed so it can return a different
                        // address; the new host is kept for the next failure.
                        url = HostManager.getInstance().getImWebHost(host);
                        try {
                            host = new URL(url).getHost();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.isEmpty(url)) {// 第一次进来的时候
                        url = HostManager.getInstance().getImWebHost();
                        try {
                            host = new URL(url).getHost();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        List<OfflineModel> offlineModels = OfflineSql.loadAll();
                        String localOffline = "";
                        if (offlineModels != null) {
                            localOffline = new Gson().toJson(offlineModels);
                        }
                        BLog.e(TAG, "==========================开始拉取 本地保存数据    ===    " + localOffline);

                        // The request sends 0 unless the file holds a valid 13-digit time, e.g. a
                        // stored 1700000000000 is sent as "1700000000000".
                        long lastTime = 0;
                        long localSave = getveOffineTime();
                        //本地SD卡保存的时间有效时用它拉取
                        if (localSave > lastTime) {
                            lastTime = localSave;
                            BLog.e(TAG, "==========================用本地SD卡时间去获取离线数据===" + lastTime);
                        }
                        // A stored failure time overrides localSave, which is only written back by
                        // saveErrorTime below; the request itself still uses lastTime.
                        long errorLostTime = getErrorTime();
                        if (errorLostTime > 0) {
                            localSave = errorLostTime;
                        }
                        LoginInfoModel loginInfoModel = LoginInfoSql.query();
                        // Without a stored login there is no token, so the task clears the busy
                        // flag and ends without retrying.
                        if (loginInfoModel == null) {
                            offlining = false;
                            return;
                        }
                        OfflineBean offlineBean = new OfflineBean();
                        offlineBean.jid = JidFactory.deleteService(Variables.getInstance().getJid());
                        offlineBean.last_message_timestamp = String.valueOf(lastTime);
                        offlineBean.is_mobile = "1";
                        BLog.e(TAG, "==============离线请求参数：" + new Gson().toJson(offlineBean));
                        // The token is set after the parameters are logged, so it does not appear
                        // in the log line.
                        offlineBean.token = loginInfoModel.getUserToken();
                        fetch = RetrofitConfig.offline_V3(url).fetchOfflineMessage_v3(offlineBean);
                        // Blocking call on the worker thread; a null body takes the failure branch
                        // below just like a wrong response code.
                        OfflineNewMessageBean bean = fetch.execute().body();
                        // Only code 1000 counts as success; any other code or a null bean switches
                        // host and retries.
                        if (bean != null && 1000 == bean.getResponse_code()) {
                            BLog.e(TAG, "==============fetch offline result：" + bean.getResponse_code() + ",url" + fetch.request().url());
                            startOffline = true;
                            ArrayList<Message> all_messages = new ArrayList<>();
                            List<OfflineNewMessageBean.MessageInfo> messageinfos = bean.getMsg_info();
                            if (messageinfos != null && messageinfos.size() > 0) {
                                int size = messageinfos.size();
                                for (int i = 0; i < size; i++) {
                                    OfflineNewMessageBean.MessageInfo messageinfo = messageinfos.get(i);
                                    // Each conversation adds its parsed messages to all_messages
                                    // and writes its unread count and last time to OfflineSql.
                                    pareMessage(messageinfo, all_messages, userJid, fetch);
                                }
                                if (all_messages != null && !all_messages.isEmpty()) {
                                    // Messages from every conversation go to MessageHandle in a
                                    // single call, and listeners are told only when at least one
                                    // message was parsed.
                                    MessageHandle.handle(all_messages);
                                    EventBus.getDefault().post(new OfflineMsgEvent());
                                }
                                List<OfflineModel> OfflineModels = OfflineSql.loadAll();
                                String offlineModel = "";
                                if (OfflineModels != null) {
                                    offlineModel = new Gson().toJson(OfflineModels);
                                }
                                BLog.e(TAG, "=========离线消息处理后 结束 更新本地保存数据    ===    " + offlineModel);
                                // A complete pull resets the stored failure time to 0, so
                                // getErrorTime no longer overrides localSave on the next pull.
                                saveErrorTime(0);
                                isSuccess = false;
                                isRequest = false;
                                break;
                            } else {
                                // A successful response with no conversations also ends the loop,
                                // since isRequest stays false, but leaves the failure time
                                // untouched.
                                isSuccess = false;
                                isRequest = false;
                            }
                        } else {
                            // Reached on a non-1000 code or null body; fetch is non-null here
                            // because the request was already built.
                            BLog.e(TAG, "==============获取离线消息失败,url:" + fetch.request().url());
                            Exception exception = new Exception("response 返回空,,msg id:");
                            BLog.e(TAG, "==============获取离线消息失败,url:" + fetch.request().url() + "   " + exception.getMessage());
                            isSuccess = false;
                            isRequest = true;
                            UploadLogManager.getInstance().handleException(exception, fetch.request().url().url().toString());
                            try {
                                // A short pause before the retry against the next host.
                                Thread.sleep(500);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                            // Stores the resume time used for this attempt (or the earlier failure
                            // time) so it survives this run.
                            saveErrorTime(localSave);
                        }
                    } catch (IOException e) {
                        isSuccess = false;
                        isRequest = true;
                        e.printStackTrace();
                        if (fetch != null) {
                            UploadLogManager.getInstance().handleException(e, fetch.request().url().url().toString());
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                } while (isSuccess || isRequest);
                offlining = false;
                BLog.i(TAG, "==============离线消息拉取完成");
            }
        });
    }

    /**
     * Sorts one conversation's XML by session type ("0", "1", "2", "3"), parses each group through
     * pareMessageBody into all_messages, and for types 0 to 2 stores the partner's OfflineModel
     * with an unread count and the time of the message parsed first.
     */
    private static void pareMessage(OfflineNewMessageBean.MessageInfo messageinfo, ArrayList<Message> all_messages, String userJid, Call fetch) {
        int unReadCount = messageinfo.getMsg_count();
        int msgCount = messageinfo.getStatus_msg_count();

        BLog.e(TAG, "&&&&&&&&&&&&&&解析会话开始  未读消息 =" + unReadCount + " 未读状态 = " + msgCount + "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
        List<String> partUnparseXml = new ArrayList<>();
        Message lastParteMessage = null;
        OfflineModel partModel = null;
        List<String> unparseXml = new ArrayList<>();
        Message lastMessage = null;
        OfflineModel lasOfflineModel = null;
        List<String> grpUnparseXml = new ArrayList<>();
        Message grpLastMessage = null;
        OfflineModel grpModel = null;
        List<String> statusUnparseXml = new ArrayList<>();
        List<String> officXml = new ArrayList<>();
        long starTime = System.currentTimeMillis();
        // 未读数不计入已下发的状态消息
        if (null != messageinfo.getStatus_msgs()) {
            statusUnparseXml.addAll(messageinfo.getStatus_msgs());
        }
        int statusSize = statusUnparseXml.size();
        // Status messages already delivered are left out of the count, and later the delivered
        // messages are subtracted too: msg_count 10, status_msg_count 3 and 3 status strings give
        // 10; 4 delivered messages then leave an unread count of 6.
        int count = unReadCount + msgCount - statusSize;
        if (null != messageinfo.getMsgs()) {
            // A conversation has one session type, so at most one of the three models is filled;
            // type 3 gets no model and no unread count.
            if ("1".equals(messageinfo.getSession_type())) {
                partUnparseXml.addAll(messageinfo.getMsgs());
                partModel = getofflineModel(userJid, messageinfo.getPartner_id());
                partModel.setUnReadCount(count - partUnparseXml.size());
            } else if ("0".equals(messageinfo.getSession_type())) {
                unparseXml.addAll(messageinfo.getMsgs());
                lasOfflineModel = getofflineModel(userJid, messageinfo.getPartner_id());
                lasOfflineModel.setUnReadCount(count - unparseXml.size());
            } else if ("2".equals(messageinfo.getSession_type())) {
                grpUnparseXml.addAll(messageinfo.getMsgs());
                grpModel = getofflineModel(userJid, messageinfo.getPartner_id());
                grpModel.setUnReadCount(count - grpUnparseXml.size());
            } else if ("3".equals(messageinfo.getSession_type())) {
                officXml.addAll(messageinfo.getMsgs());
            }
        }
        BLog.e(TAG, "解析私聊开始 =============================================== ");
        int unparsePartSize = partUnparseXml.size();
        if (unparsePartSize > 0) {
            lastParteMessage = pareMessageBody(partUnparseXml, all_messages, fetch);
        }
        // The model is stored only if the first string parsed, since its timestamp becomes the
        // model's last time.
        if (lastParteMessage != null && partModel != null) {
            partModel.setLastTime(lastParteMessage.getTimestamp());
            OfflineSql.insertOrReplaceOfflineModel(partModel);
            BLog.e(TAG, " ---私密聊天---最后一条消息时间 ---：" + new Gson().toJson(partModel));
        }
        BLog.e(TAG, "解析私聊结束 ============   消息数量:  = " + unparsePartSize + ",  时间：= " + (System.currentTimeMillis() - starTime));
        starTime = System.currentTimeMillis();
        BLog.e(TAG, "解析单聊开始 =============================================== ");
        int unparseSize = unparseXml.size();
        if (unparseSize > 0) {
            lastMessage = pareMessageBody(unparseXml, all_messages, fetch);
        }
        if (lastMessage != null && lasOfflineModel != null) {
            lasOfflineModel.setLastTime(lastMessage.getTimestamp());
            OfflineSql.insertOrReplaceOfflineModel(lasOfflineModel);
            BLog.e(TAG, " ---普通聊天---最后一条消息时间 ---：" + new Gson().toJson(lasOfflineModel));
        }
        BLog.e(TAG, "解析单聊结束 ============  消息数量: = " + unparseSize + ",  时间：= " + (System.currentTimeMillis() - starTime));
        starTime = System.currentTimeMillis();
        BLog.e(TAG, "解析群聊开始 =============================================== ");
        int grpUnparseSize = grpUnparseXml.size();
        if (grpUnparseSize > 0) {
            grpLastMessage = pareMessageBody(grpUnparseXml, all_messages, fetch);
        }
        if (grpLastMessage != null && grpModel != null) {
            grpModel.setLastTime(grpLastMessage.getTimestamp());
            OfflineSql.insertOrReplaceOfflineModel(grpModel);
            BLog.e(TAG, " ---群聊聊天---最后一条消息时间 ---：" + new Gson().toJson(grpModel));
        }
        BLog.e(TAG, "解析群聊结束 ============    消息数量: = " + grpUnparseSize + ",  时间：= " + (System.currentTimeMillis() - starTime));
        BLog.e(TAG, "解析消息状开始 =============================================== ");
        // Status and type 3 messages still join all_messages in this order, after the other types,
        // but update no model.
        if (statusSize > 0) {
            pareMessageBody(statusUnparseXml, all_messages, fetch);
        }
        BLog.e(TAG, "解析公众号开始 =============================================== ");
        if (officXml.size() > 0) {
            pareMessageBody(officXml, all_messages, fetch);
        }
        BLog.e(TAG, "解析公众号结束 =============================================== ");
        BLog.e(TAG, "解析消息状结束  数量 : =" + statusSize + ",  时间： = " + (System.currentTimeMillis() - starTime));
        BLog.e(TAG, "&&&&&&&&&&&&&&&&&&&&&&&&&&&&  解析一条会话结束 未读消息 =" + unReadCount + " 未读状态 = " + msgCount + "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");

    }

    /**
     * Parses every string in order and adds each result to all_messages; a string that throws is
     * logged and skipped, and fetch must be non-null for that log upload.
     */
    public static Message pareMessageBody(List<String> parseXml, List<Message> all_messages, Call fetch) {
        // 返回解析出的第一条消息
        Message lastMessage = null;
        for (int j = 0; j < parseXml.size(); j++) {
            StringReader reader = null;
            try {
                reader = new StringReader(parseXml.get(j));
                Message message = AnalysisXml.offlineAnalysis(reader);
                // Only index 0 is kept for the return value, so if that string fails to parse the
                // method returns null even when later ones succeed.
                if (j == 0) {
                    lastMessage = message;
                }
                all_messages.add(message);
            } catch (Exception e) {
                e.printStackTrace();
                UploadLogManager.getInstance().handleException(e, fetch.request().url().url().toString());
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        }
        return lastMessage;
    }

    /**
     * 设置是否正在获取离线消息
     */
    public static void setOfflining(boolean offline) {
        offlining = offline;
    }

    /**
     * Returns the stored model for this user and partner, or a new one with unread count and last
     * time still unset, which the caller fills before saving.
     */
    public static OfflineModel getofflineModel(String jid, String partUserId) {
        OfflineModel partModel = OfflineSql.fetchOfflineModelByPid(jid, partUserId);
        if (partModel == null) {
            partModel = new OfflineModel();
            String saveTime = String.valueOf(System.currentTimeMillis());
            // A new model uses the current time in milliseconds, as a string, as its jid value.
            partModel.setJid(saveTime);
            partModel.setUserJid(jid);
            partModel.setPartner_id(partUserId);
        }
        return partModel;
    }

    public static void sendSyncNew() {
        // Sends an empty payload.
        XmppManager.getInstance().sendSyncNew("");
    }

    public static void sendSyncNew(String partner_id) {
        // Serialized by Gson to JSON with the four string fields; count is sent empty, is_group
        // "1" and is_private "0".
        SyncInfo syncInfo = new SyncInfo();
        syncInfo.partner_id = partner_id;
        syncInfo.is_group = "1";
        syncInfo.is_private = "0";
        syncInfo.count = "";
        XmppManager.getInstance().sendSyncNew(new Gson().toJson(syncInfo));
    }

    public static class SyncInfo {
        public String count;
        public String partner_id;
        public String is_private;
        public String is_group;
    }

    /**
     * Does nothing until a pull has succeeded in this process.
     */
    public static void saveOffineTime(long time) {
        if (!startOffline) {
            return;
        }
        // 0 means now.
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        // The stored time only moves forward: with 1700000000000 saved, passing 1600000000000
        // writes nothing.
        if (time > getveOffineTime()) {
            boolean isSuccess = writeFile(String.valueOf(time));
            if (isSuccess) {
                BLog.e(TAG, "==========用户清除缓存 保存最大消息时间成功:  " + time);
            } else {
                BLog.e(TAG, "==========用户清除缓存 保存最大消息时间失败:  " + time);
            }
        }
    }

    /**
     * Returns 0 when the file is missing, unreadable, empty or not exactly 13 characters long, the
     * digit count of current epoch milliseconds.
     */
    public static long getveOffineTime() {
        long offineTime = 0;
        String time = readFile();
        BLog.e(TAG, "==========用户清除缓存 读取本地保存的时间:  " + time);
        if (!TextUtils.isEmpty(time) && time.length() == 13) {
            offineTime = Long.valueOf(time);
        }
        return offineTime;
    }

    public static boolean writeFile(String time) {
        boolean flag = false;
        FileOutputStream fos = null;
        try {
            // One file per jid under PathUtils.OFFINE_MSG_TIME; if that directory does not exist,
            // createNewFile throws and the method returns false.
            File file = new File(PathUtils.OFFINE_MSG_TIME + "/" + Variables.getInstance().getJid() + ".txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            //第二个参数意义是说是否以append方式添加内容
            fos = new FileOutputStream(file, false);
            byte[] bytes = time.getBytes();
            fos.write(bytes);
            flag = true;
        } catch (IOException e) {
            BLog.e(TAG, "=====" + e.getMessage());
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
        return flag;
    }

    /**
     * Returns the whole file as a string, or null when the file is missing or reading fails.
     */
    public static String readFile() {
        File file = new File(PathUtils.OFFINE_MSG_TIME + "/" + Variables.getInstance().getJid() + ".txt");
        String res = null;
        if (!file.exists()) {
            return res;
        }

        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            if (fin == null) {
                return res;
            }
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = fin.read(buf)) != -1) {
                bout.write(buf, 0, len);
            }
            fin.close();
            bout.close();
            // Decoded with the platform default charset, matching getBytes in writeFile.
            res = new String(bout.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * commit writes synchronously on the calling thread, so the value is on disk before the retry
     * starts.
     */
    public static void saveErrorTime(long saveTime) {
        BLog.e(TAG, "==========请求异常事件保存:  " + saveTime);
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(Variables.getInstance().getJid() + OFFINE_ERROR_TIME_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(OFFINE_ERROR_TIME_VALUE, saveTime);
        editor.commit();
    }

    /**
     * Returns 0 when nothing was saved for this jid.
     */
    public static long getErrorTime() {
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(Variables.getInstance().getJid() + OFFINE_ERROR_TIME_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(OFFINE_ERROR_TIME_VALUE, 0);
    }
}
