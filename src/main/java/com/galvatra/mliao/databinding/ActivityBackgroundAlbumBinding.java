package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.AlbumVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for activity_background_album: a root LinearLayout holding a TitleLayout and a
 * RecyclerView, with a single variable, vm.
 */
public class ActivityBackgroundAlbumBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private AlbumVm mVm;

    @Nullable
    public AlbumVm getVm() {
        return this.mVm;
    }

    public void setVm(@Nullable AlbumVm vm) {
        this.mVm = vm;
    }

    @NonNull
    public final TitleLayout title;

    private long mDirtyFlags;

    public ActivityBackgroundAlbumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. vm is local field 0, which onFieldChange
        // routes to onChangeVm.
        super(bindingComponent, root, 1);
        // All bits are set so the binding counts as pending until invalidateAll below replaces
        // them.
        this.mDirtyFlags = -1L;

        // Slots in bindings follow sViewsWithIds: 0 is the root, 1 the title and 2 the list. The
        // length 3 must cover the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout left on the root so the view's tag is free for other use.
        this.mboundView0.setTag(null);
        this.title = (TitleLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the body is skipped. The same guard opens
        // most methods in this class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 471, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 0x2 is the whole-layout bit from the flag mapping. It is assigned rather than ORed,
            // so any earlier bits are dropped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this,
                changeQuickRedirect, false, 472, new Class[]{Integer.TYPE, Object.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (variableId) {
            // 133 is the vm id. Any other id returns false, so the caller knows the variable does
            // not belong to this layout.
            case 133 /*vm*/:
                setVm((AlbumVm) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object,
                new Integer(fieldId)}, this, changeQuickRedirect, false, 473,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((AlbumVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(AlbumVm vm, int fieldId) {
        // Field id 0 is a change of the whole object. Any other field id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock so that a change arriving during
            // binding sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityBackgroundAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root,
                new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true,
                474, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                ActivityBackgroundAlbumBinding.class);
        return result.isSupported ? (ActivityBackgroundAlbumBinding) result.result
                : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBackgroundAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root,
                new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent},
                null, changeQuickRedirect, true,
                475, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class},
                ActivityBackgroundAlbumBinding.class);
        return result.isSupported ? (ActivityBackgroundAlbumBinding) result.result
                : (ActivityBackgroundAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.activity_background_album,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBackgroundAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},
                null, changeQuickRedirect, true,
                476, new Class[]{LayoutInflater.class},
                ActivityBackgroundAlbumBinding.class);
        return result.isSupported ? (ActivityBackgroundAlbumBinding) result.result
                : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBackgroundAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent},
                null, changeQuickRedirect, true,
                477, new Class[]{LayoutInflater.class, DataBindingComponent.class},
                ActivityBackgroundAlbumBinding.class);
        // The layout is inflated without a parent and not attached, so the root's layout params
        // are not resolved against any container.
        return result.isSupported ? (ActivityBackgroundAlbumBinding) result.result
                : bind(inflater.inflate(R.layout.activity_background_album, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBackgroundAlbumBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},
                null, changeQuickRedirect, true,
                478, new Class[]{View.class},
                ActivityBackgroundAlbumBinding.class);
        return result.isSupported ? (ActivityBackgroundAlbumBinding) result.result
                : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBackgroundAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent},
                null, changeQuickRedirect, true,
                479, new Class[]{View.class, DataBindingComponent.class},
                ActivityBackgroundAlbumBinding.class);
        if (result.isSupported) {
            return (ActivityBackgroundAlbumBinding) result.result;
        }
        // Only the root of this layout carries this tag. Any other view, or one with a null tag,
        // throws.
        if (!"layout/activity_background_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBackgroundAlbumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
