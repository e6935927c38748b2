/*
 * Shows the devices logged in to the account, newest login first, and lets the user remove one
 * with a long press. after() asks XmppManager for the device list, and the reply comes back as an
 * EquipmentRes event on the main thread. That reply refills loginList, the list the adapter was
 * built over. A long press opens a reused confirm dialog. Confirming sends a kick for that entry
 * unless its MAC is this device's own, and a successful kick reply triggers a fresh device list
 * request.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityLoginEquipmentManagementBinding;
import com.valdator.mchatmessenger.dialog.SpecialFocusDialog;
import com.valdator.mchatmessenger.ui.adapter.LoginEMAdapter;
import com.valdator.mchatmessenger.util.EquipmentUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.EquipmentRes;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.extend.bean.EquipmentBean;

/**
 * 登录设备页面
 */
@LayoutId(R.layout.activity_login_equipment_management)
public class LoginEquipmentManagementActivity extends BaseActivity<ActivityLoginEquipmentManagementBinding> {
    /**
     * Created once in init and reused for every long press; its confirm listener is replaced on
     * each press while the cancel listener stays fixed.
     */
    private SpecialFocusDialog dialog;
    /**
     * The adapter is built over this list, and the event handler only clears and refills it, never
     * reassigns it.
     */
    private ArrayList<EquipmentBean> loginList = new ArrayList<>();
    private LoginEMAdapter mAdapter;

    @Override
    protected void init() {
        super.init();
        mBinding.setLoginEM(this);
        // The dialog is created before the adapter, so the long-press handler always finds it
        // non-null.
        initDialog(this);
        initAdapter();
    }

    private void initDialog(Context mContext) {
        dialog = new SpecialFocusDialog(mContext);
        dialog.setTvSpecial(getString(R.string.delete));
        dialog.setClickCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new LoginEMAdapter(LoginEquipmentManagementActivity.this, loginList);
        mBinding.equipmentList.setAdapter(mAdapter);
        mAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View groupView, View childView, int position) {
                dialog.show();
                // Setting the listener again on every press makes the confirm button act on the
                // position just long-pressed, which this closure captures.
                dialog.setSpecialClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // This device cannot remove itself: a matching local MAC only shows a
                        // toast and sends nothing.
                        if (EquipmentUtils.getLocalMac().equals(loginList.get(position).getDevice_mac())) {
                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_device));
                        } else {
                            // The loading indicator stays up until the "kick" reply reaches
                            // onEventMainThread, which dismisses it.
                            showLoading();
                            // Only platform and device MAC are copied into a fresh bean for the
                            // kick request; the entry's other fields are left unset.
                            EquipmentBean mBean = new EquipmentBean();
                            mBean.setPlatform(loginList.get(position).getPlatform());
                            mBean.setDevice_mac(loginList.get(position).getDevice_mac());
                            XmppManager.getInstance().kick(mBean);
                        }
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    protected void after() {
        super.after();
        // The request is asynchronous; its result arrives as an EquipmentRes with action
        // "get_devices".
        XmppManager.getInstance().getDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EquipmentRes res) {
        // Replies are told apart by their action string; any other action is ignored.
        switch (res.getAction()) {
            case "get_devices":
                // On a failed fetch the current list is kept unchanged.
                if (res.isState()) {
                    // The list is cleared first so the reply replaces the entries rather than
                    // appending to them.
                    loginList.clear();
                    List<EquipmentBean> list = JSON.parseArray(res.getResult(), EquipmentBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        loginList.add(list.get(i));
                    }
                    //按登录时间倒序排序
                    Collections.sort(loginList, new Comparator<EquipmentBean>() {
                        // Example: login times "100" and "200" give Long.compare(200, 100) = 1, so
                        // the 200 entry sorts ahead. If either time does not parse as a long, the
                        // pair counts as equal.
                        public int compare(EquipmentBean o1, EquipmentBean o2) {
                            if (StringUtils.isLong(o1.getLogin_time()) && StringUtils.isLong(o2.getLogin_time())) {
                                long id1 = Long.parseLong(o1.getLogin_time());
                                long id2 = Long.parseLong(o2.getLogin_time());
                                return Long.compare(id2, id1);
                            }
                            return 0;
                        }
                    });
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "kick":
                // Dismissed whether or not the kick succeeded, matching the showLoading call from
                // the confirm click.
                dismissLoading();
                if (res.isState()) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_device_suc));
                    // Refetches the list so the removed device drops out of it.
                    XmppManager.getInstance().getDevices();
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_device_fail));
                }
                break;
            default:
                break;
        }
    }
}
