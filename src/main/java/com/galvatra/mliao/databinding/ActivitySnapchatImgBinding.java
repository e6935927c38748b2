/*
 * Binds a screen layout to a SnapchatImgVm so that a countdown string fills one text view and a
 * showOriginal flag switches two views between shown and hidden. setVm and the observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits and pushes fresh values into just the views they affect. Most methods first hand their
 * arguments to PatchProxy; when it reports the call as handled, its result is returned and the
 * body is skipped. The static inflate and bind methods build an instance from the layout or from
 * an inflated view.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.SnapchatImgVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivitySnapchatImgBinding extends android.databinding.ViewDataBinding {


    /**
     * Static hook read by every PatchProxy call in this class; the same field serves all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids but no binding expression to slots 4 and 5 of the array
     * built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.snapchat_loading, 4);
        sViewsWithIds.put(R.id.snapchat_img, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout snapchatContainer;
    @android.support.annotation.NonNull
    public final android.widget.TextView snapchatCountDown;
    @android.support.annotation.NonNull
    public final android.widget.ImageView snapchatImg;
    @NonNull
    public final ImageView snapchatLoading;
    // variables
    @Nullable
    private SnapchatImgVm mVm;

    public ActivitySnapchatImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots: slot 0 watches the view model and slot 1 watches its
        // countDown field.
        super(bindingComponent, root, 2);
        // Slots 0 to 3 hold the tagged bound views and slots 4 and 5 come from sViewsWithIds,
        // which is why the array size is 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag that was only needed to find this view; the two id-only views
        // have no such tag to clear.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.snapchatContainer = (FrameLayout) bindings[1];
        this.snapchatContainer.setTag(null);
        this.snapchatCountDown = (TextView) bindings[2];
        this.snapchatCountDown.setTag(null);
        this.snapchatImg = (ImageView) bindings[5];
        this.snapchatLoading = (ImageView) bindings[4];
        setRootTag(root);
        // mDirtyFlags starts with all bits set, and this call replaces that with 0x8. Because 0x8
        // is in both masks used by executeBindings, the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1309, new Class[0], void.class).isSupported) {
     return;}
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the one bit that
                // selects both update groups.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(final int variableId, final java.lang.Object variable)  {PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1310, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {return (Boolean) result.result;}
        // Unknown variable ids leave the binding unchanged and return false so the caller can tell
        // the id was not handled.
        boolean variableSet = true;
        // 133: id of the "vm" variable
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.SnapchatImgVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@android.support.annotation.Nullable final com.galvatra.mliao.vm.SnapchatImgVm Vm) {if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1311, new Class[]{SnapchatImgVm.class}, void.class).isSupported) {
     return;}
        // Registers the new model in slot 0 and detaches the old one, so later property changes
        // arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model itself as replaced, which falls in both masks in
            // executeBindings and so refreshes the text and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.galvatra.mliao.vm.SnapchatImgVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final java.lang.Object object, final int fieldId) {PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1312, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {return (Boolean) result.result;}
        // A true return marks this binding as needing a rebind; an unknown slot returns false and
        // leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.SnapchatImgVm) object, fieldId);
            case 1 :
                return onChangeVmCountDown((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Any other fieldId, such as a change to a property no view uses, returns false and triggers
     * no work.
     */
    private boolean onChangeVm(com.galvatra.mliao.vm.SnapchatImgVm Vm, int fieldId) {
        // 0: whole object changed, 115: showOriginal changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountDown(android.databinding.ObservableField<java.lang.String> VmCountDown, int fieldId) {
        // Only the whole-value notification (fieldId 0) counts, which an ObservableField sends on
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes only the countdown text, not the visibilities.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1313, new Class[0], void.class).isSupported) {
     return;}
        long dirtyFlags = 0;
        // Takes the bits and resets them in one locked step, so a change that lands during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero defaults apply when a mask is not hit; in that case the matching setter further
        // down is skipped too, so these values are never written.
        int vmShowOriginalViewGONEViewVISIBLE = 0;
        com.galvatra.mliao.vm.SnapchatImgVm Vm = mVm;
        boolean vmShowOriginal = false;
        java.lang.String vmCountDownGet = null;
        int vmShowOriginalViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> vmCountDown = null;

        // Mask 0xf covers every bit a caller sets: 0x1 model, 0x2 countDown, 0x4 showOriginal and
        // 0x8 full refresh.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is 0x1, 0x2 and 0x8. For example, a countDown change sets only 0x2: 0x2 &
            // 0xb is non-zero so the text is read again, while 0x2 & 0xd is zero so visibility is
            // left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                        if (Vm != null) {
                            // read vm.countDown
                            vmCountDown = Vm.countDown;
                        }
                        // Runs even when the field is null, so the slot-1 listener moves to the
                        // current model's countDown or is dropped when there is none.
                        updateRegistration(1, vmCountDown);


                        if (vmCountDown != null) {
                            // read vm.countDown.get()
                            vmCountDownGet = vmCountDown.get();
                        }
            }
            // Mask 0xd is 0x1, 0x4 and 0x8, so a showOriginal change (0x4) updates visibility but
            // not the text.
            if ((dirtyFlags & 0xdL) != 0) {

                        // With a null model vmShowOriginal stays false, so the text view in
                        // mboundView3 is shown and the container is hidden.
                        if (Vm != null) {
                            // read vm.showOriginal
                            vmShowOriginal = Vm.isShowOriginal();
                        }
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmShowOriginal) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                        // read vm.showOriginal ? GONE : VISIBLE
                        vmShowOriginalViewGONEViewVISIBLE = ((vmShowOriginal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read vm.showOriginal ? VISIBLE : GONE
                        vmShowOriginalViewVISIBLEViewGONE = ((vmShowOriginal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(vmShowOriginalViewGONEViewVISIBLE);
            this.snapchatContainer.setVisibility(vmShowOriginalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model or a null countDown value passes null here, which clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.snapchatCountDown, vmCountDownGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivitySnapchatImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed to the proxy as a Byte of 1 or 0 in the argument array, while its
        // declared type stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1314, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySnapchatImgBinding.class);
        if (result.isSupported) {return (ActivitySnapchatImgBinding) result.result;}
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySnapchatImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1315, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivitySnapchatImgBinding.class);
        if (result.isSupported) {return (ActivitySnapchatImgBinding) result.result;}
        // Unlike the other overloads, this lets DataBindingUtil inflate the layout into parent and
        // attach it when asked, then returns the binding it creates.
        return DataBindingUtil.<ActivitySnapchatImgBinding>inflate(inflater, R.layout.activity_snapchat_img, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivitySnapchatImgBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1316, new Class[]{LayoutInflater.class}, ActivitySnapchatImgBinding.class);
        if (result.isSupported) {return (ActivitySnapchatImgBinding) result.result;}
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySnapchatImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1317, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivitySnapchatImgBinding.class);
        if (result.isSupported) {return (ActivitySnapchatImgBinding) result.result;}
        // Inflates with no parent and no attach, then goes through bind so the root's layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_snapchat_img, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySnapchatImgBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1318, new Class[]{View.class}, ActivitySnapchatImgBinding.class);
        if (result.isSupported) {return (ActivitySnapchatImgBinding) result.result;}
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySnapchatImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1319, new Class[]{View.class, DataBindingComponent.class}, ActivitySnapchatImgBinding.class);
        if (result.isSupported) {return (ActivitySnapchatImgBinding) result.result;}
        // Accepts only a root that carries the tag of this layout; any other view, including one
        // with no tag, throws instead of being cast into the wrong fields.
        if (!"layout/activity_snapchat_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySnapchatImgBinding(bindingComponent, view);
    }

}
