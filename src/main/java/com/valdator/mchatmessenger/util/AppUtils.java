/*
 * Static helpers for the app: version name, rewriting file links onto the configured file hosts,
 * activity and service checks, APK install, device and public IP, list comparison, and push and
 * device-maker checks. replaceUrl parses the link once with getURL, sorts it with isNewFileHost
 * and then isFileHost, and swaps its host:port text for the one HostManager supplies. Several
 * helpers reach the application through BaseApp.getInstance(). GetNetIp returns nothing and stores
 * what it finds through AgoraEntiy.
 */
package com.valdator.mchatmessenger.util;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.teltano.bxlib.utils.ActivityStack;
import com.valdator.mchatmessenger.agora.AgoraEntiy;
import com.valdator.mchatmessenger.bean.UpgradeBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.keeper.PushKeeper;
import org.json.JSONObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

public class AppUtils {


    /**
     * 描述：获取版本名字.
     *
     * @return the version name
     */

    public static String getVersionName() {

        // This default is returned when the package lookup throws NameNotFoundException.
        String version = "1.0";
        try {
            PackageManager packageManager = BaseApp.getInstance().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }


    /**
     * Returns null for malformed text instead of throwing; each caller in replaceUrl checks for
     * null and then hands back the input unchanged.
     */
    private static URL getURL(String url) {
        URL urlData = null;
        try {
            urlData = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return urlData;
    }

    /**
     * 将文件链接的域名替换为当前配置的文件域名；带uuid和timestamp参数的链接使用新文件域名，其余使用原文件域名.
     *
     * @param url 原始地址
     * @return new url
     */
    public static String replaceUrl(String url) {

        // Null or empty input gives "", so callers never get null back.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        URL stayUrl = getURL(url);
        if (stayUrl == null) {
            return url;
        }
        // The new-host test runs first. A /riak/ link with query "uuid=1&timestamp=2" matches
        // here, and isFileHost would reject it anyway because its query contains "uuid=".
        boolean isNewHost = isNewFileHost(stayUrl);
        if (isNewHost) {
            URL normalUrl = getURL(HostManager.getInstance().getNewFileHost());
            if (normalUrl == null) {
                return url;
            }

            // getPort() is -1 when the URL gives no explicit port, so only an explicit port is
            // appended: host h with port 8080 gives "h:8080", and h with no port gives "h".
            String normalHost = normalUrl.getHost()
                    + (normalUrl.getPort() > 0 ? ":" + normalUrl.getPort() : "");
            String stayHost = stayUrl.getHost()
                    + (stayUrl.getPort() > 0 ? ":" + stayUrl.getPort() : "");
            if (!normalHost.equals(stayHost)) {
                // String.replace swaps every occurrence of the old host:port text in the whole URL
                // string; when both hosts match, the URL is left as it is.
                url = url.replace(stayHost, normalHost);
            }
        } else {
            // A /riak/ link can fail both tests. Query "a=1&uuid=2" does not start with "uuid=",
            // so it is not new-host, and it contains "uuid=", so it is not file-host; the URL
            // comes back unchanged.
            boolean isFileHost = isFileHost(stayUrl);
            if (isFileHost) {
                URL normalUrl = getURL(HostManager.getInstance().getFileHost());
                if (normalUrl == null) {
                    return url;
                }

                String normalHost = normalUrl.getHost()
                        + (normalUrl.getPort() > 0 ? ":" + normalUrl.getPort() : "");
                String stayHost = stayUrl.getHost()
                        + (stayUrl.getPort() > 0 ? ":" + stayUrl.getPort() : "");
                if (!normalHost.equals(stayHost)) {
                    url = url.replace(stayHost, normalHost);
                }
            }
        }

        return url;
    }

    /**
     * check url is need to replace host or not.
     *
     * @param newUrl  new url
     * @param stayUrl original url
     * @return bool
     */
    private static boolean checkReplace(URL newUrl, URL stayUrl) {

        // Builds host:port text the same way replaceUrl does; true only when that text differs and
        // the new URL's path begins with /riak/.
        String normalHost = newUrl.getHost()
                + (newUrl.getPort() > 0 ? ":" + newUrl.getPort() : "");
        String stayHost = stayUrl.getHost()
                + (stayUrl.getPort() > 0 ? ":" + stayUrl.getPort() : "");
        if (normalHost.equals(stayHost)) {
            return false;
        }
        String path = newUrl.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.startsWith("/riak/");
    }

    private static boolean isFileHost(URL url) {

        if (url == null) {
            return false;
        }
        String path = url.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!path.startsWith("/riak/")) {
            return false;
        }
        // A query disqualifies the link only when it contains "uuid="; a link with no query
        // passes.
        if (!TextUtils.isEmpty(url.getQuery())) {
            return !url.getQuery().contains("uuid=");
        }
        return true;
    }

    private static boolean isNewFileHost(URL url) {

        if (url == null) {
            return false;
        }
        String path = url.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!path.startsWith("/riak/")) {
            return false;
        }
        // The query must start with "uuid=" and also contain "&timestamp=": "uuid=1" alone fails,
        // and so does "timestamp=2&uuid=1".
        String query = url.getQuery();
        if (TextUtils.isEmpty(query)) {
            return false;
        }
        if (!query.startsWith("uuid=")) {
            return false;
        }
        return query.contains("&timestamp=");
    }


