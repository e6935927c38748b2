/*
 * Backs a user profile detail screen. It answers binding queries about the shown user (self,
 * friend, unregistered, whether to offer adding), builds the profile's action menu and loads
 * thumbnails from the user's recent moments. Friend status and flags come from the local FriendSql
 * store, keyed by the signed-in jid and the shown jid. loadMoments fills momentsImg asynchronously
 * and tells the view to refresh, and cancelRequest stops the last request started.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ResponseBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.view.UserDetailsView;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoDetailsVm extends UserInfoVm {
    /**
     * Filled by loadMoments with at most one thumbnail per moment from up to five moments; entries
     * are appended and never cleared here.
     */
    public final ArrayList<String> momentsImg = new ArrayList<>();
    boolean isGroup = false;
    private Activity mActivity;
    private UserDetailsView mView;
    /**
     * Holds the latest loadMoments call so that cancelRequest can stop it.
     */
    private Call mCall;

    public UserInfoDetailsVm(Activity activity, UserModel userModel, UserDetailsView view) {
        super(activity, userModel);
        mActivity = activity;
        mView = view;
    }

    @Override
    public void setUserModel(UserModel model) {
        super.setUserModel(model);
        notifyPropertyChanged(45);
    }

    public String getUserJid() {
        // Returns an empty string when no user is set, so callers need no null check.
        return mUser == null ? "" : mUser.getJid();
    }

    public void setGroup(boolean group) {
        isGroup = group;
        notifyPropertyChanged(48);

    }

    @Bindable
    public boolean isFriend() {
        // Unlike isSelf, this reads mUser without a null check, so a user must be set first.
        return FriendSql.isFriend(Variables.getInstance().getJid(), mUser.getJid());
    }

    @Bindable
    public boolean isShowAddFriend() {
        // Add-friend is offered only for another, registered user who is not already a friend; a
        // deleted account keeps it hidden.
        return !isSelf() && !isFriend()&&!isUnregistered();
    }

    @Bindable
    public boolean isSelf() {
        return mUser != null && Variables.getInstance().getJid().equals(mUser.getJid());
    }

    @Bindable
    public boolean isGroup() {
        return isGroup;
    }
    @Bindable
    public boolean isUnregistered(){
        // An account counts as unregistered when its user_id starts with del_; null or empty ids
        // do not.
        return mUser!=null&&!TextUtils.isEmpty(mUser.getUser_id())&&mUser.getUser_id().startsWith("del_");
    }

    public void refreshShowName() {
        notifyPropertyChanged(127);
        notifyPropertyChanged(40);

    }

    public ArrayList<ListHandleBean> getHandleList() {
        ArrayList<ListHandleBean> beans = new ArrayList<>();
        // Friend entries need both the friendship check and a stored FriendModel row; otherwise
        // only the report entry is added.
        if (FriendSql.isFriend(Variables.getInstance().getJid(), mUser.getJid())) {
            FriendModel model = FriendSql.query(Variables.getInstance().getJid(), mUser.getJid());
            if (model != null) {
                // Each entry carries a label, an action code and optionally a color. For a friend
                // who is neither blacklisted nor special, without senior VIP, the codes come out
                // as 0, 1, 4, 6 and then 3.
                beans.add(new ListHandleBean(mActivity.getString(R.string.dissolution_of_friendship), 0, Color.RED));
                if (AdvanceFunctionManager.getInstance().isSeniorVIP()){
                    beans.add(new ListHandleBean(mActivity.getString(R.string.dissolution_of_friendship_both), 7, Color.RED));
                }
                // Only the string "1" counts as set, so null or any other value shows the opposite
                // entry.
                if ("1".equals(model.getIsBlack())) {
                    beans.add(new ListHandleBean(mActivity.getString(R.string.cancel_black), 2));
                } else {
                    beans.add(new ListHandleBean(mActivity.getString(R.string.black), 1));
                }

                if ("1".equals(model.getIsSpecialFriend())) {
                    beans.add(new ListHandleBean(mActivity.getString(R.string.cancel_special_care), 5));
                } else {
                    beans.add(new ListHandleBean(mActivity.getString(R.string.special_care), 4));
                }
                beans.add(new ListHandleBean(mActivity.getString(R.string.modify_remarks), 6));



            }
        }
        // Report, code 3, is added for every user and always comes last.
        beans.add(new ListHandleBean(mActivity.getString(R.string.report),3));
        return beans;
    }


    public void loadMoments(String key) {
        // Both jids are sent with their service part removed by JidFactory.deleteService.
        Call<ResponseBean<List<MomentModel>>> call = RetrofitConfig.momentReq().loadMoments(key,
                0,
                0,
                JidFactory.deleteService(Variables.getInstance().getJid()),
                JidFactory.deleteService(mUser.getJid()));
        call.enqueue(new Callback<ResponseBean<List<MomentModel>>>() {
            @Override
            public void onResponse(Call<ResponseBean<List<MomentModel>>> call, Response<ResponseBean<List<MomentModel>>> response) {
                ResponseBean<List<MomentModel>> body = response.body();
                if (body != null && "1000".equals(body.getResponse_code())) {
                    List<MomentModel> result = body.getResult();
                    // Processing stops at five moments: 8 results give 5, and a null result gives
                    // 0.
                    int max = result == null ? 0 : result.size() > 5 ? 5 : result.size();
                    for (int i = 0; i < max; i++) {
                        MomentModel momentModel = result.get(i);
                        List<ImgModel> urls = momentModel.getUrl();
                        // A moment without images is skipped but still uses one of the five
                        // places, so fewer than five thumbnails can result.
                        if (urls==null||urls.isEmpty()){
                            continue;
                        }
                        momentsImg.add(urls.get(0).getThumbnail());
                    }

                    // The view is told to refresh on every response with code 1000, even when no
                    // thumbnail was added.
                    mView.refreshMoment();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<List<MomentModel>>> call, Throwable t) {

            }
        });
        // Stored after enqueue; only the most recent call is kept.
        mCall = call;
    }

    public void cancelRequest() {
        if (mCall != null) {
            // A call that is already cancelled is not cancelled again.
            if (!mCall.isCanceled()) {
                mCall.cancel();
            }
        }
    }
}
