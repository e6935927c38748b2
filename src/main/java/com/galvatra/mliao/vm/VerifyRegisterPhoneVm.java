/*
 * Drives the registration verification-code check. verifyCode joins area code and phone through
 * TextTransferUtil and passes them with the code to the repository, and the screen observes that
 * repository's LiveData through getVerifyCodeResult.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.repository.VerifyRegisterCodeRep;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.xmpp.XmppManager;

/**
 * 输入验证码页
 */

public class VerifyRegisterPhoneVm extends ViewModel {
    private VerifyRegisterCodeRep mRep ;

    public VerifyRegisterPhoneVm() {
        mRep = new VerifyRegisterCodeRep();
    }

    public LiveData<LoadingData<LoginTokenBean>> getVerifyCodeResult() {
        return mRep.getResult();
    }

    public void verifyCode(String areaCode, String phone, String verifyCode) {
        mRep.verifyCode(TextTransferUtil.transAreaCode(areaCode, phone), verifyCode);
    }

    /**
     * Records a registration tip for the user, stores the user and token pair, then starts an XMPP
     * login from the same token, in that order.
     */
    public void handleLoginInfo(String user, String token) {
        NewsSql.addRegisterPhoneTip(user);
        LoginInfoSql.save(user, token);
        XmppManager.getInstance().loginFromToken(token);
    }
}
