/*
 * Lets the user choose between Google push and the device's system push. The starting check mark
 * comes from the push type AppUtils reports. The device brand and Google availability decide which
 * options are visible. The two radio buttons are kept mutually exclusive by hand in setCheckType.
 * Confirm saves the checked option to PushKeeper and dismisses; cancel and close only dismiss.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.PushKeeper;
import com.valdator.mchatmessenger.util.AppUtils;

public class SelectPushTypeDialog extends Dialog implements View.OnClickListener {

    private RadioButton rb_google,rb_system;
    private Button bt_confitm,bt_cancel;
    private ImageView iv_close;

    public SelectPushTypeDialog(Context context) {
        super(context, R.style.customDialog);
        init();
    }


    private void init() {

        setContentView(R.layout.dialog_select_push);
        rb_google = findViewById(R.id.rb_google);
        rb_system = findViewById(R.id.rb_system);
        bt_confitm =findViewById(R.id.bt_confitm);
        bt_cancel =findViewById(R.id.bt_cancel);
        iv_close = findViewById(R.id.iv_close);
        rb_google.setOnClickListener(this);
        rb_system.setOnClickListener(this);
        bt_confitm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        String pushType=AppUtils.getPushType();

        // If the stored type is neither "google" nor "system", both options are disabled, so taps
        // cannot change what the layout checked.
        if(pushType.equals("google")){
            setCheckType(R.id.rb_google);
        }else if(pushType.equals("system")){
            setCheckType(R.id.rb_system);
        }else{
            rb_google.setEnabled(false);
            rb_system.setEnabled(false);
        }

        // The system option is visible only on Huawei or Xiaomi devices; everywhere else it is
        // gone.
        if(AppUtils.isHuawei()){
            rb_system.setVisibility(View.VISIBLE);
        }else if(AppUtils.isXiaomi()){
            rb_system.setVisibility(View.VISIBLE);
        }else{
            rb_system.setVisibility(View.GONE);
        }

        // The Google option is hidden whenever isCanUseGoolePush reports false, independently of
        // the brand check above.
        if(AppUtils.isCanUseGoolePush()){
            rb_google.setVisibility(View.VISIBLE);
        }else{
            rb_google.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_confitm:{
                // Google is tested first; if neither is checked, nothing is saved but the dialog
                // still dismisses.
                if(rb_google.isChecked()){
                    PushKeeper.getINSTANCE().setPushType("google");
                }else if(rb_system.isChecked()){
                    PushKeeper.getINSTANCE().setPushType("system");
                }
                dismiss();
            }
            break;
            case R.id.bt_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rb_google:
            // Routing both clicks through setCheckType clears the other button, so at most one
            // stays checked.
            case R.id.rb_system:{
                setCheckType(v.getId());
            }
            break;

            default:
                break;
        }
    }

    /**
     * Ids other than the two radio buttons are ignored.
     */
    private void setCheckType(int id) {
        if(id==R.id.rb_google){
            rb_google.setChecked(true);
            rb_system.setChecked(false);
        } else if(id==R.id.rb_system){
            rb_google.setChecked(false);
            rb_system.setChecked(true);
        }
    }
}
