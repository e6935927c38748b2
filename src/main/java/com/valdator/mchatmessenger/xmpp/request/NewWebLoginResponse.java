/*
 * Holds the server's answer to a web or PC login query and turns its JSON payload into typed
 * objects. The query_type given at construction and the isList flag passed to setData pick the
 * shape: a list of DeviceInfo, a LoginForbidden for the set_pc_login_forbidden query, or a single
 * LoginWebDevice. Each setData call writes only the field for its chosen shape, so the other
 * fields keep what they held before. Gson maps JSON keys onto the nested classes' field names.
 */
package com.valdator.mchatmessenger.xmpp.request;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class NewWebLoginResponse extends BaseResponse {

    private String query_type;
    /**
     * Only read and written through its accessors; setData does not consult it, so it has no say
     * in which shape is parsed.
     */
    private boolean isHistoryDevices;
    private LoginWebDevice loginWebDevice;
    private LoginForbidden loginForbidden;


    public NewWebLoginResponse(String action, String query_type) {
        super(action);
        this.query_type = query_type;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public boolean isHistoryDevices() {
        return isHistoryDevices;
    }

    public void setHistoryDevices(boolean historyDevices) {
        isHistoryDevices = historyDevices;
    }

    /**
     * query_type must be set before this call because it picks the single-object class. The list
     * branch uses a TypeToken because a plain List.class would lose the element type and give
     * Gson's generic maps. For example, isList false with query_type "set_pc_login_forbidden"
     * fills only loginForbidden and leaves loginWebDevice untouched.
     */
    public void setData(boolean isList, String json_content) {
        if (isList) {
            Gson gson = new Gson();
            deviceInfoList = gson.fromJson(json_content, new TypeToken<List<DeviceInfo>>() {
            }.getType());

        } else {
            // With the constant first, a null query_type falls through to the LoginWebDevice
            // branch instead of throwing.
            if (WebLoginRequest.SET_PC_LOGIN_STATUS.equals(query_type)) {
                Gson gson = new Gson();
                loginForbidden = gson.fromJson(json_content, LoginForbidden.class);
            } else {
                Log.d("BaseResponse", "setData: once -> " + json_content);
                Gson gson = new Gson();
                loginWebDevice = gson.fromJson(json_content, LoginWebDevice.class);
            }
        }

    }

    public LoginWebDevice getLoginWebDevice() {
        return loginWebDevice;
    }

    /**
     * Filled only by the list branch of setData or by its setter, and null until then.
     */
    private List<DeviceInfo> deviceInfoList;

    public void setLoginWebDevice(LoginWebDevice loginWebDevice) {
        this.loginWebDevice = loginWebDevice;
    }

    public List<DeviceInfo> getDeviceInfoList() {
        return deviceInfoList;
    }

    public void setDeviceInfoList(List<DeviceInfo> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    public static class LoginWebDevice implements Serializable {
        private static final long serialVersionUID = 1L;
        private String status;
        private DeviceInfo device;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public DeviceInfo getDevice() {
            return device;
        }

        public void setDevice(DeviceInfo device) {
            this.device = device;
        }

        @Override
        public String toString() {
            return "LoginWebDevice{" +
                    "status='" + status + '\'' +
                    ", device=" + device +
                    '}';
        }
    }

    /**
     * Gson fills these fields from JSON keys with the same names, such as device_mac and
     * login_time, so renaming a field breaks parsing unless it gets a SerializedName.
     */
    public static class DeviceInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String platform;
        private String device_mac;
        private String device_name;
        private long login_time;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public long getLogin_time() {
            return login_time;
        }

        public void setLogin_time(long login_time) {
            this.login_time = login_time;
        }

        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "platform='" + platform + '\'' +
                    ", device_mac='" + device_mac + '\'' +
                    ", device_name='" + device_name + '\'' +
                    ", login_time=" + login_time +
                    '}';
        }
    }

    public static class LoginForbidden implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Maps the JSON key pc_login_forbidden onto a field whose Java name differs from the key.
         */
        @SerializedName("pc_login_forbidden")
        private String loginForbidden;

        public String getLoginForbidden() {
            return loginForbidden;
        }

        public void setLoginForbidden(String loginForbidden) {
            this.loginForbidden = loginForbidden;
        }
    }

    public LoginForbidden getLoginForbidden() {
        return loginForbidden;
    }

    public void setLoginForbidden(LoginForbidden loginForbidden) {
        this.loginForbidden = loginForbidden;
    }
}
