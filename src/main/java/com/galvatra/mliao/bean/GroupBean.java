/*
 * Serializable group record carrying identity, owner, naming, token, paging, version and burn-time
 * fields. It holds members in two shapes: members, typed by the generic parameter T, and
 * members_v2, always GroupMemberBean. It also declares string constants that name group operations
 * such as creating, leaving, renaming or transferring ownership. Most fields are Strings; is_hold
 * is a boolean and burn_time a long.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * T only types the members list; members_v2 keeps GroupMemberBean whatever T is.
 */
public class GroupBean<T> implements Serializable {
    private String version;
    private String token;
    private String member_version;
    private String new_owner;
    /**
     * Held as a String, so parse it before doing arithmetic with it.
     */
    private String member_count;
    private boolean is_hold;
    private String nickname;//群的名字
    private String gid;//群的id
    private String owner;//创建者
    private String photo;//群的头像
    private String group_name;
    private String call_status;
    private String create_time;//群的创建时间
    private String next;//分页的时候是否有更多
    private String result;
    private List<GroupMemberBean> members_v2;//群的成员v2
    private long burn_time;//阅后即焚时间

    /**
     * Serializing the group also serializes these elements, so a T that is not Serializable makes
     * the write fail with NotSerializableException.
     */
    private List<T> members;//群的成员v1

    public String getNew_owner() {
        return new_owner;
    }

    public void setNew_owner(String new_owner) {
        this.new_owner = new_owner;
    }

    public String getCall_status() {
        return call_status;
    }

    public void setCall_status(String call_status) {
        this.call_status = call_status;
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

    public List<T> getMembers() {
        return members;
    }

    public void setMembers(List<T> members) {
        this.members = members;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    /**
     * Getter is isIs_hold because the field itself is named is_hold.
     */
    public boolean isIs_hold() {
        return is_hold;
    }

    public void setIs_hold(boolean is_hold) {
        this.is_hold = is_hold;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getBurn_time() {
        return burn_time;
    }

    /**
     * No unit or range is enforced; zero or negative values are stored as given.
     */
    public void setBurn_time(long burn_time) {
        this.burn_time = burn_time;
    }

    /**
     * Fixed operation-name literals; changing one changes the string for every place that compares
     * against it.
     */
    public static final String CREATE_GROUP_V2 = "create_group_v2";
    public static final String ADD_MEMBER_V2 = "add_member_v2";
    public static final String DELETE_MEMBER_V2 = "delete_member_v2";
    public static final String GET_MEMBERS_V3 = "get_members_v3";
    public static final String GET_GROUP_INFORMATION_V2 = "get_group_information_v2";
    public static final String GET_GROUPS_V2 = "get_groups_v2";
    public static final String GET_GROUPS_FOR_MOBILE = "get_groups_for_mobile";
    public static final String GET_GROUPS_VERSION = "get_groups_version";
    public static final String LEAVE_GROUP = "leave_group";
    public static final String SET_GROUP_NAME = "set_group_name";
    public static final String SET_GROUP_NICKNAME = "set_group_nickname";
    public static final String SET_GROUP_BURN_TIME = "set_burn_time";
    public static final String ADD_MEMBERS_BY_QRCODE = "add_members_by_qrcode";
    public static final String TRANSFER_OWNER = "transfer_owner";   // 转让群主
    public static final String GET_GROUP_BRIEF_INFORMATION = "get_group_brief_information";

    /**
     * Robust hotfix hook; static, so it is not written when a group is serialized.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
