/*
 * Binds the privacy settings layout to a PrivacySettingsVm. Three observable booleans on the view
 * model set the checked state of two switch buttons and the visibility of one row, and taps on
 * those switches call back into the view model. Each change is recorded as a bit in mDirtyFlags
 * under a lock, and requestRebind schedules executeBindings. executeBindings takes and clears the
 * flags, then refreshes only the views whose bits were set. The static inflate and bind factories
 * check the root tag and build the binding, whose constructor maps the views once; most methods
 * first let the Robust PatchProxy supply a patched result.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements the click Listener so the two OnClickListener objects built in the constructor can
 * route taps back here, told apart by a numeric source id.
 */
public class ActivityPrivacySettingsBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; the proxy uses it to decide
     * whether a patch takes over the method, in which case isSupported is true and the method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
                                            
            
    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id rather than by binding tag; each value is the view's index in the
        // bindings array, which is why privacyTitle and noSearchTip are read from slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.privacy_title, 4);
        sViewsWithIds.put(R.id.no_search_tip, 5);
    }
    // views
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton fingerprintPwd;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton gesturesPwd;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row whose visibility follows vm.isShowFingerprintSet: VISIBLE when true, GONE when false or
     * when vm or the observable is null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView noSearchTip;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout privacyTitle;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.PrivacySettingsVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Both listeners are built once in the constructor: mCallback46 carries source id 1 and goes
     * on gesturesPwd, mCallback47 carries id 2 and goes on fingerprintPwd.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the views from root in one pass, clears the tags that identified the tagged ones,
     * builds the click listeners, then calls invalidateAll so the first executeBindings sets
     * listeners and values.
     */
    public ActivityPrivacySettingsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding can register, matching slots 0, 1
        // and 2 passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 3);
        // The array has 6 entries: indices 0 to 3 come from binding tags in the layout, 4 and 5
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fingerprintPwd = (com.kyleduo.switchbutton.SwitchButton) bindings[3];
        this.fingerprintPwd.setTag(null);
        this.gesturesPwd = (com.kyleduo.switchbutton.SwitchButton) bindings[1];
        this.gesturesPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // These two are found by id and carry no binding tag, so their tags are not cleared.
        this.noSearchTip = (android.widget.TextView) bindings[5];
        this.privacyTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[4];
        setRootTag(root);
        // listeners
        mCallback47 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1, which has every bit set, with only the full-refresh bit and
        // schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1112, new Class[]{}, void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x10 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so one pass re-reads all three observables and also attaches the click
                // listeners, which are set only under this bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; the answer is true from construction until
        // the first executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId),variable}, this, changeQuickRedirect, false, 1113, new Class[]{int.class,Object.class} , boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only id 133 is accepted; any other id leaves the binding unchanged and returns false. A
        // null variable is accepted and stored like any other.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.PrivacySettingsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.PrivacySettingsVm Vm) {
        // Stores the vm and sets bit 0x8, which every refresh mask includes, so the next pass
        // re-reads and re-registers all three observables from the new vm; then it notifies
        // listeners of id 133 and schedules the pass.
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1114, new Class[]{com.galvatra.mliao.vm.PrivacySettingsVm.class}, void.class).isSupported) {
            this.mVm = Vm;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public com.galvatra.mliao.vm.PrivacySettingsVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)}, this, changeQuickRedirect, false, 1115, new Class[]{int.class,Object.class,int.class} , boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // localFieldId is the slot given to updateRegistration: 0 gestures, 1 fingerprint, 2
        // show-fingerprint row. Returning true tells the base class a bit was set and a rebind is
        // needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsGesturesPwd((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsFingerprintPwd((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsShowFingerprintSet((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsGesturesPwd(android.databinding.ObservableBoolean VmIsGesturesPwd, int fieldId) {
        // Only a notification with fieldId 0 marks bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFingerprintPwd(android.databinding.ObservableBoolean VmIsFingerprintPwd, int fieldId) {
        // Same rule for the fingerprint observable, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowFingerprintSet(android.databinding.ObservableBoolean VmIsShowFingerprintSet, int fieldId) {
        // Same rule for the show-fingerprint observable, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1116, new Class[]{}, void.class).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsGesturesPwdGet = false;
        int VmIsShowFingerprintSetViewVISIBLEViewGONE = 0;
        com.galvatra.mliao.vm.PrivacySettingsVm vm = mVm;
        boolean vmIsFingerprintPwdGet = false;
        android.databinding.ObservableBoolean vmIsGesturesPwd = null;
        boolean vmIsShowFingerprintSetGet = false;
        android.databinding.ObservableBoolean vmIsFingerprintPwd = null;
        android.databinding.ObservableBoolean vmIsShowFingerprintSet = null;

        // Bit layout: 0x1 gestures, 0x2 fingerprint, 0x4 show-fingerprint, 0x8 new vm, 0x10 full
        // refresh; 0x1f matches any of them.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so the gesture value is re-read only on full refresh, a
            // new vm, or its own change. Example: if only the fingerprint observable fired, flags
            // are 0x2, 0x2 & 0x19 is 0, and gesturesPwd is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isGesturesPwd
                        vmIsGesturesPwd = vm.isGesturesPwd;
                    }
                    // Registers the current observable in slot 0, or clears the slot when it is
                    // null, so later changes reach onFieldChange with localFieldId 0; with a new
                    // vm this swaps out the old vm's observable.
                    updateRegistration(0, vmIsGesturesPwd);


                    if (vmIsGesturesPwd != null) {
                        // read vm.isGesturesPwd.get()
                        vmIsGesturesPwdGet = vmIsGesturesPwd.get();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2; the fingerprint observable goes in slot 1 below.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.isFingerprintPwd
                        vmIsFingerprintPwd = vm.isFingerprintPwd;
                    }
                    updateRegistration(1, vmIsFingerprintPwd);


                    if (vmIsFingerprintPwd != null) {
                        // read vm.isFingerprintPwd.get()
                        vmIsFingerprintPwdGet = vmIsFingerprintPwd.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4; the show-fingerprint observable goes in slot 2 below.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.isShowFingerprintSet
                        vmIsShowFingerprintSet = vm.isShowFingerprintSet;
                    }
                    updateRegistration(2, vmIsShowFingerprintSet);


                    if (vmIsShowFingerprintSet != null) {
                        // read vm.isShowFingerprintSet.get()
                        vmIsShowFingerprintSetGet = vmIsShowFingerprintSet.get();
                    }
                // Sets 0x40 or 0x20 on the local copy only, depending on the value; no later test
                // in this method reads those bits.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmIsShowFingerprintSetGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read vm.isShowFingerprintSet.get() ? View.VISIBLE : View.GONE
                    VmIsShowFingerprintSetViewVISIBLEViewGONE = ((vmIsShowFingerprintSetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // With a null vm or observable the value stays false, so the switch is shown
            // unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fingerprintPwd, vmIsFingerprintPwdGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh; setVm alone does not re-attach them,
            // and they still work because the callback reads mVm at click time.
            this.fingerprintPwd.setOnClickListener(mCallback47);
            this.gesturesPwd.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.gesturesPwd, vmIsGesturesPwdGet);
        }
        // Example: show-fingerprint set to false gives flags 0x4, 0x4 & 0x1c is nonzero, and the
        // row becomes GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(VmIsShowFingerprintSetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId),callbackArg_0}, this, changeQuickRedirect, false, 1117, new Class[]{int.class,android.view.View.class}, void.class).isSupported) {
            return;
        }
        // sourceId is the id given to each OnClickListener in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                com.galvatra.mliao.vm.PrivacySettingsVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // vm was read once into a local so the null check and the call use the same
                // reference; a null vm makes the tap a no-op.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.fingerprintPwd();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.galvatra.mliao.vm.PrivacySettingsVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Same local-copy null check as above; the gesture switch then calls
                // vm.gesturesPwd().
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.gesturesPwd();
                }
                break;
            }
        }
    }

        /**
         * Uses the default binding component and delegates to the two-argument inflate.
         */
        @NonNull
        public static ActivityPrivacySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1120, new Class[]{android.view.LayoutInflater.class}, ActivityPrivacySettingsBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivacySettingsBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivacySettingsBinding retVal = inflate(inflater,android.databinding.DataBindingUtil.getDefaultComponent());
            return retVal;
        }

        /**
         * Inflates the layout with no parent and without attaching, then goes through bind, so the
         * root tag check applies here too.
         */
        @NonNull
        public static ActivityPrivacySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater,@Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater,bindingComponent}, null, changeQuickRedirect, true, 1121, new Class[]{android.view.LayoutInflater.class,android.databinding.DataBindingComponent.class}, ActivityPrivacySettingsBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivacySettingsBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivacySettingsBinding retVal = bind(inflater.inflate(R.layout.activity_privacy_settings, null, false), bindingComponent);
            return retVal;
        }

        /**
         * The boolean is passed to PatchProxy boxed as a Byte of 1 or 0, since the proxy takes its
         * arguments as objects.
         */
        @NonNull
        public static ActivityPrivacySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1118, new Class[]{android.view.LayoutInflater.class,android.view.ViewGroup.class,boolean.class}, ActivityPrivacySettingsBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivacySettingsBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivacySettingsBinding retVal = inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
            return retVal;
        }

        /**
         * Delegates to DataBindingUtil.inflate with this layout id, and casts its result to this
         * binding type.
         */
        @NonNull
        public static ActivityPrivacySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0),bindingComponent}, null, changeQuickRedirect, true, 1119, new Class[]{android.view.LayoutInflater.class,android.view.ViewGroup.class,boolean.class,android.databinding.DataBindingComponent.class}, ActivityPrivacySettingsBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivacySettingsBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivacySettingsBinding retVal =(ActivityPrivacySettingsBinding)android.databinding.DataBindingUtil.<ActivityPrivacySettingsBinding>inflate(inflater, R.layout.activity_privacy_settings, root, attachToRoot, bindingComponent);
            return retVal;
        }

        /**
         * Binds an already inflated view with the default component.
         */
        @NonNull
        public static ActivityPrivacySettingsBinding bind(@NonNull View view) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1122, new Class[]{View.class}, ActivityPrivacySettingsBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivacySettingsBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivacySettingsBinding retVal =bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
            return retVal;
        }

        @NonNull
        public static ActivityPrivacySettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{view,bindingComponent}, null, changeQuickRedirect, true, 1123, new Class[]{View.class,android.databinding.DataBindingComponent.class}, ActivityPrivacySettingsBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivacySettingsBinding) proxyResult.result;
            }
            // The root must carry exactly this layout tag; any other tag, or none, throws a
            // RuntimeException naming the tag found, so a view from another layout is never bound.
            if (!"layout/activity_privacy_settings_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
                @NonNull
                ActivityPrivacySettingsBinding retVal =new ActivityPrivacySettingsBinding(bindingComponent, view);
            return retVal;
        }
}
