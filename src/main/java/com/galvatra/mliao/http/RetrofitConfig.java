/*
 * Builds Retrofit service proxies for the app's HTTP APIs, all sharing one OkHttpClient set up
 * once in the static initializer with 30-second timeouts, a hostname check and two interceptors.
 * Most factory methods read the current base URL from HostManager and create a fresh Retrofit and
 * proxy on every call, so a host change takes effect on the next call. The two file APIs are
 * instead cached in static fields and rebuilt only when HostManager's urlUpdateMap marks their
 * host key as changed, after which the flag is cleared. The synchronized setters and getters let
 * other code replace or read those cached proxies directly.
 */
package com.galvatra.mliao.http;

import android.text.TextUtils;

import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.global.Variables;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {
    private static final String TAG = RetrofitConfig.class.getSimpleName();
    private static final HostManager HOST_MANAGER = HostManager.getInstance();
    /**
     * Shared Gson converter used by most JSON services; the methods that call
     * GsonConverterFactory.create() themselves get a default instance that converts the same way.
     */
    private static final GsonConverterFactory GSON = GsonConverterFactory.create();
    /**
     * Cached file upload proxy, built by fileService on first use or after a host change, and
     * replaceable through setFileApi.
     */
    private static FileApi fileApi;
    /**
     * Cached temporary-file proxy, managed by timeLimitFileService the same way and replaceable
     * through setTimeLimitFileApi.
     */
    private static TimeLimitFileApi timeLimitFileApi;
    /**
     * Single client reused by every service, so they all share its connection pool, timeouts,
     * hostname check and interceptors.
     */
    private static final OkHttpClient CLIENT;
    static {
        // GZipInterceptor is added as an application interceptor, so it runs once per call before
        // Stetho's network interceptor, which sees each request as it goes onto the network.
        CLIENT = new OkHttpClient.Builder()
                .hostnameVerifier(new HostnameVerifier() {

                    // A hostname listed in Variables.VERIFY_HOST_NAME_ARRAY fails this check, so
                    // OkHttp rejects TLS connections to it through CLIENT even when its
                    // certificate matches.
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // 主机名非空、不在列表中且通过系统默认校验时通过
                        return !TextUtils.isEmpty(hostname) &&
                                !Arrays.asList(Variables.VERIFY_HOST_NAME_ARRAY).contains(hostname) &&
                                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new GZipInterceptor())
                .build();
    }

    /**
     * 上传图片 文件接口
     *
     * @return FileApi对象
     */
    public static FileApi fileService() {
        // A key that was never set reads as null and is treated as false, so the cached proxy is
        // reused.
        Boolean isUpdate = HostManager.getInstance().urlUpdateMap.get("file_host");
        if (isUpdate != null && isUpdate) {
            // Host changed: rebuild against the new file host, then clear the flag so later calls
            // reuse this proxy; e.g. flag true, this call rebuilds and stores false, and the next
            // call returns the same object. No converter is added, so FileApi can only use
            // Retrofit's built-in body types such as RequestBody and ResponseBody.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HOST_MANAGER.getFileHost())
                    .client(CLIENT)
                    .build();
            fileApi = retrofit.create(FileApi.class);
            HostManager.getInstance().urlUpdateMap.put("file_host", false);
        } else {
            // No pending change and nothing cached yet: build once from the current file host.
            if (fileApi == null) {
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(HOST_MANAGER.getFileHost())
                        .client(CLIENT)
                        .build();
                fileApi = retrofit.create(FileApi.class);
            }
        }
        return fileApi;
    }

    /**
     * CRM服务接口
     *
     * @return CrmServiceApi对象
     */
    public static CrmServiceApi crmService() {
        // A new Retrofit and proxy are built on each call, so the host is read fresh every time at
        // the cost of creating them again.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getImWebApiHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(CrmServiceApi.class);
    }


    /**
     * 临时文件接口
     *
     * @return TimeLimitFileApi对象
     */
    public static TimeLimitFileApi timeLimitFileService() {
        // Same caching scheme as fileService, keyed by "temp_file_host" and using the new file
        // host; also without a converter, which fits the RequestBody and ResponseBody upload in
        // TimeLimitFileApi.
        Boolean isUpdate = HostManager.getInstance().urlUpdateMap.get("temp_file_host");
        if (isUpdate != null && isUpdate) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HOST_MANAGER.getNewFileHost())
                    .client(CLIENT)
                    .build();
            timeLimitFileApi = retrofit.create(TimeLimitFileApi.class);
            HostManager.getInstance().urlUpdateMap.put("temp_file_host", false);
        } else {
            if (timeLimitFileApi == null) {
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(HOST_MANAGER.getNewFileHost())
                        .client(CLIENT)
                        .build();
                timeLimitFileApi = retrofit.create(TimeLimitFileApi.class);
            }
        }
        return timeLimitFileApi;
    }


    /**
     * 获取离线消息
     *
     * @return OfflineApi对象
     */
    public static OfflineApi offline() {
        // Uses the same IM web host as httpReq.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getImWebHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(OfflineApi.class);
    }

    /**
     * 获取离线消息  手动设置域名
     *
     * @param urls 域名
     * @return OfflineApi对象
     */
    public static OfflineApi offline(String urls) {
        // The caller's URL goes straight to Retrofit, which throws IllegalArgumentException if it
        // cannot be parsed or has a path not ending in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(urls)
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(OfflineApi.class);
    }

    public static OfflineApi offline_V3(String urls) {
        // Builds the same OfflineApi proxy as offline(String); only the method name differs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(urls)
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(OfflineApi.class);
    }

    /**
     * 朋友圈接口
     *
     * @return MomentApi对象
     */
    public static MomentApi momentReq() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getZoneHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(MomentApi.class);
    }

    /**
     * 上传离线消息的接口
     *
     * @return WebApi对象
     */
    public static WebApi webReq() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getWebHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(WebApi.class);
    }

    /**
     * http接口
     *
     * @return HttpApi对象
     */
    public static HttpApi httpReq() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getImWebHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(HttpApi.class);
    }

    /**
     * Uses the log host, as do logService, groupNotice and upAgoraDate.
     */
    public static IntrusionApi httpIntrusionReq() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getLogHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(IntrusionApi.class);
    }

    /**
     * host查询接口
     *
     * @return HostApi对象
     */

    public static HostApi hostService() {
        // Fixed base URL that does not come from HostManager, so this lookup service is reached
        // the same way whatever hosts are currently set.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://dns.service.example:7001")
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build();
        return retrofit.create(HostApi.class);
    }

    /**
     * 上传日志文件接口
     *
     * @return LogApi对象
     */
    public static LogApi logService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getLogHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build();
        return retrofit.create(LogApi.class);
    }

    /**
     * 检查app升级版本号的服务
     *
     * @return 检查升级版本号服务对象
     */
    public static CheckVersionApi checkVersionService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getCheckVersionHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build();
        return retrofit.create(CheckVersionApi.class);
    }

    /**
     * 群公告服务
     *
     * @return 群公告服务对象。
     */
    public static GroupNoticeApi groupNotice() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getLogHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build();
        return retrofit.create(GroupNoticeApi.class);
    }

    /**
     * bug上报服务
     *
     * @return BugReportApi对象
     */
    public static BugReportApi bugReportService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getReportHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build();
        return retrofit.create(BugReportApi.class);
    }

    /**
     * 音视频上报
     *
     * @return UpAgoraApi对象
     */
    public static UpAgoraApi upAgoraDate() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getLogHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build();
        return retrofit.create(UpAgoraApi.class);
    }

    /**
     * Replaces the cached file proxy; fileService keeps returning it until the "file_host" flag is
     * set again.
     */
    synchronized public static void setFileApi(FileApi api) {
        fileApi = api;
    }

    /**
     * Replaces the cached temporary-file proxy; timeLimitFileService keeps returning it until
     * "temp_file_host" is flagged again.
     */
    synchronized public static void setTimeLimitFileApi(TimeLimitFileApi api) {
        timeLimitFileApi = api;
    }

    /**
     * Returns the cached proxy as is, which is null until timeLimitFileService or
     * setTimeLimitFileApi has assigned it.
     */
    synchronized public static TimeLimitFileApi getTimeLimitFileApi() {
        return timeLimitFileApi;
    }

    /**
     * Returns the cached proxy as is, which is null until fileService or setFileApi has assigned
     * it.
     */
    synchronized public static FileApi getFileApi() {
        return fileApi;
    }

}
