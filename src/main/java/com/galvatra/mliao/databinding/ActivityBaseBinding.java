package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.PerfectClickListener;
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
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for activity_base. It includes default_top as bar and item_load_state as llLoadState,
 * shows container or empty by the status of resource, and forwards clicks and retries to back and
 * callback.
 */
public class ActivityBaseBinding extends ViewDataBinding implements PerfectClickListener.Listener, RetryCallback.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Includes inside the view at slot 0 (parent) land in slot 4, and those inside slot 1
        // (rlContent) land in slot 5. IncludedLayouts(7) and mapBindings with 7 must cover the
        // highest slot, 6.
        sIncludes.setIncludes(0, new String[]{"default_top"},
                new int[]{4}, new int[]{R.layout.default_top});
        sIncludes.setIncludes(1, new String[]{"item_load_state"},
                new int[]{5}, new int[]{R.layout.item_load_state});
        sViewsWithIds.put(R.id.ll_bottom, 6);
    }

    @Nullable
    public final DefaultTopBinding bar;
    @NonNull
    public final RelativeLayout container;
    @Nullable
    private final com.galvatra.mliao.util.PerfectClickListener mCallback11;
    @Nullable
    private final com.galvatra.mliao.util.RetryCallback mCallback12;
    @Nullable
    private com.galvatra.mliao.util.PerfectClickListener mBack;
    @Nullable
    private Resource mResource;
    @Nullable
    private com.galvatra.mliao.util.RetryCallback mCallback;

    @NonNull
    public final RelativeLayout empty;
    @NonNull
    public final LinearLayout llBottom;
    @Nullable
    public final ItemLoadStateBinding llLoadState;
    @NonNull
    public final RelativeLayout parent;
    @NonNull
    public final RelativeLayout rlContent;
    /**
     * Guarded by this: every read and write happens in a synchronized block.
     */
    private long mDirtyFlags;

    public ActivityBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed local fields: bar is field 0 and llLoadState is field 1, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;

        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bar = (DefaultTopBinding) bindings[4];
        setContainedBinding(this.bar);
        this.container = (RelativeLayout) bindings[2];
        this.container.setTag(null);
        this.empty = (RelativeLayout) bindings[3];
        this.empty.setTag(null);
        this.llBottom = (LinearLayout) bindings[6];
        this.llLoadState = (ItemLoadStateBinding) bindings[5];
        setContainedBinding(this.llLoadState);
        this.parent = (RelativeLayout) bindings[0];
        this.parent.setTag(null);
        this.rlContent = (RelativeLayout) bindings[1];
        this.rlContent.setTag(null);
        setRootTag(root);
        // Click source 1 and retry source 2 call back into this class. They are created before
        // invalidateAll so executeBindings has them ready to hand to the included bindings.
        mCallback11 = new PerfectClickListener(this, 1);
        mCallback12 = new RetryCallback(this, 2);
        // Must come after bar and llLoadState are assigned, since invalidateAll calls into both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 32 is 0x20, the whole-layout bit. It is assigned rather than ORed, and the included
            // bindings are invalidated along with it.
            this.mDirtyFlags = 32L;
        }
        bar.invalidateAll();
        llLoadState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                481, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (bar.hasPendingBindings()) {
            return true;
        }
        if (llLoadState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this,
                changeQuickRedirect, false, 482, new Class[]{Integer.TYPE, Object.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Ids 8, 13 and 97 are the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (8 == variableId) {
            setBack((com.galvatra.mliao.util.PerfectClickListener) variable);
            variableSet = true;
        } else if (13 == variableId) {
            setCallback((com.galvatra.mliao.util.RetryCallback) variable);
            variableSet = true;
        } else if (97 == variableId) {
            setResource((Resource) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBack(@Nullable com.galvatra.mliao.util.PerfectClickListener Back) {
        if (PatchProxy.proxy(new Object[]{Back}, this, changeQuickRedirect, false, 483,
                new Class[]{com.galvatra.mliao.util.PerfectClickListener.class},
                Void.TYPE).isSupported) {
            return;
        }
        this.mBack = Back;
        synchronized (this) {
            // Marks back dirty. Clicks still reach this listener through mCallback11, which reads
            // mBack at click time, so a new listener takes effect without rebinding bar.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public com.galvatra.mliao.util.PerfectClickListener getBack() {
        return mBack;
    }

    public void setCallback(@Nullable com.galvatra.mliao.util.RetryCallback Callback) {
        if (PatchProxy.proxy(new Object[]{Callback}, this, changeQuickRedirect, false, 484,
                new Class[]{com.galvatra.mliao.util.RetryCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCallback = Callback;
        synchronized (this) {
            // Retries likewise read mCallback at the time they happen, so a new callback needs no
            // rebinding of llLoadState.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public com.galvatra.mliao.util.RetryCallback getCallback() {
        return mCallback;
    }

    public void setResource(@Nullable Resource Resource) {
        if (PatchProxy.proxy(new Object[]{Resource}, this, changeQuickRedirect, false, 485,
                new Class[]{Resource.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mResource = Resource;
        synchronized (this) {
            // 0x10 falls inside the 0x30 mask in executeBindings, so a new resource alone
            // re-evaluates visibility: 0x10 & 0x30 = 0x10, which is not zero.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Nullable
    public Resource getResource() {
        return mResource;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object,
                Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 486,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeBar((DefaultTopBinding) object, fieldId);
            case 1:
                return onChangeLlLoadState((ItemLoadStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBar(DefaultTopBinding bar, int fieldId) {
        // Field id 0 is a change of the whole included binding. Other ids return false and request
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlLoadState(ItemLoadStateBinding llLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 487,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock so that changes made during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvatra.mliao.util.PerfectClickListener back = mBack;
        com.galvatra.mliao.util.RetryCallback callback = mCallback;
        boolean resourceStatusStatusEMPTY = false;
        boolean resourceStatusStatusSUCCESS = false;
        Resource resource = mResource;
        Status resourceStatus = null;
        // 0x30 is resource (0x10) plus whole-layout (0x20), so status is recomputed after
        // setResource or invalidateAll. When resource is null, or its status is neither EMPTY nor
        // SUCCESS, both booleans stay false.
        if ((dirtyFlags & 0x30) != 0) {
            if (resource != null) {
                resourceStatus = resource.status;
            }

            resourceStatusStatusEMPTY = (resourceStatus) == (Status.EMPTY);
            resourceStatusStatusSUCCESS = (resourceStatus) == (Status.SUCCESS);
        }
        // The listener instances never change, so they are handed to the included bindings only on
        // a whole-layout pass, such as the first one after construction.
        if ((dirtyFlags & 0x20) != 0) {
            this.bar.setBack(mCallback11);
            this.llLoadState.setCallback(mCallback12);
        }
        if ((dirtyFlags & 0x30) != 0) {
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.container, resourceStatusStatusSUCCESS);
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.empty, resourceStatusStatusEMPTY);
            // Passed on even when resource is null.
            this.llLoadState.setResource(resource);
        }
        // Included bindings run after this one has pushed new values into them, so they bind those
        // values in the same pass.
        executeBindingsOn(bar);
        executeBindingsOn(llLoadState);
    }

    /**
     * sourceId is not checked; 1 is the only click source. With no back listener set, the click is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnNoDoubleClick(int sourceId, android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(sourceId), callbackArg_0}, this,
                changeQuickRedirect, false, 488, new Class[]{Integer.TYPE, android.view.View
                        .class}, Void.TYPE).isSupported) {
            return;
        }
        // read the listener once so a concurrent change cannot null it between check and call
        boolean backJavaLangObjectNull = false;
        com.galvatra.mliao.util.PerfectClickListener back = mBack;
        if (back != null) {
            backJavaLangObjectNull = true;
        }
        if (backJavaLangObjectNull) {
            back.onClick(callbackArg_0);
        }
    }

    /**
     * sourceId is not checked; 2 is the only retry source. With no callback set, the retry is
     * dropped.
     */
    @Override
    public final void _internalCallbackRetry(int sourceId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(sourceId)}, this,
                changeQuickRedirect, false, 489, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // read the callback once so a concurrent change cannot null it between check and call
        com.galvatra.mliao.util.RetryCallback callback = mCallback;
        boolean callbackJavaLangObjectNull = false;
        if (callback != null) {
            callbackJavaLangObjectNull = true;
        }
        if (callbackJavaLangObjectNull) {
            callback.retry();
        }
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root,
                new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 490, new Class[]{LayoutInflater.class,
                        ViewGroup.class, Boolean.TYPE}, ActivityBaseBinding.class);
        return result.isSupported ? (ActivityBaseBinding) result.result
                : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root,
                new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null,
                changeQuickRedirect, true, 491, new Class[]{LayoutInflater.class,
                        ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityBaseBinding.class);
        return result.isSupported ? (ActivityBaseBinding) result.result
                : (ActivityBaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                492, new Class[]{LayoutInflater.class},
                ActivityBaseBinding.class);
        return result.isSupported ? (ActivityBaseBinding) result.result
                : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect,
                true, 493, new Class[]{LayoutInflater.class, DataBindingComponent.class},
                ActivityBaseBinding.class);
        return result.isSupported ? (ActivityBaseBinding) result.result
                : bind(inflater.inflate(R.layout.activity_base, null,
                false), bindingComponent);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true,
                494, new Class[]{View.class},
                ActivityBaseBinding.class);
        return result.isSupported ? (ActivityBaseBinding) result.result
                : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true,
                495, new Class[]{View.class, DataBindingComponent.class},
                ActivityBaseBinding.class);
        if (result.isSupported) {
            return (ActivityBaseBinding) result.result;
        }
        // Only the root of activity_base carries this tag. Any other view, or a null tag, throws.
        if (!"layout/activity_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): llLoadState
        flag 2 (0x4L): back
        flag 3 (0x8L): callback
        flag 4 (0x10L): resource
        flag 5 (0x20L): null
    flag mapping end*/
}
