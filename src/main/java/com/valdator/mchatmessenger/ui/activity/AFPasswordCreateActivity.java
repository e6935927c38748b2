/*
 * Lets the user set or clear one of four lock-screen password kinds, types 5 to 8, chosen by the
 * "type_password" extra, or switch to a gesture instead. Password entry is handled by the
 * data-bound LockScreenPasswordVm. The clear button sends a server config request with an empty
 * "normal" value. Any VipGlobalConfigResponse that arrives then saves or deletes the local
 * LockPswModel row for the current jid and type. When launched with "start_vip_set_lock", the
 * clear and gesture options are hidden and success returns RESULT_OK.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.Observable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityCamouflagePasswordBinding;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.LockScreenPasswordVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.RegisterRes;
import com.valdator.mchatmessenger.xmpp.response.VipGlobalConfigResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_camouflage_password)
public class AFPasswordCreateActivity extends BaseActivity<ActivityCamouflagePasswordBinding> {
    private TextView tv_camouflage_password;
    private TextView tv_camouflage_password_confirm;


    /**
     * Holds 5 to 8; it selects the title, the server parameter, the gesture type and which local
     * row is saved or deleted.
     */
    private int passwordType = 5;

    /**
     * Set from the "start_vip_set_lock" extra in init; it hides the clear and gesture options and
     * makes a successful save report RESULT_OK.
     */
    public boolean isFromStartVipSet;

    /**
     * The intent carries no extras, so the screen opens as type 5 with isFromStartVipSet false.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, AFPasswordCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
    }

    @Override
    protected void init() {
        super.init();
        initView();
        initEvent();
        // Read before the view model is built below, because LockScreenPasswordVm receives the
        // type at construction.
        passwordType = getIntent().getIntExtra("type_password", 5);
        isFromStartVipSet = getIntent().getBooleanExtra("start_vip_set_lock", false);
        if (isFromStartVipSet){
            mBinding.tvClearPassword.setVisibility(View.GONE);
            mBinding.tvCreateGesture.setVisibility(View.GONE);
        }else {
            mBinding.tvClearPassword.setVisibility(View.VISIBLE);
            mBinding.tvCreateGesture.setVisibility(View.VISIBLE);
        }

        LockScreenPasswordVm vm = new LockScreenPasswordVm(this, passwordType);
        // Any change to showLoadDialog shows the loader; it is dismissed only when a
        // VipGlobalConfigResponse arrives.
        vm.showLoadDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mBinding.setVm(vm);
        // Both registered ids are handled in onViewClick.
        setViewClickListener(R.id.tv_clear_password);
        setViewClickListener(R.id.tv_create_gesture);
        setTitleText();
    }

    // 设置标题
    private void setTitleText() {
        // Each type picks its own title resource; a value outside 5 to 8 leaves the title text
        // unset.
        if(passwordType == 5){
            mBinding.passwordLoginTitle.setMidText(getString(R.string.af_create_normal_unlock_psw));
        }else if(passwordType == 6){
            mBinding.passwordLoginTitle.setMidText(getString(R.string.af_create_camouflage_unlock_psw));
        }else if(passwordType == 7){
            mBinding.passwordLoginTitle.setMidText(getString(R.string.af_create_advance_camouflage_unlock_psw));
        }else if(passwordType == 8){
            mBinding.passwordLoginTitle.setMidText(getString(R.string.af_create_destroy_unlock_psw));
        }

        LanguageKeeper languageKeeper = new LanguageKeeper(this);
        String language = languageKeeper.getLanguage();
        // Only the English UI shrinks the two password labels to text size 13.
        if (language.equals("en")){
            mBinding.tvCamouflagePassword.setTextSize(13);
            mBinding.tvCamouflagePasswordConfirm.setTextSize(13);
        }

    }

    private void initEvent() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterRes registerRes) {

    }

    private void initView() {

    }

    // 检查是否有别的锁屏密码
    private boolean checkHasOtherPsw() {
        // Loads every stored lock password of the current user so the other kinds can be checked.
        List<LockPswModel> pswModels = LockPswSql.query(Variables.getInstance().getJid(), "type_password");
        // A null or empty list passes. Type 5 rows are skipped, and the first row of type 6, 7 or
        // 8 shows a toast naming that kind and fails. For example, rows {5, 7} skip 5, then toast
        // the advanced camouflage name and return false.
        if(pswModels !=null && pswModels.size()>0){
            for(LockPswModel psw : pswModels){
                if(psw.getPswType()== 5){
                    continue;
                }else if(psw.getPswType()==6){
                    ToastUtils.toast(String.format(getString(R.string.tip_please_delet_psw),
                                           getString(R.string.af_camouflage_password)));
                    return false;
                }else if(psw.getPswType()==7){
                    ToastUtils.toast(String.format(getString(R.string.tip_please_delet_psw),
                                            getString(R.string.af_high_camouflage_password)));
                    return false;
                }else if(psw.getPswType()==8){
                    ToastUtils.toast(String.format(getString(R.string.tip_please_delet_psw),
                                            getString(R.string.af_account_destory_password)));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);

        switch (v.getId()) {
            case R.id.tv_clear_password:
                // Only clearing the normal password requires that no other kind exists.
                if(passwordType == 5){
                    if(!checkHasOtherPsw()){
                        return;
                    }
                }
                // The loader shown here is dismissed in the VipGlobalConfigResponse handler.
                showLoading();
                Map<String, Object> properties = new HashMap<>();
                // An empty "normal" value is what makes the response handler delete the local row.
                properties.put("normal", "");
                String param = "";
                switch (passwordType){
                    case 5:
                        param = "set_unlock_password";
                        break;
                    case 6:
                        param = "set_fake_password";
                        break;
                    case 7:
                        param = "set_senior_fake_password";
                        break;
                    case 8:
                        param = "set_destroy_password";
                        break;
                }

                // The outcome comes back asynchronously as a VipGlobalConfigResponse event.
                XmppManager.getInstance().setVipGlobalInfoConfig(param,properties);
                break;
            case R.id.tv_create_gesture:
                // Gesture type is passwordType minus 4, so 5 maps to 1 and 8 maps to 4. finish()
                // removes this screen once the gesture screen opens.
                switch (passwordType){
                    case 5:
                        Intent intent1 = new Intent(this, AFCreateGestureActivity.class);
                        intent1.putExtra("type_gesture",1);
                        startActivity(intent1);
                        finish();
                        break;
                    case 6:
                        Intent intent2= new Intent(this, AFCreateGestureActivity.class);
                        intent2.putExtra("type_gesture",2);
                        startActivity(intent2);
                        finish();
                        break;
                    case 7:
                        Intent intent3 = new Intent(this, AFCreateGestureActivity.class);
                        intent3.putExtra("type_gesture",3);
                        startActivity(intent3);
                        finish();
                        break;
                    case 8:
                        Intent intent4 = new Intent(this, AFCreateGestureActivity.class);
                        intent4.putExtra("type_gesture",4);
                        startActivity(intent4);
                        finish();
                        break;
                }
                break;
        }

    }
    /**
     * Upserts the row for jid and type: a new model gets jid, type and password, while an existing
     * one only gets the new password. save() then persists either.
     */
    private void savePsw(String lockPsw){
        LockPswModel pswModel = LockPswSql.query(Variables.getInstance().getJid(), passwordType);
        if(pswModel==null) {
            pswModel = new LockPswModel();
            pswModel.setJid(Variables.getInstance().getJid());
            pswModel.setPswType(passwordType);
            pswModel.setLockPsw(lockPsw);
        }else{
            pswModel.setLockPsw(lockPsw);
        }

        pswModel.save();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VipGlobalConfigResponse response) {
        // The loader is dismissed before the result is checked, so it closes on both success and
        // failure.
        dismissLoading();
        if (response.isState()) {
            // The guard holds for every type this screen sets, 5 through 8.
            if(passwordType == 5  || passwordType ==6 || passwordType ==7
                || passwordType ==8){
                ToastUtil.show(this, getString(R.string.toastUtils_set_suc), Toast.LENGTH_SHORT);
                // An empty value returned by the server means the password was cleared.
                String normal = response.getVipUnlockEntity().normal;
                if(TextUtils.isEmpty(normal)){
                    LockPswModel pswModel = LockPswSql.query(Variables.getInstance().getJid(), passwordType);
                    // With no model loaded, a delete by jid and type is still issued; otherwise
                    // the loaded model deletes itself.
                    if(pswModel ==null){
                        LockPswSql.delete(Variables.getInstance().getJid(),passwordType);
                    }else{
                        pswModel.delete();
                    }

                }else{
                    savePsw(normal);
                }

            }
            // Other subscribers are notified with code 6 before the screen closes.
            EventBus.getDefault().post(new AdvanceFunctionEvent(6));
            if (isFromStartVipSet){
                setResult(Activity.RESULT_OK);
            }
            finish();
        }else {
            // On failure the screen stays open so the user can try again.
            ToastUtil.show(this, getString(R.string.mark_fail), Toast.LENGTH_SHORT);
        }
    }


}
