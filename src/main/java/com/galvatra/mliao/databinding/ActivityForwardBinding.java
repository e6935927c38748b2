/*
 * Binds a ForwardData object to the forward screen's views: a search field with a clear icon, a
 * multi-select toggle, a strip of checked items and a confirm button. Setters and property-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, reads only the ForwardData properties the bits cover, and pushes text and
 * visibility into the views. Text typed into the search field flows back into the keyword property
 * through an inverse listener. Most methods first ask PatchProxy whether a replacement body
 * exists, and if one does they return its result instead of running their own code.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ForwardData;
import com.galvatra.mliao.data.ItemForwardContentData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * Holds the views found in the inflated layout plus one bound variable, mData. mData is watched as
 * observable local field 0, which is why the superclass constructor is given a count of 1.
 */
public class ActivityForwardBinding extends ViewDataBinding  {
    /**
     * Every PatchProxy.proxy call in this class receives this static field. The isSupported flag
     * of the returned result decides whether a method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 through 11 of the bindings array that the constructor builds.
        // Those views have no bound expressions and are looked up by id, while slots 0 to 5 hold
        // the views reached through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_title, 6);
        sViewsWithIds.put(R.id.forward_title_line, 7);
        sViewsWithIds.put(R.id.forward_search_edit_line, 8);
        sViewsWithIds.put(R.id.forward_create, 9);
        sViewsWithIds.put(R.id.forward_list, 10);
        sViewsWithIds.put(R.id.forward_add_list, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout activityForwardList;
    @NonNull
    public final RecyclerView forwardAddList;
    @NonNull
    public final LinearLayout forwardCheckList;
    // variables
    @Nullable
    private ForwardData mData;
    // Inverse Binding Event Handlers
    private InverseBindingListener forwardSearchEditandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the search field's current text back into data.keyword. When mData is null, the
        // typed text is not stored anywhere. The listener is attached only when executeBindings
        // runs with the full-rebind bit 0x10 set.
        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 780, new Class[]{}, Void.TYPE).isSupported) { {
                // Inverse of data.keyword
                //         is data.setKeyword((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(forwardSearchEdit);
                // Reads mData once into a local so that the null check and the setKeyword call act
                // on the same object.
                com.galvatra.mliao.data.ForwardData data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // setKeyword is expected to report the keyword change, which brings
                    // onChangeData back through fieldId 63.
                    data.setKeyword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public final RecyclerView forwardList;
    @NonNull
    public final TextView forwardConfirm;
    @NonNull
    public final TextView forwardCreate;
    @NonNull
    public final TextView forwardMultiSelect;
    @NonNull
    public final EditText forwardSearchEdit;
    @NonNull
    public final ImageView forwardSearchEditClear;
    @NonNull
    public final View forwardSearchEditLine;
    @NonNull
    public final TitleLayout forwardTitle;
    @NonNull
    public final View forwardTitleLine;

    /**
     * Collects 12 views from the root into a bindings array and casts each into its field. It then
     * clears the tags of the views found through tags, records this binding on the root view, and
     * forces a first full bind.
     */
    public ActivityForwardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable objects this binding tracks. Only mData is tracked,
        // and setData registers it as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityForwardList = (ConstraintLayout) bindings[0];
        // Only the views at slots 0 to 5, which were located through tags, have their tag cleared;
        // views found by id keep theirs.
        this.activityForwardList.setTag(null);
        this.forwardAddList = (RecyclerView) bindings[11];
        this.forwardCheckList = (LinearLayout) bindings[4];
        this.forwardCheckList.setTag(null);
        this.forwardConfirm = (TextView) bindings[5];
        this.forwardConfirm.setTag(null);
        this.forwardCreate = (TextView) bindings[9];
        this.forwardList = (RecyclerView) bindings[10];
        this.forwardMultiSelect = (TextView) bindings[1];
        this.forwardMultiSelect.setTag(null);
        this.forwardSearchEdit = (EditText) bindings[2];
        this.forwardSearchEdit.setTag(null);
        this.forwardSearchEditClear = (ImageView) bindings[3];
        this.forwardSearchEditClear.setTag(null);
        this.forwardSearchEditLine = (View) bindings[8];
        this.forwardTitle = (TitleLayout) bindings[6];
        this.forwardTitleLine = (View) bindings[7];
        setRootTag(root);
        // Replaces the initial all-ones dirty value with 0x10 and schedules the first
        // executeBindings. That pass writes every view and attaches the search text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so any pending bits are replaced by 0x10, the full-rebind bit.
        // Every mask tested in executeBindings includes 0x10, so all views are rewritten on the
        // next pass.
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 769, new Class[]{}, Void.TYPE).isSupported) { {
            // The lock guards mDirtyFlags, which setData, onChangeData and executeBindings all
            // modify, possibly from different threads.
            synchronized(this) {
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }
    }}

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set. Unlike most methods here, it makes no
        // PatchProxy check first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // When a replacement body is registered, its Boolean result is returned as this method's
        // answer.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{variableId,variable}, this, changeQuickRedirect, false, 770, new Class[]{int.class,Object.class}, boolean.class);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Only variable id 29 (data) is accepted; it is cast to ForwardData and passed to setData.
        // Any other id makes the method return false, and an object of another type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 29: data
        if (29 == variableId) {
            setData((com.galvatra.mliao.data.ForwardData) variable);
        }
        else {
            variableSet = false;
        } return variableSet;
    }

    public void setData(@Nullable ForwardData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 771, new Class[]{ForwardData.class}, Void.TYPE).isSupported) { {
            // Registers the new object as observable local field 0, replacing the registration of
            // any earlier object, so property changes on the new one reach onFieldChange.
            updateRegistration(0, (com.galvatra.mliao.data.ForwardData) Data);
            this.mData = Data;
            synchronized(this) {
                    // Bit 0x1 makes the next pass re-read every property. Passing null therefore
                    // makes the next bind write the default values to all views.
                    mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 29 changed, then schedules the rebind.
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }}

    @Nullable
    public ForwardData getData() {
        // Returns the stored object without a PatchProxy check; the result may be null.
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // When a replacement body is registered, its boolean result stands in for the dispatch
        // below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 772, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // Local field 0 is mData, the only field registered. A true result asks the superclass to
        // schedule a rebind, and any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.galvatra.mliao.data.ForwardData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each ForwardData property id to its own dirty bit: 0 (whole object) to 0x1, 78
     * (multiSelect) to 0x2, 105 (selectList) to 0x4 and 63 (keyword) to 0x8. An unknown id returns
     * false, so no rebind is scheduled.
     */
    private boolean onChangeData(com.galvatra.mliao.data.ForwardData Data, int fieldId) {
        // 0: all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 78: multiSelect
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 105: selectList
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 63: keyword
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Dirty bits are 0x1 data, 0x2 multiSelect, 0x4 selectList, 0x8 keyword and 0x10 full
        // rebind. Each view is guarded by a mask of what it reads: 0x19 for the keyword views,
        // 0x15 for the selectList views, 0x13 for the toggle text, and 0x17 for the check strip,
        // which reads both multiSelect and selectList. Bits from 0x20 upward are set only on the
        // local copy, to record which branch of a condition was taken.
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 773, new Class[]{}, Void.TYPE).isSupported) { {
            long dirtyFlags = 0;
            synchronized(this) {
                // Copies and clears the flags under the lock. A change that arrives during binding
                // then sets fresh bits and causes another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // data.keyword.length()
            int dataKeywordLength = 0;
            // data.selectList.size() > 0 ? View.GONE : View.VISIBLE
            int dataSelectListSizeInt0ViewGONEViewVISIBLE = 0;
            // (data.keyword != null) && data.keyword.length() > 0 ? View.VISIBLE : View.GONE
            int dataKeywordJavaLangObjectNullDataKeywordLengthInt0BooleanFalseViewVISIBLEViewGONE = 0;
            // data.selectList.size()
            int dataSelectListSize = 0;
            // data.selectList.size() > 0
            boolean dataSelectListSizeInt0 = false;
            // data.multiSelect ? R.string.radio : R.string.checkbox
            java.lang.String dataMultiSelectForwardMultiSelectAndroidStringRadioForwardMultiSelectAndroidStringCheckbox = null;
            // data.keyword
            java.lang.String dataKeyword = null;
            // Every value starts at a default. With mData null, the confirm text shows size 0, the
            // toggle is visible with the checkbox text, the search field gets null text, and the
            // clear icon and check strip are GONE.
            com.galvatra.mliao.data.ForwardData data = mData;
            // data.selectList
            ArrayList<ItemForwardContentData> dataSelectList = null;
            // data.multiSelect && data.selectList.size() > 0 ? View.VISIBLE : View.GONE
            int dataMultiSelectDataSelectListSizeInt0BooleanFalseViewVISIBLEViewGONE = 0;
            // data.keyword != null
            boolean dataKeywordJavaLangObjectNull = false;
            // data.multiSelect
            boolean dataMultiSelect = false;
            // forwardConfirm.getResources().getString(R.string.confirm) + forwardConfirm.getResources().getString(R.string.left_brackets) + data.selectList.size() + forwardConfirm.getResources().getString(R.string.right_brackets)
            java.lang.String forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSizeForwardConfirmAndroidStringRightBrackets = null;
            // data.keyword.length() > 0
            boolean dataKeywordLengthInt0 = false;

            if ((dirtyFlags & 0x1fL) != 0) {
                // Keyword group: it runs when the data, keyword or full-rebind bit is set.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (data != null) {
                        // read data.keyword
                        dataKeyword = data.getKeyword();
                    }
                        // read data.keyword != null
                        dataKeywordJavaLangObjectNull = (dataKeyword) != (null);
                    // Records whether keyword is non-null as branch bit 0x400, or as 0x200 when it
                    // is null. Only 0x400 leads to reading its length further down, so a null
                    // keyword is never dereferenced.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(dataKeywordJavaLangObjectNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // selectList group: it runs for the data, selectList or full-rebind bit. A null
                // list counts as size 0.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (data != null) {
                        // read data.selectList
                        dataSelectList = data.getSelectList();
                    }
                    if (dataSelectList != null) {
                        // read data.selectList.size()
                        dataSelectListSize = dataSelectList.size();
                    }
                        // read data.selectList.size() > 0
                        dataSelectListSizeInt0 = (dataSelectListSize) > (0);
                        // read forwardConfirm.getResources().getString(R.string.confirm) + forwardConfirm.getResources().getString(R.string.left_brackets) + data.selectList.size()
                        java.lang.String forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSize = forwardConfirm.getResources().getString(R.string.confirm);
                        // Builds the confirm label piece by piece. With 3 selected items it
                        // becomes the confirm string, then the left-bracket string, then "3", with
                        // the right-bracket string appended after the branch bits are set.
                        forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSize = forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSize + forwardConfirm.getResources().getString(R.string.left_brackets);
                        forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSize = forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSize + dataSelectListSize;
                    if((dirtyFlags & 0x15L) != 0) {
                        if(dataSelectListSizeInt0) {
                                // Branch bit 0x40 marks a non-empty list and 0x20 an empty one.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read data.selectList.size() > 0 ? View.GONE : View.VISIBLE
                        dataSelectListSizeInt0ViewGONEViewVISIBLE = ((dataSelectListSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read forwardConfirm.getResources().getString(R.string.right_brackets)
                        forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSizeForwardConfirmAndroidStringRightBrackets = forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSize + forwardConfirm.getResources().getString(R.string.right_brackets);
                }
                // The mask also includes the selectList bit 0x4 because the check strip depends on
                // both values. A change to selectList alone therefore re-reads multiSelect as
                // well.
                if ((dirtyFlags & 0x17L) != 0) {
                    if (data != null) {
                        // read data.multiSelect
                        dataMultiSelect = data.getMultiSelect();
                    }
                    if((dirtyFlags & 0x13L) != 0) {
                        if(dataMultiSelect) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // Branch bit 0x4000 is set when multiSelect is true. It makes the list size be
                    // read further down even when the selectList group did not run.
                    if((dirtyFlags & 0x17L) != 0) {
                        if(dataMultiSelect) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // The toggle text is the radio string while multiSelect is true and the
                    // checkbox string otherwise.
                    if((dirtyFlags & 0x13L) != 0) {
                        // read data.multiSelect ? R.string.radio : R.string.checkbox
                        dataMultiSelectForwardMultiSelectAndroidStringRadioForwardMultiSelectAndroidStringCheckbox = ((dataMultiSelect) ? (forwardMultiSelect.getResources().getString(R.string.radio)) : (forwardMultiSelect.getResources().getString(R.string.checkbox)));
                    }
                }
            }
            // Reached only when keyword was found non-null, so length() is never called on null.
            if ((dirtyFlags & 0x400L) != 0) {
                if (dataKeyword != null) {
                    // read data.keyword.length()
                    dataKeywordLength = dataKeyword.length();
                }
                    // read data.keyword.length() > 0
                    dataKeywordLengthInt0 = (dataKeywordLength) > (0);
            }
            // Example: only multiSelect changes to true, so the dirty value is 0x2. The keyword
            // and selectList groups are skipped, the 0x17 group reads multiSelect and sets 0x4000,
            // and this block then reads the list size. With 2 items, the check strip becomes
            // VISIBLE.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (data != null) {
                    // read data.selectList
                    dataSelectList = data.getSelectList();
                }
                if (dataSelectList != null) {
                    // read data.selectList.size()
                    dataSelectListSize = dataSelectList.size();
                }
                    // read data.selectList.size() > 0
                    dataSelectListSizeInt0 = (dataSelectListSize) > (0);
                if((dirtyFlags & 0x15L) != 0) {
                    if(dataSelectListSizeInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // The clear icon is VISIBLE only when keyword is non-null and non-empty. "ab" gives
            // VISIBLE, while "" and null both give GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read (data.keyword != null) && data.keyword.length() > 0
                    boolean dataKeywordJavaLangObjectNullDataKeywordLengthInt0BooleanFalse = ((dataKeywordJavaLangObjectNull) ? (dataKeywordLengthInt0) : (false));
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataKeywordJavaLangObjectNullDataKeywordLengthInt0BooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (data.keyword != null) && data.keyword.length() > 0 ? View.VISIBLE : View.GONE
                    dataKeywordJavaLangObjectNullDataKeywordLengthInt0BooleanFalseViewVISIBLEViewGONE = ((dataKeywordJavaLangObjectNullDataKeywordLengthInt0BooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The check strip is VISIBLE only when multiSelect is true and the list holds at least
            // one item. When multiSelect is false, the size is not consulted and the result is
            // GONE.
            if ((dirtyFlags & 0x17L) != 0) {
                    // read data.multiSelect && data.selectList.size() > 0
                    boolean dataMultiSelectDataSelectListSizeInt0BooleanFalse = ((dataMultiSelect) ? (dataSelectListSizeInt0) : (false));
                if((dirtyFlags & 0x17L) != 0) {
                    if(dataMultiSelectDataSelectListSizeInt0BooleanFalse) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read data.multiSelect && data.selectList.size() > 0 ? View.VISIBLE : View.GONE
                    dataMultiSelectDataSelectListSizeInt0BooleanFalseViewVISIBLEViewGONE = ((dataMultiSelectDataSelectListSizeInt0BooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The writes to views follow. Each is guarded by the same mask as the values it uses,
            // so a view whose inputs did not change is left untouched.
            if ((dirtyFlags & 0x17L) != 0) {

                this.forwardCheckList.setVisibility(dataMultiSelectDataSelectListSizeInt0BooleanFalseViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.forwardConfirm, forwardConfirmAndroidStringConfirmForwardConfirmAndroidStringLeftBracketsDataSelectListSizeForwardConfirmAndroidStringRightBrackets);
                // The toggle hides as soon as any item is selected: a size of 1 or more gives GONE
                // and 0 gives VISIBLE.
                this.forwardMultiSelect.setVisibility(dataSelectListSizeInt0ViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.forwardMultiSelect, dataMultiSelectForwardMultiSelectAndroidStringRadioForwardMultiSelectAndroidStringCheckbox);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // Writes keyword into the search field. Typing therefore makes a round trip: the
                // inverse listener sets keyword, fieldId 63 sets bit 0x8, and this line runs
                // again.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.forwardSearchEdit, dataKeyword);
                this.forwardSearchEditClear.setVisibility(dataKeywordJavaLangObjectNullDataKeywordLengthInt0BooleanFalseViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x10L) != 0) {

                // Attaches only the inverse listener, passing null for the other three callbacks.
                // It happens only on a full rebind (0x10), not on passes caused by keystrokes.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forwardSearchEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forwardSearchEditandroidTextAttrChanged);
            }
        }
    }
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean argument is stored in the argument array as a Byte of 1 or 0.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 774, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ActivityForwardBinding.class);
        if(patchProxyResult.isSupported) {
            return (ActivityForwardBinding)patchProxyResult.result;
        }
        else {
            // Falls back to the app-wide default binding component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0),bindingComponent}, null, changeQuickRedirect, true, 775, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class,DataBindingComponent.class}, ActivityForwardBinding.class);
        if(patchProxyResult.isSupported) {
            return (ActivityForwardBinding)patchProxyResult.result;
        }
        else {
            // DataBindingUtil inflates activity_forward and creates this binding. attachToRoot
            // decides whether the view is added to root.
            return (ActivityForwardBinding)DataBindingUtil.<ActivityForwardBinding>inflate(inflater, R.layout.activity_forward, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 776, new Class[]{LayoutInflater.class}, ActivityForwardBinding.class);
        if(patchProxyResult.isSupported) {
            return (ActivityForwardBinding)patchProxyResult.result;
        }
        else {
            // Uses the default component, and the layout is inflated without any parent.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater,bindingComponent}, null, changeQuickRedirect, true, 777, new Class[]{LayoutInflater.class,DataBindingComponent.class}, ActivityForwardBinding.class);
        if(patchProxyResult.isSupported) {
            return (ActivityForwardBinding)patchProxyResult.result;
        }
        else {

            // Inflates with no parent and without attaching. The root view then goes through bind,
            // which checks its tag.
            return bind(inflater.inflate(R.layout.activity_forward, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ActivityForwardBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 778, new Class[]{View.class}, ActivityForwardBinding.class);
        if(patchProxyResult.isSupported) {
            return (ActivityForwardBinding)patchProxyResult.result;
        }
        else {
            // Uses the app-wide default binding component.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityForwardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view,bindingComponent}, null, changeQuickRedirect, true, 779, new Class[]{View.class,DataBindingComponent.class}, ActivityForwardBinding.class);
        if(patchProxyResult.isSupported) {
            return (ActivityForwardBinding)patchProxyResult.result;
        }
        else {
            // The view must carry the tag "layout/activity_forward_0". Any other tag, including
            // none, throws a RuntimeException that names the tag found.
            if(!"layout/activity_forward_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }

            // The constructor maps the views and schedules the first full bind.
            return new ActivityForwardBinding(bindingComponent, view);
        }
    }
}
