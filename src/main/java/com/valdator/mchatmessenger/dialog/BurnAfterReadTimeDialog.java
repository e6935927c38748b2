/*
 * Bottom sheet where the user picks a burn-after-reading time from a wheel. init reads the current
 * user's stored global config, falls back to 1000 * 5 = 5000 when none exists, and preselects the
 * matching wheel entry. Turning the wheel updates mBurnTime and mBurnTimeText together. Confirm
 * writes the text into the optional target view, sends the time to the server config through
 * XmppManager, saves the config locally and dismisses.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseDialogFragment;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BurnAfterReadTimeDialog extends BaseDialogFragment {
    /**
     * Held weakly so the dialog does not keep the caller's view alive; confirm casts it to
     * TextView, so only a TextView may be passed.
     */
    private WeakReference<View> tempView;
    private long mBurnTime;
    private String mBurnTimeText;

    public BurnAfterReadTimeDialog() {
        // Wraps null, so tempView.get() returns null and confirm skips the label update.
        this(null);
    }

    public BurnAfterReadTimeDialog(View view) {
        super(RelativeLayout.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                DialogGravity.BOTTOM,
                0);
        tempView = new WeakReference<>(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_adv_burned_setting;
    }

    @Override
    protected void initBefore() {}

    @Override
    protected boolean doNeedNoTitle() {
        return false;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.ll_advanced_burn).setVisibility(View.GONE);

        WheelView wheelView = view.findViewById(R.id.msg_func_burn_wheel);

        GlobalConfigModel configModel = GlobalConfigSql.querySingle(Variables.getInstance().getJid());
        long currentTime = configModel != null ? configModel.getBurnAfterReadingTime() : 1000 * 5L;
        // A new model is created for the current jid so confirm can still save when no stored row
        // exists yet.
        if (configModel == null) {
            configModel = new GlobalConfigModel();
            configModel.setUserJid(Variables.getInstance().getJid());
        }

        ArrayList<String> selectList = BurnTimeUtils.getBurnSelectList();
        // Matching is by text, so the stored time must format to one of the list entries to be
        // preselected; otherwise indexOf gives -1.
        int index = selectList.indexOf(BurnTimeUtils.burnTimeToText(currentTime));

        wheelView.setAdapter(new ArrayWheelAdapter<String>(selectList,selectList.size()));
        wheelView.setCurrentItem(index);
        // Confirm without turning the wheel keeps the shown time.
        mBurnTime = currentTime;
        mBurnTimeText = BurnTimeUtils.burnTimeToText(currentTime);
        // item is an index into selectList, and the chosen text is converted back to a time with
        // burnTextToTime.
        wheelView.setOnItemSelectedListener(item -> {
            mBurnTimeText = selectList.get(item);
            mBurnTime = BurnTimeUtils.burnTextToTime(mBurnTimeText);
        });

        // A separate local is needed because configModel is reassigned above, and lambdas can
        // capture only effectively final locals.
        GlobalConfigModel c = configModel;
        view.findViewById(R.id.msg_func_burn_confirm).setOnClickListener(v -> {
            if (tempView != null && tempView.get() != null)
                ((TextView) tempView.get()).setText(mBurnTimeText);
            c.setBurnAfterReadingTime(mBurnTime);

            Map<String,Object> map = new HashMap<>();
            // The time goes to the server as a string under "global_burn_time" before the local
            // save.
            map.put("global_burn_time",String.valueOf(mBurnTime));
            XmppManager.getInstance().setVipGlobalInfoConfig(map);

            GlobalConfigSql.saveOrUpdate(c);
            dismiss();
        });
    }

    @Override
    protected void onCleaner() {}
}
