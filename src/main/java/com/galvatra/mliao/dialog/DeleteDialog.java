/*
 * Two-button delete prompt whose buttons do nothing on their own: the caller supplies both
 * handlers, and neither button dismisses the dialog unless its handler does.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class DeleteDialog extends Dialog {
	private TextView tvCancel,tvConfim;

	public DeleteDialog(Context context) {
		super(context, R.style.customDialog);
		init();
	}

	private void init() {
		setContentView(R.layout.dialog_detele);
		tvCancel = (TextView) findViewById(R.id.cancel);
		tvConfim = (TextView) findViewById(R.id.confirm);
	}

	@Override
	public void show() {
		super.show();
	}

	public void setCancelClickListener(View.OnClickListener cancelClickListener){
		tvCancel.setOnClickListener(cancelClickListener);
	}

	/**
	 * Replaces any earlier handler on the confirm text view.
	 */
	public void setConfimClickListener(View.OnClickListener configClickListener){
		tvConfim.setOnClickListener(configClickListener);
	}


}
