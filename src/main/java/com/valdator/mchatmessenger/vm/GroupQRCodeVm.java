/*
 * Feeds a group QR code screen. reqGroupQR sends a token request over XMPP and keeps the uuid it
 * returns. recGroupQr accepts only the response carrying that uuid, decodes its payload, then sets
 * the description with a date and the QR string and notifies the binding. cancelReq clears the
 * uuid so a late response is dropped. The getters supply the QRCodeVm fields, with name and head
 * empty when the group is not stored locally.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.GroupQrBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.GroupQRCodeView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.GroupQrTokenResponse;
import com.teltano.bxlib.log.BLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jivesoftware.smack.util.stringencoder.Base64;
import org.json.JSONObject;

public class GroupQRCodeVm extends QRCodeVm {

    private String mQRDescribe;
    private String mQRString;

    private GroupModel mGroup;
    private GroupQRCodeView mView;

    private String reqQRUuid;

    public GroupQRCodeVm(String groupJid, GroupQRCodeView view) {
        // The group is looked up once; if it is null, reqGroupQR does nothing.
        this.mGroup = GroupSql.queryGroup(groupJid);
        this.mView = view;
    }

    public void reqGroupQR() {

        if (mGroup == null) return;

        GroupBean groupBean = new GroupBean();
        groupBean.setGid(mGroup.getId());
        mView.showLoading();
        reqQRUuid = XmppManager.getInstance().getGroupToken(JSON.toJSONString(groupBean));
    }

    public void recGroupQr(GroupQrTokenResponse res) {

        BLog.e("","res");

        // Responses for other requests, or any response after cancelReq, return before loading is
        // dismissed.
        if (TextUtils.isEmpty(reqQRUuid) || !reqQRUuid.equals(res.getUuid())) return;

        mView.dismissLoading();

        if (!res.isState()){
            ToastUtils.toast(LanguageUtils.getString(R.string.groupQRCodeActivity_vm_toast_error));
            return;
        }
        try {
            JSONObject result = new JSONObject(res.getResultJson());
            BLog.i("GroupQRCodeVM", "GroupQrTokenResponse content: " + res.getResultJson());

            String urlParameter = result.optString("url_parameter");

            if (TextUtils.isEmpty(urlParameter)) return;

            // The parameter must contain exactly one "value=". For example "a=1&value=XYZ" splits
            // into "a=1&" and "XYZ", and the second part is decoded as Base64 JSON into
            // GroupQrBean. Any other count returns silently, with loading already dismissed.
            String[] values = urlParameter.split("value=");

            if (values == null || values.length != 2) return;

            byte[] base64 = Base64.decode(values[1]);
            String base64Str = new String(base64, "UTF-8");

            GroupQrBean qrBean = JSON.parseObject(base64Str, GroupQrBean.class);


            qrBean.setGid(mGroup != null ? mGroup.getId() : "");

            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            // The timestamp is in seconds; multiplying by 1000 as a long gives milliseconds
            // without int overflow, and the date is shown as month-day.
            String date = format.format(new Date(1000 * Long.valueOf(qrBean.getTimestamp())));

            mQRDescribe = LanguageUtils.getString(R.string.groupQRCodeActivity_vm_data_start) + date + LanguageUtils.getString(R.string.groupQRCodeActivity_vm_data_mid) + LanguageUtils.getString(R.string.groupQRCodeActivity_vm_data_end);
            // binding id of the describe property
            notifyPropertyChanged(33);
            // The QR string is the download host, "?" and the whole url_parameter, not the decoded
            // payload.
            mQRString = HostManager.getInstance().getpDownload() + "?" + (urlParameter);

            // binding id of the QR string property
            notifyPropertyChanged(102);
        } catch (Exception e) {
            // Any parse or decode failure is only printed, and the description and QR string keep
            // their previous values.
            e.printStackTrace();
        }
    }

    public void cancelReq() {
        reqQRUuid = "";
    }

    @Override
    public String getTitle() {
        return LanguageUtils.getString(R.string.groupQRCodeActivity_vm_title);
    }

    @Override
    public String getName() {
        return mGroup == null ? "" : mGroup.getGroupName();
    }

    @Override
    public String getDescribe() {
        return mQRDescribe;
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public String getHead() {
        return mGroup == null ? "" : mGroup.getGroupHead();
    }

    @Override
    public Drawable getDefaultHead() {
        return BaseApp.getInstance().getResources().getDrawable(R.mipmap.ic_group_head);
    }

    @Override
    public String getQRString() {
        return mQRString;
    }
}
