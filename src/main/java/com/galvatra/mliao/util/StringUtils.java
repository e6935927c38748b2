/*
 * Static string helpers: getUrlSprit returns the last path segment of a URL, the two getFileSize
 * overloads turn a byte count into a short B, KB or MB label, and isLong tests whether a string
 * parses as a long.
 */
package com.galvatra.mliao.util;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getUrlSprit(String fileUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileUrl}, null, changeQuickRedirect, true, 7495, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: "a/b/c.png" gives "c.png"; with no "/" lastIndexOf returns -1, so the whole
        // string comes back.
        return fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
    }

    public static String getFileSize(double size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(size)}, null, changeQuickRedirect, true, 7496, new Class[]{Double.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String sizeMsg;
        // Zero and negative sizes both give the localized "unknown" label.
        if (size <= 0) {
            sizeMsg = LanguageUtils.getString(R.string.itemFileVm_unknown);
        } else if (size < 1024) {
            // size is a double, so 500 prints as "500.0B".
            sizeMsg = size + "B";
        } else if (size < (1024 * 1024) && size >= 1024) {
            // Two decimals are kept, so 1536 gives "1.50KB"; every size from 1024 * 1024 up,
            // however large, falls through to MB.
            sizeMsg = String.format("%.2f", size / 1024) + "KB";
        } else {
            sizeMsg = String.format("%.2f", size / 1024 / 1024) + "MB";
        }
        return sizeMsg;
    }

    public static String getFileSize(String size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, null, changeQuickRedirect, true, 7497, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            // Non-numeric input (NumberFormatException) and null (NullPointerException) are both
            // caught and fall back to the "unknown" label.
            return getFileSize(Double.valueOf(size).doubleValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseApp.getInstance().getString(R.string.itemFileVm_unknown);
    }

    public static boolean isLong(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 7498, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            // Long.parseLong throws NumberFormatException for null, decimals and out-of-range
            // values, so "1.5" and "9223372036854775808" both return false.
            Long.parseLong(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
