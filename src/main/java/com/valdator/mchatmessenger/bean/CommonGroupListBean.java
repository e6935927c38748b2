/*
 * Wraps a list of GroupInfoBean entries. The outer class only holds the list reference, while the
 * nested entries implement Serializable, so a single entry can be serialized on its own.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The groups a user shares with another one.
 */
public class CommonGroupListBean {
    /**
     * groups stays null until set. The getter returns the stored list itself, so changes made to
     * it show through this object.
     */
    private List<GroupInfoBean> groups;

    public List<GroupInfoBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupInfoBean> groups) {
        this.groups = groups;
    }

    /**
     * A shared group: its name and photo, and the other user's nickname in it, if set.
     */
    public static class GroupInfoBean implements Serializable {
        /**
         * gid is kept as text like the other fields of an entry.
         */
        private String gid;
        private String group_name;
        private String photo;
        private String nickname;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
