/*
 * Supplies device identifiers. getLocalMac returns the value held by DeviceMacKeeper; if that
 * value is empty, it builds one with getUniquePsuedoID, falls back to TextTransferUtil.getUUID,
 * and writes the result back with putMac. getMACAddress asks the Wi-Fi service for the adapter
 * address, and GetDeviceName returns the phone model.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.teltano.bxlib.log.BLog;
import com.valdator.mchatmessenger.keeper.DeviceMacKeeper;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.UUID;

public class EquipmentUtils {


    /**
     * 获取本机的mac
     */
    public static String getLocalMac() {

        DeviceMacKeeper keeper = new DeviceMacKeeper();
        String mac = keeper.getMac();
        if (TextUtils.isEmpty(mac)) {
            BLog.i("EquipmentUtils", "没有设备mac，正在重新生成");
            mac = getUniquePsuedoID();
            if (TextUtils.isEmpty(mac)) {
                mac = TextTransferUtil.getUUID();
            }
            keeper.putMac(mac);
        }

        BLog.i("EquipmentUtils", "mac :" + mac);
        return mac;
    }

    public static String GetDeviceName() {
        return Build.MODEL; // 手机型号
    }

    /**
     * 获取Wifi的mac地址
     */
    public static String getMACAddress() {

        String mac = "";
        try {
            WifiManager wifiManager = (WifiManager)BaseApp.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            // Any failure, such as a null Wi-Fi service or connection info, leaves the empty
            // string.
            mac = info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("MobclickAgent", "Can not get wifi mac address");
        }
        return mac;
    }

    private static String INVALID_ADDRESS = "02:00:00:00:00:00";

    public static String getUniquePsuedoID() {
        // Builds "35" followed by 13 digits, each the length of a Build field modulo 10; for
        // example, a BRAND of "google" (6 chars) contributes 6.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);

        String serial = null;

        // 硬件序列号
        try {
            // The serial is read by reflection, and a value equal to Build.UNKNOWN becomes a
            // random UUID. If the read throws, a random number from 100000 to 999999 followed by
            // "serial" is used instead. In both cases the result differs between calls.
            serial = Build.class.getField("SERIAL").get(null).toString();
            if (Build.UNKNOWN.equals(serial)) {
                serial = UUID.randomUUID().toString();
            }
        } catch (Exception e) {
            // 随机数
            serial = (int) ((Math.random() * 9 + 1) * 100000) + "serial";
        }
        // 128
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }
}
