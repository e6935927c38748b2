/*
 * Lists friends-circle notifications from a MomentNoticeVm in a list with pull-to-refresh and
 * load-more paging. Row taps open the sender's profile, a single-image viewer or the moment's
 * details, and a long press offers to delete that notice. The first load runs in after(), using
 * the token that init read from preferences; if none is cached, init requests one over XMPP and
 * onEventMainThread saves it. Authorization failures reported through hint follow the same pattern
 * as the details screen: remember the failed request, fetch a new token, then show a retry toast.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.ui.adapter.MomentNoticeAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.MomentNoticeView;
import com.valdator.mchatmessenger.vm.MomentNoticeVm;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_moment_notice)
public class MomentNoticeActivity extends BaseActivity implements
        MomentNoticeView {
    /**
     * Request code that identifies the return from the details screen in onActivityResult.
     */
    private static final int TO_DETAILS = 3003;
    private MomentNoticeVm mVm;
    private MomentNoticeAdapter mAdapter;
    private MaterialRefreshLayout mRefreshLayout;
    private String mCircleToken = "";
    /**
     * Hint key of the request that failed authorization; it selects the toast after a new token
     * arrives and is reset to empty afterwards.
     */
    private String mCurrentRetryReq = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mVm = new MomentNoticeVm(this);
        RecyclerView moments = findViewById(R.id.moment_notice_list);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
        moments.addItemDecoration(itemDecoration);
        moments.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MomentNoticeAdapter(this, mVm.notices);
        // Only a long press on the row container opens the menu and returns true to consume the
        // event; other children return false.
        mAdapter.setChildLongListener((parent, v, pos) -> {
            if (R.id.item_moment_notice_container == v.getId()) {
                ArrayList<ListHandleBean> data = new ArrayList<>();
                final String title = LanguageUtils.getString(R.string.momentsActivity_vm_layout_del);
                data.add(new ListHandleBean(title, 1));

                ListHandleDialog dialog = new ListHandleDialog(MomentNoticeActivity.this, data, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Deletes by the row position captured when the long press happened.
                        mVm.deleteNotice(mCircleToken, pos);
                    }
                });
                dialog.show();

                return true;
            }
            return false;
        });
        mAdapter.setChildClickListener((parent, v, pos) -> {
            switch (v.getId()) {
                case R.id.item_moment_notice_head:
                    // The profile opens only when the notice has a non-empty reply user id.
                    String str = mVm.notices.get(pos).getReplyUserId();
                    if (!TextUtils.isEmpty(str)) {
                        UserInfoActivity.start(MomentNoticeActivity.this, JidFactory.createJidNoResource(str));
                    }
                    break;

                case R.id.item_moment_notice_img:
                    // The viewer gets a one-element list with start index 0, so it shows only this
                    // notice's image with its indicator row hidden.
                    ArrayList<ImgModel> data = new ArrayList<>();
                    data.add(mVm.notices.get(pos).getMomentImg());
                    Intent intent = MomentAlbumPageActivity.createIntent(MomentNoticeActivity.this, data, 0);
                    startActivity(intent);
                    break;

                case R.id.item_moment_notice_container:
                    intent = MomentDetailsActivity.createIntent(MomentNoticeActivity.this, mVm.getMoments(pos));
                    // Started for a result so onActivityResult can reload the list when the
                    // details screen closes.
                    startActivityForResult(intent, TO_DETAILS);
                    break;
            }
        });
        moments.setAdapter(mAdapter);

        mRefreshLayout = findViewById(R.id.moment_notice_refresh);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mVm.refreshNotice(mCircleToken);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mVm.loadMore(mCircleToken);
            }
        });
        // Enables the load-more gesture that calls onRefreshLoadMore.
        mRefreshLayout.setLoadMore(true);

        SharedPreferences sp = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
        String tokenStr = sp.getString("friends_circle_token", "");
        if (!TextUtils.isEmpty(tokenStr)) {
            ObtainTokenBean bean = JSON.parseObject(tokenStr, ObtainTokenBean.class);
            mCircleToken = bean.getToken();
        } else {
            // Without a cached token, mCircleToken stays empty until onEventMainThread fills it,
            // so requests made before then carry the empty token.
            showLoading();
            XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        }


    }

    @Override
    protected void after() {
        super.after();
        mVm.refreshNotice(mCircleToken);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (TO_DETAILS == requestCode) {
            // Only the request code is checked, so the list reloads whatever result the details
            // screen returns.
            mVm.refreshNotice(mCircleToken);
        }
    }

    @Override
    public void refreshNotice() {
        // Both indicators are stopped because either a pull-down refresh or a load-more may have
        // started the call.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        ToastUtils.toast(msg);
    }

    @Override
    public void hint(String msg) {
        // These keys start a token request and record the failed call; anything else is shown as a
        // toast.
        switch (msg) {
            case "circleLoadMoreMomentNotify_authorizationFailed":
            case "circleDelMomentNotify_authorizationFailed":
            case "circleRefreshMomentNotify_authorizationFailed":
                mCurrentRetryReq = msg;
                showLoading();
                XmppManager.getInstance().getFriendsCircleAuthorizationToken();
                break;

            default:
                ToastUtils.toast(msg);
        }
    }

    /**
     * Public with a single View parameter, the shape Android uses for an XML onClick handler;
     * confirming clears all notices through the view model.
     */
    public void clearNotice(View v) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(LanguageUtils.getString(R.string.momentNoticeActivity_dialog_title))
                .setMessage(LanguageUtils.getString(R.string.momentNoticeActivity_dialog_message))
                .setPositiveButton(LanguageUtils.getString(R.string.momentNoticeActivity_dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mVm.clearList(mCircleToken);
                    }
                })
                .setNegativeButton(LanguageUtils.getString(R.string.momentNoticeActivity_dialog_cancle), null)
                .create();
        dialog.show();
        // The buttons are coloured after show(), because AlertDialog only returns its buttons once
        // the dialog has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.btn_main_p));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.btn_main_p));
    }

    @Override
    public boolean backDialog() {
        // Pending view-model requests are cancelled before the base back handling runs.
        mVm.cancelRequest();
        return super.backDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        // Loading is dismissed for every token response, whatever its action.
        dismissLoading();
        if (response.isState()) {
            String act = response.getAction();
            if ("get_friends_circle_toke".equals(act)) {
                String jsonStr = response.getJsonContent();
                if (!TextUtils.isEmpty(jsonStr)) {
                    ObtainTokenBean bean = JSON.parseObject(jsonStr, ObtainTokenBean.class);
                    // The new token is kept in the field and saved as raw JSON under the same
                    // preference key that init reads.
                    mCircleToken = bean.getToken();

                    SharedPreferences.Editor editor = SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
                    editor.putString("friends_circle_token", jsonStr).commit();

                    // Each recorded failure gets its own retry toast; the failed request itself is
                    // not reissued here.
                    switch (mCurrentRetryReq) {
                        case "circleRefreshMomentNotify_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                            break;

                        case "circleLoadMoreMomentNotify_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                            break;

                        case "circleDelMomentNotify_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.momentNoticeActivity_clean_error), Toast.LENGTH_SHORT);
                            break;

                        default:
                            break;
                    }
                    // Cleared so that a later token response without a new failure shows no
                    // message.
                    mCurrentRetryReq = "";
                }
            }
        } else {
            // On failure the token and mCurrentRetryReq stay as they were.
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }
    }
}
