/*
 * Binds each scheduled-message record into a card. The card shows its title, a text or voice body,
 * a seven-column grid of recipients, and the schedule's state, either a live countdown or the sent
 * label. autoSend handles the schedule area, and it cancels any countdown left on a recycled view
 * before starting a new one. Tapping a pending card's cancel button sends cancel_send, drops the
 * row and closes the host dialog. Tapping the whole card sends every body to every recipient at
 * once, cancels the schedule if it was timed, posts an UrgentEvent and closes the dialog.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.manager.VoicePlayManager;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.vm.ItemGroupVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@LayoutId(R.layout.reserve_dialog_item)
public class ReserveDialogAdapter extends BaseRecyclerAdapter<ReserveData> {

    /**
     * Holds only the recipient adapter built in the most recent initList call. Each card gets its
     * own new instance.
     */
    private ReserveSelAdapter mAdapter;
    private DialogDismiss dialogDismiss;

    public ReserveDialogAdapter(Context context, List<ReserveData> data, ReserveDialogAdapter.DialogDismiss dialogDismiss) {
        super(context, data);
        this.dialogDismiss = dialogDismiss;
    }
    /**
     * Holds only the most recently started countdown. The timer for each card lives in its time
     * view's tag.
     */
    private CountDownTimer timer;

    /**
     * Chooses among three states: immediate sends hide the schedule area, sent or overdue timed
     * sends show the sent label, and pending ones show a countdown plus a working cancel button.
     */
    private void autoSend(BaseViewHolder holder, ReserveData data, int position) {
        // Views are recycled, so a countdown started for an earlier record would keep writing into
        // this card. It is stopped before anything else is set.
        Object oldTimer = holder.getView(R.id.reserve_dialog_time_value).getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        // (1:定时 0:立即发送）
        if ("0".equals(data.auto_send)){
            holder.getView(R.id.reserve_dialog_send_layout).setVisibility(View.GONE);

        }else {
            holder.getView(R.id.reserve_dialog_send_layout).setVisibility(View.VISIBLE);
            // The cancel button's own text is saved in its tag only once, so a card reused later
            // for a pending record can restore it.
            if("1".equals(data.has_send)){
                holder.getView(R.id.reserve_dialog_time_title).setVisibility(View.INVISIBLE);
                holder.getView(R.id.reserve_dialog_time_value).setVisibility(View.INVISIBLE);
                TextView cancle = (TextView) holder.getView(R.id.reserve_dialog_cancle);
                if (cancle.getTag() == null) {
                    cancle.setTag(cancle.getText());
                }
                cancle.setText(LanguageUtils.getString(R.string.reserve__dialog_send));
                cancle.setOnClickListener(null);
            }else {
                // If trigger_time is null or not numeric, the exception is swallowed. The time
                // views keep their previous visibility, and the cancel listener below is still
                // attached.
                try {
                    // Remaining whole seconds. For example, a trigger_time of 1000 with the clock
                    // at 940 seconds gives 60.
                    int time = (int) (Long.valueOf(data.trigger_time)-System.currentTimeMillis()/1000);

                    if(time<0){
                        holder.getView(R.id.reserve_dialog_time_title).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.reserve_dialog_time_value).setVisibility(View.INVISIBLE);
                        TextView cancle = (TextView) holder.getView(R.id.reserve_dialog_cancle);
                        if (cancle.getTag() == null) {
                            cancle.setTag(cancle.getText());
                        }
                        cancle.setText(LanguageUtils.getString(R.string.reserve__dialog_send));
                        cancle.setOnClickListener(null);
                        // Returning here skips attaching the cancel listener, so an overdue record
                        // behaves like a sent one.
                        return;
                    }else {
                        holder.getView(R.id.reserve_dialog_time_title).setVisibility(View.VISIBLE);
                        holder.getView(R.id.reserve_dialog_time_value).setVisibility(View.VISIBLE);
                        TextView cancle = (TextView) holder.getView(R.id.reserve_dialog_cancle);
                        // Puts back the text saved while the view showed the sent label.
                        if (cancle.getTag() != null) {
                            cancle.setText((CharSequence) cancle.getTag());
                        }
                        getCountDownTime(time,holder);
                    }
                }catch (Exception e){

                }

                // 取消发送
                holder.getView(R.id.reserve_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured at bind time. The row is removed locally
                        // right after the request, and the host dialog closes.
                        XmppManager.getInstance().getReserveAbout("cancel_send",new Cancle(data.total_id).toJson());
                        mData.remove(position);
                        notifyDataSetChanged();
                        dialogDismiss.onDialogDismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        ReserveData data = mData.get(i);
        holder.setText(R.id.reserve_dialog_title,data.title);
        //初始化音乐
        holder.getView(R.id.reserve_dialog_audio_layout).setVisibility(View.GONE);
        // Both body views are hidden first so a recycled card shows only the parts present in this
        // record. initView then makes them visible again.
        holder.getView(R.id.reserve_dialog_msg).setVisibility(View.GONE);
        // initView reads only data.body, so it runs once per recipient with the same result each
        // time. This loop throws if to_info is null.
        int size = data.to_info.size();
        for (int j = 0; j < size; j++) {
            initView(holder,data);
        }

        initList(holder, data);

        //创建
        autoSend(holder,data,i);

        //发送
        sendMsg(holder,data);
    }

    /**
     * Sends as many messages as recipients times bodies. For example, 2 recipients and 2 bodies
     * give 4 sends.
     */
    private void sendMsg(BaseViewHolder holder, ReserveData data) {
        holder.getView(R.id.reserve_dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.to_info != null){

                    int size = data.to_info.size();
                    for (int i = 0; i < size; i++) {
                        ReserveData.ReserveInfo info = data.to_info.get(i);

                        int size1 = data.body.size();
                        for (int i1 = 0; i1 < size1; i1++) {
                            ReserveData.ReserveBody body = data.body.get(i1);

                            if("0".equals(body.body_type)){

                                boolean isDestroy = "1".equals(info.is_burn);
                                String chatType = "3";

                                // Group recipients use chat type "1" and all others use "3". The
                                // burn flag is true only for is_burn "1".
                                if("1".equals(info.group_chat)){
                                    chatType = "1";
                                }

                                //发送文本消息
                                sendText(body.content,chatType,info.to,isDestroy,Long.valueOf(info.burn_time));


                            }else {
                                boolean isDestroy = "1".equals(info.is_burn);
                                String chatType = "3";

                                if("1".equals(info.group_chat)){
                                    chatType = "1";
                                }
                                //发送语音消息
                                sendVoice(info.to,chatType,body.content,isDestroy,Long.valueOf(info.burn_time),Integer.valueOf(body.duration));
                            }
                        }
                    }
                }

                // For a timed record, the server-side schedule is cancelled because the messages
                // were just sent by hand. An immediate record only shows a success toast.
                if("1".equals(data.auto_send)){

                    XmppManager.getInstance().getReserveAbout("cancel_send",new Cancle(data.total_id).toJson());
                }else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_send_suc));
                }
                // Posted and the dialog closed whatever auto_send was.
                EventBus.getDefault().post(new UrgentEvent(1, data.total_id));
                dialogDismiss.onDialogDismiss();
            }
        });
    }

    /**
     * A text body fills the message view and a voice body shows the audio row. If there are
     * several text bodies, the last one's content stays visible.
     */
    private void initView(final BaseViewHolder holder, ReserveData data) {
        int size = data.body.size();
        for (int i = 0; i < size; i++) {
            final ReserveData.ReserveBody body = data.body.get(i);

            if ("0".equals(body.body_type)) {

                TextView reserve_dialog_msg = (TextView) holder.getView(R.id.reserve_dialog_msg);

                reserve_dialog_msg.setVisibility(View.VISIBLE);

                reserve_dialog_msg.setText(body.content);

            } else {

                holder.getView(R.id.reserve_dialog_audio_layout).setVisibility(View.VISIBLE);

                SeekBar seekBar = (SeekBar) holder.findViewById(R.id.reserve_dialog_progress);
                // The bar's maximum is the body's duration, and playback progress is applied to it
                // as given.
                seekBar.setMax(Integer.valueOf(body.duration));

                holder.getView(R.id.reserve_dialog_audio_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = PathUtils.getVoicePath(PathUtils.urlNameSubstring(body.content));

                        File file = new File(path);

                        // A missing local file only starts a download. Playback does not begin on
                        // this tap.
                        if(!file.exists()){
                            RetrofitConfig.fileService().newDownFile(body.content);
                        }else {
                            VoicePlayManager.getInstance().setAudioPlayType(0);
                            VoicePlayManager.getInstance().startPlay(file.getPath(), 0, new VoicePlayManager.VoicePlayListener() {
                                @Override
                                public void onStart() {
                                    holder.getView(R.id.reserve_dialog_audio).setBackgroundResource(R.drawable.icon_send_start);
                                }

                                @Override
                                public void onProgress(int progress) {
                                    seekBar.setProgress(progress);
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
                    }
                });
            }
        }
    }

    /**
     * time is in seconds and is converted to milliseconds as a long.
     */
    private void getCountDownTime(int time, BaseViewHolder holder) {
        // The L suffix makes the product a long. As an int, anything above 2147483 seconds would
        // overflow. Ticks fire about once a second.
        timer = new CountDownTimer(time*1000L,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // For example, 90061000 ms splits into 25 h, 1 min and 1 s.
                long hours = (millisUntilFinished / (1000 * 60 * 60));
                millisUntilFinished = millisUntilFinished - hours * (1000 * 60 * 60);
                long minutes = ((millisUntilFinished) / (1000 * 60));
                millisUntilFinished = millisUntilFinished - minutes * (1000 * 60);
                long sceond = (millisUntilFinished / 1000);
                String time = "";
                // Parts are not zero padded and get two leading spaces. For example, 65 seconds
                // left shows "  1:5".
                if (hours == 0) {
                    time = "  " + minutes + ":" + sceond;
                } else {
                    if (hours == 0 && minutes == 0) {
                        time = "  " + sceond;
                    } else {
                        time = "  " + hours + ":" + minutes + ":" + sceond;
                    }
                }

                TextView reserve_dialog_time_value = (TextView) holder.getView(R.id.reserve_dialog_time_value);

                reserve_dialog_time_value.setText(time);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the whole schedule area is hidden.
                holder.getView(R.id.reserve_dialog_send_layout).setVisibility(View.GONE);
            }
        };
        timer.start();
        // Stored on the view so the next autoSend for this holder can cancel it.
        holder.getView(R.id.reserve_dialog_time_value).setTag(timer);
    }


    private void sendText(String text,String chatType,String chatJid,boolean isBurn,long burnTime){
        MessageModel baseMsg = SendMsgUtils.getBaseMsg(Variables.getInstance().getJid(), chatJid,chatType,"0");

        // The message is flagged fake when the user lacks the privacy-space right and the contact
        // is a privacy friend.
        if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && FriendSql.queryIsPrivacyFriendById(Variables.getInstance().getJid(),chatJid)) {
            baseMsg.setFake(1);
        }

        baseMsg.setBurn(isBurn);
        baseMsg.setBurnTime(burnTime);
        baseMsg.setText(text);
        baseMsg.setSendState(MessageModel.SEND_LOADING);
        // Only chat type "3", used for non-group recipients, is marked urgent and private.
        if("3".equals(chatType)){
            baseMsg.setIsUgent(true);
            baseMsg.setPrivateMsg(true);
        }
        baseMsg.setTime(System.currentTimeMillis());
        // The message must be stored and have an id before sending, because XmppManager.sendMsg
        // receives only that id.
        if (baseMsg.getId() == null) {
            baseMsg.save();
        } else {
            baseMsg.update();
        }
        XmppManager.getInstance().sendMsg(baseMsg.getId());
    }

    /**
     * Builds the voice message field by field instead of from getBaseMsg. It is always saved as
     * new before its id is sent.
     */
    private void sendVoice(String chatJid,String chatType,String VoiceUrl,boolean burn,long burnTime,int voiceTime){
        MessageModel msg = new MessageModel();
        msg.setUserJid(Variables.getInstance().getJid());
        msg.setChatJid(chatJid);
        msg.setChatType(chatType);
        msg.setBodyType(MessageModel.BODY_AUDIO);
        msg.setSendState(MessageModel.SEND_LOADING);
        msg.setMsgType(MessageModel.MSG_TYPE_SEND);

        if(MessageModel.CHAT_PRI.equals(chatType)){
            msg.setIsUgent(true);
            msg.setPrivateMsg(true);
        }
        msg.setTime(System.currentTimeMillis());

        // Burn time and flag are set only for burning messages, so a non-burning one leaves both
        // at the model's defaults.
        if (burn){
            msg.setBurnTime(burnTime);
            msg.setBurn(burn);
        }

        msg.setVoiceUrl(VoiceUrl);
        msg.setVoiceTime(voiceTime);
        // The local path is derived from the URL's file name and is set whether or not that file
        // exists yet.
        String path = PathUtils.getVoicePath(PathUtils.urlNameSubstring(VoiceUrl));
        File file = new File(path);
        msg.setVoice(file.getPath());
        msg.save();
        XmppManager.getInstance().sendMsg(msg.getId());
    }

    /**
     * 初始化 数组
     */
    private void initList(BaseViewHolder holder, ReserveData data) {
        // Builds the recipient chips for one card. Recipients missing from the local database, and
        // hidden privacy friends, get no chip.
        List<ReserveSelBean> list = new ArrayList<>();
        int size = data.to_info.size();

        for (int i = 0; i < size; i++) {

            ReserveData.ReserveInfo info = data.to_info.get(i);

            if ("1".equals(info.group_chat)) {
                GroupModel model = GroupSql.queryGroup(info.to);

                if (model != null) {
                    ReserveSelBean bean = new ReserveSelBean();
                    bean.type = ReserveSelBean.TYPE_GROUP;
                    ItemGroupVm groupVm = new ItemGroupVm(model, false);
                    bean.groupVm = groupVm;
                    list.add(bean);
                }

            } else {
                String to = info.to;
                // The suffixed id is used only for the privacy-friend check. The user lookup below
                // still uses the raw info.to.
                if (!to.contains("@mc")) {
                    to += "@mc";
                }
                // A recipient is left out when the user has the privacy-space right, either
                // camouflage mode is on, and the contact is a privacy friend.
                if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                        && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                        && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), to)) {

                } else {
                    UserModel model = UserSql.queryUser(info.to);

                    if (model != null) {
                        ReserveSelBean bean = new ReserveSelBean();

                        bean.type = ReserveSelBean.TYPE_MEMBER;
                        ItemChoiceMemberVm member = new ItemChoiceMemberVm(model, "", false, mContext, false);
                        bean.memberVm = member;
                        list.add(bean);
                    }
                }
            }
        }

        RecyclerView reserve_dialog_mem = (RecyclerView) holder.getView(R.id.reserve_dialog_mem);
        // Seven chips per row. For example, 9 recipients fill two rows, 7 and then 2.
        int spanCount = 7;

        GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
        reserve_dialog_mem.setLayoutManager(manager);
        mAdapter = new ReserveSelAdapter(mContext, list);
        reserve_dialog_mem.setAdapter(mAdapter);
    }

    /**
     * Lets a row close its host dialog, which passes its own dismiss here.
     */
    public interface DialogDismiss {
        void onDialogDismiss();
    }

    /**
     * Request body carrying only total_id. It is used for cancel_send here and for delete in
     * ReserveDialog.
     */
    public static class Cancle {
        public String total_id;
        public Cancle(String total_id) {
            this.total_id = total_id;
        }
        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
