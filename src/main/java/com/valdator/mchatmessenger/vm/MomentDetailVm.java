/*
 * Shows one moment in detail, building on MomentVm with its own view and its own request handle.
 * getUserMoment fetches the moment from the server using the circle token, the current user's JID
 * and the id of the model given to the constructor. On code "1000" it rebuilds the inherited state
 * with initMoment and then redraws images and comments. cancelRequest stops that fetch through the
 * stored call.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ResponseBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.MomentDetailsView;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomentDetailVm extends MomentVm {
    private static final String TAG = MomentDetailVm.class.getSimpleName();
    private MomentDetailsView mView;
    private MomentModel momentModel;
    private Call mCall;

    /**
     * The model is kept only when it is non-null. getUserMoment reads its id, so a detail VM built
     * without a model must not fetch.
     */
    public MomentDetailVm(MomentModel model, MomentDetailsView view) {
        super(model, view);
        this.mView = view;
        if (model == null) {
            return;
        }
        momentModel = model;
    }

    /**
     * 获取某条动态
     */
    public void getUserMoment(String circleToken) {
        Call<ResponseBean<MomentModel>> call = RetrofitConfig.momentReq().getMoment(circleToken, Variables.getInstance().getJid(), momentModel.getId());
        call.enqueue(new Callback<ResponseBean<MomentModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<MomentModel>> call, Response<ResponseBean<MomentModel>> response) {
                ResponseBean<MomentModel> responseBean = response.body();
                if (responseBean != null) {
                    // Code "1000" brings the moment and "5003" only gives the view a hint key. Any
                    // other code changes nothing, while a missing body shows the network-error
                    // toast.
                    if ("1000".equals(responseBean.getResponse_code())) {
                        MomentDetailVm.this.initMoment(responseBean.getResult());
                        mView.refreshImg();
                        mView.refreshComment();
                    } else if ("5003".equals(responseBean.getResponse_code())) mView.onHint("circleUserMoment_authorizationFailed");
                } else ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_network_error));
            }

            @Override
            public void onFailure(Call<ResponseBean<MomentModel>> call, Throwable t) {
            }
        });
        // The call is kept so that cancelRequest can stop this fetch. A later fetch replaces it.
        this.mCall = call;
    }

    /**
     * 取消异步请求
     */
    public void cancelRequest() {
        if (mCall != null && !mCall.isCanceled()) mCall.cancel();
    }

    public void replyComment(String circleToken, String content, String replyUserId) {
        // A reply is an ordinary comment on the inherited moment, with the replied-to user id
        // passed along.
        commitComment(circleToken, content, replyUserId);
    }

    /**
     * 根据userId获取nickName
     * @param userId
     */
    public String getUserNickName(String userId){
        // The id is turned into a JID without a resource before the lookup. An unknown user yields
        // "" rather than null.
        UserModel userModel = UserSql.queryUser(JidFactory.createJidNoResource(userId));
        return userModel == null ? "" : userModel.getNickName();
    }
}
