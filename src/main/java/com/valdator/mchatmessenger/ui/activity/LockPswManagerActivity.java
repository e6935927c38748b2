/*
 * Lists four lock-password kinds (normal, camouflage, advanced camouflage and account destroy) and
 * shows whether each one is stored for the current account. Clicking a row opens
 * AFCreateGestureActivity for that kind. Status comes from LockPswSql records, where gesture types
 * 1 to 4 and password types 5 to 8 map onto the four rows. initData fills the labels and adjusts
 * text sizes, and runs again on an AdvanceFunctionEvent of type 6 so the labels refresh after a
 * change.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_manager_unlock_psw)
public class LockPswManagerActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_create_unlock_psw;
    private TextView tv_create_camouflage_psw;
    private TextView tv_create_advance_camouflage_psw;
    private TextView tv_create_destroy_psw;
    private TextView tv_create_normal_psw_status;
    private TextView tv_create_camouflage_psw_status;
    private TextView tv_create_high_camouflage_psw_status;
    private TextView tv_create_account_destroy_psw_status;
    private LinearLayout ll_create_normal_unlock_psw;
    private LinearLayout ll_create_camouflage_unlock_psw;
    private LinearLayout ll_create_advance_camouflage_unlock_psw;
    private LinearLayout ll_create_destroy_unlock_psw;
    /**
     * Holds the latest query result and is rebuilt on each setPswSetStatus call.
     */
    private List<LockPswModel> mLockPsws;
    /**
     * Read from the intent extra keyed "LockPswManagerActivity"; when true, the destroy row and
     * its description are hidden.
     */
    private boolean isHideDestroyPsw;
    private TextView create_unlock_psw_desc;

    private TextView create_camouflage_psw_desc;
    private TextView create_advance_camouflage_psw_desc;
    private TextView create_destroy_psw_desc;

    @Override
    protected void init() {
        super.init();

        initView();
        initData();
    }

    private void initView() {
        ll_create_normal_unlock_psw = findViewById(R.id.ll_create_normal_unlock_psw);
        ll_create_normal_unlock_psw.setOnClickListener(this);
        ll_create_camouflage_unlock_psw = findViewById(R.id.ll_create_camouflage_unlock_psw);
        ll_create_camouflage_unlock_psw.setOnClickListener(this);
        ll_create_advance_camouflage_unlock_psw = findViewById(R.id.ll_create_advance_camouflage_unlock_psw);
        ll_create_advance_camouflage_unlock_psw.setOnClickListener(this);
        ll_create_destroy_unlock_psw = findViewById(R.id.ll_create_destroy_unlock_psw);
        ll_create_destroy_unlock_psw.setOnClickListener(this);

        tv_create_normal_psw_status = findViewById(R.id.tv_create_normal_psw_status);
        tv_create_camouflage_psw_status = findViewById(R.id.tv_create_camouflage_psw_status);
        tv_create_high_camouflage_psw_status = findViewById(R.id.tv_create_high_camouflage_psw_status);
        tv_create_account_destroy_psw_status = findViewById(R.id.tv_create_account_destroy_psw_status);

        tv_create_unlock_psw = findViewById(R.id.tv_create_unlock_psw);
        tv_create_camouflage_psw = findViewById(R.id.tv_create_camouflage_psw);
        tv_create_advance_camouflage_psw = findViewById(R.id.tv_create_advance_camouflage_psw);
        tv_create_destroy_psw = findViewById(R.id.tv_create_destroy_psw);

        create_unlock_psw_desc = findViewById(R.id.create_unlock_psw_desc);
        create_camouflage_psw_desc = findViewById(R.id.create_camouflage_psw_desc);
        create_advance_camouflage_psw_desc = findViewById(R.id.create_advance_camouflage_psw_desc);
        create_destroy_psw_desc = findViewById(R.id.create_destroy_psw_desc);

        // Hiding only changes visibility. setPswSetStatus still writes the destroy status label.
        isHideDestroyPsw = getIntent().getBooleanExtra("LockPswManagerActivity",false);
        if (isHideDestroyPsw) {
            ll_create_destroy_unlock_psw.setVisibility(View.GONE);
            create_destroy_psw_desc.setVisibility(View.GONE);
        }
    }

    private void initLanguate(){
        LanguageKeeper keeper = new LanguageKeeper(BaseApp.getInstance());
        // For English, titles and status labels drop to 13 and descriptions to 12, in sp units
        // since setTextSize takes one argument. Other languages keep the layout sizes. Running
        // this again on refresh just sets the same sizes.
        if(keeper.getLanguage().equals("en")){

            tv_create_normal_psw_status.setTextSize(13);
            tv_create_camouflage_psw_status.setTextSize(13);
            tv_create_high_camouflage_psw_status.setTextSize(13);
            tv_create_account_destroy_psw_status.setTextSize(13);

            tv_create_unlock_psw.setTextSize(13);
            tv_create_camouflage_psw.setTextSize(13);
            tv_create_advance_camouflage_psw.setTextSize(13);
            tv_create_destroy_psw.setTextSize(13);

            create_unlock_psw_desc.setTextSize(12);
            create_camouflage_psw_desc.setTextSize(12);
            create_advance_camouflage_psw_desc.setTextSize(12);
            create_destroy_psw_desc.setTextSize(12);
        }
    }

    private void initData(){

        setPswSetStatus();
        initLanguate();
    }

    private void setPswSetStatus(){

        mLockPsws = LockPswSql.query(Variables.getInstance().getJid());

        // Every label is reset to not-set before the loop, so a refresh after a deletion clears
        // any label whose record is gone.
        tv_create_normal_psw_status.setText(getString(R.string.no_setting));
        tv_create_camouflage_psw_status.setText(getString(R.string.no_setting));
        tv_create_high_camouflage_psw_status.setText(getString(R.string.no_setting));
        tv_create_account_destroy_psw_status.setText(getString(R.string.no_setting));

        // A null or empty query leaves all four labels at not-set.
        if (mLockPsws == null || mLockPsws.size() == 0) {
            return;
        }

        // Gesture type n and password type n + 4 share a row, so either one marks the level as
        // set. For example, records of types 2 and 8 mark the camouflage and destroy rows, and
        // types outside 1 to 8 change nothing.
        for (LockPswModel lockPswModel : mLockPsws) {
            if(lockPswModel.getPswType() == 1||lockPswModel.getPswType() == 5){
                tv_create_normal_psw_status.setText(getString(R.string.af_has_set_can_modifiable));
            }else if(lockPswModel.getPswType() == 2||lockPswModel.getPswType() == 6){
                tv_create_camouflage_psw_status.setText(getString(R.string.af_has_set_can_modifiable));
            }else if (lockPswModel.getPswType() == 3||lockPswModel.getPswType() == 7){
                tv_create_high_camouflage_psw_status.setText(getString(R.string.af_has_set_can_modifiable));
            }else if(lockPswModel.getPswType() == 4||lockPswModel.getPswType() == 8){
                tv_create_account_destroy_psw_status.setText(getString(R.string.af_has_set_can_modifiable));
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Each row passes its gesture type n together with password type n + 4, under the same
        // extra keys that LockPasswordSelectActivity reads.
        switch (view.getId()){
            case R.id.ll_create_normal_unlock_psw: {
                Intent intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", 1);
                intent.putExtra("type_password", 5);
                startActivity(intent);
                break;
            }

            case R.id.ll_create_camouflage_unlock_psw: {
                Intent intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", 2);
                intent.putExtra("type_password", 6);
                startActivity(intent);
                break;
            }

            case R.id.ll_create_advance_camouflage_unlock_psw: {
                Intent intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", 3);
                intent.putExtra("type_password", 7);
                startActivity(intent);
                break;
            }

            case R.id.ll_create_destroy_unlock_psw: {
                Intent intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", 4);
                intent.putExtra("type_password", 8);
                startActivity(intent);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent response){
        // Only type 6 refreshes the view; other AdvanceFunctionEvent types are ignored.
        if(response.getType() == 6)
            initData();
    }
}
