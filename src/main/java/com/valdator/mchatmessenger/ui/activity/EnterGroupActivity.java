package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupQrBean;
import com.valdator.mchatmessenger.databinding.ActivityEnterGroupBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.EnterGroupView;
import com.valdator.mchatmessenger.vm.EnterGroupVm;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过群二维码加入群聊的页面
 */
@LayoutId(R.layout.activity_enter_group)
public class EnterGroupActivity extends BaseActivity<ActivityEnterGroupBinding> implements EnterGroupView {

    /**
     * The bean travels as a Serializable extra under "groupQR". init() reads it back with the same
     * key.
     */
    public static Intent createIntent(Context context, GroupQrBean groupQrBean ) {
        Intent intent = new Intent(context, EnterGroupActivity.class);
        intent.putExtra("groupQR", groupQrBean);
        return intent;
    }

    private EnterGroupVm mVm;

    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        GroupQrBean bean = (GroupQrBean) getIntent().getSerializableExtra("groupQR");
        mVm = new EnterGroupVm(bean, this);
        mBinding.setVm(mVm);
    }

    @Override
    protected void after() {
        super.after();
        // Group info is fetched in after(), once the view model exists and is bound.
        mVm.getGroupInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        // Every GroupResponse is passed on unfiltered, and the view model decides which ones
        // apply.
        mVm.recGroupResponse(response);
    }


    @Override
    public void toChatGroup(String gid) {
        // The bare gid becomes a JID without a resource before it is passed on. finish() keeps
        // Back from returning to this page.
        startActivity(ChatGroupActivity.createStartIntent(this,
                Variables.getInstance().getJid(),
                JidFactory.createJidNoResource(gid)));
        finish();
    }

    @Override
    public void hint(String hint) {
        ToastUtils.toast(hint);
    }
}