    /**
     * 描述：检查null值.
     *
     * @param str the str
     * @return the string
     */

    public static String checkNull(String str) {
        return str == null ? "" : str;
    }


    /**
     * Activity 是否释放，对于异步访问UI的需要做这个判断.
     *
     * @param activity 上下文
     * @return boolean boolean
     */

    public static boolean isDestroy(Activity activity) {

        // isDestroyed exists only from API 17, so the version check short-circuits before the call
        // on older devices; a null activity counts as destroyed.
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }


    /**
     * 描述：安装App
     *
     * @param context the context
     * @param file    the file
     * @return boolean boolean
     */
    public static boolean installApp(Context context, File file) {

        try {
            // 从Application上下文启动安装页面，需要添加 NEW_TASK
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);//在AndroidManifest中的android:authorities值
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // The installer starts only if some activity resolves the intent; the result reports
            // only whether an exception was thrown, not whether the install screen opened.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            if (list.size() > 0) {
                BaseApp.getInstance().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AppUtils", e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 隐藏Launcher.
     *
     * @param context the context
     */
    public static void hideApp(Context context) {

        // Opening the home screen moves this app to the background without finishing any of its
        // activities.
        Intent appIntent = new Intent(Intent.ACTION_MAIN);
        appIntent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(appIntent);
    }

    /**
     * 服务是否运行.
     *
     * @param context   the context
     * @param className the class name
     * @return 是否正在运行 boolean
     */
    public static boolean isServiceRunning(Context context, String className) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE keeps the list uncapped; className must be the full class name as
        // returned by ComponentName.getClassName.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : serviceList) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Gets ip address.
     *
     * @return the ip address
     */
    public static String getIpAddress(Context mContext) {

        ConnectivityManager cm
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();// 获取网络的连接情况
        // No active network, or one not yet connected, gives null.
        if (info == null || !info.isConnected()) {
            return null;
        } else {
            // On mobile data the first non-loopback IPv4 address of any interface is returned, in
            // enumeration order; none found or a SocketException gives null.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) mContext
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // WifiInfo packs the IPv4 address into an int, lowest byte first, which
                // intIP2StringIP turns into dotted form.
                int ipAddress = wifiInfo.getIpAddress();
                return intIP2StringIP(ipAddress);
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return getLocalIp();
            }
        }
        return null;
    }


