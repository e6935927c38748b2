/*
 * Binds the activity_verify_register_code layout to an InputVerificationData object, which it
 * passes to a privately held LayoutVerifyCodeBinding. The static inflate and bind factories check
 * the root view's tag and then run the constructor. The constructor maps views into fixed slots
 * and marks the binding dirty. setData and data change callbacks set bits in mDirtyFlags and ask
 * for a rebind. executeBindings reads and clears those bits under the instance lock, passes the
 * data to the included binding when needed, and then runs that binding's pending work.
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

public class ActivityVerifyRegisterCodeBinding extends ViewDataBinding {
    /**
     * Each PatchProxy.proxy call below checks this redirect first; when the call reports
     * isSupported, its result replaces the rest of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final LayoutVerifyCodeBinding layoutVerifyCode;
    @Nullable
    private InputVerificationData mData;
    /**
     * Bit 1 means the data changed and bit 2 means a full invalidation; mask 3 in executeBindings
     * catches either one.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView verifyRegisterTip;
    @NonNull
    public final TitleLayout verifyRegisterTitle;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_verify_code"}, new int[]{1}, new int[]{R.layout.layout_verify_code});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_register_title, 2);
        sViewsWithIds.put(R.id.verify_register_tip, 3);
    }

    public ActivityVerifyRegisterCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, 0, which is mData. The included binding has no local field id
        // here, so onFieldChange handles only that case.
        super(bindingComponent, root, 1);
        // Sets all bits so the binding counts as dirty until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1;
        // Slot 0 is the root ConstraintLayout, 1 the included binding, 2 the title and 3 the tip;
        // the casts below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutVerifyCode = (LayoutVerifyCodeBinding) bindings[1];
        // Links the included binding to this one as its container before any rebinding happens.
        setContainedBinding(this.layoutVerifyCode);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which bind() matched against; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.verifyRegisterTip = (TextView) bindings[3];
        this.verifyRegisterTitle = (TitleLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by bit 2; the 3 mask in
            // executeBindings still catches it.
            this.mDirtyFlags = 2;
        }
        // Passes the invalidation down so the included layout also rebinds all its values.
        this.layoutVerifyCode.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1388, new Class[0], Boolean.TYPE);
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
        if (this.layoutVerifyCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1389, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Accepts only variable id 29, the same id that setData notifies; any other id returns
        // false and changes nothing.
        if (29 == variableId) {
            setData((InputVerificationData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable InputVerificationData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1390, new Class[]{InputVerificationData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers the new data object under local field 0, so its change notifications come back
        // through onFieldChange case 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 1 makes the next pass forward the data. For example, flags 1 & 3 = 1, which is
            // non-zero.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public InputVerificationData getData() {
        return this.mData;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1391, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only local field 0 (mData) exists here; any other id returns false.
        switch (localFieldId) {

            case 0:
                return onChangeData((InputVerificationData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(InputVerificationData Data, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field id returns false and leaves
        // the flags as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Uses the same bit as setData, so a change inside the current data object makes the
            // next pass call setData on the included binding again.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a change that arrives during binding
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InputVerificationData Data = this.mData;
        // Mask 3 covers a data change (1) and a full invalidation (2). After the constructor the
        // flags are 2, so the first pass forwards mData even while it is null.
        if ((dirtyFlags & 3) != 0) {
            this.layoutVerifyCode.setData(Data);
        }
        // Runs the included binding's own pending bindings only after it has received the data.
        executeBindingsOn(this.layoutVerifyCode);
    }

    @NonNull
    public static ActivityVerifyRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1393, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityVerifyRegisterCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyRegisterCodeBinding) proxyResult.result;
        }
        // Uses the app-wide default component, which is null unless one has been set.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVerifyRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 1394, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityVerifyRegisterCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyRegisterCodeBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout and returns the binding created for its root.
        return (ActivityVerifyRegisterCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_verify_register_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVerifyRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1395, new Class[]{LayoutInflater.class}, ActivityVerifyRegisterCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyRegisterCodeBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1396, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityVerifyRegisterCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyRegisterCodeBinding) proxyResult.result;
        }
        // Inflates without a parent, so the returned root is not attached to anything; bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_verify_register_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVerifyRegisterCodeBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1397, new Class[]{View.class}, ActivityVerifyRegisterCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyRegisterCodeBinding) proxyResult.result;
        }
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    @NonNull
    public static ActivityVerifyRegisterCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1398, new Class[]{View.class, DataBindingComponent.class}, ActivityVerifyRegisterCodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVerifyRegisterCodeBinding) proxyResult.result;
        }
        // The layout tag identifies the root. A view from another layout, or one with no tag,
        // throws, and the message shows the tag it found.
        if ("layout/activity_verify_register_code_0".equals(view.getTag())) {
            return new ActivityVerifyRegisterCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
