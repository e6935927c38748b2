/*
 * Binds the user-search screen to a SearchUserVm. setSearchVm observes the view model in slot 1
 * and marks it dirty. executeBindings then reads the view model's three ObservableBooleans and its
 * search content, and observes those booleans in slots 0, 2 and 3. onFieldChange sends each
 * observed change to a handler that ORs one dirty bit, and the next executeBindings pass updates
 * only the views whose mask includes that bit. Text typed into searchEdit goes back through an
 * inverse listener to setSearchContent, and the delete icon's clicks go to the view model's
 * delete.
 */
package com.valdator.mchatmessenger.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SearchUserVm;

/**
 * Dirty bits: 1 is isShowIdContainer, 2 the view model, 4 isShowNoUser, 8 isShowPhoneContainer, 16
 * the search content, and 32 a full rebind. Bits from 64 upward are set only on the local copy
 * inside executeBindings.
 */
public class ActivitySearchUserBindingImpl extends ActivitySearchUserBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // search_cancel and phone_list take indices 8 and 9, after the expression-bound views 0 to
        // 7. That is why mapBindings is sized 10.
        sViewsWithIds.put(R.id.search_cancel, 8);
        sViewsWithIds.put(R.id.phone_list, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ImageView mboundView2;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final TextView mboundView7;

    /**
     * This listener is created lazily on the first pass that has a view model. After that only its
     * target changes.
     */
    private OnClickListenerImpl mDeleteClickListener;

    /**
     * This runs when searchEdit's text changes. It copies the text into the current view model,
     * and if there is no view model the text is not stored.
     */
    private InverseBindingListener searchEditandroidTextAttrChanged;

    public ActivitySearchUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives four observed slots, and their numbers must match the cases in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 4
                , (android.widget.ListView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                );
        this.searchEditandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivitySearchUserBindingImpl.this.searchEdit);
                SearchUserVm searchUserVm = ActivitySearchUserBindingImpl.this.mSearchVm;
                boolean searchVmNotNull = false;
                if (searchUserVm != null) {
                    searchVmNotNull = true;
                }
                if (searchVmNotNull) {
                    searchUserVm.setSearchContent(textString);
                }
            }
        };
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // These views were passed to the base class, so their binding tags are cleared here rather
        // than on local fields.
        this.searchEdit.setTag(null);
        this.searchPhoneContainer.setTag(null);
        this.searchUsernameContainer.setTag(null);
        setRootTag(root);
        // The first pass runs later, when the rebind that invalidateAll requests is carried out.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 32 alone is enough because every mask in executeBindings
     * includes it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * This also reports true for the all-ones initial value before the constructor's
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 111 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (111 == variableId) {
            setSearchVm((SearchUserVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchVm(@Nullable SearchUserVm SearchVm) {
        // Local field 1 is the view model itself; its property changes arrive in
        // onChangeSearchVm.
        updateRegistration(1, SearchVm);
        // The field is set before the dirty bit and the rebind request, so the pass that follows
        // reads the new view model.
        this.mSearchVm = SearchVm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        // notifyPropertyChanged(111) tells anything observing this binding that the variable
        // changed, and requestRebind schedules the pass that applies it.
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, so the change does not request a rebind.
        switch (localFieldId) {
            case 0:
            return onChangeSearchVmIsShowIdContainer((ObservableBoolean) object, fieldId);
            case 1:
            return onChangeSearchVm((SearchUserVm) object, fieldId);
            case 2:
            return onChangeSearchVmIsShowNoUser((ObservableBoolean) object, fieldId);
            case 3:
            return onChangeSearchVmIsShowPhoneContainer((ObservableBoolean) object, fieldId);
            default:
            return false;
        }
    }

    /**
     * Each ObservableBoolean handler reacts only to fieldId 0 and sets its own single dirty bit.
     */
    private boolean onChangeSearchVmIsShowIdContainer(ObservableBoolean SearchVmIsShowIdContainer, int fieldId) {
        boolean z = false;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            z = true;
        }
        return z;
    }

    /**
     * fieldId 0 marks the whole view model changed (bit 2, which re-evaluates everything that
     * depends on it); fieldId 110 only marks the search text (bit 16). Other ids are ignored.
     */
    private boolean onChangeSearchVm(SearchUserVm SearchVm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 110) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * This works like the id-container handler but sets bit 4, which only the no-user mask 38
     * includes.
     */
    private boolean onChangeSearchVmIsShowNoUser(ObservableBoolean SearchVmIsShowNoUser, int fieldId) {
        boolean z = false;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
            z = true;
        }
        return z;
    }

    /**
     * Bit 8 is picked up only by the phone-container mask 42.
     */
    private boolean onChangeSearchVmIsShowPhoneContainer(ObservableBoolean SearchVmIsShowPhoneContainer, int fieldId) {
        boolean z = false;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
            z = true;
        }
        return z;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Take the flags and clear them under the lock, so a change that arrives while binding
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener searchVmDeleteAndroidViewViewOnClickListener = null;
        // Reading mSearchVm once keeps the whole pass on one reference, even if setSearchVm runs
        // at the same time.
        SearchUserVm searchVm = this.mSearchVm;
        // Each visibility is computed under the same mask that later applies it, so these defaults
        // never reach a view.
        int deleteVisibility = 0;
        int noUserVisibility = 0;
        int phoneContainerVisibility = 0;
        int idContainerVisibility = 0;
        ObservableBoolean searchVmIsShowIdContainer = null;
        ObservableBoolean searchVmIsShowNoUser = null;
        ObservableBoolean searchVmIsShowPhoneContainer = null;
        String searchVmSearchContent = null;
        boolean searchVmIsShowIdContainerGet = false;
        boolean searchVmIsShowNoUserGet = false;
        boolean searchVmIsShowPhoneContainerGet = false;
        // 63 is the OR of all six input bits; each mask below is 32|2 plus the bit of one
        // observable, e.g. 35 = 32|2|1 for the id container.
        if ((63 & dirtyFlags) != 0) {
            // Example: only isShowNoUser toggles, so dirtyFlags is 4. 35&4, 42&4 and 50&4 are 0
            // and 38&4 is 4, so the pass touches only mboundView7.
            if ((35 & dirtyFlags) != 0) {
                if (searchVm != null) {
                    searchVmIsShowIdContainer = searchVm.isShowIdContainer;
                }
                // Re-registering on every pass moves the observer to the new ObservableBoolean
                // when the view model is swapped; a null view model registers null, which
                // reads as false and hides the container.
                updateRegistration(0, searchVmIsShowIdContainer);
                if (searchVmIsShowIdContainer != null) {
                    searchVmIsShowIdContainerGet = searchVmIsShowIdContainer.get();
                }
                if ((35 & dirtyFlags) != 0) {
                    if (searchVmIsShowIdContainerGet) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                idContainerVisibility = searchVmIsShowIdContainerGet ? 0 : 8;
            }
            // The same listener instance is reused and only its target is replaced; with a
            // null view model the delete icon gets a null listener.
            if ((34 & dirtyFlags) != 0 && searchVm != null) {
                if (this.mDeleteClickListener == null) {
                    this.mDeleteClickListener = new OnClickListenerImpl();
                }
                searchVmDeleteAndroidViewViewOnClickListener = this.mDeleteClickListener.setValue(searchVm);
            }
            // 38 is 32|4|2: a full rebind, a change to the no-user flag or a new view model.
            if ((38 & dirtyFlags) != 0) {
                if (searchVm != null) {
                    searchVmIsShowNoUser = searchVm.isShowNoUser;
                }
                updateRegistration(2, searchVmIsShowNoUser);
                if (searchVmIsShowNoUser != null) {
                    searchVmIsShowNoUserGet = searchVmIsShowNoUser.get();
                }
                if ((38 & dirtyFlags) != 0) {
                    if (searchVmIsShowNoUserGet) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                noUserVisibility = searchVmIsShowNoUserGet ? 0 : 8;
            }
            // 42 is 32|8|2, the same pattern for the phone container.
            if ((42 & dirtyFlags) != 0) {
                if (searchVm != null) {
                    searchVmIsShowPhoneContainer = searchVm.isShowPhoneContainer;
                }
                updateRegistration(3, searchVmIsShowPhoneContainer);
                if (searchVmIsShowPhoneContainer != null) {
                    searchVmIsShowPhoneContainerGet = searchVmIsShowPhoneContainer.get();
                }
                if ((42 & dirtyFlags) != 0) {
                    if (searchVmIsShowPhoneContainerGet) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                phoneContainerVisibility = searchVmIsShowPhoneContainerGet ? 0 : 8;
            }
            // 50 is 32|16|2. Bit 16 comes from fieldId 110 in onChangeSearchVm, so a change to the
            // search text alone reaches only this block.
            if ((dirtyFlags & 50) != 0) {
                if (searchVm != null) {
                    searchVmSearchContent = searchVm.getSearchContent();
                }
                // isEmpty is true for both null and "", so a missing view model also hides the
                // delete icon.
                boolean searchContentEmpty = TextUtils.isEmpty(searchVmSearchContent);
                if ((50 & dirtyFlags) != 0) {
                    if (searchContentEmpty) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // The delete icon is shown only when there is search text; null counts as
                // empty.
                deleteVisibility = searchContentEmpty ? 8 : 0;
            }
        }
        if ((34 & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(searchVmDeleteAndroidViewViewOnClickListener);
        }
        if ((50 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(deleteVisibility);
            // The same text goes to two TextViews and to the EditText.
            // TextViewBindingAdapter.setText returns without setting when the text is unchanged,
            // which keeps the caret in place when the text echoes back after typing.
            TextViewBindingAdapter.setText(this.mboundView4, searchVmSearchContent);
            TextViewBindingAdapter.setText(this.mboundView6, searchVmSearchContent);
            TextViewBindingAdapter.setText(this.searchEdit, searchVmSearchContent);
        }
        if ((38 & dirtyFlags) != 0) {
            // mboundView7 appears only when isShowNoUser is true, for example 8 (GONE) when it
            // reads false or the view model is null.
            this.mboundView7.setVisibility(noUserVisibility);
        }
        // The text watcher is attached only on a full invalidation (bit 32), not on every
        // content change.
        if ((dirtyFlags & 32) != 0) {
            // The adapter's watcher calls the inverse listener's onChange after each text change,
            // which carries typed text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.searchEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 42) != 0) {
            // Null or false hides the phone container, and true shows it.
            this.searchPhoneContainer.setVisibility(phoneContainerVisibility);
        }
        if ((dirtyFlags & 35) != 0) {
            // searchUsernameContainer follows isShowIdContainer in the same way.
            this.searchUsernameContainer.setVisibility(idContainerVisibility);
        }
    }

    /**
     * This class holds the view model that the delete icon's click goes to. setValue replaces it
     * on each pass, so clicks always reach the view model most recently bound.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SearchUserVm value;

        /**
         * Returns null for a null view model so the click listener is cleared instead of pointing
         * at nothing.
         */
        public OnClickListenerImpl setValue(SearchUserVm value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            // value is non-null here whenever this instance is installed, since setValue
            // returns null otherwise.
            this.value.delete(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
