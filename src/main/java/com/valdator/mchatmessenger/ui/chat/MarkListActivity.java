/*
 * Lists the user's saved collection entries, which a view model loads for the user JID and
 * category passed in the Intent. Before display, entries tied to hidden privacy chats are dropped,
 * and names and avatars are filled in from the local user table. With sendType 0, tapping an entry
 * opens its detail page; with any other sendType, tapping forwards the entry's body as a text
 * message to chatJid or groupJid and closes the page. Entries marked brief first fetch their full
 * body, under a loading dialog and a 15 second timeout. Delete and get_body replies arrive as
 * CollectResponse events on the main thread.
 */
package com.valdator.mchatmessenger.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseListActivity;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.dialog.ForwardDialog;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.dialog.LoadingDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.ui.chat.adapter.MarkListAdapter;
import com.valdator.mchatmessenger.ui.chat.viewmodel.MarkActivityViewModel;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Status;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.CollectResponse;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarkListActivity extends BaseListActivity<CollectBean, MarkListAdapter, MarkActivityViewModel> {

    /**
     * Type id of the single delete row in the long-press dialog, matched in initDeleteDialog.
     */
    public static final int MSG_HANDEL_DELETE = 1;

    /**
     * Mark category from the MARK_TYPE extra, or -1 when absent. It decides which params reach the
     * view model and whether long-press delete is offered.
     */
    int type;

    @Inject
    MessageDao messageDao;

    String userJid;

    UserModel userModel;

    String name;

    String header;

    /**
     * chatJid and groupJid are read from the Intent only when MARK_TYPE is present; empty values
     * are never stored in the view model params.
     */
    String chatJid;

    String groupJid;

    ListHandleDialog dialog;

    /**
     * Entry last tapped or long-pressed; the delete, forward and get_body paths all act on it.
     */
    CollectBean selectMark;

    /**
     * 0 opens details on tap; 1 to 4 forward the entry, each mapped to a message type string in
     * preSendText.
     */
    int sendType = 0;

    private static final int WHAT_GET_BODY = 101;
    private ForwardDialog mDialog;
    private LoadingDialog mLoadDialog;
    /**
     * Request id returned by the get_body call. Only the reply carrying this uuid triggers
     * forwarding, and it is cleared once matched.
     */
    private String mGetBodyUid;

    /**
     * Main-thread timeout for get_body. Unless a matching reply removes it within 15 seconds, it
     * closes the loading dialog and shows a failure toast. It is also sent at once when the
     * matching reply has no result.
     */
    private Handler mGetBodyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (WHAT_GET_BODY == msg.what) {
                mGetBodyHandler.removeMessages(WHAT_GET_BODY);
                dismissLoadDialog();
                ToastUtils.toast(getString(R.string.mark_fail));
            }
        }
    };

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MarkListAdapter getAdapter() {
        return new MarkListAdapter(R.layout.item_mark_list, null);
    }

    @Override
    protected void refresh() {
        // Marks the state as REFRESH so the reply hides the pull-to-refresh indicator instead of
        // switching from the loading view.
        state = Status.REFRESH;
        viewModule.setStatus(userJid);
    }

    @Override
    public void loadMore() {
        // Paging is not driven from here; a load-more request only turns the footer off.
        enableLoadmore(false);
    }

    private void refreshOrLoadmore() {
    }

    /**
     * Page size sent with query requests.
     */
    private String size = "20";
    /**
     * Starts at LOADING; processEmpty and processMarks move it to REFRESH after the first result,
     * and it picks which indicator to hide.
     */
    private Status state = Status.LOADING;
    /**
     * Cursor for the next page, set to the last listed entry's timestamp.
     */
    private String timeStamp = "";

    @Override
    protected BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return (adapter, view, i) -> {
            // Tap behaviour follows the sendType read in initView: detail page in browse mode,
            // forward otherwise.
            selectMark = ((MarkListAdapter) adapter).getItem(i);
            if (sendType == 0) {
                //点击以后跳转到详情
                MarkDetailActivity.start(this, name, selectMark);
            } else {
                //点击以后进行消息的发送的处理过程
                forwardMark();
            }

        };
    }

    @Override
    protected Class<MarkActivityViewModel> getVmClass() {
        return MarkActivityViewModel.class;
    }

    @Override
    public String getName() {
        return LanguageUtils.getString(R.string.markListActivity_title);
    }

    @Override
    protected void loadData() {
        viewModule.setStatus(userJid);
    }

    @Override
    protected void onDestroy() {
        // The pending timeout is removed first so it cannot fire and touch the dialog on a
        // finishing activity.
        mGetBodyHandler.removeCallbacksAndMessages(null);
        dismissLoadDialog();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        initDeleteDialog();

        // Defaults: MARK_TYPE -1 means no category, SEND_MARK 0 means browse mode.
        type = getIntent().getIntExtra("MARK_TYPE", -1);
        userJid = getIntent().getStringExtra("USER_JID");
        sendType = getIntent().getIntExtra("SEND_MARK", 0);

        if (!TextUtils.isEmpty(userJid)) {
            // The user's nickname becomes the title passed to the detail page; the name stays null
            // when the user is not found locally.
            userModel = UserSql.queryUser(userJid);
            if (userModel != null) {
                name = userModel.getNickName();
                header = userModel.getHead();
            }
            viewModule.getParams().put("USER_JID", userJid);
        }

        //根据分类进行model的存储
        if (type != -1) {
            // The category and any non-empty chat or group id go into the view model params for
            // the query.
            viewModule.getParams().put("MARK_TYPE", type);
            chatJid = getIntent().getStringExtra("CHAT_JID");
            if (!TextUtils.isEmpty(chatJid)) {
                viewModule.getParams().put("CHAT_JID", chatJid);
            }
            groupJid = getIntent().getStringExtra("GROUP_JID");
            if (!TextUtils.isEmpty(groupJid)) {
                viewModule.getParams().put("GROUP_JID", groupJid);
            }
        }

        enableLoadmore(false);

        //删除功能的触发
        adapter.get().setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                // Delete is offered for types 1 and 2, and for type 3 only in browse mode;
                // returning false leaves other long presses unconsumed.
                if ((type == 3 && sendType == 0) || type == 1 || type == 2) {
                    selectMark = (CollectBean) adapter.getItem(i);
                    dialog.show();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the one-row dialog once. Its row sends a delete collection request for selectMark,
     * and the outcome comes back as a delete or failure response.
     */
    public void initDeleteDialog() {
        List<ListHandleBean> listHandleBeans = getListHandleBean();
        dialog = new ListHandleDialog(this, listHandleBeans, (parent, view, position, id) -> {
            ListHandleBean listHandleBean = listHandleBeans.get(position);
            int itemType = listHandleBean.getType();
            switch (itemType) {
                case MSG_HANDEL_DELETE:
                    XmppManager.getInstance().collection("delete", selectMark);
                    break;
                default:
            }
        });
    }

    private List<ListHandleBean> getListHandleBean() {
        // The capacity of 1 matches the single delete row.
        List<ListHandleBean> listHandleBeans = new ArrayList<>(1);
        listHandleBeans.add(new ListHandleBean(getString(R.string.delete), MSG_HANDEL_DELETE));
        return listHandleBeans;
    }

    /**
     * Builds a preview dialog for forwarding selectMark's body, using the same type mapping and
     * burn setup as preSendText. Confirming sends the message and closes the page.
     */
    private void initForwardDialog() {
        List<ForwardObjBean> forwardObjs = new ArrayList<>();
        String messageType = null;
        switch (sendType) {
            case 1:
                messageType = "0";
                break;
            case 2:
                messageType = "1";
                break;
            case 3:
                messageType = "3";
                break;
            case 4:
                messageType = "4";
                break;
            default:
                ToastUtils.toast("\u5f53\u524d\u7248\u672c\u592a\u4f4e\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd\uff0c\u8bf7\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c");
                return;
        }

        // Sent to groupJid when sendType is 2, otherwise to chatJid.
        MessageModel forwardMsg = SendMsgUtils.sendText(Variables.getInstance().getJid(), sendType == 2 ? groupJid : chatJid, "0", messageType, selectMark.getBody());

        // A stored burn setting for this sender, chat and type with a positive time is copied onto
        // the message. The burn flag stays off when the body type is BODY_BURN_TIME.
        BurnModel burnModel = BurnSql.query(forwardMsg.getUserJid(), forwardMsg.getChatJid(), messageType);
        if (burnModel != null) {
            long burnTime = burnModel.getBurnTimeEx();
            if (burnTime > 0) {
                forwardMsg.setBurnTime(burnTime);
                forwardMsg.setBurn(!MessageModel.BODY_BURN_TIME.equals(forwardMsg.getBodyType()));
            }
        }

        ForwardObjBean forwardObj = new ForwardObjBean(Variables.getInstance().getJid(), sendType == 2 ? groupJid : chatJid, messageType);
        forwardObjs.add(forwardObj);

        mDialog = new ForwardDialog(this, forwardMsg, forwardObjs);
        mDialog.setConfirmListener(view -> {
            sendText(forwardMsg);
            mDialog.dismiss();
            finish();
        });
        mDialog.show();

        TextView tv = mDialog.findViewById(R.id.dialog_forward_obj_content);
        if (tv != null && tv.getVisibility() == View.VISIBLE) {
            // The height check waits for layout, because the measured height is zero until then;
            // the listener removes itself so it runs only once.
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Clamps the preview text to the dialog's maximum height; shorter text keeps
                    // its own height.
                    if (tv.getMeasuredHeight() > mDialog.getMaxHeight()) {
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams1.height = mDialog.getMaxHeight();
                        tv.setLayoutParams(layoutParams1);
                    }
                }
            });
        }
    }

    /**
     * Reuses one loading dialog and makes it non-cancellable, so the user waits for the get_body
     * reply or the timeout.
     */
    private synchronized void createOrShowLoadDialog() {
        if (null == mLoadDialog) {
            mLoadDialog = new LoadingDialog(this);
        }
        mLoadDialog.setCancelable(false);
        mLoadDialog.setCanceledOnTouchOutside(false);
        if (!mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
    }

    private synchronized void dismissLoadDialog() {
        if (null == mLoadDialog || !mLoadDialog.isShowing()) {
            return;
        }
        // The dialog's context wraps the host activity. If that activity is finishing or
        // destroyed, the dismiss is skipped.
        Context context = ((ContextWrapper) mLoadDialog.getContext()).getBaseContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        mLoadDialog.dismiss();
    }

    /**
     * Without a selected entry, nothing happens. Entries not marked brief are forwarded at once.
     * For brief ones, the full body is requested under a loading dialog with a 15 s (15 * 1000 ms)
     * timeout, and the request id is kept to match the reply.
     */
    private void forwardMark() {
        if (null == selectMark) {
            return;
        }
        if (!"1".equals(selectMark.getIs_brief())) {
            preSendText(selectMark.getBody());
        } else {
            createOrShowLoadDialog();
            mGetBodyHandler.sendEmptyMessageDelayed(WHAT_GET_BODY, 15 * 1000);
            mGetBodyUid = XmppManager.getInstance().collection("get_body", selectMark);
        }
    }

    /**
     * sendType 1, 2, 3 and 4 map to message types "0", "1", "3" and "4"; any other value shows a
     * toast and sends nothing. For example, sendType 2 yields type "1" addressed to groupJid.
     */
    private void preSendText(String body) {
        String messageType = null;
        switch (sendType) {
            case 1:
                messageType = "0";
                break;
            case 2:
                messageType = "1";
                break;
            case 3:
                messageType = "3";
                break;
            case 4:
                messageType = "4";
                break;
            default:
                ToastUtils.toast("\u5f53\u524d\u7248\u672c\u592a\u4f4e\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd\uff0c\u8bf7\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c");
                return;
        }

        MessageModel forwardMsg = SendMsgUtils.sendText(Variables.getInstance().getJid(), sendType == 2 ? groupJid : chatJid, "0", messageType, body);

        BurnModel burnModel = BurnSql.query(forwardMsg.getUserJid(), forwardMsg.getChatJid(), messageType);
        if (burnModel != null) {
            long burnTime = burnModel.getBurnTimeEx();
            if (burnTime > 0) {
                forwardMsg.setBurnTime(burnTime);
                forwardMsg.setBurn(!MessageModel.BODY_BURN_TIME.equals(forwardMsg.getBodyType()));
            }
        }

        // Sends right away, with no preview dialog, and closes the list.
        sendText(forwardMsg);
        finish();
    }

    /**
     * send text message
     */
    private void sendText(MessageModel forwardMsg) {
        //send text message to receiver
        if (sendType == 3) {
            // sendType 3 marks the message private. sendType 4 keeps chatJid as the recipient and
            // attaches groupJid as the group.
            forwardMsg.setPrivateMsg(true);
        } else if (sendType == 4) {
            forwardMsg.setGroup(groupJid);
        }
        // Saved locally first, because sendMsg takes only the stored message id.
        forwardMsg.save();
        XmppManager.getInstance().sendMsg(forwardMsg.getId());
    }

    @Override
    protected void processResource(Object o) {
        Resource resource = (Resource) o;

        if (resource.status == Status.SUCCESS) {
            List<CollectBean> collects;

            //hide friends with privacy.
            collects = new ArrayList<>();
            // A null data list counts as size 0, so the loop is skipped and the status switch
            // below handles it.
            int size = resource.data == null ? 0 : ((List<CollectBean>) resource.data).size();
            for (int i = 0; i < size; i++) {
                CollectBean collect = ((List<CollectBean>) resource.data).get(i);
                // With privacy-space rights and either camouflage mode on, entries whose chat is a
                // privacy group are dropped. Entries whose chat or target is a privacy friend are
                // kept only if their local message, found by msg_id, exists with fake equal to 1.
                if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                        (AdvanceFunctionManager.getInstance().isCamouflageMode()
                                || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                    if (AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(),
                            collect.getChat_jid())) {
                        continue;
                    }

                    if (AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(),
                            collect.getChat_jid())) {

                        MessageModel message = MessageSql.queryTrackId(collect.getMsg_id());
                        if (message == null) {
                            continue;
                        }
                        if (message != null) {
                            int isFake = message.getFake();
                            if (isFake != 1) {
                                continue;
                            }
                        }
                    }
                    if (AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(),
                            collect.getTarget_jid())) {

                        MessageModel message = MessageSql.queryTrackId(collect.getMsg_id());
                        if (message == null) {
                            continue;
                        }
                        if (message != null) {
                            int isFake = message.getFake();
                            if (isFake != 1) {
                                continue;
                            }
                        }
                    }
                }
                // Each kept entry gets its target's nickname and avatar from the local user table
                // when that user is known.
                UserModel friend = UserSql.queryUser(collect.getTarget_jid());
                if (friend != null) {
                    collect.setName(friend.getNickName());
                    collect.setHead(friend.getHead());
                }
                collects.add(collect);
            }

            ((List<CollectBean>) resource.data).clear();
            ((List<CollectBean>) resource.data).addAll(collects);

        }


        // EMPTY, and SUCCESS with no entries left after filtering, both go to processEmpty, so a
        // list fully hidden by the privacy filter shows as empty. Other statuses are ignored.
        switch (resource.status) {
            case EMPTY:
                //return an empty result.
                processEmpty();
                break;
            case SUCCESS:
                if (resource.data == null || ((List<CollectBean>) resource.data).size() == 0) {
                    processEmpty();
                } else {
                    processMarks((List<CollectBean>) resource.data);
                }
                break;
            default:
        }
    }

    @Override
    protected void processEmpty() {
        // From LOADING, it shows the content area and moves to REFRESH; from REFRESH, it only
        // hides the refresh indicator.
        switch (state) {
            case LOADING:
                //显示
                showContent();
                state = Status.REFRESH;
                refreshOrLoadmore();
                break;
            case REFRESH:
                hideRefresh();
                break;
            default:
        }

    }

    /**
     * Replaces the whole list. A count that is a multiple of 20, such as 40, leaves load-more on;
     * any other count, such as 13, ends it. The list must be non-empty for the timestamp read,
     * which processResource ensures.
     */
    private void processMarks(List<CollectBean> collects) {
        if (state == Status.LOADING) {
            showContent();
        } else if (state == Status.REFRESH) {
            hideRefresh();
        } else {
            hideLoadMore();
        }

        adapter.get().setNewData(collects);

        if (collects.size() % 20 == 0) {
            adapter.get().setEnableLoadMore(true);
        } else {
            adapter.get().setEnableLoadMore(false);
            adapter.get().loadMoreEnd(true);
        }

        timeStamp = collects.get(collects.size() - 1).getTimestamp();

        if (state == Status.LOADING) {
            state = Status.REFRESH;
            refreshOrLoadmore();
        }
    }

    /**
     * Empty chat and group ids are not put in the Intent, so initView reads them back as null.
     */
    public static void start(Context context, int markType, String userJid, int sendMark, @Nullable String chatJid, @Nullable String groupJid) {
        Intent starter = new Intent(context, MarkListActivity.class);
        starter.putExtra("MARK_TYPE", markType);
        starter.putExtra("USER_JID", userJid);
        if (!TextUtils.isEmpty(chatJid)) {
            starter.putExtra("CHAT_JID", chatJid);
        }
        if (!TextUtils.isEmpty(groupJid)) {
            starter.putExtra("GROUP_JID", groupJid);
        }
        starter.putExtra("SEND_MARK", sendMark);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectResponse response) {
        // A failed response of any action closes the loading dialog and shows the failure toast.
        if (!response.isState()) {
            dismissLoadDialog();
            ToastUtils.toast(getString(R.string.mark_fail));
            return;
        }

        String action = response.getAction();
        switch (action) {
            case "delete":
                ToastUtils.toast(getString(R.string.mark_cancel));
                break;
            case "get_body": {
                // Any get_body reply closes the dialog. Only one whose uuid matches mGetBodyUid
                // cancels the timeout and forwards the parsed body; an empty result fires the
                // failure message at once.
                dismissLoadDialog();
                if (null == mGetBodyUid || !mGetBodyUid.equals(response.getUuid())) {
                    break;
                }
                mGetBodyHandler.removeMessages(WHAT_GET_BODY);
                mGetBodyUid = null;
                String result = response.getResult();
                if (null == result || TextUtils.isEmpty(result)) {
                    mGetBodyHandler.sendEmptyMessage(WHAT_GET_BODY);
                    break;
                }
                CollectBean collectBean = JSON.parseObject(result, CollectBean.class);
                preSendText(collectBean.getBody());
                break;
            }
            case "no_data":

                // During paging, no_data only ends load-more. Otherwise, the local mark table is
                // cleared on a background thread, and the list is emptied with pull-to-refresh
                // turned off.
                if (state == Status.LOADMORE) {
                    adapter.get().setEnableLoadMore(false);
                    adapter.get().loadMoreEnd(true);
                } else {
                    //数据返回了空
                    //服务器返回空指示，删除本地数据库中的收藏记录
                    AsyncTask.execute(() -> messageDao.deleteAllMarks());

                    bindingView.get().srlList.setEnabled(false);
                    adapter.get().setNewData(new ArrayList<>());
                }
                break;
            default:
        }
    }


    private void query() {
        //进行消息分类处理
        CollectBean collectBean = new CollectBean();
        // Falls back to groupJid when chatJid is empty. When paging, timeStamp is sent as the
        // cursor together with the page size.
        collectBean.setChat_jid(TextUtils.isEmpty(chatJid) ? groupJid : chatJid);
        if (state == Status.LOADMORE) {
            collectBean.setTimestamp(timeStamp);
        }
        collectBean.setSize(size);
        XmppManager.getInstance().collection("query", collectBean);
    }

    private void queryAll() {
        //查询自己的全部收藏
        CollectBean collectBean = new CollectBean();
        collectBean.setSize(size);
        if (state == Status.LOADMORE) {
            // Own-entry queries carry the paging cursor in send_time rather than timestamp.
            collectBean.setSend_time(timeStamp);
        }
        XmppManager.getInstance().collection("query_myself", collectBean);
    }
}
