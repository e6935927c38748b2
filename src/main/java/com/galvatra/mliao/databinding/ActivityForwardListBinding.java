/*
 * Binds a forward-list screen's fourteen mapped views to a ForwardListVm and keeps their
 * visibility, text, checked and enabled state in step with the vm's searchContent, radio,
 * searchResult, searchGroupResult and addList. Changes arrive through setVm or onFieldChange,
 * which only OR bits into mDirtyFlags. executeBindings later takes a snapshot of those bits,
 * clears them, and recomputes only the view values whose masks meet them. User input flows back
 * through two inverse listeners that call vm setters, and two click callbacks reach vm.confirm or
 * vm.clear. Most methods first pass their call to PatchProxy and return its result instead when
 * that result is supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.vm.ForwardListVm;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.vm.ItemGroupVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Also acts as the click listener target: the two OnClickListener instances built in the
 * constructor route clicks back here with a source id of 1 or 2.
 */
public class ActivityForwardListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Handed to every PatchProxy.proxy call in this class. A method runs its own body only when
     * the returned result is not isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the one view that has an id but no binding expression to slot 13 of the array that
     * mapBindings fills, so the constructor can still pick it up as forwardAddList.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.forward_add_list, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityForwardList;
    @NonNull
    public final android.support.v7.widget.RecyclerView forwardAddList;
    @NonNull
    public final ListView forwardFriendList;
    @NonNull
    public final ListView forwardGroupList;
    @NonNull
    public final android.support.v7.widget.RecyclerView forwardList;
    /**
     * CheckBox at slot 1. Its checked state and text follow vm.radio, and user toggles write back
     * through mboundView1androidCheckedAttrChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    /**
     * Container at slot 11. It is visible only when addList is non-empty and radio is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Confirm control at slot 12. Its text, enabled state and click (callback id 2 → vm.confirm)
     * all depend on addList.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Image at slot 3. It is shown only while the search text is non-empty, and its click
     * (callback id 1) calls vm.clear.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull



    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.EditText searchEdit;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.ForwardListVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // When PatchProxy reports the call as supported, the write-back is skipped entirely.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 793, new Class[0], Void.TYPE).isSupported) {
                // Inverse of vm.radio
                //         is vm.setRadio((boolean) callbackArg_0)
                boolean callbackArg_0 = mboundView1.isChecked();
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.galvatra.mliao.vm.ForwardListVm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                // With no vm bound, the user's toggle is simply dropped.
                if (vmJavaLangObjectNull) {


                    vm.setRadio(callbackArg_0);
                }
            }

        }
    };
    /**
     * Called on each text change in searchEdit. It copies the current text into vm.searchContent.
     * That change returns as fieldId 100, setting dirty bit 0x20 so the visibility of the list and
     * search views is recomputed.
     */
    private android.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // Skipped as a whole when PatchProxy handles the call.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 794, new Class[0], Void.TYPE).isSupported) {
                // Inverse of vm.searchContent
                //         is vm.setSearchContent((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.galvatra.mliao.vm.ForwardListVm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setSearchContent(callbackArg_0);
                }
            }

        }
    };
    // requirement flags
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over an already inflated root. The 4 passed to super is the number of
     * observable registration slots, which are the localFieldId values 0 to 3 that onFieldChange
     * switches on.
     */
    public ActivityForwardListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Collects 14 views into an array indexed by the slot numbers the casts below use. Index
        // 13 comes from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.activityForwardList = (android.widget.LinearLayout) bindings[0];
        // Bound views have their tag reset to null once they are located. forwardAddList (slot 13)
        // has no binding and is not touched.
        this.activityForwardList.setTag(null);
        this.forwardAddList = (android.support.v7.widget.RecyclerView) bindings[13];
        this.forwardFriendList = (ListView) bindings[8];
        this.forwardFriendList.setTag(null);
        this.forwardGroupList = (ListView) bindings[10];
        this.forwardGroupList.setTag(null);
        this.forwardList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.forwardList.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[2];
        this.searchEdit.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback62 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback61 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and requests the first bind. Until then mDirtyFlags is -1L, so
        // hasPendingBindings already reports true.
        invalidateAll();
    }

    /**
     * Forces a full rebind. It resets the flags to exactly 0x40 rather than OR-ing, and every mask
     * in executeBindings (0x61, 0x43, 0x45, 0x59, 0x49, 0x51, 0x7f) includes 0x40.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 0x40 is also the only bit that attaches the listeners, so listeners are set up only
            // on a full invalidate.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 782, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean variableSet = true;
        // 133: id of the "vm" variable
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.ForwardListVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the bound vm. A null vm is allowed: later reads then fall back to null, empty, or
     * false, and user input is dropped.
     */
    public void setVm(@Nullable com.galvatra.mliao.vm.ForwardListVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 783, new Class[]{com.galvatra.mliao.vm.ForwardListVm.class}, Void.TYPE).isSupported) {
            // Watches the new vm in slot 0 and stops watching the previous one, so only the
            // current vm's property changes reach onChangeVm.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                // Bit 0x1 is included in every recompute mask, so a new vm refreshes all derived
                // view values but does not re-attach the listeners, which only 0x40 does.
                mDirtyFlags |= 0x1L;
            }
            // Announces the change of the vm property itself before scheduling the rebind.
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public com.galvatra.mliao.vm.ForwardListVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 784, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        switch (localFieldId) {
            case 0:
                // The casts depend on updateRegistration having stored each object in the slot
                // that matches its type.
                return onChangeVm((com.galvatra.mliao.vm.ForwardListVm) object, fieldId);
            case 1:
                return onChangeVmSearchResult((android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm>) object, fieldId);
            case 2:
                return onChangeVmSearchGroupResult((android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemGroupVm>) object, fieldId);
            case 3:
                return onChangeVmAddList((android.databinding.ObservableArrayList<com.galvatra.mliao.bean.ForwardObjBean>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole vm changed and maps to bit 0x1. The named properties map to
     * narrower bits, so only their dependent views are recomputed. Any other field id is ignored
     * and returns false.
     */
    private boolean onChangeVm(com.galvatra.mliao.vm.ForwardListVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 93) {
            // radio
            synchronized (this) {
                // 0x10 selects the radio-dependent work: masks 0x51 (checkbox text and checked
                // state) and 0x59 (mboundView11 visibility).
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 100) {
            // searchContent
            synchronized (this) {
                // 0x20 selects only mask 0x61, which covers the search text and the four
                // visibility toggles.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list callbacks react only to fieldId 0. Each maps to a bit of its own: 0x2 for
     * searchResult, 0x4 for searchGroupResult and 0x8 for addList.
     */
    private boolean onChangeVmSearchResult(android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm> VmSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchGroupResult(android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemGroupVm> VmSearchGroupResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddList(android.databinding.ObservableArrayList<com.galvatra.mliao.bean.ForwardObjBean> VmAddList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch below sees the same vm, even if setVm runs at the same time.
        ForwardListVm vm = mVm;
        java.lang.String confirmWithCountText = null;
        java.lang.String vmSearchContent = null;
        boolean vmAddListNotEmpty = false;
        ObservableArrayList<ItemChoiceMemberVm> vmSearchResult = null;
        int vmAddListSize = 0;
        int addListEmptyOrRadioVisibility = 0;
        int searchContentEmptyVisibleGone = 0;
        int vmSearchGroupResultSize = 0;
        ObservableArrayList<ItemGroupVm> vmSearchGroupResult = null;
        int vmSearchResultSize = 0;
        java.lang.String vmRadioText = null;
        int searchContentEmptyGoneVisible = 0;
        int addListNotEmptyGoneVisible = 0;
        int searchGroupResultVisibility = 0;
        java.lang.String confirmText = null;
        boolean vmAddListEmpty = false;
        int vmAddListSizeRecheck = 0;
        int searchResultVisibility = 0;
        ObservableArrayList<ForwardObjBean> vmAddList = null;
        boolean vmRadio = false;
        // 0x7f is the OR of all seven input bits. If none of them is set, only the bits added
        // locally in this method could matter, and they start at zero here.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Runs on a vm, searchContent or full invalidate. An empty or null search text shows
            // forwardList, mboundView4 and mboundView5 and hides mboundView3. Any text reverses
            // all four.
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.searchContent
                    vmSearchContent = vm.getSearchContent();
                }

                // read vm.searchContent.isEmpty()
                boolean vmSearchContentIsEmpty = TextUtils.isEmpty(vmSearchContent);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (vmSearchContentIsEmpty) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read vm.searchContent.isEmpty() ? View.VISIBLE : View.GONE
                searchContentEmptyVisibleGone = vmSearchContentIsEmpty ? View.VISIBLE : View.GONE;
                // read vm.searchContent.isEmpty() ? View.GONE : View.VISIBLE
                searchContentEmptyGoneVisible = vmSearchContentIsEmpty ? View.GONE : View.VISIBLE;
            }
            // Registration slot 1 is moved to the current searchResult list even when it is null,
            // so changes to the old list instance stop marking this binding dirty.
            if ((dirtyFlags & 0x43L) != 0) {
                if (vm != null) {
                    // read vm.searchResult
                    vmSearchResult = vm.searchResult;
                }
                updateRegistration(1, vmSearchResult);
                if (vmSearchResult != null) {
                    // read vm.searchResult.size()
                    vmSearchResultSize = vmSearchResult.size();
                }

                // read vm.searchResult.size() == 0
                boolean vmSearchResultEmpty = vmSearchResultSize == 0;
                if ((dirtyFlags & 0x43L) != 0) {
                    if (vmSearchResultEmpty) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // read vm.searchResult.size() == 0 ? View.GONE : View.VISIBLE
                searchResultVisibility = vmSearchResultEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (vm != null) {
                    // read vm.searchGroupResult
                    vmSearchGroupResult = vm.searchGroupResult;
                }
                // Same approach as the search result, in slot 2, driving forwardGroupList and
                // mboundView9.
                updateRegistration(2, vmSearchGroupResult);
                if (vmSearchGroupResult != null) {
                    // read vm.searchGroupResult.size()
                    vmSearchGroupResultSize = vmSearchGroupResult.size();
                }

                // read vm.searchGroupResult.size() == 0
                boolean vmSearchGroupResultEmpty = vmSearchGroupResultSize == 0;
                if ((dirtyFlags & 0x45L) != 0) {
                    if (vmSearchGroupResultEmpty) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read vm.searchGroupResult.size() == 0 ? View.GONE : View.VISIBLE
                searchGroupResultVisibility = vmSearchGroupResultEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x59 includes 0x10, so a radio change also reaches this branch and refreshes
            // vmAddListEmpty for the mboundView11 visibility computed later.
            if ((dirtyFlags & 0x59L) != 0) {
                if (vm != null) {
                    // read vm.addList
                    vmAddList = vm.addList;
                }
                updateRegistration(3, vmAddList);
                if (vmAddList != null) {
                    // read vm.addList.size()
                    vmAddListSize = vmAddList.size();
                }
                // The narrower 0x49 leaves out radio, so the confirm text and checkbox visibility
                // are only recomputed on addList, vm or full changes.
                if ((dirtyFlags & 0x49L) != 0) {
                    // read vm.addList.size() > 0
                    vmAddListNotEmpty = vmAddListSize > 0;
                    if ((dirtyFlags & 0x49L) != 0) {
                        if (vmAddListNotEmpty) {
                            // This local bit asks for the counted confirm text built after this
                            // block.
                            dirtyFlags |= 0x400000L;
                        }
                        else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                }

                // read vm.addList.size() == 0
                vmAddListEmpty = vmAddListSize == 0;
                if ((dirtyFlags & 0x59L) != 0) {
                    if (vmAddListEmpty) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        // This local bit makes the code after this block read vm.radio even when
                        // the 0x51 branch did not run, for example when only addList changed, so
                        // the empty-or-radio test below does not use a stale default of false.
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (vmAddList != null) {
                        vmAddListSizeRecheck = vmAddList.size();
                    }
                    boolean vmAddListSizeRecheckNotEmpty = vmAddListSizeRecheck > 0;
                    if ((dirtyFlags & 0x49L) != 0) {
                        if (vmAddListSizeRecheckNotEmpty) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    // read vm.addList.size() > 0 ? View.GONE : View.VISIBLE
                    addListNotEmptyGoneVisible = vmAddListSizeRecheckNotEmpty ? View.GONE : View.VISIBLE;
                }
            }
            // Runs on radio, vm or full changes. The checkbox label is chosen from two string
            // resources according to the current vm.radio.
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    // read vm.radio
                    vmRadio = vm.isRadio();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (vmRadio) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read vm.radio ? @string/checkbox : @string/radio
                vmRadioText = vmRadio ? mboundView1.getResources().getString(R.string.checkbox) : mboundView1.getResources().getString(R.string.radio);
            }
        }
        // Built only when addList is non-empty. For example, 3 items give the confirm string, then
        // the left bracket string, then 3, then the right bracket string, all joined.
        if ((dirtyFlags & 0x400000L) != 0) {
            // @string/confirm + @string/left_brackets + vm.addList.size() + @string/right_brackets
            confirmWithCountText = mboundView12.getResources().getString(R.string.confirm) + mboundView12.getResources().getString(R.string.left_brackets) + vmAddListSize + mboundView12.getResources().getString(R.string.right_brackets);
        }
        // An extra read of vm.radio, needed because vmRadio is otherwise set only inside the 0x51
        // branch.
        if ((dirtyFlags & 0x800L) != 0) {
            if (vm != null) {
                // read vm.radio
                vmRadio = vm.isRadio();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (vmRadio) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // read vm.addList.size() == 0 ? true : vm.radio
            boolean addListEmptyOrRadio = vmAddListEmpty ? true : vmRadio;
            if ((dirtyFlags & 0x59L) != 0) {
                if (addListEmptyOrRadio) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            addListEmptyOrRadioVisibility = addListEmptyOrRadio ? View.GONE : View.VISIBLE;
        }
        // With an empty list the plain confirm string is used. Since mboundView12 is also disabled
        // in that case, it cannot trigger vm.confirm.
        if ((dirtyFlags & 0x49L) != 0) {
            // read vm.addList.size() > 0 ? confirm with count : @string/confirm
            confirmText = vmAddListNotEmpty ? confirmWithCountText : mboundView12.getResources().getString(R.string.confirm);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            forwardFriendList.setVisibility(searchResultVisibility);
            mboundView7.setVisibility(searchResultVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            forwardGroupList.setVisibility(searchGroupResultVisibility);
            mboundView9.setVisibility(searchGroupResultVisibility);
        }
        // Writes the search text back into searchEdit. The TextViewBindingAdapter setter is used
        // rather than setText directly.
        if ((dirtyFlags & 0x61L) != 0) {
            forwardList.setVisibility(searchContentEmptyVisibleGone);
            mboundView3.setVisibility(searchContentEmptyGoneVisible);
            mboundView4.setVisibility(searchContentEmptyVisibleGone);
            mboundView5.setVisibility(searchContentEmptyVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmSearchContent);
        }
        // The checked state and the label are both written from the same vmRadio read, so they
        // cannot disagree within one pass.
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmRadio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmRadioText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            mboundView1.setVisibility(addListNotEmptyGoneVisible);
            mboundView12.setEnabled(vmAddListNotEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, confirmText);
        }
        // Only a full invalidate (0x40) attaches the listeners. A later setVm keeps the listeners
        // already in place, and they read mVm when they fire.
        if ((dirtyFlags & 0x40L) != 0) {
            // No ordinary change listener is passed; only the inverse listener is installed, which
            // feeds toggles back into vm.setRadio.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            this.mboundView12.setOnClickListener(mCallback62);
            this.mboundView3.setOnClickListener(mCallback61);
            // Only the after-text-changed inverse listener is set, and it copies each edit into
            // vm.searchContent.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            mboundView11.setVisibility(addListEmptyOrRadioVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 786, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }

        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull0 = false;
                // vm
                com.galvatra.mliao.vm.ForwardListVm vm0 = mVm;


                vmJavaLangObjectNull0 = (vm0) != (null);
                if (vmJavaLangObjectNull0) {


                    vm0.confirm();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.galvatra.mliao.vm.ForwardListVm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clear();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityForwardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 787, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityForwardListBinding.class);
        if (result.isSupported) {
            return (ActivityForwardListBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForwardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 788, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityForwardListBinding.class);
        if (result.isSupported) {
            return (ActivityForwardListBinding) result.result;
        }
        // DataBindingUtil inflates the activity_forward_list layout and creates the binding for
        // it.
        return android.databinding.DataBindingUtil.<ActivityForwardListBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_forward_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForwardListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 789, new Class[]{LayoutInflater.class}, ActivityForwardListBinding.class);
        if (result.isSupported) {
            return (ActivityForwardListBinding) result.result;
        }
        // Uses the default component and inflates without a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForwardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 790, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityForwardListBinding.class);
        if (result.isSupported) {
            return (ActivityForwardListBinding) result.result;
        }
        // Inflates with no parent and no attachment, then goes through bind, so the same
        // layout-tag check applies.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_forward_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForwardListBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 791, new Class[]{View.class}, ActivityForwardListBinding.class);
        if (result.isSupported) {
            return (ActivityForwardListBinding) result.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForwardListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 792, new Class[]{View.class, DataBindingComponent.class}, ActivityForwardListBinding.class);
        if (result.isSupported) {
            return (ActivityForwardListBinding) result.result;
        }
        // Only a root carrying the tag "layout/activity_forward_list_0" is accepted. Any other
        // view, including one with a null tag, throws a RuntimeException whose message includes
        // the tag found.
        if (!"layout/activity_forward_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForwardListBinding(bindingComponent, view);
    }
}
