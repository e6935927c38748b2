package com.galvatra.mliao.global;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.galvatra.mliao.api.HostReturn;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.vo.HostBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class HostManager {
    /**
     * Static redirect hook passed to PatchProxy.proxy at the top of most methods here; when the
     * proxy reports isSupported, its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = HostManager.class.getSimpleName();

    /**
     * Stored entries hold a host and optional port without a scheme, so most getters put this in
     * front.
     */
    private static final String PREFIX = "https://";
    public static final String TAG_FILE_HOST = "file_host";
    public static final String TAG_TEMP_FILE_HOST = "temp_file_host";
    // CDN 文件存放路径
    public static final String CDN_OLD_FILE_PATH = "/riak/";
    public static final String CDN_NEW_FILE_PATH = "/mcfs/";

    public static final String VALID_CDN_PERSISTENT_NORMAL = "cdn.media-cdn.example";
    public static final String VALID_CDN_TEMP_NORMAL = "images.media-cdn.example";

    public static final String INVALID_CDN_PERSISTENT = "cdn.legacy-media.example";
    public static final String INVALID_CDN_TEMP = "images.legacy-media.example";

    /**
     * Built when the class is first used, so the constructor's Hawk.get runs then; Hawk has to be
     * built before anything touches HostManager.
     */
    private static final HostManager INSTANCE = new HostManager();
    /**
     * True while a refreshHost fetch is running; refreshHost returns at once while it is set, and
     * the background task clears it in finally.
     */
    private boolean mRefreshing;
    /**
     * Current lists for every service; setHostList replaces it whole, and outside the
     * constructor's defaults it is not edited in place here.
     */
    private HostBean hostList;
    public HashMap<String, Boolean> urlUpdateMap = new HashMap<>();

    private HostManager() {
            // The endpoint literal is non-empty, so the saved list is always tried first; Hawk.get
            // gives null when nothing is stored under "HostList", which leads to the defaults
            // below.
            if (!TextUtils.isEmpty("https://dns.chat-service.example:7001")) {
                hostList = Hawk.get("HostList");
            }
            // Default path: each service gets a one-entry list, and the bean is saved so the next
            // launch loads it instead of rebuilding.
            if (hostList == null) {
                hostList = new HostBean();
                hostList.setIm_host(of("im.app-server.example"));
                hostList.setIm_web_host(of("imws.web-gateway.example"));
                hostList.setIm_web_api(of("im.chat-api.example:15001"));
                List<String> web = new ArrayList<>();
                web.add("https:web.messenger.example:8081");
                hostList.setWeb_host(of("web.messenger.example:8081"));
                hostList.setZone_host(of("zone.chat-service.example:9001"));
                hostList.setFile_host(of("cdn.app-server.example"));
                hostList.setNew_file_host(of("images.app-server.example"));
                hostList.setCrash_upload_host(of("bug.chat-service.example:13001"));
                hostList.setCheck_version_host(of("bug.chat-service.example:27134"));
                hostList.setBug_report_host(of("bug.chat-service.example:19825"));
                hostList.setBugreport_upload_host(of("bug.chat-service.example:19825"));
                // Unlike the other entries, this is a full address; getpDownload hands it back
                // unchanged.
                hostList.setP_download(of("https://www.messenger.example/#/p_download"));
                Hawk.put("HostList", hostList);
            }
        }

    /**
     * Wraps one host in a new single-entry ArrayList, the list shape the HostBean setters take.
     */
    private List<String> of(String host) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 3047, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List<String>) proxy.result;
        }
        List<String> hosts = new ArrayList<>();
        hosts.add(host);
        return hosts;
    }

    public static HostManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the first download entry exactly as stored, adding no prefix or slash, and the fixed
     * download address when the bean or list is missing or empty.
     */
    public String getpDownload() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3048, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https://www.messenger.example/#/p_download";
        }
        List<String> p_downloads = hostList.getP_download();
        if (p_downloads == null || p_downloads.size() == 0) {
            return "https://www.messenger.example/#/p_download";
        }
        return p_downloads.get(0);
    }

    public String getImHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3049, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "im.app-server.example";
        }
        List<String> imHosts = hostList.getIm_host();
        if (imHosts == null || imHosts.size() == 0) {
            return "im.app-server.example";
        }
        // Keeps only the text before the first colon: an entry of the form host:port yields host,
        // and an entry without a colon comes back whole. An entry made only of colons splits to an
        // empty array and gets the default.
        String[] split = imHosts.get(0).split(":");
        if (split == null || split.length == 0) {
            return "im.app-server.example";
        }
        return split[0];
    }

    public String getWebHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3050, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https:web.messenger.example:8081";
        }
        List<String> webHosts = hostList.getWeb_host();
        if (webHosts == null || webHosts.size() == 0) {
            return "https:web.messenger.example:8081";
        }
        // Result is the prefix, then the first entry with any port kept, then a trailing slash;
        // the zone, version check, report and log getters build theirs the same way.
        return PREFIX + webHosts.get(0) + "/";
    }

    public String getFileHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3051, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https://cdn.app-server.example/riak/";
        }
        List<String> fileHosts = hostList.getFile_host();
        if (fileHosts == null || fileHosts.size() == 0) {
            return "https://cdn.app-server.example/riak/";
        }
        // Appends the same "/riak/" segment held in CDN_OLD_FILE_PATH, so file addresses end in a
        // slash ready for a file key.
        return PREFIX + fileHosts.get(0) + "/riak/";
    }

    public String getNewFileHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3052, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https://images.app-server.example/riak/";
        }
        List<String> newFileHosts = hostList.getNew_file_host();
        if (newFileHosts == null || newFileHosts.size() == 0) {
            return "https://images.app-server.example/riak/";
        }
        return PREFIX + newFileHosts.get(0) + "/riak/";
    }

    public String getCheckVersionHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3053, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https://bug.chat-service.example:27134/";
        }
        List<String> checkVersionHosts = hostList.getCheck_version_host();
        if (checkVersionHosts == null || checkVersionHosts.size() == 0) {
            return "https://bug.chat-service.example:27134/";
        }
        return PREFIX + checkVersionHosts.get(0) + "/";
    }

    public String getReportHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3054, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https://bug.chat-service.example:19825/";
        }
        // Reads the bug report upload list, not bug_report_host; the two defaults hold the same
        // address.
        List<String> bugreportUploadHosts = hostList.getBugreport_upload_host();
        if (bugreportUploadHosts == null || bugreportUploadHosts.size() == 0) {
            return "https://bug.chat-service.example:19825/";
        }
        return PREFIX + bugreportUploadHosts.get(0) + "/";
    }

    public String getImWebHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3055, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https:imws.web-gateway.example";
        }
        List<String> imWebHosts = hostList.getIm_web_host();
        if (imWebHosts == null || imWebHosts.size() == 0) {
            return "https:imws.web-gateway.example";
        }
        return PREFIX + imWebHosts.get(0) + "/";
    }

    /**
     * 获取HOST 排除keyword中的host
     */
    public String getImWebHost(String keyword) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 3056, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null or empty keyword means there is no host to skip, so this behaves like the
        // no-argument getImWebHost.
        if (TextUtils.isEmpty(keyword)) {
            return getImWebHost();
        }
        List<String> imWebHosts = hostList.getIm_web_host();
        if (imWebHosts == null || imWebHosts.size() == 0) {
            return "https:imws.web-gateway.example";
        }
        // Looks for the first entry that contains the keyword as a substring; with no match the
        // first entry is used as usual.
        int index = -1;
        for (int i = 0; i < imWebHosts.size(); i++) {
            if (imWebHosts.get(i).contains(keyword)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return PREFIX + imWebHosts.get(0) + "/";
        }
        // Moves to the entry after the match and wraps at the end: with three entries and a match
        // at index 2, (2 + 1) % 3 gives 0. With a single entry the index wraps to that same entry,
        // so the excluded host comes back.
        index = (index + 1) % imWebHosts.size();
        return PREFIX + imWebHosts.get(index) + "/";
    }

    public String getImWebApiHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3057, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https://im.chat-api.example:15001";
        }
        List<String> imWebApis = hostList.getIm_web_api();
        if (imWebApis == null || imWebApis.size() == 0) {
            return "https://im.chat-api.example:15001";
        }
        return PREFIX + imWebApis.get(0) + "/";
    }

    public String getZoneHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3058, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https:zone.chat-service.example:9001";
        }
        List<String> zoneHosts = hostList.getZone_host();
        if (zoneHosts == null || zoneHosts.size() == 0) {
            return "https:zone.chat-service.example:9001";
        }
        return PREFIX + zoneHosts.get(0) + "/";
    }

    public String getLogHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3059, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (hostList == null) {
            return "https://bug.chat-service.example:13001/";
        }
        // Log addresses come from the crash upload list.
        List<String> crashUploadHosts = hostList.getCrash_upload_host();
        if (crashUploadHosts == null || crashUploadHosts.size() == 0) {
            return "https://bug.chat-service.example:13001/";
        }
        return PREFIX + crashUploadHosts.get(0) + "/";
    }

    private HostBean getHostList() {
        return hostList;
    }

    public void refreshHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3060, new Class[0], void.class);
        if (proxy.isSupported) {
            return;
        }
        if (TextUtils.isEmpty("https://dns.chat-service.example:7001")) {
            return;
        }
        // Only one fetch at a time: a call made while mRefreshing is set is dropped, not queued.
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        // AsyncTask.execute(Runnable) runs the task on AsyncTask's shared serial executor, so the
        // blocking Retrofit execute() call stays off the caller's thread.
        AsyncTask.execute(() -> {
            try {
                Response<HostReturn<HostBean>> execute = RetrofitConfig.hostService().fetchHostList().execute();
                HostReturn<HostBean> body = execute.body();
                // A new list is taken only when the body exists, its response code is 1000 and it
                // has a result; in every other case the current list stays and the failure is
                // logged.
                if (body != null && body.getResponse_code() == 1000 && body.getResult() != null) {
                    setHostList(body.getResult());
                    Log.e("MChat_com", "获取dns 成功");
                } else {
                    Log.e("MChat_com", "获取dns 失败");
                }
            } catch (IOException e) {
                // A network failure leaves the current list in place; no retry is scheduled here.
                e.printStackTrace();
            } finally {
                // Cleared in finally so any outcome, an unchecked exception included, lets the
                // next refreshHost start a new fetch.
                mRefreshing = false;
            }
        });
    }

    /**
     * Replaces the in-memory list and saves it under the key the constructor reads, so it survives
     * restarts. A null argument makes the getters that check for null return their built-in
     * values.
     */
    public void setHostList(HostBean hostList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostList}, this, changeQuickRedirect, false, 3061, new Class[]{HostBean.class}, void.class);
        if (proxy.isSupported) {
            return;
        }
        this.hostList = hostList;
        Hawk.put("HostList", hostList);
    }

}
