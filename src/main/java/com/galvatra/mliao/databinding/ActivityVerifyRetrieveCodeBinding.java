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

/**
 * Binding for the activity_verify_retrieve_code layout. It observes one InputVerificationData and
 * passes it to the included layout_verify_code binding. The title and tip views are only exposed
 * as references.
 */
public class ActivityVerifyRetrieveCodeBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private InputVerificationData mData;
    @Nullable
    private final LayoutVerifyCodeBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;
    /**
     * Bit 1 marks a new or changed data object, and bit 2 marks a full invalidation. invalidateAll
     * in the constructor replaces the all-ones starting value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView verifyRetrieveTip;
    @NonNull
    public final TitleLayout verifyRetrieveTitle;

    static {
        // The include sits in the root (index 0), and its binding fills slot 1 of the array built
        // in the constructor. Slots 2 and 3 are found by view id.
        sIncludes.setIncludes(0, new String[]{"layout_verify_code"}, new int[]{1},
                new int[]{R.layout.layout_verify_code});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_retrieve_title, 2);
        sViewsWithIds.put(R.id.verify_retrieve_tip, 3);
    }

    public ActivityVerifyRetrieveCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots. Only slot 0, used by setData, exists.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LayoutVerifyCodeBinding) bindings[1]);
        setContainedBinding(this.mboundView0);
        this.mboundView01 = ((ConstraintLayout) bindings[0]);
        // bindings[0] is the root, so clearing its tag means a later bind() on this same view
        // fails the tag check.
        this.mboundView01.setTag(null);
        this.verifyRetrieveTip = ((TextView) bindings[3]);
        this.verifyRetrieveTitle = ((TitleLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityVerifyRetrieveCodeBinding bind(@NonNull View view) {
        // Every entry point asks PatchProxy first. When the result is supported, its value
        // replaces the whole method body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1409, new Class[]{View.class}, ActivityVerifyRetrieveCodeBinding.class);
        if (result.isSupported)
            return (ActivityVerifyRetrieveCodeBinding) result.result;
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyRetrieveCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, component}, null, changeQuickRedirect, true, 1410, new Class[]{View.class, DataBindingComponent.class}, ActivityVerifyRetrieveCodeBinding.class);
        if (result.isSupported)
            return (ActivityVerifyRetrieveCodeBinding) result.result;
        // Only a view inflated from this exact layout carries this tag. Any other view throws here
        // instead of being cast into the wrong fields.
        if (!"layout/activity_verify_retrieve_code_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityVerifyRetrieveCodeBinding(component, view);
    }

    @NonNull
    public static ActivityVerifyRetrieveCodeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1407, new Class[]{LayoutInflater.class}, ActivityVerifyRetrieveCodeBinding.class);
        if (result.isSupported)
            return (ActivityVerifyRetrieveCodeBinding) result.result;
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyRetrieveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, component}, null, changeQuickRedirect, true, 1408, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityVerifyRetrieveCodeBinding.class);
        if (result.isSupported)
            return (ActivityVerifyRetrieveCodeBinding) result.result;
        // The view is inflated with no parent and is not attached, so the root's layout params are
        // not resolved against any container.
        return bind(inflater.inflate(R.layout.activity_verify_retrieve_code, null, false), component);
    }

    @NonNull
    public static ActivityVerifyRetrieveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, group, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1405, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityVerifyRetrieveCodeBinding.class);
        if (result.isSupported)
            return (ActivityVerifyRetrieveCodeBinding) result.result;
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyRetrieveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, group, new Byte(attachToParent ? (byte) 1 : (byte) 0), component}, null, changeQuickRedirect, true, 1406, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityVerifyRetrieveCodeBinding.class);
        if (result.isSupported)
            return (ActivityVerifyRetrieveCodeBinding) result.result;
        return (ActivityVerifyRetrieveCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_verify_retrieve_code, group, attachToParent, component);
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // Flags are read and cleared under the lock, so bits that setData sets while this pass
        // runs are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InputVerificationData data = this.mData;
        // Either a new data object (bit 1) or a full invalidation (bit 2) pushes the data,
        // possibly null, into the included binding.
        if ((dirtyFlags & 0x3) != 0) {
            this.mboundView0.setData(data);
        }
        // The included binding is flushed after it has received the data, in the same pass.
        executeBindingsOn(this.mboundView0);
    }

    @Nullable
    public InputVerificationData getData() {
        return this.mData;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1400, new Class[0], Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Pending work in the included binding also counts as pending here.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // The flags are assigned, not OR-ed, so pending bits are replaced by bit 2. The 0x3
            // mask in executeBindings still covers bit 2.
            this.mDirtyFlags = 2L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 1403, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        switch (localFieldId) {
            case 0:
                return onChangeData((InputVerificationData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 1401, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        // Only id 29 is accepted. Any other id returns false and leaves the binding unchanged.
        if (29 == variableId) {
            setData((InputVerificationData) variable);
            return true;
        }
        return false;
    }


    public void setData(@Nullable InputVerificationData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 1402, new Class[]{InputVerificationData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Slot 0 must match case 0 in onFieldChange. Re-registering drops the listener on the
        // previous object and observes the new one, or nothing when the new one is null.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // This is the same id that setVariable accepts.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    private boolean onChangeData(InputVerificationData data, int fieldId) {
        // Only field id 0 marks the data dirty. Notices for any other property id are ignored and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
