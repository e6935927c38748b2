/*
 * Binds the activity_verify_login_code layout to an InputVerificationData object and hands that
 * object on to a nested LayoutVerifyCodeBinding. The static inflate and bind factories check the
 * root view's tag and then run the constructor. The constructor maps views into fixed slots and
 * marks the whole binding dirty. setData and change callbacks set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later reads and clears those bits under the instance lock, passes the
 * data to the included binding when needed, and then runs that binding's own pending work.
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
import com.galvatra.mliao.data.InputVerificationData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityVerifyLoginCodeBinding extends ViewDataBinding {
    /**
     * Each PatchProxy.proxy call below checks this redirect first; when the call reports
     * isSupported, its result replaces the rest of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutVerifyCodeBinding loginPhoneCodeInput;
    @NonNull
    public final TextView loginPhoneCodeOtherWay;
    @NonNull
    public final TextView loginPhoneCodeTip;
    @NonNull
    public final TitleLayout loginPhoneCodeTitle;
    @Nullable
    private InputVerificationData mData;
    /**
     * Bit 1 means the included binding changed, bit 2 means the data changed, and bit 4 means a
     * full invalidation. executeBindings reads this value and zeroes it under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_verify_code"}, new int[]{1}, new int[]{R.layout.layout_verify_code});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_phone_code_title, 2);
        sViewsWithIds.put(R.id.login_phone_code_tip, 3);
        sViewsWithIds.put(R.id.login_phone_code_other_way, 4);
    }

    public ActivityVerifyLoginCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: 0 for the included binding and 1 for
        // mData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Sets all bits so the binding counts as dirty until invalidateAll narrows the flags to 4.
        this.mDirtyFlags = -1;
        // Slot 0 is the root ConstraintLayout, 1 the included binding, 2 the title, 3 the tip and
        // 4 the other-way text; the casts below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loginPhoneCodeInput = (LayoutVerifyCodeBinding) bindings[1];
        // Links the included binding to this one as its container before any rebinding happens.
        setContainedBinding(this.loginPhoneCodeInput);
        this.loginPhoneCodeOtherWay = (TextView) bindings[4];
        this.loginPhoneCodeTip = (TextView) bindings[3];
        this.loginPhoneCodeTitle = (TitleLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which bind() matched against; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by the full-invalidation
            // bit; the 6 mask in executeBindings still catches that bit.
            this.mDirtyFlags = 4;
        }
        // Passes the invalidation down so the included layout also rebinds all its values.
        this.loginPhoneCodeInput.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1376, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        synchronized (this) {
            // Checks this binding's own pending bits under the lock, and asks the included binding
            // only when none are set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loginPhoneCodeInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1377, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Accepts only variable id 29, the same id that setData notifies. Any other id returns
        // false and changes nothing.
        if (29 == variableId) {
            setData((InputVerificationData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable InputVerificationData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1378, new Class[]{InputVerificationData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the change listener for local field 1 to the new object, so its later change
        // notifications reach onFieldChange.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 2 makes the next executeBindings push the data into the included binding. For
            // example, flags 2 & 6 = 2, which is non-zero.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public InputVerificationData getData() {
        return this.mData;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1379, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Local field 0 is the included binding and local field 1 is mData; any other id returns
        // false.
        switch (localFieldId) {

            case 0:
                return onChangeLoginPhoneCodeInput((LayoutVerifyCodeBinding) object, fieldId);
            case 1:
                return onChangeData((InputVerificationData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginPhoneCodeInput(LayoutVerifyCodeBinding LoginPhoneCodeInput, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field id returns false and leaves
        // the flags as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 on its own is outside the 6 mask, so executeBindings skips setData and only
            // runs the included binding's pending work.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeData(InputVerificationData Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Uses the same bit as setData, so a change inside the current data object makes the
            // next pass call setData on the included binding again.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InputVerificationData Data = this.mData;
        // Mask 6 covers a data change (2) and a full invalidation (4). After the constructor the
        // flags are 4, so the first pass passes mData down even while it is still null.
        if ((dirtyFlags & 6) != 0) {
            this.loginPhoneCodeInput.setData(Data);
        }
        // Runs the included binding's own pending bindings only after it has received the data.
        executeBindingsOn(this.loginPhoneCodeInput);
    }

    @NonNull
    public static ActivityVerifyLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1381, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityVerifyLoginCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyLoginCodeBinding) proxyResult.result;
        }
        // Uses the app-wide default component, which is null unless one has been set.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVerifyLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 1382, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityVerifyLoginCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyLoginCodeBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout and returns the binding created for its root.
        return (ActivityVerifyLoginCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_verify_login_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVerifyLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1383, new Class[]{LayoutInflater.class}, ActivityVerifyLoginCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyLoginCodeBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1384, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityVerifyLoginCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyLoginCodeBinding) proxyResult.result;
        }
        // Inflates without a parent, so the returned root is not attached to anything; bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_verify_login_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVerifyLoginCodeBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1385, new Class[]{View.class}, ActivityVerifyLoginCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyLoginCodeBinding) proxyResult.result;
        }
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    @NonNull
    public static ActivityVerifyLoginCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1386, new Class[]{View.class, DataBindingComponent.class}, ActivityVerifyLoginCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyLoginCodeBinding) proxyResult.result;
        }
        // The layout tag identifies the root. A view from another layout, or one with no tag,
        // throws, and the message shows the tag it found.
        if ("layout/activity_verify_login_code_0".equals(view.getTag())) {
            return new ActivityVerifyLoginCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
