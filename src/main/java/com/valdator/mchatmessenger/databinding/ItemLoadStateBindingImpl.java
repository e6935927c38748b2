/*
 * Maps a Resource status to the visibility of a progress row, two error texts and the layout root,
 * and routes taps on the retry text to a RetryCallback. Setters set bits in mDirtyFlags (0x1
 * callback, 0x2 resource, 0x4 everything) and request a rebind. executeBindings snapshots those
 * bits and updates the views. Neither variable is registered as an observable, so a new status
 * shows only after the Resource is passed to setResource again.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemLoadStateBindingImpl extends ItemLoadStateBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_progress is found by id into slot 5, and no expression ever binds it.
        sViewsWithIds.put(R.id.img_progress, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback9;

    public ItemLoadStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLoadStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.llProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNetworkError.setTag(null);
        this.tvPageError.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback9 is assigned, because the first executeBindings attaches that
        // listener to tvRetry.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, so this happens only on a
                // full invalidation such as the first pass.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // callback
        if (15 == variableId) {
            setCallback((com.valdator.mchatmessenger.util.RetryCallback) variable);
        }
        // resource
        else if (107 == variableId) {
            setResource((com.valdator.mchatmessenger.vo.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdator.mchatmessenger.util.RetryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 matches no view mask in executeBindings. The tap handler reads mCallback
            // directly, so no view needs rewriting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.valdator.mchatmessenger.vo.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so all four visibility calls run again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.util.RetryCallback callback = mCallback;
        com.valdator.mchatmessenger.vo.Resource resource = mResource;
        boolean resourceLOADING = false;
        boolean resourceNETWORK = false;
        com.valdator.mchatmessenger.vo.Status resourceStatus = null;
        boolean resourceERROR = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null resource leaves status null, so all three comparisons come out false.
                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.status;
                }


                // read resource.status == LOADING
                resourceLOADING = (resourceStatus) == (com.valdator.mchatmessenger.vo.Status.LOADING);
                // read resource.status == NETWORK
                resourceNETWORK = (resourceStatus) == (com.valdator.mchatmessenger.vo.Status.NETWORK);
                // read resource.status == ERROR
                resourceERROR = (resourceStatus) == (com.valdator.mchatmessenger.vo.Status.ERROR);
            if ((dirtyFlags & 0x6L) != 0) {
                if(resourceLOADING) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(resourceLOADING || resourceNETWORK) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

        }
        boolean resourceERRORResourceLOADINGRes0 = false;

        // The root is shown for LOADING, NETWORK or ERROR and is passed false otherwise. Example:
        // NETWORK gives progress false, root true, network text true and page error false. A null
        // resource or any other status passes false to all four.
        if ((dirtyFlags & 0x6L) != 0) {

            if(resourceLOADING || resourceNETWORK) {
                resourceERRORResourceLOADINGRes0 = true;
            }
            else {
                resourceERRORResourceLOADINGRes0 = resourceERROR;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.llProgressBar, resourceLOADING);
            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.mboundView0, resourceERRORResourceLOADINGRes0);
            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.tvNetworkError, resourceNETWORK);
            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.tvPageError, resourceERROR);
        }
        // Attached only on a full pass (bit 0x4); the listener itself looks up mCallback on every
        // tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvRetry.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valdator.mchatmessenger.util.RetryCallback callback = mCallback;



        // Copies mCallback into a local so the null check and the call see the same object. With
        // no callback set, the tap does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
