/*
 * Lists the CRM orders for one JID and sender in a RecyclerView. The list opens scrolled to its
 * end and adds further pages at its top. initView takes the JID and sender from an
 * OFFICIAL_ACCOUNT extra or from plain extras. loadData puts them into the view model's params and
 * asks for the current page. refresh, driven by CrmOrderUpFetchListener, asks for the next page.
 * Each result reaches processResource, where the status field separates a first load from a page
 * fetched at the top. Tapping an order with an access URL opens it in WebViewActivity through
 * CrmOrderItemClickListener.
 */
package com.galvatra.mliao.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseListActivity;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.di.Injectable;
import com.galvatra.mliao.ui.crm.adapter.CrmOrderAdapter;
import com.galvatra.mliao.ui.crm.viewmodel.CrmOrderViewModel;
import com.galvatra.mliao.util.CommonUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PerfectClickListener;
import com.galvatra.mliao.vo.CrmOrder;
import com.galvatra.mliao.vo.OfficialAccount;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CrmOrderActivity extends BaseListActivity<CrmOrder, CrmOrderAdapter, CrmOrderViewModel> implements Injectable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initView. loadData sends them as the JID and SENDER params, and sender also appears
     * in the title.
     */
    String jid, sender;

    /**
     * Kept so processResource can scroll to the last item after the first load.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * LOADING marks a first load and REFRESH a fetch from the top. processResource sets it back to
     * LOADING after each REFRESH result, whether data came or not.
     */
    Status status = Status.LOADING;
    /**
     * Set only when the activity is started with an OFFICIAL_ACCOUNT extra; the title-bar button
     * passes it to OfficialAccountDetailActivity.
     */
    OfficialAccount account;
    @Inject
    MessageDao messageDao;


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6721, new Class[0], RecyclerView.LayoutManager.class);
            if (result.isSupported){
            return (RecyclerView.LayoutManager) result.result;
        }else {
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            return linearLayoutManager;
        }
    }

    @Override
    public CrmOrderAdapter getAdapter() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6722, new Class[0], CrmOrderAdapter.class);
            if (result.isSupported){
            return (CrmOrderAdapter) result.result;
        }else {
            // The adapter starts with no data; processResource fills it.
            return new CrmOrderAdapter(R.layout.item_order_list, null);
        }
    }

    @Override
    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6723, new Class[0], BaseQuickAdapter.OnItemClickListener.class);
            if (result.isSupported){
            return (BaseQuickAdapter.OnItemClickListener) result.result;
        }else {
            return new CrmOrderItemClickListener(this);
        }
    }

    final void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The order is read by position from this activity's own adapter. Orders with an empty
        // access URL ignore the tap.
        CrmOrder order = this.adapter.get().getItem(position);
        if (!TextUtils.isEmpty(order.getAccess_url()))
            WebViewActivity.start(this, LanguageUtils.getString(R.string.crmOrderActivity_intent), order.getAccess_url());
    }

    @Override
    public void refresh() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // REFRESH makes processResource add the result above the rows already shown instead of
        // replacing them. The page number goes up before the request, so after a first load of
        // page p the top fetches ask for p+1, p+2 and so on.
        status = Status.REFRESH;
        // Marks a top fetch as running until processResource clears the flag, so scrolling does
        // not start a second fetch at the same time.
        adapter.get().setUpFetching(true);
        page++;
        viewModule.setStatus(page);
    }

    @Override
    public Class<CrmOrderViewModel> getVmClass() {
        return CrmOrderViewModel.class;
    }

    @Override
    public String getName() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6725, new Class[0], String.class);
            if (result.isSupported){
            return (String) result.result;
        }else {
            // Gives the localized title followed by the sender in parentheses, as in
            // title(sender).
            return LanguageUtils.getString(R.string.crmOrderActivity_title) + "(" + sender + ")";
        }
    }

    @Override
    public void loadData() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // LOADING makes the result replace the whole list instead of being added at the top.
        status = Status.LOADING;
        viewModule.getParams().put("JID", jid);
        viewModule.getParams().put("SENDER", sender);
        viewModule.setStatus(page);
    }

    @Override
    public void initView() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // An OFFICIAL_ACCOUNT extra wins over the plain JID and SENDER extras. Only that path adds
        // the title-bar button, because the button needs the account.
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
        // Fetching from the top stays off until a first page shows there may be more. srlList is
        // disabled, so new pages come only through the top fetch.
        adapter.get().setUpFetchEnable(false);
        adapter.get().setUpFetchListener(new CrmOrderUpFetchListener(this));
        bindingView.get().srlList.setEnabled(false);
    }

    /**
     * Called by CrmOrderUpFetchListener when the list is scrolled up to its fetch position.
     */
    final void handleUpFetch() {
        refresh();
    }

    @Override
    public void processResource(Object data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6728, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        showContent();
        adapter.get().setUpFetching(false);

        Resource<List<CrmOrder>> listResource = (Resource<List<CrmOrder>>) data;
        if (listResource.data != null && !listResource.data.isEmpty()) {
            // The list is reversed in place before display. After a first load the view scrolls to
            // the last item, 20 px below the top edge.
            Collections.reverse(listResource.data);
            if (status == Status.LOADING) {
                adapter.get().setNewData(listResource.data);
                linearLayoutManager.scrollToPositionWithOffset(adapter.get().getData().size() - 1, 20);
                // a full page of 10 means older orders may still be fetched
                if (listResource.data.size() % 10 == 0) {
                    // With 10 or 20 orders, fetching is enabled from item 2. With 7 it is turned
                    // off.
                    adapter.get().setStartUpFetchPosition(2);
                    adapter.get().setUpFetchEnable(true);
                } else {
                    adapter.get().setUpFetchEnable(false);
                }
            } else {
                status = Status.LOADING;
                // Orders already shown are removed first, which relies on CrmOrder equality. The
                // page-size check then counts only what is left: 10 fetched with 2 already shown
                // leaves 8, so fetching stops. If nothing new is left, fetching stops as well.
                listResource.data.removeAll(adapter.get().getData());
                if (listResource.data.isEmpty()) {
                    adapter.get().setUpFetchEnable(false);
                } else {
                    // Inserted at index 0, above the rows already shown.
                    adapter.get().addData(0, listResource.data);
                    if (listResource.data.size() % 10 == 0) {
                        adapter.get().setStartUpFetchPosition(2);
                        adapter.get().setUpFetchEnable(true);
                    } else {
                        adapter.get().setUpFetchEnable(false);
                    }
                }
            }
            // Loading more at the bottom stays off; further pages come only from the top.
            enableLoadmore(false);
        } else if (status == Status.REFRESH) {
            status = Status.LOADING;
            adapter.get().setUpFetchEnable(false);
        } else {
            showEmpty();
        }
    }

    /**
     * Puts JID and SENDER extras. initView reads them when no "OFFICIAL_ACCOUNT" is given.
     */
    public static void start(Context context,String jid,String username) {
            if (PatchProxy.proxy(new Object[]{context,jid,username}, null, changeQuickRedirect, true, 6729, new Class[]{Context.class,String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CrmOrderActivity.class);
        intent.putExtra("JID", jid);
        intent.putExtra("SENDER", username);
        context.startActivity(intent);
    }

    /**
     * Passes the whole account, which also brings in the title-bar button to its details.
     */
    public static void start(Context context, OfficialAccount account) {
            if (PatchProxy.proxy(new Object[]{context,account}, null, changeQuickRedirect, true, 6730, new Class[]{Context.class,OfficialAccount.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CrmOrderActivity.class);
        intent.putExtra("OFFICIAL_ACCOUNT", account);
        context.startActivity(intent);
    }

    /**
     * Adds a 40 dp square icon to the title bar, centred vertically and 15 dp from the right edge.
     * Tapping it opens OfficialAccountDetailActivity for the account.
     */
    private void addRight() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView rightView = new ImageView(this);
        rightView.setImageResource(R.mipmap.tab_fri_n);
        rightView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int size = CommonUtils.dip2px(this, 40);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = CommonUtils.dip2px(this, 15);
        rightView.setLayoutParams(params);
        rightView.setOnClickListener(new PerfectClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNoDoubleClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6734, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OfficialAccountDetailActivity.start(CrmOrderActivity.this, account);
            }
        });
        baseBinding.get().bar.rlTop.addView(rightView);
    }

}
