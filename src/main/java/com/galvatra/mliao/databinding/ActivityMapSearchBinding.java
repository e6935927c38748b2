package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.MapSearchVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for activity_map_search. Each public method except hasPendingBindings and getVm first
 * offers the call to the Robust redirect. When that call reports isSupported, its result is used
 * and the body below is skipped.
 */
public class ActivityMapSearchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_search_back, 3);
        sViewsWithIds.put(R.id.map_search_cancel, 4);
        sViewsWithIds.put(R.id.map_search_addresses, 5);
    }

    @NonNull
    public final RecyclerView mapSearchAddresses;
    @NonNull
    public final TextView mapSearchBack;
    @NonNull
    public final TextView mapSearchCancel;
    @NonNull
    public final EditText mapSearchEdit;
    // Two-way binding: pushes edited text back into vm.keyword
    private InverseBindingListener mapSearchEditandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // Typed text is dropped when vm or its keyword field is null, so editing with no vm
            // bound changes only the view.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 950, new Class[0], Void.TYPE).isSupported) {
                String textString = TextViewBindingAdapter.getTextString(mapSearchEdit);
                MapSearchVm vm = mVm;
                boolean keywordNotNull = true;
                boolean vmNotNull = vm != null;
                if (vmNotNull) {
                    ObservableField<String> observableField = vm.keyword;
                    if (observableField == null) {
                        keywordNotNull = false;
                    }
                    if (keywordNotNull) {
                        observableField.set(textString);
                    }
                }
            }
        }
    };
    /**
     * Dirty bits are 1 for the vm being replaced or changed, 2 for a vm.keyword change, and 4 for
     * a full invalidation. The -1 set in the constructor is overwritten to 4 by invalidateAll.
     */
    private long mDirtyFlags;
    @Nullable
    private MapSearchVm mVm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback7;

    public ActivityMapSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 observable slots: slot 0 holds the vm and slot 1 its keyword field.
        // onFieldChange dispatches on these same ids.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // There are 6 views. Indices 3 to 5 are found through sViewsWithIds, and 0 to 2 through
        // their binding tags, which are cleared below once mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mapSearchAddresses = (RecyclerView) bindings[5];
        this.mapSearchBack = (TextView) bindings[3];
        this.mapSearchCancel = (TextView) bindings[4];
        this.mapSearchEdit = (EditText) bindings[1];
        this.mapSearchEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick.
        this.mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so pending bits 1 and 2 collapse into 4, which the masks
        // in executeBindings still cover.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 938, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 4L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 939, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 133 is the only variable this layout accepts; any other id returns false and leaves vm
        // unchanged.
        if (133 != variableId) {
            return false;
        }
        setVm((MapSearchVm) variable);
        return true;
    }

    public void setVm(@Nullable MapSearchVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 940, new Class[]{MapSearchVm.class}, Void.TYPE).isSupported) {
            // Moves slot 0 to the new vm, so later changes to it arrive through onChangeVm; a null
            // vm leaves slot 0 with nothing to observe.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public MapSearchVm getVm() {
        return this.mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 941, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Slot 0 is the vm and slot 1 the keyword field registered in executeBindings; any other
        // id returns false.
        if (localFieldId == 0) {
            return onChangeVm((MapSearchVm) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeVmKeyword((ObservableField) object, fieldId);
    }

    private boolean onChangeVm(MapSearchVm Vm, int fieldId) {
        // Only field id 0 marks the vm dirty; notifications carrying any other field id are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmKeyword(ObservableField<String> vmKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 942, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for another pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ObservableField<String> observableField = null;
            MapSearchVm vm = this.mVm;
            String stringGet = null;
            String vmKeyword = null;
            // Mask 7 means a change to vm, keyword or a full invalidation re-reads the text. Slot
            // 1 is re-registered here because a new vm brings a new keyword field. With a null vm,
            // slot 1 observes nothing and the edit text is set to null.
            if ((7 & dirtyFlags) != 0) {
                if (vm != null) {
                    observableField = vm.keyword;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    vmKeyword = observableField.get();
                }
                stringGet = vmKeyword;
            }
            if ((dirtyFlags & 7) != 0) {
                TextViewBindingAdapter.setText(this.mapSearchEdit, stringGet);
            }
            // The text watcher and the click listener do not depend on vm, so they are attached
            // only on a full invalidation, which the constructor triggers.
            if ((dirtyFlags & 4) != 0) {
                TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
                TextViewBindingAdapter.OnTextChanged onTextChanged = null;
                TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
                TextViewBindingAdapter.setTextWatcher(this.mapSearchEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.mapSearchEditandroidTextAttrChanged);
                this.mboundView2.setOnClickListener(this.mCallback7);
            }
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (!PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 943, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            // sourceId is not checked because mCallback7 is the only callback. A click with no vm
            // bound does nothing.
            MapSearchVm vm = this.mVm;
            boolean pModifierOnClick = vm != null;
            if (pModifierOnClick) {
                vm.clearKeyword();
            }
        }
    }

    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 944, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMapSearchBinding.class);
        if (proxy.isSupported) {
            return (ActivityMapSearchBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 945, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityMapSearchBinding.class);
        if (proxy.isSupported) {
            return (ActivityMapSearchBinding) proxy.result;
        }
        return (ActivityMapSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_map_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 946, new Class[]{LayoutInflater.class}, ActivityMapSearchBinding.class);
        if (proxy.isSupported) {
            return (ActivityMapSearchBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 947, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityMapSearchBinding.class);
        if (proxy.isSupported) {
            return (ActivityMapSearchBinding) proxy.result;
        }
        // Inflated with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_map_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMapSearchBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 948, new Class[]{View.class}, ActivityMapSearchBinding.class);
        if (proxy.isSupported) {
            return (ActivityMapSearchBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 949, new Class[]{View.class, DataBindingComponent.class}, ActivityMapSearchBinding.class);
        if (proxy.isSupported) {
            return (ActivityMapSearchBinding) proxy.result;
        }
        // Only a view carrying this layout's root tag is accepted; anything else throws with the
        // tag it found.
        if ("layout/activity_map_search_0".equals(view.getTag())) {
            return new ActivityMapSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
