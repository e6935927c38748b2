/*
 * Binds one row layout to an ItemChoiceNewsVm: a round head image, a title text and a check icon
 * whose image and visibility follow the view model. setVm and the three observed sources (the view
 * model itself and its isCheck and isShowCheck ObservableBooleans) each OR a bit into mDirtyFlags
 * and ask for a rebind. executeBindings then takes the flags, resets them to zero under the lock,
 * and refreshes only the views whose masks match. Most methods first ask Robust's PatchProxy
 * whether a replacement is installed, and if so they return its result instead of running the
 * body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChoiceNewsVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemForwardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleImageView itemForwardHead;
    @NonNull
    public final TextView itemForwardTitle;
    @NonNull
    public final ImageView itemNewsCheck;
    @Nullable
    private ItemChoiceNewsVm mVm;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits set by the change handlers: 1 means the view model was replaced or changed as a whole,
     * 2 means isCheck changed, 4 means isShowCheck changed, 8, 16 and 32 come from three of the
     * view model's properties, and 64 means everything must be refreshed. The constructor's
     * invalidateAll replaces the starting value of -1 with 64.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemForwardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots. These are the local field ids 0 to 2 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // Four views carry binding tags, and bindings[0..3] hold the root, the check icon, the
        // head and the title. Each tag is cleared afterwards so the views look untagged once they
        // are bound.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemForwardHead = (CircleImageView) bindings[2];
        this.itemForwardHead.setTag((Object) null);
        this.itemForwardTitle = (TextView) bindings[3];
        this.itemForwardTitle.setTag((Object) null);
        this.itemNewsCheck = (ImageView) bindings[1];
        this.itemNewsCheck.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // This forces the first executeBindings to fill every view, even if setVm is never called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1773, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // The value is assigned rather than ORed, so any pending bits are replaced by the
                // bit that means "everything". Every mask used in executeBindings includes 64, so
                // that bit alone refreshes every view.
                this.mDirtyFlags = 64L;
            }

            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true whenever any dirty bit is still set. It is not routed through
            // PatchProxy.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1774, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            // Only the id that setVm also reports through notifyPropertyChanged is accepted. Any
            // other id returns false and leaves the binding unchanged.
            if (133 == variableId) {
                this.setVm((ItemChoiceNewsVm) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setVm(@Nullable ItemChoiceNewsVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1775, new Class[]{ItemChoiceNewsVm.class}, Void.TYPE).isSupported) {
            // Slot 0 now observes the new view model and drops the old one. This is why later
            // property changes on Vm reach onChangeVm.
            this.updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                // Bit 1 is part of every mask in executeBindings, so replacing the view model
                // refreshes every view.
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemChoiceNewsVm getVm() {
        return this.mVm;
    }

    /**
     * The slot number identifies which registered observable fired, and fieldId identifies the
     * property within it. The return value tells the caller whether a rebind is needed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1776, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            switch (localFieldId) {
                case 0:
                    return this.onChangeVm((ItemChoiceNewsVm) object, fieldId);
                case 1:
                    return this.onChangeVmIsCheck((ObservableBoolean) object, fieldId);
                case 2:
                    return this.onChangeVmIsShowCheck((ObservableBoolean) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeVm(ItemChoiceNewsVm Vm, int fieldId) {
        // fieldId 0 covers a change to the whole object, and it is treated like setVm by setting
        // bit 1. Each of the other three recognised ids sets its own bit, so only the views
        // depending on that property are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmIsCheck(ObservableBoolean VmIsCheck, int fieldId) {
        // An ObservableBoolean reports only fieldId 0, and any other id is ignored with false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeVmIsShowCheck(ObservableBoolean VmIsShowCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1777, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0L;
            synchronized (this) {
                // The flags are copied and cleared together under the same lock the change
                // handlers use. A change that arrives during the rest of this method sets fresh
                // bits and causes a later pass, so it is not lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            String vmHead = null;
            Drawable vmDefaultHead = null;
            String vmTitle = null;
            int vmIsShowCheckViewVISIBLEViewGONE = 0;
            ObservableBoolean vmIsCheck = null;
            boolean isCheckedJavaLangBooleanFalse = false;
            Drawable vmIsCheckedItemNewsCheckAndroidDrawableIcAddFriendCheckItemNewsCheckAndroidDrawableIcAddFriendDefault = null;
            Drawable vmIsShowCheckedItemNewsCheckAndroidDrawableIcAddFriendCheckFalseViewVISIBLEViewGONEItemNewsCheckAndroidDrawableIcAddFriendCheckItemNewsCheckAndroidDrawableIcAddFriendDefault = null;
            ObservableBoolean vmIsShowCheck = null;
            boolean isShowCheckedJavaLangBooleanFalse = false;
            ItemChoiceNewsVm Vm = this.mVm;
            // 127 is the sum of bits 1 to 64. The three masks below are also built from those
            // bits: 89 = 64+16+8+1 for the head, 97 = 64+32+1 for the title, and 71 = 64+4+2+1 for
            // the check icon.
            if ((127L & dirtyFlags) != 0L) {
                if ((89L & dirtyFlags) != 0L && Vm != null) {
                    vmHead = Vm.getHead();
                    vmDefaultHead = Vm.getDefaultHead();
                }

                if ((97L & dirtyFlags) != 0L && Vm != null) {
                    vmTitle = Vm.getTitle();
                }

                // Bit 2 (isCheck) is in this mask, so an isCheck change also rereads isShowCheck.
                // The isShowCheck value is needed to decide whether isCheck matters at all.
                if ((71L & dirtyFlags) != 0L) {
                    if (Vm != null) {
                        vmIsShowCheck = Vm.isShowCheck;
                    }

                    // Slot 2 is re-registered on each pass, so a view model that swapped its
                    // isShowCheck instance is observed from then on. A null Vm or null field is
                    // treated as false.
                    this.updateRegistration(2, vmIsShowCheck);
                    isShowCheckedJavaLangBooleanFalse = vmIsShowCheck != null ? vmIsShowCheck.get() : false;
                    if ((69L & dirtyFlags) != 0L) {
                        if (isShowCheckedJavaLangBooleanFalse) {
                            dirtyFlags |= 256L;
                        } else {
                            dirtyFlags |= 128L;
                        }
                    }

                    if ((71L & dirtyFlags) != 0L) {
                        if (isShowCheckedJavaLangBooleanFalse) {
                            // Bit 4096 is local to this pass. It records that isShowCheck is true,
                            // and only then are isCheck and its drawables evaluated below.
                            dirtyFlags |= 4096L;
                        } else {
                            dirtyFlags |= 2048L;
                        }
                    }

                    if ((69L & dirtyFlags) != 0L) {
                        // 69 = 64+4+1 leaves out bit 2, so visibility is only recomputed when
                        // isShowCheck, the view model or everything changed. The value 0 is
                        // View.VISIBLE and 8 is View.GONE.
                        vmIsShowCheckViewVISIBLEViewGONE = isShowCheckedJavaLangBooleanFalse ? 0 : 8;
                    }
                }
            }

            // For example, an isCheck change gives dirtyFlags 2. The head and title masks (89, 97)
            // do not match. The mask 71 matches, so isShowCheck is read. If it is true, 4096 is
            // set and this block picks ic_add_friend_check or ic_add_friend_default from isCheck.
            if ((4096L & dirtyFlags) != 0L) {
                if (Vm != null) {
                    vmIsCheck = Vm.isCheck;
                }

                // Slot 1 is only registered on passes where isShowCheck is true.
                this.updateRegistration(1, vmIsCheck);
                isCheckedJavaLangBooleanFalse = vmIsCheck != null ? vmIsCheck.get() : false;
                if ((4096L & dirtyFlags) != 0L) {
                    if (isCheckedJavaLangBooleanFalse) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                if (isCheckedJavaLangBooleanFalse) {
                    vmIsCheckedItemNewsCheckAndroidDrawableIcAddFriendCheckItemNewsCheckAndroidDrawableIcAddFriendDefault = getDrawableFromResource(this.itemNewsCheck, R.drawable.ic_add_friend_check);
                } else {
                    vmIsCheckedItemNewsCheckAndroidDrawableIcAddFriendCheckItemNewsCheckAndroidDrawableIcAddFriendDefault = getDrawableFromResource(this.itemNewsCheck, R.drawable.ic_add_friend_default);
                }
            }

            // When isShowCheck is false, the isCheck drawable is ignored and
            // ic_add_friend_check_false is used instead. The icon is also GONE in that case,
            // unless bit 2 alone triggered this pass.
            if ((71L & dirtyFlags) != 0L) {
                if (isShowCheckedJavaLangBooleanFalse) {
                    vmIsShowCheckedItemNewsCheckAndroidDrawableIcAddFriendCheckFalseViewVISIBLEViewGONEItemNewsCheckAndroidDrawableIcAddFriendCheckItemNewsCheckAndroidDrawableIcAddFriendDefault = vmIsCheckedItemNewsCheckAndroidDrawableIcAddFriendCheckItemNewsCheckAndroidDrawableIcAddFriendDefault;
                } else {
                    vmIsShowCheckedItemNewsCheckAndroidDrawableIcAddFriendCheckFalseViewVISIBLEViewGONEItemNewsCheckAndroidDrawableIcAddFriendCheckItemNewsCheckAndroidDrawableIcAddFriendDefault = getDrawableFromResource(this.itemNewsCheck, R.drawable.ic_add_friend_check_false);
                }
            }

            if ((89L & dirtyFlags) != 0L) {
                // The ImgBindingAdapter helper receives both the head string and the default
                // drawable. Either may be null when Vm is null.
                ImgBindingAdapter.loadHeadThumb(this.itemForwardHead, vmHead, vmDefaultHead);
            }

            if ((97L & dirtyFlags) != 0L) {
                // A null Vm clears the title, because vmTitle stays null.
                TextViewBindingAdapter.setText(this.itemForwardTitle, vmTitle);
            }

            if ((71L & dirtyFlags) != 0L) {
                ImageViewBindingAdapter.setImageDrawable(this.itemNewsCheck, vmIsShowCheckedItemNewsCheckAndroidDrawableIcAddFriendCheckFalseViewVISIBLEViewGONEItemNewsCheckAndroidDrawableIcAddFriendCheckItemNewsCheckAndroidDrawableIcAddFriendDefault);
            }

            if ((69L & dirtyFlags) != 0L) {
                this.itemNewsCheck.setVisibility(vmIsShowCheckViewVISIBLEViewGONE);
            }

        }
    }

    @NonNull
    public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean goes into the proxy's argument array boxed as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 1778, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemForwardBinding.class);
        // When no component is given, the default DataBindingComponent is used and the work goes
        // to the four-argument overload.
        return proxy.isSupported ? (ItemForwardBinding) proxy.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, (Object) null, changeQuickRedirect, true, 1779, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemForwardBinding.class);
        // DataBindingUtil inflates R.layout.item_forward and creates the binding for it, attaching
        // the result to root only when attachToRoot is true.
        return proxy.isSupported ? (ItemForwardBinding) proxy.result : (ItemForwardBinding) DataBindingUtil.inflate(inflater, R.layout.item_forward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 1780, new Class[]{LayoutInflater.class}, ItemForwardBinding.class);
        return proxyResult.isSupported ? (ItemForwardBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, (Object) null, changeQuickRedirect, true, 1781, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemForwardBinding.class);
        // The layout is inflated without a parent. Root layout parameters from the XML are
        // therefore not resolved against a container, and the view is then passed through the tag
        // check in bind.
        return proxyResult.isSupported ? (ItemForwardBinding) proxyResult.result : bind(inflater.inflate(R.layout.item_forward, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemForwardBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 1782, new Class[]{View.class}, ItemForwardBinding.class);
        return proxyResult.isSupported ? (ItemForwardBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForwardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, (Object) null, changeQuickRedirect, true, 1783, new Class[]{View.class, DataBindingComponent.class}, ItemForwardBinding.class);
        if (proxyResult.isSupported) {
            return (ItemForwardBinding) proxyResult.result;
        } else if ("layout/item_forward_0".equals(view.getTag())) {
            return new ItemForwardBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
