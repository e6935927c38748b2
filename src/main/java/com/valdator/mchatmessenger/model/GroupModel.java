package com.valdator.mchatmessenger.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * 群模型
 */
@Entity(active = true, nameInDb = "groups")
public class GroupModel extends BaseModel {

    @Id
    private String id;


    private String groupJid;



    private String groupName;

    private String groupNamePY;

    private String ownerJid;

    private String memberVersion;

    private String groupHead;

    private boolean isHold;      //是否有效 用于显示提示语  true 群解散 false 群可用

    private long burn_time; //群阅后即焚
    private boolean forbid_set_name; //禁止改群名
    private boolean forbid_add_member; //禁止加人
    private boolean forbid_make_friend; //禁止私聊
    private boolean forbid_talking; //全群禁言
    private boolean forbid_calling; //禁止通话
    private boolean vip_not_burn; //vip免阅后即焚
    private boolean vip_not_msg_cancle_notice; //vip免消息撤回提醒
    private boolean vip_not_screenshot_notice; //vip免截屏提醒
    private String admins;//管理员列表
    private String group_information_version;//群信息version
    private String setting_version;
    private int group_type;
    private String parent_gid;//所属节点的ID
    private boolean is_top;//是否置顶

    private String robot;//群机器人

    @ToMany(referencedJoinProperty = "gid")
    @OrderBy("rosterSortKey asc")
    private List<GroupMemberModel> members;
    public boolean isSecurity;//是否为安全群


    /**
     * Used to resolve relations
     */
    @Generated
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    @Generated
    private transient GroupModelDao myDao;


    @Generated
    public GroupModel(String id, String groupJid, String groupName, String groupNamePY, String ownerJid, String memberVersion, String groupHead, boolean isHold, long burn_time, boolean forbid_set_name, boolean forbid_add_member, boolean forbid_make_friend, boolean forbid_talking, boolean forbid_calling, boolean vip_not_burn, boolean vip_not_msg_cancle_notice, boolean vip_not_screenshot_notice, String admins, String group_information_version, String setting_version, int group_type, String parent_gid, boolean is_top, String robot, boolean isSecurity) {
        this.id = id;
        this.groupJid = groupJid;
        this.groupName = groupName;
        this.groupNamePY = groupNamePY;
        this.ownerJid = ownerJid;
        this.memberVersion = memberVersion;
        this.groupHead = groupHead;
        this.isHold = isHold;
        this.burn_time = burn_time;
        this.forbid_set_name = forbid_set_name;
        this.forbid_add_member = forbid_add_member;
        this.forbid_make_friend = forbid_make_friend;
        this.forbid_talking = forbid_talking;
        this.forbid_calling = forbid_calling;
        this.vip_not_burn = vip_not_burn;
        this.vip_not_msg_cancle_notice = vip_not_msg_cancle_notice;
        this.vip_not_screenshot_notice = vip_not_screenshot_notice;
        this.admins = admins;
        this.group_information_version = group_information_version;
        this.setting_version = setting_version;
        this.group_type = group_type;
        this.parent_gid = parent_gid;
        this.is_top = is_top;
        this.robot = robot;
        this.isSecurity = isSecurity;
    }

    @Override
    public boolean save() {
        boolean result = super.save();
        if (result) {
            if (members != null && members.size() > 0) {
                int size = members.size();
                for (int i = 0; i < size; i++) {
                    GroupMemberModel model = members.get(i);
                    model.setGid(this.id);
                    model.save();
                }
            }
        }
        return result;
    }

    public void saveGroup() {
        super.save();
    }

    @Generated
    public GroupModel() {
    }

    public void setMembers(List<GroupMemberModel> members) {
        this.members = members;
    }


    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupJid() {
        return this.groupJid;
    }

