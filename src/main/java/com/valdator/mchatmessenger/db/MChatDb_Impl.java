/*
 * Creates, checks and opens the SQLite schema for the five app tables (group_to,
 * crm_account_token, crm_order, official_account, mark) through Room's open-helper lifecycle, and
 * hands out the single MessageDao that reads and writes them. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create, drop, validate and open the database at schema
 * version 24. The identity hash written into room_master_table lets Room tell on each open whether
 * the stored schema matches this class. createInvalidationTracker registers the same five tables
 * so observers are told of writes, and clearAllTables empties them in one transaction. The same
 * table list is repeated in every one of these places, so a table added in one must be added in
 * all.
 */
package com.valdator.mchatmessenger.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MChatDb_Impl extends MChatDb {
  // Lazily created DAO; volatile so that a thread skipping the lock in fetchMessageDao sees a
  // fully constructed instance.
  private volatile MessageDao _messageDao;

  // Room calls this once while building the database; the helper returned here owns the connection
  // that every DAO call goes through.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate's callbacks run inside RoomOpenHelper: createAllTables and onCreate on a fresh
    // file, onPreMigrate and onPostMigrate around migrations, dropAllTables on destructive
    // fallback, onValidateSchema after a migration, and onOpen on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // group_to's key is a nullable INTEGER id; onValidateSchema expects exactly this
        // nullability, so adding NOT NULL here alone would fail validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_to` (`id` INTEGER, `toJid` TEXT, `messageId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `crm_account_token` (`jid` TEXT NOT NULL, `token` TEXT, PRIMARY KEY(`jid`))");
        // AUTOINCREMENT keeps a counter in sqlite_sequence, so row numbers in _id keep rising even
        // after clearAllTables deletes every row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `crm_order` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `jid` TEXT, `title` TEXT, `status` TEXT, `type` TEXT, `content` TEXT, `level` TEXT, `access_url` TEXT, `sender` TEXT, `time` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        // The text id, not _id, is what makes an order unique; insertCrmOrder relies on this index
        // to ignore repeats.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_crm_order_id` ON `crm_order` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `official_account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jid` TEXT, `crm_user` TEXT, `access_url` TEXT, `needShow` INTEGER NOT NULL, `time` INTEGER NOT NULL, `classifyType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `account` TEXT, `name` TEXT, `image` TEXT, `introduce` TEXT)");
        // Uniqueness is on the triple, so one jid can hold several rows that differ in crm_user or
        // classifyType; REPLACE inserts that hit the triple overwrite the old row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_official_account_jid_crm_user_classifyType` ON `official_account` (`jid`, `crm_user`, `classifyType`)");
        // The primary key is the TEXT timestamp, and msg_id gets its own unique index below, so a
        // mark row conflicts on either column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mark` (`user_jid` TEXT, `chat_jid` TEXT, `target_jid` TEXT, `group_id` TEXT, `body` TEXT, `body_type` TEXT, `timestamp` TEXT NOT NULL, `size` TEXT, `is_brief` TEXT, `result` TEXT, `send_time` TEXT, `msg_id` TEXT, `tag` TEXT, `head` TEXT, `name` TEXT, `type` TEXT, PRIMARY KEY(`timestamp`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mark_msg_id` ON `mark` (`msg_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mark_user_jid` ON `mark` (`user_jid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mark_chat_jid` ON `mark` (`chat_jid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mark_group_id` ON `mark` (`group_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mark_target_jid` ON `mark` (`target_jid`)");
        // Room's own bookkeeping table holds one row with the schema identity hash that is
        // compared on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row; this hash must stay equal to the first hash passed
        // to RoomOpenHelper, or the next open treats the schema as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c364c0e15861667f6dbb7647fe8fe2b3')");
      }

      // Used for destructive fallback; room_master_table is not dropped here, and createAllTables
      // then rewrites its row.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `group_to`");
        db.execSQL("DROP TABLE IF EXISTS `crm_account_token`");
        db.execSQL("DROP TABLE IF EXISTS `crm_order`");
        db.execSQL("DROP TABLE IF EXISTS `official_account`");
        db.execSQL("DROP TABLE IF EXISTS `mark`");
        // Registered callbacks hear of the destructive migration only after all five tables are
        // gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks here can seed data into empty
      // tables.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration step.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase must be set and the invalidation tracker set up before the user callbacks run,
        // so that writes made in those callbacks are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations to remove the FTS sync triggers that Room manages, so a migration
      // can alter tables without them.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file; the first mismatch returns a failed result naming the table with both
      // descriptions, and Room then refuses the open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGroupTo = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key (0
        // for none, 1 for the first key column), default value and origin; here id is nullable and
        // the sole key column.
        _columnsGroupTo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTo.put("toJid", new TableInfo.Column("toJid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTo.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupTo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupTo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupTo = new TableInfo("group_to", _columnsGroupTo, _foreignKeysGroupTo, _indicesGroupTo);
        final TableInfo _existingGroupTo = TableInfo.read(db, "group_to");
        // TableInfo equality covers columns, foreign keys and indices, so a changed index alone is
        // enough to fail.
        if (!_infoGroupTo.equals(_existingGroupTo)) {
          return new RoomOpenHelper.ValidationResult(false, "group_to(com.valdator.mchatmessenger.vo.GroupToVo).\n"
                  + " Expected:\n" + _infoGroupTo + "\n"
                  + " Found:\n" + _existingGroupTo);
        }
        final HashMap<String, TableInfo.Column> _columnsCrmAccountToken = new HashMap<String, TableInfo.Column>(2);
        // jid is both NOT NULL and the key, matching the `jid` TEXT NOT NULL, PRIMARY KEY in
        // createAllTables.
        _columnsCrmAccountToken.put("jid", new TableInfo.Column("jid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmAccountToken.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrmAccountToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrmAccountToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrmAccountToken = new TableInfo("crm_account_token", _columnsCrmAccountToken, _foreignKeysCrmAccountToken, _indicesCrmAccountToken);
        final TableInfo _existingCrmAccountToken = TableInfo.read(db, "crm_account_token");
        if (!_infoCrmAccountToken.equals(_existingCrmAccountToken)) {
          return new RoomOpenHelper.ValidationResult(false, "crm_account_token(com.valdator.mchatmessenger.vo.CrmAccountToken).\n"
                  + " Expected:\n" + _infoCrmAccountToken + "\n"
                  + " Found:\n" + _existingCrmAccountToken);
        }
        final HashMap<String, TableInfo.Column> _columnsCrmOrder = new HashMap<String, TableInfo.Column>(12);
        // _id true,1 matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL: not null and first key
        // column; time and read below are NOT NULL without being keys.
        _columnsCrmOrder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("jid", new TableInfo.Column("jid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("access_url", new TableInfo.Column("access_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmOrder.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrmOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrmOrder = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; the name and column list
        // must match the CREATE UNIQUE INDEX statement exactly.
        _indicesCrmOrder.add(new TableInfo.Index("index_crm_order_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCrmOrder = new TableInfo("crm_order", _columnsCrmOrder, _foreignKeysCrmOrder, _indicesCrmOrder);
        final TableInfo _existingCrmOrder = TableInfo.read(db, "crm_order");
        if (!_infoCrmOrder.equals(_existingCrmOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "crm_order(com.valdator.mchatmessenger.vo.CrmOrder).\n"
                  + " Expected:\n" + _infoCrmOrder + "\n"
                  + " Found:\n" + _existingCrmOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsOfficialAccount = new HashMap<String, TableInfo.Column>(12);
        _columnsOfficialAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("jid", new TableInfo.Column("jid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("crm_user", new TableInfo.Column("crm_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("access_url", new TableInfo.Column("access_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("needShow", new TableInfo.Column("needShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("classifyType", new TableInfo.Column("classifyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialAccount.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfficialAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfficialAccount = new HashSet<TableInfo.Index>(1);
        // Column order in the list matters: jid, crm_user, classifyType must match the order used
        // in the CREATE INDEX statement.
        _indicesOfficialAccount.add(new TableInfo.Index("index_official_account_jid_crm_user_classifyType", true, Arrays.asList("jid", "crm_user", "classifyType"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoOfficialAccount = new TableInfo("official_account", _columnsOfficialAccount, _foreignKeysOfficialAccount, _indicesOfficialAccount);
        final TableInfo _existingOfficialAccount = TableInfo.read(db, "official_account");
        if (!_infoOfficialAccount.equals(_existingOfficialAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "official_account(com.valdator.mchatmessenger.vo.OfficialAccount).\n"
                  + " Expected:\n" + _infoOfficialAccount + "\n"
                  + " Found:\n" + _existingOfficialAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsMark = new HashMap<String, TableInfo.Column>(16);
        _columnsMark.put("user_jid", new TableInfo.Column("user_jid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("chat_jid", new TableInfo.Column("chat_jid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("target_jid", new TableInfo.Column("target_jid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("body_type", new TableInfo.Column("body_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp is the only NOT NULL column in mark because it is the primary key; every other
        // column here may hold null.
        _columnsMark.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("is_brief", new TableInfo.Column("is_brief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("send_time", new TableInfo.Column("send_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("head", new TableInfo.Column("head", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMark.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMark = new HashSet<TableInfo.ForeignKey>(0);
        // Five indices are expected: unique on msg_id and plain ones on the four jid or id
        // columns, each named as in createAllTables.
        final HashSet<TableInfo.Index> _indicesMark = new HashSet<TableInfo.Index>(5);
        _indicesMark.add(new TableInfo.Index("index_mark_msg_id", true, Arrays.asList("msg_id"), Arrays.asList("ASC")));
        _indicesMark.add(new TableInfo.Index("index_mark_user_jid", false, Arrays.asList("user_jid"), Arrays.asList("ASC")));
        _indicesMark.add(new TableInfo.Index("index_mark_chat_jid", false, Arrays.asList("chat_jid"), Arrays.asList("ASC")));
        _indicesMark.add(new TableInfo.Index("index_mark_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
        _indicesMark.add(new TableInfo.Index("index_mark_target_jid", false, Arrays.asList("target_jid"), Arrays.asList("ASC")));
        final TableInfo _infoMark = new TableInfo("mark", _columnsMark, _foreignKeysMark, _indicesMark);
        final TableInfo _existingMark = TableInfo.read(db, "mark");
        if (!_infoMark.equals(_existingMark)) {
          return new RoomOpenHelper.ValidationResult(false, "mark(com.valdator.mchatmessenger.bean.CollectBean).\n"
                  + " Expected:\n" + _infoMark + "\n"
                  + " Found:\n" + _existingMark);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c364c0e15861667f6dbb7647fe8fe2b3", "24fc16ba69cf181375aae5c074d95707");
    // The database file name comes from the Room configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration decides the concrete SQLite helper, so custom
    // factories plug in here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No FTS shadow tables and no views exist, so both maps are empty and only the five base tables
  // are observed.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "group_to","crm_account_token","crm_order","official_account","mark");
  }

  // Empties all five tables but keeps the schema and the room_master_table row.
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the five deletes all-or-nothing and lets the invalidation tracker
      // report them together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `group_to`");
      _db.execSQL("DELETE FROM `crm_account_token`");
      _db.execSQL("DELETE FROM `crm_order`");
      _db.execSQL("DELETE FROM `official_account`");
      _db.execSQL("DELETE FROM `mark`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws; without setTransactionSuccessful having run,
      // the deletes are rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes the emptied pages back to the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes MessageDao_Impl needs, so Room can check they were
  // supplied when the database was built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist, so an empty set is returned.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so version changes rely on migrations supplied to the database
  // builder or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read serves the common case, and the second null check
  // inside the lock stops two racing threads from each creating a DAO.
  @Override
  public MessageDao fetchMessageDao() {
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
