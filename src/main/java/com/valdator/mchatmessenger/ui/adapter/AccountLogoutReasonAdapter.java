/*
 * Binds each ReasonBean to an item_logout_reason row, showing its reason text.
 */
package com.valdator.mchatmessenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ReasonBean;

import java.util.List;

public class AccountLogoutReasonAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {
    public AccountLogoutReasonAdapter(List<ReasonBean> data) {
        super(R.layout.item_logout_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReasonBean logoutReasonBean) {
        baseViewHolder.setText(R.id.tv_reason, logoutReasonBean.getReason());
        // The selected state comes from the bean's flag, so the layout can style the chosen
        // reason; changing the flag only shows after the row is bound again.
        baseViewHolder.getView(R.id.tv_reason).setSelected(logoutReasonBean.isSelect());
    }
}
