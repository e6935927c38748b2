/*
 * Caches emoji lists read from raw resources and tracks the current user's recently used emoji.
 * addHisFace keeps an in-memory queue of at most nine recent emoji. getHistoricalList merges that
 * queue, newest first, with the user's common emoji from the database. onCleared writes the queue
 * back through EmojiSql when the ViewModel is discarded. The user jid is read once, at
 * construction.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;
import android.util.SparseArray;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.EmojiModel;
import com.galvatra.mliao.model.sql.EmojiSql;
import com.galvatra.mliao.util.EmojiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MsgFuncFaceVm extends ViewModel {

    private String mUserJid;
    /**
     * Keyed by raw resource id, so each resource is parsed at most once while this ViewModel
     * lives.
     */
    private SparseArray<ArrayList<String>> mFaceMap;
    /**
     * Null means not yet queried; once loaded it is not refreshed.
     */
    private List<EmojiModel> mHisFaceDbList;
    /**
     * Oldest emoji at the head, newest at the tail; stays null until the first addHisFace.
     */
    private Queue<String> mHisFaceQueue;

    public MsgFuncFaceVm() {
        mUserJid = Variables.getInstance().getJid();
        mFaceMap = new SparseArray<>();
    }

    public ArrayList<String> getFaceList(Context context, @RawRes int fileId) {
        // If the loader returns null, that null is stored, so the next call reads the resource
        // again.
        ArrayList<String> faceList = mFaceMap.get(fileId);
        if (faceList == null) {
            faceList = EmojiUtils.getEmojiList(context, fileId);
            mFaceMap.put(fileId, faceList);
        }
        return faceList;
    }

    /**
     * 获取经常使用的表情 与 备用的表情
     * @return 最多9个常用表情
     */
    public ArrayList<String> getHistoricalList() {
        // 从数据库获取常用表情 与 成员变量合并 去重且顺序不乱并最多返回9个表情
        if (mHisFaceDbList == null) {
            // A null result leaves the field null, so the query is retried on the next call.
            mHisFaceDbList = EmojiSql.queryCommonEmoji(mUserJid);
        }

        ArrayList<String> temp = new ArrayList<>();
        // his
        if (mHisFaceQueue != null) {
            ArrayList<String> tempHis = new ArrayList<>(mHisFaceQueue);
            // The queue is oldest first; reversing it puts the newest first, e.g. adds A, B, C
            // give C, B, A.
            Collections.reverse(tempHis);
            temp.addAll(tempHis);
        }

        // db
        if (mHisFaceDbList != null && !mHisFaceDbList.isEmpty()) {
            int size = mHisFaceDbList.size();
            // The queue holds at most nine entries, so the database only fills the free slots.
            // With seven queued emoji, at most two new ones are added.
            for (int i = 0; i < size && temp.size() < 9; i++) {
                EmojiModel model = mHisFaceDbList.get(i);
                if (!temp.contains(model.getEmoji())) {
                    temp.add(model.getEmoji());
                }
            }
        }

        return temp;
    }

    /**
     * A repeated emoji moves to the tail. Otherwise the oldest entry is evicted once nine are
     * held. Because the duplicate check runs first, re-adding an existing emoji to a full queue
     * evicts nothing.
     */
    public void addHisFace(@NonNull String emoji) {
        if (mHisFaceQueue == null) {
            mHisFaceQueue = new LinkedList<String>();
        } else if (mHisFaceQueue.contains(emoji)) {
            mHisFaceQueue.remove(emoji);
        } else if (mHisFaceQueue.size() >= 9) {
            mHisFaceQueue.remove();
        }

        mHisFaceQueue.add(emoji);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Saves in queue order, oldest first.
        if (mHisFaceQueue != null && !mHisFaceQueue.isEmpty()) {
            for (String emoji: mHisFaceQueue) {
                EmojiSql.save(mUserJid, emoji);
            }
        }
    }
}
