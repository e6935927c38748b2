/*
 * Concrete binding for default_top that sends clicks on btnBack to whatever PerfectClickListener
 * mBack holds. The constructor maps the views, creates one click callback, and marks everything
 * dirty, so the first executeBindings attaches that callback. Later calls to setBack only swap
 * mBack, because each click reads the current value.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;

public class DefaultTopBindingImpl extends DefaultTopBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_title and line are found by id, in slots 2 and 3. The root rlTop in slot 0 and
        // btnBack in slot 1 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.line, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public DefaultTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DefaultTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.btnBack.setTag(null);
        this.rlTop.setTag(null);
        setRootTag(root);
        // The callback reports source id 1 on each click. The handler ignores that id because only
        // one callback exists.
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind and is the only bit executeBindings acts on.
                // setBack sets bit 0x1.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id that setBack also notifies with. Any other id returns false, so the caller
        // knows this binding does not own that variable.
        if (9 == variableId) {
            setBack((com.valdator.mchatmessenger.util.PerfectClickListener) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change made during the pass then marks
            // a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.util.PerfectClickListener back = mBack;
        // Example: flags of 0x1 from setBack alone skip this step, and the existing callback keeps
        // working because it reads mBack at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valdator.mchatmessenger.util.PerfectClickListener back = mBack;
        boolean backJavaLangObjectNull = false;

        // A click that arrives before setBack, or after setBack(null), is ignored.
        backJavaLangObjectNull = (back) != (null);
        if (backJavaLangObjectNull) {
            back.onClick(callbackArg_0);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
