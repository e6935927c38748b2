/*
 * Presents a bottom-anchored wheel of burn-time choices that starts at the entry matching the time
 * passed in. Each wheel selection converts the chosen text back to a time in mBurnTime. The
 * confirm button closes the dialog and hands that value to the registered ConfirmListener.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.listener.OnItemSelectedListener;
import com.lvfq.pickerview.lib.WheelView;

import java.util.ArrayList;

public class GroupBurnReadedDialog extends Dialog {
    private final String TAG = "GroupBurnReadedDialog";
    private TextView tv_group_burn_confirm;
    private ConfirmListener mListener;
    /**
     * Starts as the constructor value and is replaced on every wheel selection, so if the wheel is
     * never moved, confirm reports the original time.
     */
    private long mBurnTime;

    public GroupBurnReadedDialog(@NonNull Context context, long burnTime) {
        super(context, R.style.TransparentDarkDialog);
        mBurnTime = burnTime;
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_group_burn_readed);

        WheelView wv_storage = (WheelView) findViewById(R.id.msg_func_burn_wheel);
        tv_group_burn_confirm = (TextView) findViewById(R.id.tv_group_burn_confirm);

        tv_group_burn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the time; with no listener set, the tap only
                // closes the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.confirm(mBurnTime);
                }
            }
        });

        final ArrayList<String> provider = BurnTimeUtils.getBurnSelectList();
        String selectText = BurnTimeUtils.burnTimeToText(mBurnTime);
        // Matching is by display text: the stored time is converted to its label and looked up
        // among the wheel entries to pick the starting row.
        int index = provider.indexOf(selectText);
        final ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(provider, provider.size());
        //设置适配器值
        wv_storage.setAdapter(wheelAdapter);
        wv_storage.setCurrentItem(index);
        //滚轮选中监听
        wv_storage.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateBurnTime(provider, index);
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the dialog across the screen width and pins it to the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Called from the wheel listener with the selected row; the label at that index is converted
     * back into a time and kept for confirm.
     */
    final void updateBurnTime(ArrayList provider, int index) {
        mBurnTime = BurnTimeUtils.burnTextToTime((String) provider.get(index));
        BLog.i(TAG, "burn time:" + mBurnTime);
    }

    public void setConfirmListener(ConfirmListener listener) {
        mListener = listener;
    }

    public interface ConfirmListener {
        void confirm(long burnTime);
    }
}
