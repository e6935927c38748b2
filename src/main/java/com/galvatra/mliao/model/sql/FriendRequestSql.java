/*
 * Stores and reads friend requests through greenDAO, and PatchProxy may replace any call. save
 * strips resources from both jids and keeps one row per from/to pair, changing its type, url,
 * content and time when a new type arrives. The queryTo methods list requests sent to a jid,
 * newest id first, filtered by type and read flag when given. read sets IsRead to 0 on every
 * request to a jid, and the delete methods remove rows by target, or by target and sender.
 */
package com.galvatra.mliao.model.sql;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.mliao.model.FriendRequestModel;
import com.galvatra.mliao.model.FriendRequestModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FriendRequestSql {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 处理 入库 或更新 type 和 description
     *
     * @param from        申请者
     * @param to          目标
     * @param type        请求类型
     * @param description 描述
     * @return 数据ID
     */
    public static long save(@NonNull String from, @NonNull String to, @NonNull String type, @NonNull String url, String description, String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{from, to, type, url, description, time}, null, changeQuickRedirect, true, 3941, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        FriendRequestModel friendRequestModel;
        String froJid = JidFactory.deleteResource(from);
        String toJid = JidFactory.deleteResource(to);
        // Only resource-free jids are stored and matched, so requests for the same pair from
        // different resources land on one row.
        List<FriendRequestModel> requestModels = BaseApp.getDaoSession().getFriendRequestModelDao().queryBuilder().where(FriendRequestModelDao.Properties.From.eq(froJid)).where(FriendRequestModelDao.Properties.To.eq(toJid)).list();
        if (requestModels != null && requestModels.size() > 0) {
            friendRequestModel = requestModels.get(0);
            // A request of the same type as the stored one returns 0 without saving, so its time
            // is not refreshed and no id is returned.
            if (type.equals(friendRequestModel.getType())) {
                return 0;
            }
            friendRequestModel.setType(type);
            // An empty url or description keeps the stored value, so a type change preserves
            // earlier details.
            if (!TextUtils.isEmpty(url)) {
                friendRequestModel.setUrl(url);
            }
            if (!TextUtils.isEmpty(description)) {
                friendRequestModel.setContent(description);
            }
        } else {
            // A new row takes the url and description as given, even when empty.
            friendRequestModel = new FriendRequestModel(froJid, toJid, type, url, description);
        }
        // An empty time means now; otherwise the string must parse as a long, so "42" sets 42.
        if (TextUtils.isEmpty(time)) {
            friendRequestModel.setTime(System.currentTimeMillis());
        } else {
            // A time that does not parse is ignored: an existing row keeps its old time and a new
            // row keeps the time the constructor gave it.
            try {
                friendRequestModel.setTime(Long.valueOf(time));
            } catch (Exception e) {

            }
        }
        friendRequestModel.save();
        return friendRequestModel.getId();
    }

    /**
     * 查找所有邀请我的请求
     *
     * @param to
     * @return
     */
    public static List<FriendRequestModel> queryTo(@NonNull String to) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{to}, null, changeQuickRedirect, true, 3942, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Null type and null isRead mean no filter.
        return queryTo(to, null, null);
    }

    /**
     * 查找特定类型 或 未读 邀请我的请求
     *
     * @param to     目标
     * @param type   类型
     * @param isRead 是否已阅读
     * @return
     */
    public static List<FriendRequestModel> queryTo(@NonNull String to, String type, Integer isRead) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{to, type, isRead}, null, changeQuickRedirect, true, 3943, new Class[]{String.class, String.class, Integer.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // to is compared as given here, without removing the resource that save strips.
        QueryBuilder<FriendRequestModel> queryBuilder = BaseApp.getDaoSession().getFriendRequestModelDao().queryBuilder().where(FriendRequestModelDao.Properties.To.eq(to));
        if (!TextUtils.isEmpty(type)) {
            queryBuilder.where(FriendRequestModelDao.Properties.Type.eq(type));
        }
        if (isRead != null) {
            queryBuilder.where(FriendRequestModelDao.Properties.IsRead.eq(isRead));
        }
        //绝对倒序
        queryBuilder.orderDesc(FriendRequestModelDao.Properties.Id);

        // Sorting by Id rather than Time means a row updated by save keeps its place in the list.
        return queryBuilder.list();
    }

    /**
     * 通过from，to 获取指定邀请
     *
     * @param from 申请者
     * @param to   目标
     * @return
     */
    public static FriendRequestModel query(String from, String to, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{from, to, type}, null, changeQuickRedirect, true, 3944, new Class[]{String.class, String.class, String.class}, FriendRequestModel.class);
        if (result.isSupported) {
            return (FriendRequestModel) result.result;
        }
        // from, to and type must all match exactly, so pass resource-free jids to find rows
        // written by save.
        List<FriendRequestModel> list = BaseApp.getDaoSession().getFriendRequestModelDao().queryBuilder().
                where(FriendRequestModelDao.Properties.From.eq(from)).
                where(FriendRequestModelDao.Properties.To.eq(to)).
                where(FriendRequestModelDao.Properties.Type.eq(type)).
                list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 删除指定的请求
     *
     * @param to
     */
    public static void delete(String to) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{to}, null, changeQuickRedirect, true, 3945, new Class[]{String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // Removes every request sent to this jid, from any sender, in one statement; loaded
        // entities are not detached.
        BaseApp.getDaoSession().getFriendRequestModelDao().queryBuilder().where(FriendRequestModelDao.Properties.To.eq(to)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除指定的请求
     *
     * @param to
     */
    public static void delete(String to, String from) {
        // The target comes first here, the reverse of the order save and query take.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{to, from}, null, changeQuickRedirect, true, 3946, new Class[]{String.class, String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        BaseApp.getDaoSession().getFriendRequestModelDao().queryBuilder().where(FriendRequestModelDao.Properties.From.eq(from)).
                where(FriendRequestModelDao.Properties.To.eq(to)).
                buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 将所有接收到的请求设置为 已读 <br>
     * 如指定用户仍有 未接受邀请 的，<br>
     * 则下次登录不会自动清除红点；<br>
     * 需接受邀请后在做清理
     *
     * @param to 目标
     */
    public static void read(String to) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{to}, null, changeQuickRedirect, true, 3947, new Class[]{String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // Every request sent to this jid is updated and saved separately, whatever its type or
        // previous IsRead value.
        List<FriendRequestModel> friendRequestModels = BaseApp.getDaoSession().getFriendRequestModelDao().queryBuilder().where(FriendRequestModelDao.Properties.To.eq(to)).list();
        int size = friendRequestModels.size();
        for (int i = 0; i < size; i++) {
            FriendRequestModel requestModel = friendRequestModels.get(i);
            // 0 is the value this method writes for read, so queryTo(to, type, 0) returns these
            // rows.
            requestModel.setIsRead(0);
            requestModel.save();
        }
    }
}
