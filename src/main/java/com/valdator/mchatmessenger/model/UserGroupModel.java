/*
 * Links a user JID to a group id and lazily resolves that id to a GroupModel through a greenDAO
 * session. The session and the entity's own DAO arrive through __setDaoSession; until then
 * getGroup, delete, refresh and update throw DaoException. setGroup keeps gid, the cached group
 * and the resolved key in step so getGroup can skip the query.
 */
package com.valdator.mchatmessenger.model;

import org.greenrobot.greendao.DaoException;

public class UserGroupModel extends BaseModel {

    private Long id;
    private String userJid;
    private String gid;
    private GroupModel group;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient UserGroupModelDao myDao;
    /**
     * Holds the gid for which group was last loaded or set; getGroup queries again whenever this
     * differs from the current gid.
     */
    private transient String group__resolvedKey;



    public UserGroupModel(String userJid, String gid) {
        this.userJid = userJid;
        this.gid = gid;
    }

    public UserGroupModel(Long id, String userJid, String gid) {
        this.id = id;
        this.userJid = userJid;
        this.gid = gid;
    }

    public UserGroupModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return this.userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getGid() {
        return this.gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public GroupModel getGroup() {
        String __key = this.gid;
        // The comparison uses != on references, not equals, so a gid string equal to but not the
        // same object as the cached key still reloads; a null gid enters this branch on every call
        // because the resolved key stays null.
        if (group__resolvedKey == null || group__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GroupModelDao targetDao = daoSession.getGroupModelDao();
            // The load runs outside the lock; only assigning the group and its key is
            // synchronized, so those two are always set together.
            GroupModel groupNew = targetDao.load(__key);
            synchronized (this) {
                group = groupNew;
                group__resolvedKey = __key;
            }
        }
        return group;
    }

    public void setGroup(GroupModel group) {
        synchronized (this) {
            this.group = group;
            // gid follows the group's id so the foreign key matches the object; with a non-null
            // group the resolved key equals gid and the next getGroup returns this group without a
            // query.
            gid = group == null ? null : group.getId();
            group__resolvedKey = gid;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    @Override
    public void delete() {
        // Requires __setDaoSession to have been called with a session; otherwise there is no DAO
        // to delete through.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    @Override
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, refresh, update and getGroup throw
        // DaoException again.
        myDao = daoSession != null ? daoSession.getUserGroupModelDao() : null;
    }
}
