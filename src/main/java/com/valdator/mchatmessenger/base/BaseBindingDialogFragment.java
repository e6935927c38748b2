/*
 * Base for dialog fragments that inflate a data-binding layout and hold a view model. onCreateView
 * inflates the layout and takes the view model from getViewModel. Failing that, it creates one
 * scoped to this fragment from the second type argument. It then calls initView and initData
 * before returning the root. onDestroyView unbinds and drops the binding, and onDestroy calls
 * unDisposable on the view model.
 */
package com.valdator.mchatmessenger.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Dialog fragment built from a data-binding layout, with a view model of type VM (the second type
 * argument, unless getViewModel supplies one). initView and initData run once the view exists.
 */
public abstract class BaseBindingDialogFragment<B extends ViewDataBinding, VM extends BaseViewModelNew> extends DialogFragment {
    protected B mBinding;
    protected VM mViewModel;
    protected String mTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The simple class name, set before the view exists.
        mTag = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mViewModel = getViewModel();
        // When no model is supplied and the type cannot be resolved, mViewModel stays null and
        // subclasses must cope with that.
        if (mViewModel == null) {
            Class<VM> vmClass = viewModelClass();
            if (vmClass != null) {
                // Scoped to this fragment, so a later onCreateView on the same fragment gets the
                // same instance back rather than a new one.
                mViewModel = new ViewModelProvider(this).get(vmClass);
            }
        }
        // Runs before the view is attached, so initView and initData cannot rely on laid-out
        // sizes.
        initView();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.unDisposable();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected VM getViewModel() {
        return null;
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Type type = getClass().getGenericSuperclass();
        // Only the direct superclass is read, so a subclass of a subclass that does not itself
        // name the type arguments gets null.
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            // Example: MyDialog extends BaseBindingDialogFragment<DialogMyBinding, MyViewModel>
            // yields MyViewModel.class; a type variable in that position is not a Class, so the
            // result is null.
            if (args.length > 1 && args[1] instanceof Class) {
                return (Class<VM>) args[1];
            }
        }
        return null;
    }
}
