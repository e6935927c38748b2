/*
 * One-to-one chat settings that add the peer's profile display and an auto-delete timer to
 * SettingVm, using message type 1. The constructor loads the peer's head, nickname and sex and
 * builds one label per delete interval. It then restores the chosen interval from the saved delete
 * setting. Turning auto-delete on saves the interval at mPosition, and turning it off deletes the
 * saved row, so whether that row exists is what marks the feature as on.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.DeleteSettingModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.DeleteSettingSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.service.DeleteMessageService;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.UserInfoUtils;

import java.util.ArrayList;

public class SettingSingleVm extends SettingVm {
    private boolean autoDelete;
    private int mPosition;
    public final ArrayList<String> deleteTimeList;
    public final ObservableField<String> head = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();

    public final ObservableField<String> deleteTime = new ObservableField<>();
    public final Drawable errorHead;
    public final boolean isMale;

    public SettingSingleVm(Context context, String jid) {
        super(jid, 1);
        UserModel userModel = UserSql.queryUser(jid);
        if (null != userModel) {
            head.set(userModel.getHead());
            nickName.set(userModel.getNickName());
            // Sex "0" is treated as male. A missing user is treated as not male.
            isMale = "0".equals(userModel.getSex());
        } else {
            isMale = false;
        }
        errorHead = UserInfoUtils.getHeadDrawable(context, userModel);
        deleteTimeList = new ArrayList<>(DeleteMessageService.QUERY_TYPE_COUNT);
        for (int i = 0; i < DeleteMessageService.QUERY_TYPE_COUNT; i++) {
            // Each label is the interval in milliseconds divided by 1000, followed by the
            // localized word for seconds. For example, 30000 gives 30 followed by that word.
            deleteTimeList.add(DeleteMessageService.TIME_INTERVAL[i] / 1000 + LanguageUtils.getString(R.string.second));
        }
        DeleteSettingModel deleteSettingModel = DeleteSettingSql.query(Variables.getInstance().getJid(), jid);
        if (null != deleteSettingModel) {
            for (int i = 0; i < DeleteMessageService.QUERY_TYPE_COUNT; i++) {
                // Picks the index whose interval equals the saved time. If none matches, mPosition
                // stays 0, the first interval.
                if (DeleteMessageService.TIME_INTERVAL[i] == deleteSettingModel.getTime()) {
                    mPosition = i;
                }
            }
        }
        // Goes through the setter, which writes to storage. With a saved row it saves again at the
        // restored position and fills deleteTime; without one it deletes any row and deleteTime
        // stays unset.
        setAutoDelete(null != deleteSettingModel);
    }

    public void saveDeleteSetting(int position) {
        mPosition = position;
        // position must be a valid index into TIME_INTERVAL; otherwise the array access throws.
        DeleteSettingSql.save(Variables.getInstance().getJid(), mChatJid, DeleteMessageService.TIME_INTERVAL[mPosition]);
        deleteTime.set(deleteTimeList.get(mPosition));
    }

    @Bindable
    public boolean isAutoDelete() {
        return autoDelete;
    }

    public void setAutoDelete(boolean autoDelete) {
        this.autoDelete = autoDelete;
        if (!autoDelete) {
            DeleteSettingSql.delete(Variables.getInstance().getJid(), mChatJid);
        } else {
            saveDeleteSetting(mPosition);
        }
        notifyPropertyChanged(7);
    }
}
