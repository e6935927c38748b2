/*
 * Data binding for the activity_show_more_data layout, which ties its views to a SearchsVm. The
 * EditText is bound both ways to the vm's search content. An ImageView is hidden while that
 * content is empty, and a TextView shows only when all four of the vm's ObservableBoolean flags
 * are false. setVm, invalidateAll and onFieldChange only set bits in mDirtyFlags and ask for a
 * rebind; executeBindings then reads and clears those bits and updates only the views they affect.
 * Most public entry points first pass through Robust's PatchProxy, so a loaded patch can replace
 * their bodies.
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
 * Each view that has an id or a binding expression is looked up once in the constructor and kept
 * in a final field. The public fields are for callers; the private mboundView fields are only
 * touched by executeBindings.
 */
public class ActivityShowMoreDataBinding extends ViewDataBinding {
    /**
     * Set by the Robust hot-patch runtime; each PatchProxy.proxy call in this class consults it to
     * decide whether a patch handles the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Always null: the layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array filled by mapBindings. These are the views that
     * have ids but no binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linParent;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final InnerScrollListView moreList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView searchCancel;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final TextView tvTitle;
    /**
     * Two-way binding listener that copies user edits in searchEdit back into the vm. It is
     * attached to the EditText only when executeBindings sees bit 0x40.
     */
    private InverseBindingListener searchEditandroidTextAttrChanged;
    /**
     * Bits: 0x1 vm replaced or all of its properties changed; 0x2, 0x4, 0x8 and 0x10 the four
     * ObservableBooleans; 0x20 vm property 100; 0x40 full invalidation. Guarded by
     * synchronized(this) because setters and change callbacks may run on other threads.
     */
    private long mDirtyFlags;
    /**
     * Registered in observer slot 0, so its change notifications reach onChangeVm.
     */
    @Nullable
    private SearchsVm mVm;
    
    static {
        // Slots 4 to 9 come from these id lookups. Slots 0 to 3 are the views with binding
        // expressions, which mapBindings finds by their tags.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.search_cancel, 4);
        ActivityShowMoreDataBinding.sViewsWithIds.put(R.id.scrollView, 5);
        ActivityShowMoreDataBinding.sViewsWithIds.put(R.id.lin_parent, 6);
        ActivityShowMoreDataBinding.sViewsWithIds.put(R.id.tv_title, 7);
        ActivityShowMoreDataBinding.sViewsWithIds.put(R.id.line, 8);
        ActivityShowMoreDataBinding.sViewsWithIds.put(R.id.more_list, 9);
    }
    
