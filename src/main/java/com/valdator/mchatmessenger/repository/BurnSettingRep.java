/*
 * Reads, creates and updates the BurnModel row for one user jid, chat jid and chat type, and
 * publishes it through LiveData. getBurn and getBurnTime query on an AsyncManager task.
 * setBurnTime and setGroupBurnTime write the row and call setValue. Every path reaches the row
 * through getBurnModel, which queries BurnSql, reports through mHasBurn whether a row existed and
 * saves a default row if none did. The MessageResponse handler applies burn-time changes that
 * arrive as stored messages.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBurnTimeBean;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BurnSettingRep extends XmppRepository {
    private MutableLiveData<Long> mBurnTimeData = new MutableLiveData<>();
    private MutableLiveData<BurnModel> mBurnData = new MutableLiveData<>();
    /**
     * Each getBurnModel call posts to this: true when a row already existed before that call ran.
     */
    private MutableLiveData<Boolean> mHasBurn = new MutableLiveData<>();

    private BurnModel mBurnModel;
    private String mUserJid;
    private String mChatJid;
    private String mChatType;

    public BurnSettingRep(String userJid, String chatJid, String type) {
        mUserJid = userJid;
        mChatJid = chatJid;
        mChatType = type;
    }

    public void setmChatType(String mChatType) {
        this.mChatType = mChatType;
    }

    public LiveData<BurnModel> getBurn() {
        AsyncManager.runTask(() -> {
            BurnModel burnModel = getBurnModel();
            mBurnData.postValue(burnModel);
        });
        return mBurnData;
    }

    public LiveData<Long> getBurnTime() {
        AsyncManager.runTask(() -> {
            BurnModel burnModel = getBurnModel();
            // getBurnModel creates a row when none exists, so the model here is never null.
            mBurnTimeData.postValue(burnModel.getBurnTimeEx());
        });
        return mBurnTimeData;
    }

    public LiveData<Boolean> getHasBurn() {
        return mHasBurn;
    }

    public BurnModel getBurnModel() {
        // Queries afresh on every call and replaces the cached mBurnModel.
        mBurnModel = BurnSql.query(mUserJid, mChatJid, mChatType);
        BLog.i("offlineBurnSet", "ChatAct>>> userJid: " + mUserJid + ", chatJid: " + mChatJid + ", type: " + mChatType
                + ", burnModel is null? " + (mBurnModel == null));
        // This is posted before a default row is created, so it reports whether the row existed
        // before this call.
        mHasBurn.postValue(mBurnModel != null);
        if (mBurnModel == null) {
            mBurnModel = new BurnModel();
            mBurnModel.setUserJid(mUserJid);
            mBurnModel.setChatJid(mChatJid);
            mBurnModel.setChatType(mChatType);
            // Only chat type "3" gets a default burn time, parsed by BurnTimeUtils from the
            // burn_time_30_d string resource; other types keep the BurnModel default.
            if("3".equals(mChatType)){
                long defBurnTime = BurnTimeUtils.burnTextToTime( LanguageUtils.getString(R.string.burn_time_30_d));
                mBurnModel.setBurnTime(defBurnTime);
            }
            mBurnModel.save();
        }
        return mBurnModel;
    }

    public void setBurnTime(long time) {
        BurnModel burnModel = getBurnModel();
        burnModel.setBurnTime(time);
        burnModel.update();
        // setValue requires the main thread, unlike the postValue calls in the other methods.
        mBurnData.setValue(burnModel);
    }

    public void setGroupBurnTime(long time){
        BurnModel burnModel = getBurnModel();
        burnModel.setGroupBurnTime(time);
        // Setting a group burn time clears the individual burn time to 0.
        burnModel.setBurnTime(0L);
        burnModel.update();
        mBurnData.setValue(burnModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageResponse messageResponse) {
        // A group burn-time change is matched by chat jid and chat type. This branch returns, so
        // the "50" check below does not run for it.
        if ("100".equals(messageResponse.getBodyType())) {
            // The message must already be stored under this id; otherwise the event is dropped.
            MessageModel msgModel = MessageSql.queryFromId(messageResponse.getMsgId());
            if(msgModel == null){
                return;
            }
            if (msgModel.getDoType().equals(MessageModel.DO_GROUP_BURN) && mChatJid.equals(messageResponse.getChatJid())
                    && msgModel.getChatType().equals(mChatType)) {
                GroupBurnTimeBean groupBurnTimeBean = JSON.parseObject(msgModel.getGroupBurnTime(), GroupBurnTimeBean.class);
                //open/close group  burnMode pass burnTime  need save as 0
                long groupBurnTime = 0;
                // burn_time is used only when it parses as a long, e.g. "3600" gives 3600; a
                // missing bean or a non-numeric value leaves 0.
                if (groupBurnTimeBean != null && StringUtils.isLong(groupBurnTimeBean.getBurn_time())) {
                    groupBurnTime = Long.parseLong(groupBurnTimeBean.getBurn_time());
                }
                BurnModel burnModel = getBurnModel();
                burnModel.setGroupBurnTime(groupBurnTime);
                burnModel.setBurnTime(0L);
                burnModel.update();
                mBurnData.postValue(burnModel);
                return;
            }
        }
        // Type "50" carries an individual burn time. It must match this chat jid and chat type,
        // and the stored message's burn time is then copied into the row.
        if (mChatJid.equals(messageResponse.getChatJid()) && "50".equals(messageResponse.getBodyType())) {
            MessageModel msgModel = MessageSql.queryFromId(messageResponse.getMsgId());
            if(msgModel == null){
                return;
            }
            if(!msgModel.getChatType().equals(mChatType)){
                return;
            }
            BurnModel burnModel = getBurnModel();
            burnModel.setBurnTime(msgModel.getBurnTime());
            burnModel.update();
            mBurnData.postValue(burnModel);
        }
    }
}
