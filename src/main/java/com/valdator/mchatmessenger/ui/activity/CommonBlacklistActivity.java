/*
 * Lists the current user's blacklisted friends, with a search box and a swipe action to remove
 * each one. With an empty search box the list is rebuilt from the local friend table: on create,
 * on each resume, and when a cancel_black reply arrives. Non-empty search text rebuilds it from a
 * like-query instead. Both builders keep only rows that have a friend set and isBlack "1", and
 * they fill the one friends list the adapter was given. Removing sends a cancelBlack request over
 * XMPP; the row goes away only after the reply triggers a reload.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.ui.adapter.BlackListAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 黑名单
 */
public class CommonBlacklistActivity extends BaseActivity {

    private BlackListAdapter blackListAdapter;
    private SwipeRecyclerView blcak_list;
    private EditText black_search;

    public static Intent createIntent(Context context) {
        return new Intent(context, CommonBlacklistActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen sets its layout directly instead of using the LayoutId annotation.
        setContentView(R.layout.activity_common_blacklist);
        blcak_list = findViewById(R.id.blcak_list);
        blcak_list.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        // swipeMenuCreator, mMenuItemClickListener and friends are field initializers, so they are
        // already set here even though they are declared further down.
        blcak_list.setSwipeMenuCreator(swipeMenuCreator);
        blcak_list.setOnItemMenuClickListener(mMenuItemClickListener);
        blackListAdapter = new BlackListAdapter(R.layout.item_black_list, friends);
        black_search = findViewById(R.id.black_search);
        // getList is called before the adapter is attached; its notifyDataSetChanged simply finds
        // no attached view yet.
        getList();
        blcak_list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes friends directly, which works because the adapter shows
                // that same list.
                UserInfoActivity.start(CommonBlacklistActivity.this, friends.get(position).getJid());
            }
        });
        blcak_list.setAdapter(blackListAdapter);
        black_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text switches to the filtered list, and clearing the box brings
                // back the full blacklist.
                if (!TextUtils.isEmpty(s.toString())) {
                    getSearchList(s.toString());
                } else {
                    getList();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made while another screen was in front. On
        // first launch it runs right after the load in onCreate.
        getList();
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.tab_new_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(CommonBlacklistActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText(LanguageUtils.getString(R.string.reserve_item_del))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before the request is sent. The row stays in friends until the
            // cancel_black reply reloads the list.
            menuBridge.closeMenu();
            XmppManager.getInstance().cancelBlack(friends.get(position).getJid());
        }
    };

    // 黑名单中的好友
    public final ArrayList<ItemFriendVm> friends = new ArrayList<>();

    /**
     * 获取黑名单
     */
    private void getList() {
        // Clears first so that rows are not added twice. A null result from queryEx counts as zero
        // rows and leaves the list empty.
        friends.clear();
        List<FriendModel> models = FriendSql.queryEx(Variables.getInstance().getJid());
        int size = models == null ? 0 : models.size();
        for (int i = 0; i < size; i++) {
            FriendModel friendModel = models.get(i);
            if (friendModel.getFriend() != null) {
                if (friendModel.getIsBlack() != null && "1".equals(friendModel.getIsBlack())) {
                    ItemFriendVm itemFriendVm = new ItemFriendVm(CommonBlacklistActivity.this, friendModel);
                    friends.add(itemFriendVm);
                }
            }
        }
        blackListAdapter.notifyDataSetChanged();
    }

    /**
     * 黑名单搜索
     */
    private void getSearchList(String keyword) {
        // Clearing before the query means a search with no matches shows an empty list.
        friends.clear();
        // Same filter as getList, applied to the like-search results for keyword.
        List<FriendModel> models = FriendSql.queryLike(Variables.getInstance().getJid(), keyword);
        int size = models == null ? 0 : models.size();
        for (int i = 0; i < size; i++) {
            FriendModel friendModel = models.get(i);
            if (friendModel.getFriend() != null) {
                if (friendModel.getIsBlack() != null && "1".equals(friendModel.getIsBlack())) {
                    ItemFriendVm itemFriendVm = new ItemFriendVm(CommonBlacklistActivity.this, friendModel);
                    friends.add(itemFriendVm);
                }
            }
        }
        blackListAdapter.notifyDataSetChanged();
    }

    /**
     * 接收取消黑名单的事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResponse event) {
        switch (event.getAction()) {
            case "cancel_black":
                // The full blacklist is reloaded even if search text is present, so the filtered
                // view is replaced by every blacklisted friend.
                getList();
                break;
            default:
                break;
        }
    }
}
