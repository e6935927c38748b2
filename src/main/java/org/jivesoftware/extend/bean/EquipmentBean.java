/*
 * Serializable holder for one device record: its identifier, display name, login time and
 * platform, each exposed through a getter and setter without checks.
 */
package org.jivesoftware.extend.bean;

import java.io.Serializable;

public class EquipmentBean implements Serializable {

    /**{"device_mac" : "...", "device_name" : "...", "login_time" : "yyyy-MM-dd HH:mm:ss"}**/
    private String device_mac;
    private String device_name;
    /**
     * Kept as text in the format shown above; nothing here parses or validates it.
     */
    private String login_time;
    //ios android
    private String platform;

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

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
