package com.galvatra.mliao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.QRCodeVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds activity_qrcode to a QRCodeVm. Dirty bits: 0x1 means the vm was replaced or notified with
 * field 0, 0x2 means field 92 changed, 0x4 means field 31 changed, 0x8 means invalidateAll.
 */
public class ActivityQrcodeBinding extends ViewDataBinding  {

    /**
     * Robust hot-fix hook. When a patch reports isSupported for a method, that method's body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // qrcode_content and qrcode_save have ids but no expressions. They fill slots 7 and 8, and
        // their tags are never cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrcode_content, 7);
        sViewsWithIds.put(R.id.qrcode_save, 8);
    }
    @NonNull
    public final android.support.constraint.ConstraintLayout activityQrcode;
    @NonNull
    public final TitleLayout qrcodeBanner;
    @NonNull
    public final android.support.constraint.ConstraintLayout qrcodeContent;
    @NonNull
    public final TextView qrcodeDescribe;
    @NonNull
    public final CircleImageView qrcodeHead;
    @NonNull
    public final TextView qrcodeHint;
    @NonNull
    public final ImageView qrcodeImg;
    @NonNull
    public final TextView qrcodeSave;
    @NonNull
    public final TextView qrcodeTitle;
    @Nullable
    private QRCodeVm mVm;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityQrcodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The vm is the only observed field, in slot 0.
        super(bindingComponent, root, 1);
        // 9 is the size of the bindings array, which holds slots 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityQrcode = (android.support.constraint.ConstraintLayout) bindings[0];
        this.activityQrcode.setTag(null);
        this.qrcodeBanner = (TitleLayout) bindings[1];
        this.qrcodeBanner.setTag(null);
        this.qrcodeContent = (android.support.constraint.ConstraintLayout) bindings[7];
        this.qrcodeDescribe = (TextView) bindings[6];
        this.qrcodeDescribe.setTag(null);
        this.qrcodeHead = (CircleImageView) bindings[2];
        this.qrcodeHead.setTag(null);
        this.qrcodeHint = (TextView) bindings[4];
        this.qrcodeHint.setTag(null);
        this.qrcodeImg = (ImageView) bindings[5];
        this.qrcodeImg.setTag(null);
        this.qrcodeSave = (TextView) bindings[8];
        this.qrcodeTitle = (TextView) bindings[3];
        this.qrcodeTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so that every view is filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigned, not ORed, so only the invalidate bit remains.
                mDirtyFlags = 0x8L;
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1168, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Returns false for unknown variable ids so the caller can see that nothing was applied.
        boolean variableSet = true;
        // 133 is the generated id of the "vm" variable
        if (133 == variableId) {
            setVm((QRCodeVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable QRCodeVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1169, new Class[]{QRCodeVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Re-targets the observer to the new vm before it is stored. A null vm drops the observer.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding's vm variable.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public QRCodeVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1170, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeVm((QRCodeVm) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ids 0, 92 and 31 refresh anything. Notifications for other ids return false and
     * leave the views as they are.
     */
    private boolean onChangeVm(QRCodeVm Vm, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // property that feeds the QR image
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // property that feeds the description text
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        java.lang.String vmHead = null;
        synchronized(this) {
            // Take the bits and reset them under the lock. Changes made during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable vmDefaultHead = null;
        java.lang.String vmTitle = null;
        java.lang.String vmHint = null;
        java.lang.String vmName = null;
        // localize variables for thread safety
        // vm.describe
        java.lang.String vmDescribe1 = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.qRString
        java.lang.String vmQRString1 = null;
        // vm.head
        java.lang.String vmHead1 = null;
        // vm
        com.galvatra.mliao.vm.QRCodeVm vm = mVm;
        // vm.defaultHead
        android.graphics.drawable.Drawable vmDefaultHead1 = null;
        // vm.title
        java.lang.String vmTitle1 = null;
        // vm.hint
        java.lang.String vmHint1 = null;
        // vm.name
        java.lang.String vmName1 = null;


        // 0xf covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {

            vmJavaLangObjectNull = (vm) != (null);
            // 0xd is 0x8, 0x4 and 0x1. The description is re-read on a full bind, when the vm is
            // replaced, or when field 31 fires.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vmJavaLangObjectNull) {
                    // read vm.describe
                    vmDescribe1 = vm.getDescribe();
                }
            }
            // 0x9 is 0x8 and 0x1. Head, default head, title, hint and name have no bit of their
            // own, so they refresh only on a full bind or when the vm is replaced. A notification
            // for any other field id leaves them stale.
            if ((dirtyFlags & 0x9L) != 0) {
                if (vmJavaLangObjectNull) {


                    vmHead1 = vm.getHead();
                    vmDefaultHead1 = vm.getDefaultHead();
                    vmTitle1 = vm.getTitle();
                    vmHint1 = vm.getHint();
                    vmName1 = vm.getName();
                }


                // If the vm is null these copies are null, and the views below receive null.
                vmHead = vmHead1;
                vmDefaultHead = vmDefaultHead1;
                vmTitle = vmTitle1;
                vmHint = vmHint1;
                vmName = vmName1;
            }
            // 0xb is 0x8, 0x2 and 0x1. For example, a lone field 92 notification leaves flags at
            // 0x2. Since 0x2 & 0x9 = 0, 0x2 & 0xd = 0, and 0x2 & 0xb = 0x2, only the QR image is
            // redrawn.
            if ((dirtyFlags & 0xbL) != 0) {
                if (vmJavaLangObjectNull) {
                    // read vm.qRString
                    vmQRString1 = vm.getQRString();
                }
            }
        }
        // Uses the same mask as the read above, so the views are set only when these values were
        // actually recomputed.
        if ((dirtyFlags & 0x9L) != 0) {


            this.qrcodeBanner.setMidText(vmTitle);
            // The default head is passed along with the head so that the adapter receives both
            // together.
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHeadThumb(this.qrcodeHead, vmHead, vmDefaultHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeHint, vmHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeTitle, vmName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeDescribe, vmDescribe1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when the vm is null.
            com.galvatra.mliao.mvvm.AutoBindingAdapter.qrBitmap(this.qrcodeImg, vmQRString1);
        }
    }
    /**
     * Inflates the underlying layout and returns ActivityQrcodeBinding for the inflated root View.
     *
     * @param inflater The LayoutInflater to inflate the View.
     * @param bindingComponent The DataBindingComponent for the binding library.
     * @return An instance of ActivityQrcodeBinding bound to the inflated root View.
     */

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1175, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityQrcodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityQrcodeBinding) proxyResult.result;
        }
        // Inflated without a parent, and the root tag is checked through bind.
        return bind(inflater.inflate(R.layout.activity_qrcode, null, false), bindingComponent);
    }
    /**
     * Inflates the underlying layout and returns ActivityQrcodeBinding for the inflated root View.
     *
     * @param inflater The LayoutInflater to inflate the View.
     * @return An instance of ActivityQrcodeBinding bound to the inflated root View.
     */

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1174, new Class[]{LayoutInflater.class}, ActivityQrcodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityQrcodeBinding) proxyResult.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the underlying layout and returns ActivityQrcodeBinding for the inflated root View.
     *
     * @param inflater The LayoutInflater to inflate the View.
     * @param container The ViewGroup to attach the inflated View to its parent.
     * @param attachToParent Whether the inflated View should be attached to its parent.
     * @param bindingComponent The DataBindingComponent for the binding library.
     * @return An instance of ActivityQrcodeBinding bound to the inflated root View.
     */

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup container, boolean attachToParent,
                                                @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1173, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivityQrcodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityQrcodeBinding) proxyResult.result;
        }
        return android.databinding.DataBindingUtil.<ActivityQrcodeBinding>inflate(inflater, R.layout.activity_qrcode, container, attachToParent, bindingComponent);
    }
    /**
     * Inflates the underlying layout and returns ActivityQrcodeBinding for the inflated root View.
     *
     * @param inflater The LayoutInflater to inflate the View.
     * @param container The ViewGroup to attach the inflated View to its parent.
     * @param attachToParent Whether the inflated View should be attached to its parent.
     * @return An instance of ActivityQrcodeBinding bound to the inflated root View.
     */

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup container, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1172, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityQrcodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityQrcodeBinding) proxyResult.result;
        }
        return inflate(inflater, container, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given View, which must be the root View of a layout generated by the Gradle plugin, and
     * returns the ActivityQrcodeBinding that wraps it.
     *
     * @param view A View, which must be the root View of an ActivityQrcodeBinding layout.
     * @param bindingComponent The DataBindingComponent for the binding library.
     * @return An instance of ActivityQrcodeBinding bound to the given View.
     */

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1177, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ActivityQrcodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityQrcodeBinding) proxyResult.result;
        }
        // Only this layout's root carries this tag. Any other view throws rather than being mapped
        // into the wrong slots.
        if (!"layout/activity_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeBinding(bindingComponent, view);
    }
    /**
     * Binds the given View, which must be the root View of a layout generated by the Gradle plugin, and
     * returns the ActivityQrcodeBinding that wraps it.
     *
     * @param view A View, which must be the root View of an ActivityQrcodeBinding layout.
     * @return An instance of ActivityQrcodeBinding bound to the given View.
     */

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1176, new Class[]{View.class}, ActivityQrcodeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityQrcodeBinding) proxyResult.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
