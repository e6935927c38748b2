/*
 * Shows the OfficialAccount passed in the intent through data binding and loads no further data;
 * any click routed to the bound listener closes the screen.
 */
package com.valdator.mchatmessenger.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseActivity;
import com.valdator.mchatmessenger.databinding.ActivityOfficialAccountDetailBinding;
import com.valdator.mchatmessenger.listener.PerfectClickListener;
import com.valdator.mchatmessenger.vo.OfficialAccount;

public class OfficialAccountDetailActivity extends BaseActivity<ActivityOfficialAccountDetailBinding> {

    OfficialAccount account;

    @Override
    protected void initView() {
        // The account is bound exactly as read, so a missing extra passes null to the binding.
        account = (OfficialAccount) getIntent().getSerializableExtra("OFFICIAL_ACCOUNT");
        bindingView.get().setItem(account);
        bindingView.get().setClick(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Tells the base class not to load data; loadData below is empty.
        setNeedLoadData(false);
    }

    public static void start(Context context, OfficialAccount account) {
        Intent intent = new Intent(context, OfficialAccountDetailActivity.class);
        intent.putExtra("OFFICIAL_ACCOUNT", account);
        context.startActivity(intent);
    }

    @Override
    public String getName() {
        // The title is a fixed literal, unlike the other screens here, which take their titles
        // from string resources.
        return "详情";
    }

    @Override
    public int setContent() {
        return R.layout.activity_official_account_detail;
    }

    @Override
    protected void loadData() {

    }
}
