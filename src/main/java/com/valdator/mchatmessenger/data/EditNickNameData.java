/*
 * Edit-screen settings for the nickname: localized title and hint, no character restriction (null
 * digits) and a 16-character limit.
 */
package com.valdator.mchatmessenger.data;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.LanguageUtils;

public class EditNickNameData extends BaseEditData {

    @Override
    public String getTitle() {
        return LanguageUtils.getString(R.string.modify_nickname);
    }

    @Override
    public String getHint() {
        return LanguageUtils.getString(R.string.please_enter_nickname);
    }

    @Override
    public CharSequence getDigits() {
        return null;
    }

    @Override
    public int getMaxLength() {
        return 16;
    }
}
