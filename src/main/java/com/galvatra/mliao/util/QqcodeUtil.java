/*
 * Turns a QR code into navigation. scanImage loads an image by URL with Glide, decodes it with
 * ZXing, and passes the text to onScanQRCodeSuccess, which can also be called directly with
 * already-scanned text. That method tests the text against a chain of substring checks. It then
 * parses the text as one of several JSON beans and opens the user card, group entry, account
 * binding or GalvatraActivity screen. Any path that neither opens a screen nor returns early ends
 * in the same invalid-identity toast.
 */
package com.galvatra.mliao.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GalvatraInfoBean;
import com.galvatra.mliao.bean.GroupQrBean;
import com.galvatra.mliao.bean.QRBean;
import com.galvatra.mliao.bean.QRCodeBean;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.activity.GalvatraActivity;
import com.galvatra.mliao.ui.activity.EnterGroupActivity;
import com.galvatra.mliao.ui.activity.UserInfoActivity;
import com.galvatra.mliao.ui.crm.BindAccountActivity;
import com.galvatra.mliao.vo.BindCrmAccountRequestVo;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.UnsupportedEncodingException;

import org.jivesoftware.smack.util.stringencoder.Base64;

/**
 * 扫二维码工具类
 */

public class QqcodeUtil {
    private String TAG = "QqcodeUtil";
    /**
     * Used for toasts, Glide and startActivity; every branch that finishes the screen casts it to
     * Activity, so those branches need an Activity here.
     */
    private Context context;
    public QqcodeUtil(Context context){
        this.context = context;
    }

    /**
     * 扫描图片得到二维码的内容
     * @param url 图片的地址
     */
    public void scanImage(String url){
        // A null or empty URL is rejected before Glide is asked to load anything.
        if (TextUtils.isEmpty(url)
                ) {
            ToastUtil.showLong(context, LanguageUtils.getString(R.string.invalid_identity));
            return;
        }
        // Loading is asynchronous: scanImage returns at once and the outcome arrives later in one
        // of the two callbacks below.
        Glide.with(context)
                .asBitmap()
                .load(AppUtils.replaceUrl(url))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int codeWidth = resource.getWidth();
                        int codeHeight = resource.getHeight();
                        int[] codePixels = new int[codeWidth * codeHeight];
                        // Copies the whole bitmap into one ARGB int per pixel, with the row stride
                        // equal to the width, which is the layout RGBLuminanceSource reads.
                        resource.getPixels(codePixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
                        RGBLuminanceSource source = new RGBLuminanceSource(codeWidth, codeHeight, codePixels);
                        // HybridBinarizer turns the luminance into black and white before
                        // QRCodeReader searches for a code.
                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                        QRCodeReader reader = new QRCodeReader();
                        String text = null;
                        try {
                            Result result = reader.decode(binaryBitmap);
                            text = result.getText();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If decoding threw, text is still null here and the call ends in the
                        // invalid-identity toast.
                        onScanQRCodeSuccess(text);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load shows the same toast as an unreadable code.
                        ToastUtil.showLong(context,LanguageUtils.getString(R.string.invalid_identity));
                    }
                });
    }

    /**
     * 二维码内容，扫描成功的回调
     * @param content 二维码内容
     */
    public void onScanQRCodeSuccess(String content) {
        BLog.i(TAG, "二维码扫描结果:" + content);
        // Branches are tried in order and the first matching substring wins, so a payload that
        // fits several checks only ever reaches the earliest one.
        if (!TextUtils.isEmpty(content)) {
            // Unlike the later branches, this one opens the card without finishing the screen; a
            // parse failure or null bean falls through to the toast at the end.
            if (content.contains("userJid")) {
                QRCodeBean qrBean = null;
                try {
                    qrBean = JSON.parseObject(content, QRCodeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (qrBean != null) {
                    BLog.i(TAG, "解析扫描结果成功");
                    // 打开个名片界面
                    UserInfoActivity.start(context, qrBean.getUserJid());
                    return;
                }
            }else if(content.contains("1002")){
                GroupQrBean groupQrBean = null;
                try {
                    QRBean<String> qrBean =  JSON.parseObject(content, new TypeReference<QRBean<String>>(){});
                    groupQrBean = JSON.parseObject(qrBean.getResult(),GroupQrBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (groupQrBean != null) {
                    context.startActivity(EnterGroupActivity.createIntent(context,groupQrBean));
                    ((Activity) context).finish();
                    return;
                }
            }else if(content.contains("class")&&content.contains("signature")){//绑定商务好友
                com.galvatra.mliao.vo.BindCrmAccountRequestVo bindCrmAccountVo = JsonUtil.toBean(content,BindCrmAccountRequestVo.class);
                if (bindCrmAccountVo!=null) {
                    context.startActivity(BindAccountActivity.createIntent(context,bindCrmAccountVo));
                    ((Activity) context).finish();
                    return;
                }
            } else if(content.contains("class")){
                Gson gson = new Gson();
                GalvatraInfoBean infoBean = null;
                try {
                    infoBean = gson.fromJson(content,GalvatraInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Requires both a parsed bean and its data object, since data.url is rewritten
                // next.
                if (infoBean!=null&&infoBean.data!=null) {
                    String userJid = JidFactory.deleteService(Variables.getInstance().getJid());
                    // Appends the current user's JID with its service part removed by plain
                    // concatenation, e.g. page?a=1 becomes page?a=1&jid=u1.
                    infoBean.data.url = infoBean.data.url + "&jid=" + userJid;
                    GalvatraActivity.start(context,infoBean);
                    ((Activity) context).finish();
                    return;
                }
            } else if(content.contains(HostManager.getInstance().getpDownload())&&content.contains("group")){//群名片
                // The part after value= is Base64 of UTF-8 JSON; e.g. host?value=QUJD splits into
                // two parts and QUJD is decoded, while a missing or repeated value= gives one or
                // three parts and skips decoding.
                String[] arrays =  content.split("value=");
                if(arrays!=null&&arrays.length==2){
                    try {
                        byte[] barray =  Base64.decode(arrays[1]);
                        GroupQrBean groupQrBean = JSON.parseObject(new String(barray,"UTF-8"),GroupQrBean.class);
                        context.startActivity(EnterGroupActivity.createIntent(context,groupQrBean));
                    }catch (UnsupportedEncodingException e){
                        e.printStackTrace();
                    }

                }
                ((Activity) context).finish();
                return;
            }else if(content.contains(HostManager.getInstance().getpDownload())){//用户
                String[] arrays =  content.split("value=");
                if(arrays!=null&&arrays.length==2){
                    try {
                        byte[] barray =  Base64.decode(arrays[1]);
                        QRCodeBean qrBean = JSON.parseObject(new String(barray,"UTF-8"),QRCodeBean.class);
                        if (qrBean != null) {
                            BLog.i(TAG, "解析扫描结果成功");
                            // 打开个名片界面
                            UserInfoActivity.start(context, qrBean.getUserJid());
                            ((Activity) context).finish();
                            return;
                        }
                    }catch (UnsupportedEncodingException e){
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached for empty content, unmatched content, and any branch whose parse produced
        // nothing.
        ToastUtil.showLong(context,LanguageUtils.getString(R.string.invalid_identity));
    }
}
