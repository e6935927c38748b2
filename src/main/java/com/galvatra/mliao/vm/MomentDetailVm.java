/*
 * Extends MomentVm for the detail screen of a single moment. The constructor requests the moment
 * by id through Retrofit. On response code "1000" it passes the result to initMoment and refreshes
 * the view's images and comments. Any other response, including a null body, shows a network-error
 * toast, while transport failures are ignored. The call is kept so cancelRequest can cancel it.
 * Replying goes through the inherited commitComment.
 */
package com.galvatra.mliao.vm;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ResponseBean;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.MomentDetailsView;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 朋友圈ViewModel
 *
 */
public class MomentDetailVm extends MomentVm {
    /**
     * Set only when the constructor received a non-null bean; otherwise no request is made and
     * this stays null.
     */
    private Call mCall;
    /**
     * Typed as MomentDetailsView so the callback can call refreshImg and refreshComment.
     */
    private MomentDetailsView mView;
    private static final String TAG = MomentDetailVm.class.getSimpleName();

    public MomentDetailVm(MomentModel bean, MomentDetailsView view) {
        super(bean, view);
        mView = view;
        if (bean != null) {
            Call<ResponseBean<MomentModel>> call = RetrofitConfig.momentReq().getMoment(bean.getId());
            call.enqueue(new Callback<ResponseBean<MomentModel>>() {
                @Override
                public void onResponse(Call<ResponseBean<MomentModel>> call, Response<ResponseBean<MomentModel>> response) {
                    ResponseBean<MomentModel> responseBean = response.body();
                    // Retrofit gives a null body for unsuccessful HTTP statuses, so those also
                    // lead to the toast.
                    if (responseBean != null && "1000".equals(responseBean.getResponse_code())) {
                        initMoment(responseBean.getResult());
                        mView.refreshImg();
                        mView.refreshComment();
                    } else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_network_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean<MomentModel>> call, Throwable t) {
                }
            });
            mCall = call;
        }
    }

    /**
     * Does nothing when no request was made or it is already cancelled.
     */
    public void cancelRequest() {
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
    }

    public void replyComment(String momentId, String replyUserJid) {
        commitComment(momentId, replyUserJid);
    }

    public String getUserNickName(String laterUserId) {
        UserModel user = UserSql.queryUser(JidFactory.createJidNoResource(laterUserId));
        // Returns an empty string when the user has no local record.
        return user == null ? "" : user.getNickName();
    }
}
