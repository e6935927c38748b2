/*
 * Loads the messages to forward by id, keeps the ones found, sorts them oldest first, and has the
 * subclass derive preview text and an image url from them once in the constructor. forwardSend
 * runs on AsyncManager, maps each recipient's item type to a chat type, looks up that chat's burn
 * setting and passes each recipient to the subclass's abstract forwardSend. initForwardContent and
 * initForwardImgUrl run inside this constructor, so subclass fields are not yet initialized when
 * they are called.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.mliao.data.ItemForwardContentData;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.pool.AsyncManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ForwardSendRep {
    protected ArrayList<MessageModel> forwardMsg = new ArrayList<>();
    private String userJid;
    private String forwardContent;
    private String forwardImgUrl;
    private MutableLiveData<Boolean> sendResult;

    public ForwardSendRep(@NonNull List<Long> msgIds, @NonNull String username) {
        userJid = username;
        int size = msgIds.size();
        for (int i = 0; i < size; i++) {
            MessageModel msg = MessageSql.queryFromId(msgIds.get(i));
            if (msg != null) {
                forwardMsg.add(msg);
            }
        }
        // Sorting by getTime ascending hands forwardMsg to subclasses oldest first; ids with no
        // stored message were skipped above, so this list can be shorter than msgIds.
        Collections.sort(forwardMsg, (o1, o2) -> Long.compare(o1.getTime(), o2.getTime()));
        forwardContent = initForwardContent();
        forwardImgUrl = initForwardImgUrl();
    }

    public String getForwardContent() {
        return forwardContent;
    }

    public String getForwardImgUrl() {
        return forwardImgUrl;
    }

    public LiveData<Boolean> forwardSend(@NonNull List<ItemForwardContentData> receives) {
        // The LiveData is created once and reused, so repeated calls post to the same object.
        if (sendResult == null) {
            sendResult = new MutableLiveData<>();
        }

        AsyncManager.runTask(() -> {
            int size = receives.size();
            for (int i = 0; i < size; i++) {
                ItemForwardContentData content = receives.get(i);
                if (content == null) {
                    continue;
                }
                String chatType = null;
                // Types 2 and 4 both map to chat type "0", 1 maps to "1" and 3 to "3"; any other
                // type leaves chatType null and that recipient is skipped. The burn time is 0 when
                // BurnSql has no row.
                switch (content.getType()) {
                    case 2:
                    case 4:
                        chatType = "0";
                        break;
                    case 1:
                        chatType = "1";
                        break;
                    case 3:
                        chatType = "3";
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(chatType)) {
                    BurnModel burn = BurnSql.query(userJid, content.jid, chatType);
                    long burnTime = burn == null ? 0 : burn.getBurnTimeEx();
                    forwardSend(userJid, content.jid, chatType, burnTime);
                }
            }

            // Posts true after the loop whatever each send did, since the abstract send returns
            // nothing.
            sendResult.postValue(true);
        });

        return sendResult;
    }

    public abstract String initForwardContent();

    public abstract String initForwardImgUrl();

    public abstract void forwardSend(@NonNull String userJid, @NonNull String receive,
                                     @NonNull String chatType, long burnTime);
}
