/*
 * Hosts a generic edit screen whose data and saving come from a BaseEditVm subclass chosen by the
 * caller. getStartIntent stores that class in the intent; init obtains an instance through
 * ViewModelProviders, binds its data into the layout and makes the title's right button call save.
 * When the view model exposes a save result, a finished save runs afterSaveSuccess, returns
 * RESULT_OK and closes the screen.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.listener.NoDoubleClickListener;
import com.galvatra.mliao.vm.BaseEditVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/***
 * 通用编辑界面
 */
@LayoutId(R.layout.activity_edit)
public class EditActivity extends LoadingActivity {
    /**
     * Extra key for the view model class, shared by getStartIntent and init.
     */
    private static final String VIEW_MODEL = "viewModel";
    /**
     * Handed to PatchProxy first in each method; a supported result makes the method return
     * without running the rest.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseEditVm mVm;

    public static Intent getStartIntent(Context context, Class<? extends BaseEditVm> viewModelClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, viewModelClass}, null, changeQuickRedirect, true, 5337, new Class[]{Context.class, Class.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, EditActivity.class);
        // Class is Serializable, so the class object itself travels in the intent.
        intent.putExtra(VIEW_MODEL, viewModelClass);
        return intent;

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5338, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(savedInstanceState);
        // ViewModelProviders scopes the instance to this activity, so a recreated activity gets
        // the same view model back. The class must be one its default factory can construct.
        Class<? extends BaseEditVm> viewModelClass = (Class<? extends BaseEditVm>) getIntent().getSerializableExtra(VIEW_MODEL);
        mVm = ViewModelProviders.of(this).get(viewModelClass);
        // Binding variable set by its generated id; the value is the view model's data.
        mBinding.setVariable(29, mVm.getData());
        TitleLayout titleLayout = findViewById(R.id.edit_title);
        titleLayout.setRightClickListener(new NoDoubleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void realOnClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5339, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mVm.save();
            }
        });
        LiveData<LoadingData> saveResult = mVm.getSaveResult();
        // With a null save result no observer is added, so a save never closes the screen from
        // here.
        if (saveResult != null) {
            saveResult.observe(this, new LoadingObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFinish(Object data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5340, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFinish(data);
                    // Runs through LoadingObserver's onFinish; RESULT_OK is set before finish so
                    // the caller receives it.
                    mVm.afterSaveSuccess();
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
}
