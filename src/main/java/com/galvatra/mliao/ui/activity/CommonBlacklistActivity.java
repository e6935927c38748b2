/*
 * Lists the current user's blacklisted contacts in a swipeable RecyclerView, lets the user search
 * them, open a profile, or swipe to take one off the blacklist. The shared friends list is the
 * adapter's backing data: getList() and getSearchList() clear it, refill it from the local
 * FriendSql store and notify the adapter. Removal only sends a cancelBlack request over XMPP; the
 * list is rebuilt when a "cancel_black" response reaches onEventMainThread.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.ui.adapter.BlackListAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.BaseResponse;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommonBlacklistActivity extends BaseActivity {

    private SwipeRecyclerView blcak_list;
    private EditText black_search;
    private BlackListAdapter blackListAdapter;
    /**
     * Backing list handed to the adapter when it is built, so it is changed in place rather than
     * replaced; the click handlers index into it by adapter position.
     */
    public final ArrayList<ItemFriendVm> friends = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, CommonBlacklistActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_blacklist);
        blcak_list = (SwipeRecyclerView) findViewById(R.id.blcak_list);
        blcak_list.setLayoutManager(new LinearLayoutManager(this));
        blcak_list.setSwipeMenuCreator(swipeMenuCreator);
        blcak_list.setOnItemMenuClickListener(mMenuItemClickListener);
        // The adapter must exist before getList() below, which calls notifyDataSetChanged on it.
        blackListAdapter = new BlackListAdapter(R.layout.item_black_list, friends);
        black_search = (EditText) findViewById(R.id.black_search);
        getList();
        blcak_list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int adapterPosition) {
                // Opens the profile of the tapped row, looked up by its position in friends.
                UserInfoActivity.start(CommonBlacklistActivity.this, friends.get(adapterPosition).getJid());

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
                // Any non-empty text runs a fuzzy query; clearing the box brings back the full
                // blacklist.
                if (!TextUtils.isEmpty(s.toString())) {
                    getSearchList(s.toString());
                } else {
                    getList();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the full, unfiltered blacklist every time the screen comes back to the
        // foreground, even if the search box still holds text.
        getList();
    }

    @Override
    public void back(View v) {
        finish();
    }


    /**
     * Rebuilds friends from all friend records of the logged-in JID, keeping only rows that have a
     * friend JID and whose isBlack flag is the string "1"; a null query result counts as an empty
     * list.
     */
    private void getList() {
        friends.clear();
        List<FriendModel> friendModels = FriendSql.queryEx(Variables.getInstance().getJid());
        int count = friendModels == null ? 0 : friendModels.size();
        for (int i = 0; i < count; i++) {
            FriendModel friendModel = friendModels.get(i);
            if (friendModel.getFriend() != null && "1".equals(friendModel.getIsBlack())) {
                friends.add(new ItemFriendVm(this, friendModel.getFriend(), friendModel.getMemoName(), friendModel.getIsSecurity()));

            }
        }
        blackListAdapter.notifyDataSetChanged();
    }

    /**
     * 模糊查询列表
     *
     * @param keyWords 搜索关键字
     */
    private void getSearchList(String keyWords) {
        // Same blacklist filter as getList(), applied to the rows FriendSql.queryLike returns for
        // the keyword.
        friends.clear();
        List<FriendModel> friendModels = FriendSql.queryLike(Variables.getInstance().getJid(), keyWords);
        int count = friendModels == null ? 0 : friendModels.size();
        for (int i = 0; i < count; i++) {
            FriendModel friendModel = friendModels.get(i);
            if (friendModel.getFriend() != null && "1".equals(friendModel.getIsBlack())) {
                friends.add(new ItemFriendVm(this, friendModel.getFriend(), friendModel.getMemoName(), friendModel.getIsSecurity()));

            }
        }
        blackListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(BaseResponse response) {
        // Only the "cancel_black" action matters here: it confirms a removal, so the full list is
        // reloaded; other actions are ignored.
        switch (response.getAction()) {
            case "cancel_black":
                getList();
                break;
            default:
                break;
        }
    }

    //滑动删除条目的右侧菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int i) {
            // Each row gets one right-side delete item, its width taken from the tab_new_width
            // dimension and its height filling the row.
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
    //右侧菜单的点击事件，将对应好友移出黑名单
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the swipe menu first, then asks the server to unblock the row's JID; the row
            // stays listed until the cancel_black response triggers getList().
            menuBridge.closeMenu();
            XmppManager.getInstance().cancelBlack(friends.get(adapterPosition).getJid());

        }
    };
}
