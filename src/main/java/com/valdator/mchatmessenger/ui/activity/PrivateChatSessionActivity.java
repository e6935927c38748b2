/*
 * Lists private chat conversations from PrivateNewsVm in a RecyclerView. Data arriving through
 * EventBus responses is passed on to the view model, and the vm calls back through TabNewsView to
 * refresh the list, open a chat or show an item menu. Taps and long presses are sent to the vm by
 * position, and the vm decides what to do. The data is reloaded on every onResume, so the list is
 * fresh each time the screen comes back to the front.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.databinding.ActivityPrivateChatSessionBinding;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.NewsPrivateAdapter;
import com.valdator.mchatmessenger.view.TabNewsView;
import com.valdator.mchatmessenger.vm.PrivateNewsVm;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_private_chat_session)
public class PrivateChatSessionActivity extends BaseActivity<ActivityPrivateChatSessionBinding> implements TabNewsView, BaseRecyclerAdapter.ItemClickListener, BaseRecyclerAdapter.ItemLongClickListener {

    private PrivateNewsVm mVm;
    private NewsPrivateAdapter mAdapter;

    @Override
    protected void init() {
        super.init();
        mVm = new PrivateNewsVm(this,
                Variables.getInstance().getJid(),
                this);
        mBinding.setVm(mVm);
        // The adapter wraps the vm's items list, and notifyData refreshes it after the vm changes
        // that list.
        mAdapter = new NewsPrivateAdapter(this, mVm.items);
        mBinding.privateMessageList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.privateMessageList.setAdapter(mAdapter);
        mAdapter.setItemClick(this);
        mAdapter.setItemLongClick(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume instead of init means the list is also reloaded after returning
        // from a chat or a settings screen.
        mVm.initData();
    }

    /**
     * Both handlers run on the main thread and only forward the response. The vm filters it and
     * calls notifyData when the list changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseResponse response) {
        mVm.receiveResponse(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageResponse response) {
        mVm.receiveMsgResponse(response);
    }

    @Override
    public void notifyData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyData(int position) {

    }

    @Override
    public void startSingleChat(String chatJid) {
        startActivity(ChatSingleActivity
                .createStartIntent(this,
                        Variables.getInstance().getJid(),
                        chatJid));
    }

    @Override
    public void startGroupChat(String groupId) {

    }

    @Override
    public void showFunctionDialog(List<ListHandleBean> beans, AdapterView.OnItemClickListener listener) {
        new ListHandleDialog(this, beans, listener).show();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        mVm.itemClick(position);
    }

    /**
     * The vm decides what the long press does. This method always returns false.
     */
    @Override
    public boolean onItemLongClick(View itemView, int position) {
        mVm.itemLongClick(position);
        return false;
    }

    /**
     * This method and the two below take a View and are not called anywhere in this class.
     */
    public void exit(View view) {
        finish();
    }

    public void privateSetting(View view) {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    public void add(View view) {
        startActivity(new Intent(PrivateChatSessionActivity.this, PrivateFriendsActivity.class));
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that closing by any route, including exit, plays the
        // close-to-top animation.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
