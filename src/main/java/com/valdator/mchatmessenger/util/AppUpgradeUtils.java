/*
 * Resolves the app's distribution channel or the phone maker to an app-store package and opens the
 * app's store page there; it can also open a web page in a browser. getChannel fixes the channel
 * to "google", which getChannelPackage maps to the Play Store package, so isOfficial returns false
 * and gotoChannelMarket looks for that store. Each market method checks isAvilible against the
 * installed package list before calling launchAppDetail. The name and icon lookups map the same
 * channel keys to string and mipmap resources, returning empty or zero for keys they do not list.
 */
package com.valdator.mchatmessenger.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UpgradeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUpgradeUtils {

    /**
     * Created lazily by getInstance on the first call and reused afterwards.
     */
    private static AppUpgradeUtils appUpgradeUtils;

    /**
     * channel目前支持的渠道:
     */
    private final String[] channelArray = {
            "official",//官网
            "huawei", //华为
            "xiaomi",//小米
            "oppo",//oppo
            "vivo", //vivo
            "qihu360", //360
            "tencent",//应用宝
            "baidu", //百度
            "pp",//pp
    };

    /**
     * 获取目前支持的手机型号列表
     */
    private final String[] phoneArray = {
            "huawei",
            "xiaomi",
            "oppo",
            "vivo",
            "other"
    };

    public static AppUpgradeUtils getInstance() {
        if (appUpgradeUtils == null) {
            appUpgradeUtils = new AppUpgradeUtils();
        }
        return appUpgradeUtils;
    }

    /**
     * 判断当前渠道是否为官网
     *
     * @return true表示为官网，false表示是三方渠道
     */
    public boolean isOfficial() {
        String channel = getChannel();
        // Always false with the current getChannel, which returns "google".
        return channel.equals("official");
    }

    public boolean isInChannel(List<String> channels) {
        String channel = getChannel();
        // True only when the list holds "google", the fixed channel value.
        return channels.contains(channel);
    }

    /**
     * 获取目前支持的渠道列表
     *
     * @return 支持的渠道列表
     */
    public List<String> getChannelList() {
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
        // remove entries.
        return Arrays.asList(channelArray);
    }

    /**
     * 获取目前支持的手机型号列表
     *
     * @return 支持的手机型号列表
     */
    public List<String> getPhoneList() {
        return Arrays.asList(phoneArray);
    }


    /**
     * 打开当前渠道应用商店
     *
     * @return 是否打开成功
     */
    public boolean gotoChannelMarket(Activity activity, UpgradeBean upgradeBean) {
        String channel = getChannel();
        // With channel "google" this is the Play Store package; if that store is not installed,
        // the method returns false without opening anything.
        String marketPackageName = getChannelPackage(channel);
        boolean isAvilible = isAvilible(activity, marketPackageName);
        if (isAvilible) {
            launchAppDetail(activity, activity.getPackageName(), marketPackageName);
            return true;
        }
        return false;
    }

    /**
     * 根据不同的渠道显示不同的渠道名
     *
     * @param context
     * @param channel 渠道
     * @return 应用商店名
     */
    public static String getChannelName(Context context, String channel) {
        String channelName = "";
        // A switch on a null channel throws NullPointerException; unknown keys, including
        // "google", leave the name empty.
        switch (channel) {
            case "official":
                channelName = context.getString(R.string.str_market_official);
                break;
            case "huawei":
                channelName = context.getString(R.string.str_market_huawei);
                break;
            case "xiaomi":
                channelName = context.getString(R.string.str_market_xiaomi);
                break;
            case "oppo":
                channelName = context.getString(R.string.str_market_oppo);
                break;
            case "vivo":
                channelName = context.getString(R.string.str_market_vivo);
                break;
            case "qihu360":
                channelName = context.getString(R.string.str_market_qihu360);
                break;
            case "tencent":
                channelName = context.getString(R.string.str_market_tencent);
                break;
            case "baidu":
                channelName = context.getString(R.string.str_market_baidu);
                break;
            case "pp":
                channelName = context.getString(R.string.str_market_pp);
                break;

        }
        return channelName;
    }

    public static int getChannelResId(String channel) {
        // Zero means the channel has no icon; "google" has no case, so it yields zero.
        int resId = 0;
        switch (channel) {
            case "official":
                resId = R.mipmap.icon_channel_official;
                break;
            case "huawei":
                resId = R.mipmap.icon_channel_huawei;
                break;
            case "xiaomi":
                resId = R.mipmap.icon_channel_xiaomi;
                break;
            case "oppo":
                resId = R.mipmap.icon_channel_oppo;
                break;
            case "vivo":
                resId = R.mipmap.icon_channel_vivo;
                break;
            case "qihu360":
                resId = R.mipmap.icon_channel_qihu360;
                break;
            case "tencent":
                resId = R.mipmap.icon_channel_tencent;
                break;
            case "baidu":
                resId = R.mipmap.icon_channel_baidu;
                break;
            case "pp":
                resId = R.mipmap.icon_channel_pp;
                break;

        }

        return resId;
    }

    public String getChannelPackage(String channel) {
        String packgeName = "";
        // Has a case for "google" but none for "official", so the official channel gets an empty
        // package name, which isAvilible treats as not installed.
        switch (channel) {
            case "google":
                packgeName = "com.android.vending";
                break;
            case "huawei":
                packgeName = "com.huawei.appmarket";
                break;
            case "xiaomi":
                packgeName = "com.xiaomi.market";
                break;
            case "oppo":
                packgeName = "com.oppo.market";
                break;
            case "vivo":
                packgeName = "com.bbk.appstore";
                break;
            case "qihu360":
                packgeName = "com.qihoo.appstore";
                break;
            case "tencent":
                packgeName = "com.tencent.android.qqdownloader";
                break;
            case "baidu":
                packgeName = "com.baidu.appsearch";
                break;
            case "pp":
                packgeName = "com.pp.assistant";
                break;

        }

        return packgeName;
    }

    public String getChannel() {
        return "google";
    }

    /**
     * 打开手机品牌商店
     *
     * @return 是否打开成功
     */
    public boolean goToPhoneMarket(Activity activity) {
        String manufacturer = Build.MANUFACTURER;
        // Lower-casing lets Build.MANUFACTURER values such as "Xiaomi" or "HUAWEI" match the keys;
        // a maker with no case, e.g. "samsung", maps to an empty package and the method returns
        // false.
        String marketPackageName = getChannelPackage(manufacturer.toLowerCase());
        boolean isAvilible = isAvilible(activity, marketPackageName);
        if (isAvilible) {
            launchAppDetail(activity, activity.getPackageName(), marketPackageName);
            return true;
        }
        return false;
    }

    public List<String> getLocalMarket(Activity activity) {
        List<String> channels = new ArrayList<>();
        // Walks the channel keys in array order, keeping those whose store package is installed;
        // "official" never qualifies because its package is empty.
        for (int i = 0; i < channelArray.length; i++) {
            String channel = channelArray[i];
            String channelPackage = getChannelPackage(channel);
            boolean isAvilible = isAvilible(activity, channelPackage);
            if (isAvilible) {
                channels.add(channel);
            }
        }
        return channels;
    }

    /**
     * 检查包是否存在
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否存在
     */
    public static boolean isAvilible(Context context, String packageName) {
        // An empty name returns false before the package manager is queried.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Flag 0 requests basic package info, which is enough because only packageName is read.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 启动到app详情界面
     *
     * @param mContext         上下文
     * @param appPkg           app包名
     * @param marketPkg        应用商店的报名
     */
    public static void launchAppDetail(Context mContext, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            // The market scheme with the app's own package id opens its details page; without
            // setPackage, any app that handles market links may be chosen.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets a non-Activity context start the page; any exception, e.g. no app for
            // the intent, is printed and swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startToBrowser(Context context, String url) {
        Uri uri;
        if (!url.startsWith("http")) {
            uri = Uri.parse("https://" + url);
        } else {
            uri = Uri.parse(url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
