/*
 * Lists the friend requests stored for the signed-in user, newest first, and lets the user clear
 * them or go on to add a friend. initData loads rows from FriendRequestSql.queryTo, wraps each in
 * a ReqFriendVm and sorts them by request time, then refreshes the adapter built over mData. A
 * successful ReqResponse event reloads the list. Finishing the screen calls FriendRequestSql.read
 * for the current user.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendRequestModel;
import com.galvatra.mliao.model.sql.FriendRequestSql;
import com.galvatra.mliao.ui.adapter.ReqFriendAdapter;
import com.galvatra.mliao.vm.ReqFriendVm;
import com.galvatra.mliao.xmpp.response.ReqResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@LayoutId(R.layout.activity_friend_request)
public class FriendRequestActivity extends BaseActivity {
    private ReqFriendAdapter mAdapter;
    private ArrayList<ReqFriendVm> mData = new ArrayList<>();

    /**
     * Set in before. initData and clear both pass it to FriendRequestSql, so it must be assigned
     * before either of them runs.
     */
    private String userJid;

    public static void start(Context context) {
        Intent intent = new Intent(context, FriendRequestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        userJid = Variables.getInstance().getJid();
    }

    @Override
    public void init() {
        super.init();
        mAdapter = new ReqFriendAdapter(this, mData);
        ListView list = (ListView) findViewById(R.id.request_list);
        list.setAdapter(mAdapter);
        // The empty view shows whenever mData has no rows, including right after clear.
        list.setEmptyView(findViewById(R.id.request_list_empty));
    }

    @Override
    public void after() {
        super.after();
        initData();
    }

    private void initData() {
        // Clearing first means a reload replaces the rows instead of appending duplicates.
        mData.clear();
        ArrayList<FriendRequestModel> list = new ArrayList<>();
        List<FriendRequestModel> to = FriendRequestSql.queryTo(userJid);
        // A null or empty result leaves list empty, so mData stays empty and the empty view
        // appears.
        if (to != null && to.size() > 0)
            list.addAll(to);

        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                mData.add(new ReqFriendVm(this, list.get(i)));
            }
        }
        // 按时间倒序
        Collections.sort(mData, (o1, o2) -> {
            // Long.compare with the arguments swapped gives descending order without subtraction
            // overflow. For example, times 100 and 300 come out as 300, then 100.
            return Long.compare(o2.reqModel.getTime(), o1.reqModel.getTime());
        });
        mAdapter.notifyDataSetChanged();
    }

    public void toAddFriend(View view) {
        SearchUserActivity.start(this);
    }

    public void clear(View view) {
        FriendRequestSql.delete(userJid);
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    // 好友请求处理回调
    public void onEventMainThread(ReqResponse response) {
        // Only a successful response triggers a reload; a failed one leaves the list as it is.
        if (response.isState()) {
            initData();
        }
    }

    @Override
    public void finish() {
        // Placed in finish so it runs on every exit that goes through finish, including the
        // default back action.
        FriendRequestSql.read(Variables.getInstance().getJid());
        super.finish();
    }
}
