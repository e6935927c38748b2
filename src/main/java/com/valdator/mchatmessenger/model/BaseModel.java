package com.valdator.mchatmessenger.model;

import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class BaseModel {

    /**
     * Every helper below goes through this one session.
     */
    protected static DaoSession getDaoSession() {
        BaseApp.getInstance();
        return BaseApp.getDaoSession();
    }

    /**
     * DAO save entity for GreenDao.
     *
     * @return success or failure
     */
    public boolean save() {
        try {
            // insertOrReplace overwrites any row with the same key. A positive rowid counts as
            // success. Any exception is printed and reported as false instead of propagating.
            return getDaoSession().insertOrReplace(this) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * DAO save entities for GreenDao.
     */
    public static <T> void saveAll(final List<T> list) {
        // A null or empty list is a no-op, and no transaction is opened.
        if (list != null && list.size() != 0) {
            final DaoSession session = getDaoSession();
            // All rows are written in one transaction. If one insert throws, none of them are
            // committed and the exception propagates.
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        session.insertOrReplace(list.get(i));
                    }
                }
            });
        }
    }

    /**
     * DAO delete entity for GreenDao.
     */
    public void delete() {
        // Unlike save, delete and update let exceptions propagate.
        getDaoSession().delete(this);
    }

    /**
     * DAO delete entities for GreenDao.
     */
    public static <T> void deleteAll(final List<T> list) {
        if (list != null && list.size() != 0) {
            final DaoSession session = getDaoSession();
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        session.delete(list.get(i));
                    }
                }
            });
        }
    }

    /**
     * DAO update entity for GreenDao.
     */
    public void update() {
        getDaoSession().update(this);
    }

    /**
     * DAO update entities for GreenDao.
     */
    public static <T> void updateAll(final List<T> list) {
        if (list != null && list.size() != 0) {
            final DaoSession session = getDaoSession();
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        session.update(list.get(i));
                    }
                }
            });
        }
    }

    /**
     * Loads an entity by its row ID.
     * @param objId row ID
     * @return loaded entity
     */
    public static <T> T queryFromId(Class<T> clz, long objId) {
        // Returns null when no row has this rowid. The cast is unchecked.
        return (T) getDaoSession().getDao(clz).loadByRowId(objId);
    }

    /**
     * DAO query all entities for GreenDao
     */
    public static <T> List<T> queryAll(Class<T> clz) {
        return getDaoSession().loadAll(clz);
    }

    /**
     * DAO query entities with a raw WHERE clause for GreenDao
     */
    public static <T> List<T> queryAll(Class<T> clz, String where, String... params) {
        // where is appended raw after the entity's SELECT; params fill its ? placeholders in
        // order.
        return (List<T>) getDaoSession().getDao(clz).queryRaw(where, params);
    }


}
