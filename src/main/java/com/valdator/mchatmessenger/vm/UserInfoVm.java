/*
 * Backs a user profile screen: it exposes one user's fields to data binding, plays that user's
 * voice introduction and toggles a special-care mark through the XMPP manager. Playback uses one
 * MediaPlayer owned by this view model. startPlayVoice prepares and starts it in a background task
 * while a timer counts seconds into playTime. stopPlayVoice, playback completion and a failed
 * prepare all stop the player, task and timer together. addOrCancelCare sends one care request at
 * a time and keeps its uuid, and receiveHandle changes the mark only for the response with that
 * uuid. clear releases the player, so it must be the last call.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendHandleResponse;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 资料页viewModel
 */
public class UserInfoVm extends BaseVm implements MediaPlayer.OnCompletionListener {
    /**
     * May be null. Most getters then return a fallback such as an empty string, false or "18".
     */
    protected UserModel mUser;
    private static final String TAG = "UserInfoVm";

    private static final int REQ_VOICE = 3004;

    /**
     * Holds VOICE_START_PLAY or VOICE_STOP_PLAY so the layout can show the playing state.
     */
    public final ObservableInt playState = new ObservableInt();

    /**
     * Elapsed seconds with a trailing quote mark, such as 3". It is set from the timer thread, not
     * the main thread.
     */
    public final ObservableField<String> playTime = new ObservableField<>();

    private Activity mActivity;
    private PlayTask mPlayTask;
    private MediaPlayer mPlayer;
    private Timer mPlayTimer;

    /**
     * Uuid of the care request still waiting for a reply. While it is non-empty, addOrCancelCare
     * sends nothing. A matching response clears it.
     */
    private String mHandleUuid;
    private boolean specialCare;

    /**
     * The player and its completion listener are set up before the null check, so the playback
     * methods and clear still work for a null user. In that case specialCare stays false.
     */
    public UserInfoVm(Activity activity, UserModel user) {
        mActivity = activity;
        mUser = user;
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(this);
        if (user == null) return;
        FriendModel friend = FriendSql.query(Variables.getInstance().getJid(), user.getJid());
        // A friend row whose special flag is "1" counts as special care. A missing row counts as
        // not special.
        specialCare = friend != null && "1".equals(friend.getIsSpecialFriend());
    }

    public void setUserModel(UserModel model) {
        // A null model is ignored, so an already loaded user is never replaced by nothing.
        // notifyChange then refreshes every binding.
        if (model == null) {
            return;
        }
        mUser = model;
        notifyChange();
    }

    //开始播放语音
    public void startPlayVoice() {
        // With no user or no voice name, playState is left unchanged and nothing starts.
        if (mUser == null) return;

        String voiceName = mUser.getVoice();
        if (TextUtils.isEmpty(voiceName)) {
            return;
        }
        playState.set(VOICE_START_PLAY);
        // The earlier task is cancelled so that only one task drives the shared player.
        if (mPlayTask != null) mPlayTask.cancel(true);
        mPlayTask = new PlayTask();
        mPlayTask.execute(PathUtils.getVoicePath(voiceName));

        // The old timer is replaced so that the count restarts at 0 with a new PlayTimeTask.
        if (mPlayTimer != null) mPlayTimer.cancel();
        mPlayTimer = new Timer();
        // The first tick runs at once, so playTime shows 0" and then goes up by one each second.
        mPlayTimer.schedule(new PlayTimeTask(), 0, 1000);
    }

    public static final int VOICE_START_PLAY = 1;// 开始播放
    public static final int VOICE_STOP_PLAY = 0;// 停止播放

    //停止播放语音
    public void stopPlayVoice() {
        // stop is called only while the player is playing. A player that was never started, or is
        // still being prepared, is left as it is.
        if (mPlayer.isPlaying()) mPlayer.stop();
        if (mPlayTask != null) {
            // Once cancelled, the task skips onPostExecute, so its failure handling cannot run
            // after this stop.
            mPlayTask.cancel(true);
            mPlayTask = null;
        }

        playState.set(VOICE_STOP_PLAY);
        if (mPlayTimer != null) {
            // Cancelling the timer stops further ticks. playTime keeps its last value until the
            // next start.
            mPlayTimer.cancel();
            mPlayTimer = null;
        }
    }

    public void voiceIsEmpty() {
    }

    @Bindable
    public String getProvince() {
        if (mUser == null) return "";
        return mUser.getProvince();
    }

    @Bindable
    public String getCity() {
        if (mUser == null) return "";
        return mUser.getCity();
    }

    @Bindable
    public String getShowName() {
        // Unlike the other getters, this passes mUser on without a null check and leaves the
        // choice of name to FriendSql.
        return FriendSql.queryMenoName(Variables.getInstance().getJid(), mUser);

    }

    @Bindable
    public String getVoice() {
        if (mUser == null) return "";
        return mUser.getVoice();
    }

    @Bindable
    public boolean isExistMemoName() {
        if (mUser == null) return false;
        return FriendSql.exsitMenoName(Variables.getInstance().getJid(), mUser.getJid());
    }

    @Bindable
    public String getNickName() {
        if (mUser == null) return "";
        return mUser.getNickName();
    }

