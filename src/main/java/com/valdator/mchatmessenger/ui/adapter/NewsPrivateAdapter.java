/*
 * Shows private-chat news rows. It replaces the head image with an icon chosen from the chat
 * partner's stored background value. All other layout and binding come from NewsAdapter.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.vm.ItemNewsVm;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_news)
public class NewsPrivateAdapter extends NewsAdapter {
    public NewsPrivateAdapter(Context context, List<ItemNewsVm> data) {
        super(context, data);
    }

    @Override
    public void refreshHead(BaseViewHolder holder, ItemNewsVm data) {
        // Looks up the local user record by the news item's chat JID. When no record is found, the
        // color is an empty string, which matches no case below.
        UserModel user = UserSql.queryUser(data.getNewsModel().getChatJid());
        String color = user == null ? "" : user.getBackground();
        // Default icon. It is kept whenever the background value matches none of the seven cases,
        // for example the empty value from a user who is not found.
        int res = R.mipmap.icon_dark_blue;
        switch (color) {
            case "#ffb3a7":
                res = R.mipmap.icon_bare_pink;
                break;
            case "#ffc773":
                res = R.mipmap.icon_yellows;
                break;
            case "#b0a4e3":
                res = R.mipmap.icon_purple;
                break;
            case "#eebbcb":
                res = R.mipmap.icon_pink;
                break;
            case "#a0d8ef":
                res = R.mipmap.icon_light_blue;
                break;
            case "#a4e2c6":
                res = R.mipmap.icon_light_green;
                break;
            case "#88ada6":
                res = R.mipmap.icon_dark_green;
                break;
        }
        holder.setImage(R.id.item_news_head, res);
    }
}