    private static String intIP2StringIP(int ip) {

        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) +
                "." + (ip >> 24 & 0xFF);
    }


    /**
     * Gets local ip.
     *
     * @return the local ip
     */
    private static String getLocalIp() {

        // Same scan as the mobile branch of getIpAddress; a SocketException is ignored and the
        // fallback is returned.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return "0.0.0.0";
    }


    /**
     * @return true when the lists do not hold the same entries, in any order (both null counts
     * as the same)
     */
    public static boolean ListEquals(List<String> list1, List<String> list2) {
        // Exactly one null list gives true (they differ); two null lists give false.
        if (list1 == null || list2 == null) {
            return list1 != list2;
        }
        // Sizes are compared first; sorting copies leaves the callers' lists untouched. ["b","a"]
        // and ["a","b"] sort to equal lists, giving false; ["a","a"] and ["a","b"] give true.
        if (list1.size() != list2.size()) {
            return true;
        }
        List<String> sorted1 = new ArrayList<>(list1);
        List<String> sorted2 = new ArrayList<>(list2);
        // NULL_FIRST lets lists holding null entries sort without a NullPointerException.
        Collections.sort(sorted1, NULL_FIRST);
        Collections.sort(sorted2, NULL_FIRST);
        return !sorted1.equals(sorted2);
    }

    /**
     * @return true when the lists differ in an entry or in order (both null counts as the same)
     */
    public static boolean ListDeepEquals(List<String> list1, List<String> list2) {
        if (list1 == null || list2 == null) {
            return list1 != list2;
        }
        // List.equals compares element by element in order, so ["a","b"] against ["b","a"] gives
        // true.
        return !list1.equals(list2);
    }

    /**
     * Null sorts before any string, two nulls compare equal, and other strings use natural String
     * order.
     */
    private static final Comparator<String> NULL_FIRST = (a, b) -> {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    };

    /**
     * @return the file name's suffix with its dot, or "" when it has none
     */
    public static String getFileSuffix(String name) {
        return FileUtils.getFileSuffix(name);
    }

    /**
     * @return the push channel in use: "google" or "system"
     */
    public static String getPushType() {
        return PushKeeper.getINSTANCE().getPushType();
    }

    /**
     * Google push needs Google Play services on the device.
     */
    public static boolean isCanUseGoolePush() {
        try {
            // Only SUCCESS counts as available; any RuntimeException from the Play services check
            // also counts as unavailable.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseApp.getInstance())
                    == ConnectionResult.SUCCESS;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isHuawei() {
        // Substring matching means a device whose brand or maker contains "honor" counts as
        // Huawei; "redmi" counts as Xiaomi in the same way.
        return brandContains("huawei") || brandContains("honor");
    }

    public static boolean isXiaomi() {
        return brandContains("xiaomi") || brandContains("redmi");
    }

    private static boolean brandContains(String name) {
        // Lowercased with Locale.US so the match does not depend on the device language; a null
        // field becomes "", and either BRAND or MANUFACTURER may match.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.US);
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        return brand.contains(name) || maker.contains(name);
    }

    /**
     * @return the class name of the activity on top of the app's stack, or null when none is open
     */
    public static String getCurrentTopActivityName(Context context) {
        // The top activity comes from the library's ActivityStack, not from AppManager, and
        // context is not read. getCanonicalName is null for anonymous and local classes.
        Activity activity = ActivityStack.currentActivity();
        return activity == null ? null : activity.getClass().getCanonicalName();
    }

    /**
     * Refreshes the saved public IP (AgoraEntiy): the one the upgrade check reported, else a
     * lookup. Network work: call it off the main thread.
     */
    public static void GetNetIp() {
        // An IP already reported by the upgrade check is saved directly, and no request is made.
        UpgradeBean bean = Variables.getInstance().getBean();
        if (bean != null && !TextUtils.isEmpty(bean.getIp())) {
            AgoraEntiy.saveIp(bean.getIp());
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(IP_LOOKUP_URL).openConnection();
            // Both timeouts are 10 seconds, so a stalled lookup ends in an exception that is
            // logged below.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            // A response other than HTTP 200 leaves the saved IP unchanged.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }
            // The response wraps a JSON object in other text, so the span from the first '{' to
            // the first '}' inclusive is cut out and parsed; a reply missing either brace is
            // ignored.
            int begin = builder.indexOf("{");
            int end = builder.indexOf("}");
            if (begin == -1 || end == -1) {
                return;
            }
            // optString gives "" when "cip" is absent, so nothing is saved in that case.
            String ip = new JSONObject(builder.substring(begin, end + 1)).optString("cip");
            if (!TextUtils.isEmpty(ip)) {
                AgoraEntiy.saveIp(ip);
            }
        } catch (Exception e) {
            Log.e("AppUtils", "GetNetIp: " + e.getMessage());
        } finally {
            // Runs on every path, early returns included, so the connection is always released
            // once it has been opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Public IP lookup used by the call report and the upload log as well. */
    private static final String IP_LOOKUP_URL = "http://pv.sohu.com/cityjson?ie=utf-8";
}
