/*
 * Requests a group QR token over XMPP and turns the reply into the description text and QR payload
 * for a QRCodeVm screen. reqGroupQR sends the group id and remembers the request uuid. recGroupQr
 * acts only on the reply carrying that uuid: it decodes embedded JSON to build a dated description
 * and builds the QR string from the download host plus the URL parameters, notifying binding after
 * each. cancelReq clears the uuid so a late reply is ignored.
 */
package com.galvatra.mliao.vm;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.GroupQrBean;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.GroupQRCodeView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.GroupQrTokenResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jivesoftware.smack.util.stringencoder.Base64;
import org.json.JSONObject;

public class GroupQRCodeVm extends QRCodeVm {

    private GroupQRCodeView mView;
    private GroupModel mGroup;
    /**
     * Uuid of the outstanding token request; empty or null means no request is pending.
     */
    private String reqQRUuid;
    private String mQRString;
    private String mQRDescribe;

    public GroupQRCodeVm(String gJid, GroupQRCodeView view) {
        mGroup = GroupSql.queryGroup(gJid);
        mView = view;
    }

    public void reqGroupQR() {
        // If the group was not found at construction, no request is sent and loading is never
        // shown.
        if (mGroup == null) {
            return;
        }
        GroupBean bean = new GroupBean<>();
        bean.setGid(mGroup.getId());
        mView.showLoading();
        reqQRUuid = XmppManager.getInstance().getGroupToken(JSON.toJSONString(bean));
    }

    public void recGroupQr(GroupQrTokenResponse response){
        BLog.e("","res");
        // Replies to other or cancelled requests are ignored before any UI change.
        if (TextUtils.isEmpty(reqQRUuid) || !reqQRUuid.equals(response.getUuid())) {
            return;
        }
        // Loading is dismissed for both success and failure, but only for the matching reply.
        mView.dismissLoading();
        if (!response.isState()){
            ToastUtils.toast(LanguageUtils.getString(R.string.groupQRCodeActivity_vm_toast_error));
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.getResultJson());
                if (jsonObject == null) {
                    return;
                }
                String jsonStr = jsonObject.optString("url_parameter");
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                String[] strs = jsonStr.split("value=");
                // Exactly one "value=" marker is required; for example "a=1&value=XYZ" splits into
                // "a=1&" and "XYZ", and the second part is Base64-decoded.
                if (strs == null || strs.length != 2) {
                    return;
                }
                byte[] decodedBytes = Base64.decode(strs[1]);
                String jsonQRString = new String(decodedBytes, "UTF-8");
                GroupQrBean qrBean = JSON.parseObject(jsonQRString, GroupQrBean.class);
                qrBean.setGid(mGroup == null ? "" : mGroup.getId());
                SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                // The timestamp is taken as seconds and multiplied by 1000 for Date's
                // milliseconds, then formatted as month-day.
                String e = format.format(new Date(Long.valueOf(qrBean.getTimestamp()) * 1000));
                mQRDescribe = LanguageUtils.getString(R.string.groupQRCodeActivity_vm_data_start) + e + LanguageUtils.getString(R.string.groupQRCodeActivity_vm_data_mid) + LanguageUtils.getString(R.string.groupQRCodeActivity_vm_data_end);
                // data binding id of the describe property
                notifyPropertyChanged(31);
                // The QR payload carries the whole url_parameter string, not the decoded part.
                mQRString = HostManager.getInstance().getpDownload() + "?" + jsonStr;
                // data binding id of the QR string property
                notifyPropertyChanged(92);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelReq() {
        // An empty uuid makes the check in recGroupQr reject any reply still in flight.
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
        // Null until a matching successful reply has been parsed.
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
