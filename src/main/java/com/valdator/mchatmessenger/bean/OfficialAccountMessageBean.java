/*
 * Plain holder of an article push with every field as text. image and access_url are strings, not
 * URI objects, so nothing here checks their form.
 */
package com.valdator.mchatmessenger.bean;

/**
 * An article pushed by an official account: the account, title, brief, cover image and the page
 * it opens.
 */
public class OfficialAccountMessageBean {
    /**
     * No constructor is declared, so all five fields start null and are filled through the
     * setters.
     */
    private String account;
    private String title;
    private String brief;
    private String image;
    private String access_url;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAccess_url() {
        return access_url;
    }

    public void setAccess_url(String access_url) {
        this.access_url = access_url;
    }
}
