/*
 * Shows a batch of chat messages that were forwarded together. The raw forward string comes from
 * the start intent, or from saved state after the activity is recreated. It is passed to a
 * MergeForwardVm, which exposes the parsed MergeForwardData as LiveData. The observer fills in the
 * title, a header with the start and end times, and the adapter's rows. It is registered before
 * init creates mAdapter, mHead and mStartAndEndTime, and relies on LiveData delivering only once
 * the owner is at least started.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.MergeForwardData;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ShowMergeForwardAdapter;
import com.galvatra.mliao.vm.MergeForwardVm;
import com.galvatra.mliao.widget.TitleLayout;

/**
 * 展示转发的聊天记录
 *
 */
@LayoutId(R.layout.activity_merge_forward)
public class MergeForwardActivity extends BaseActivity {
    /**
     * Key used both for the intent extra and for the saved-state bundle.
     */
    private static final String FORWARD_DATA = "forwardData";
    private ShowMergeForwardAdapter mAdapter;
    private String mForwardData;
    private View mHead;
    private TextView mStartAndEndTime;

    public static Intent createStartIntent(Context context, String data) {
        Intent intent = new Intent(context, MergeForwardActivity.class);
        intent.putExtra(FORWARD_DATA, data);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // After recreation the value is read from the bundle that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            mForwardData = getIntent().getStringExtra(FORWARD_DATA);
        } else {
            mForwardData = savedInstanceState.getString(FORWARD_DATA);
        }
        // A custom factory is needed because MergeForwardVm takes the current user's jid.
        // ViewModelProviders keeps one instance per activity scope, so create runs only when none
        // exists yet.
        MergeForwardVm vm = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The cast holds only because get asks for MergeForwardVm.class.
                return (T) new MergeForwardVm(Variables.getInstance().getJid());
            }
        }).get(MergeForwardVm.class);
        // A raw Observer is used, so the value arrives as Object and is cast to MergeForwardData.
        // A null value leaves the screen unchanged.
        vm.getShowForwardList(mForwardData).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                MergeForwardData forwardData = (MergeForwardData) data;
                if (forwardData != null) {
                    TitleLayout titleLayout = findViewById(R.id.merge_forward_title);
                    titleLayout.setMidText(forwardData.title);
                    // Start and end times are joined with "~", so the header reads start~end.
                    mStartAndEndTime.setText(forwardData.startTime + "~" + forwardData.endTime);
                    mHead.setVisibility(View.VISIBLE);
                    mAdapter.setData(forwardData.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.merge_forward_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data. Rows arrive later through setData in the observer.
        mAdapter = new ShowMergeForwardAdapter(this, null);
        recyclerView.setAdapter(mAdapter);
        // Inflated without a parent and hidden until the first data arrives, then added as the
        // adapter's header.
        mHead = View.inflate(this, R.layout.layout_start_end_time, null);
        mStartAndEndTime = mHead.findViewById(R.id.start_end_time_text);
        mHead.setVisibility(View.GONE);
        mAdapter.addHeadView(mHead);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before calling super so the value is in the bundle before the state is saved.
        outState.putString(FORWARD_DATA, mForwardData);
        super.onSaveInstanceState(outState);
    }

}
