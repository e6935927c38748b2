/*
 * The base settings screen for a chat, shared by the single, group and stranger settings
 * activities that start launches. Both start overloads put the chat type and target JID under
 * "chatType" and "targetJid", and before reads these into type and mChatJid. The click handlers
 * then build on those two fields. Clearing the chat deletes its messages and its news entry,
 * broadcasts the deletion and returns to MainActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.ConfirmDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.ui.chat.MarkListActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;

public class ChatSettingActivity<T extends ViewDataBinding> extends BaseActivity<T> {
    private static final String TAG = "ChatSettingActivity";
    protected String mChatJid, type;

    /**
     * Type "0" opens the single-chat settings. Any other type, including null, opens the group
     * settings.
     */
    public static void start(Context context, String type, String jid) {
        Intent intent;
        if ("0".equals(type)) {
            intent = new Intent(context, ChatSettingSingleActivity.class);
        } else {
            intent = new Intent(context, ChatSettingGroupActivity.class);
        }
        intent.putExtra("chatType", type);
        intent.putExtra("targetJid", jid);
        context.startActivity(intent);
    }

    /**
     * Stranger settings always use chat type "0", so the handlers here treat a stranger like a
     * single chat.
     */
    public static void start(Context context, String jid) {
        Intent intent = new Intent(context, ChatSettingStrangerActivity.class);
        intent.putExtra("chatType", "0");
        intent.putExtra("targetJid", jid);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mChatJid = intent.getStringExtra("targetJid");
        type = intent.getStringExtra("chatType");
    }

    @Override
    protected void init() {
        super.init();
    }

    public void addNewMember(View view) {
        AddMemberActivity.start(this, mChatJid, type);
    }

    public void clearMessageModel(View view) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentText(LanguageUtils.getString(R.string.chatSettingActivity_dialog_content));
        dialog.setHintText(LanguageUtils.getString(R.string.chatSettingActivity_dialog_text));
        // This runs only when the user confirms. The database rows are deleted first, then a
        // deleteMessage broadcast for mChatJid is sent, then the user is sent back to
        // MainActivity.
        dialog.setConfirmListener((view1) -> {
            String mainJid = Variables.getInstance().getJid();
            MessageSql.deleteChat(mainJid, mChatJid, type);
            // Map the chat type to the news entry type; -1 means no news entry to delete
            int newsType = -1;
            // For example, type "4" maps to news type 6. Type "2", or any other unlisted type,
            // keeps -1 and leaves the news table untouched.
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
            if (newsType != -1) {
                NewsSql.delete(mainJid, mChatJid, newsType);
            }
            MessageResponse response = new MessageResponse("deleteMessage"
                    , true, 0L, mChatJid);
            ResponseTransferBroadcast.sendBroadcast(response);
            ToastUtils.toastDeleteSuccess(this);
            Intent toNewsIntent = new Intent(this, MainActivity.class);
            this.startActivity(toNewsIntent);
        });
        dialog.show();
    }

    public void toMarkMessage(View view) {

        // Single chats use mode 1 and pass the JID as the fifth argument. Other chats use mode 2
        // and pass it as the sixth argument instead.
        if ("0".equals(type)) {
            MarkListActivity.start(this, 1, Variables.getInstance().getJid(), 0, mChatJid, null);
        } else {
            MarkListActivity.start(this, 2, Variables.getInstance().getJid(), 0, null, mChatJid);
        }
    }

    public void Background(View view) {
        // The background is always requested with "personal", whatever the chat type.
        ChatBackgroundActivity.start(this, mChatJid, "personal");
    }

    public void toAdvancedSetup(View view) {
        startActivity(AdvancedSetupActivity.createIntent(this, mChatJid));
    }

    public void toRecord(View view) {
        // Forwards the same extra keys this activity was started with, so FileRecordActivity
        // receives the chat type and JID unchanged.
        Intent intent = new Intent(this, FileRecordActivity.class);
        intent.putExtra("chatType", type);
        intent.putExtra("targetJid", mChatJid);
        startActivity(intent);
    }

}
