/*
 * Keeps the forward screen's views in step with a ForwardData object and copies the search box
 * text back into it. Changes arrive either through setData or through property notices that
 * onFieldChange routes to onChangeData, and each one sets a bit in mDirtyFlags under the object's
 * lock and asks for a rebind. executeBindings later takes and clears those bits and reads only the
 * properties behind them. It then updates the confirm text, the search text, and whether the check
 * list, the multi-select view and the clear button are visible. The text watcher that feeds edits
 * back into data is attached only on a full invalidation.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityForwardBindingImpl extends ActivityForwardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view listed here is looked up by id and stored at the given index of the bindings
        // array. Indices 0 to 5 are not listed; mapBindings locates those views through their
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_title, 6);
        sViewsWithIds.put(R.id.forward_title_line, 7);
        sViewsWithIds.put(R.id.forward_search_edit_line, 8);
        sViewsWithIds.put(R.id.forward_create, 9);
        sViewsWithIds.put(R.id.forward_list, 10);
        sViewsWithIds.put(R.id.forward_add_list, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener forwardSearchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the search EditText's text changes, and stores the current text as the
        // keyword. If no data object is set, the edit is dropped and data keeps its old keyword.
        @Override
        public void onChange() {
            // Inverse of data.keyword
            //         is data.setKeyword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forwardSearchEdit);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.valdator.mchatmessenger.data.ForwardData data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setKeyword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Every bit starts set, but the constructor's invalidateAll call replaces this value with 0x10
     * straight away. Bits 0x1 to 0x10 follow the mapping below. Higher bits are set only on the
     * local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.multiSelect
        flag 2 (0x4L): data.selectList
        flag 3 (0x8L): data.keyword
        flag 4 (0x10L): null
    flag mapping end*/

    public ActivityForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 12 slots, one for each view the constructor picks out, filled
        // with the help of sViewsWithIds. sIncludes is null, so no nested binding is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only data, tracked under local field id 0, as
        // setData and onFieldChange assume. Indices 0 to 5 hold the root and the views that
        // expressions update; 6 to 11 are the id-only views.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the tags mapBindings used to find these views, then tags the root with this
        // binding. invalidateAll then schedules the first full bind.
        this.activityForwardList.setTag(null);
        this.forwardCheckList.setTag(null);
        this.forwardConfirm.setTag(null);
        this.forwardMultiSelect.setTag(null);
        this.forwardSearchEdit.setTag(null);
        this.forwardSearchEditClear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so the next pass
                // recomputes every value, and only this bit attaches the search text watcher.
                // Assigning instead of OR-ing drops narrower pending bits, which 0x10 covers
                // anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work means only a nonzero flag word, and it stays
            // that way until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 31 is accepted. Any other id returns false and changes nothing, so the caller
        // can tell the layout does not declare that variable. A value that is not a ForwardData
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // 31: data
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ForwardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valdator.mchatmessenger.data.ForwardData Data) {
        // Moves observation from any previous data object to this one under local field 0, so
        // later property notices from it reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells this binding's own listeners that data was replaced.
        // requestRebind then schedules executeBindings instead of running it now, so several
        // setters in a row cost one pass.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data object, is observed; a notice for any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.ForwardData) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property notice into a dirty bit: whole object 0 gives 0x1, multiSelect 0x2,
     * selectList 0x4, keyword 0x8. Returning true reports a change that needs a rebind. An unknown
     * property id returns false and causes no work.
     */
    private boolean onChangeData(com.valdator.mchatmessenger.data.ForwardData Data, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 86: multiSelect
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 115: selectList
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 71: keyword
        else if (fieldId == 71) {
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
        // Copies and clears the flags under the lock. A change that arrives during the pass then
        // sets fresh bits for a later rebind instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.selectList
        java.util.ArrayList<com.valdator.mchatmessenger.data.ItemForwardContentData> dataSelectList = null;
        // data.selectList.size()
        int dataSelectListSize = 0;
        // data.selectList.size() > 0
        boolean dataSelectListSizeInt0 = false;
        // data.selectList.size() > 0 ? View.GONE : View.VISIBLE
        int dataSelectListSizeInt0ViewGONEViewVISIBLE = 0;
        // @string/confirm + @string/left_brackets + data.selectList.size() + @string/right_brackets
        java.lang.String confirmLeftBracketsDataSelectListSizeRightBrackets = null;
        // data.keyword
        java.lang.String dataKeyword = null;
        // data.keyword != null
        boolean dataKeywordJavaLangObjectNull = false;
        // data.keyword.length() > 0
        boolean dataKeywordLengthInt0 = false;
        // data.keyword != null ? data.keyword.length() > 0 : false
        boolean dataKeywordJavaLangObjectNullDataKeywordLengthInt0False = false;
        // data.keyword != null ? data.keyword.length() > 0 : false ? View.VISIBLE : View.GONE
        int dataKeywordJavaLangObjectNullDataKeywordLengthInt0FalseViewVISIBLEViewGONE = 0;
        // data.multiSelect
        boolean dataMultiSelect = false;
        // data.multiSelect ? @string/radio : @string/checkbox
        java.lang.String dataMultiSelectRadioCheckbox = null;
        // data.multiSelect ? data.selectList.size() > 0 : false
        boolean dataMultiSelectDataSelectListSizeInt0False = false;
        // data.multiSelect ? data.selectList.size() > 0 : false ? View.VISIBLE : View.GONE
        int dataMultiSelectDataSelectListSizeInt0FalseViewVISIBLEViewGONE = 0;
        // data
        com.valdator.mchatmessenger.data.ForwardData data = mData;

        // 0x1f covers the five source bits, and each block below reads only the properties its
        // mask names. Bits 0x20 and up record which side of a condition was taken, so the second
        // phase knows which nested values it still has to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 means data, selectList or full invalidation. Example: a list of 3 items gives
            // size 3, sets 0x4000, hides the multi-select view and builds the confirm text from
            // the confirm, left_brackets, "3" and right_brackets parts. A null data object or null
            // list counts as size 0, which shows the multi-select view and puts 0 in the text.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read data.selectList
                    dataSelectList = data != null ? data.getSelectList() : null;
                    // read data.selectList.size()
                    dataSelectListSize = dataSelectList != null ? dataSelectList.size() : 0;
                    // read data.selectList.size() > 0
                    dataSelectListSizeInt0 = (dataSelectListSize) > (0);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (dataSelectListSizeInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read data.selectList.size() > 0 ? View.GONE : View.VISIBLE
                    dataSelectListSizeInt0ViewGONEViewVISIBLE = (dataSelectListSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read @string/confirm + @string/left_brackets + data.selectList.size() + @string/right_brackets
                    confirmLeftBracketsDataSelectListSizeRightBrackets = forwardConfirm.getResources().getString(R.string.confirm) + forwardConfirm.getResources().getString(R.string.left_brackets) + dataSelectListSize + forwardConfirm.getResources().getString(R.string.right_brackets);
            }


            // 0x19 means data, keyword or full invalidation. Only the null check happens here;
            // 0x400 marks a non-null keyword, whose length is read after this batch.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read data.keyword
                    dataKeyword = data != null ? data.getKeyword() : null;
                    // read data.keyword != null
                    dataKeywordJavaLangObjectNull = (dataKeyword) != (null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (dataKeywordJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }


            // 0x17 includes selectList because the check list's visibility depends on both values.
            // 0x40, multiSelect true, means the list size is still needed. 0x13 has no selectList
            // bit and governs only the label text.
            if ((dirtyFlags & 0x17L) != 0) {
                    // read data.multiSelect
                    dataMultiSelect = data != null ? data.getMultiSelect() : false;
                if ((dirtyFlags & 0x17L) != 0) {
                    if (dataMultiSelect) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (dataMultiSelect) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // multiSelect true picks the radio string and false picks the checkbox string for
                // forwardMultiSelect.
                if ((dirtyFlags & 0x13L) != 0) {
                    // read data.multiSelect ? @string/radio : @string/checkbox
                    dataMultiSelectRadioCheckbox = (dataMultiSelect) ? (forwardMultiSelect.getResources().getString(R.string.radio)) : (forwardMultiSelect.getResources().getString(R.string.checkbox));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
                // read data.keyword.length() > 0
                dataKeywordLengthInt0 = (dataKeyword != null ? dataKeyword.length() : 0) > (0);
        }
        // In multi-select mode the list size is needed even when only 0x2 changed. Example: only
        // multiSelect flips to true, so the flags are 0x2 and the 0x15 block was skipped. The list
        // is read here, and with 2 items the check list becomes visible. The length check just
        // above runs only for a non-null keyword, so null ends up false.
        if ((dirtyFlags & 0x40L) != 0) {
                // read data.selectList
                if (data != null) {
                    dataSelectList = data.getSelectList();
                }
                // read data.selectList.size()
                if (dataSelectList != null) {
                    dataSelectListSize = dataSelectList.size();
                }
                // read data.selectList.size() > 0
                dataSelectListSizeInt0 = (dataSelectListSize) > (0);
            if ((dirtyFlags & 0x15L) != 0) {
                if (dataSelectListSizeInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // The check list shows only in multi-select mode with at least one selected item. With
        // multiSelect false the list size is never consulted and the list stays hidden.
        if ((dirtyFlags & 0x17L) != 0) {
                // read data.multiSelect ? data.selectList.size() > 0 : false
                dataMultiSelectDataSelectListSizeInt0False = ((dataMultiSelect) ? (dataSelectListSizeInt0) : (false));
            if ((dirtyFlags & 0x17L) != 0) {
                if (dataMultiSelectDataSelectListSizeInt0False) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read data.multiSelect ? data.selectList.size() > 0 : false ? View.VISIBLE : View.GONE
                dataMultiSelectDataSelectListSizeInt0FalseViewVISIBLEViewGONE = (dataMultiSelectDataSelectListSizeInt0False) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The clear button shows only for a non-empty keyword: "ab" gives VISIBLE, while both ""
        // and null give GONE.
        if ((dirtyFlags & 0x19L) != 0) {
                // read data.keyword != null ? data.keyword.length() > 0 : false
                dataKeywordJavaLangObjectNullDataKeywordLengthInt0False = ((dataKeywordJavaLangObjectNull) ? (dataKeywordLengthInt0) : (false));
            if ((dirtyFlags & 0x19L) != 0) {
                if (dataKeywordJavaLangObjectNullDataKeywordLengthInt0False) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read data.keyword != null ? data.keyword.length() > 0 : false ? View.VISIBLE : View.GONE
                dataKeywordJavaLangObjectNullDataKeywordLengthInt0FalseViewVISIBLEViewGONE = (dataKeywordJavaLangObjectNullDataKeywordLengthInt0False) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            // api target 1

            this.forwardCheckList.setVisibility(dataMultiSelectDataSelectListSizeInt0FalseViewVISIBLEViewGONE);
        }
        // The confirm text and the multi-select view's visibility both come from the list size, so
        // they share the 0x15 mask.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forwardConfirm, confirmLeftBracketsDataSelectListSizeRightBrackets);
            this.forwardMultiSelect.setVisibility(dataSelectListSizeInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forwardMultiSelect, dataMultiSelectRadioCheckbox);
        }
        // The search text and the clear button's visibility both come from keyword, hence the
        // shared 0x19 mask.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forwardSearchEdit, dataKeyword);
            this.forwardSearchEditClear.setVisibility(dataKeywordJavaLangObjectNullDataKeywordLengthInt0FalseViewVISIBLEViewGONE);
        }
        // Only a full invalidation attaches the watcher, so it is set up once per invalidateAll
        // and not on every keyword change.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forwardSearchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forwardSearchEditandroidTextAttrChanged);
        }
    }
}
