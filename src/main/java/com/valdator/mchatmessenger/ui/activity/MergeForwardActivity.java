/*
 * Shows the contents of a merged forwarded message. The forward data string comes from the start
 * intent, or from saved state after recreation, and is handed to MergeForwardVm. The view model's
 * LiveData then fills the title, a "start~end" time header and the message list. The header stays
 * hidden until the first non-null result arrives.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.MergeForwardData;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ShowMergeForwardAdapter;
import com.valdator.mchatmessenger.vm.MergeForwardVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_merge_forward)
public class MergeForwardActivity extends BaseActivity{

	private static final String FORWARD_DATA = "forwardData";
	private ShowMergeForwardAdapter mAdapter;
	private View mHead;
	private TextView mStartAndEndTime;
	private String mForwardData;

	public static Intent createStartIntent(Context context, String mergeForwardData){
		Intent intent = new Intent(context, MergeForwardActivity.class);
		intent.putExtra(FORWARD_DATA, mergeForwardData);
		return intent;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// onSaveInstanceState writes the same key, so a recreated activity reloads the data it was
		// started with.
		if(savedInstanceState == null){
			mForwardData = getIntent().getStringExtra(FORWARD_DATA);
		}else{
			mForwardData = savedInstanceState.getString(FORWARD_DATA);
		}

		new ViewModelProvider(this, new ViewModelProvider.Factory() {
			@NonNull
			@Override
			public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
				// The factory builds the view model with the current user's jid; the provider
				// keeps it scoped to this activity, so it survives configuration changes.
				return (T) new MergeForwardVm(Variables.getInstance().getJid());
			}
		}).get(MergeForwardVm.class).getShowForwardList(mForwardData).observe(this, new Observer<MergeForwardData>() {
			@Override
			public void onChanged(MergeForwardData forwardData) {
				// A null emission is ignored, leaving the header hidden and the list empty.
				if(forwardData == null){
					return;
				}
				TitleLayout titleLayout = (TitleLayout) findViewById(R.id.merge_forward_title);
				titleLayout.setMidText(forwardData.title);
				// For example, startTime "10:00" and endTime "11:30" display as "10:00~11:30".
				mStartAndEndTime.setText(forwardData.startTime + "~" + forwardData.endTime);
				mHead.setVisibility(View.VISIBLE);
				mAdapter.setData(forwardData.getList());
				mAdapter.notifyDataSetChanged();
			}
		});

		RecyclerView rvList = findViewById(R.id.merge_forward_list);
		rvList.setLayoutManager(new LinearLayoutManager(this));
		// The adapter starts with no data; the observer supplies the list later.
		mAdapter = new ShowMergeForwardAdapter(this, null);
		rvList.setAdapter(mAdapter);

		mHead = View.inflate(this, R.layout.layout_start_end_time, null);
		mStartAndEndTime = mHead.findViewById(R.id.start_end_time_text);
		mHead.setVisibility(View.GONE);
		// The header is hidden first and shown by the observer once there is data to display.
		mAdapter.addHeadView(mHead);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString(FORWARD_DATA, mForwardData);
		super.onSaveInstanceState(outState);
	}
}
