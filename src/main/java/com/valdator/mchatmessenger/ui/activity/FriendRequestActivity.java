/*
 * Lists friend requests received by the current user, newest first, and lets the user accept one.
 * Accepting sends an agree action through XmppManager and remembers the row in subscribedPosition.
 * The answer arrives later as a FriendOptionsResponse on the main thread, which marks the row
 * added and saves the request as subscribed. A ReqResponse with a true state reloads the list from
 * FriendRequestSql, and the reload moves subscribedPosition to the same request at its new index.
 * Closing the screen marks the stored requests as read for the current jid.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendRequestModel;
import com.valdator.mchatmessenger.model.sql.FriendRequestSql;
import com.valdator.mchatmessenger.ui.adapter.ReqFriendAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vm.ReqFriendVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendOptionsResponse;
import com.valdator.mchatmessenger.xmpp.response.ReqResponse;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_friend_request)
public class FriendRequestActivity extends BaseActivity {


    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, FriendRequestActivity.class);
        ctx.startActivity(intent);
    }


    private ArrayList<ReqFriendVm> mData = new ArrayList<>();
    private String userJid;
    private ReqFriendAdapter mAdapter;

    @Override
    protected void before() {
        super.before();
        // userJid is set in before so that initData in after and clear can query and delete by it.
        userJid = Variables.getInstance().getJid();
    }

    @Override
    protected void init() {
        super.init();
        mAdapter = new ReqFriendAdapter(this, mData);
        mAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View view, int position) {
                // Only the agree button reacts; other child clicks do nothing.
                if (view.getId() == R.id.tv_agree) {
                    showLoading();
                    // Remembers the row waiting for the server's answer. Only one row is tracked,
                    // so a second tap before the answer replaces the first.
                    subscribedPosition = position;
                    FriendRequestModel model = mData.get(position).reqModel;
                    BLog.i("FriendRequestActivity", "from: " + model.getFrom() + ", content: " + model.getContent());

                    // The request's sender and text are sent as a JSON object with the keys target
                    // and content.
                    Map<String, String> contentMap = new HashMap<>();
                    contentMap.put("target", model.getFrom());
                    contentMap.put("content", model.getContent());
                    String content = JSON.toJSONString(contentMap);

                    XmppManager.getInstance().optNewFriendOptions("newAgreeFriend", "agree", content);
                }
            }
        });
        ListView listView = (ListView) findViewById(R.id.request_list);
        listView.setAdapter(mAdapter);
        listView.setEmptyView(findViewById(R.id.request_list_empty));
    }

    @Override
    protected void after() {
        super.after();
        initData();
    }

    private void initData() {
        // The pending request is captured before mData is cleared, because after the reload the
        // old index may point to another row.
        FriendRequestModel pending = subscribedPosition != -1 ? mData.get(subscribedPosition).reqModel : null;
        mData.clear();
        List<FriendRequestModel> list = new ArrayList<>();
        List<FriendRequestModel> receivedRequests = FriendRequestSql.queryTo(userJid);
        if (receivedRequests != null && receivedRequests.size() > 0) {
            list.addAll(receivedRequests);
        }
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                mData.add(new ReqFriendVm(this, list.get(i)));
            }
        }
        // 按时间倒序
        Collections.sort(mData, (o1, o2) -> Long.compare(o2.reqModel.getTime(), o1.reqModel.getTime()));
        if (pending != null) {
            // The pending row follows its request to its new place in the reloaded list.
            subscribedPosition = -1;
            // The pending request is matched by sender and time. If no reloaded row matches,
            // subscribedPosition stays -1 and the later answer only dismisses the loading.
            for (int i = 0; i < mData.size(); i++) {
                FriendRequestModel m = mData.get(i).reqModel;
                if (TextUtils.equals(pending.getFrom(), m.getFrom())
                        && Long.compare(pending.getTime(), m.getTime()) == 0) {
                    subscribedPosition = i;
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void toAddFriend(View view) {
        SearchUserActivity.start(this);
    }

    public void clear(View view) {
        // Deletes the user's stored requests and resets the pending row, so a late answer is not
        // applied to a row that is gone.
        FriendRequestSql.delete(userJid);
        mData.clear();
        subscribedPosition = -1;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {

        // Marks the current user's requests as read before the activity closes.
        FriendRequestSql.read(Variables.getInstance().getJid());
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReqResponse response) {
        if (response.isState()) {
            initData();
        }
    }

    /**
     * -1 means no agree request is waiting.
     */
    private int subscribedPosition = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendOptionsResponse response) {
        if ("newAgreeFriend".equals(response.getAction())) {
            dismissLoading();
            // Loading is dismissed even when no row is pending, for example after clear.
            if (subscribedPosition == -1) {
                return;
            }
            if (response.isState()) {
                // The index is kept in step with mData by initData and clear, so it points at the
                // accepted request.
                ReqFriendVm vm = mData.get(subscribedPosition);
                FriendRequestModel model = vm.reqModel;
                vm.isAdd.set(true);
                // Saving the type as subscribed keeps the accepted state in storage across
                // reloads.
                model.setType("subscribed");
                model.save();
                Toast.makeText(this, LanguageUtils.getString(R.string.add_success), Toast.LENGTH_SHORT).show();
            } else {
                // On failure the result text from the response is shown.
                Toast.makeText(this, response.getResult(), Toast.LENGTH_SHORT).show();
            }
            // Reset after either outcome, so a repeated answer does not touch the row again.
            subscribedPosition = -1;
        }
    }
}
