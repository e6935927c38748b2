/*
 * Serializable record for one service account entry: identity, display text, an access URL, a show
 * flag, a timestamp and two integer type fields. Equality looks only at jid, crm_user,
 * classifyType and access_url, so two entries with different names or images but the same four
 * values count as equal. toString lists every field.
 */
package com.valdator.mchatmessenger.vo;

import java.io.Serializable;
import java.util.Objects;

public class OfficialAccount implements Serializable {

    private String account;
    private String name;
    private String image;
    private String introduce;
    private int id;
    private String jid;
    private String crm_user;
    /**
     * Initialised non-null, but setAccess_url can still store null; equals copes with that through
     * Objects.equals.
     */
    private String access_url = "";
    /**
     * Stays true until setNeedShow changes it.
     */
    private boolean needShow = true;
    private long time;
    private int classifyType;
    private int type;

    /**
     * Integer constants; nothing in this class compares a field against them.
     */
    public static final int CRM_ORDER = 1;
    public static final int CRM_MM = 2;
    public static final int CRM_SB = 3;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getCrm_user() {
        return crm_user;
    }

    public void setCrm_user(String crm_user) {
        this.crm_user = crm_user;
    }

    public String getAccess_url() {
        return access_url;
    }

    public void setAccess_url(String access_url) {
        this.access_url = access_url;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(int classifyType) {
        this.classifyType = classifyType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OfficialAccount)) {
            return false;
        }
        OfficialAccount account = (OfficialAccount) obj;
        return Objects.equals(jid, account.getJid()) && Objects.equals(crm_user, account.getCrm_user())
                && classifyType == account.getClassifyType() && Objects.equals(access_url, account.getAccess_url());
    }

    @Override
    public String toString() {
        return "OfficialAccount{" +
                "id=" + id +
                ", jid='" + jid + '\'' +
                ", crm_user='" + crm_user + '\'' +
                ", access_url='" + access_url + '\'' +
                ", needShow=" + needShow +
                ", time=" + time +
                ", classifyType=" + classifyType +
                ", type=" + type +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", introduce='" + introduce + '\'' +
                '}';
    }
}
