/*
 * Binds the forward-search screen's views to a SearchsVm. It shows or hides the contacts, group
 * chat, chat record and "nothing found" sections from four ObservableBoolean flags, hides an image
 * while the search text is empty, and writes edits in the search box back to vm.searchContent.
 * Changes from the vm and its flags arrive through onFieldChange, which only sets bits in
 * mDirtyFlags. requestRebind later runs executeBindings, which copies and clears those bits and
 * updates only the views whose bits are set. Most methods first hand the call to Robust's
 * PatchProxy and run their own body only when no patch claims it.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.SearchsVm;
import com.galvatra.mliao.widget.InnerScrollListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds the view references filled in by mapBindings, the current vm and a bit set of pending
 * changes. Bit 0x1 is the vm, 0x2 to 0x10 its four flags, 0x20 the search text and 0x40 a full
 * rebind.
 */
public class ActivityForwardSearchsBinding extends ViewDataBinding {

    /**
     * Static patch hook passed to each PatchProxy.proxy call made by this class's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no bound expression go in slots 12 to 14 of the bindings array,
        // after the bound views in slots 0 to 11.
        sViewsWithIds.put(R.id.search_cancel, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.lin_parent, 14);
    }

    @NonNull
    public final InnerScrollListView contacts;
    @NonNull
    public final InnerScrollListView groupChat;
    @NonNull
    public final LinearLayout linParent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView searchCancel;
    @NonNull
    public final EditText searchEdit;
    /**
     * Runs when the search box text changes and stores the text through setSearchContent, so
     * vm.searchContent follows the field. With no vm set, the edit is dropped.
     */
    private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 806, new Class[]{}, Void.TYPE).isSupported) {
                // writes the edited text back to vm.searchContent
                String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                SearchsVm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setSearchContent(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so everything counts as pending; the constructor's invalidateAll
     * then narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SearchsVm mVm;

    public ActivityForwardSearchsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observed local slots: the vm in slot 0 and its four flags in slots 1
        // to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the layout under root and fills a 15-slot array: bound views go by their tag
        // index, and the three views in sViewsWithIds go by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.contacts = (InnerScrollListView) bindings[5];
        // Clearing the tag removes the layout's binding marker from each bound view once it has
        // been found.
        this.contacts.setTag(null);
        this.groupChat = (InnerScrollListView) bindings[9];
        this.groupChat.setTag(null);
        this.linParent = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.scrollView = (ScrollView) bindings[13];
        this.searchCancel = (TextView) bindings[12];
        this.searchEdit = (EditText) bindings[1];
        this.searchEdit.setTag(null);
        // Marks the root as owned by this binding, then schedules a first full pass through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 795, new Class[]{}, Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns rather than ORs. Bit 0x40 alone falls inside every mask tested in
                // executeBindings, so every view is refreshed and the text watcher is attached.
                mDirtyFlags = 0x40L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set by setVm, onFieldChange or invalidateAll and not yet taken by
            // executeBindings counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // If a patch claims the call, its boolean result is returned and the body below is
        // skipped.
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 796, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        } else {


            // Only the vm variable is accepted; any other id returns false, and the binding is
            // left unchanged.
            boolean variableSet = true;
            // 133 is the binding id of the "vm" variable
            if (133 == variableId) {
                setVm((com.galvatra.mliao.vm.SearchsVm) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setVm(@Nullable SearchsVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 797, new Class[]{SearchsVm.class}, Void.TYPE).isSupported) {
            // Moves the property listener in local slot 0 to the new vm, so onChangeVm hears its
            // changes. A null vm leaves slot 0 empty.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                // Bit 0x1 is inside every mask, so a new vm refreshes every view, re-reads all
                // four flags and re-registers them.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public SearchsVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 798, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        } else {


            // Local ids match the updateRegistration slots. Returning true tells ViewDataBinding a
            // rebind is needed; an unknown id returns false.
            switch (localFieldId) {
                case 0:
                    return onChangeVm((SearchsVm) object, fieldId);
                case 1:
                    return onChangeVmIsShowChatRecord((ObservableBoolean) object, fieldId);
                case 2:
                    return onChangeVmIsShowGroupChat((ObservableBoolean) object, fieldId);
                case 3:
                    return onChangeVmIsShowContacts((ObservableBoolean) object, fieldId);
                case 4:
                    return onChangeVmIsShowMarkRecord((ObservableBoolean) object, fieldId);
            }
            return false;
        }
    }

    private boolean onChangeVm(SearchsVm Vm, int fieldId) {
        // fieldId 0 means every property changed, so the whole vm counts as dirty. A searchContent
        // change sets only 0x20, so only the search box and its image are redone. Any other
        // property is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 100) {
            // 100 is the binding id of "searchContent"
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowChatRecord(ObservableBoolean IsShowChatRecord, int fieldId) {
        // An ObservableBoolean reports its change as fieldId 0. Bit 0x2 refreshes the chat record
        // view and the "nothing found" text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowGroupChat(ObservableBoolean IsShowGroupChat, int fieldId) {
        // Bit 0x4 refreshes the four group chat views and the "nothing found" text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowContacts(ObservableBoolean IsShowContacts, int fieldId) {
        // Bit 0x8 refreshes the contacts list, its two companion views and the "nothing found"
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowMarkRecord(ObservableBoolean IsShowMarkRecord, int fieldId) {
        // Bit 0x10 feeds only the "nothing found" text, because the mark-record flag has no view
        // of its own.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 799, new Class[]{}, Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // The flags are copied and zeroed under one lock. A change that arrives while views
            // are being updated sets fresh bits and causes another pass, so it is not lost.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            int vmIsShowGroupChatViewVISIBLEViewGONE = 0;
            ObservableBoolean vmIsShowGroupChat = null;
            ObservableBoolean vmIsShowChatRecord = null;
            int vmIsShowContactsViewVISIBLEViewGONE = 0;
            ObservableBoolean vmIsShowMarkRecord = null;
            boolean vmSearchContentEmpty = false;
            int vmIsShowChatRecordViewVISIBLEViewGONE = 0;
            int vmSearchContentEmptyViewGONEViewVISIBLE = 0;
            com.galvatra.mliao.vm.SearchsVm vm = mVm;
            ObservableBoolean vmIsShowContacts = null;
            java.lang.String vmSearchContent = null;

            boolean vmIsNothingShown = false;
            int vmIsNothingShownViewVISIBLEViewGONE = 0;
            boolean vmIsShowMarkRecordGet = false;
            boolean vmIsShowGroupChatGet = false;
            boolean vmIsShowChatRecordGet = false;
            boolean vmIsShowContactsGet = false;

            // 0x7f covers every input bit; when none is set, nothing is read and no view is
            // touched.
            if ((dirtyFlags & 0x7fL) != 0) {


                // 0x5f is the vm, the four flags and the full-rebind bit, which are all the inputs
                // to the section visibilities.
                if ((dirtyFlags & 0x5fL) != 0) {

                    // With no vm, all four flags stay null and their values stay false. Every
                    // section is then hidden and the "nothing found" text is shown.
                    if (vm != null) {
                        // read vm.isShowChatRecord
                        vmIsShowChatRecord = vm.isShowChatRecord;
                        // read vm.isShowGroupChat
                        vmIsShowGroupChat = vm.isShowGroupChat;
                        // read vm.isShowContacts
                        vmIsShowContacts = vm.isShowContacts;
                        // read vm.isShowMarkRecord
                        vmIsShowMarkRecord = vm.isShowMarkRecord;
                    }
                    // Registering null drops the old listener. Re-registering on each pass keeps
                    // slots 1 to 4 on the flag objects the current vm holds.
                    updateRegistration(1, vmIsShowChatRecord);
                    updateRegistration(2, vmIsShowGroupChat);
                    updateRegistration(3, vmIsShowContacts);
                    updateRegistration(4, vmIsShowMarkRecord);


                    if (vmIsShowChatRecord != null) {
                        // read vm.isShowChatRecord.get()
                        vmIsShowChatRecordGet = vmIsShowChatRecord.get();
                    }
                    if ((dirtyFlags & 0x43L) != 0) {
                        if (vmIsShowChatRecordGet) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    if (vmIsShowGroupChat != null) {
                        // read vm.isShowGroupChat.get()
                        vmIsShowGroupChatGet = vmIsShowGroupChat.get();
                    }
                    if ((dirtyFlags & 0x45L) != 0) {
                        if (vmIsShowGroupChatGet) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    if (vmIsShowContacts != null) {
                        // read vm.isShowContacts.get()
                        vmIsShowContactsGet = vmIsShowContacts.get();
                    }
                    if ((dirtyFlags & 0x49L) != 0) {
                        if (vmIsShowContactsGet) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if (vmIsShowMarkRecord != null) {
                        // read vm.isShowMarkRecord.get()
                        vmIsShowMarkRecordGet = vmIsShowMarkRecord.get();
                    }
                    // 0x0 is View.VISIBLE and 0x8 is View.GONE. For example, dirty bits 0x2 alone
                    // pass only the 0x43 test, so only the chat record visibility is worked out
                    // here.
                    if ((dirtyFlags & 0x43L) != 0) {
                        if (vmIsShowChatRecordGet) {
                            vmIsShowChatRecordViewVISIBLEViewGONE = 0x0;
                        } else {
                            vmIsShowChatRecordViewVISIBLEViewGONE = 0x8;
                        }
                    }


                    // read ((((!vm.isShowContacts.get()) && (!vm.isShowGroupChat.get())) && (!vm.isShowChatRecord.get())) && (!vm.isShowMarkRecord.get()))
                    vmIsNothingShown = (!vmIsShowContactsGet) && (!vmIsShowGroupChatGet) && (!vmIsShowChatRecordGet) && (!vmIsShowMarkRecordGet);


                    if ((dirtyFlags & 0x5fL) != 0) {
                        if (vmIsNothingShown) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }


                    // Example: contacts true and the other three false gives vmIsNothingShown
                    // false, so mboundView11 becomes GONE.
                    vmIsNothingShownViewVISIBLEViewGONE = ((vmIsNothingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Bit 0x4, 0x1 or 0x40 selects the group chat visibility; a change to another
                    // flag leaves it unset and unused below.
                    if ((dirtyFlags & 0x45L) != 0) {
                        if (vmIsShowGroupChatGet) {
                            vmIsShowGroupChatViewVISIBLEViewGONE = 0x0;
                        } else {
                            vmIsShowGroupChatViewVISIBLEViewGONE = 0x8;
                        }
                    }
                    if ((dirtyFlags & 0x49L) != 0) {
                        if (vmIsShowContactsGet) {
                            vmIsShowContactsViewVISIBLEViewGONE = 0x0;
                        } else {
                            vmIsShowContactsViewVISIBLEViewGONE = 0x8;
                        }
                    }
                }
                // 0x61 is the vm, the search text and the full-rebind bit, the only inputs to the
                // search box and its image.
                if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.searchContent
                        vmSearchContent = vm.getSearchContent();
                    }


                    // read TextUtils.isEmpty(vm.searchContent)
                    vmSearchContentEmpty = TextUtils.isEmpty(vmSearchContent);
                    if ((dirtyFlags & 0x61L) != 0) {
                        if (vmSearchContentEmpty) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }


                    // read TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                    vmSearchContentEmptyViewGONEViewVISIBLE = ((vmSearchContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The contacts list and its two companion views share one visibility and are written
            // only when the vm, the contacts flag or the full-rebind bit is dirty.
            if ((dirtyFlags & 0x49L) != 0) {
                this.contacts.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
                this.mboundView3.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
            }
            // The group chat list and its three companion views share one visibility.
            if ((dirtyFlags & 0x45L) != 0) {
                this.groupChat.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
                this.mboundView7.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
                this.mboundView8.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            }
            // The chat record section is a single view, written when the vm, its flag or the
            // full-rebind bit is dirty.
            if ((dirtyFlags & 0x43L) != 0) {
                this.mboundView10.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x5fL) != 0) {
                // The "nothing found" text reacts to any of the four flags, because any one of
                // them can change the combined result.
                this.mboundView11.setVisibility(vmIsNothingShownViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                this.mboundView2.setVisibility(vmSearchContentEmptyViewGONEViewVISIBLE);
                // TextViewBindingAdapter.setText skips text equal to what is already shown, so the
                // watcher's write back to the vm does not loop back into the box.
                TextViewBindingAdapter.setText(this.searchEdit, vmSearchContent);
            }
            if ((dirtyFlags & 0x40L) != 0) {

                // The watcher is attached only on a full rebind; it is what drives
                // searchEditandroidTextAttrChanged on each edit.
                TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchEditandroidTextAttrChanged);
            }
        }
    }

    @NonNull
    public static ActivityForwardSearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 800, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityForwardSearchsBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityForwardSearchsBinding) patchProxyResult.result;
        } else {
            // Falls back to the app-wide default DataBindingComponent.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ActivityForwardSearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 801, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityForwardSearchsBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityForwardSearchsBinding) patchProxyResult.result;
        } else {
            // DataBindingUtil inflates the layout and creates the binding through its registered
            // mapper, attaching to root when asked.
            return (ActivityForwardSearchsBinding) DataBindingUtil.<ActivityForwardSearchsBinding>inflate(inflater, R.layout.activity_forward_searchs, root, attachToRoot, bindingComponent);
        }
    }

    @NonNull
    public static ActivityForwardSearchsBinding inflate(@NonNull LayoutInflater inflater) {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 802, new Class[]{LayoutInflater.class}, ActivityForwardSearchsBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityForwardSearchsBinding) patchProxyResult.result;
        } else {
            // Inflates with no parent, using the default DataBindingComponent.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ActivityForwardSearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 803, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityForwardSearchsBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityForwardSearchsBinding) patchProxyResult.result;
        } else {
            // Inflates with no parent and without attaching, then checks and binds the new view
            // through bind.
            return bind(inflater.inflate(R.layout.activity_forward_searchs, null, false), bindingComponent);
        }
    }

    @NonNull
    public static ActivityForwardSearchsBinding bind(@NonNull View view) {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 804, new Class[]{View.class}, ActivityForwardSearchsBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityForwardSearchsBinding) patchProxyResult.result;
        } else {
            // Binds an existing view using the default DataBindingComponent.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ActivityForwardSearchsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 805, new Class[]{View.class, DataBindingComponent.class}, ActivityForwardSearchsBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityForwardSearchsBinding) patchProxyResult.result;
        } else {
            // The root must carry this layout's tag. A view from any other layout, or one with a
            // null tag, throws instead of being bound.
            if (!"layout/activity_forward_searchs_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // The constructor maps the child views, tags the root and schedules the first full
            // rebind.
            return new ActivityForwardSearchsBinding(bindingComponent, view);
        }
    }
}
