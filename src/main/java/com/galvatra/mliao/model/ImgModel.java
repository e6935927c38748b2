/*
 * Holds one moment image: a thumbnail path or URL, an original-image path or URL, the thumbnail's
 * width and height, and, for local storage only, a database id and the owning moment's id. The two
 * path getters first ask the Robust PatchProxy whether a patch replaces them, and otherwise pass
 * the stored value through AppUtils.replaceUrl. The setters store raw values, so what a getter
 * returns can differ from what was set. ImgModelDao reads these getters when it binds a row, so
 * the database receives the replaced form.
 */
package com.galvatra.mliao.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.util.PathUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ImgModel extends BaseModel implements Serializable {
    /**
     * Hook passed to PatchProxy.proxy by both path getters; when the returned result has
     * isSupported set, the getter returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 50051L;
    /**
     * Kept out of fastjson output, as momentId is; both are used only as the _id and MOMENT_ID
     * columns of local storage.
     */
    @JSONField(serialize = false)
    private Long id;
    @JSONField(serialize = false)
    private String momentId;
    private String thumbnail;
    private String original;
    private int thuWidth;
    private int thuHeight;

    /**
     * Each path gets its own createName call and a local image path from PathUtils; the id,
     * momentId and both dimensions keep their defaults (null and 0).
     */
    public ImgModel() {
        thumbnail = PathUtils.getImgPath(PathUtils.createName());
        original = PathUtils.getImgPath(PathUtils.createName());
    }

    public ImgModel(String thumbnail, String original, int thuWidth, int thuHeight) {
        this.thumbnail = thumbnail;
        this.original = original;
        this.thuWidth = thuWidth;
        this.thuHeight = thuHeight;
    }

    /**
     * Argument order matches the column order that ImgModelDao.readEntity reads: id, thumbnail,
     * original, width, height, momentId.
     */
    public ImgModel(Long id, String thumbnail, String original, int thuWidth, int thuHeight, String momentId) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.original = original;
        this.thuWidth = thuWidth;
        this.thuHeight = thuHeight;
        this.momentId = momentId;
    }

    public String getThumbnail() {
        // 3600 identifies this method to the patch proxy, and getOriginal uses 3601, so the two
        // numbers must stay distinct.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3600, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // A null field is still passed to replaceUrl, and what that returns for null is left to
        // AppUtils.
        return AppUtils.replaceUrl(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        // Same patch check as getThumbnail, under method number 3601.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3601, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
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
