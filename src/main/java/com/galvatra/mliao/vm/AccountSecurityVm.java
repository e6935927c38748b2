/*
 * Keeps an observable no-search flag in step with the server and the local user record. The
 * constructor loads the flag from the stored user and registers with EventBus. noSearch sends the
 * opposite value through XmppManager and remembers the request uuid; onEventMainThread applies
 * only the response carrying that uuid, saving the new value locally and then flipping the flag.
 * Each method first lets PatchProxy take the call when isSupport reports true. unRegister must be
 * called when finished, or EventBus keeps delivering to this object.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.SetUserResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class AccountSecurityVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ObservableBoolean isNoSearch;

    /**
     * Identifies the latest setUserInfo request; responses with any other uuid, including those
     * for earlier requests, are ignored.
     */
    private String uuid;

    public AccountSecurityVm() {
        isNoSearch = new ObservableBoolean(false);
        // No stored user for the current jid leaves the flag false.
        UserModel user = UserSql.queryUser(Variables.getInstance().getJid());
        if (user != null) {
            // Only the exact string "1" turns the flag on; null, empty or any other value leaves
            // it false.
            if (!TextUtils.isEmpty(user.getNoSearch()) && user.getNoSearch().equals("1")) {
                isNoSearch.set(true);
            }
        }
        // Registration is what routes SetUserResponse events to onEventMainThread.
        EventBus.getDefault().register(this);
    }

    public void noSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7754, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7754, new Class[0], Void.TYPE);
            return;
        }
        UserInfoBean userInfoBean = new UserInfoBean();
        // Sends the inverse of the current flag: true sends "0", false sends "1"; the flag itself
        // changes only when a matching successful response arrives.
        if (isNoSearch.get()) {
            userInfoBean.setNo_search("0");
        } else {
            userInfoBean.setNo_search("1");
        }
        uuid = XmppManager.getInstance().setUserInfo(userInfoBean, "set_information");
    }

    public void onEventMainThread(SetUserResponse restult) {
        if (PatchProxy.isSupport(new Object[]{restult}, this, changeQuickRedirect, false, 7755, new Class[]{SetUserResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{restult}, this, changeQuickRedirect, false, 7755, new Class[]{SetUserResponse.class}, Void.TYPE);
            return;
        }
        // A null or empty uuid means nothing was sent, so every response is skipped.
        if (!TextUtils.isEmpty(uuid) && uuid.equals(restult.getUuid())) {
            if (restult.isState()) {
                // The stored user is looked up by the response's result value, not by the current
                // jid.
                UserModel userModel = UserSql.queryUser(restult.getResult());
                // The flag still holds its pre-request value here, so this writes the same value
                // noSearch sent.
                if (isNoSearch.get()) {
                    userModel.setNoSearch("0");
                } else {
                    userModel.setNoSearch("1");
                }
                userModel.save();
                // Flipped only after the save, so the UI switch changes once the local record
                // already holds the new value.
                isNoSearch.set(isNoSearch.get() ? false : true);
            }
        }
    }

    public void unRegister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7756, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7756, new Class[0], Void.TYPE);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }
}
