/*
 * Binds the group chat settings screen. It maps 17 view slots, one of them a nested
 * LayoutSettingBinding for an included layout, and pushes SettingGroupVm data into three text
 * views and the nested binding. Three observed sources raise bits in mDirtyFlags through
 * onFieldChange: the vm itself, the nested binding and vm.membersCount. setVm and invalidateAll
 * raise bits directly, and both then schedule a rebind. executeBindings snapshots and clears the
 * bits under the lock, reads only the vm values whose bits are set, writes only the matching
 * views, and finally runs the nested binding. Most public methods first let PatchProxy with
 * changeQuickRedirect replace their body.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityChatGroupSettingBinding extends android.databinding.ViewDataBinding  {

    /**
     * A static hook shared by every PatchProxy.proxy call in this class, including the static
     * factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 17 binding slots. The view in slot 1 (mboundView1) holds one included
        // layout_setting, whose binding goes into slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting"},
            new int[] {5},
            new int[] {R.layout.layout_setting});
        // Id-bearing views take slots 6 to 16. Slots 2 to 4 come from tagged views without ids,
        // and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_group_title, 6);
        sViewsWithIds.put(R.id.setting_member, 7);
        sViewsWithIds.put(R.id.setting_group_line, 8);
        sViewsWithIds.put(R.id.group_name, 9);
        sViewsWithIds.put(R.id.setting_group_name_line, 10);
        sViewsWithIds.put(R.id.setting_group_card_line, 11);
        sViewsWithIds.put(R.id.setting_my_group_qr, 12);
        sViewsWithIds.put(R.id.setting_group_notice_line, 13);
        sViewsWithIds.put(R.id.setting_group_notice, 14);
        sViewsWithIds.put(R.id.setting_group_back2, 15);
        sViewsWithIds.put(R.id.setting_group_exit, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityChatGroupSetting;
    @NonNull
    public final android.widget.TextView groupName;
    /**
     * Slot 1, the parent view of the included layout_setting.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.view.View settingGroupBack2;
    @NonNull
    public final android.view.View settingGroupCardLine;
    @NonNull
    public final android.widget.TextView settingGroupExit;
    /**
     * Nested binding for the included layout_setting; executeBindings gives it this binding's vm.
     */
    @Nullable
    public final com.galvatra.mliao.databinding.LayoutSettingBinding settingGroupFunction;
    @NonNull
    public final android.view.View settingGroupLine;
    @NonNull
    public final android.widget.TextView settingGroupName;
    @NonNull
    public final android.view.View settingGroupNameLine;
    @NonNull
    public final android.widget.TextView settingGroupNotice;
    @NonNull
    public final android.view.View settingGroupNoticeLine;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout settingGroupTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView settingMember;
    @NonNull
    public final android.widget.TextView settingMemberCount;
    @NonNull
    public final android.widget.TextView settingMyGroupCard;
    @NonNull
    public final android.widget.TextView settingMyGroupQr;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.SettingGroupVm mVm;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityChatGroupSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observed local fields: 0 is the vm, 1 the nested binding and 2 vm.membersCount,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Fills 17 slots, so every index in sIncludes and sViewsWithIds (0 to 16) is covered.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.activityChatGroupSetting = (android.widget.LinearLayout) bindings[0];
        this.activityChatGroupSetting.setTag(null);
        this.groupName = (android.widget.TextView) bindings[9];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.settingGroupBack2 = (android.view.View) bindings[15];
        this.settingGroupCardLine = (android.view.View) bindings[11];
        this.settingGroupExit = (android.widget.TextView) bindings[16];
        this.settingGroupFunction = (com.galvatra.mliao.databinding.LayoutSettingBinding) bindings[5];
        // Makes this binding the container of the nested one.
        setContainedBinding(this.settingGroupFunction);
        this.settingGroupLine = (android.view.View) bindings[8];
        // settingGroupName in slot 3 receives vm.getGroupName(). groupName in slot 9 is a
        // different view that no binding here writes to.
        this.settingGroupName = (android.widget.TextView) bindings[3];
        this.settingGroupName.setTag(null);
        this.settingGroupNameLine = (android.view.View) bindings[10];
        this.settingGroupNotice = (android.widget.TextView) bindings[14];
        this.settingGroupNoticeLine = (android.view.View) bindings[13];
        this.settingGroupTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[6];
        this.settingMember = (android.support.v7.widget.RecyclerView) bindings[7];
        this.settingMemberCount = (android.widget.TextView) bindings[2];
        this.settingMemberCount.setTag(null);
        this.settingMyGroupCard = (android.widget.TextView) bindings[4];
        this.settingMyGroupCard.setTag(null);
        this.settingMyGroupQr = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first rebind for this binding and the
        // nested one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If a patch supports this method, neither this binding nor the nested one is invalidated.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 539, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x20L is flag 5, which every mask in executeBindings includes, so a full
                // invalidation refreshes all bound views and pushes the vm into the nested
                // binding.
                mDirtyFlags = 0x20L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        settingGroupFunction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 540, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the nested binding also counts, since executeBindings ends by running
        // it.
        if (settingGroupFunction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 541, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true only for id 133; any other id changes nothing and returns false.
        boolean variableSet = true;
        // 133 is the binding id of vm
        if (133 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type arrives
            // under the vm id.
            setVm((com.galvatra.mliao.vm.SettingGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.SettingGroupVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 542, new Class[]{com.galvatra.mliao.vm.SettingGroupVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot-0 listener from the previous vm to the new one; passing null stops
        // observing the old vm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 is in every mask, so a new vm has all of its values reread on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that vm, id 133, has changed.
        notifyPropertyChanged(133);
        // Schedules executeBindings to apply the new vm.
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.SettingGroupVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 543, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Slot numbers follow the updateRegistration indices: 0 from setVm, 2 from
        // executeBindings. Slot 1 is the nested binding, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.SettingGroupVm) object, fieldId);
            case 1 :
                return onChangeSettingGroupFunction((com.galvatra.mliao.databinding.LayoutSettingBinding) object, fieldId);
            case 2 :
                return onChangeVmMembersCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 49 is groupName, 50 is groupNote
    private boolean onChangeVm(com.galvatra.mliao.vm.SettingGroupVm Vm, int fieldId) {
        // fieldId 0 means the whole vm changed and sets flag 0, which refreshes everything. 49 and
        // 50 set only the name or note bit, so only that text view is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingGroupFunction(com.galvatra.mliao.databinding.LayoutSettingBinding SettingGroupFunction, int fieldId) {
        // Only a whole-object change of the nested binding is tracked, as flag 1 (0x2L). No mask
        // in executeBindings tests 0x2L, so this marks pending work without rewriting any view in
        // this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMembersCount(android.databinding.ObservableInt VmMembersCount, int fieldId) {
        // A set on the observed ObservableInt arrives here with fieldId 0 and raises flag 2
        // (0x4L).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 544, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands mid-pass sets new bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same vm, even if setVm runs meanwhile.
        com.galvatra.mliao.vm.SettingGroupVm vm = mVm;
        java.lang.String vmGroupName = null;
        java.lang.String vmGroupNote = null;
        java.lang.String vmMembersCountToString = null;
        android.databinding.ObservableInt vmMembersCount = null;
        // Defaults used when vm or membersCount is null: both texts become null and the count
        // becomes 0.
        int vmMembersCountGet = 0;

        // 0x3dL is the OR of flags 0, 2, 3, 4 and 5 (0x1+0x4+0x8+0x10+0x20). It skips every vm
        // read when only flag 1 is set.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x25L combines vm, membersCount and full invalidation. For example, a membersCount
            // change alone gives dirtyFlags 0x4L, which passes 0x25L but fails 0x31L and 0x29L, so
            // only the member count text is recomputed and written.
            if ((dirtyFlags & 0x25L) != 0) {
                if (vm != null) {
                    // read vm.membersCount
                    vmMembersCount = vm.membersCount;
                }
                // Re-registered on every recompute, so observation follows whichever ObservableInt
                // the vm holds now, or stops if it holds none; a later set on it reaches
                // onChangeVmMembersCount as slot 2.
                updateRegistration(2, vmMembersCount);

                // With no vm or count the text still becomes "0" followed by the unit_people
                // string; a count of 12 gives "12" followed by that string.
                if (vmMembersCount != null) {
                    // read vm.membersCount.get()
                    vmMembersCountGet = vmMembersCount.get();
                }

                // read (vm.membersCount.get()) + unit_people
                vmMembersCountToString = java.lang.String.valueOf(vmMembersCountGet).concat(settingMemberCount.getResources().getString(R.string.unit_people));
            }
            // 0x31L combines vm, groupNote and full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.groupNote
                    vmGroupNote = vm.getGroupNote();
                }
            }
            // 0x29L combines vm, groupName and full invalidation.
            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.groupName
                    vmGroupName = vm.getGroupName();
                }
            }
        }
        // 0x21L: only a new vm or a full invalidation pushes vm into the nested binding; changes
        // to single properties do not.
        if ((dirtyFlags & 0x21L) != 0) {
                this.settingGroupFunction.setVm(vm);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                // Writes the group name into settingGroupName; a null text comes from a null vm or
                // a null name.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.settingGroupName, vmGroupName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // Writes the member count text built above.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.settingMemberCount, vmMembersCountToString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // The group note is shown in settingMyGroupCard.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.settingMyGroupCard, vmGroupNote);
        }
        // Runs after the nested binding has received vm above, so it renders with the current vm
        // in the same pass.
        executeBindingsOn(settingGroupFunction);
    }
    @NonNull
    public static ActivityChatGroupSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 for the patch argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 545, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityChatGroupSettingBinding.class);
        if (result.isSupported) {
            return (ActivityChatGroupSettingBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatGroupSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 546, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivityChatGroupSettingBinding.class);
        if (result.isSupported) {
            return (ActivityChatGroupSettingBinding) result.result;
        }
        // Inflates R.layout.activity_chat_group_setting; with attachToRoot false, root only
        // supplies layout params.
        return android.databinding.DataBindingUtil.<ActivityChatGroupSettingBinding>inflate(inflater, R.layout.activity_chat_group_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatGroupSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 547, new Class[]{android.view.LayoutInflater.class}, ActivityChatGroupSettingBinding.class);
        if (result.isSupported) {
            return (ActivityChatGroupSettingBinding) result.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatGroupSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 548, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityChatGroupSettingBinding.class);
        if (result.isSupported) {
            return (ActivityChatGroupSettingBinding) result.result;
        }
        // Inflates with no parent and without attaching, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_chat_group_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatGroupSettingBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 549, new Class[]{android.view.View.class}, ActivityChatGroupSettingBinding.class);
        if (result.isSupported) {
            return (ActivityChatGroupSettingBinding) result.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatGroupSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 550, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivityChatGroupSettingBinding.class);
        if (result.isSupported) {
            return (ActivityChatGroupSettingBinding) result.result;
        }
        // The tag must equal this layout's tag exactly. A null or different tag throws, and the
        // message names the tag that was found.
        if (!"layout/activity_chat_group_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatGroupSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): settingGroupFunction
        flag 2 (0x4L): vm.membersCount
        flag 3 (0x8L): vm.groupName
        flag 4 (0x10L): vm.groupNote
        flag 5 (0x20L): null
    flag mapping end*/
}
