/*
 * Carries one moment: its string id, the author user_id, text content and create_time, plus lists
 * of comments, thumbs and images. The four-argument constructor fills only the scalar fields and
 * leaves the lists null until their setters run. Being Serializable lets a whole moment, lists
 * included, travel as one object.
 */
package com.valdator.mchatmessenger.model;

import java.io.Serializable;
import java.util.List;

/**
 * A moment (post). Its comments, thumbs and images are kept in their own tables and filled in
 * by MomentSql; the server sends them inline as commentlist, thumblist and url.
 */
public class MomentModel extends BaseModel implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 50060L;

    private String id;
    private String user_id;
    private String content;
    private long create_time;
    /**
     * For serialization to succeed, each list and its elements must be Serializable, or writing
     * the moment throws NotSerializableException.
     */
    private List<CommentModel> commentlist;
    private List<ThumbModel> thumblist;
    private List<ImgModel> url;

    public MomentModel() {
    }

    public MomentModel(String id, String user_id, String content, long create_time) {
        this.id = id;
        this.user_id = user_id;
        this.content = content;
        this.create_time = create_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public List<CommentModel> getCommentlist() {
        return commentlist;
    }

    /**
     * Stores the list reference as given, not a copy, so later changes to that list show through
     * this moment.
     */
    public void setCommentlist(List<CommentModel> commentlist) {
        this.commentlist = commentlist;
    }

    public List<ThumbModel> getThumblist() {
        return thumblist;
    }

    public void setThumblist(List<ThumbModel> thumblist) {
        this.thumblist = thumblist;
    }

    public List<ImgModel> getUrl() {
        return url;
    }

    public void setUrl(List<ImgModel> url) {
        this.url = url;
    }
}
