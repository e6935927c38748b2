/*
 * Carries either a publish or a delete operation, chosen by do_type. Each constructor fills only
 * the fields its operation uses and leaves the rest null.
 */
package com.valdator.mchatmessenger.bean;

import com.valdator.mchatmessenger.model.ImgModel;

import java.util.List;

public class PublishMomentBean {

    public static final String TYPE_PUBLISH = "publish";//发布类型－发布朋友圈
    public static final String TYPE_DELETE = "del_publish";//发布类型－删除朋友圈

    /**
     * 发布类型：用于区分“发布朋友圈”和“删除朋友圈”
     */
    private String do_type;
    /**
     * 用户名(jid)
     */
    private String user_id;
    /**
     * 朋友圈id(删除时用)
     */
    private String id;
    /**
     * 发布的朋友圈内容
     */
    private String content;
    /**
     * 图片地址数组
     */
    private List<ImgModel> url;


    public PublishMomentBean(){}

    /**
     * Sets do_type to TYPE_PUBLISH; id stays null.
     */
    public PublishMomentBean(String user_id, String content, List<ImgModel> url) {
        do_type = TYPE_PUBLISH;
        this.user_id = user_id;
        this.content = content;
        this.url = url;
    }

    /**
     * Two Strings select this constructor, so new PublishMomentBean("u1", "42") yields do_type
     * "del_publish", user_id "u1" and id "42", with content and url null.
     */
    public PublishMomentBean(String user_id, String id) {
        do_type = TYPE_DELETE;
        this.user_id = user_id;
        this.id = id;
    }

    /**
     * Sets only id; do_type and user_id stay null, so this form names neither operation until
     * setDo_type is called.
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
}
