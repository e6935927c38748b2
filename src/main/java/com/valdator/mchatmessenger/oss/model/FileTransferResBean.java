/*
 * Once built, it cannot be changed from outside: the five-argument constructor sets every field
 * and there are no setters. The empty constructor leaves the strings null and the numbers 0.
 */
package com.valdator.mchatmessenger.oss.model;

/**
 * One entry of the file transfer request and reply ({"data":[...]}): the stored object and the
 * access URL the server hands back for it.
 */
public class FileTransferResBean {
    /**
     * The snake_case names match the JSON keys shown in toString; a mapper that binds by field
     * name depends on them.
     */
    private String bucket_name;
    private String file_name;
    private int type;
    private String sts_url;
    /**
     * A long, so sizes over Integer.MAX_VALUE bytes (past 2 GB) still fit.
     */
    private long file_size;

    public FileTransferResBean() {
    }

    public FileTransferResBean(String bucketName, String fileName, int type, String stsUrl, long fileSize) {
        this.bucket_name = bucketName;
        this.file_name = fileName;
        this.type = type;
        this.sts_url = stsUrl;
        this.file_size = fileSize;
    }

    public String getBucketName() {
        return bucket_name;
    }

    public String getFileName() {
        return file_name;
    }

    public int getType() {
        return type;
    }

    public String getStsUrl() {
        return sts_url;
    }

    public long getFileSize() {
        return file_size;
    }

    @Override
    public String toString() {
        return "FileTransferResBean{bucket_name='" + bucket_name + "', file_name='" + file_name + "', type=" + type
                + ", sts_url='" + sts_url + "', file_size=" + file_size + '}';
    }
}
