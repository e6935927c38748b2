/*
 * Holds one user's privacy-space settings: the active mode, the previous mode, the password input
 * type, the disguise bubble type and whether the space has been opened before. ofInit builds the
 * starting configuration for the current user. Everything else is plain accessors with no checks,
 * so any int is accepted for the mode and type fields.
 */
package com.galvatra.mliao.model;

import com.galvatra.mliao.global.Variables;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PrivacySpaceConfigModel extends BaseModel {
    /**
     * Consulted by ofInit before it builds a model; when the proxy reports isSupported, its result
     * is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /* this is camouflage mode */
    public static final int TYPE_CAMOUFLAGE_MODE = 0;
    /* this is normal mode */
    public static final int TYPE_NORMAL_MODE = 1;
    /* this is advanced camouflage mode */
    public static final int TYPE_HIGHT_CAMOUFLAGE_MODE = 2;
    /**
     * Nullable. Both ofInit and the no-argument constructor leave it null.
     */
    private Long id;
    /**
     * 对应的jid
     */
    private String userJid;

    /**
     * 当前模式
     */
    private int status;

    /**
     * 隐私密码的输入类型
     */
    private int camousflageGestureType = 1;

    /**
     * 伪装模式的气泡类型
     */
    private int camousflageBubbleType;
    /**
     * 是否第一次打开隐私空间
     */
    private boolean isFirstEnterPrivacy;

    /**
     * 记录上次的模式状态
     */
    private int lastStatus = 1;


    /**
     * Leaves status and camousflageBubbleType at 0, the value of TYPE_CAMOUFLAGE_MODE.
     * camousflageGestureType and lastStatus keep their initializers of 1, and isFirstEnterPrivacy
     * is false.
     */
    public PrivacySpaceConfigModel(){

    }

    /**
     * Sets all seven fields as given, overriding the field initializers. Values are not checked
     * against the TYPE_ constants.
     */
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
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return this.userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public int getCamousflageGestureType() {
        return this.camousflageGestureType;
    }

    public void setCamousflageGestureType(int type) {
        this.camousflageGestureType = type;
    }

    public boolean getIsFirstEnterPrivacy() {
        return this.isFirstEnterPrivacy;
    }

    public void setIsFirstEnterPrivacy(boolean isFirstEnterPrivacy) {
        this.isFirstEnterPrivacy = isFirstEnterPrivacy;
    }

    /**
     * Produces status and lastStatus 1 (normal mode), bubble type 0, gesture type 0, first-entry
     * flag true and id null. The gesture type of 0 differs from the field initializer of 1.
     */
    public static PrivacySpaceConfigModel ofInit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3782, new Class[0], PrivacySpaceConfigModel.class);
        if (proxyResult.isSupported) {
            return (PrivacySpaceConfigModel) proxyResult.result;
        }
        PrivacySpaceConfigModel model = new PrivacySpaceConfigModel();
        // Copies whatever Variables.getInstance().getJid() returns at call time; a later change
        // there is not reflected in this model.
        model.setUserJid(Variables.getInstance().getJid());
        model.status = PrivacySpaceConfigModel.TYPE_NORMAL_MODE;
        model.camousflageBubbleType = PrivacySpaceConfigModel.TYPE_CAMOUFLAGE_MODE;
        model.setCamousflageGestureType(TYPE_CAMOUFLAGE_MODE);
        model.setIsFirstEnterPrivacy(true);
        model.lastStatus = TYPE_NORMAL_MODE;
        return model;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCamousflageBubbleType() {
        return this.camousflageBubbleType;
    }

    public void setCamousflageBubbleType(int type) {
        this.camousflageBubbleType = type;
    }

    public int getLastStatus() {
        return this.lastStatus;
    }

    public void setLastStatus(int lastStatus) {
        this.lastStatus = lastStatus;
    }

}
