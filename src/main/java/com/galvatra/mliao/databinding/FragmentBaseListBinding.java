/*
 * Binds the fragment_base_list layout by looking up its root SwipeRefreshLayout and four child
 * views once in the constructor and exposing them as final fields. The static inflate overloads
 * either go through DataBindingUtil or inflate the layout themselves and pass the view to bind,
 * which checks the root tag before constructing. No variables are declared, so the dirty-flag
 * state only tracks the initial full invalidation. invalidateAll and every static factory first
 * ask PatchProxy whether a replacement is registered through changeQuickRedirect, and return its
 * result instead of running their own body when it reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentBaseListBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no nested layouts, so mapBindings creates no child
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings fills; for example R.id.rv_list
        // maps to 3, so bindings[3] is cast to RecyclerView. Slot 0 is the root and needs no
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
    }

    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SwipeRefreshLayout srlList;

    /**
     * All bits set, so hasPendingBindings is true from construction until executeBindings clears
     * the flags.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentBaseListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, which is why onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four views registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llBottom = (LinearLayout) bindings[4];
        this.llTop = (LinearLayout) bindings[2];
        this.rlContent = (RelativeLayout) bindings[1];
        this.rvList = (RecyclerView) bindings[3];
        this.srlList = (SwipeRefreshLayout) bindings[0];
        // Clears the plain layout tag that bind checked; setRootTag then attaches this binding to
        // the root view.
        this.srlList.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass for the new instance.
        invalidateAll();
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void invalidateAll() {
        // A supported patch replaces the whole body, including the rebind request.
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1538, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assignment, not OR: this replaces the initial -1 with the single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the rebind scheduling never runs while this binding's monitor
        // is held.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step, so an invalidation that arrives after the
        // read stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1539, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, FragmentBaseListBinding.class);
    if (proxyResult.isSupported) {
        return (FragmentBaseListBinding) proxyResult.result;
    }
        // Fills in the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0),bindingComponent}, null, changeQuickRedirect, true, 1540, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE,DataBindingComponent.class}, FragmentBaseListBinding.class);
    if (proxyResult.isSupported) {
        return (FragmentBaseListBinding) proxyResult.result;
    }
        // DataBindingUtil inflates the layout into the optional parent and builds the binding; the
        // cast relies on R.layout.fragment_base_list mapping to this class.
        return (FragmentBaseListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_base_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1541, new Class[]{LayoutInflater.class}, FragmentBaseListBinding.class);
    if (proxyResult.isSupported) {
        return (FragmentBaseListBinding) proxyResult.result;
    }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,bindingComponent}, null, changeQuickRedirect, true, 1542, new Class[]{LayoutInflater.class,DataBindingComponent.class}, FragmentBaseListBinding.class);
    if (proxyResult.isSupported) {
        return (FragmentBaseListBinding) proxyResult.result;
    }
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_base_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBaseListBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1543, new Class[]{View.class}, FragmentBaseListBinding.class);
    if (proxyResult.isSupported) {
        return (FragmentBaseListBinding) proxyResult.result;
    }
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view,bindingComponent}, null, changeQuickRedirect, true, 1544, new Class[]{View.class,DataBindingComponent.class}, FragmentBaseListBinding.class);
    if (proxyResult.isSupported) {
        return (FragmentBaseListBinding) proxyResult.result;
    }
        // The root tag must equal this exact string; a view from another layout, or one with a
        // null tag, throws a RuntimeException that includes the tag it found.
        if (!"layout/fragment_base_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseListBinding(bindingComponent, view);
    }
}
