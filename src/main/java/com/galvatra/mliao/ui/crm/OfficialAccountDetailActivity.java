/*
 * Shows the details of one official account that a caller passes in an Intent. start stores the
 * account as an extra under "OFFICIAL_ACCOUNT", and initView reads it back under that same key,
 * binds it to the layout and makes the binding's click handler close the screen. initView also
 * calls setNeedLoadData(false), and loadData has an empty body.
 */
package com.galvatra.mliao.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseActivity;
import com.galvatra.mliao.databinding.ActivityOfficialAccountDetailBinding;
import com.galvatra.mliao.listener.PerfectClickListener;
import com.galvatra.mliao.vo.OfficialAccount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OfficialAccountDetailActivity extends BaseActivity<ActivityOfficialAccountDetailBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null when the activity was started without the extra, and the layout is then bound to
     * null.
     */
    OfficialAccount account;

    @Override
    public int setContent() {
        return R.layout.activity_official_account_detail;
    }

    @Override
    public String getName() {
        return "详情";
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6738, new Class[0], void.class).isSupported) {
            return;
        }
        // The key must match the one start writes, or this returns null.
        account = (OfficialAccount) getIntent().getSerializableExtra("OFFICIAL_ACCOUNT");
        bindingView.get().setItem(account);
        // Any click routed to this handler finishes the activity and returns to the screen that
        // started it.
        bindingView.get().setClick(new PerfectClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        setNeedLoadData(false);
    }

    public static void start(Context context, OfficialAccount account) {
        if (PatchProxy.proxy(new Object[]{context, account}, null, changeQuickRedirect, true, 6739,
                new Class[]{Context.class, OfficialAccount.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, OfficialAccountDetailActivity.class);
        // The account goes in as a Serializable extra because initView reads it back with
        // getSerializableExtra.
        intent.putExtra("OFFICIAL_ACCOUNT", account);
        context.startActivity(intent);
    }
}
