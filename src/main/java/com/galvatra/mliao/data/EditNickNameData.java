/*
 * Supplies nickname-edit settings: a localized title and hint read from app resources, a
 * 16-character limit and a null digits value.
 */
package com.galvatra.mliao.data;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;

/**
 * Description:编辑昵称,修改昵称
 */

public class EditNickNameData extends BaseEditData {

    @Override
    public String getTitle() {
        return BaseApp.getInstance().getString(R.string.modify_nickname);
    }

    @Override
    public int getMaxLength() {
        return 16;
    }

    @Override
    public String getHint() {
        return BaseApp.getInstance().getString(R.string.please_enter_nickname);
    }

    @Override
    public CharSequence getDigits() {
        return null;
    }
}
