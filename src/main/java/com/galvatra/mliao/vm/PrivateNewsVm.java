/*
 * News list limited to private conversations, built on NewsVm. initData replaces the inherited
 * items with ItemNewsVm wrappers for NewsSql.queryAllPrivate of the user, sorts them and refreshes
 * the view; itemClick marks one item read and opens its single chat.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;

import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.view.TabNewsView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

public class PrivateNewsVm extends NewsVm {

    /**
     * When this static holds a patch that supports a method, the PatchProxy check returns early
     * and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrivateNewsVm(Activity activity, String userJid, TabNewsView view) {
        super(activity, userJid, view);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8375, new Class[0], void.class).isSupported) {
            return;
        }

        // The list is rebuilt in place; a null query result leaves it empty before the sort and
        // refresh.
        items.clear();
        List<NewsModel> list = NewsSql.queryAllPrivate(mUserJid);
        int length = list == null ? 0 : list.size();

        for (int i = 0; i < length; i++) {
            items.add(new ItemNewsVm(list.get(i), mActivity));
        }
        Collections.sort(items);
        mView.notifyData();
    }

    @Override
    public void itemClick(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8376,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // position indexes items. The item is marked read, then unread totals and the row at
        // position are refreshed, and only after that does the chat for the news's chat jid open.
        ItemNewsVm item = items.get(position);
        item.readNews();
        notifyUnRead();
        mView.notifyData(position);
        mView.startSingleChat(item.getNewsModel().getChatJid());
    }
}
