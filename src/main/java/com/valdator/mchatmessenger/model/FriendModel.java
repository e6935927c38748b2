package com.valdator.mchatmessenger.model;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.global.FriendCacheManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class FriendModel extends BaseModel implements Serializable {
    @Transient
    private static final long serialVersionUID = 50002L;
    public final static String FROM = "from";
    public final static String TO = "to";
    public final static String NONE = "none";
    public final static String BOTH = "both";
    public final static String REMOVE = "remove";
    @Id
    private Long id;
    private String rgId;
    private String friendGroupName;
    @NotNull
    private String userJid;
    @NotNull
    private String friendJid;
    private String memoName;
    private String memoNameLetter;
    private String memoNamePY;
    private String isSpecialFriend;
    private String isBlack;
    @NotNull
    private String type;
    private boolean isSecurity;
    private String nickName;
    private String nickNameLetter;
    private String nickNamePY;
    /**
     * to-one relationship, resolved on first access.
     */
    @ToOne(joinProperty = "friendJid")
    private UserModel friend;
    @Generated(hash = 5957988)
    private transient String friend__resolvedKey;
    /** Used to resolve relations. */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    @Generated(hash = 1431807114)
    private transient FriendModelDao myDao;
    @Generated(hash = 340893562)
    public FriendModel(Long id, @NotNull String userJid, String rgId,
                       String friendGroupName, @NotNull String friendJid, String memoName,
                       String memoNameLetter, String memoNamePY, @NotNull String type,
                       String isSpecialFriend, String isBlack, String nickName,
                       String nickNameLetter, String nickNamePY, boolean isSecurity) {
        this.id = id;
        this.userJid = userJid;
        this.rgId = rgId;
        this.friendGroupName = friendGroupName;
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
    @Generated(hash = 733495040)
    public FriendModel() {
    }
    @Generated(hash = 1224070214)
    public FriendModel(String userJid, @NotNull String friendJid,
                       @NotNull String type, String memoName, String nickName,
                       String memoNamePY, String nickNamePY, String isSpecialFriend,
                       String isBlack, String memoNameLetter, String nickNameLetter,
                       boolean isSecurity) {
        this.userJid = userJid;
        this.friendJid = friendJid;
        this.memoName = memoName;
        this.type = type;
        this.nickName = nickName;
        this.memoNamePY = memoNamePY;
        this.nickNamePY = nickNamePY;
        this.isSpecialFriend = isSpecialFriend;
        this.isBlack = isBlack;
        this.memoNameLetter = memoNameLetter;
        this.nickNameLetter = nickNameLetter;
        this.isSecurity = isSecurity;
    }
    public FriendModel(String userJid, String friendJid, String type) {
        this.userJid = userJid;
        this.friendJid = friendJid;
        this.type = type;
    }
    public FriendModel(String userJid, String friendJid, String type, String memoName, String nickName,
                       String memoNamePY, String nickNamePY, String isSpecialFriend, String isBlack, String memoNameLetter, String nickNameLetter) {
        this.userJid = userJid;
        this.friendJid = friendJid;
        this.memoName = memoName;
        this.type = type;
        this.nickName = nickName;
        this.memoNamePY = memoNamePY;
        this.nickNamePY = nickNamePY;
        this.isSpecialFriend = isSpecialFriend;
        this.isBlack = isBlack;
        this.memoNameLetter = memoNameLetter;
        this.nickNameLetter = nickNameLetter;
    }

    public FriendModel(UserModel userModel, UserModel friendModel) {
        userJid = userModel.getJid();
        friendJid = friendModel.getJid();
    }

    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUserJid() {
        return userJid;
    }
    public void setUserJid(String userJid) {
        this.userJid = JidFactory.deleteResource(userJid);
    }
    public String getFriendJid() {
        return friendJid;
    }
    public void setFriendJid(String friendJid) {
        this.friendJid = JidFactory.deleteResource(friendJid);
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getMemoName() {
        return memoName;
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
        return nickNamePY;
    }
    public void setNickNamePY(String nickNamePY) {
        this.nickNamePY = nickNamePY;
    }
    public String getMemoNamePY() {
        return memoNamePY;
    }
    public void setMemoNamePY(String memoNamePY) {
        this.memoNamePY = memoNamePY;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1017398640)
    public UserModel getFriend() {
        String __key = this.friendJid;
        if (friend__resolvedKey == null || friend__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserModelDao targetDao = daoSession.getUserModelDao();
            UserModel friendNew = targetDao.load(__key);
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
    @Generated(hash = 988615194)
    public void setFriend(@NotNull UserModel friend) {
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
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Override
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
        FriendCacheManager.getInstance().removeFriend(getFriendJid());
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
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
    @Override
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
        FriendCacheManager.getInstance().putFriend(getFriendJid(), this);
    }
    public String getIsSpecialFriend() {
        return isSpecialFriend;
    }
    public void setIsSpecialFriend(String isSpecialFriend) {
        this.isSpecialFriend = isSpecialFriend;
    }
    public String getIsBlack() {
        return isBlack;
    }
    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }
    public String getMemoNameLetter() {
        return memoNameLetter;
    }
    public void setMemoNameLetter(String memoNameLetter) {
        this.memoNameLetter = memoNameLetter;
    }
    public String getNickNameLetter() {
        return nickNameLetter;
    }
    public void setNickNameLetter(String nickNameLetter) {
        this.nickNameLetter = nickNameLetter;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FriendModel)) {
            return false;
        }
        FriendModel friendModel = (FriendModel) obj;
        return this.getUserJid().equals(friendModel.getUserJid())
                && TextUtils.equals(this.getFriendJid(), friendModel.getFriendJid());
    }

    public boolean getIsSecurity() {
        return isSecurity;
    }

    public void setIsSecurity(boolean isSecurity) {
        this.isSecurity = isSecurity;
    }

    @Override
    public boolean save() {
        Log.e("FriendModel", "name:" + nickName + "   type:" + type);
        return super.save();
    }

    public String getRgId() {
        return rgId;
    }

    public void setRgId(String rgId) {
        this.rgId = rgId;
    }

    public String getFriendGroupName() {
        return friendGroupName;
    }

    public void setFriendGroupName(String friendGroupName) {
        this.friendGroupName = friendGroupName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFriendModelDao() : null;
    }

}
