/*
 * Binds one moment list row to a MomentVm. executeBindings copies the author name, date, content,
 * delete-button visibility, thumb icon, thumb-list text and separator visibility into the row's
 * views. Two click listeners send taps on the delete and thumb views back to the view model. setVm
 * and the change callbacks from the view model and its comments list only set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * rewrites only the view groups whose mask matches.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

/**
 * Implementing the callback Listener lets both click listeners share _internalCallbackOnClick,
 * told apart by the source id each was created with.
 */
public class ItemMomentsBindingImpl extends ItemMomentsBinding  implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These five views have no binding expression and get slots 9 to 13 of the array
        // mapBindings fills; slots 0 to 8 hold the root and the eight views driven by expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moments_head, 9);
        sViewsWithIds.put(R.id.moments_album, 10);
        sViewsWithIds.put(R.id.moments_comment, 11);
        sViewsWithIds.put(R.id.moments_comment_list, 12);
        sViewsWithIds.put(R.id.moments_comment_icon, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // listeners

    public ItemMomentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed to mapBindings is the array size and must cover the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemMomentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local slots: slot 0 for the comments list and slot 1 for
        // the view model, matching the cases in onFieldChange. Each cast must follow the slot
        // given to that view, e.g. the album RecyclerView comes from slot 10 as put in
        // sViewsWithIds.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the eight expression-driven views have their tags reset here; the five
        // views mapped by id alone are left as they are, and setRootTag then tags the root.
        this.mboundView0.setTag(null);
        this.momentsContent.setTag(null);
        this.momentsDate.setTag(null);
        this.momentsDelete.setTag(null);
        this.momentsLine.setTag(null);
        this.momentsNickName.setTag(null);
        this.momentsThumb.setTag(null);
        this.momentsThumbIcon.setTag(null);
        this.momentsThumbList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // The first bind is forced here: invalidateAll sets bit 0x10, which every mask in
        // executeBindings includes, so all views and both listeners are set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x10 alone already selects every
                // update; it also replaces the all-ones initial value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change callback whose rebind
            // has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.MomentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.MomentVm Vm) {
        // Registering in local slot 1 makes property changes of this view model come back through
        // onFieldChange as case 1.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every value mask (0x12, 0x16, 0x1a, 0x1b), so a new or null vm
            // refreshes every dependent view but does not reattach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the comments list registered in executeBindings and slot 1 the view model
        // registered in setVm; returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmComments((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.MomentCommentVm>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.MomentVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmComments(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.MomentCommentVm> VmComments, int fieldId) {
        // Only field id 0 is handled, mapped to bit 0x1, which appears in the separator mask 0x1b
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.MomentVm Vm, int fieldId) {
        // Field id 0 maps to 0x2 like setVm. Ids 134 and 135 map to 0x4 and 0x8: 0x4 reaches only
        // the thumb icon mask 0x16, and 0x8 reaches the thumb-text masks 0x1a and 0x1b. Any other
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDate = null;
        boolean vmThumb = false;
        java.lang.String vmNickName = null;
        android.graphics.drawable.Drawable momentsThumbAndroidDrawableIcThumbNorVmThumbBooleanTrueAndroidDrawableIcThumbPress = null;
        androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.MomentCommentVm> vmComments = null;
        boolean vmDelete = false;
        int vmDeleteViewVISIBLEViewGONE = 0;
        boolean vmCommentsSizeInt0 = false;
        android.text.SpannableStringBuilder vmThumbContent = null;
        boolean vmThumbContentLengthInt0 = false;
        int vmThumbContentLengthInt0ViewVISIBLEViewGONE = 0;
        boolean vmThumbContentLengthInt0VmCommentsSizeInt0BooleanFalse = false;
        int momentsLineVisibility = 0;
        java.lang.String vmContent = null;
        com.valdator.mchatmessenger.vm.MomentVm vm = mVm;

        // 0x1f is the union of the five change bits; when none is set, every read is skipped and
        // the locals keep their null, false and zero defaults.
        if ((dirtyFlags & 0x1fL) != 0) {

            // This branch covers name, date, content and delete visibility. With a null vm they
            // become null text, and the delete view becomes GONE.
            if ((dirtyFlags & 0x12L) != 0) {

                if (vm != null) {
                    // read vm.isDelete()
                    vmDelete = vm.isDelete();
                    // read vm.date
                    vmDate = vm.getDate();
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                    // read vm.content
                    vmContent = vm.getContent();
                }
                // Bits 0x20 and above are written only to the local copy to record which branch
                // each condition took; of these, only 0x1000 is tested below.
                if((dirtyFlags & 0x12L) != 0) {
                    if(vmDelete) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read vm.delete ? View.VISIBLE : View.GONE
                vmDeleteViewVISIBLEViewGONE = ((vmDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a vm whose isThumb() is true gets ic_thumb_press, and a null vm gets
            // ic_thumb_nor. The drawable is resolved against momentsThumb's context.
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.isThumb()
                    vmThumb = vm.isThumb();
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmThumb) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read vm.thumb ? R.drawable.ic_thumb_press : R.drawable.ic_thumb_nor
                momentsThumbAndroidDrawableIcThumbNorVmThumbBooleanTrueAndroidDrawableIcThumbPress = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.momentsThumb.getContext(), ((vmThumb) ? (R.drawable.ic_thumb_press) : (R.drawable.ic_thumb_nor)));
            }
            // Mask 0x1b includes the comments bit 0x1 because the separator depends on both the
            // thumb text and the comment count. The thumb text is therefore re-read even when only
            // the list changed.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (vm != null) {
                    // read vm.thumbContent
                    vmThumbContent = vm.getThumbContent();
                }

                // read (vm.thumbContent != null ? vm.thumbContent.length() : 0) > 0
                vmThumbContentLengthInt0 = ((vmThumbContent != null) ? vmThumbContent.length() : 0) > 0;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmThumbContentLengthInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Setting 0x1000 when thumb text is non-empty is what lets the comments block
                // below run.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(vmThumbContentLengthInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The icon and thumb-list visibility use mask 0x1a, which lacks the comments bit.
                // A change to the list alone leaves them untouched.
                if((dirtyFlags & 0x1aL) != 0) {
                    // read (vm.thumbContent.length() > 0) ? View.VISIBLE : View.GONE
                    vmThumbContentLengthInt0ViewVISIBLEViewGONE = ((vmThumbContentLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // the comments are only observed while there is thumb content
        if ((dirtyFlags & 0x1000L) != 0) {

            if (vm != null) {
                // read vm.comments
                vmComments = vm.comments;
            }
            // Slot 0 is re-registered with the list the vm holds now, or with null, so
            // onChangeVmComments follows whichever list is current.
            updateRegistration(0, vmComments);

            // read (vmComments != null ? vmComments.size() : 0) > 0
            vmCommentsSizeInt0 = ((vmComments != null) ? vmComments.size() : 0) > 0;
        }
        // Example: thumb text "ab" with 3 comments gives true, so momentsLine is VISIBLE. Empty
        // text with 3 comments, or "ab" with an empty or null list, gives GONE.
        if ((dirtyFlags & 0x1bL) != 0) {

            // read (vm.thumbContent.length() > 0) ? ((vmComments != null ? vmComments.size() : 0) > 0) : false
            vmThumbContentLengthInt0VmCommentsSizeInt0BooleanFalse = ((vmThumbContentLengthInt0) ? (vmCommentsSizeInt0) : (false));
            if((dirtyFlags & 0x1bL) != 0) {
                if(vmThumbContentLengthInt0VmCommentsSizeInt0BooleanFalse) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            momentsLineVisibility = ((vmThumbContentLengthInt0VmCommentsSizeInt0BooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentsContent, vmContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentsDate, vmDate);
            this.momentsDelete.setVisibility(vmDeleteViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentsNickName, vmNickName);
        }
        // The listeners depend on nothing in the vm, so they are set only on a full invalidate
        // (bit 0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            this.momentsDelete.setOnClickListener(mCallback8);
            this.momentsThumb.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.momentsLine.setVisibility(momentsLineVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.momentsThumb, momentsThumbAndroidDrawableIcThumbNorVmThumbBooleanTrueAndroidDrawableIcThumbPress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.momentsThumbIcon.setVisibility(vmThumbContentLengthInt0ViewVISIBLEViewGONE);
            // The SpannableStringBuilder is handed to the TextView as a CharSequence, so any spans
            // it holds appear in the list text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentsThumbList, vmThumbContent);
            this.momentsThumbList.setVisibility(vmThumbContentLengthInt0ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean VmListener = false;
        // vm
        com.valdator.mchatmessenger.vm.MomentVm Vm = mVm;
        // vm != null
        boolean Vm1 = false;
        // vm
        com.valdator.mchatmessenger.vm.MomentVm vm1 = mVm;
        // With no vm set, a tap is ignored. Id 2 comes from the delete view and calls
        // askDeleteMoment; id 1 comes from the thumb view and calls clickThumb.
        switch(sourceId) {
            case 2: {
                // vm != null
                Vm1 = (vm1) != (null);
                if (Vm1) {
                    vm1.askDeleteMoment();
                }
                break;
            }
            case 1: {
                // vm != null
                VmListener = (Vm) != (null);
                if (VmListener) {
                    Vm.clickThumb();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
