/*
 * Opens a group from a scanned group QR code. createIntent passes the GroupQrBean, and init gives
 * it to an EnterGroupVm together with this activity as its EnterGroupView. after asks the view
 * model for the group info. Each GroupResponse that arrives is forwarded back to the view model,
 * which then calls toChatGroup or hint on this activity.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupQrBean;
import com.galvatra.mliao.databinding.ActivityEnterGroupBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.EnterGroupView;
import com.galvatra.mliao.vm.EnterGroupVm;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据扫描群二维码进入,获取群简介
 */
@LayoutId(R.layout.activity_enter_group)
public class EnterGroupActivity extends BaseActivity<ActivityEnterGroupBinding> implements EnterGroupView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EnterGroupVm mVm;

    public static Intent createIntent(Context context, GroupQrBean groupQrBean) {
        if (PatchProxy.isSupport(new Object[]{context, groupQrBean}, null, changeQuickRedirect, true, 5380, new Class[]{Context.class, GroupQrBean.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, groupQrBean}, null, changeQuickRedirect, true, 5380, new Class[]{Context.class, GroupQrBean.class}, Intent.class);
        } else {
            Intent intent = new Intent(context, EnterGroupActivity.class);
            // The key "groupQR" must match the one read in init; the bean travels as a
            // Serializable extra.
            intent.putExtra("groupQR", groupQrBean);
            return intent;
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5381, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5381, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.init(savedInstanceState);
        // If the extra is missing, the cast yields null and the view model receives a null bean.
        mVm = new EnterGroupVm((GroupQrBean) getIntent().getSerializableExtra("groupQR"), this);
        mBinding.setVm(mVm);
    }

    @Override
    public void after() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5382, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5382, new Class[0], Void.TYPE);
            return;
        }
        super.after();
        // The request is sent here, but its answer is not returned; it arrives later through
        // onEventMainThread.
        mVm.getGroupInfo();
    }

    /**
     * 接收群信息
     */
    public void onEventMainThread(GroupResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5383, new Class[]{GroupResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 5383, new Class[]{GroupResponse.class}, Void.TYPE);
            return;
        }
        // Every GroupResponse received is passed through unfiltered; the view model decides
        // whether it belongs to this request.
        mVm.recGroupResponse(response);
    }

    @Override
    public void toChatGroup(String jid) {
        if (PatchProxy.isSupport(new Object[]{jid}, this, changeQuickRedirect, false, 5384, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{jid}, this, changeQuickRedirect, false, 5384, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The chat screen is opened for the current user's jid and the group jid after
        // JidFactory.createJidNoResource has processed it.
        Intent i = ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid()
                , JidFactory.createJidNoResource(jid));
        startActivity(i);
        // finish removes this screen after the chat opens, so pressing back from the chat does not
        // return here.
        finish();
    }

    @Override
    public void hint(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, 5385, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{hint}, this, changeQuickRedirect, false, 5385, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ToastUtils.toast(hint);
    }
}
