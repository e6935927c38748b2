/*
 * Screen that records a voice introduction. It creates a VoiceIntroductionVm with itself as the
 * VoiceIntroductionView and binds it into the layout. When the view model reports a successful
 * upload through upVoiceSuccess, the audio name is returned to the caller under "VOICE" with
 * RESULT_OK and the screen closes. Back presses cancel voice sending first. On destroy the view
 * model is cleared and unbound unless isReturn is set, and finish uses the activity_close_from_top
 * exit animation.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.databinding.ActivityVoiceIntroductionBinding;
import com.galvatra.mliao.view.VoiceIntroductionView;
import com.galvatra.mliao.vm.VoiceIntroductionVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 语音介绍
 */
@LayoutId(R.layout.activity_voice_introduction)
public class VoiceIntroductionActivity extends BaseActivity<ActivityVoiceIntroductionBinding> implements
        VoiceIntroductionView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in init and set to null in onDestroy.
     */
    private VoiceIntroductionVm mVm;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6379, new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6379, new Class[]{Bundle.class},
                    void.class);
        } else {
            super.init(savedInstanceState);
            // The activity is passed as the VoiceIntroductionView, which gives the view model a
            // way to report success back through upVoiceSuccess.
            mVm = new VoiceIntroductionVm(this);
            mBinding.setVm(mVm);
        }
    }

    @Override
    public boolean backDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6380, new Class[]{},
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6380,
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
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6381, new Class[]{},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6381, new Class[]{},
                    void.class);
        } else {
            super.onDestroy();
            // isReturn is inherited; when it is true, the view model and the binding are kept.
            // Otherwise the binding is cleared before the field is nulled.
            if (!isReturn) {
                mVm.clear();
                mBinding.setVm(null);
                mVm = null;
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6382, new Class[]{},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6382, new Class[]{},
                    void.class);
        } else {
            super.finish();
            // This runs after super.finish. The 0 means the screen underneath gets no enter
            // animation, while this one leaves with activity_close_from_top.
            overridePendingTransition(0, R.anim.activity_close_from_top);
        }
    }

    @Override
    public void upVoiceSuccess(AudioBean audioBean) {
        if (PatchProxy.isSupport(new Object[]{audioBean}, this, changeQuickRedirect, false, 6383, new Class[]{AudioBean.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{audioBean}, this, changeQuickRedirect, false, 6383, new Class[]{AudioBean.class},
                    void.class);
        } else {
            Intent intent = new Intent();
            intent.putExtra("VOICE", audioBean.getName());
            setResult(RESULT_OK, intent);
            // This finish goes through the override above, so the result screen also closes with
            // the top-close animation.
            finish();
        }
    }
}
