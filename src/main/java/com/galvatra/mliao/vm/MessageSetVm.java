/*
 * Loads the current user's message notification settings into four bindable flags and saves each
 * toggle back to the same stored record. Each toggle method flips its flag, copies the new value
 * to the model and saves it. The notification and detail toggles also push both current values to
 * the XMPP push control, so the server receives the pair rather than just the changed value.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.MessageSetModel;
import com.galvatra.mliao.model.sql.MessageSetSql;
import com.galvatra.mliao.xmpp.XmppManager;

public class MessageSetVm {
    public final ObservableBoolean isAcceptNotify = new ObservableBoolean();
    public final ObservableBoolean isShowMsgDetails = new ObservableBoolean();
    public final ObservableBoolean isVibration = new ObservableBoolean();
    public final ObservableBoolean isOpenVoice = new ObservableBoolean();
    private Context context;
    /**
     * Record read once for the current user; every toggle writes to this same instance and saves
     * it.
     */
    private final MessageSetModel model;

    public MessageSetVm(Context context) {
        this.context = context;
        model = MessageSetSql.queryUser(Variables.getInstance().getJid());
        if (model != null) {
            isAcceptNotify.set(model.getIsAcceptMsgNotify());
            isShowMsgDetails.set(model.getIsShowMsgDetails());
            isVibration.set(model.getIsvibration());
            isOpenVoice.set(model.getIsopenVoice());
        } else {
            //if model is null, everything is enabled by default
            isAcceptNotify.set(true);
            isShowMsgDetails.set(true);
            isVibration.set(true);
            isOpenVoice.set(true);
        }
    }


    public void acceptNewNotify() {
        isAcceptNotify.set(!isAcceptNotify.get());
        if (isAcceptNotify.get()) {
            model.setIsAcceptMsgNotify(true);
            // Sends both flags; for example, turning notifications on while details are off sends
            // (true, false).
            XmppManager.getInstance().startPushControl(isAcceptNotify.get(), isShowMsgDetails.get());//xmpp
        } else {
            model.setIsAcceptMsgNotify(false);
            XmppManager.getInstance().startPushControl(isAcceptNotify.get(), isShowMsgDetails.get());//xmpp
        }
        model.save();
    }

    public void showMsgDetails() {
        isShowMsgDetails.set(!isShowMsgDetails.get());
        if (isShowMsgDetails.get()) {
            model.setIsShowMsgDetails(true);
            XmppManager.getInstance().startPushControl(isAcceptNotify.get(), isShowMsgDetails.get());//xmpp
        } else {
            model.setIsShowMsgDetails(false);
            XmppManager.getInstance().startPushControl(isAcceptNotify.get(), isShowMsgDetails.get());//xmpp
        }
        model.save();
    }

    public void vibration() {
        // Flipped first, so the branch below reads the new value; vibration and voice settings are
        // stored locally only, with no XMPP call.
        isVibration.set(!isVibration.get());
        if (isVibration.get()) {
            model.setIsvibration(true);
        } else {
            model.setIsvibration(false);
        }
        model.save();
    }

    public void voice() {
        isOpenVoice.set(!isOpenVoice.get());
        if (isOpenVoice.get()) {
            model.setIsopenVoice(true);
        } else {
            model.setIsopenVoice(false);
        }
        model.save();
    }
}
