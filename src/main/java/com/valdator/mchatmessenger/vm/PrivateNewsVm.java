/*
 * Restricts the news list to private conversations by overriding the NewsVm data load, and opens a
 * single chat when an item is tapped.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;

import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.view.TabNewsView;

import java.util.Collections;
import java.util.List;

public class PrivateNewsVm extends NewsVm {

    public PrivateNewsVm(Activity activity, String userJid, TabNewsView view) {
        super(activity, userJid, view);
    }

    @Override
    public void initData() {
        items.clear();

        List<NewsModel> newsModels = NewsSql.queryAllPrivate(mUserJid);
        int size = newsModels == null ? 0 : newsModels.size();
        for(int i = 0 ; i < size ; i++) {
            items.add(new ItemNewsVm(newsModels.get(i), mActivity));
        }
        Collections.sort(items);
        mView.notifyData();
    }

    @Override
    public void itemClick(int position) {
        ItemNewsVm itemNewsVm = items.get(position);
        // The item is marked read before notifyUnRead runs, so that call sees the changed read
        // state; then only this row is redrawn and the chat opens.
        itemNewsVm.readNews();

        notifyUnRead();

        mView.notifyData(position);
        mView.startSingleChat(itemNewsVm.getNewsModel().getChatJid());
    }

}
