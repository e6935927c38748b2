/*
 * Holds paths for an image's thumbnail and original, plus the thumbnail's width and height. A Long
 * id and a momentId are kept out of fastjson output. The two path getters return
 * AppUtils.replaceUrl of the stored value rather than the value itself, so a path that is set and
 * then read back can differ. The no-argument constructor fills both paths from PathUtils instead
 * of leaving them null.
 */
package com.valdator.mchatmessenger.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.PathUtils;

import java.io.Serializable;

public class ImgModel extends BaseModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 50051L;
    private String thumbnail;
    private String original;
    private int thuWidth;
    private int thuHeight;
    /**
     * With serialize = false, fastjson leaves id and momentId out of the JSON it writes; the other
     * fields are still included.
     */
    @JSONField(serialize = false)
    private Long id;
    @JSONField(serialize = false)
    private String momentId;

    /**
     * Each path comes from its own createName call, while thuWidth and thuHeight stay 0 until they
     * are set.
     */
    public ImgModel() {
        this.thumbnail = PathUtils.getImgPath(PathUtils.createName());
        this.original = PathUtils.getImgPath(PathUtils.createName());
    }

    public ImgModel(String thumbnail, String original, int thuWidth, int thuHeight) {
        this.thumbnail = thumbnail;
        this.original = original;
        this.thuWidth = thuWidth;
        this.thuHeight = thuHeight;
    }

    public ImgModel(Long id, String thumbnail, String original, int thuWidth, int thuHeight, String momentId) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.original = original;
        this.thuWidth = thuWidth;
        this.thuHeight = thuHeight;
        this.momentId = momentId;
    }

    /**
     * Passing getThumbnail's result into setThumbnail stores the replaced value, not the raw one
     * it was built from.
     */
    public String getThumbnail() {
        return AppUtils.replaceUrl(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return AppUtils.replaceUrl(original);
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public int getThuWidth() {
        return thuWidth;
    }

    public void setThuWidth(int thuWidth) {
        this.thuWidth = thuWidth;
    }

    public int getThuHeight() {
        return thuHeight;
    }

    public void setThuHeight(int thuHeight) {
        this.thuHeight = thuHeight;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }
}
