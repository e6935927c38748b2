/*
 * Holds one service account row for MChatServiceModelDao: the account string, which that DAO uses
 * as primary key, plus name, image, introduce and an int type.
 */
package com.valdator.mchatmessenger.model;

/**
 * An official (service) account, keyed by its account name.
 */
public class MChatServiceModel extends BaseModel {
    /**
     * Must be non-null before the entity is stored, since the ACCOUNT column is NOT NULL.
     */
    private String account;
    private String name;
    private String image;
    private String introduce;
    /**
     * A primitive int, so it is 0 until set and is always written; the matching TYPE column is
     * declared NOT NULL.
     */
    private int type;

    public MChatServiceModel() {
    }

    public MChatServiceModel(String account, String name, String image, String introduce, int type) {
        this.account = account;
        this.name = name;
        this.image = image;
        this.introduce = introduce;
        this.type = type;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
