/*
 * Lists the CRM orders of one account in a bottom-anchored list, with older pages loaded by
 * pulling up. The account arrives either as an OfficialAccount extra, which also adds a detail
 * button to the title bar, or as plain JID and SENDER strings. Both go into the view model params
 * before a page number is set. The status field tells processResource whether a result is the
 * first load, which replaces the list, or an older page from refresh, which is prepended after
 * duplicates are removed.
 */
package com.valdator.mchatmessenger.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseListActivity;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.di.Injectable;
import com.valdator.mchatmessenger.ui.crm.adapter.CrmOrderAdapter;
import com.valdator.mchatmessenger.ui.crm.viewmodel.CrmOrderViewModel;
import com.valdator.mchatmessenger.util.CommonUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.vo.CrmOrder;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Status;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CrmOrderActivity
        extends BaseListActivity<CrmOrder, CrmOrderAdapter, CrmOrderViewModel>
        implements Injectable {

    String jid;
    String sender;
    @Inject MessageDao messageDao;
    LinearLayoutManager linearLayoutManager;

    /**
     * LOADING means the next result replaces the list. refresh switches this to REFRESH, and
     * processResource sets it back to LOADING after handling that result.
     */
    Status status = Status.LOADING;
    OfficialAccount account;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Kept in a field so processResource can scroll to the last row after the first load.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        return linearLayoutManager;
    }

    @Override
    protected CrmOrderAdapter getAdapter() {
        return new CrmOrderAdapter(R.layout.item_order_list, null);
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener getOnItemClickListener(){
        // Reads the order through the adapter field, not the adapter1 argument; taps on orders
        // with no access URL do nothing.
        return (adapter1,view,position)->{
            CrmOrder order = adapter.get().getItem(position);
            if (!TextUtils.isEmpty(order.getAccess_url())) {
                WebViewActivity.start(this, LanguageUtils.getString(R.string.crmOrderActivity_intent), order.getAccess_url());
            }
        };
    }

    /**
     * Called from the up-fetch listener. It advances page by one and passes it to the view model,
     * for example from 1 to 2.
     */
    @Override
    protected void refresh(){
        status = Status.REFRESH;
        adapter.get().setUpFetching(true);
        page += 1;
        viewModule.setStatus(page);
    }

    @Override
    protected Class<CrmOrderViewModel> getVmClass() {
        return CrmOrderViewModel.class;
    }

    @Override
    public String getName() {
        return LanguageUtils.getString(R.string.crmOrderActivity_title)+"("+sender+")";
    }

    /**
     * The account keys are already in params when setStatus(page) runs.
     */
    @Override
    protected void loadData() {
        status = Status.LOADING;
        viewModule.getParams().put("JID", jid);
        viewModule.getParams().put("SENDER", sender);
        viewModule.setStatus(page);
    }

    @Override
    public void initView() {
        super.initView();
        // An account extra takes precedence over the JID and SENDER strings, and only that path
        // adds the detail button.
        account = (OfficialAccount) getIntent().getSerializableExtra("OFFICIAL_ACCOUNT");
        if (account != null) {
            jid = account.getJid();
            sender = account.getCrm_user();
            addRight();
        } else {
            jid = getIntent().getStringExtra("JID");
            sender = getIntent().getStringExtra("SENDER");
        }
        bindingView.get().rvList.setBackgroundColor(getResources().getColor(R.color.gray_ea));
        // Up-fetch stays off until a full first page arrives, and swipe-to-refresh is disabled.
        adapter.get().setUpFetchEnable(false);
        adapter.get().setUpFetchListener(()->refresh());
        bindingView.get().srlList.setEnabled(false);
    }

    @Override
    protected void processResource(Object object) {
        showContent();
        adapter.get().setUpFetching(false);
        Resource<List<CrmOrder>> resource = (Resource<List<CrmOrder>>) object;
        if (resource.data != null && !resource.data.isEmpty()) {
            // The page is reversed in place. After a first load of 10 rows, the list scrolls to
            // index 9 with a 20 pixel offset, so the page's original first element sits at the
            // bottom.
            Collections.reverse(resource.data);
            if (status == Status.LOADING) {
                adapter.get().setNewData(resource.data);
                linearLayoutManager.scrollToPositionWithOffset(adapter.get().getData().size() - 1, 20);
                // A full page of 10 means older orders may still be fetched by pulling up
                if ((resource.data.size() % 10) == 0) {
                    // Any multiple of 10 counts, so a 20-row page also enables up-fetch; it then
                    // starts once the list reaches the first two rows.
                    adapter.get().setStartUpFetchPosition(2);
                    adapter.get().setUpFetchEnable(true);
                } else {
                    adapter.get().setUpFetchEnable(false);
                }
            } else {
                status = Status.LOADING;
                // Rows already shown are dropped using CrmOrder equality. If nothing new is left,
                // up-fetch turns off; otherwise the remaining rows are inserted above the current
                // ones.
                resource.data.removeAll(adapter.get().getData());
                if (resource.data.isEmpty()) {
                    adapter.get().setUpFetchEnable(false);
                } else {
                    adapter.get().addData(0, resource.data);
                    if ((resource.data.size() % 10) == 0) {
                        adapter.get().setStartUpFetchPosition(2);
                        adapter.get().setUpFetchEnable(true);
                    } else {
                        adapter.get().setUpFetchEnable(false);
                    }
                }
            }
            enableLoadmore(false);
        } else if (status == Status.REFRESH) {
            // An empty older page keeps the orders shown and stops up-fetch.
            status = Status.LOADING;
            adapter.get().setUpFetchEnable(false);
        } else {
            // An empty first load shows the empty state instead of the list.
            showEmpty();
        }
    }

    public static void start(Context context, String jid, String sender) {
        Intent intent = new Intent(context, CrmOrderActivity.class);
        intent.putExtra("JID", jid);
        intent.putExtra("SENDER", sender);
        context.startActivity(intent);
    }

    /**
     * Passing the account object adds the detail button to the title bar; the string overload does
     * not.
     */
    public static void start(Context context, OfficialAccount account) {
        Intent intent = new Intent(context, CrmOrderActivity.class);
        intent.putExtra("OFFICIAL_ACCOUNT", account);
        context.startActivity(intent);
    }

    /**
     * Adds a 40dp square icon, centred vertically and 15dp from the right edge of the title bar,
     * that opens OfficialAccountDetailActivity for the same account.
     */
    private void addRight() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.tab_fri_n);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int id = CommonUtils.dip2px(this, 40);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(id, id);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = CommonUtils.dip2px(this, 15);
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                OfficialAccountDetailActivity.start(CrmOrderActivity.this, account);
            }
        });
        baseBinding.get().bar.rlTop.addView(imageView);
    }
}
