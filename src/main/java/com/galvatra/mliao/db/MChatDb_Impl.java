/*
 * Implements the abstract database. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops and checks the five tables plus Room's master table, then passes a version-23
 * configuration to the configured helper factory. The open callback stores the live connection and
 * starts the invalidation tracker before any registered callbacks run. The tracker watches the
 * same five tables, so observers of MessageDao queries are refreshed after writes. The DAO is
 * built lazily and shared by every caller of fetchMessageDao.
 */
package com.galvatra.mliao.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class MChatDb_Impl extends MChatDb {
  // Cached DAO; volatile so a thread reading it outside the lock in fetchMessageDao sees a fully
  // constructed object published by another thread.
  private volatile MessageDao _messageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls this delegate: createAllTables on a new file, dropAllTables then
    // createAllTables on a destructive migration, validateMigration after migrations, and onOpen
    // on every open. The identity hash passed at the end is compared with the one stored in
    // room_master_table, so the schema and the hash must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate() {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is declared INTEGER and is the sole primary key, so in SQLite it aliases the rowid
        // and gets a value assigned when it is inserted as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_to` (`id` INTEGER, `toJid` TEXT, `messageId` TEXT, PRIMARY KEY(`id`))");
        // Keyed by jid, so at most one token row exists per jid and a REPLACE insert overwrites
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crm_account_token` (`jid` TEXT, `token` TEXT, PRIMARY KEY(`jid`))");
        // A surrogate autoincrement _id is the primary key, while the separate text id is kept
        // unique by the next index; time and read are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crm_order` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `jid` TEXT, `title` TEXT, `status` TEXT, `type` TEXT, `content` TEXT, `level` TEXT, `access_url` TEXT, `sender` TEXT, `time` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        // Inserting a CrmOrder whose id already exists conflicts here; with the DAO's REPLACE
        // strategy the old row is deleted and the new one takes its place.
        _db.execSQL("CREATE UNIQUE INDEX `index_crm_order_id`\nON `crm_order` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `official_account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jid` TEXT, `crm_user` TEXT, `access_url` TEXT, `needShow` INTEGER NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `account` TEXT, `name` TEXT, `image` TEXT, `introduce` TEXT)");
        // Allows one row per (jid, crm_user, type). A REPLACE insert matching an existing triple
        // removes the earlier row even though its id differs. Because SQLite treats NULLs in a
        // unique index as distinct, rows with a null jid or crm_user never conflict.
        _db.execSQL("CREATE UNIQUE INDEX `index_official_account_jid_crm_user_type`\nON `official_account` (`jid`, `crm_user`, `type`)");
        // Marks are keyed by the text timestamp, so two marks with the same timestamp string
        // cannot coexist; msg_id is also unique through the next index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mark` (`user_jid` TEXT, `chat_jid` TEXT, `target_jid` TEXT, `group_id` TEXT, `body` TEXT, `body_type` TEXT, `timestamp` TEXT, `size` TEXT, `is_brief` TEXT, `result` TEXT, `send_time` TEXT, `msg_id` TEXT, `tag` TEXT, `head` TEXT, `name` TEXT, `type` TEXT, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_mark_msg_id`\nON `mark` (`msg_id`)");
        _db.execSQL("CREATE  INDEX `index_mark_user_jid`\nON `mark` (`user_jid`)");
        _db.execSQL("CREATE  INDEX `index_mark_chat_jid`\nON `mark` (`chat_jid`)");
        _db.execSQL("CREATE  INDEX `index_mark_group_id`\nON `mark` (`group_id`)");
        _db.execSQL("CREATE  INDEX `index_mark_target_jid`\nON `mark` (`target_jid`)");
        // Room's bookkeeping table keeps one row at a fixed key. INSERT OR REPLACE overwrites that
        // row, so only the current identity hash is stored, and RoomOpenHelper reads it on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"58717d57e9242032f212abc2de8ef9cf\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table stays and is rewritten by the
        // next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `group_to`");
        _db.execSQL("DROP TABLE IF EXISTS `crm_account_token`");
        _db.execSQL("DROP TABLE IF EXISTS `crm_order`");
        _db.execSQL("DROP TABLE IF EXISTS `official_account`");
        _db.execSQL("DROP TABLE IF EXISTS `mark`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered on the database builder and may be null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so anything
        // they do through this database uses the connection just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected table is built from the entity definition and compared with what
        // TableInfo.read finds in the file, and any mismatch aborts opening with an
        // IllegalStateException that shows both. TableInfo.Column takes the name, declared type,
        // not-null flag and primary-key position. A position of 0 means the column is not in the
        // key, and 1 means it is the first key column.
        final HashMap<String, TableInfo.Column> _columnsGroupTo = new HashMap<String, TableInfo.Column>(3);
        _columnsGroupTo.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsGroupTo.put("toJid", new TableInfo.Column("toJid", "TEXT", false, 0));
        _columnsGroupTo.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupTo = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoGroupTo = new TableInfo("group_to", _columnsGroupTo, _foreignKeysGroupTo);
        final TableInfo _existingGroupTo = TableInfo.read(_db, "group_to");
        if (! _infoGroupTo.equals(_existingGroupTo)) {
          throw new IllegalStateException("Migration didn't properly handle group_to(com.galvatra.mliao.vo.GroupToVo).\n"
                  + " Expected:\n" + _infoGroupTo + "\n"
                  + " Found:\n" + _existingGroupTo);
        }
        final HashMap<String, TableInfo.Column> _columnsCrmAccountToken = new HashMap<String, TableInfo.Column>(2);
        _columnsCrmAccountToken.put("jid", new TableInfo.Column("jid", "TEXT", false, 1));
        _columnsCrmAccountToken.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrmAccountToken = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoCrmAccountToken = new TableInfo("crm_account_token", _columnsCrmAccountToken, _foreignKeysCrmAccountToken);
        final TableInfo _existingCrmAccountToken = TableInfo.read(_db, "crm_account_token");
        if (! _infoCrmAccountToken.equals(_existingCrmAccountToken)) {
          throw new IllegalStateException("Migration didn't properly handle crm_account_token(com.galvatra.mliao.vo.CrmAccountToken).\n"
                  + " Expected:\n" + _infoCrmAccountToken + "\n"
                  + " Found:\n" + _existingCrmAccountToken);
        }
        final HashMap<String, TableInfo.Column> _columnsCrmOrder = new HashMap<String, TableInfo.Column>(12);
        // _id is NOT NULL at key position 1, matching the crm_order DDL; only time and read are
        // also NOT NULL.
        _columnsCrmOrder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsCrmOrder.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsCrmOrder.put("jid", new TableInfo.Column("jid", "TEXT", false, 0));
        _columnsCrmOrder.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCrmOrder.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsCrmOrder.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsCrmOrder.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsCrmOrder.put("level", new TableInfo.Column("level", "TEXT", false, 0));
        _columnsCrmOrder.put("access_url", new TableInfo.Column("access_url", "TEXT", false, 0));
        _columnsCrmOrder.put("sender", new TableInfo.Column("sender", "TEXT", false, 0));
        _columnsCrmOrder.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsCrmOrder.put("read", new TableInfo.Column("read", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrmOrder = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoCrmOrder = new TableInfo("crm_order", _columnsCrmOrder, _foreignKeysCrmOrder);
        final TableInfo _existingCrmOrder = TableInfo.read(_db, "crm_order");
        if (! _infoCrmOrder.equals(_existingCrmOrder)) {
          throw new IllegalStateException("Migration didn't properly handle crm_order(com.galvatra.mliao.vo.CrmOrder).\n"
                  + " Expected:\n" + _infoCrmOrder + "\n"
                  + " Found:\n" + _existingCrmOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsOfficialAccount = new HashMap<String, TableInfo.Column>(11);
        // id is NOT NULL and the first key column; needShow, time and type are the other NOT NULL
        // integers, matching the official_account DDL.
        _columnsOfficialAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOfficialAccount.put("jid", new TableInfo.Column("jid", "TEXT", false, 0));
        _columnsOfficialAccount.put("crm_user", new TableInfo.Column("crm_user", "TEXT", false, 0));
        _columnsOfficialAccount.put("access_url", new TableInfo.Column("access_url", "TEXT", false, 0));
        _columnsOfficialAccount.put("needShow", new TableInfo.Column("needShow", "INTEGER", true, 0));
        _columnsOfficialAccount.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsOfficialAccount.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsOfficialAccount.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsOfficialAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOfficialAccount.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsOfficialAccount.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfficialAccount = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoOfficialAccount = new TableInfo("official_account", _columnsOfficialAccount, _foreignKeysOfficialAccount);
        final TableInfo _existingOfficialAccount = TableInfo.read(_db, "official_account");
        if (! _infoOfficialAccount.equals(_existingOfficialAccount)) {
          throw new IllegalStateException("Migration didn't properly handle official_account(com.galvatra.mliao.vo.OfficialAccount).\n"
                  + " Expected:\n" + _infoOfficialAccount + "\n"
                  + " Found:\n" + _existingOfficialAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsMark = new HashMap<String, TableInfo.Column>(16);
        _columnsMark.put("user_jid", new TableInfo.Column("user_jid", "TEXT", false, 0));
        _columnsMark.put("chat_jid", new TableInfo.Column("chat_jid", "TEXT", false, 0));
        _columnsMark.put("target_jid", new TableInfo.Column("target_jid", "TEXT", false, 0));
        _columnsMark.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
        _columnsMark.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsMark.put("body_type", new TableInfo.Column("body_type", "TEXT", false, 0));
        // timestamp is a nullable TEXT column at key position 1, the only key column of mark.
        _columnsMark.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 1));
        _columnsMark.put("size", new TableInfo.Column("size", "TEXT", false, 0));
        _columnsMark.put("is_brief", new TableInfo.Column("is_brief", "TEXT", false, 0));
        _columnsMark.put("result", new TableInfo.Column("result", "TEXT", false, 0));
        _columnsMark.put("send_time", new TableInfo.Column("send_time", "TEXT", false, 0));
        _columnsMark.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0));
        _columnsMark.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
        _columnsMark.put("head", new TableInfo.Column("head", "TEXT", false, 0));
        _columnsMark.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMark.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMark = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMark = new TableInfo("mark", _columnsMark, _foreignKeysMark);
        final TableInfo _existingMark = TableInfo.read(_db, "mark");
        if (! _infoMark.equals(_existingMark)) {
          throw new IllegalStateException("Migration didn't properly handle mark(com.galvatra.mliao.bean.CollectBean).\n"
                  + " Expected:\n" + _infoMark + "\n"
                  + " Found:\n" + _existingMark);
        }
      }
    }, "58717d57e9242032f212abc2de8ef9cf");
    // Version 23 matches the @Database annotation, so an existing file with a lower version goes
    // through RoomOpenHelper's upgrade path before onOpen.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .version(23)
        .callback(_openCallback)
        .build();
    // The concrete open helper comes from the factory carried by the configuration, so whoever
    // built the database chooses the storage implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // LiveData queries in MessageDao are observed against these table names, so a table left out
    // here would not notify its observers after writes.
    return new InvalidationTracker(this, "group_to","crm_account_token","crm_order","official_account","mark");
  }

  @Override
  public MessageDao fetchMessageDao() {
    // The unsynchronized read skips locking once the DAO exists. The second null check inside the
    // lock stops two threads from each building an instance.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
