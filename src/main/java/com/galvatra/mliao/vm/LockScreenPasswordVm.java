/*
 * Lets the user set one kind of lock-screen password, identified by the type number passed in.
 * setPassword checks that both input fields are filled and match. It then rejects a value already
 * used by one of the user's other password kinds. Only then does it insert or update the stored
 * password for this kind, post an AdvanceFunctionEvent and finish the activity. Each failed check
 * shows a toast and leaves the screen open.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.Toast;

import com.galvatra.mliao.R;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.LockPswModel;
import com.galvatra.mliao.model.sql.LockPswSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.BaseActivity;
import com.galvatra.mliao.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LockScreenPasswordVm extends BaseVm {
    /**
     * Bound to the first password input; againPassword is the confirmation input, and it is the
     * value that gets stored.
     */
    public final ObservableField<String> camousflagePassword = new ObservableField<>();
    public final ObservableField<String> againPassword = new ObservableField<>();
    /**
     * showPassword and showAgain control whether each field's text is visible.
     */
    public final ObservableBoolean showPassword = new ObservableBoolean();
    public final ObservableBoolean showAgain = new ObservableBoolean();
    private BaseActivity mActivity;
    private int passwordType ;

    {
        showPassword.set(false);
    }

    public LockScreenPasswordVm(BaseActivity activity, int type) {
        this.mActivity = activity;
        this.passwordType = type;
    }

    /**
     * Checks run in order: empty password, empty confirmation, mismatch, then clash with another
     * kind; the first failure stops the flow.
     */
    public void setPassword() {
        String password = camousflagePassword.get();
        if (TextUtils.isEmpty(password)) {
            toast(mActivity.getString(R.string.af_password_cannot_be_empty));
            return;
        }
        String again = againPassword.get();
        if (TextUtils.isEmpty(again)) {
            toast(mActivity.getString(R.string.af_conform_password_cannot_be_empty));
            return;
        }
        if (!password.equals(again)){
            toast(mActivity.getString(R.string.password_inconsistent));
            return;
        }
        if (checkPswSame()){
            return;
        }
        savePsw();
        mActivity.finish();

    }

    private boolean checkPswSame(){
        // Fetches the current user's stored passwords and compares the new value against each kind
        // other than the one being set, so re-entering this kind's own value is allowed.
        List<LockPswModel> models = LockPswSql.query(Variables.getInstance().getJid(),"type_password");
        if (models != null && models.size() > 0){
            for (LockPswModel model : models){
                if (model.getPswType() == passwordType){continue;}
                if (model.getLockPsw().equals(againPassword.get())){
                    // Types 5 to 8 each map to a label that names the clashing kind in the toast;
                    // a match on any other type shows nothing and the loop continues.
                    if (model.getPswType() == 5){
                        ToastUtils.toast(String.format(BaseApp.getInstance().getString(R.string.af_psw_cannot_same),
                                BaseApp.getInstance().getString(R.string.af_normal_password)));
                        return true;
                    }else if (model.getPswType() == 6){
                        ToastUtils.toast(String.format(BaseApp.getInstance().getString(R.string.af_psw_cannot_same),
                                BaseApp.getInstance().getString(R.string.af_camouflage_password)));
                        return true;
                    }else if (model.getPswType() == 7){
                        ToastUtils.toast(String.format(BaseApp.getInstance().getString(R.string.af_psw_cannot_same),
                                BaseApp.getInstance().getString(R.string.af_high_camouflage_password)));
                        return true;
                    }else if (model.getPswType() == 8){
                        ToastUtils.toast(String.format(BaseApp.getInstance().getString(R.string.af_psw_cannot_same),
                                BaseApp.getInstance().getString(R.string.af_account_destory_password)));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void savePsw() {
        // Upserts by JID and type: a missing row is created with both keys set, an existing row
        // has only its password replaced.
        LockPswModel model = LockPswSql.query(Variables.getInstance().getJid(),passwordType);
        if (model == null){
            model = new LockPswModel();
            model.setJid(Variables.getInstance().getJid());
            model.setPswType(passwordType);
            model.setLockPsw(againPassword.get());
            model.save();
        }else {
            model.setLockPsw(againPassword.get());
            model.save();
        }
        // Posted after the save so listeners see the updated password.
        EventBus.getDefault().post(new AdvanceFunctionEvent(6));
    }

    private void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
