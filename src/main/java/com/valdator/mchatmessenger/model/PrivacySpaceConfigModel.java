/*
 * Holds one user's privacy-space settings: a current and a last status, gesture and bubble types,
 * and a first-entry flag. The TYPE constants give the values these fields take. ofInit builds the
 * starting config for the jid that Variables currently holds. The no-arg constructor gives
 * different defaults from ofInit, so new configs should come from ofInit.
 */
package com.valdator.mchatmessenger.model;

import com.valdator.mchatmessenger.global.Variables;

public class PrivacySpaceConfigModel extends BaseModel {
    //隐私空间状态参数 1:隐私模式关闭，0:隐私模式开启
    public static final int TYPE_CAMOUFLAGE_MODE = 0;
    public static final int TYPE_NORMAL_MODE = 1;
    /**
     * A third mode value, 2, besides the two described above.
     */
    public static final int TYPE_HIGHT_CAMOUFLAGE_MODE = 2;


    private Long id;
    private String userJid;
    private int status;
    //伪装手势状态
    private int camousflageGestureType = 1;
    //气泡类型
    private int camousflageBubbleType;
    //是否第一次进入隐私空间
    private boolean isFirstEnterPrivacy;
    /**
     * Starts at 1, the TYPE_NORMAL_MODE value, as camousflageGestureType does.
     */
    private int lastStatus = 1;

    /**
     * Keeps the field defaults: status 0, bubble type 0, gesture type 1, lastStatus 1 and the flag
     * false. Status 0 equals TYPE_CAMOUFLAGE_MODE, unlike ofInit.
     */
    public PrivacySpaceConfigModel() {
    }

    public PrivacySpaceConfigModel(Long id, String userJid, int status, int camousflageGestureType, int camousflageBubbleType, boolean isFirstEnterPrivacy, int lastStatus) {
        this.id = id;
        this.userJid = userJid;
        this.status = status;
        this.camousflageGestureType = camousflageGestureType;
        this.camousflageBubbleType = camousflageBubbleType;
        this.isFirstEnterPrivacy = isFirstEnterPrivacy;
        this.lastStatus = lastStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public int getCamousflageGestureType() {
        return camousflageGestureType;
    }

    public void setCamousflageGestureType(int camousflageGestureType) {
        this.camousflageGestureType = camousflageGestureType;
    }

    public boolean getIsFirstEnterPrivacy() {
        return isFirstEnterPrivacy;
    }

    public void setIsFirstEnterPrivacy(boolean isFirstEnterPrivacy) {
        this.isFirstEnterPrivacy = isFirstEnterPrivacy;
    }

    /**
     * The jid is read from Variables at call time. Status and lastStatus become TYPE_NORMAL_MODE
     * (1). Bubble and gesture types become TYPE_CAMOUFLAGE_MODE (0), which moves gesture away from
     * its field default of 1. The first-entry flag is set to true, and id stays null.
     */
    public static PrivacySpaceConfigModel ofInit() {
        PrivacySpaceConfigModel config = new PrivacySpaceConfigModel();
        config.setUserJid(Variables.getInstance().getJid());
        config.setStatus(TYPE_NORMAL_MODE);
        config.setCamousflageBubbleType(TYPE_CAMOUFLAGE_MODE);
        config.setCamousflageGestureType(TYPE_CAMOUFLAGE_MODE);
        config.setIsFirstEnterPrivacy(true);
        config.setLastStatus(TYPE_NORMAL_MODE);
        return config;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCamousflageBubbleType() {
        return camousflageBubbleType;
    }

    public void setCamousflageBubbleType(int camousflageBubbleType) {
        this.camousflageBubbleType = camousflageBubbleType;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(int lastStatus) {
        this.lastStatus = lastStatus;
    }
}
