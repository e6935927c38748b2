/*
 * Binds each pending reserved message in a dialog as a row, and sends or cancels it on the user's
 * command. onBindViewHolder first hides the text and audio views. initView then shows the ones the
 * row's bodies need, and initList fills a recipient grid from the local group and user tables.
 * autoSend drives the countdown and the cancel button, and sendMsg sends every body to every
 * recipient through sendText and sendVoice. Two pieces of state live in view tags: the running
 * CountDownTimer sits on the time view so a rebind can cancel it, and the cancel button's original
 * label sits on the button itself.
 */
package com.galvatra.mliao.ui.reserve;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.manager.VoicePlayManager;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.vm.ItemGroupVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each row inflates this layout and shows one ReserveData entry from mData.
 */
@LayoutId(R.layout.reserve_dialog_item)
public class ReserveDialogAdapter extends BaseRecyclerAdapter<ReserveData> {

    /**
     * Replaced on every bind, so it points at the recipient-grid adapter of the most recently
     * bound row only.
     */
    private ReserveSelAdapter mAdapter;
    /**
     * Overwritten by each countdown start, so it tracks the latest timer only; a row's own timer
     * is found through its time view's tag.
     */
    private CountDownTimer timer;
    /**
     * Called after a manual send or a cancel so the host can close the dialog.
     */
    private DialogDismiss dialogDismiss;

    public interface DialogDismiss{
        void onDialogDismiss();
    }

    public ReserveDialogAdapter(Context context, List<ReserveData> data, DialogDismiss dialogDismiss) {
        super(context, data);
        this.dialogDismiss = dialogDismiss;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        final ReserveData data = mData.get(i);
        holder.setText(R.id.reserve_dialog_title, data.title);

        // Holders are recycled, so both body views are reset to hidden before initView reveals
        // only what this row needs.
        holder.getView(R.id.reserve_dialog_audio_layout).setVisibility(View.GONE);
        holder.getView(R.id.reserve_dialog_msg).setVisibility(View.GONE);

        // initView runs once per recipient, and each pass sets the same views from the same
        // bodies, so one or five recipients give the same result; to_info must not be null here.
        int size = data.to_info.size();
        for (int j = 0; j < size; j++) {
            initView(holder, data);
        }

        initList(holder, data);

        // Runs before sendMsg and first cancels any countdown left from an earlier binding of this
        // holder.
        autoSend(holder, data, i);

        sendMsg(holder, data);


    }

