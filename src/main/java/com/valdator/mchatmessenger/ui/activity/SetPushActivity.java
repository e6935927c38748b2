/*
 * Shows two push-channel rows and marks the active one with a check icon. The system row is shown
 * only when one of two AppUtils vendor checks passes. The tv_google_push_set row is shown only
 * when AppUtils.isCanUseGoolePush() is true. The active type is read from PushKeeper at start as
 * "default", "system" or "google". Tapping a row sets mDefaultType, redraws both rows and writes
 * the value back to PushKeeper at once, with no separate save step.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.PushKeeper;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_set_push)
public class SetPushActivity extends BaseActivity {
    private String mDefaultType;
    private TextView tv_sytem_push_set;
    private TextView tv_google_push_set;
    private TitleLayout set_push_title;

    /**
     * Builds a plain intent with no extras; the screen reads all its state from AppUtils and
     * PushKeeper.
     */
    public static Intent createIntent(Context mContext) {

        Intent intent = new Intent(mContext, SetPushActivity.class);

        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setViewClickListener(R.id.tv_system_push_set);
        setViewClickListener(R.id.tv_google_push_set);

        tv_sytem_push_set = (TextView) findViewById(R.id.tv_system_push_set);
        tv_google_push_set = (TextView) findViewById(R.id.tv_google_push_set);
        set_push_title = (TitleLayout) findViewById(R.id.set_push_title);

        // First pass: each row's visibility is decided by the device checks alone and all icons
        // are cleared; setTypeView then adds the check mark for the stored type.
        if (AppUtils.isHuawei()) {
            tv_sytem_push_set.setVisibility(View.VISIBLE);
            tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (AppUtils.isXiaomi()) {
            tv_sytem_push_set.setVisibility(View.VISIBLE);
            tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else {
            tv_sytem_push_set.setVisibility(View.GONE);
            tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }
        if (AppUtils.isCanUseGoolePush()) {
            tv_google_push_set.setVisibility(View.VISIBLE);
            tv_google_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else {
            tv_google_push_set.setVisibility(View.GONE);
            tv_google_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }


        // mDefaultType starts as the stored push type and then tracks the user's taps.
        mDefaultType = PushKeeper.getINSTANCE().getPushType();
        setTypeView();


    }

    /**
     * For "default", the check goes on the tv_google_push_set row when isCanUseGoolePush() passes.
     * Otherwise it goes on the system row when a vendor check passes, and with neither, no row is
     * checked. "system" and "google" force their own row visible and checked even if the device
     * checks failed. Any other value leaves the first-pass state with no check shown.
     */
    private void setTypeView() {
        if (mDefaultType.equals("default")) {
            if (AppUtils.isHuawei()) {
                tv_sytem_push_set.setVisibility(View.VISIBLE);
                tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else if (AppUtils.isXiaomi()) {
                tv_sytem_push_set.setVisibility(View.VISIBLE);
                tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if (AppUtils.isCanUseGoolePush()) {
                tv_google_push_set.setVisibility(View.VISIBLE);
                tv_google_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_correct, 0);
            } else {
                if (AppUtils.isHuawei()) {
                    tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_correct, 0);
                } else if (AppUtils.isXiaomi()) {
                    tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_correct, 0);
                }
                tv_google_push_set.setVisibility(View.GONE);
                tv_google_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


            }
        } else if (mDefaultType.equals("system")) {
            tv_sytem_push_set.setVisibility(View.VISIBLE);
            tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_correct, 0);


            if (AppUtils.isCanUseGoolePush()) {
                tv_google_push_set.setVisibility(View.VISIBLE);
                tv_google_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tv_google_push_set.setVisibility(View.GONE);
                tv_google_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            }

        } else if (mDefaultType.equals("google")) {
            tv_google_push_set.setVisibility(View.VISIBLE);
            tv_google_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_correct, 0);
            if (AppUtils.isHuawei()) {
                tv_sytem_push_set.setVisibility(View.VISIBLE);
                tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else if (AppUtils.isXiaomi()) {
                tv_sytem_push_set.setVisibility(View.VISIBLE);
                tv_sytem_push_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            }
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // A click on any other id leaves the type unchanged, but it is still redrawn and written
        // back below.
        switch (v.getId()) {
            case R.id.tv_google_push_set:
                mDefaultType = "google";
                break;
            case R.id.tv_system_push_set:
                mDefaultType = "system";
                break;
            default:
                break;
        }

        // The stored value is exactly the row tapped, so "system" or "google" is saved as is,
        // without any device check.
        setTypeView();
        PushKeeper.getINSTANCE().setPushType(mDefaultType);


    }


}
