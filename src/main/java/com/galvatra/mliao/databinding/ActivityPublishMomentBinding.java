package com.galvatra.mliao.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.PublishMomentVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds activity_publish_moment to a PublishMomentVm. Dirty bits: 0x1 means the vm was replaced,
 * 0x2 means vm.content changed, 0x4 means invalidateAll. The EditText is two-way bound to
 * vm.content.
 */
public class ActivityPublishMomentBinding extends ViewDataBinding  {

    /**
     * Robust hot-fix hook. Every method first asks PatchProxy, and when a patch reports
     * isSupported the original body is skipped. Each method passes its own number, so keep those
     * numbers distinct.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression. The value is the view's slot in the
        // mapBindings array. Slots 0 and 1 are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.publish_comment_title, 2);
        sViewsWithIds.put(R.id.publish_comment_line, 3);
        sViewsWithIds.put(R.id.publish_comment_album, 4);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootContainer;
    @NonNull
    public final cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout publishCommentAlbum;
    @NonNull
    public final EditText publishCommentEdit;
    @NonNull
    public final View publishCommentLine;
    @NonNull
    public final TitleLayout publishCommentTitle;
    @Nullable
    private PublishMomentVm mVm;

    /**
     * Copies the EditText's text back into vm.content on each edit. If vm or vm.content is null
     * when the edit happens, the edit is dropped.
     */
    private InverseBindingListener publishCommentEditandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1166, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(publishCommentEdit);
            // localize variables for thread safety
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm.content
            android.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.galvatra.mliao.vm.PublishMomentVm vm = mVm;



            // Read mVm once into a local so that a concurrent setVm cannot change it between the
            // null check and its use.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.content;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // This set fires onChangeVmContent, which sets bit 0x2 and schedules a rebind
                    // that pushes the text back into the EditText.
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits are set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityPublishMomentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed local fields: slot 0 is the vm and slot 1 is vm.content. It
        // must match the indices passed to updateRegistration.
        super(bindingComponent, root, 2);
        // 5 is the size of the bindings array, which holds slots 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag once the view has been mapped. Only views found by tag carry one.
        this.rootContainer.setTag(null);
        this.publishCommentAlbum = (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[4];
        this.publishCommentEdit = (EditText) bindings[1];
        this.publishCommentEdit.setTag(null);
        this.publishCommentLine = (View) bindings[3];
        this.publishCommentTitle = (TitleLayout) bindings[2];
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // This is an assignment, not an OR, so bits pending from earlier are replaced by
                // the single bit that forces every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1156, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the variable was not applied.
        boolean variableSet = true;
        // 133 is the generated id of the "vm" variable
        if (133 == variableId) {
            setVm((PublishMomentVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable PublishMomentVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1157, new Class[]{PublishMomentVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observation from the old vm to the new one before the field is stored. A null vm
        // just drops the listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding's vm variable know it was replaced.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public PublishMomentVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1158, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // localFieldId is the slot given to updateRegistration. 0 is the vm and 1 is vm.content.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PublishMomentVm) object, fieldId);
            case 1 :
                return onChangeVmContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PublishMomentVm Vm, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(android.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot the bits and clear them under the lock. A change that arrives during this
            // pass sets new bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String vmContentGet = null;
        // localize variables for thread safety
        // vm.content
        android.databinding.ObservableField<java.lang.String> vmContent = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.galvatra.mliao.vm.PublishMomentVm vm = mVm;



        // 0x7 covers every bit, so the text is recomputed on any change.
        if ((dirtyFlags & 0x7L) != 0) {

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.content;
            }

            // Re-points slot 1 at the current vm.content. When vm or vm.content is null, this
            // unregisters, and later changes to the old field no longer reach this binding.
            updateRegistration(1, vmContent);


            // With no vm or no content, the EditText is given null text.
            if ((vmContent) != (null)) {

                vmContentGet = vmContent.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishCommentEdit, vmContentGet);
        }
        // The watcher is attached only when bit 0x4 is set, which happens on invalidateAll. It is
        // not added again each time the vm or the text changes.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.publishCommentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, publishCommentEditandroidTextAttrChanged);
        }
    }
    /**
     * Inflates the underlying layout and returns ActivityPublishMomentBinding for the inflated root View.
     *
     * @param inflater The LayoutInflater to inflate the View.
     * @param bindingComponent The DataBindingComponent for the binding library.
     * @return An instance of ActivityPublishMomentBinding bound to the inflated root View.
     */

    @NonNull
    public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1163, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityPublishMomentBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishMomentBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_publish_moment, null, false), bindingComponent);
    }
    /**
     * Inflates the underlying layout and returns ActivityPublishMomentBinding for the inflated root View.
     *
     * @param inflater The LayoutInflater to inflate the View.
     * @return An instance of ActivityPublishMomentBinding bound to the inflated root View.
     */

    @NonNull
    public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1162, new Class[]{LayoutInflater.class}, ActivityPublishMomentBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishMomentBinding) proxyResult.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the underlying layout and returns ActivityPublishMomentBinding for the inflated root View.
     *
     * @param inflater The LayoutInflater to inflate the View.
     * @param container The ViewGroup to attach the inflated View to its parent.
     * @param attachToParent Whether the inflated View should be attached to its parent.
     * @param bindingComponent The DataBindingComponent for the binding library.
     * @return An instance of ActivityPublishMomentBinding bound to the inflated root View.
     */

    @NonNull
    public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup container, boolean attachToParent,
                                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1161, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivityPublishMomentBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishMomentBinding) proxyResult.result;
        }
        return android.databinding.DataBindingUtil.<ActivityPublishMomentBinding>inflate(inflater, R.layout.activity_publish_moment, container, attachToParent, bindingComponent);
    }
    /**
     * Inflates the underlying layout and returns ActivityPublishMomentBinding for the inflated root View.
     *
     * @param inflater The LayoutInflater to inflate the View.
     * @param container The ViewGroup to attach the inflated View to its parent.
     * @param attachToParent Whether the inflated View should be attached to its parent.
     * @return An instance of ActivityPublishMomentBinding bound to the inflated root View.
     */

    @NonNull
    public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup container, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1160, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityPublishMomentBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishMomentBinding) proxyResult.result;
        }
        return inflate(inflater, container, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given View, which must be the root View of a layout generated by the Gradle plugin, and
     * returns the ActivityPublishMomentBinding that wraps it.
     *
     * @param view A View, which must be the root View of an ActivityPublishMomentBinding layout.
     * @param bindingComponent The DataBindingComponent for the binding library.
     * @return An instance of ActivityPublishMomentBinding bound to the given View.
     */

    @NonNull
    public static ActivityPublishMomentBinding bind(@NonNull View view,
                                                    @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1165, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ActivityPublishMomentBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishMomentBinding) proxyResult.result;
        }
        // Only the root of this layout carries this tag. Any other view throws instead of being
        // bound with mismatched slots.
        if (!"layout/activity_publish_moment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishMomentBinding(bindingComponent, view);
    }
    /**
     * Binds the given View, which must be the root View of a layout generated by the Gradle plugin, and
     * returns the ActivityPublishMomentBinding that wraps it.
     *
     * @param view A View, which must be the root View of an ActivityPublishMomentBinding layout.
     * @return An instance of ActivityPublishMomentBinding bound to the given View.
     */

    @NonNull
    public static ActivityPublishMomentBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1164, new Class[]{View.class}, ActivityPublishMomentBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishMomentBinding) proxyResult.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
