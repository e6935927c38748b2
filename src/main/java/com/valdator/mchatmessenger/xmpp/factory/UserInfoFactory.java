/*
 * Converts user records between the server-side UserInfoBean and the stored UserModel. beanToModel
 * fills blank fields with defaults, requests a missing voice file, and merges values from the
 * stored record with the same jid so a fresh server copy does not wipe local-only data;
 * modelToBean copies the stored fields back into a bean.
 */
package com.valdator.mchatmessenger.xmpp.factory;

import android.text.TextUtils;

import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.teltano.bxlib.utils.PinYinUtils;

import java.io.File;

public class UserInfoFactory {

    /**
     * Bean->DB
     */
    public static UserModel beanToModel(UserInfoBean bean) {
        UserModel model = new UserModel();
        model.setJid(bean.getJid());
        model.setUser_id(bean.getUser_id());
        // The small icon becomes head and the normal-size icon becomes headOriginal; modelToBean
        // maps them back the same way round.
        model.setHead(AppUtils.replaceUrl(bean.getHead_icon_small()));
        model.setHeadOriginal(AppUtils.replaceUrl(bean.getHead_icon_normal()));
        model.setNickName(bean.getNickname());
        model.setNickNamePY(PinYinUtils.getPingYin(bean.getNickname()));
        // ifNull treats null and "" alike, so an empty sex becomes "0" and an empty age becomes
        // "18".
        model.setSex(ifNull(bean.getSex(), "0"));
        model.setAge(ifNull(bean.getAge(), "18"));
        model.setCity(ifNull(bean.getCity(), ""));
        model.setMotto(ifNull(bean.getSignature(), ""));
        model.setNoSearch(ifNull(bean.getNo_search(), "0"));
        model.setBackground(ifNull(bean.getHead_background_color(), "#88ada6"));
        String url = bean.getAudio_introduce();
        model.setVoice(url);
        // voice keeps the remote URL either way; a download to the local path from
        // PathUtils.getVoicePath is requested only when the URL is non-empty and no file exists at
        // that path yet.
        if (!TextUtils.isEmpty(url)) {
            File file = new File(PathUtils.getVoicePath(url));
            if (!file.exists()) {
                HttpManager.newDownFile(url, PathUtils.getVoicePath(url), null);
            }
        }
        model.setId(bean.getNumber());
        model.setTel(bean.getPhone());
        // 手势密码等如果有之前的值则保持现样
        UserModel oldModel = UserSql.queryUser(bean.getJid());
        if (oldModel != null) {
            model.setGesturesPwd(oldModel.getGesturesPwd());
            model.setFingerprintPwd(oldModel.getFingerprintPwd());
            // A non-empty id from the bean always wins; the stored id is kept only when the bean's
            // number is empty, e.g. stored "1001" and bean "" gives "1001". user_id follows the
            // same rule.
            if (!TextUtils.isEmpty(oldModel.getId()) && TextUtils.isEmpty(model.getId())) {
                model.setId(oldModel.getId());
            }
            if (!TextUtils.isEmpty(oldModel.getUser_id()) && TextUtils.isEmpty(model.getUser_id())) {
                model.setUser_id(oldModel.getUser_id());
            }
        }
        return model;
    }

    /**
     * DB->Bean
     */
    public static UserInfoBean modelToBean(UserModel model) {
        UserInfoBean bean = new UserInfoBean();
        bean.setJid(model.getJid());
        bean.setSex(model.getSex());
        bean.setHead_icon_normal(model.getHeadOriginal());
        bean.setHead_icon_small(model.getHead());
        bean.setAge(model.getAge());
        bean.setCity(model.getCity());
        bean.setNo_search(model.getNoSearch());
        bean.setNumber(model.getId());
        bean.setSignature(model.getMotto());
        bean.setPhone(model.getTel());
        bean.setNickname(model.getNickName());
        bean.setAudio_introduce(model.getVoice());
        return bean;
    }

    /**
     * A string of spaces has non-zero length, so it is kept rather than replaced by the default.
     */
    private static String ifNull(String str, String value) {
        return TextUtils.isEmpty(str) ? value : str;
    }
}