    @Bindable
    public String getAge() {
        if (mUser == null) {
            return "18";
        }
        // A missing or empty age is shown as "18".
        if (TextUtils.isEmpty(mUser.getAge())) {
            return "18";
        } else {
            return mUser.getAge();
        }

    }

    @Bindable
    public boolean isMale() {
        if (mUser == null) return false;
        // Only a sex value of "0" counts as male. Any other value, including null, gives false.
        return "0".equals(mUser.getSex());
    }

    @Bindable
    public String getId() {
        if (mUser == null) return "";
        return mUser.getId();
    }

    @Bindable
    public String getSign() {
        if (mUser == null) return "";
        return mUser.getMotto();
    }

    @Bindable
    public String getHead() {
        if (mUser == null) return "";
        // Falls back to the original head image when the head value is empty.
        return TextUtils.isEmpty(mUser.getHead()) ? mUser.getHeadOriginal() : mUser.getHead();
    }

    @Bindable
    public String getHeadOriginal() {
        if (mUser == null) return "";
        return mUser.getHeadOriginal();
    }

    @Bindable
    public Drawable getHeadDrawable() {
        return UserInfoUtils.getHeadDrawable(mActivity, mUser);
    }

    @Bindable
    public String getUserId() {
        if (mUser == null) return "";
        // With no user id, this returns a localized "no id" text. An id that starts with "del_" is
        // shown as "Unregistered". Any other id is appended to the localized id label.
        if (TextUtils.isEmpty(mUser.getUser_id()))
            return LanguageUtils.getString(R.string.userInfoVm_no_mchatId);
        String id;
        if (mUser.getUser_id().startsWith("del_")) {
            id = "Unregistered";
        } else {
            id = mUser.getUser_id();
        }

        return LanguageUtils.getString(R.string.userInfoVm_mchatId) + id;
    }

    public String getBackground() {
        if (mUser == null) return "";
        return mUser.getBackground();
    }

    @Bindable
    public boolean isSpecialCare() {
        return specialCare;
    }

    private void setSpecialCare(boolean specialCare) {
        this.specialCare = specialCare;
        // data binding id of the specialCare property
        notifyPropertyChanged(131);
    }

    /**
     * The success toast for receiveFriendAdd, add_black and cancel_black appears before the uuid
     * check, so it shows even for responses this screen did not request.
     */
    public void receiveHandle(FriendHandleResponse response) {
        if ("receiveFriendAdd".equals(response.getAction())) {
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
        } else if ("add_black".equals(response.getAction()) || "cancel_black".equals(response.getAction())) {
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
        }
        if (TextUtils.isEmpty(mHandleUuid) || !mHandleUuid.equals(response.getUuid())) {
            return;
        }
        // The uuid is cleared before the action is examined, so addOrCancelCare can send again
        // whatever the result was.
        mHandleUuid = null;
        if (response.isState()) {
            switch (response.getAction()) {
                case "add_concern":
                    ToastUtils.toast(BaseApp.getInstance().getResources().getString(R.string.concerns_success));
                    setSpecialCare(true);
                    break;
                case "cancel_concern":
                    ToastUtils.toast(BaseApp.getInstance().getResources().getString(R.string.cancellation_concerns_success));
                    setSpecialCare(false);
                    break;
            }
        } else {
            // Any failed response with the matching uuid gets the same failure toast, whatever its
            // action.
            ToastUtils.toast(LanguageUtils.getString(R.string.mark_fail));
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlayVoice();
    }

    /**
     * Sets up the shared player off the main thread: it resets, sets the path and prepares
     * synchronously, then starts playback. mFailed records an IOException so that onPostExecute,
     * back on the main thread, can stop everything. An empty path returns early and leaves mFailed
     * false.
     */
    private class PlayTask extends AsyncTask<String, Void, Void> {
        private boolean mFailed;

        @Override
        protected Void doInBackground(String... params) {
            String path = params[0];
            if (TextUtils.isEmpty(path)) return null;

            // reset returns the player to idle so a new data source can be set after an earlier
            // playback.
            mPlayer.reset();
            try {
                mPlayer.setDataSource(path);
                mPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mFailed = true;
                return null;
            }
            mPlayer.start();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (mFailed) stopPlayVoice();
        }
    }

    /**
     * Each startPlayVoice creates a fresh instance, so the count always begins at 0.
     */
    private class PlayTimeTask extends TimerTask {
        private int time = 0;

        @Override
        public void run() {
            // Post-increment puts 0" on the first tick and 1" one second later.
            playTime.set(time++ + "\"");
        }
    }

    @Override
    public void clear() {
        super.clear();
        stopPlayVoice();
        mPlayer.release();
    }

    /**
     * Does nothing while a request is pending. Otherwise it sends cancel when the mark is set and
     * add when it is not, and stores the returned uuid so receiveHandle can match the reply.
     */
    public void addOrCancelCare() {
        if (mUser == null) return;
        if (TextUtils.isEmpty(mHandleUuid)) {
            if (specialCare) {
                mHandleUuid = XmppManager.getInstance().cancelConcern(mUser.getJid());
            } else {
                mHandleUuid = XmppManager.getInstance().addConcern(mUser.getJid());
            }
        }

    }
}
