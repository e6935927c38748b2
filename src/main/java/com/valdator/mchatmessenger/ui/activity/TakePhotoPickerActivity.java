/*
 * Extends the library photo picker. onCreate adds nothing, and after the superclass handles a
 * result, a result for request code 1 may update the saved auto-lock record of the current user.
 * The record is looked up by Variables' getJid(), changed with setLockStatus and written back
 * through AutoLockSql.save.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;

/**
 * Photo picker that also adjusts the stored auto-lock state after a result.
 */
public class TakePhotoPickerActivity extends BGAPhotoPickerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, and the lock update that follows ignores
        // resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. The stored lock status is set to 0 only when the user
        // has auto-lock rights, a record exists and backstage auto-lock is on; otherwise it is
        // left unchanged.
        if (requestCode == 1) {
            Log.e("BaseApp", "onActivityResult----setApplicationBackstage");
            if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
                AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
                if (model != null && model.getIsBacksAutoLock()) {
                    model.setLockStatus(0);
                    AutoLockSql.save(model);
                }
            }
        }

    }
}
