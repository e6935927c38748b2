/*
 * Built once with the uploaded file's url and name; the setters can replace either value, and
 * nothing checks that the name matches the url.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Reports a log file uploaded to the file service: its url and file name.
 */
public class UploadLogBean {
    private String url;
    private String name;

    public UploadLogBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
