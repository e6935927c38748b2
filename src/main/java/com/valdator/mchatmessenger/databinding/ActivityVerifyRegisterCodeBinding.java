package com.valdator.mchatmessenger.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_verify_register_code layout. It exposes the title and tip views
 * and holds the bound data. The included verify-code layout is held by the subclass, not here.
 */
public abstract class ActivityVerifyRegisterCodeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * <p>Inflates the ActivityVerifyRegisterCodeBinding from the passed in LayoutInflater,
     * root ViewGroup, and attachToRoot flag.</p>
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The root ViewGroup that this ActivityVerifyRegisterCodeBinding will be a part of.
     * @param attachToRoot Whether the inflated layout should be attached to the root parameter of the layout's LayoutParams.
     * @return The instance of the binding for the R.layout.activity_verify_register_code layout file.
     */
    @NonNull
    public static ActivityVerifyRegisterCodeBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root,
        boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * <p>Inflates the ActivityVerifyRegisterCodeBinding from the passed in LayoutInflater.</p>
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of the binding for the R.layout.activity_verify_register_code layout file.
     */
    @NonNull
    public static ActivityVerifyRegisterCodeBinding inflate(
        @NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * <p>Binds the provided view to a ActivityVerifyRegisterCodeBinding.
     *
     * @param view The view to bind a layout to.
     * @return The instance of the binding for the R.layout.activity_verify_register_code layout file.
     */
    @NonNull
    public static ActivityVerifyRegisterCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * <p>Inflates the ActivityVerifyRegisterCodeBinding from the passed in LayoutInflater,
     * root ViewGroup, and attachToRoot flag.</p>
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The root ViewGroup that this ActivityVerifyRegisterCodeBinding will be a part of.
     * @param attachToRoot Whether the inflated layout should be attached to the root parameter of the layout's LayoutParams.
     * @param component The DataBindingComponent or null.
     * @return The instance of the binding for the R.layout.activity_verify_register_code layout file.
     */
    @NonNull
    @Deprecated
    public static ActivityVerifyRegisterCodeBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        return (ActivityVerifyRegisterCodeBinding)ViewDataBinding.inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.activity_verify_register_code, root, attachToRoot, component);
    }
    /**
     * <p>Inflates the ActivityVerifyRegisterCodeBinding from the passed in LayoutInflater.</p>
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param component The DataBindingComponent or null.
     * @return The instance of the binding for the R.layout.activity_verify_register_code layout file.
     */
    @NonNull
    @Deprecated
    public static ActivityVerifyRegisterCodeBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container.
        return (ActivityVerifyRegisterCodeBinding)ViewDataBinding.inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.activity_verify_register_code, null, false, component);
    }
    /**
     * <p>Binds the provided view to a ActivityVerifyRegisterCodeBinding.
     *
     * @param view The view to bind a layout to.
     * @param component The DataBindingComponent or null.
     * @return The instance of the binding for the R.layout.activity_verify_register_code layout file.
     */
    @NonNull
    @Deprecated
    public static ActivityVerifyRegisterCodeBinding bind(
        @NonNull android.view.View view,
        @Nullable Object component) {
        // The layout id lets the binding mapper pick the class for this view. A view from a
        // different layout does not give this binding.
        return (ActivityVerifyRegisterCodeBinding)bind(component, view, com.valdator.mchatmessenger.R.layout.activity_verify_register_code);
    }
    /**
     * @return the Data.
     */
    @Nullable
    public com.valdator.mchatmessenger.data.InputVerificationData getData() {
        // Returns the last value passed to setData, or null before any call.
        return mData;
    }
    /**
     * Bind the Data.
     * @param newVal The new value for mData.
     */
    public abstract void setData(
        @Nullable com.valdator.mchatmessenger.data.InputVerificationData newVal
    );
    /** The data for the mData. */
    @Bindable
    protected com.valdator.mchatmessenger.data.InputVerificationData mData;
    /**
     * The subclass passes 1 for localFieldCount: only the data object is observed.
     */
    protected ActivityVerifyRegisterCodeBinding(
        Object bindingComponent,
        android.view.View root,
        int localFieldCount
        ,android.widget.TextView verifyRegisterTip,com.valdator.mchatmessenger.widget.TitleLayout verifyRegisterTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.verifyRegisterTip = verifyRegisterTip;
        this.verifyRegisterTitle = verifyRegisterTitle;
    }
    @NonNull
    public final android.widget.TextView verifyRegisterTip;
    @NonNull
    public final com.valdator.mchatmessenger.widget.TitleLayout verifyRegisterTitle;
}
