/*
 * Screen for sending a voice request to add the friend whose jid arrives in the targetJid extra.
 * VoiceAddFriendVm does the work and is bound to the layout, FriendResponse events from EventBus
 * reach it on the main thread, and it is cleared and unbound on destroy.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityVoiceAddFriendBinding;
import com.valdator.mchatmessenger.vm.VoiceAddFriendVm;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_voice_add_friend)
public class VoiceAddFriendActivity extends BaseActivity<ActivityVoiceAddFriendBinding> {

    private VoiceAddFriendVm mVm;

    public static Intent getStartIntent(Context ctx, String targetJid) {
        Intent intent = new Intent(ctx, VoiceAddFriendActivity.class);
        intent.putExtra("targetJid", targetJid);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Built directly rather than through ViewModelProvider, so it lives only as long as this
        // activity instance.
        mVm = new VoiceAddFriendVm(this, getIntent().getStringExtra("targetJid"));
        mBinding.setVm(mVm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendResponse response) {
        mVm.recResponse(response);
    }

    @Override
    public boolean backDialog() {
        // Stops any voice send in progress before the base back handling runs.
        mVm.cancelSendVoice();
        return super.backDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the base flag isReturn is set the view model is kept; otherwise it is cleared and
        // detached from the binding.
        if (isReturn)
            return;
        mVm.clear();
        mBinding.setVm(null);
        mVm = null;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
