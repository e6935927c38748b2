/*
 * Shows one screen where the current account's lock passwords are managed in four slots: normal
 * unlock, camouflage, advanced camouflage and destroy. On init it looks up the stored password
 * records for the current jid and marks each slot as set or not set. It shrinks the text when the
 * language is English. Tapping a slot opens AFCreateGestureActivity with that slot's gesture type
 * and password type. An AdvanceFunctionEvent of type 6 repeats the data step so the labels stay
 * current after a change elsewhere.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.keeper.LanguageKeeper;
import com.galvatra.mliao.model.LockPswModel;
import com.galvatra.mliao.model.sql.LockPswSql;
import com.galvatra.mliao.ui.BaseApp;

import java.util.List;

/**
 * The layout is bound by the annotation rather than a setContentView call here, so every view id
 * looked up in initView must exist in that layout.
 */
@LayoutId(R.layout.activity_manager_unlock_psw)
public class LockPswManagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Clickable rows, one per slot, each routed to onClick through this activity as the listener.
     */
    private LinearLayout ll_create_normal_unlock_psw, ll_create_camouflage_unlock_psw, ll_create_advance_camouflage_unlock_psw
            , ll_create_destroy_unlock_psw;
    /**
     * Status labels, one per slot, filled by setPswSetStatus with either the not-set or the
     * set-and-modifiable string.
     */
    private TextView tv_create_normal_psw_status, tv_create_camouflage_psw_status, tv_create_high_camouflage_psw_status
            , tv_create_account_destroy_psw_status;

    /**
     * Title and description labels are only touched to resize their text for English in
     * initLanguate.
     */
    private TextView tv_create_unlock_psw, tv_create_camouflage_psw, tv_create_advance_camouflage_psw, tv_create_destroy_psw;
    private TextView create_unlock_psw_desc, create_camouflage_psw_desc, create_advance_camouflage_psw_desc, create_destroy_psw_desc;
    /**
     * Records loaded for the current jid on each refresh; null or empty means no slot is set.
     */
    private List<LockPswModel> mLockPsws;

    /**
     * Views must be looked up before initData, since setPswSetStatus and initLanguate write to the
     * fields initView assigns.
     */
    @Override
    public void init() {
        super.init();
        initView();
        initData();
    }

    private void initView() {
        ll_create_normal_unlock_psw = (LinearLayout) findViewById(R.id.ll_create_normal_unlock_psw);
        ll_create_normal_unlock_psw.setOnClickListener(this);
        ll_create_camouflage_unlock_psw = (LinearLayout) findViewById(R.id.ll_create_camouflage_unlock_psw);
        ll_create_camouflage_unlock_psw.setOnClickListener(this);
        ll_create_advance_camouflage_unlock_psw = (LinearLayout) findViewById(R.id.ll_create_advance_camouflage_unlock_psw);
        ll_create_advance_camouflage_unlock_psw.setOnClickListener(this);
        ll_create_destroy_unlock_psw = (LinearLayout) findViewById(R.id.ll_create_destroy_unlock_psw);
        ll_create_destroy_unlock_psw.setOnClickListener(this);

        tv_create_normal_psw_status = (TextView) findViewById(R.id.tv_create_normal_psw_status);
        tv_create_camouflage_psw_status = (TextView) findViewById(R.id.tv_create_camouflage_psw_status);
        tv_create_high_camouflage_psw_status = (TextView) findViewById(R.id.tv_create_high_camouflage_psw_status);
        tv_create_account_destroy_psw_status = (TextView) findViewById(R.id.tv_create_account_destroy_psw_status);

        tv_create_unlock_psw = (TextView) findViewById(R.id.tv_create_unlock_psw);
        tv_create_camouflage_psw = (TextView) findViewById(R.id.tv_create_camouflage_psw);
        tv_create_advance_camouflage_psw = (TextView) findViewById(R.id.tv_create_advance_camouflage_psw);
        tv_create_destroy_psw = (TextView) findViewById(R.id.tv_create_destroy_psw);

        create_unlock_psw_desc = (TextView) findViewById(R.id.create_unlock_psw_desc);
        create_camouflage_psw_desc = (TextView) findViewById(R.id.create_camouflage_psw_desc);
        create_advance_camouflage_psw_desc = (TextView) findViewById(R.id.create_advance_camouflage_psw_desc);
        create_destroy_psw_desc = (TextView) findViewById(R.id.create_destroy_psw_desc);
    }

    /**
     * Only the "en" setting changes anything; any other language keeps the layout's own sizes.
     * Sizes are in scaled pixels: 13 for status and title labels and 12 for the descriptions.
     */
    private void initLanguate() {
        LanguageKeeper mLanguageKeeper = new LanguageKeeper(BaseApp.getInstance());
        if (mLanguageKeeper.getLanguage().equals("en")) {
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

    /**
     * Runs at start and again on each type 6 event, so the status texts and the text sizes are
     * both applied again.
     */
    private void initData() {
        setPswSetStatus();
        initLanguate();
    }

    /**
     * Every label is reset to the not-set text before the records are checked. Without that, a
     * slot whose record was removed would keep its old set label after an event refresh.
     */
    private void setPswSetStatus() {

        mLockPsws = LockPswSql.query(Variables.getInstance().getJid());

        tv_create_normal_psw_status.setText(getString(R.string.no_setting));
        tv_create_camouflage_psw_status.setText(getString(R.string.no_setting));
        tv_create_high_camouflage_psw_status.setText(getString(R.string.no_setting));
        tv_create_account_destroy_psw_status.setText(getString(R.string.no_setting));
        if (mLockPsws == null || mLockPsws.size() == 0) {
            return;
        }

        // Each slot accepts two type codes, matching the gesture and password pair that onClick
        // sends for it: 1/5, 2/6, 3/7 and 4/8. For example, records of types 5 and 3 mark the
        // normal and advanced slots as set and leave the camouflage and destroy slots not set.
        // Duplicates write the same text twice, and codes outside 1 to 8 change nothing.
        for (LockPswModel pswModel : mLockPsws) {
            if (pswModel.getPswType() == 1 || pswModel.getPswType() == 5) {
                tv_create_normal_psw_status.setText(getString(R.string.af_has_set_can_modifiable));
            } else if (pswModel.getPswType() == 2 || pswModel.getPswType() == 6) {
                tv_create_camouflage_psw_status.setText(getString(R.string.af_has_set_can_modifiable));
            } else if (pswModel.getPswType() == 3 || pswModel.getPswType() == 7) {
                tv_create_high_camouflage_psw_status.setText(getString(R.string.af_has_set_can_modifiable));
            } else if (pswModel.getPswType() == 4 || pswModel.getPswType() == 8) {
                tv_create_account_destroy_psw_status.setText(getString(R.string.af_has_set_can_modifiable));
            }
        }

    }

    /**
     * Each branch passes a type_gesture of 1 to 4 and a type_password four higher, the same pairs
     * setPswSetStatus reads back. Ids with no matching case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_create_normal_unlock_psw://设置
                Intent intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", 1);
                intent.putExtra("type_password", 5);
                startActivity(intent);
                break;
            case R.id.ll_create_camouflage_unlock_psw:
                intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", 2);
                intent.putExtra("type_password", 6);
                startActivity(intent);
                break;
            case R.id.ll_create_advance_camouflage_unlock_psw:
                intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", 3);
                intent.putExtra("type_password", 7);
                startActivity(intent);
                break;
            case R.id.ll_create_destroy_unlock_psw:
                intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", 4);
                intent.putExtra("type_password", 8);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only type 6 is handled; all other event types are ignored.
     */
    public void onEventMainThread(AdvanceFunctionEvent event) {
        switch (event.getType()) {
            // unlock password changed: refresh the status texts
            case 6:
                initData();
                break;
        }
    }

}
