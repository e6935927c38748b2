/*
 * Keeps the forward-list screen in step with a ForwardListVm. The screen has a search box, a clear
 * icon, a titled main list, friend and group result lists with labels, a single/multi choice check
 * box and a confirm button that shows a count of picked targets. Changes to the vm and to its
 * searchResult, searchGroupResult and addList lists set bits in mDirtyFlags. executeBindings later
 * takes and clears those bits and updates only the views tied to them. Typing and ticking write
 * back into the vm, and the clear and confirm clicks call vm.clear() and vm.confirm().
 */
package com.valdator.mchatmessenger.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;
import com.valdator.mchatmessenger.vm.ForwardListVm;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.vm.ItemGroupVm;

/**
 * Implements OnClickListener.Listener so both click listeners end up in _internalCallbackOnClick,
 * told apart by the source id each was built with.
 */
public class ActivityForwardListBindingImpl extends ActivityForwardListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 13 of the bindings array is filled by looking up forward_add_list by its id;
        // mapBindings fills the remaining slots from the layout.
        sViewsWithIds.put(R.id.forward_add_list, 13);
    }
    // views
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    private final LinearLayout checkLayout;
    @NonNull
    private final TextView confirmView;
    @NonNull
    private final ImageView clearImage;
    @NonNull
    private final TextView forwardTitle;
    @NonNull
    private final TextView forwardSubtitle;
    @NonNull
    private final TextView friendLabel;
    @NonNull
    private final TextView groupLabel;
    // listeners
    @Nullable
    private final View.OnClickListener clearClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.radio
            boolean vmIsRadioJavaLangObjectNull = false;
            boolean vmIsRadio = false;
            ForwardListVm vm = mVm;

            vmIsRadio = checkBox.isChecked();
            // vm != null
            vmIsRadioJavaLangObjectNull = (vm) != (null);
            if (vmIsRadioJavaLangObjectNull) {
                vm.setRadio(vmIsRadio);
            }
        }
    };
    /**
     * Runs on edits in searchEdit and pushes the current text into vm.setSearchContent. With no vm
     * set, the edit stays only in the view.
     */
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchContent
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ForwardListVm vm = mVm;
            // searchEdit.getText()
            String searchEditGetText = null;

            searchEditGetText = TextViewBindingAdapter.getTextString(searchEdit);
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setSearchContent(searchEditGetText);
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;
    public ActivityForwardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the view array that mapBindings fills, indexes 0 to 13, which the
        // private constructor then reads slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForwardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed fields, matching localFieldId 0 to 3 in onFieldChange: vm,
        // searchResult, searchGroupResult and addList.
        super(bindingComponent, root, 4,
            (LinearLayout) bindings[0]
            , (RecyclerView) bindings[13]
            , (ListView) bindings[8]
            , (ListView) bindings[10]
            , (RecyclerView) bindings[6]
            , (EditText) bindings[2]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.activityForwardList.setTag(null);
        this.forwardFriendList.setTag(null);
        this.forwardGroupList.setTag(null);
        this.forwardList.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.checkLayout = (LinearLayout) bindings[11];
        this.checkLayout.setTag(null);
        this.confirmView = (TextView) bindings[12];
        this.confirmView.setTag(null);
        this.clearImage = (ImageView) bindings[3];
        this.clearImage.setTag(null);
        this.forwardTitle = (TextView) bindings[4];
        this.forwardTitle.setTag(null);
        this.forwardSubtitle = (TextView) bindings[5];
        this.forwardSubtitle.setTag(null);
        this.friendLabel = (TextView) bindings[7];
        this.friendLabel.setTag(null);
        this.groupLabel = (TextView) bindings[9];
        this.groupLabel.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // listeners
        clearClickListener = new OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick: 1 for the clear icon, 2
        // for the confirm view.
        confirmClickListener = new OnClickListener(this, 2);
        // Schedules the first full bind, so every view gets its initial state and its listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet nothing is lost. Every mask tested in
                // executeBindings (0x43, 0x45, 0x49, 0x51, 0x59, 0x61) contains 0x40, so all views
                // refresh. 0x40 alone also attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (149 == variableId) {
            setVm((ForwardListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ForwardListVm Vm) {
        // Registering slot 0 makes later property changes on this vm arrive in onFieldChange with
        // localFieldId 0, in place of any observer on the previous vm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask that executeBindings tests, so a new vm refreshes all views
            // and re-registers its three lists.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result asks the base class for a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ForwardListVm) object, fieldId);
            case 1 :
                return onChangeVmSearchResult((ObservableArrayList<ItemChoiceMemberVm>) object, fieldId);
            case 2 :
                return onChangeVmSearchGroupResult((ObservableArrayList<ItemGroupVm>) object, fieldId);
            case 3 :
                return onChangeVmAddList((ObservableArrayList<ForwardObjBean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole vm (bit 0x1). 103 sets 0x10, which only the radio block (0x51) and
     * the check-layout block (0x59) test. 110 sets 0x20, which only the search-content block
     * (0x61) tests. Any other id returns false.
     */
    private boolean onChangeVm(ForwardListVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported with fieldId 0 sets bit 0x2, which refreshes only the friend results block
     * (mask 0x43).
     */
    private boolean onChangeVmSearchResult(ObservableArrayList<ItemChoiceMemberVm> VmSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the group results list and its label (mask 0x45).
     */
    private boolean onChangeVmSearchGroupResult(ObservableArrayList<ItemGroupVm> VmSearchGroupResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both addList masks: 0x49 for the confirm view and check box, and 0x59 for the
     * check layout.
     */
    private boolean onChangeVmAddList(ObservableArrayList<ForwardObjBean> VmAddList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes arriving during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForwardListVm vm = mVm;
        int clearImageVisibility = 0;
        int searchResultVisibility = 0;
        int searchGroupResultVisibility = 0;
        int checkBoxVisibility = 0;
        int addListSize = 0;
        boolean addListEmpty = false;
        boolean addListNotEmpty = false;
        boolean vmRadio = false;
        int forwardListVisibility = 0;
        int checkLayoutVisibility = 0;
        String checkBoxText = null;
        String confirmText = null;
        String vmSearchContent = null;
        ObservableArrayList<ItemChoiceMemberVm> vmSearchResult = null;
        ObservableArrayList<ItemGroupVm> vmSearchGroupResult = null;
        ObservableArrayList<ForwardObjBean> vmAddList = null;

        // 0x7f covers the seven input bits. Higher bits are added to the local copy as branches
        // are taken, and of those, 0x100000 and 0x200000 steer later blocks.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    // read vm.searchContent
                if (vm != null) {
                    vmSearchContent = vm.getSearchContent();
                }

                    // read TextUtils.isEmpty(vm.searchContent)
                boolean searchContentEmpty = TextUtils.isEmpty(vmSearchContent);
                if((dirtyFlags & 0x61L) != 0) {
                    if(searchContentEmpty) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                clearImageVisibility = ((searchContentEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read TextUtils.isEmpty(vm.searchContent) ? View.VISIBLE : View.GONE
                forwardListVisibility = ((searchContentEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    // read vm.searchResult
                if (vm != null) {
                    vmSearchResult = vm.searchResult;
                }
                // Moves the slot 1 observer onto whatever list the vm holds now, so a replaced
                // list keeps being watched.
                updateRegistration(1, vmSearchResult);

                    // read vm.searchResult.size() == 0
                boolean searchResultEmpty = ((vmSearchResult != null ? vmSearchResult.size() : 0) == 0);
                if((dirtyFlags & 0x43L) != 0) {
                    if(searchResultEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read vm.searchResult.size() == 0 ? View.GONE : View.VISIBLE
                searchResultVisibility = ((searchResultEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    // read vm.searchGroupResult
                if (vm != null) {
                    vmSearchGroupResult = vm.searchGroupResult;
                }
                // Same rule as the friend list: with no vm, or with an empty group result, the
                // list and its label are GONE.
                updateRegistration(2, vmSearchGroupResult);

                    // read vm.searchGroupResult.size() == 0
                boolean searchGroupResultEmpty = ((vmSearchGroupResult != null ? vmSearchGroupResult.size() : 0) == 0);
                if((dirtyFlags & 0x45L) != 0) {
                    if(searchGroupResultEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read vm.searchGroupResult.size() == 0 ? View.GONE : View.VISIBLE
                searchGroupResultVisibility = ((searchGroupResultEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x59L) != 0) {
                    // read vm.addList
                if (vm != null) {
                    vmAddList = vm.addList;
                }
                updateRegistration(3, vmAddList);

                    // read vm.addList.size()
                addListSize = (vmAddList != null ? vmAddList.size() : 0);
                if((dirtyFlags & 0x49L) != 0) {
                        // read vm.addList.size() > 0
                    addListNotEmpty = (addListSize > 0);
                    if(addListNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read vm.addList.size() == 0
                addListEmpty = ((addListSize) == (0));
                if((dirtyFlags & 0x59L) != 0) {
                    if(addListEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // The check box hides once a target is picked: size 1 gives GONE, size 0 gives
                // VISIBLE.
                if((dirtyFlags & 0x49L) != 0) {
                    if(addListNotEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }

                        // read vm.addList.size() > 0 ? View.GONE : View.VISIBLE
                    checkBoxVisibility = ((addListNotEmpty) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    // read vm.radio
                if (vm != null) {
                    // When radio is true, the check box shows checked and takes its text from
                    // R.string.checkbox; otherwise it uses R.string.radio.
                    vmRadio = vm.isRadio();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmRadio) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read vm.radio ? @string/checkbox : @string/radio
                checkBoxText = checkBox.getResources().getString((vmRadio) ? (R.string.checkbox) : (R.string.radio));
            }
        }
        // Runs only when addList size > 0 was found in this pass. With 3 picks, the label joins
        // the confirm string, the left bracket string, 3 and the right bracket string.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read @string/confirm + @string/left_brackets + vm.addList.size() + @string/right_brackets
            confirmText = confirmView.getResources().getString(R.string.confirm)
                    + confirmView.getResources().getString(R.string.left_brackets) + addListSize
                    + confirmView.getResources().getString(R.string.right_brackets);
        }
        // Bit 0x200000 means addList is not empty. The check-layout rule below then needs vm.radio
        // even when the radio block was skipped, for example when only addList changed.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read vm.radio
            if (vm != null) {
                vmRadio = vm.isRadio();
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(vmRadio) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

                // read vm.addList.size() > 0 ? confirmText : @string/confirm
            if (!addListNotEmpty) {
                confirmText = confirmView.getResources().getString(R.string.confirm);
            }
        }
        else {
            confirmText = null;
        }
        if ((dirtyFlags & 0x59L) != 0) {

                // read vm.addList.size() == 0 ? true : vm.radio
            boolean hideCheckLayout = ((addListEmpty) ? (true) : (vmRadio));
            if((dirtyFlags & 0x59L) != 0) {
                if(hideCheckLayout) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read (vm.addList.size() == 0 || vm.radio) ? View.GONE : View.VISIBLE
            checkLayoutVisibility = ((hideCheckLayout) ? (View.GONE) : (View.VISIBLE));
        }
        // Each view update below is guarded by the same mask that computed its value, so views
        // whose inputs did not change keep their state.
        if ((dirtyFlags & 0x43L) != 0) {

            this.forwardFriendList.setVisibility(searchResultVisibility);
            this.friendLabel.setVisibility(searchResultVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.forwardGroupList.setVisibility(searchGroupResultVisibility);
            this.groupLabel.setVisibility(searchGroupResultVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.forwardList.setVisibility(forwardListVisibility);
            this.clearImage.setVisibility(clearImageVisibility);
            this.forwardTitle.setVisibility(forwardListVisibility);
            this.forwardSubtitle.setVisibility(forwardListVisibility);
            TextViewBindingAdapter.setText(this.searchEdit, vmSearchContent);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, vmRadio);
            TextViewBindingAdapter.setText(this.checkBox, checkBoxText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.checkBox.setVisibility(checkBoxVisibility);
            // Confirm is enabled only when at least one target is picked.
            this.confirmView.setEnabled(addListNotEmpty);
            TextViewBindingAdapter.setText(this.confirmView, confirmText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only when bit 0x40 is set. From then on, user edits to the check box and
            // search box reach the vm through the two inverse listeners.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedAttrChanged);
            this.confirmView.setOnClickListener(confirmClickListener);
            this.clearImage.setOnClickListener(clearClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchTextAttrChanged);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            this.checkLayout.setVisibility(checkLayoutVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the clear icon and 2 is the confirm view, as set when the listeners were
        // built; with no vm, either click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ForwardListVm vm = mVm;

                if (vm != null) {
                    vm.clear();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ForwardListVm vm = mVm;

                if (vm != null) {
                    vm.confirm();
                }
                break;
            }
        }
    }
}
