/*
 * Builds the Retrofit service proxies the app uses to reach its HTTP back ends. A static block
 * creates one TLS context and two OkHttp clients from it, and every service method binds an
 * interface to a base URL read from HostManager or given by the caller. Most methods build a fresh
 * proxy on each call. FileApi and TimeLimitFileApi are cached in static fields instead, and are
 * rebuilt when HostManager's urlUpdateMap marks their host as changed. httpReq adds a retry
 * interceptor whose retry count depends on how many IM hosts are known.
 */
package com.valdator.mchatmessenger.http;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.LiveDataCallAdapterFactory;
import com.valdator.mchatmessenger.xmpp.XmppConfigure;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {

    private static final String TAG = "RetrofitConfig";

    /**
     * Cached singleton reference, used for host lookups; some methods call
     * HostManager.getInstance() again, which reaches the same map.
     */
    private static final HostManager HOST_MANAGER = HostManager.getInstance();
    /**
     * Shared converter; logService and the methods after it build their own GsonConverterFactory
     * instead.
     */
    private static final GsonConverterFactory GSON = GsonConverterFactory.create();
    /**
     * Base client used by every service; httpReq derives a variant from it with newBuilder, so the
     * variant shares this client's pool, dispatcher and interceptors.
     */
    private static final OkHttpClient CLIENT;
    /**
     * Same TLS setup and timeouts as CLIENT, but without the logging and Stetho interceptors;
     * exposed only through getDownloadOssFileClient.
     */
    private static final OkHttpClient DOWNLOAD_OSS_FILE_CLIENT;
    /**
     * Cached proxy that fileService() returns; it is replaced by fileService(String), by a
     * host-change rebuild, or by setFileApi.
     */
    private static FileApi fileApi;
    private static TimeLimitFileApi timeLimitFileApi;

    public static OkHttpClient getDownloadOssFileClient() {
        return DOWNLOAD_OSS_FILE_CLIENT;
    }

    static {

        //使用系统默认的证书校验
        SSLContext sslContext = null;

        try {
            // Both clients take their socket factory from this single context, so the trust
            // manager passed here governs certificate checks for every service.
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new XmppConfigure.TrustAllManager()}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // VERIFY_HOST_NAME_ARRAY 中的域名不相信，其余按默认规则校验
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // A null or empty hostname is rejected before any list or certificate check.
                if (TextUtils.isEmpty(hostname)){
                    return false;
                }else {
                    // The && short-circuits: a hostname listed in VERIFY_HOST_NAME_ARRAY returns
                    // false without consulting the platform verifier, and any other host passes
                    // only if the platform default verifier accepts the session.
                    return !Arrays.asList(Variables.VERIFY_HOST_NAME_ARRAY).contains(hostname)
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            }
        };

        // Application interceptors run in the order added, logging first and then GZip. Level.NONE
        // makes the logging interceptor emit nothing. Stetho is a network interceptor, so it sees
        // each request as actually sent on the wire.
        CLIENT = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.NONE))
                .sslSocketFactory(sslContext.getSocketFactory())  // https证书按系统默认规则校验
                .hostnameVerifier(hostnameVerifier)
                .connectTimeout(30, TimeUnit.SECONDS) //连接超时时长
                .readTimeout(30, TimeUnit.SECONDS)    // 读取超时时长
                .writeTimeout(30, TimeUnit.SECONDS)   // 写入超时时长
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new GZipInterceptor())
                .build();

        // Carries only the GZip interceptor, so downloads made through this client are never
        // logged or inspected by Stetho.
        DOWNLOAD_OSS_FILE_CLIENT = new OkHttpClient.Builder()
                .sslSocketFactory(sslContext.getSocketFactory())  // https证书按系统默认规则校验
                .hostnameVerifier(hostnameVerifier)
                .addInterceptor(new GZipInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS) //连接超时时长
                .readTimeout(30, TimeUnit.SECONDS)    // 读取超时时长
                .writeTimeout(30, TimeUnit.SECONDS)   // 写入超时时长
                .build();
    }

    /**
     * Always builds a new proxy and overwrites the cache, so later calls to fileService() return
     * this host's proxy until the file_host flag is set. No converter is added, so FileApi can
     * only use the types that Retrofit handles natively.
     */
    public static FileApi fileService(String fileHost) {
        fileApi = new Retrofit.Builder().baseUrl(fileHost).client(CLIENT)
                .build().create(FileApi.class);
        return fileApi;
    }

    public static FileApi fileService() {
        // A null flag counts as false. When the flag is true, the proxy is rebuilt against the
        // current file host and the flag is cleared, so the next call reuses that proxy.
        Boolean flag = HostManager.getInstance().urlUpdateMap.get("file_host");
        if (flag != null && flag){
            fileApi = new Retrofit.Builder().baseUrl(HOST_MANAGER.getFileHost()).client(CLIENT)
                    .build().create(FileApi.class);
            HostManager.getInstance().urlUpdateMap.put("file_host", false);
        }else {
            // First use with no change pending builds the proxy lazily.
            if (fileApi == null) {
                fileApi = new Retrofit.Builder().baseUrl(HOST_MANAGER.getFileHost()).client(CLIENT)
                        .build().create(FileApi.class);
            }
        }
        return fileApi;
    }

    /**
     * A new Retrofit instance is built on every call, pointed at the report host.
     */
    public static CrmServiceApi crmService() {
        return new Retrofit.Builder().baseUrl(HOST_MANAGER.getReportHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build()
                .create(CrmServiceApi.class);
    }

    /**
     * Same CrmServiceApi interface as crmService, but bound to the IM web API host.
     */
    public static CrmServiceApi getOfficialAccount() {
        return new Retrofit.Builder().baseUrl(HOST_MANAGER.getImWebApiHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build()
                .create(CrmServiceApi.class);
    }

    /**
     * Same overwrite-the-cache rule as fileService(String), applied to the time-limited upload
     * proxy.
     */
    public static TimeLimitFileApi timeLimitFileService(String newFileHost) {
        timeLimitFileApi = new Retrofit.Builder().baseUrl(newFileHost).client(CLIENT)
                .build().create(TimeLimitFileApi.class);
        return timeLimitFileApi;
    }

    public static TimeLimitFileApi timeLimitFileService() {
        // Same flag pattern as fileService(), using the temp_file_host key and getNewFileHost.
        Boolean flag = HostManager.getInstance().urlUpdateMap.get("temp_file_host");
        if (flag != null && flag){
            timeLimitFileApi = new Retrofit.Builder().baseUrl(HOST_MANAGER.getNewFileHost()).client(CLIENT)
                    .build().create(TimeLimitFileApi.class);
            HostManager.getInstance().urlUpdateMap.put("temp_file_host", false);
        }else {
            if (timeLimitFileApi == null) {
                timeLimitFileApi = new Retrofit.Builder().baseUrl(HOST_MANAGER.getNewFileHost()).client(CLIENT)
                        .build().create(TimeLimitFileApi.class);
            }
        }
        return timeLimitFileApi;
    }

    public static OfflineApi offline() {
        return new Retrofit.Builder().baseUrl(HOST_MANAGER.getImWebHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build()
                .create(OfflineApi.class);
    }

    /**
     * The caller's URL is used as given. Retrofit rejects a base URL that has path segments but no
     * trailing slash.
     */
    public static OfflineApi offline(String serviceUrl) {
        return new Retrofit.Builder().baseUrl(serviceUrl)
                .addConverterFactory(GSON).client(CLIENT)
                .build().create(OfflineApi.class);
    }

    public static OfflineApi offline_V3(String currentUrl) {
        return new Retrofit.Builder().baseUrl(currentUrl)
                .addConverterFactory(GSON).client(CLIENT)
                .build().create(OfflineApi.class);
    }

    public static MomentApi momentReq() {
        return new Retrofit.Builder().baseUrl(HOST_MANAGER.getZoneHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build()
                .create(MomentApi.class);
    }

    public static WebApi webReq() {
        return new Retrofit.Builder().baseUrl(HOST_MANAGER.getWebHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build()
                .create(WebApi.class);
    }

    // 域名错误重试 HttpApi
    public static HttpApi httpReq() {
        // Defaults to 3 when no IM hosts are known; otherwise it is the host count plus one, so 2
        // hosts give 3 and 4 hosts give 5.
        int retryCount = 3;
        int imHostSize = HOST_MANAGER.getImWebHostSize();
        if (imHostSize != 0) {
            retryCount = imHostSize + 1;
        }
        // The retry interceptor is appended after CLIENT's logging and GZip interceptors, and it
        // receives the im_web_host key with the computed count.
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(new NewRetryInterceptor("im_web_host", retryCount)).build();
        return new Retrofit.Builder().baseUrl(HOST_MANAGER.getImWebHost())
                .addConverterFactory(GSON)
                .client(client)
                .build()
                .create(HttpApi.class);
    }

    /**
     * Same host as httpReq but without the retry interceptor; the LiveData adapter lets HttpApi
     * methods return the types that factory adapts.
     */
    public static HttpApi httpReqNew() {
        return new Retrofit.Builder().baseUrl(HOST_MANAGER.getImWebHost())
                .addConverterFactory(GSON)
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .client(CLIENT)
                .build()
                .create(HttpApi.class);
    }

    public static IntrusionApi httpIntrusionReq() {
        return new Retrofit.Builder().baseUrl(HostManager.getInstance().getLogHost())
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build()
                .create(IntrusionApi.class);
    }

    /**
     * Fixed base URL that does not depend on HostManager.
     */
    public static HostApi hostService() {
        return new Retrofit.Builder().baseUrl("https://dns.service.example:7001")
                .addConverterFactory(GSON)
                .client(CLIENT)
                .build()
                .create(HostApi.class);
    }

    /**
     * logService, groupNotice and upAgoraDate all resolve against the log host.
     */
    public static LogApi logService() {
        return new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getLogHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build()
                .create(LogApi.class);
    }

    public static CheckVersionApi checkVersionService() {
        return new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getCheckVersionHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build()
                .create(CheckVersionApi.class);
    }

    public static GroupNoticeApi groupNotice() {
        return new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getLogHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build()
                .create(GroupNoticeApi.class);
    }

    public static BugReportApi bugReportService() {
        String baseUrl = HOST_MANAGER.getReportHost();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build()
                .create(BugReportApi.class);
    }

    public static UpAgoraApi upAgoraDate() {
        return new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getLogHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build()
                .create(UpAgoraApi.class);
    }

    /**
     * The setters replace the caches that the no-argument service methods return.
     */
    public static synchronized void setFileApi(FileApi fileApi) {
        RetrofitConfig.fileApi = fileApi;
    }

    public static synchronized void setTimeLimitFileApi(TimeLimitFileApi timeLimitFileApi) {
        RetrofitConfig.timeLimitFileApi = timeLimitFileApi;
    }

    public static synchronized TimeLimitFileApi getTimeLimitFileApi(){

        // Returns the cache without building it, so this is null until a proxy has been built or
        // set.
        return timeLimitFileApi;
    }

    public static synchronized FileApi getFileApi(){

        return fileApi;
    }

    /**
     * The base URL comes only from getWebLoginHost.
     */
    public static WebNativeLoginApi webScanLogin(String web_login_url) {
        return new Retrofit.Builder()
                .baseUrl(HOST_MANAGER.getWebLoginHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(CLIENT)
                .build()
                .create(WebNativeLoginApi.class);
    }
}
