/*
 * Binds a screen layout of a title bar, a divider view, a group list and a "no group joined" hint
 * to a GroupListVm, showing the hint only while the view model's groups list is empty. The
 * constructor picks the five views out of the inflated tree, and the static inflate and bind
 * methods are the entry points that reach it. Changes arrive through setVm or through
 * onFieldChange for the view model and its groups list; each sets a bit in the shared mDirtyFlags
 * under the object's lock and asks for a rebind. executeBindings then takes and clears those bits,
 * re-registers the list listener and sets the hint's visibility. Each method other than the
 * constructor, hasPendingBindings, getVm and the two private change handlers first asks
 * PatchProxy, and if it reports the call supported its result is returned in place of the method
 * body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.GroupListVm;
import com.galvatra.mliao.vm.ItemGroupVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityGroupListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Passed into every PatchProxy.proxy call in this class; the class itself never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array the constructor reads, so slots 2 to 4
     * are found by id. Slots 0 and 1 have no entry here and are found through their layout tags
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.lv_group_list, 4);
    }
    // views
    @NonNull
    public final ListView lvGroupList;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvNoJoinGroup;
    @NonNull
    public final View view;
    // variables
    @Nullable
    private GroupListVm mVm;

    public ActivityGroupListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, matching the cases in onFieldChange: 0 for
        // the view model and 1 for its groups list.
        super(bindingComponent, root, 2);
        // 5 is the size of the bindings array, one slot for each view the constructor reads.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lvGroupList = (ListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view, so later tag reads do not see binding
        // data.
        this.mboundView0.setTag(null);
        this.titleLayout = (TitleLayout) bindings[2];
        this.tvNoJoinGroup = (TextView) bindings[1];
        this.tvNoJoinGroup.setTag(null);
        this.view = (View) bindings[3];
        setRootTag(root);
        // Forces the first rebind so the hint's visibility is set even before any view model is
        // given.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Bit 0x4 marks a full refresh; setVm adds 0x1 and a change to the groups list adds
            // 0x2, and executeBindings acts when any of these three bits is set. Assigning rather
            // than OR-ing replaces the all-ones start value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 815, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        // A supported patch result replaces the normal variable lookup and is returned as is.
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        boolean variableSet = true;
        // 133: binding id of the "vm" variable
        if (133 == variableId) {
            setVm((GroupListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable GroupListVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 816, new Class[]{GroupListVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the field-0 listener to the new view model, so onChangeVm then fires for changes
        // on it; null just drops the listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the vm variable itself changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public GroupListVm getVm() {
        return mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 817, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Routes by the local field id given to updateRegistration: 0 is the view model, 1 is the
        // groups list it last held.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((GroupListVm) object, fieldId);
            case 1 :
                return onChangeVmGroups((ObservableArrayList<ItemGroupVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(GroupListVm Vm, int fieldId) {
        // Only field id 0 marks the binding dirty here; for any other id it returns false and no
        // rebind follows from this call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroups(ObservableArrayList<ItemGroupVm> VmGroups, int fieldId) {
        // Same rule as onChangeVm, but sets bit 0x2 so the list's size is read again on the next
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change that arrives during
        // the rest of this pass sets fresh bits and causes a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmGroupsNotEmpty = false;
        int tvNoJoinGroupVisibility = 0;

        GroupListVm Vm = mVm;
        ObservableArrayList<ItemGroupVm> vmGroups = null;

        // 0x7 covers 0x1, 0x2 and 0x4, so a new view model, a changed list or a full refresh all
        // lead to the hint being set again.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model gives a null list, which counts as empty further down.
                vmGroups = ((Vm) != (null)) ? Vm.groups : null;
                // Re-registering on every pass moves the list listener to whatever list the
                // current view model holds; a null list just drops the old listener.
                updateRegistration(1, vmGroups);
                {
                    int vmGroupsSize = 0;
                    if (vmGroups != null) {
                        vmGroupsSize = vmGroups.size();
                    }
                    // For example, three groups give size 3 and true, which hides the hint; a null
                    // view model gives size 0 and false, which shows it.
                    vmGroupsNotEmpty = (vmGroupsSize) > (0);
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(vmGroupsNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // hide the "no group joined" hint as soon as there is a group
                tvNoJoinGroupVisibility = ((vmGroupsNotEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same 0x7 test as the block above, so the value written here is always
            // the one just computed.
            this.tvNoJoinGroup.setVisibility(tvNoJoinGroupVisibility);
        }
    }
    /**
     * The flag bits for the ViewDataBinding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 819, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityGroupListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGroupListBinding) patchProxyResult.result;
        }
        // Uses the default component set through DataBindingUtil; it may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 820, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ActivityGroupListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGroupListBinding) patchProxyResult.result;
        }
        // DataBindingUtil inflates the layout and, for this layout, builds this class through its
        // own lookup, so the result is cast back here.
        return (ActivityGroupListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_group_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 821, new Class[]{LayoutInflater.class}, ActivityGroupListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGroupListBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 822, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityGroupListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGroupListBinding) patchProxyResult.result;
        }
        // Inflates with no parent and never attaches, then binds the new root through bind, which
        // also checks its tag.
        return bind(inflater.inflate(R.layout.activity_group_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGroupListBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 823, new Class[]{View.class}, ActivityGroupListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGroupListBinding) patchProxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 824, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ActivityGroupListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGroupListBinding) patchProxyResult.result;
        }
        // The root view must carry this layout's tag; any other view, including one with no tag,
        // fails here with the tag in the message rather than being bound to the wrong view slots.
        if (!"layout/activity_group_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupListBinding(bindingComponent, view);
    }

}
