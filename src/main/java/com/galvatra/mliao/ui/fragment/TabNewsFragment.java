/*
 * Shows the signed-in user's conversation list on the home tab and routes taps, long presses and
 * swipes on it. init() gets a NewsDataVm scoped to the host activity and sets up the adapter, the
 * swipe menu and the title-bar buttons. after() observes the view model's item list and pushes
 * each new list into the adapter. A row tap opens a chat or setup screen chosen by the item type.
 * A swipe opens preset replies or delete options. The onEventMainThread handlers react to EventBus
 * posts, mostly by calling getItemNews() again, the same call whose LiveData after() observes.
 */
package com.galvatra.mliao.ui.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.data.ItemNewsData;
import com.galvatra.mliao.databinding.FragmentTabNewsBinding;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.dialog.ListReserveDialog;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.event.ConversationEvent;
import com.galvatra.mliao.event.DeleteMessageEvent;
import com.galvatra.mliao.event.DeletePrivacySpaceEvent;
import com.galvatra.mliao.event.MineItemEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.listener.NoDoubleClickListener;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UrgentModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UrgentSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.ui.activity.AddFriendActivity;
import com.galvatra.mliao.ui.activity.ChatGroupActivity;
import com.galvatra.mliao.ui.activity.ChatPriActivity;
import com.galvatra.mliao.ui.activity.ChatServiceActivity;
import com.galvatra.mliao.ui.activity.ChatSingleActivity;
import com.galvatra.mliao.ui.activity.ChatStrangerActivity;
import com.galvatra.mliao.ui.activity.CreateGroupActivity;
import com.galvatra.mliao.ui.activity.EditActivity;
import com.galvatra.mliao.ui.activity.EditMyInfoActivity;
import com.galvatra.mliao.ui.activity.ReplacePhoneActivity;
import com.galvatra.mliao.ui.activity.ScanActivity;
import com.galvatra.mliao.ui.activity.SearchsActivity;
import com.galvatra.mliao.ui.activity.SetPasswordActivity;
import com.galvatra.mliao.ui.adapter.BaseRecyclerBindingAdapter;
import com.galvatra.mliao.ui.crm.CrmOrderActivity;
import com.galvatra.mliao.ui.crm.WebViewActivity;
import com.galvatra.mliao.ui.reserve.ReserveBean;
import com.galvatra.mliao.ui.reserve.ReserveDialog;
import com.galvatra.mliao.ui.reserve.ReserveReplyActivity;
import com.galvatra.mliao.ui.reserve.ReserveUtil;
import com.galvatra.mliao.ui.reserve.UrgentEvent;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.EditNickNameVm;
import com.galvatra.mliao.vm.EditUserIdVm;
import com.galvatra.mliao.vm.NewsDataVm;
import com.galvatra.mliao.vo.OfficialAccount;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.UserInfoFactory;
import com.galvatra.mliao.xmpp.response.ReserveResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.galvatra.mliao.xmpp.response.SetRemarksResponse;
import com.galvatra.mliao.xmpp.response.SpecialFriendResponse;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的消息列表
 */
@LayoutId(R.layout.fragment_tab_news)
public class TabNewsFragment extends BaseFragment<FragmentTabNewsBinding> {

    private static final String TAG = "TabMessageFragment";
    /**
     * Null until init() runs, which is why several event handlers check it before use.
     */
    private NewsDataVm mNewsVm;
    /**
     * Created with null data and filled only by the observer in after(), so position-based lookups
     * must tolerate empty or null data.
     */
    private BaseRecyclerBindingAdapter<ItemNewsData> mAdapter;
    /**
     * Read once in init(); other methods read the jid from Variables each time instead.
     */
    private String userJid;

