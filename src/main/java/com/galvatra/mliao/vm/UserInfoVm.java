/*
 * Exposes one user's profile to data binding, plays that user's voice clip and toggles the
 * special-care flag over XMPP. The profile getters read mUser, and most return empty text when it
 * is null. setUserModel swaps the model and re-notifies all bindings. Playback prepares the shared
 * MediaPlayer on a PlayTask background thread while a Timer ticks playTime once a second.
 * Completion, load failure and clear all end in stopPlayVoice, and clear also releases the player.
 * addOrCancelCare sends a request and keeps its uuid, and receiveHandle matches the reply by that
 * uuid before changing specialCare.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.FriendHandleResponse;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class UserInfoVm extends BaseVm implements MediaPlayer.OnCompletionListener {

    public static final int VOICE_START_PLAY = 1;
    public static final int VOICE_STOP_PLAY = 0;
    private static final String TAG = "UserInfoVm";
    protected UserModel mUser;
    /**
     * Holds VOICE_START_PLAY from the moment startPlayVoice accepts a clip until stopPlayVoice
     * runs, and VOICE_STOP_PLAY otherwise.
     */
    public final ObservableInt playState = new ObservableInt();
    public final ObservableField<String> playTime = new ObservableField<>();
    private static final int REQ_VOICE = 3004;
    /**
     * Set once in the constructor from the local friend table; after that only a matching concern
     * reply in receiveHandle changes it.
     */
    private boolean specialCare;

    /**
     * Uuid of the concern request in flight. While it is non-empty, addOrCancelCare sends nothing,
     * and receiveHandle clears it when the matching reply arrives.
     */
    private String mHandleUuid;
    /**
     * Counts elapsed seconds: the first run at delay 0 shows 0", then 1", 2" and so on. Each
     * playback creates a new instance, so the count restarts at zero.
     */
    private class PlayTimeTask extends TimerTask{
        private int time = 0;
        @Override
        public void run() {
            playTime.set(time++ + "\"");
        }
    }
    private Timer mPlayTimer;
    private PlayTask mPlayTask;
    private Activity mActivity;
    private MediaPlayer mPlayer;

    public UserInfoVm(Activity activity, UserModel model) {
        mActivity = activity;
        mUser = model;

        // One player is reused for every clip; PlayTask resets it before each load, and it lives
        // until clear releases it.
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(this);
        if(model != null) {
            // Looks up the friend row keyed by the logged-in jid and the viewed jid. A missing
            // row, or any value other than "1", gives false; a null model also leaves it false.
            FriendModel friendModel = FriendSql.query(Variables.getInstance().getJid(),model.getJid());
            specialCare = friendModel != null && "1".equals(friendModel.getIsSpecialFriend());
        }
    }

    /**
     * Null is ignored, so the previous user stays shown; a non-null model triggers notifyChange so
     * every bindable getter is read again.
     */
    public void setUserModel(UserModel model){
        if(model != null) {
            mUser = model;
            notifyChange();
        }
    }
    public void startPlayVoice(){
        if (mUser == null) {
            return;
        }
        String voiceName = mUser.getVoice();
        if (TextUtils.isEmpty(voiceName)) {
            return;
        }
        // The state is set before loading so the UI switches at once. Any earlier task and timer
        // are cancelled, so only one load and one counter run.
        playState.set(VOICE_START_PLAY);
        if (mPlayTask != null) {
            mPlayTask.cancel(true);
        }
        mPlayTask = new PlayTask();
        mPlayTask.execute(PathUtils.getVoicePath(voiceName));
        if (mPlayTimer != null) {
            mPlayTimer.cancel();
        }
        mPlayTimer = new Timer();
        mPlayTimer.schedule(new PlayTimeTask(),
                0, 1000);
    }

    /**
     * Each step has its own check, so this works whether or not a clip or timer is active. Nulling
     * the task and timer leaves nothing for startPlayVoice to cancel.
     */
    public void stopPlayVoice(){
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        if (mPlayTask != null) {
            mPlayTask.cancel(true);
            mPlayTask = null;
        }
        playState.set(VOICE_STOP_PLAY);
        if (mPlayTimer != null) {
            mPlayTimer.cancel();
            mPlayTimer = null;
        }
    }

    public void voiceIsEmpty() {
    }

    @Bindable
    public String getProvince() {
        return mUser == null ? "" : mUser.getProvince();
    }

    @Bindable
    public String getCity() {
        return mUser == null ? "" : mUser.getCity();
    }

    @Bindable
    public String getShowName() {
        // Unlike the neighbouring getters, this passes mUser without a null check, leaving that
        // case to FriendSql.
        return FriendSql.queryMenoName(Variables.getInstance().getJid(), mUser);
    }

    @Bindable
    public String getVoice() {
        return mUser == null ? "" : mUser.getVoice();
    }

    @Bindable
    public boolean isExistMemoName() {
        if (mUser == null) return false;
        return FriendSql.exsitMenoName(Variables.getInstance().getJid(), mUser.getJid());
    }

    @Bindable
    public String getNickName() {
        return mUser == null ? "" : mUser.getNickName();
    }

    @Bindable
    public String getAge() {
        // A null or empty age string is shown as "18".
        return TextUtils.isEmpty(mUser.getAge()) ? "18" : mUser.getAge();
    }

    @Bindable
    public boolean isMale() {
        // Sex code "0" counts as male; a null user or any other code gives false.
        return mUser != null && "0".equals(mUser.getSex());
    }

    @Bindable
    public String getId() {
        return mUser == null ? "" : mUser.getId();
    }
    @Bindable
    public String getSign() {
        return mUser == null ? "" : mUser.getMotto();
    }

    @Bindable
    public String getHead() {
        return mUser == null ? "" : mUser.getHead();
    }

    @Bindable
    public Drawable getHeadDrawable() {
       return UserInfoUtils.getHeadDrawable(mActivity, mUser);
    }

    @Bindable
    public String getUserId() {
        // Shows the localized no-id text when user_id is empty; otherwise the localized label is
        // prefixed to the id, e.g. label + "12345".
        return mUser == null ? "" :
                (TextUtils.isEmpty(mUser.getUser_id()) ? LanguageUtils.getString(R.string.userInfoVm_no_mchatId) :
                        LanguageUtils.getString(R.string.userInfoVm_mchatId) + mUser.getUser_id() );
    }

    public String getBackground() {
       return mUser == null ? "" : mUser.getBackground();
    }

    @Bindable
    public boolean isSpecialCare() {
        return specialCare;
    }
    /**
     * Notifies only the special-care binding instead of every property.
     */
    private void setSpecialCare(boolean specialCare) {
        this.specialCare = specialCare;
        // data binding property id
        notifyPropertyChanged(118);
    }

    /**
     * The first branch toasts for friend-add and blacklist replies without any uuid check; only
     * replies matching mHandleUuid go past the next check.
     */
    public void receiveHandle(FriendHandleResponse response) {
        if ("receiveFriendAdd".equals(response.getAction()))
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
        else if ("add_black".equals(response.getAction())
                || "cancel_black".equals(response.getAction())) {
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
        }
        // Replies to other requests, or replies that arrive when nothing is pending, are dropped,
        // so a stale reply cannot change the flag.
        if (TextUtils.isEmpty(mHandleUuid) || !mHandleUuid.equals(response.getUuid())) {
            return;
        }
        // The uuid is cleared before the state check, so after a failed request addOrCancelCare
        // can send again.
        mHandleUuid = null;
        if (!response.isState()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.mark_fail));
            return;
        }
        // An action other than these two that passes the uuid check leaves the flag unchanged.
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
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the clip ends naturally, state, timer and task are reset exactly as on a manual
        // stop.
        stopPlayVoice();
    }

    @Override
    public void clear() {
        super.clear();
        stopPlayVoice();
        // Release comes after stopPlayVoice, because isPlaying and stop may not be called on a
        // released player.
        mPlayer.release();
    }

    /**
     * Sends the opposite of the current flag: cancel when specialCare is true, add otherwise. A
     * call while a request is pending does nothing, and the flag changes only when receiveHandle
     * gets the reply.
     */
    public void addOrCancelCare() {
        if (mUser == null) return;
        if(TextUtils.isEmpty(mHandleUuid)) {
            if(specialCare) {
                mHandleUuid = XmppManager.getInstance().cancelConcern(mUser.getJid());
            }
            else {
                mHandleUuid = XmppManager.getInstance().addConcern(mUser.getJid());
            }
        }

    }

    /**
     * Loads and starts the clip off the main thread because prepare blocks; mFailed carries an
     * IOException back to onPostExecute on the main thread.
     */
    private class PlayTask extends AsyncTask<String, Void, Void>{
        private boolean mFailed;

        @Override
        public Void doInBackground(String... params) {
            String path = params[0];
            // An empty path returns without touching the player or setting mFailed.
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            // reset returns the shared player to idle, so setDataSource is legal even after an
            // earlier clip.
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
            // Only a failed load stops here; a clip that started is stopped later by onCompletion
            // or stopPlayVoice.
            if (mFailed) stopPlayVoice();
        }
    }
}
