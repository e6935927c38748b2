/*
 * Serves as the shared base for the chat settings screens. It holds the chat jid and chat type
 * read from the intent, plus the click handlers that the subclass layouts bind to. The start
 * overloads choose which subclass to launch and write the extras that before reads back. The
 * handlers then use mChatJid and type to add members, clear history, list marked messages, pick a
 * background or open advanced setup.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.dialog.ConfirmDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.ui.chat.MarkListActivity;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.MessageResponse;

public class ChatSettingActivity<T extends ViewDataBinding> extends BaseActivity<T> {
    private static final String TAG = "ChatSettingActivity";

    protected String mChatJid;
    protected String type;

    public static void start(Context context, String type, String chatJid) {
        Class<?> clazz;
        // Type "0" goes to the single-chat settings, and any other type, null included, goes to
        // the group settings.
        if ("0".equals(type)) {
            clazz = ChatSettingSingleActivity.class;
        } else {
            clazz = ChatSettingGroupActivity.class;
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtra("chatType", type);
        intent.putExtra("targetJid", chatJid);
        context.startActivity(intent);
    }

    /**
     * Launches the stranger variant and always writes chat type "0" for it.
     */
    public static void start(Context context, String targetJid) {
        Intent intent = new Intent(context, ChatSettingStrangerActivity.class);
        intent.putExtra("chatType", "0");
        intent.putExtra("targetJid", targetJid);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        Intent intent = getIntent();
        mChatJid = intent.getStringExtra("targetJid");
        type = intent.getStringExtra("chatType");
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * 添加新联系人
     *
     * @param view
     */
    public void addNewMember(View view) {
        AddMemberActivity.start(this, mChatJid,type);
    }

    /**
     * 删除聊天记录
     *
     * @param view
     */
    public void clearMessageModel(View view) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentText(LanguageUtils.getString(R.string.chatSettingActivity_dialog_content));
        dialog.setHintText(LanguageUtils.getString(R.string.chatSettingActivity_dialog_text));
        dialog.setConfirmListener(v -> {
            String userJid = Variables.getInstance().getJid();
            MessageSql.deleteChat(userJid, mChatJid, type);
            // Maps the chat type to the news type passed to NewsSql: "0" to 1, "1" to 2, "3" to 3
            // and "4" to 6. Any other type keeps -1, so only the messages are deleted and no news
            // entry is removed.
            int newsType = -1;
            switch (type) {
                case "0":
                    newsType = 1;
                    break;
                case "1":
                    newsType = 2;
                    break;
                case "3":
                    newsType = 3;
                    break;
                case "4":
                    newsType = 6;
                    break;
            }
            if (newsType != -1)
                NewsSql.delete(userJid, mChatJid, newsType);
            // Broadcasts a deleteMessage response carrying the chat jid, so listeners learn that
            // this chat was cleared.
            ResponseTransferBroadcast.sendBroadcast(new MessageResponse("deleteMessage", true, 0L,mChatJid));
            ToastUtils.toastDeleteSuccess(this);
            // After deleting, the user is sent to MainActivity rather than left on the settings
            // screen.
            startActivity(new Intent(this, MainActivity.class));
        });
        dialog.show();
    }

    /**
     * 查看标记
     *
     * @param view
     */
    public void toMarkMessage(View view) {
        // For type "0" the chat jid goes in the second-to-last argument, with 1 as the first
        // number. Otherwise it goes in the last argument, with 2.
        if ("0".equals(type)) {
            MarkListActivity.start(this,1,Variables.getInstance().getJid(),0,
                    mChatJid, null);
        } else {
            MarkListActivity.start(this,2,Variables.getInstance().getJid(),0
                     , null,mChatJid);
        }
    }

    /**
     * 聊天背景
     *
     * @param view
     */
    public void Background(View view) {
        ChatBackgroundActivity.start(this, mChatJid, "personal");
    }

    /**
     * 进入高级设置界面
     *
     * @param view
     */
    public void toAdvancedSetup(View view) {
        startActivity(AdvancedSetupActivity.createIntent(this, mChatJid));
    }
}
