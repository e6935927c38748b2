/*
 * Stores and reads chat-related records in five tables (group_to, crm_order, crm_account_token,
 * official_account and mark) through a Room database. The constructor builds one adapter per kind
 * of write: insert-or-replace adapters, delete or update adapters keyed on one column, and two
 * whole-table delete statements. Each write method wraps its adapter call in a transaction on the
 * shared database. Read methods bind their arguments into a pooled RoomSQLiteQuery and copy cursor
 * columns onto new entities by column name. Methods that return LiveData defer the query to a
 * ComputableLiveData, which runs it again whenever the InvalidationTracker reports a change to the
 * queried table.
 */
package com.galvatra.mliao.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.vo.CrmAccountToken;
import com.galvatra.mliao.vo.CrmOrder;
import com.galvatra.mliao.vo.GroupToVo;
import com.galvatra.mliao.vo.OfficialAccount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements MessageDao on top of one RoomDatabase. The unchecked suppression covers the raw
 * adapter fields and the raw Iterable casts used when lists are handed to insert. Every public
 * method first calls PatchProxy.proxy. When the result reports isSupported, the method skips its
 * own body, and methods that return a value return proxy.result cast to their type instead.
 */
@SuppressWarnings("unchecked")
public class MessageDao_Impl extends MessageDao {
    /**
     * The database that every adapter, shared statement and query in this class is bound to. Write
     * methods begin and end transactions on it, and the LiveData queries register their observers
     * with its InvalidationTracker.
     */
    private final RoomDatabase __db;
    /**
     * Insertion adapters, one per entity type. Each compiles its createQuery SQL and calls bind
     * once per entity. The bind indices must therefore stay in step with the order of the ?
     * placeholders in that SQL, or values land in the wrong columns.
     */
    private final EntityInsertionAdapter __insertionAdapterOfGroupToVo;
    private final EntityInsertionAdapter __insertionAdapterOfCrmOrder;
    private final EntityInsertionAdapter __insertionAdapterOfCrmAccountToken;
    private final EntityInsertionAdapter __insertionAdapterOfOfficialAccount;
    private final EntityInsertionAdapter __insertionAdapterOfCollectBean;
    /**
     * Deletion adapters that match on a single column: jid for tokens, id for official accounts,
     * and timestamp for marks. Any other fields of the passed entity are ignored.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCrmAccountToken;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOfficialAccount;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCollectBean;
    /**
     * Despite its EntityDeletionOrUpdateAdapter type, this adapter updates a CrmOrder rather than
     * deleting it. It rewrites all twelve columns of the row whose `_id` matches.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCrmOrder;
    /**
     * Parameterless whole-table delete statements. A caller must acquire one before executing it
     * and release it afterwards, so that the shared compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccount;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMarks;
    /**
     * Passed as the redirect argument to PatchProxy.proxy by the top-level methods. Each nested
     * adapter, LiveData and observer class passes its own static field of the same name, so a
     * value set here does not reach them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means that a new row conflicting with an existing one on a uniqueness
        // or primary-key constraint deletes that row and takes its place, rather than failing.
        // Inserting the same group_to entry twice therefore leaves one row.
        this.__insertionAdapterOfGroupToVo = new EntityInsertionAdapter<GroupToVo>(__db) {
            // This redirect field belongs to the anonymous adapter class only and is independent
            // of the outer class's field.
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                return "INSERT OR REPLACE INTO `group_to`(`id`,`toJid`,`messageId`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, GroupToVo value) {
                // The bindings run only when PatchProxy.proxy reports the call unsupported;
                // otherwise this bind leaves the statement untouched.
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2553, new Class[]{SupportSQLiteStatement.class, GroupToVo.class}, Void.TYPE).isSupported) {
                    // A null id is bound as SQL NULL, and a non-null id is unboxed into bindLong.
                    // Indices 1 to 3 follow the column list id, toJid, messageId in createQuery.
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
            }
        };
        this.__insertionAdapterOfCrmOrder = new EntityInsertionAdapter<CrmOrder>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                // nullif(?, 0) turns a bound 0 into NULL for the `_id` column. For example,
                // get_id() of 0 stores NULL there, while 42 stores 42. The other eleven
                // placeholders take their bound values unchanged.
                return "INSERT OR REPLACE INTO `crm_order`(`_id`,`id`,`jid`,`title`,`status`,`type`,`content`,`level`,`access_url`,`sender`,`time`,`read`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, CrmOrder value) {
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2569, new Class[]{SupportSQLiteStatement.class, CrmOrder.class}, Void.TYPE).isSupported) {
                    // get_id() is widened to long and can never be null. A zero value is handled
                    // by the nullif in the SQL, not here.
                    stmt.bindLong(1, (long) value.get_id());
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
                    // time and read are primitives, so they are bound without a null check. read
                    // is widened from int to long.
                    stmt.bindLong(11, value.getTime());
                    stmt.bindLong(12, (long) value.getRead());
                }
            }
        };
        this.__insertionAdapterOfCrmAccountToken = new EntityInsertionAdapter<CrmAccountToken>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                // With OR REPLACE, a second insert for an existing key overwrites the stored token
                // instead of throwing a constraint error.
                return "INSERT OR REPLACE INTO `crm_account_token`(`jid`,`token`) VALUES (?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, CrmAccountToken value) {
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2570, new Class[]{SupportSQLiteStatement.class, CrmAccountToken.class}, Void.TYPE).isSupported) {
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
            }
        };
        this.__insertionAdapterOfOfficialAccount = new EntityInsertionAdapter<OfficialAccount>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                // As with crm_order, nullif(?, 0) stores NULL in `id` when getId() returns 0; any
                // other value is stored as given.
                return "INSERT OR REPLACE INTO `official_account`(`id`,`jid`,`crm_user`,`access_url`,`needShow`,`time`,`type`,`account`,`name`,`image`,`introduce`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, OfficialAccount value) {
                // _tmp holds needShow as 1 for true and 0 for false, because the boolean is
                // written as an integer. The readers below map any non-zero value back to true.
                int _tmp;
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2571, new Class[]{SupportSQLiteStatement.class, OfficialAccount.class}, Void.TYPE).isSupported) {
                    stmt.bindLong(1, (long) value.getId());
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
                    if (value.isNeedShow()) {
                        _tmp = 1;
                    } else {
                        _tmp = 0;
                    }
                    stmt.bindLong(5, (long) _tmp);
                    stmt.bindLong(6, value.getTime());
                    // type is an int widened to long, and time is a long, so neither can be null.
                    stmt.bindLong(7, (long) value.getType());
                    if (value.getAccount() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, value.getAccount());
                    }
                    if (value.getName() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, value.getName());
                    }
                    if (value.getImage() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, value.getImage());
                    }
                    if (value.getIntroduce() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, value.getIntroduce());
                    }
                }
            }
        };
        this.__insertionAdapterOfCollectBean = new EntityInsertionAdapter<CollectBean>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                // The mark table uses no nullif. All sixteen values, including timestamp, size and
                // send_time, are bound as strings or as NULL, in the column order listed here.
                return "INSERT OR REPLACE INTO `mark`(`user_jid`,`chat_jid`,`target_jid`,`group_id`,`body`,`body_type`,`timestamp`,`size`,`is_brief`,`result`,`send_time`,`msg_id`,`tag`,`head`,`name`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, CollectBean value) {
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2572, new Class[]{SupportSQLiteStatement.class, CollectBean.class}, Void.TYPE).isSupported) {
                    // Each getter that returns null maps to bindNull at the same index. For
                    // example, a bean with no group_id binds NULL at index 4.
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
            }
        };
        this.__deletionAdapterOfCrmAccountToken = new EntityDeletionOrUpdateAdapter<CrmAccountToken>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                // Tokens are deleted by jid alone. A token whose jid is null binds NULL, and `jid
                // = NULL` is never true in SQL, so such a call deletes nothing.
                return "DELETE FROM `crm_account_token` WHERE `jid` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, CrmAccountToken value) {
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2573, new Class[]{SupportSQLiteStatement.class, CrmAccountToken.class}, Void.TYPE).isSupported) {
                    if (value.getJid() == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, value.getJid());
                    }
                }
            }
        };
        this.__deletionAdapterOfOfficialAccount = new EntityDeletionOrUpdateAdapter<OfficialAccount>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                // Official accounts are deleted by id alone. An account object whose id is 0
                // removes only a row whose stored id equals 0.
                return "DELETE FROM `official_account` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, OfficialAccount value) {
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2574, new Class[]{SupportSQLiteStatement.class, OfficialAccount.class}, Void.TYPE).isSupported) {
                    stmt.bindLong(1, (long) value.getId());
                }
            }
        };
        this.__deletionAdapterOfCollectBean = new EntityDeletionOrUpdateAdapter<CollectBean>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                // Marks are deleted by timestamp, not by msg_id. Every row in mark whose timestamp
                // string equals the bean's is removed, whatever its user_jid or chat_jid. A null
                // timestamp binds NULL and matches no row.
                return "DELETE FROM `mark` WHERE `timestamp` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, CollectBean value) {
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2575, new Class[]{SupportSQLiteStatement.class, CollectBean.class}, Void.TYPE).isSupported) {
                    if (value.getTimestamp() == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, value.getTimestamp());
                    }
                }
            }
        };
        this.__updateAdapterOfCrmOrder = new EntityDeletionOrUpdateAdapter<CrmOrder>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                // With UPDATE OR ABORT, a constraint violation aborts the statement and throws.
                // The caller never reaches setTransactionSuccessful, so the whole transaction
                // rolls back. Placeholder 13 selects the row by `_id`, and placeholder 1 writes
                // the same value back, so `_id` itself is never changed by this update.
                return "UPDATE OR ABORT `crm_order` SET `_id` = ?,`id` = ?,`jid` = ?,`title` = ?,`status` = ?,`type` = ?,`content` = ?,`level` = ?,`access_url` = ?,`sender` = ?,`time` = ?,`read` = ? WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, CrmOrder value) {
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 2576, new Class[]{SupportSQLiteStatement.class, CrmOrder.class}, Void.TYPE).isSupported) {
                    stmt.bindLong(1, (long) value.get_id());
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
                    stmt.bindLong(12, (long) value.getRead());
                    // The WHERE value comes from the same get_id() as index 1. A CrmOrder whose
                    // _id is 0 therefore updates only a row whose `_id` is 0, if there is one.
                    stmt.bindLong(13, (long) value.get_id());
                }
            }
        };
        // This DELETE has no WHERE clause, so it empties official_account for every jid, not only
        // the current account.
        this.__preparedStmtOfDeleteAllAccount = new SharedSQLiteStatement(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                return "DELETE FROM official_account";
            }
        };
        // This removes every mark for every user_jid and chat_jid.
        this.__preparedStmtOfDeleteAllMarks = new SharedSQLiteStatement(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                return "DELETE FROM mark";
            }
        };
    }

    /**
     * The whole list is inserted inside one transaction. If any row throws, endTransaction runs
     * without setTransactionSuccessful and none of the rows are kept. An empty list commits a
     * transaction that writes nothing.
     */
    public void insertGroupTo(List<GroupToVo> groups) {
        if (!PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 2532, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The transaction must begin before the adapter call. endTransaction sits in finally
            // so that an exception cannot leave the transaction open on __db.
            this.__db.beginTransaction();
            try {
                this.__insertionAdapterOfGroupToVo.insert((Iterable) groups);
                // This line is reached only when insert returned normally. It makes the following
                // endTransaction commit instead of roll back.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Inserts one order in its own transaction. When get_id() is 0 the row is written with NULL in
     * `_id`, and any key the database assigns is not written back into crmOrder.
     */
    public void insertCrmOrder(CrmOrder crmOrder) {
        if (!PatchProxy.proxy(new Object[]{crmOrder}, this, changeQuickRedirect, false, 2533, new Class[]{CrmOrder.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__insertionAdapterOfCrmOrder.insert(crmOrder);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Writes or replaces one jid and token pair, using the same commit-or-roll-back pattern as the
     * other inserts.
     */
    public void insertCrmAccountToken(CrmAccountToken crmAccountToken) {
        if (!PatchProxy.proxy(new Object[]{crmAccountToken}, this, changeQuickRedirect, false, 2534, new Class[]{CrmAccountToken.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__insertionAdapterOfCrmAccountToken.insert(crmAccountToken);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Inserts every account in one transaction, so a failure on any element discards all of them.
     */
    public void insertOfficialAccounts(List<OfficialAccount> accounts) {
        if (!PatchProxy.proxy(new Object[]{accounts}, this, changeQuickRedirect, false, 2535, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__insertionAdapterOfOfficialAccount.insert((Iterable) accounts);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Uses the same adapter as the list version, with a single row in its own transaction.
     */
    public void insertOfficialAccount(OfficialAccount account) {
        if (!PatchProxy.proxy(new Object[]{account}, this, changeQuickRedirect, false, 2536, new Class[]{OfficialAccount.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__insertionAdapterOfOfficialAccount.insert(account);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Writes or replaces one mark, with all columns bound as strings or NULL.
     */
    public void insertMark(CollectBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2537, new Class[]{CollectBean.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__insertionAdapterOfCollectBean.insert(bean);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Inserts all marks in one transaction. An exception on any bean leaves the table as it was
     * before the call.
     */
    public void insertMarks(List<CollectBean> bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2538, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__insertionAdapterOfCollectBean.insert((Iterable) bean);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Removes the token row whose jid equals crmAccountToken's jid. If no row matches, the delete
     * succeeds and changes nothing.
     */
    public void deleteCrmAccountToken(CrmAccountToken crmAccountToken) {
        if (!PatchProxy.proxy(new Object[]{crmAccountToken}, this, changeQuickRedirect, false, 2539, new Class[]{CrmAccountToken.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__deletionAdapterOfCrmAccountToken.handle(crmAccountToken);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * handleMultiple runs the id-based delete once for each element, all within this one
     * transaction. Elements with no matching row are skipped without error, and a throw part-way
     * through rolls back the deletes already made.
     */
    public void deleteOfficialAccounts(List<OfficialAccount> accounts) {
        if (!PatchProxy.proxy(new Object[]{accounts}, this, changeQuickRedirect, false, 2540, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__deletionAdapterOfOfficialAccount.handleMultiple(accounts);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Because the adapter matches on timestamp, this can remove more than one mark when several
     * share the bean's timestamp.
     */
    public void deleteMark(CollectBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2541, new Class[]{CollectBean.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__deletionAdapterOfCollectBean.handle(bean);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Rewrites the row whose `_id` equals crmOrder.get_id(). If no row has that `_id`, nothing
     * changes and no error is raised.
     */
    public void updateCrmOrder(CrmOrder crmOrder) {
        if (!PatchProxy.proxy(new Object[]{crmOrder}, this, changeQuickRedirect, false, 2542, new Class[]{CrmOrder.class}, Void.TYPE).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__updateAdapterOfCrmOrder.handle(crmOrder);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * The shared statement is acquired before the transaction opens. It is released in finally,
     * after endTransaction, so it is returned even when the delete throws. Acquiring without
     * releasing would leave the statement unavailable to other callers.
     */
    public void deleteAllAccount() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2543, new Class[0], Void.TYPE).isSupported) {
            SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllAccount.acquire();
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed, but that count is
                // discarded here.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
                this.__preparedStmtOfDeleteAllAccount.release(_stmt);
            }
        }
    }

    /**
     * Same acquire, transaction and release pattern as deleteAllAccount, applied to the mark
     * table.
     */
    public void deleteAllMarks() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2544, new Class[0], Void.TYPE).isSupported) {
            SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllMarks.acquire();
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
                this.__preparedStmtOfDeleteAllMarks.release(_stmt);
            }
        }
    }

    /**
     * The limit is ten times pageParam with no OFFSET. For example, pageParam 1 gives the 10 rows
     * with the highest `_id`, and pageParam 3 gives the top 30, so each larger page repeats the
     * earlier rows. pageParam 0 gives LIMIT 0 and an empty list. A negative value gives a negative
     * limit, which SQLite treats as no limit.
     */
    public LiveData<List<CrmOrder>> fetchCrmOrder(String jid, String sender, int pageParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jid, sender, new Integer(pageParam)}, this, changeQuickRedirect, false, 2545, new Class[]{String.class, String.class, Integer.TYPE}, LiveData.class);
        if (proxy.isSupported) {
            return (LiveData) proxy.result;
        }
        // The query is acquired once and kept for the whole life of the returned LiveData, because
        // compute may run many times. It is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM crm_order WHERE jid = ? AND sender = ? ORDER BY crm_order._id DESC LIMIT 10* ? ", 3);
        // A null jid or sender binds NULL, and `= NULL` never matches in SQL, so the LiveData
        // would emit an empty list.
        if (jid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, jid);
        }
        if (sender == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, sender);
        }
        _statement.bindLong(3, (long) pageParam);
        // ComputableLiveData runs compute when its LiveData first becomes active and again after
        // each invalidate call. getLiveData returns the LiveData that receives each result.
        return new ComputableLiveData<List<CrmOrder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private InvalidationTracker.Observer _observer;

            // Runs off the main thread on the executor ComputableLiveData uses. It re-executes the
            // same bound query on each call and builds a fresh list.
            public List<CrmOrder> compute() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2554, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                // The observer is created and registered on the first compute only, and later
                // computes reuse it. addWeakObserver keeps just a weak reference, so this
                // _observer field is what keeps the observer reachable while the
                // ComputableLiveData lives.
                if (this._observer == null) {
                    this._observer = new InvalidationTracker.Observer("crm_order") {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Any change the tracker reports for crm_order, including rows with other
                        // jids or senders, triggers invalidate and a complete re-query.
                        public void onInvalidated(@NonNull Set<String> t) {
                            if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2556, new Class[]{Set.class}, Void.TYPE).isSupported) {
                                invalidate();
                            }
                        }
                    };
                    MessageDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                // The query runs outside any transaction. The cursor is closed in finally even if
                // mapping throws, but the statement is left open for the next compute.
                Cursor _cursor = MessageDao_Impl.this.__db.query(_statement);
                try {
                    // Columns are found by name, and getColumnIndexOrThrow throws if one is
                    // missing from the result. Two index variables are needed because crm_order
                    // has both `_id` and `id`, which map to set_id and setId respectively.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
                    int _cursorIndexOfId2 = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("jid");
                    int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
                    int _cursorIndexOfAccessUrl = _cursor.getColumnIndexOrThrow("access_url");
                    int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
                    // The cursor's row count sizes the list up front. A query that matches no rows
                    // yields an empty list, never null.
                    List<CrmOrder> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // One new CrmOrder per row, filled field by field. Columns read with
                        // getString pass SQL NULL through as a Java null.
                        CrmOrder _item = new CrmOrder();
                        _item.set_id(_cursor.getInt(_cursorIndexOfId));
                        String _tmpId = _cursor.getString(_cursorIndexOfId2);
                        _item.setId(_tmpId);
                        String _tmpJid = _cursor.getString(_cursorIndexOfJid);
                        _item.setJid(_tmpJid);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item.setContent(_tmpContent);
                        String _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        _item.setLevel(_tmpLevel);
                        String _tmpAccess_url = _cursor.getString(_cursorIndexOfAccessUrl);
                        _item.setAccess_url(_tmpAccess_url);
                        String _tmpSender = _cursor.getString(_cursorIndexOfSender);
                        _item.setSender(_tmpSender);
                        // time is read as a long, matching the bindLong used on insert. read is
                        // read as an int.
                        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        int _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                        _item.setRead(_tmpRead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing here hands the pooled query back only when this ComputableLiveData is
            // garbage-collected. No other path in this method releases it.
            public void finalize() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2555, new Class[0], Void.TYPE).isSupported) {
                    _statement.release();
                }
            }
        }.getLiveData();
    }

    /**
     * A synchronous lookup by the string `id` column, not by `_id`. It returns null when no row
     * matches. When several rows share the id, only the first one the cursor yields is mapped, and
     * with no ORDER BY that choice is up to SQLite.
     */
    public CrmOrder fetchCrmOrder(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 2546, new Class[]{String.class}, CrmOrder.class);
        if (proxy.isSupported) {
            return (CrmOrder) proxy.result;
        }
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM crm_order WHERE id = ? ", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Runs on the calling thread. Unlike the LiveData variants, both the cursor and the
        // statement are released in finally, because the query is used only once.
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            int _cursorIndexOfId2 = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("jid");
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            int _cursorIndexOfAccessUrl = _cursor.getColumnIndexOrThrow("access_url");
            int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
            int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
            // _result stays null when moveToFirst finds no row, and that null is what the caller
            // receives.
            CrmOrder _result = null;
            if (_cursor.moveToFirst()) {
                CrmOrder _result2 = new CrmOrder();
                _result2.set_id(_cursor.getInt(_cursorIndexOfId));
                String _tmpId = _cursor.getString(_cursorIndexOfId2);
                _result2.setId(_tmpId);
                String _tmpJid = _cursor.getString(_cursorIndexOfJid);
                _result2.setJid(_tmpJid);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result2.setTitle(_tmpTitle);
                String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _result2.setStatus(_tmpStatus);
                String _tmpType = _cursor.getString(_cursorIndexOfType);
                _result2.setType(_tmpType);
                String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result2.setContent(_tmpContent);
                String _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                _result2.setLevel(_tmpLevel);
                String _tmpAccess_url = _cursor.getString(_cursorIndexOfAccessUrl);
                _result2.setAccess_url(_tmpAccess_url);
                String _tmpSender = _cursor.getString(_cursorIndexOfSender);
                _result2.setSender(_tmpSender);
                long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result2.setTime(_tmpTime);
                int _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                _result2.setRead(_tmpRead);
                _result = _result2;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData that emits the token row for jid, or null when there is none. It re-emits
     * after any write to crm_account_token.
     */
    public LiveData<CrmAccountToken> fetchCrmAccountToken(String jid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jid}, this, changeQuickRedirect, false, 2547, new Class[]{String.class}, LiveData.class);
        if (proxy.isSupported) {
            return (LiveData) proxy.result;
        }
        // The query is kept for the life of the LiveData and is released in finalize, as in
        // fetchCrmOrder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM crm_account_token WHERE jid = ? ", 1);
        if (jid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, jid);
        }
        return new ComputableLiveData<CrmAccountToken>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private InvalidationTracker.Observer _observer;

            public CrmAccountToken compute() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2557, new Class[0], CrmAccountToken.class);
                if (proxy.isSupported) {
                    return (CrmAccountToken) proxy.result;
                }
                // The observer is registered once, on the first compute, and held strongly by this
                // field so that the weak registration stays alive.
                if (this._observer == null) {
                    this._observer = new InvalidationTracker.Observer("crm_account_token") {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onInvalidated(@NonNull Set<String> t) {
                            if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2559, new Class[]{Set.class}, Void.TYPE).isSupported) {
                                invalidate();
                            }
                        }
                    };
                    MessageDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                Cursor _cursor = MessageDao_Impl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("jid");
                    int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
                    CrmAccountToken _result = null;
                    // At most one token is mapped. Any further rows with the same jid are ignored.
                    if (_cursor.moveToFirst()) {
                        CrmAccountToken _result2 = new CrmAccountToken();
                        String _tmpJid = _cursor.getString(_cursorIndexOfJid);
                        _result2.setJid(_tmpJid);
                        String _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        _result2.setToken(_tmpToken);
                        _result = _result2;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when this ComputableLiveData is garbage-collected.
            public void finalize() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2558, new Class[0], Void.TYPE).isSupported) {
                    _statement.release();
                }
            }
        }.getLiveData();
    }

    /**
     * Returns LiveData with every official account stored for jid. The query has no ORDER BY, so
     * row order is whatever SQLite returns. A change to official_account for any jid triggers a
     * re-query.
     */
    public LiveData<List<OfficialAccount>> fetchOfficialAccountsLiveData(String jid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jid}, this, changeQuickRedirect, false, 2548, new Class[]{String.class}, LiveData.class);
        if (proxy.isSupported) {
            return (LiveData) proxy.result;
        }
        // A null jid binds NULL, which matches no row, so the emitted list is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM official_account WHERE jid = ? ", 1);
        if (jid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, jid);
        }
        return new ComputableLiveData<List<OfficialAccount>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private InvalidationTracker.Observer _observer;

            public List<OfficialAccount> compute() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2560, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                if (this._observer == null) {
                    // Only the official_account table is watched, so writes through
                    // deleteAllAccount, insertOfficialAccount and the other account writers all
                    // cause a recompute.
                    this._observer = new InvalidationTracker.Observer("official_account") {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onInvalidated(@NonNull Set<String> t) {
                            if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2562, new Class[]{Set.class}, Void.TYPE).isSupported) {
                                invalidate();
                            }
                        }
                    };
                    MessageDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                Cursor _cursor = MessageDao_Impl.this.__db.query(_statement);
                try {
                    // The column lookup order differs from the SQL insert order, but values are
                    // matched by name, so the order here does not matter.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("jid");
                    int _cursorIndexOfCrmUser = _cursor.getColumnIndexOrThrow("crm_user");
                    int _cursorIndexOfAccessUrl = _cursor.getColumnIndexOrThrow("access_url");
                    int _cursorIndexOfNeedShow = _cursor.getColumnIndexOrThrow("needShow");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                    int _cursorIndexOfIntroduce = _cursor.getColumnIndexOrThrow("introduce");
                    List<OfficialAccount> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        OfficialAccount _item = new OfficialAccount();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        String _tmpJid = _cursor.getString(_cursorIndexOfJid);
                        _item.setJid(_tmpJid);
                        String _tmpCrm_user = _cursor.getString(_cursorIndexOfCrmUser);
                        _item.setCrm_user(_tmpCrm_user);
                        String _tmpAccess_url = _cursor.getString(_cursorIndexOfAccessUrl);
                        _item.setAccess_url(_tmpAccess_url);
                        // needShow is true unless the stored integer is 0. For example, stored
                        // values 1 and 2 both become true, and 0 becomes false.
                        boolean _tmpNeedShow = true;
                        if (_cursor.getInt(_cursorIndexOfNeedShow) == 0) {
                            _tmpNeedShow = false;
                        }
                        _item.setNeedShow(_tmpNeedShow);
                        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        int _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        String _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                        _item.setAccount(_tmpAccount);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        _item.setImage(_tmpImage);
                        String _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                        _item.setIntroduce(_tmpIntroduce);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when this ComputableLiveData is garbage-collected; until
            // then each compute reuses the same binding of jid.
            public void finalize() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2561, new Class[0], Void.TYPE).isSupported) {
                    _statement.release();
                }
            }
        }.getLiveData();
    }

    /**
     * Same SQL and mapping as fetchOfficialAccountsLiveData, but it runs once on the calling
     * thread and returns a plain list. A null jid or no matching rows returns an empty list, not
     * null.
     */
    public List<OfficialAccount> fetchOfficialAccounts(String jid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jid}, this, changeQuickRedirect, false, 2549, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM official_account WHERE jid = ? ", 1);
        if (jid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, jid);
        }
        // Both the cursor and the statement are released in finally after this single use.
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfJid = _cursor.getColumnIndexOrThrow("jid");
            int _cursorIndexOfCrmUser = _cursor.getColumnIndexOrThrow("crm_user");
            int _cursorIndexOfAccessUrl = _cursor.getColumnIndexOrThrow("access_url");
            int _cursorIndexOfNeedShow = _cursor.getColumnIndexOrThrow("needShow");
            int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            int _cursorIndexOfIntroduce = _cursor.getColumnIndexOrThrow("introduce");
            List<OfficialAccount> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                OfficialAccount _item = new OfficialAccount();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                String _tmpJid = _cursor.getString(_cursorIndexOfJid);
                _item.setJid(_tmpJid);
                String _tmpCrm_user = _cursor.getString(_cursorIndexOfCrmUser);
                _item.setCrm_user(_tmpCrm_user);
                String _tmpAccess_url = _cursor.getString(_cursorIndexOfAccessUrl);
                _item.setAccess_url(_tmpAccess_url);
                // Same conversion as the LiveData version: 0 maps to false and any other stored
                // value to true.
                boolean _tmpNeedShow = true;
                if (_cursor.getInt(_cursorIndexOfNeedShow) == 0) {
                    _tmpNeedShow = false;
                }
                _item.setNeedShow(_tmpNeedShow);
                long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                int _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                String _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                String _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                _item.setIntroduce(_tmpIntroduce);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a mark by msg_id. It returns null when none matches, and only the first row when
     * several do. Note that deleteMark matches on timestamp instead, so this lookup and deletion
     * use different columns.
     */
    public CollectBean fetchMark(String msgId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msgId}, this, changeQuickRedirect, false, 2550, new Class[]{String.class}, CollectBean.class);
        if (proxy.isSupported) {
            return (CollectBean) proxy.result;
        }
        // A null msgId binds NULL, and `msg_id = NULL` matches no row, so the method returns null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mark WHERE msg_id = ? ", 1);
        if (msgId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, msgId);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            // All sixteen mark columns are looked up by name and read back as strings, mirroring
            // the bindString calls in the mark adapter.
            int _cursorIndexOfUserJid = _cursor.getColumnIndexOrThrow("user_jid");
            int _cursorIndexOfChatJid = _cursor.getColumnIndexOrThrow("chat_jid");
            int _cursorIndexOfTargetJid = _cursor.getColumnIndexOrThrow("target_jid");
            int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            int _cursorIndexOfBodyType = _cursor.getColumnIndexOrThrow("body_type");
            int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
            int _cursorIndexOfIsBrief = _cursor.getColumnIndexOrThrow("is_brief");
            int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
            int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("send_time");
            int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
            int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
            int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            // Stays null unless moveToFirst succeeds.
            CollectBean _result = null;
            if (_cursor.moveToFirst()) {
                CollectBean _result2 = new CollectBean();
                String _tmpUser_jid = _cursor.getString(_cursorIndexOfUserJid);
                _result2.setUser_jid(_tmpUser_jid);
                String _tmpChat_jid = _cursor.getString(_cursorIndexOfChatJid);
                _result2.setChat_jid(_tmpChat_jid);
                String _tmpTarget_jid = _cursor.getString(_cursorIndexOfTargetJid);
                _result2.setTarget_jid(_tmpTarget_jid);
                String _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
                _result2.setGroup_id(_tmpGroup_id);
                String _tmpBody = _cursor.getString(_cursorIndexOfBody);
                _result2.setBody(_tmpBody);
                String _tmpBody_type = _cursor.getString(_cursorIndexOfBodyType);
                _result2.setBody_type(_tmpBody_type);
                String _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                _result2.setTimestamp(_tmpTimestamp);
                String _tmpSize = _cursor.getString(_cursorIndexOfSize);
                _result2.setSize(_tmpSize);
                String _tmpIs_brief = _cursor.getString(_cursorIndexOfIsBrief);
                _result2.setIs_brief(_tmpIs_brief);
                String _tmpResult = _cursor.getString(_cursorIndexOfResult);
                _result2.setResult(_tmpResult);
                String _tmpSend_time = _cursor.getString(_cursorIndexOfSendTime);
                _result2.setSend_time(_tmpSend_time);
                String _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
                _result2.setMsg_id(_tmpMsg_id);
                String _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _result2.setTag(_tmpTag);
                String _tmpHead = _cursor.getString(_cursorIndexOfHead);
                _result2.setHead(_tmpHead);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                _result2.setName(_tmpName);
                String _tmpType = _cursor.getString(_cursorIndexOfType);
                _result2.setType(_tmpType);
                _result = _result2;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData with all marks for userJid, ordered by timestamp descending. The values are
     * bound with bindString, so unless the column converts them, DESC compares them as text. For
     * example, '9' would then sort before '10'.
     */
    public LiveData<List<CollectBean>> fetchAllMarks(String userJid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userJid}, this, changeQuickRedirect, false, 2551, new Class[]{String.class}, LiveData.class);
        if (proxy.isSupported) {
            return (LiveData) proxy.result;
        }
        // The query is kept across recomputes and released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mark WHERE user_jid = ? ORDER BY timestamp DESC", 1);
        if (userJid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userJid);
        }
        return new ComputableLiveData<List<CollectBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private InvalidationTracker.Observer _observer;

