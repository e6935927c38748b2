/*
 * Holds one group row and, optionally, its member list, and writes both out. save() stores the
 * group through the base class and then, only if that worked, stamps this group's id onto each
 * GroupMemberModel in the list and saves it. The list comes either from setMembers or, lazily,
 * from getMembers, which queries GroupMemberModelDao through the DaoSession handed in by
 * __setDaoSession; delete, refresh and update need the DAO set there too. Each patchable method
 * first calls PatchProxy.proxy and, when the result reports isSupported, returns that result
 * instead of running its own body.
 */
package com.galvatra.mliao.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "group".
 */
public class GroupModel extends BaseModel{
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; the proxy result
     * decides whether the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String groupJid;
    private String groupName;
    private String groupNamePY;
    private String ownerJid;
    private String memberVersion;
    private String groupHead;
    private boolean isHold;
    public boolean isSecurity;
    private long burn_time;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient GroupModelDao myDao;

    public GroupModel() {
    }

    /**
     * Argument order puts burn_time before isSecurity, matching cursor offsets 8 and 9 that
     * GroupModelDao.readEntity passes in that order.
     */
    public GroupModel(String id, String groupJid, String groupName, String groupNamePY, String ownerJid, String memberVersion, String groupHead, boolean isHold, long burn_time, boolean isSecurity) {
        this.id = id;
        this.groupJid = groupJid;
        this.groupName = groupName;
        this.groupNamePY = groupNamePY;
        this.ownerJid = ownerJid;
        this.memberVersion = memberVersion;
        this.groupHead = groupHead;
        this.isHold = isHold;
        this.burn_time = burn_time;
        this.isSecurity = isSecurity;
    }

    /**
     * Members are written only after the group itself saved; with members null or empty only the
     * group row is written. The field is read directly, so a list never set or loaded is not
     * fetched from the database here.
     */
    @Override
    public boolean save(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                3572, new Class[0], boolean.class);
        if (patchProxyResult.isSupported) {
            return ((Boolean)patchProxyResult.result).booleanValue();
        }else{
        boolean saveSuccess = super.save();
        if(saveSuccess) {
            if (members != null && members.size() > 0) {
                for (int i = 0, size = members.size(); i < size; i++) {
                    GroupMemberModel model = members.get(i);
                    // Links each member to this group before it is written; a null id at this
                    // point gives every member a null gid.
                    model.setGid(id);
                    model.save();
                }
            }
        }
        return  saveSuccess;
        }
    }

    /**
     * Writes only the group row, skipping the member cascade done by save(), and discards the base
     * save result.
     */
    public void saveGroup(){
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3573, new Class[0],
                void.class).isSupported) {
        super.save();
        }
    }

    public void setMembers(List<GroupMemberModel> members) {
        this.members = members;
    }

    /**
     * Null means not yet loaded or reset; getMembers fills it on demand and save() walks it.
     */
    private List<GroupMemberModel> members;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupJid() {
        return groupJid;
    }

    public void setGroupJid(String groupJid) {
        this.groupJid = groupJid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNamePY() {
        return groupNamePY;
    }

    public void setGroupNamePY(String groupNamePY) {
        this.groupNamePY = groupNamePY;
    }

    public String getOwnerJid() {
        return ownerJid;
    }

    public void setOwnerJid(String ownerJid) {
        this.ownerJid = ownerJid;
    }

    public String getMemberVersion() {
        return memberVersion;
    }

    public void setMemberVersion(String memberVersion) {
        this.memberVersion = memberVersion;
    }

    public String getGroupHead() {
        return groupHead;
    }

    public void setGroupHead(String groupHead) {
        this.groupHead = groupHead;
    }

    public boolean getIsHold() {
        return isHold;
    }

    public void setIsHold(boolean isHold) {
        this.isHold = isHold;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<GroupMemberModel> getMembers() {
        // A list already set by setMembers or loaded earlier is returned as is, so it wins over
        // the database until resetMembers clears it.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                3574, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List)patchProxyResult.result;
        }else{
        if (members == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached only when the list still has to be loaded and no session was ever given,
                // or a null one was.
                throw new DaoException("Entity is detached from DAO context");
            }
            GroupMemberModelDao targetDao = daoSession.getGroupMemberModelDao();
            // The query runs outside the lock, so two threads may both query; the recheck inside
            // the lock keeps the first result, so all callers end up sharing one list.
            List<GroupMemberModel> membersNew = targetDao._queryGroupModel_Members(id);
            synchronized (this) {
                if(members == null) {
                    members = membersNew;
                }
            }
        }
        return members;
        }
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMembers() {
        // Only drops the cache: the next getMembers queries again, and a save() before that writes
        // no members.
        members = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Override
    public void delete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3575, new Class[0],
                void.class).isSupported) {
            // myDao is set only by __setDaoSession, so an entity that never received a non-null
            // session fails here instead of touching the database.
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            myDao.delete(this);
        }
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3576, new Class[0],
                void.class).isSupported) {
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            myDao.refresh(this);
        }
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Override
    public void update() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3577, new Class[0],
                void.class).isSupported) {
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            myDao.update(this);
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        if (!PatchProxy.proxy(new Object[]{daoSession}, this, changeQuickRedirect, false, 3578, new Class[]{DaoSession.class},
                void.class).isSupported) {
            this.daoSession = daoSession;
            // A null session clears both fields, so afterwards delete, refresh and update throw
            // DaoException, and getMembers does too unless a list is already cached.
            myDao = daoSession != null ? daoSession.getGroupModelDao() : null;
        }
    }

    public boolean getIsSecurity() {
        return isSecurity;
    }

    public void setIsSecurity(boolean is_security) {
        this.isSecurity = is_security;
    }

    public long getBurn_time() {
        return burn_time;
    }

    public void setBurn_time(long burn_time) {
        this.burn_time = burn_time;
    }
}
