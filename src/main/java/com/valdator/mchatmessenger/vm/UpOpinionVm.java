/*
 * Sends a feedback text to the server, or a report about another user when the activity is in
 * report mode, and passes the outcome to the view. submit checks the bound content and loads the
 * signed-in user's record from the local database. It then builds an UpOpinionBean from that
 * user's id, nickname and avatar URL and posts it through HttpManager. The asynchronous callback
 * reads the JSON result code and calls submitSuccess or submitFail on the view.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UpOpinionBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.activity.UpOpinionActivity;
import com.valdator.mchatmessenger.view.UpOpinionView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpOpinionVm extends BaseVm {
    private UpOpinionView mView;
    private UpOpinionActivity mActivity;
    public final int theMaxNumberOfInputCharacters = 200;
    public final ObservableField<String> content = new ObservableField<>();

    public UpOpinionVm(UpOpinionView upOpinionView, UpOpinionActivity activity) {
        mView = upOpinionView;
        mActivity = activity;
    }

    public void submit(String key) {
        // Null or empty content fails before any database lookup or network call.
        if (TextUtils.isEmpty(content.get())) {
            mView.submitFail(mActivity.getString(R.string.please_enter_the_content));
            return;
        }
        // The sender's identity comes from the local user row for the current jid; without that
        // row the submission stops here.
        UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
        if (userModel==null){
            mView.submitFail(mActivity.getString(R.string.submission_failed));
            return;
        }
        UpOpinionBean upOpinionBean;
        //是否举报
        if (mActivity.isReport){
            // A report is sent as "<reporter jid>-<report label>-<reported jid>:<content>", for
            // example "u1@mc-<label>-u2@mc:spam". A null id becomes an empty string.
            StringBuilder sb=new StringBuilder();
            sb.append(userModel.getJid()==null?"":userModel.getJid());
            sb.append("-");
            sb.append(mActivity.getString(R.string.dialogUserMore_layout_report_friend));
            sb.append("-");
            sb.append(mActivity.userId!=null?mActivity.userId:"");
            sb.append(":");
            sb.append(content.get());
            // The avatar URL is the file host with the user's head path appended.
            upOpinionBean=new UpOpinionBean(userModel.getJid(),userModel.getNickName(),HostManager.getInstance().getFileHost()+userModel.getHead(),sb.toString());
        }else{
            upOpinionBean=new UpOpinionBean(userModel.getJid(),userModel.getNickName(),HostManager.getInstance().getFileHost()+userModel.getHead(),content.get());
        }

        HttpManager.upOpinion(key, upOpinionBean, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (response.isSuccessful()) {
                    try {
                        String s = body.string();
                        JSONObject object = new JSONObject(s);
                        // getString throws JSONException when the result field is absent, which
                        // the catch below handles.
                        String result = object.getString("result");
                        // Only the codes 1000 and 401 reach the view; any other result code
                        // produces no callback.
                        if ("1000".equals(result)) {
                            mView.submitSuccess();
                        }else if ("401".equals(result)){
                            mView.submitFail("feedback_authorizationFailed");
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        mView.submitSuccess();
                    }

                } else {
                    // A non-2xx HTTP status fails with a generic message, and the body is not
                    // read.
                    mView.submitFail(mActivity.getString(R.string.friendsManagerImpl_result_mark_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors such as a lost connection end here.
                mView.submitFail(mActivity.getString(R.string.network_no));
            }
        });

    }
}
