/*
 * Shows the current user's private chat sessions. init creates a PrivateNewsVm bound to the layout
 * and a NewsPrivateAdapter built on that view model's items list, and onResume reloads the data
 * each time the screen comes back. Responses from onEventMainThread go to the view model, which
 * calls back through the TabNewsView methods to refresh the list, open a chat or show an action
 * dialog. Row taps and long taps pass only the position to the view model, so the adapter rows and
 * mVm.items must stay in the same order.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.databinding.ActivityPrivateChatSessionBinding;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.NewsPrivateAdapter;
import com.galvatra.mliao.view.TabNewsView;
import com.galvatra.mliao.vm.PrivateNewsVm;
import com.galvatra.mliao.xmpp.response.BaseResponse;
import com.galvatra.mliao.xmpp.response.MessageResponse;

import java.util.List;

@LayoutId(R.layout.activity_private_chat_session)
public class PrivateChatSessionActivity extends BaseActivity<ActivityPrivateChatSessionBinding>
        implements TabNewsView, BaseRecyclerAdapter.ItemClickListener, BaseRecyclerAdapter.ItemLongClickListener {
    private PrivateNewsVm mVm;
    private NewsPrivateAdapter mAdapter;

    @Override
    public void init() {
        super.init();
        // The current user's jid comes from Variables, and the activity serves as both the context
        // and the view callback.
        mVm = new PrivateNewsVm(this, Variables.getInstance().getJid(), this);
        mBinding.setVm(mVm);
        // The adapter reads mVm.items, so changes the view model makes there appear only after
        // notifyData calls notifyDataSetChanged.
        mAdapter = new NewsPrivateAdapter(this, mVm.items);
        mBinding.privateMessageList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.privateMessageList.setAdapter(mAdapter);
        mAdapter.setItemClick(this);
        mAdapter.setItemLongClick(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in init refreshes the sessions every time the user returns,
        // such as after leaving a chat.
        mVm.initData();
    }

    @Override
    public void onEventMainThread(BaseResponse response) {
        mVm.receiveResponse(response);
    }

    /**
     * This overload is a separate handler chosen by event type: message responses go to
     * receiveMsgResponse, and other responses go to receiveResponse.
     */
    public void onEventMainThread(MessageResponse messageResponse) {
        mVm.receiveMsgResponse(messageResponse);
    }

    @Override
    public void notifyData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyData(int page) {
    }

    @Override
    public void startSingleChat(String recipient) {
        // The chat opens between the current user's jid and the recipient chosen by the view
        // model.
        Intent intent = ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(),
                recipient);
        startActivity(intent);
    }

    @Override
    public void startGroupChat(String jid) {

    }

    @Override
    public void showFunctionDialog(List<ListHandleBean> list, AdapterView.OnItemClickListener onItemClickListener) {
        new ListHandleDialog(this, list, onItemClickListener).show();
    }

    @Override
    public void onItemClick(View view, int position) {
        mVm.itemClick(position);
    }

    @Override
    public boolean onItemLongClick(View itemView, int position) {
        mVm.itemLongClick(position);
        // Returning false reports the long click as not consumed.
        return false;
    }

    /**
     * The View parameter gives this method the click-handler signature; it only closes the screen.
     */
    public void exit(View view) {
        finish();
    }

    /**
     * Opens the privacy settings screen on top of this one.
     */
    public void privateSetting(View view){
        Intent intent = new Intent(this,PrivacySettingsActivity.class);
        startActivity(intent);
    }


    /**
     * Opens the private friends list, where a friend can be picked to chat with.
     */
    public void add(View view){
        Intent intent = new Intent(this,PrivateFriendsActivity.class);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), with no enter animation and a closing animation toward the
        // top.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
