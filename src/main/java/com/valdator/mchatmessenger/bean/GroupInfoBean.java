/*
 * Holds a group's full record as one object graph: a base-information section, a settings section
 * and a member list, each paired with its own version string, plus a group-level hold flag and a
 * robot string. The nested BaseInfo and Setting classes are plain holders with matching get/set
 * pairs, and members are GroupMemberBean objects. No method here computes or validates anything.
 * Every value is exactly what the last setter or deserializer stored, and object and String fields
 * stay null until set.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java serialization derives the
 * ID from the class shape. Adding, removing or retyping a field changes that ID, and copies
 * serialized before the change then fail to load with InvalidClassException. Writing an instance
 * also writes base_info, setting and every element of members_v2. BaseInfo, Setting and
 * GroupMemberBean must therefore all stay Serializable, or writeObject throws
 * NotSerializableException.
 */
public class GroupInfoBean<T> implements Serializable {

    /**
     * The four version strings sit next to the sections they name, and nothing in this class
     * compares or updates them. A caller that replaces a section must change its version string
     * itself.
     */
    private String group_information_version;
    private String base_info_version;
    private BaseInfo base_info;
    private String setting_version;
    private Setting setting;
    private String member_version;
    /**
     * The list is stored and returned as the same reference with no copy, so changes made through
     * getMembers_v2() alter this bean. It stays null, not empty, when no list was set.
     */
    private List<GroupMemberBean> members_v2;
    /**
     * Separate from Setting.is_hold: setting one never changes the other, so code reading the hold
     * state must choose which of the two it means. As a primitive it reads false when never set,
     * which looks the same as an explicit false.
     */
    private boolean is_hold;
    private String robot;

    public String getGroup_information_version() {
        return group_information_version;
    }

    public void setGroup_information_version(String group_information_version) {
        this.group_information_version = group_information_version;
    }

    public String getBase_info_version() {
        return base_info_version;
    }

    public void setBase_info_version(String base_info_version) {
        this.base_info_version = base_info_version;
    }

    public BaseInfo getBase_info() {
        return base_info;
    }

    public void setBase_info(BaseInfo base_info) {
        this.base_info = base_info;
    }

    public String getSetting_version() {
        return setting_version;
    }

    public void setSetting_version(String setting_version) {
        this.setting_version = setting_version;
    }

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public String getMember_version() {
        return member_version;
    }

    public void setMember_version(String member_version) {
        this.member_version = member_version;
    }

    public List<GroupMemberBean> getMembers_v2() {
        return members_v2;
    }

    public void setMembers_v2(List<GroupMemberBean> members_v2) {
        this.members_v2 = members_v2;
    }

    public boolean isIs_hold() {
        return is_hold;
    }

    public void setIs_hold(boolean is_hold) {
        this.is_hold = is_hold;
    }

    public String getRobot() {
        return robot;
    }

    public void setRobot(String robot) {
        this.robot = robot;
    }

    /**
     * BaseInfo is a static nested class, so it holds no reference to an outer GroupInfoBean and
     * can be built or serialized on its own.
     */
    public static class BaseInfo implements Serializable {

        private String new_owner;
        private String group_name;
        private String nickname;
        private String gid;
        private String owner;
        /**
         * create_time is kept as an unparsed String; this class applies no format or time zone to
         * it.
         */
        private String create_time;
        private String photo;
        private String parent_gid;
        /**
         * member_count is a String while type is an int. The caller must parse a count, and a
         * missing type reads as 0 rather than null.
         */
        private String member_count;
        private int type;

        public String getNew_owner() {
            return new_owner;
        }

        public void setNew_owner(String new_owner) {
            this.new_owner = new_owner;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getParent_gid() {
            return parent_gid;
        }

        public void setParent_gid(String parent_gid) {
            this.parent_gid = parent_gid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMember_count() {
            return member_count;
        }

        public void setMember_count(String member_count) {
            this.member_count = member_count;
        }
    }


    /**
     * Settings are mostly primitive booleans that read false until set, so an absent flag and a
     * false flag look the same. burn_time is a long that defaults to 0, while personal_burn_time
     * is a String that defaults to null, so the two need different checks for an unset value.
     */
    public static class Setting implements Serializable {

        /**
         * admins is a single String rather than a collection, and this class does no parsing of
         * it.
         */
        private String admins;
        private boolean forbid_calling;
        private boolean is_top;
        private boolean is_hold;
        private long burn_time;
        private boolean forbid_set_name;
        private boolean forbid_add_member;
        private boolean forbid_make_friend;
        private boolean forbid_talking;
        private String personal_burn_time;
        private boolean vip_not_burn;
        private boolean vip_not_msg_cancle_notice;
        private boolean vip_not_screenshot_notice;

        public String getAdmins() {
            return admins;
        }

        public void setAdmins(String admins) {
            this.admins = admins;
        }

        public boolean isForbid_calling() {
            return forbid_calling;
        }

        public void setForbid_calling(boolean forbid_calling) {
            this.forbid_calling = forbid_calling;
        }

        public boolean isIs_top() {
            return is_top;
        }

        public void setIs_top(boolean is_top) {
            this.is_top = is_top;
        }

        public boolean isIs_hold() {
            return is_hold;
        }

        public void setIs_hold(boolean is_hold) {
            this.is_hold = is_hold;
        }

        public long getBurn_time() {
            return burn_time;
        }

        public void setBurn_time(long burn_time) {
            this.burn_time = burn_time;
        }

        public boolean isForbid_set_name() {
            return forbid_set_name;
        }

        public void setForbid_set_name(boolean forbid_set_name) {
            this.forbid_set_name = forbid_set_name;
        }

        public boolean isForbid_add_member() {
            return forbid_add_member;
        }

        public void setForbid_add_member(boolean forbid_add_member) {
            this.forbid_add_member = forbid_add_member;
        }

        public boolean isForbid_make_friend() {
            return forbid_make_friend;
        }

        public void setForbid_make_friend(boolean forbid_make_friend) {
            this.forbid_make_friend = forbid_make_friend;
        }

        public boolean isForbid_talking() {
            return forbid_talking;
        }

        public void setForbid_talking(boolean forbid_talking) {
            this.forbid_talking = forbid_talking;
        }

        public String getPersonal_burn_time() {
            return personal_burn_time;
        }

        public void setPersonal_burn_time(String personal_burn_time) {
            this.personal_burn_time = personal_burn_time;
        }

        public boolean isVip_not_burn() {
            return vip_not_burn;
        }

        public void setVip_not_burn(boolean vip_not_burn) {
            this.vip_not_burn = vip_not_burn;
        }

        public boolean isVip_not_msg_cancle_notice() {
            return vip_not_msg_cancle_notice;
        }

        public void setVip_not_msg_cancle_notice(boolean vip_not_msg_cancle_notice) {
            this.vip_not_msg_cancle_notice = vip_not_msg_cancle_notice;
        }

        public boolean isVip_not_screenshot_notice() {
            return vip_not_screenshot_notice;
        }

        public void setVip_not_screenshot_notice(boolean vip_not_screenshot_notice) {
            this.vip_not_screenshot_notice = vip_not_screenshot_notice;
        }
    }


}
