/*
 * Supplies emoji lists for the message panel: per-category lists, each loaded once through
 * EmojiUtils and cached, and a recent list of up to nine emoji. Picks go into an in-memory queue;
 * getHistoricalList puts them newest first and fills up from the user's list read once from
 * EmojiSql. When the ViewModel is cleared, the queued picks are saved to EmojiSql for the current
 * user.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.EmojiModel;
import com.valdator.mchatmessenger.model.sql.EmojiSql;
import com.valdator.mchatmessenger.util.EmojiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 消息功能面板/表情数据
 */
public class MsgFuncFaceVm extends ViewModel {
    /** 当前用户jid*/
    private String mUserJid;
    /** 表情缓存 */
    private SparseArray<ArrayList<String>> mFaceMap;
    /** 历史表情缓存 */
    private Queue<String> mHisFaceQueue;
    /** 从数据库查到的历史表情缓存 */
    private List<EmojiModel> mHisFaceDbList;

    public MsgFuncFaceVm() {
        super();
        mUserJid = Variables.getInstance().getJid();
        mFaceMap = new SparseArray<>();
    }

    /**
     * 获取对应表情
     */
    public ArrayList<String> getFaceList(Context context, int emojiId) {
        // Cached by emojiId, so every caller after the first gets the same list instance.
        ArrayList<String> list = mFaceMap.get(emojiId);
        if (list == null) {
            list = EmojiUtils.getEmojiList(context, emojiId);
            mFaceMap.put(emojiId, list);
        }
        return list;
    }

    public ArrayList<String> getHistoricalList() {
        // The database list is read only on the first call and reused after that.
        if (mHisFaceDbList == null) {
            mHisFaceDbList = EmojiSql.queryCommonEmoji(mUserJid);
        }
        ArrayList<String> list = new ArrayList<>();
        //按时间先后顺序排序，最新的排前面
        if(mHisFaceQueue != null){
            ArrayList<String> queueFaceList=  new ArrayList<>(mHisFaceQueue);
            Collections.reverse(queueFaceList);
            list.addAll(queueFaceList);
        }
        //从数据库中补充数据
        if(mHisFaceDbList != null && mHisFaceDbList.isEmpty() == false) {
            final int LENGTH = mHisFaceDbList.size();
            for (int i = 0; i < LENGTH; i++) {
                // Stops at nine entries and skips database emoji already present. Example: queue
                // a, b (b newest) and database b, c give b, a, c.
                if(list.size() >= 9){
                    break;
                }
                EmojiModel mode= mHisFaceDbList.get(i);
                if(!list.contains(mode.getEmoji()))
                    list.add(mode.getEmoji());

            }
        }
        return list;
    }

    /**
     * 添加历史表情
     */
    public void addHisFace(String emoji) {
        // A repeated emoji is moved to the tail as the newest; a new one when nine are held first
        // evicts the oldest at the head.
        if (mHisFaceQueue == null) {
            mHisFaceQueue = new LinkedList<>();
        }else if(mHisFaceQueue.contains(emoji)){
            mHisFaceQueue.remove(emoji);
        }else if(mHisFaceQueue.size() >= 9){
            mHisFaceQueue.remove();
        }
        mHisFaceQueue.add(emoji);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each queued emoji is saved for mUserJid in queue order, oldest first.
        if (mHisFaceQueue != null && mHisFaceQueue.isEmpty() == false) {
            Iterator<String> iterator = mHisFaceQueue.iterator();
            while(iterator.hasNext()){
                EmojiSql.save(mUserJid, iterator.next());
            }
        }
    }
}
