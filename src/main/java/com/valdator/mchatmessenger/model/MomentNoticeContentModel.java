package com.valdator.mchatmessenger.model;

import com.alibaba.fastjson.annotation.JSONField;

/** Moment notice model bean. */
public class MomentNoticeContentModel extends BaseModel {

    /** Thumb type */
    public static final int TYPE_THUMB = 2;
    /** Del thumb type */
    public static final int TYPE_DEL_THUMB = 3;
    /** Comment type */
    public static final int TYPE_COMMENT = 4;
    /** Del comment type */
    public static final int TYPE_DEL_COMMENT = 5;

    /** Store notice id */
    private String id;

    /** Store user id */
    private String user_id;

    /** Store reply user id */
    private String reply_user_id;

    /** Store moment id */
    private String pub_id;

    private String type_id;

    /** Store notice type */
    private int operation_type;

    /** Store notice time */
    private long create_time;

    /** Store moment id, excluded from JSON serialization */
    @JSONField(serialize = false)
    private String momentId;

    /** Store comment id, excluded from JSON serialization */
    @JSONField(serialize = false)
    private String commentId;

    /** Store moment bean */
    private MomentModel publish;

    /** Store comment bean */
    private CommentModel comment;

    /**
     * Constructor.
     * @param id notice id
     * @param user_id user id
     * @param reply_user_id reply user id
     * @param pub_id moment id
     * @param type_id type id
     * @param operation_type notice type
     * @param create_time notice time
     * @param momentId moment id
     * @param commentId comment id
     */
    public MomentNoticeContentModel(String id, String user_id, String reply_user_id, String pub_id, String type_id, int operation_type, long create_time, String momentId, String commentId) {
        // Fills only the flat fields. publish and comment stay null until setPublish or setComment
        // is called.
        this.id = id;
        this.user_id = user_id;
        this.reply_user_id = reply_user_id;
        this.pub_id = pub_id;
        this.type_id = type_id;
        this.operation_type = operation_type;
        this.create_time = create_time;
        this.momentId = momentId;
        this.commentId = commentId;
    }

    /**
     * Leaves the strings and beans null and the numbers 0, ready to be filled through the setters.
     */
    public MomentNoticeContentModel() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReply_user_id() {
        return this.reply_user_id;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getPub_id() {
        return this.pub_id;
    }

    public void setPub_id(String pub_id) {
        this.pub_id = pub_id;
    }

    public String getType_id() {
        return this.type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public int getOperation_type() {
        return this.operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getMomentId() {
        return this.momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public MomentModel getPublish() {
        return this.publish;
    }

    public void setPublish(MomentModel publish) {
        this.publish = publish;
    }

    public CommentModel getComment() {
        return this.comment;
    }

    public void setComment(CommentModel comment) {
        this.comment = comment;
    }
}
