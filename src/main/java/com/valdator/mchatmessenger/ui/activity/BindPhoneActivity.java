/*
 * Shows the phone number held in Variables and links to replacing it or to adding phone contacts.
 * The label is set in onStart, so it shows the current number each time the screen comes back into
 * view, for example after ReplacePhoneActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_bind_phone)
public class BindPhoneActivity extends BaseActivity {
    @Override
    protected void onStart() {
        super.onStart();
        ((TextView)findViewById(R.id.bind_phone)).setText(getString(R.string.bind_phone)+":"+ Variables.getInstance().getTel());
    }

    public void toReplacePhone(View v){
        startActivity(ReplacePhoneActivity.getStartIntent(this, Variables.getInstance().getTel()));
    }

    public void addPhoneContacts(View view){
        PhoneContactActivity.startActivity(this);
    }
}
