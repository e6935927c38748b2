/*
 * Lists the devices signed into the current account and lets the user log one out. after requests
 * the list over XMPP, and replies arrive as EquipmentRes events on the main thread. A
 * "get_devices" reply refills loginList, shared with the adapter, newest login first. A long press
 * opens a confirm dialog whose delete action refuses the device whose MAC equals the local one and
 * otherwise sends a kick with that device's platform and MAC. The "kick" reply hides the loading
 * indicator, toasts the outcome and on success requests the list again.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityLoginEquipmentManagementBinding;
import com.galvatra.mliao.dialog.SpecialFocusDialog;
import com.galvatra.mliao.ui.adapter.LoginEMAdapter;
import com.galvatra.mliao.util.EquipmentUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.EquipmentRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jivesoftware.extend.bean.EquipmentBean;

@LayoutId(R.layout.activity_login_equipment_management)
public class LoginEquipmentManagementActivity extends BaseActivity<ActivityLoginEquipmentManagementBinding> {
    /**
     * Handed to the adapter by reference and only cleared and refilled in place, never reassigned,
     * so the adapter always sees the current rows.
     */
    private ArrayList<EquipmentBean> loginList = new ArrayList<>();
    private LoginEMAdapter mAdapter;
    /**
     * One dialog serves every long press; its delete listener is replaced on each press so it acts
     * on the row last pressed.
     */
    private SpecialFocusDialog dialog;

    @Override
    public void init() {
        super.init();
        mBinding.setLoginEM(this);
        initDialog(this);
        initAdapter();
    }

    private void initDialog(Context context) {
        dialog = new SpecialFocusDialog(context);
        dialog.setTvSpecial(getString(R.string.delete));
        dialog.setClickCancel(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new LoginEMAdapter(this, loginList);
        mBinding.equipmentList.setAdapter(mAdapter);
        mAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View v, View childV, final int pos) {
                // The row is read from loginList when delete is tapped, not when the dialog opens.
                dialog.show();
                dialog.setSpecialClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (EquipmentUtils.getLocalMac().equals(loginList.get(pos).getDevice_mac())) {
                            //不让删除自己
                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_device));
                            return;
                        }
                        // Loading is shown only when a kick is actually sent; the "kick" branch of
                        // onEventMainThread dismisses it.
                        showLoading();
                        // The kick request carries only the platform and MAC of the chosen device.
                        EquipmentBean bean = new EquipmentBean();
                        bean.setPlatform(loginList.get(pos).getPlatform());
                        bean.setDevice_mac(loginList.get(pos).getDevice_mac());
                        XmppManager.getInstance().kick(bean);
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public void after() {
        super.after();
        // Starts the first fetch once setup is done; the answer comes back through
        // onEventMainThread.
        XmppManager.getInstance().getDevices();
    }

    /**
     * !Event in Mainthread!
     * 设备管理返回数据
     */
    public void onEventMainThread(EquipmentRes res) {
        // Actions other than the two handled cases are ignored, and a failed "get_devices" leaves
        // the current list untouched.
        switch (res.getAction()) {
            case "get_devices":
                if (res.isState()) {
                    //获取登录设备列表
                    loginList.clear();
                    // The result is a JSON array parsed into EquipmentBean objects.
                    List<EquipmentBean> listBean = JSON.parseArray(res.getResult(), EquipmentBean.class);
                    for (int i = 0; i < listBean.size(); i++) {
                        loginList.add(listBean.get(i));
                    }
                    //按登录时间排序
                    Collections.sort(loginList, new Comparator<EquipmentBean>() {
                        @Override
                        public int compare(EquipmentBean o1, EquipmentBean t1) {
                            // Sorts newest first by comparing t1 to o1, so login time 200 comes
                            // before 100; if either time is not a long the pair compares equal.
                            if (StringUtils.isLong(o1.getLogin_time()) && StringUtils.isLong(t1.getLogin_time())) {
                                return Long.compare(Long.parseLong(t1.getLogin_time()), Long.parseLong(o1.getLogin_time()));
                            } else {
                                return 0;
                            }
                        }
                    });
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "kick":
                // Dismissed for both success and failure, matching the showLoading call before
                // each kick.
                dismissLoading();
                if (res.isState()) {
                    //登出某个设备成功
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_device_suc));
                    //重新获取设备列表信息
                    XmppManager.getInstance().getDevices();
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_device_fail));
                }
                break;
        }
    }
}
