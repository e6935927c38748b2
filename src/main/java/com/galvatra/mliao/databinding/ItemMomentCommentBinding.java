/*
 * Binds one moment-comment row to a MomentCommentVm, showing its content text and sending taps on
 * that text back to the vm. The method setVm stores the vm and watches it, and a whole-object
 * change notice marks the content dirty. After that, executeBindings rereads getContent. The click
 * listener is attached only on a full invalidation, and it routes through
 * _internalCallbackOnClick, which reads the vm that is current at tap time. The static inflate and
 * bind methods create the binding from the layout or an existing view, and PatchProxy can take
 * over each method first.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.vm.MomentCommentVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMomentCommentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both null, so mapBindings finds the two views only by their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout itemCommentContainer;
    /**
     * Receives both the content text and the click listener.
     */
    @NonNull
    public final android.widget.TextView itemCommentContent;
    // variables
    @Nullable
    private MomentCommentVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * The 1 is the number of observable slots; setVm uses slot 0.
     */
    public ItemMomentCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two views: index 0 is the ConstraintLayout root and index 1 is the content TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemCommentContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.itemCommentContainer.setTag(null);
        this.itemCommentContent = (android.widget.TextView) bindings[1];
        this.itemCommentContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback is created, so the first pass, which sees bit 0x2, can attach a
        // non-null listener.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 (full invalidation). That bit is in both masks of executeBindings, so
     * the next pass sets the listener and the text again.
     */
    public void invalidateAll() {
        // When PatchProxy reports the call handled, the normal body is skipped; the other guards
        // in this class follow the same pattern with their own indices.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has consumed every flag set since the last pass.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 133, which is cast to MomentCommentVm, and returns false for any
     * other id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1883, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        if (133 == variableId) {
            setVm((MomentCommentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 observer to the new vm before storing it, then sets bit 0x1 and schedules a
     * rebind; null is accepted and clears the text on the next pass.
     */
    public void setVm(@Nullable MomentCommentVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1884, new Class[]{MomentCommentVm.class}, Void.TYPE).isSupported) {
            return;
        }
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that variable 133 has changed.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    /**
     * Returns the vm last passed to setVm, or null if there is none.
     */
    @Nullable
    public MomentCommentVm getVm() {
        return mVm;
    }

    /**
     * Slot 0 is the only slot; other slot ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1885, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MomentCommentVm) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change notice for the whole object, marks the content dirty. A notice for
     * any single property id returns false, and the text is left as it is.
     */
    private boolean onChangeVm(MomentCommentVm Vm, int fieldId) {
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

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1886, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Takes and clears the flags under the lock, so updates that arrive while this pass runs
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder vmContent = null;
        // A single read of mVm keeps this pass consistent if setVm runs at the same time.
        com.galvatra.mliao.vm.MomentCommentVm vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {


            // The inner mask equals the outer one, so here the only extra condition is vm being
            // non-null; with a null vm, vmContent stays null.
            if (((dirtyFlags & 0x3L) != 0) && (vm != null)) {
                    // read vm.content
                vmContent = vm.getContent();
            }
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass and
        // after full invalidations, not on each vm change. This works because mCallback never
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemCommentContent.setOnClickListener(mCallback);
        }
        // Runs for a vm change (0x1) or a full invalidation (0x2); a null vm writes null and
        // clears the row's old text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemCommentContent, vmContent);
        }
    }
    /**
     * Called by mCallback on a tap. The sourceId is not checked because only one callback exists,
     * and the tapped view argument is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 1887, new Class[]{Integer.TYPE, View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // localize variables for thread safety
        // vm
        com.galvatra.mliao.vm.MomentCommentVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // A tap with no vm set does nothing.
        if (vmJavaLangObjectNull) {




            vm.clickContent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemMomentCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false the row is not added to
        // root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1888, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ItemMomentCommentBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMomentCommentBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1889, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ItemMomentCommentBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMomentCommentBinding) proxyResult.result;
        }
        // DataBindingUtil maps item_moment_comment to this binding type, and the cast relies on
        // that mapping.
        return (ItemMomentCommentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.galvatra.mliao.R.layout.item_moment_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMomentCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1890, new Class[]{android.view.LayoutInflater.class}, ItemMomentCommentBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMomentCommentBinding) proxyResult.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1891, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ItemMomentCommentBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMomentCommentBinding) proxyResult.result;
        }
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_moment_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMomentCommentBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1892, new Class[]{android.view.View.class}, ItemMomentCommentBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMomentCommentBinding) proxyResult.result;
        }
        // Delegates with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentCommentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1893, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ItemMomentCommentBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMomentCommentBinding) proxyResult.result;
        }
        // The root must carry the tag "layout/item_moment_comment_0". Any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_moment_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMomentCommentBinding(bindingComponent, view);
    }
    /**
     * Read by every PatchProxy call in this class, static and instance alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
