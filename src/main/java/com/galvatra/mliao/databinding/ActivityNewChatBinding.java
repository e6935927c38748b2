/*
 * Keeps the views of the new-chat screen in step with a NewChatVm: search text, list visibility,
 * the confirm bar and the confirm button's label and enabled state. setVm and observed changes on
 * the vm or its addList set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits and refreshes only the views the set bits cover. Typing in the search box
 * flows back through searchEditTextListener into vm.setSearchContent, and taps on the search icon
 * and the confirm button reach vm.clear() and vm.confirm() through _internalCallbackOnClick. Most
 * methods first ask PatchProxy whether it handles the call and, if so, return its result without
 * running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implementing the click Listener lets the two click-listener objects made in the constructor
 * forward their taps, with their source ids, to _internalCallbackOnClick.
 */
public class ActivityNewChatBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Static redirect passed to each PatchProxy.proxy call; whenever a call reports isSupported,
     * that method returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find views by resource id rather than by tag; here only the add list is
     * mapped, to slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView searchIcon;
    @NonNull
    private final android.widget.LinearLayout confirmBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView newChatAddList;
    @NonNull
    public final android.widget.TextView newChatConfirm;
    @NonNull
    public final android.widget.ListView newChatFriendList;
    @NonNull
    public final android.widget.ListView newChatSearchList;
    @NonNull
    public final android.widget.EditText searchEdit;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.NewChatVm mVm;
    // listeners
    private android.databinding.InverseBindingListener searchEditTextListener = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Runs on each edit of searchEdit. The text is read even when no vm is set, but it is only
        // stored when one is, so edits made before setVm are not kept.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1038, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Writes the edited text back to vm.searchContent
            java.lang.String vmSearchContentGetTextStringSearchEdit = null;
            // Reads mVm once into a local so the null check and the setter call use the same
            // reference even if setVm runs meanwhile.
            com.galvatra.mliao.vm.NewChatVm vm = mVm;
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            vmSearchContentGetTextStringSearchEdit = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            if (vmJavaLangObjectNull) {
                vm.setSearchContent(vmSearchContentGetTextStringSearchEdit);
            }
        }
    };

    /**
     * Bit 0x1 means the vm was replaced, 0x2 addList content changed, 0x4 vm property 100 changed,
     * 0x8 full invalidation. The starting value of -1 marks every bit until the constructor's
     * invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_chat_add_list, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener clearClickListener;

    public ActivityNewChatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Eight view slots, 0 to 7; the slot indexes used below must match the layout's binding
        // tags and the id mapped in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags once views are mapped leaves each view's tag free for other
        // uses.
        this.rootLayout.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[2];
        this.searchIcon.setTag(null);
        this.confirmBar = (android.widget.LinearLayout) bindings[5];
        this.confirmBar.setTag(null);
        this.newChatAddList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.newChatConfirm = (android.widget.TextView) bindings[6];
        this.newChatConfirm.setTag(null);
        this.newChatFriendList = (android.widget.ListView) bindings[4];
        this.newChatFriendList.setTag(null);
        this.newChatSearchList = (android.widget.ListView) bindings[3];
        this.newChatSearchList.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[1];
        this.searchEdit.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);;
        clearClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);;
        // Schedules the first pass, which installs the click listeners and text watcher, since
        // those are only set under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Plain assignment is enough here: 0x8 is contained in every mask executeBindings
                // tests (0xf, 0xd, 0xb), so every view block runs anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers hold, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1027, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted; any other id returns false and leaves the binding
        // unchanged, so a caller can tell the variable does not belong here.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.NewChatVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.NewChatVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1028, new Class[]{com.galvatra.mliao.vm.NewChatVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Observes the new vm in slot 0, so its property changes come back to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 133 changed, then schedules a pass to
        // apply it.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.NewChatVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1029, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result = false;
        // Slot numbers match the updateRegistration calls: 0 for the vm in setVm, 1 for the
        // addList in executeBindings. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                result = onChangeVm((com.galvatra.mliao.vm.NewChatVm) object, fieldId);
                break;
            case 1:
                result = onChangeVmAddList((android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm>) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.NewChatVm Vm, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddList(android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm> VmAddList, int fieldId) {
        // Any change to the list's contents marks 0x2, which is part of mask 0xb, so the confirm
        // bar and button are recomputed.
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes arriving during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvatra.mliao.vm.NewChatVm vm = mVm;
        java.lang.String vmSearchContent = null;
        android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm> vmAddList = null;
        int vmAddListSize = 0;
        boolean vmAddListSizeInt0 = false;
        int vmAddListSizeInt0ViewVISIBLEViewGONE = 0;
        int searchContentEmptyViewVISIBLEViewGONE = 0;
        int searchContentEmptyViewGONEViewVISIBLE = 0;
        java.lang.String confirmWithCountText = null;
        java.lang.String newChatConfirmText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is vm replaced, property 100, or full invalidation; a change to the list
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                // read vm.searchContent
                vmSearchContent = ((vm != null) ? vm.getSearchContent() : null);

                // read android.text.TextUtils.isEmpty(vm.searchContent)
                boolean textUtilsIsEmptyVmSearchContent = android.text.TextUtils.isEmpty(vmSearchContent);
                // Bits 0x10 to 0x800 only live in the local copy and record which branch was
                // taken; of them only 0x200 is tested again below.
                if((dirtyFlags & 0xdL) != 0) {
                    if(textUtilsIsEmptyVmSearchContent) {
                            // An empty or null searchContent shows the friend list and hides the
                            // search list and the clear icon; non-empty text does the opposite.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read TextUtils.isEmpty(vm.searchContent) ? View.VISIBLE : View.GONE
                searchContentEmptyViewVISIBLEViewGONE = ((textUtilsIsEmptyVmSearchContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                searchContentEmptyViewGONEViewVISIBLE = ((textUtilsIsEmptyVmSearchContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xbL) != 0) {

                // read vm.addList
                vmAddList = ((vm != null) ? vm.addList : null);
                // Points slot 1 at the list the vm now holds, so later changes to it reach
                // onChangeVmAddList even after the vm or its list is replaced.
                updateRegistration(1, vmAddList);

                // read vm.addList.size()
                if (vmAddList != null) {
                    // With no vm or no list the size stays 0, which hides the confirm bar and
                    // disables the button.
                    vmAddListSize = vmAddList.size();
                }

                // read vm.addList.size() > 0
                vmAddListSizeInt0 = (vmAddListSize > 0);
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmAddListSizeInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmAddListSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read vm.addList.size() > 0 ? View.VISIBLE : View.GONE
                vmAddListSizeInt0ViewVISIBLEViewGONE = ((vmAddListSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Bit 0x200 is set only when the list is non-empty; for example, with three items the
        // label becomes the confirm string, the left-bracket string, 3, then the right-bracket
        // string.
        if ((dirtyFlags & 0x200L) != 0) {

                // confirm + "(" + vm.addList.size() + ")"
                confirmWithCountText = newChatConfirm.getResources().getString(R.string.confirm) + newChatConfirm.getResources().getString(R.string.left_brackets) + vmAddListSize + newChatConfirm.getResources().getString(R.string.right_brackets);
        }
        // With an empty list the label falls back to the plain confirm string, so no count is
        // shown.
        if((dirtyFlags & 0xbL) != 0) {
                // read vm.addList.size() > 0 ? confirmWithCountText : @string/confirm
                newChatConfirmText = ((vmAddListSizeInt0) ? (confirmWithCountText) : (newChatConfirm.getResources().getString(R.string.confirm)));
        }

        // Listeners are installed only on full invalidation, normally once in the first pass, so
        // they are not re-created on each update.
        if ((dirtyFlags & 0x8L) != 0) {

            this.searchIcon.setOnClickListener(this.clearClickListener);
            this.newChatConfirm.setOnClickListener(this.confirmClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.searchIcon.setVisibility(searchContentEmptyViewGONEViewVISIBLE);
            this.newChatFriendList.setVisibility(searchContentEmptyViewVISIBLEViewGONE);
            this.newChatSearchList.setVisibility(searchContentEmptyViewGONEViewVISIBLE);
            // Writing the vm's text back into searchEdit fires its text watcher and the inverse
            // listener, which stores the same text into the vm again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmSearchContent);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.confirmBar.setVisibility(vmAddListSizeInt0ViewVISIBLEViewGONE);
            // The button is disabled while the list is empty, so confirm can only be tapped once
            // at least one member has been added.
            this.newChatConfirm.setEnabled(vmAddListSizeInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newChatConfirm, newChatConfirmText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 1031, new Class[]{int.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        com.galvatra.mliao.vm.NewChatVm vm = mVm;
        boolean vmJavaLangObjectNull = false;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // Case 1 comes from the search icon and case 2 from the confirm button, per the ids given
        // in the constructor; with no vm set, taps do nothing.
        switch(sourceId) {
            case 1: {
                // vm.clear()
                if (vmJavaLangObjectNull) {
                    vm.clear();
                }
                break;
            }
            case 2: {
                // vm.confirm()
                if (vmJavaLangObjectNull) {
                    vm.confirm();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityNewChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1032, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityNewChatBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityNewChatBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1033, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityNewChatBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityNewChatBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the screen's layout and builds the binding for it, so this
        // class is reached through the library rather than called directly.
        return (ActivityNewChatBinding)android.databinding.DataBindingUtil.<ActivityNewChatBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_new_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1034, new Class[]{LayoutInflater.class}, ActivityNewChatBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityNewChatBinding) proxyResult.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1035, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityNewChatBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityNewChatBinding) proxyResult.result;
        }
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_new_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewChatBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1036, new Class[]{View.class}, ActivityNewChatBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityNewChatBinding) proxyResult.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1037, new Class[]{View.class, DataBindingComponent.class}, ActivityNewChatBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityNewChatBinding) proxyResult.result;
        }
        // The view's tag must name this layout; any other tag, including none, throws before a
        // binding is built.
        if (!"layout/activity_new_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewChatBinding(bindingComponent, view);
    }
}
