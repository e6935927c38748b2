/*
 * Binds the password-retrieval phone screen. It maps the inflated view tree into typed fields,
 * holds one InputPhoneData and forwards it into the included LayoutInputPhoneBinding. Setting the
 * data, or a change notification from it or from the child binding, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later clears the bits under the lock and pushes the data down
 * only when its bit or the invalidate-all bit is set. Each method except getInputData first asks
 * PatchProxy whether changeQuickRedirect takes the call, and if so returns that result instead of
 * running its own body.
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

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.InputPhoneData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentRetrievePasswordPhoneBinding extends ViewDataBinding {
    /**
     * Shared hook passed to every PatchProxy.proxy call below; each call passes its own distinct
     * integer alongside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Describes the one included layout: slot 0 (the root) contains layout_input_phone, whose
     * binding is placed in slot 1 of the three-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the title's view id to slot 2, so mapBindings puts the TitleLayout there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included layout; onFieldChange treats local field 1 as this object.
     */
    @Nullable
    public final LayoutInputPhoneBinding retrievePswInput;
    @NonNull
    public final TitleLayout retrievePswTitle;
    @Nullable
    private InputPhoneData mInputData;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means mInputData was replaced or reported a whole-object change, bit 2 means the child
     * binding changed, and bit 4 means everything must be rebound. It starts at -1 (all bits set)
     * until the constructor's invalidateAll narrows it to 4. Every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_input_phone"}, new int[]{1}, new int[]{R.layout.layout_input_phone});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retrieve_psw_title, 2);
    }

    public FragmentRetrievePasswordPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields (0 for mInputData, 1 for the child
        // binding), and the 3 passed to mapBindings is the size of the array it fills.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retrievePswInput = (LayoutInputPhoneBinding) bindings[1];
        setContainedBinding(this.retrievePswInput);
        this.retrievePswTitle = (TitleLayout) bindings[2];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the current input data into
        // the child. That data is still null at this point.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 4 rather than OR-ing into them, then invalidates the child too, so
     * both levels rebind on the next pass.
     */
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1572, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 4;
            }
            this.retrievePswInput.invalidateAll();
            requestRebind();
        }
    }

    /**
     * True while any dirty bit is set here or while the child still has pending work; the child is
     * asked outside the lock.
     */
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1573, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.retrievePswInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 58 is accepted and routed to setInputData. Any other id returns false to
     * show it was not consumed. A value of another type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1574, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (variableId) {
            case 58:
                setInputData((InputPhoneData) variable);
                return true;
            default:
                return false;
        }
    }

    public void setInputData(@Nullable InputPhoneData inputData) {
        if (!PatchProxy.proxy(new Object[]{inputData}, this, changeQuickRedirect, false, 1575, new Class[]{InputPhoneData.class}, Void.TYPE).isSupported) {
            // Re-targets the observer on local field 0 to the new object, so later notifications
            // from it reach onChangeInputData. Then bit 1 is set, listeners of id 58 are notified
            // and a rebind is scheduled.
            updateRegistration(0, inputData);
            this.mInputData = inputData;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(58);
            super.requestRebind();
        }
    }

    @Nullable
    public InputPhoneData getInputData() {
        return this.mInputData;
    }

    /**
     * Dispatches by local field id: 0 is the input data and 1 the child binding. Returning true
     * means a dirty bit was set and a rebind is wanted.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1576, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeInputData((InputPhoneData) object, fieldId);
            case 1:
                return onChangeRetrievePswInput((LayoutInputPhoneBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInputData(InputPhoneData inputPhoneData, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 1; notifications about single
        // properties return false and are ignored here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRetrievePswInput(LayoutInputPhoneBinding layoutInputPhoneBinding, int fieldId) {
        // Marks bit 2 on a whole-object change of the child. executeBindings masks with 5, so this
        // bit alone does not re-push the data.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1577, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Snapshot and clear the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            InputPhoneData inputData = this.mInputData;
            // Mask 5 covers bits 1 and 4. Example: after setInputData the flags are 1, and 1 & 5 =
            // 1, so the data is forwarded. If only the child changed, the flags are 2, and 2 & 5 =
            // 0, so the data is left alone.
            if ((dirtyFlags & 5) != 0) {
                this.retrievePswInput.setInputData(inputData);
            }
            // Runs the child's pending bindings on every pass, whatever bits were set here.
            executeBindingsOn(this.retrievePswInput);
        }
    }

    @NonNull
    public static FragmentRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1578, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentRetrievePasswordPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRetrievePasswordPhoneBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 1579, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, FragmentRetrievePasswordPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRetrievePasswordPhoneBinding) proxyResult.result;
        }
        // Inflates fragment_retrieve_password_phone with the given parent and attach flag, and
        // casts the binding DataBindingUtil returns.
        return (FragmentRetrievePasswordPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_retrieve_password_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1580, new Class[]{LayoutInflater.class}, FragmentRetrievePasswordPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRetrievePasswordPhoneBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1581, new Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentRetrievePasswordPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRetrievePasswordPhoneBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then binds the resulting view directly.
        return bind(inflater.inflate(R.layout.fragment_retrieve_password_phone, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRetrievePasswordPhoneBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1582, new Class[]{View.class}, FragmentRetrievePasswordPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRetrievePasswordPhoneBinding) proxyResult.result;
        }
        // Binds with DataBindingUtil's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRetrievePasswordPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1583, new Class[]{View.class, DataBindingComponent.class}, FragmentRetrievePasswordPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentRetrievePasswordPhoneBinding) proxyResult.result;
        }
        // The root view must carry the tag "layout/fragment_retrieve_password_phone_0". A view
        // from any other layout, or one with no tag, throws a RuntimeException that shows the tag
        // it found.
        if ("layout/fragment_retrieve_password_phone_0".equals(view.getTag())) {
            return new FragmentRetrievePasswordPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
