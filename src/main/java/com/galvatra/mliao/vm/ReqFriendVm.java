/*
 * List item model for one friend request. The constructor reads the request and the sender's
 * stored user record to fill the name, avatar, gender and message, and marks the item added when
 * the request type is "subscribed". isPlay toggles isCheck and either plays a voice clip taken
 * from a local path or stops it. agree confirms the request over XMPP, stores the "subscribed"
 * type and shows a toast, and toUserInfo opens the sender's profile.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.FriendRequestModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.UserInfoActivity;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.xmpp.XmppManager;

import java.io.IOException;

/**
 * Employ：List Item ViewModel
 */
public class ReqFriendVm extends BaseVm {

    public FriendRequestModel reqModel;
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    /**
     * True once the request is accepted, either at construction from the stored type or after
     * agree.
     */
    public final ObservableBoolean isAdd = new ObservableBoolean();
    /**
     * Flipped on every isPlay tap; true means playback should start and false means it should
     * stop.
     */
    public final ObservableBoolean isCheck = new ObservableBoolean();
    public final ObservableBoolean isShow = new ObservableBoolean(false);

    public final Drawable errorHead;
    public final String head;
    public final boolean isMale;
    /**
     * Created lazily on the first play and reused for later plays.
     */
    private MediaPlayer mPlayer;
    private long time;

    /**
     *
     * @param reqModel FriendRequestModel
     */
    public ReqFriendVm(Context context , @NonNull FriendRequestModel reqModel) {
        this.reqModel = reqModel;
        if ("subscribed".equals(reqModel.getType())){
            isAdd.set(true);
        }
        UserModel userModel = UserSql.queryUser(reqModel.getFrom());
        // The fallback avatar is built from the stored user record, which may be null here.
        errorHead = UserInfoUtils.getHeadDrawable(context, userModel);
        String nullName = "";
        // For an unknown sender the name stays unset, the head is an empty string and isMale
        // defaults to true.
        if (userModel != null){
            name.set(userModel.getNickName());
            head = userModel.getHead();
            // Only sex "0" gives isMale true; any other value gives false.
            isMale = "0".equals(userModel.getSex());
        }else {
            head = nullName;
            isMale = true;
        }
        time = reqModel.getTime();
        // The message is set only when it is non-empty, so otherwise content stays null.
        if (!TextUtils.isEmpty(reqModel.getContent())) {
            content.set(reqModel.getContent());
        }
    }

    public void isPlay(View view){
        isCheck();
        // The flag has already been toggled, so true starts playback and false stops any player.
        if (isCheck.get()){
            String url = reqModel.getUrl();
            if (!TextUtils.isEmpty(url)){
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                }
                // Resetting lets the same player accept a new data source after an earlier play.
                mPlayer.reset();
                // The clip is played from a local voice path derived from the URL, not streamed
                // from the URL itself.
                String path = PathUtils.getVoicePath(StringUtils.getUrlSprit(url));
                try {
                    mPlayer.setDataSource(path);
                    mPlayer.prepare();
                    mPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    public void agree(View view){
        XmppManager.getInstance().confirmAdd(reqModel.getFrom(), reqModel.getContent());
        isAdd.set(true);
        // The type is saved so that a rebuilt item sees "subscribed" and shows as added.
        reqModel.setType("subscribed");
        reqModel.save();
        Toast.makeText(view.getContext(),
                BaseApp.getInstance().getString(R.string.add_success), Toast.LENGTH_SHORT)
                .show();
    }

    public void toUserInfo(View view){
        UserInfoActivity.start(view.getContext(), reqModel.getFrom());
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
