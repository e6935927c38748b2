/*
 * Loads the current jid's message settings into four observable flags, defaulting all of them to
 * true when no stored row exists. Each toggle method flips its flag, copies the new value into the
 * model and saves it. The two push-related toggles also send the current pair of notify and
 * details flags to XmppManager.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageSetModel;
import com.valdator.mchatmessenger.model.sql.MessageSetSql;
import com.valdator.mchatmessenger.xmpp.XmppManager;

public class MessageSetVm  {
    private Context context;
    /**
     * Null when MessageSetSql has no row for the jid; the toggle methods write to it directly.
     */
    private final MessageSetModel model;
    public final ObservableBoolean isAcceptNotify = new ObservableBoolean();
    public final ObservableBoolean isShowMsgDetails = new ObservableBoolean();//是否显示消息详情
    public final ObservableBoolean isVibration = new ObservableBoolean();
    public final ObservableBoolean isOpenVoice = new ObservableBoolean();
    public MessageSetVm(Context context) {
        this.context=context;
        model = MessageSetSql.queryUser(Variables.getInstance().getJid());
        if (model!=null){
            isAcceptNotify.set(model.getIsAcceptMsgNotify());
            isShowMsgDetails.set(model.getIsShowMsgDetails());
            isVibration.set(model.getIsvibration());
            isOpenVoice.set(model.getIsopenVoice());
        }else {
            isAcceptNotify.set(true);
            isShowMsgDetails.set(true);
            isVibration.set(true);
            isOpenVoice.set(true);

        }

    }

    /**
     * Both branches send the current values of both flags, so push control always gets the full
     * pair after the flip.
     */
    public void acceptNewNotify(){
        isAcceptNotify.set(!isAcceptNotify.get());
        if (isAcceptNotify.get()){
            model.setIsAcceptMsgNotify(true);
            //调用notify的任务启动
            XmppManager.getInstance().startPushControl(isAcceptNotify.get(),isShowMsgDetails.get());
        }else {
            model.setIsAcceptMsgNotify(false);
            XmppManager.getInstance().startPushControl(isAcceptNotify.get(),isShowMsgDetails.get());
        }
        model.save();
    }

    /**
     * The same pattern as acceptNewNotify: the details flag is flipped, then both current flags
     * are sent together.
     */
    public void showMsgDetails(){
        isShowMsgDetails.set(!isShowMsgDetails.get());
        if (isShowMsgDetails.get()){
            model.setIsShowMsgDetails(true);
            XmppManager.getInstance().startPushControl(isAcceptNotify.get(),isShowMsgDetails.get());
        }else {
            model.setIsShowMsgDetails(false);
            XmppManager.getInstance().startPushControl(isAcceptNotify.get(),isShowMsgDetails.get());
        }
        model.save();
    }

    /**
     * Vibration and voice are saved locally only, with no XMPP call.
     */
    public void vibration(){
        isVibration.set(!isVibration.get());
        if (isVibration.get()){
            model.setIsvibration(true);
        }else {
            model.setIsvibration(false);
        }
        model.save();
    }

    public void voice(){
        isOpenVoice.set(!isOpenVoice.get());
        if (isOpenVoice.get()){
            model.setIsopenVoice(true);
        }else {
            model.setIsopenVoice(false);
        }
        model.save();
    }
}
