/*
 * Connects one item_collect layout to an ItemCollectVm. The constructor looks up the root and four
 * child views, creates the click and long-click callbacks, and marks the whole binding dirty.
 * setVm, and any change to the Vm's observable head, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the instance lock and updates only the views
 * that the bits cover. Clicks and long clicks on the root go to whichever Vm is current. Most
 * methods first ask PatchProxy whether changeQuickRedirect handles the call, and if it does they
 * return its result instead of running their body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemCollectVm;
import com.galvatra.mliao.widget.CircleTextImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The class implements both listener interfaces so that the two callback objects built in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnLongClick with
 * their source ids.
 */
public class ItemCollectBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * This field is passed into every PatchProxy.proxy call below; the static inflate and bind
     * methods pass null as the target and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both tables are null, so mapBindings gets no include table and no id-to-index table for this
     * layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CircleTextImageView head;
    /**
     * The root RelativeLayout is the view that receives the click and long-click listeners in
     * executeBindings.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private ItemCollectVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback18;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observable slots; only slot 0 is used, for Vm.head.
     * mapBindings returns 5 views indexed by binding position, and the casts below show 0 is the
     * root, 1 the head image and 2 to 4 the text views.
     */
    public ItemCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (CircleTextImageView) bindings[1];
        // Each setTag(null) clears the marker tag that mapBindings used to find the view.
        this.head.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The binding is stored on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        mCallback18 = new OnLongClickListener(this, 2);
        // This runs last so every final field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1694, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Only bit 0x4 is set, yet executeBindings still refreshes everything, because each
            // mask it tests (0x7, 0x6 and 0x4) includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from any dirty bit until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1695, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (133 == variableId) {
            setVm((ItemCollectVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The Vm's head field is not registered here. It is registered in executeBindings, when bit
     * 0x2 makes that method read Vm.head again.
     */
    public void setVm(@Nullable ItemCollectVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1696, new Class[]{ItemCollectVm.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x2 is covered by both the 0x7 and 0x6 masks, so a new Vm refreshes the image
            // and all three texts, but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public ItemCollectVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1697, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        switch (localFieldId) {
            case 0:
                // Slot 0 is the registration that executeBindings makes for Vm.head, so object is
                // that ObservableField.
                return onChangeVmHead((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmHead(ObservableField<String> VmHead, int fieldId) {
        // Only fieldId 0, the whole-object change that an ObservableField reports, is acted on.
        // Bit 0x1 then runs just the 0x7 branches and reloads the image; the texts stay as they
        // are.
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
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1698, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change made while binding
        // is running sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringVmTime = null;
        String javaLangStringVmHeadGet = null;
        String javaLangStringVmName = null;
        ItemCollectVm Vm = mVm;
        String javaLangStringVmContent = null;
        ObservableField<String> VmHead = null;

        // Example: with only head changed, dirtyFlags is 0x1. 0x1 & 0x7 is non-zero, so head is
        // read again, while 0x1 & 0x6 is 0 and the texts are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if (Vm != null) {
                // read Vm.head
                VmHead = Vm.head;
            }
            // When Vm or its head is null, this drops the listener on the previous head; a
            // different head object replaces the old registration in slot 0.
            updateRegistration(0, VmHead);


            if (VmHead != null) {
                // read Vm.head.get()
                javaLangStringVmHeadGet = VmHead.get();
            }
        }
        // name, time and content are plain fields read only on the 0x2 or 0x4 bits. Changing them
        // inside the same Vm shows nothing until setVm or invalidateAll runs again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (Vm != null) {
                    // read Vm.time
                    javaLangStringVmTime = Vm.time;
                    // read Vm.content
                    javaLangStringVmContent = Vm.content;
                    // read Vm.name
                    javaLangStringVmName = Vm.name;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The lucency drawable is passed along with the possibly null head value.
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHeadThumb(this.head, javaLangStringVmHeadGet, getDrawableFromResource(this.head, R.drawable.lucency));
        }
        // The listeners are attached only on a full invalidation (bit 0x4); they read mVm when
        // they fire, so a new Vm needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
            this.mboundView0.setOnLongClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null Vm all three values are null and are passed to setText as they are.
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringVmName);
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringVmTime);
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringVmContent);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 1699, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        // Vm
        ItemCollectVm Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;


        // mVm is read once into a local. A click while no Vm is set does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {


            Vm.itemOnClick();
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 1700, new Class[]{Integer.TYPE, android.view.View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // localize variables for thread safety
        // Vm
        ItemCollectVm Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm.showDialog()
        boolean VmShowDialog = false;


        // The result of showDialog decides whether the long click counts as handled; with no Vm it
        // returns false.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {


            VmShowDialog = Vm.showDialog();
            return VmShowDialog;
        }
        return false;
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 in the PatchProxy argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1701, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCollectBinding.class);
        if (proxy.isSupported) {
            return (ItemCollectBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1702, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemCollectBinding.class);
        if (proxy.isSupported) {
            return (ItemCollectBinding) proxy.result;
        }
        // The layout is inflated through DataBindingUtil, which builds the binding for
        // R.layout.item_collect.
        return DataBindingUtil.<ItemCollectBinding>inflate(inflater, R.layout.item_collect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1703, new Class[]{LayoutInflater.class}, ItemCollectBinding.class);
        if (proxy.isSupported) {
            return (ItemCollectBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1704, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemCollectBinding.class);
        if (proxy.isSupported) {
            return (ItemCollectBinding) proxy.result;
        }
        // The view is inflated with no parent and not attached, then passed to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.item_collect, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCollectBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1705, new Class[]{View.class}, ItemCollectBinding.class);
        if (proxy.isSupported) {
            return (ItemCollectBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1706, new Class[]{View.class, DataBindingComponent.class}, ItemCollectBinding.class);
        if (proxy.isSupported) {
            return (ItemCollectBinding) proxy.result;
        }
        // The root must carry the layout marker tag; any other view, including one with a null
        // tag, throws a RuntimeException instead of being bound.
        if (!"layout/item_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Vm.head
        flag 1 (0x2L): Vm
        flag 2 (0x4L): null
    flag mapping end*/

}
