/*
 * Records one failed login or unlock attempt: the account involved, place, time, failure type,
 * reason, screenshot URLs, local image paths, coordinates and an upload flag. The screenshot
 * getters pass the stored values through AppUtils.replaceUrl, while the other getters return their
 * fields unchanged. IntrusionSql queries these records by hasUpload, fail_type and thumbNailPath.
 * Two records count as equal when their ids match.
 */
package com.valdator.mchatmessenger.model;

import com.valdator.mchatmessenger.util.AppUtils;

import java.io.Serializable;

/**
 * 入侵者
 */
public class IntrusionModel extends BaseModel implements Serializable {
    /**
     * Fixed serialization version for Java serialization of this model.
     */
    private static final long serialVersionUID = 90000L;

    private String id;// 记录id
    private String userJid;//当前账号
    private String user_name ;//输错账号在登录时是登录账号，解锁时是所输账号
    private String place_name;//地 点
    private String create_time;
    /**
     * Kept as a string, so queries compare against "1" and "2", not the numbers.
     */
    private String fail_type;//失败类型 1(密码错误), 2(锁屏)
    private String reason;
    private String screenshot_normal;
    private String screenshot_small;
    /**
     * Both local paths start as empty strings, not null. IntrusionSql's unuploaded-record queries
     * keep only rows whose thumbnail path is not "", so a record that never gets a thumbnail stays
     * out of them.
     */
    private String imagePath="";//存储到数据库中的本地路径
    private String thumbNailPath = "";// 用于存储到数据库中的 大图的 缩略图
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * Only 0 is queried for as "not uploaded"; a record created with the no-arg constructor starts
     * at 0.
     */
    private int hasUpload;// 1:已上传 0：未上传


    /**
     * The no-arg constructor leaves every field null except the two paths ("") and hasUpload (0).
     */
    public IntrusionModel(){}

    /**
     * The argument order must match the field order listed above; the two screenshot values are
     * stored raw here and are replaced only when read.
     */
    public IntrusionModel(String id, String userJid, String user_name, String place_name,String create_time, String fail_type, String reason
            , String screenshot_normal, String screenshot_small, String imagePath,String thumbNailPath, String longitude, String latitude, int hasUpload) {
        this.id = id;
        this.userJid = userJid;
        this.user_name = user_name;
        this.place_name = place_name;
        this.create_time = create_time;
        this.fail_type = fail_type;
        this.reason = reason;
        this.screenshot_normal = screenshot_normal;
        this.screenshot_small = screenshot_small;
        this.imagePath = imagePath;
        this.thumbNailPath = thumbNailPath;
        this.longitude = longitude;
        this.latitude = latitude;
        this.hasUpload = hasUpload;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(int hasUpload) {
        this.hasUpload = hasUpload;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getScreenshot_normal() {
        // The value stored in screenshot_normal can differ from what this returns, because
        // replaceUrl is applied on every read.
        return AppUtils.replaceUrl(screenshot_normal);
    }

    public void setScreenshot_normal(String screenshot_normal) {
        this.screenshot_normal = screenshot_normal;
    }

    public String getScreenshot_small() {
        return AppUtils.replaceUrl(screenshot_small);
    }

    public void setScreenshot_small(String screenshot_small) {
        this.screenshot_small = screenshot_small;
    }

    public String getFail_type() {
        return fail_type;
    }

    public void setFail_type(String fail_type) {
        this.fail_type = fail_type;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getThumbNailPath() {
        return thumbNailPath;
    }

    public void setThumbNailPath(String thumbNailPath) {
        this.thumbNailPath = thumbNailPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so an instance of a subclass never equals an
        // IntrusionModel.
        if (o == null || getClass() != o.getClass()) return false;
        IntrusionModel that = (IntrusionModel) o;
        // Only the ids are compared, and the other object's id must be non-null because equals is
        // called on it.
        return that.getId().equals(this.getId());
    }
}
