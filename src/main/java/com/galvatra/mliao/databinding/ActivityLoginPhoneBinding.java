/*
 * Binds the phone-login screen layout to an InputPhoneData value and passes that value down to the
 * included phone-input layout's binding. The constructor maps four views by index, records the
 * included binding as a child, and calls invalidateAll so that the first executeBindings pushes
 * the data. Setters and change callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits and decides what to update.
 * Apart from getData and the two private change handlers, each method first offers the call to
 * PatchProxy with its own numeric key, and a result reporting isSupported replaces the normal
 * body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.InputPhoneData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityLoginPhoneBinding extends ViewDataBinding  {
    /**
     * Shared by all instances and passed to every PatchProxy call, including the static inflate
     * and bind methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the four views this layout binds. setIncludes places layout_input_phone inside
        // view index 0 and stores its binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_input_phone"},
            new int[] {1},
            new int[] {R.layout.layout_input_phone});
        // Views with ids but no bound expressions: the title lands at index 2 and the other-way
        // text at index 3. The constructor casts exactly these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_phone_title, 2);
        sViewsWithIds.put(R.id.login_phone_other_way, 3);
    }
    // views
    @Nullable
    public final LayoutInputPhoneBinding loginPhoneInput;
    @NonNull
    public final TextView loginPhoneOtherWay;
    @NonNull
    public final TitleLayout loginPhoneTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private InputPhoneData mData;
    // State
    private long mDirtyFlags = -1L;

    public ActivityLoginPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of locally observed fields. onFieldChange dispatches them as id 0
        // (the included binding) and id 1 (the data object).
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loginPhoneInput = (LayoutInputPhoneBinding) bindings[1];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.loginPhoneInput);
        this.loginPhoneOtherWay = (TextView) bindings[3];
        this.loginPhoneTitle = (TitleLayout) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flags to 4 (rather than OR-ing) marks a full refresh. The child is
        // invalidated too, so both layouts rebind on the next pass.
        if(!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 864, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                mDirtyFlags = 4L;
            }
            loginPhoneInput.invalidateAll();
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 865, new Class[0], Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }else {
            synchronized (this) {
                // Bindings are pending if any dirty bit is set here or if the included binding
                // still has its own work.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (loginPhoneInput.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 866, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean variableSet = true;
            // 29 is the id of the "data" variable
            if (29 == variableId) {
                // A value of another type fails the cast with a ClassCastException. Any other id
                // returns false and leaves state untouched.
                setData((InputPhoneData) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setData(@Nullable InputPhoneData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 867, new Class[]{InputPhoneData.class}, Void.TYPE).isSupported) {
            // Registering as local field 1 routes later change notices from this object to
            // onFieldChange with localFieldId 1. Passing null drops the previous registration.
            updateRegistration(1, Data);
            this.mData = Data;
            synchronized (this) {
                // Bit 2 marks the data as changed. executeBindings tests it through the mask 6.
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }
    @Nullable
    public InputPhoneData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 868, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean variable = false;
            // An unknown localFieldId falls through and returns false, so no rebind is triggered.
            switch (localFieldId) {
                case 0 :
                    variable = onChangeLoginPhoneInput((LayoutInputPhoneBinding) object, fieldId);
                    break;
                case 1 :
                    variable = onChangeData((InputPhoneData) object, fieldId);
                    break;
            }
            return variable;
        }
    }
    private boolean onChangeLoginPhoneInput(LayoutInputPhoneBinding LoginPhoneInput, int fieldId) {
        // Only fieldId 0 sets bit 1. Any other field id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(InputPhoneData inputData, int fieldId) {
        // Same rule as the input handler, but it sets bit 2, which does reach setInputData in
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 869, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            synchronized (this) {
                // Copying and clearing under the lock means a change that arrives while the views
                // update sets fresh bits for the next pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            InputPhoneData data = mData;
            // Mask 6 covers bit 2 (data set or changed) and bit 4 (invalidateAll). For example,
            // after the constructor the flags are 4, and 4 & 6 = 4, so the data is pushed. If only
            // bit 1 is set, 1 & 6 = 0 and this step is skipped.
            if ((dirtyFlags & 6) != 0) {
                loginPhoneInput.setInputData(data);
            }
            // Runs regardless of the flags, so the included layout still applies its own pending
            // bindings when this binding has nothing to push.
            executeBindingsOn(loginPhoneInput);
        }
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to the proxy as a Byte of 1 or 0. There is no instance, so the
        // target is null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 870, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityLoginPhoneBinding.class);
        if (result.isSupported) {
            return (ActivityLoginPhoneBinding) result.result;
        } else {
            // Without an explicit component, this uses DataBindingUtil's default one.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 871, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityLoginPhoneBinding.class);
        if (result.isSupported) {
            return (ActivityLoginPhoneBinding) result.result;
        } else {
            // Inflates activity_login_phone through DataBindingUtil, which honours root and
            // attachToRoot.
            return (ActivityLoginPhoneBinding)DataBindingUtil.<ActivityLoginPhoneBinding>inflate(inflater, R.layout.activity_login_phone, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 872, new Class[]{LayoutInflater.class}, ActivityLoginPhoneBinding.class);
        if (result.isSupported) {
            return (ActivityLoginPhoneBinding) result.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 873, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityLoginPhoneBinding.class);
        if (result.isSupported) {
            return (ActivityLoginPhoneBinding) result.result;
        } else {
            // Inflates with no parent and without attaching, then validates and wraps the new view
            // through bind.
            return bind(inflater.inflate(R.layout.activity_login_phone, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ActivityLoginPhoneBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 874, new Class[]{View.class}, ActivityLoginPhoneBinding.class);
        if (result.isSupported) {
            return (ActivityLoginPhoneBinding) result.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 875, new Class[]{View.class, DataBindingComponent.class}, ActivityLoginPhoneBinding.class);
        if (result.isSupported) {
            return (ActivityLoginPhoneBinding) result.result;
        } else {
            // A view that was not inflated from this layout, including one with a null tag, fails
            // the check and throws instead of being mapped by index.
            if (!"layout/activity_login_phone_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityLoginPhoneBinding(bindingComponent, view);
        }
    }
}
