/*
 * Submits user feedback text to the server and reports the result to an UpOpinionView. submit
 * rejects empty content, looks up the logged-in user in the local user table by jid, and builds an
 * UpOpinionBean from that user's jid, nickname, avatar address and the content. The HTTP outcome
 * then maps to submitSuccess or to one of two failure messages, all loaded from the Activity's
 * resources.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.UpOpinionBean;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.view.UpOpinionView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpOpinionVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int maxLength = 200;
    /**
     * This is the two-way bound feedback text; submit reads it once, at the time of the call.
     */
    public final ObservableField<String> content = new ObservableField();
    private UpOpinionView mView;
    private Activity mActivity;

    public UpOpinionVm(UpOpinionView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void submit() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8445, new Class[0], Void.TYPE).isSupported) {
            // TextUtils.isEmpty treats both null and a zero-length string as empty, so an
            // untouched field fails here before any database lookup.
            if (TextUtils.isEmpty(this.content.get())) {
                this.mView.submitFail(this.mActivity.getString(R.string.please_enter_the_content));
            } else {
                UserModel user = UserSql.queryUser(Variables.getInstance().getJid());
                // With no local record for the current jid the request cannot be built, so it
                // fails with the generic submission message rather than the network one.
                if (user == null) {
                    this.mView.submitFail(this.mActivity.getString(R.string.submission_failed));
                } else {
                    // user.getHead() is prefixed with HostManager's file host to form the avatar
                    // address sent in the bean.
                    UpOpinionBean bean = new UpOpinionBean(user.getJid(), user.getNickName(), HostManager.getInstance().getFileHost() + user.getHead(), this.content.get());
                    HttpManager.upOpinion(bean, new Callback<ResponseBody>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (!PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 8446, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                                // isSuccessful is Retrofit's check for an HTTP 2xx status. The
                                // body is not read, so any 2xx counts as success.
                                if (response.isSuccessful()) {
                                    UpOpinionVm.this.mView.submitSuccess();
                                } else {
                                    UpOpinionVm.this.mView.submitFail(UpOpinionVm.this.mActivity.getString(R.string.submission_failed));
                                }
                            }
                        }

                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if (!PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 8447, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
                                // onFailure covers transport errors such as having no connection,
                                // so it shows the network message instead of the submission one.
                                UpOpinionVm.this.mView.submitFail(UpOpinionVm.this.mActivity.getString(R.string.network_no));
                            }
                        }
                    });
                }

            }
        }
    }
}
