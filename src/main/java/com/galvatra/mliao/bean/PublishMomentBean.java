/*
 * Request body for a moment action: publishing with content and an image list, or deleting by id.
 * The publish and delete constructors set do_type to the matching literal, while the id-only
 * constructor leaves do_type and user_id null.
 */
package com.galvatra.mliao.bean;

import com.galvatra.mliao.model.ImgModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PublishMomentBean {
    public static final String TYPE_PUBLISH = "publish";
    public static final String TYPE_DELETE = "del_publish";

    private String do_type;//"do_type":"publish", 发表：del_publish,删除
    private String user_id;
    private String content;
    private List<ImgModel> url;
    private String id;


    public PublishMomentBean() {
    }

    public PublishMomentBean(String user_id, String content, List<ImgModel> url) {
        // Same literal as TYPE_PUBLISH.
        do_type = "publish";
        this.user_id = user_id;
        this.content = content;
        this.url = url;
    }

    public PublishMomentBean(String user_id, String id) {
        // Same literal as TYPE_DELETE.
        do_type = "del_publish";
        this.user_id = user_id;
        this.id = id;
    }

    /**
     * Sets only id; do_type and user_id stay null until set.
     */
    public PublishMomentBean(String id) {
        this.id = id;
    }

    public String getDo_type() {
        return do_type;
    }

    public void setDo_type(String do_type) {
        this.do_type = do_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImgModel> getUrl() {
        return url;
    }

    public void setUrl(List<ImgModel> url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
