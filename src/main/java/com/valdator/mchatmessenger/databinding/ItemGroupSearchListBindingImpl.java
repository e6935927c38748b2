/*
 * Fills one search result row from an ItemGroupSearchVm: a group name, a member name and a round
 * head image. setVm registers the vm under local field 0, sets bit 1 and requests a rebind. A
 * whole-object change notification from the vm sets the same bit through onFieldChange.
 * executeBindings copies the four vm fields and writes all three views whenever either of its two
 * bits is set, so the row is always redrawn as a unit. The dirty flags are the only shared state
 * and the instance lock guards them.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teltano.bxlib.widget.CircleImageView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemGroupSearchVm;

public class ItemGroupSearchListBindingImpl extends ItemGroupSearchListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the bound views (head image, group name, member name), so the named
        // views take 4 and 5 and the count is 6.
        sViewsWithIds.put(R.id.lin_membername, 4);
        sViewsWithIds.put(R.id.tv_hint_nick, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final CircleImageView mboundView1;

    public ItemGroupSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGroupSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot is reserved for the vm. bindings[2] becomes groupname and
        // bindings[3] becomes membername, in the base constructor's parameter order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
        this.groupname.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // The head image is kept in a private field of this class and is not passed to the base
        // constructor.
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.membername.setTag((Object) null);
        // This binding is attached to the root before the first rebind is scheduled.
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock. A change that arrives mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemGroupSearchVm vm = this.mVm;
        SpannableStringBuilder vmGroupname = null;
        String vmHead = null;
        Drawable vmDefaultHead = null;
        SpannableStringBuilder vmMembername = null;
        // groupname and membername are read as SpannableStringBuilder and passed on as is, so
        // any spans they carry reach the TextViews. All four fields are plain fields read once
        // per pass.
        if ((3L & dirtyFlags) != 0L && vm != null) {
            vmGroupname = vm.groupname;
            vmHead = vm.head;
            vmDefaultHead = vm.defaultHead;
            vmMembername = vm.membername;
        }

        // With a null vm both texts become null, and loadHeadThumb gets a null head together
        // with a null default drawable.
        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.groupname, vmGroupname);
            ImgBindingAdapter.loadHeadThumb(this.mboundView1, vmHead, vmDefaultHead);
            TextViewBindingAdapter.setText(this.membername, vmMembername);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending vm bit is replaced. Mask 3 still
            // rebinds every view.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
            // The cast relies on local field 0 holding only the vm that setVm registered.
            changed = this.onChangeVm((ItemGroupSearchVm) object, fieldId);
            break;
            // Local ids other than 0 are never registered in this class, so they report no change.
            default:
            changed = false;
        }

        return changed;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers means a bit set by setVm on another
            // thread is seen here.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 149 is the same id that setVm announces through notifyPropertyChanged. Any other id
        // returns false as unhandled.
        if (149 == variableId) {
            this.setVm((ItemGroupSearchVm) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable ItemGroupSearchVm vm) {
        // Registration comes first so the listener moves from the old vm to the new one. A
        // null vm only drops it.
        this.updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            // Bit 1 is one of the two bits in mask 3, so the next pass rewrites all three views.
            this.mDirtyFlags |= 1L;
        }

        // Observers of this binding learn of the new vm before the rebind is scheduled.
        this.notifyPropertyChanged(149);
        super.requestRebind();
    }

    private boolean onChangeVm(ItemGroupSearchVm vm, int fieldId) {
        // Only field id 0 dirties the row. Notifications for other ids return false and leave the
        // views untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
