/*
 * Converts between the user bean and the stored user model, one public method per direction.
 * beanToModel fills blank fields with defaults through ifNull and starts a download of the voice
 * file when it is missing. It then merges values from the stored record with the same jid, read
 * through UserSql. modelToBean copies fields straight back. Each method first calls
 * PatchProxy.proxy with its own number and returns that result whenever isSupported is set,
 * running its own body only otherwise.
 */
package com.galvatra.mliao.xmpp.factory;

import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.util.PathUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class UserInfoFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Head URLs from the bean go through AppUtils.replaceUrl, and the nickname is stored both as
     * is and in its pinyin form.
     */
    public static UserModel beanToModel(UserInfoBean userInfoBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userInfoBean}, null, changeQuickRedirect, true, 8999, new Class[]{UserInfoBean.class}, UserModel.class);
        if (proxyResult.isSupported) {
            return (UserModel) proxyResult.result;
        } else {
            UserModel userModel = new UserModel();
            userModel.setJid(userInfoBean.getJid());
            userModel.setUser_id(userInfoBean.getUser_id());
            userModel.setHead(AppUtils.replaceUrl(userInfoBean.getHead_icon_small()));
            userModel.setHeadOriginal(AppUtils.replaceUrl(userInfoBean.getHead_icon_normal()));
            userModel.setNickName(userInfoBean.getNickname());
            userModel.setNickNamePY(PinYinUtils.getPingYin(userInfoBean.getNickname()));
            // Null and empty both count as missing: sex "" becomes "0", age null becomes "18", and
            // city and motto fall back to the empty string.
            userModel.setSex(ifNull(userInfoBean.getSex(), "0"));
            userModel.setAge(ifNull(userInfoBean.getAge(), "18"));
            userModel.setCity(ifNull(userInfoBean.getCity(), ""));
            userModel.setMotto(ifNull(userInfoBean.getSignature(), ""));
            userModel.setNoSearch(ifNull(userInfoBean.getNo_search(), "0"));
            userModel.setBackground(ifNull(userInfoBean.getHead_background_color(), "#88ada6"));
            //加载语音
            String voice = userInfoBean.getAudio_introduce();
            // The voice value is kept even when empty; only a non-empty one leads to the file
            // check.
            userModel.setVoice(voice);
            if (!TextUtils.isEmpty(voice)) {
                File vFile = new File(PathUtils.getVoicePath(voice));
                // Nothing is fetched when a file already exists at the path derived from the voice
                // value, so converting the same user again does not download it again.
                if (!vFile.exists()) {
                    HttpManager.newDownFile(voice, PathUtils.getVoicePath(voice), null);
                }
            }

            userModel.setId(userInfoBean.getNumber());
            userModel.setTel(userInfoBean.getPhone());

            // Gesture and fingerprint passwords are never read from the bean; they come only from
            // the stored record with this jid.
            UserModel queryUserModel = UserSql.queryUser(userInfoBean.getJid());
            if (queryUserModel != null) {
                userModel.setGesturesPwd(queryUserModel.getGesturesPwd());
                userModel.setFingerprintPwd(queryUserModel.getFingerprintPwd());
                // The bean's value wins; the stored one is used only when the bean's is empty and
                // the stored one is not, so bean number "" with stored id "123" keeps "123".
                if (!TextUtils.isEmpty(queryUserModel.getId()) && TextUtils.isEmpty(userModel.getId())) {
                    userModel.setId(queryUserModel.getId());
                }
                if (!TextUtils.isEmpty(queryUserModel.getUser_id()) && TextUtils.isEmpty(userModel.getUser_id())) {
                    userModel.setUser_id(queryUserModel.getUser_id());
                }
            }
            return userModel;
        }
    }

    /**
     * Copies without defaults or URL rewriting, so a bean that went in with age null comes back
     * with age "18". User_id, background, pinyin and both passwords are not copied.
     */
    public static UserInfoBean modelToBean(UserModel userModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userModel}, null, changeQuickRedirect, true, 9000, new Class[]{UserModel.class}, UserInfoBean.class);
        if (proxyResult.isSupported) {
            return (UserInfoBean) proxyResult.result;
        } else {
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setJid(userModel.getJid());
            userInfoBean.setSex(userModel.getSex());
            userInfoBean.setHead_icon_normal(userModel.getHeadOriginal());
            userInfoBean.setHead_icon_small(userModel.getHead());
            userInfoBean.setAge(userModel.getAge());
            userInfoBean.setCity(userModel.getCity());
            userInfoBean.setNo_search(userModel.getNoSearch());
            userInfoBean.setNumber(userModel.getId());
            userInfoBean.setSignature(userModel.getMotto());
            userInfoBean.setPhone(userModel.getTel());
            userInfoBean.setNickname(userModel.getNickName());
            userInfoBean.setAudio_introduce(userModel.getVoice());
            return userInfoBean;
        }
    }

    /**
     * Returns replace when TextUtils.isEmpty sees null or length zero; a string of spaces is kept.
     */
    private static String ifNull(String str, String replace) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, replace}, null, changeQuickRedirect, true, 9001, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            if (!TextUtils.isEmpty(str)) {
                return str;
            } else {
                return replace;
            }
        }
    }

}
