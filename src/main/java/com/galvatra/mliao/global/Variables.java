/*
 * Holds process-wide session state in one eagerly created singleton: user profile fields, an
 * observable network flag, and end-to-end encryption keys. getAesKey derives one AES key per chat
 * by ECDH, from the local private key stored for the user and the peer's public key stored for the
 * chat jid, and caches it by chat jid. canEncrypt allows encryption only after setUpKey(true) and
 * only for jids not in the decrypt-error set. removeAesKey and clearPrivateKey drop cached keys so
 * the next getAesKey call derives them again.
 */
package com.galvatra.mliao.global;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.util.Base64;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AesKeyBean;
import com.galvatra.mliao.bean.UpgradeBean;
import com.galvatra.mliao.model.SecretKeyModel;
import com.galvatra.mliao.model.sql.SecretKeySql;
import com.galvatra.mliao.model.sql.UserKeySql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.encrypt.AesUtils;
import com.galvatra.mliao.util.encrypt.EcdhUtils;
import com.galvatra.mliao.util.encrypt.EncryptUtils;

import java.security.PrivateKey;
import java.util.HashMap;
import java.util.HashSet;

import javax.crypto.SecretKey;

public class Variables {
    public static final String ENCRYPTION_VERSION = "1";

    private static final Variables VARIABLES = new Variables();

    private static final String TAG = Variables.class.getSimpleName();

    private UpgradeBean bean;

    /**
     * Starts as true. Being observable lets data-bound views follow setNetWork changes.
     */
    private ObservableBoolean isNetWork = new ObservableBoolean(true);

    private String nickName = "";

    private String tel = "";

    private String jid = "";

    /**
     * Default text comes from a string resource when the class is first loaded.
     */
    private String province = LanguageUtils.getString(R.string.cariables_province);

    private String city = LanguageUtils.getString(R.string.cariables_city);

    private boolean upKey;//本地私钥公钥是否上传服务器

    public static String[] VERIFY_HOST_NAME_ARRAY = new String[]{};

    /**
     * A jid added through addEncryptErr makes canEncrypt false for it until removeEncryptErr is
     * called.
     */
    private HashSet<String> decryptErrSet = new HashSet<>(10);//解密错误的jid集合

    /**
     * Created lazily in getAesKey. The key is only the chat jid, so it does not depend on which
     * userJid was passed.
     */
    public HashMap<String, AesKeyBean> aesKey;//<对方jid, aes>

    /**
     * Loaded once from the first userJid that needs it and reused for later calls, whatever
     * userJid they pass, until clearPrivateKey.
     */
    private PrivateKey privateKey;

    private Variables() {}

    public static Variables getInstance() {
        return VARIABLES;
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

    public void setNetWork(boolean flag) {
        isNetWork.set(flag);
    }

    public String getJid() {
        // Gives an empty string for both null and empty values.
        return TextUtils.isEmpty(jid) ? "" : jid;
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

    public AesKeyBean getAesKey(String userJid, String chatJid) {
        BLog.e(TAG, "chatJid：" + chatJid);
        if (aesKey == null) {
            aesKey = new HashMap<>(10);
        }
        AesKeyBean aesKeyBean = aesKey.get(chatJid);
        if (aesKeyBean == null) {
            //如果空，去数据库查一遍
            String chatPubKey = UserKeySql.queryKey(chatJid);//公钥
            // Nothing is cached when the public key is missing, so the next call queries the
            // database again.
            if (TextUtils.isEmpty(chatPubKey)) {
                BLog.i(TAG, "没有对方公钥：" + chatJid);
                return null;
            }
            if (privateKey == null) {
                //本地私钥
                SecretKeyModel secretKeyModel = SecretKeySql.load(userJid);
                privateKey = EcdhUtils.getEccPrivateKey(Base64.decode(secretKeyModel.getEccPrivateKey(), Base64.DEFAULT));
            }
            String aesKeyStr;
            try {
                // The shared secret comes back as Base64 text. Its decoded bytes become the AES
                // key, and the hash is computed from the Base64 text itself.
                aesKeyStr = EcdhUtils.diffieHellman(privateKey, EcdhUtils.getPublicKey(Base64.decode(chatPubKey, Base64.DEFAULT)));
                BLog.e(TAG, "chatJid：" + chatJid + "," + "生成aes key");
                SecretKey secretKey = AesUtils.generateAESKey(Base64.decode(aesKeyStr, Base64.DEFAULT));
                aesKeyBean = new AesKeyBean();
                aesKeyBean.setKey(secretKey);
                aesKeyBean.setKeyHash(EncryptUtils.hashAesKey(aesKeyStr));
                // Only a successful derivation is cached. Any exception returns null, and the next
                // call tries again.
                aesKey.put(chatJid, aesKeyBean);
            } catch (Exception e) {
                e.printStackTrace();
                aesKeyBean = null;
            }
        }
        return aesKeyBean;
    }

    /**
     * 能否加密发送消息
     * @return
     */
    public boolean canEncrypt(String jid) {
        // upKey starts false, so nothing can be encrypted until setUpKey(true) has been called.
        return upKey && !decryptErrSet.contains(jid);
    }

    /**
     * 本地私钥公钥是否上传服务器
     * @param upKey
     */
    public void setUpKey(boolean upKey) {
        this.upKey = upKey;
    }

    public void addEncryptErr(String jid) {
        decryptErrSet.add(jid);
    }

    public void removeEncryptErr(String jid) {
        decryptErrSet.remove(jid);
    }

    /**
     * 清除当前聊天的aesKey，重新生成
     * @param chatJid
     */
    public void removeAesKey(String chatJid) {
        if (aesKey != null) {
            // The next getAesKey call for this chat derives the key again from the stored keys.
            aesKey.remove(chatJid);
        }
    }

    /**
     * 清除本地私钥
     */
    public void clearPrivateKey() {
        // The next derivation reloads the private key from the database. AES keys already in the
        // cache stay there.
        this.privateKey = null;
    }
}
