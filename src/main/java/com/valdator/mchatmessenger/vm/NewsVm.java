/*
 * Keeps the conversation list for the news tab. initData reloads it from the database for the
 * current mode, sorts it and tells the view to redraw. A tap opens a single or group chat, and a
 * long press offers mark-read, pin or unpin, and delete through doFunction. Server replies passed
 * to receiveResponse and receiveMsgResponse redraw a row, delete entries or reload the whole list.
 * Changes to unread state are announced with a readNews broadcast through notifyUnRead.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.view.TabNewsView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 消息页面的VM
 *
 */
public class NewsVm extends BaseVm {
    private static final String TAG = "NewsVm";
    /**
     * These are the action codes carried by each menu row in ListHandleBean, and doFunction
     * switches on them.
     */
    private static final int MARK_AS_READ = 1;
    private static final int NEWS_TOP = 2;
    private static final int NEWS_CANCEL_TOP = 3;
    private static final int NEWS_DELETE = 4;

    protected Activity mActivity;
    protected TabNewsView mView;
    protected String mUserJid;

    public final ObservableArrayList<ItemNewsVm> items = new ObservableArrayList<>();

    public NewsVm(Activity activity, String jid, TabNewsView view) {
        mActivity = activity;
        mUserJid = jid;
        mView = view;
    }

    int mode = 1; // 0:全部 1:普通 2:私密

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 从数据库里查询消息
     */
    public void initData() {
        // Items are cleared first, so a mode other than 0, 1 or 2 leaves conversations null and
        // the list empty.
        items.clear();
        List<NewsModel> conversations = null;
        switch (mode) {
            case 0 /*全部会话*/:
                conversations = NewsSql.queryAll(mUserJid);
                break;
            case 1 /*普通会话*/ :
                conversations = NewsSql.queryAllNormal(mUserJid);
                break;
            case 2 /*私密会话*/:
                conversations = NewsSql.queryAllPrivate(mUserJid);
                break;
        }

        int count = conversations == null ? 0 : conversations.size();
        for (int i = 0; i < count; i++) {
            items.add(new ItemNewsVm(conversations.get(i), mActivity));
        }
        // The list is sorted by ItemNewsVm's own ordering, and pin and unpin re-sort it below for
        // the same reason.
        Collections.sort(items);
        mView.notifyData();
    }

    /**
     * 点击消息的item事件(群聊、单聊)
     * @param position 位置
     */
    public void itemClick(int position) {
        ItemNewsVm item = items.get(position);
        // Only single and group chats open a screen, and a tap on any other type does nothing.
        switch (item.getType()) {
            case NewsModel.TYPE_SINGLE_MESSAGE:
                mView.startSingleChat(item.getNewsModel().getChatJid());
                break;
            case NewsModel.TYPE_GROUP_MESSAGE:
                mView.startGroupChat(item.getNewsModel().getChatJid());
                break;
            default:
                break;
        }
    }

