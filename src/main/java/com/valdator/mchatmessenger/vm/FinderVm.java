/*
 * Keeps the moment-notice state for the finder screen: an unread-notice count, plus a flag and a
 * user for the latest push. The constructor seeds this state from the database. Push events then
 * arrive through EventBus on the main thread; each is written to the database before the bound
 * fields and the view are refreshed. The view learns of changes through notifyPush and
 * notifyCount.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MomentNoticeModel;
import com.valdator.mchatmessenger.model.MomentPushModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.MomentNoticeSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.view.FinderView;
import com.valdator.mchatmessenger.xmpp.response.PushResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinderVm extends BaseVm {

    /**
     * Bound flag and user for the push banner. Both are set together, from the stored push or from
     * a live push event, and nothing in this class clears them.
     */
    public final ObservableBoolean isShowNotice = new ObservableBoolean();
    public final ObservableField<UserModel> user = new ObservableField<>();

    private FinderView mView;
    private String mUserJid;
    private int mMomentNoticeCount = 0;

    public FinderVm(FinderView view) {
        mView = view;
        mUserJid = Variables.getInstance().getJid();
        // A stored push lets the banner reappear after the screen is recreated; with none saved,
        // the fields keep their defaults.
        MomentPushModel pushModel = MomentNoticeSql.queryNoticePush(mUserJid);
        if (pushModel != null) {
            isShowNotice.set(true);
            user.set(UserSql.queryUser(pushModel.getPushJid()));
            mView.notifyPush(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushResponse res) {
        // Events with no payload, or caused by the signed-in user, are ignored; query types other
        // than notice and push fall through the switch unchanged.
        if (res == null || Variables.getInstance().getJid().equals(res.getUserJid())) {
            return;
        }
        switch (res.getQueryType()) {
            case "notice":
                // The notice is persisted first so the recount below, which reads from the
                // database, includes it.
                MomentNoticeSql.save(mUserJid, res.getUserJid());
                refreshMomentNoticeCount();
                break;
            case "push":
                isShowNotice.set(true);
                user.set(UserSql.queryUser(res.getUserJid()));
                MomentNoticeSql.saveNoticePush(mUserJid, res.getUserJid());
                mView.notifyPush(true);
                break;
        }
    }

    private List<MomentNoticeModel> filterMonentNotices(List<MomentNoticeModel> notices) {
        if (notices == null || notices.size() == 0) return new ArrayList<>();

        List<MomentNoticeModel> userNotices = new ArrayList<>();
        for (MomentNoticeModel item : notices) {
            String momentUserJid = item.getTargetJid();
            // A notice is dropped only when privacy-space rights exist, either camouflage mode is
            // on, and its target is a privacy friend; every other notice is kept.
            if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                    (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()) &&
                    AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), momentUserJid)) {
                continue;
            }
            userNotices.add(item);
        }
        return userNotices;
    }

    public void refreshMomentNoticeCount() {
        List<MomentNoticeModel> notices = filterMonentNotices(MomentNoticeSql.queryUnRead(mUserJid));
        mMomentNoticeCount = notices.size();
        // Capped for display, so 150 unread notices report 99.
        mMomentNoticeCount = mMomentNoticeCount > 99 ? 99 : mMomentNoticeCount;
        notifyPropertyChanged(83);
        mView.notifyCount(mMomentNoticeCount);
    }

    @Bindable
    public int getMomentNoticeCount() {
        return mMomentNoticeCount;
    }
}
