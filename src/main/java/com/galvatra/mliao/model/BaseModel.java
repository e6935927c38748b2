/*
 * Gives entity classes a shared persistence API on top of the greenDAO DaoSession held by BaseApp.
 * The instance methods save, delete and update act on the receiver; the static saveAll, deleteAll
 * and updateAll act on a list inside one transaction; the query methods load entities by class.
 * Each method fetches the session through getDaoSession on every call, so BaseApp must have its
 * session ready before any of them runs. Each BaseModel method first lets PatchProxy supply the
 * result when isSupported is true.
 */
package com.galvatra.mliao.model;

import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class BaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fetches the session from the application singleton on each call instead of caching it.
     */
    public static DaoSession getDaoSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3363, new Class[0], DaoSession.class);
        if (proxyResult.isSupported) {
            return (DaoSession) proxyResult.result;
        }
        return BaseApp.getInstance().getDaoSession();
    }

    public boolean save() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3364, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // insertOrReplace returns the row id, and only a positive id counts as success. Any
        // exception is printed and reported as false rather than thrown.
        boolean success = false;
        try {
            long insert = getDaoSession().insertOrReplace(this);
            if (insert > 0) {
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static <T> void saveAll(final List<T> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 3365, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty lists return before a session is fetched or a transaction is opened.
        if (list == null) return;
        if (list.size() == 0) return;
        final DaoSession session = getDaoSession();
        // runInTx wraps all the writes in one transaction, so an exception from any insert rolls
        // back the whole batch.
        session.runInTx(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3373, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                for (int i = 0, size = list.size(); i < size; i++) {
                    // Inserts new rows and overwrites rows whose key already exists.
                    session.insertOrReplace(list.get(i));
                }
            }
        });
    }

    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The receiver's runtime class must have a DAO registered in the session; the row to
        // delete is found by the entity's key.
        getDaoSession().delete(this);
    }

    public static <T> void deleteAll(List<T> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 3367, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list == null) return;
        if (list.size() == 0) return;
        final List<T> entities = list;
        final DaoSession session = getDaoSession();
        // Deletes every list item in one transaction, as saveAll does for inserts.
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0, size = entities.size(); i < size; i++) {
                    session.delete(entities.get(i));
                }
            }
        });
    }

    //使用修改后的对象,更新数据库
    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Writes all columns of this object to the row matching its key, so the key must already
        // be set.
        getDaoSession().update(this);
    }

    public static <T> void updateAll(final List<T> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 3369, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list == null) return;
        if (list.size() == 0) return;
        final DaoSession session = getDaoSession();
        session.runInTx(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3374, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                for (int i = 0, size = list.size(); i < size; i++) {
                    // Each element is updated by its key inside the single transaction.
                    session.update(list.get(i));
                }
            }
        });
    }


    //根据rowID主键ID查询
    public static <T> T queryFromId(Class<T> classType, long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{classType, new Long(id)}, null, changeQuickRedirect, true, 3370, new Class[]{Class.class, long.class}, Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        // loadByRowId looks rows up by SQLite rowid, which equals the id for a table keyed by
        // INTEGER PRIMARY KEY, such as autoLock.
        T result = (T) getDaoSession().getDao(classType).loadByRowId(id);
        return result;
    }


    //查询所有
    public static <T> List<T> queryAll(Class<T> classType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{classType}, null, changeQuickRedirect, true, 3371, new Class[]{Class.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<T>) proxyResult.result;
        }
        // Loads every row of the entity's table.
        return getDaoSession().loadAll(classType);
    }

    //动态条件查询
    public static <T> List<T> queryAll(Class<T> classType, String where, String... params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{classType, where, params}, null, changeQuickRedirect, true, 3372, new Class[]{Class.class, String.class, String[].class}, List.class);
        if (proxyResult.isSupported) {
            return (List<T>) proxyResult.result;
        }
        // queryRaw appends where to the DAO's SELECT statement, so where must itself include the
        // WHERE keyword. The params entries bind to the ? placeholders in order.
        return (List<T>) getDaoSession().getDao(classType).queryRaw(where, params);
    }

}
