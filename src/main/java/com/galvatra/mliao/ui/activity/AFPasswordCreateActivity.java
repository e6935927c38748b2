/*
 * Screen for creating a text password for one of four lock slots, numbered 5 to 8 and picked by
 * the "type_password" extra. LockScreenPasswordVm, which receives that number, handles the input
 * and saving. The activity sets the title and shrinks two labels for English. Its buttons delete
 * this slot's stored entry for the current jid or switch to the gesture screen for the same slot.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityCamouflagePasswordBinding;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.keeper.LanguageKeeper;
import com.galvatra.mliao.model.sql.LockPswSql;
import com.galvatra.mliao.vm.LockScreenPasswordVm;
import com.galvatra.mliao.xmpp.response.RegisterRes;

import de.greenrobot.event.EventBus;

@LayoutId(R.layout.activity_camouflage_password)
public class AFPasswordCreateActivity extends BaseActivity<ActivityCamouflagePasswordBinding> {

    private TextView tv_camouflage_password, tv_camouflage_password_confirm;
    /**
     * Slot number 5 to 8; subtracting 4 gives the gesture screen's slot, e.g. 6 opens gesture slot
     * 2.
     */
    private int passwordType = 5; // 5:普通解锁密码 6:伪装解锁密码 7:高级伪装  8:帐号销毁密码

    /**
     * Starts the screen without the "type_password" extra, so it opens as slot 5.
     */
    public static void start(Context context, String s) {
        Intent intent = new Intent(context, AFPasswordCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void init() {
        super.init();
        initView();
        initEvent();
        // Read before the view model is built, because the view model takes the slot number; a
        // missing extra gives 5.
        passwordType = getIntent().getIntExtra("type_password",5);
        mBinding.setVm(new LockScreenPasswordVm(this,passwordType));
        setViewClickListener(R.id.tv_clear_password);
        setViewClickListener(R.id.tv_create_gesture);
        setTitleText();
    }

    private void setTitleText(){
        if (passwordType == 5){
            mBinding.passwordLoginTitle.setMidText(getString(R.string.af_create_normal_unlock_psw));
        }else if (passwordType == 6){
            mBinding.passwordLoginTitle.setMidText(getString(R.string.af_create_camouflage_unlock_psw));
        }else if (passwordType == 7){
            mBinding.passwordLoginTitle.setMidText(getString(R.string.af_create_advance_camouflage_unlock_psw));
        }else if (passwordType == 8){
            mBinding.passwordLoginTitle.setMidText(getString(R.string.af_create_destroy_unlock_psw));
        }
        LanguageKeeper keeper = new LanguageKeeper(this);
        String language = keeper.getLanguage();
        // With English, the two labels drop to size 13 in scaled pixels, the unit
        // setTextSize(float) uses; any other language keeps the layout's size.
        if (language.equals("en")){
            mBinding.tvCamouflagePassword.setTextSize(13);
            mBinding.tvCamouflagePasswordConfirm.setTextSize(13);
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_clear_password:
                // Deletes only this account's row for this slot, then posts the same
                // AdvanceFunctionEvent(6) the gesture screen posts.
                LockPswSql.delete(Variables.getInstance().getJid(),passwordType);
                EventBus.getDefault().post(new AdvanceFunctionEvent(6));
                break;
            case R.id.tv_create_gesture:
                // Maps the slot to gesture type passwordType - 4, e.g. 8 opens gesture slot 4, and
                // finishes this screen; any other value opens nothing.
                switch (passwordType){
                    case 5: //普通解锁密码/手势密码
                        Intent intent5 = new Intent(this,AFCreateGestureActivity.class);
                        intent5.putExtra("type_gesture",1);
                        startActivity(intent5);
                        finish();
                        break;
                    case 6: //伪装解锁密码/手势密码
                        Intent intent6 = new Intent(this,AFCreateGestureActivity.class);
                        intent6.putExtra("type_gesture",2);
                        startActivity(intent6);
                        finish();
                        break;
                    case 7: //高级伪装密码/手势密码
                        Intent intent7 = new Intent(this,AFCreateGestureActivity.class);
                        intent7.putExtra("type_gesture",3);
                        startActivity(intent7);
                        finish();
                        break;
                    case 8: //帐号销毁密码/手势密码
                        Intent intent8 = new Intent(this,AFCreateGestureActivity.class);
                        intent8.putExtra("type_gesture",4);
                        startActivity(intent8);
                        finish();
                        break;
                }
                break;
        }
    }

    private void initView() {

    }

    private void initEvent() {

    }

    /**
     * Named by the EventBus 2 convention for delivering RegisterRes on the main thread; the body
     * does nothing.
     */
    public void onEventMainThread(RegisterRes event) {

    }
}
