/*
 * Binds conversation-list rows from ItemNewsVm items. onBindViewHolder loads the avatar first
 * through refreshHead, which subclasses may override. It then sets the title style, preview text,
 * background, time, mention marker, unread badge and divider. Last, it picks the title from the
 * news model's type, and for type 100 rows it may replace the avatar or send an info request over
 * XMPP.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GalvatraInfoBean;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.vm.ItemNewsVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.google.gson.Gson;

import java.util.List;

/**
 * 会话列表适配器
 */
@LayoutId(R.layout.item_news)
public class NewsAdapter extends BaseRecyclerAdapter<ItemNewsVm> {
    public NewsAdapter(Context context, List<ItemNewsVm> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemNewsVm vm = mData.get(position);
        refreshHead(holder, vm);
        TextView name = (TextView) holder.getView(R.id.item_news_title);
        // Clears any left icon that a recycled view still holds, before the type check decides
        // whether this row gets the private-chat icon.
        name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (vm.getNewsModel().getType() == 3) {//私聊
            name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pri_chat, 0, 0, 0);
            name.setTextColor(Color.parseColor("#20A59A"));
        } else {
            name.setTextColor(Color.parseColor("#000000"));
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Type 5 rows show no preview text, and every other type shows vm.getContent().
        if (vm.getNewsModel().getType() == 5) {
            holder.setText(R.id.item_news_content, "");
        } else {
            holder.setText(R.id.item_news_content, vm.getContent());
        }
        // Pinned (isTop) rows get the pressed colour as background, and the rest get the white
        // selector.
        holder.setBackgroundResource(R.id.item_news_container, vm.isTop() ? R.color.newAdapter_press : R.drawable.slt_bg_white);
        holder.setText(R.id.item_news_time, vm.getTime());
        holder.findViewById(R.id.item_news_at).setVisibility(vm.isAt() ? View.VISIBLE : View.GONE);
        int count = vm.getUnReadCount();
        // Caps the badge text, so 7 shows "7" and 150 shows "99+". A count of zero or less hides
        // the badge with INVISIBLE, which keeps its space in the layout.
        holder.setText(R.id.item_news_count, count > 99 ? "99+" : String.valueOf(count));
        holder.findViewById(R.id.item_news_count).setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        // Only the last row hides its divider, and the divider keeps its space.
        holder.setVisibility(R.id.item_news_line, position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        if (vm.getNewsModel().getType() == 4) {
            // Type 4 titles join a localized string with the chat JID inside full-width
            // parentheses.
            name.setText(LanguageUtils.getString(R.string.crmOrderActivity_title) + "（" + vm.getNewsModel().getChatJid() + "）");
        } else if (vm.getNewsModel().getType() == 5) {
            name.setText(LanguageUtils.getString(R.string.mm_service));
        } else if (vm.getNewsModel().getType() == 100) {
            String groupJid = vm.getNewsModel().getGroupJid();
            if (!TextUtils.isEmpty(groupJid)) {
                name.setText("");
                // Only a value with exactly one "-" is used. For example, "abc-xyz" gives the
                // title "abc" and passes "xyz" as the avatar source, replacing the avatar
                // refreshHead loaded. Any other shape leaves the title empty.
                String[] names = groupJid.split("-");
                if (names != null && names.length == 2) {
                    name.setText(names[0]);
                    ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_news_head), names[1], vm.getDefaultHead());
                }
            } else {
                name.setText("");
                // With no group JID the title stays blank. The code serialises a GalvatraInfoBean
                // with Gson and passes it to XmppManager.bindBLInfo; the bean holds id "3" and the
                // chat JID after JidFactory.deleteService. This runs on every bind of such a row.
                GalvatraInfoBean infoBean = new GalvatraInfoBean();
                infoBean.id = "3";
                infoBean.data = new GalvatraInfoBean.GalvatraData();
                infoBean.data.account = JidFactory.deleteService(vm.getNewsModel().getChatJid());
                Gson gson = new Gson();
                String content = gson.toJson(infoBean);
                XmppManager.getInstance().bindBLInfo(content);
            }
        } else {
            name.setText(vm.getTitle());
        }
    }

    /**
     * Loads the avatar thumbnail from vm.getHead(), with vm.getDefaultHead() as the default.
     */
    public void refreshHead(BaseViewHolder holder, ItemNewsVm vm) {
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_news_head), vm.getHead(), vm.getDefaultHead());
    }
}
