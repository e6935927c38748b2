/*
 * Binds one row for a sent item: the view model's name, time and content go to three text views,
 * an observable head field drives the avatar image, and a click on the row calls the view model's
 * itemOnClick. setVm and head-field changes set bits in mDirtyFlags. executeBindings then takes
 * and clears those bits under the lock and refreshes only the views they cover. The observable
 * head field is registered again on every rebind that covers it, so the listener follows whichever
 * field the current view model holds.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemSendCollectVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemSendCollectBinding extends ViewDataBinding implements OnClickListener.Listener  {

    /**
     * Robust hot-patch hook. In every method that opens with a PatchProxy.proxy check, an
     * installed patch that reports isSupported supplies the result in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist in this layout, so all five slots are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.galvatra.mliao.widget.CircleTextImageView head;
    // variables
    @Nullable
    private ItemSendCollectVm mVm;

    /**
     * Bits follow the flag mapping at the end. The value starts as -1L, so bindings are pending
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView contentView;
    /**
     * A single listener object is built once in the constructor and attached to the root in the
     * first full bind.
     */
    private final android.view.View.OnClickListener clickCallback;

    public ItemSendCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: the root at index 0 plus the avatar and the three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (com.galvatra.mliao.widget.CircleTextImageView) bindings[1];
        this.head.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2136, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Bit 0x4 is inside the 0x7, 0x6 and 0x4 masks in executeBindings. A full refresh
                // therefore reloads the avatar and texts and attaches the click listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2137, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean variableSet = true;
        // Only variable id 133 is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (133 == variableId) {
            setVm((ItemSendCollectVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ItemSendCollectVm Vm) {
        if(PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2138, new Class[]{ItemSendCollectVm.class}, Void.TYPE).isSupported){
            return;
        }

        // Unlike the head field, the view model itself is not registered for changes. Edits to its
        // name, time or content appear only after setVm or invalidateAll.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls inside both the 0x7 and 0x6 masks, so a new view model refreshes the
            // avatar and all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public ItemSendCollectVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2139, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        switch (localFieldId) {
            // Local field 0 is the head field registered in executeBindings. No other local id is
            // registered, so other ids return false.
            case 0 :
                return onChangeVmHead((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHead(android.databinding.ObservableField<java.lang.String> VmHead, int fieldId) {
            // Only fieldId 0 marks the head dirty (0x1). That bit is outside the 0x6 mask, so a
            // head change reloads the avatar without touching the texts.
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
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2140, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a head change that lands during
            // binding sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmContent = null;
        java.lang.String VmTime = null;
        java.lang.String VmHeadGet = null;
        android.databinding.ObservableField<java.lang.String> VmHead = null;
        java.lang.String VmName = null;

        ItemSendCollectVm Vm = mVm;


        if ((dirtyFlags & 0x7L) != 0) {


                if (Vm != null) {
                    // read Vm.head
                    VmHead = Vm.head;
                }
                // Runs on every pass that covers the avatar. It moves the listener to the current
                // view model's head field, and a null field drops it, so a replaced view model
                // stops driving this row.
                updateRegistration(0, VmHead);


                // With no view model or no head field, VmHeadGet stays null and null is passed to
                // loadHeadThumb.
                if (VmHead != null) {
                    // read Vm.head.get()
                    VmHeadGet = VmHead.get();
                }

            // The texts are read only for a new view model or a full refresh. A head-only pass
            // (0x1) leaves them as they are.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (Vm != null) {
                        // read Vm.content
                        VmContent = Vm.content;
                        // read Vm.time
                        VmTime = Vm.time;
                        // read Vm.name
                        VmName = Vm.name;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The head value and the lucency drawable are handed to the app's loadHeadThumb
            // adapter, which decides how the avatar is shown.
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHeadThumb(this.head, VmHeadGet, getDrawableFromResource(this.head, R.drawable.lucency));
        }
        // 0x4 is set only by invalidateAll, which the constructor calls, so the listener is
        // attached in the first bind and again after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
        // The texts are set under the same 0x6 mask that read them, so they are never cleared by a
        // head-only pass.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, VmName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, VmTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, VmContent);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is not examined, since the root is the only view wired to this callback.
        if(PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 2141, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }

        // vm != null
        boolean VmJavaLangObjectNull1 = false;
        // vm
        ItemSendCollectVm Vm = mVm;


        // mVm is read when the click happens, not when the listener was attached. A click after
        // setVm(null) does nothing, and a click after a new setVm reaches the new view model.
        VmJavaLangObjectNull1 = (Vm) != (null);
        if (VmJavaLangObjectNull1) {

            Vm.itemOnClick();
        }
    }
    @NonNull
    public static ItemSendCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2142, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemSendCollectBinding.class);
        if (result.isSupported) {
            return (ItemSendCollectBinding) result.result;
        }

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSendCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2143, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemSendCollectBinding.class);
        if (result.isSupported) {
            return (ItemSendCollectBinding) result.result;
        }

        // With a parent, DataBindingUtil inflates the layout and attaches it only when
        // attachToRoot is true.
        return (ItemSendCollectBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_send_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSendCollectBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2144, new Class[]{LayoutInflater.class}, ItemSendCollectBinding.class);
        if (result.isSupported) {
            return (ItemSendCollectBinding) result.result;
        }

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSendCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2145, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemSendCollectBinding.class);
        if (result.isSupported) {
            return (ItemSendCollectBinding) result.result;
        }

        // Inflates without a parent and without attaching, then runs bind, so the root tag check
        // below still applies.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_send_collect, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSendCollectBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2146, new Class[]{View.class}, ItemSendCollectBinding.class);
        if (result.isSupported) {
            return (ItemSendCollectBinding) result.result;
        }

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSendCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2147, new Class[]{View.class, DataBindingComponent.class}, ItemSendCollectBinding.class);
        if (result.isSupported) {
            return (ItemSendCollectBinding) result.result;
        }

        // A view whose root tag is not this layout's binding tag is rejected with RuntimeException
        // before the constructor casts any view.
        if (!"layout/item_send_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSendCollectBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): vm.head
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
