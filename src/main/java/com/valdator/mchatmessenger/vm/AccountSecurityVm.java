/*
 * Backs two bindable account-security toggles: refusing server search and forbidding web login.
 * The search flag is read from the local user record, and the web-login flag from the Hawk key
 * Login_For_bidden. Each toggle method sends the opposite of the current value over XMPP but does
 * not flip the flag itself. The flag changes only when the matching response arrives through
 * EventBus on the main thread. The constructor registers with EventBus, so unRegister must be
 * called to release the instance.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.Logger;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.request.NewWebLoginResponse;
import com.valdator.mchatmessenger.xmpp.response.SetUserResponse;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityVm {
    private String uuid;
    public final ObservableBoolean isNoSearch = new ObservableBoolean(false);//拒绝服务器搜索
    public final ObservableBoolean isNoWebLogin = new ObservableBoolean(false);//网页登录
    public AccountSecurityVm() {
        final UserModel selfUser = UserSql.queryUser(Variables.getInstance().getJid());
        if (selfUser != null && !TextUtils.isEmpty(selfUser.getNoSearch())) {
            if (selfUser.getNoSearch().equals("1")) {
                isNoSearch.set(true);
            }
        }
        // The default is "0" when the key is absent, so web login starts out allowed.
        isNoWebLogin.set("1".equals(Hawk.get("Login_For_bidden", "0")));
        EventBus.getDefault().register(this);
    }

    public void noSearch() {
        UserInfoBean userInfo = new UserInfoBean();
        if (isNoSearch.get()) {
            userInfo.setNo_search("0");
        } else {
            userInfo.setNo_search("1");
        }
        // The returned uuid is kept so the response handler can ignore SetUserResponse events that
        // belong to other requests.
        uuid = XmppManager.getInstance().setUserInfo(userInfo, "set_information");
    }

    public void noWebLogin() {
        String loginForbidden;
        if (isNoWebLogin.get()) {
            // Sends the inverse of the flag: when login is currently forbidden (true) it sends
            // "0", and when it is allowed it sends "1".
            loginForbidden = "{" + "\"pc_login_forbidden\":" + "\"0\"" + "}";
        } else {
            loginForbidden = "{" + "\"pc_login_forbidden\":" + "\"1\"" + "}";
        }
        XmppManager.getInstance().getProhibitWebLogin(loginForbidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserResponse respone) {
        if (!TextUtils.isEmpty(uuid)) {
            // Only the response to the most recent noSearch call is applied, because each call
            // overwrites uuid.
            if (uuid.equals(respone.getUuid())) {
                if (respone.isState()) {
                    // The record found by the result JID gets the inverted value, and then the
                    // flag is flipped to match what was sent.
                    UserModel friend = UserSql.queryUser(respone.getResult());
                    if (isNoSearch.get()) {
                        friend.setNoSearch("0");
                    } else {
                        friend.setNoSearch("1");
                    }
                    friend.save();
                    isNoSearch.set(!isNoSearch.get());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewWebLoginResponse respone) {
        Logger.e("AccountSecurityVm", "respone = " + new Gson().toJson(respone));
        if (respone == null) return;
        if ("set_pc_login_forbidden".equals(respone.getQuery_type())) {
            if (respone.getLoginForbidden() != null) {
                // The server value is stored first, so the constructor reads it next time. Values
                // other than "0" or "1" are still stored but leave the toggle unchanged.
                Hawk.put("Login_For_bidden", respone.getLoginForbidden().getLoginForbidden());
                if ("0".equals(respone.getLoginForbidden().getLoginForbidden())) {
                    isNoWebLogin.set(false);
                } else if ("1".equals(respone.getLoginForbidden().getLoginForbidden())) {
                    isNoWebLogin.set(true);
                }
                // The own vCard is reloaded after every set response that carries a forbidden
                // value.
                XmppManager.getInstance().loadVCard(Variables.getInstance().getJid());

            }
        }


    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }
}
