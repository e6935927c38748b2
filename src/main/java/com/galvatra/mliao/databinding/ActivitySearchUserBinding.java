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
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.SearchUserVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivitySearchUserBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    @NonNull
    public final ListView phoneList;
    @NonNull
    public final TextView searchCancel;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout searchPhoneContainer;
    @NonNull
    public final LinearLayout searchUsernameContainer;
    @Nullable
    private SearchUserVm mSearchVm;
    private OnClickListenerImpl mDeleteClickListener;
    /**
     * Bits: 1 isShowIdContainer, 2 the view model itself, 4 isShowNoUser, 8 isShowPhoneContainer,
     * 16 search content (field 100), 32 full invalidation. Bits 64 and above are only set inside
     * executeBindings on a local copy.
     */
    private long mDirtyFlags;
    private InverseBindingListener searchEditandroidTextAttrChanged;

    static {
        sViewsWithIds.put(R.id.search_cancel, 8);
        sViewsWithIds.put(R.id.phone_list, 9);
    }

    /**
     * Index layout: 0 root, 1 searchEdit, 2 delete icon, 3 and 5 the two containers, 4, 6 and 7
     * text views, 8 searchCancel, 9 phoneList. The 4 passed to super is the number of observed
     * local fields, ids 0 to 3, matching the cases in onFieldChange.
     */
    public ActivitySearchUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Two-way binding: pushes edited text back into the view model
        this.searchEditandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1203, new Class[0], Void.TYPE).isSupported) {
                    String textString = TextViewBindingAdapter.getTextString(ActivitySearchUserBinding.this.searchEdit);
                    SearchUserVm searchUserVm = ActivitySearchUserBinding.this.mSearchVm;
                    boolean searchVmNotNull = false;
                    if (searchUserVm != null) {
                        searchVmNotNull = true;
                    }
                    if (searchVmNotNull) {
                        searchUserVm.setSearchContent(textString);
                    }
                }
            }
        };
        // Every bit set makes hasPendingBindings true during construction; invalidateAll below
        // then replaces the value with 32.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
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
        this.phoneList = (ListView) bindings[9];
        // This view and phoneList come from sViewsWithIds and carry no binding expression, so
        // their tags are left unchanged, unlike the bound views above.
        this.searchCancel = (TextView) bindings[8];
        this.searchEdit = (EditText) bindings[1];
        this.searchEdit.setTag(null);
        this.searchPhoneContainer = (LinearLayout) bindings[5];
        this.searchPhoneContainer.setTag(null);
        this.searchUsernameContainer = (LinearLayout) bindings[3];
        this.searchUsernameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 32 alone is enough because every mask in executeBindings
     * includes it.
     */
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1192, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 32;
            }
            requestRebind();
        }
    }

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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1193, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Only variable id 101 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (101 == variableId) {
            setSearchVm((SearchUserVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchVm(@Nullable SearchUserVm SearchVm) {
        // If a Robust patch reports this method as handled, the body below is skipped entirely;
        // the same pattern guards the other methods.
        if (!PatchProxy.proxy(new Object[]{SearchVm}, this, changeQuickRedirect, false, 1194, new Class[]{SearchUserVm.class}, Void.TYPE).isSupported) {
            // Local field 1 is the view model itself; its property changes arrive in
            // onChangeSearchVm.
            updateRegistration(1, SearchVm);
            this.mSearchVm = SearchVm;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(101);
            super.requestRebind();
        }
    }

    @Nullable
    public SearchUserVm getSearchVm() {
        return this.mSearchVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1195, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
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
     * depends on it); fieldId 100 only marks the search text (bit 16). Other ids are ignored.
     */
    private boolean onChangeSearchVm(SearchUserVm SearchVm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 100) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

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

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1196, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Take the flags and clear them under the lock, so a change that arrives while binding
            // sets fresh bits and triggers another pass.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            View.OnClickListener searchVmDeleteAndroidViewViewOnClickListener = null;
            SearchUserVm searchVm = this.mSearchVm;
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
                if ((dirtyFlags & 50) != 0) {
                    if (searchVm != null) {
                        searchVmSearchContent = searchVm.getSearchContent();
                    }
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
                TextViewBindingAdapter.setText(this.mboundView4, searchVmSearchContent);
                TextViewBindingAdapter.setText(this.mboundView6, searchVmSearchContent);
                TextViewBindingAdapter.setText(this.searchEdit, searchVmSearchContent);
            }
            if ((38 & dirtyFlags) != 0) {
                this.mboundView7.setVisibility(noUserVisibility);
            }
            // The text watcher is attached only on a full invalidation (bit 32), not on every
            // content change.
            if ((dirtyFlags & 32) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.searchEditandroidTextAttrChanged);
            }
            if ((dirtyFlags & 42) != 0) {
                this.searchPhoneContainer.setVisibility(phoneContainerVisibility);
            }
            if ((dirtyFlags & 35) != 0) {
                this.searchUsernameContainer.setVisibility(idContainerVisibility);
            }
        }
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1197, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivitySearchUserBinding.class);
        if (result.isSupported) {
            return (ActivitySearchUserBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 1198, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivitySearchUserBinding.class);
        if (result.isSupported) {
            return (ActivitySearchUserBinding) result.result;
        }
        return (ActivitySearchUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1199, new Class[]{LayoutInflater.class}, ActivitySearchUserBinding.class);
        if (result.isSupported) {
            return (ActivitySearchUserBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1200, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivitySearchUserBinding.class);
        if (result.isSupported) {
            return (ActivitySearchUserBinding) result.result;
        }
        // Inflated with no parent and not attached, so the root has no layout params from a
        // container.
        View inflatedView = inflater.inflate(R.layout.activity_search_user, null, false);
        return bind(inflatedView, bindingComponent);
    }

    @NonNull
    public static ActivitySearchUserBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1201, new Class[]{View.class}, ActivitySearchUserBinding.class);
        if (result.isSupported) {
            return (ActivitySearchUserBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1202, new Class[]{View.class, DataBindingComponent.class}, ActivitySearchUserBinding.class);
        if (result.isSupported) {
            return (ActivitySearchUserBinding) result.result;
        }
        // The root must carry this layout tag; any other view, including one with a null tag,
        // throws.
        if ("layout/activity_search_user_0".equals(view.getTag())) {
            return new ActivitySearchUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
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
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1204, new Class[]{View.class}, Void.TYPE).isSupported) {
                // value is non-null here whenever this instance is installed, since setValue
                // returns null otherwise.
                this.value.delete(view);
            }
        }
    }
}
