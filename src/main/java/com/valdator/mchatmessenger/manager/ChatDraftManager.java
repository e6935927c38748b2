/*
 * Keeps unsent message drafts per session in an in-memory map mirrored to a SharedPreferences file
 * named after the account. init(accountId) builds the shared instance and loads every string entry
 * from that file into the map. storeDraft writes changed, non-empty text to both the map and the
 * file, while null or empty text goes through removeDraft. Both methods call the optional listener
 * before they change any state. Each getInstance call made before init returns a new, unstored
 * manager on the "draft_temp" file, and that manager loads nothing.
 */
package com.valdator.mchatmessenger.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 草稿管理类
 * 自动缓存到Sp文件
 * 线程无保障，请主线程调用
 */
public class ChatDraftManager {

    private static ChatDraftManager instance;

    private UpdateListener updateListener;

    private final Map<String, String> cache = new HashMap<>();

    private final String cacheFileName;

    private ChatDraftManager(String accountId) {
        // An empty account id selects the temp file and skips loading, so the cache starts empty.
        if (accountId.isEmpty()) {
            cacheFileName = "draft_temp";
            return;
        }
        cacheFileName = "draft_" + accountId;
        // Loads every stored entry; values that are not strings are skipped.
        Map<String, ?> dataAll = getSp().getAll();
        for (Map.Entry<String, ?> objectEntry : dataAll.entrySet()) {
            Object bodyText = objectEntry.getValue();
            if (bodyText instanceof String) {
                cache.put(objectEntry.getKey(), (String) bodyText);
            }
        }
    }

    /**
     * 获取单例
     */
    public static ChatDraftManager getInstance() {
        // The new object is not assigned to instance, so drafts cached on it are not seen by later
        // getInstance calls.
        if (instance == null) {
            return new ChatDraftManager("");
        }
        return instance;
    }

    /**
     * 初始化
     */
    public static void init(String accountId) {
        instance = new ChatDraftManager(accountId);
    }

    /**
     * 设置回调监听
     */
    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * 获取指定用户的草稿
     *
     * @param sessionId String 用户id
     * @return bodyText
     */
    public String getDraft(String sessionId) {
        // Unknown sessions yield "" rather than null.
        if (!cache.containsKey(sessionId)) {
            return "";
        }
        return cache.get(sessionId);
    }

    /**
     * 储存草稿
     *
     * @param sessionId String 用户id
     * @param bodyText  String 信息内容
     */
    public void storeDraft(String sessionId, String bodyText) {
        if (bodyText == null) {
            bodyText = "";
        }
        // Empty text means delete; when no draft exists, nothing is written and the listener is
        // not called.
        if (bodyText.equals("")) {
            if (!cache.containsKey(sessionId)) {
                return;
            }
            removeDraft(sessionId);
            return;
        }
        // Identical text skips both the listener call and the disk write.
        if (cache.containsKey(sessionId) && cache.get(sessionId).equals(bodyText)) {
            return;
        }
        // The listener is notified before the cache and file change.
        onUpdate(sessionId, bodyText);
        cache.put(sessionId, bodyText);
        SharedPreferences.Editor editor = getSp().edit();
        editor.putString(sessionId, bodyText);
        // apply() commits the map in memory at once and writes the file asynchronously.
        editor.apply();
    }

    /**
     * 移除草稿
     *
     * @param sessionId String 用户id
     */
    public void removeDraft(String sessionId) {
        // A removal is reported to the listener as empty content.
        onUpdate(sessionId, "");
        cache.remove(sessionId);
        SharedPreferences.Editor editor = getSp().edit();
        editor.remove(sessionId);
        editor.apply();
    }

    /**
     * 获取全部草稿
     *
     * @return 草稿字典
     */
    public Map<String, String> getAll() {
        // Returns a copy, so changes made by the caller do not reach the cache.
        return new HashMap<>(cache);
    }

    private SharedPreferences getSp() {
        // There is one private preferences file per account name, chosen in the constructor.
        return BaseApp.getInstance().getSharedPreferences(cacheFileName, Context.MODE_PRIVATE);
    }

    private void onUpdate(String sessionId, String content) {
        if (updateListener != null) {
            updateListener.onUpdate(sessionId, content);
        }
    }

    public interface UpdateListener {
        void onUpdate(String sessionId, String content);
    }
}
