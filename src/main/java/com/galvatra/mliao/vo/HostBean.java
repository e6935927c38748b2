/*
 * Holds lists of host strings grouped by purpose, one list per field, such as im_host, web_host,
 * file_host, new_file_host and p_download. Each field except bug_report_host has a matching getter
 * and setter; bug_report_host has only a setter, so its value cannot be read back through this
 * class. Setters store the caller's list object itself, so later changes to that list are visible
 * through the getter. Every list is null until it is assigned.
 */
package com.galvatra.mliao.vo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HostBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each list may hold several hosts of the same kind; nothing here orders them, checks them or
     * removes duplicates.
     */
    private List<String> im_web_host;
    private List<String> zone_host;
    private List<String> file_host;
    private List<String> im_host;
    private List<String> check_version_host;
    private List<String> crash_upload_host;
    private List<String> bugreport_upload_host;
    /**
     * Kept separately from bugreport_upload_host despite the similar name.
     */
    private List<String> bug_report_host;
    private List<String> im_web_api;
    private List<String> p_download;
    private List<String> web_host;
    private List<String> new_file_host;

    public List<String> getP_download() {
        return p_download;
    }

    public void setP_download(List<String> p_download) {
        this.p_download = p_download;
    }

    public List<String> getIm_host() {
        return im_host;
    }

    public void setIm_host(List<String> im_host) {
        this.im_host = im_host;
    }

    public List<String> getWeb_host() {
        return web_host;
    }

    public void setWeb_host(List<String> web_host) {
        this.web_host = web_host;
    }

    public List<String> getZone_host() {
        return zone_host;
    }

    public void setZone_host(List<String> zone_host) {
        this.zone_host = zone_host;
    }

    public List<String> getFile_host() {
        return file_host;
    }

    public void setFile_host(List<String> file_host) {
        this.file_host = file_host;
    }

    public void setBug_report_host(List<String> bug_report_host) {
        this.bug_report_host = bug_report_host;
    }

    public List<String> getIm_web_host() {
        return im_web_host;
    }

    public void setIm_web_host(List<String> im_web_host) {
        this.im_web_host = im_web_host;
    }

    public List<String> getCrash_upload_host() {
        return crash_upload_host;
    }

    public void setCrash_upload_host(List<String> crash_upload_host) {
        this.crash_upload_host = crash_upload_host;
    }

    public List<String> getCheck_version_host() {
        return check_version_host;
    }

    public void setCheck_version_host(List<String> check_version_host) {
        this.check_version_host = check_version_host;
    }

    public List<String> getBugreport_upload_host() {
        return bugreport_upload_host;
    }

    public void setBugreport_upload_host(List<String> bugreport_upload_host) {
        this.bugreport_upload_host = bugreport_upload_host;
    }

    public List<String> getIm_web_api() {
        return im_web_api;
    }

    public void setIm_web_api(List<String> im_web_api) {
        this.im_web_api = im_web_api;
    }

    public List<String> getNew_file_host() {
        return new_file_host;
    }

    public void setNew_file_host(List<String> new_file_host) {
        this.new_file_host = new_file_host;
    }
}
