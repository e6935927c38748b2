/*
 * Shows one saved collection entry passed in the launching Intent, with the page title also taken
 * from the Intent. If the entry is marked brief, initView asks the XMPP layer for its full body,
 * and the main-thread EventBus subscriber binds the parsed reply when a get_body response arrives.
 * Otherwise the passed entry is bound directly. Registration with EventBus happens in initView and
 * is undone in onDestroy.
 */
package com.valdator.mchatmessenger.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseActivity;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.databinding.ActivityMarkDetailsBinding;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.CollectResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarkDetailActivity extends BaseActivity<ActivityMarkDetailsBinding> {


    String title;

    CollectBean item;

    @Override
    protected void initView() {
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title = getIntent().getStringExtra("TITLE");
        setNeedLoadData(false);

        CollectBean mCollectBean = (CollectBean)getIntent().getSerializableExtra("CONTENT");
        item = mCollectBean;
        if (item != null) {
            String isBrief = item.getIs_brief();
            // Only the exact string "1" counts as brief; null, empty or any other value binds the
            // passed entry as it is.
            if (isBrief != null && !TextUtils.isEmpty(isBrief) && "1".equals(isBrief)) {
                //这条消息只有简介，需要从服务器获取本体
                XmppManager.getInstance().collection("get_body", item);
            } else {
                //这条消息的本体，不是简介
                bindingView.get().setItem(item);
            }
        }
    }



    @Override
    protected void loadData() {

    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectResponse response) {
        // A failed response of any action only shows a toast and leaves the bound item unchanged.
        if (!response.isState()) {
            ToastUtils.toast(getString(R.string.text_get_failed));
            return;
        }

        String action = response.getAction();
        // Any successful get_body reply with a non-empty result is parsed as a CollectBean and
        // replaces the bound item; other actions are ignored.
        if ("get_body".equals(action)) {
            //这是进行有关带有is_brief为1值的消息的处理时候的响应
            String result = response.getResult();
            if (result != null && !TextUtils.isEmpty(result)) {
                CollectBean mCollectBean = JSON.parseObject(result, CollectBean.class);
                bindingView.get().setItem(mCollectBean);
            }
        }
    }

    @Override
    public int setContent() {
        return R.layout.activity_mark_details;
    }

    /**
     * Puts the title and the serializable entry under the same keys that initView reads back.
     */
    public static void start(Context context, String title, CollectBean item) {
        Intent starter = new Intent(context, MarkDetailActivity.class);
        starter.putExtra("TITLE", title);
        starter.putExtra("CONTENT", item);
        context.startActivity(starter);
    }
}
