/*
 * Carries lists of host strings, one list per service field, plus an integer captcha type, through
 * paired getters and setters. Each list stays null until its setter runs, and captcha_type reads 0
 * until it is set.
 */
package com.valdator.mchatmessenger.vo;

import com.valdator.mchatmessenger.util.AppUtils;

import java.util.List;

public class HostBean {
    /**
     * Each setter stores the passed list reference directly, so later changes made by the caller
     * to that list show through the getter.
     */
    private List<String> web_login_host;
    private List<String> p_download;
    private List<String> im_host;
    private List<String> zone_host;
    private List<String> file_host;
    private List<String> new_file_host;
    private List<String> web_host;
    private List<String> im_web_host;
    private List<String> im_web_api;
    private List<String> crash_upload_host;
    private List<String> check_version_host;
    private List<String> bug_report_host;
    private List<String> bugreport_upload_host;
    /**
     * Defaults to 0 when no value is set.
     */
    private int captcha_type = 0;

    public List<String> getWeb_login_host() {
        return web_login_host;
    }

    public void setWeb_login_host(List<String> web_login_host) {
        this.web_login_host = web_login_host;
    }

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

    public int getCaptcha_type() {
        return captcha_type;
    }

    public void setCaptcha_type(int captcha_type) {
        this.captcha_type = captcha_type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (!(obj instanceof HostBean)) {
            return false;
        }

        HostBean hostBean = (HostBean) obj;
        List<String> im_host = hostBean.getIm_host();
        List<String> web_host = hostBean.getWeb_host();
        List<String> file_host = hostBean.getFile_host();
        List<String> new_file_host = hostBean.getNew_file_host();
        List<String> im_web_host = hostBean.getIm_web_host();
        List<String> im_web_api = hostBean.getIm_web_api();
        List<String> zone_host = hostBean.getZone_host();
        List<String> crash_upload_host = hostBean.getCrash_upload_host();
        List<String> check_version_host = hostBean.getCheck_version_host();
        List<String> bugreport_upload_host = hostBean.getBugreport_upload_host();
        List<String> p_download = hostBean.getP_download();
        if (AppUtils.ListEquals(im_host, this.im_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(web_host, this.web_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(file_host, this.file_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(new_file_host, this.new_file_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(im_web_host, this.im_web_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(im_web_api, this.im_web_api)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(zone_host, this.zone_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(crash_upload_host, this.crash_upload_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(check_version_host, this.check_version_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(bugreport_upload_host, this.bugreport_upload_host)) {
            return false;
        }

        if (AppUtils.ListDeepEquals(p_download, this.p_download)) {
            return false;
        }
        return true;
    }
}
