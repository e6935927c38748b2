/*
 * Validates and submits one of the lock passwords, whose kind is chosen by passwordType; the code
 * handles values 5 to 8. setPassword checks that both entries are filled and equal and that the
 * value is not already used by another stored kind. It then raises the loading flag and sends the
 * password to the server through XmppManager under a config key picked from the type. savePsw also
 * writes the password to LockPswSql and posts an AdvanceFunctionEvent. Feedback goes out as
 * toasts.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.ui.activity.AFPasswordCreateActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LockScreenPasswordVm extends BaseVm {

    public final ObservableField<String> camousflagePassword = new ObservableField<>();
    public final ObservableField<String> againPassword = new ObservableField<>();
    public final ObservableBoolean showPassword = new ObservableBoolean(false);
    public final ObservableBoolean showAgain = new ObservableBoolean();
    /**
     * Set to true when the server update starts; nothing in this class sets it back to false.
     */
    public final ObservableBoolean showLoadDialog = new ObservableBoolean(false);
    private AFPasswordCreateActivity mActivity;
    /**
     * Selects both the stored record and the server config key.
     */
    private int passwordType;

    public LockScreenPasswordVm(AFPasswordCreateActivity mActivity, int passwordType) {
        this.mActivity = mActivity;
        this.passwordType = passwordType;
    }

    public void setPassword() {
        // Checks run in order: empty first entry, empty confirmation, mismatch, then a clash with
        // another stored password; the first check that fails shows its message and stops.
        if (TextUtils.isEmpty(camousflagePassword.get())) {
            toast(mActivity.getString(R.string.af_password_cannot_be_empty));
            return;
        }
        if (TextUtils.isEmpty(againPassword.get())) {
            toast(mActivity.getString(R.string.af_conform_password_cannot_be_empty));
            return;
        }
        if (!camousflagePassword.get().equals(againPassword.get())) {
            toast(mActivity.getString(R.string.password_inconsistent));
            return;
        }
        //判断密码是否重复
        if (checkPswSame()) {
            return;
        }

        // Reached only after every check has passed, and the flag is raised before the request is
        // sent.
        showLoadDialog.set(true);
        //开始同步到服务器设置密码
        updatePwdToServer(againPassword.get(), passwordType);
    }

    //判断密码是否重复
    private boolean checkPswSame() {
        // Fetches the current user's stored passwords; a null or empty result means nothing can
        // clash.
        List<LockPswModel> lockPswModels = LockPswSql.query(Variables.getInstance().getJid(), "type_password");
        if (lockPswModels != null && lockPswModels.size() > 0) {
            for (LockPswModel lockPswModel : lockPswModels) {
                //需要验证的密码已经存在则跳过该比较
                if (lockPswModel.getPswType() == passwordType) {
                    // The record for the kind being set is skipped, so entering that kind's own
                    // current value again is allowed.
                    continue;
                }
                if (lockPswModel.getLockPsw().equals(againPassword.get())) {
                    //任意两个只要相同就不能保存
                    if (lockPswModel.getPswType() == 5) {
                        ToastUtils.toast(String.format(LanguageUtils.getString(R.string.af_psw_cannot_same), LanguageUtils.getString(R.string.af_normal_password)));
                        return true;
                    } else if (lockPswModel.getPswType() == 6) {
                        ToastUtils.toast(String.format(LanguageUtils.getString(R.string.af_psw_cannot_same), LanguageUtils.getString(R.string.af_camouflage_password)));
                        return true;
                    } else if (lockPswModel.getPswType() == 7) {
                        ToastUtils.toast(String.format(LanguageUtils.getString(R.string.af_psw_cannot_same), LanguageUtils.getString(R.string.af_high_camouflage_password)));
                        return true;
                    } else if (lockPswModel.getPswType() == 8) {
                        ToastUtils.toast(String.format(LanguageUtils.getString(R.string.af_psw_cannot_same), LanguageUtils.getString(R.string.af_account_destory_password)));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
        向服务器保存密码
     */
    private void savePsw() {
        // An existing record for this kind is updated in place below; otherwise a new one is
        // created for the current JID.
        LockPswModel psw = LockPswSql.query(Variables.getInstance().getJid(), passwordType);
        // Every kind except 5 needs a stored type-5 password first; without one the user is asked
        // to set it, and nothing is saved or sent.
        if (passwordType != 5 && LockPswSql.query(Variables.getInstance().getJid(), 5) == null) {
            ToastUtils.toast(mActivity.getString(R.string.tip_please_set_lock_psw));
            return;
        }
        if (psw == null) {
            LockPswModel model = new LockPswModel();
            model.setJid(Variables.getInstance().getJid());
            model.setPswType(passwordType);
            model.setLockPsw(againPassword.get());
            model.save();
        } else {
            psw.setLockPsw(againPassword.get());
            psw.save();
        }
        updatePwdToServer(againPassword.get(),passwordType);
        // Posted with code 6 after the local save and after the server call has started.
        EventBus.getDefault().post(new AdvanceFunctionEvent(6));
    }

    private void toast(String text) {
        Toast.makeText(mActivity,text,Toast.LENGTH_SHORT).show();
    }

    private void updatePwdToServer(String psw,int passwordType){
        Map<String,Object> map = new HashMap<>();
        // The password always goes under the "normal" key whatever its kind; only the config name
        // changes.
        map.put("normal", psw);
        String config = "";
        // A type outside 5 to 8 leaves config as the empty string, and that string is still passed
        // to setVipGlobalInfoConfig.
        switch (passwordType) {
            case 5:
                config = "set_unlock_password";
                break;
            case 6:
                config = "set_fake_password";
                break;
            case 7:
                config = "set_senior_fake_password";
                break;
            case 8:
                config = "set_destroy_password";
                break;
        }
        XmppManager.getInstance().setVipGlobalInfoConfig(config,map);
    }
}
