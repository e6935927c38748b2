/*
 * Lets the user pick a time from a list of labels on a wheel anchored to the bottom of the screen.
 * The constructors pass the label list to init, which builds the wheel. Each scroll turns the
 * chosen label back into a burn time and records its index in selItem for callers to read.
 * reserve_time_save is public so callers can attach their own save handler.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.adapter.ListHandleAdapter;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.util.ArrayList;

/**
 * 预约时间
 */
public class ReserveTimeDialog extends Dialog {
	private TextView reserve_time_title;
	public TextView reserve_time_save;
	private ListHandleAdapter mAdapter;
	private AdapterView.OnItemClickListener mListener;
	private long mBurnTime = 0;
	private Context mContext;
	/**
	 * Index of the last wheel entry the user scrolled to; it stays 0 until the first selection
	 * event.
	 */
	public int selItem=0;//默认选中

	public ReserveTimeDialog(Context context) {
		this(context, null);
	}

	public ReserveTimeDialog(Context context, ArrayList<String> burnList) {
		this(context, burnList, null);
	}

	public ReserveTimeDialog(Context context, ArrayList<String> data, AdapterView.OnItemClickListener listener) {
		super(context, R.style.longDialog);
		mContext = context;
		mListener = listener;
		init(data);
	}

	public void setTitle(String title) {
		reserve_time_title.setText(title);
	}

	public void init(ArrayList<String> data) {
		setContentView(R.layout.reserve_time_dialog);
		reserve_time_title = findViewById(R.id.reserve_time_title);
		reserve_time_save = findViewById(R.id.reserve_time_save);
		WheelView reserve_time_wheel = findViewById(R.id.reserve_time_wheel);

		// mBurnTime is still 0 here, so the wheel opens on whichever entry equals the text form of
		// a burn time of 0.
		String time = BurnTimeUtils.burnTimeToText(mBurnTime);
		int index = data.indexOf(time);
		ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(data, data.size());
		reserve_time_wheel.setAdapter(wheelAdapter);
		reserve_time_wheel.setCurrentItem(index);
		// Keeps mBurnTime and selItem in step with the wheel. For example, scrolling to entry 2
		// sets selItem to 2 and mBurnTime to the time parsed from data.get(2).
		reserve_time_wheel.setOnItemSelectedListener(index1 -> {
			mBurnTime = BurnTimeUtils.burnTextToTime(data.get(index1));
			selItem = index1;
		});
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setGravity(Gravity.BOTTOM);

	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.mListener = listener;

	}


}
