/*
 * Lets the user pick a burn-after-read time for a group from a wheel anchored at the bottom of the
 * screen. The wheel shows times as text, and the initial row is found by converting the passed
 * time to text. Each scroll converts the chosen text back to a time and stores it in mBurnTime.
 * Confirm dismisses the dialog, then reports mBurnTime to the listener.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.teltano.bxlib.log.BLog;

import java.util.List;

public class GroupBurnReadedDialog extends Dialog {

    private final String TAG = "GroupBurnReadedDialog";

    private ConfirmListener mListener;

    private TextView tv_group_burn_confirm;

    /**
     * Holds the passed value until the wheel is scrolled, so confirming without scrolling returns
     * the original time unchanged.
     */
    private long mBurnTime;

    public GroupBurnReadedDialog(@NonNull Context context, long burnTime) {
        super(context, R.style.TransparentDarkDialog);
        mBurnTime = burnTime;
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_group_burn_readed);
        WheelView burnWheel = findViewById(R.id.msg_func_burn_wheel);

        tv_group_burn_confirm = findViewById(R.id.tv_group_burn_confirm);
        tv_group_burn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the listener runs with the dialog
                // already closing.
                GroupBurnReadedDialog.this.dismiss();
                if (mListener != null) {
                    mListener.confirm(mBurnTime);
                }
            }
        });

        // Super VIPs and users with advanced rights get the full list of burn times
        List<String> lists;
        lists = AdvanceFunctionManager.getInstance().hasSuperVip() || AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights() ? BurnTimeUtils.getBurnSelectList() : BurnTimeUtils.getOrdinaryBurnSelectList();
        // The index is looked up by text; a time missing from the list gives -1 and is clamped to
        // row 0. The wheel then shows the first entry while mBurnTime still holds the original
        // value until the user scrolls.
        int current = lists.indexOf(BurnTimeUtils.burnTimeToText(mBurnTime));
        current = current < 0 ? 0 : current;
        burnWheel.setAdapter(new ArrayWheelAdapter(lists, lists.size()));
        burnWheel.setCurrentItem(current);
        burnWheel.setOnItemSelectedListener((index) -> {
            // lists is captured by the lambda, so the index always refers to the same list that
            // fed the adapter.
            long burnTime = BurnTimeUtils.burnTextToTime(lists.get(index));
            mBurnTime = burnTime;
            BLog.i(TAG, "burn time:" + burnTime + "");
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 equals MATCH_PARENT, so the window is meant to span the screen width with its content
        // pinned to the bottom.
        lp.width = -1;
        window.setGravity(Gravity.BOTTOM);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.mListener = listener;
    }

    public interface ConfirmListener {
        void confirm(long burnTime);
    }

}
