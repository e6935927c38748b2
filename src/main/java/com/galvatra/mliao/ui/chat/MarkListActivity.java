/*
 * Shows the user's saved (marked) messages as a paged list and lets the user open, delete or
 * forward them. Each refresh or load-more sends a collection query over XMPP, with a timestamp
 * cursor for later pages. List data reaches processResource, which drops hidden privacy entries
 * and fills in names and heads before showing the page. Delete results and the server's no-data
 * reply arrive as CollectResponse events. The `state` field records whether the current page comes
 * from the first load, a refresh or a load-more.
 */
package com.galvatra.mliao.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseListActivity;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.dialog.ForwardDialog;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.ui.chat.adapter.MarkListAdapter;
import com.galvatra.mliao.ui.chat.viewmodel.MarkActivityViewModel;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.CollectResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class MarkListActivity extends BaseListActivity<CollectBean, MarkListAdapter, MarkActivityViewModel> {

    ListHandleDialog dialog;

    public static final int MSG_HANDEL_DELETE = 1;
    /**
     * Page size sent with each query; processMarks uses the same 20 to decide whether another page
     * may exist.
     */
    private String size = "20";
    /**
     * Paging cursor: the timestamp of the last item shown, sent only with load-more queries.
     */
    private String timeStamp = "";
    /**
     * Starts as LOADING, so the first page of data triggers one server refresh in processMarks.
     */
    private Status state = Status.LOADING;
    /**
     * MARK_TYPE extra, or -1 when absent; 3 selects the query for the user's own marks instead of
     * one chat's marks.
     */
    int type;
    String userJid;
    String chatJid;
    String groupJid;
    @Inject
    MessageDao messageDao;
    String name;
    String header;
    UserModel userModel;
    //0,转发(不转发默认为0)；1,单聊转发；2,群聊转发；3,好友空间转发；4,群空间转发
    int sendType = 0;
    //选中收藏信息
    CollectBean selectMark;
    private ForwardDialog mDialog;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public MarkListAdapter getAdapter() {
        return new MarkListAdapter(R.layout.item_mark_list, null);
    }

    @Override
    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return (adapter, view, position) -> {
            // The clicked item is kept in a field so the forward dialog and sendText can read its
            // body later.
            selectMark = (CollectBean) adapter.getItem(position);

            if (sendType == 0) {
                //去做只是查看功能
                MarkDetailActivity.start(this, name, selectMark);
            } else {
                initForwardDialog();
            }
        };
    }


    @Override
    public void refresh() {
        state = Status.REFRESH;
        refreshOrLoadmore();
    }

    @Override
    public void loadMore() {
        state = Status.LOADMORE;
        refreshOrLoadmore();
    }

    private void refreshOrLoadmore() {
        // Type 3 lists marks across all chats; other types query the marks of one chat or group.
        if (type == 3) {
            queryAll();
        } else {
            query();
        }

    }

    @Override
    public Class<MarkActivityViewModel> getVmClass() {
        return MarkActivityViewModel.class;
    }

    @Override
    public String getName() {
        return LanguageUtils.getString(R.string.markListActivity_title);
    }

    @Override
    public void loadData() {
        viewModule.setStatus(userJid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Registration is needed for onEventMainThread to receive CollectResponse results.
        EventBus.getDefault().register(this);
        initDeleteDialog();

        // CHAT_JID and GROUP_JID are read only when MARK_TYPE is present, so without it query()
        // sends a null chat jid.
        type = getIntent().getIntExtra("MARK_TYPE", -1);
        userJid = getIntent().getStringExtra("USER_JID");
        sendType = getIntent().getIntExtra("SEND_MARK", 0);
        if (!TextUtils.isEmpty(userJid)) {
            userModel = UserSql.queryUser(userJid);
            if (userModel != null) {
                name = userModel.getNickName();
                header = userModel.getHead();
            }
            viewModule.getParams().put("USER_JID", userJid);
        }
        if (type != -1) {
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
        // Long press opens the delete dialog only for types 1 and 2, or for type 3 when not
        // forwarding; returning false otherwise leaves the event unhandled.
        adapter.get().setOnItemLongClickListener((adapter, view, position) -> {
            if ((type == 3 && sendType == 0) || type == 1 || type == 2) {
                selectMark = (CollectBean) adapter.getItem(position);
                dialog.show();
                return true;
            }
            return false;
        });
    }

    public void initDeleteDialog() {
        List<ListHandleBean> list = getListHandleBean();
        // The dialog acts on selectMark, which the long-press listener sets before showing it; the
        // outcome arrives later as a "delete" CollectResponse.
        dialog = new ListHandleDialog(this, list, (parent, view, position, id) -> {
            switch (list.get(position).getType()) {
                case MSG_HANDEL_DELETE:
                    XmppManager.getInstance().collection("delete", selectMark);
                    break;
            }
        });
    }

    private List<ListHandleBean> getListHandleBean() {
        List<ListHandleBean> list = new ArrayList<>(1);
        // Type 1 matches MSG_HANDEL_DELETE, so this single entry is the delete action.
        list.add(new ListHandleBean(getString(R.string.delete), 1));
        return list;
    }

    private void initForwardDialog() {
        List<ForwardObjBean> beans = new ArrayList<>();
        String sendObj;
        // Maps the forward target to the send-object code: 1 gives "0", 2 gives "1", 3 gives "3",
        // 4 gives "4". Any other value shows a toast and returns with no dialog.
        switch (sendType) {
            case 1:
                sendObj = "0";
                break;
            case 2:
                sendObj = "1";
                break;
            case 3:
                sendObj = "3";
                break;
            case 4:
                sendObj = "4";
                break;
            default:
                ToastUtils.toast("当前版本太低，无法使用该功能，请升级到最新版本");
                return;
        }

        // Group forwards (sendType 2) go to groupJid; all others go to chatJid.
        MessageModel messageModel = SendMsgUtils.sendText(Variables.getInstance().getJid(), sendType == 2 ? groupJid : chatJid, "0", sendObj, selectMark.getBody());
        BurnModel burnModel = BurnSql.query(messageModel.getUserJid(), messageModel.getChatJid(), sendObj);
        // A stored burn time above zero for this user, chat and send object is copied to the
        // message, and the burn flag is set unless the body type is "50".
        if (burnModel != null && burnModel.getBurnTimeEx() > 0) {
            messageModel.setBurnTime(burnModel.getBurnTimeEx());
            if (!"50".equals(messageModel.getBodyType())) {
                messageModel.setBurn(true);
            } else {
                messageModel.setBurn(false);
            }
        }
        beans.add(new ForwardObjBean(Variables.getInstance().getJid(), sendType == 2 ? groupJid : chatJid, sendObj));
        mDialog = new ForwardDialog(this, messageModel, beans);
        mDialog.setConfirmListener(v -> {
            // After sending, the dialog is dismissed and the activity finishes, returning the user
            // to the caller.
            sendText(messageModel);
            mDialog.dismiss();
            this.finish();
        });
        mDialog.show();
    }

    private void sendText(MessageModel messageModel) {
        if (sendType == 3) {
            messageModel.setPrivateMsg(true);
        } else if (sendType == 4) {
            messageModel.setGroup(groupJid);
        }
        // sendMsg receives only the message id, so the model is saved before it is sent.
        messageModel.save();
        XmppManager.getInstance().sendMsg(messageModel.getId());
    }

    @Override
    public void processResource(Object o) {
        // Unchecked cast: the object is expected to be a resource holding a list of marks.
        Resource<List<CollectBean>> resource = (Resource<List<CollectBean>>) o;
        if (resource.status == Status.SUCCESS) {
            List<CollectBean> list = new ArrayList<>();
            for (int i = 0, size = (resource.data == null ? 0 : resource.data.size()); i < size; i++) {
                CollectBean collectBean = resource.data.get(i);
                //如果开启了隐私空间且处于伪装场景
                if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                    if (AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), collectBean.getChat_jid())) {
                        continue;
                    }
                    if (AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), collectBean.getChat_jid())) {
                        MessageModel messageModel = MessageSql.queryTrackId(collectBean.getMsg_id());
                        if (messageModel == null || (messageModel != null && messageModel.getFake() != 1)) {
                            continue;
                        }
                    }
                    if (AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), collectBean.getTarget_jid())) {
                        MessageModel messageModel = MessageSql.queryTrackId(collectBean.getMsg_id());
                        if (messageModel == null || (messageModel != null && messageModel.getFake() != 1)) {
                            continue;
                        }
                    }
                }
                // Name and head come from the local user record of the target; marks with no such
                // record keep their own values.
                UserModel model = UserSql.queryUser(collectBean.getTarget_jid());
                if (null != model) {
                    collectBean.setName(model.getNickName());
                    collectBean.setHead(model.getHead());
                }
                list.add(collectBean);
            }
            // The filtered list replaces the contents of the same data list in place, so the empty
            // check and processMarks below see only visible items.
            if (resource.data != null) {
                resource.data.clear();
                resource.data.addAll(list);
            }
        }
        switch (resource.status) {
            case SUCCESS:
                // A SUCCESS whose items were all filtered out is handled the same way as EMPTY.
                if (resource.data == null || resource.data.size() == 0) {
                    processEmpty();
                } else {
                    processMarks(resource.data);
                }
                break;
            case EMPTY:
                processEmpty();
                break;
            default:
                break;
        }
    }

    @Override
    public void processEmpty() {
        // Empty data during the first load still shows the content and starts a refresh from the
        // server; during a refresh it just stops the refresh indicator.
        switch (status) {
            case LOADING:
                showContent();
                state = Status.REFRESH;
                refreshOrLoadmore();
                break;
            case REFRESH:
                hideRefresh();
                break;
            default:
                break;
        }
    }

    private void processMarks(List<CollectBean> data) {
        if (state == Status.LOADING) {
            showContent();
        } else if (state == Status.REFRESH) {
            hideRefresh();
        } else {
            hideLoadMore();
        }
        // The page replaces the adapter data rather than being appended to it.
        adapter.get().setNewData(data);
        // The page-size check uses the filtered list: 20 items enable load-more, while 13 items
        // turn it off and mark the end.
        if (data.size() % 20 == 0) {
            adapter.get().setEnableLoadMore(true);
        } else {
            adapter.get().setEnableLoadMore(false);
            adapter.get().loadMoreEnd(true);
        }
        // data is never empty here because processResource routes empty lists to processEmpty.
        timeStamp = data.get(data.size() - 1).getTimestamp();
        // The first page shown is followed by a refresh query, and state becomes REFRESH first so
        // this happens only once.
        if (state == Status.LOADING) {
            state = Status.REFRESH;
            refreshOrLoadmore();
        }
    }


    public static void start(Context context, int type, String userJid, int sendType, @Nullable String chatJid, @Nullable String groupJid) {
        Intent intent = new Intent(context, MarkListActivity.class);
        intent.putExtra("MARK_TYPE", type);
        intent.putExtra("USER_JID", userJid);
        // Empty jids are left out, so initView leaves those fields null.
        if (!TextUtils.isEmpty(chatJid)) {
            intent.putExtra("CHAT_JID", chatJid);
        }
        if (!TextUtils.isEmpty(groupJid)) {
            intent.putExtra("GROUP_JID", groupJid);
        }
        intent.putExtra("SEND_MARK", sendType);
        context.startActivity(intent);
    }

    /**
     * 先忽略标记成功，只关注取消标记
     */
    public void onEventMainThread(CollectResponse response) {
        // A failed response only shows a toast, whatever its action.
        if (!response.isState()) {
            ToastUtils.toast(getString(R.string.mark_fail));
        } else {
            switch (response.getAction()) {
                case "delete":
                    // Only a toast is shown; the list is not reloaded here.
                    ToastUtils.toast(getString(R.string.mark_cancel));
                    break;
                case "no_data":
                    // No more data during load-more ends paging; in any other state the local
                    // marks are deleted and the list is emptied.
                    if (state == Status.LOADMORE) {
                        adapter.get().setEnableLoadMore(false);
                        adapter.get().loadMoreEnd(true);
                    } else {
                        // The DAO delete runs off the main thread, while the view updates stay on
                        // the main thread.
                        AsyncTask.execute(() -> {
                            messageDao.deleteAllMarks();
                        });
                        // Pull-to-refresh is turned off while the list is empty.
                        bindingView.get().srlList.setEnabled(false);
                        adapter.get().setNewData(new ArrayList<>());
                    }
                    break;
            }
        }
    }

    private void query() {
        CollectBean collectBean = new CollectBean();
        // Chat marks are queried by chat jid, falling back to the group jid when there is no chat
        // jid.
        collectBean.setChat_jid(TextUtils.isEmpty(chatJid) ? groupJid : chatJid);
        // Refresh sends no timestamp, so it fetches the newest page; load-more continues from the
        // last item shown.
        if (state == Status.LOADMORE) {
            collectBean.setTimestamp(timeStamp);
        }
        collectBean.setSize(size);
        XmppManager.getInstance().collection("query", collectBean);
    }

    private void queryAll() {
        CollectBean collectBean = new CollectBean();
        collectBean.setSize(size);
        if (state == Status.LOADMORE) {
            // The own-marks query takes its cursor in send_time rather than timestamp.
            collectBean.setSend_time(timeStamp);
        }
        XmppManager.getInstance().collection("query_myself", collectBean);
    }
}
