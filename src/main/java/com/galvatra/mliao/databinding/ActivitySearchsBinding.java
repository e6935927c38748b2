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

public class ActivitySearchsBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding expression. Each is mapped to a fixed slot after
        // the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_cancel, 24);
        sViewsWithIds.put(R.id.scrollView, 25);
        sViewsWithIds.put(R.id.lin_parent, 26);
    }

    // views
    @NonNull
    public final InnerScrollListView chatRecord;
    @NonNull
    public final InnerScrollListView contacts;
    @NonNull
    public final InnerScrollListView groupChat;
    @NonNull
    public final LinearLayout linParent;
    @NonNull
    public final InnerScrollListView markRecord;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final View mboundView19;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView searchCancel;
    @NonNull
    public final EditText searchEdit;
    // variables
    @Nullable
    private SearchsVm mVm;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
        // Each time the user edits searchEdit, its current text is written back into the view
        // model.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // When the proxy reports the call as handled, the body below is skipped. The same rule
            // holds in every method that checks isSupported.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1216, new Class[0], void.class).isSupported) {
                // Inverse of vm.searchContent
                //         is vm.setSearchContent((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
                // localize variables for thread safety
                // vm
                SearchsVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.setSearchContent(callbackArg_0);
                }
            }
        }
    };
    // Field Variables
    private long mDirtyFlags = -1L;

    public ActivitySearchsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable local fields. Ids 0 to 4 are registered in setVm and
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 5);
        // Slots 0 to 26 of the layout are collected. Slots 24 to 26 come from sViewsWithIds: they
        // are only looked up, not bound, so their tags are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.chatRecord = (InnerScrollListView) bindings[15];
        this.chatRecord.setTag(null);
        this.contacts = (InnerScrollListView) bindings[5];
        this.contacts.setTag(null);
        this.groupChat = (InnerScrollListView) bindings[10];
        this.groupChat.setTag(null);
        this.linParent = (LinearLayout) bindings[26];
        this.markRecord = (InnerScrollListView) bindings[20];
        this.markRecord.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView = (ScrollView) bindings[25];
        this.searchCancel = (TextView) bindings[24];
        this.searchEdit = (EditText) bindings[1];
        this.searchEdit.setTag(null);
        setRootTag(root);
        // This queues the first full pass, so a fresh binding shows a consistent state even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1205, new Class[0], void.class).isSupported) {
            synchronized (this) {
                // This assigns rather than ORs. 0x40 is inside every mask tested in
                // executeBindings (0x43, 0x45, 0x49, 0x51, 0x61, 0x5f), so one bit reruns every
                // group and reattaches the text watcher.
                mDirtyFlags = 0x40L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the full-invalidate bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this,
                changeQuickRedirect, false, 1206, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 133 is the id of the "vm" variable
        if (133 == variableId) {
            setVm((SearchsVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable SearchsVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1207, new Class[]{SearchsVm.class},
                void.class).isSupported) {
            return;
        }
        // Registering under local id 0 routes this object's property changes to onChangeVm. It
        // happens before mVm is assigned and the flag is set, so a following rebind sees the new
        // model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is inside every group mask, so a new view model refreshes all views, but not
            // the text watcher.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding that the vm variable changed.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public SearchsVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)},
                this, changeQuickRedirect, false, 1208, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The casts rely on each local id being registered with the matching type: id 0 the view
        // model, ids 1 to 4 the four ObservableBooleans.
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
        // Returning false means no flag was set and no rebind is requested.
        return false;
    }

    // field id 0 means all properties, 100 is the "searchContent" property
    private boolean onChangeVm(SearchsVm Vm, int fieldId) {
        // A change to all properties marks the whole view model dirty. A change to searchContent
        // marks only 0x20, so just the search text and mboundView2 are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change to isShowChatRecord sets 0x2, which reruns the chat-record group and the
     * empty-state view.
     */
    private boolean onChangeVmIsShowChatRecord(ObservableBoolean VmIsShowChatRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowGroupChat(ObservableBoolean VmIsShowGroupChat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowContacts(ObservableBoolean VmIsShowContacts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShowMarkRecord(ObservableBoolean VmIsShowMarkRecord, int fieldId) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1209, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copy and clear the flags in one locked step. A change that arrives while views are being
        // updated then sets fresh bits for the next pass instead of being wiped out at the end.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.isShowGroupChat.get() ? View.VISIBLE : View.GONE
        int vmIsShowGroupChatViewVISIBLEViewGONE = 0;
        // vm
        SearchsVm vm = mVm;
        // vm.isShowChatRecord
        ObservableBoolean vmIsShowChatRecord = null;
        // vm.searchContent
        String vmSearchContent = null;
        // vm.isShowGroupChat
        ObservableBoolean vmIsShowGroupChat = null;
        // vm.isShowChatRecord.get() ? View.VISIBLE : View.GONE
        int vmIsShowChatRecordViewVISIBLEViewGONE = 0;
        // vm.isShowChatRecord.get()
        boolean vmIsShowChatRecordGet = false;
        // vm.isShowMarkRecord.get() ? View.VISIBLE : View.GONE
        int vmIsShowMarkRecordViewVISIBLEViewGONE = 0;
        // vm.isShowMarkRecord.get()
        boolean vmIsShowMarkRecordGet = false;
        // all four lists hidden ? View.VISIBLE : View.GONE
        int vmIsShowContactsBooleanFalseVmIsShowGroupChatBooleanFalseVmIsShowChatRecordBooleanFalseVmIsShowMarkRecordBooleanFalseViewVISIBLEViewGONE = 0;
        // vm.isShowContacts.get() ? View.VISIBLE : View.GONE
        int vmIsShowContactsViewVISIBLEViewGONE = 0;
        // vm.isShowContacts
        ObservableBoolean vmIsShowContacts = null;
        // TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
        int textUtilsIsEmptyVmSearchContentViewGONEViewVISIBLE = 0;
        // vm.isShowContacts.get()
        boolean vmIsShowContactsGet = false;
        // vm.isShowGroupChat.get()
        boolean vmIsShowGroupChatGet = false;
        // vm.isShowMarkRecord
        ObservableBoolean vmIsShowMarkRecord = null;

        // Flag bits: 0x1 vm, 0x2 isShowChatRecord, 0x4 isShowGroupChat, 0x8 isShowContacts, 0x10
        // isShowMarkRecord, 0x20 searchContent, 0x40 full invalidate. 0x7f is any of them. Bits
        // from 0x80 up are only set on the local copy.
        if ((dirtyFlags & 0x7fL) != 0) {

            // With a null vm every getter result stays false, so each list group becomes GONE and
            // mboundView23 becomes VISIBLE.
            if ((dirtyFlags & 0x5fL) != 0) {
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
                // The four fields are read again on every pass touching them, because vm may hold
                // new ObservableBoolean instances. Local ids 1 to 4 here must match the cases in
                // onFieldChange. With a null vm, null is passed for each.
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
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (vmIsShowMarkRecord != null) {
                    // read vm.isShowMarkRecord.get()
                    vmIsShowMarkRecordGet = vmIsShowMarkRecord.get();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (vmIsShowMarkRecordGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    // read vm.isShowChatRecord.get() ? View.VISIBLE : View.GONE
                    vmIsShowChatRecordViewVISIBLEViewGONE = vmIsShowChatRecordGet ? View.VISIBLE : View.GONE;
                }
                // read !vm.isShowChatRecord.get()
                boolean vmIsShowChatRecordBooleanFalse = !vmIsShowChatRecordGet;
                // read !vm.isShowGroupChat.get()
                boolean vmIsShowGroupChatBooleanFalse = !vmIsShowGroupChatGet;
                // read !vm.isShowContacts.get()
                boolean vmIsShowContactsBooleanFalse = !vmIsShowContactsGet;
                // read !vm.isShowMarkRecord.get()
                boolean vmIsShowMarkRecordBooleanFalse = !vmIsShowMarkRecordGet;
                // The view is shown only when all four lists are hidden. For example, with chat
                // record true and the rest false, this is false, so mboundView23 is GONE while the
                // chat-record group is VISIBLE.
                boolean vmIsShowContactsBooleanFalseVmIsShowGroupChatBooleanFalseVmIsShowChatRecordBooleanFalseVmIsShowMarkRecordBooleanFalse = vmIsShowContactsBooleanFalse
                        & vmIsShowGroupChatBooleanFalse & vmIsShowChatRecordBooleanFalse
                        & vmIsShowMarkRecordBooleanFalse;
                // Any of the four booleans, vm or a full invalidate can change this result, which
                // is why its mask is the union 0x5f.
                if ((dirtyFlags & 0x5fL) != 0) {
                    if (vmIsShowContactsBooleanFalseVmIsShowGroupChatBooleanFalseVmIsShowChatRecordBooleanFalseVmIsShowMarkRecordBooleanFalse) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                vmIsShowContactsBooleanFalseVmIsShowGroupChatBooleanFalseVmIsShowChatRecordBooleanFalseVmIsShowMarkRecordBooleanFalseViewVISIBLEViewGONE = vmIsShowContactsBooleanFalseVmIsShowGroupChatBooleanFalseVmIsShowChatRecordBooleanFalseVmIsShowMarkRecordBooleanFalse
                        ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x45L) != 0) {
                    // read vm.isShowGroupChat.get() ? View.VISIBLE : View.GONE
                    vmIsShowGroupChatViewVISIBLEViewGONE = vmIsShowGroupChatGet ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    // read vm.isShowContacts.get() ? View.VISIBLE : View.GONE
                    vmIsShowContactsViewVISIBLEViewGONE = vmIsShowContactsGet ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    // read vm.isShowMarkRecord.get() ? View.VISIBLE : View.GONE
                    vmIsShowMarkRecordViewVISIBLEViewGONE = vmIsShowMarkRecordGet ? View.VISIBLE : View.GONE;
                }
            }
            // Mask 0x61 covers vm, the searchContent property (id 100) and a full invalidate. A
            // change to one of the four booleans never rewrites the edit text.
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.searchContent
                    vmSearchContent = vm.getSearchContent();
                }

                // read android.text.TextUtils.isEmpty(vm.searchContent)
                boolean textUtilsIsEmptyVmSearchContent = TextUtils.isEmpty(vmSearchContent);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (textUtilsIsEmptyVmSearchContent) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read android.text.TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyVmSearchContentViewGONEViewVISIBLE = textUtilsIsEmptyVmSearchContent ? View.GONE : View.VISIBLE;
            }
        }

        // Chat-record group: the list plus the header and divider views 12, 13, 14, 16 and 17
        // always share one visibility.
        if ((dirtyFlags & 0x43L) != 0) {
            this.chatRecord.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
        }
        // Contacts group: the list plus views 3, 4 and 6.
        if ((dirtyFlags & 0x49L) != 0) {
            this.contacts.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
        }
        // Group-chat group: the list plus views 7, 8, 9 and 11.
        if ((dirtyFlags & 0x45L) != 0) {
            this.groupChat.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
        }
        // Mark-record group: the list plus views 18, 19, 21 and 22.
        if ((dirtyFlags & 0x51L) != 0) {
            this.markRecord.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
            this.mboundView21.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(textUtilsIsEmptyVmSearchContentViewGONEViewVISIBLE);
            // This is the forward half of two-way binding. The inverse half is
            // searchEditandroidTextAttrChanged, which pushes typed text back through
            // vm.setSearchContent.
            TextViewBindingAdapter.setText(this.searchEdit, vmSearchContent);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            this.mboundView23.setVisibility(vmIsShowContactsBooleanFalseVmIsShowGroupChatBooleanFalseVmIsShowChatRecordBooleanFalseVmIsShowMarkRecordBooleanFalseViewVISIBLEViewGONE);
        }
        // The text watcher is attached only when the full-invalidate bit 0x40 is set, which
        // happens in invalidateAll and therefore on the first pass after construction. setVm does
        // not reattach it because the listener reads mVm each time it fires.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.searchEditandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 1210,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySearchsBinding.class);
        if (result.isSupported) {
            return (ActivitySearchsBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0),
                bindingComponent}, null, changeQuickRedirect, true, 1211,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class},
                ActivitySearchsBinding.class);
        if (result.isSupported) {
            return (ActivitySearchsBinding) result.result;
        }
        return DataBindingUtil.<ActivitySearchsBinding>inflate(inflater, R.layout.activity_searchs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1212,
                new Class[]{LayoutInflater.class}, ActivitySearchsBinding.class);
        if (result.isSupported) {
            return (ActivitySearchsBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true,
                1213, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivitySearchsBinding.class);
        if (result.isSupported) {
            return (ActivitySearchsBinding) result.result;
        }
        // The layout is inflated with no parent and not attached, so the caller adds the root to a
        // container.
        return bind(inflater.inflate(R.layout.activity_searchs, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchsBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1214,
                new Class[]{View.class}, ActivitySearchsBinding.class);
        if (result.isSupported) {
            return (ActivitySearchsBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1215,
                new Class[]{View.class, DataBindingComponent.class}, ActivitySearchsBinding.class);
        if (result.isSupported) {
            return (ActivitySearchsBinding) result.result;
        }
        // The root must carry this layout tag. A view inflated from any other layout, or one
        // without the tag, throws here instead of being cast wrongly.
        if (!"layout/activity_searchs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchsBinding(bindingComponent, view);
    }
}
