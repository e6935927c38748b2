/*
 * Shows the conversation list tab. A NewsDataVm scoped to the host activity supplies the list as
 * observable data, and after() binds each emission to a swipe-enabled recycler adapter. Many
 * EventBus handlers below react by calling getItemNews() again. A tap routes an item by its item
 * type to a chat, service or profile-setup screen, then marks it read in NewsSql and posts
 * ReadNewsEvent. Long presses and right-swipe menus offer read, pin, delete, quick reply and quit
 * actions. The header also holds an add-menu popup, a three-state display-mode toggle, a
 * notification-permission banner, a token re-login loop and a banner for a web login session.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.data.ItemNewsData;
import com.valdator.mchatmessenger.databinding.FragmentTabNewsBinding;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.dialog.ListReserveDialog;
import com.valdator.mchatmessenger.dialog.PrivateProtocolHelper;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.event.ConversationEvent;
import com.valdator.mchatmessenger.event.DeleteMessageEvent;
import com.valdator.mchatmessenger.event.DeletePrivacySpaceEvent;
import com.valdator.mchatmessenger.event.MineItemEvent;
import com.valdator.mchatmessenger.event.ReadNewsEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.model.LoginInfoModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UrgentModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UrgentSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.ui.activity.AddFriendActivity;
import com.valdator.mchatmessenger.ui.activity.ChatGroupActivity;
import com.valdator.mchatmessenger.ui.activity.ChatPriActivity;
import com.valdator.mchatmessenger.ui.activity.ChatServiceActivity;
import com.valdator.mchatmessenger.ui.activity.ChatSingleActivity;
import com.valdator.mchatmessenger.ui.activity.ChatStrangerActivity;
import com.valdator.mchatmessenger.ui.activity.CompleteProfileActivity;
import com.valdator.mchatmessenger.ui.activity.CreateGroupActivity;
import com.valdator.mchatmessenger.ui.activity.EditActivity;
import com.valdator.mchatmessenger.ui.activity.EditMyInfoActivity;
import com.valdator.mchatmessenger.ui.activity.ReplacePhoneActivity;
import com.valdator.mchatmessenger.ui.activity.ScanActivity;
import com.valdator.mchatmessenger.ui.activity.SearchsActivity;
import com.valdator.mchatmessenger.ui.activity.SetPasswordActivity;
import com.valdator.mchatmessenger.ui.activity.WebLogoutActivity;
import com.valdator.mchatmessenger.ui.adapter.BaseRecyclerBindingAdapter;
import com.valdator.mchatmessenger.ui.crm.CrmOrderActivity;
import com.valdator.mchatmessenger.ui.crm.WebViewActivity;
import com.valdator.mchatmessenger.ui.reserve.ReserveBean;
import com.valdator.mchatmessenger.ui.reserve.ReserveDialog;
import com.valdator.mchatmessenger.ui.reserve.ReserveReplyActivity;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.ui.reserve.UrgentEvent;
import com.valdator.mchatmessenger.util.CheckNetwork;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.Logger;
import com.valdator.mchatmessenger.util.NoFastClickUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.NotificationSetUtil;
import com.valdator.mchatmessenger.vm.EditNickNameVm;
import com.valdator.mchatmessenger.vm.EditUserIdVm;
import com.valdator.mchatmessenger.vm.NewsDataVm;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.factory.UserInfoFactory;
import com.valdator.mchatmessenger.xmpp.request.NewWebLoginResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupVersionResponse;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;
import com.valdator.mchatmessenger.xmpp.response.NetworkRespone;
import com.valdator.mchatmessenger.xmpp.response.ReserveResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.response.SetRemarksResponse;
import com.valdator.mchatmessenger.xmpp.response.SpecialFriendResponse;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies mBinding, init and after, and the layout comes from the LayoutId
 * annotation. The Subscribe methods below only run while this fragment is registered with
 * EventBus.
 */
@LayoutId(R.layout.fragment_tab_news)
public class TabNewsFragment extends BaseFragment<FragmentTabNewsBinding> {

    /**
     * The three display modes. changeMode cycles them ALL (0) to NORMAL (1) to PRIVATE (2) and
     * back to ALL. Each new value is handed to NewsDataVm.setNewsType.
     */
    public static final byte NORMAL_MODE = 1;   //正常模式
    public static final byte ALL_MODE = 0;      //全部模式
    public static final byte PRIVATE_MODE = 2;  //私密模式

    private static final String TAG = "TabMessageFragment";
    /**
     * The current display mode. It starts at ALL_MODE whenever a new fragment instance is created,
     * and only changeMode updates it.
     */
    public byte type = ALL_MODE;

    /**
     * Action codes stored as ListHandleBean types in the long-press dialog and matched in
     * showFunctionDialog. The four values only need to differ from each other.
     */
    private static final int NEWS_TOP = 2;
    private static final int NEWS_CANCEL_TOP = 3;
    private static final int NEWS_DELETE = 4;
    private static final int MARK_AS_READ = 1;

