/*
 * Binds the recent-calls tab layout: it exposes the title, divider line, list and root as fields
 * and shows emptyTip only while the view model's items list is empty. Slot 0 listens to the
 * RecentCallsVm given to setVm and slot 1 to its items list. Both listeners and setVm set bits in
 * mDirtyFlags under the instance lock and request a rebind; executeBindings takes and clears the
 * bits, re-registers the current list and sets the visibility. All public methods but the
 * constructor, hasPendingBindings and getVm first offer the call to PatchProxy with
 * changeQuickRedirect and return its result when it is supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemRecentCallsVm;
import com.galvatra.mliao.vm.RecentCallsVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentTabRecentCallsBinding extends android.databinding.ViewDataBinding {
    /**
     * Shared by all instances and the static factories; each method passes it to PatchProxy.proxy
     * with its own numeric index.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts, so mapBindings receives null here.
        sIncludes = null;
        // Slots 2 to 4 are found by view id; slot 0 is the root and slot 1 is emptyTip, both
        // cleared of their tags in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_recent_calls_title, 2);
        sViewsWithIds.put(R.id.message_line, 3);
        sViewsWithIds.put(R.id.message_list, 4);
    }

    /**
     * Bit 0x1 marks a view model change, 0x2 a change in its items list, and 0x4 a full
     * invalidation. Starting at -1 keeps every bit pending until invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TitleLayout fragmentRecentCallsTitle;
    @NonNull
    private final android.widget.TextView emptyTip;
    @NonNull
    public final View messageLine;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final RelativeLayout relParent;
    @Nullable
    private RecentCallsVm mVm;

    public FragmentTabRecentCallsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model and 1 for its items list.
        super(bindingComponent, root, 2);
        // Five entries in slot order: root, emptyTip, then the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragmentRecentCallsTitle = (TitleLayout) bindings[2];
        this.emptyTip = (android.widget.TextView) bindings[1];
        this.emptyTip.setTag(null);
        this.messageLine = (View) bindings[3];
        this.messageList = (RecyclerView) bindings[4];
        this.relParent = (RelativeLayout) bindings[0];
        this.relParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1630, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Leaves only 0x4 set, which falls inside the 0x7 mask in executeBindings and forces a
            // full recount.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included layouts, so only this binding's own flags decide the answer.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1631, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        } else {
            boolean variableSet = true;
            // Only this variable id is accepted; any other id returns false and sets nothing.
            if (133 == variableId) {
                setVm((RecentCallsVm) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setVm(@Nullable RecentCallsVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1632, new Class[]{RecentCallsVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot 0 listener to the new view model, or drops it when the argument is null,
        // before the field is replaced.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding that the vm variable changed.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public RecentCallsVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1633, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        } else {
            // Slot 1 holds whichever list executeBindings last registered; any other slot index
            // reports no change.
            switch (localFieldId) {
                case 0:
                    return onChangeVm((RecentCallsVm) object, fieldId);
                case 1:
                    return onChangeVmItems((ObservableArrayList<ItemRecentCallsVm>) object, fieldId);
            }
            return false;
        }
    }

    private boolean onChangeVm(RecentCallsVm Vm, int fieldId) {
        // Only field id 0 marks bit 0x1; any other field id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmItems(ObservableArrayList<ItemRecentCallsVm> VmItems, int fieldId) {
        // Only field id 0 marks bit 0x2, which is enough for executeBindings to count the items
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1634, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so changes that arrive during the update
        // set bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<ItemRecentCallsVm> vmItems = null;
        int vmItemsSize = 0;
        RecentCallsVm vm = mVm;
        boolean vmItemsSize0 = false;
        // vm.items.size() == 0 ? View.VISIBLE : View.GONE
        int vmItemsSize0ViewVISIBLEViewGONE = 0;

        // Any of bits 0x1, 0x2 or 0x4 (mask 0x7) recomputes, since each can change which list is
        // shown or how many entries it has.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                vmItems = vm.items;
            }
            // Registers slot 1 again on each pass, so after vm.items has been replaced the
            // listener moves to the new list; a null list drops it.
            updateRegistration(1, vmItems);


            // A null view model or a null list leaves the size at 0.
            if (vmItems != null) {
                vmItemsSize = vmItems.size();
            }

            // Example: with no view model or an empty list this is true and emptyTip becomes
            // VISIBLE; with 3 items it is false and emptyTip becomes GONE.
            vmItemsSize0 = (vmItemsSize) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmItemsSize0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (vmItemsSize0) {
                vmItemsSize0ViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                vmItemsSize0ViewVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Only emptyTip is bound; the title, line and list views are not touched here.
            this.emptyTip.setVisibility(vmItemsSize0ViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static FragmentTabRecentCallsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1635, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, FragmentTabRecentCallsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabRecentCallsBinding) patchProxyResult.result;
        } else {
            // Fills in the default DataBindingComponent and lets the four-argument overload do the
            // work.
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }


    @NonNull
    public static FragmentTabRecentCallsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1636, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, FragmentTabRecentCallsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabRecentCallsBinding) patchProxyResult.result;
        } else {
            // DataBindingUtil inflates R.layout.fragment_tab_recent_calls against root and returns
            // the binding it builds for that layout.
            return android.databinding.DataBindingUtil.<FragmentTabRecentCallsBinding>inflate(inflater, R.layout.fragment_tab_recent_calls, root, attachToRoot, bindingComponent);
        }
    }


    @NonNull
    public static FragmentTabRecentCallsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1637, new Class[]{android.view.LayoutInflater.class}, FragmentTabRecentCallsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabRecentCallsBinding) patchProxyResult.result;
        } else {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }


    @NonNull
    public static FragmentTabRecentCallsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1638, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, FragmentTabRecentCallsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabRecentCallsBinding) patchProxyResult.result;
        } else {
            // Inflates with no parent, so no parent layout parameters are applied, then checks and
            // wraps the view through bind.
            return bind(inflater.inflate(R.layout.fragment_tab_recent_calls, null, false), bindingComponent);
        }
    }


    @NonNull
    public static FragmentTabRecentCallsBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1639, new Class[]{View.class}, FragmentTabRecentCallsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabRecentCallsBinding) patchProxyResult.result;
        } else {
            // Fills in the default DataBindingComponent for the two-argument bind.
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static FragmentTabRecentCallsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1640, new Class[]{View.class, android.databinding.DataBindingComponent.class}, FragmentTabRecentCallsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabRecentCallsBinding) patchProxyResult.result;
        } else {
            // The view must carry the tag "layout/fragment_tab_recent_calls_0"; any other tag, or
            // none, throws RuntimeException naming the tag that was found.
            if (!"layout/fragment_tab_recent_calls_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FragmentTabRecentCallsBinding(bindingComponent, view);
        }
    }
}
