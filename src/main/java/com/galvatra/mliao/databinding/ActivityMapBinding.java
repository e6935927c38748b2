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
 * Binding for R.layout.activity_map. It exposes the five views that have ids and holds one
 * MapSendVm variable.
 */
public class ActivityMapBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root LinearLayout, which has no id here.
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
     * Starts as -1L so every bit reads dirty until the first bindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-field slot, which matches the lone case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Six slots hold the root plus the five ids above. Each cast below assumes the layout's
        // view type at that slot and throws ClassCastException if the two disagree.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mapAddress = (RecyclerView) bindings[4];
        this.mapCenter = (ImageView) bindings[3];
        this.mapContainer = (FrameLayout) bindings[1];
        this.mapLoading = (TextView) bindings[5];
        this.mapLocation = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When changeQuickRedirect is set and PatchProxy reports the call as supported, its result
        // replaces the body below. Every non-trivial method here opens with this same check.
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,920,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // This assigns rather than ORs, so a 0x1 bit set earlier is dropped and only 0x2
            // remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{new Integer(variableId),variable},this,changeQuickRedirect,false,921,new Class[]{Integer.TYPE,Object.class},Boolean.TYPE);
        if(proxyResult.isSupported){
        return (boolean)proxyResult.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted. Any other id returns false and leaves mVm untouched.
        // For 133, an object that is not a MapSendVm throws ClassCastException.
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

.proxy(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)},this,changeQuickRedirect,false,922,new Class[]{Integer.TYPE,Object.class,Integer.TYPE},Boolean.TYPE);
        if(proxyResult.isSupported){
        return (boolean)proxyResult.result;
        }
        // Only local field 0, the Vm, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MapSendVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MapSendVm Vm, int fieldId) {
        // Only fieldId 0 marks the binding dirty, by setting bit 0x1 next to the 0x2 from
        // invalidateAll.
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
        // Copy and clear happen together under the lock. A flag raised meanwhile is either taken
        // now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{inflater,root,new Byte(attachToRoot?(byte)1:(byte)0)},null,changeQuickRedirect,true,923,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE},ActivityMapBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapBinding)proxyResult.result;
        }
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{inflater,root,new Byte(attachToRoot?(byte)1:(byte)0),bindingComponent},null,changeQuickRedirect,true,924,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE,DataBindingComponent.class},ActivityMapBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapBinding)proxyResult.result;
        }
        // DataBindingUtil inflates against root and attaches the result only when attachToRoot is
        // true.
        return (ActivityMapBinding)DataBindingUtil.<ActivityMapBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_map, root, attachToRoot, bindingComponent);
    }
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{inflater},null,changeQuickRedirect,true,925,new Class[]{LayoutInflater.class},ActivityMapBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapBinding)proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{inflater,bindingComponent},null,changeQuickRedirect,true,926,new Class[]{LayoutInflater.class,DataBindingComponent.class},ActivityMapBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapBinding)proxyResult.result;
        }
        // Inflates with no parent, so the root gets no layout params from a container. bind() then
        // checks its tag.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_map, null, false), bindingComponent);
    }
    public static ActivityMapBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{view},null,changeQuickRedirect,true,927,new Class[]{View.class},ActivityMapBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapBinding)proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy

.proxy(new Object[]{view,bindingComponent},null,changeQuickRedirect,true,928,new Class[]{View.class,DataBindingComponent.class},ActivityMapBinding.class);
        if(proxyResult.isSupported){
        return (ActivityMapBinding)proxyResult.result;
        }
        // Any tag other than this exact string, including null, throws RuntimeException instead of
        // building a binding.
        if (!"layout/activity_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityMapBinding(bindingComponent, view);
    }
}
