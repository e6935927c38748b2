/*
 * Fills the QR code screen from a QRCodeVm: banner title, hint, name, avatar, description text and
 * a QR image built from vm.QRString. setVm observes the view model in its single slot, and
 * onChangeVm turns its property notifications into dirty bits. executeBindings then reruns only
 * the view groups whose mask those bits hit, so a narrow change redraws only the views that depend
 * on it.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the content container and save text are listed by id; the seven bound views whose
        // tags the constructor clears are found by tag instead.
        sViewsWithIds.put(R.id.qrcode_content, 7);
        sViewsWithIds.put(R.id.qrcode_save, 8);
    }

    public ActivityQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, root at 0 through the save text at 8, indexed by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the view model itself; its values are read through getters rather
        // than separate observable fields.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.activityQrcode.setTag(null);
        this.qrcodeBanner.setTag(null);
        this.qrcodeDescribe.setTag(null);
        this.qrcodeHead.setTag(null);
        this.qrcodeHint.setTag(null);
        this.qrcodeImg.setTag(null);
        this.qrcodeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask of executeBindings (0xf, 0x9, 0xd, 0xb), so a full
                // invalidation rereads and rebinds all views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is also the id setVm announces; any other id returns false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.QRCodeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.QRCodeVm vm) {
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.QRCodeVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.QRCodeVm vm, int fieldId) {
        // fieldId 0 marks the whole vm dirty; 102 sets 0x2, which refreshes only the QR image, and
        // 33 sets 0x4, which refreshes only the description, while any other id is ignored, so
        // title, hint, name and head changes need a fieldId 0 notification.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set meanwhile by another thread are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        java.lang.String vmHint = null;
        java.lang.String vmDescribe = null;
        java.lang.String vmHead = null;
        android.graphics.drawable.Drawable vmDefaultHead = null;
        com.valdator.mchatmessenger.vm.QRCodeVm vm = mVm;
        java.lang.String vmName = null;
        java.lang.String vmQRString = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: fieldId 102 leaves dirtyFlags = 0x2; 0x2 & 0x9 = 0 and 0x2 & 0xd = 0, but
            // 0x2 & 0xb = 0x2, so only getQRString is called and only the QR image is redrawn.
            if (((dirtyFlags & 0x9L) != 0)) {

                    // With a null vm the locals stay null and are still handed to the setters
                    // below, so the views receive null instead of keeping old values.
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                        // read vm.hint
                        vmHint = vm.getHint();
                        // read vm.head
                        vmHead = vm.getHead();
                        // read vm.defaultHead
                        vmDefaultHead = vm.getDefaultHead();
                        // read vm.name
                        vmName = vm.getName();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (vm != null) {
                        // read vm.describe
                        vmDescribe = vm.getDescribe();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (vm != null) {
                        // read vm.QRString
                        vmQRString = vm.getQRString();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.qrcodeBanner.setMidText(vmTitle);
            // Head URL and fallback drawable are read in the same 0x9 group, so they always reach
            // the loader together.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.qrcodeHead, vmHead, vmDefaultHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeHint, vmHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeTitle, vmName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeDescribe, vmDescribe);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Redraws the QR image whenever bits 0x1, 0x2 or 0x8 are set.
            com.valdator.mchatmessenger.mvvm.AutoBindingAdapter.qrBitmap(this.qrcodeImg, vmQRString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.QRString
        flag 2 (0x4L): vm.describe
        flag 3 (0x8L): null
    flag mapping end*/
}