    /**
     * Installs a click on the whole row that sends each body to each recipient, so 2 recipients
     * with 2 bodies give 4 messages; chat type is "1" for a group and "3" otherwise.
     */
    private void sendMsg(BaseViewHolder holder, final ReserveData data) {
        holder.getView(R.id.reserve_dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.to_info != null) {

                    int size = data.to_info.size();
                    for (int i = 0; i < size; i++) {
                        final ReserveData.ReserveInfo info = data.to_info.get(i);
                        int bodySize = data.body.size();
                        for (int k = 0; k < bodySize; k++) {
                            final ReserveData.ReserveBody body = data.body.get(k);
                            if("0".equals(body.body_type)){
                                // A body_type of "0" is text, and any other value is sent as
                                // voice; burn_time and duration are parsed with valueOf, so
                                // non-numeric strings throw NumberFormatException.
                                sendText(body.content,("1".equals(info.group_chat)?"1":"3"), info.to, "1".equals(info.is_burn), Long.valueOf(info.burn_time));
                            }else {
                                sendVoice(info.to, ("1".equals(info.group_chat)?"1":"3"), body.content, "1".equals(info.is_burn), Long.valueOf(info.burn_time), Integer.valueOf(body.duration));
                            }
                        }
                    }


                }

                // For an auto-send entry, the manual send is followed by a "cancel_send" request
                // carrying {"total_id":...}; other entries only show a success toast.
                if("1".equals(data.auto_send)){
                    XmppManager.getInstance().getReserveAbout("cancel_send", new Cancle(data.total_id).toJson());
                }else{
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_send_suc));
                }
                // Subscribers learn which total_id was handled before the dialog closes.
                EventBus.getDefault().post(new UrgentEvent(1, data.total_id));
                dialogDismiss.onDialogDismiss();
            }
        });
    }

    private void autoSend(BaseViewHolder holder, final ReserveData data, final int position) {
        // The tag holds the timer from this holder's previous binding; cancelling it stops an old
        // countdown from writing into the reused view.
        Object oldTimer = holder.getView(R.id.reserve_dialog_time_value).getTag();
        if(oldTimer instanceof CountDownTimer){
            ((CountDownTimer) oldTimer).cancel();
        }
        if("0".equals(data.auto_send)){
            holder.getView(R.id.reserve_dialog_send_layout).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.reserve_dialog_send_layout).setVisibility(View.VISIBLE);
            // Already sent: the countdown is hidden and the cancel button shows the sent label
            // with no listener. Its original label is saved in its tag the first time, so a later
            // rebind can restore it.
            if("1".equals(data.has_send)){
                holder.getView(R.id.reserve_dialog_time_title).setVisibility(View.INVISIBLE);
                holder.getView(R.id.reserve_dialog_time_value).setVisibility(View.INVISIBLE);
                TextView cancle = (TextView)holder.getView(R.id.reserve_dialog_cancle);
                if(cancle.getTag() == null){
                    cancle.setTag(cancle.getText());
                }
                cancle.setText(LanguageUtils.getString(R.string.reserve__dialog_send));
                cancle.setOnClickListener(null);
            }else{
                // Any exception here, such as a non-numeric trigger_time, is swallowed, and the
                // cancel listener below is still installed.
                try {
                    // trigger_time is in epoch seconds and is compared with the current time in
                    // seconds; a trigger 1000 s ahead gives loss 1000 and a 1,000,000 ms
                    // countdown.
                    long trigger_time = Long.valueOf(data.trigger_time);

                    long c = System.currentTimeMillis() / 1000;

                    int loss = (int) (trigger_time - c);

                    // A trigger time in the past shows the same sent state as has_send, and the
                    // return skips installing the cancel listener.
                    if(loss < 0){
                        holder.getView(R.id.reserve_dialog_time_title).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.reserve_dialog_time_value).setVisibility(View.INVISIBLE);
                        TextView cancle = (TextView)holder.getView(R.id.reserve_dialog_cancle);
                        if(cancle.getTag() == null){
                            cancle.setTag(cancle.getText());
                        }
                        cancle.setText(LanguageUtils.getString(R.string.reserve__dialog_send));
                        cancle.setOnClickListener(null);
                        return;

                    }else{
                        holder.getView(R.id.reserve_dialog_time_title).setVisibility(View.VISIBLE);
                        holder.getView(R.id.reserve_dialog_time_value).setVisibility(View.VISIBLE);
                        TextView cancle = (TextView)holder.getView(R.id.reserve_dialog_cancle);
                        // Restores the label that an earlier sent-state binding replaced in this
                        // recycled button.
                        if(cancle.getTag() != null){
                            cancle.setText((CharSequence) cancle.getTag());
                        }
                        getCountDownTime(loss, holder);
                    }
                } catch (Exception e) {
                }
                // Cancelling sends "cancel_send", removes the entry at the position captured at
                // bind time, refreshes the list and closes the dialog.
                holder.getView(R.id.reserve_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        XmppManager.getInstance().getReserveAbout("cancel_send", new Cancle(data.total_id).toJson());
                        mData.remove(position);
                        notifyDataSetChanged();
                        dialogDismiss.onDialogDismiss();
                    }
                });
            }
        }
    }

    /**
     * Every body writes into the same two views, so with several text bodies the last one's
     * content shows. With several voice bodies, the last one sets the seek bar max and the click
     * listener.
     */
    private void initView(BaseViewHolder holder, ReserveData data) {
        int size = data.body.size();

        for (int i = 0; i < size; i++) {
            final ReserveData.ReserveBody body = data.body.get(i);
            if("0".equals(body.body_type)){
                TextView msg = (TextView)holder.getView(R.id.reserve_dialog_msg);
                msg.setVisibility(View.VISIBLE);
                msg.setText(body.content);
            }
            else
            {
                holder.getView(R.id.reserve_dialog_audio_layout).setVisibility(View.VISIBLE);
                final SeekBar seekBar = (SeekBar)holder.findViewById(R.id.reserve_dialog_progress);
                // The bar's max is the body's duration, and onProgress sets the bar directly from
                // the playTime that VoicePlayManager reports.
                seekBar.setMax(Integer.valueOf(body.duration));
                holder.getView(R.id.reserve_dialog_audio_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The local file name comes from the URL's name. If the file is absent,
                        // the tap only starts a download and returns, so playing needs a later
                        // tap.
                        String sname = PathUtils.urlNameSubstring(body.content);
                        String path = PathUtils.getVoicePath(sname);
                        File voiceFile = new File(path);
                        if (!voiceFile.exists()) {
                            RetrofitConfig.fileService().newDownFile(body.content);
                            return;
                        }

                        // Play type 0 is set before playback starts. The callbacks swap the play
                        // icon and move the bar, and completion resets the bar to 0.
                        VoicePlayManager.getInstance().setAudioPlayType(0);
                        VoicePlayManager.getInstance().startPlay(voiceFile.getPath(), 0
                                , new VoicePlayManager.VoicePlayListener() {

                                    @Override
                                    public void onStart() {
                                        holder.getView(R.id.reserve_dialog_audio).setBackgroundResource(R.drawable.icon_send_start);
                                    }

                                    @Override
                                    public void onProgress(int playTime) {
                                        seekBar.setProgress(playTime);
                                    }

                                    @Override
                                    public void onCompletion() {
                                        seekBar.setProgress(0);
                                        holder.getView(R.id.reserve_dialog_audio).setBackgroundResource(R.drawable.icon_send_stop);
                                    }

                                    @Override
                                    public void onPause() {
                                        holder.getView(R.id.reserve_dialog_audio).setBackgroundResource(R.drawable.icon_send_stop);
                                    }
                                });
                    }
                });

            }
        }
    }

    /**
     * Counts down loss seconds, ticking each second, and writes the remaining time to the time
     * view without zero padding; 3,725,000 ms shows "  1:2:5" (1 h, 2 min, 5 s).
     */
    private void getCountDownTime(int loss, final BaseViewHolder holder)
    {
        timer = new CountDownTimer(loss*1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining ms into fields. 90,061,000 ms gives 25 h, 1 min, 1 s.
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - hours
                        * (1000 * 60 * 60)) / (1000 * 60);
                long seconds = (millisUntilFinished - hours
                        * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                String minstr = null, secstr = null, hourstr = null;
                String time = null;
                // Under an hour only minutes and seconds are shown, so 65,000 ms shows "  1:5".
                if (hours == 0) {
                    minstr = minutes + "";
                    secstr = seconds + "";
                    time = "  " + minstr + ":" + secstr;
                } else if (hours == 0 && minutes == 0) {
                    secstr = seconds + "";
                    time = "  " + secstr;
                } else {
                    hourstr = hours + "";
                    minstr = minutes + "";
                    secstr = seconds + "";
                    time = "  " + hourstr + ":" + minstr + ":" + secstr;
                }

                ((TextView)holder.getView(R.id.reserve_dialog_time_value)).setText(time);

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the whole send area is hidden.
                holder.getView(R.id.reserve_dialog_send_layout).setVisibility(View.GONE);
            }
        };
        timer.start();
        // Stored on the view so the next autoSend for this holder can cancel it.
        holder.getView(R.id.reserve_dialog_time_value).setTag(timer);
    }

    /**
     * Payload for "cancel_send"; Gson serializes the single public field as {"total_id":"..."}.
     */
    public static class Cancle{
        public String total_id;
        public Cancle(String total_id) {
            this.total_id = total_id;
        }
        public String toJson(){
            return new Gson().toJson(this);
        }
    }



    /**
     * Builds the message from SendMsgUtils' base model. If the user lacks the privacy-space right
     * and the recipient is a privacy friend, the message is marked fake. xmpp sendMsg receives
     * only the id, so the model is persisted first.
     */
    private void sendText(String msg, String chat_type, String chat_jid, boolean is_burn, long burn_time) {
        MessageModel model = SendMsgUtils.getBaseMsg(Variables.getInstance().getJid(), chat_jid,
                chat_type, "0");
        if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            boolean privacy = FriendSql.queryIsPrivacyFriendById(Variables.getInstance().getJid(), chat_jid);
            if (privacy) {
                model.setFake(1);
            }
        }
        model.setBurn(is_burn);
        model.setBurnTime(burn_time);
        model.setText(msg);
        model.setSendState(0);
        // Chat type "3" is the private-chat case and is flagged both urgent and private.
        if("3".equals(chat_type)){//私聊标志
            model.setIsUgent(true);
            model.setPrivateMsg(true);
        }
        model.setTime(System.currentTimeMillis());

        // A base model that already carries an id is updated rather than inserted again.
        if(model.getId() == null) {
            model.save();
        }else{
            model.update();
        }

        XmppManager.getInstance().sendMsg(model.getId());
    }

    /**
     * Builds the voice message by hand with body type "1" and message type 1. Burn fields are set
     * only when is_burn is true. The voice path is the expected local cache path for the URL,
     * whether or not the file exists yet.
     */
    private void sendVoice(String chat_jid, String chat_type, String url, boolean is_burn, long burn_time, int duration) {
        MessageModel model = new MessageModel();
        model.setUserJid(Variables.getInstance().getJid());
        model.setChatJid(chat_jid);
        model.setChatType(chat_type);
        model.setBodyType("1");
        model.setSendState(0);
        model.setMsgType(1);
        if("3".equals(chat_type)){//私聊标志
            model.setIsUgent(true);
            model.setPrivateMsg(true);
        }
        model.setTime(System.currentTimeMillis());
        if (is_burn) {
            model.setBurnTime(burn_time);
            model.setBurn(is_burn);
        }
        model.setVoiceUrl(url);
        model.setVoiceTime(duration);
        String sname = PathUtils.urlNameSubstring(url);
        String path = PathUtils.getVoicePath(sname);
        File voiceFile = new File(path);
        if (voiceFile != null) {
            model.setVoice(voiceFile.getPath());
        }
        // Saving gives the model the id that sendMsg needs.
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
    }

    /**
     * Builds one grid entry per recipient found locally: type 1 with a group view model, or type 0
     * with a member view model. Recipients missing from GroupSql or UserSql are skipped.
     */
    private void initList(BaseViewHolder holder, ReserveData data){
        List<ReserveSelBean> chooseList = new ArrayList<>();
        int size = data.to_info.size();
        for (int i = 0; i < size; i++) {
            final ReserveData.ReserveInfo info = data.to_info.get(i);
            if("1".equals(info.group_chat)){
                GroupModel item = GroupSql.queryGroup(info.to);
                if(item != null){
                    ReserveSelBean reserveSelBean = new ReserveSelBean();
                    reserveSelBean.type = 1;
                    reserveSelBean.groupVm = new ItemGroupVm(item, false);
                    chooseList.add(reserveSelBean);
                }
            }else{
                String chatJid = info.to;
                // The "@mc" suffix is added only for the privacy-friend check; the user lookup
                // below uses the raw info.to.
                if (!chatJid.contains("@mc")){
                    chatJid += "@mc";
                }
                // hide privacy friends while a camouflage mode is active
                if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                    if (AdvanceFunctionManager.getInstance().isCamouflageMode()||AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
                        if (AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), chatJid)) {
                            continue;
                        }
                    }
                }
                UserModel userModel = UserSql.queryUser(info.to);
                if (userModel != null) {
                    ReserveSelBean reserveSelBean = new ReserveSelBean();
                    reserveSelBean.type = 0;
                    reserveSelBean.memberVm = new ItemChoiceMemberVm(userModel, "", false, mContext,false);
                    chooseList.add(reserveSelBean);
                }
            }
        }
        RecyclerView rv = (RecyclerView)holder.getView(R.id.reserve_dialog_mem);
        // Seven recipients fit in each grid row, so 9 recipients take two rows.
        rv.setLayoutManager(new GridLayoutManager(mContext, 7));
        mAdapter = new ReserveSelAdapter(mContext, chooseList);
        rv.setAdapter(mAdapter);
    }
}
