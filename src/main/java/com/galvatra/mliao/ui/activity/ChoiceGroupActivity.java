/*
 * Shows a list of groups to choose from. The request's choiceType becomes a boolean flag for
 * ChoiceGroupVm, which receives this activity as its ChoiceGroupView. Tapping a row passes its
 * position to the view-model. returnChoiceResult is the callback that sends the chosen Intent back
 * with RESULT_CODE and closes the screen.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityChoiceGroupBinding;
import com.galvatra.mliao.ui.adapter.ChoiceGroupListAdapter;
import com.galvatra.mliao.view.ChoiceGroupView;
import com.galvatra.mliao.vm.ChoiceGroupVm;

/**
 * 选择群
 */
@LayoutId(R.layout.activity_choice_group)
public class ChoiceGroupActivity extends BaseActivity<ActivityChoiceGroupBinding> implements ChoiceGroupView {

    //*****************************对外属性************************//

    /**
     * 返回码
     */
    public static final int RESULT_CODE = 6010;

    //*****************************可变属性************************//

    /**
     * 业务逻辑
     */
    private ChoiceGroupVm mVm;

    //*************************************业务方法******************************************//

    /**
     * 启动
     *
     * @param activity    activity
     * @param requestCode 请求码
     * @param choiceType  类型
     */
    public static void startForResult(Activity activity,
                                      int requestCode,
                                      int choiceType) {
        Intent intent = new Intent(activity, ChoiceGroupActivity.class);
        // The key must match the one read in before().
        intent.putExtra("choiceType", choiceType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void before() {
        super.before();
        // Only 1 turns the flag on; a missing extra defaults to 0, which means false.
        mVm = new ChoiceGroupVm(this, getIntent().getIntExtra("choiceType",
                0) == 1);
    }

    @Override
    public void init() {
        super.init();

        mBinding.setVm(mVm);

        // The adapter is given the view-model's groups list, so the list shows whatever that list
        // holds.
        ChoiceGroupListAdapter adapter=new ChoiceGroupListAdapter(this,mVm.groups);

        mBinding.choiceGroupList.setAdapter(adapter);

        mBinding.choiceGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row position is passed; the view-model looks up the group itself.
                mVm.choice(position);
            }
        });

    }

    @Override
    public void returnChoiceResult(Intent intent) {
        // Always uses RESULT_CODE, so the caller tells a choice apart from a plain back press by
        // this code and the Intent.
        setResult(RESULT_CODE, intent);
        finish();
    }
}
