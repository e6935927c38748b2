/*
 * A Serializable user profile with string fields for identity, contact details, appearance and
 * preferences, plus a boolean registration flag. It is either built empty and filled by setters,
 * or seeded from a UserModel, which copies only the profile fields the model supplies. toString
 * prints every field, including phone and user_id, so its output carries personal data.
 */
package com.valdator.mchatmessenger.bean;

import com.valdator.mchatmessenger.model.UserModel;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    /**
     * Public string tags for callers; nothing in this class refers to them.
     */
    public static final String SET_USER_ID = "set_user_id";
    public static final String SET_INFORMATION = "set_information";
    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    private String jid;
    /**
     * Kept as a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String phone_is_bind;
    private String phone;
    private String number;
    private String nickname;
    /**
     * Age is stored as text; convert it before any numeric comparison.
     */
    private String age;
    private String sex;
    private String head_icon_small;
    private String head_icon_normal;
    private String city;
    private String signature;
    /**
     * Also a text flag rather than a boolean.
     */
    private String no_search;
    /**
     * Colour values are kept as strings; nothing here checks their format.
     */
    private String head_foreground_color;
    private String head_background_color;
    private String audio_introduce;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Kept separate from jid; the UserModel constructor sets neither of them.
     */
    private String user_id;

    public boolean isCompleted_register() {
        return completed_register;
    }

    public void setCompleted_register(boolean completed_register) {
        this.completed_register = completed_register;
    }

    /**
     * A primitive boolean, so it reads false until it is set, including after the UserModel
     * constructor.
     */
    private boolean completed_register;

    public String getPhone_is_bind() {
        return phone_is_bind;
    }

    public void setPhone_is_bind(String phone_is_bind) {
        this.phone_is_bind = phone_is_bind;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead_icon_small() {
        return head_icon_small;
    }

    public void setHead_icon_small(String head_icon_small) {
        this.head_icon_small = head_icon_small;
    }

    public String getHead_icon_normal() {
        return head_icon_normal;
    }

    public void setHead_icon_normal(String head_icon_normal) {
        this.head_icon_normal = head_icon_normal;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNo_search() {
        return no_search;
    }

    public void setNo_search(String no_search) {
        this.no_search = no_search;
    }

    public String getHead_foreground_color() {
        return head_foreground_color;
    }

    public void setHead_foreground_color(String head_foreground_color) {
        this.head_foreground_color = head_foreground_color;
    }

    public String getHead_background_color() {
        return head_background_color;
    }

    public void setHead_background_color(String head_background_color) {
        this.head_background_color = head_background_color;
    }

    public String getAudio_introduce() {
        return audio_introduce;
    }

    public void setAudio_introduce(String audio_introduce) {
        this.audio_introduce = audio_introduce;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with user_id and completed_register last; string
        // values are quoted, and the boolean is not.
        return "UserInfoBean{" +
                "jid='" + jid + '\'' +
                ", phone_is_bind='" + phone_is_bind + '\'' +
                ", phone='" + phone + '\'' +
                ", number='" + number + '\'' +
                ", nickname='" + nickname + '\'' +
                ", age='" + age + '\'' +
                ", sex='" + sex + '\'' +
                ", head_icon_small='" + head_icon_small + '\'' +
                ", head_icon_normal='" + head_icon_normal + '\'' +
                ", city='" + city + '\'' +
                ", signature='" + signature + '\'' +
                ", no_search='" + no_search + '\'' +
                ", head_foreground_color='" + head_foreground_color + '\'' +
                ", head_background_color='" + head_background_color + '\'' +
                ", audio_introduce='" + audio_introduce + '\'' +
                ", user_id='" + user_id + '\'' +
                ", completed_register=" + completed_register +
                '}';
    }

    public UserInfoBean() {
    }

    /**
     * Copies eight profile fields from the model, renaming where the names differ: getMotto fills
     * signature, getHead fills head_icon_small, getHeadOriginal fills head_icon_normal, and
     * getVoice fills audio_introduce. Fields the model does not supply, such as jid, user_id,
     * phone, number, no_search, phone_is_bind and both colours, stay null. A null userModel throws
     * NullPointerException on the first line.
     */
    public UserInfoBean(UserModel userModel) {
        nickname = userModel.getNickName();
        sex = userModel.getSex();
        age = userModel.getAge();
        signature = userModel.getMotto();
        head_icon_small = userModel.getHead();
        head_icon_normal = userModel.getHeadOriginal();
        audio_introduce = userModel.getVoice();
        city = userModel.getCity();
    }

}
