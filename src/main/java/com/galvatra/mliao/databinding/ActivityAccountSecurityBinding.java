package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.AccountSecurityVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds the account security layout: keeps the no-search switch's checked state in step with
 * vm.isNoSearch and sends its clicks to vm.noSearch(). Dirty bits: 0x1 is vm.isNoSearch changed,
 * 0x2 is vm replaced, 0x4 is first pass (click listener setup).
 */
public class ActivityAccountSecurityBinding extends ViewDataBinding implements OnClickListener.Listener{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout acceptNewNotify;
    @NonNull
    public final TextView acceptNewNotifyHint;
    @NonNull
    public final RelativeLayout activityAccountSecurity;
    @NonNull
    public final TextView changePwd;
    @NonNull
    public final TextView loginManagement;
    @NonNull
    public final SwitchButton noSearch;
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private AccountSecurityVm mVm;
    @NonNull
    public final TextView noSearchTip;
    @NonNull
    public final TextView securityBindNum;
    @NonNull
    public final TextView securityBindPhone;
    @NonNull
    public final TitleLayout securityTitle;

    /**
     * Starts as -1L (every bit set), so hasPendingBindings() is true until the first
     * executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_title, 2);
        sViewsWithIds.put(R.id.security_bind_phone, 3);
        sViewsWithIds.put(R.id.security_bind_num, 4);
        sViewsWithIds.put(R.id.change_pwd, 5);
        sViewsWithIds.put(R.id.login_management, 6);
        sViewsWithIds.put(R.id.accept_new_notify, 7);
        sViewsWithIds.put(R.id.accept_new_notify_hint, 8);
        sViewsWithIds.put(R.id.no_search_tip, 9);
    }

    public ActivityAccountSecurityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot; slot 0 is used for vm.isNoSearch in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 10 is the slot count: index 0 is the root, 1 the switch, and 2 to 9 come from the id
        // table above. Changing the layout means changing this count and the id table together.
        final Object[] bindings = ActivityAccountSecurityBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.acceptNewNotify = (LinearLayout) bindings[7];
        this.acceptNewNotifyHint = (TextView) bindings[8];
        this.activityAccountSecurity = (RelativeLayout) bindings[0];
        this.activityAccountSecurity.setTag(null);
        this.changePwd = (TextView) bindings[5];
        this.loginManagement = (TextView) bindings[6];
        this.noSearch = (SwitchButton) bindings[1];
        this.noSearch.setTag(null);
        this.noSearchTip = (TextView) bindings[9];
        this.securityBindNum = (TextView) bindings[4];
        this.securityBindPhone = (TextView) bindings[3];
        this.securityTitle = (TitleLayout) bindings[2];
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        // Sets the first-pass bit so the first executeBindings() attaches the click listener and
        // sets the checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a redirect is installed and accepts this method, its result is used and the body
        // below is skipped. Every PatchProxy.proxy call in these files follows this pattern.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 410, new Class[0], Void.TYPE).isSupported) {
            synchronized(this) {
                    // Assigns rather than ORs. This is still enough because the 0x7 mask in
                    // executeBindings also matches 0x4, so the checked state is refreshed too.
                    mDirtyFlags = 0x4L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 411, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
         boolean variableSet = true;
        // Only variable id 133 is accepted. Any other id returns false and changes nothing.
        if (133 == variableId) {
            setVm((AccountSecurityVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable AccountSecurityVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 412, new Class[]{AccountSecurityVm.class}, Void.TYPE).isSupported) {
            this.mVm = Vm;
            synchronized(this) {
                    // A null vm is allowed. The next pass then unregisters the old observable and
                    // shows the switch unchecked.
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }
    @Nullable
    public AccountSecurityVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 413, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
         switch (localFieldId) {
            case 0 :
                return onChangeVmIsNoSearch((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsNoSearch(ObservableBoolean VmIsNoSearch, int fieldId) {
        // ObservableBoolean reports its own value change with field id 0. Returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 414, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            boolean VmIsNoSearchGet = false;
            com.galvatra.mliao.vm.AccountSecurityVm vm = mVm;
            android.databinding.ObservableBoolean VmIsNoSearch = null;

            if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.isNoSearch
                    VmIsNoSearch = vm.isNoSearch;
                }
                // Runs even when vm is null. Registering null drops the listener on any previous
                // vm's observable, so an old vm can no longer mark this binding dirty.
                updateRegistration(0, VmIsNoSearch);


                if (VmIsNoSearch != null) {
                    // read vm.isNoSearch.get()
                    VmIsNoSearchGet = VmIsNoSearch.get();
                }
            }
            // batch finished
            if ((dirtyFlags & 0x7L) != 0) {

                // With no vm or no observable, the switch falls back to false (unchecked).
                CompoundButtonBindingAdapter.setChecked(this.noSearch, VmIsNoSearchGet);
            }
            if ((dirtyFlags & 0x4L) != 0) {

                // Runs on the first pass only (bit 0x4). The listener reads mVm at click time, so
                // replacing vm needs no rebinding here.
                this.noSearch.setOnClickListener(mCallback59);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // There is only one click source, so sourceId is not checked.
        if (!PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 415, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            // vm.noSearch()
            boolean vmJavaLangObjectNull = false;
            com.galvatra.mliao.vm.AccountSecurityVm vm = mVm;
    
            vmJavaLangObjectNull = (vm) != (null);
            // A click while no vm is set does nothing.
            if (vmJavaLangObjectNull) {
    
    
                vm.noSearch();
            }
        }
    }
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte)(attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 416, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityAccountSecurityBinding.class);
        if (result.isSupported) {
            return (ActivityAccountSecurityBinding) result.result;
        } else {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte)(attachToRoot ? 1 : 0)), bindingComponent}, null, changeQuickRedirect, true, 417, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityAccountSecurityBinding.class);
        if (result.isSupported) {
            return (ActivityAccountSecurityBinding) result.result;
        } else {
            return DataBindingUtil.<ActivityAccountSecurityBinding>inflate(inflater, R.layout.activity_account_security, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 418, new Class[]{LayoutInflater.class}, ActivityAccountSecurityBinding.class);
        if (result.isSupported) {
            return (ActivityAccountSecurityBinding) result.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 419, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityAccountSecurityBinding.class);
        if (result.isSupported) {
            return (ActivityAccountSecurityBinding) result.result;
        } else {
            // Inflates with no parent, so layout params on the layout's root element are not
            // applied.
            return bind(inflater.inflate(R.layout.activity_account_security, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 420, new Class[]{View.class}, ActivityAccountSecurityBinding.class);
        if (result.isSupported) {
            return (ActivityAccountSecurityBinding) result.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 421, new Class[]{View.class, DataBindingComponent.class}, ActivityAccountSecurityBinding.class);
        if (result.isSupported) {
            return (ActivityAccountSecurityBinding) result.result;
        } else {
            // Throws for any view not inflated from activity_account_security, including a view
            // whose tag has already been cleared by an earlier bind.
            if (!"layout/activity_account_security_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityAccountSecurityBinding(bindingComponent, view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isNoSearch
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
