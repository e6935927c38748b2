/*
 * Decodes a QR code from an image URL and routes its text to a screen by looking for substrings.
 * scanImage loads the image as a Bitmap through Glide, converts its pixels for ZXing, and passes
 * the decoded text, or null, to onScanQRCodeSuccess. That method tries its branches in order (user
 * card, group code, account binding, download-host link, official account), and the first matching
 * substring wins. Most successful branches finish the calling screen, so the context must be an
 * Activity. A branch that fails to parse falls through to an "invalid identity" toast.
 */
package com.valdator.mchatmessenger.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupQrBean;
import com.valdator.mchatmessenger.bean.OfficialAccountInfoBean;
import com.valdator.mchatmessenger.bean.QRBean;
import com.valdator.mchatmessenger.bean.QRCodeBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.activity.EnterGroupActivity;
import com.valdator.mchatmessenger.ui.activity.OfficialAccountActivity;
import com.valdator.mchatmessenger.ui.activity.UserInfoActivity;
import com.valdator.mchatmessenger.ui.crm.BindAccountActivity;
import com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.io.UnsupportedEncodingException;

import org.jivesoftware.smack.util.stringencoder.Base64;

import timber.log.Timber;

public class QqcodeUtil {
    private Context context;
    private String TAG="QqcodeUtil";
    public QqcodeUtil(Context context) {
        this.context = context;
    }

    public void scanImage(String url) {

        // An empty URL shows the toast without starting a load.
        if(TextUtils.isEmpty(url)){
            ToastUtil.showLong(context, LanguageUtils.getString(R.string.invalid_identity));
            return;
        }

        // The SimpleTarget callbacks run after Glide finishes, so scanImage returns before any
        // decoding or navigation happens.
        Glide.with(context).asBitmap().load(AppUtils.replaceUrl(url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int[] data = new int[width * height];
                // Copies the pixels row by row, with stride equal to width, into the packed ARGB
                // int array that RGBLuminanceSource takes.
                resource.getPixels(data, 0, width, 0, 0, width, height);
                String result =null;
                //获取扫码类
                RGBLuminanceSource source = new RGBLuminanceSource(
                        width,height,data );
                BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
                QRCodeReader reader = new QRCodeReader();
                try {
                    // decode throws when no code is found; result then stays null and is still
                    // passed on.
                    Result result1 = reader.decode(bitmap1);
                    result =  result1.getText();   //识别后的字符串

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With a null result, the emptiness check in onScanQRCodeSuccess skips every
                // branch, the toast included.
                onScanQRCodeSuccess(result);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                ToastUtil.showLong(context, LanguageUtils.getString(R.string.invalid_identity));
            }
        });
    }


    public void onScanQRCodeSuccess(String result) {
        BLog.i(TAG,"二维码扫描结果:"+result);

        if(!TextUtils.isEmpty(result)){
            // Checked first, so text containing both "userJid" and "1002" takes this branch. A
            // failed parse here shows the toast without trying later branches, and success opens
            // the profile without finishing the current screen.
            if(result.contains("userJid")){
                QRCodeBean codeBean = null;
                try {
                    codeBean = JSON.parseObject(result, QRCodeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(codeBean!=null){
                    BLog.i(TAG,"解析扫描结果成功");

                    UserInfoActivity.start(context, codeBean.getUserJid());
                    return;
                }

            }else if(result.contains("1002")){
                GroupQrBean groupQrBean = null;
                try {
                    // The group payload is a JSON string inside the result field, so it is parsed
                    // twice: first the envelope, then getResult() as a GroupQrBean.
                    QRBean<String> results = JSON.parseObject(result, new TypeReference<QRBean<String>>() {
                    });
                    groupQrBean = JSON.parseObject(results.getResult(),GroupQrBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (groupQrBean != null) {
                    context.startActivity(EnterGroupActivity.createIntent(context,groupQrBean));
                    ((Activity)context).finish();
                    return;
                }
            }else if(result.contains("class") && result.contains("signature")){
                Timber.e(result);
                BindCrmAccountRequestVo vo=JsonUtil.toBean(result, BindCrmAccountRequestVo.class);
                if (vo!=null){
                    Timber.e(vo.getSignature());
                    context.startActivity(BindAccountActivity.createIntent(context,vo));
                    ((Activity)context).finish();
                    return;
                }
            }
            else if(!result.contains("class")){
                boolean isNewUrl=false;

                // Matches when the text contains any download host listed by HostManager, so only
                // links to one of those hosts are decoded.
                for (String str:HostManager.getInstance().getPDownloads()
                ) {
                    if(result.contains(str)){
                        isNewUrl=true;
                        break;
                    }
                }

                if(isNewUrl){

                    // Requires exactly one "value=", so the split yields two parts; the second is
                    // Base64 text that decodes to UTF-8 JSON.
                    final String[] value = result.split("value=");

                    // "group" may appear anywhere in the text. The screen is finished here even
                    // when decoding fails, so this path never reaches the toast.
                    if(result.contains("group")) {
                        if (value != null && value.length == 2) {
                            try {

                                String strs= new String(Base64.decode(value[1]), "UTF-8");
                                GroupQrBean groupQrBean = JSON.parseObject(strs,GroupQrBean.class);

                                context.startActivity(EnterGroupActivity.createIntent(context,groupQrBean));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        ((Activity)context).finish();
                        return;
                    }

                    if (value != null && value.length == 2) {
                        try {
                            QRCodeBean codeBean = JSON.parseObject(new String(Base64.decode(value[1]),"UTF-8"), QRCodeBean.class);
                            if(codeBean!=null){
                                BLog.i(TAG,"解析扫描结果成功");
                                UserInfoActivity.start(context, codeBean.getUserJid());
                                ((Activity)context).finish();
                                return;
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }else{
                OfficialAccountInfoBean bean = null;
                try {
                    bean = new Gson().fromJson(result, OfficialAccountInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean!=null&&bean.data!=null){
                    // The user's jid, with its service part removed, is appended as a query
                    // parameter: a url of ".../page?id=1" becomes ".../page?id=1&jid=<user>".
                    String jid =JidFactory.deleteService(Variables.getInstance().getJid());
                    bean.data.url=bean.data.url+"&jid="+jid;
                    OfficialAccountActivity.start(context,bean);
                    ((Activity)context).finish();
                    return;
                }
            }
            // Reached by every branch that did not return, such as a download-host link whose user
            // code failed to decode, or text that matches none of the branches.
            ToastUtil.showLong(context, LanguageUtils.getString(R.string.invalid_identity));

        }
    }
}
