/*
 * Shows the message history of one chat, identified by a jid and type passed as arguments through
 * getInstance. A MsgRepository built in onCreate owns the message LiveData; pulling to refresh
 * asks it to load messages relative to the time of the last shown message, and each result
 * replaces the adapter's data. How the list scrolls afterwards depends on the result's type code.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgData;
import com.valdator.mchatmessenger.data.MsgData;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.repository.MsgRepository;
import com.valdator.mchatmessenger.ui.activity.SearchChatHistoryActivity;
import com.valdator.mchatmessenger.ui.adapter.Msg2Adapter;
import com.valdator.mchatmessenger.widget.MyRefreshHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ChatMessageHistoryFragment extends BaseFragment {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvMessageList;
    private Msg2Adapter mAdapter;
    private MsgRepository mMsgRepository;
    private String mChatJid = "";
    private String mChatType = "";
    private long mLastMessageTime = 0;

    public static Fragment getInstance(String chatJid, String type) {
        ChatMessageHistoryFragment fragment = new ChatMessageHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chat_jid", chatJid);
        bundle.putString("chat_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mMsgRepository stays null and after dereferences it, so getInstance is
        // the expected way to create this fragment.
        if (getArguments() == null || getArguments().isEmpty()){
            return;
        }
        mChatJid = getArguments().getString("chat_jid");
        mChatType = getArguments().getString("chat_type");
        mMsgRepository = new MsgRepository(Variables.getInstance().getJid(), mChatJid, mChatType,new MediatorLiveData<>());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_message_history;
    }

    @Override
    protected void after() {
        super.after();
        parentView.findViewById(R.id.ll_search).setOnClickListener(v -> {
            SearchChatHistoryActivity.startActivity(getContext(), mChatJid,mChatType);
        });

        mRefreshLayout = parentView.findViewById(R.id.srl_refresh);
        mRefreshLayout.setRefreshHeader(new MyRefreshHead(getContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

        mRvMessageList = parentView.findViewById(R.id.rv_message_list);
        mAdapter = new Msg2Adapter(getContext(),null,mChatJid);
        mRvMessageList.setAdapter(mAdapter);
        // The observer is registered before autoRefresh so the first load's result reaches
        // onMessageChanged.
        mMsgRepository.getMsgLiveData().observe(this, this::onMessageChanged);
        mRefreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // mLastMessageTime is 0 for the first load and afterwards holds the time of the last item
        // of the previous result.
        mMsgRepository.loadMsg(mLastMessageTime,true);
    }
    /*
    消息发生了改变
     */
    private void onMessageChanged(MsgData msgData) {
        // Every result ends the refresh animation; a null or empty result also disables
        // pull-to-refresh, so no further loads are requested.
        mRefreshLayout.finishRefresh();
        if (msgData == null || msgData.msgList.isEmpty()) {
            mRefreshLayout.setEnableRefresh(false);
            return;
        }
        // Read before setData so its index in the new list can be looked up afterwards.
        ItemMsgData itemData = mAdapter.getItemData(0); //上一次的第一条数据
        mAdapter.setData(msgData.msgList);
        // The last element's time becomes the anchor for the next refresh: if the final message
        // has time 1000, the next load is requested from 1000.
        mLastMessageTime = msgData.msgList.get(msgData.msgList.size()-1).getMsgTime();
        mAdapter.notifyDataSetChanged();
        // Types 0, 3 and 5 jump to the last position; type 1 keeps the old first item in view;
        // other codes leave the scroll position unchanged.
        switch (msgData.type) {
            case 0:
            case 3:
            case 5:
                if (mAdapter.getItemCount() > 0) {
                    mRvMessageList.scrollToPosition(mAdapter.getItemCount() - 1);
                }
                break;
            case 1:  //保持上一次的第一条数据可见
                int position = mAdapter.getData().indexOf(itemData);
                mRvMessageList.scrollToPosition(position);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvMessageList.getLayoutManager();
                // Puts the item just above the old first item at the top: if that item is now at
                // index 20, index 19 is shown first; index 0 or a missing item (-1) falls back to
                // 0.
                layoutManager.scrollToPositionWithOffset(position > 0 ? position - 1 : 0, 0);
                break;
        }
    }
}
