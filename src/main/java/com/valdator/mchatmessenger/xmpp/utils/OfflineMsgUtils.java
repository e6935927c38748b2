package com.valdator.mchatmessenger.xmpp.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.OfflineMessageBeanNew;
import com.valdator.mchatmessenger.event.OfflineMsgEvent;
import com.valdator.mchatmessenger.event.OfflineMsgLoadingEvent;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.UploadLogManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.OfflineBean;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.OfflineInfoModel;
import com.valdator.mchatmessenger.model.OfflineModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.OfflineInfoSql;
import com.valdator.mchatmessenger.model.sql.OfflineSql;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.FileLogger;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.LogToFileUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.analysis.AnalysisXml;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.Message;

import retrofit2.Call;
import retrofit2.Response;

public class OfflineMsgUtils {
    private static final String TAG = OfflineMsgUtils.class.getSimpleName();
    private static boolean offlining;
    private static final String OFFINE_ERROR_TIME_KEY = "offine_error_time_key";
    private static final String OFFINE_ERROR_TIME_VALUE = "offine_error_time_value";

    private static boolean startOffline;

    /**
     * 拉取离线信息
     */
    public static void getOfflineMsg(String userJid) {
        FileLogger.e("准备拉离线消息 -------------------userJid = " + userJid + "      offlining = " + offlining);
        if (offlining || TextUtils.isEmpty(userJid)) {
            BLog.e(TAG, "==============正在拉取离线消息，不需要重复拉取,jid:" + userJid);
            return;
        }
        offlining = true;
        AsyncManager.runTask(() -> {
            FileLogger.e("拉离异步线程线开始 -------------------userJid = " + userJid + "      offlining = " + offlining);
            long start = System.currentTimeMillis();
            Log.e("prodGoogle", "getOfflineMsg start");
            String jid = JidFactory.deleteService(userJid);
            if (TextUtils.isEmpty(jid)) {
                FileLogger.e(" 79 jid =  " + jid);
                return;
            }
            EventBus.getDefault().post(new OfflineMsgLoadingEvent(true));//主线程loading
            boolean needSyncUrl = false;
            String currentUrl = null;
            do {
                String imWebHost;
                if (needSyncUrl) {
                    //拉取信息失败,切换HOST,再次请求
                    imWebHost = HostManager.getInstance().getImWebHost(currentUrl);
                    try {
                        URL url = new URL(imWebHost);
                        currentUrl = url.getHost();
                        FileLogger.e("===96=======================currentUrl    ===    " + currentUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        FileLogger.e("===99===MalformedURLException =" + e.getMessage());
                    }
                    needSyncUrl = false;
                } else if (TextUtils.isEmpty(currentUrl)) {
                    imWebHost = HostManager.getInstance().getImWebHost();
                    try {
                        URL url = new URL(imWebHost);
                        currentUrl = url.getHost();
                        FileLogger.e("===109===currentUrl =" + currentUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        FileLogger.e("===112===MalformedURLException =" + e.getMessage());
                    }
                } else {
                    imWebHost = "";
                }
                Call<OfflineMessageBeanNew> offlineCall = null;
                try {
                    List<OfflineModel> off = OfflineSql.loadAll();
                    if (off != null) {
                        BLog.e(TAG, "==========================开始拉取 本地已经保存的离线消息数量    ===    " + off.size());
                    }
                    long lastMessageTime = 0;
                    long veOffineTime = getveOffineTime();
                    if (veOffineTime > 0) {
                        lastMessageTime = veOffineTime;
                    }
                    // 出错时保存的时间优先用于再次记录
                    long cacheErrorOffineTime = getErrorTime();
                    if (cacheErrorOffineTime > 0) {
                        veOffineTime = cacheErrorOffineTime;
                    }

                    OfflineBean offlineBean = new OfflineBean();
                    offlineBean.jid = JidFactory.deleteService(Variables.getInstance().getJid(), userJid);
                    offlineBean.last_message_timestamp = String.valueOf(lastMessageTime);
                    offlineBean.is_mobile = "1";
                    offlineBean.e_version = getEVersion();
                    FileLogger.e("开始请求数据");
                    FileLogger.e("请求最后一条消息的时间 last_message_timestamp = " + lastMessageTime);
                    BLog.i(TAG, "=====request offline v4=========");
                    OfflineInfoModel offlineInfoModel = OfflineInfoSql.query();
                    if (null == offlineInfoModel) {
                        Thread.sleep(2000);
                        XmppManager.getInstance().getOfflineToken(2);//尝试去重新申请token
                        FileLogger.e("OfflineInfoModel == null) return");
                        offlining = false;
                        return;
                    }
                    offlineBean.token = offlineInfoModel.getOfflineToken();
                    BLog.e(TAG, "==============离线请求参数：" + new Gson().toJson(offlineBean));
                    FileLogger.e("请求url  = " + imWebHost);
                    offlineCall = RetrofitConfig.offline_V3(imWebHost).fetchOfflineMessage_v4(offlineBean);

                    Response<OfflineMessageBeanNew> execute = offlineCall.execute();
                    OfflineMessageBeanNew result = execute.body();
                    Log.e("prodGoogle", "getOfflineMsg use time:" + (System.currentTimeMillis() - start));
                    if (null != result && "1000".equals(result.getResponse_code())) {
                        String status = result.getStatus();
                        if ("1".equals(status) || "2".equals(status)) {
                            XmppManager.getInstance().getOfflineToken(Integer.parseInt(result.getStatus()));
                            FileLogger.e("时间=" + System.currentTimeMillis() + " 返回status = " + result.getStatus() + "token =" + offlineBean.token + "url =" + offlineCall.request().url());
                        }
                        if ("2".equals(status)) {
                            saveErrorTime(veOffineTime);
                        }
                        if ("0".equals(status) && !TextUtils.isEmpty(result.getTimeout())) {
                            saveErrorTime(veOffineTime);
                            Thread.sleep(500);
                            FileLogger.e("拉取离线超时 重新获取：" + result.getTimeout());
                            offlining = false;
                            getOfflineMsg(userJid);
                            return;
                        }
                        BLog.e(TAG, "==============fetch offline result：" + result.getResponse_code() + ",url" + offlineCall.request().url() + " status:" + result.getStatus());
                        FileLogger.e("==============获取离线成功，状态码：" + result.getResponse_code());
                        startOffline = true;
                        ArrayList<Message> msgs = new ArrayList<>();
                        List<OfflineMessageBeanNew.MessageInfo> msg_info = result.getMsg_info();
                        if (msg_info != null && msg_info.size() > 0) {
                            FileLogger.e("==============获取离线消息总列表长度" + msg_info.size());
                            for (int i = 0, size = msg_info.size(); i < size; i++) {
                                OfflineMessageBeanNew.MessageInfo messageInfo = msg_info.get(i);
                                pareMessage(msg_info.get(i), msgs, jid, offlineCall);//处理一条会话消息
                                FileLogger.e("==============获取离线单个会话id [" + messageInfo.getPartner_id() + "] 消息长度: " + messageInfo.getMsgs().size() +
                                        ", 状态消息长度: " + messageInfo.getStatus_msgs().size() + ", unread_count:" + messageInfo.getUnread_count());
                            }//解析结束
                            if (!msgs.isEmpty()) {
                                MessageHandle.handle(msgs);//统一处理消息
                                EventBus.getDefault().postSticky(new OfflineMsgEvent());
                            }
                            off = OfflineSql.loadAll();
                            String offstr = "";
                            if (off != null) {
                                offstr = new Gson().toJson(off);
                            }
                            BLog.e(TAG, "=========离线消息处理后 结束 更新本地保存数据长度    ===    " + offstr.length());
                            saveErrorTime(0);
                        }
                        break;
                    } else {
                        BLog.e(TAG, "==============获取离线消息失败,url:" + offlineCall.request().url());
                        Exception e = new Exception("response 返回空,,msg id:");
                        UploadLogManager.getInstance().handleException(e, offlineCall.request().url().url().toString());
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        saveErrorTime(veOffineTime);
                        FileLogger.e("==============获取离线消息失败,url:" + offlineCall.request().url() + "   " + e.getMessage());
                    }
                } catch (Exception e) {
                    FileLogger.e("277 =====异常" + e.getMessage());
                    e.printStackTrace();
                    if (offlineCall != null) {
                        UploadLogManager.getInstance().handleException(e, offlineCall.request().url().url().toString());
                    }
                    if (e instanceof MalformedJsonException) {
                        offlining = false;
                        return;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                needSyncUrl = true;
            } while (needSyncUrl);
            offlining = false;
            EventBus.getDefault().post(new OfflineMsgLoadingEvent(false));//主线程loading结束
            FileLogger.e("==============离线消息拉取完成");
            Variables.getInstance().setCanbeUpdataOfflineTime(true);
        });
    }

    public static class SyncInfo {
        public String partner_id;
        public String is_group;
        public String is_private;
        public String count;
    }

    public static void sendSyncNew() {
        XmppManager.getInstance().sendSyncNew("");
    }

    public static void sendSyncNew(String id) {
        SyncInfo syncInfo = new SyncInfo();
        syncInfo.partner_id = id;
        syncInfo.is_group = "1";
        syncInfo.is_private = "0";
        syncInfo.count = "";
        XmppManager.getInstance().sendSyncNew(new Gson().toJson(syncInfo));
    }


    private static void saveChatSessionBurnTime(String brunTime, String userJid, String partnerId, String sessionType) {
        long burnTime = 0;
        try {
            if (!TextUtils.isEmpty(brunTime) && !"null".equals(brunTime)) {
                burnTime = Long.parseLong(brunTime);
            }
        } catch (NumberFormatException ignored) {
        }
        String messageType = "1";
        switch (sessionType) {
            case "1":
                messageType = "3";
                break;
            case "2":
                messageType = "1";
                break;
            case "3":
                messageType = "100";
                break;
            default:
                messageType = "0";
                break;
        }
        if (!userJid.endsWith("@mc")) {
            userJid = userJid + "@mc";
        }
        BurnModel burnModel = BurnSql.query(userJid, partnerId, messageType);
        BLog.i("offlineBurnSet", "offline burn>>> burnTime: " + brunTime + ", userJid: " + userJid + ", friendJid: " + partnerId + ", messageType: " + messageType + ", burnModel is null? " + (burnModel == null));
        if (burnModel == null) {
            BurnModel model = new BurnModel();
            model.setUserJid(userJid);
            model.setChatJid(partnerId);
            model.setChatType(messageType);
            model.setBurnTime(burnTime);
            if ("3".equals(messageType)) {
                model.setBurnTime(BurnTimeUtils.burnTextToTime(LanguageUtils.getString(R.string.burn_time_30_d)));
            }
            model.save();
        } else {
            burnModel.setBurnTime(burnTime);
            if ("3".equals(messageType)) {
                burnModel.setBurnTime(BurnTimeUtils.burnTextToTime(LanguageUtils.getString(R.string.burn_time_30_d)));
            }
            burnModel.update();
        }
    }

    //解析离线消息
    private static void pareMessage(OfflineMessageBeanNew.MessageInfo info, ArrayList<Message> allMsg, String userJid, Call offlineCall) {
        int unReadCount = 0;
        try {
            unReadCount = Integer.parseInt(info.getUnread_count());
        } catch (NumberFormatException ignored) {
        }
        String sessionBurnTime = info.getSession_burn_time();
        BLog.e(TAG, "&&&&&&&&&&&&&&解析会话开始  未读消息 =" + unReadCount + " 未读状态 = " + "0" + "设置的阅后即焚时间 = " + sessionBurnTime + "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
        int statusUnReadCount = 0;
        List<String> msgsP = new ArrayList<>();//私聊聊天记录
        List<String> msgsG = new ArrayList<>();//普通聊天记录
        List<String> msgsJ = new ArrayList<>();//群聊聊天记录
        List<String> msgsS = new ArrayList<>();//消息状态
        List<String> msgsOfficial = new ArrayList<>();//公众号

        long t = System.currentTimeMillis();
        if (info.getStatus_msgs() != null) {
            msgsS.addAll(info.getStatus_msgs());
            statusUnReadCount = info.getStatus_msgs().size();
        }
        int sessionUnReadCount = unReadCount - statusUnReadCount;

        OfflineModel offlineModel = null;
        OfflineModel offlineModelG = null;
        OfflineModel offlineModelP = null;
        if ("1".equals(info.getSession_type())) {//私聊
            if (info.getMsgs() != null) {
                msgsP.addAll(info.getMsgs());
            }
            //开始创建缓存对象
            offlineModel = getofflineModel(userJid, info.getPartner_id());//创建私密聊天缓存对象
            offlineModel.setUnReadCount(sessionUnReadCount - msgsP.size());
            offlineModel.setDeliver_timestamp(info.getDeliver_timestamp());
            offlineModel.setRead_timestamp(info.getRead_timestamp());
            offlineModel.setSelf_read_timestamp(info.getSelf_read_timestamp());
            offlineModel.setLast_timestamp(info.getLast_timestamp());
        } else if ("0".equals(info.getSession_type())) {//普通聊天
            if (info.getMsgs() != null) {
                msgsG.addAll(info.getMsgs());
            }
            //开始创建缓存对象
            offlineModelG = getofflineModel(userJid, info.getPartner_id());//创建普通聊天缓存对象
            offlineModelG.setUnReadCount(sessionUnReadCount - msgsG.size());
            offlineModelG.setDeliver_timestamp(info.getDeliver_timestamp());
            offlineModelG.setRead_timestamp(info.getRead_timestamp());
            offlineModelG.setSelf_read_timestamp(info.getSelf_read_timestamp());
            offlineModelG.setLast_timestamp(info.getLast_timestamp());
        } else if ("2".equals(info.getSession_type())) {//群聊未读设置
            if (info.getMsgs() != null) {
                msgsJ.addAll(info.getMsgs());
            }
            //开始创建缓存对象
            offlineModelP = getofflineModel(userJid, info.getPartner_id());//创建群聊聊天缓存对象
            offlineModelP.setUnReadCount(sessionUnReadCount - msgsJ.size());
            offlineModelP.setDeliver_timestamp(info.getDeliver_timestamp());
            offlineModelP.setRead_timestamp(info.getRead_timestamp());
            offlineModelP.setSelf_read_timestamp(info.getSelf_read_timestamp());
            offlineModelP.setLast_timestamp(info.getLast_timestamp());
        } else if ("3".equals(info.getSession_type())) {//公众号
            if (info.getMsgs() != null) {
                msgsOfficial.addAll(info.getMsgs());
            }
        }
        BLog.e(TAG, "解析私聊开始 =============================================== ");
        Message msgP = null;
        int size = msgsP.size();
        if (size > 0) {
            msgP = pareMessageBody(msgsP, allMsg, offlineCall);
        }
        if (offlineModel != null) {
            if (msgP != null) {
                int realUnReadCount = processRealUnreadCount(allMsg, info.getSelf_read_timestamp());
                if (realUnReadCount != -1) {
                    offlineModel.setUnReadCount(realUnReadCount);
                }
                offlineModel.setLastTime(msgP.getTimestamp());
            }
            OfflineSql.insertOrReplaceOfflineModel(offlineModel);//保存最后一条聊天
            BLog.e(TAG, " ---私密聊天---最后一条消息时间 ---：" + new Gson().toJson(offlineModel));
        }
        BLog.e(TAG, "解析私聊结束 ============   消息数量:  = " + size + ",  时间：= " + (System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        BLog.e(TAG, "解析单聊开始 =============================================== ");
        Message msgG = null;
        size = msgsG.size();
        if (size > 0) {
            msgG = pareMessageBody(msgsG, allMsg, offlineCall);
        }
        if (offlineModelG != null) {
            if (msgG != null) {
                int realUnReadCount = processRealUnreadCount(allMsg, info.getSelf_read_timestamp());
                if (realUnReadCount != -1) {
                    offlineModelG.setUnReadCount(realUnReadCount);
                }
                offlineModelG.setLastTime(msgG.getTimestamp());
            }
            //保存最后一条聊天
            OfflineSql.insertOrReplaceOfflineModel(offlineModelG);
            BLog.e(TAG, " ---普通聊天---最后一条消息时间 ---：" + new Gson().toJson(offlineModelG));
        }
        BLog.e(TAG, "解析单聊结束 ============  消息数量: = " + size + ",  时间：= " + (System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        BLog.e(TAG, "解析群聊开始 =============================================== ");
        Message msgJ = null;
        size = msgsJ.size();
        if (size > 0) {
            msgJ = pareMessageBody(msgsJ, allMsg, offlineCall);
        }

        if (offlineModelP != null) {
            if (msgJ != null) {
                int realUnReadCount = processRealUnreadCount(allMsg, info.getSelf_read_timestamp());
                if (realUnReadCount != -1) {
                    offlineModelP.setUnReadCount(realUnReadCount);
                }
                offlineModelP.setLastTime(msgJ.getTimestamp());
            }
            OfflineSql.insertOrReplaceOfflineModel(offlineModelP);//保存最后一条聊天
            BLog.e(TAG, " ---群聊聊天---最后一条消息时间 ---：" + new Gson().toJson(offlineModelP));
        }
        BLog.e(TAG, "解析群聊结束 ============    消息数量: = " + size + ",  时间：= " + (System.currentTimeMillis() - t));
        BLog.e(TAG, "解析消息状开始 =============================================== ");
        size = msgsS.size();
        if (size > 0) {
            pareMessageBody(msgsS, allMsg, offlineCall);
        }
        BLog.e(TAG, "解析公众号开始 =============================================== ");
        if (msgsOfficial.size() > 0) {
            pareMessageBody(msgsOfficial, allMsg, offlineCall);
        }
        BLog.e(TAG, "解析公众号结束 =============================================== ");

        //保存会话默认阅后即焚
        saveChatSessionBurnTime(sessionBurnTime, userJid, info.getPartner_id(), info.getSession_type());

        //解析状态结束
        BLog.e(TAG, "解析消息状结束  数量 : =" + size + ",  时间： = " + (System.currentTimeMillis() - t));
        BLog.e(TAG, "&&&&&&&&&&&&&&&&&&&&&&&&&&&&  解析一条会话结束 未读消息 =" + unReadCount + " 未读状态 = " + "0" + "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
    }

    /**
     * xml解析
     *
     * @param data 字符串数据
     */
    public static Message pareMessageBody(List<String> data, List<Message> allMsg, Call offlineCall) {
        List<String> tmpData = new ArrayList<>(data);
        Collections.reverse(tmpData);
        StringReader xmlReader = null;
        Message tmpMsg = null;
        for (int n = 0, size = tmpData.size(); n < size; n++) {
            try {
                xmlReader = new StringReader(tmpData.get(n));
                Log.e(TAG, "pareMessageBody i:" + tmpData.get(n));
                LogToFileUtils.write("==============Message：i:" + tmpData.get(n));
                Message msg = AnalysisXml.offlineAnalysis(xmlReader);
                if (n == size - 1) {
                    tmpMsg = msg;
                }
                allMsg.add(msg);
            } catch (Exception e) {
                e.printStackTrace();
                UploadLogManager.getInstance().handleException(e, offlineCall.request().url().url().toString());
            } finally {
                if (xmlReader != null) {
                    xmlReader.close();
                }
            }
        }
        return tmpMsg;
    }

    public static void setOfflining(boolean offlining) {
        OfflineMsgUtils.offlining = offlining;
    }

    public static OfflineModel getofflineModel(String uId, String fid) {
        OfflineModel offlineModel = OfflineSql.fetchOfflineModelByPid(uId, fid);
        if (offlineModel == null) {
            offlineModel = new OfflineModel();
            offlineModel.setJid(String.valueOf(System.currentTimeMillis()));
            offlineModel.setUserJid(uId);
            offlineModel.setPartner_id(fid);
        }
        return offlineModel;
    }

    /**
     * 存储最近离线时间
     */
    public static void saveOffineTime(long time) {
        if (!Variables.getInstance().getCanbeUpdataOfflineTime()) {
            return;
        }
        if (!startOffline) {
            return;
        }
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        if (time > getveOffineTime()) {
            if (writeFile(String.valueOf(time))) {
                BLog.e(TAG, "==========用户清除缓存 保存最大消息时间成功:  " + time);
            } else {
                BLog.e(TAG, "==========用户清除缓存 保存最大消息时间失败:  " + time);
            }
        }
    }

    /**
     * 获取最后一条离线时间
     */
    public static long getveOffineTime() {
        String s = readFile();
        BLog.e(TAG, "==========用户清除缓存 读取本地保存的时间:  " + s);
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        if (s.trim().length() != 13) {
            return 0;
        }
        try {
            return Long.valueOf(s);
        } catch (Exception ignored) {
            BLog.e(TAG, "651   " + s);
        }
        return 0;
    }

    public static boolean writeFile(String text) {
        FileOutputStream fos = null;
        try {
            File file = new File(PathNewUtils.getWriteFilePath(PathNewUtils.DirType.OFFLINE, Variables.getInstance().getJid() + ".txt", ".txt"));
            BLog.i("PathNewUtils", "writeFile>>> write offline text: " + file.getAbsolutePath());
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file, false);
            fos.write(text.getBytes());
            fos.flush();
            return true;
        } catch (IOException e) {
            BLog.e(TAG, "=====" + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    public static String readFile() {
        File file = PathNewUtils.getReadOneFile(PathNewUtils.DirType.OFFLINE, Variables.getInstance().getJid() + ".txt");
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buf = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len = 0;
            while ((len = fis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            fis.close();
            bos.close();
            return new String(bos.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void saveErrorTime(long time) {
        BLog.e(TAG, "==========请求异常事件保存:  " + time);
        SharedPreferences preferences = BaseApp.getInstance().getSharedPreferences(Variables.getInstance().getJid() + OFFINE_ERROR_TIME_KEY, BaseApp.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(OFFINE_ERROR_TIME_VALUE, time);
        edit.commit();
    }

    public static long getErrorTime() {
        SharedPreferences preferences = BaseApp.getInstance().getSharedPreferences(Variables.getInstance().getJid() + OFFINE_ERROR_TIME_KEY, BaseApp.MODE_PRIVATE);
        return preferences.getLong(OFFINE_ERROR_TIME_VALUE, 0);
    }

    //过滤已读消息获得真实未读消息数量
    private static int processRealUnreadCount(List<Message> message, String selfReadTimestamp) {
        if (selfReadTimestamp == null || selfReadTimestamp.isEmpty()) {
            return -1;
        }
        if (message.isEmpty()) {
            return 0;
        }
        List<Message> sortedMessages = new ArrayList<>(message);
        Collections.sort(sortedMessages, (m1, m2) ->
                Long.compare(Long.parseLong(m1.getTimestamp()), Long.parseLong(m2.getTimestamp())));
        // 遍历列表，删除时间戳小于等于selfReadTimestamp的消息
        Iterator<Message> iterator = sortedMessages.iterator();
        while (iterator.hasNext()) {
            Message msg = iterator.next();
            long messageTimestamp = Long.parseLong(msg.getTimestamp());
            if (messageTimestamp <= Long.parseLong(selfReadTimestamp)) {
                iterator.remove();
            } else {
                // 因为列表已按时间戳升序排序，如果当前消息时间戳不满足条件，后续的消息也不会满足
                break;
            }
        }
        // 返回处理后列表的大小作为未读消息数
        return sortedMessages.size();
    }

    public static String getEVersion() {
        return String.valueOf(1);
    }
}
