/*
 * Declares the queries and writes Room generates for the five tables. Most inserts use REPLACE, so
 * a conflict on a primary key or unique index deletes the old row before the new one is inserted.
 * Deletes and updates match rows by primary key. Methods returning LiveData re-emit when the
 * invalidation tracker sees their table change.
 */
package com.galvatra.mliao.db;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.vo.CrmAccountToken;
import com.galvatra.mliao.vo.CrmOrder;
import com.galvatra.mliao.vo.GroupToVo;
import com.galvatra.mliao.vo.OfficialAccount;

import java.util.List;

@Dao
public abstract class MessageDao {
    @Insert(onConflict = REPLACE)
    public abstract void insertGroupTo(List<GroupToVo> vos);

    @Insert(onConflict = REPLACE)
    public abstract void insertCrmAccountToken(CrmAccountToken crmAccountToken);

    @Delete()
    public abstract void deleteCrmAccountToken(CrmAccountToken crmAccountToken);

    @Query("SELECT * FROM crm_account_token WHERE jid = :jid ")
    public abstract LiveData<CrmAccountToken> fetchCrmAccountToken(String jid);

    @Insert(onConflict = REPLACE)
    public abstract void insertCrmOrder(CrmOrder crmOrder);

    /**
     * LIMIT grows with page instead of using OFFSET, so each call returns every row up to that
     * page. Page 1 gives the newest 10 by _id and page 3 the newest 30. Page 0 returns nothing,
     * and a negative limit means no limit in SQLite.
     */
    @Query("SELECT * FROM crm_order WHERE jid = :jid AND sender = :sender ORDER BY crm_order._id DESC" +
            " LIMIT 10* :page ")
    public abstract LiveData<List<CrmOrder>> fetchCrmOrder(String jid, String sender, int page);

    /**
     * Looks up by the unique text id, not _id, and returns null when no row matches.
     */
    @Query("SELECT * FROM crm_order WHERE id = :id ")
    public abstract CrmOrder fetchCrmOrder(String id);

    /**
     * Matches on the primary key _id, so the object must carry the _id read from the database; an
     * unknown _id changes no row.
     */
    @Update
    public abstract void updateCrmOrder(CrmOrder crmOrder);

    @Insert(onConflict = REPLACE)
    public abstract void insertOfficialAccount(OfficialAccount officialAccount);

    @Insert(onConflict = REPLACE)
    public abstract void insertOfficialAccounts(List<OfficialAccount> officialAccounts);

    @Query("SELECT * FROM official_account WHERE jid = :jid ")
    public abstract LiveData<List<OfficialAccount>> fetchOfficialAccountsLiveData(String jid);

    @Query("SELECT * FROM official_account WHERE jid = :jid ")
    public abstract List<OfficialAccount> fetchOfficialAccounts(String jid);

    @Delete()
    public abstract void deleteOfficialAccounts(List<OfficialAccount> officialAccounts);

    @Query("DELETE FROM official_account")
    public abstract void deleteAllAccount();

    @Insert(onConflict = REPLACE)
    public abstract void insertMark(CollectBean collectBean);

    @Insert(onConflict = REPLACE)
    public abstract void insertMarks(List<CollectBean> collectBeans);

    /**
     * timestamp is TEXT, so ordering is by string: in DESC order "9" comes before "10" unless the
     * values have equal length.
     */
    @Query("SELECT * FROM mark WHERE user_jid = :user_jid AND chat_jid = :chat_jid ORDER BY timestamp DESC")
    public abstract LiveData<List<CollectBean>> fetchMarksNormal(String user_jid, String chat_jid);

    @Query("SELECT * FROM mark WHERE user_jid = :user_jid ORDER BY timestamp DESC")
    public abstract LiveData<List<CollectBean>> fetchAllMarks(String user_jid);

    /**
     * msg_id is unique, so at most one mark matches.
     */
    @Query("SELECT * FROM mark WHERE msg_id = :msg_id ")
    public abstract CollectBean fetchMark(String msg_id);

    /**
     * Matches on the primary key timestamp, not on msg_id.
     */
    @Delete()
    public abstract void deleteMark(CollectBean collectBean);

    @Query("DELETE FROM mark")
    public abstract void deleteAllMarks();
}
