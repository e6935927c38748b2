/*
 * Models one reservation record for Gson, with list fields for ReserveBody content parts and
 * ReserveInfo recipient entries. No names are remapped, so each JSON key is the Java field name,
 * snake_case included.
 */
package com.galvatra.mliao.ui.reserve;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ReserveData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String total_id;
    public String from;
    public String timestamp;
    /**
     * ReserveDialog sorts records by this value, largest first.
     */
    public long create_time;
    public String title;
    public String trigger_time;
    public String count_down;
    public String has_send;
    public String auto_send;
    public ArrayList<ReserveBody> body;
    public ArrayList<ReserveInfo> to_info;

    public String toJson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7076, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            // Gson leaves out static fields, so changeQuickRedirect is not written. create_time
            // goes out as a number, the lists as arrays and the remaining fields as strings.
            return new Gson().toJson(this);
        }
    }

    public static class ReserveInfo implements Serializable {
        public String to;
        public String is_burn;
        public String group_chat;
        public String burn_time;
        public String handle_type;
        public String xmlns;
        public String message_id;
    }

    public static class ReserveBody implements Serializable {
        public String body_type;
        public String content;
        public String duration;
        public String size;
    }
}
