/*
 * Builds one greenDAO session over a single Database and exposes a typed DAO for each entity
 * model. For each entity the constructor takes the shared DaoConfig from the caller's map, clones
 * it and gives the clone an identity scope of the requested type. It then builds the DAO from that
 * clone and this session, and registers the DAO under its entity class. Configs must be cloned and
 * scoped before any DAO is built, and every DAO must exist before registration starts. Callers
 * reach the DAOs through the getters or through the base class's generic entity methods. clear()
 * empties the per-session entity caches unless the PatchProxy call reports that it handled the
 * request.
 */
package com.galvatra.mliao.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {
/**
 * Static, so it is shared by every session instance. clear() passes it to PatchProxy.proxy, and
 * the result of that call decides whether clear's own body runs at all.
 */
public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Session-private copies of the shared configs, one per entity type. Each copy holds the
     * identity scope that its DAO caches entities in and that clear() empties. Because they are
     * copies, two sessions built from the same map never share cached entities.
     */
    private final DaoConfig albumModelDaoConfig;
    private final DaoConfig autoLockModelDaoConfig;
    private final DaoConfig burnModelDaoConfig;
    private final DaoConfig callsModelDaoConfig;
    private final DaoConfig camousflagePswModelDaoConfig;
    private final DaoConfig chatBackgroundModelDaoConfig;
    private final DaoConfig chatStrangerSettingModelDaoConfig;
    private final DaoConfig collectModelDaoConfig;
    private final DaoConfig commentModelDaoConfig;
    private final DaoConfig deleteSettingModelDaoConfig;
    private final DaoConfig disguiseGestureModelDaoConfig;
    private final DaoConfig disguisePasswordModelDaoConfig;
    private final DaoConfig emojiModelDaoConfig;
    private final DaoConfig firstLoginModelDaoConfig;
    private final DaoConfig friendModelDaoConfig;
    private final DaoConfig friendRequestModelDaoConfig;
    private final DaoConfig gradeRightModelDaoConfig;
    private final DaoConfig groupMemberModelDaoConfig;
    private final DaoConfig groupModelDaoConfig;
    private final DaoConfig groupToModelDaoConfig;
    private final DaoConfig imgModelDaoConfig;
    private final DaoConfig intrusionModelDaoConfig;
    private final DaoConfig lockPswModelDaoConfig;
    private final DaoConfig loginInfoModelDaoConfig;
    private final DaoConfig mChatServiceModelDaoConfig;
    private final DaoConfig messageModelDaoConfig;
    private final DaoConfig messageSetModelDaoConfig;
    private final DaoConfig momentBackgroundModelDaoConfig;
    private final DaoConfig momentModelDaoConfig;
    private final DaoConfig momentNoticeContentModelDaoConfig;
    private final DaoConfig momentNoticeModelDaoConfig;
    private final DaoConfig momentPushModelDaoConfig;
    private final DaoConfig msgSettingModelDaoConfig;
    private final DaoConfig newsModelDaoConfig;
    private final DaoConfig offlineModelDaoConfig;
    private final DaoConfig phoneContactModelDaoConfig;
    private final DaoConfig privacySpaceConfigModelDaoConfig;
    private final DaoConfig rightModelDaoConfig;
    private final DaoConfig secretKeyModelDaoConfig;
    private final DaoConfig thumbModelDaoConfig;
    private final DaoConfig upFileModelDaoConfig;
    private final DaoConfig urgentModelDaoConfig;
    private final DaoConfig userGroupModelDaoConfig;
    private final DaoConfig userGroupVersionModelDaoConfig;
    private final DaoConfig userKeyModelDaoConfig;
    private final DaoConfig userModelDaoConfig;

    /**
     * One DAO per entity type, each built from the matching config field above. They are final and
     * assigned exactly once in the constructor, so the getters always return the same instance for
     * the life of the session.
     */
    private final AlbumModelDao albumModelDao;
    private final AutoLockModelDao autoLockModelDao;
    private final BurnModelDao burnModelDao;
    private final CallsModelDao callsModelDao;
    private final CamousflagePswModelDao camousflagePswModelDao;
    private final ChatBackgroundModelDao chatBackgroundModelDao;
    private final ChatStrangerSettingModelDao chatStrangerSettingModelDao;
    private final CollectModelDao collectModelDao;
    private final CommentModelDao commentModelDao;
    private final DeleteSettingModelDao deleteSettingModelDao;
    private final DisguiseGestureModelDao disguiseGestureModelDao;
    private final DisguisePasswordModelDao disguisePasswordModelDao;
    private final EmojiModelDao emojiModelDao;
    private final FirstLoginModelDao firstLoginModelDao;
    private final FriendModelDao friendModelDao;
    private final FriendRequestModelDao friendRequestModelDao;
    private final GradeRightModelDao gradeRightModelDao;
    private final GroupMemberModelDao groupMemberModelDao;
    private final GroupModelDao groupModelDao;
    private final GroupToModelDao groupToModelDao;
    private final ImgModelDao imgModelDao;
    private final IntrusionModelDao intrusionModelDao;
    private final LockPswModelDao lockPswModelDao;
    private final LoginInfoModelDao loginInfoModelDao;
    private final MChatServiceModelDao mChatServiceModelDao;
    private final MessageModelDao messageModelDao;
    private final MessageSetModelDao messageSetModelDao;
    private final MomentBackgroundModelDao momentBackgroundModelDao;
    private final MomentModelDao momentModelDao;
    private final MomentNoticeContentModelDao momentNoticeContentModelDao;
    private final MomentNoticeModelDao momentNoticeModelDao;
    private final MomentPushModelDao momentPushModelDao;
    private final MsgSettingModelDao msgSettingModelDao;
    private final NewsModelDao newsModelDao;
    private final OfflineModelDao offlineModelDao;
    private final PhoneContactModelDao phoneContactModelDao;
    private final PrivacySpaceConfigModelDao privacySpaceConfigModelDao;
    private final RightModelDao rightModelDao;
    private final SecretKeyModelDao secretKeyModelDao;
    private final ThumbModelDao thumbModelDao;
    private final UpFileModelDao upFileModelDao;
    private final UrgentModelDao urgentModelDao;
    private final UserGroupModelDao userGroupModelDao;
    private final UserGroupVersionModelDao userGroupVersionModelDao;
    private final UserKeyModelDao userKeyModelDao;
    private final UserModelDao userModelDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class looked up below. A missing
     * key makes get return null, and the following clone() throws NullPointerException, so no
     * session is produced. The type decides caching for all entity types at once. With
     * IdentityScopeType.Session, loading the same row twice through one DAO yields the same Java
     * object. With IdentityScopeType.None, each load builds a new object and clear() has nothing
     * to empty.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        // The base class keeps this Database. Its transaction helpers and generic entity methods
        // run against it, and every DAO created below works on the same connection.
        super(db);

        // Cloning before initializing the scope leaves the map's shared config untouched. Without
        // the clone, every session built from the same map would share, and overwrite, one
        // identity scope per entity.
        albumModelDaoConfig = daoConfigMap.get(AlbumModelDao.class).clone();
        // This must happen before the DAO is constructed further down, because a greenDAO DAO
        // reads the identity scope from its config when it is created. A DAO built from an
        // unscoped config would never cache entities.
        albumModelDaoConfig.initIdentityScope(type);

        autoLockModelDaoConfig = daoConfigMap.get(AutoLockModelDao.class).clone();
        autoLockModelDaoConfig.initIdentityScope(type);

        burnModelDaoConfig = daoConfigMap.get(BurnModelDao.class).clone();
        burnModelDaoConfig.initIdentityScope(type);

        callsModelDaoConfig = daoConfigMap.get(CallsModelDao.class).clone();
        callsModelDaoConfig.initIdentityScope(type);

        // The clone-then-scope pair is repeated unchanged for each entity, and the pairs do not
        // depend on one another, so their order among themselves does not matter. The names are
        // used exactly as the generated DAO classes spell them.
        camousflagePswModelDaoConfig = daoConfigMap.get(CamousflagePswModelDao.class).clone();
        camousflagePswModelDaoConfig.initIdentityScope(type);

        chatBackgroundModelDaoConfig = daoConfigMap.get(ChatBackgroundModelDao.class).clone();
        chatBackgroundModelDaoConfig.initIdentityScope(type);

        chatStrangerSettingModelDaoConfig = daoConfigMap.get(ChatStrangerSettingModelDao.class).clone();
        chatStrangerSettingModelDaoConfig.initIdentityScope(type);

        collectModelDaoConfig = daoConfigMap.get(CollectModelDao.class).clone();
        collectModelDaoConfig.initIdentityScope(type);

        commentModelDaoConfig = daoConfigMap.get(CommentModelDao.class).clone();
        commentModelDaoConfig.initIdentityScope(type);

        deleteSettingModelDaoConfig = daoConfigMap.get(DeleteSettingModelDao.class).clone();
        deleteSettingModelDaoConfig.initIdentityScope(type);

        disguiseGestureModelDaoConfig = daoConfigMap.get(DisguiseGestureModelDao.class).clone();
        disguiseGestureModelDaoConfig.initIdentityScope(type);

        disguisePasswordModelDaoConfig = daoConfigMap.get(DisguisePasswordModelDao.class).clone();
        disguisePasswordModelDaoConfig.initIdentityScope(type);

        emojiModelDaoConfig = daoConfigMap.get(EmojiModelDao.class).clone();
        emojiModelDaoConfig.initIdentityScope(type);

        firstLoginModelDaoConfig = daoConfigMap.get(FirstLoginModelDao.class).clone();
        firstLoginModelDaoConfig.initIdentityScope(type);

        friendModelDaoConfig = daoConfigMap.get(FriendModelDao.class).clone();
        friendModelDaoConfig.initIdentityScope(type);

        friendRequestModelDaoConfig = daoConfigMap.get(FriendRequestModelDao.class).clone();
        friendRequestModelDaoConfig.initIdentityScope(type);

        gradeRightModelDaoConfig = daoConfigMap.get(GradeRightModelDao.class).clone();
        gradeRightModelDaoConfig.initIdentityScope(type);

        groupMemberModelDaoConfig = daoConfigMap.get(GroupMemberModelDao.class).clone();
        groupMemberModelDaoConfig.initIdentityScope(type);

        groupModelDaoConfig = daoConfigMap.get(GroupModelDao.class).clone();
        groupModelDaoConfig.initIdentityScope(type);

        groupToModelDaoConfig = daoConfigMap.get(GroupToModelDao.class).clone();
        groupToModelDaoConfig.initIdentityScope(type);

        imgModelDaoConfig = daoConfigMap.get(ImgModelDao.class).clone();
        imgModelDaoConfig.initIdentityScope(type);

        intrusionModelDaoConfig = daoConfigMap.get(IntrusionModelDao.class).clone();
        intrusionModelDaoConfig.initIdentityScope(type);

        lockPswModelDaoConfig = daoConfigMap.get(LockPswModelDao.class).clone();
        lockPswModelDaoConfig.initIdentityScope(type);

        loginInfoModelDaoConfig = daoConfigMap.get(LoginInfoModelDao.class).clone();
        loginInfoModelDaoConfig.initIdentityScope(type);

        mChatServiceModelDaoConfig = daoConfigMap.get(MChatServiceModelDao.class).clone();
        mChatServiceModelDaoConfig.initIdentityScope(type);

        // As with every other pair, the lookup key is the DAO class, not the entity class. A map
        // built with entity classes as keys would fail here with the null lookup described at the
        // constructor.
        messageModelDaoConfig = daoConfigMap.get(MessageModelDao.class).clone();
        messageModelDaoConfig.initIdentityScope(type);

        messageSetModelDaoConfig = daoConfigMap.get(MessageSetModelDao.class).clone();
        messageSetModelDaoConfig.initIdentityScope(type);

        momentBackgroundModelDaoConfig = daoConfigMap.get(MomentBackgroundModelDao.class).clone();
        momentBackgroundModelDaoConfig.initIdentityScope(type);

        momentModelDaoConfig = daoConfigMap.get(MomentModelDao.class).clone();
        momentModelDaoConfig.initIdentityScope(type);

        momentNoticeContentModelDaoConfig = daoConfigMap.get(MomentNoticeContentModelDao.class).clone();
        momentNoticeContentModelDaoConfig.initIdentityScope(type);

        momentNoticeModelDaoConfig = daoConfigMap.get(MomentNoticeModelDao.class).clone();
        momentNoticeModelDaoConfig.initIdentityScope(type);

        momentPushModelDaoConfig = daoConfigMap.get(MomentPushModelDao.class).clone();
        momentPushModelDaoConfig.initIdentityScope(type);

        msgSettingModelDaoConfig = daoConfigMap.get(MsgSettingModelDao.class).clone();
        msgSettingModelDaoConfig.initIdentityScope(type);

        newsModelDaoConfig = daoConfigMap.get(NewsModelDao.class).clone();
        newsModelDaoConfig.initIdentityScope(type);

        offlineModelDaoConfig = daoConfigMap.get(OfflineModelDao.class).clone();
        offlineModelDaoConfig.initIdentityScope(type);

        phoneContactModelDaoConfig = daoConfigMap.get(PhoneContactModelDao.class).clone();
        phoneContactModelDaoConfig.initIdentityScope(type);

        privacySpaceConfigModelDaoConfig = daoConfigMap.get(PrivacySpaceConfigModelDao.class).clone();
        privacySpaceConfigModelDaoConfig.initIdentityScope(type);

        rightModelDaoConfig = daoConfigMap.get(RightModelDao.class).clone();
        rightModelDaoConfig.initIdentityScope(type);

        secretKeyModelDaoConfig = daoConfigMap.get(SecretKeyModelDao.class).clone();
        secretKeyModelDaoConfig.initIdentityScope(type);

        thumbModelDaoConfig = daoConfigMap.get(ThumbModelDao.class).clone();
        thumbModelDaoConfig.initIdentityScope(type);

        upFileModelDaoConfig = daoConfigMap.get(UpFileModelDao.class).clone();
        upFileModelDaoConfig.initIdentityScope(type);

        urgentModelDaoConfig = daoConfigMap.get(UrgentModelDao.class).clone();
        urgentModelDaoConfig.initIdentityScope(type);

        userGroupModelDaoConfig = daoConfigMap.get(UserGroupModelDao.class).clone();
        userGroupModelDaoConfig.initIdentityScope(type);

        userGroupVersionModelDaoConfig = daoConfigMap.get(UserGroupVersionModelDao.class).clone();
        userGroupVersionModelDaoConfig.initIdentityScope(type);

        userKeyModelDaoConfig = daoConfigMap.get(UserKeyModelDao.class).clone();
        userKeyModelDaoConfig.initIdentityScope(type);

        // Adding an entity type needs all of these: a config field, a clone-and-scope pair here, a
        // DAO field and construction, a registerDao call, a getter, and a clearIdentityScope call
        // in clear(). Without the clear() call, that entity's cached objects would survive a
        // session clear and could go stale after direct database changes.
        userModelDaoConfig = daoConfigMap.get(UserModelDao.class).clone();
        userModelDaoConfig.initIdentityScope(type);

        // Each DAO takes its own scoped clone plus this session, which gives the DAO a reference
        // back to the session it belongs to. These constructions run only after every config above
        // has its identity scope in place.
        albumModelDao = new AlbumModelDao(albumModelDaoConfig, this);
        autoLockModelDao = new AutoLockModelDao(autoLockModelDaoConfig, this);
        burnModelDao = new BurnModelDao(burnModelDaoConfig, this);
        callsModelDao = new CallsModelDao(callsModelDaoConfig, this);
        camousflagePswModelDao = new CamousflagePswModelDao(camousflagePswModelDaoConfig, this);
        chatBackgroundModelDao = new ChatBackgroundModelDao(chatBackgroundModelDaoConfig, this);
        chatStrangerSettingModelDao = new ChatStrangerSettingModelDao(chatStrangerSettingModelDaoConfig, this);
        collectModelDao = new CollectModelDao(collectModelDaoConfig, this);
        commentModelDao = new CommentModelDao(commentModelDaoConfig, this);
        deleteSettingModelDao = new DeleteSettingModelDao(deleteSettingModelDaoConfig, this);
        disguiseGestureModelDao = new DisguiseGestureModelDao(disguiseGestureModelDaoConfig, this);
        disguisePasswordModelDao = new DisguisePasswordModelDao(disguisePasswordModelDaoConfig, this);
        emojiModelDao = new EmojiModelDao(emojiModelDaoConfig, this);
        firstLoginModelDao = new FirstLoginModelDao(firstLoginModelDaoConfig, this);
        friendModelDao = new FriendModelDao(friendModelDaoConfig, this);
        friendRequestModelDao = new FriendRequestModelDao(friendRequestModelDaoConfig, this);
        gradeRightModelDao = new GradeRightModelDao(gradeRightModelDaoConfig, this);
        groupMemberModelDao = new GroupMemberModelDao(groupMemberModelDaoConfig, this);
        groupModelDao = new GroupModelDao(groupModelDaoConfig, this);
        groupToModelDao = new GroupToModelDao(groupToModelDaoConfig, this);
        imgModelDao = new ImgModelDao(imgModelDaoConfig, this);
        intrusionModelDao = new IntrusionModelDao(intrusionModelDaoConfig, this);
        lockPswModelDao = new LockPswModelDao(lockPswModelDaoConfig, this);
        loginInfoModelDao = new LoginInfoModelDao(loginInfoModelDaoConfig, this);
        mChatServiceModelDao = new MChatServiceModelDao(mChatServiceModelDaoConfig, this);
        // The DAO field and the config field passed in must belong to the same entity. Pairing a
        // DAO with another entity's config would give it the wrong table properties and identity
        // scope.
        messageModelDao = new MessageModelDao(messageModelDaoConfig, this);
        messageSetModelDao = new MessageSetModelDao(messageSetModelDaoConfig, this);
        momentBackgroundModelDao = new MomentBackgroundModelDao(momentBackgroundModelDaoConfig, this);
        momentModelDao = new MomentModelDao(momentModelDaoConfig, this);
        momentNoticeContentModelDao = new MomentNoticeContentModelDao(momentNoticeContentModelDaoConfig, this);
        momentNoticeModelDao = new MomentNoticeModelDao(momentNoticeModelDaoConfig, this);
        momentPushModelDao = new MomentPushModelDao(momentPushModelDaoConfig, this);
        msgSettingModelDao = new MsgSettingModelDao(msgSettingModelDaoConfig, this);
        newsModelDao = new NewsModelDao(newsModelDaoConfig, this);
        offlineModelDao = new OfflineModelDao(offlineModelDaoConfig, this);
        phoneContactModelDao = new PhoneContactModelDao(phoneContactModelDaoConfig, this);
        privacySpaceConfigModelDao = new PrivacySpaceConfigModelDao(privacySpaceConfigModelDaoConfig, this);
        rightModelDao = new RightModelDao(rightModelDaoConfig, this);
        secretKeyModelDao = new SecretKeyModelDao(secretKeyModelDaoConfig, this);
        thumbModelDao = new ThumbModelDao(thumbModelDaoConfig, this);
        upFileModelDao = new UpFileModelDao(upFileModelDaoConfig, this);
        urgentModelDao = new UrgentModelDao(urgentModelDaoConfig, this);
        userGroupModelDao = new UserGroupModelDao(userGroupModelDaoConfig, this);
        userGroupVersionModelDao = new UserGroupVersionModelDao(userGroupVersionModelDaoConfig, this);
        userKeyModelDao = new UserKeyModelDao(userKeyModelDaoConfig, this);
        // After this line every final DAO field is assigned, which the compiler checks.
        // Registration below can therefore rely on non-null DAO references.
        userModelDao = new UserModelDao(userModelDaoConfig, this);

        // registerDao records the entity-class-to-DAO mapping in the base class, which its generic
        // methods use to dispatch. For example, session.insert(someAlbumModel) looks up
        // AlbumModel.class, finds albumModelDao and forwards the insert to it. An entity class
        // that is never registered makes those generic methods throw a DaoException for that
        // class, while its typed getter still works.
        registerDao(AlbumModel.class, albumModelDao);
        registerDao(AutoLockModel.class, autoLockModelDao);
        registerDao(BurnModel.class, burnModelDao);
        registerDao(CallsModel.class, callsModelDao);
        registerDao(CamousflagePswModel.class, camousflagePswModelDao);
        registerDao(ChatBackgroundModel.class, chatBackgroundModelDao);
        registerDao(ChatStrangerSettingModel.class, chatStrangerSettingModelDao);
        registerDao(CollectModel.class, collectModelDao);
        registerDao(CommentModel.class, commentModelDao);
        registerDao(DeleteSettingModel.class, deleteSettingModelDao);
        registerDao(DisguiseGestureModel.class, disguiseGestureModelDao);
        registerDao(DisguisePasswordModel.class, disguisePasswordModelDao);
        registerDao(EmojiModel.class, emojiModelDao);
        registerDao(FirstLoginModel.class, firstLoginModelDao);
        registerDao(FriendModel.class, friendModelDao);
        registerDao(FriendRequestModel.class, friendRequestModelDao);
        registerDao(GradeRightModel.class, gradeRightModelDao);
        registerDao(GroupMemberModel.class, groupMemberModelDao);
        registerDao(GroupModel.class, groupModelDao);
        registerDao(GroupToModel.class, groupToModelDao);
        registerDao(ImgModel.class, imgModelDao);
        registerDao(IntrusionModel.class, intrusionModelDao);
        registerDao(LockPswModel.class, lockPswModelDao);
        registerDao(LoginInfoModel.class, loginInfoModelDao);
        registerDao(MChatServiceModel.class, mChatServiceModelDao);
        // Generic calls such as load(MessageModel.class, key) resolve to the same messageModelDao
        // that getMessageModelDao() returns. Both routes therefore read and fill the same identity
        // scope.
        registerDao(MessageModel.class, messageModelDao);
        registerDao(MessageSetModel.class, messageSetModelDao);
        registerDao(MomentBackgroundModel.class, momentBackgroundModelDao);
        registerDao(MomentModel.class, momentModelDao);
        registerDao(MomentNoticeContentModel.class, momentNoticeContentModelDao);
        registerDao(MomentNoticeModel.class, momentNoticeModelDao);
        registerDao(MomentPushModel.class, momentPushModelDao);
        registerDao(MsgSettingModel.class, msgSettingModelDao);
        registerDao(NewsModel.class, newsModelDao);
        registerDao(OfflineModel.class, offlineModelDao);
        registerDao(PhoneContactModel.class, phoneContactModelDao);
        registerDao(PrivacySpaceConfigModel.class, privacySpaceConfigModelDao);
        registerDao(RightModel.class, rightModelDao);
        registerDao(SecretKeyModel.class, secretKeyModelDao);
        registerDao(ThumbModel.class, thumbModelDao);
        registerDao(UpFileModel.class, upFileModelDao);
        registerDao(UrgentModel.class, urgentModelDao);
        registerDao(UserGroupModel.class, userGroupModelDao);
        registerDao(UserGroupVersionModel.class, userGroupVersionModelDao);
        registerDao(UserKeyModel.class, userKeyModelDao);
        // The registration list mirrors the DAO list above, one entity class per DAO. Each key is
        // the entity class, in contrast to the DAO-class keys used for the config lookups.
        registerDao(UserModel.class, userModelDao);
    }
    
    /**
     * Drops cached entities from every identity scope so that later loads rebuild objects from the
     * database. It deletes no rows and leaves the DAOs usable afterwards. When the session was
     * built with IdentityScopeType.None the configs hold no scope, and each call below has nothing
     * to clear.
     */
    public void clear() {
        // PatchProxy.proxy gets no arguments, this instance, the static redirect field, false for
        // a non-static method and an empty parameter-type list. If the result reports isSupported,
        // the replacement has handled the call and none of the clearing below runs. Otherwise
        // clear proceeds normally.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3457, new Class[0], Void.TYPE).isSupported) {
            // Each call clears only that entity's cache, and the calls are independent, so their
            // order does not matter. Objects already handed to callers stay valid Java objects.
            // They are simply no longer the instances a later load returns.
            albumModelDaoConfig.clearIdentityScope();
            autoLockModelDaoConfig.clearIdentityScope();
            burnModelDaoConfig.clearIdentityScope();
            callsModelDaoConfig.clearIdentityScope();
            camousflagePswModelDaoConfig.clearIdentityScope();
            chatBackgroundModelDaoConfig.clearIdentityScope();
            chatStrangerSettingModelDaoConfig.clearIdentityScope();
            collectModelDaoConfig.clearIdentityScope();
            commentModelDaoConfig.clearIdentityScope();
            deleteSettingModelDaoConfig.clearIdentityScope();
            disguiseGestureModelDaoConfig.clearIdentityScope();
            disguisePasswordModelDaoConfig.clearIdentityScope();
            emojiModelDaoConfig.clearIdentityScope();
            firstLoginModelDaoConfig.clearIdentityScope();
            friendModelDaoConfig.clearIdentityScope();
            friendRequestModelDaoConfig.clearIdentityScope();
            gradeRightModelDaoConfig.clearIdentityScope();
            groupMemberModelDaoConfig.clearIdentityScope();
            groupModelDaoConfig.clearIdentityScope();
            groupToModelDaoConfig.clearIdentityScope();
            imgModelDaoConfig.clearIdentityScope();
            intrusionModelDaoConfig.clearIdentityScope();
            lockPswModelDaoConfig.clearIdentityScope();
            loginInfoModelDaoConfig.clearIdentityScope();
            mChatServiceModelDaoConfig.clearIdentityScope();
            // Once this scope is cleared, a message row loaded again comes back as a new object.
            // Code that compares cached message objects by reference across a clear() will
            // therefore see them as different.
            messageModelDaoConfig.clearIdentityScope();
            messageSetModelDaoConfig.clearIdentityScope();
            momentBackgroundModelDaoConfig.clearIdentityScope();
            momentModelDaoConfig.clearIdentityScope();
            momentNoticeContentModelDaoConfig.clearIdentityScope();
            momentNoticeModelDaoConfig.clearIdentityScope();
            momentPushModelDaoConfig.clearIdentityScope();
            msgSettingModelDaoConfig.clearIdentityScope();
            newsModelDaoConfig.clearIdentityScope();
            offlineModelDaoConfig.clearIdentityScope();
            phoneContactModelDaoConfig.clearIdentityScope();
            privacySpaceConfigModelDaoConfig.clearIdentityScope();
            rightModelDaoConfig.clearIdentityScope();
            secretKeyModelDaoConfig.clearIdentityScope();
            thumbModelDaoConfig.clearIdentityScope();
            upFileModelDaoConfig.clearIdentityScope();
            urgentModelDaoConfig.clearIdentityScope();
            userGroupModelDaoConfig.clearIdentityScope();
            userGroupVersionModelDaoConfig.clearIdentityScope();
            userKeyModelDaoConfig.clearIdentityScope();
            // This is the last scope in the list. Every config field declared above has a matching
            // call here, so no entity type keeps cached objects after clear() returns normally.
            userModelDaoConfig.clearIdentityScope();
        }
    }

    /**
     * Returns the final field set in the constructor, so every call yields the same DAO instance.
     * Entities loaded through it are cached in this session's album scope until clear() runs.
     */
    public AlbumModelDao getAlbumModelDao() {
        return albumModelDao;
    }

    public AutoLockModelDao getAutoLockModelDao() {
        return autoLockModelDao;
    }

    public BurnModelDao getBurnModelDao() {
        return burnModelDao;
    }

    public CallsModelDao getCallsModelDao() {
        return callsModelDao;
    }

    public CamousflagePswModelDao getCamousflagePswModelDao() {
        return camousflagePswModelDao;
    }

    public ChatBackgroundModelDao getChatBackgroundModelDao() {
        return chatBackgroundModelDao;
    }

    public ChatStrangerSettingModelDao getChatStrangerSettingModelDao() {
        return chatStrangerSettingModelDao;
    }

    public CollectModelDao getCollectModelDao() {
        return collectModelDao;
    }

    public CommentModelDao getCommentModelDao() {
        return commentModelDao;
    }

    public DeleteSettingModelDao getDeleteSettingModelDao() {
        return deleteSettingModelDao;
    }

    public DisguiseGestureModelDao getDisguiseGestureModelDao() {
        return disguiseGestureModelDao;
    }

    public DisguisePasswordModelDao getDisguisePasswordModelDao() {
        return disguisePasswordModelDao;
    }

    public EmojiModelDao getEmojiModelDao() {
        return emojiModelDao;
    }

    public FirstLoginModelDao getFirstLoginModelDao() {
        return firstLoginModelDao;
    }

    /**
     * Typed access and the base class's generic methods reach this same DAO. A FriendModel loaded
     * either way lands in one identity scope, so with session scoping both routes return the same
     * object for the same key.
     */
    public FriendModelDao getFriendModelDao() {
        return friendModelDao;
    }

    public FriendRequestModelDao getFriendRequestModelDao() {
        return friendRequestModelDao;
    }

    public GradeRightModelDao getGradeRightModelDao() {
        return gradeRightModelDao;
    }

    public GroupMemberModelDao getGroupMemberModelDao() {
        return groupMemberModelDao;
    }

    public GroupModelDao getGroupModelDao() {
        return groupModelDao;
    }

    public GroupToModelDao getGroupToModelDao() {
        return groupToModelDao;
    }

    public ImgModelDao getImgModelDao() {
        return imgModelDao;
    }

    public IntrusionModelDao getIntrusionModelDao() {
        return intrusionModelDao;
    }

    public LockPswModelDao getLockPswModelDao() {
        return lockPswModelDao;
    }

    public LoginInfoModelDao getLoginInfoModelDao() {
        return loginInfoModelDao;
    }

    public MChatServiceModelDao getMChatServiceModelDao() {
        return mChatServiceModelDao;
    }

    /**
     * The DAO remains usable after clear(); only its cached entities are dropped, and the next
     * load builds fresh objects from the database.
     */
    public MessageModelDao getMessageModelDao() {
        return messageModelDao;
    }

    public MessageSetModelDao getMessageSetModelDao() {
        return messageSetModelDao;
    }

    public MomentBackgroundModelDao getMomentBackgroundModelDao() {
        return momentBackgroundModelDao;
    }

    public MomentModelDao getMomentModelDao() {
        return momentModelDao;
    }

    public MomentNoticeContentModelDao getMomentNoticeContentModelDao() {
        return momentNoticeContentModelDao;
    }

    public MomentNoticeModelDao getMomentNoticeModelDao() {
        return momentNoticeModelDao;
    }

    public MomentPushModelDao getMomentPushModelDao() {
        return momentPushModelDao;
    }

    public MsgSettingModelDao getMsgSettingModelDao() {
        return msgSettingModelDao;
    }

    public NewsModelDao getNewsModelDao() {
        return newsModelDao;
    }

    public OfflineModelDao getOfflineModelDao() {
        return offlineModelDao;
    }

    public PhoneContactModelDao getPhoneContactModelDao() {
        return phoneContactModelDao;
    }

    public PrivacySpaceConfigModelDao getPrivacySpaceConfigModelDao() {
        return privacySpaceConfigModelDao;
    }

    public RightModelDao getRightModelDao() {
        return rightModelDao;
    }

    /**
     * Like every getter here, this returns a DAO bound to the Database passed to the constructor.
     * Reads and writes through it take part in transactions started on that same database.
     */
    public SecretKeyModelDao getSecretKeyModelDao() {
        return secretKeyModelDao;
    }

    public ThumbModelDao getThumbModelDao() {
        return thumbModelDao;
    }

    public UpFileModelDao getUpFileModelDao() {
        return upFileModelDao;
    }

    public UrgentModelDao getUrgentModelDao() {
        return urgentModelDao;
    }

    public UserGroupModelDao getUserGroupModelDao() {
        return userGroupModelDao;
    }

    public UserGroupVersionModelDao getUserGroupVersionModelDao() {
        return userGroupVersionModelDao;
    }

    public UserKeyModelDao getUserKeyModelDao() {
        return userKeyModelDao;
    }

    /**
     * Never returns null on a constructed session. The field is final and assigned from a new
     * expression, and a missing config makes the constructor throw before any session exists.
     */
    public UserModelDao getUserModelDao() {
        return userModelDao;
    }

}
