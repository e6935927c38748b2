/*
 * Uploads locally stored intrusion records (login failures and lock failures) and their screenshot
 * thumbnails to the server. getInstance reloads the upload and remind tokens from the current
 * user's preferences on every call, and asks XMPP for a fresh token when one is missing. The
 * ObtainTokenResponse handler stores each reply in memory and in preferences. upload() starts a
 * worker thread that collects pending records, uploads images for records that have none, posts
 * the record list with the remind token, and then deletes or re-saves each record. If the current
 * user is not in the local user table, a search is also sent, and a matching SearchUserResponse
 * starts another upload run.
 */
package com.valdator.mchatmessenger.global;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.BaseHttpResponse;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.UploadFailRecordsRequest;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.IntrusionModel;
import com.valdator.mchatmessenger.model.IntrusionSql;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 非法入侵图片单独上传
 */
public class UploadIntrusionManager {
    public static final String TAG = "UploadIntrusionManager";
    private static UploadIntrusionManager instance;
    /**
     * Both tokens are shared by all instances and start empty. upload passes the upload token to
     * each thread by value, so a refresh that arrives while a thread is running does not change
     * that thread's token.
     */
    private static String mUploadToken = "";
    private static String mRemindToken = "";
    /**
     * Request id of the user search started by upload. onEvent acts only on a response carrying
     * this id, and destroy clears it.
     */
    private String uuid;
    private UploadIntrusionManager() {
        // Registration is required before onEvent and onEventMainThread can receive anything;
        // destroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Token loading runs even when the instance already exists. A missing token is only requested
     * here and arrives later through onEventMainThread, so the returned instance can still hold an
     * empty token.
     */
    public static UploadIntrusionManager getInstance() {
        //  上传token
        String upToken = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("upload_file_token", "");
        if (TextUtils.isEmpty(upToken)) {
            // 重新获取 token
            XmppManager.getInstance().getUpFileAuthorizationToken();
        } else {
            // Preferences hold the whole ObtainTokenBean JSON, and only its token field is kept in
            // memory.
            mUploadToken = JSON.parseObject(upToken, ObtainTokenBean.class).getToken();
        }

        // 单独提醒token
        String remindToken = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("remind_token", "");
        if (TextUtils.isEmpty(remindToken)) {
            // 重新获取 token
            XmppManager.getInstance().getRemindAuthorizationToken();
        } else {
            mRemindToken = JSON.parseObject(remindToken, ObtainTokenBean.class).getToken();
        }

        if (instance == null) {
            instance = new UploadIntrusionManager();
        }
        return instance;
    }

    public void upload() {
        //  如果查询不到此人信息
        if (UserSql.queryUser(Variables.getInstance().getJid()) == null) {
            // The search result arrives asynchronously in onEvent. The upload on the next line
            // starts at once either way.
            uuid = XmppManager.getInstance().search("jid", Variables.getInstance().getJid());
        }
        new UploadThread().upload(mUploadToken);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchUserResponse response) {
        if (uuid == null) {
            return;
        }
        //  不是本次
        if (!uuid.equals(response.getUuid())) {
            return;
        }
        // Only a successful "search" reply for the current jid triggers a second upload run.
        if (response == null
                || !response.getAction().equals("search")
                || !response.isState()
                || TextUtils.isEmpty(response.getJid())
                || !response.getJid().equals(Variables.getInstance().getJid())) {
            return;
        }
        new UploadThread().upload(mUploadToken);
    }

    public class UploadThread implements Runnable {
        private static final String TAG = "UploadThread";
        /**
         * Shadows the outer static token and holds the value given to upload() for this run.
         */
        private String mUploadToken = "";


        public void upload(String uploadToken) {
            mUploadToken = uploadToken;
            new Thread(this).start();
        }

        @Override
        public void run() {
            // Login and lock records are merged, and a null query result counts as empty. With
            // zero records the thread returns without any network call.
            List<IntrusionModel> recordsAll = new ArrayList<>();
            List<IntrusionModel> loginFails = IntrusionSql.queryLoginUnUpload();
            if (loginFails != null) {
                recordsAll.addAll(loginFails);
            }
            List<IntrusionModel> lockFails = IntrusionSql.queryLockUnUpload();
            if (lockFails != null) {
                recordsAll.addAll(lockFails);
            }
            if (recordsAll.size() == 0) {
                return;
            }

            // uploadImage changes the models in place, so the loop below sees the screenshot URLs
            // it set.
            uploadImage(mUploadToken, recordsAll);

            // If the record post throws, the loop is skipped and every record stays in the
            // database unchanged for the next run.
            try {
                //  上传非法入侵记录
                uploadIntrusionRecord(recordsAll);

                // After a successful post, records still lacking a small screenshot are saved back
                // with hasUpload 0 and the rest are deleted. Example: of 3 records where one
                // thumbnail file is missing, that one is kept and 2 are deleted.
                for (IntrusionModel model : recordsAll) {
                    if (TextUtils.isEmpty(model.getScreenshot_small())) {
                        model.setHasUpload(0);
                        model.save();
                    } else {
                        model.setHasUpload(1);
                        model.delete();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadImage(String uploadToken, List<IntrusionModel> recordsAll) {
        for (IntrusionModel model : recordsAll) {
            // Records that already have a normal screenshot URL are skipped, so a retry does not
            // upload the same image again.
            if (!TextUtils.isEmpty(model.getScreenshot_normal())) {
                continue;
            }
            umImgUrl(uploadToken, model);
        }
    }

    /**
     * 上传非法入侵记录
     */
    private void uploadIntrusionRecord(List<IntrusionModel> recordsAll) throws IOException {
        UploadFailRecordsRequest request = new UploadFailRecordsRequest();
        request.setJid(Variables.getInstance().getJid());
        request.setLists(recordsAll);
        // Synchronous call on the worker thread. Retrofit's body() is null for an unsuccessful
        // HTTP response, which falls into the IOException branch below.
        BaseHttpResponse<String> body = RetrofitConfig.httpIntrusionReq().uploadFailureRecord(mRemindToken, request).execute().body();
        if (body != null) {
            // On 401 a new remind token is requested, and the records are kept for the next run.
            if ("401".equals(body.getStatus())) {  //  token过期
                XmppManager.getInstance().getRemindAuthorizationToken();
            }
        }
        // Any status other than "200", including a missing body, becomes an IOException so run()
        // keeps the records.
        if (body == null || !"200".equals(body.getStatus())) {
            throw new IOException("upload failure record refused: " + (body == null ? null : body.getStatus()));
        }
    }

    /**
     * 截图文件上传
     * @param intrusion 输入
     */
    private void umImgUrl(String uploadToken, IntrusionModel intrusion) {
        String newName = PathUtils.createName();
        try {
            // Nothing happens without an existing thumbnail file, which leaves the record without
            // URLs.
            if (intrusion.getThumbNailPath() != null && new File(intrusion.getThumbNailPath()).exists()) {
                String imgUrl = HttpManager.uploadImage(uploadToken, UpFileSql.query().getUpFileToken(), Variables.getInstance().getJid(), newName, new File(intrusion.getThumbNailPath()));
                intrusion.setScreenshot_small(imgUrl);
                // The same URL fills both fields. Setting the normal URL makes uploadImage skip
                // this record on later runs.
                intrusion.setScreenshot_normal(imgUrl);
                intrusion.save();
            }
        } catch (Exception e) {
            // Any upload failure is logged and swallowed, and the record keeps its previous URL
            // fields.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        if (!response.isState()) {
            return;
        }
        String action = response.getAction();
        if ("get_upload_files_toke".equals(action)) {  //  上传token
            String jsonContent = response.getJsonContent();
            if (!TextUtils.isEmpty(jsonContent)) {
                mUploadToken = JSON.parseObject(jsonContent, ObtainTokenBean.class).getToken();
                SpUtils.getEditor(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid())).
                        putString("upload_file_token", jsonContent).commit();
            }
        } else if ("get_remind_toke".equals(action)) { //  提醒token
            String jsonContent = response.getJsonContent();
            if (!TextUtils.isEmpty(jsonContent)) {
                mRemindToken = JSON.parseObject(jsonContent, ObtainTokenBean.class).getToken();
                SpUtils.getEditor(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid())).
                        putString("remind_token", jsonContent).commit();
            }
        }
    }

    /**
     * Clearing instance makes the next getInstance build and register a fresh manager.
     */
    public void destroy() {
        uuid = null;
        instance = null;
        EventBus.getDefault().unregister(this);
    }
}
