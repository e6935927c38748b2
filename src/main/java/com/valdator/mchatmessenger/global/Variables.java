/*
 * Process-wide holder for session state: the current user's jid, nickname, phone, city and
 * province, upgrade info, and observable flags for network and login-token failure. It also keeps
 * end-to-end encryption state. getAesKey derives an AES key per contact by ECDH between the user's
 * stored private key and the contact's stored public key, then caches it. canEncrypt combines the
 * key-generation flag with the set of contacts marked as failing decryption. The instance is
 * created during class initialization, and its constructor reads localized strings, so resources
 * must be available by then.
 */
package com.valdator.mchatmessenger.global;

import android.text.TextUtils;
import android.util.Base64;

import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AesKeyBean;
import com.valdator.mchatmessenger.bean.UpgradeBean;
import com.valdator.mchatmessenger.model.sql.SecretKeySql;
import com.valdator.mchatmessenger.model.sql.UserKeySql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.util.encrypt.EcdhUtils;
import com.valdator.mchatmessenger.util.encrypt.EncryptUtils;
import com.teltano.bxlib.log.BLog;

import java.security.PrivateKey;
import java.util.HashMap;
import java.util.HashSet;

import javax.crypto.SecretKey;

/**
 * 所有的变量
 */

public class Variables {

    public static final String ENCRYPTION_VERSION = "1";
    private static final Variables VARIABLES = new Variables();

    private static final String TAG = "Variables";
    //  城市
    private String city;
    //  是否有网络
    private ObservableBoolean isNetWork;
    //  token失效
    private ObservableBoolean isLoginTokenFailure;

    /**
     * Empty until assigned elsewhere; this class never reads it.
     */
    public static String[] VERIFY_HOST_NAME_ARRAY = new String[]{};
    //  昵称
    private String nickName;

    private String tel;
    //  jid
    private String jid;
    //  省份
    private String province;
    //  升级bean
    private UpgradeBean bean;

    /**
     * Cache of derived keys by contact jid, created lazily by getAesKey and cleared per contact by
     * removeAesKey.
     */
    public HashMap<String, AesKeyBean> aesKey;

    // 私钥
    private PrivateKey privateKey;
    // 生成密钥
    private boolean upKey;
    // 解密错误的账号
    private HashSet<String> decryptErrSet = new HashSet<>(10);
    // 修改离线时间
    private boolean canbeUpdataOfflineTime = false;

    private Variables() {
        city = LanguageUtils.getString(R.string.cariables_city);
        // Network starts as available and token failure as false. Observers see changes made
        // through the setters.
        isNetWork = new ObservableBoolean(true);
        isLoginTokenFailure = new ObservableBoolean(false);
        nickName = "";
        tel = "";
        jid = "";
        province = LanguageUtils.getString(R.string.cariables_province);
    }

    public static Variables getInstance() {
        return VARIABLES;
    }

    public void setCanbeUpdataOfflineTime(boolean canbeUpdataOfflineTime) {
        this.canbeUpdataOfflineTime = canbeUpdataOfflineTime;
    }

    public boolean getCanbeUpdataOfflineTime() {
        return canbeUpdataOfflineTime;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ObservableBoolean isNetWork() {
        return isNetWork;
    }

    public void setNetWork(boolean netWork) {
        isNetWork.set(netWork);
    }

    public ObservableBoolean isLoginTokenFailure() {
        return isLoginTokenFailure;
    }

    public void setLoginTokenFailure(boolean loginTokenFailure) {
        isLoginTokenFailure.set(loginTokenFailure);
    }

    public String getJid() {
        // A null or empty jid is returned as "", which callers build preference names from.
        if (TextUtils.isEmpty(jid)) {
            return "";
        }
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public UpgradeBean getBean() {
        return bean;
    }

    public void setBean(UpgradeBean bean) {
        this.bean = bean;
    }

    /**
     * A cache hit returns immediately. A missing contact public key returns null without caching,
     * so later calls retry. Otherwise the ECDH secret is Base64-decoded into an AES key, stored
     * with its hash, and cached. Any exception during derivation returns null and caches nothing.
     */
    public AesKeyBean getAesKey(String jid, String pjid) {

        BLog.e(TAG, "chatJid：" + pjid);
        if (aesKey == null) {
            aesKey = new HashMap<>(10);
        }
        AesKeyBean aesKeyBean = aesKey.get(pjid);
        if (aesKeyBean != null) {
            return aesKeyBean;
        }
        String key = UserKeySql.queryKey(pjid);
        if (TextUtils.isEmpty(key)) {
            BLog.i(TAG, "没有对方公钥：" + pjid);
            return null;
        }

        if (privateKey == null) {
            // The user's own private key comes Base64-encoded from SecretKeySql for this jid.
            PrivateKey eccPrivateKey = EcdhUtils.getEccPrivateKey(Base64.decode(SecretKeySql.load(jid).getEccPrivateKey(), Base64.DEFAULT));
            privateKey = eccPrivateKey;
        }
        try {
            String diffieHellmanKey = EcdhUtils.diffieHellman(privateKey, EcdhUtils.getPublicKey(Base64.decode(key, Base64.DEFAULT)));
            BLog.e(TAG, "chatJid：" + pjid + ",生成aes key");
            SecretKey secretKey = AesUtils.generateAESKey(Base64.decode(diffieHellmanKey, Base64.DEFAULT));

            AesKeyBean bean = new AesKeyBean();
            bean.setKey(secretKey);
            bean.setKeyHash(EncryptUtils.hashAesKey(diffieHellmanKey));
            aesKey.put(pjid, bean);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 是否进行加密
     *
     * @param pjid 好友jid
     * @return true 可加密、false 不可加密或解密错误
     */
    public boolean canEncrypt(String pjid) {
        // True only when key generation is enabled and this contact has no recorded decryption
        // error.
        return upKey && !decryptErrSet.contains(pjid);
    }

    /**
     * 设置是否生成密钥
     */
    public void setUpKey(boolean upKey) {
        this.upKey = upKey;
    }

    /**
     * 设置解密错误账号
     */
    public void addEncryptErr(String pjid) {
        decryptErrSet.add(pjid);
    }

    public void removeEncryptErr(String pjid) {
        decryptErrSet.remove(pjid);
    }

    /**
     * 删除密钥
     */
    public void removeAesKey(String pjid) {
        if (aesKey != null) {
            aesKey.remove(pjid);
        }
    }

    /**
     * 删除密钥
     */
    public void clearPrivateKey() {
        // The next getAesKey call that needs a new key reloads the private key from storage.
        privateKey = null;
    }
}
