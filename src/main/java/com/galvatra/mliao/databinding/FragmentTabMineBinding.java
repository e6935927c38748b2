/*
 * Binds the mine-tab layout, which embeds an item_tab_mine_head layout, to a MyInfoVm by handing
 * that vm to the head's own binding. The constructor wires the outer views and registers the head
 * as a contained binding. Invalidation, pending-binding checks and binding execution all reach
 * through to the head. setVm and observed changes set dirty bits and request a rebind.
 * executeBindings clears them under the lock, forwards the vm when needed, and always runs the
 * head's bindings. Each method first hands its call to PatchProxy and returns that result when it
 * reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentTabMineBinding extends android.databinding.ViewDataBinding {
    
    public static ChangeQuickRedirect changeQuickRedirect;
@Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all four binding slots. The view in slot 1 holds the include tagged
        // item_tab_mine_head, whose binding is stored in slot 2 and built from
        // R.layout.item_tab_mine_head.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_tab_mine_head"},
            new int[] {2},
            new int[] {com.galvatra.mliao.R.layout.item_tab_mine_head});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has only an id and no binding expression; it fills slot 3.
        sViewsWithIds.put(R.id.fragment_tab_list, 3);
    }
    // views
    @Nullable
    public final com.galvatra.mliao.databinding.ItemTabMineHeadBinding fragmentTabHead;
    @NonNull
    public final android.widget.ListView fragmentTabList;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.MyInfoVm mVm;
    /**
     * Bit 0x1 means the vm was set or changed, 0x2 means the head binding changed, and 0x4 means a
     * full refresh; the initial all-ones value is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTabMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is the vm and 1 is the head binding, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fragmentTabHead = (com.galvatra.mliao.databinding.ItemTabMineHeadBinding) bindings[2];
        // Registers the head as a binding contained in this one, so it is managed as part of this
        // binding.
        setContainedBinding(this.fragmentTabHead);
        this.fragmentTabList = (android.widget.ListView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1606, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The head is invalidated too, so its own views also refresh on the first or next pass,
        // not just the vm hand-off.
        fragmentTabHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1607, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
             return (boolean) proxyResult.result;
        }
        synchronized(this) {
            // The check reads own flags under the lock and then asks the head without holding it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested head binding also counts, so an idle outer binding can still
        // report true.
        if (fragmentTabHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1608, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
             return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only id 133 is accepted, as the vm; any other id returns false.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.MyInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.MyInfoVm Vm) {
        if(PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1609, new Class[]{com.galvatra.mliao.vm.MyInfoVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observation of local field 0 to the new vm; passing null only drops the old
        // registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.MyInfoVm getVm() {
        return mVm;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1610, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
             return (boolean) proxyResult.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.MyInfoVm) object, fieldId);
            // Local field 1 carries changes reported by the embedded head binding.
            case 1 :
                return onChangeFragmentTabHead((com.galvatra.mliao.databinding.ItemTabMineHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.MyInfoVm Vm, int fieldId) {
        // Only field id 0 counts; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentTabHead(com.galvatra.mliao.databinding.ItemTabMineHeadBinding FragmentTabHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies outside the 0x5 mask in executeBindings, so a head change alone
                    // does not forward the vm again, but the rebind it triggers still reaches
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies and clears the flags inside one lock, so changes that arrive mid-pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvatra.mliao.vm.MyInfoVm vm = mVm;
        // Forwards the vm on a vm change (0x1) or a full refresh (0x4). With dirtyFlags 0x2, the
        // test 0x2 & 0x5 is 0, so setVm on the head is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.fragmentTabHead.setVm(vm);
        }
        // Runs the head's pending bindings on every pass, after the vm hand-off, so the head sees
        // a newly set vm in the same pass.
        executeBindingsOn(fragmentTabHead);
    }
    @NonNull
    public static FragmentTabMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1612, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, FragmentTabMineBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabMineBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1613, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, FragmentTabMineBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabMineBinding) proxyResult.result;
        }
        // Inflates the layout, optionally attaching it to root, and returns the binding built for
        // it.
        return (FragmentTabMineBinding)android.databinding.DataBindingUtil.<FragmentTabMineBinding>inflate(inflater, R.layout.fragment_tab_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTabMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1614, new Class[]{android.view.LayoutInflater.class}, FragmentTabMineBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabMineBinding) proxyResult.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1615, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, FragmentTabMineBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabMineBinding) proxyResult.result;
        }
        // Inflates with no parent, then goes through bind, so the root's tag is checked as well.
        return bind(inflater.inflate(R.layout.fragment_tab_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTabMineBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1616, new Class[]{android.view.View.class}, FragmentTabMineBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabMineBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabMineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1617, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, FragmentTabMineBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabMineBinding) proxyResult.result;
        }
        // The root must carry this layout's binding tag; any other view gets a RuntimeException
        // that shows the tag it found.
        if (!"layout/fragment_tab_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTabMineBinding(bindingComponent, view);
    }
}
