/*
 * Lists EquipmentBean entries. Each row shows the device name and the login time, converted from a
 * numeric timestamp string, and registers a long-press listener on the row's parent view. An
 * installed Robust patch replaces the refresh.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.jivesoftware.extend.bean.EquipmentBean;

/**
 * 描述：设备管理清单adapter
 */
@LayoutId(R.layout.item_login_equipment_management)
public class LoginEMAdapter extends AppBaseAdapter<EquipmentBean> {


    public LoginEMAdapter(Context context, List<EquipmentBean> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (!PatchProxy.proxy(new Object[]{position,holder,parent}, this,
                changeQuickRedirect, false, 6551,
                new Class[]{int.class, AppBaseAdapter.BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            holder.setText(R.id.equipment_name, mData.get(position).getDevice_name());
            // getLogin_time must return a decimal number string: Long.parseLong throws
            // NumberFormatException on null, empty or non-numeric text before TimeUtils formats
            // the value.
            holder.setText(R.id.login_time, TimeUtils.getStampToTimes(Long.parseLong(mData.get(position).getLogin_time())));
            holder.setChildLongListener(R.id.rel_parent);
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
