/*
 * Binds a list of news or conversation items through a layout's data binding and then sets each
 * row's avatar. On bind, the item is set as binding variable 31, a type-based default head is
 * shown centred on a white background straight away, and refreshHead then loads the real head URL
 * with that same default as its fallback. getDefaultHead picks the default either from a user
 * lookup or from fixed icons according to the item's news model type. Stable row ids come from
 * newsId when the data is an ItemNewsData.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemNewsData;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.widget.CircleImageView;

import java.util.List;

public class BaseRecyclerBindingAdapter<T> extends BaseRecyclerAdapter<T> {

    public BaseRecyclerBindingAdapter(Context context, List<T> newsData, int layoutId) {
        super(context, newsData, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast assumes every element of the list is an ItemNewsData, whatever T is declared
        // as.
        ItemNewsData item = (ItemNewsData) mData.get(position);
        // 31: binding variable id of the item
        holder.getBinding().setVariable(31, item);
        // Applies the new variable at once so that the head view set below is not overwritten by a
        // late binding pass.
        holder.getBinding().executePendingBindings();
        if (item != null) {
            // The placeholder is set before the image load starts so a recycled row does not keep
            // showing the previous item's avatar while the new one loads.
            CircleImageView circleImageView = (CircleImageView) holder.findViewById(R.id.item_news_head);
            Drawable drawable = getDefaultHead(item.getNewsModelType(), item.chatJid);
            if (circleImageView != null) {
                circleImageView.setImageDrawable(drawable);
                circleImageView.setScaleType(ImageView.ScaleType.CENTER);
                circleImageView.setBackgroundResource(R.drawable.bg_white);
            }
            //刷新头像
            refreshHead(holder, item);
        }

    }

    @Override
    public long getItemId(int position) {
        // Using newsId as the id lets the RecyclerView keep track of a row when the list is
        // reordered; other data types fall back to the base id.
        T data = getItemData(position);
        if (data instanceof ItemNewsData) {
            return ((ItemNewsData) data).newsId;
        }
        return super.getItemId(position);
    }

    /**
     * Builds the default head again from the item's type and chat JID and passes it as the
     * fallback when loading the head URL.
     */
    public void refreshHead(BaseViewHolder holder, ItemNewsData bean) {
        ImageView head = (ImageView) holder.findViewById(R.id.item_news_head);
        Drawable drawable = getDefaultHead(bean.getNewsModelType(), bean.chatJid);
        ImgBindingAdapter.loadHeadThumb(head, bean.getHeadUrl(), drawable);

    }

    /**
     * Types 1, 3 and 6 query the user by chatJid and draw a head from that user; type 2 uses the
     * group icon; 4, 5 and 7–12 each use a fixed icon, with 10 and 11 sharing one. Type 100 and
     * any unlisted type get the official-channel icon; for example, type 13 falls to default.
     */
    private Drawable getDefaultHead(int type, String chatJid) {
        Drawable error;
        if (type != 100) {
            switch (type) {
                case 1:
                case 3:
                case 6:
                    UserModel friendUser = UserSql.queryUser(chatJid);
                    error = UserInfoUtils.getHeadDrawable(mContext, friendUser);
                    break;
                case 2:
                    error = mContext.getResources().getDrawable(R.mipmap.ic_group_head);
                    break;
                case 4:
                    error = mContext.getResources().getDrawable(R.drawable.icon_mm_order);
                    break;
                case 5:
                    error = mContext.getResources().getDrawable(R.drawable.icon_mm_service);
                    break;
                case 7:
                    error = mContext.getResources().getDrawable(R.mipmap.icon_bind_phone);
                    break;
                case 8:
                    error = mContext.getResources().getDrawable(R.mipmap.icon_set_add_friend);
                    break;
                case 9:
                    error = mContext.getResources().getDrawable(R.mipmap.icon_set_head);
                    break;
                case 10:
                    error = mContext.getResources().getDrawable(R.mipmap.icon_set_info);
                    break;
                case 11:
                    error = mContext.getResources().getDrawable(R.mipmap.icon_set_info);
                    break;
                case 12:
                    error = mContext.getResources().getDrawable(R.mipmap.icon_set_psw);
                    break;
                default:
                    error = mContext.getResources().getDrawable(R.mipmap.icon_channel_official);
                    break;
            }
        } else {
            error = mContext.getResources().getDrawable(R.mipmap.icon_channel_official);
        }
        return error;
    }

}
