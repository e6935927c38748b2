/*
 * Declares the views of the group-choice screen and its ChoiceGroupVm variable, leaving setVm to
 * the implementing class. Each static inflate and bind helper uses the activity_choice_group
 * layout; the forms without a component argument pass DataBindingUtil's default component to the
 * forms that take one.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ChoiceGroupVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityChoiceGroupBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout activityChoiceGroup;
    @NonNull
    public final ListView choiceGroupList;
    @NonNull
    public final TitleLayout choiceGroupTitle;
    @Bindable
    protected ChoiceGroupVm mVm;

    /**
     * Called by the implementing class with views already cast from the mapped slots;
     * _localFieldCount is the number of observables that class tracks.
     */
    protected ActivityChoiceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout activityChoiceGroup
        , ListView choiceGroupList
        , TitleLayout choiceGroupTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityChoiceGroup = activityChoiceGroup;
        this.choiceGroupList = choiceGroupList;
        this.choiceGroupTitle = choiceGroupTitle;
    }
    /**
     * The implementation must store the value in mVm and schedule a rebind.
     */
    public abstract void setVm(@Nullable ChoiceGroupVm Vm);
    @Nullable
    public ChoiceGroupVm getVm() {
        // Returns null until a Vm has been set.
        return mVm;
    }

    @NonNull
    public static ActivityChoiceGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChoiceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout resource maps to this binding class.
        return (ActivityChoiceGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choice_group, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChoiceGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChoiceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller has to attach the returned root itself.
        return (ActivityChoiceGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choice_group, null, false, component);
    }
    public static ActivityChoiceGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChoiceGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view must come from activity_choice_group for
        // the cast to hold.
        return (ActivityChoiceGroupBinding) bind(component, view, R.layout.activity_choice_group);
    }
}
