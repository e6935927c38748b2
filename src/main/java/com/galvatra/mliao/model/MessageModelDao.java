/*
 * Maps MessageModel objects to rows of the SQLite table "message" for the greenDAO framework,
 * which calls these methods when it inserts, loads, refreshes and keys entities. Properties fixes
 * a position for each of the 65 fields, and createTable, both bindValues overloads and both
 * readEntity methods all rely on that same order. Statement bind slots are 1-based (ordinal + 1),
 * while cursor columns are 0-based (offset + ordinal). Almost every method first passes its
 * arguments to PatchProxy.proxy with the shared static changeQuickRedirect field. If the result
 * reports isSupported, the method returns that result, or simply returns, without running its own
 * body.
 */
package com.galvatra.mliao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Typed on Long because the primary key is the boxed id column. Adding, removing or reordering a
 * field means editing Properties, the CREATE TABLE text, both bindValues overloads and both
 * readEntity methods together, or values land in the wrong columns.
 */
public class MessageModelDao extends AbstractDao<MessageModel, Long> {

    /**
     * Each Property holds the field's ordinal, its Java type, the entity field name, a primary-key
     * flag and the quoted column name. The ordinal is the column's position in the cursor and one
     * less than its bind slot. For example, Time has ordinal 7, is bound at slot 8 and is read
     * from cursor column offset + 7.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. It is a boxed Long, so null stands for an
         * entity with no row yet, and "_id" is the column SQLite autoincrements.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgType = new Property(1, int.class, "msgType", false, "MSG_TYPE");
        public final static Property ChatType = new Property(2, String.class, "chatType", false, "CHAT_TYPE");
        public final static Property BodyType = new Property(3, String.class, "bodyType", false, "BODY_TYPE");
        public final static Property UserJid = new Property(4, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(5, String.class, "chatJid", false, "CHAT_JID");
        public final static Property Sender = new Property(6, String.class, "sender", false, "SENDER");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        /**
         * TRACK_ID is declared UNIQUE in createTable, so a second row with the same non-null
         * trackId fails with a constraint error. SQLite still allows any number of rows where it
         * is NULL.
         */
        public final static Property TrackId = new Property(8, String.class, "trackId", false, "TRACK_ID");
        public final static Property SendState = new Property(9, int.class, "sendState", false, "SEND_STATE");
        /**
         * Unlike the flags around it, IsRead is an int, not a boolean. It is bound and read with
         * getInt, so values other than 0 and 1 survive a round trip.
         */
        public final static Property IsRead = new Property(10, int.class, "isRead", false, "IS_READ");
        /**
         * Boolean properties such as this one are stored as INTEGER 1 or 0 and read back as true
         * for any nonzero value.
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
        public final static Property BurnTime = new Property(50, long.class, "burnTime", false, "BURN_TIME");
        /**
         * ORDER, GROUP (ordinal 54) and FROM (ordinal 64) are SQL keywords, so these columns only
         * work because createTable wraps every column name in double quotes.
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
        public final static Property IsAdvanceBurn = new Property(63, boolean.class, "isAdvanceBurn", false, "IS_ADVANCE_BURN");
        /**
         * The highest ordinal is 64, so a row has 65 columns and the last bind slot is 65.
         */
        public final static Property From = new Property(64, int.class, "from", false, "FROM");
    }

    /**
     * A single static field shared by every instance and by the static table methods. Each proxied
     * method passes it to PatchProxy.proxy together with its own constant, its arguments and its
     * parameter and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "message";

    /**
     * Passes the config, which carries the table and column metadata greenDAO built for this DAO,
     * to AbstractDao.
     */
    public MessageModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument form, but also hands the session to the base class.
     */
    public MessageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds and runs the CREATE TABLE statement. When ifNotExists is true, an existing table is
     * left alone instead of raising an error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is packed into a Byte, 1 or 0, because the proxy takes its arguments as an
        // Object array. A null receiver is passed here since the method is static.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3671, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Columns appear in ordinal order. Primitive fields become INTEGER NOT NULL, and String
        // fields become nullable TEXT. For example, ifNotExists = true produces a statement that
        // starts with CREATE TABLE IF NOT EXISTS "message" ("_id" INTEGER PRIMARY KEY
        // AUTOINCREMENT.
        String sb = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"message\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MSG_TYPE\" INTEGER NOT NULL ," +
                "\"CHAT_TYPE\" TEXT," +
                "\"BODY_TYPE\" TEXT," +
                "\"USER_JID\" TEXT," +
                "\"CHAT_JID\" TEXT," +
                "\"SENDER\" TEXT," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"TRACK_ID\" TEXT UNIQUE ," +
                "\"SEND_STATE\" INTEGER NOT NULL ," +
                "\"IS_READ\" INTEGER NOT NULL ," +
                "\"IS_AT\" INTEGER NOT NULL ," +
                "\"PRIVATE_MSG\" INTEGER NOT NULL ," +
                "\"DECRYPT_ERR\" INTEGER NOT NULL ," +
                "\"READ_TIME\" INTEGER NOT NULL ," +
                "\"DEVICE_MAC\" TEXT," +
                "\"HANDLER_TYPE\" INTEGER NOT NULL ," +
                "\"TEXT\" TEXT," +
                "\"ROBOT\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"THUMBNAIL\" TEXT," +
                "\"THUMB_URL\" TEXT," +
                "\"ORIGINAL_URL\" TEXT," +
                "\"ORIGINAL\" TEXT," +
                "\"THU_WIDTH\" INTEGER NOT NULL ," +
                "\"THU_HEIGHT\" INTEGER NOT NULL ," +
                "\"IS_PLAY\" INTEGER NOT NULL ," +
                "\"VOICE\" TEXT," +
                "\"VOICE_URL\" TEXT," +
                "\"VOICE_TIME\" INTEGER NOT NULL ," +
                "\"GROUP_NAME\" TEXT," +
                "\"FILE_URL\" TEXT," +
                "\"FILE_NAME\" TEXT," +
                "\"FILE_SIZE\" TEXT," +
                "\"SAVE_PATH\" TEXT," +
                "\"IS_UP\" INTEGER NOT NULL ," +
                "\"IS_CANCEL\" INTEGER NOT NULL ," +
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," +
                "\"IS_FRIEND_REQ\" INTEGER NOT NULL ," +
                "\"AES_KEY\" TEXT," +
                "\"VIDEO_URL\" TEXT," +
                "\"VIDEO_NAME\" TEXT," +
                "\"VIDEO_SIZE\" TEXT," +
                "\"VIDEO_SAVE_PATH\" TEXT," +
                "\"VIDEO_TIME\" TEXT," +
                "\"TARGETID\" TEXT," +
                "\"USER\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"REFERENCE_CONTENT\" TEXT," +
                "\"BURN\" INTEGER NOT NULL ," +
                "\"BURN_TIME\" INTEGER NOT NULL ," +
                "\"ORDER\" TEXT," +
                "\"GROUP_ID\" TEXT," +
                "\"DATA\" TEXT," +
                "\"GROUP\" TEXT," +
                "\"TRANSPOND\" TEXT," +
                "\"FAKE\" INTEGER NOT NULL ," +
                "\"DO_LIST\" TEXT," +
                "\"DO_TYPE\" TEXT," +
                "\"GROUP_PASSWORD\" TEXT," +
                "\"DOER\" TEXT," +
                "\"IS_UGENT\" INTEGER NOT NULL ," +
                "\"GROUP_BURN_TIME\" TEXT," +
                "\"IS_ADVANCE_BURN\" INTEGER NOT NULL ," +
                "\"FROM\" INTEGER NOT NULL );";
        // Any SQL error is raised from here, such as an existing table when ifNotExists is false.
        db.execSQL(sb);
    }

    /**
     * Removes the table and every stored message. With ifExists false, a missing table makes the
     * statement fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Uses the same Byte packing of the flag as createTable.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3672, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, ifExists = true gives DROP TABLE IF EXISTS "message", and false gives DROP
        // TABLE "message".
        String str = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"message\"";
        db.execSQL(str);
    }

    /**
     * Copies each field of the entity into the prepared insert or update statement, using slot
     * ordinal + 1. Null Strings and a null id are skipped, so their slots stay SQL NULL. Primitive
     * fields are always bound.
     */
    public final void bindValues(DatabaseStatement stmt, MessageModel entity) {
        // When a patch handles the call, nothing is bound here at all.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3673, new Class[]{DatabaseStatement.class, MessageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same compiled statement is reused for many entities. Without clearing first, a slot
        // skipped because of a null field would keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite's AUTOINCREMENT picks the new _id. greenDAO then
        // stores it through updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these slots are bound without a check. That
        // matches their NOT NULL columns.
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
        // Slot 8 matches ordinal 7 (Time), so every slot number here is the Properties ordinal
        // plus one.
        stmt.bindLong(8, entity.getTime());
        String trackId = entity.getTrackId();
        if (trackId != null) {
            // A non-null value that already exists in another row breaks the UNIQUE constraint
            // when the statement runs.
            stmt.bindString(9, trackId);
        }
        stmt.bindLong(10, entity.getSendState());
        // Bound as the raw int, with no 1/0 conversion, because IsRead is not a boolean.
        stmt.bindLong(11, entity.getIsRead());
        // Booleans become 1 for true and 0 for false, because the column is INTEGER NOT NULL.
        stmt.bindLong(12, entity.getIsAt() ? 1 : 0);
        stmt.bindLong(13, entity.getPrivateMsg() ? 1 : 0);
        stmt.bindLong(14, entity.getDecryptErr() ? 1 : 0);
        stmt.bindLong(15, entity.getReadTime());
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(16, deviceMac);
        }
        stmt.bindLong(17, entity.getHandlerType() ? 1 : 0);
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
        // Width and height are plain ints, so an unset value is stored as 0, never as NULL.
        stmt.bindLong(25, entity.getThuWidth());
        stmt.bindLong(26, entity.getThuHeight());
        stmt.bindLong(27, entity.getIsPlay() ? 1 : 0);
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
        stmt.bindLong(36, entity.getIsUp() ? 1 : 0);
        stmt.bindLong(37, entity.getIsCancel() ? 1 : 0);
        stmt.bindLong(38, entity.getIsDownload() ? 1 : 0);
        stmt.bindLong(39, entity.getIsFriendReq() ? 1 : 0);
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
        // Burn is stored as 1 or 0, and BurnTime as the raw long that getBurnTime returns.
        stmt.bindLong(50, entity.getBurn() ? 1 : 0);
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
        // Fake is an int field, so it is bound directly, like SendState and VoiceTime.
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
        stmt.bindLong(62, entity.getIsUgent() ? 1 : 0);
        String groupBurnTime = entity.getGroupBurnTime();
        if (groupBurnTime != null) {
            stmt.bindString(63, groupBurnTime);
        }
        stmt.bindLong(64, entity.getIsAdvanceBurn() ? 1 : 0);
        // Slot 65 is the last one, matching the 65 columns of the table. A new field would take
        // slot 66 and cursor column offset + 65.
        stmt.bindLong(65, entity.getFrom());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's own SQLiteStatement. Its slot numbers
     * and null checks must stay identical to that method, or the two paths would write different
     * rows.
     */
    public final void bindValues(SQLiteStatement stmt, MessageModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3674, new Class[]{SQLiteStatement.class, MessageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears stale values from the reused statement, for the same reason as in the other
        // overload.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving slot 1 NULL for a new entity lets SQLite assign _id.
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
        String trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindString(9, trackId);
        }
        stmt.bindLong(10, entity.getSendState());
        // As in the other overload, IsRead goes in as an int, while the surrounding flags go in as
        // 1 or 0.
        stmt.bindLong(11, entity.getIsRead());
        stmt.bindLong(12, entity.getIsAt() ? 1 : 0);
        stmt.bindLong(13, entity.getPrivateMsg() ? 1 : 0);
        stmt.bindLong(14, entity.getDecryptErr() ? 1 : 0);
        stmt.bindLong(15, entity.getReadTime());
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(16, deviceMac);
        }
        stmt.bindLong(17, entity.getHandlerType() ? 1 : 0);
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
        stmt.bindLong(27, entity.getIsPlay() ? 1 : 0);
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
        stmt.bindLong(36, entity.getIsUp() ? 1 : 0);
        stmt.bindLong(37, entity.getIsCancel() ? 1 : 0);
        stmt.bindLong(38, entity.getIsDownload() ? 1 : 0);
        stmt.bindLong(39, entity.getIsFriendReq() ? 1 : 0);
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
        stmt.bindLong(50, entity.getBurn() ? 1 : 0);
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
        stmt.bindLong(62, entity.getIsUgent() ? 1 : 0);
        String groupBurnTime = entity.getGroupBurnTime();
        if (groupBurnTime != null) {
            stmt.bindString(63, groupBurnTime);
        }
        stmt.bindLong(64, entity.getIsAdvanceBurn() ? 1 : 0);
        // The last slot, 65, must agree with the other overload and with createTable.
        stmt.bindLong(65, entity.getFrom());
    }

    /**
     * Reads the primary key from the row at the cursor's current position, so greenDAO can key an
     * entity before or without building it. offset is the index of this table's first column in
     * the cursor.
     */
    public Long readKey(Cursor cursor, int offset) {
        // The int offset is boxed for the proxy's Object array. A supported result is cast to Long
        // and returned as the key.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3675, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // _id is the first column, so the key sits at offset + 0. With offset 0 and a row whose
        // _id is 42, the result is Long 42, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Builds a new MessageModel from the current cursor row. Nullable TEXT columns and _id are
     * checked with isNull so they come back as null. NOT NULL columns are read directly, and
     * booleans are decoded as nonzero.
     */
    public MessageModel readEntity(Cursor cursor, int offset) {
        // A supported proxy result becomes the returned entity, and the cursor is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3676, new Class[]{Cursor.class, Integer.TYPE}, MessageModel.class);
        if (result.isSupported) {
            return (MessageModel) result.result;
        }
        // Arguments are passed in column order, offset + 0 through offset + 64, so the
        // MessageModel constructor's parameter order must follow Properties exactly. With offset
        // 3, for instance, Time is read from cursor column 10.
        return new MessageModel(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getLong(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.getInt(offset + 9),
                cursor.getInt(offset + 10),
                cursor.getShort(offset + 11) != 0,
                cursor.getShort(offset + 12) != 0,
                cursor.getShort(offset + 13) != 0,
                cursor.getLong(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.getShort(offset + 16) != 0,
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.getInt(offset + 24),
                cursor.getInt(offset + 25),
                cursor.getShort(offset + 26) != 0,
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28),
                cursor.getInt(offset + 29),
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30),
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31),
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32),
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33),
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34),
                cursor.getShort(offset + 35) != 0,
                cursor.getShort(offset + 36) != 0,
                cursor.getShort(offset + 37) != 0,
                cursor.getShort(offset + 38) != 0,
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39),
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40),
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41),
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42),
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43),
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44),
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45),
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46),
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47),
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48),
                cursor.getShort(offset + 49) != 0,
                cursor.getLong(offset + 50),
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51),
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52),
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53),
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54),
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55),
                cursor.getInt(offset + 56),
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57),
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58),
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59),
                cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60),
                cursor.getShort(offset + 61) != 0,
                cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62),
                cursor.getShort(offset + 63) != 0,
                cursor.getInt(offset + 64)
        );
    }

    /**
     * Overwrites every field of an existing entity from the current cursor row instead of
     * allocating a new one. It uses the same column positions and null and boolean rules as the
     * constructor-based readEntity.
     */
    public void readEntity(Cursor cursor, MessageModel entity, int offset) {
        // A supported proxy result means the entity is left untouched.
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3677, new Class[]{Cursor.class, MessageModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A NULL _id sets the id to null. Otherwise the long is boxed.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        // Reads primitive columns without an isNull check. This relies on their NOT NULL
        // declarations, since a NULL would read back as 0.
        entity.setMsgType(cursor.getInt(offset + 1));
        entity.setChatType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBodyType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserJid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChatJid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        // Every String setter receives null when the column is NULL, so a field cleared in the
        // database is cleared on the entity too.
        entity.setTrackId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendState(cursor.getInt(offset + 9));
        entity.setIsRead(cursor.getInt(offset + 10));
        // Any nonzero stored value becomes true. For example, a stored 1 or 2 both give isAt =
        // true, and 0 gives false.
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
        // BurnTime is read as a long, while GroupBurnTime further down is TEXT and may come back
        // null.
        entity.setBurnTime(cursor.getLong(offset + 50));
        entity.setOrder(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setGroup_id(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setData(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setGroup(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setTranspond(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setFake(cursor.getInt(offset + 56));
        entity.setDoList(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setDoType(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setGroupPassword(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setDoer(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setIsUgent(cursor.getShort(offset + 61) != 0);
        entity.setGroupBurnTime(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setIsAdvanceBurn(cursor.getShort(offset + 63) != 0);
        // The last column, offset + 64, fills the int From field, matching bind slot 65.
        entity.setFrom(cursor.getInt(offset + 64));
    }

    /**
     * greenDAO calls this after an insert with the row id SQLite returned. It writes the id into
     * the entity and also returns it as the key.
     */
    public final Long updateKeyAfterInsert(MessageModel entity, long rowId) {
        // The long rowId is boxed for the proxy. A supported result is returned as the key, and
        // the entity's id is not set.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3678, new Class[]{MessageModel.class, Long.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The _id column is INTEGER PRIMARY KEY, so the row id SQLite returns is the _id itself.
        // For example, inserting into a table whose highest _id was 41 gives rowId 42, and the
        // entity's id becomes 42.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Gives the entity's primary key, the boxed id, or null when the entity itself is null.
     */
    public Long getKey(MessageModel entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3679, new Class[]{MessageModel.class}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        } else if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells whether the entity already carries an id, that is, whether it has been inserted or had
     * its id assigned.
     */
    public boolean hasKey(MessageModel entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3680, new Class[]{MessageModel.class}, Boolean.TYPE);
        if (!result.isSupported) {
            // True only when getId is non-null. A freshly built MessageModel with no id gives
            // false until updateKeyAfterInsert sets one.
            return entity.getId() != null;
        }
        return ((Boolean) result.result).booleanValue();
    }

    /**
     * Always returns true and is not routed through PatchProxy. It tells AbstractDao that existing
     * MessageModel objects may be updated in place, which is what readEntity(cursor, entity,
     * offset) does.
     */
    public final boolean isEntityUpdateable() {
        return true;
    }
}
