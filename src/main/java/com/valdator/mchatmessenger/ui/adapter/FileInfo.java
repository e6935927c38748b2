/*
 * Holds one row of a multi-type list. getItemType, which MultiItemEntity requires, tells the
 * adapter which layout the row uses, and the other fields carry what the row shows. Every field is
 * reached through a plain getter and setter with no checks, and starts as null or 0 by Java's
 * defaults. Title rows need only title, and message rows use the message fields, so each kind of
 * row leaves the other fields unset unless the code filling it sets them.
 */
package com.valdator.mchatmessenger.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the chat file and image lists: item type 1 is a month title, 2 a message row that
 * copies the fields of its message.
 */
public class FileInfo implements MultiItemEntity {
    private String title;
    /**
     * Stays 0 until set, which matches neither documented type.
     */
    private int itemType;
    /**
     * Id of the message the row was copied from.
     */
    private long msgId;
    private long time;
    private String fileName;
    private String filePath;
    /**
     * Sizes and the video time are kept as text; nothing here parses or formats them.
     */
    private String fileSize;
    private String fileData;
    private String from;
    private String bodyType;
    private String thumbnail;
    private String thumbUrl;
    private String original;
    private String originalUrl;
    private String videoUrl;
    private String videoName;
    private String videoSize;
    private String videoSavePath;
    private String videoTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // The adapter reads this value for each row to choose the row's layout.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoSavePath() {
        return videoSavePath;
    }

    public void setVideoSavePath(String videoSavePath) {
        this.videoSavePath = videoSavePath;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
