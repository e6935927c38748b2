/*
 * Backs the one-to-one chat settings screen. The constructor reads the contact's profile for
 * display and builds one label per auto-delete interval. It then restores any stored auto-delete
 * choice for this chat and selects its interval. setAutoDelete and saveDeleteSetting keep the
 * DeleteSettingSql row in step with the switch: turning it off deletes the row, and turning it on
 * saves the currently selected interval.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.DeleteSettingModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.DeleteSettingSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.service.DeleteMessageService;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;

import java.util.ArrayList;

public class SettingSingleVm extends SettingVm {
    private boolean autoDelete;
    public final ObservableField<String> head = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();
    /**
     * True only when the stored sex is "0"; false when the contact is unknown.
     */
    public final boolean isMale;
    public final Drawable errorHead;

    public final ObservableField<String> deleteTime = new ObservableField<>();
    public final ArrayList<String> deleteTimeList;
    /**
     * Starts empty, so isShowAdd is true when the contact has no local row.
     */
    private String mUserJid = "";

    /**
     * Index into DeleteMessageService.TIME_INTERVAL and deleteTimeList; it stays 0 unless a stored
     * time matches an interval.
     */
    private int mPosition;
    public SettingSingleVm(Context context, String chatJid) {
        // 1 = single chat news type
        super(chatJid, 1);
        UserModel userModel = UserSql.queryUser(chatJid);

        if (userModel != null) {
            head.set(userModel.getHead());
            nickName.set(userModel.getNickName());
            isMale = "0".equals(userModel.getSex());
            mUserJid = userModel.getUser_id();
        } else {
            isMale = false;
        }

        // Computed even when userModel is null, so a fallback head is always requested.
        errorHead = UserInfoUtils.getHeadDrawable(context, userModel);

        deleteTimeList = new ArrayList<>(DeleteMessageService.QUERY_TYPE_COUNT);

        for (int i = 0; i < DeleteMessageService.QUERY_TYPE_COUNT; i++) {
            // Label is the interval in whole seconds plus the localized unit, so 30000 ms gives
            // "30" followed by that string.
            deleteTimeList.add(DeleteMessageService.TIME_INTERVAL[i] / 1000 + LanguageUtils.getString(R.string.second));
        }

        DeleteSettingModel deleteSettingModel = DeleteSettingSql.query(Variables.getInstance().getJid(), chatJid);

        if (deleteSettingModel != null) {
            for (int i = 0; i < DeleteMessageService.QUERY_TYPE_COUNT; i++) {
                // If several intervals matched, the last match would win; a stored time matching
                // none leaves mPosition at 0.
                if (DeleteMessageService.TIME_INTERVAL[i] == deleteSettingModel.getTime()) {
                    mPosition = i;
                }
            }
        }

        // Writes to storage during construction: a stored setting is saved again with mPosition
        // and fills deleteTime, and with no setting the delete runs on a row that is not there.
        setAutoDelete(deleteSettingModel == null ? false : true);


    }

    /**
     * index must be a valid position in both TIME_INTERVAL and deleteTimeList, from 0 to
     * QUERY_TYPE_COUNT - 1.
     */
    public void saveDeleteSetting(int index) {
        mPosition = index;
        DeleteSettingSql.save(Variables.getInstance().getJid(), mChatJid, DeleteMessageService.TIME_INTERVAL[index]);
        deleteTime.set(deleteTimeList.get(index));
    }


    @Bindable
    public boolean isAutoDelete() {
        return autoDelete;
    }

    @Bindable
    public boolean isShowAdd() {
        // Hides the add action for jids with the "del_" prefix or a null user id.
        return mUserJid == null ? false : !mUserJid.startsWith("del_");
    }

    public void setAutoDelete(boolean autoDelete) {
        this.autoDelete = autoDelete;

        if (!autoDelete) {
            DeleteSettingSql.delete(Variables.getInstance().getJid(), mChatJid);
        } else {
            saveDeleteSetting(mPosition);
        }
        notifyPropertyChanged(8);
    }
}