    /**
     * Callers normally reach this through bind or inflate, which first check the root's layout
     * tag.
     */
    public ActivityShowMoreDataBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 5 is the number of observer slots: 0 for the vm and 1 to 4 for its four
        // ObservableBooleans, matching the ids used with updateRegistration and onFieldChange.
        super(dataBindingComponent, view, 5);
        this.searchEditandroidTextAttrChanged = new InverseBindingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            // Fired by the text watcher installed in executeBindings each time the EditText text
            // changes.
            public void onChange() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1308, new Class[0], Void.TYPE).isSupported) {
                    // The text is read from the view, so it reflects what the user typed, not the
                    // vm's copy.
                    final String textString = TextViewBindingAdapter.getTextString(ActivityShowMoreDataBinding.this.searchEdit);
                    final SearchsVm mVm = ActivityShowMoreDataBinding.this.mVm;
                    boolean b = false;
                    if (mVm != null) {
                        b = true;
                    }
                    // If there is no vm yet, the typed text is dropped and nothing is stored.
                    if (b) {
                        mVm.setSearchContent(textString);
                    }
                }
            }
        };
        // Overwritten to 0x40 by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Walks the view tree and fills a 10-slot array indexed by binding tag or by the
        // sViewsWithIds slot.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 10, ActivityShowMoreDataBinding.sIncludes, ActivityShowMoreDataBinding.sViewsWithIds);
        // Views found through sViewsWithIds are only stored. Views that carry a binding tag get
        // setTag(null) so that tag does not linger.
        this.linParent = (LinearLayout) mapBindings[6];
        this.line = (View) mapBindings[8];
        (this.mboundView0 = (LinearLayout) mapBindings[0]).setTag((Object) null);
        (this.mboundView2 = (ImageView) mapBindings[2]).setTag((Object) null);
        (this.mboundView3 = (TextView) mapBindings[3]).setTag((Object) null);
        this.moreList = (InnerScrollListView) mapBindings[9];
        this.scrollView = (ScrollView) mapBindings[5];
        this.searchCancel = (TextView) mapBindings[4];
        (this.searchEdit = (EditText) mapBindings[1]).setTag((Object) null);
        this.tvTitle = (TextView) mapBindings[7];
        // Marks the root so DataBindingUtil can find this binding from the view later.
        this.setRootTag(view);
        // Schedules a first full pass. That pass pushes the initial vm state into the views and
        // installs the text watcher.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityShowMoreDataBinding bind(@NonNull final View view) {
        // When a patch reports isSupported, its result is returned and the normal lookup below is
        // skipped.
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { view }, null, ActivityShowMoreDataBinding.changeQuickRedirect, true, 1306, new Class[] { View.class }, ActivityShowMoreDataBinding.class);
        if (result.isSupported) {
            return (ActivityShowMoreDataBinding) result.result;
        }
        // Uses the app-wide default DataBindingComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityShowMoreDataBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { view, dataBindingComponent }, null, ActivityShowMoreDataBinding.changeQuickRedirect, true, 1307, new Class[] { View.class, DataBindingComponent.class }, ActivityShowMoreDataBinding.class);
        if (result.isSupported) {
            return (ActivityShowMoreDataBinding) result.result;
        }
        // The root must carry the tag that data binding writes for this layout. Any other tag,
        // including none, leads to the RuntimeException below.
        if ("layout/activity_show_more_data_0".equals(view.getTag())) {
            return new ActivityShowMoreDataBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityShowMoreDataBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { layoutInflater }, null, ActivityShowMoreDataBinding.changeQuickRedirect, true, 1304, new Class[] { LayoutInflater.class }, ActivityShowMoreDataBinding.class);
        if (result.isSupported) {
            return (ActivityShowMoreDataBinding) result.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityShowMoreDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { layoutInflater, dataBindingComponent }, null, ActivityShowMoreDataBinding.changeQuickRedirect, true, 1305, new Class[] { LayoutInflater.class, DataBindingComponent.class }, ActivityShowMoreDataBinding.class);
        if (result.isSupported) {
            return (ActivityShowMoreDataBinding) result.result;
        }
        // Inflated with no parent and not attached, then bound by checking the root's tag.
        return bind(layoutInflater.inflate(R.layout.activity_show_more_data, (ViewGroup) null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityShowMoreDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { layoutInflater, viewGroup, new Byte(b ? (byte) 1 : (byte) 0) }, null, ActivityShowMoreDataBinding.changeQuickRedirect, true, 1302, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ActivityShowMoreDataBinding.class);
        if (result.isSupported) {
            return (ActivityShowMoreDataBinding) result.result;
        }
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityShowMoreDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { layoutInflater, viewGroup, new Byte(b ? (byte) 1 : (byte) 0), dataBindingComponent }, null, ActivityShowMoreDataBinding.changeQuickRedirect, true, 1303, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class }, ActivityShowMoreDataBinding.class);
        if (result.isSupported) {
            return (ActivityShowMoreDataBinding) result.result;
        }
        // Unlike the two-argument overload, this one lets the caller pass a parent and choose
        // whether to attach the new view to it.
        return (ActivityShowMoreDataBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_show_more_data, viewGroup, b, dataBindingComponent);
    }
    
    /**
     * Returns true only for the property ids this binding depends on. Field id 0 means all
     * properties changed and marks the vm bit. Id 100 marks 0x20, which only refreshes the search
     * text and the ImageView. A false return tells the framework no rebind is needed.
     */
    private boolean onChangeVm(final SearchsVm searchsVm, final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        }
        else if (n == 100) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Any change of this flag marks bit 0x2, which leads executeBindings to recompute whether all
     * sections are hidden.
     */
    private boolean onChangeVmIsShowChatRecord(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x8; handled exactly like the other three flag callbacks.
     */
    private boolean onChangeVmIsShowContacts(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x4; handled exactly like the other three flag callbacks.
     */
    private boolean onChangeVmIsShowGroupChat(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x10; handled exactly like the other three flag callbacks.
     */
    private boolean onChangeVmIsShowMarkRecord(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, ActivityShowMoreDataBinding.changeQuickRedirect, false, 1301, new Class[0], Void.TYPE).isSupported) {
            long mDirtyFlags;
            // Copies and clears the bits under the lock. A change that arrives while this pass
            // runs sets fresh bits and gets its own later pass.
            synchronized (this) {
                mDirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }
            final SearchsVm mVm = this.mVm;
            ObservableBoolean isShowChatRecord = null;
            ObservableBoolean isShowGroupChat = null;
            ObservableBoolean isShowContacts = null;
            ObservableBoolean isShowMarkRecord = null;
            String s = null;
            boolean showChatRecord = false;
            boolean showGroupChat = false;
            boolean showContacts = false;
            boolean showMarkRecord = false;
            int allHiddenVisibility = 0;
            int searchContentEmptyVisibility = 0;
            if ((0x7FL & mDirtyFlags) != 0x0L) {
                // Flags 0x1-0x10 and 0x40: vm or one of its four "show" flags changed
                if ((0x5FL & mDirtyFlags) != 0x0L) {
                    if (mVm != null) {
                        isShowChatRecord = mVm.isShowChatRecord;
                        isShowGroupChat = mVm.isShowGroupChat;
                        isShowContacts = mVm.isShowContacts;
                        isShowMarkRecord = mVm.isShowMarkRecord;
                    }
                    // Re-registers all four slots each time, so after the vm is replaced or set to
                    // null, listeners move to the new observables or are removed.
                    this.updateRegistration(1, isShowChatRecord);
                    this.updateRegistration(2, isShowGroupChat);
                    this.updateRegistration(3, isShowContacts);
                    this.updateRegistration(4, isShowMarkRecord);
                    if (isShowChatRecord != null) {
                        showChatRecord = isShowChatRecord.get();
                    }
                    if (isShowGroupChat != null) {
                        showGroupChat = isShowGroupChat.get();
                    }
                    if (isShowContacts != null) {
                        showContacts = isShowContacts.get();
                    }
                    if (isShowMarkRecord != null) {
                        showMarkRecord = isShowMarkRecord.get();
                    }
                    // Uses non-short-circuit & so every flag is read. A missing vm counts as every
                    // flag false, which makes allHidden true.
                    final boolean allHidden = !showContacts & !showGroupChat & !showChatRecord & !showMarkRecord;
                    if ((0x5FL & mDirtyFlags) != 0x0L) {
                        if (allHidden) {
                            mDirtyFlags |= 0x100L;
                        }
                        else {
                            mDirtyFlags |= 0x80L;
                        }
                    }
                    // Placeholder text is shown only when no result section is visible
                    allHiddenVisibility = allHidden ? View.VISIBLE : View.GONE;
                }
                // Flags 0x1, 0x20 and 0x40: vm or its search content changed
                if ((0x61L & mDirtyFlags) != 0x0L) {
                    if (mVm != null) {
                        s = mVm.getSearchContent();
                    }
                    // A null vm gives a null string, which counts as empty. The ImageView then
                    // stays GONE and the EditText text is cleared.
                    final boolean empty = TextUtils.isEmpty((CharSequence) s);
                    if ((0x61L & mDirtyFlags) != 0x0L) {
                        if (empty) {
                            mDirtyFlags |= 0x400L;
                        }
                        else {
                            mDirtyFlags |= 0x200L;
                        }
                    }
                    searchContentEmptyVisibility = empty ? View.GONE : View.VISIBLE;
                }
            }
            if ((0x61L & mDirtyFlags) != 0x0L) {
                this.mboundView2.setVisibility(searchContentEmptyVisibility);
                // Writes the vm's text into the EditText. User edits flow back the other way
                // through searchEditandroidTextAttrChanged.
                TextViewBindingAdapter.setText((TextView) this.searchEdit, s);
            }
            if ((0x5FL & mDirtyFlags) != 0x0L) {
                this.mboundView3.setVisibility(allHiddenVisibility);
            }
            // Bit 0x40 comes only from invalidateAll, so the watcher is installed on the first
            // pass and again after any later full invalidation.
            if ((0x40L & mDirtyFlags) != 0x0L) {
                TextViewBindingAdapter.setTextWatcher((TextView) this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.searchEditandroidTextAttrChanged);
            }
        }
    }
    
    @Nullable
    public SearchsVm getVm() {
        return this.mVm;
    }
    
    /**
     * True while any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, ActivityShowMoreDataBinding.changeQuickRedirect, false, 1297, new Class[0], Void.TYPE).isSupported) {
            // Replaces rather than ORs the bits. 0x40 alone is enough, because each block in
            // executeBindings tests a mask that includes 0x40.
            synchronized (this) {
                this.mDirtyFlags = 64L;
            }
            this.requestRebind();
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(n), o, new Integer(n2) }, this, ActivityShowMoreDataBinding.changeQuickRedirect, false, 1300, new Class[] { Integer.TYPE, Object.class, Integer.TYPE }, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (n) {
            case 0: {
                return this.onChangeVm((SearchsVm)o, n2);
            }
            case 1: {
                return this.onChangeVmIsShowChatRecord((ObservableBoolean)o, n2);
            }
            case 2: {
                return this.onChangeVmIsShowGroupChat((ObservableBoolean)o, n2);
            }
            case 3: {
                return this.onChangeVmIsShowContacts((ObservableBoolean)o, n2);
            }
            case 4: {
                return this.onChangeVmIsShowMarkRecord((ObservableBoolean)o, n2);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(n), o }, this, ActivityShowMoreDataBinding.changeQuickRedirect, false, 1298, new Class[] { Integer.TYPE, Object.class }, Boolean.TYPE);
        if (!result.isSupported) {
            // 133 is the variable id for vm. Any other id is reported as unknown by returning
            // false.
            if (133 == n) {
                this.setVm((SearchsVm)o);
            }
            else {
                return false;
            }
        }
        else {
            return (Boolean) result.result;
        }
        return b;
    }
    
    public void setVm(@Nullable final SearchsVm mVm) {
        if (!PatchProxy.proxy(new Object[] { mVm }, this, ActivityShowMoreDataBinding.changeQuickRedirect, false, 1299, new Class[] { SearchsVm.class }, Void.TYPE).isSupported) {
            // Moves the slot 0 listener from the old vm to the new one before the field changes,
            // so later property changes on the new vm reach onChangeVm.
            this.updateRegistration(0, mVm);
            this.mVm = mVm;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            // Lets observers of this binding know that its vm variable changed.
            this.notifyPropertyChanged(133);
            super.requestRebind();
        }
    }
}
