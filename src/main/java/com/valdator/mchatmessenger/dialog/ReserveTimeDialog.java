/*
 * A full-width wheel picker anchored to the bottom that lists burn-after-reading time labels
 * supplied by the caller. It preselects the label matching the burn time stored in the current
 * user's global config. Each wheel selection converts the chosen label back into mBurnTime and
 * records its position in selItem. The caller attaches its own handler to the public save button
 * and reads selItem.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.ui.adapter.ListHandleAdapter;
import com.valdator.mchatmessenger.util.BurnTimeUtils;

import java.util.ArrayList;

public class ReserveTimeDialog extends Dialog {
	/**
	 * Public so the caller can attach the save action; this class sets no listener on it.
	 */
	public TextView reserve_time_save;
	private TextView reserve_time_title;
	private long mBurnTime = 0;
	private Context mContext;
	private ListHandleAdapter mAdapter;
	private AdapterView.OnItemClickListener mListener;
	public int selItem = 0;
	public ReserveTimeDialog(Context context) {
		this(context, null);
		mContext = context;
	}
	
	public ReserveTimeDialog(Context context, ArrayList<String> data) {
		this(context, data, null);
		mContext = context;
	}
	
	public ReserveTimeDialog(Context context,
			ArrayList<String> data, AdapterView.OnItemClickListener listener) {
		super(context, R.style.longDialog);
		mContext = context;
		mListener = listener;
		init(data);
	}

	public void setTitle(String title) {
		// An overload taking String rather than an override of Dialog.setTitle(CharSequence); it
		// writes to the layout's title view, not the window title.
		reserve_time_title.setText(title);
	}

	protected void init(final ArrayList<String> data) {
		setContentView(R.layout.reserve_time_dialog);

		reserve_time_title = (TextView) findViewById(R.id.reserve_time_title);
		reserve_time_save = (TextView) findViewById(R.id.reserve_time_save);
		WheelView reserve_time_wheel = (WheelView) findViewById(R.id.reserve_time_wheel);

		// With no config row for the current jid, mBurnTime stays 0 and the label for 0 is looked
		// up.
		GlobalConfigModel globalConfigModel = GlobalConfigSql.querySingle(Variables.getInstance().getJid());
		if(globalConfigModel != null){
			mBurnTime = globalConfigModel.getBurnAfterReadingTime();
		}

		// The wheel lands on the stored value only if data contains exactly the text that
		// burnTimeToText returns for it.
		int item = data.indexOf(BurnTimeUtils.burnTimeToText(mBurnTime));
        reserve_time_wheel.setAdapter(new ArrayWheelAdapter<>(data, data.size()));
        reserve_time_wheel.setCurrentItem(item);
        // The lambda parameter hides the field of the same name, so the field is written through
        // this.selItem.
        reserve_time_wheel.setOnItemSelectedListener(selItem -> {
            mBurnTime = BurnTimeUtils.burnTextToTime(data.get(selItem));
            this.selItem = selItem;
        });
		
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度设置屏幕宽度
		window.setGravity(Gravity.BOTTOM);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListener = listener;

	}
}
