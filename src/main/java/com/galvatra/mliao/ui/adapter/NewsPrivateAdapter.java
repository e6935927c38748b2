/*
 * Reuses NewsAdapter's row binding but shows a fixed local icon as the avatar. refreshHead looks
 * up the chat user by JID in UserSql and maps the stored background string to an index from 0 to
 * 7. It then maps that index to a mipmap icon.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.vm.ItemNewsVm;

import java.util.List;

@LayoutId(R.layout.item_news)
public class NewsPrivateAdapter extends NewsAdapter {
    public NewsPrivateAdapter(Context context, List<ItemNewsVm> data) {
        super(context, data);
    }

    @Override
    public void refreshHead(BaseViewHolder holder, ItemNewsVm vm) {
        // This database lookup runs on every bind of the row.
        UserModel chat = UserSql.queryUser(vm.getNewsModel().getChatJid());
        // When no user is found the string stays empty, so no case below matches and the default
        // icon is used.
        String headDrawable = "";
        if (chat != null) {
            headDrawable = chat.getBackground();
        }
        // -1 means no match. Any background outside the eight listed values keeps it, and the
        // second switch then falls to its default.
        int head = -1;
        switch (headDrawable) {
            case "#a4e2c6":
                head = 0;
                break;
            case "#ffb3a7":
                head = 1;
                break;
            case "#88ada6":
                head = 2;
                break;
            case "#b0a4e3":
                head = 3;
                break;
            case "#eebbcb":
                head = 4;
                break;
            case "#ffc773":
                head = 5;
                break;
            case "#a1afc9":
                head = 6;
                break;
            case "#a0d8ef":
                head = 7;
                break;
        }
        // Index 6 and the default both give icon_dark_blue, so an unknown background looks the
        // same as the seventh listed value.
        int backDrawable;
        switch (head) {
            case 0:
                backDrawable = R.mipmap.icon_light_green;
                break;
            case 1:
                backDrawable = R.mipmap.icon_bare_pink;
                break;
            case 2:
                backDrawable = R.mipmap.icon_dark_green;
                break;
            case 3:
                backDrawable = R.mipmap.icon_purple;
                break;
            case 4:
                backDrawable = R.mipmap.icon_pink;
                break;
            case 5:
                backDrawable = R.mipmap.icon_yellows;
                break;
            case 6:
                backDrawable = R.mipmap.icon_dark_blue;
                break;
            case 7:
                backDrawable = R.mipmap.icon_light_blue;
                break;
            default:
                backDrawable = R.mipmap.icon_dark_blue;
                break;
        }
        // Sets a drawable resource directly instead of going through the thumbnail loader that
        // NewsAdapter uses.
        holder.setImage(R.id.item_news_head, backDrawable);
    }
}
