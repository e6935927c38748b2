/*
 * Base fragment that inflates a data-bound layout once, resolves its ViewModel, and maps the
 * ViewModel's request-status LiveData onto a loading dialog. Everything in onCreateView runs only
 * while mBinding is null, so a later view request returns the same rootView, and initView and
 * initData run once until onDestroy clears the binding. If getViewModel returns null, the
 * ViewModel class is read from the second type argument of the subclass's generic superclass.
 * onDestroy dismisses the dialog, unbinds the layout and calls the ViewModel's unDisposable.
 */
package com.valdator.mchatmessenger.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.dialog.LoadingDialog;

import java.lang.reflect.ParameterizedType;

public abstract class BaseBindingFragment<T extends ViewDataBinding, VM extends BaseViewModelNew> extends Fragment implements LifecycleOwner {
    protected AppCompatActivity mActivity;
    protected VM mViewModel;
    protected View rootView;
    protected T mBinding;
    protected String mTag;

    private LoadingDialog mLoading;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null when the host is not an AppCompatActivity.
        if (context instanceof AppCompatActivity) {
            this.mActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses the existing binding and root view when the view is requested again, so setup is
        // not repeated.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootView = mBinding.getRoot();
            mViewModel = getViewModel();
            if (mViewModel == null) {
                // Index 1 is the VM type argument; for example, a class declared as extending
                // BaseBindingFragment<FragmentChatBinding, ChatViewModel> yields ChatViewModel.
                // This works only when the concrete class names both type arguments directly in
                // its extends clause.
                mViewModel = new ViewModelProvider(this).get(getClass(this,1));
            }

            if (mViewModel != null && mViewModel.getRequestStatusLiveData() != null) {
                // Observed with the fragment as owner; status 1 shows the dialog, status 2 hides
                // it and calls refreshComplete, and null or any other value is ignored.
                mViewModel.getRequestStatusLiveData().observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (integer != null) {
                            switch (integer) {
                                case 1:
                                    showLoadingDialog();
                                    break;
                                case 2:
                                    hideLoadingDialog();
                                    refreshComplete();
                                    break;
                            }
                        }
                    }
                });
            }
            initView();
            initData();
        }
        return rootView;
    }

    /**
     * Hook run when the request status reaches 2, for subclasses that need to end a refresh
     * indicator.
     */
    protected void refreshComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the binding is released, so no dialog is left open after
        // the fragment is gone.
        hideLoadingDialog();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        if (mViewModel != null) {
            mViewModel.unDisposable();
        }
    }

    protected abstract int getLayoutId();

    protected VM getViewModel() {
        return null;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void showLoadingDialog() {
        // The dialog is created lazily from the current context, and show is skipped while it is
        // already showing, so repeated status 1 values do not stack dialogs.
        if (mLoading == null)
            mLoading = new LoadingDialog(getContext());
        if (!mLoading.isShowing())
            mLoading.show();
    }

    protected void hideLoadingDialog() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }
    /**
     * When the generic superclass is not parameterized, the cast fails, the trace is printed and
     * null is returned.
     */
    public <VM> Class<VM> getClass(Object o, int i) {
        try {
            ParameterizedType parameterizedType = ((ParameterizedType) o.getClass().getGenericSuperclass());
            return (Class<VM>) parameterizedType.getActualTypeArguments()[i];
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