            public List<CollectBean> compute() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2563, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                if (this._observer == null) {
                    // The observer watches the whole mark table, so inserts or deletes for any
                    // user, including deleteAllMarks, re-run this user's query.
                    this._observer = new InvalidationTracker.Observer("mark") {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onInvalidated(@NonNull Set<String> t) {
                            if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2565, new Class[]{Set.class}, Void.TYPE).isSupported) {
                                invalidate();
                            }
                        }
                    };
                    MessageDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                Cursor _cursor = MessageDao_Impl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfUserJid = _cursor.getColumnIndexOrThrow("user_jid");
                    int _cursorIndexOfChatJid = _cursor.getColumnIndexOrThrow("chat_jid");
                    int _cursorIndexOfTargetJid = _cursor.getColumnIndexOrThrow("target_jid");
                    int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
                    int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
                    int _cursorIndexOfBodyType = _cursor.getColumnIndexOrThrow("body_type");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
                    int _cursorIndexOfIsBrief = _cursor.getColumnIndexOrThrow("is_brief");
                    int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
                    int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("send_time");
                    int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
                    int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
                    int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    // An empty result produces an empty list. Each row becomes a new CollectBean
                    // with every field copied as a string, and NULL columns become null.
                    List<CollectBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CollectBean _item = new CollectBean();
                        String _tmpUser_jid = _cursor.getString(_cursorIndexOfUserJid);
                        _item.setUser_jid(_tmpUser_jid);
                        String _tmpChat_jid = _cursor.getString(_cursorIndexOfChatJid);
                        _item.setChat_jid(_tmpChat_jid);
                        String _tmpTarget_jid = _cursor.getString(_cursorIndexOfTargetJid);
                        _item.setTarget_jid(_tmpTarget_jid);
                        String _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
                        _item.setGroup_id(_tmpGroup_id);
                        String _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        _item.setBody(_tmpBody);
                        String _tmpBody_type = _cursor.getString(_cursorIndexOfBodyType);
                        _item.setBody_type(_tmpBody_type);
                        String _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        _item.setTimestamp(_tmpTimestamp);
                        String _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        _item.setSize(_tmpSize);
                        String _tmpIs_brief = _cursor.getString(_cursorIndexOfIsBrief);
                        _item.setIs_brief(_tmpIs_brief);
                        String _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        _item.setResult(_tmpResult);
                        String _tmpSend_time = _cursor.getString(_cursorIndexOfSendTime);
                        _item.setSend_time(_tmpSend_time);
                        String _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
                        _item.setMsg_id(_tmpMsg_id);
                        String _tmpTag = _cursor.getString(_cursorIndexOfTag);
                        _item.setTag(_tmpTag);
                        String _tmpHead = _cursor.getString(_cursorIndexOfHead);
                        _item.setHead(_tmpHead);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when this ComputableLiveData is garbage-collected.
            public void finalize() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2564, new Class[0], Void.TYPE).isSupported) {
                    _statement.release();
                }
            }
        }.getLiveData();
    }

    /**
     * Like fetchAllMarks, but it also requires chat_jid to match, with the same timestamp DESC
     * ordering. If either argument is null, its placeholder binds NULL and the list is always
     * empty.
     */
    public LiveData<List<CollectBean>> fetchMarksNormal(String userJid, String chatJid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userJid, chatJid}, this, changeQuickRedirect, false, 2552, new Class[]{String.class, String.class}, LiveData.class);
        if (proxy.isSupported) {
            return (LiveData) proxy.result;
        }
        // The argument count of 2 must equal the number of ? placeholders in the SQL; bind indices
        // 1 and 2 follow that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mark WHERE user_jid = ? AND chat_jid = ? ORDER BY timestamp DESC", 2);
        if (userJid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userJid);
        }
        if (chatJid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, chatJid);
        }
        return new ComputableLiveData<List<CollectBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private InvalidationTracker.Observer _observer;

            public List<CollectBean> compute() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2566, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                if (this._observer == null) {
                    // This observer is separate from the one in fetchAllMarks, but it watches the
                    // same mark table, so a single write refreshes both LiveData objects.
                    this._observer = new InvalidationTracker.Observer("mark") {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onInvalidated(@NonNull Set<String> t) {
                            if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2568, new Class[]{Set.class}, Void.TYPE).isSupported) {
                                invalidate();
                            }
                        }
                    };
                    MessageDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                Cursor _cursor = MessageDao_Impl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfUserJid = _cursor.getColumnIndexOrThrow("user_jid");
                    int _cursorIndexOfChatJid = _cursor.getColumnIndexOrThrow("chat_jid");
                    int _cursorIndexOfTargetJid = _cursor.getColumnIndexOrThrow("target_jid");
                    int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
                    int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
                    int _cursorIndexOfBodyType = _cursor.getColumnIndexOrThrow("body_type");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
                    int _cursorIndexOfIsBrief = _cursor.getColumnIndexOrThrow("is_brief");
                    int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
                    int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("send_time");
                    int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
                    int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
                    int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    // The list is presized from the cursor's row count and filled in the cursor's
                    // order, which is timestamp descending.
                    List<CollectBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CollectBean _item = new CollectBean();
                        String _tmpUser_jid = _cursor.getString(_cursorIndexOfUserJid);
                        _item.setUser_jid(_tmpUser_jid);
                        String _tmpChat_jid = _cursor.getString(_cursorIndexOfChatJid);
                        _item.setChat_jid(_tmpChat_jid);
                        String _tmpTarget_jid = _cursor.getString(_cursorIndexOfTargetJid);
                        _item.setTarget_jid(_tmpTarget_jid);
                        String _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
                        _item.setGroup_id(_tmpGroup_id);
                        String _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        _item.setBody(_tmpBody);
                        String _tmpBody_type = _cursor.getString(_cursorIndexOfBodyType);
                        _item.setBody_type(_tmpBody_type);
                        String _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                        _item.setTimestamp(_tmpTimestamp);
                        String _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        _item.setSize(_tmpSize);
                        String _tmpIs_brief = _cursor.getString(_cursorIndexOfIsBrief);
                        _item.setIs_brief(_tmpIs_brief);
                        String _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        _item.setResult(_tmpResult);
                        String _tmpSend_time = _cursor.getString(_cursorIndexOfSendTime);
                        _item.setSend_time(_tmpSend_time);
                        String _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
                        _item.setMsg_id(_tmpMsg_id);
                        String _tmpTag = _cursor.getString(_cursorIndexOfTag);
                        _item.setTag(_tmpTag);
                        String _tmpHead = _cursor.getString(_cursorIndexOfHead);
                        _item.setHead(_tmpHead);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when this ComputableLiveData is garbage-collected; until
            // then every compute reuses the userJid and chatJid bound above.
            public void finalize() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2567, new Class[0], Void.TYPE).isSupported) {
                    _statement.release();
                }
            }
        }.getLiveData();
    }
}
