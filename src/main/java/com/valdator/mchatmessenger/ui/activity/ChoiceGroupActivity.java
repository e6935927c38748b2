/*
 * Shows a list of groups for the user to choose from and returns the choice to the caller. The
 * ChoiceGroupVm owns the group list and the choice logic. It reports back through
 * returnChoiceResult, which sets result code 6010 and closes the screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityChoiceGroupBinding;
import com.valdator.mchatmessenger.ui.adapter.ChoiceGroupListAdapter;
import com.valdator.mchatmessenger.view.ChoiceGroupView;
import com.valdator.mchatmessenger.vm.ChoiceGroupVm;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 选择群
 */
@LayoutId(R.layout.activity_choice_group)
public class ChoiceGroupActivity extends BaseActivity<ActivityChoiceGroupBinding> implements ChoiceGroupView {

    private ChoiceGroupVm mVm;
    public static final int RESULT_CODE = 6010;

    public static void startForResult(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, ChoiceGroupActivity.class);
        intent.putExtra("choiceType", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void before() {
        super.before();
        // A choiceType of 1 sets the view model's flag to true; a missing extra defaults to 0 and
        // gives false.
        mVm = new ChoiceGroupVm(this, getIntent().getIntExtra("choiceType", 0) == 1);
    }

    @Override
    protected void init() {
        super.init();
        mBinding.setVm(mVm);
        // The adapter reads mVm.groups directly, so the list shows whatever the view model holds
        // in that collection.
        ChoiceGroupListAdapter choiceGroupListAdapter = new ChoiceGroupListAdapter(this, mVm.groups);
        mBinding.choiceGroupList.setAdapter(choiceGroupListAdapter);
        mBinding.choiceGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVm.choice(position);
            }
        });
    }

    @Override
    public void returnChoiceResult(Intent intent) {
        setResult(RESULT_CODE, intent);
        finish();
    }
}
