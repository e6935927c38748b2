/*
 * Saves and reads chat-related records in SQLite through Room: group targets, CRM orders, CRM
 * account tokens, official accounts and saved message marks. The constructor builds one reusable
 * adapter or shared statement per write path. Each public write wraps its adapter call in a
 * transaction that commits only when the statement finishes without throwing. Blocking reads bind
 * their arguments into a pooled query, turn the matching rows into fresh entity objects and
 * release the query at once. LiveData reads keep their query alive and run it again whenever Room
 * reports a change to the table they watch. Writes to crm_order, crm_account_token,
 * official_account or mark therefore push fresh results to any observer of that table, while
 * group_to has no observer here.
 */
package com.valdator.mchatmessenger.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.vo.CrmAccountToken;
import com.valdator.mchatmessenger.vo.CrmOrder;
import com.valdator.mchatmessenger.vo.GroupToVo;
import com.valdator.mchatmessenger.vo.OfficialAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Carries out each abstract read and write of MessageDao against one RoomDatabase, through the
 * adapters and shared statements the constructor prepares. The unchecked-cast warning is turned
 * off for the whole class, which covers the generic adapter and Callable types used throughout.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl extends MessageDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs on. It
   * supplies the transactions, the pooled query objects and the invalidation tracker that re-runs
   * the LiveData reads after a write.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters pair an INSERT text with a bind method. Room compiles the text on first use
   * and reuses the compiled statement for each entity passed in, so a list insert binds and
   * executes once per element.
   */
  private final EntityInsertionAdapter<GroupToVo> __insertionAdapterOfGroupToVo;

  private final EntityInsertionAdapter<CrmOrder> __insertionAdapterOfCrmOrder;

  private final EntityInsertionAdapter<CrmAccountToken> __insertionAdapterOfCrmAccountToken;

  private final EntityInsertionAdapter<OfficialAccount> __insertionAdapterOfOfficialAccount;

  private final EntityInsertionAdapter<CollectBean> __insertionAdapterOfCollectBean;

  /**
   * Deletion adapters bind only the key columns named in their WHERE clause. Any other field of
   * the entity passed in has no effect on which rows are removed.
   */
  private final EntityDeletionOrUpdateAdapter<CrmAccountToken> __deletionAdapterOfCrmAccountToken;

  private final EntityDeletionOrUpdateAdapter<OfficialAccount> __deletionAdapterOfOfficialAccount;

  private final EntityDeletionOrUpdateAdapter<CollectBean> __deletionAdapterOfCollectBean;

  /**
   * Update adapter for orders: it rewrites every column of the row found by its _id, and a
   * CrmOrder whose _id matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<CrmOrder> __updateAdapterOfCrmOrder;

  /**
   * Shared statements for DELETEs that take no arguments; one compiled statement is handed out by
   * acquire and must come back through release before it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMarks;

  /**
   * Builds every adapter and shared statement but compiles no SQL here, because each one asks
   * createQuery for its text only when first acquired. Creating the DAO therefore does not touch a
   * database connection.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupToVo = new EntityInsertionAdapter<GroupToVo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on the primary key or a unique
        // constraint deletes the old row and writes this one. Re-inserting the same group target
        // therefore overwrites the stored row instead of failing the transaction.
        return "INSERT OR REPLACE INTO `group_to` (`id`,`toJid`,`messageId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupToVo value) {
        // Nullable fields bind SQL NULL explicitly: unboxing a null id for bindLong would throw,
        // and Android rejects a null passed to bindString. Positions 1 to 3 must stay in the same
        // order as the column list in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getToJid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToJid());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageId());
        }
      }
    };
    this.__insertionAdapterOfCrmOrder = new EntityInsertionAdapter<CrmOrder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL before it reaches _id. An order built with _id 0
        // therefore never writes the literal key 0; if _id is the table's integer primary key,
        // SQLite gives the row a fresh id instead. A nonzero _id such as 42 is written as 42, and
        // under OR REPLACE it displaces any row already holding a clashing key.
        return "INSERT OR REPLACE INTO `crm_order` (`_id`,`id`,`jid`,`title`,`status`,`type`,`content`,`level`,`access_url`,`sender`,`time`,`read`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrmOrder value) {
        // _id is a primitive and is bound as a number with no null check; the nullif in the SQL is
        // what gives 0 its special meaning.
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getJid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLevel());
        }
        if (value.getAccess_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccess_url());
        }
        if (value.getSender() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSender());
        }
        // time and read are always bound as numbers, never NULL. The readers below rebuild time
        // with getLong and read with getInt, matching these primitive types.
        stmt.bindLong(11, value.getTime());
        stmt.bindLong(12, value.getRead());
      }
    };
    this.__insertionAdapterOfCrmAccountToken = new EntityInsertionAdapter<CrmAccountToken>(__db) {
      @Override
      public String createQuery() {
        // When jid is the key of this table, storing a token for a jid that already has one
        // replaces the old token. The delete adapter below also identifies a token row by jid
        // alone.
        return "INSERT OR REPLACE INTO `crm_account_token` (`jid`,`token`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrmAccountToken value) {
        if (value.getJid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
      }
    };
    this.__insertionAdapterOfOfficialAccount = new EntityInsertionAdapter<OfficialAccount>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as orders: an account whose id is 0 is inserted with NULL in id, while
        // any other id is written as given and may replace a clashing row.
        return "INSERT OR REPLACE INTO `official_account` (`id`,`jid`,`crm_user`,`access_url`,`needShow`,`time`,`classifyType`,`type`,`account`,`name`,`image`,`introduce`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialAccount value) {
        stmt.bindLong(1, value.getId());
        if (value.getJid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJid());
        }
        if (value.getCrm_user() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCrm_user());
        }
        if (value.getAccess_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccess_url());
        }
        final int _tmp;
        // SQLite has no boolean type, so needShow is stored as 1 for true and 0 for false. Both
        // account readers turn any nonzero stored value back into true.
        _tmp = value.isNeedShow() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTime());
        // classifyType and type are ints widened to long for binding. Like time, they can never be
        // NULL in a row written here.
        stmt.bindLong(7, value.getClassifyType());
        stmt.bindLong(8, value.getType());
        if (value.getAccount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccount());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIntroduce());
        }
      }
    };
    this.__insertionAdapterOfCollectBean = new EntityInsertionAdapter<CollectBean>(__db) {
      @Override
      public String createQuery() {
        // Every one of the sixteen mark columns is a string or NULL, with no nullif and no numeric
        // field. Placeholder n takes the nth column in this list, so adding a column means
        // changing both the list and every bind position after it.
        return "INSERT OR REPLACE INTO `mark` (`user_jid`,`chat_jid`,`target_jid`,`group_id`,`body`,`body_type`,`timestamp`,`size`,`is_brief`,`result`,`send_time`,`msg_id`,`tag`,`head`,`name`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectBean value) {
        if (value.getUser_jid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_jid());
        }
        if (value.getChat_jid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChat_jid());
        }
        if (value.getTarget_jid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTarget_jid());
        }
        if (value.getGroup_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_id());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getBody_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody_type());
        }
        // timestamp is stored as text. The same text is the key deleteMark removes by and the
        // value fetchMarkByTimestamp looks up, so it must be bound exactly as readers will later
        // pass it.
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimestamp());
        }
        if (value.getSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSize());
        }
        if (value.getIs_brief() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIs_brief());
        }
        if (value.getResult() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResult());
        }
        if (value.getSend_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSend_time());
        }
        // msg_id is the column fetchMark searches on.
        if (value.getMsg_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMsg_id());
        }
        if (value.getTag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTag());
        }
        if (value.getHead() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHead());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
      }
    };
    // Identifies a token row only by jid; the token string of the object passed in is ignored. A
    // null jid binds NULL, and since = NULL is never true in SQL, that delete matches no row.
    this.__deletionAdapterOfCrmAccountToken = new EntityDeletionOrUpdateAdapter<CrmAccountToken>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `crm_account_token` WHERE `jid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrmAccountToken value) {
        if (value.getJid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJid());
        }
      }
    };
    this.__deletionAdapterOfOfficialAccount = new EntityDeletionOrUpdateAdapter<OfficialAccount>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone. An account read back from this table carries its stored id, so
        // passing it here targets exactly that row.
        return "DELETE FROM `official_account` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialAccount value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfCollectBean = new EntityDeletionOrUpdateAdapter<CollectBean>(__db) {
      @Override
      public String createQuery() {
        // Marks are deleted by their timestamp text, so every stored mark with that exact
        // timestamp is removed, whatever its msg_id or user_jid. A mark whose timestamp is null
        // matches nothing.
        return "DELETE FROM `mark` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectBean value) {
        if (value.getTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestamp());
        }
      }
    };
    this.__updateAdapterOfCrmOrder = new EntityDeletionOrUpdateAdapter<CrmOrder>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including _id, which is set to the same value it is looked up
        // by. OR ABORT makes a constraint violation throw and undo this statement. The exception
        // then skips setTransactionSuccessful in updateCrmOrder, so the transaction rolls back.
        return "UPDATE OR ABORT `crm_order` SET `_id` = ?,`id` = ?,`jid` = ?,`title` = ?,`status` = ?,`type` = ?,`content` = ?,`level` = ?,`access_url` = ?,`sender` = ?,`time` = ?,`read` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrmOrder value) {
        // Positions 1 to 12 follow the SET list in order; a change to one list without the other
        // writes values into the wrong columns.
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getJid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLevel());
        }
        if (value.getAccess_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccess_url());
        }
        if (value.getSender() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSender());
        }
        stmt.bindLong(11, value.getTime());
        stmt.bindLong(12, value.getRead());
        // The thirteenth placeholder is the WHERE key. It repeats the value at position 1, so the
        // row is found by the _id the object already holds.
        stmt.bindLong(13, value.get_id());
      }
    };
    // Holds a DELETE with no arguments, so one compiled statement serves every call to
    // deleteAllAccount without rebinding.
    this.__preparedStmtOfDeleteAllAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every official account row is removed, whatever jid it was stored
        // under.
        final String _query = "DELETE FROM official_account";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMarks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole mark table for every user, unlike the mark reads below, which filter by
        // user_jid.
        final String _query = "DELETE FROM mark";
        return _query;
      }
    };
  }

  @Override
  public void insertGroupTo(final List<GroupToVo> groupToVo) {
    // Fails fast when called inside a suspending transaction, a context where Room does not allow
    // blocking DAO calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupToVo.insert(groupToVo);
      // Only reaching this line commits. If insert throws, the line is skipped and endTransaction
      // in the finally block rolls back. Because finally runs on both paths, the transaction is
      // never left open.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCrmOrder(final CrmOrder crmOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCrmOrder.insert(crmOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCrmAccountToken(final CrmAccountToken token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCrmAccountToken.insert(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOfficialAccounts(final List<OfficialAccount> officialAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfficialAccount.insert(officialAccounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOfficialAccount(final OfficialAccount officialAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfficialAccount.insert(officialAccounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMark(final CollectBean mark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectBean.insert(mark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMarks(final List<CollectBean> mark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectBean.insert(mark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCrmAccountToken(final CrmAccountToken token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrmAccountToken.handle(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOfficialAccounts(final List<OfficialAccount> accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfficialAccount.handleMultiple(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMark(final CollectBean mark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCollectBean.handle(mark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCrmOrder(final CrmOrder crmOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCrmOrder.handle(crmOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAccount() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends. Releasing returns the compiled statement to the shared slot even when the delete
    // throws; otherwise each later call would compile a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccount.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which is not used; an empty table
      // simply removes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAccount.release(_stmt);
    }
  }

  @Override
  public void deleteAllMarks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMarks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMarks.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CrmOrder>> fetchCrmOrder(final String jid, final String sender, final int page) {
    // The limit is ten times page, so each page returns every earlier row again rather than an
    // offset slice. Page 3 gives LIMIT 30, the 30 highest _id rows; page 0 gives an empty list; a
    // negative page gives a negative limit, which SQLite treats as no limit. A null jid or sender
    // binds NULL, and = NULL never matches, so no rows come back.
    final String _sql = "SELECT * FROM crm_order WHERE jid = ? AND sender = ? ORDER BY crm_order._id DESC LIMIT 10* ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (jid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jid);
    }
    _argIndex = 2;
    if (sender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sender);
    }
    _argIndex = 3;
    // page is bound as a long and multiplied inside SQLite, so 10 * page cannot overflow a Java
    // int here.
    _statement.bindLong(_argIndex, page);
    // The Callable runs when the LiveData gains an active observer and again after each committed
    // write to crm_order. The false means each run is not wrapped in a transaction. Room runs it
    // on its query executor, so the mapping below happens off the main thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"crm_order"}, false, new Callable<List<CrmOrder>>() {
      @Override
      public List<CrmOrder> call() throws Exception {
        // The false asks for the cursor as it is, without first copying it into memory, and null
        // means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order of columns in the
          // table does not matter. If a named column is absent from SELECT *, this throws before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJid = CursorUtil.getColumnIndexOrThrow(_cursor, "jid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "access_url");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          // getCount sizes the list to the number of result rows, so adding each order never makes
          // the list grow.
          final List<CrmOrder> _result = new ArrayList<CrmOrder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CrmOrder _item;
            _item = new CrmOrder();
            final int _tmp;
            // _id is read with getInt to match the int setter; this _id is what updateCrmOrder
            // later uses to find the row.
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            // Each text column is checked with isNull first, so a stored NULL becomes a Java null
            // instead of relying on getString's behaviour for NULL.
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
            }
            _item.setId(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfJid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfJid);
            }
            _item.setJid(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLevel);
            }
            _item.setLevel(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAccessUrl)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAccessUrl);
            }
            _item.setAccess_url(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSender);
            }
            _item.setSender(_tmp_9);
            final long _tmp_10;
            // time is read as a long and read as an int, matching how the insert and update
            // adapters bound them.
            _tmp_10 = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmp_10);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfRead);
            _item.setRead(_tmp_11);
            _result.add(_item);
          }
          // When nothing matches, the observer receives an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is garbage collected. Every re-run
        // reuses the same bound statement, so returning it to the pool at the end of call would
        // let another query rebind it while this LiveData still needs it.
        _statement.release();
      }
    });
  }

  @Override
  public CrmOrder fetchCrmOrder(final String id) {
    final String _sql = "SELECT * FROM crm_order WHERE id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same guard as the writes: blocking reads may not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJid = CursorUtil.getColumnIndexOrThrow(_cursor, "jid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "access_url");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final CrmOrder _result;
      // moveToFirst returns false on an empty result, which is the only path that returns null; a
      // null id always lands here, since = NULL never matches.
      if(_cursor.moveToFirst()) {
        _result = new CrmOrder();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
        }
        _result.setId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfJid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfJid);
        }
        _result.setJid(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLevel);
        }
        _result.setLevel(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAccessUrl)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAccessUrl);
        }
        _result.setAccess_url(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSender);
        }
        _result.setSender(_tmp_9);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfRead);
        _result.setRead(_tmp_11);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CrmAccountToken> fetchCrmAccountToken(final String jid) {
    final String _sql = "SELECT * FROM crm_account_token WHERE jid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (jid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"crm_account_token"}, false, new Callable<CrmAccountToken>() {
      @Override
      public CrmAccountToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJid = CursorUtil.getColumnIndexOrThrow(_cursor, "jid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final CrmAccountToken _result;
          // Only the first matching row is mapped; a jid key would allow at most one.
          if(_cursor.moveToFirst()) {
            _result = new CrmAccountToken();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfJid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfJid);
            }
            _result.setJid(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfToken);
            }
            _result.setToken(_tmp_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<OfficialAccount>> fetchOfficialAccountsLiveData(final String jid) {
    final String _sql = "SELECT * FROM official_account WHERE jid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (jid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"official_account"}, false, new Callable<List<OfficialAccount>>() {
      @Override
      public List<OfficialAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJid = CursorUtil.getColumnIndexOrThrow(_cursor, "jid");
          final int _cursorIndexOfCrmUser = CursorUtil.getColumnIndexOrThrow(_cursor, "crm_user");
          final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "access_url");
          final int _cursorIndexOfNeedShow = CursorUtil.getColumnIndexOrThrow(_cursor, "needShow");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfClassifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final List<OfficialAccount> _result = new ArrayList<OfficialAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfficialAccount _item;
            _item = new OfficialAccount();
            final int _tmp;
            // id is read as an int for the int setter; with the nullif insert, a row stored with
            // NULL in id would come back as 0 from getInt.
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfJid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfJid);
            }
            _item.setJid(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCrmUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCrmUser);
            }
            _item.setCrm_user(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAccessUrl)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAccessUrl);
            }
            _item.setAccess_url(_tmp_3);
            final boolean _tmp_4;
            final int _tmp_5;
            // Reverses the insert's 1 or 0 encoding; any nonzero value becomes true, so a stored 2
            // also reads as true.
            _tmp_5 = _cursor.getInt(_cursorIndexOfNeedShow);
            _tmp_4 = _tmp_5 != 0;
            _item.setNeedShow(_tmp_4);
            final long _tmp_6;
            _tmp_6 = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmp_6);
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfClassifyType);
            _item.setClassifyType(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAccount);
            }
            _item.setAccount(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfIntroduce);
            }
            _item.setIntroduce(_tmp_12);
            _result.add(_item);
          }
          // Rebuilt from scratch on every run, so observers get a new list each time rather than
          // an edited earlier one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept alive for the same reason as in fetchCrmOrder: the LiveData re-runs this bound
        // query after each change to official_account.
        _statement.release();
      }
    });
  }

  @Override
  public List<OfficialAccount> fetchOfficialAccounts(final String jid) {
    final String _sql = "SELECT * FROM official_account WHERE jid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (jid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJid = CursorUtil.getColumnIndexOrThrow(_cursor, "jid");
      final int _cursorIndexOfCrmUser = CursorUtil.getColumnIndexOrThrow(_cursor, "crm_user");
      final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "access_url");
      final int _cursorIndexOfNeedShow = CursorUtil.getColumnIndexOrThrow(_cursor, "needShow");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfClassifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
      // An empty result yields an empty list; a null jid always gives one, since = NULL matches no
      // row.
      final List<OfficialAccount> _result = new ArrayList<OfficialAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfficialAccount _item;
        _item = new OfficialAccount();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfJid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfJid);
        }
        _item.setJid(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCrmUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCrmUser);
        }
        _item.setCrm_user(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAccessUrl)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAccessUrl);
        }
        _item.setAccess_url(_tmp_3);
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNeedShow);
        _tmp_4 = _tmp_5 != 0;
        _item.setNeedShow(_tmp_4);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfClassifyType);
        _item.setClassifyType(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIntroduce)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfIntroduce);
        }
        _item.setIntroduce(_tmp_12);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollectBean fetchMark(final String msg_id) {
    final String _sql = "SELECT * FROM mark WHERE msg_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msg_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserJid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_jid");
      final int _cursorIndexOfChatJid = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_jid");
      final int _cursorIndexOfTargetJid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_jid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfIsBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brief");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final CollectBean _result;
      // All sixteen fields are text, so each goes through the same isNull check; the setter order
      // follows the column lookups above.
      if(_cursor.moveToFirst()) {
        _result = new CollectBean();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserJid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserJid);
        }
        _result.setUser_jid(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChatJid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChatJid);
        }
        _result.setChat_jid(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTargetJid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTargetJid);
        }
        _result.setTarget_jid(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroup_id(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBody);
        }
        _result.setBody(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBodyType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfBodyType);
        }
        _result.setBody_type(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSize);
        }
        _result.setSize(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsBrief)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfIsBrief);
        }
        _result.setIs_brief(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfResult);
        }
        _result.setResult(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSendTime)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSendTime);
        }
        _result.setSend_time(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsg_id(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfHead);
        }
        _result.setHead(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmp_15);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollectBean fetchMarkByTimestamp(final String timestamp) {
    final String _sql = "SELECT * FROM mark WHERE timestamp = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timestamp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserJid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_jid");
      final int _cursorIndexOfChatJid = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_jid");
      final int _cursorIndexOfTargetJid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_jid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfIsBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brief");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final CollectBean _result;
      // moveToFirst decides between a filled CollectBean and null; no other field check is made.
      if(_cursor.moveToFirst()) {
        _result = new CollectBean();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserJid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserJid);
        }
        _result.setUser_jid(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChatJid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChatJid);
        }
        _result.setChat_jid(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTargetJid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTargetJid);
        }
        _result.setTarget_jid(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroup_id(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBody);
        }
        _result.setBody(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBodyType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfBodyType);
        }
        _result.setBody_type(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSize);
        }
        _result.setSize(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsBrief)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfIsBrief);
        }
        _result.setIs_brief(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfResult);
        }
        _result.setResult(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSendTime)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSendTime);
        }
        _result.setSend_time(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsg_id(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfHead);
        }
        _result.setHead(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmp_15);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CollectBean>> fetchAllMarks(final String user_jid) {
    // If timestamp is stored as text, DESC orders it character by character. Digit strings of
    // equal length sort numerically, but "9" ranks above "10".
    final String _sql = "SELECT * FROM mark WHERE user_jid = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user_jid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_jid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"mark"}, false, new Callable<List<CollectBean>>() {
      @Override
      public List<CollectBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserJid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_jid");
          final int _cursorIndexOfChatJid = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_jid");
          final int _cursorIndexOfTargetJid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_jid");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfIsBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brief");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<CollectBean> _result = new ArrayList<CollectBean>(_cursor.getCount());
          // One new CollectBean per row, so editing an item in one emitted list does not touch the
          // database or later emissions.
          while(_cursor.moveToNext()) {
            final CollectBean _item;
            _item = new CollectBean();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserJid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserJid);
            }
            _item.setUser_jid(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChatJid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChatJid);
            }
            _item.setChat_jid(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTargetJid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTargetJid);
            }
            _item.setTarget_jid(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGroupId);
            }
            _item.setGroup_id(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBodyType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBodyType);
            }
            _item.setBody_type(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSize);
            }
            _item.setSize(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsBrief)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfIsBrief);
            }
            _item.setIs_brief(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfResult);
            }
            _item.setResult(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSendTime);
            }
            _item.setSend_time(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsg_id(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfHead);
            }
            _item.setHead(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmp_15);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because each change to mark re-runs this
        // same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CollectBean>> fetchMarksNormal(final String user_jid, final String chat_jid) {
    final String _sql = "SELECT * FROM mark WHERE user_jid = ? AND chat_jid = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user_jid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_jid);
    }
    // Arguments are bound by position, so user_jid must stay at 1 and chat_jid at 2 to match the
    // order of the placeholders in the SQL.
    _argIndex = 2;
    if (chat_jid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chat_jid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"mark"}, false, new Callable<List<CollectBean>>() {
      @Override
      public List<CollectBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserJid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_jid");
          final int _cursorIndexOfChatJid = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_jid");
          final int _cursorIndexOfTargetJid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_jid");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfIsBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brief");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<CollectBean> _result = new ArrayList<CollectBean>(_cursor.getCount());
          // Mapping is identical to fetchAllMarks; a schema change to mark needs the same edit in
          // all four mark readers.
          while(_cursor.moveToNext()) {
            final CollectBean _item;
            _item = new CollectBean();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserJid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserJid);
            }
            _item.setUser_jid(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChatJid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChatJid);
            }
            _item.setChat_jid(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTargetJid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTargetJid);
            }
            _item.setTarget_jid(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGroupId);
            }
            _item.setGroup_id(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBodyType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBodyType);
            }
            _item.setBody_type(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSize);
            }
            _item.setSize(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsBrief)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfIsBrief);
            }
            _item.setIs_brief(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfResult);
            }
            _item.setResult(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSendTime);
            }
            _item.setSend_time(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsg_id(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfHead);
            }
            _item.setHead(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmp_15);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this LiveData's Callable is no longer reachable.
        _statement.release();
      }
    });
  }

  /**
   * Reports no type converters: every column here is bound and read directly as a long, a string
   * or NULL, and needShow is converted by hand.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
