/*
 * Builds and holds one data-access object for each of the 50 entity classes in this package, all
 * bound to one greenDAO Database, and hands them out through getters. The constructor runs in
 * three fixed phases. First it copies each shared DaoConfig from the supplied map and gives the
 * copy its own identity scope. Then it builds each DAO on its copy, with this session as owner.
 * Last it registers each DAO under its entity class, so the base class's generic entity methods
 * can find it. clear() empties those per-session identity scopes, so later loads read rows again
 * instead of returning cached objects.
 */
package com.valdator.mchatmessenger.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends greenDAO's AbstractDaoSession, which keeps the Database handle and a map from entity
 * class to DAO. This subclass fills that map and also keeps typed references to the same DAO
 * objects. Each entity has five parts that must stay in step when an entity is added or removed: a
 * config field, a DAO field, a registration line, a clear line and a getter. A DAO built but not
 * registered is reachable only through its getter. A config missing from clear() keeps its cached
 * entities after clear().
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DaoConfig objects, one per entity. Each copy carries the table and
     * column metadata. After initIdentityScope it also holds the identity scope the matching DAO
     * uses as its entity cache. Keeping the copies in fields is what lets clear() reach those
     * caches later, since the DAOs themselves are not asked to clear anything.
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
    private final DaoConfig friendGroupModelDaoConfig;
    private final DaoConfig friendModelDaoConfig;
    private final DaoConfig friendRequestModelDaoConfig;
    private final DaoConfig globalConfigModelDaoConfig;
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
    private final DaoConfig offlineInfoModelDaoConfig;
    private final DaoConfig offlineModelDaoConfig;
    private final DaoConfig phoneContactModelDaoConfig;
    private final DaoConfig privacySpaceConfigModelDaoConfig;
    private final DaoConfig resendReceiveStateModelDaoConfig;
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
     * Typed DAO references, one per entity, each created on the config field of the same name
     * above. They are the very instances registered with the base class. Work done through a
     * getter's DAO and work done through the session's generic methods therefore use the same
     * object, the same Database and the same identity scope.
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
    private final FriendGroupModelDao friendGroupModelDao;
    private final FriendModelDao friendModelDao;
    private final FriendRequestModelDao friendRequestModelDao;
    private final GlobalConfigModelDao globalConfigModelDao;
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
    private final OfflineInfoModelDao offlineInfoModelDao;
    private final OfflineModelDao offlineModelDao;
    private final PhoneContactModelDao phoneContactModelDao;
    private final PrivacySpaceConfigModelDao privacySpaceConfigModelDao;
    private final ResendReceiveStateModelDao resendReceiveStateModelDao;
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
     * Expects daoConfigMap to hold an entry for every one of the 50 DAO classes. If a key is
     * missing, get returns null and the following clone throws NullPointerException, so
     * construction fails. The type argument sets caching for all entities alike. With
     * IdentityScopeType.None no scope is created. With Session each entity type gets its own cache
     * that lives as long as this object and is emptied only by clear().
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The Database goes to the base class first, so it is held before any DAO exists. The base
        // class uses it for its transaction helpers and for getDatabase, while each DAO reaches
        // the database through its config.
        super(db);

        // The configs in the map are shared by every session built from that map, so each one is
        // cloned before use. Setting the scope on the shared object instead would make separate
        // sessions read and overwrite one cache. The copy keeps the table metadata, and its scope
        // is set on the next line for this session only.
        albumModelDaoConfig = daoConfigMap.get(AlbumModelDao.class).clone();
        // initIdentityScope must run after the clone and before the DAO constructor below, because
        // the DAO takes its identity scope from the config when it is built. Example: with
        // IdentityScopeType.Session, loading the same key twice through the album DAO of this
        // session returns one object; with None, each load builds a new one.
        albumModelDaoConfig.initIdentityScope(type);

        autoLockModelDaoConfig = daoConfigMap.get(AutoLockModelDao.class).clone();
        autoLockModelDaoConfig.initIdentityScope(type);

        burnModelDaoConfig = daoConfigMap.get(BurnModelDao.class).clone();
        burnModelDaoConfig.initIdentityScope(type);

        callsModelDaoConfig = daoConfigMap.get(CallsModelDao.class).clone();
        callsModelDaoConfig.initIdentityScope(type);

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

        friendGroupModelDaoConfig = daoConfigMap.get(FriendGroupModelDao.class).clone();
        friendGroupModelDaoConfig.initIdentityScope(type);

        friendModelDaoConfig = daoConfigMap.get(FriendModelDao.class).clone();
        friendModelDaoConfig.initIdentityScope(type);

        friendRequestModelDaoConfig = daoConfigMap.get(FriendRequestModelDao.class).clone();
        friendRequestModelDaoConfig.initIdentityScope(type);

        globalConfigModelDaoConfig = daoConfigMap.get(GlobalConfigModelDao.class).clone();
        globalConfigModelDaoConfig.initIdentityScope(type);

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

        // The field is named mChatServiceModelDaoConfig with a lowercase m, while the DAO class
        // keeps the capital M. The map key is still the DAO class object, so the lookup does not
        // depend on the field's spelling.
        mChatServiceModelDaoConfig = daoConfigMap.get(MChatServiceModelDao.class).clone();
        mChatServiceModelDaoConfig.initIdentityScope(type);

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

        offlineInfoModelDaoConfig = daoConfigMap.get(OfflineInfoModelDao.class).clone();
        offlineInfoModelDaoConfig.initIdentityScope(type);

        offlineModelDaoConfig = daoConfigMap.get(OfflineModelDao.class).clone();
        offlineModelDaoConfig.initIdentityScope(type);

        phoneContactModelDaoConfig = daoConfigMap.get(PhoneContactModelDao.class).clone();
        phoneContactModelDaoConfig.initIdentityScope(type);

        privacySpaceConfigModelDaoConfig = daoConfigMap.get(PrivacySpaceConfigModelDao.class).clone();
        privacySpaceConfigModelDaoConfig.initIdentityScope(type);

        resendReceiveStateModelDaoConfig = daoConfigMap.get(ResendReceiveStateModelDao.class).clone();
        resendReceiveStateModelDaoConfig.initIdentityScope(type);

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

        // This ends the config phase. Every config now carries its scope. The DAO phase below can
        // therefore build the DAOs in any order, since none of these constructor calls takes
        // another DAO as an argument.
        userModelDaoConfig = daoConfigMap.get(UserModelDao.class).clone();
        userModelDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config together with this session, which becomes its
        // owning session. The order among these lines does not matter. All of them must come after
        // the config phase, because a DAO built on a config whose scope is not yet set would take
        // none, and would keep that for its whole life.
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
        friendGroupModelDao = new FriendGroupModelDao(friendGroupModelDaoConfig, this);
        friendModelDao = new FriendModelDao(friendModelDaoConfig, this);
        friendRequestModelDao = new FriendRequestModelDao(friendRequestModelDaoConfig, this);
        globalConfigModelDao = new GlobalConfigModelDao(globalConfigModelDaoConfig, this);
        gradeRightModelDao = new GradeRightModelDao(gradeRightModelDaoConfig, this);
        groupMemberModelDao = new GroupMemberModelDao(groupMemberModelDaoConfig, this);
        groupModelDao = new GroupModelDao(groupModelDaoConfig, this);
        groupToModelDao = new GroupToModelDao(groupToModelDaoConfig, this);
        imgModelDao = new ImgModelDao(imgModelDaoConfig, this);
        intrusionModelDao = new IntrusionModelDao(intrusionModelDaoConfig, this);
        lockPswModelDao = new LockPswModelDao(lockPswModelDaoConfig, this);
        loginInfoModelDao = new LoginInfoModelDao(loginInfoModelDaoConfig, this);
        mChatServiceModelDao = new MChatServiceModelDao(mChatServiceModelDaoConfig, this);
        messageModelDao = new MessageModelDao(messageModelDaoConfig, this);
        messageSetModelDao = new MessageSetModelDao(messageSetModelDaoConfig, this);
        momentBackgroundModelDao = new MomentBackgroundModelDao(momentBackgroundModelDaoConfig, this);
        momentModelDao = new MomentModelDao(momentModelDaoConfig, this);
        momentNoticeContentModelDao = new MomentNoticeContentModelDao(momentNoticeContentModelDaoConfig, this);
        momentNoticeModelDao = new MomentNoticeModelDao(momentNoticeModelDaoConfig, this);
        momentPushModelDao = new MomentPushModelDao(momentPushModelDaoConfig, this);
        msgSettingModelDao = new MsgSettingModelDao(msgSettingModelDaoConfig, this);
        newsModelDao = new NewsModelDao(newsModelDaoConfig, this);
        offlineInfoModelDao = new OfflineInfoModelDao(offlineInfoModelDaoConfig, this);
        offlineModelDao = new OfflineModelDao(offlineModelDaoConfig, this);
        phoneContactModelDao = new PhoneContactModelDao(phoneContactModelDaoConfig, this);
        privacySpaceConfigModelDao = new PrivacySpaceConfigModelDao(privacySpaceConfigModelDaoConfig, this);
        resendReceiveStateModelDao = new ResendReceiveStateModelDao(resendReceiveStateModelDaoConfig, this);
        rightModelDao = new RightModelDao(rightModelDaoConfig, this);
        secretKeyModelDao = new SecretKeyModelDao(secretKeyModelDaoConfig, this);
        thumbModelDao = new ThumbModelDao(thumbModelDaoConfig, this);
        upFileModelDao = new UpFileModelDao(upFileModelDaoConfig, this);
        urgentModelDao = new UrgentModelDao(urgentModelDaoConfig, this);
        userGroupModelDao = new UserGroupModelDao(userGroupModelDaoConfig, this);
        userGroupVersionModelDao = new UserGroupVersionModelDao(userGroupVersionModelDaoConfig, this);
        userKeyModelDao = new UserKeyModelDao(userKeyModelDaoConfig, this);
        // This ends the DAO phase: all 50 DAO fields are assigned. The final fields are not used
        // for anything else until the registration block below hands the same objects to the base
        // class.
        userModelDao = new UserModelDao(userModelDaoConfig, this);

        // Registration keys each DAO by its entity class in the base class map. Generic calls such
        // as insert(entity), load(Class, key) and queryBuilder(Class) look up that map by the
        // entity's class. An entity class with no entry here makes those generic calls fail, even
        // though its typed getter still works. Each class appears once; registering a class a
        // second time would replace the earlier DAO in the map.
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
        registerDao(FriendGroupModel.class, friendGroupModelDao);
        registerDao(FriendModel.class, friendModelDao);
        registerDao(FriendRequestModel.class, friendRequestModelDao);
        registerDao(GlobalConfigModel.class, globalConfigModelDao);
        registerDao(GradeRightModel.class, gradeRightModelDao);
        registerDao(GroupMemberModel.class, groupMemberModelDao);
        registerDao(GroupModel.class, groupModelDao);
        registerDao(GroupToModel.class, groupToModelDao);
        registerDao(ImgModel.class, imgModelDao);
        registerDao(IntrusionModel.class, intrusionModelDao);
        registerDao(LockPswModel.class, lockPswModelDao);
        registerDao(LoginInfoModel.class, loginInfoModelDao);
        // The entity class here keeps the capital M of its DAO, so the registered key is
        // MChatServiceModel.class. Generic calls must pass that exact class to find
        // mChatServiceModelDao.
        registerDao(MChatServiceModel.class, mChatServiceModelDao);
        registerDao(MessageModel.class, messageModelDao);
        registerDao(MessageSetModel.class, messageSetModelDao);
        registerDao(MomentBackgroundModel.class, momentBackgroundModelDao);
        registerDao(MomentModel.class, momentModelDao);
        registerDao(MomentNoticeContentModel.class, momentNoticeContentModelDao);
        registerDao(MomentNoticeModel.class, momentNoticeModelDao);
        registerDao(MomentPushModel.class, momentPushModelDao);
        registerDao(MsgSettingModel.class, msgSettingModelDao);
        registerDao(NewsModel.class, newsModelDao);
        registerDao(OfflineInfoModel.class, offlineInfoModelDao);
        registerDao(OfflineModel.class, offlineModelDao);
        registerDao(PhoneContactModel.class, phoneContactModelDao);
        registerDao(PrivacySpaceConfigModel.class, privacySpaceConfigModelDao);
        registerDao(ResendReceiveStateModel.class, resendReceiveStateModelDao);
        registerDao(RightModel.class, rightModelDao);
        registerDao(SecretKeyModel.class, secretKeyModelDao);
        registerDao(ThumbModel.class, thumbModelDao);
        registerDao(UpFileModel.class, upFileModelDao);
        registerDao(UrgentModel.class, urgentModelDao);
        registerDao(UserGroupModel.class, userGroupModelDao);
        registerDao(UserGroupVersionModel.class, userGroupVersionModelDao);
        registerDao(UserKeyModel.class, userKeyModelDao);
        // Only after this last registration returns can the generic base class methods handle all
        // 50 entity classes. Nothing else in the constructor depends on the registrations, so this
        // block is kept last.
        registerDao(UserModel.class, userModelDao);
    }
    
    /**
     * Drops every cached entity from each per-session identity scope. The next load of any key
     * then reads its row from the database and builds a new object. The rows themselves are
     * untouched. Objects the caller still holds stay usable, but they are no longer the ones a
     * load returns. When the session was built with IdentityScopeType.None there is no scope, and
     * clearIdentityScope does nothing for such a config.
     */
    public void clear() {
        // Every config field must appear in this list. One left out would keep handing back, for
        // its entity, objects cached before the call, while the other entity types are reread from
        // the database. The order of the calls does not matter, since each scope is cleared on its
        // own.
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
        friendGroupModelDaoConfig.clearIdentityScope();
        friendModelDaoConfig.clearIdentityScope();
        friendRequestModelDaoConfig.clearIdentityScope();
        globalConfigModelDaoConfig.clearIdentityScope();
        gradeRightModelDaoConfig.clearIdentityScope();
        groupMemberModelDaoConfig.clearIdentityScope();
        groupModelDaoConfig.clearIdentityScope();
        groupToModelDaoConfig.clearIdentityScope();
        imgModelDaoConfig.clearIdentityScope();
        intrusionModelDaoConfig.clearIdentityScope();
        lockPswModelDaoConfig.clearIdentityScope();
        loginInfoModelDaoConfig.clearIdentityScope();
        mChatServiceModelDaoConfig.clearIdentityScope();
        messageModelDaoConfig.clearIdentityScope();
        messageSetModelDaoConfig.clearIdentityScope();
        momentBackgroundModelDaoConfig.clearIdentityScope();
        momentModelDaoConfig.clearIdentityScope();
        momentNoticeContentModelDaoConfig.clearIdentityScope();
        momentNoticeModelDaoConfig.clearIdentityScope();
        momentPushModelDaoConfig.clearIdentityScope();
        msgSettingModelDaoConfig.clearIdentityScope();
        newsModelDaoConfig.clearIdentityScope();
        offlineInfoModelDaoConfig.clearIdentityScope();
        offlineModelDaoConfig.clearIdentityScope();
        phoneContactModelDaoConfig.clearIdentityScope();
        privacySpaceConfigModelDaoConfig.clearIdentityScope();
        resendReceiveStateModelDaoConfig.clearIdentityScope();
        rightModelDaoConfig.clearIdentityScope();
        secretKeyModelDaoConfig.clearIdentityScope();
        thumbModelDaoConfig.clearIdentityScope();
        upFileModelDaoConfig.clearIdentityScope();
        urgentModelDaoConfig.clearIdentityScope();
        userGroupModelDaoConfig.clearIdentityScope();
        userGroupVersionModelDaoConfig.clearIdentityScope();
        userKeyModelDaoConfig.clearIdentityScope();
        // The last config is cleared here. After clear() returns, all 50 scopes are empty, and
        // they fill again only as the DAOs load or insert entities.
        userModelDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the single DAO built in the constructor. Repeated calls give the same
     * instance, which shares this session's identity scope and Database. Callers may keep the
     * reference as long as they use this session, and it is affected by clear() like any other
     * path.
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

    public FriendGroupModelDao getFriendGroupModelDao() {
        return friendGroupModelDao;
    }

    public FriendModelDao getFriendModelDao() {
        return friendModelDao;
    }

    public FriendRequestModelDao getFriendRequestModelDao() {
        return friendRequestModelDao;
    }

    public GlobalConfigModelDao getGlobalConfigModelDao() {
        return globalConfigModelDao;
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

    /**
     * The getter name capitalises the field's leading m, giving getMChatServiceModelDao for the
     * field mChatServiceModelDao.
     */
    public MChatServiceModelDao getMChatServiceModelDao() {
        return mChatServiceModelDao;
    }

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

    public OfflineInfoModelDao getOfflineInfoModelDao() {
        return offlineInfoModelDao;
    }

    public OfflineModelDao getOfflineModelDao() {
        return offlineModelDao;
    }

    /**
     * Like every getter here, this one neither builds nor looks up anything at call time. It
     * returns the final field set once in the constructor, so a call can never return null once
     * the constructor has completed.
     */
    public PhoneContactModelDao getPhoneContactModelDao() {
        return phoneContactModelDao;
    }

    public PrivacySpaceConfigModelDao getPrivacySpaceConfigModelDao() {
        return privacySpaceConfigModelDao;
    }

    public ResendReceiveStateModelDao getResendReceiveStateModelDao() {
        return resendReceiveStateModelDao;
    }

    public RightModelDao getRightModelDao() {
        return rightModelDao;
    }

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
     * This is the last getter. Each of the 50 DAOs can also be fetched by entity class through the
     * base class's getDao lookup that the registration block filled, and both routes return the
     * same object.
     */
    public UserModelDao getUserModelDao() {
        return userModelDao;
    }

}