    @Override
    public void init(Bundle savedInstanceState, View view) {
        super.init(savedInstanceState, view);
        // Builds the add-menu popup first, because openMenu() shows this window and expects it to
        // exist.
        initPopwindow();

        userJid = Variables.getInstance().getJid();
        // A custom factory is needed because NewsDataVm takes the jid in its constructor. Since
        // the provider is keyed on the activity, the factory runs only when that activity has no
        // NewsDataVm yet; later calls get the existing instance and its original jid.
        mNewsVm = ViewModelProviders.of(getActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new NewsDataVm(Variables.getInstance().getJid());
            }
        }).get(NewsDataVm.class);

        mAdapter = new BaseRecyclerBindingAdapter<>(getActivity(), null, R.layout.item_news);

        mBinding.messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.messageList.setSwipeMenuCreator(swipeMenuCreator);
        mBinding.messageList.setOnItemMenuClickListener(mMenuItemClickListener);
        mBinding.messageList.setAdapter(mAdapter);

        mAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // Only non-negative positions are passed on to clickItem, which gets the row's
                // data from the adapter.
                if (position >= 0 && position <= mAdapter.getData().size()) {
                    clickItem(mAdapter.getItemData(position));
                }
            }
        });

        // Binds the network flag once at init; this fragment never updates it again.
        mBinding.setNetwork(Variables.getInstance().isNetWork());

        mBinding.llSearchBar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                toSearch();
            }
        });

        mBinding.fragmentNewsTitle.btnMenu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                openMenu();
            }
        });

        // Returning true in every branch consumes the long press, so the normal click that opens
        // the menu never fires as well. The dialog opens only in normal mode and only when the
        // urgent-message right is granted.
        mBinding.fragmentNewsTitle.btnMenu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!AdvanceFunctionManager.getInstance().isNormalMode()) {
                    return true;
                }
                if (!AdvanceFunctionManager.getInstance().hasAFUrgentMsgRight()) {
                    return true;
                }
                // Kept in the dialog field so the ReserveResponse handler can feed it list data or
                // dismiss it later.
                dialog = new ReserveDialog(getActivity());
                dialog.show();
                return true;
            }
        });

        mBinding.fragmentNewsTitle.btnMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode();
            }
        });

        setViewClickListener(R.id.btn_mode);
        // Runs the urgent-message check once each time the fragment is initialised.
        getAllUrgent();
    }

    private ReserveDialog dialog;

    /**
     * Display modes cycled by changeMode() and passed to the view model; type starts at ALL_MODE.
     */
    public static final byte ALL_MODE = 0;
    public static final byte NORMAL_MODE = 1;
    public static final byte PRIVATE_MODE = 2;

    public byte type = 0;

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_mode:
                changeMode();
                break;
        }
    }

    @Override
    public void after() {
        super.after();
        // Uses the fragment as lifecycle owner, so updates stop when it is stopped. A null or
        // empty list shows the empty-state view and hides nothing else; the adapter still receives
        // the list, null included.
        mNewsVm.getItemNews().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ArrayList<ItemNewsData> data = (ArrayList<ItemNewsData>) o;
                mBinding.tabNewsNoChat.setVisibility(data != null && !data.isEmpty() ? View.GONE : View.VISIBLE);
                BLog.i(TAG, "data size:" + (data != null ? data.size() : 0));
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 切换显示模式
     */
    private void changeMode() {
        // Each call moves one step round the cycle ALL, NORMAL, PRIVATE, back to ALL, and sets the
        // icon for the new mode. From 0, three calls return to 0. A value outside the three
        // constants stays unchanged but is still sent to the view model.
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
            default:
                break;
        }
        mNewsVm.setNewsType(type);
    }

    private PopupWindow popupWindow;

    private void initPopwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_add, null);
        // The window is 130 by 160 dp, and the final true makes it focusable. The transparent
        // background drawable leaves only the inflated layout visible.
        popupWindow = new PopupWindow(contentView, dp2px(130), dp2px(160), true);
        popupWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        contentView.findViewById(R.id.add_friend_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every menu entry dismisses the popup before it navigates, so the window is not
                // left open over the new screen.
                popupWindow.dismiss();
                AddFriendActivity.startActivity(getActivity());
            }
        });
        contentView.findViewById(R.id.create_group_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), CreateGroupActivity.class));
            }
        });
        contentView.findViewById(R.id.scan_it_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ScanActivity.startScan(getActivity());
            }
        });

    }

    /**
     * Rounds to the nearest pixel for positive input. At density 2.0, 130 dp gives 130*2+0.5 =
     * 260.5, which truncates to 260.
     */
    private int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Request codes matched in onActivityResult to delete the prompt row that each screen
     * completes.
     */
    private static final int REQ_SET_USER_ID = 501;
    private static final int REQ_SET_NICK_NAME = 502;
    private static final int REQ_SET_PSW = 503;
    private static final int REQ_BIND_PHONE = 504;
    /**
     * Action codes stored in ListHandleBean entries and matched in showFunctionDialog.
     */
    private static final int MARK_AS_READ = 1;
    private static final int NEWS_TOP = 2;
    private static final int NEWS_CANCEL_TOP = 3;
    private static final int NEWS_DELETE = 4;


    /**
     * Dispatches on the item type. Types 1 and 6 open a single chat when the peer is a friend or
     * an assistant jid, and a stranger chat otherwise. Other types open group, private, CRM, web,
     * service or profile-setup screens. An unknown type returns before the read marking at the
     * end, so only handled types are marked read.
     */
    private void clickItem(@NonNull ItemNewsData itemNewsData) {
        switch (itemNewsData.getItemType()) {
            case 1:
            case 6: {
                if (FriendSql.isFriend(Variables.getInstance().getJid(), itemNewsData.chatJid)) {
                    Intent intent = ChatSingleActivity.createStartIntent(getActivity(), Variables.getInstance().getJid(), itemNewsData.chatJid);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(itemNewsData.chatJid) && itemNewsData.chatJid.contains("@assistant.mc")) {
                    Intent intent = ChatSingleActivity.createStartIntent(getActivity(), Variables.getInstance().getJid(), itemNewsData.chatJid);
                    startActivity(intent);
                } else {
                    // Unlike the other branches, the stranger chat also receives the item's
                    // groupJid.
                    Intent intent = ChatStrangerActivity.createStartIntent(getActivity(), userJid, itemNewsData.chatJid, itemNewsData.groupJid);
                    startActivity(intent);
                }
                break;
            }
            case 2:
                Intent intent = ChatGroupActivity.createStartIntent(getActivity(), Variables.getInstance().getJid(), itemNewsData.chatJid);
                startActivity(intent);
                break;
            case 3:
                Intent i = ChatPriActivity.createStartIntent(getActivity(), userJid, itemNewsData.chatJid);
                startActivity(i);
                break;
            case 4: {
                NewsSql.update(userJid, itemNewsData.chatJid, false, true);
                OfficialAccount account = new OfficialAccount();
                account.setJid(userJid);
                account.setCrm_user(itemNewsData.chatJid);
                account.setType(1);
                CrmOrderActivity.start(getActivity(), account);
            }
            break;
            case 5: {
                // Hawk returns null for a key with no stored value, so the web view can receive a
                // null URL when nothing is stored under this chatJid.
                String mm_url = Hawk.get(itemNewsData.chatJid);
                OfficialAccount mmAccount = new OfficialAccount();
                mmAccount.setJid(userJid);
                mmAccount.setCrm_user(itemNewsData.chatJid);
                mmAccount.setType(2);
                WebViewActivity.start(getActivity(), getString(R.string.mm_service), mm_url, mmAccount);
            }
            break;
            case 7:
                startActivityForResult(ReplacePhoneActivity.getStartIntent(getActivity(), null), REQ_BIND_PHONE);
                // Types 7 and 8 remove their prompt row at tap time. Type 7 removes it again in
                // onActivityResult when the phone screen returns RESULT_OK.
                NewsSql.delete(Variables.getInstance().getJid(), 7);
                mNewsVm.getItemNews();
                break;
            case 8:
                AddFriendActivity.startActivity(getActivity());
                NewsSql.delete(Variables.getInstance().getJid(), 8);
                mNewsVm.getItemNews();
                break;
            case 9:
                EditMyInfoActivity.start(getActivity(), Variables.getInstance().getJid());
                // Types 9 to 12 do not delete their row here. The delayed MineItemEvent comes back
                // to onEventMainThread(MineItemEvent), which maps event 1 to 10, 2 to 9, 3 to 12
                // and 4 to 11 before deleting.
                sendEvent(2);
                break;
            case 10:
                startActivityForResult(EditActivity.getStartIntent(getActivity(), EditNickNameVm.class), REQ_SET_NICK_NAME);
                sendEvent(1);
                break;
            case 11:
                startActivityForResult(EditActivity.getStartIntent(getActivity(), EditUserIdVm.class), REQ_SET_USER_ID);
                sendEvent(4);
                break;
            case 12:
                sendEvent(3);
                UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
                if (userModel != null && !TextUtils.isEmpty(userModel.getTel())) {
                    // The stored tel holds two parts joined by an underscore, and the first two
                    // pieces go to the password screen as separate arguments.
                    String[] phone = userModel.getTel().split("_");
                    startActivityForResult(SetPasswordActivity.getStartIntent(getActivity(), phone[0], phone[1], (byte) 0), REQ_SET_PSW);
                }
                break;
            case 100: {
                Intent chatService = ChatServiceActivity.createStartIntent(getActivity(), userJid, itemNewsData.chatJid, itemNewsData.getItemName());
                startActivity(chatService);
            }
            break;
            default:
                return;
        }
        // Reached only after a handled type; the default branch returned earlier.
        NewsSql.readNews(userJid, itemNewsData.chatJid, itemNewsData.getItemType());
    }


    /**
     * 显示功能选择列表
     *
     * @param itemNewsData
     */
    private void showFunctionDialog(ItemNewsData itemNewsData) {
        // The dialog callback switches on the clicked bean's action code, not on its position,
        // because the list length varies with the item type.
        List<ListHandleBean> itemHandleList = getItemHandleList(itemNewsData);
        new ListHandleDialog(getActivity(), itemHandleList, (parent, view, position, id) -> {
            switch (itemHandleList.get(position).getType()) {
                case MARK_AS_READ:
                    mNewsVm.readNews(itemNewsData);
                    break;
                case NEWS_TOP:
                    mNewsVm.top(itemNewsData);
                    break;
                case NEWS_CANCEL_TOP:
                    mNewsVm.cancelTop(itemNewsData);
                    break;
                case NEWS_DELETE:
                    mNewsVm.deleteNews(itemNewsData);
                    break;
                default:
                    break;
            }
        }).show();
    }

    /**
     * Builds two or three entries. Mark-as-read comes only for types 1, 2, 3 and 6. Top or
     * cancel-top follows, depending on whether topTime is positive. Delete always comes last. For
     * example, a type 2 item with topTime 0 gives read, top, delete.
     */
    public List<ListHandleBean> getItemHandleList(ItemNewsData itemNewsData) {
        ArrayList<ListHandleBean> list = new ArrayList<>(3);
        switch (itemNewsData.getItemType()) {
            case 1:
            case 2:
            case 3:
            case 6:
                list.add(new ListHandleBean(getString(R.string.read_as_read), MARK_AS_READ));
                break;
        }
        if (itemNewsData.getTopTime() > 0) {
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
        // Cancelled or failed results leave the prompt row in place, so the user still sees the
        // task.
        if (resultCode == Activity.RESULT_OK) {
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
    }

    /**
     * @param type 1.设置昵称 2.修改资料 3.设置密码 4.设置ID
     */
    public void sendEvent(int type) {
        // The Handler binds to the calling thread's looper; callers here run on the UI thread. The
        // 300 ms delay posts the event after the new screen has been started.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new MineItemEvent(type)), 300);
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread. getItemNews() runs for every
     * event, including set types outside 1 to 4, which delete nothing.
     */
    public void onEventMainThread(MineItemEvent mineItemEvent) {
        switch (mineItemEvent.setType) {
            case 1:
                NewsSql.delete(Variables.getInstance().getJid(), 10);
                break;
            case 2:
                NewsSql.delete(Variables.getInstance().getJid(), 9);
                break;
            case 3:
                NewsSql.delete(Variables.getInstance().getJid(), 12);
                break;
            case 4:
                NewsSql.delete(Variables.getInstance().getJid(), 11);
                break;
            default:
                break;
        }
        mNewsVm.getItemNews();
    }


    public void onEventMainThread(DeleteMessageEvent deleteMessageEvent) {
        mNewsVm.getItemNews();
    }

    /**
     * Only advance-function event types 1 to 5 and 8 call getItemNews(); other types are ignored.
     */
    public void onEventMainThread(AdvanceFunctionEvent advanceFunctionEvent) {
        switch (advanceFunctionEvent.getType()) {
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
     * The null check covers events delivered before init() has created the view model.
     */
    public void onEventMainThread(ConversationEvent conversationEvent) {
        if (mNewsVm != null) {
            mNewsVm.getItemNews();
        }
    }

    public void onEventMainThread(DeletePrivacySpaceEvent conversationEvent) {
        if (mNewsVm != null) {
            mNewsVm.getItemNews();
        }
    }

    public void toSearch() {
        startActivity(new Intent(getActivity(), SearchsActivity.class));
    }

    public void openMenu() {
        // Anchors the popup below the menu button, shifted 100 dp to the left and 10 dp down.
        popupWindow.showAsDropDown(mBinding.fragmentNewsTitle.btnMenu, -dp2px(100), dp2px(10));
    }


    /**
     * The viewType argument is used as an index into the adapter data. A negative index, null
     * data, a null item or an empty chatJid leaves both menus empty. Otherwise two right-side
     * items are added: reply at index 0 and delete, or sign-out for type 3, at index 1. The click
     * listener depends on this order.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            //获取宽度
            int width = getResources().getDimensionPixelSize(R.dimen.tab_new_width);
            if (viewType < 0 || mAdapter.getData() == null || mAdapter.getData().get(viewType) == null ||
                    TextUtils.isEmpty(mAdapter.getData().get(viewType).chatJid)) return;
            // MATCH_PARENT makes each menu item as tall as the row.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            String delTitle;
            if (mAdapter.getData().get(viewType).getItemType() == 3) {
                delTitle = LanguageUtils.getString(R.string.sign_out);
            } else {
                delTitle = LanguageUtils.getString(R.string.reserve_item_del);
            }
            // 各种文字和图标属性
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(Color.parseColor("#20A59A"))
                    .setText(LanguageUtils.getString(R.string.reserve_item_reply))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);
            // 删除按钮
            SwipeMenuItem DeleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(Color.parseColor("#DC5765"))
                    .setText(delTitle)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(DeleteItem);
        }
    };

    // Item的Menu点击回调
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            // Same guard as the menu creator. A click on a row that had no usable data shows an
            // error toast instead of a dialog.
            if (position < 0 || mAdapter.getData() == null || mAdapter.getData().get(position) == null ||
                    TextUtils.isEmpty(mAdapter.getData().get(position).chatJid)) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_desc_error));
                return;
            }
            // The row colour for every option except the destructive delete entry, which is red.
            final int color = getResources().getColor(R.color.main_style);
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // -1: menu on the right side
            if (direction == -1) {
                // Menu index 0 is reply and 1 is delete, matching the order in which
                // swipeMenuCreator adds them.
                if (menuPosition == 0) {
                    //回复
                    ArrayList<ListHandleBean> list = new ArrayList<>();
                    String title = LanguageUtils.getString(R.string.reserve_reply_title) + " " + mAdapter.getData().get(position).getItemName();
                    // Each preset's index becomes its bean type, so the click position in
                    // showMenuDialog maps back to the same preset. With no presets the list stays
                    // empty.
                    ArrayList<ReserveBean> reserveBenas = ReserveUtil.getReserveBean(getActivity());
                    if (reserveBenas != null && reserveBenas.size() > 0) {
                        final int size1 = reserveBenas.size();
                        for (int i = 0; i < size1; i++) {
                            list.add(new ListHandleBean(reserveBenas.get(i).reserveDesc, i, color));
                        }
                    }
                    showMenuDialog(title, list, false, position);
                } else if (menuPosition == 1) {
                    //删除会话
                    ArrayList<ListHandleBean> list = new ArrayList<>();
                    // Option 0 hides the conversation. Option 1 deletes it, and its label changes
                    // for type 3 items.
                    list.add(new ListHandleBean(LanguageUtils.getString(R.string.reserve_del_item_1), 0, color));
                    String title;
                    if (mAdapter.getData().get(position).getItemType() == 3) {
                        title = LanguageUtils.getString(R.string.reserve_del_item_3);
                    } else {
                        title = LanguageUtils.getString(R.string.reserve_del_item_2);
                    }
                    list.add(new ListHandleBean(title, 1, getResources().getColor(R.color.red_d9)));
                    showMenuDialog(LanguageUtils.getString(R.string.reserve_del_title), list, true, position);
                }
            }
        }
    };

    /**
     * @param title   标题
     * @param list    操作列表
     * @param isDel   true为删除
     * @param ItemPos 索引
     */
    private void showMenuDialog(String title, ArrayList<ListHandleBean> list, boolean isDel, int ItemPos) {
        // This local dialog shadows the ReserveDialog field. The dismiss in the empty-presets
        // branch therefore closes this list dialog, not the reserve dialog.
        ListReserveDialog dialog = new ListReserveDialog(getActivity(), list, isDel);
        dialog.setTitle(title);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In delete mode, position 0 confirms and then marks the conversation read and
                // calls deleteNewsNotMsg. Any other position sends the exit notice and then
                // deletes it. In reply mode, the presets are read again at click time and position
                // picks one.
                if (isDel) {
                    if (position == 0) {
                        //关闭通知
                        TipDialog.show(getContext(), LanguageUtils.getString(R.string.reserve_hide_title), LanguageUtils.getString(R.string.reserve_hide_desc), "", LanguageUtils.getString(R.string.momentsActivity_dialog_posti), true, new TipDialog.ListenerDialog() {
                            @Override
                            public void onConfirm() {
                                mNewsVm.readNews(mAdapter.getItemData(ItemPos));
                                mNewsVm.deleteNewsNotMsg(mAdapter.getItemData(ItemPos));
                            }
                        });

                    } else {
                        // Gets the item again by index at click time; the null check guards
                        // against rows that are no longer present.
                        ItemNewsData itemNewsData = mAdapter.getItemData(ItemPos);
                        if (itemNewsData == null) return;
                        sendQuitMosaic(itemNewsData);
                        mNewsVm.deleteNews(itemNewsData);
                    }
                } else {
                    ArrayList<ReserveBean> reserveBenas = ReserveUtil.getReserveBean(getActivity());
                    if (reserveBenas != null && reserveBenas.size() > 0) {
                        //发送回复
                        sendText(reserveBenas.get(position).reserveDesc, mAdapter.getData().get(ItemPos));
                    } else {
                        startActivity(new Intent(getActivity(), ReserveReplyActivity.class));
                        if (dialog != null) dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    private void sendQuitMosaic(ItemNewsData itemNewsData) {
        // The last private message decides whether a notice is sent. If it already has body type
        // "51", repeated deletes send nothing more.
        MessageModel model1 = MessageSql.queryPrivateMessagesLast(Variables.getInstance().getJid(), itemNewsData.chatJid);
        if (model1 == null || !"51".equals(model1.getBodyType())) {
            MessageModel model = SendMsgUtils.sendText(Variables.getInstance().getJid(), itemNewsData.chatJid, "51", "0", LanguageUtils.getString(R.string.itemNewsVm_other_exit_mark));
            // The model is saved before sendMsg because sendMsg is given the saved model's id.
            model.setPrivateMsg(true);
            model.save();
            XmppManager.getInstance().sendMsg(model.getId());
        }
    }

    /**
     * 发送消息
     *
     * @param content      内容
     * @param itemNewsData 用户数据
     */
    private void sendText(String content, ItemNewsData itemNewsData) {
        // Order matters here. Types 1, 2 and 3 map to "0", "1" and "3". Any other item whose peer
        // is not a friend gets "4" before type 100 is tested. A type 100 item with a non-friend
        // jid is sent as "4"; other cases keep the empty string.
        String chat_type = "";
        if (itemNewsData.getItemType() == 1) {
            chat_type = "0";
        } else if (itemNewsData.getItemType() == 2) {
            chat_type = "1";
        } else if (itemNewsData.getItemType() == 3) {
            chat_type = "3";
        } else if (!FriendSql.isFriendNoFilterPrivacy(Variables.getInstance().getJid(), itemNewsData.chatJid)) {
            chat_type = "4";
        } else if (itemNewsData.getItemType() == 100) {
            chat_type = "100";
        }
        MessageModel messageModel = SendMsgUtils.getBaseMsg(Variables.getInstance().getJid(), itemNewsData.chatJid, chat_type, "0");
        // The fake flag is set only when the user lacks the privacy-space right and the peer is a
        // privacy friend.
        if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            boolean isP = FriendSql.queryIsPrivacyFriendById(Variables.getInstance().getJid(), itemNewsData.chatJid);
            if (isP) {
                messageModel.setFake(1);
            }
        }
        messageModel.setText(content);
        messageModel.setSendState(0);
        messageModel.setTime(System.currentTimeMillis());
        // Type 3 conversations always send the reply as urgent.
        if (itemNewsData.getItemType() == 3) {
            messageModel.setIsUgent(true);
        }
        // Saves a new model or updates one that already has an id. Either way the id exists before
        // sendMsg uses it.
        if (messageModel.getId() == null) {
            messageModel.save();
        } else {
            messageModel.update();
        }
        XmppManager.getInstance().sendMsg(messageModel.getId());
    }

    /**
     * Null or failed responses are ignored. get_list fills the reserve dialog if one exists,
     * delete removes the local urgent row with the same total_id, and cancel_send posts
     * UrgentEvent type 2 and closes the reserve dialog if it is showing.
     */
    public void onEventMainThread(ReserveResponse reserveResponse) {
        if (reserveResponse == null) return;
        if (!reserveResponse.isState()) {
            return;
        }
        if ("get_list".equals(reserveResponse.getQuery_type())) {
            if (dialog != null && reserveResponse.getDatas() != null) {
                dialog.setData(reserveResponse.getDatas());
            }
        } else if ("delete".equals(reserveResponse.getQuery_type())) {
            ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_del_suc));
            UrgentSql.delete(Variables.getInstance().getJid(), reserveResponse.getData().total_id);
        } else if ("cancel_send".equals(reserveResponse.getQuery_type())) {
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
            EventBus.getDefault().post(new UrgentEvent(2, reserveResponse.getData().total_id));
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }

    /**
     * 获取所有加急消息，定时发送
     */
    public void getAllUrgent() {
        // For each auto-send record, elapsed seconds are the current time in seconds minus the
        // stored time. UrgentEvent type 3 is posted only when that is strictly greater than the
        // delay. For example, time 1000, now 1,090,000 ms and delay 60 give 90, which is over 60,
        // so it posts. Records without auto-send are skipped.
        List<UrgentModel> model = UrgentSql.queryUrgent(Variables.getInstance().getJid());
        if (model != null) {
            int size = model.size();
            for (int i = 0; i < size; i++) {
                UrgentModel model1 = model.get(i);
                if (model1.getAutoSend()) {
                    int d_time = (int) ((System.currentTimeMillis() / 1000) - model1.getTime());
                    if (d_time > model1.getDelaytime()) {
                        EventBus.getDefault().post(new UrgentEvent(3, model1.getTotalId()));
                    }
                }
            }
        }
    }

    public void onEventMainThread(SetRemarksResponse setRemarksResponse) {
        // Only a successful remark change with an existing view model calls getItemNews().
        if (setRemarksResponse.isState() && mNewsVm != null) {
            mNewsVm.getItemNews();
        }
    }

    public void onEventMainThread(SpecialFriendResponse specialFriendResponse) {
        if (specialFriendResponse.isState()) {
            mNewsVm.getItemNews();
        }
    }

    public void onEventMainThread(SearchUserResponse searchUserResponse) {
        // The request must have the action "search_v2". Once it does, the action is non-empty, so
        // isState() no longer changes the outcome.
        if ((!TextUtils.isEmpty(searchUserResponse.getAction()) || searchUserResponse.isState()) && ("search_v2").equals(searchUserResponse.getAction())) {
            JSONArray jsonList = JSON.parseArray(searchUserResponse.getResult());
            // Acts only on exactly one result. It writes that user's jid back onto the response,
            // saves the converted user model, and calls getItemNews() if the conversion produced a
            // model.
            if (jsonList != null && jsonList.size() == 1) {
                UserInfoBean bean = JSON.parseObject(String.valueOf(jsonList.get(0)), UserInfoBean.class);
                searchUserResponse.setJid(bean.getJid());
                UserModel model = UserInfoFactory.beanToModel(bean);
                if (model != null) {
                    model.save();
                    BLog.e("------------response", "model.save == ");
                    mNewsVm.getItemNews();
                }
            }
        }
    }
}
