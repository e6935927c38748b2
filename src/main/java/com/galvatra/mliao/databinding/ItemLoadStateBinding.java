/*
 * Binds a load-state layout to a Resource and a RetryCallback. Each setter stores its variable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and pushes visibility flags derived from resource.status to four
 * views. A click on tvRetry goes through one shared listener into _internalCallbackOnClick, which
 * looks up the current callback at click time. Every patchable method first offers its call to
 * PatchProxy with changeQuickRedirect and, when the proxy reports it as supported, returns that
 * result instead of running its own body; the static inflate and bind overloads create instances
 * either through DataBindingUtil or by checking the root tag and calling the constructor.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vo.Status;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemLoadStateBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class, shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id of img_progress to slot 5 of the bindings array, so mapBindings finds that
     * view by id rather than by a layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_progress, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView imgProgress;
    @NonNull
    public final android.widget.LinearLayout llProgressBar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvNetworkError;
    @NonNull
    public final android.widget.TextView tvPageError;
    @NonNull
    public final android.widget.TextView tvRetry;
    // variables
    @Nullable
    private com.galvatra.mliao.util.RetryCallback mCallback;
    /**
     * Only its status is read, and it alone decides which of the progress, network-error,
     * page-error and root views get a true flag.
     */
    @Nullable
    private com.galvatra.mliao.vo.Resource mResource;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 observed fields to the superclass, then lets mapBindings fill a six-slot array from
     * the root: slots 0 to 4 hold the tagged views and slot 5 the view found by id.
     */
    public ItemLoadStateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgProgress = (android.widget.ImageView) bindings[5];
        this.llProgressBar = (android.widget.LinearLayout) bindings[1];
        // Tags on the bound views are cleared once captured; imgProgress keeps its tag because it
        // was found by id.
        this.llProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNetworkError = (android.widget.TextView) bindings[2];
        this.tvNetworkError.setTag(null);
        this.tvPageError = (android.widget.TextView) bindings[3];
        this.tvPageError.setTag(null);
        this.tvRetry = (android.widget.TextView) bindings[4];
        this.tvRetry.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind, since no variable has been set yet.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // When the patch proxy handles the call, neither the flag reset nor the rebind below
        // happens.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1849, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Replaces any pending bits with 0x4, the full-bind bit; 0x4 falls inside the 0x6
                // mask in executeBindings, so the views are refreshed and the retry listener is
                // set again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        // Reads the flags under the same lock the setters use; the starting value -1L counts as
        // pending too. This method makes no PatchProxy check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The integer id is boxed so it can travel in the Object array of the proxy call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1850, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean variableSet = true;
        // A value of the wrong type for a known id fails with ClassCastException at the cast; an
        // unknown id returns false and nothing is stored.
        if (13 == variableId) {
            setCallback((com.galvatra.mliao.util.RetryCallback) variable);
        }
        else if (97 == variableId) {
            setResource((com.galvatra.mliao.vo.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.galvatra.mliao.util.RetryCallback Callback) {
        if (PatchProxy.proxy(new Object[]{Callback}, this, changeQuickRedirect, false, 1851, new Class[]{com.galvatra.mliao.util.RetryCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 marks the callback; executeBindings has no step that tests it alone, because
            // the click handler reads mCallback when a click arrives rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        // Same id that setVariable maps to setCallback, so observers of this binding see the
        // change.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.util.RetryCallback getCallback() {
        return mCallback;
    }
    public void setResource(@Nullable com.galvatra.mliao.vo.Resource Resource) {
        if (PatchProxy.proxy(new Object[]{Resource}, this, changeQuickRedirect, false, 1852, new Class[]{com.galvatra.mliao.vo.Resource.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 marks the resource and falls inside the 0x6 mask that guards every
            // visibility update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vo.Resource getResource() {
        return mResource;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registered zero observed fields, so no field change can
        // need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1853, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during this bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works on one snapshot.
        com.galvatra.mliao.util.RetryCallback callback = mCallback;
        com.galvatra.mliao.vo.Resource resource = mResource;
        Status resourceStatus = null;
        boolean resourceStatusNETWORK = false;
        boolean resourceStatusLOADING = false;
        boolean resourceStatusLOADINGOrNETWORK = false;
        boolean resourceStatusLOADINGOrNETWORKOrERROR = false;
        boolean resourceStatusERROR = false;

        // Runs only when the resource changed (0x2) or a full bind was asked for (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


                // A null resource leaves resourceStatus null, so every status test below comes out
                // false.
                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.status;
                }


                // read resource.status == Status.NETWORK
                resourceStatusNETWORK = (resourceStatus) == (Status.NETWORK);


                // read resource.status == Status.LOADING
                resourceStatusLOADING = (resourceStatus) == (Status.LOADING);
            if((dirtyFlags & 0x6L) != 0) {
                if(resourceStatusLOADING) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read resource.status == Status.ERROR
                resourceStatusERROR = (resourceStatus) == (Status.ERROR);
        }

        // The flags combine in order: loading or network, then that or error. Example: status
        // NETWORK gives LOADING false, NETWORK true, LOADINGOrNETWORK true and
        // LOADINGOrNETWORKOrERROR true.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (resource.status == Status.LOADING) ? (true) : (resource.status == Status.NETWORK)
                resourceStatusLOADINGOrNETWORK = ((resourceStatusLOADING) ? (true) : (resourceStatusNETWORK));
            if((dirtyFlags & 0x6L) != 0) {
                if(resourceStatusLOADINGOrNETWORK) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read (loading or network) ? (true) : (resource.status == Status.ERROR)
                resourceStatusLOADINGOrNETWORKOrERROR = ((resourceStatusLOADINGOrNETWORK) ? (true) : (resourceStatusERROR));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Continuing the NETWORK case: the progress row gets false, the root and
            // tvNetworkError get true, tvPageError gets false. A null resource passes false to all
            // four, root included.
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.llProgressBar, resourceStatusLOADING);
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.mboundView0, resourceStatusLOADINGOrNETWORKOrERROR);
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.tvNetworkError, resourceStatusNETWORK);
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.tvPageError, resourceStatusERROR);
        }
        // Only a full bind (0x4) sets the click listener; the listener object never changes, so a
        // later resource or callback change needs no new one.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvRetry.setOnClickListener(retryClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 1854, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }

        // localize variables for thread safety
        // callback != null
        boolean hasCallback = false;
        // callback.retry[callback != null]
        com.galvatra.mliao.util.RetryCallback callback = mCallback;
        // callback != null
        hasCallback = (callback) != (null);
        // mCallback was copied once above, so a setCallback(null) from another thread between the
        // test and the call cannot cause a NullPointerException; with no callback the click does
        // nothing. sourceId is not read, since id 1 is the only one created.
        if (hasCallback) {

            callback.retry();
        }
    }
    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed as a Byte of 1 or 0 for the proxy's argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1855, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLoadStateBinding.class);
        if (proxy.isSupported) {
            return (ItemLoadStateBinding) proxy.result;
        }
        // Falls back to the default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1856, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemLoadStateBinding.class);
        if (proxy.isSupported) {
            return (ItemLoadStateBinding) proxy.result;
        }
        // Inflates item_load_state with the given parent and attach choice.
        return android.databinding.DataBindingUtil.<ItemLoadStateBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_load_state, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1857, new Class[]{LayoutInflater.class}, ItemLoadStateBinding.class);
        if (proxy.isSupported) {
            return (ItemLoadStateBinding) proxy.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1858, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemLoadStateBinding.class);
        if (proxy.isSupported) {
            return (ItemLoadStateBinding) proxy.result;
        }
        // Inflates with no parent and no attach, then binds the resulting root.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_load_state, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLoadStateBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1859, new Class[]{View.class}, ItemLoadStateBinding.class);
        if (proxy.isSupported) {
            return (ItemLoadStateBinding) proxy.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoadStateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1860, new Class[]{View.class, DataBindingComponent.class}, ItemLoadStateBinding.class);
        if (proxy.isSupported) {
            return (ItemLoadStateBinding) proxy.result;
        }
        // The root must carry the tag layout/item_load_state_0; any other view, including one with
        // a null tag, makes this throw RuntimeException instead of building a binding over the
        // wrong layout.
        if (!"layout/item_load_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLoadStateBinding(bindingComponent, view);
    }

}
