/*
 * Checks a phone registration code and completes sign-in. verifyCode merges the area code into the
 * number before the repository sends it, and the result arrives through getVerifyCodeResult.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.repository.VerifyRegisterCodeRep;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.xmpp.XmppManager;

public class VerifyRegisterPhoneVm extends ViewModel {

    private VerifyRegisterCodeRep mRep;

    public VerifyRegisterPhoneVm() {
        mRep = new VerifyRegisterCodeRep();
    }

    public LiveData<LoadingData<LoginTokenBean>> getVerifyCodeResult() {
        return mRep.getResult();
    }

    public void verifyCode(String areaCode, String mobile, String code) {
        mobile = TextTransferUtil.transAreaCode(areaCode, mobile);
        mRep.verifyCode(mobile, code);
    }

    /**
     * Records a register-phone tip for the jid, saves the jid and token, and then logs in over
     * XMPP with the token.
     */
    public void handleLoginInfo(String jid, String token) {
        NewsSql.addRegisterPhoneTip(jid);
        LoginInfoSql.save(jid, token);
        XmppManager.getInstance().loginFromToken(token);
    }
}
