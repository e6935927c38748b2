/*
 * Lists the current user's stored collection items so they can be sent to a chat. The constructor
 * loads them at once, and initDbAllCollect rebuilds the list from storage, passing each item the
 * target chat jid and type.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableArrayList;

import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.sql.CollectSql;

import java.util.List;

public class SendCollectVm extends BaseVm {

    public final ObservableArrayList<ItemSendCollectVm> collects = new ObservableArrayList<>();
    private static final String TAG = "CollectVm";
    private String mUserJid;
    private String mChatJid;
    private String mType;

    private Activity mActivity;

    public SendCollectVm(Activity activity, String userJid, String chatJid, String type) {
        mActivity = activity;
        mUserJid = userJid;
        mChatJid = chatJid;
        mType = type;
        initDbAllCollect();
    }

    /**
     * 获取所有的收藏信息
     */
    public void initDbAllCollect(){
        collects.clear();
        List<CollectModel> collectList = CollectSql.queryAllCollectList(mUserJid);
        // A null query result is treated as no collection items.
        int count = collectList == null ? 0:collectList.size();
        for (int i = 0; i < count; i ++){
            collects.add(new ItemSendCollectVm(mActivity,
                    collectList.get(i), mChatJid, mType));
        }
    }
}
