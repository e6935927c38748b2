/*
 * Ties the base activity layout to a Resource, a back-click listener and a retry callback. A
 * content container is shown only on SUCCESS and an empty view only on EMPTY, and the resource is
 * passed on to an included load-state layout. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings takes and clears those bits under the lock
 * and applies only the updates whose bits are set. The two included bindings, a top bar and the
 * load-state item, are observed as local fields 0 and 1, share this binding's lifecycle owner and
 * are rebound at the end of every pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.binding.BindingAdapters;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Status;

public class ActivityBaseBindingImpl extends ActivityBaseBinding implements com.valdator.mchatmessenger.generated.callback.PerfectClickListener.Listener, com.valdator.mchatmessenger.generated.callback.RetryCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 7 matches the slot count given to mapBindings: "default_top" is included at slot 4
        // inside the view at slot 0, and "item_load_state" at slot 5 inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"default_top"},
            new int[] {4},
            new int[] {com.valdator.mchatmessenger.R.layout.default_top});
        sIncludes.setIncludes(1, 
            new String[] {"item_load_state"},
            new int[] {5},
            new int[] {com.valdator.mchatmessenger.R.layout.item_load_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_bottom has no binding expression but gets slot 6, so the superclass still receives it
        // as a field.
        sViewsWithIds.put(R.id.ll_bottom, 6);
    }
    // listeners
    @Nullable
    private final com.valdator.mchatmessenger.util.PerfectClickListener mCallback50;
    @Nullable
    private final com.valdator.mchatmessenger.util.RetryCallback mCallback51;

    public ActivityBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the view tree; the private constructor then casts
        // each slot into the argument order the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, bar and llLoadState, which match cases 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.valdator.mchatmessenger.databinding.DefaultTopBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.valdator.mchatmessenger.databinding.ItemLoadStateBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Registering the included bindings as children lets executeBindingsOn run their pending
        // updates at the end of each pass.
        setContainedBinding(this.bar);
        this.container.setTag(null);
        this.empty.setTag(null);
        setContainedBinding(this.llLoadState);
        this.parent.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.valdator.mchatmessenger.generated.callback.PerfectClickListener(this, 1);
        mCallback51 = new com.valdator.mchatmessenger.generated.callback.RetryCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the flag with no variable, and 0x30 covers it together with 0x10, so
                // one pass wires the listeners and also applies the current resource.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full refresh reaches the bar and the load-state
        // views.
        bar.invalidateAll();
        llLoadState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if this binding has dirty bits or either child still has pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        boolean variableSet = true;
        // Ids 9, 15 and 107 are the ones the matching setters pass to notifyPropertyChanged; any
        // other id returns false to show the variable does not belong to this layout.
        if (9 == variableId) {
            setBack((com.valdator.mchatmessenger.util.PerfectClickListener) variable);
        }
        else if (15 == variableId) {
            setCallback((com.valdator.mchatmessenger.util.RetryCallback) variable);
        }
        else if (107 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBack(@Nullable com.valdator.mchatmessenger.util.PerfectClickListener Back) {
        this.mBack = Back;
        synchronized(this) {
            // mBack is only read when a click arrives, so no view update in executeBindings tests
            // bit 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.valdator.mchatmessenger.util.RetryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // mCallback is only read when a retry fires, so bit 0x8 drives no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // 0x10 falls inside the 0x30 mask, so a new resource re-evaluates visibility and is
            // handed on to llLoadState.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
        llLoadState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result marks this binding as changed; any local field id other than 0 or 1 is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.valdator.mchatmessenger.databinding.DefaultTopBinding) object, fieldId);
            case 1 :
                return onChangeLlLoadState((com.valdator.mchatmessenger.databinding.ItemLoadStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.valdator.mchatmessenger.databinding.DefaultTopBinding Bar, int fieldId) {
        // Only a change reported with field id 0 sets the bar's dirty bit; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlLoadState(com.valdator.mchatmessenger.databinding.ItemLoadStateBinding LlLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean resourceStatusEqualsSuccess = false;
        boolean resourceStatusEqualsEmpty = false;
        Resource resource = mResource;
        Status resourceStatus = null;

        // With a null resource, resourceStatus stays null, so both booleans are false and both the
        // container and the empty view are hidden.
        if ((dirtyFlags & 0x30L) != 0) {
                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.status;
                }

                // read resource.status == Status.EMPTY
                resourceStatusEqualsEmpty = (resourceStatus) == (Status.EMPTY);
                // read resource.status == Status.SUCCESS
                resourceStatusEqualsSuccess = (resourceStatus) == (Status.SUCCESS);
        }

        // Only invalidateAll sets 0x20, so the child listeners are wired on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.bar.setBack(mCallback50);
            this.llLoadState.setCallback(mCallback51);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.showHide(this.container, resourceStatusEqualsSuccess);
            BindingAdapters.showHide(this.empty, resourceStatusEqualsEmpty);
            this.llLoadState.setResource(resource);
        }
        // The children run last, so they see the resource just set on llLoadState.
        executeBindingsOn(bar);
        executeBindingsOn(llLoadState);
    }
    @Override
    public final void _internalCallbackOnNoDoubleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // back != null
        boolean backJavaLangObjectNull = false;
        // back
        com.valdator.mchatmessenger.util.PerfectClickListener back = mBack;

        // mBack is read once into a local, so a concurrent setBack cannot change it between the
        // null check and the call.
        backJavaLangObjectNull = (back) != (null);
        if (backJavaLangObjectNull) {
            back.onClick(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackRetry(int sourceId) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valdator.mchatmessenger.util.RetryCallback callback = mCallback;

        // mCallback is read into a local for the same reason: the checked value is the one that
        // gets called.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): llLoadState
        flag 2 (0x4L): back
        flag 3 (0x8L): callback
        flag 4 (0x10L): resource
        flag 5 (0x20L): null
    flag mapping end*/
}
