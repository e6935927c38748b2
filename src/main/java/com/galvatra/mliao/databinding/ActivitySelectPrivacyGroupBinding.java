/*
 * Binds the privacy-group selection screen's views to a PrivacyGroupVm. The constructor takes ten
 * views from the inflated layout and marks everything dirty. After that, setVm and change
 * callbacks from the vm or its checks list set bits in mDirtyFlags, and executeBindings turns
 * those bits into view updates. The checks list drives the confirm button's label and enabled
 * state, and the groups list drives whether the add-group entry and the empty hint are shown. A
 * click on confirm calls back into the vm. Every method except hasPendingBindings and getVm first
 * offers the call to PatchProxy and skips its own body when that call reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemChoiceGroupVm;
import com.galvatra.mliao.vm.PrivacyGroupVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements the click Listener so that the OnClickListener wrapper built in the constructor
 * forwards clicks to _internalCallbackOnClick.
 */
public class ActivitySelectPrivacyGroupBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Passed to every PatchProxy.proxy call in this class; being static, one value serves all
     * instances and the static inflate and bind factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Maps view ids to their slot in the array that mapBindings fills; slots 0 to 3 are found
        // through layout tags instead, which is why they are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_privacy_group_title, 4);
        sViewsWithIds.put(R.id.select_privacy_group_title_line, 5);
        sViewsWithIds.put(R.id.selectable_privacy_groups, 6);
        sViewsWithIds.put(R.id.select_privacy_group_side_bar, 7);
        sViewsWithIds.put(R.id.select_privacy_group_hint, 8);
        sViewsWithIds.put(R.id.select_privacy_group_choice_members, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView addGroup;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView selectPrivacyGroupChoiceMembers;
    @NonNull
    public final android.widget.TextView selectPrivacyGroupConfirm;
    @NonNull
    public final android.widget.TextView selectPrivacyGroupHint;
    @NonNull
    public final android.widget.TextView selectPrivacyGroupNone;
    @NonNull
    public final com.galvatra.mliao.widget.SideBar selectPrivacyGroupSideBar;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout selectPrivacyGroupTitle;
    @NonNull
    public final android.view.View selectPrivacyGroupTitleLine;
    @NonNull
    public final android.support.v7.widget.RecyclerView selectablePrivacyGroups;
    // variables
    @Nullable
    private PrivacyGroupVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public ActivitySelectPrivacyGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields this binding can register: id 0 for the
        // vm and id 1 for its checks list, matching the switch in onFieldChange.
        super(bindingComponent, root, 2);
        // Ten slots, indexes 0 to 9, one for every view this binding keeps, including the root at
        // index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addGroup = (android.widget.TextView) bindings[3];
        // The tag was only needed to locate the view during mapBindings, so it is cleared once the
        // view is held in a field.
        this.addGroup.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectPrivacyGroupChoiceMembers = (android.support.v7.widget.RecyclerView) bindings[9];
        this.selectPrivacyGroupConfirm = (android.widget.TextView) bindings[1];
        this.selectPrivacyGroupConfirm.setTag(null);
        this.selectPrivacyGroupHint = (android.widget.TextView) bindings[8];
        this.selectPrivacyGroupNone = (android.widget.TextView) bindings[2];
        this.selectPrivacyGroupNone.setTag(null);
        this.selectPrivacyGroupSideBar = (com.galvatra.mliao.widget.SideBar) bindings[7];
        this.selectPrivacyGroupTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[4];
        this.selectPrivacyGroupTitleLine = (android.view.View) bindings[5];
        this.selectablePrivacyGroups = (android.support.v7.widget.RecyclerView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback58 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind pass so the views reflect the vm state even before setVm is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 alone lies inside both masks 0xb and 0xd and
                // also gates the click listener, so the next pass recomputes every output.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a change notification until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1241, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted; any other id returns false. A non-null value of
        // another type fails the cast with ClassCastException.
        if (133 == variableId) {
            setVm((PrivacyGroupVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable PrivacyGroupVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1242, new Class[]{PrivacyGroupVm.class}, Void.TYPE).isSupported) {
            return;
        }
        
        // Moves the change listener in slot 0 from the previous vm to this one, so notifications
        // from a replaced vm no longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that the vm property itself changed.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public PrivacyGroupVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1243, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Dispatches by the slot the object was registered in; a slot not handled here reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PrivacyGroupVm) object, fieldId);
            case 1 :
                return onChangeVmChecks((ObservableArrayList<ItemChoiceGroupVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PrivacyGroupVm Vm, int fieldId) {
        // Field id 0 sets 0x1, which is in both masks 0xb and 0xd, so both the checks and the
        // groups are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChecks(ObservableArrayList<ItemChoiceGroupVm> VmChecks, int fieldId) {
        // Any change to the list arrives with field id 0 and marks the confirm button dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<ItemChoiceGroupVm> vmChecks = null;
        com.galvatra.mliao.vm.PrivacyGroupVm vm = mVm;
        java.lang.String vmChecksSize0vmConfirmLeftBracketsvmChecksSize = null;
        java.lang.String vmConfirm = null;
        int vmChecksSize = 0;
        java.lang.String vmChecksSize0vmConfirm = null;
        boolean vmChecksSize0 = false;
        int groupsIsEmptyViewVISIBLEViewGONE = 0;
        boolean groupsIsEmpty = false;
        java.util.ArrayList<ItemChoiceGroupVm> groups = null;
        int groupsSize0 = 0;

        // 0xf covers the four input bits: vm replaced, checks changed, field 51 changed, and full
        // invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xb is 0x1, 0x2 and 0x8, the bits after which the checks must be reread.
                if ((dirtyFlags & 0xbL) != 0) {
                    // read vm.checks
                    vmChecks = (vm != null) ? vm.getChecks() : null;
                    // Re-registers slot 1 on whatever list the vm returns now, so a replaced list
                    // is observed and a null one stops observation.
                    updateRegistration(1, vmChecks);


                    if (vmChecks != null) {
                        // read vm.checks.size()
                        vmChecksSize = vmChecks.size();
                    }


                    // A null vm or null list leaves the size at 0, so the button is treated as
                    // having nothing checked.
                    vmChecksSize0 = (vmChecksSize > 0);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmChecksSize0) {
                                // Bits 0x80 and 0x40 exist only in this local copy and record
                                // which label branch applies; they never reach mDirtyFlags.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                // Mask 0xd is 0x1, 0x4 and 0x8, the bits after which the groups must be reread.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read vm.groups
                    groups = (vm != null) ? vm.getGroups() : null;


                    if (groups != null) {
                        // read vm.groups.size()
                        groupsSize0 = groups.size();
                    }


                    // A null vm or null groups list counts as empty, so the add-group entry and
                    // the empty hint are shown.
                    groupsIsEmpty = (groupsSize0) == (0);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(groupsIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // no groups: show the "add group" entry and the empty hint
                        groupsIsEmptyViewVISIBLEViewGONE = ((groupsIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Set only when the checks were reread and found non-empty. For example, with 3 checked
        // groups, the label is the confirm string, the left bracket string, "3" and the right
        // bracket string joined in that order.
        if ((dirtyFlags & 0x80L) != 0) {

                    // confirm text with the number of checked groups in brackets
                    vmChecksSize0vmConfirmLeftBracketsvmChecksSize = (selectPrivacyGroupConfirm.getResources().getString(R.string.confirm)) + (selectPrivacyGroupConfirm.getResources().getString(R.string.left_brackets)) + (vmChecksSize);
                    vmChecksSize0vmConfirm = vmChecksSize0vmConfirmLeftBracketsvmChecksSize + (selectPrivacyGroupConfirm.getResources().getString(R.string.right_brackets));
        }
        // Picks the bracketed label when something is checked, else the bare confirm string; with
        // 0 checks the bracket strings are never loaded.
        if ((dirtyFlags & 0xbL) != 0) {

                // plain confirm text when nothing is checked
                vmConfirm = ((vmChecksSize0) ? (vmChecksSize0vmConfirm) : (selectPrivacyGroupConfirm.getResources().getString(R.string.confirm)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.addGroup.setVisibility(groupsIsEmptyViewVISIBLEViewGONE);
                this.selectPrivacyGroupNone.setVisibility(groupsIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // Confirm can be pressed only while at least one group is checked.
                this.selectPrivacyGroupConfirm.setEnabled(vmChecksSize0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.selectPrivacyGroupConfirm, vmConfirm);
        }
        // Set only on a full invalidation, so the listener is attached once per invalidateAll
        // rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.selectPrivacyGroupConfirm.setOnClickListener(mCallback58);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 1245, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Reads the field once into a local so the null check and the call use the same vm even if
        // setVm runs in between.
        com.galvatra.mliao.vm.PrivacyGroupVm vm = mVm;



        // sourceId is not checked, since mCallback58 is the only listener that calls this method.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // With no vm bound, a click does nothing.
            vm.savePrivacygroups();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivitySelectPrivacyGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the declared
        // parameter type stays boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1246, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivitySelectPrivacyGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectPrivacyGroupBinding) proxyResult.result;
        }
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPrivacyGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1247, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivitySelectPrivacyGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectPrivacyGroupBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout into root, honoring attachToRoot, and returns the
        // binding for it.
        return android.databinding.DataBindingUtil.<ActivitySelectPrivacyGroupBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_select_privacy_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectPrivacyGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1248, new Class[]{android.view.LayoutInflater.class}, ActivitySelectPrivacyGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectPrivacyGroupBinding) proxyResult.result;
        }
        // Inflates with no parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPrivacyGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1249, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivitySelectPrivacyGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectPrivacyGroupBinding) proxyResult.result;
        }
        // Inflates without a parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_select_privacy_group, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectPrivacyGroupBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1250, new Class[]{android.view.View.class}, ActivitySelectPrivacyGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectPrivacyGroupBinding) proxyResult.result;
        }
        // Uses the default component for the binding.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPrivacyGroupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1251, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivitySelectPrivacyGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectPrivacyGroupBinding) proxyResult.result;
        }
        // Only a root carrying this layout's tag is accepted; a view from another layout, or one
        // without the tag, throws instead of being cast into the wrong fields.
        if (!"layout/activity_select_privacy_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first bind pass.
        return new ActivitySelectPrivacyGroupBinding(bindingComponent, view);
    }
}
