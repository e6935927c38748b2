/*
 * Shows phone-number search results. Each UserInfoBean row gets its nickname and a small head
 * thumbnail.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.UserInfoUtils;

import java.util.List;

/**
 * 展示手机号搜索结果
 */
@LayoutId(R.layout.item_phone_list)
public class SearchPhoneAdapter extends AppBaseAdapter<UserInfoBean> {
    public SearchPhoneAdapter(Context context, List<UserInfoBean> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, AppBaseAdapter<UserInfoBean>.BaseViewHolder holder, ViewGroup parent) {
        holder.setText(R.id.item_nick_name, mData.get(position).getNickname());
        // The default avatar comes from UserInfoUtils, based on the locally stored user with the
        // result's JID. That database lookup runs on every refreshView call.
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_phone_head),
                mData.get(position).getHead_icon_small(),
                UserInfoUtils.getHeadDrawable(mContext, UserSql.queryUser(mData.get(position).getJid())));
    }
}
