/*
 * Edit-screen settings for the user ID: localized title and hint, a character whitelist taken from
 * a string resource, and a 32-character limit.
 */
package com.valdator.mchatmessenger.data;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;

public class EditUserIdData extends BaseEditData {

    @Override
    public String getTitle() {
        return LanguageUtils.getString(R.string.editUserIdData_title);
    }

    @Override
    public String getHint() {
        return LanguageUtils.getString(R.string.editUserIdData_hint);
    }

    @Override
    public CharSequence getDigits() {
        // Looked up on every call through the BaseApp instance, so that instance must already
        // exist when the view binds.
        return BaseApp.getInstance().getResources().getString(R.string.register_user_digits);
    }

    @Override
    public int getMaxLength() {
        return 32;
    }
}
