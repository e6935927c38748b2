/*
 * Keeps two small in-memory LRU caches, keyed by user id and by group id, in front of the
 * FriendSql and GroupSql lookups used to tell whether a friend or group is marked secure. A check
 * tries the cache first; on a miss it queries the database and caches any row found, so later
 * checks skip the query. Entries change only through the put and remove methods, so nothing here
 * refreshes a cached model when its row changes.
 */
package com.valdator.mchatmessenger.global;

import android.util.LruCache;

import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;

public class FriendCacheManager {
    private static final FriendCacheManager INSTANCE = new FriendCacheManager();

    private LruCache<String, FriendModel> friendCache;
    private LruCache<String, GroupModel> groupCache;

    private FriendCacheManager() {
        // Each cache holds at most 20 entries, since LruCache counts one per entry unless sizeOf
        // is overridden; adding a 21st evicts the least recently used one.
        friendCache = new LruCache<>(20);
        groupCache = new LruCache<>(20);
    }

    public static FriendCacheManager getInstance() {
        return INSTANCE;
    }

    public LruCache<String, FriendModel> getFriendCache() {
        return friendCache;
    }

    public LruCache<String, GroupModel> getGroupCache() {
        return groupCache;
    }

    public boolean isPrivacyFriend(String userId) {
        FriendModel friendModel = friendCache.get(userId);
        if (friendModel != null) {
            return friendModel.getIsSecurity();
        } else {
            // The friend query is scoped to the signed-in account's jid taken from Variables.
            FriendModel friend = FriendSql.query(Variables.getInstance().getJid(), userId);
            if (friend != null) {
                friendCache.put(userId, friend);
                return friend.getIsSecurity();
            }
        }
        // An id with no cached entry and no database row gives false and is not cached, so each
        // later check for it queries again.
        return false;
    }

    public boolean isPrivacyGroup(String groupId) {
        GroupModel model = groupCache.get(groupId);
        if (model != null) {
            return model.getIsSecurity();
        } else {
            GroupModel group = GroupSql.queryGroup(groupId);
            if (group != null) {
                groupCache.put(groupId, group);
                return group.getIsSecurity();
            }
        }
        return false;
    }

    public void putFriend(String userId, FriendModel model) {
        friendCache.put(userId, model);
    }

    public void removeFriend(String userId) {
        friendCache.remove(userId);
    }

    public void putGroup(String groupId, GroupModel model) {
        groupCache.put(groupId, model);
    }

    public void removeGroup(String groupId, GroupModel model) {
        groupCache.remove(groupId);
    }

}
