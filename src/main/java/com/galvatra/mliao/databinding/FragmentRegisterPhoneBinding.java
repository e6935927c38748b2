/*
 * Binds fragment_register_phone: a ConstraintLayout root with a title, two text views and an
 * included layout_input_phone, whose own LayoutInputPhoneBinding is exposed as registerPhoneInput.
 * The single variable, an InputPhoneData, arrives through setVariable or setInputData, is observed
 * as local field 0, and is forwarded to the included binding during executeBindings. mDirtyFlags
 * uses 0x1 for the input data, 0x2 for a change in the included binding and 0x4 for a full
 * invalidation. invalidateAll, hasPendingBindings and executeBindings also act on the included
 * binding, so both refresh together. Every method except the constructor, getInputData and the two
 * onChange helpers first asks PatchProxy for a registered replacement and returns its result when
 * it reports isSupported.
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

public class FragmentRegisterPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in total. setIncludes places the included layout under root slot 0, puts its
        // binding in slot 1, and names its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_input_phone"}, new int[]{1}, new int[]{
                R.layout.layout_input_phone});
        // The three views with ids take slots 2 to 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_phone_title, 2);
        sViewsWithIds.put(R.id.register_phone_other_way, 3);
        sViewsWithIds.put(R.id.register_phone_declarations, 4);
    }

    @NonNull
    public final TextView registerPhoneDeclarations;
    @Nullable
    public final LayoutInputPhoneBinding registerPhoneInput;
    @NonNull
    public final TextView registerPhoneOtherWay;
    @NonNull
    public final TitleLayout registerPhoneTitle;
    /**
     * The root has no id, so it is kept private and reached only through its slot.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private InputPhoneData mInputData;

    public FragmentRegisterPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields: 0 for the InputPhoneData and 1 for the included binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerPhoneDeclarations = (TextView) bindings[4];
        this.registerPhoneInput = (LayoutInputPhoneBinding) bindings[1];
        // Links the child binding to this one so the child's rebind requests and changes reach
        // this binding, arriving in onFieldChange as local field 1.
        setContainedBinding(this.registerPhoneInput);
        this.registerPhoneOtherWay = (TextView) bindings[3];
        this.registerPhoneTitle = (TitleLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1545, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assignment clears any 0x1 or 0x2 bits. Because 0x4 lies inside the 0x5 mask, the
            // next executeBindings re-pushes mInputData even if setInputData was never called.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well so its views are also rebuilt in the next pass.
        registerPhoneInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1546, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        synchronized (this) {
            // Pending if this binding has flags set or the included binding reports pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerPhoneInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1547, new Class[]{int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // 58 is the binding id of the inputData variable
        if (58 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id; null passes through.
            setInputData((com.galvatra.mliao.data.InputPhoneData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInputData(@Nullable InputPhoneData InputData) {
        if (PatchProxy.proxy(new Object[]{InputData}, this, changeQuickRedirect, false, 1548, new Class[]{InputPhoneData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the change listener for local field 0 onto the new object, dropping the one on the
        // previous value; null leaves nothing observed.
        updateRegistration(0, InputData);
        this.mInputData = InputData;
        synchronized (this) {
            // OR keeps any bits already pending, such as 0x4 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the variable itself was replaced.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public InputPhoneData getInputData() {
        return mInputData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1549, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The ids match the two observed fields counted in the constructor.
        switch (localFieldId) {
            case 0:
                return onChangeInputData((InputPhoneData) object, fieldId);
            case 1:
                return onChangeRegisterPhoneInput((LayoutInputPhoneBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInputData(InputPhoneData InputData, int fieldId) {
        // Field id 0 means the whole object changed; a change to one specific property returns
        // false and marks nothing dirty here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterPhoneInput(LayoutInputPhoneBinding RegisterPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 falls outside the 0x5 mask, so a child change alone does not re-forward the
                // input data, but executeBindingsOn still runs the child.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1550, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive after this point stay
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputPhoneData InputData = mInputData;

        // 0x5 is 0x1 | 0x4. For example, flags of 0x2 give 0x2 & 0x5 = 0, so the push is skipped,
        // while 0x4 after invalidateAll gives a nonzero result and the push runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.registerPhoneInput.setInputData(InputData);
        }
        // Runs the child's pending bindings in the same pass, so its views show the data forwarded
        // just above.
        executeBindingsOn(registerPhoneInput);
    }

    @NonNull
    public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1551, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentRegisterPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRegisterPhoneBinding) proxyResult.result;
        }
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1552, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, FragmentRegisterPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRegisterPhoneBinding) proxyResult.result;
        }
        // The cast relies on R.layout.fragment_register_phone mapping to this class.
        return (FragmentRegisterPhoneBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_register_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1553, new Class[]{LayoutInflater.class}, FragmentRegisterPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRegisterPhoneBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1554, new Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentRegisterPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRegisterPhoneBinding) proxyResult.result;
        }
        // Inflates detached, with no parent, and then validates and binds the root.
        return bind(inflater.inflate(R.layout.fragment_register_phone, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRegisterPhoneBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1555, new Class[]{View.class}, FragmentRegisterPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRegisterPhoneBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1556, new Class[]{View.class, DataBindingComponent.class}, FragmentRegisterPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRegisterPhoneBinding) proxyResult.result;
        }
        // Only a root carrying this exact tag string is accepted; any other tag, including null,
        // throws with the tag shown in the message.
        if (!"layout/fragment_register_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterPhoneBinding(bindingComponent, view);
    }
}
