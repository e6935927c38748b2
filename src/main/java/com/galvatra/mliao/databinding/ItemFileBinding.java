/*
 * Binds one file-list row layout to an ItemFileVm, so that the check icon, name, size and
 * modification-time views follow the view model's properties. The static inflate and bind
 * factories check the layout and build the binding. setVm registers the model as an observed
 * field, and onFieldChange turns each property change into a bit in mDirtyFlags. executeBindings
 * then takes and clears those bits under the lock and rewrites only the views whose bits are set.
 * Most methods first hand the call to PatchProxy and, when its result reports isSupported, return
 * that result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemFileVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemFileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id instead of by binding tag; file_icon lands in slot 5 and is never written
     * by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView fileCheck;
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final TextView fileModifyTime;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView fileSize;
    @Nullable
    private ItemFileVm mVm;
    /**
     * Bit 1 means the vm was replaced or fully changed, 2 the check state, 4 the name, 8 the size
     * text, 16 the modify time, and 32 everything. It starts as all ones until the constructor's
     * invalidateAll sets it to 32.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_icon, 5);
    }

    public ItemFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; only slot 0, the vm, is ever used by
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Fills 6 slots: the root at 0, the four tagged bound views at 1 to 4, and the id-mapped
        // icon at 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fileCheck = (ImageView) bindings[1];
        // Clears the binding tag once the view has been mapped; the same is done for each bound
        // view below.
        this.fileCheck.setTag((Object) null);
        this.fileIcon = (ImageView) bindings[5];
        this.fileModifyTime = (TextView) bindings[4];
        this.fileModifyTime.setTag((Object) null);
        this.fileName = (TextView) bindings[2];
        this.fileName.setTag((Object) null);
        this.fileSize = (TextView) bindings[3];
        this.fileSize.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first full bind, so the views show the (still null) vm state before any
        // setVm.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so the next pass rewrites all four
            // bound views.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId),
                variable}, this, changeQuickRedirect, false, 1763, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 133 is the variable id this binding maps to the vm; any other id returns false to tell
        // the caller that the variable does not belong to this layout.
        if (133 == variableId) {
            this.setVm((ItemFileVm) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable ItemFileVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1764, new Class[]{ItemFileVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Observing slot 0 makes later property changes on this vm come back through onFieldChange
        // with localFieldId 0.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 1 is in every view mask, so swapping the vm refreshes every bound view on the
            // next pass.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public ItemFileVm getVm() {
        return this.mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object,
                new Integer(fieldId)}, this,
                changeQuickRedirect, false, 1765, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            switch (localFieldId) {
                case 0:
                    return this.onChangeVm((ItemFileVm) object, fieldId);
                default:
                    return false;
            }
        }
    }

    /**
     * Maps a vm property id to its dirty bit: 0 gives 1, 18 gives 2, 39 gives 4, 117 gives 8 and
     * 73 gives 16. It returns false for unknown ids, so no rebind is requested for them.
     */
    private boolean onChangeVm(ItemFileVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and is handled by the next pass, not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemFileVm Vm = this.mVm;
        Drawable fileCheckAndroidDrawableDrawableDefaultJavaLangObjectNullFileCheckAndroidDrawableDrawableCheckJavaLangObjectNull = null;
        String VmModifyTime = null;
        String VmFileName = null;
        String VmSizeString = null;
        boolean VmCheck = false;
        // Example: only the check state changed, so the flags are 2. 2 & 63 is nonzero, 2 & 35 is
        // 2, so only isCheck is read, while 2 & 37, 2 & 41 and 2 & 49 are 0, so the name, size and
        // time views are left as they are.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 37L) != 0L) {
                // With a null vm every string stays null, so the text views are cleared rather
                // than left stale.
                if (Vm != null) {
                    VmFileName = Vm.getFileName();
                }
            }
            if ((dirtyFlags & 35L) != 0L) {
                if (Vm != null) {
                    VmCheck = Vm.isCheck();
                }

                if ((dirtyFlags & 35L) != 0L) {
                    if (VmCheck) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // A null vm leaves VmCheck false, so the default drawable is shown.
                if (VmCheck) {
                    fileCheckAndroidDrawableDrawableDefaultJavaLangObjectNullFileCheckAndroidDrawableDrawableCheckJavaLangObjectNull = getDrawableFromResource(this.fileCheck, R.drawable.ic_add_friend_check);
                } else {
                    fileCheckAndroidDrawableDrawableDefaultJavaLangObjectNullFileCheckAndroidDrawableDrawableCheckJavaLangObjectNull = getDrawableFromResource(this.fileCheck, R.drawable.ic_add_friend_default);
                }
            }
            if ((dirtyFlags & 41L) != 0L) {
                if (Vm != null) {
                    VmSizeString = Vm.getSizeString();
                }
            }
            if ((dirtyFlags & 49L) != 0L) {
                if (Vm != null) {
                    VmModifyTime = Vm.getModifyTime();
                }
            }
        }

        // Each view is written only when its own bit, bit 1 or bit 32 is set, which matches the
        // masks used when reading the values above.
        if ((dirtyFlags & 35L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.fileCheck, fileCheckAndroidDrawableDrawableDefaultJavaLangObjectNullFileCheckAndroidDrawableDrawableCheckJavaLangObjectNull);
        }
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.fileModifyTime, VmModifyTime);
        }
        if ((dirtyFlags & 37L) != 0L) {
            TextViewBindingAdapter.setText(this.fileName, VmFileName);
        }
        if ((dirtyFlags & 41L) != 0L) {
            TextViewBindingAdapter.setText(this.fileSize, VmSizeString);
        }

    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to the proxy boxed as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1767, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemFileBinding.class);
        // Falls back to the app-wide default binding component.
        return result.isSupported ? (ItemFileBinding) result.result : ItemFileBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root,
                new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1768, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE,
                DataBindingComponent.class}, ItemFileBinding.class);
        // DataBindingUtil resolves item_file to this binding class, which the cast relies on.
        return result.isSupported ? (ItemFileBinding) result.result : (ItemFileBinding) DataBindingUtil.inflate(inflater, R.layout.item_file, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1769, new Class[]{LayoutInflater.class}, ItemFileBinding.class);
        return result.isSupported ? (ItemFileBinding) result.result : ItemFileBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1770, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemFileBinding.class);
        // Inflates with no parent, so the root is not attached, and then goes through bind, which
        // checks the layout tag.
        return result.isSupported ? (ItemFileBinding) result.result : ItemFileBinding.bind(inflater.inflate(R.layout.item_file, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFileBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1771, new Class[]{View.class}, ItemFileBinding.class);
        return result.isSupported ? (ItemFileBinding) result.result : ItemFileBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFileBinding bind(@NonNull View view,
                                       @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1772, new Class[]{View.class, DataBindingComponent.class}, ItemFileBinding.class);
        if (result.isSupported) {
            return (ItemFileBinding) result.result;
        } else {
            // Only a root tagged as the item_file layout is accepted; a view from another layout
            // throws here instead of failing later in mapBindings.
            if (!"layout/item_file_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
            } else {
                return new ItemFileBinding(bindingComponent, view);
            }
        }
    }

    /**
     * Shared by every proxied call in this class, whether instance or static, and passed to each
     * PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
