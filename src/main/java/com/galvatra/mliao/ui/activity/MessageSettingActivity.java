/*
 * Message settings screen that binds a MessageSetVm, created with this activity, to the layout and
 * closes when back is pressed.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityMessageSettingBinding;
import com.galvatra.mliao.vm.MessageSetVm;

/**
 * 消息设置
 *
 */
@LayoutId(R.layout.activity_message_setting)
public class MessageSettingActivity extends BaseActivity<ActivityMessageSettingBinding> {
    private MessageSetVm mVm;

    @Override
    public void init() {
        super.init();
        mVm = new MessageSetVm(this);
        mBinding.setVm(mVm);
    }

    /**
     * Back only finishes this activity, in place of the base class's handling.
     */
    @Override
    public void back(View view) {
        finish();
    }
}
