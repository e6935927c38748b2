/*
 * Binds the picture-list layout, a root LinearLayout holding a RecyclerView, to a ChatVm and shows
 * that root only while the view model's state is ChatState.picture. setVm or a change notification
 * sets bits in mDirtyFlags and asks for a rebind, and executeBindings later reads and clears those
 * bits and applies the visibility. Listeners sit in two slots: slot 0 watches the ChatVm itself
 * and slot 1 watches its state field, and onFieldChange routes their callbacks. The static inflate
 * and bind methods build instances, and most methods first offer the call to PatchProxy, returning
 * its result when it reports the call as supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ChatVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutPictureListBinding extends ViewDataBinding {
    /**
     * Static redirect handed to each PatchProxy.proxy call in this class; the numeric argument
     * beside it differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_list, 1);
    }

    @NonNull
    public final RecyclerView imgList;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ChatVm mVm;
    /**
     * Bit 1 means the view model was set or changed, bit 2 means its state field changed, and bit
     * 4 means a full invalidation; it starts at -1 so every bit counts as dirty before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutPictureListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the two observable slots used by updateRegistration: 0 for the view model
        // and 1 for its state field.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imgList = ((RecyclerView) bindings[1]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run, so the root gets a visibility even if no view
        // model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2411, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns rather than ORs; bit 4 alone falls inside the 7 mask, so every binding
                // step still runs.
                this.mDirtyFlags = 4L;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until an executeBindings pass clears the flags.
            return  this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult  proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2412, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            // Only variable id 133 is accepted; any other id leaves state unchanged and returns
            // false.
            if (133 == variableId) {
                this.setVm((ChatVm) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setVm(@Nullable ChatVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2413, new Class[]{ChatVm.class}, Void.TYPE).isSupported) {
            // Moves slot 0's listener to the new view model before storing it; passing null only
            // drops the old listener.
            this.updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            // Notifies observers of this binding under the same id that setVariable accepts.
            this.notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public ChatVm getVm() {
        return this.mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2414, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Slot numbers match the updateRegistration calls: 0 from setVm, 1 from
            // executeBindings.
            switch (localFieldId) {
                case 0:
                    return this.onChangeVm((ChatVm) object, fieldId);
                case 1:
                    return this.onChangeVmState((ObservableField) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeVm(ChatVm Vm, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the binding dirty; per-property
        // changes on the view model are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmState(ObservableField<ChatVm.ChatState> VmState, int fieldId) {
        // A state change sets bit 2, so the next pass re-reads the state and recomputes
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2415, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                // The flags are copied and cleared under the lock, so a change that arrives during
                // this pass sets fresh bits and gets its own later pass.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            ChatVm Vm = this.mVm;
            ObservableField VmState = null;
            int VmStateChatStatePictureViewVISIBLEViewGONE = 0;
            ChatVm.ChatState VmStateGet = null;
            // Any of bits 1, 2 or 4 means the visibility may be stale.
            if ((7L & dirtyFlags) != 0L) {
                if (Vm != null) {
                    VmState = Vm.state;
                }

                // Moves slot 1's listener to the current view model's state field; with no view
                // model it gets null and the old field is no longer watched.
                this.updateRegistration(1, VmState);
                if (VmState != null) {
                    VmStateGet = (ChatVm.ChatState) VmState.get();
                }

                // A null view model or a null state value compares unequal, so the root is hidden.
                boolean VmStateChatStatePicture = VmStateGet == ChatVm.ChatState.picture;
                if ((7L & dirtyFlags) != 0L) {
                    if (VmStateChatStatePicture) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE: with state picture the root is visible,
                // and after the state changes to anything else, onChangeVmState sets bit 2 and the
                // next pass gives 8.
                VmStateChatStatePictureViewVISIBLEViewGONE = VmStateChatStatePicture ? 0 : 8;
            }

            if ((7L & dirtyFlags) != 0L) {
                // Visibility applies to the whole root LinearLayout, so the RecyclerView is hidden
                // along with it.
                this.mboundView0.setVisibility(VmStateChatStatePictureViewVISIBLEViewGONE);
            }

        }
    }

    @NonNull
    public static LayoutPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, (Object) null, changeQuickRedirect, true, 2416, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutPictureListBinding.class)).isSupported) {
            return (LayoutPictureListBinding) proxyResult.result;
        } else {
            // Uses the app-wide default component when none is given.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static LayoutPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0)), bindingComponent}, (Object) null, changeQuickRedirect, true, 2417, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutPictureListBinding.class)).isSupported) {
            return (LayoutPictureListBinding) proxyResult.result;
        } else {
            // DataBindingUtil inflates the layout and creates the binding, attaching to root only
            // if attachToRoot is true.
            return (LayoutPictureListBinding) DataBindingUtil.inflate(inflater, R.layout.layout_picture_list, root, attachToRoot, bindingComponent);
        }
    }

    @NonNull
    public static LayoutPictureListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 2418, new Class[]{LayoutInflater.class}, LayoutPictureListBinding.class)).isSupported) {
            return (LayoutPictureListBinding) proxyResult.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static LayoutPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, (Object) null, changeQuickRedirect, true, 2419, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutPictureListBinding.class)).isSupported) {
            return (LayoutPictureListBinding) proxyResult.result;
        } else {
            // Inflates with no parent and never attaches, then checks the tag and builds the
            // binding through bind.
            return bind(inflater.inflate(R.layout.layout_picture_list, (ViewGroup) null, false), bindingComponent);
        }
    }

    @NonNull
    public static LayoutPictureListBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 2420, new Class[]{View.class}, LayoutPictureListBinding.class)).isSupported) {
            return (LayoutPictureListBinding) proxyResult.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static LayoutPictureListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, (Object) null, changeQuickRedirect, true, 2421, new Class[]{View.class, DataBindingComponent.class}, LayoutPictureListBinding.class)).isSupported) {
            return (LayoutPictureListBinding) proxyResult.result;
        } else if (!"layout/layout_picture_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutPictureListBinding(bindingComponent, view);
        }
    }
}
