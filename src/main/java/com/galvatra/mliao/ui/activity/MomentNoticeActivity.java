/*
 * Shows a refreshable, pageable list of moment notices kept in MomentNoticeVm, and turns taps and
 * long presses on list items into screen changes or view-model calls. The adapter is built on the
 * view model's notices list. The view callbacks refreshNotice, loadFail and hint receive no new
 * data: they stop the refresh indicators, redraw or show a toast. Notices load in after(), again
 * on pull-to-refresh, on return from the details screen, and page by page through load-more.
 */
package com.galvatra.mliao.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.ui.adapter.MomentNoticeAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.MomentNoticeView;
import com.galvatra.mliao.vm.MomentNoticeVm;
import com.galvatra.mliao.widget.DividerItemDecoration;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * @Description: 朋友圈通知页
 */
@LayoutId(R.layout.activity_moment_notice)
public class MomentNoticeActivity extends BaseActivity implements MomentNoticeView {

    /**
     * Request code for the details screen. onActivityResult matches only this code and reloads on
     * any result code, including a cancel.
     */
    private static final int TO_DETAILS = 3003;
    /**
     * Read by every PatchProxy.proxy call in this class. When the returned result is supported,
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MaterialRefreshLayout mRefreshLayout;
    private MomentNoticeVm mVm;
    private MomentNoticeAdapter mAdapter;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5870, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.init(savedInstanceState);
            mVm = new MomentNoticeVm(this);
            RecyclerView list = (RecyclerView) findViewById(R.id.moment_notice_list);
            list.addItemDecoration(new DividerItemDecoration(this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            list.setLayoutManager(layoutManager);
            // Built on mVm.notices, the list the view model updates. The callbacks below only
            // notify the adapter and never hand it new data.
            mAdapter = new MomentNoticeAdapter(this, mVm.notices);
            // A long press on the item container opens a one-entry menu whose action deletes that
            // notice. It returns true only for the container and false for any other child view.
            mAdapter.setChildLongListener((view1, childView, position) -> {
                boolean result = false;
                if (childView.getId() == R.id.item_moment_notice_container) {
                    ArrayList<ListHandleBean> data = new ArrayList<>();
                    data.add(new ListHandleBean(LanguageUtils.getString(R.string.momentsActivity_vm_layout_del), 1));
                    // The delete lambda uses the long-pressed position, not the dialog's own p
                    // argument, so it removes the row that was pressed.
                    ListHandleDialog dialog = new ListHandleDialog(this, data, (v, view, p, point) -> mVm.deleteNotice(position));
                    dialog.show();
                    result = true;
                }
                return result;
            });
            // Clicks are dispatched by child view id, and ids other than the three cases below are
            // ignored.
            mAdapter.setChildClickListener((view1, view, position) -> {
                switch (view.getId()) {
                    case R.id.item_moment_notice_container:
                        // Started for result with TO_DETAILS, so the list reloads when the details
                        // screen returns.
                        startActivityForResult(MomentDetailsActivity.createIntent(MomentNoticeActivity.this, mVm.getMoments(position)), TO_DETAILS);
                        break;
                    case R.id.item_moment_notice_head:
                        String userId = mVm.notices.get(position).getReplyUserId();
                        // A notice with an empty or null reply user id opens no profile screen.
                        if (!TextUtils.isEmpty(userId)) {
                            UserInfoActivity.start(MomentNoticeActivity.this, JidFactory.createJidNoResource(userId));
                        }
                        break;
                    case R.id.item_moment_notice_img:
                        // The album screen takes a list, so the single image is wrapped in a
                        // one-element list and opened at index 0.
                        ArrayList<ImgModel> data = new ArrayList<>();
                        data.add(mVm.notices.get(position).getMomentImg());
                        startActivity(MomentAlbumPageActivity.createIntent(MomentNoticeActivity.this, data, 0));
                        break;
                }
            });
            list.setAdapter(mAdapter);
            mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.moment_notice_refresh);
            mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                    // Pull-to-refresh reloads from the start, while load-more asks for the next
                    // page. The indicators are stopped only in refreshNotice and loadFail, so one
                    // of them must follow each request or the spinner stays visible.
                    if (!PatchProxy.proxy(new Object[]{materialRefreshLayout}, this, changeQuickRedirect, false, 5882, new Class[]{MaterialRefreshLayout.class}, Void.TYPE).isSupported) {
                        mVm.refreshNotice();
                    }
                }

                @Override
                public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                    if (!PatchProxy.proxy(new Object[]{materialRefreshLayout}, this, changeQuickRedirect, false, 5883, new Class[]{MaterialRefreshLayout.class}, Void.TYPE).isSupported) {
                        mVm.loadMore();
                    }
                }
            });
            // Turns on the load-more gesture that leads to onRefreshLoadMore.
            mRefreshLayout.setLoadMore(true);
        }
    }

    @Override
    public void after() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5871, new Class[0], Void.TYPE).isSupported) {
            super.after();
            // First load of the notices. It relies on mVm, which is created in init.
            mVm.refreshNotice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5872, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (TO_DETAILS == requestCode) {
                mVm.refreshNotice();
            }
        }
    }

    @Override
    public void refreshNotice() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5873, new Class[0], Void.TYPE).isSupported) {
            // Both indicators are stopped because this method cannot tell whether a pull or a
            // load-more started the request.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishRefreshLoadMore();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFail(String s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5874, new Class[]{String.class}, Void.TYPE).isSupported) {
            // On failure the indicators stop the same way, but the adapter is not redrawn, so the
            // rows already shown stay as they were.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishRefreshLoadMore();
            ToastUtils.toast(s);
        }
    }

    @Override
    public void hint(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5875, new Class[]{String.class}, Void.TYPE).isSupported) {
            ToastUtils.toast(message);
        }
    }

    public void clearNotice(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5876, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Asks for confirmation before mVm.clearList(). The negative button has no listener,
            // so cancelling only closes the dialog.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(LanguageUtils.getString(R.string.momentNoticeActivity_dialog_title))
                    .setMessage(LanguageUtils.getString(R.string.momentNoticeActivity_dialog_message))
                    .setPositiveButton(LanguageUtils.getString(R.string.momentNoticeActivity_dialog_ok), (dialog1, which) -> mVm.clearList())
                    .setNegativeButton(LanguageUtils.getString(R.string.momentNoticeActivity_dialog_cancle), null)
                    .create();
            dialog.show();
            // The buttons are recoloured after show(), because AlertDialog.getButton returns the
            // buttons only once the dialog has been shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.btn_main_p));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.btn_main_p));
        }
    }

    @Override
    public boolean backDialog() {
        // Unlike the void methods, this one must return the handled value when PatchProxy reports
        // the call as supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5877, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Cancels the view model's request first, then lets the base class decide the return
            // value.
            mVm.cancelRequest();
            return super.backDialog();
        }
    }
}
