/*
 * Uploads local intrusion records, both login and lock ones, together with their screenshot
 * images, on a background thread. The singleton listens on EventBus. When upload() finds no local
 * user row for the current JID, it starts an XMPP search and keeps the returned uuid. A matching
 * search reply later starts one more upload. Each run first uploads any missing screenshot images,
 * then posts the whole list in one request. It then deletes the records that got a small
 * screenshot URL and keeps the rest for a later run. Each method first asks the patch proxy and
 * returns early if the proxy reports it handled the call.
 */
package com.galvatra.mliao.global;

import android.text.TextUtils;

import com.galvatra.mliao.bean.BaseHttpResponse;
import com.galvatra.mliao.bean.UploadFailRecordsRequest;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.IntrusionModel;
import com.galvatra.mliao.model.IntrusionSql;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 上传入侵记录
 */

public class UploadIntrusionManager {
    public static final String TAG = "UploadIntrusionManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Identifier of the pending XMPP user search. onEvent uses it to pick out the reply to that
     * search, and destroy clears it.
     */
    private String uuid;
    private static UploadIntrusionManager instance;

    private UploadIntrusionManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the instance lazily on the first call. Because destroy nulls the instance, the next
     * call builds a new one, which registers with EventBus again.
     */
    public static UploadIntrusionManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3108, new Class[0], UploadIntrusionManager.class);
        if (result.isSupported) {
            return (UploadIntrusionManager) result.result;
        } else {
            if (instance == null) {
                instance = new UploadIntrusionManager();
            }
            return instance;
        }
    }

    public void upload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The worker thread is started whatever the lookup finds. So with no user row, one upload
        // runs now and a second one runs when the search reply arrives.
        UserModel user = UserSql.queryUser(Variables.getInstance().getJid());
        if (user == null) {
            uuid = XmppManager.getInstance().search("jid", Variables.getInstance().getJid());
        }
        new UploadThread().upload();
    }

    public class UploadThread implements Runnable{
        public ChangeQuickRedirect changeQuickRedirect;
        private static final String TAG = "UploadThread";

        public void upload() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3115, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            Thread thread = new Thread(this);
            thread.start();
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3116, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Merges both unuploaded queries into a single list. A null result from either query
            // is skipped rather than added.
            List<IntrusionModel> intrusionModels = new ArrayList<>();
            List<IntrusionModel> loginUnUpload = IntrusionSql.queryLoginUnUpload();
            if (loginUnUpload != null) {
                intrusionModels.addAll(loginUnUpload);
            }
            List<IntrusionModel> lockUnUpload = IntrusionSql.queryLockUnUpload();
            if (lockUnUpload != null) {
                intrusionModels.addAll(lockUnUpload);
            }
            // Returns with no network call when neither query produced a record.
            if (intrusionModels == null || intrusionModels.size() == 0) return;
            // Images go first, because umImgUrl writes the screenshot URLs into the same models
            // that the record request then sends.
            uploadImage(intrusionModels);
            try {
                uploadIntrusionRecord(intrusionModels);
                // Runs only if the post succeeded. Records that now have a small screenshot are
                // deleted locally. Records without one are saved with hasUpload 0, so the next
                // run's queries can pick them up again. If the post throws, this loop is skipped
                // and no record is deleted.
                for (IntrusionModel intrusionModel : intrusionModels) {
                    String screenShotUrl = intrusionModel.getScreenshot_small();
                    if (!TextUtils.isEmpty(screenShotUrl)) {
                        intrusionModel.setHasUpload(1);
                        intrusionModel.delete();
                    } else {
                        intrusionModel.setHasUpload(0);
                        intrusionModel.save();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reacts only to the reply for this manager's own search: the uuid must match, the action must
     * be "search", the state must be true, and the returned JID must be the current user's. Any
     * other SearchUserResponse is ignored.
     */
    public void onEvent(SearchUserResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3110, new Class[]{SearchUserResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (uuid != null && uuid.equals(response.getUuid()) && response != null && response.getAction().equals("search") && response.isState()) {
            if (!TextUtils.isEmpty(response.getJid()) && response.getJid().equals(Variables.getInstance().getJid())) {
                new UploadThread().upload();
            }
        }
    }

    /**
     * Only records whose normal screenshot is empty get an image upload, so a record whose image
     * went up in an earlier run is not uploaded again.
     */
    private void uploadImage(List<IntrusionModel> intrusionModels) {
        if (PatchProxy.proxy(new Object[]{intrusionModels}, this, changeQuickRedirect, false, 3111, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (IntrusionModel intrusionModel : intrusionModels) {
            String screenShot = intrusionModel.getScreenshot_normal();
            if (TextUtils.isEmpty(screenShot)) {
                umImgUrl(intrusionModel);
            }
        }
    }

    /**
     * Runs the Retrofit call synchronously on the calling worker thread. Only the HTTP status is
     * checked: any non-2xx status turns into an IOException with that code, and the response body
     * is not read.
     */
    private void uploadIntrusionRecord(List<IntrusionModel> intrusionModels) throws IOException {
        if (PatchProxy.proxy(new Object[]{intrusionModels}, this, changeQuickRedirect, false, 3112, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        UploadFailRecordsRequest request = new UploadFailRecordsRequest();
        request.setJid(Variables.getInstance().getJid());
        request.setLists(intrusionModels);
        Call<BaseHttpResponse<String>> mCall = RetrofitConfig.httpIntrusionReq().uploadFailureRecord(request);
        Response<BaseHttpResponse<String>> response = mCall.execute();
        if (!response.isSuccessful()) {
            throw new IOException("Upload failed with status " + response.code());
        }
    }

    /**
     * Uploads the record's thumbnail file under a freshly generated name, using the token stored
     * by UpFileSql and the current JID. The returned string goes into both the small and normal
     * screenshot fields, and the record is saved. If the path is null, the file is absent or
     * anything throws, the record stays unchanged, so its normal screenshot is still empty and the
     * next run tries again.
     */
    private void umImgUrl(IntrusionModel intrusionModel) {
        if (PatchProxy.proxy(new Object[]{intrusionModel}, this, changeQuickRedirect, false, 3113, new Class[]{IntrusionModel.class}, Void.TYPE).isSupported) {
            return;
        }
        String fileName = PathUtils.createName();
        try {
            if (intrusionModel.getThumbNailPath() != null) {
                File file = new File(intrusionModel.getThumbNailPath());
                if (file.exists()) {
                    File thumbFile = new File(intrusionModel.getThumbNailPath());
                    String upToken = HttpManager.uploadImage(UpFileSql.query().getUpFileToken(), Variables.getInstance().getJid() , fileName, thumbFile);
                    intrusionModel.setScreenshot_small(upToken);
                    intrusionModel.setScreenshot_normal(upToken);
                    intrusionModel.save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the pending search and the singleton, and stops receiving events, so later search
     * replies no longer start uploads through this object.
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        uuid = null;
        instance = null;
        EventBus.getDefault().unregister(this);
    }
}
