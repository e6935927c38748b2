package com.galvatra.mliao.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.DaoException;

public class UserGroupModel extends BaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Long id;
    private String userJid;
    private String gid;
    /**
     * Loaded lazily by getGroup from gid. group__resolvedKey records which gid the cached group
     * belongs to.
     */
    private GroupModel group;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient UserGroupModelDao myDao;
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3844, new Class[0], GroupModel.class);
        if (proxyResult.isSupported) {
            return (GroupModel) proxyResult.result;
        } else {
            String __key = this.gid;
            // The key check compares references, so a gid that is equal in content but held in
            // another String instance triggers a fresh load. A null resolved key always loads.
            if (group__resolvedKey == null || group__resolvedKey != __key) {
                final DaoSession daoSession = this.daoSession;
                // Only an entity attached through __setDaoSession can resolve its group.
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                GroupModelDao targetDao = daoSession.getGroupModelDao();
                // The load runs outside the lock. Only the group and its resolved key are updated
                // under the lock, so the two always change together.
                GroupModel groupNew = targetDao.load(__key);
                synchronized (this) {
                    group = groupNew;
                    group__resolvedKey = __key;
                }
            }
            return group;
        }
    }

    public void setGroup(GroupModel group) {
        if (!PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 3845, new Class[]{GroupModel.class}, Void.TYPE).isSupported) {
            synchronized (this) {
                this.group = group;
                // Setting a null group also clears gid. Recording gid as the resolved key stops
                // getGroup from reloading right after.
                gid = group == null ? null : group.getId();
                group__resolvedKey = gid;
            }
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    @Override
    public void delete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3846, new Class[0], Void.TYPE).isSupported) {
            // myDao is set only by __setDaoSession, so a new or detached entity throws here
            // instead of writing.
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            myDao.delete(this);
        }
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3847, new Class[0], Void.TYPE).isSupported) {
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            myDao.refresh(this);
        }
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    @Override
    public void update() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3848, new Class[0], Void.TYPE).isSupported) {
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            myDao.update(this);
        }
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        if (!PatchProxy.proxy(new Object[]{daoSession}, this, changeQuickRedirect, false, 3849, new Class[]{DaoSession.class}, Void.TYPE).isSupported) {
            this.daoSession = daoSession;
            // Passing null detaches the entity. After that, delete, refresh, update and getGroup
            // all throw.
            myDao = daoSession != null ? daoSession.getUserGroupModelDao() : null;
        }
    }
}