    /**
     * Request codes for startActivityForResult. onActivityResult maps each one to the reminder
     * item type it removes: 501 to 11, 502 to 10, 503 to 12 and 504 to 7.
     */
    private static final int REQ_SET_USER_ID = 501;
    private static final int REQ_SET_NICK_NAME = 502;
    private static final int REQ_SET_PSW = 503;
    private static final int REQ_BIND_PHONE = 504;

    /**
     * Built once in initPopwindow and reused by every openMenu call.
     */
    private PopupWindow popupWindow;


    /**
     * Obtained with the activity as owner, so the same instance is shared with any other user of
     * NewsDataVm in that activity. It also outlives a recreated fragment view.
     */
    private NewsDataVm mNewsVm;
    private BaseRecyclerBindingAdapter<ItemNewsData> mAdapter;

    /**
     * Cached once in init. Several other paths read Variables.getInstance().getJid() afresh
     * instead of using this field.
     */
    private String userJid;

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        super.init(savedInstanceState, rootView);
        // Builds the popup first, so openMenu always has a window to show.
        initPopwindow();

        userJid = Variables.getInstance().getJid();

        // ViewModelProvider only calls the factory when the activity holds no NewsDataVm yet. The
        // jid passed to the constructor is therefore the one current at first creation.
        mNewsVm = new ViewModelProvider(getActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // This unchecked cast holds because get() below only ever asks for NewsDataVm.
                return (T) new NewsDataVm(Variables.getInstance().getJid());
            }

        }).get(NewsDataVm.class);

        //消息列表
        mAdapter = new BaseRecyclerBindingAdapter<>(getActivity(), null, R.layout.item_news);
        // RecyclerView rejects setHasStableIds once the adapter has observers. That is why this
        // call comes before setAdapter below.
        mAdapter.setHasStableIds(true);
        mBinding.messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置菜单创建器
        mBinding.messageList.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听
        mBinding.messageList.setOnItemMenuClickListener(mMenuItemClickListener);
        //  解决闪烁的问题
        ((SimpleItemAnimator) mBinding.messageList.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.messageList.setAdapter(mAdapter);


        // Routes taps to clickItem, which opens the matching screen and marks the item read.
        mAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A negative position, such as NO_POSITION (-1) from a tap during a layout pass,
                // is dropped here and never reaches clickItem.
                if (position >= 0 && position <= mAdapter.getData().size()) {
                    clickItem(mAdapter.getItemData(position));
                }
            }
        });
        // Returning true consumes the long press, so no tap is delivered afterwards. This path
        // shows the action dialog without the protocol check used elsewhere.
        mAdapter.setItemLongClick((itemView, position) -> {
            showFunctionDialog(mAdapter.getItemData(position));
            return true;
        });

        // Sets the initial network flag for the binding. The NetworkRespone handler keeps it
        // updated afterwards.
        mBinding.setNetwork(Variables.getInstance().isNetWork());

        mBinding.llSearchBar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                // When the protocol dialog is shown instead, the tap does nothing else.
                if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                    return;
                }
                toSearch();
            }
        });
        mBinding.fragmentNewsTitle.btnMenu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                    return;
                }
                // Requests the AES-GCM token on every menu open, before the popup is shown.
                XmppManager.getInstance().getAesGcmToken();
                openMenu();
            }
        });
        // The word More under the icon opens the menu too.
        ((View) mBinding.fragmentNewsTitle.btnMenu.getParent()).setOnClickListener(v -> mBinding.fragmentNewsTitle.btnMenu.performClick());

        // Every long press returns true so nothing else reacts; the click handler does not also
        // run on release.
        mBinding.fragmentNewsTitle.btnMenu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                    return true;
                }
                // The urgent-message dialog opens only when advanced functions are in normal mode
                // and the account has the urgent-message right. Otherwise the press is swallowed
                // silently.
                if (!AdvanceFunctionManager.getInstance().isNormalMode()) {
                    return true;
                }
                if (!AdvanceFunctionManager.getInstance().hasAFUrgentMsgRight()) {
                    return true;
                }
                // Kept in the dialog field so the ReserveResponse handler can fill its list and
                // dismiss it later.
                dialog = new ReserveDialog(getActivity());
                dialog.show();
                return true;
            }
        });

        // The button gets a direct listener and is also registered with the base class through
        // setViewClickListener. Both paths end in changeMode.
        mBinding.fragmentNewsTitle.btnMode.setOnClickListener(v -> changeMode());

        setViewClickListener(R.id.btn_mode);

        // Runs once per init. It posts UrgentEvent type 3 for every auto-send urgent entry whose
        // delay has already passed.
        getAllUrgent();

        // The banner appears only while notifications are disabled. Closing it only hides the
        // view, so the next init checks again and can show it once more.
        if (NotificationSetUtil.isNotificationEnabled(getActivity())) {
            mBinding.fragmentNewsSetting.setVisibility(View.GONE);
        } else {
            mBinding.fragmentNewsSetting.setVisibility(View.VISIBLE);
            mBinding.fragmentNewsSettingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                        return;
                    }
                    NotificationSetUtil.gotoSet(getContext());
                }
            });
            mBinding.fragmentNewsSettingClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                        return;
                    }
                    mBinding.fragmentNewsSetting.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Reached through the base class's click routing for btn_mode.
        if (v.getId() == R.id.btn_mode) {
            changeMode();
        }
    }

    @Override
    protected void after() {
        super.after();
        // Observes with the fragment as lifecycle owner. Each emission replaces all adapter data
        // and redraws every row. The empty-chat placeholder shows for both a null list and an
        // empty list.
        mNewsVm.getItemNews().observe(this, list -> {
            mBinding.tabNewsNoChat.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            BLog.i(TAG, "data size:" + (list == null ? 0 : list.size()));
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        });

        // Asks for the current web login state. The reply arrives as a NewWebLoginResponse and is
        // handled below.
        XmppManager.getInstance().getWebLoginStatus();

    }



    /**
     * The icon set in each branch shows the mode being entered. For example, from ALL_MODE (0) a
     * tap sets icon_show_normal, sets type to 1 and calls setNewsType(1). A blocked tap leaves the
     * mode unchanged.
     */
    private void changeMode() {
        if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
            return;
        }
        switch (type) {
            case ALL_MODE:
                mBinding.fragmentNewsTitle.btnMode.setImageResource(R.mipmap.icon_show_normal);
                type = NORMAL_MODE;
                break;
            case NORMAL_MODE:
                mBinding.fragmentNewsTitle.btnMode.setImageResource(R.mipmap.icon_show_mosaic);
                type = PRIVATE_MODE;
                break;
            case PRIVATE_MODE:
                mBinding.fragmentNewsTitle.btnMode.setImageResource(R.mipmap.icon_show_all);
                type = ALL_MODE;
                break;
        }
        mNewsVm.setNewsType(type);
    }

    private void initPopwindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_add, null);
        // A 130 by 160 dp window created focusable, with a fully transparent ColorDrawable as its
        // background.
        popupWindow = new PopupWindow(view, dp2px(130), dp2px(160), true);
        popupWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        // Each entry dismisses the popup before starting its screen, so the popup is gone on
        // return. Each entry is also gated by the protocol dialog.
        view.findViewById(R.id.add_friend_layout).setOnClickListener(v -> {
            if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                return;
            }
            popupWindow.dismiss();
            AddFriendActivity.startActivity(getActivity());
        });
        view.findViewById(R.id.create_group_layout).setOnClickListener(v -> {
            if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                return;
            }
            popupWindow.dismiss();
            startActivity(new Intent(getActivity(), CreateGroupActivity.class));
        });
        view.findViewById(R.id.scan_it_layout).setOnClickListener(v -> {
            if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                return;
            }
            popupWindow.dismiss();
            ScanActivity.startScan(getActivity());
        });
    }


    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 130 dp at
     * density 1.5 gives 195.5, which truncates to 195; 10 dp at density 2.625 gives 26.75, which
     * becomes 26. Callers negate after rounding, as in -dp2px(100).
     */
    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Dispatches on the item type. Any type not listed hits default and returns early, so that
     * item is neither opened nor marked read.
     */
    private void clickItem(ItemNewsData bean) {
        if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
            return;
        }
        switch (bean.getItemType()) {
            case 100:   //客服
                startActivity(ChatServiceActivity.createStartIntent(getActivity(), userJid, bean.chatJid, bean.getItemName(), bean.getPublicType(), bean.getHeadUrl()));
                break;
            case 1:
            case 6:
                // Types 1 and 6 open the single chat for a friend, or for any jid containing
                // "@assistant.mc" even without friendship. Every other contact gets the stranger
                // chat, which also receives groupJid.
                if (FriendSql.isFriend(Variables.getInstance().getJid(), bean.chatJid)) {
                    startActivity(ChatSingleActivity.createStartIntent(getActivity(), Variables.getInstance().getJid(), bean.chatJid));
                } else if (!TextUtils.isEmpty(bean.chatJid) && bean.chatJid.contains("@assistant.mc")) {
                    startActivity(ChatSingleActivity.createStartIntent(getActivity(), Variables.getInstance().getJid(), bean.chatJid));
                } else {
                    startActivity(ChatStrangerActivity.createStartIntent(getActivity(), userJid, bean.chatJid, bean.groupJid));
                }
                break;
            case 2:  //群
                startActivity(ChatGroupActivity.createStartIntent(getActivity(), Variables.getInstance().getJid(), bean.chatJid));
                break;
            case 3:
                startActivity(ChatPriActivity.createStartIntent(getActivity(), userJid, bean.chatJid));
                break;
            case 4:
                // Updates the NewsSql row before opening the CRM order screen with classify type
                // 1. Type 5 below uses classify type 2 and a URL stored in Hawk under the chat
                // jid.
                NewsSql.update(userJid, bean.chatJid, false, true);
                OfficialAccount oa = new OfficialAccount();
                oa.setJid(userJid);
                oa.setCrm_user(bean.chatJid);
                oa.setClassifyType(1);
                CrmOrderActivity.start(getActivity(), oa);
                break;
            case 5:
                String url = (String) Hawk.get(bean.chatJid);
                OfficialAccount oa2 = new OfficialAccount();
                oa2.setJid(userJid);
                oa2.setCrm_user(bean.chatJid);
                oa2.setClassifyType(2);
                WebViewActivity.start(getActivity(), getString(R.string.mm_service), url, oa2);
                break;
            case 7:
                // The type 7 reminder is deleted right away, not only on RESULT_OK in
                // onActivityResult. Backing out of the phone screen therefore still removes it.
                Intent intentReplace = ReplacePhoneActivity.getStartIntent(getActivity(), null);
                startActivityForResult(intentReplace, REQ_BIND_PHONE);
                //当前关闭，则重新获取一下列表
                NewsSql.delete(Variables.getInstance().getJid(), 7);
                mNewsVm.getItemNews();
                break;
            case 8:
                // Like type 7, the type 8 reminder is removed as soon as the add-friend screen is
                // started.
                AddFriendActivity.startActivity(getActivity());

                //当前关闭，则重新获取一下列表
                NewsSql.delete(Variables.getInstance().getJid(), 8);
                mNewsVm.getItemNews();
                break;
            case 9:
                EditMyInfoActivity.start(getActivity(), Variables.getInstance().getJid());
                // Types 9 to 12 post a delayed MineItemEvent. Its handler deletes the reminder
                // with the matching type: setType 2 removes 9, 1 removes 10, 4 removes 11 and 3
                // removes 12.
                sendEvent(2);
                break;
            case 10:
                Intent intent = EditActivity.getStartIntent(getActivity(), EditNickNameVm.class);
                startActivityForResult(intent, REQ_SET_NICK_NAME);
                sendEvent(1);
                break;
            case 11:
                Intent intent2 = EditActivity.getStartIntent(getActivity(), EditUserIdVm.class);
                startActivityForResult(intent2, REQ_SET_USER_ID);
                sendEvent(4);
                break;
            case 12:
                sendEvent(3);
                // The stored tel is split on underscores, and the first two parts go to
                // SetPasswordActivity. For example, "a_b" passes "a" and "b". With no user or an
                // empty tel nothing opens, yet the event is still sent and the item is still
                // marked read.
                UserModel model = UserSql.queryUser(Variables.getInstance().getJid());
                if (model != null && !TextUtils.isEmpty(model.getTel())) {
                    String[] strings = model.getTel().split("_");
                    Intent setPswIntent = SetPasswordActivity.getStartIntent(getActivity(), strings[0], strings[1], (byte) 0);
                    startActivityForResult(setPswIntent, REQ_SET_PSW);
                }
                break;
            default:
                return;
        }
        //将当前列表置为已读
        NewsSql.readNews(userJid, bean.chatJid, bean.getItemType());
        EventBus.getDefault().post(new ReadNewsEvent(userJid, bean.chatJid, bean.getItemType()));
    }

    //条目操作栏
    private void showFunctionDialog(ItemNewsData bean) {
        // The callback reads the action type from this same list by the clicked position, so each
        // row keeps the action it was built with.
        List<ListHandleBean> list = getItemHandleList(bean);
        ListHandleDialog dialog = new ListHandleDialog(getActivity(), list, (parent, view, position, id) -> {
            switch (list.get(position).getType()) {
                case NEWS_DELETE:
                    mNewsVm.deleteNews(bean);
                    break;
                case NEWS_TOP:
                    mNewsVm.top(bean);
                    break;
                case NEWS_CANCEL_TOP:
                    mNewsVm.cancelTop(bean);
                    break;
                case MARK_AS_READ:
                    mNewsVm.readNews(bean);
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Builds the actions in display order. For example, a pinned group item (type 2, topTime above
     * 0) gives mark-read, cancel-top, delete. An unpinned type 5 item gives top, delete. The
     * initial capacity of 3 matches the longest list.
     */
    public List<ListHandleBean> getItemHandleList(ItemNewsData bean) {
        List<ListHandleBean> list = new ArrayList<>(3);
        switch (bean.getItemType()) {
            case 1:
            case 2:
            case 3:
            case 6:
                list.add(new ListHandleBean(getString(R.string.read_as_read), MARK_AS_READ));
                break;
        }
        if (bean.getTopTime() > 0) {
            list.add(new ListHandleBean(getString(R.string.cancel_top), NEWS_CANCEL_TOP));
        } else {
            list.add(new ListHandleBean(getString(R.string.top_chat), NEWS_TOP));
        }
        list.add(new ListHandleBean(getString(R.string.delete_this_chat), NEWS_DELETE));

        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave every reminder in place.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Each success deletes its reminder type for the current jid and asks the view model for
        // the list again.
        switch (requestCode) {
            case REQ_SET_USER_ID:
                NewsSql.delete(Variables.getInstance().getJid(), 11);
                mNewsVm.getItemNews();
                break;
            case REQ_SET_NICK_NAME:
                NewsSql.delete(Variables.getInstance().getJid(), 10);
                mNewsVm.getItemNews();
                break;
            case REQ_SET_PSW:
                NewsSql.delete(Variables.getInstance().getJid(), 12);
                mNewsVm.getItemNews();
                break;
            case REQ_BIND_PHONE:
                NewsSql.delete(Variables.getInstance().getJid(), 7);
                mNewsVm.getItemNews();
                break;

        }
    }


    /**
     * 延迟发送 MineItemEvent
     */
    public void sendEvent(final int setType) {
        // The no-argument Handler posts to the calling thread's looper. The event goes out 300 ms
        // later and reaches this fragment's own MineItemEvent handler as well as any other
        // subscriber.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MineItemEvent(setType));
            }
        }, 300);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MineItemEvent event) {
        // Unlisted setType values delete nothing but still refresh the list below.
        switch (event.setType) {
            case 1:
                NewsSql.delete(Variables.getInstance().getJid(), 10);
                break;
            case 2:
                NewsSql.delete(Variables.getInstance().getJid(), 9);
                break;
            case 4:
                NewsSql.delete(Variables.getInstance().getJid(), 11);
                break;
            case 3:
                NewsSql.delete(Variables.getInstance().getJid(), 12);
                break;
        }
        mNewsVm.getItemNews();
    }


    // 监听消息更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteMessageEvent event) {
        // Reloads the list whenever a message deletion is announced.
        mNewsVm.getItemNews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        // Only event types 1 to 5 and 8 reload the list; every other type is ignored.
        switch (event.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
                mNewsVm.getItemNews();
                break;
        }
    }

    /**
     * 处理 会话列表更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConversationEvent event) {
        // The null check covers events that arrive before init has created the view model.
        if (mNewsVm != null) {
            mNewsVm.getItemNews();
        }
    }

    /**
     * 私密空间修改，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeletePrivacySpaceEvent event) {
        if (mNewsVm != null) {
            mNewsVm.getItemNews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupVersionResponse event) {
        if (mNewsVm != null) {
            mNewsVm.getItemNews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse event) {
        // Only the get_group_information_v3 action reloads the list; other group responses are
        // ignored here.
        if ("get_group_information_v3".equals(event.getAction())) {
            mNewsVm.getItemNews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventMainThread(LoginResponse event) {
        // A loginFromToken result of 10005 sets the global token-failure flag once and binds it to
        // the view. Every such result schedules another attempt, so failures repeat the login
        // every 5 seconds until a result of "0" arrives.
        if ("loginFromToken".equals(event.getAction()) && "10005".equals(event.getResult())) {
            if (!Variables.getInstance().isLoginTokenFailure().get()) {
                Variables.getInstance().setLoginTokenFailure(true);
                mBinding.setTokenFailure(Variables.getInstance().isLoginTokenFailure());
            }
            // 5 秒后用保存的 token 重新登录
            mBinding.getRoot().postDelayed(() -> {
                // Reads the saved token when the delayed attempt runs, not when it is scheduled. A
                // missing LoginInfoModel sends a null token.
                LoginInfoModel model = LoginInfoSql.query();
                String token = model == null ? null : model.getUserToken();

                XmppManager.getInstance().loginFromToken(token);
            }, 5 * 1000);
        } else if ("loginFromToken".equals(event.getAction()) && "0".equals(event.getResult())) {
            // Success clears the flag only if it was set, so the binding is touched only when the
            // state actually changes.
            if (Variables.getInstance().isLoginTokenFailure().get()) {
                Variables.getInstance().setLoginTokenFailure(false);
                mBinding.setTokenFailure(Variables.getInstance().isLoginTokenFailure());
            }

        }
    }

    /**
     * PC登录状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventMainThread(NewWebLoginResponse event) {
        // For get_pc_online_status, the banner's old click target is cleared first, so a device
        // from an earlier response can never be opened.
        Logger.e("TabMessageFragment", "NewWebLoginResponse ->" + new Gson().toJson(event));
        if ("get_pc_online_status".equals(event.getQuery_type())) {
            // 点击事件重置
            mBinding.loginTip.setOnClickListener(null);
            // 不显示登录状态
            if (!event.isState()) {
                // Hiding the banner here does not end the method. The device checks below can
                // still make it visible when the current device reports status "1".
                mBinding.loginTip.setVisibility(View.GONE);
            }

            if (!event.isHistoryDevices()) {
                NewWebLoginResponse.LoginWebDevice loginWebDevice = event.getLoginWebDevice();
                try {
                    // A null loginWebDevice makes toString throw. The catch keeps that from ending
                    // the handler before the null check below.
                    Log.i(TAG, "loginWebDevice: " + loginWebDevice.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The banner shows only for status "1" with device info present. Every other case
                // hides it and leaves no click target.
                if (loginWebDevice != null) {
                    // 不显示通知
                    if (!"1".equals(loginWebDevice.getStatus())) {
                        mBinding.loginTip.setVisibility(View.GONE);
                        mBinding.loginTip.setOnClickListener(null);
                    } else {
                        NewWebLoginResponse.DeviceInfo deviceInfo = loginWebDevice.getDevice();
                        // 显示通知
                        if (deviceInfo == null) {
                            mBinding.loginTip.setVisibility(View.GONE);
                        } else {
                            mBinding.loginTip.setVisibility(View.VISIBLE);
                            // 点击事件
                            mBinding.loginTip.setOnClickListener(v -> {
                                Intent intent = new Intent(getContext(), WebLogoutActivity.class);
                                intent.putExtra("web", deviceInfo);
                                startActivity(intent);
                            });
                        }
                    }
                } else {
                    // 不显示通知
                    mBinding.loginTip.setVisibility(View.GONE);
                    mBinding.loginTip.setOnClickListener(null);
                }

            }

        } else if ("pc_device_update".equals(event.getQuery_type())) {
            // A device change triggers a fresh status query. Its reply comes back into this same
            // handler as get_pc_online_status.
            Log.d(TAG, "onEventMainThread: PC_DEVICE_UPDATE");
            XmppManager.getInstance().getWebLoginStatus();
        }

    }

    /**
     * Has no protocol check of its own; the search bar's click listener performs it before calling
     * this method.
     */
    public void toSearch() {
        startActivity(new Intent(getActivity(), SearchsActivity.class));
    }

    public void openMenu() {
        // Shifts left by 100 dp and down by 10 dp, so the 130 dp popup lines up under the menu
        // button and its word More.
        popupWindow.showAsDropDown((View) mBinding.fragmentNewsTitle.btnMenu.getParent(), -dp2px(100), dp2px(10));
    }


    /**
     * Uses the viewType argument directly as an index into the adapter data. Rows with an empty
     * chatJid get no swipe menu. Other rows get reply at menu index 0 and delete at index 1, which
     * mMenuItemClickListener matches by menuBridge.getPosition().
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.tab_new_width);
            //  获取手势监听数据
            int position = viewType;
            if (position >= 0) {
                if (mAdapter.getData() != null && mAdapter.getData().get(position) != null) {
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).chatJid)) {
                        // Item type 3 labels the second action as sign-out instead of delete. The
                        // same test picks the wording in the delete dialog.
                        String delText = mAdapter.getData().get(position).getItemType() == 3 ?
                                LanguageUtils.getString(R.string.sign_out) :
                                LanguageUtils.getString(R.string.reserve_item_del);
                        // A height of -1 is MATCH_PARENT, so each button fills the row height. The
                        // width comes from the tab_new_width dimension.
                        swipeRightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                                .setBackgroundColor(Color.parseColor("#20A59A"))
                                .setText(LanguageUtils.getString(R.string.reserve_item_reply))
                                .setTextColor(Color.WHITE)
                                .setWidth(width)
                                .setHeight(-1));

                        swipeRightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                                .setBackgroundColor(Color.parseColor("#DC5765"))
                                .setText(delText)
                                .setTextColor(Color.WHITE)
                                .setWidth(width)
                                .setHeight(-1));
                    }
                }
            }

        }
    };

    /**
     * The urgent-message dialog from the long-press handler. The ReserveResponse handler fills and
     * dismisses it, and showMenuDialog dismisses it when no quick replies exist.
     */
    private ReserveDialog dialog;

    /**
     * 菜单点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) getActivity())) {
                return;
            }
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // The same guard as the menu creator, so a menu is acted on only for a row with a chat
            // jid. Any other row only gets a toast.
            if (position >= 0 && mAdapter.getData() != null && mAdapter.getData().get(position) != null
                    && !TextUtils.isEmpty(mAdapter.getData().get(position).chatJid)) {
                int orange = getResources().getColor(R.color.main_style);
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // Only the right menu is handled, since the creator never adds items to the left
                // one.
                if (direction == -1) { // 右侧菜单
                    if (menuPosition == 0) {//加急回复
                        // Each saved quick reply becomes a row whose type is its index in
                        // ReserveUtil's list. showMenuDialog relies on that order when it maps a
                        // click back to a reply.
                        ArrayList<ListHandleBean> list = new ArrayList<ListHandleBean>();
                        String title = LanguageUtils.getString(R.string.reserve_reply_title) + " " + mAdapter.getData().get(position).getItemName();

                        ArrayList<ReserveBean> beanList = ReserveUtil.getReserveBean(getActivity());
                        if (beanList != null && beanList.size() > 0) {
                            int size = beanList.size();
                            for (int i = 0; i < size; i++) {
                                ReserveBean bean = beanList.get(i);
                                list.add(new ListHandleBean(bean.reserveDesc, i, orange));
                            }
                        }
                        showMenuDialog(title, list, false, position);
                    } else if (menuPosition == 1) {
                        // The delete dialog always has two rows: hide at position 0 and delete or
                        // quit at position 1. The second label depends on whether the item type is
                        // 3.
                        ArrayList<ListHandleBean> list = new ArrayList<ListHandleBean>();
                        list.add(new ListHandleBean(LanguageUtils.getString(R.string.reserve_del_item_1), 0, orange));
                        String title = mAdapter.getData().get(position).getItemType() == 3 ?
                                LanguageUtils.getString(R.string.reserve_del_item_3) :
                                LanguageUtils.getString(R.string.reserve_del_item_2);
                        list.add(new ListHandleBean(title, 1, getResources().getColor(R.color.red_d9)));
                        showMenuDialog(LanguageUtils.getString(R.string.reserve_del_title), list, true, position);
                    }
                }
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_desc_error));
            }
        }
    };


    /**
     * isDel selects between the delete dialog and the quick-reply dialog. index is the adapter
     * position captured when the menu was opened.
     */
    private void showMenuDialog(String title, ArrayList<ListHandleBean> list, final boolean isDel, final int index) {
        ListReserveDialog dialog = new ListReserveDialog(getActivity(), list, isDel);
        dialog.setTitle(title);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isDel) {
                    // Hide asks for confirmation first. On confirm it marks the item read and
                    // removes the list entry through deleteNewsNotMsg, both looked up by index at
                    // confirmation time.
                    if (position == 0) {
                        TipDialog.show(getContext(), LanguageUtils.getString(R.string.reserve_hide_title), LanguageUtils.getString(R.string.reserve_hide_desc),
                                "", LanguageUtils.getString(R.string.momentsActivity_dialog_posti), true, () -> {
                                    mNewsVm.readNews(mAdapter.getItemData(index));
                                    mNewsVm.deleteNewsNotMsg(mAdapter.getItemData(index));
                                });
                    } else {
                        // The second choice sends the quit notice before deleteNews removes the
                        // item. The null check covers a position that no longer has data.
                        ItemNewsData bean = mAdapter.getItemData(index);
                        if (bean != null) {
                            // 发送退出
                            sendQuitMosaic(bean);
                            mNewsVm.deleteNews(bean);
                        }
                    }
                } else {
                    // Re-reads the quick replies and takes the one at the clicked position. If
                    // none are stored, it opens the reply editor and closes any open urgent
                    // dialog.
                    ArrayList<ReserveBean> beans = ReserveUtil.getReserveBean(getActivity());
                    if (beans != null && beans.size() > 0) {
                        ReserveBean bean = beans.get(position);
                        sendText(bean.reserveDesc, mAdapter.getData().get(index));
                    } else {
                        startActivity(new Intent(getActivity(), ReserveReplyActivity.class));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 发送马赛克退出消息
     */
    private void sendQuitMosaic(ItemNewsData bean) {
        // Skips sending when the last private message in this chat is already a quit notice.
        // Repeated exits therefore add only one notice.
        MessageModel model = MessageSql.queryPrivateMessagesLast(Variables.getInstance().getJid(), bean.chatJid);
        if (model != null &&
                MessageModel.BODY_QUIT_MOSAIC.equals(model.getBodyType())) {
            return;
        }
        MessageModel baseMsg = SendMsgUtils.sendText(Variables.getInstance().getJid(), bean.chatJid,
                "51",
                "0",
                LanguageUtils.getString(R.string.itemNewsVm_other_exit_mark));
        // The message is marked private and saved before sending, because sendMsg looks it up by
        // its database id.
        baseMsg.setPrivateMsg(true);
        baseMsg.save();

        XmppManager.getInstance().sendMsg(baseMsg.getId());
    }

    // 发送普通文本
    private void sendText(String desc, ItemNewsData bean) {
        // Maps the item type to a message type: 1 gives "0", 2 gives "1" and 3 gives "3". For
        // other types, a non-friend (checked without the privacy filter) gives "4", a friend with
        // type 100 gives "100", and any other friend keeps "".
        String type = "";
        if (bean.getItemType() == 1) {
            type = "0";
        } else if (bean.getItemType() == 2) {
            type = "1";
        } else if (bean.getItemType() == 3) {
            type = "3";
        } else {
            boolean isNotFiltFriend = FriendSql.isFriendNoFilterPrivacy(Variables.getInstance().getJid(), bean.chatJid);
            if (!isNotFiltFriend) {
                type = "4";
            } else {
                if (bean.getItemType() == 100) {
                    type = "100";
                }
            }
        }

        MessageModel baseMsg = SendMsgUtils.getBaseMsg(Variables.getInstance().getJid(),
                bean.chatJid, type, "0");
        // 无私密空间权限且为私密好友时，置为假消息
        if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && FriendSql.queryIsPrivacyFriendById(Variables.getInstance().getJid(), bean.chatJid)) {
            baseMsg.setFake(1);
        }

        baseMsg.setText(desc);

        // Marked as loading with the current time before saving, so it appears as pending until a
        // send result arrives.
        baseMsg.setSendState(MessageModel.SEND_LOADING);
        baseMsg.setTime(System.currentTimeMillis());
        // 发送加急消息
        if (bean.getItemType() == 3) {
            baseMsg.setIsUgent(true);
        }
        // A new message has no id until save() assigns one, and sendMsg below needs that id.
        if (baseMsg.getId() == null) {
            baseMsg.save();
        } else {
            baseMsg.update();
        }

        // 发送消息
        XmppManager.getInstance().sendMsg(baseMsg.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReserveResponse event) {
        // Failed responses are ignored. get_list fills the open urgent dialog when data is
        // present.
        if (event != null && event.isState()) {
            // 获取列表
            if ("get_list".equals(event.getQuery_type())) {
                if (dialog != null) {
                    if (event.getDatas() != null)
                        dialog.setData(event.getDatas());
                }
                // 删除消息
            } else if ("delete".equals(event.getQuery_type())) {
                ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_del_suc));
                // Deletes the local urgent row by total_id after the server confirms the deletion.
                UrgentSql.delete(Variables.getInstance().getJid(), event.getData().total_id);
            } else if ("cancel_send".equals(event.getQuery_type())) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
                // After a cancel, posts UrgentEvent type 2 with the total_id and closes the urgent
                // dialog if it is showing.
                EventBus.getDefault().post(new UrgentEvent(2, event.getData().total_id));
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Times are compared in seconds. For example, now 1000 with time 900 and delaytime 60 gives
     * 100, which is greater than 60, so UrgentEvent(3, totalId) is posted. Exactly 60 would not
     * post. Entries without auto-send are skipped.
     */
    public void getAllUrgent() {
        List<UrgentModel> list = UrgentSql.queryUrgent(Variables.getInstance().getJid());
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                UrgentModel bean = list.get(i);
                if (bean.getAutoSend()) {
                    long nowTime = System.currentTimeMillis() / 1000;
                    int sendTime = (int) (nowTime - bean.getTime());
                    if (sendTime > bean.getDelaytime()) {
                        EventBus.getDefault().post(new UrgentEvent(3, bean.getTotalId()));
                    }
                }

            }
        }
    }

    /**
     * 通知设置备注结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetRemarksResponse event) {
        // Only a successful remark change reloads the list, so that renamed contacts show the new
        // name.
        if (event.isState()) {
            if (mNewsVm != null) {
                mNewsVm.getItemNews();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpecialFriendResponse event) {
        if (event.isState()) {
            BLog.e(TAG, "---------------删除好友会话");
            // Skips the reload when NoFastClickUtils.isFastClick(2000) reports true, so bursts of
            // these responses do not each reload the list.
            if (NoFastClickUtils.isFastClick(2000)) {
                return;
            }

            mNewsVm.getItemNews();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse event) {
        // Returns early only when the action is empty and the state is false. Other responses go
        // on to the action check.
        if (TextUtils.isEmpty(event.getAction()) && !event.isState()) return;
        if ("search_v2".equals(event.getAction())) {
            String result = event.getResult();
            if (TextUtils.isEmpty(result) || "没有该用户".equals(result)) {
                BLog.e(TAG, "SearchUserResponse event: The corresponding user was not searched.");
            } else {
                JSONArray array = JSON.parseArray(result);
                // Acts only on exactly one result, which is parsed into UserInfoBean. Any parse or
                // save error is caught and logged.
                if (array != null && array.size() == 1) {
                    try {
                        UserInfoBean userInfoBean = JSON.parseObject(array.getJSONObject(0).toJSONString(), UserInfoBean.class);
                        // EventBus hands the same event object to every subscriber, so subscribers
                        // that run after this one see the resolved jid.
                        event.setJid(userInfoBean.getJid());
                        UserModel userModel = UserInfoFactory.beanToModel(userInfoBean);
                        if (userModel != null) {
                            userModel.save();
                            BLog.e("------------response", "model.save == ");
                            mNewsVm.getItemNews();
                        }
                        // Both jids are reduced by deleteResourceAndService before comparing, so
                        // they compare without resource or service parts.
                        String userJid = JidFactory.deleteResourceAndService(Variables.getInstance().getJid());

                        String searchedJid = JidFactory.deleteResourceAndService(userInfoBean.getJid());

                        // 判断是否为自己的jid
                        if (searchedJid.equals(userJid) && !userInfoBean.isCompleted_register()) {
                            // 打开完善资料页面
                            startActivity(CompleteProfileActivity.createIntent(getActivity().getApplicationContext()));
                        }

                    } catch (Exception e) {
                        BLog.e("------------response", "parse userInfo Bean error: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkRespone networkRespone) {
        // Skipped when the binding is null. Otherwise it first binds the global network flag.
        if (mBinding != null) {
            mBinding.setNetwork(Variables.getInstance().isNetWork());
            boolean networkAvailable = CheckNetwork.isNetworkAvailable(getContext());
            int networkType = CheckNetwork.getNetWorkState(getContext());
            // When CheckNetwork reports no available network but a type other than -1, the
            // displayed state is forced to true.
            if (!networkAvailable && networkType != -1) {
                ObservableBoolean mIsNetwork = new ObservableBoolean(true);
                mBinding.setNetwork(mIsNetwork);
            }
        }
    }
}
