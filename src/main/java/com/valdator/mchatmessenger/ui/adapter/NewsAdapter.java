package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.OfficialAccountInfoBean;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vm.ItemNewsVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_news)
public class NewsAdapter extends BaseRecyclerAdapter<ItemNewsVm> {


    public NewsAdapter(Context context, List<ItemNewsVm> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemNewsVm vm = mData.get(position);
        // The head is loaded first; type 100 may replace it below with the URL parsed from
        // groupJid.
        refreshHead(holder, vm);

        TextView title = (TextView) holder.getView(R.id.item_news_title);
        // Cleared because a recycled row may still carry the private-chat icon.
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Type 3 gets the private-chat icon and a colored title.
        if (vm.getNewsModel().getType() == NewsModel.TYPE_PRIVATE_MESSAGE) {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pri_chat, 0, 0, 0);
            title.setTextColor(Color.parseColor("#20A59A"));
        } else {
            title.setTextColor(Color.parseColor("#000000"));
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        //服务号不显示内容
        if (vm.getNewsModel().getType() == NewsModel.TYPE_MM_SERVICE) {
            holder.setText(R.id.item_news_content, "");
        } else {
            holder.setText(R.id.item_news_content, vm.getContent());
        }
        holder.setBackgroundResource(R.id.item_news_container,
                vm.isTop() ?
                        R.color.newAdapter_press :
                        R.drawable.slt_bg_white);
        holder.setText(R.id.item_news_time, vm.getTime());
        holder.findViewById(R.id.item_news_at).setVisibility(vm.isAt() ? View.VISIBLE : View.GONE);
        int count = vm.getUnReadCount();
        // Counts above 99 show as "99+", e.g. 150 gives "99+". Zero hides the badge but keeps its
        // space.
        holder.setText(R.id.item_news_count,
                count > 99 ? "99+" : String.valueOf(count));
        holder.findViewById(R.id.item_news_count).setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        // The last row draws no divider.
        holder.setVisibility(R.id.item_news_line,
                position == getItemCount() - 1 ?
                        View.INVISIBLE : View.VISIBLE);
        if(vm.getNewsModel().getType()== NewsModel.TYPE_CRM_ORDER)
        {
            // Title is the order title followed by chatJid in full-width parentheses.
            title.setText(LanguageUtils.getString(R.string.crmOrderActivity_title)+"（"+vm.getNewsModel().getChatJid()+"）");

        }else if(vm.getNewsModel().getType() == NewsModel.TYPE_MM_SERVICE){//订阅号、服务号

            title.setText(LanguageUtils.getString(R.string.mm_service));

        }else if(vm.getNewsModel().getType() == NewsModel.TYPE_MCHAT_SERVICE){
            String groupJid = vm.getNewsModel().getGroupJid();
            if (!TextUtils.isEmpty(groupJid)) {
                //groupJid 格式为 "名称-头像地址"
                title.setText("");
                String[] parts = groupJid.split("-");
                if (parts != null && parts.length == 2){
                    title.setText(parts[0]);
                    Drawable defaultHead = vm.getDefaultHead();
                    String url = parts[1];
                    ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_news_head), url, defaultHead);
                }
            } else {
                // With no groupJid, the title is cleared and a bind request with id "3" is sent
                // for the account. The account is the chatJid with the service part removed. This
                // repeats on every bind while groupJid stays empty.
                title.setText("");
                OfficialAccountInfoBean info = new OfficialAccountInfoBean();
                info.id = "3";
                OfficialAccountInfoBean.OfficialAccountData data = new OfficialAccountInfoBean.OfficialAccountData();
                info.data = data;
                data.account = JidFactory.deleteService(vm.getNewsModel().getChatJid());
                String send = new Gson().toJson(info);
                XmppManager.getInstance().bindBLInfo(send);
            }
        }else {
            title.setText(vm.getTitle());
        }
    }

    /**
     * 设置头像
     */
    public void refreshHead(BaseViewHolder holder, ItemNewsVm newsVm) {
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_news_head), newsVm.getHead(), newsVm.getDefaultHead());
    }
}
