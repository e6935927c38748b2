/*
 * Binds the select-friend screen's layout to a nullable search string, keeping that string and the
 * search EditText in step both ways. The constructor takes the views from the layout by slot index
 * and calls invalidateAll. executeBindings then copies mSearch into the EditText and, only on a
 * full invalidation, attaches a watcher whose listener feeds each edit back through setSearch.
 * mDirtyFlags carries changes from the setters to executeBindings, under a lock on this. Most
 * methods first pass their arguments and a fixed id to PatchProxy and, when the result reports
 * isSupported, return that result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.widget.SideBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivitySelectFriendBinding extends ViewDataBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; the proxy result's isSupported flag
     * decides whether a method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null, so mapBindings is told the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to binding slots 2 to 5, filled in the static block; slots 0 and 1 have no
     * entry here and get their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView contactsLetter;

    @NonNull
    public final SideBar contactsSideBar;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout llSearchBar;

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Read by executeBindings on every pass; null is passed on to setText unchanged.
     */
    @Nullable
    private String mSearch;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Registered on etSearch only when executeBindings sees bit 0x2; each text change reads the
     * current text and calls setSearch, which marks bit 0x1 and schedules another pass.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // Checks its own static redirect field, which is separate from the outer class's
            // field.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1227, new Class[0], void.class).isSupported) {
                return;
            }
            // Inverse of search: copy the edited text back into the binding
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            setSearch(callbackArg_0);
        }
    };
    /**
     * Bit 0x1 means search changed and bit 0x2 means full invalidation; starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root RelativeLayout, 1 is the search EditText, and 2 to 5 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contactsLetter = (TextView) bindings[4];
        this.contactsSideBar = (SideBar) bindings[5];
        this.etSearch = (EditText) bindings[1];
        this.etSearch.setTag(null);
        this.llSearchBar = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[3];
        setRootTag(root);
        // Makes the first executeBindings both set the text and attach the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                    // Assigns instead of ORing, so a pending 0x1 is dropped; the text is still
                    // written because 0x2 also passes the 0x3 mask.
                    this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    // Any set bit, whether from a search change or an invalidation, counts as
                    // pending.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1218, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean variableSet = true;
        // 99 is the same id setSearch passes to notifyPropertyChanged; a value that is not a
        // String fails the cast with ClassCastException.
        if (99 == variableId) {
            setSearch((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearch(@Nullable String Search) {
        if (PatchProxy.proxy(new Object[]{Search}, this, changeQuickRedirect, false, 1219, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the flags are written under the lock; the field itself is set outside it.
        this.mSearch = Search;
        synchronized (this) {
                    mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Nullable
    public String getSearch() {
        return mSearch;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
                    // Copies and clears the flags in one locked step, so changes made while
                    // binding runs set bits for the next pass instead of being lost.
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                    }
        java.lang.String currentFlag = this.mSearch;
        // Mask 0x3 writes the text on either bit: after setSearch alone the flags are 0x1, so the
        // text is written but the watcher below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, currentFlag);
        }
        // Runs only on full invalidation, so repeated setSearch calls do not reattach the watcher.
        if ((dirtyFlags & 0x2L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean goes into the proxy's argument array as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((attachToRoot) ? (byte) (1) : (byte) (0))}, null, changeQuickRedirect, true, 1221, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivitySelectFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectFriendBinding) result.result;
        }
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((attachToRoot) ? (byte) (1) : (byte) (0)), bindingComponent}, null, changeQuickRedirect, true, 1222, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivitySelectFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectFriendBinding) result.result;
        }
        // DataBindingUtil inflates the layout and returns the binding object for it.
        return DataBindingUtil.<ActivitySelectFriendBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_select_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1223, new Class[]{LayoutInflater.class}, ActivitySelectFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectFriendBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1224, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivitySelectFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectFriendBinding) result.result;
        }
        // Inflates with no parent and no attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_select_friend, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectFriendBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1225, new Class[]{View.class}, ActivitySelectFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectFriendBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1226, new Class[]{View.class, DataBindingComponent.class}, ActivitySelectFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectFriendBinding) result.result;
        }
        // The root must carry this layout's tag; a wrong or null tag throws, and the message shows
        // the tag actually found.
        if (!"layout/activity_select_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectFriendBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // Runs once when the class loads, before any constructor reads the map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvatra.mliao.R.id.ll_search_bar, 2);
        sViewsWithIds.put(com.galvatra.mliao.R.id.rv_list, 3);
        sViewsWithIds.put(com.galvatra.mliao.R.id.contacts_letter, 4);
        sViewsWithIds.put(com.galvatra.mliao.R.id.contacts_side_bar, 5);
    }
}
