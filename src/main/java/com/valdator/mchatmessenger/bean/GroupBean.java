/*
 * Collects group action names as string constants and a wide set of group fields in one
 * serializable carrier: identity, owner and admins, member lists, versions, burn time, robot
 * settings and flags. The type parameter T sets the element type of members, while members_v2
 * always holds GroupMemberBean. No method has logic; every field starts at its Java default (null,
 * false or 0) and is read and written only through paired accessors, so one class can stand for
 * many shapes of group data, with unset fields simply left at their defaults.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a GroupBean succeeds only if every object inside its lists is itself
 * serializable; T carries no such bound, so a members list of non-serializable elements fails at
 * write time with NotSerializableException.
 */
public class GroupBean<T> implements Serializable {

    /**
     * 创建群组
     */
    public static final String CREATE_GROUP_V2 = "create_group_v2";
    /**
     * 更改群名称
     */
    public static final String SET_GROUP_NAME = "set_group_name";
    /**
     * 设置群昵称
     */
    public static final String SET_GROUP_NICKNAME = "set_group_nickname";
    /**
     * 设置群头像
     */
    public static final String SET_GROUP_PHOTO = "set_group_photo";
    /**
     * 设置群内的管理员
     */
    public static final String SET_GROUP_ADMINS = "set_group_admins";
    /**
     * 转让群主
     */
    public static final String TRANSFER_OWNER = "transfer_owner";
    /**
     * 删除群成员（踢出）
     */
    public static final String DELETE_MEMBER_V2 = "delete_member_v2";
    /**
     * 离开群
     */
    public static final String LEAVE_GROUP = "leave_group";
    /**
     * 增加群成员
     */
    public static final String ADD_MEMBER_V2 = "add_member_v2";
    /**
     * 通过二维码增加群成员
     */
    public static final String ADD_MEMBERS_BY_QRCODE = "add_members_by_qrcode";
    /**
     * 群内是否能互加好友
     */
    public static final String FORBID_MAKE_FRIEND = "forbid_make_friend";
    /**
     * 群内是否能增加成员
     */
    public static final String FORBID_ADD_MEMBER = "forbid_add_member";
    /**
     * 群内互修改名字
     */
    public static final String FORBID_SET_NAME = "forbid_set_name";
    /**
     * 群内是否能视频通话
     */
    public static final String FORBID_CALLING = "forbid_calling";
    /**
     * 群内是否能发送消息
     */
    public static final String FORBID_TALKING = "forbid_talking";
    /**
     * 获取群信息
     */
    public static final String GET_GROUP_INFORMATION_V2 = "get_group_information_v2";
    /**
     * 获取群成员
     */
    public static final String GET_MEMBERS_V3 = "get_members_v3";
    /**
     * 批量获取群信息
     */
    public static final String GET_GROUPS_V2 = "get_groups_v2";
    /**
     * 批量获取群信息
     */
    public static final String GET_GROUPS_V3 = "get_groups_v3";
    /**
     * 获取群组最新版本号
     */
    public static final String GET_GROUPS_VERSION = "get_groups_version";
    /**
     * 获取简单群信息（用于mobile）
     */
    public static final String GET_GROUPS_FOR_MOBILE = "get_groups_for_mobile";
    /**
     * The constants from here on carry no comment, and some Java names differ from their values,
     * for example GET_FRIEND_COMMON_GROUP holds get_same_groups, so match other code by the string
     * value, not the constant name.
     */
    public static final String GET_FRIEND_COMMON_GROUP = "get_same_groups";
    public static final String GET_GROUP_INFORMATION_V3 = "get_group_information_v3";
    public static final String GET_GROUP_BRIEF_INFORMATION = "get_group_brief_information";

    /**
     * The value set_burn_time does not repeat the GROUP wording of the constant name.
     */
    public static final String SET_GROUP_BURN_TIME = "set_burn_time";
    public static final String SET_TOP = "set_top";

