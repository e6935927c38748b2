/*
 * An album entry that links a user JID, a target JID and the id of one message, and holds a to-one
 * relation to that message. After __setDaoSession attaches it, getMsg loads the message lazily
 * through the session's message DAO and caches it against msgId, while delete, refresh and update
 * forward to the album DAO. On a detached entity these throw DaoException.
 */
package com.valdator.mchatmessenger.model;

import org.greenrobot.greendao.DaoException;

public class AlbumModel extends BaseModel {


    private Long id;

    private String userJid;

    private String targetJid;

    private long msgId;


    private MessageModel msg;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient AlbumModelDao myDao;
    /**
     * The msgId for which msg was last loaded or set; whenever it differs from msgId, getMsg
     * reloads.
     */
    private transient Long msg__resolvedKey;

    /**
     * Leaves id null, so the database assigns it when the row is inserted.
     */
    public AlbumModel(String userJid, String targetJid, long msgId) {
        this.userJid = userJid;
        this.targetJid = targetJid;
        this.msgId = msgId;
    }

    public AlbumModel(Long id, String userJid, String targetJid, long msgId) {
        this.id = id;
        this.userJid = userJid;
        this.targetJid = targetJid;
        this.msgId = msgId;
    }

    public AlbumModel() {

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

    public String getTargetJid() {
        return this.targetJid;
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public long getMsgId() {
        return this.msgId;
    }

    /**
     * Changing msgId does not clear msg; the next getMsg sees the key mismatch and reloads.
     */
    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MessageModel getMsg() {
        long __key = this.msgId;
        // Example: with msg cached for key 5, after setMsgId(7) the check finds 5 != 7 and loads
        // message 7. A load that finds no row caches null for that key.
        if (msg__resolvedKey == null || !msg__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageModelDao targetDao = daoSession.getMessageModelDao();
            MessageModel msgNew = targetDao.load(__key);
            // The load runs outside the lock; only the two assignments are synchronized, so msg
            // and its key always change together.
            synchronized (this) {
                msg = msgNew;
                msg__resolvedKey = __key;
            }
        }
        return msg;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setMsg(MessageModel msg) {
        if (msg == null) {
            throw new DaoException(
                    "To-one property 'msgId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.msg = msg;
            // msgId and the cached key both take the message's id, so getMsg will not reload.
            msgId = msg.getId();
            msg__resolvedKey = msgId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Override
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity; after that delete, refresh, update and any reload in
        // getMsg throw.
        myDao = daoSession != null ? daoSession.getAlbumModelDao() : null;
    }

}
