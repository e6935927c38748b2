/*
 * Lists logged-in devices, showing each device name and formatted login time and registering a
 * long-press child listener on the row container.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

import org.jivesoftware.extend.bean.EquipmentBean;

/**
 * 登录设备管理
 *
 */

@LayoutId(R.layout.item_login_equipment_management)
public class LoginEMAdapter extends AppBaseAdapter<EquipmentBean> {
    public LoginEMAdapter(Context context, List<EquipmentBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        holder.setText(R.id.equipment_name,mData.get(position).getDevice_name());
        // login_time must be a decimal string; its parsed long value is passed to getStampToTimes
        // without any scaling.
        holder.setText(R.id.login_time,TimeUtils.getStampToTimes(Long.parseLong(mData.get(position).getLogin_time())));
        // The long-press registration runs on every bind, not once per holder.
        holder.setChildLongListener(R.id.rel_parent);
    }
}
