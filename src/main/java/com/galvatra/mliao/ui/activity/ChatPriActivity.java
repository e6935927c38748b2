/*
 * Runs the private chat variant of the single chat screen. It builds its start intent with chat
 * type "3", uses its own layout, puts a header view from item_msg_mosaic_explain above the
 * messages, and gives the title only a back action. createChatMsgVm keeps the view model it gets
 * from the parent so that createTitle can read its title. createTitle therefore depends on
 * createChatMsgVm having run first.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.adapter.Msg2Adapter;
import com.galvatra.mliao.vm.ChatMsgVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatPriActivity extends ChatSingleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createStartIntent(Context context, String userJid, String chatJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, userJid, chatJid}, null, changeQuickRedirect, true, 5093, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Same intent as the parent builds, with chat type "3", then retargeted at this class.
        Intent intent = ChatSingleActivity.createStartIntent(userJid, chatJid, "3");
        intent.setClass(context, ChatPriActivity.class);
        return intent;
    }

    /**
     * Assigned only in createChatMsgVm; createTitle reads it.
     */
    private ChatMsgVm mChatVm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_pri;
    }

    @Override
    public Msg2Adapter createMsgAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5094, new Class[0], Msg2Adapter.class);
        if (result.isSupported) {
            return (Msg2Adapter) result.result;
        }
        Msg2Adapter msg2Adapter = super.createMsgAdapter();
        // Inflated against mMsgList so its layout params fit the list, but not attached, because
        // the adapter adds it as a header itself.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_msg_mosaic_explain, mMsgList, false);
        msg2Adapter.addHeadView(headView);
        return msg2Adapter;
    }

    @Override
    public ChatMsgVm createChatMsgVm() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5095, new Class[0], ChatMsgVm.class);
        if (result.isSupported) {
            return (ChatMsgVm) result.result;
        }
        mChatVm = super.createChatMsgVm();
        return mChatVm;
    }

    @Override
    public TitleLayout createTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5096, new Class[0], TitleLayout.class);
        if (result.isSupported) {
            return (TitleLayout) result.result;
        }
        TitleLayout title = (TitleLayout) findViewById(R.id.new_chat_title);

        // Fails on null if createChatMsgVm has not run yet.
        title.setMidText(mChatVm.getTitle());

        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5097, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passing null reaches back with no view, just as the group screen's back button
                // does.
                back(null);
            }
        });

        return title;
    }
}