    /**
     * 长按消息列表的事件
     * @param position 位置
     */
    public void itemLongClick(final int position) {
        final ArrayList<ListHandleBean> beans = new ArrayList<>(3);
        // The menu order is mark-as-read (for the four message types only), then pin or unpin
        // depending on the current state, then delete. For a single chat that gives three rows.
        int type = items.get(position).getType();
        switch (type) {
            case NewsModel.TYPE_SINGLE_MESSAGE:
            case NewsModel.TYPE_GROUP_MESSAGE:
            case NewsModel.TYPE_PRIVATE_MESSAGE:
            case NewsModel.TYPE_STRANGER_MESSAGE:
                beans.add(new ListHandleBean(this.mActivity.getString(R.string.read_as_read),MARK_AS_READ));
                break;

            default:
                break;
        }
        if (items.get(position).isTop()) {
            beans.add(new ListHandleBean(this.mActivity.getString(R.string.cancel_top),NEWS_CANCEL_TOP));
        } else {
            beans.add(new ListHandleBean(this.mActivity.getString(R.string.top_chat),NEWS_TOP));
        }
        beans.add(new ListHandleBean(this.mActivity.getString(R.string.delete_this_chat),NEWS_DELETE));
        mView.showFunctionDialog(beans,new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The row index i picks the action code from beans, while the item is looked up by
                // the position captured at long-press time.
                doFunction(items.get(position),beans.get(i).getType(),position);
            }
        });
    }

    public void doFunction(ItemNewsVm itemVm,int functionType,int position) {
        switch (functionType) {
            case MARK_AS_READ:
                //标记为已读
                itemVm.readNews();
                notifyUnRead();

                // Marking as read redraws only this row, while pin and unpin re-sort the list and
                // redraw every row.
                mView.notifyData(position);
                break;
            case NEWS_TOP:
                //置顶
                itemVm.toTop();
                Collections.sort(items);
                mView.notifyData();
                break;
            case NEWS_CANCEL_TOP:
                //取消置顶
                itemVm.cancelTop();
                Collections.sort(items);
                mView.notifyData();
                break;
            case NEWS_DELETE:
                //删除全部信息
                if(itemVm.getNewsModel().getType() == NewsModel.TYPE_PRIVATE_MESSAGE){
                    sendQuitMosaic(itemVm);
                }
                itemVm.delete();
                itemVm.getNewsModel().delete();
                items.remove(itemVm);
                notifyUnRead();
                mView.notifyData();
                break;

            default:
                break;
        }
    }

    /**
     * 删除马赛克聊天时，发送一条对方已退出的消息。
     * @param itemVm ItemVm
     */
    private void sendQuitMosaic(ItemNewsVm itemVm) {
        MessageModel message = SendMsgUtils.sendText(itemVm.getNewsModel().getUserJid(),
                itemVm.getNewsModel().getChatJid(), "51", "0",
                "对方退出马赛克聊天");
        // The message is flagged private and saved before sending, because sendMsg is given only
        // the stored message id.
        message.setPrivateMsg(true);
        message.save();
        XmppManager.getInstance().sendMsg(message.getId());
    }

    public void notifyUnRead() {
        // This is called after mark-read, after deletions and after full reloads.
        ResponseTransferBroadcast.sendBroadcast(new BaseResponse("readNews"));
    }

    /**
     * 删除与会话ID和类型匹配的消息条目，类型传-1表示不限类型
     *
     * @param chatJid  会话ID
     * @param exitType 类型
     */
    public void delete(String chatJid, int exitType) {
        boolean isDelete = false;
        // The iterator's remove lets entries be dropped during the loop without a
        // ConcurrentModificationException. Every matching entry is removed, not just the first.
        // The view is notified once, and only when something was removed.
        Iterator<ItemNewsVm> iterator = items.iterator();
        ItemNewsVm vm;
        while (iterator.hasNext()) {
            vm = iterator.next();
            if (vm.contains(chatJid, exitType)) {
                vm.getNewsModel().delete();
                iterator.remove();
                isDelete = true;
            }
        }
        if (isDelete) {
            notifyUnRead();
            mView.notifyData();
        }
    }

    /**
     * 删除某个消息条目
     *
     * @param chatJid 会话ID
     */
    public void delete(String chatJid) {
        delete(chatJid,-1);
    }

    /**
     * 刷新某个条目
     *
     * @param chatJid
     */
    public void refreshContent(String chatJid) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            // Only the first row with that chat jid is redrawn, and an empty or null jid redraws
            // nothing.
            if (!TextUtils.isEmpty(chatJid) && chatJid.equals(items.get(i).getNewsModel().getChatJid())) {
                mView.notifyData(i);
                break;
            }
        }
    }

    /**
     * 处理请求返回
     *
     * @param response BaseResponse
     */
    public void receiveResponse(BaseResponse response) {
        // Failed responses are ignored. The action must not be null, because a switch on a String
        // throws on null.
        if (!response.isState()) {
            return;
        }
        String action = response.getAction();
        switch (action) {
            case "get_groups_v2":
            case "get_groups_v3":
                // Group-info and user-search replies redraw only the matching row. A friend added
                // or a group left reloads the list, and a deleted friend's conversation is
                // removed.
                refreshContent(((GroupResponse) response).getGroupJid());
                break;
            case "search":
            case "search_v2":
                SearchUserResponse searchResponse = (SearchUserResponse) response;
                refreshContent(searchResponse.getJid());
                break;
            case "addFriend":
                initData();
                notifyUnRead();
                break;
            case "deleteFriend":
                FriendResponse friendResponse = (FriendResponse) response;
                delete(friendResponse.getFriendJid());
                break;
            case "leave_group":
                initData();
                notifyUnRead();
                break;
            default:
                break;
        }
    }

    /**
     * 处理消息返回
     *
     * @param response MessageResponse
     */
    public void receiveMsgResponse(MessageResponse response) {
        if (!response.isState()) {
            return;
        }

        // A deleteMessage action with a chat jid removes that conversation. Any other successful
        // message, or clearing all messages (no chat jid), reloads the whole list.
        String chatJid = response.getChatJid();//会话的jid
        //服务器发来的删除消息的通知
        if ("deleteMessage".equals(response.getAction()) && !TextUtils.isEmpty(chatJid)) {
            delete(chatJid);
        } else {
            initData();
            notifyUnRead();
        }
    }
}
