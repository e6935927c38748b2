package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.RetryCallback;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.binding.BindingAdapters;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for fragment_base. It shows container on SUCCESS and empty on EMPTY, and passes the
 * resource and a retry listener to the included item_load_state binding. Dirty bits: 0x1 means
 * llLoadState sent a notification, 0x2 means callback changed, 0x4 means resource changed, and 0x8
 * means a full invalidation.
 */
public class FragmentBaseBinding extends ViewDataBinding implements RetryCallback.Listener {

    public static ChangeQuickRedirect changeQuickRedirect;



    @Nullable
    private final com.galvatra.mliao.util.RetryCallback retryListener;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views in total. The item_load_state include sits inside view 1, and its binding
        // takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"item_load_state"},
                new int[]{4},
                new int[]{R.layout.item_load_state});
        sViewsWithIds = null;
    }

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout empty;
    @Nullable
    public final ItemLoadStateBinding llLoadState;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    // variables
    @Nullable
    private Resource mResource;
    @Nullable
    private com.galvatra.mliao.util.RetryCallback mCallback;

    public FragmentBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, for llLoadState, matching onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[2];
        this.container.setTag(null);
        this.empty = (RelativeLayout) bindings[3];
        this.empty.setTag(null);
        this.llLoadState = (ItemLoadStateBinding) bindings[4];
        // Makes this binding the include's container, so the include is rebound through this one.
        setContainedBinding(this.llLoadState);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new RetryCallback(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1524, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Overwrites rather than ORs. 0x8 alone covers the resource and the retry wiring.
                mDirtyFlags = 0x8L;
            }
            // The include is invalidated together with this binding, so a full refresh reaches its
            // views too.
            llLoadState.invalidateAll();
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1525, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (llLoadState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                Integer.valueOf(variableId), variable
        }, this, changeQuickRedirect, false, 1526, new Class[]{int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // 13 and 97 match the ids notified in setCallback and setResource.
        if (13 == variableId) {
            setCallback((com.galvatra.mliao.util.RetryCallback) variable);
        } else if (97 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable com.galvatra.mliao.util.RetryCallback Callback) {
        if (!PatchProxy.proxy(new Object[]{Callback}, this, changeQuickRedirect, false, 1527, new Class[]{com.galvatra.mliao.util.RetryCallback.class}, Void.TYPE).isSupported) {
            // Only stored. executeBindings binds nothing for bit 0x2, because the retry path reads
            // mCallback each time it fires.
            this.mCallback = Callback;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
    }

    @Nullable
    public com.galvatra.mliao.util.RetryCallback getCallback() {
        return mCallback;
    }

    public void setResource(@Nullable Resource Resource) {
        if (!PatchProxy.proxy(new Object[]{Resource}, this, changeQuickRedirect, false, 1528, new Class[]{Resource.class}, Void.TYPE).isSupported) {
            this.mResource = Resource;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(97);
            super.requestRebind();
        }
    }

    @Nullable
    public Resource getResource() {
        return mResource;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)
        }, this, changeQuickRedirect, false, 1529, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeLlLoadState((ItemLoadStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlLoadState(ItemLoadStateBinding LlLoadState, int fieldId) {
        // Only fieldId 0 marks the include as changed. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1530, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.galvatra.mliao.vo.Status resourceStatus = null;
            com.galvatra.mliao.vo.Status resourceStatusEMPTY = null;
            com.galvatra.mliao.vo.Status resourceStatusSUCCESS = null;
            boolean booleanShowHideResourceStatusSUCCESS = false;
            com.galvatra.mliao.util.RetryCallback callback = mCallback;
            boolean booleanShowHideResourceStatusEMPTY = false;
            com.galvatra.mliao.vo.Resource resource = mResource;

            // 0xc means the resource changed or a full invalidation happened. Changes to callback
            // (0x2) or the include (0x1) skip this block.
            if ((dirtyFlags & 0xcL) != 0) {

                resourceStatusEMPTY = com.galvatra.mliao.vo.Status.EMPTY;
                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.status;
                }

                // A null resource leaves status null, so both flags stay false, and neither
                // container nor empty is passed true.
                booleanShowHideResourceStatusEMPTY = (resourceStatus) == (resourceStatusEMPTY);
                resourceStatusSUCCESS = com.galvatra.mliao.vo.Status.SUCCESS;

                booleanShowHideResourceStatusSUCCESS = (resourceStatus) == (resourceStatusSUCCESS);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                BindingAdapters.showHide(this.container, booleanShowHideResourceStatusSUCCESS);
                BindingAdapters.showHide(this.empty, booleanShowHideResourceStatusEMPTY);
                this.llLoadState.setResource(resource);
            }
            if ((dirtyFlags & 0x8L) != 0) {

                // Runs only on a full invalidation, so the same retryListener instance stays
                // attached to the include for the life of this binding.
                this.llLoadState.setCallback(retryListener);
            }
            // Runs on every pass, so pending changes in the include are flushed together with this
            // binding.
            executeBindingsOn(llLoadState);
        }
    }

    @Override
    public final void _internalCallbackRetry(int sourceId) {
        if (!PatchProxy.proxy(new Object[]{sourceId}, this, changeQuickRedirect, false, 1531, new Class[]{int.class}, Void.TYPE).isSupported) {
            // Read when the retry fires, so a callback set after binding is used without a rebind.
            // With no callback set, the retry is dropped.
            com.galvatra.mliao.util.RetryCallback callback = mCallback;

            // callback != null
            boolean callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {


                callback.retry();
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    /** Will return a new FragmentBaseBinding for
     * {@code R.layout.fragment_base} View
     * @param inflater - {@link LayoutInflater} used to inflate view
     * @return new FragmentBaseBinding for {@code R.layout.fragment_base} View
     * */
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 1534, new Class[]{LayoutInflater.class}, FragmentBaseBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentBaseBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Will return a new FragmentBaseBinding for
     * {@code R.layout.fragment_base} View
     * @param inflater - {@link LayoutInflater} used to inflate view
     * @param bindingComponent - The DataBindingComponent to use.
     * @return new FragmentBaseBinding for {@code R.layout.fragment_base} View
     * */
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater, bindingComponent
        }, null, changeQuickRedirect, true, 1535, new Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentBaseBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentBaseBinding) proxyResult.result;
        }
        // Inflated without a parent, so the root's layout params from the XML are not resolved
        // against a container.
        return bind(inflater.inflate(R.layout.fragment_base, null, false), bindingComponent);
    }

    /** Will return a new FragmentBaseBinding for
     * {@code R.layout.fragment_base} View
     * @param inflater - {@link LayoutInflater} used to inflate view
     * @param root - The parent the inflated view will be attached to
     * @param attachToRoot - Boolean whether or not to attach inflated view to parent
     * @return new FragmentBaseBinding for {@code R.layout.fragment_base} View
     * */
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 1532, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentBaseBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentBaseBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Will return a new FragmentBaseBinding for
     * {@code R.layout.fragment_base} View
     * @param inflater - {@link LayoutInflater} used to inflate view
     * @param root - The parent the inflated view will be attached to
     * @param attachToRoot - Boolean whether or not to attach inflated view to parent
     * @param bindingComponent - The DataBindingComponent to use.
     * @return new FragmentBaseBinding for {@code R.layout.fragment_base} View
     * */
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent
        }, null, changeQuickRedirect, true, 1533, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, FragmentBaseBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentBaseBinding) proxyResult.result;
        }
        return (FragmentBaseBinding) DataBindingUtil.<FragmentBaseBinding>inflate(inflater
                , R.layout.fragment_base, root, attachToRoot, bindingComponent);
    }

    /** Will return a new FragmentBaseBinding for View
     * @param view with tag {@code layout/fragment_base_0}
     * @return new FragmentBaseBinding for the {@code layout/fragment_base_0} View
     * @throws {@link RuntimeException} if {@code view} tag not correct
     * */
    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                view
        }, null, changeQuickRedirect, true, 1536, new Class[]{View.class}, FragmentBaseBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentBaseBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Will return a new FragmentBaseBinding for View
     * @param view with tag {@code layout/fragment_base_0}
     * @return new FragmentBaseBinding for the {@code layout/fragment_base_0} View
     * @throws {@link RuntimeException} if {@code view} tag not correct
     * */
    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                view, bindingComponent
        }, null, changeQuickRedirect, true, 1537, new Class[]{View.class, DataBindingComponent.class}, FragmentBaseBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentBaseBinding) proxyResult.result;
        }
        // A null tag also fails this check, because equals is called on the literal and returns
        // false for null.
        if (!"layout/fragment_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseBinding(bindingComponent, view);
    }
}
