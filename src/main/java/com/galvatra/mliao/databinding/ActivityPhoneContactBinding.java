/*
 * Binds the phone-contacts screen to a PhoneContactVm. It finds the screen's views, pushes the
 * view model's search text and contact list into them, and feeds edits and clicks back to the view
 * model. Pending changes are kept as bits in mDirtyFlags, which setVm, invalidateAll or observed
 * vm property changes (via onFieldChange) set, and executeBindings later consumes those bits to
 * update only the affected views. Search box edits go back through searchEditInverseListener into
 * vm.setSearchContent, and a tap on the clear icon calls vm.delete(). Nearly every method first
 * asks PatchProxy whether it handles the call and, if so, returns that result instead of running
 * its own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements the click Listener interface so that the one OnClickListener built in the constructor
 * routes taps back into _internalCallbackOnClick.
 */
public class ActivityPhoneContactBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Passed to every PatchProxy.proxy call in this class, static and instance alike; when the
     * returned result reports isSupported, the method returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 5 to 8 of the bindings array filled in the constructor; slots 0
     * to 4 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_contacts_title, 5);
        sViewsWithIds.put(R.id.phone_contacts_line, 6);
        sViewsWithIds.put(R.id.no_result, 7);
        sViewsWithIds.put(R.id.phone_contacts_letter, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView noResult;
    @NonNull
    public final android.widget.TextView phoneContactsLetter;
    @NonNull
    public final android.view.View phoneContactsLine;
    @NonNull
    public final android.support.v7.widget.RecyclerView phoneContactsList;
    @NonNull
    public final android.widget.ImageView phoneContactsSearchClear;
    @NonNull
    public final android.widget.EditText phoneContactsSearchEdit;
    @NonNull
    public final com.galvatra.mliao.widget.SideBar phoneContactsSideBar;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout phoneContactsTitle;
    // variables
    @Nullable
    private final android.view.View.OnClickListener searchClearCallback;
    /**
     * May be null. Each reader (executeBindings, the inverse listener and the click callback)
     * copies it to a local and null-checks it. With no vm, edits and clicks are dropped, and the
     * list, side bar and clear icon are hidden.
     */
    @Nullable
    private com.galvatra.mliao.vm.PhoneContactVm mVm;
    // listeners
    private android.databinding.InverseBindingListener searchEditInverseListener = new android.databinding.InverseBindingListener() {
        public ChangeQuickRedirect changeQuickRedirect;
        // Runs when the EditText's text changes. It reads the current text and stores it in
        // vm.searchContent, which completes the two-way binding whose forward half is setText in
        // executeBindings. If no vm is set, the edit is discarded.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1111, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Inverse of vm.searchContent
            //         is vm.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String vmSearchContent = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneContactsSearchEdit);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.galvatra.mliao.vm.PhoneContactVm vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setSearchContent(((java.lang.String) (vmSearchContent)));
            }
        }
    };
    // Dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 1 to the base class as the number of observed fields, matching the single
     * registration slot 0 used by setVm. mDirtyFlags starts with every bit set, but the
     * invalidateAll call at the end replaces it with 0x8, which is still enough for the first
     * executeBindings to run all three update blocks.
     */
    public ActivityPhoneContactBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noResult = (android.widget.TextView) bindings[7];
        this.phoneContactsLetter = (android.widget.TextView) bindings[8];
        this.phoneContactsLine = (android.view.View) bindings[6];
        this.phoneContactsList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.phoneContactsList.setTag(null);
        this.phoneContactsSearchClear = (android.widget.ImageView) bindings[2];
        this.phoneContactsSearchClear.setTag(null);
        this.phoneContactsSearchEdit = (android.widget.EditText) bindings[1];
        this.phoneContactsSearchEdit.setTag(null);
        this.phoneContactsSideBar = (com.galvatra.mliao.widget.SideBar) bindings[4];
        this.phoneContactsSideBar.setTag(null);
        this.phoneContactsTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[5];
        setRootTag(root);
        // listeners
        searchClearCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Assigns rather than ORs. Bit 0x8 alone triggers every update block, because each mask
        // tested in executeBindings (0xd, 0x8, 0xb) contains 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still unconsumed; executeBindings clears all of them at
        // once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1100, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted, the same id that setVm reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing. A variable that
        // is not a PhoneContactVm makes the cast throw ClassCastException.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.PhoneContactVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.PhoneContactVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1101, new Class[]{com.galvatra.mliao.vm.PhoneContactVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers Vm as the observable at local field id 0 so that its property changes reach
        // onFieldChange; this happens before mVm is reassigned. Bit 0x1 lies in both 0xb and 0xd,
        // so the next pass refreshes the search and contacts blocks but does not re-attach the
        // listeners that depend on 0x8.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.PhoneContactVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1102, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Only local field id 0, the vm slot registered in setVm, is observed. A true result makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.PhoneContactVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed vm property id to a dirty bit: 0 (the whole object) sets 0x1, 100 sets 0x2
     * and 25 sets 0x4. Bit 0x2 lies only in mask 0xb, so it refreshes the search text and clear
     * icon. Bit 0x4 lies only in mask 0xd, so it refreshes list and side bar visibility. Any other
     * id returns false and schedules nothing.
     */
    private boolean onChangeVm(com.galvatra.mliao.vm.PhoneContactVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshots the flags and zeroes them under the lock. A change that arrives while views
        // are being updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.galvatra.mliao.vm.PhoneContactVm vm = mVm;
        java.lang.String vmSearchContent = null;
        int vmContactsSize = 0;
        int vmContactsSizeInt0ViewGONEViewVISIBLE = 0;
        java.util.ArrayList<com.galvatra.mliao.vm.ItemPhoneContactVm> vmContacts = null;
        int textUtilsIsEmptyVmSearchContentViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb (bits 0x1, 0x2 and 0x8) covers the search content. For example, null or
            // empty text gives View.GONE for the clear icon, while "ab" gives View.VISIBLE.
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.searchContent
                    vmSearchContent = vm.getSearchContent();
                }

                // read TextUtils.isEmpty(vm.searchContent)
                boolean textUtilsIsEmptyVmSearchContent = android.text.TextUtils.isEmpty(vmSearchContent);
                if((dirtyFlags & 0xbL) != 0) {
                    if(textUtilsIsEmptyVmSearchContent) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyVmSearchContentViewGONEViewVISIBLE = ((textUtilsIsEmptyVmSearchContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0xd (bits 0x1, 0x4 and 0x8) covers the contact list. A null vm or a null list
            // leaves the size at 0, so the list and the side bar become GONE; a list of 3 contacts
            // makes them VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                        // read vm.contacts
                        vmContacts = vm.getContacts();
                }
                if (vmContacts != null) {
                        // read vm.contacts.size()
                        vmContactsSize = vmContacts.size();
                }


                    // read vm.contacts.size() == 0
                    boolean vmContactsSizeInt0 = (vmContactsSize) == (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmContactsSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.contacts.size() == 0 ? View.GONE : View.VISIBLE
                    vmContactsSizeInt0ViewGONEViewVISIBLE = ((vmContactsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The RecyclerView and the SideBar always share the single visibility value computed
        // above.
        if ((dirtyFlags & 0xdL) != 0) {

            this.phoneContactsList.setVisibility(vmContactsSizeInt0ViewGONEViewVISIBLE);
            this.phoneContactsSideBar.setVisibility(vmContactsSizeInt0ViewGONEViewVISIBLE);
        }
        // Bit 0x8 comes only from invalidateAll. The click listener and the text watcher that
        // carries the inverse listener are therefore attached on the first pass and after full
        // invalidations, not on every vm change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.phoneContactsSearchClear.setOnClickListener(searchClearCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneContactsSearchEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditInverseListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.phoneContactsSearchClear.setVisibility(textUtilsIsEmptyVmSearchContentViewGONEViewVISIBLE);
            // Setting the text here can fire the text watcher installed above, which runs
            // searchEditInverseListener and writes the text back through vm.setSearchContent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneContactsSearchEdit, vmSearchContent);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 1104, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.galvatra.mliao.vm.PhoneContactVm vm = mVm;

        // mVm is read once into a local, so the null check and the delete call use the same object
        // even if setVm runs in between. With no vm set, a tap on the clear icon does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.delete();
        }
    }
    /**
     * Uses DataBindingUtil's default binding component and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ActivityPhoneContactBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1105, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityPhoneContactBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPhoneContactBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the activity_phone_contact layout through DataBindingUtil, which honours root and
     * attachToRoot.
     */
    @NonNull
    public static ActivityPhoneContactBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1106, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivityPhoneContactBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPhoneContactBinding) proxyResult.result;
        }
        return (ActivityPhoneContactBinding)DataBindingUtil.<ActivityPhoneContactBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_phone_contact, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates with the default component to the overload that inflates without a parent.
     */
    @NonNull
    public static ActivityPhoneContactBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1107, new Class[]{android.view.LayoutInflater.class}, ActivityPhoneContactBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPhoneContactBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the view is never attached, then
     * binds the result through bind.
     */
    @NonNull
    public static ActivityPhoneContactBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1108, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityPhoneContactBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPhoneContactBinding) proxyResult.result;
        }
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_phone_contact, null, false), bindingComponent);
    }
    /**
     * Delegates to the two-argument bind with the default component.
     */
    @NonNull
    public static ActivityPhoneContactBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1109, new Class[]{android.view.View.class}, ActivityPhoneContactBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPhoneContactBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneContactBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1110, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivityPhoneContactBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPhoneContactBinding) proxyResult.result;
        }
        // Rejects a view whose tag is not this layout's marker string, such as a view inflated
        // from a different layout, with a RuntimeException that shows the actual tag.
        if (!"layout/activity_phone_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneContactBinding(bindingComponent, view);
    }
}
