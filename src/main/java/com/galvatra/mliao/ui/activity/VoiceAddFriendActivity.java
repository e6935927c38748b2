/*
 * Voice screen aimed at one target jid. The jid arrives as the "targetJid" extra and is given to a
 * VoiceAddFriendVm that is bound into the layout. FriendResponse objects passed to
 * onEventMainThread are forwarded to the view model. A back press cancels voice sending before the
 * inherited handling. On destroy the view model is cleared and unbound unless isReturn is set, and
 * finish closes the screen with the activity_close_from_top animation.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityVoiceAddFriendBinding;
import com.galvatra.mliao.vm.VoiceAddFriendVm;
import com.galvatra.mliao.xmpp.response.FriendResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@LayoutId(R.layout.activity_voice_add_friend)
public class VoiceAddFriendActivity extends BaseActivity<ActivityVoiceAddFriendBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in init and set to null in onDestroy. Methods called between those two points rely
     * on it being present.
     */
    private VoiceAddFriendVm mVm;

    public static Intent getStartIntent(Context context, String targetJid) {
        if (PatchProxy.isSupport(new Object[]{context, targetJid}, null, changeQuickRedirect, true, 6373, new Class[]{Context.class, String.class},
                Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, targetJid}, null, changeQuickRedirect, true, 6373, new Class[]{Context.class, String.class},
                    Intent.class);
        } else {
            Intent intent = new Intent(context, VoiceAddFriendActivity.class);
            // The key must match the one read in init; a missing extra gives the view model a null
            // jid.
            intent.putExtra("targetJid", targetJid);
            return intent;
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6374, new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6374, new Class[]{Bundle.class},
                    void.class);
        } else {
            super.init(savedInstanceState);
            Intent intent = getIntent();
            // The view model is constructed directly with this activity rather than through
            // ViewModelProviders, so each init builds a fresh one.
            mVm = new VoiceAddFriendVm(this, intent.getStringExtra("targetJid"));
            mBinding.setVm(mVm);
        }
    }

    /**
     * Each FriendResponse is handed unchanged to the view model, which decides how to react.
     */
    public void onEventMainThread(FriendResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 6375, new Class[]{FriendResponse.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 6375, new Class[]{FriendResponse.class},
                    void.class);
        } else {
            mVm.recResponse(response);
        }
    }
    @Override
    public boolean backDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6376, new Class[]{},
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6376,
                    new Class[]{}, boolean.class);
        } else {
            // Voice sending is cancelled before the inherited back handling decides the return
            // value.
            mVm.cancelSendVoice();
            return super.backDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6377, new Class[]{},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6377, new Class[]{},
                    void.class);
        } else {
            super.onDestroy();
            // isReturn is inherited; when it is true, the view model and the binding are left
            // untouched.
            if (!isReturn) {
                mVm.clear();
                // The binding is cleared before the field is nulled, so the layout no longer
                // refers to the cleared view model.
                mBinding.setVm(null);
                mVm = null;
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6378, new Class[]{},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6378, new Class[]{},
                    void.class);
        } else {
            super.finish();
            // This runs after super.finish. The 0 means the screen underneath gets no enter
            // animation, while this one leaves with activity_close_from_top.
            overridePendingTransition(0, R.anim.activity_close_from_top);
        }
    }
}
