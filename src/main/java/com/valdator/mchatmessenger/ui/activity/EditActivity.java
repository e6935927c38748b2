/*
 * Hosts a generic edit form whose behaviour comes from a BaseEditVm subclass named in the start
 * intent. init creates that view model, binds its data, and saves it when the title's right button
 * is tapped. It then observes the save result and finishes with RESULT_OK.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.vm.BaseEditVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_edit)
public class EditActivity extends LoadingActivity {
    private static final String VIEW_MODEL = "viewModel";
    public static Intent getStartIntent(Context context, Class<? extends BaseEditVm> viewModel)
    {
        Intent intent = new Intent(context,EditActivity.class);
        // The class object travels as a Serializable extra, and init casts it back unchecked.
        intent.putExtra(VIEW_MODEL,viewModel);
        return intent;
    }

    private BaseEditVm mVm;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Class<? extends BaseEditVm> clazz = (Class<? extends BaseEditVm>) getIntent().getSerializableExtra(VIEW_MODEL);
        // ViewModelProvider builds the class through its default factory, or returns the instance
        // it already holds for this activity.
        mVm = new ViewModelProvider(this).get(clazz);
        mBinding.setVariable(31,mVm.getData());
        final TitleLayout titleLayout = findViewById(R.id.edit_title);
        titleLayout.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                mVm.save();
            }
        });
        // A view model may return null here; then no save result is observed and the screen never
        // finishes by itself.
        final LiveData result = mVm.getSaveResult();
        if(result != null){
            result.observe(this, new LoadingObserver() {
                @Override
                public void onFinish(Object obj) {
                    super.onFinish(obj);
                    mVm.afterSaveSuccess();
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
}
