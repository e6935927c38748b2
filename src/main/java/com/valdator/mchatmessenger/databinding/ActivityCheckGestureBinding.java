/*
 * Declares the views of the gesture-check screen and its GestureVm variable, and leaves setVm to
 * the implementing class. The static inflate and bind helpers all use the activity_check_gesture
 * layout; the forms without a component argument pass DataBindingUtil's default component to the
 * forms that take one.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GestureVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.star.lockpattern.widget.LockPatternView;

public abstract class ActivityCheckGestureBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TitleLayout checkGestureTitle;
    @NonNull
    public final TextView forgetGesture;
    @NonNull
    public final LinearLayout linLockPatternView;
    @NonNull
    public final LockPatternView lockPatternView;
    @NonNull
    public final TextView messageTv;
    @Bindable
    protected GestureVm mVm;

    /**
     * Called by the implementing class with views it has already cast from the mapped slots;
     * _localFieldCount is the number of observables that class tracks.
     */
    protected ActivityCheckGestureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleLayout checkGestureTitle
        , TextView forgetGesture
        , LinearLayout linLockPatternView
        , LockPatternView lockPatternView
        , TextView messageTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkGestureTitle = checkGestureTitle;
        this.forgetGesture = forgetGesture;
        this.linLockPatternView = linLockPatternView;
        this.lockPatternView = lockPatternView;
        this.messageTv = messageTv;
    }
    /**
     * The implementation must store the value in mVm and schedule a rebind so the views follow it.
     */
    public abstract void setVm(@Nullable GestureVm Vm);
    @Nullable
    public GestureVm getVm() {
        // Returns null until a Vm has been set.
        return mVm;
    }

    @NonNull
    public static ActivityCheckGestureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is inflated into the given parent; with a null root it
        // is inflated detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout resource maps to this binding class.
        return (ActivityCheckGestureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_gesture, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckGestureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller has to attach the returned root itself.
        return (ActivityCheckGestureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_gesture, null, false, component);
    }
    public static ActivityCheckGestureBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckGestureBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view must come from activity_check_gesture
        // for the cast to hold.
        return (ActivityCheckGestureBinding) bind(component, view, R.layout.activity_check_gesture);
    }
}
