/*
 * Binds one chat-record list item, a layout with a RelativeLayout root, a round head image and two
 * text views, to an ItemChatRecordVm. Setting the vm or a change in one of its observed fields
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes those bits, reads
 * only the vm getters the bits call for, and pushes the values into the views. Every public entry
 * point first asks PatchProxy whether a replacement is supported and, if so, returns its result
 * instead of running the body. Instances come from the inflate or bind factories, which end in the
 * constructor.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChatRecordVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemChatRecordListBinding extends ViewDataBinding  {

    /**
     * Redirect handle passed to every PatchProxy.proxy call; the integer passed beside it differs
     * per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null because the layout has no included layouts, so mapBindings gets nothing to resolve for
     * them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no views beyond the tagged ones are collected by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    @NonNull
    public final TextView chatRecord;

    @NonNull
    public final TextView memoName;

    @Nullable
    private ItemChatRecordVm mVm;

    /**
     * Starts with all bits set, so everything counts as dirty until invalidateAll narrows it to
     * the 0x20 bit.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final CircleImageView mboundView1;

    /**
     * The 1 passed to super is the number of observed local fields; the vm is the only one, at
     * local id 0 (see setVm and onFieldChange).
     */
    public ItemChatRecordListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // Collects the 4 tagged views of the layout; index 0 is the root, 1 the head image, 2
        // memoName and 3 chatRecord, as the casts below use them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.chatRecord = (TextView) bindings[3];
        // Clearing the layout tags on the bound views leaves them free for other uses once they
        // are mapped.
        this.chatRecord.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.memoName = (TextView) bindings[2];
        this.memoName.setTag(null);

        setRootTag(root);

        // Schedules the first full bind so the views show the vm's values even before any field
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 0x20 is the bit that only invalidateAll sets; every mask in executeBindings includes
            // it, so all three view updates run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a vm swap, a field change or invalidateAll, means executeBindings
            // still has work.
            if (mDirtyFlags!= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect,
                false, 1662, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {

            boolean variableSet = true;
            // 133 is the only variable id this binding accepts; any other id returns false so the
            // caller knows it was not applied.
            if (133 == variableId) {
                setVm((ItemChatRecordVm) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setVm(@Nullable ItemChatRecordVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect,
                false, 1663, new Class[]{ItemChatRecordVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers the new vm as observable at local id 0, so its change events reach
        // onFieldChange; passing null drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every mask of executeBindings, so a new vm refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public ItemChatRecordVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect,
                false, 1664, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {

            // Only local id 0, the vm, is registered, so any other id is ignored.
            switch (localFieldId) {
                case 0:
                    return onChangeVm((ItemChatRecordVm) object, fieldId);
            }
            return false;
        }
    }
    private boolean onChangeVm(ItemChatRecordVm Vm, int fieldId) {
        // fieldId 0 marks the whole vm as changed and sets the same 0x1 bit as setVm; each other
        // listed id sets its own bit, read by the masks in executeBindings. Unlisted ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmHead = null;
        android.graphics.drawable.Drawable vmDefaultHead = null;
        android.text.SpannableStringBuilder vmChatRecord = null;
        java.lang.String vmMemoName = null;
        com.galvatra.mliao.vm.ItemChatRecordVm vm = mVm;

        // 0x3f covers all six flag bits, so any dirty state enters the reading block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x27 combines 0x1, 0x2, 0x4 and 0x20, so the vm, fieldIds 30 and 52, or
            // invalidateAll reread both head values together.
            if ((dirtyFlags & 0x27L) != 0) {

                // With a null vm the locals stay null and the views below are still set, with
                // null.
                if (vm != null) {
                    // read vm.head
                    vmHead = vm.getHead();
                    // read vm.defaultHead
                    vmDefaultHead = vm.getDefaultHead();
                }
            }
            // 0x31 is 0x1, 0x10 and 0x20. For example, when only fieldId 17 fires, dirtyFlags is
            // 0x10, which matches this mask but gives 0 against 0x27 and 0x29, so only chatRecord
            // is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.chatRecord
                    vmChatRecord = vm.getChatRecord();
                }
            }
            // 0x29 is 0x1, 0x8 and 0x20, so fieldId 71 updates memoName alone.
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.memoName
                    vmMemoName = vm.getMemoName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chatRecord, vmChatRecord);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // The image and its fallback drawable go through one adapter call, which is why both
            // head values share the same mask.
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHeadThumb(this.mboundView1, vmHead, vmDefaultHead);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.memoName, vmMemoName);
        }
    }
    @NonNull
    public static ItemChatRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 1666, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemChatRecordListBinding.class);
        if (result.isSupported) {
            return (ItemChatRecordListBinding) result.result;
        } else {

            // Falls back to the default DataBindingComponent and continues in the four-argument
            // overload.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemChatRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect,
                true, 1667, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ItemChatRecordListBinding.class);
        if (result.isSupported) {
            return (ItemChatRecordListBinding) result.result;
        } else {

            // Inflates the layout into the given parent and lets DataBindingUtil create the
            // binding for it.
            return (ItemChatRecordListBinding)DataBindingUtil.<ItemChatRecordListBinding>inflate(inflater, R.layout.item_chat_record_list, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ItemChatRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
                true, 1668, new Class[]{LayoutInflater.class}, ItemChatRecordListBinding.class);
        if (result.isSupported) {
            return (ItemChatRecordListBinding) result.result;
        } else {

            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemChatRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect,
                true, 1669, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemChatRecordListBinding.class);
        if (result.isSupported) {
            return (ItemChatRecordListBinding) result.result;
        } else {

            // Inflates with no parent and no attachment, then checks and binds the new root
            // through bind.
            return bind(inflater.inflate(R.layout.item_chat_record_list, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ItemChatRecordListBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect,
                true, 1670, new Class[]{View.class}, ItemChatRecordListBinding.class);
        if (result.isSupported) {
            return (ItemChatRecordListBinding) result.result;
        } else {

            // Uses the default component and continues in the two-argument bind.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemChatRecordListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect,
                true, 1671, new Class[]{View.class, DataBindingComponent.class}, ItemChatRecordListBinding.class);
        if (result.isSupported) {
            return (ItemChatRecordListBinding) result.result;
        } else {
            // The root must carry the layout tag that marks it as coming from this layout; any
            // other view fails with a RuntimeException naming the tag found.
            if (!"layout/item_chat_record_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ItemChatRecordListBinding(bindingComponent, view);
        }
    }

}