    public void setGroupJid(String groupJid) {
        this.groupJid = groupJid;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNamePY() {
        return this.groupNamePY;
    }

    public void setGroupNamePY(String groupNamePY) {
        this.groupNamePY = groupNamePY;
    }

    public String getOwnerJid() {
        return this.ownerJid;
    }

    public void setOwnerJid(String ownerJid) {
        this.ownerJid = ownerJid;
    }

    public String getMemberVersion() {
        return this.memberVersion;
    }

    public void setMemberVersion(String memberVersion) {
        this.memberVersion = memberVersion;
    }

    public String getGroupHead() {
        return this.groupHead;
    }

    public void setGroupHead(String groupHead) {
        this.groupHead = groupHead;
    }

    public boolean getIsHold() {
        return this.isHold;
    }

    public void setIsHold(boolean isHold) {
        this.isHold = isHold;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<GroupMemberModel> getMembers() {
        if (members == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<GroupMemberModel> list = daoSession.getGroupMemberModelDao()._queryGroupModel_Members(id);
            synchronized (this) {
                if (members == null) {
                    members = list;
                }
            }
        }
        return members;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated
    public synchronized void resetMembers() {
        members = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    @Override
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public boolean getIsSecurity() {
        return this.isSecurity;
    }

    public void setIsSecurity(boolean isSecurity) {
        this.isSecurity = isSecurity;
    }

    public long getBurn_time() {
        return this.burn_time;
    }

    public void setBurn_time(long burn_time) {
        this.burn_time = burn_time;
    }

    public boolean getForbid_set_name() {
        return this.forbid_set_name;
    }

    public void setForbid_set_name(boolean forbid_set_name) {
        this.forbid_set_name = forbid_set_name;
    }

    public boolean getForbid_add_member() {
        return this.forbid_add_member;
    }

    public void setForbid_add_member(boolean forbid_add_member) {
        this.forbid_add_member = forbid_add_member;
    }

    public boolean getForbid_make_friend() {
        return this.forbid_make_friend;
    }

    public void setForbid_make_friend(boolean forbid_make_friend) {
        this.forbid_make_friend = forbid_make_friend;
    }

    public boolean getForbid_talking() {
        return this.forbid_talking;
    }

    public void setForbid_talking(boolean forbid_talking) {
        this.forbid_talking = forbid_talking;
    }

    public boolean getForbid_calling() {
        return this.forbid_calling;
    }

    public void setForbid_calling(boolean forbid_calling) {
        this.forbid_calling = forbid_calling;
    }

    public boolean getVip_not_burn() {
        return this.vip_not_burn;
    }

    public void setVip_not_burn(boolean vip_not_burn) {
        this.vip_not_burn = vip_not_burn;
    }

    public boolean getVip_not_msg_cancle_notice() {
        return this.vip_not_msg_cancle_notice;
    }

    public void setVip_not_msg_cancle_notice(boolean vip_not_msg_cancle_notice) {
        this.vip_not_msg_cancle_notice = vip_not_msg_cancle_notice;
    }

    public boolean getVip_not_screenshot_notice() {
        return this.vip_not_screenshot_notice;
    }

    public void setVip_not_screenshot_notice(boolean vip_not_screenshot_notice) {
        this.vip_not_screenshot_notice = vip_not_screenshot_notice;
    }

    public String getAdmins() {
        return this.admins;
    }

    public void setAdmins(String admins) {
        this.admins = admins;
    }

    public String getGroup_information_version() {
        return this.group_information_version;
    }

    public void setGroup_information_version(String group_information_version) {
        this.group_information_version = group_information_version;
    }

    public String getSetting_version() {
        return this.setting_version;
    }

    public void setSetting_version(String setting_version) {
        this.setting_version = setting_version;
    }

    public int getGroup_type() {
        return this.group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getParent_gid() {
        return this.parent_gid;
    }

    public void setParent_gid(String parent_gid) {
        this.parent_gid = parent_gid;
    }

    public boolean getIs_top() {
        return this.is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public String getRobot() {
        return this.robot;
    }

    public void setRobot(String robot) {
        this.robot = robot;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGroupModelDao() : null;
    }
}
