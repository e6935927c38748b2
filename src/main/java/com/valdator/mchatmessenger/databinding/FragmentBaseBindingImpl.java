/*
 * Switches a fragment's content area between its container, an empty view and an included
 * load-state view, based on a bound Resource's status. The container is shown only for SUCCESS and
 * the empty view only for EMPTY, while the resource itself is forwarded to the included binding.
 * The included binding's retry action goes through mCallback18 back to _internalCallbackRetry,
 * which calls whatever callback is current. Dirty bits: 0x1 for the included binding, 0x2 for the
 * callback, 0x4 for the resource, and 0x8 only after invalidateAll.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class FragmentBaseBindingImpl extends FragmentBaseBinding implements com.valdator.mchatmessenger.generated.callback.RetryCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the include inside slot 1 (the RelativeLayout) places the
        // item_load_state binding into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_load_state"},
            new int[] {4},
            new int[] {R.layout.item_load_state});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * A single forwarding object with source id 1, made once, so the included binding keeps the
     * same retry target even when mCallback changes.
     */
    @Nullable
    private final com.valdator.mchatmessenger.util.RetryCallback mCallback18;

    public FragmentBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which is the included load-state binding.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.valdator.mchatmessenger.databinding.ItemLoadStateBinding) bindings[4]
            );
        this.container.setTag(null);
        this.empty.setTag(null);
        // Registers llLoadState as a child of this binding, tying it to this binding's rebinds.
        setContainedBinding(this.llLoadState);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.valdator.mchatmessenger.generated.callback.RetryCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding too, so that both redraw on the next pass.
        llLoadState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if the included binding still has work, even when this binding's own
        // bits are clear.
        if (llLoadState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setCallback((com.valdator.mchatmessenger.util.RetryCallback) variable);
        }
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
        // Only bit 0x2 is set, and no branch in executeBindings tests it; a new callback takes
        // effect because _internalCallbackRetry reads mCallback at the moment retry fires.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.valdator.mchatmessenger.vo.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so both observe on the same
        // lifecycle.
        llLoadState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlLoadState((com.valdator.mchatmessenger.databinding.ItemLoadStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other id returns false.
     */
    private boolean onChangeLlLoadState(com.valdator.mchatmessenger.databinding.ItemLoadStateBinding LlLoadState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.util.RetryCallback callback = mCallback;
        com.valdator.mchatmessenger.vo.Resource resource = mResource;

        com.valdator.mchatmessenger.vo.Status resourceStatus = null;
        boolean resourceStatusEMPTY = false;
        boolean resourceStatusSUCCESS = false;
        // 0xc covers the resource bit and the initial bit. For example, a status of LOADING sets
        // both flags false, and a null resource gives a null status, which also sets both false.
        if ((dirtyFlags & 0xcL) != 0) {



                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.status;
                }


                // read resource.status == Status.EMPTY
                resourceStatusEMPTY = (resourceStatus) == (com.valdator.mchatmessenger.vo.Status.EMPTY);
                // read resource.status == Status.SUCCESS
                resourceStatusSUCCESS = (resourceStatus) == (com.valdator.mchatmessenger.vo.Status.SUCCESS);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes true only for SUCCESS to the container and only for EMPTY to the empty view,
            // so at most one of the two gets true.
            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.container, resourceStatusSUCCESS);
            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.empty, resourceStatusEMPTY);
            this.llLoadState.setResource(resource);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Hands over the forwarding callback only on the initial pass, since mCallback18 never
            // changes.
            this.llLoadState.setCallback(mCallback18);
        }
        // Runs on every pass, so the included binding applies the resource it has just received
        // within this same pass.
        executeBindingsOn(llLoadState);
    }

    /**
     * sourceId is not examined here; a null callback makes the retry a no-op.
     */
    @Override
    public final void _internalCallbackRetry(int sourceId) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valdator.mchatmessenger.util.RetryCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llLoadState
        flag 1 (0x2L): callback
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
