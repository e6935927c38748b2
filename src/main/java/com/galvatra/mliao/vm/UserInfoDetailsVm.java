/*
 * Backs a user profile detail screen on top of UserInfoVm, whose mUser holds the profile being
 * shown. The bindable getters compare that user with the logged-in jid from Variables and with the
 * local friend table to decide self, friend and group state. getHandleList builds the action menu
 * from the friend record's flags. loadMoments requests the user's moments, keeps up to five first
 * thumbnails in momentsImg and tells the UserDetailsView to refresh; the call is stored so
 * cancelRequest can abort it.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.Bindable;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.bean.ResponseBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.view.UserDetailsView;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoDetailsVm extends UserInfoVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the loadMoments callback and read by the view after refreshMoment. Entries are
     * appended without clearing the list first.
     */
    public final ArrayList<String> momentsImg = new ArrayList();
    boolean isGroup = false;
    private Activity mActivity;
    private UserDetailsView mView;
    private Call mCall;

    public UserInfoDetailsVm(Activity activity, UserModel userModel, UserDetailsView view) {
        super(activity, userModel);
        this.mActivity = activity;
        this.mView = view;
    }

    public void setUserModel(UserModel userModel) {
        if (!PatchProxy.proxy(new Object[]{userModel}, this, changeQuickRedirect, false, 8452, new Class[]{UserModel.class}, Void.TYPE).isSupported) {
            super.setUserModel(userModel);
            // After the parent stores the new user, one bound property is re-notified so views
            // that depend on it redraw.
            this.notifyPropertyChanged(42);
        }
    }

    public String getUserJid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8453, new Class[0], String.class);
        // Returns an empty string rather than null when no user is set.
        return proxyResult.isSupported ? (String) proxyResult.result : this.mUser == null ? "" : this.mUser.getJid();
    }

    public void setGroup(boolean group) {
        if (!PatchProxy.proxy(new Object[]{new Byte(group ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8454, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.isGroup = group;
            this.notifyPropertyChanged(45);
        }
    }

    @Bindable
    public boolean isFriend() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8455, new Class[0], Boolean.TYPE);
        // Queries the local friend table on every read, pairing the logged-in jid with the shown
        // user's jid.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : FriendSql.isFriend(Variables.getInstance().getJid(), this.mUser.getJid());
    }

    @Bindable
    public boolean isSelf() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8456, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Returns false when no user is set; otherwise true only when the shown user's jid
            // exactly equals the logged-in jid.
            return this.mUser == null ? false : Variables.getInstance().getJid().equals(this.mUser.getJid());
        }
    }

    @Bindable
    public boolean isGroup() {
        return this.isGroup;
    }

    public void refreshShowName() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8457, new Class[0], Void.TYPE).isSupported) {
            // No state changes here; re-notifying two bound properties makes the views re-read
            // them.
            this.notifyPropertyChanged(114);
            this.notifyPropertyChanged(37);
        }
    }

    public ArrayList<ListHandleBean> getHandleList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8458, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        } else {
            // Friend actions need both a friendship and a friend row, and the report entry (code
            // 3) is always appended last. Example: a friend who is not blacklisted and not
            // specially cared for gives dissolve (0), black (1), special care (4), modify remarks
            // (6), report (3). A non-friend gives only report.
            ArrayList<ListHandleBean> list = new ArrayList();
            if (FriendSql.isFriend(Variables.getInstance().getJid(), this.mUser.getJid())) {
                FriendModel friend = FriendSql.query(Variables.getInstance().getJid(), this.mUser.getJid());
                if (friend != null) {
                    // Only this entry passes a third argument to ListHandleBean.
                    list.add(new ListHandleBean(this.mActivity.getString(R.string.dissolution_of_friendship), 0, -65536));
                    // The flags are strings compared with "1". Any other value, including null,
                    // selects the add action (code 1 or 4) instead of the cancel action (code 2 or
                    // 5).
                    if ("1".equals(friend.getIsBlack())) {
                        list.add(new ListHandleBean(this.mActivity.getString(R.string.cancel_black), 2));
                    } else {
                        list.add(new ListHandleBean(this.mActivity.getString(R.string.black), 1));
                    }

                    String isSpecialFriend = friend.getIsSpecialFriend();
                    if ("1".equals(isSpecialFriend)) {
                        list.add(new ListHandleBean(this.mActivity.getString(R.string.cancel_special_care), 5));
                    } else {
                        list.add(new ListHandleBean(this.mActivity.getString(R.string.special_care), 4));
                    }

                    list.add(new ListHandleBean(this.mActivity.getString(R.string.modify_remarks), 6));
                }
            }

            list.add(new ListHandleBean(this.mActivity.getString(R.string.report), 3));
            return list;
        }
    }

    public void loadMoments() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8459, new Class[0], Void.TYPE).isSupported) {
            String jid = Variables.getInstance().getJid();
            // Both jids go through JidFactory.deleteService before being sent; the 0L and 0
            // arguments are passed as constants.
            Call<ResponseBean<List<MomentModel>>> call = RetrofitConfig.momentReq().loadMoments(0L, 0, JidFactory.deleteService(jid), JidFactory.deleteService(this.mUser.getJid()));
            call.enqueue(new Callback<ResponseBean<List<MomentModel>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResponse(Call<ResponseBean<List<MomentModel>>> call, Response<ResponseBean<List<MomentModel>>> response) {
                    if (!PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 8461, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                        ResponseBean<List<MomentModel>> result = response.body();
                        // A null body, which Retrofit returns for a non-2xx status, or any
                        // response code other than the string "1000" is ignored without notifying
                        // the view.
                        if (result != null && "1000".equals(result.getResponse_code())) {
                            List<MomentModel> list = result.getResult();
                            // first image thumbnail of at most five moments
                            int length = list == null ? 0 : (list.size() > 5 ? 5 : list.size());

                            for (int i = 0; i < length; ++i) {
                                List<ImgModel> url = list.get(i).getUrl();
                                // Moments with no images are skipped, so fewer than five
                                // thumbnails can be added.
                                if (url != null && !url.isEmpty()) {
                                    momentsImg.add(url.get(0).getThumbnail());
                                }
                            }

                            mView.refreshMoment();
                        }

                    }
                }

                // Network failures, and cancellation through cancelRequest, which Retrofit reports
                // here, are ignored and leave momentsImg unchanged.
                public void onFailure(Call<ResponseBean<List<MomentModel>>> call, Throwable t) {
                }
            });
            // The call is kept so cancelRequest can stop it; a later loadMoments replaces this
            // reference.
            this.mCall = call;
        }
    }

    public void cancelRequest() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8460, new Class[0], Void.TYPE).isSupported) {
            // Does nothing before loadMoments has run or once the call has already been cancelled.
            if (this.mCall != null && !this.mCall.isCanceled()) {
                this.mCall.cancel();
            }

        }
    }
}
