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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.MapSendVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for R.layout.activity_map_location. It exposes the five views with ids and carries one
 * MapSendVm variable.
 */
public class ActivityMapLocationBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to its index in the array built by mapBindings. Index 0 belongs to the
     * root LinearLayout, which needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.map_location, 2);
        sViewsWithIds.put(R.id.map_center, 3);
        sViewsWithIds.put(R.id.map_address, 4);
        sViewsWithIds.put(R.id.map_loading, 5);
    }
    // views
    @NonNull
    public final RecyclerView mapAddress;
    @NonNull
    public final ImageView mapCenter;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final TextView mapLoading;
    @NonNull
    public final ImageView mapLocation;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MapSendVm mVm;
    /**
     * Initialised to -1L so hasPendingBindings is true from the start, before any bindings pass
     * has run.
     */
    private long mDirtyFlags = -1L;

    public ActivityMapLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot is reserved, and onFieldChange handles only local field 0.
        super(bindingComponent, root, 1);
        // The array has six entries: the root and the five ids. The casts below depend on the
        // layout keeping those view types at those indexes, or a ClassCastException follows.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mapAddress = (RecyclerView) bindings[4];
        this.mapCenter = (ImageView) bindings[3];
        this.mapContainer = (FrameLayout) bindings[1];
        this.mapLoading = (TextView) bindings[5];
        this.mapLocation = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the plain tag that bind() matched, once mapBindings is done with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With changeQuickRedirect set, a supported PatchProxy result takes the place of the code
        // below. The same guard heads the other non-trivial methods in this class.
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,929,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // This replaces the whole flag word with 0x2, discarding any 0x1 bit already set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronised with the writers, so a dirty bit set elsewhere is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{new Integer(variableId),variable},this,changeQuickRedirect,false,930,new Class[]{Integer.TYPE,Object.class},Boolean.TYPE);
        if(proxyResult.isSupported){
        return (boolean)proxyResult.result;
        }
        boolean variableSet = true;
        // Variable id 133 is the only one taken. Other ids yield false and mVm keeps its value. A
        // non-MapSendVm object under 133 fails the cast.
        if (133 == variableId) {
            setVm((MapSendVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MapSendVm Vm) {
        this.mVm = Vm;
    }

    @Nullable
    public MapSendVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)},this,changeQuickRedirect,false,931,new Class[]{Integer.TYPE,Object.class,Integer.TYPE},Boolean.TYPE);
        if(proxyResult.isSupported){
        return (boolean)proxyResult.result;
        }
        // Local field 0, the Vm, is the only observed field. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MapSendVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MapSendVm Vm, int fieldId) {
        // A change with fieldId 0 ORs in 0x1 and reports true. Other field ids leave the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting mDirtyFlags inside one lock means a concurrent flag is either
        // taken in this pass or left for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{inflater,root,new Byte(attachToRoot?(byte)1:(byte)0)},null,changeQuickRedirect,true,932,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE},ActivityMapLocationBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapLocationBinding)proxyResult.result;
        }
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{inflater,root,new Byte(attachToRoot?(byte)1:(byte)0),bindingComponent},null,changeQuickRedirect,true,933,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE,DataBindingComponent.class},ActivityMapLocationBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapLocationBinding)proxyResult.result;
        }
        // DataBindingUtil inflates against root and attaches the view only if attachToRoot is
        // true.
        return (ActivityMapLocationBinding)DataBindingUtil.<ActivityMapLocationBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_map_location, root, attachToRoot, bindingComponent);
    }
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{inflater},null,changeQuickRedirect,true,934,new Class[]{LayoutInflater.class},ActivityMapLocationBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapLocationBinding)proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{inflater,bindingComponent},null,changeQuickRedirect,true,935,new Class[]{LayoutInflater.class,DataBindingComponent.class},ActivityMapLocationBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapLocationBinding)proxyResult.result;
        }
        // No parent is passed, so the inflated root has no container layout params. bind() still
        // verifies its tag.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_map_location, null, false), bindingComponent);
    }
    public static ActivityMapLocationBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{view},null,changeQuickRedirect,true,936,new Class[]{View.class},ActivityMapLocationBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapLocationBinding)proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{view,bindingComponent},null,changeQuickRedirect,true,937,new Class[]{View.class,DataBindingComponent.class},ActivityMapLocationBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapLocationBinding)proxyResult.result;
        }
        // The tag must equal this string exactly. Any other value, null included, throws
        // RuntimeException.
        if (!"layout/activity_map_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityMapLocationBinding(bindingComponent, view);
    }
}
