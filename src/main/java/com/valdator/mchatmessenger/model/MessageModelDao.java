/*
 * Maps MessageModel objects to rows of the SQLite table "message" and back, as the concrete half
 * of greenDAO's AbstractDao. The nested Properties class describes each column by ordinal;
 * createTable and dropTable manage the schema; the two bindValues overloads copy entity fields
 * into a prepared statement's parameters, and the two readEntity methods copy a cursor row back
 * into an entity. After an insert, updateKeyAfterInsert stores the new row id on the entity, and
 * getKey and hasKey read it back. Every column appears in five places that must agree in order:
 * Properties, the CREATE statement, both bindValues bodies and both readEntity bodies. Ordinal n
 * is parameter n+1 when binding and cursor column offset+n when reading.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

//通过GreenDao生成的短消息表对应的Dao类的实现
public class MessageModelDao extends AbstractDao<MessageModel, Long> {

    /**
     * Holds the same table name that createTable and dropTable spell out as literals. These are
     * separate strings, so renaming the table means editing all three, or the DDL and the DAO will
     * point at different tables.
     */
    public static final String TABLENAME = "message";

    /**
     * Properties of entity MessageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the entity field name, the primary-key
         * flag and the column name. Id is the only entry with the key flag set. Its column is
         * "_id" rather than the upper-case field name every other entry uses. Its wrapper type
         * Long is what lets an unsaved entity have no key at all.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive type here (int, long, boolean) matches a NOT NULL column in createTable and
         * is always bound. A String matches a nullable TEXT column that is bound only when
         * non-null. A new property has to follow the same pairing.
         */
        public final static Property MsgType = new Property(1, int.class, "msgType", false, "MSG_TYPE");
        public final static Property ChatType = new Property(2, String.class, "chatType", false, "CHAT_TYPE");
        public final static Property BodyType = new Property(3, String.class, "bodyType", false, "BODY_TYPE");
        public final static Property UserJid = new Property(4, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(5, String.class, "chatJid", false, "CHAT_JID");
        public final static Property Sender = new Property(6, String.class, "sender", false, "SENDER");
        /**
         * Time is a primitive long, so it is bound at parameter 8 (ordinal 7 + 1) and read with
         * getLong at offset+7, with no null check in either direction.
         */
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        /**
         * The column behind TrackId is declared UNIQUE. Two rows cannot share a non-null track id,
         * but any number of rows may leave it NULL.
         */
        public final static Property TrackId = new Property(8, String.class, "trackId", false, "TRACK_ID");
        public final static Property SendState = new Property(9, int.class, "sendState", false, "SEND_STATE");
        /**
         * IsRead is an int rather than a boolean. It is bound and read as a plain integer, so a
         * stored 2 comes back as 2, unlike the boolean columns, which collapse to true or false.
         */
        public final static Property IsRead = new Property(10, int.class, "isRead", false, "IS_READ");
        /**
         * Boolean properties are written as 1 or 0 and read back as "not zero", so only the zero
         * test matters on the way in.
         */
        public final static Property IsAt = new Property(11, boolean.class, "isAt", false, "IS_AT");
        public final static Property PrivateMsg = new Property(12, boolean.class, "privateMsg", false, "PRIVATE_MSG");
        public final static Property DecryptErr = new Property(13, boolean.class, "decryptErr", false, "DECRYPT_ERR");
        public final static Property ReadTime = new Property(14, long.class, "readTime", false, "READ_TIME");
        public final static Property DeviceMac = new Property(15, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property HandlerType = new Property(16, boolean.class, "handlerType", false, "HANDLER_TYPE");
        public final static Property Text = new Property(17, String.class, "text", false, "TEXT");
        public final static Property Robot = new Property(18, String.class, "robot", false, "ROBOT");
        public final static Property Title = new Property(19, String.class, "title", false, "TITLE");
        public final static Property Thumbnail = new Property(20, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property ThumbUrl = new Property(21, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property OriginalUrl = new Property(22, String.class, "originalUrl", false, "ORIGINAL_URL");
        public final static Property Original = new Property(23, String.class, "original", false, "ORIGINAL");
        public final static Property ThuWidth = new Property(24, int.class, "thuWidth", false, "THU_WIDTH");
        public final static Property ThuHeight = new Property(25, int.class, "thuHeight", false, "THU_HEIGHT");
        public final static Property IsPlay = new Property(26, boolean.class, "isPlay", false, "IS_PLAY");
        public final static Property Voice = new Property(27, String.class, "voice", false, "VOICE");
        public final static Property VoiceUrl = new Property(28, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property VoiceTime = new Property(29, int.class, "voiceTime", false, "VOICE_TIME");
        public final static Property GroupName = new Property(30, String.class, "groupName", false, "GROUP_NAME");
        public final static Property FileUrl = new Property(31, String.class, "fileUrl", false, "FILE_URL");
        public final static Property FileName = new Property(32, String.class, "fileName", false, "FILE_NAME");
        /**
         * FileSize, like VideoSize, VideoTime and GroupBurnTime, is a String and is stored as
         * TEXT. An ORDER BY on these columns compares text, so "100" sorts before "20".
         */
        public final static Property FileSize = new Property(33, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property SavePath = new Property(34, String.class, "savePath", false, "SAVE_PATH");
        public final static Property IsUp = new Property(35, boolean.class, "isUp", false, "IS_UP");
        public final static Property IsCancel = new Property(36, boolean.class, "isCancel", false, "IS_CANCEL");
        public final static Property IsDownload = new Property(37, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property IsFriendReq = new Property(38, boolean.class, "isFriendReq", false, "IS_FRIEND_REQ");
        public final static Property AesKey = new Property(39, String.class, "aesKey", false, "AES_KEY");
        public final static Property VideoUrl = new Property(40, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoName = new Property(41, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoSize = new Property(42, String.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property VideoSavePath = new Property(43, String.class, "videoSavePath", false, "VIDEO_SAVE_PATH");
        public final static Property VideoTime = new Property(44, String.class, "videoTime", false, "VIDEO_TIME");
        public final static Property Targetid = new Property(45, String.class, "targetid", false, "TARGETID");
        public final static Property User = new Property(46, String.class, "user", false, "USER");
        public final static Property Type = new Property(47, String.class, "type", false, "TYPE");
        public final static Property ReferenceContent = new Property(48, String.class, "referenceContent", false, "REFERENCE_CONTENT");
        public final static Property Burn = new Property(49, boolean.class, "burn", false, "BURN");
        /**
         * BurnTime is a long stored as INTEGER, while GroupBurnTime further down is a String
         * stored as TEXT. Comparing the two needs a conversion first.
         */
        public final static Property BurnTime = new Property(50, long.class, "burnTime", false, "BURN_TIME");
        /**
         * ORDER, GROUP and FROM are SQL keywords. They work as column names only because
         * createTable double-quotes every column, so any hand-written SQL against these columns
         * must quote them too.
         */
        public final static Property Order = new Property(51, String.class, "order", false, "ORDER");
        public final static Property Group_id = new Property(52, String.class, "group_id", false, "GROUP_ID");
        public final static Property Data = new Property(53, String.class, "data", false, "DATA");
        public final static Property Group = new Property(54, String.class, "group", false, "GROUP");
        public final static Property Transpond = new Property(55, String.class, "transpond", false, "TRANSPOND");
        public final static Property Fake = new Property(56, int.class, "fake", false, "FAKE");
        public final static Property DoList = new Property(57, String.class, "doList", false, "DO_LIST");
        public final static Property DoType = new Property(58, String.class, "doType", false, "DO_TYPE");
        public final static Property GroupPassword = new Property(59, String.class, "groupPassword", false, "GROUP_PASSWORD");
        public final static Property Doer = new Property(60, String.class, "doer", false, "DOER");
        public final static Property IsUgent = new Property(61, boolean.class, "isUgent", false, "IS_UGENT");
        public final static Property GroupBurnTime = new Property(62, String.class, "groupBurnTime", false, "GROUP_BURN_TIME");
        public final static Property Content = new Property(63, String.class, "content", false, "CONTENT");
        public final static Property NeedHide = new Property(64, boolean.class, "needHide", false, "NEED_HIDE");
        public final static Property DeleteMsgType = new Property(65, int.class, "deleteMsgType", false, "DELETE_MSG_TYPE");
        public final static Property IsAdvanceBurn = new Property(66, boolean.class, "isAdvanceBurn", false, "IS_ADVANCE_BURN");
        public final static Property From = new Property(67, int.class, "from", false, "FROM");
        public final static Property Base_info_version = new Property(68, String.class, "base_info_version", false, "BASE_INFO_VERSION");
        public final static Property Group_information_version = new Property(69, String.class, "group_information_version", false, "GROUP_INFORMATION_VERSION");
        /**
         * The highest ordinal is 70, so the table has 71 columns. The last bind parameter is
         * therefore 71, and a column appended after this one would take ordinal 71 and parameter
         * 72.
         */
        public final static Property Prev_group_information_version = new Property(70, String.class, "prev_group_information_version", false, "PREV_GROUP_INFORMATION_VERSION");
    }

    /**
     * Builds the DAO from its table configuration alone, with no session attached.
     */
    public MessageModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument form, but also hands the DaoSession to AbstractDao so the DAO is
     * tied to that session.
     */
    public MessageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建短消息表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, and a plain CREATE TABLE fails if "message"
        // already exists. Passing true makes repeated calls harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the Properties ordinals exactly. _id is an INTEGER PRIMARY
        // KEY, so it aliases SQLite's rowid, and AUTOINCREMENT keeps ids from being reused even
        // after the highest row is deleted. Quoting each name is what lets keyword columns such as
        // ORDER, GROUP and FROM exist.
        db.execSQL("CREATE TABLE " + constraint + "\"message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 1: msgType
                "\"CHAT_TYPE\" TEXT," + // 2: chatType 会话类型  单聊 群聊等
                "\"BODY_TYPE\" TEXT," + // 3: bodyType 消息类型 文本图片等
                "\"USER_JID\" TEXT," + // 4: userJid
                "\"CHAT_JID\" TEXT," + // 5: chatJid 会话ID  好友ID或者群ID等
                "\"SENDER\" TEXT," + // 6: sender 消息发送者jid
                "\"TIME\" INTEGER NOT NULL ," + // 7: time 发送时间
                "\"TRACK_ID\" TEXT UNIQUE ," + // 8: trackId
                "\"SEND_STATE\" INTEGER NOT NULL ," + // 9: sendState
                "\"IS_READ\" INTEGER NOT NULL ," + // 10: isRead  是否已读
                "\"IS_AT\" INTEGER NOT NULL ," + // 11: isAt   是否@我发送的
                "\"PRIVATE_MSG\" INTEGER NOT NULL ," + // 12: privateMsg
                "\"DECRYPT_ERR\" INTEGER NOT NULL ," + // 13: decryptErr  是否解密错误
                "\"READ_TIME\" INTEGER NOT NULL ," + // 14: readTime  聊天消息阅读时间
                "\"DEVICE_MAC\" TEXT," + // 15: deviceMac
                "\"HANDLER_TYPE\" INTEGER NOT NULL ," + // 16: handlerType 消息自己是否参与处理
                "\"TEXT\" TEXT," + // 17: text
                "\"ROBOT\" TEXT," + // 18: robot
                "\"TITLE\" TEXT," + // 19: title
                "\"THUMBNAIL\" TEXT," + // 20: thumbnail  图片缩略图
                "\"THUMB_URL\" TEXT," + // 21: thumbUrl  图片缩略图路径
                "\"ORIGINAL_URL\" TEXT," + // 22: originalUrl 图片原图路径
                "\"ORIGINAL\" TEXT," + // 23: original
                "\"THU_WIDTH\" INTEGER NOT NULL ," + // 24: thuWidth
                "\"THU_HEIGHT\" INTEGER NOT NULL ," + // 25: thuHeight
                "\"IS_PLAY\" INTEGER NOT NULL ," + // 26: isPlay  如果是语音 是否已播放
                "\"VOICE\" TEXT," + // 27: voice  语音在本机的路径
                "\"VOICE_URL\" TEXT," + // 28: voiceUrl 语音的访问路径
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 29: voiceTime   语音的时长
                "\"GROUP_NAME\" TEXT," + // 30: groupName
                "\"FILE_URL\" TEXT," + // 31: fileUrl 文件路径
                "\"FILE_NAME\" TEXT," + // 32: fileName 文件名称
                "\"FILE_SIZE\" TEXT," + // 33: fileSize 文件大小
                "\"SAVE_PATH\" TEXT," + // 34: savePath 保存路径
                "\"IS_UP\" INTEGER NOT NULL ," + // 35: isUp 是否上传完成
                "\"IS_CANCEL\" INTEGER NOT NULL ," + // 36: isCancel 是否取消
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 37: isDownload 是否正在下载
                "\"IS_FRIEND_REQ\" INTEGER NOT NULL ," + // 38: isFriendReq 是否好友请求
                "\"AES_KEY\" TEXT," + // 39: aesKey
                "\"VIDEO_URL\" TEXT," + // 40: videoUrl 视频路径
                "\"VIDEO_NAME\" TEXT," + // 41: videoName 视频名称
                "\"VIDEO_SIZE\" TEXT," + // 42: videoSize 视频大小
                "\"VIDEO_SAVE_PATH\" TEXT," + // 43: videoSavePath 视频保存路径
                "\"VIDEO_TIME\" TEXT," + // 44: videoTime 视频播放时长
                "\"TARGETID\" TEXT," + // 45: targetid
                "\"USER\" TEXT," + // 46: user
                "\"TYPE\" TEXT," + // 47: type
                "\"REFERENCE_CONTENT\" TEXT," + // 48: referenceContent
                "\"BURN\" INTEGER NOT NULL ," + // 49: burn
                "\"BURN_TIME\" INTEGER NOT NULL ," + // 50: burnTime
                "\"ORDER\" TEXT," + // 51: order
                "\"GROUP_ID\" TEXT," + // 52: group_id
                "\"DATA\" TEXT," + // 53: data
                "\"GROUP\" TEXT," + // 54: group
                "\"TRANSPOND\" TEXT," + // 55: transpond
                "\"FAKE\" INTEGER NOT NULL ," + // 56: fake
                "\"DO_LIST\" TEXT," + // 57: doList
                "\"DO_TYPE\" TEXT," + // 58: doType
                "\"GROUP_PASSWORD\" TEXT," + // 59: groupPassword
                "\"DOER\" TEXT," + // 60: doer
                "\"IS_UGENT\" INTEGER NOT NULL ," + // 61: isUgent
                "\"GROUP_BURN_TIME\" TEXT," + // 62: groupBurnTime
                "\"CONTENT\" TEXT," + // 63: content
                "\"NEED_HIDE\" INTEGER NOT NULL ," + // 64: needHide
                "\"DELETE_MSG_TYPE\" INTEGER NOT NULL ," + // 65: deleteMsgType
                "\"IS_ADVANCE_BURN\" INTEGER NOT NULL ," + // 66: isAdvanceBurn
                "\"FROM\" INTEGER NOT NULL ," + // 67: from
                "\"BASE_INFO_VERSION\" TEXT," + // 68: base_info_version
                "\"GROUP_INFORMATION_VERSION\" TEXT," + // 69: group_information_version
                "\"PREV_GROUP_INFORMATION_VERSION\" TEXT);"); // 70: prev_group_information_version
    }

    /**
     * 删除短消息表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails. In either mode, a
        // successful drop removes every stored message row along with the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"message\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 71 parameters of a prepared insert or update statement through greenDAO's
     * DatabaseStatement abstraction. Parameter index is always property ordinal + 1. A nullable
     * value that is null is simply not bound, which leaves that parameter as SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageModel entity) {
        // Prepared statements are reused between entities, so old values must be cleared first.
        // Without this, an entity whose text is null would be written with the previous entity's
        // text, because parameter 18 would still hold it.
        stmt.clearBindings();

        // When the id is null, parameter 1 stays NULL, and SQLite picks the next AUTOINCREMENT
        // value on insert. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally, so the NOT NULL columns they feed always
        // receive a value, including 0.
        stmt.bindLong(2, entity.getMsgType());

        // A null chatType leaves parameter 3 unbound, so the column is stored as NULL rather than
        // an empty string.
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(3, chatType);
        }

        String bodyType = entity.getBodyType();
        if (bodyType != null) {
            stmt.bindString(4, bodyType);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(5, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(6, chatJid);
        }

        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(7, sender);
        }
        // Time is bound at 8 because its ordinal is 7. Binding it at any other index would shift
        // it into another column's slot.
        stmt.bindLong(8, entity.getTime());

        // A non-null trackId that already exists in the table makes the insert fail the UNIQUE
        // constraint. Null trackIds never conflict with each other.
        String trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindString(9, trackId);
        }
        stmt.bindLong(10, entity.getSendState());
        // isRead is bound as its raw integer, so every int value is kept as is.
        stmt.bindLong(11, entity.getIsRead());
        // Booleans become 1L or 0L. readEntity turns them back into true or false with getShort !=
        // 0.
        stmt.bindLong(12, entity.getIsAt() ? 1L : 0L);
        stmt.bindLong(13, entity.getPrivateMsg() ? 1L : 0L);
        stmt.bindLong(14, entity.getDecryptErr() ? 1L : 0L);
        stmt.bindLong(15, entity.getReadTime());

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(16, deviceMac);
        }
        stmt.bindLong(17, entity.getHandlerType() ? 1L : 0L);

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(18, text);
        }

        String robot = entity.getRobot();
        if (robot != null) {
            stmt.bindString(19, robot);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(21, thumbnail);
        }

        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(22, thumbUrl);
        }

        String originalUrl = entity.getOriginalUrl();
        if (originalUrl != null) {
            stmt.bindString(23, originalUrl);
        }

        String original = entity.getOriginal();
        if (original != null) {
            stmt.bindString(24, original);
        }
        // The thumbnail width and height are primitive ints and are always bound. A missing size
        // is therefore stored as whatever the entity holds, never NULL.
        stmt.bindLong(25, entity.getThuWidth());
        stmt.bindLong(26, entity.getThuHeight());
        stmt.bindLong(27, entity.getIsPlay() ? 1L : 0L);

        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(28, voice);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(29, voiceUrl);
        }
        stmt.bindLong(30, entity.getVoiceTime());

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(31, groupName);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(32, fileUrl);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(33, fileName);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(34, fileSize);
        }

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(35, savePath);
        }
        // The four flags occupy parameters 36 to 39, matching ordinals 35 to 38 in Properties.
        stmt.bindLong(36, entity.getIsUp() ? 1L : 0L);
        stmt.bindLong(37, entity.getIsCancel() ? 1L : 0L);
        stmt.bindLong(38, entity.getIsDownload() ? 1L : 0L);
        stmt.bindLong(39, entity.getIsFriendReq() ? 1L : 0L);

        String aesKey = entity.getAesKey();
        if (aesKey != null) {
            stmt.bindString(40, aesKey);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(41, videoUrl);
        }

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(42, videoName);
        }

        String videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindString(43, videoSize);
        }

        String videoSavePath = entity.getVideoSavePath();
        if (videoSavePath != null) {
            stmt.bindString(44, videoSavePath);
        }

        String videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindString(45, videoTime);
        }

        String targetid = entity.getTargetid();
        if (targetid != null) {
            stmt.bindString(46, targetid);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(47, user);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(48, type);
        }

        String referenceContent = entity.getReferenceContent();
        if (referenceContent != null) {
            stmt.bindString(49, referenceContent);
        }
        stmt.bindLong(50, entity.getBurn() ? 1L : 0L);
        // burnTime is a long bound with bindLong at parameter 51 (ordinal 50). The text-typed
        // groupBurnTime is handled separately at 63.
        stmt.bindLong(51, entity.getBurnTime());

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(52, order);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(53, group_id);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(54, data);
        }

        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(55, group);
        }

        String transpond = entity.getTranspond();
        if (transpond != null) {
            stmt.bindString(56, transpond);
        }
        // fake is a plain int and is bound unconditionally at parameter 57.
        stmt.bindLong(57, entity.getFake());

        String doList = entity.getDoList();
        if (doList != null) {
            stmt.bindString(58, doList);
        }

        String doType = entity.getDoType();
        if (doType != null) {
            stmt.bindString(59, doType);
        }

        String groupPassword = entity.getGroupPassword();
        if (groupPassword != null) {
            stmt.bindString(60, groupPassword);
        }

        String doer = entity.getDoer();
        if (doer != null) {
            stmt.bindString(61, doer);
        }
        stmt.bindLong(62, entity.getIsUgent() ? 1L : 0L);

        String groupBurnTime = entity.getGroupBurnTime();
        if (groupBurnTime != null) {
            stmt.bindString(63, groupBurnTime);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(64, content);
        }
        stmt.bindLong(65, entity.getNeedHide() ? 1L : 0L);
        // deleteMsgType and from are ints bound directly at 66 and 68. isAdvanceBurn, between
        // them, is the only boolean of the three.
        stmt.bindLong(66, entity.getDeleteMsgType());
        stmt.bindLong(67, entity.getIsAdvanceBurn() ? 1L : 0L);
        stmt.bindLong(68, entity.getFrom());

        String base_info_version = entity.getBase_info_version();
        if (base_info_version != null) {
            stmt.bindString(69, base_info_version);
        }

        String group_information_version = entity.getGroup_information_version();
        if (group_information_version != null) {
            stmt.bindString(70, group_information_version);
        }

        String prev_group_information_version = entity.getPrev_group_information_version();
        if (prev_group_information_version != null) {
            // Parameter 71 is the last one, for ordinal 70. A new column would go after it, at 72,
            // and would need the same addition in the SQLiteStatement overload.
            stmt.bindString(71, prev_group_information_version);
        }
    }

    /**
     * Does the same binding against Android's own SQLiteStatement. Every index and null check must
     * match the DatabaseStatement overload, or rows written through the two paths would land in
     * different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageModel entity) {
        // Clears the bindings for the same reason as the other overload: a reused statement would
        // otherwise carry the previous entity's values into the parameters left unbound here.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so the insert gets an AUTOINCREMENT id from
        // SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgType());

        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(3, chatType);
        }

        String bodyType = entity.getBodyType();
        if (bodyType != null) {
            stmt.bindString(4, bodyType);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(5, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(6, chatJid);
        }

        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(7, sender);
        }
        stmt.bindLong(8, entity.getTime());

        // The UNIQUE rule on TRACK_ID applies here as well. A duplicate non-null trackId makes the
        // statement fail.
        String trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindString(9, trackId);
        }
        stmt.bindLong(10, entity.getSendState());
        stmt.bindLong(11, entity.getIsRead());
        stmt.bindLong(12, entity.getIsAt() ? 1L : 0L);
        stmt.bindLong(13, entity.getPrivateMsg() ? 1L : 0L);
        stmt.bindLong(14, entity.getDecryptErr() ? 1L : 0L);
        stmt.bindLong(15, entity.getReadTime());

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(16, deviceMac);
        }
        stmt.bindLong(17, entity.getHandlerType() ? 1L : 0L);

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(18, text);
        }

        String robot = entity.getRobot();
        if (robot != null) {
            stmt.bindString(19, robot);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(21, thumbnail);
        }

        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(22, thumbUrl);
        }

        String originalUrl = entity.getOriginalUrl();
        if (originalUrl != null) {
            stmt.bindString(23, originalUrl);
        }

        String original = entity.getOriginal();
        if (original != null) {
            stmt.bindString(24, original);
        }
        stmt.bindLong(25, entity.getThuWidth());
        stmt.bindLong(26, entity.getThuHeight());
        stmt.bindLong(27, entity.getIsPlay() ? 1L : 0L);

        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(28, voice);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(29, voiceUrl);
        }
        stmt.bindLong(30, entity.getVoiceTime());

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(31, groupName);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(32, fileUrl);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(33, fileName);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(34, fileSize);
        }

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(35, savePath);
        }
        stmt.bindLong(36, entity.getIsUp() ? 1L : 0L);
        stmt.bindLong(37, entity.getIsCancel() ? 1L : 0L);
        stmt.bindLong(38, entity.getIsDownload() ? 1L : 0L);
        // Bind indices 36 to 39 again carry the four flags. aesKey follows at 40 as nullable TEXT.
        stmt.bindLong(39, entity.getIsFriendReq() ? 1L : 0L);
        String aesKey = entity.getAesKey();
        if (aesKey != null) {
            stmt.bindString(40, aesKey);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(41, videoUrl);
        }

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(42, videoName);
        }

        String videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindString(43, videoSize);
        }

        String videoSavePath = entity.getVideoSavePath();
        if (videoSavePath != null) {
            stmt.bindString(44, videoSavePath);
        }

        String videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindString(45, videoTime);
        }

        String targetid = entity.getTargetid();
        if (targetid != null) {
            stmt.bindString(46, targetid);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(47, user);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(48, type);
        }

        String referenceContent = entity.getReferenceContent();
        if (referenceContent != null) {
            stmt.bindString(49, referenceContent);
        }
        stmt.bindLong(50, entity.getBurn() ? 1L : 0L);
        stmt.bindLong(51, entity.getBurnTime());

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(52, order);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(53, group_id);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(54, data);
        }

        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(55, group);
        }

        String transpond = entity.getTranspond();
        if (transpond != null) {
            stmt.bindString(56, transpond);
        }
        // fake is bound at 57 as an int, matching the other overload.
        stmt.bindLong(57, entity.getFake());

        String doList = entity.getDoList();
        if (doList != null) {
            stmt.bindString(58, doList);
        }

        String doType = entity.getDoType();
        if (doType != null) {
            stmt.bindString(59, doType);
        }

        String groupPassword = entity.getGroupPassword();
        if (groupPassword != null) {
            stmt.bindString(60, groupPassword);
        }
        String doer = entity.getDoer();
        if (doer != null) {
            stmt.bindString(61, doer);
        }
        stmt.bindLong(62, entity.getIsUgent() ? 1L : 0L);

        String groupBurnTime = entity.getGroupBurnTime();
        if (groupBurnTime != null) {
            stmt.bindString(63, groupBurnTime);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(64, content);
        }
        stmt.bindLong(65, entity.getNeedHide() ? 1L : 0L);
        stmt.bindLong(66, entity.getDeleteMsgType());
        stmt.bindLong(67, entity.getIsAdvanceBurn() ? 1L : 0L);
        stmt.bindLong(68, entity.getFrom());

        String base_info_version = entity.getBase_info_version();
        if (base_info_version != null) {
            stmt.bindString(69, base_info_version);
        }

        String group_information_version = entity.getGroup_information_version();
        if (group_information_version != null) {
            stmt.bindString(70, group_information_version);
        }

        String prev_group_information_version = entity.getPrev_group_information_version();
        if (prev_group_information_version != null) {
            // The final parameter, 71, mirrors the DatabaseStatement version.
            stmt.bindString(71, prev_group_information_version);
        }
    }

    /**
     * Reads only the primary key from the row. offset is the cursor column where this entity's 71
     * columns start, which is 0 for a plain query on this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null rather than 0, so the caller can tell a missing key from a real
        // one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new MessageModel through its all-field constructor. The arguments are in ordinal
     * order, so column offset+n feeds the nth parameter. With offset 3, for example, time comes
     * from cursor column 10.
     */
    @Override
    public MessageModel readEntity(Cursor cursor, int offset) {
        // Only the Long id and the TEXT columns are checked with isNull. Primitive columns are
        // read directly because the schema declares them NOT NULL. Booleans use getShort != 0, so
        // a stored 0 gives false and 1 or any other non-zero value gives true.
        MessageModel entity = new MessageModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // msgType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bodyType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userJid
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chatJid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sender
                cursor.getLong(offset + 7), // time
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // trackId
                cursor.getInt(offset + 9), // sendState
                cursor.getInt(offset + 10), // isRead
                cursor.getShort(offset + 11) != 0, // isAt
                cursor.getShort(offset + 12) != 0, // privateMsg
                cursor.getShort(offset + 13) != 0, // decryptErr
                cursor.getLong(offset + 14), // readTime
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // deviceMac
                cursor.getShort(offset + 16) != 0, // handlerType
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // text
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // robot
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // title
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // thumbnail
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // thumbUrl
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // originalUrl
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // original
                cursor.getInt(offset + 24), // thuWidth
                cursor.getInt(offset + 25), // thuHeight
                cursor.getShort(offset + 26) != 0, // isPlay
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // voice
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // voiceUrl
                cursor.getInt(offset + 29), // voiceTime
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // groupName
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // fileUrl
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // fileName
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // fileSize
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // savePath
                cursor.getShort(offset + 35) != 0, // isUp
                cursor.getShort(offset + 36) != 0, // isCancel
                cursor.getShort(offset + 37) != 0, // isDownload
                cursor.getShort(offset + 38) != 0, // isFriendReq
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // aesKey
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // videoUrl
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // videoName
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // videoSize
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // videoSavePath
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // videoTime
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // targetid
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // user
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // type
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // referenceContent
                cursor.getShort(offset + 49) != 0, // burn
                cursor.getLong(offset + 50), // burnTime
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // order
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // group_id
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // data
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // group
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // transpond
                cursor.getInt(offset + 56), // fake
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // doList
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // doType
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // groupPassword
                cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // doer
                cursor.getShort(offset + 61) != 0, // isUgent
                cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // groupBurnTime
                cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // content
                cursor.getShort(offset + 64) != 0, // needHide
                cursor.getInt(offset + 65), // deleteMsgType
                cursor.getShort(offset + 66) != 0, // isAdvanceBurn
                cursor.getInt(offset + 67), // from
                cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // base_info_version
                cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // group_information_version
                cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70) // prev_group_information_version
        );
        // The returned entity is new and not yet linked to any session state; that is left to
        // AbstractDao.
        return entity;
    }

    /**
     * Overwrites every field of an existing MessageModel from the row at offset, id included. It
     * must read the same columns with the same null rules as the constructor-based readEntity, or
     * a refreshed entity would differ from a freshly loaded one.
     */
    @Override
    public void readEntity(Cursor cursor, MessageModel entity, int offset) {
        // The id is overwritten too, so an entity refreshed from another row takes that row's key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgType(cursor.getInt(offset + 1));
        entity.setChatType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBodyType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserJid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChatJid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setTrackId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendState(cursor.getInt(offset + 9));
        // isRead is read with getInt, keeping whatever integer was stored.
        entity.setIsRead(cursor.getInt(offset + 10));
        // Like every boolean in this method, isAt is true for any non-zero stored value.
        entity.setIsAt(cursor.getShort(offset + 11) != 0);
        entity.setPrivateMsg(cursor.getShort(offset + 12) != 0);
        entity.setDecryptErr(cursor.getShort(offset + 13) != 0);
        entity.setReadTime(cursor.getLong(offset + 14));
        entity.setDeviceMac(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHandlerType(cursor.getShort(offset + 16) != 0);
        entity.setText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRobot(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setThumbnail(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setThumbUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOriginalUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOriginal(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setThuWidth(cursor.getInt(offset + 24));
        entity.setThuHeight(cursor.getInt(offset + 25));
        entity.setIsPlay(cursor.getShort(offset + 26) != 0);
        entity.setVoice(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVoiceUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVoiceTime(cursor.getInt(offset + 29));
        entity.setGroupName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFileUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFileName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFileSize(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSavePath(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIsUp(cursor.getShort(offset + 35) != 0);
        entity.setIsCancel(cursor.getShort(offset + 36) != 0);
        entity.setIsDownload(cursor.getShort(offset + 37) != 0);
        entity.setIsFriendReq(cursor.getShort(offset + 38) != 0);
        entity.setAesKey(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setVideoUrl(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setVideoName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setVideoSize(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setVideoSavePath(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setVideoTime(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setTargetid(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setUser(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setType(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setReferenceContent(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setBurn(cursor.getShort(offset + 49) != 0);
        entity.setBurnTime(cursor.getLong(offset + 50));
        entity.setOrder(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setGroup_id(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setData(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setGroup(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setTranspond(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        // fake is read as a plain int, with no null check, because its column is NOT NULL.
        entity.setFake(cursor.getInt(offset + 56));
        entity.setDoList(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setDoType(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setGroupPassword(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setDoer(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setIsUgent(cursor.getShort(offset + 61) != 0);
        entity.setGroupBurnTime(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setContent(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setNeedHide(cursor.getShort(offset + 64) != 0);
        entity.setDeleteMsgType(cursor.getInt(offset + 65));
        entity.setIsAdvanceBurn(cursor.getShort(offset + 66) != 0);
        entity.setFrom(cursor.getInt(offset + 67));
        entity.setBase_info_version(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setGroup_information_version(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        // The last read is at offset+70, matching parameter 71 in the bindValues overloads.
        entity.setPrev_group_information_version(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
    }

    /**
     * Receives the rowid from the insert and stores it as the entity's id. Because _id is an
     * INTEGER PRIMARY KEY, the rowid and _id are the same value. An insert returning 57, for
     * example, leaves getId() returning 57.
     */
    @Override
    protected final Long updateKeyAfterInsert(MessageModel entity, long rowId) {
        entity.setId(rowId);
        // Returns the same value as a Long so AbstractDao can use it as the key.
        return rowId;
    }

    /**
     * Returns null for a null entity, and also for an entity that has never been inserted or
     * loaded, whose id is still null.
     */
    @Override
    public Long getKey(MessageModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id has been set, either by updateKeyAfterInsert or by a readEntity call. Unlike
     * getKey, it expects a non-null entity.
     */
    @Override
    public boolean hasKey(MessageModel entity) {
        return entity.getId() != null;
    }

    /**
     * Reports that MessageModel objects are mutable, so greenDAO may write into them, for example
     * the id after an insert and all fields through the setter-based readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
