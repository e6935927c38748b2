/*
 * Declares the Room database with five entity tables at schema version 24, without exporting the
 * schema, and provides its message DAO.
 */
package com.valdator.mchatmessenger.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.vo.CrmAccountToken;
import com.valdator.mchatmessenger.vo.CrmOrder;
import com.valdator.mchatmessenger.vo.GroupToVo;
import com.valdator.mchatmessenger.vo.OfficialAccount;

/**
 * When an entity's columns change, this version must be raised and a migration supplied, or Room
 * rejects the existing database when it opens.
 */
@Database(entities = {GroupToVo.class, CrmAccountToken.class, CrmOrder.class, OfficialAccount.class,
        CollectBean.class}, version = 24, exportSchema = false)
public abstract class MChatDb extends RoomDatabase {
    public abstract MessageDao fetchMessageDao();
}
