/*
 * Holds one friendship row between the owner userJid and friendJid. The row also carries a type,
 * memo and nickname text with their pinyin forms, and special-friend, blacklist and security
 * flags, and is persisted through greenDAO's FriendModelDao. A DaoSession must be attached with
 * __setDaoSession before getFriend, delete, refresh or update, or they throw DaoException. delete
 * and update keep FriendCacheManager in step with the database, removing or putting the entry
 * keyed by friendJid after the DAO call. The JID setters, the relation and DAO methods, equals and
 * save first call PatchProxy.proxy, and when its result reports isSupported they return that
 * result instead of running their own body.
 */
package com.galvatra.mliao.model;

import android.util.Log;

import com.galvatra.mliao.global.FriendCacheManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

/**
 * Serializable, but the DAO handles are transient, so a deserialized copy starts detached and
 * needs __setDaoSession again before any DAO-backed call.
 */
public class FriendModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 50002L;

    /**
     * 双方同意
     */
    public static final String BOTH = "both";

    /**
     * 对方已添加
     */
    public static final String FROM = "from";

    /**
     * 未同意
     */
    public static final String NONE = "none";

    /**
     * 已删除
     */
    public static final String REMOVE = "remove";

    /**
     * 自己已添加对方
     */
    public static final String TO = "to";
    /**
     * Set together with daoSession by __setDaoSession; null means detached, which makes delete,
     * refresh and update throw.
     */
    private transient FriendModelDao myDao;
    private transient DaoSession daoSession;
    /**
     * Static hook shared by all instances and handed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserModel friend;
    /**
     * The friendJid value the cached friend was loaded for; getFriend compares it with friendJid
     * to decide whether to reload.
     */
    private transient String friend__resolvedKey;
    private Long id;
    private String userJid;
    private String friendJid;
    private String type;
    private String memoName;
    private String memoNameLetter;    //备注名拼音字母

    public String getNickNameLetter() {
        return nickNameLetter;
    }

    public void setNickNameLetter(String nickNameLetter) {
        this.nickNameLetter = nickNameLetter;
    }

    private String nickName;
    private String nickNameLetter;
    private String memoNamePY;//备注名拼音
    private String nickNamePY;//昵称呢拼音
    private String isSpecialFriend;
    private String isBlack;

    /**
     * Stores every value as given, without the JidFactory.deleteResource step that setUserJid and
     * setFriendJid apply; id stays null and isSecurity stays false.
     */
    public FriendModel(String userJid, String friendJid, String type, String memoName, String nickName, String memoNamePY, String nickNamePY, String isSpecialFriend, String isBlack, String memoNameLetter, String nickNameLetter) {
        this.userJid = userJid;
        this.friendJid = friendJid;
        this.memoName = memoName;
        this.type = type;
        this.isSpecialFriend = isSpecialFriend;
        this.isBlack = isBlack;
        this.nickName = nickName;
        this.nickNamePY = nickNamePY;
        this.memoNamePY = memoNamePY;
        this.memoNameLetter = memoNameLetter;
        this.nickNameLetter = nickNameLetter;
    }

    /**
     * Same as the eleven-argument constructor but also sets isSecurity; id stays null.
     */
    public FriendModel(String userJid, String friendJid, String type, String memoName, String nickName, String memoNamePY, String nickNamePY, String isSpecialFriend, String isBlack, String memoNameLetter, String nickNameLetter, boolean isSecurity) {
        this.userJid = userJid;
        this.friendJid = friendJid;
        this.memoName = memoName;
        this.type = type;
        this.isSpecialFriend = isSpecialFriend;
        this.isBlack = isBlack;
        this.nickName = nickName;
        this.nickNamePY = nickNamePY;
        this.memoNamePY = memoNamePY;
        this.memoNameLetter = memoNameLetter;
        this.nickNameLetter = nickNameLetter;
        this.isSecurity = isSecurity;
    }

    /**
     * Copies only the two JIDs, so type, names and flags stay null or false; a null argument
     * throws NullPointerException on getJid.
     */
    public FriendModel(UserModel userModel, UserModel friendModel) {
        this.userJid = userModel.getJid();
        this.friendJid = friendModel.getJid();
    }

    public FriendModel(String userJid, String friendJid, String type) {
        this.userJid = userJid;
        this.friendJid = friendJid;
        this.type = type;
    }

    /**
     * Sets every persisted field including id, again storing the JIDs without resource stripping.
     */
    public FriendModel(Long id, String userJid, String friendJid, String memoName, String memoNameLetter, String memoNamePY, String type, String isSpecialFriend, String isBlack, String nickName, String nickNameLetter, String nickNamePY, boolean isSecurity) {
        this.id = id;
        this.userJid = userJid;
        this.friendJid = friendJid;
        this.memoName = memoName;
        this.memoNameLetter = memoNameLetter;
        this.memoNamePY = memoNamePY;
        this.type = type;
        this.isSpecialFriend = isSpecialFriend;
        this.isBlack = isBlack;
        this.nickName = nickName;
        this.nickNameLetter = nickNameLetter;
        this.nickNamePY = nickNamePY;
        this.isSecurity = isSecurity;
    }

    public FriendModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        if (PatchProxy.proxy(new Object[]{userJid}, this, changeQuickRedirect, false, 3508,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the result of JidFactory.deleteResource rather than the raw argument, so the
        // value read back can differ from the one passed in.
        this.userJid = JidFactory.deleteResource(userJid);
    }

    public String getFriendJid() {
        return this.friendJid;
    }

    public void setFriendJid(String friendJid) {
        if (PatchProxy.proxy(new Object[]{friendJid}, this, changeQuickRedirect, false, 3509,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same treatment as setUserJid; getFriend and the cache calls in delete and update then
        // use this stored form as the key.
        this.friendJid = JidFactory.deleteResource(friendJid);
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMemoName() {
        return this.memoName;
    }

    public void setMemoName(String memoName) {
        this.memoName = memoName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickNamePY() {
        return this.nickNamePY;
    }

    public void setNickNamePY(String nickNamePY) {
        this.nickNamePY = nickNamePY;
    }

    public String getMemoNamePY() {
        return this.memoNamePY;
    }

    public void setMemoNamePY(String memoNamePY) {
        this.memoNamePY = memoNamePY;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public UserModel getFriend() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 3510,
                new Class[0], UserModel.class);

        if (proxyResult.isSupported) {
            return (UserModel) proxyResult.result;
        }

        // The load runs when nothing is resolved yet or when friendJid is not the same String
        // object as the resolved key; != is a reference check, so an equal but separately created
        // string also triggers a reload. UserModelDao.load returns null when no row has that key.
        String __key = this.friendJid;
        if (friend__resolvedKey == null || friend__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserModelDao targetDao = daoSession.getUserModelDao();
            UserModel friendNew = targetDao.load(__key);
            // The load itself runs outside the lock; only the two writes are synchronized, so
            // friend and friend__resolvedKey always change together.
            synchronized (this) {
                friend = friendNew;
                friend__resolvedKey = __key;
            }
        }
        return friend;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setFriend(UserModel friend) {
        if (PatchProxy.proxy(new Object[]{friend}, this, changeQuickRedirect, false, 3511,
                new Class[]{UserModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Null is rejected because friendJid is taken from the given user. Afterwards friend,
        // friendJid and the resolved key all point at that user, so the next getFriend skips the
        // load.
        if (friend == null) {
            throw new DaoException(
                    "To-one property 'friendJid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.friend = friend;
            friendJid = friend.getJid();
            friend__resolvedKey = friendJid;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    @Override
    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3512,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // The cache entry is removed only after the row delete returns without throwing.
        myDao.delete(this);
        FriendCacheManager.getInstance().removeFriend(getFriendJid());
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3513,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the stored fields into this instance. Unlike update and delete, it leaves
        // FriendCacheManager untouched.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    @Override
    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3514,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
        // Puts this instance into FriendCacheManager under friendJid, and only after the row write
        // succeeds.
        FriendCacheManager.getInstance().putFriend(getFriendJid(), this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        if (PatchProxy.proxy(new Object[]{daoSession}, this, changeQuickRedirect, false, 3515,
                new Class[]{DaoSession.class}, Void.TYPE).isSupported) {
            return;
        }

        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity.
        myDao = daoSession != null ? daoSession.getFriendModelDao() : null;
    }

    // KEEP METHODS - put your custom methods here
    public String getIsSpecialFriend() {
        return this.isSpecialFriend;
    }

    public void setIsSpecialFriend(String isSpecialFriend) {
        this.isSpecialFriend = isSpecialFriend;
    }

    public String getIsBlack() {
        return this.isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getMemoNameLetter() {
        return this.memoNameLetter;
    }

    public void setMemoNameLetter(String memoNameLetter) {
        this.memoNameLetter = memoNameLetter;
    }

    // KEEP METHODS END
    @Override
    public boolean equals(Object obj) {

        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 3516,
                        new Class[]{Object.class}, boolean.class);

        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Two models are equal when userJid matches and friendJid matches, with two null
        // friendJids counting as equal; id, type, names and flags are ignored.
        if (!(obj instanceof FriendModel)) {
            return false;
        }
        FriendModel friendModel = (FriendModel) obj;
        return this.getUserJid().equals(friendModel.getUserJid())
                && (this.getFriendJid() == null ? friendModel.getFriendJid() == null
                : this.getFriendJid().equals(friendModel.getFriendJid()));
    }

    /**
     * Only the twelve- and thirteen-argument constructors and setIsSecurity set this; otherwise it
     * defaults to false.
     */
    private boolean isSecurity;

    public boolean getIsSecurity() {
        return this.isSecurity;
    }

    public void setIsSecurity(boolean isSecurity) {
        this.isSecurity = isSecurity;
    }

    @Override
    public boolean save() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 3517,
                new Class[0], boolean.class);

        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Every save writes nickName and type to the log at error level before delegating to
        // BaseModel.save.
        Log.e("FriendModel", "name:" + nickName + "   type:" + type);
        return super.save();
    }
}
