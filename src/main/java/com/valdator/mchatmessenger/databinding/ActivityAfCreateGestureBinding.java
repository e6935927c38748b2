/*
 * Abstract binding for the gesture-creation layout. It exposes fourteen views, including a
 * LockPatternView, a LockPatternIndicator and the text views confirm, reset and messageTv, plus a
 * bindable GestureVm variable. A subclass passes in the located views and implements setVm. The
 * static inflate and bind methods obtain a binding for R.layout.activity_af_create_gesture through
 * ViewDataBinding.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class ActivityAfCreateGestureBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final com.valdator.mchatmessenger.widget.TitleLayout gestureTitle;
    @NonNull
    public final android.widget.FrameLayout linBottom;
    @NonNull
    public final android.widget.LinearLayout linLockPatterIndicator;
    @NonNull
    public final android.widget.LinearLayout linLockPatternView;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout llPatternDraw;
    @NonNull
    public final android.widget.LinearLayout llPswSwitch;
    /**
     * A view type from the com.star.lockpattern library; this class only holds the reference.
     */
    @NonNull
    public final com.star.lockpattern.widget.LockPatternIndicator lockPatterIndicator;
    @NonNull
    public final com.star.lockpattern.widget.LockPatternView lockPatternView;
    @NonNull
    public final android.widget.TextView messageTv;
    @NonNull
    public final android.widget.TextView reset;
    @NonNull
    public final android.widget.TextView tvCreatePassword;
    @NonNull
    public final android.widget.TextView tvDeleteGesture;

    /**
     * Each argument is assigned unchanged to the final field of the same name; _localFieldCount is
     * passed on to ViewDataBinding.
     */
    protected ActivityAfCreateGestureBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView confirm
, com.valdator.mchatmessenger.widget.TitleLayout gestureTitle
, android.widget.FrameLayout linBottom
, android.widget.LinearLayout linLockPatterIndicator
, android.widget.LinearLayout linLockPatternView
, android.view.View line
, android.widget.LinearLayout llPatternDraw
, android.widget.LinearLayout llPswSwitch
, com.star.lockpattern.widget.LockPatternIndicator lockPatterIndicator
, com.star.lockpattern.widget.LockPatternView lockPatternView
, android.widget.TextView messageTv
, android.widget.TextView reset
, android.widget.TextView tvCreatePassword
, android.widget.TextView tvDeleteGesture
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.gestureTitle = gestureTitle;
        this.linBottom = linBottom;
        this.linLockPatterIndicator = linLockPatterIndicator;
        this.linLockPatternView = linLockPatternView;
        this.line = line;
        this.llPatternDraw = llPatternDraw;
        this.llPswSwitch = llPswSwitch;
        this.lockPatterIndicator = lockPatterIndicator;
        this.lockPatternView = lockPatternView;
        this.messageTv = messageTv;
        this.reset = reset;
        this.tvCreatePassword = tvCreatePassword;
        this.tvDeleteGesture = tvDeleteGesture;
    }

    /**
     * Gets the Vm (com.valdator.mchatmessenger.vm.GestureVm) vm.
     *
     * @return The Vm
     */
    @Nullable
    public com.valdator.mchatmessenger.vm.GestureVm getVm() {
        // Returns whatever setVm last stored, or null before any call.
        return mVm;
    }

    /**
     * Sets the Vm (com.valdator.mchatmessenger.vm.GestureVm) vm.
     *
     * @param Vm The Vm to set
     */
    public abstract void setVm(@Nullable com.valdator.mchatmessenger.vm.GestureVm Vm);

    // variables
    @Bindable
    protected com.valdator.mchatmessenger.vm.GestureVm mVm;
    /**
     * Inflates with the default component. When attachToRoot is false, root only lends layout
     * parameters.
     */
    @NonNull
    public static ActivityAfCreateGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityAfCreateGestureBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAfCreateGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAfCreateGestureBinding>inflateInternal(inflater, R.layout.activity_af_create_gesture, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent container and the default component.
     */
    @NonNull
    public static ActivityAfCreateGestureBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAfCreateGestureBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAfCreateGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAfCreateGestureBinding>inflateInternal(inflater, R.layout.activity_af_create_gesture, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAfCreateGestureBinding bind(@NonNull View view) {
        return ActivityAfCreateGestureBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAfCreateGestureBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from R.layout.activity_af_create_gesture; the library
        // result is cast to this type.
        return (ActivityAfCreateGestureBinding)bind(component, view, R.layout.activity_af_create_gesture);
    }
}
