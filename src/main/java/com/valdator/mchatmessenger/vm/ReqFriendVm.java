/*
 * Row model for one incoming friend request. It shows the requester's name and avatar from the
 * local user table plus the request text. A tap toggles playback of an attached voice note, and
 * agree accepts the request over XMPP and saves the accepted state.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.FriendRequestModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.activity.UserInfoActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.io.IOException;

public class ReqFriendVm extends BaseVm {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    /**
     * True once the request is accepted, either because it arrived as "subscribed" or after agree.
     */
    public final ObservableBoolean isAdd = new ObservableBoolean();
    /**
     * Flipped on every isPlay tap; true means playback was started.
     */
    public final ObservableBoolean isCheck = new ObservableBoolean();
    public final ObservableBoolean isShow = new ObservableBoolean(false);
    public final Drawable errorHead;
    public final String head;
    public final boolean isMale;
    /**
     * Created on the first play and then reset and reused for later plays.
     */
    private MediaPlayer mPlayer;
    public FriendRequestModel reqModel;
    private long time;

    public ReqFriendVm(Context context, FriendRequestModel friendRequestModel) {
        reqModel = friendRequestModel;
        // A request of type "subscribed" has already been accepted.
        if ("subscribed".equals(friendRequestModel.getType())) {
            isAdd.set(true);
        }
        // When the sender is not in the local table, name stays unset, head is empty and isMale
        // defaults to true; errorHead is still computed from the possibly null model.
        UserModel model = UserSql.queryUser(friendRequestModel.getFrom());
        errorHead = UserInfoUtils.getHeadDrawable(context, model);
        if (model != null) {
            name.set(model.getNickName());
            head = model.getHead();
            // Sex "0" is treated as male; any other value as not male.
            isMale = "0".equals(model.getSex());
        } else {
            head = "";
            isMale = true;
        }
        time = friendRequestModel.getTime();
        if (!TextUtils.isEmpty(friendRequestModel.getContent())) {
            content.set(friendRequestModel.getContent());
        }
    }

    /**
     * Each tap flips isCheck. When it turns on, the player is reset and plays a file in the voice
     * folder named after the last URL segment; when it turns off, playback stops. With an empty
     * URL, or if prepare throws, isCheck still flips but nothing plays.
     */
    public void isPlay(View v) {
        isCheck();
        if (isCheck.get()) {
            if(!TextUtils.isEmpty(reqModel.getUrl())){
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                }
                mPlayer.reset();
                String path = PathUtils.getVoicePath(StringUtils.getUrlSprit(reqModel.getUrl()));
                try {
                    mPlayer.setDataSource(path);
                    mPlayer.prepare();
                    mPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Sends the confirmation, marks the request accepted, saves it locally and shows a success
     * toast, without waiting for any reply from the server.
     */
    public void agree(View v) {
        XmppManager.getInstance().confirmAdd(reqModel.getFrom(), reqModel.getContent());
        isAdd.set(true);
        reqModel.setType("subscribed");
        reqModel.save();
        Toast.makeText(v.getContext(), LanguageUtils.getString(R.string.add_success), Toast.LENGTH_SHORT).show();
    }

    public void toUserInfo(View v) {
        UserInfoActivity.start(v.getContext(), reqModel.getFrom());
    }

    private void isCheck() {
        isCheck.set(!isCheck.get());
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
