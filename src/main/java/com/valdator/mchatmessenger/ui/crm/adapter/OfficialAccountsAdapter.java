/*
 * Renders a sectioned list of official accounts. Section heads get the section bound directly.
 * Each account row is drawn in one of three ways by its classify type: order, service or ordinary
 * account. Service rows also cache their access URL and the account itself in Hawk, keyed by the
 * CRM user.
 */
package com.valdator.mchatmessenger.ui.crm.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingViewHolder;
import com.valdator.mchatmessenger.base.SectionAdapter;
import com.valdator.mchatmessenger.databinding.ItemOfficialAccountsBinding;
import com.valdator.mchatmessenger.databinding.ItemOfficialAccountsTopBinding;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.vo.OfficialAccountSection;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class OfficialAccountsAdapter extends SectionAdapter<OfficialAccountSection> {

    public OfficialAccountsAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseBindingViewHolder helper, OfficialAccountSection item) {
        // The cast assumes that the layout passed as sectionHeadResId inflates
        // ItemOfficialAccountsTopBinding.
        ItemOfficialAccountsTopBinding binding = (ItemOfficialAccountsTopBinding) helper.getBinding();
        binding.setItem(item);
        binding.executePendingBindings();
    }

    @Override
    protected void convert(BaseBindingViewHolder helper, OfficialAccountSection item) {
        OfficialAccount account = item.t;
        ItemOfficialAccountsBinding binding = (ItemOfficialAccountsBinding) helper.getBinding();
        // Every bind of a service row with a non-empty access_url rewrites both entries: the CRM
        // user maps to the URL, and the CRM user plus "2" maps to the account. For example, user
        // "u7" stores keys "u7" and "u72".
        if (account.getClassifyType() == 2 && !TextUtils.isEmpty(account.getAccess_url())) {
            Hawk.put(account.getCrm_user(), account.getAccess_url());
            Hawk.put(account.getCrm_user() + "2", account);
        }
        // Type 1 shows the order icon and the CRM user in brackets after the order label, e.g.
        // "<order label>(u7)"; type 2 shows a fixed service icon and label.
        if (account.getClassifyType() == 1) { //订单
            binding.ivHeader.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mm_order));
            binding.tvName.setText(LanguageUtils.getString(R.string.crm_order) + "(" + account.getCrm_user() + ")");
        } else if (account.getClassifyType() == 2) {
            binding.ivHeader.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mm_service));
            binding.tvName.setText(LanguageUtils.getString(R.string.crm_mm));
        } else {
            // Concatenating with "" shows a null name as "null" instead of failing.
            binding.tvName.setText(account.getName() + "");
            Drawable drawable = getTagDrawable(account.getType());
            binding.tvName.setCompoundDrawables(null, null, drawable, null);
            // The 4 dp gap is kept only when a mark icon is present.
            binding.tvName.setCompoundDrawablePadding(drawable != null ? ScreenUtils.dip2px(mContext, 4) : 0);
            // Decoding prefers RGB_565, at 2 bytes per pixel instead of 4, and the logo stands in
            // while loading and on failure.
            Glide.with(mContext)
                    .asDrawable()
                    .load(account.getImage())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.logo)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .error(R.mipmap.logo))
                    .into(binding.ivHeader);
        }
        binding.executePendingBindings();
    }

    /**
     * Only type 1 gets the mark; the bounds are set because setCompoundDrawables needs them.
     */
    private Drawable getTagDrawable(int type) {
        if (type != 1) return null;
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_message_mark);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}
