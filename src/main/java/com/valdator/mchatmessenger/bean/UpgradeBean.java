/*
 * Serves as both the upgrade request and its reply: the one-argument constructor fills only
 * version for the request, and the empty constructor with the setters lets the reply fill the
 * rest. All fields are strings or string lists, so version numbers are compared by whatever reads
 * them, not here.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

/**
 * The upgrade check: the request carries the installed version; the reply the lowest allowed
 * version (version), the newest version, the upgrade kind (UpgradeActivity works it out again:
 * "0" none, "1" forced, "2" optional), its description, the download link, an announcement, the
 * channels (cl) that update through a market, the phone makers (pl) the release is for, and the ip
 * of the media server.
 */
public class UpgradeBean {
    /**
     * The same field changes meaning with direction: in the request it is the installed version,
     * in the reply the lowest version still allowed.
     */
    private String version;
    private String new_version;
    /**
     * Kept as text such as "0", "1" or "2"; nothing here checks that the value is one of them.
     */
    private String upgrade;
    private String description;
    private String download_url;
    private String ann_content;
    /**
     * Neither list gets a default, so a reply without cl or pl leaves it null rather than empty,
     * and readers must check for null.
     */
    private List<String> cl;
    private List<String> pl;
    private String ip;

    public UpgradeBean() {
    }

    public UpgradeBean(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getAnn_content() {
        return ann_content;
    }

    public void setAnn_content(String ann_content) {
        this.ann_content = ann_content;
    }

    public List<String> getCl() {
        return cl;
    }

    public void setCl(List<String> cl) {
        this.cl = cl;
    }

    public List<String> getPl() {
        return pl;
    }

    public void setPl(List<String> pl) {
        this.pl = pl;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
