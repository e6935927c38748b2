/*
 * Holds the conversation list for the news tab. initData loads NewsModel rows from NewsSql
 * according to mode, wraps each row in an ItemNewsVm, sorts the list and asks TabNewsView to
 * redraw. A click opens a single or group chat; a long click builds a menu of ListHandleBean
 * actions whose type codes doFunction dispatches to mark read, pin, unpin or delete. XMPP and
 * message responses arrive through receiveResponse and receiveMsgResponse, which redraw one row,
 * drop rows by chat jid or reload everything, and unread-affecting changes also broadcast a
 * "readNews" response.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.view.TabNewsView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.BaseResponse;
import com.galvatra.mliao.xmpp.response.FriendResponse;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NewsVm extends BaseVm {
    /**
     * Each method hands this hook to PatchProxy first; when PatchProxy reports the call as
     * supported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = NewsVm.class.getSimpleName();

    protected Activity mActivity;
    protected String mUserJid;
    protected TabNewsView mView;
    /**
     * Backs the list view, so positions given to itemClick, itemLongClick, doFunction and
     * notifyData(int) index into it and only hold until the next sort or reload.
     */
    public final ObservableArrayList<ItemNewsVm> items = new ObservableArrayList<>();
    /**
     * Chooses the query in initData: 0 loads all conversations, 1 the normal ones, 2 the private
     * ones; any other value leaves the list empty.
     */
    int mode = 1;
    /**
     * Action codes carried by the ListHandleBean menu entries and switched on in doFunction.
     */
    private static final int MARK_AS_READ = 1;
    private static final int NEWS_TOP = 2;
    private static final int NEWS_CANCEL_TOP = 3;
    private static final int NEWS_DELETE = 4;
    public NewsVm(Activity activity, String userJid, TabNewsView view) {
        this.mActivity = activity;
        this.mUserJid = userJid;
        this.mView = view;
    }

    /**
     * Only takes effect on the next initData call.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so a reload replaces the rows instead of appending to them.
        items.clear();
        List<NewsModel> news = null;
        switch (mode) {
            case 0: {
                news = NewsSql.queryAll(mUserJid);
            }
            break;
            case 1: {
                news = NewsSql.queryAllNormal(mUserJid);
            }
            break;
            case 2: {
                news = NewsSql.queryAllPrivate(mUserJid);
            }
            break;
        }
        // A null result, which an unknown mode also produces, gives an empty list, and the view is
        // still told to redraw.
        int size = news == null ? 0 : news.size();
        for (int i = 0; i < size; i++) {
            items.add(new ItemNewsVm(news.get(i), mActivity));
        }
        // Sorts by ItemNewsVm's natural ordering, which must run after every add or pin change for
        // the order to hold.
        Collections.sort(items);
        mView.notifyData();
    }

    public void itemClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8314, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        ItemNewsVm item = items.get(position);
        // Type 1 opens a single chat and type 2 a group chat by the row's chat jid; any other type
        // does nothing on click.
        switch (item.getType()) {
            case 1: {
                mView.startSingleChat(item.getNewsModel().getChatJid());
            }
            break;
            case 2: {
                mView.startGroupChat(item.getNewsModel().getChatJid());
            }
            break;
        }
    }

    public void itemLongClick(final int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8315, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Holds at most three entries: mark read, pin or unpin, and delete.
        final ArrayList<ListHandleBean> beans = new ArrayList<>(3);
        // Only types 1, 2, 3 and 6 offer mark-as-read; for example an unpinned type 1 row gives
        // [read, top, delete] and a pinned type 4 row gives [cancel top, delete].
        switch (items.get(position).getType()) {
            case 1:
            case 2:
            case 3:
            case 6:
                beans.add(new ListHandleBean(mActivity.getString(R.string.read_as_read), MARK_AS_READ));
                break;
        }
        if (items.get(position).isTop()) {
            beans.add(new ListHandleBean(mActivity.getString(R.string.cancel_top), NEWS_CANCEL_TOP));
        } else {
            beans.add(new ListHandleBean(mActivity.getString(R.string.top_chat), NEWS_TOP));
        }
        beans.add(new ListHandleBean(mActivity.getString(R.string.delete_this_chat), NEWS_DELETE));

        mView.showFunctionDialog(beans, new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, position1, id}, this, changeQuickRedirect, false, 8324, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                    return;
                }
                // position1 indexes the menu entries, while position is the row captured at long
                // click, and the row is read from items when the entry is picked.
                doFunction(items.get(position), beans.get(position1).getType(), position);
            }
        });
    }

    public void doFunction(ItemNewsVm itemVm, int type, int position) {
        if (PatchProxy.proxy(new Object[]{itemVm, type, position}, this, changeQuickRedirect, false, 8316, new Class[]{ItemNewsVm.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (type) {
            case MARK_AS_READ: {
                // Only this row is redrawn because marking read leaves the sort order unchanged.
                itemVm.readNews();
                notifyUnRead();
                mView.notifyData(position);
            }
            break;
            case NEWS_TOP: {
                // Pinning changes the ordering, so the list is resorted and fully redrawn.
                itemVm.toTop();
                Collections.sort(items);
                mView.notifyData();
            }
            break;
            case NEWS_CANCEL_TOP: {
                itemVm.cancelTop();
                Collections.sort(items);
                mView.notifyData();
            }
            break;
            case NEWS_DELETE: {
                // mosaic chats notify the other side before the conversation is removed
                if (itemVm.getNewsModel().getType() == 3) {
                    // Runs before the deletes below because it reads the user and chat jid from
                    // the news model.
                    sendQuitMosaic(itemVm);
                }
                // Both the item's own state and its NewsModel row are deleted before the row
                // leaves the list and the unread count is rebroadcast.
                itemVm.delete();
                itemVm.getNewsModel().delete();
                items.remove(itemVm);
                notifyUnRead();
                mView.notifyData();
            }
            break;
        }
    }

    /**
     * Sends a private text from the row's user jid to its chat jid; the message is saved before
     * sending because XmppManager sends it by its stored id.
     */
    private void sendQuitMosaic(ItemNewsVm item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8317, new Class[]{ItemNewsVm.class}, Void.TYPE).isSupported) {
            return;
        }
        MessageModel model = SendMsgUtils.sendText(item.getNewsModel().getUserJid(),
                item.getNewsModel().getChatJid(), "51", "0", "对方退出马赛克聊天");
        model.setPrivateMsg(true);
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
    }

    public void notifyUnRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Other listeners receive this as a response with action "readNews".
        ResponseTransferBroadcast.sendBroadcast(new BaseResponse("readNews"));
    }

    /**
     * Removes every row whose ItemNewsVm.contains matches, not just the first, using
     * iterator.remove so the list can shrink while it is walked; the view is notified only when at
     * least one row went.
     */
    public void delete(@NonNull String chatjid, int type) {
        if (PatchProxy.proxy(new Object[]{chatjid, new Integer(type)}, this, changeQuickRedirect, false, 8319, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Iterator<ItemNewsVm> iterator = items.iterator();
        boolean isDelete = false;
        while (iterator.hasNext()) {
            ItemNewsVm temp = iterator.next();
            if (temp.contains(chatjid, type)) {
                temp.getNewsModel().delete();
                iterator.remove();
                isDelete = true;
            }
        }
        if (isDelete) {
            notifyUnRead();
            mView.notifyData();
        }
    }

    public void delete(String jid) {
        if (PatchProxy.proxy(new Object[]{jid}, this, changeQuickRedirect, false, 8320, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes -1 as the type; how that is matched is decided by ItemNewsVm.contains.
        delete(jid, -1);
    }

    public void refreshContent(String jid) {
        if (PatchProxy.proxy(new Object[]{jid}, this, changeQuickRedirect, false, 8321, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Redraws only the first row whose chat jid equals jid; a null or empty jid matches no
            // row.
            if (!TextUtils.isEmpty(jid) && jid.equals(items.get(i).getNewsModel().getChatJid())) {
                mView.notifyData(i);
                break;
            }
        }
    }

    public void receiveResponse(BaseResponse res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8322, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failed responses change nothing.
        if (!res.isState()) {
            return;
        }
        // Actions not listed here are ignored; "leave_group" and "addFriend" reload the whole
        // list, while the others touch only the rows for one jid.
        switch (res.getAction()) {
            case "search":
                refreshContent(((SearchUserResponse) res).getJid());
                break;
            case "deleteFriend":
                delete(((FriendResponse) res).getFriendJid());
                break;
            case "leave_group":
            case "addFriend":
                initData();
                notifyUnRead();
                break;
            case "get_groups_v2":
            case "get_members_v3":
                refreshContent(((GroupResponse) res).getGroupJid());
                break;
        }
    }

    public void receiveMsgResponse(MessageResponse res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8323, new Class[]{MessageResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!res.isState()) {
            return;
        }
        // A deleteMessage with a jid drops only those rows; every other action, or one without a
        // jid, reloads all rows.
        String jid = res.getChatJid();
        // Clearing all messages sends no chat jid; the emptied tables are then reloaded.
        if ("deleteMessage".equals(res.getAction()) && !TextUtils.isEmpty(jid)) {
            delete(jid);
        } else {
            initData();
            notifyUnRead();
        }
    }
}
