/*
 * Tracks moment notices for the finder screen and reports them to the view and to data binding.
 * The constructor restores a push record saved for the current user, so the push indicator and its
 * sender survive a restart. onEventMainThread handles push events from other users: a "notice" is
 * stored and the unread count is recomputed, and a "push" is stored and shown at once.
 * refreshMomentNoticeCount reads unread notices and drops those from privacy friends while a
 * camouflage mode is on. It caps the count at 99, then notifies both binding and the view.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.MomentNoticeModel;
import com.galvatra.mliao.model.MomentPushModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.MomentNoticeSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.view.FinderView;
import com.galvatra.mliao.xmpp.response.PushResponse;

import java.util.ArrayList;
import java.util.List;

public class FinderVm extends BaseVm  {
    /**
     * Backs the bindable getter; it stays 0 until refreshMomentNoticeCount runs, because the
     * constructor does not call it.
     */
    private int mMomentNoticeCount = 0;
    public final ObservableBoolean isShowNotice = new ObservableBoolean();
    public final ObservableField<UserModel> user = new ObservableField<>();// 发通知的人的队形
    private FinderView mView;
    /**
     * Captured once at construction, and used as the owner key for every MomentNoticeSql read and
     * write here.
     */
    private String mUserJid;

    public FinderVm(FinderView view) {
        mView = view;
        mUserJid = Variables.getInstance().getJid();
        // A non-null record means saveNoticePush stored a push for this user earlier, so the
        // indicator, sender and view state are restored at startup.
        MomentPushModel pushModel = MomentNoticeSql.queryNoticePush(mUserJid);
        if(pushModel != null) {
            isShowNotice.set(true);
            user.set(UserSql.queryUser(pushModel.getPushJid()));
            mView.notifyPush(true);
        }
    }

    /**
     * Events whose sender equals the current user's jid, read fresh from Variables at call time,
     * are ignored. Query types other than "notice" and "push" do nothing.
     */
    public void onEventMainThread(PushResponse pushResponse) {
        String type = null;
        if (pushResponse != null && !Variables.getInstance().getJid().equals(pushResponse.getUserJid())) {
            type = pushResponse.getQueryType();
            switch (type) {
                case "notice": {
                    // The notice is persisted before the recount, so the new entry is included in
                    // the unread query.
                    MomentNoticeSql.save(mUserJid, pushResponse.getUserJid());
                    refreshMomentNoticeCount();
                }
                break;
                case "push": {
                    isShowNotice.set(true);
                    user.set(UserSql.queryUser(pushResponse.getUserJid()));
                    MomentNoticeSql.saveNoticePush(mUserJid, pushResponse.getUserJid());
                    mView.notifyPush(true);
                }
                break;
            }

        }
    }

    /**
     * Always returns a new list and never null; null or empty input yields an empty list. A notice
     * is dropped only when the privacy right is held, either camouflage mode is on, and its target
     * jid is a privacy friend.
     */
    private List<MomentNoticeModel> filterMonentNotices(List<MomentNoticeModel> noticeModels) {
        if (noticeModels == null || noticeModels.size() == 0) {
            return new ArrayList<>();
        }
        List<MomentNoticeModel> models = new ArrayList<>();
        for (MomentNoticeModel momentNoticeModel : noticeModels) {
            String friendsJid = momentNoticeModel.getTargetJid();
            if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                boolean isPrivacy = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), friendsJid);
                if (isPrivacy) {
                    continue;
                }
            }
            models.add(momentNoticeModel);
        }
        return models;
    }

    public void refreshMomentNoticeCount() {
        List<MomentNoticeModel> model = MomentNoticeSql.queryUnRead(mUserJid);
        model = filterMonentNotices(model);
        mMomentNoticeCount = model.size();
        // Example: 150 unread notices after filtering become 99, and 12 stay 12.
        mMomentNoticeCount = mMomentNoticeCount > 99 ? 99 : mMomentNoticeCount;
        // binding id of the momentNoticeCount property
        notifyPropertyChanged(75);
        // The view receives the same capped value that binding reads through getMomentNoticeCount.
        mView.notifyCount(mMomentNoticeCount);
    }

    @Bindable
    public int getMomentNoticeCount() {
        return mMomentNoticeCount;
    }
}
