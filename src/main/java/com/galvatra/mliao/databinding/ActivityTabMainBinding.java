package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for activity_tab_main with no variables and no observed fields. It only exposes
 * llContent, tabLayout and vp for direct use.
 */
public class ActivityTabMainBinding extends android.databinding.ViewDataBinding {


    /**
     * Where a method checks it, a supported PatchProxy result is returned in place of the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llContent;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager vp;

    public ActivityTabMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed slots, so onFieldChange has nothing to dispatch and always returns false.
        super(bindingComponent, root, 0);
        // 4 covers indices 0 to 3. Only the root at 0 is found by tag; the rest are found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.vp = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1320, new Class[0], void.class).isSupported) {
     return;}
        synchronized(this) {
                // Sets one pending bit, so hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is bound here. Clearing the flags under the lock is what lets hasPendingBindings
        // turn false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1321, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityTabMainBinding.class);
        if (result.isSupported) {return (ActivityTabMainBinding) result.result;}
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1322, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityTabMainBinding.class);
        if (result.isSupported) {return (ActivityTabMainBinding) result.result;}
        return DataBindingUtil.<ActivityTabMainBinding>inflate(inflater, R.layout.activity_tab_main, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1323, new Class[]{LayoutInflater.class}, ActivityTabMainBinding.class);
        if (result.isSupported) {return (ActivityTabMainBinding) result.result;}
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1324, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityTabMainBinding.class);
        if (result.isSupported) {return (ActivityTabMainBinding) result.result;}
        // With a null parent and attachToParent false, the root gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.activity_tab_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTabMainBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1325, new Class[]{View.class}, ActivityTabMainBinding.class);
        if (result.isSupported) {return (ActivityTabMainBinding) result.result;}
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTabMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1326, new Class[]{View.class, DataBindingComponent.class}, ActivityTabMainBinding.class);
        if (result.isSupported) {return (ActivityTabMainBinding) result.result;}
        // Any root view without this exact tag is rejected with a RuntimeException.
        if (!"layout/activity_tab_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTabMainBinding(bindingComponent, view);
    }

}
