/*
 * Declares the Room queries and writes the app runs against the five tables, grouped by table.
 * Reads either return LiveData, which Room re-runs when the table changes, or return rows straight
 * away on the calling thread. Conflict strategies follow the table keys: REPLACE overwrites rows
 * hitting a primary key or unique index, while IGNORE on crm_order skips orders whose text id
 * already exists.
 */
package com.valdator.mchatmessenger.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.vo.CrmAccountToken;
import com.valdator.mchatmessenger.vo.CrmOrder;
import com.valdator.mchatmessenger.vo.GroupToVo;
import com.valdator.mchatmessenger.vo.OfficialAccount;

import java.util.List;

@Dao
public abstract class MessageDao {

    /**
     * REPLACE deletes any row with the same id before inserting, so the whole list acts as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertGroupTo(List<GroupToVo> groupToVos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOfficialAccount(OfficialAccount officialAccount);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOfficialAccounts(List<OfficialAccount> officialAccounts);

    @Delete
    public abstract void deleteOfficialAccounts(List<OfficialAccount> officialAccounts);

    // crm_order
    @Query("select * from crm_order where jid = :jid and type = :type order by time desc limit :limit")
    public abstract LiveData<List<CrmOrder>> fetchCrmOrder(String jid, String type, int limit);
    /**
     * Returns null when no order has this id; the unique index on id allows at most one match.
     */
    @Query("select * from crm_order where id = :id")
    public abstract CrmOrder fetchCrmOrder(String id);
    /**
     * IGNORE makes a repeated order id a no-op instead of an error, keeping the first stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertCrmOrder(CrmOrder crmOrder);
    /**
     * The row is matched by _id; if the new id collides with another row's unique id, REPLACE
     * deletes that other row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateCrmOrder(CrmOrder crmOrder);

    // crm_account_token
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCrmAccountToken(CrmAccountToken crmAccountToken);
    /**
     * Emits null while no token is stored for the jid.
     */
    @Query("select * from crm_account_token where jid = :jid")
    public abstract LiveData<CrmAccountToken> fetchCrmAccountToken(String jid);
    @Delete
    public abstract void deleteCrmAccountToken(CrmAccountToken crmAccountToken);

    /**
     * needShow desc puts 1 before 0, then higher type first, then name ascending; the non-LiveData
     * twin below must keep the same order.
     */
    @Query("select * from official_account where jid = :jid order by needShow desc, type desc, name")
    public abstract LiveData<List<OfficialAccount>> fetchOfficialAccountsLiveData(String jid);

    @Query("select * from official_account where jid = :jid order by needShow desc, type desc, name")
    public abstract List<OfficialAccount> fetchOfficialAccounts(String jid);

    /**
     * Deletes every account row for every jid, not just one user's.
     */
    @Query("delete from official_account")
    public abstract void deleteAllAccount();


    // 收藏
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMark(CollectBean collectBean);

    /**
     * A row clashing on timestamp or on msg_id replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMarks(List<CollectBean> collectBeans);

    /**
     * send_time is a TEXT column, so the order follows string comparison; digit strings of equal
     * length sort as numbers would.
     */
    @Query("SELECT * FROM mark WHERE user_jid = :userJid order by send_time desc")
    public abstract LiveData<List<CollectBean>> fetchAllMarks(String userJid);

    @Query("SELECT * FROM mark WHERE user_jid = :userJid and chat_jid = :chatJid order by send_time desc")
    public abstract LiveData<List<CollectBean>> fetchMarksNormal(String userJid, String chatJid);

    /**
     * limit 0,1 means offset 0 and count 1; returns null when no mark has this msg_id.
     */
    @Query("SELECT * FROM mark WHERE msg_id = :mark limit 0,1")
    public abstract CollectBean fetchMark(String mark);

    @Query("SELECT * FROM mark WHERE timestamp = :timestamp limit 0, 1")
    public abstract CollectBean fetchMarkByTimestamp(String timestamp);

    /**
     * Matches the row by its timestamp primary key, so other fields of the bean are ignored.
     */
    @Delete
    public abstract void deleteMark(CollectBean markBean);

    @Query("delete from mark")
    public abstract void deleteAllMarks();

}
