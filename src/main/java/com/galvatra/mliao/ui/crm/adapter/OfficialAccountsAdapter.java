/*
 * Fills a sectioned list of official accounts. convertHead binds section headers, and convert
 * fills each account row, picking its icon and label by the account's type. While binding, rows of
 * type 2 also cache their access data in Hawk, so other code can look it up by crm_user.
 */
package com.galvatra.mliao.ui.crm.adapter;

import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseBindingViewHolder;
import com.galvatra.mliao.base.SectionAdapter;
import com.galvatra.mliao.databinding.ItemOfficialAccountsBinding;
import com.galvatra.mliao.databinding.ItemOfficialAccountsTopBinding;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.vo.OfficialAccount;
import com.galvatra.mliao.vo.OfficialAccountSection;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class OfficialAccountsAdapter extends SectionAdapter<OfficialAccountSection> {

    public OfficialAccountsAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convertHead(BaseBindingViewHolder helper, OfficialAccountSection item) {
        ItemOfficialAccountsTopBinding binding = (ItemOfficialAccountsTopBinding) helper.getBinding();
        binding.setItem(item);
        binding.executePendingBindings();
    }

    @Override
    public void convert(BaseBindingViewHolder helper, OfficialAccountSection item) {
        OfficialAccount officialAccount = item.t;
        ItemOfficialAccountsBinding binding = (ItemOfficialAccountsBinding) helper.getBinding();
        // 缓存accessUrl
        if (officialAccount.getType() == 2 && !TextUtils.isEmpty(officialAccount.getAccess_url())) {
            // The URL is stored under the crm_user itself and the whole account under crm_user
            // plus "2". For a crm_user of "abc", the keys are "abc" and "abc2".
            Hawk.put(officialAccount.getCrm_user(), officialAccount.getAccess_url());
            Hawk.put(officialAccount.getCrm_user() + "2", officialAccount);
        }
        // 图片通过本地图片资源加载
        if (officialAccount.getType() == 1) {
            binding.ivHeader.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mm_order));
            // Type 1 uses a local order icon and the order label with the crm_user in brackets,
            // for example "Order(abc)".
            binding.tvName.setText(LanguageUtils.getString(R.string.crm_order) + "(" + officialAccount.getCrm_user() + ")");
        } else if (officialAccount.getType() == 2) {//mm助手
            binding.ivHeader.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mm_service));
            binding.tvName.setText(LanguageUtils.getString(R.string.crm_mm));
        } else {
            // Any type other than 1 or 2 shows its own name, and Glide loads its image from
            // getImage into the header view.
            binding.tvName.setText("" + officialAccount.getName());
            Glide.with(mContext).load(officialAccount.getImage()).into(binding.ivHeader);
        }
        binding.executePendingBindings();
    }
}
