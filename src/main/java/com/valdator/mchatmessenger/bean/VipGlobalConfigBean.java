/*
 * A settings object mapped to snake_case JSON keys through fastjson @JSONField names. It holds
 * eight password strings in unlock, fake, senior fake and destroy pairs, each with a gesture and a
 * normal variant, plus a long burn time and three boolean switches. Plain getters and setters
 * expose each field with no checks, and toString prints all twelve fields, including every
 * password value.
 */
package com.valdator.mchatmessenger.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class VipGlobalConfigBean {

    /**
     * The name attribute makes fastjson read and write this field under unlock_gesture_password
     * instead of the Java field name; every other field follows the same pattern.
     */
    @JSONField(name = "unlock_gesture_password")
    private String unlockGesturePassword;

    @JSONField(name = "unlock_normal_password")
    private String unlockNormalPassword;

    /**
     * The two fake password fields start non-null, unlike the other six password fields, which
     * stay null when their JSON keys are missing.
     */
    @JSONField(name = "fake_gesture_password")
    private String fakeGesturePassword = "";

    @JSONField(name = "fake_normal_password")
    private String fakeNormalPassword = "";

    /**
     * Each role has a gesture and a normal variant; the class keeps no link between them, so
     * setting one does not change the other.
     */
    @JSONField(name = "senior_fake_gesture_password")
    private String seniorFakeGesturePassword;

    @JSONField(name = "senior_fake_normal_password")
    private String seniorFakeNormalPassword;

    /**
     * Kept as plain strings; nothing here hashes, compares or clears them.
     */
    @JSONField(name = "destroy_gesture_password")
    private String destroyGesturePassword;

    @JSONField(name = "destroy_normal_password")
    private String destroyNormalPassword;

    /**
     * A primitive long, with no unit stated in this class; it reads 0 when the JSON omits
     * global_burn_time.
     */
    @JSONField(name = "global_burn_time")
    private long globalBurnTime;

    /**
     * The three boolean switches are primitives, so an absent key leaves them false rather than
     * null.
     */
    @JSONField(name = "global_not_burn")
    private boolean globalNotBurn;

    @JSONField(name = "global_not_msg_cancel_notice")
    private boolean globalNotMsgCancelNotice;

    @JSONField(name = "global_not_screenshot_notice")
    private boolean globalNotScreenshotNotice;

    public String getUnlockGesturePassword() {
        return unlockGesturePassword;
    }

    public void setUnlockGesturePassword(String unlockGesturePassword) {
        this.unlockGesturePassword = unlockGesturePassword;
    }

    public String getUnlockNormalPassword() {
        return unlockNormalPassword;
    }

    public void setUnlockNormalPassword(String unlockNormalPassword) {
        this.unlockNormalPassword = unlockNormalPassword;
    }

    /**
     * Returns the stored value directly; with no setter call, it returns the field's initial
     * value.
     */
    public String getFakeGesturePassword() {
        return fakeGesturePassword;
    }

    public void setFakeGesturePassword(String fakeGesturePassword) {
        this.fakeGesturePassword = fakeGesturePassword;
    }

    public String getFakeNormalPassword() {
        return fakeNormalPassword;
    }

    public void setFakeNormalPassword(String fakeNormalPassword) {
        this.fakeNormalPassword = fakeNormalPassword;
    }

    public String getSeniorFakeGesturePassword() {
        return seniorFakeGesturePassword;
    }

    public void setSeniorFakeGesturePassword(String seniorFakeGesturePassword) {
        this.seniorFakeGesturePassword = seniorFakeGesturePassword;
    }

    public String getSeniorFakeNormalPassword() {
        return seniorFakeNormalPassword;
    }

    public void setSeniorFakeNormalPassword(String seniorFakeNormalPassword) {
        this.seniorFakeNormalPassword = seniorFakeNormalPassword;
    }

    public String getDestroyGesturePassword() {
        return destroyGesturePassword;
    }

    public void setDestroyGesturePassword(String destroyGesturePassword) {
        this.destroyGesturePassword = destroyGesturePassword;
    }

    public String getDestroyNormalPassword() {
        return destroyNormalPassword;
    }

    public void setDestroyNormalPassword(String destroyNormalPassword) {
        this.destroyNormalPassword = destroyNormalPassword;
    }

    public long getGlobalBurnTime() {
        return globalBurnTime;
    }

    public void setGlobalBurnTime(long globalBurnTime) {
        this.globalBurnTime = globalBurnTime;
    }

    public boolean isGlobalNotBurn() {
        return globalNotBurn;
    }

    public void setGlobalNotBurn(boolean globalNotBurn) {
        this.globalNotBurn = globalNotBurn;
    }

    public boolean isGlobalNotMsgCancelNotice() {
        return globalNotMsgCancelNotice;
    }

    public void setGlobalNotMsgCancelNotice(boolean globalNotMsgCancelNotice) {
        this.globalNotMsgCancelNotice = globalNotMsgCancelNotice;
    }

    public boolean isGlobalNotScreenshotNotice() {
        return globalNotScreenshotNotice;
    }

    public void setGlobalNotScreenshotNotice(boolean globalNotScreenshotNotice) {
        this.globalNotScreenshotNotice = globalNotScreenshotNotice;
    }

    @Override
    public String toString() {
        // Output order matches declaration order; password strings are quoted, while the long and
        // the booleans print bare.
        return "VipGlobalConfigBean{" +
                "unlockGesturePassword='" + unlockGesturePassword + '\'' +
                ", unlockNormalPassword='" + unlockNormalPassword + '\'' +
                ", fakeGesturePassword='" + fakeGesturePassword + '\'' +
                ", fakeNormalPassword='" + fakeNormalPassword + '\'' +
                ", seniorFakeGesturePassword='" + seniorFakeGesturePassword + '\'' +
                ", seniorFakeNormalPassword='" + seniorFakeNormalPassword + '\'' +
                ", destroyGesturePassword='" + destroyGesturePassword + '\'' +
                ", destroyNormalPassword='" + destroyNormalPassword + '\'' +
                ", globalBurnTime=" + globalBurnTime +
                ", globalNotBurn=" + globalNotBurn +
                ", globalNotMsgCancelNotice=" + globalNotMsgCancelNotice +
                ", globalNotScreenshotNotice=" + globalNotScreenshotNotice +
                '}';
    }
}
