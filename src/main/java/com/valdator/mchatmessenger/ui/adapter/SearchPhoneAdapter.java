/*
 * Shows phone search results, with the nickname and a small head image on each row. The fallback
 * head is built from the locally stored user with the same JID, which is looked up on every
 * refresh.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_phone_list)
public class SearchPhoneAdapter extends AppBaseAdapter<UserInfoBean> {
    public SearchPhoneAdapter(Context context, List<UserInfoBean> data) {
        super(context, data);

    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        holder.setText(R.id.item_nick_name, mData.get(position).getNickname());
        String jid=mData.get(position).getJid();
        UserModel userModel= UserSql.queryUser(jid);
        // The stored user only shapes the fallback drawable. The image that is loaded is the
        // search result's own small head icon.
        Drawable headDrawable = UserInfoUtils.getHeadDrawable(mContext, userModel);
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_phone_head), mData.get(position).getHead_icon_small(),headDrawable);
    }
}
