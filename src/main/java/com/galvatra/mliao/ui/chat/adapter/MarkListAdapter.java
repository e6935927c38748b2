/*
 * Binds one saved-item row: for each CollectBean it colours the avatar, then looks up the stored
 * message by the bean's message id. If that message is marked burn, it shows a fixed title and
 * hides the avatar; otherwise it shows the bean's name in both the avatar and the name view, and
 * finally hands the bean to the layout's data binding.
 */
package com.galvatra.mliao.ui.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseDataBindingAdapter;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.databinding.ItemMarkListBinding;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MarkListAdapter extends BaseDataBindingAdapter<CollectBean, ItemMarkListBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MarkListAdapter(int layoutResId, @Nullable List<CollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemMarkListBinding binding, CollectBean item) {
        // When PatchProxy reports the call handled through changeQuickRedirect, the method returns
        // at once and nothing below runs for this row.
        if (PatchProxy.proxy(new Object[]{binding, item}, this, changeQuickRedirect, false, 6686,
                new Class[]{ItemMarkListBinding.class, CollectBean.class}, void.class).isSupported) {
            return;
        }
        binding.head.setFillColor(mContext.getResources().getColor(R.color.btn_main_n));

       // A null result means no stored message matches this id, and the row falls through to the
       // normal named display.
       MessageModel msgModel = MessageSql.queryTrackId(item.getMsg_id());
        // burn-after-reading messages hide the sender
        if(msgModel != null && msgModel.getBurn())
        {
            binding.name.setText(LanguageUtils.getString(R.string.markListActivity_title));
            binding.head.setVisibility(View.INVISIBLE);
        }else
        {
            // Rows are recycled, so this branch must reset the visibility that the burn branch may
            // have cleared on an earlier bind.
            binding.head.setVisibility(View.VISIBLE);
            binding.head.setText(item.getName());
            binding.name.setText(item.getName());
        }
        binding.setItem(item);
    }
}