    /**
     * GROUP_ROBOT_STATUS holds update_group_robot; the three robot values share the group_robot
     * suffix while their constant names do not follow one pattern.
     */
    public static final String GROUP_ROBOT_CARETE = "create_group_robot";
    public static final String GROUP_ROBOT_DELETE = "delete_group_robot";
    public static final String GROUP_ROBOT_STATUS = "update_group_robot";

    private String gid;
    private String group_name;
    private String nickname;
    private String photo;
    private String owner;
    /**
     * The count is a String, so numeric comparison or arithmetic needs the caller to parse it
     * first.
     */
    private String member_count;
    private String call_status;
    private String create_time;
    private String result;
    private String version;
    private String member_version;
    /**
     * Always typed as GroupMemberBean, independent of T, so code that reads this list needs no
     * cast.
     */
    private List<GroupMemberBean> members_v2;
    /**
     * Element type comes from T; for example a GroupBean<String> holds strings here while
     * members_v2 still holds GroupMemberBean.
     */
    private List<T> members;
    /**
     * Admins are plain strings; the setter stores the list as given, with no dedup or validation.
     */
    private List<String> admins;
    private String next;
    private String token;
    private boolean is_hold;
    /**
     * A long that defaults to 0 when never set, so 0 cannot be told apart from an unset value.
     */
    private long burn_time;
    private String group_information_version;
    /**
     * An int type that also defaults to 0 when unset.
     */
    private int type;
    //群机器人相关
    private String robot_id;
    private boolean robot_is_open;
    private String robot_name;
    private String robot_brief;
    private String robot_photo;
    /**
     * Stored and returned as a plain string like every other robot field.
     */
    private String robot_token;

    private String new_owner;//新群主
    private boolean is_top;//置顶
    private boolean is_forbid;
    private String doType;//修改事件
    /**
     * Although the name starts with is_, this is a String, and its getter is getIs_internal rather
     * than isIs_internal.
     */
    private String is_internal;//是否是内部群

    public String getDoType() {
        return doType;
    }

    public void setDoType(String doType) {
        this.doType = doType;
    }

    /**
     * Boolean getters put is before the field name, giving isIs_top; JavaBeans introspection reads
     * that back as the property is_top, so keep the spelling if tools bind by property name.
     */
    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean isIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(boolean is_forbid) {
        this.is_forbid = is_forbid;
    }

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

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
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
     * Follows the same is-prefix pattern, exposing property is_hold.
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

    /**
     * Returns 0 when no burn time was set.
     */
    public long getBurn_time() {
        return burn_time;
    }

    public void setBurn_time(long burn_time) {
        this.burn_time = burn_time;
    }

    public String getGroup_information_version() {
        return group_information_version;
    }

    public void setGroup_information_version(String group_information_version) {
        this.group_information_version = group_information_version;
    }

    /**
     * Keeps the caller's list reference; later changes to that list are visible here.
     */
    public void setAdmins(List<String> admins) {
        this.admins = admins;
    }

    public List<String> getAdmins() {
        return admins;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRobot_id() {
        return robot_id;
    }

    public void setRobot_id(String robot_id) {
        this.robot_id = robot_id;
    }

    /**
     * Defaults to false, so a bean without robot data reports the robot as not open.
     */
    public boolean isRobot_is_open() {
        return robot_is_open;
    }

    public void setRobot_is_open(boolean robot_is_open) {
        this.robot_is_open = robot_is_open;
    }

    public String getRobot_name() {
        return robot_name;
    }

    public void setRobot_name(String robot_name) {
        this.robot_name = robot_name;
    }

    public String getRobot_brief() {
        return robot_brief;
    }

    public void setRobot_brief(String robot_brief) {
        this.robot_brief = robot_brief;
    }

    public String getRobot_photo() {
        return robot_photo;
    }

    public void setRobot_photo(String robot_photo) {
        this.robot_photo = robot_photo;
    }

    public String getRobot_token() {
        return robot_token;
    }

    public void setRobot_token(String robot_token) {
        this.robot_token = robot_token;
    }

    public String getIs_internal() {
        return is_internal;
    }

    public void setIs_internal(String is_internal) {
        this.is_internal = is_internal;
    }
}
