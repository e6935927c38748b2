/*
 * Keeps one BurnModel for a given user, chat and chat type, and exposes it through two LiveData.
 * getBurnModel loads it from BurnSql the first time, or creates and saves a default, and caches
 * it. After that, every method works on that one instance. getBurnTime and getBurn read it on
 * AsyncManager and post results. The two setters store one time, clear the other, persist it and
 * call setValue. onEvent applies incoming message responses: body type "100" with doType "14" sets
 * the group time, and body type "50" sets the personal time.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBurnTimeBean;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BurnSettingRep extends XmppRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUserJid, mChatJid, mChatType;
    private MutableLiveData<Long> mBurnTimeData = new MutableLiveData<>();
    private MutableLiveData<BurnModel> mBurnData = new MutableLiveData<>();
    /**
     * This is the cache filled by getBurnModel. A change made through one path, such as a setter
     * or an event, is seen by all the later reads.
     */
    private BurnModel mBurnModel;

    public BurnSettingRep(String userJid, String chatJid, String chatType) {
        mUserJid = userJid;
        mChatJid = chatJid;
        mChatType = chatType;
    }

    /**
     * This changes only later uses of mChatType. A BurnModel that is already cached keeps the chat
     * type it was loaded or created with.
     */
    public void setmChatType(String mChatType) {
        this.mChatType = mChatType;
    }

    @NonNull
    public LiveData<Long> getBurnTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4330, new Class[0], LiveData.class);
        if (proxy.isSupported) {
            return (LiveData)proxy.result;
        } else {
            // Each call schedules a new read but returns the same LiveData. Only the first read
            // can reach the database; later reads use mBurnModel.
            AsyncManager.runTask(() -> {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4336, new Class[0], Void.TYPE).isSupported) {
                    BurnModel burnModel = getBurnModel();
                    this.mBurnTimeData.postValue(burnModel.getBurnTimeEx());
                }
            });
            return this.mBurnTimeData;
        }
    }

    @NonNull
    public LiveData<BurnModel> getBurn() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4331, new Class[0], LiveData.class);
        if (proxy.isSupported) {
            return (LiveData)proxy.result;
        } else {
            AsyncManager.runTask(() -> {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4337, new Class[0], Void.TYPE).isSupported) {
                    BurnModel burnModel = getBurnModel();
                    this.mBurnData.postValue(burnModel);
                }
            });
            return this.mBurnData;
        }
    }

    public BurnModel getBurnModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4332, new Class[0], BurnModel.class);
        if (proxy.isSupported) {
            return (BurnModel)proxy.result;
        } else {
            // The lookup runs only while nothing is cached. The first call from a setter on the
            // main thread can therefore query storage on that thread.
            if (mBurnModel == null) {
                mBurnModel = BurnSql.query(mUserJid, mChatJid, mChatType);
                if (mBurnModel == null) {
                    mBurnModel = new BurnModel();
                    mBurnModel.setUserJid(mUserJid);
                    mBurnModel.setChatJid(mChatJid);
                    mBurnModel.setChatType(mChatType);
                    // Only chat type "3" gets a non-default starting time: the burn_time_30_d
                    // string converted by BurnTimeUtils.burnTextToTime. Other types keep
                    // BurnModel's own default.
                    if ("3".equals(mChatType)) {
                        mBurnModel.setBurnTime(BurnTimeUtils.burnTextToTime(BaseApp.getInstance().getString(R.string.burn_time_30_d)));
                    }
                    // The new model is saved as soon as it is created; the setters and events
                    // below then change it with update().
                    mBurnModel.save();
                }
            }
            return mBurnModel;
        }
    }

    public void setBurnTime(long burnTime) {
        if (!PatchProxy.proxy(new Object[]{new Long(burnTime)}, this, changeQuickRedirect, false, 4333, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            BurnModel burnModel = getBurnModel();
            // The personal and group times exclude each other. setBurnTime(x) on a model with
            // group time g leaves burnTime x and groupBurnTime 0.
            burnModel.setBurnTime(burnTime);
            burnModel.setGroupBurnTime(0L);
            burnModel.update();
            // setValue, unlike postValue, must be called on the main thread, so both setters are
            // main-thread only.
            mBurnData.setValue(burnModel);
        }
    }

    public void setGroupBurnTime(long burnTime) {
        if (!PatchProxy.proxy(new Object[]{new Long(burnTime)}, this, changeQuickRedirect, false, 4334, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            BurnModel burnModel = getBurnModel();
            burnModel.setGroupBurnTime(burnTime);
            burnModel.setBurnTime(0L);
            burnModel.update();
            mBurnData.setValue(burnModel);
        }
    }

    public void onEvent(MessageResponse response) {
        MessageModel message;
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4335, new Class[]{MessageResponse.class}, Void.TYPE).isSupported) {
            // For body type "100", both chat JID and chat type are compared. A non-matching
            // message then fails the "50" test below, so nothing changes.
            if ("100".equals(response.getBodyType())) {
                message = MessageSql.queryFromId(response.getMsgId());
                if (message == null) {
                    return;
                }

                // doType and chat type come from the stored message, while the chat JID comes from
                // the response.
                if (message.getDoType().equals("14") &&
                        mChatJid.equals(response.getChatJid()) &&
                        message.getChatType().equals(mChatType)) {
                    // If the bean is null or burn_time does not parse as a long, time stays 0,
                    // which clears the group time. For example, {"burn_time":"60"} gives 60.
                    GroupBurnTimeBean bean= JSON.parseObject(message.getGroupBurnTime(), GroupBurnTimeBean.class);
                    long time = 0;
                    if (bean != null && StringUtils.isLong(bean.getBurn_time())) {
                        time = Long.parseLong(bean.getBurn_time());
                    }
                    BurnModel burnModel = getBurnModel();
                    burnModel.setGroupBurnTime(time);
                    burnModel.setBurnTime(0L);
                    burnModel.update();
                    // postValue lets this run on any thread, unlike the setters.
                    mBurnData.postValue(burnModel);
                    return;
                }
            }

            // The cheap chat JID check comes first, so a message is looked up only for this chat.
            if (mChatJid.equals(response.getChatJid()) && "50".equals(response.getBodyType())) {
                message = MessageSql.queryFromId(response.getMsgId());
                if (message == null) {
                    return;
                }

                if (message.getChatType().equals(mChatType)) {
                    BurnModel burnModel = getBurnModel();
                    // Only the personal time is set here; groupBurnTime is left as it was, unlike
                    // in setBurnTime.
                    burnModel.setBurnTime(message.getBurnTime());
                    burnModel.update();
                    mBurnData.postValue(burnModel);
                }
            }
        }
    }
}
