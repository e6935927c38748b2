/*
 * Screen that shows the bound phone number from Variables and offers two actions: replacing the
 * number, or opening the phone-contacts screen.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@LayoutId(R.layout.activity_bind_phone)
public class BindPhoneActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The number is read again on every onStart, so if it changes while another screen is on
        // top, the new value shows when this screen returns.
        super.onStart();
        TextView phone = (TextView) findViewById(R.id.bind_phone);
        phone.setText(getString(R.string.bind_phone) + ":" + Variables.getInstance().getTel());
    }

    public void toReplacePhone(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4893, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The current number goes to ReplacePhoneActivity through its getStartIntent factory.
        startActivity(ReplacePhoneActivity.getStartIntent(this, Variables.getInstance().getTel()));
    }

    /**
     * Takes a View, like toReplacePhone, so it has a click-handler signature.
     */
    public void addPhoneContacts(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4894, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        PhoneContactActivity.startActivity(this);
    }
}
