/*
 * Binds one moment item view to a MomentVm by wiring the views of the item_moments layout,
 * watching the view model and its comments list, and copying their values into those views.
 * Changes arrive through setVm, setVariable or onFieldChange, each of which ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, then
 * refreshes only the views whose inputs changed. Clicks on the thumb and delete views go back to
 * the view model through two numbered callbacks, and most methods first offer the call to a
 * PatchProxy redirect that can replace the body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.MomentCommentVm;
import com.galvatra.mliao.vm.MomentVm;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMomentsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Consulted by every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the redirect's result is returned and the method body is skipped.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private com.galvatra.mliao.vm.MomentVm mVm;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 means the vm was replaced or
     * reported a whole-object change, 0x2 the comments list changed, 0x4 field 121 changed, 0x8
     * field 122 changed, and 0x10 means a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView momentsAlbum;
    @NonNull
    public final android.widget.TextView momentsComment;
    @NonNull
    public final android.widget.TextView momentsCommentIcon;
    @NonNull
    public final android.support.v7.widget.RecyclerView momentsCommentList;
    @NonNull
    public final android.widget.TextView momentsContent;
    @NonNull
    public final android.widget.TextView momentsDate;
    @NonNull
    public final android.widget.TextView momentsDelete;
    @NonNull
    public final com.galvatra.bxlib.widget.CircleImageView momentsHead;
    @NonNull
    public final android.view.View momentsLine;
    @NonNull
    public final android.widget.TextView momentsNickName;
    @NonNull
    public final android.widget.ImageView momentsThumb;
    @NonNull
    public final android.widget.TextView momentsThumbIcon;
    @NonNull
    public final android.widget.TextView momentsThumbList;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    static {
        sIncludes = null;
        // Slots 0 to 8 are views found through their binding tags; the ids listed here fill slots
        // 9 to 13 of the 14-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moments_head, 9);
        sViewsWithIds.put(R.id.moments_album, 10);
        sViewsWithIds.put(R.id.moments_comment, 11);
        sViewsWithIds.put(R.id.moments_comment_list, 12);
        sViewsWithIds.put(R.id.moments_comment_icon, 13);
    }

    public ItemMomentsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed objects, local id 0 for the vm and local id 1 for its
        // comments list, matching the ids used with updateRegistration.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns every bound or id-mapped view in one 14-slot
        // array, indexed as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view as bound, once the view has been captured into its
        // field.
        this.mboundView0.setTag(null);
        this.momentsAlbum = (android.support.v7.widget.RecyclerView) bindings[10];
        this.momentsComment = (android.widget.TextView) bindings[11];
        this.momentsCommentIcon = (android.widget.TextView) bindings[13];
        this.momentsCommentList = (android.support.v7.widget.RecyclerView) bindings[12];
        this.momentsContent = (android.widget.TextView) bindings[2];
        this.momentsContent.setTag(null);
        this.momentsDate = (android.widget.TextView) bindings[3];
        this.momentsDate.setTag(null);
        this.momentsDelete = (android.widget.TextView) bindings[5];
        this.momentsDelete.setTag(null);
        this.momentsHead = (com.galvatra.bxlib.widget.CircleImageView) bindings[9];
        this.momentsLine = (android.view.View) bindings[8];
        this.momentsLine.setTag(null);
        this.momentsNickName = (android.widget.TextView) bindings[1];
        this.momentsNickName.setTag(null);
        this.momentsThumb = (android.widget.ImageView) bindings[4];
        this.momentsThumb.setTag(null);
        this.momentsThumbIcon = (android.widget.TextView) bindings[7];
        this.momentsThumbIcon.setTag(null);
        this.momentsThumbList = (android.widget.TextView) bindings[6];
        this.momentsThumbList.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 for the listener
        // later put on momentsThumb, 2 for the one on momentsDelete.
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x10, so the first executeBindings pass fills every view and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This assigns rather than ORs. Because every mask tested in executeBindings includes
            // 0x10, dropping the other pending bits loses nothing.
            mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings; the views are not updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means an executeBindings pass has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1895, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // 133 is the variable id handled here and maps to setVm; any other id returns false, which
        // tells the caller this layout does not take that variable.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.MomentVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.MomentVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1896, new Class[]{com.galvatra.mliao.vm.MomentVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observation to the new vm under local id 0, so property changes on a previous vm
        // no longer reach onFieldChange; a null Vm leaves nothing observed under that id.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its vm variable changed, then schedules the rebind.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.MomentVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1897, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A true result means a bit was set, and the base class then requests a rebind; unknown
        // local ids return false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.MomentVm) object, fieldId);
            case 1 :
                return onChangeVmComments((android.databinding.ObservableArrayList<com.galvatra.mliao.vm.MomentCommentVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.MomentVm Vm, int fieldId) {
        // Field id 0 means the object reported a change to all of its properties, so it is treated
        // like a new vm with bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 121) {
            // Bit 0x4 is covered only by mask 0x15, so a change to field 121 redraws just the
            // thumb drawable.
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // Bit 0x8 is covered by masks 0x19 and 0x1b, so a change to field 122 refreshes the
            // thumb content text, its two visibilities and the divider line.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmComments(android.databinding.ObservableArrayList<com.galvatra.mliao.vm.MomentCommentVm> VmComments, int fieldId) {
        // Changes to the observed list are reported with field id 0; any of them sets 0x2, which
        // falls only under mask 0x1b.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change made during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when vm is null: text is cleared, booleans are false, and the
        // delete, thumb-content and line views end up GONE.
        boolean vmIsDelete = false;
        MomentVm vm = mVm;
        int vmThumbContentVisibility = 0;
        String vmNickName = null;
        boolean vmHasComments = false;
        SpannableStringBuilder vmThumbContent = null;
        ObservableArrayList<MomentCommentVm> vmComments = null;
        String vmDate = null;
        int vmDeleteVisibility = 0;
        int vmThumbContentLength = 0;
        boolean vmHasThumbContent = false;
        Drawable vmThumbDrawable = null;
        boolean vmThumb = false;
        String vmContent = null;
        int vmCommentsSize = 0;
        int momentsLineVisibility = 0;
        // 0x1f covers all five source bits. The masks below are 0x11 (vm or full), 0x1b (that plus
        // comments and field 122), 0x15 (vm, full or field 121) and 0x19 (vm, full or field 122).
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (vm != null) {
                    vmIsDelete = vm.isDelete();
                    vmNickName = vm.getNickName();
                    vmDate = vm.getDate();
                    vmContent = vm.getContent();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (vmIsDelete) {
                        // Bits 0x20 and above are set only in this local copy to record which
                        // branch was taken; of them, only 0x100 is tested later in this method.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                vmDeleteVisibility = vmIsDelete ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (vm != null) {
                    vmThumbContent = vm.getThumbContent();
                }
                if (vmThumbContent != null) {
                    // A null thumb content counts as length 0, so it is treated as having no thumb
                    // content.
                    vmThumbContentLength = vmThumbContent.length();
                }
                vmHasThumbContent = vmThumbContentLength > 0;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (vmHasThumbContent) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    // the comment list is only read when there is thumb content
                    if (vmHasThumbContent) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    vmThumbContentVisibility = vmHasThumbContent ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    vmThumb = vm.isThumb();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vmThumb) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Picks the pressed or normal thumb icon from isThumb, loading the drawable from
                // resources on every pass through this section.
                vmThumbDrawable = vmThumb ? getDrawableFromResource(momentsThumb, R.drawable.ic_thumb_press) : getDrawableFromResource(momentsThumb, R.drawable.ic_thumb_nor);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (vm != null) {
                vmComments = vm.comments;
            }
            // Observes the current list under local id 1, so later additions or removals set bit
            // 0x2 through onChangeVmComments.
            updateRegistration(1, vmComments);
            if (vmComments != null) {
                vmCommentsSize = vmComments.size();
            }
            vmHasComments = vmCommentsSize > 0;
        }
        // Example: thumb content of length 3 and two comments gives hasThumbContent true, so 0x100
        // is set and size 2 makes vmHasComments true, and the line is VISIBLE. With length 0,
        // 0x100 stays clear, vmHasComments stays false and the line is GONE.
        if ((dirtyFlags & 0x1bL) != 0) {
            // the divider shows only when there are both thumbs and comments
            boolean showLine = vmHasThumbContent ? vmHasComments : false;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (showLine) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            momentsLineVisibility = showLine ? View.VISIBLE : View.GONE;
        }
        // Text and delete visibility are rewritten only when the vm was replaced or everything was
        // invalidated; changes to fields 121 or 122 alone leave them untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.momentsContent, vmContent);
            TextViewBindingAdapter.setText(this.momentsDate, vmDate);
            this.momentsDelete.setVisibility(vmDeleteVisibility);
            TextViewBindingAdapter.setText(this.momentsNickName, vmNickName);
        }
        // Bit 0x10 comes only from invalidateAll, so the listeners are normally attached once.
        // They read mVm at click time, which means a later setVm needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.momentsDelete.setOnClickListener(mCallback33);
            this.momentsThumb.setOnClickListener(mCallback32);
        }
        // This also runs on a comments-only change (bit 0x2), so adding the first comment can show
        // the line without touching the thumb list text.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.momentsLine.setVisibility(momentsLineVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs for masks containing field 121's bit, so toggling it swaps only this image.
            ImageViewBindingAdapter.setImageDrawable(this.momentsThumb, vmThumbDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.momentsThumbIcon.setVisibility(vmThumbContentVisibility);
            // The thumb list text and both visibilities share one value, so the icon and the list
            // always appear or hide together.
            TextViewBindingAdapter.setText(this.momentsThumbList, vmThumbContent);
            this.momentsThumbList.setVisibility(vmThumbContentVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 1899, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks are ignored while no vm is bound; the vm is read into a local so the null check
        // and the call use the same object.
        switch(sourceId) {
            case 1: {
                com.galvatra.mliao.vm.MomentVm vm = mVm;
                if (vm != null) {
                    vm.clickThumb();
                }
                break;
            }
            case 2: {
                com.galvatra.mliao.vm.MomentVm vm = mVm;
                if (vm != null) {
                    vm.askDeleteMoment();
                }
                break;
            }
        }
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMomentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1900, new Class[]{android.view.LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, com.galvatra.mliao.databinding.ItemMomentsBinding.class);
        if (proxyResult.isSupported) {
            return (com.galvatra.mliao.databinding.ItemMomentsBinding) proxyResult.result;
        }
        // Falls back to the default binding component; the component-taking overload does the
        // inflating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMomentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1901, new Class[]{android.view.LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, com.galvatra.mliao.databinding.ItemMomentsBinding.class);
        if (proxyResult.isSupported) {
            return (com.galvatra.mliao.databinding.ItemMomentsBinding) proxyResult.result;
        }
        // Inflates item_moments under the given parent and returns the binding that is attached to
        // its root view.
        return android.databinding.DataBindingUtil.<ItemMomentsBinding>inflate(inflater, R.layout.item_moments, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMomentsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1902, new Class[]{android.view.LayoutInflater.class}, com.galvatra.mliao.databinding.ItemMomentsBinding.class);
        if (proxyResult.isSupported) {
            return (com.galvatra.mliao.databinding.ItemMomentsBinding) proxyResult.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMomentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1903, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, com.galvatra.mliao.databinding.ItemMomentsBinding.class);
        if (proxyResult.isSupported) {
            return (com.galvatra.mliao.databinding.ItemMomentsBinding) proxyResult.result;
        }
        // Inflates with no parent and no attachment, then hands the root to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.item_moments, null, false), bindingComponent);
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMomentsBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1904, new Class[]{android.view.View.class}, com.galvatra.mliao.databinding.ItemMomentsBinding.class);
        if (proxyResult.isSupported) {
            return (com.galvatra.mliao.databinding.ItemMomentsBinding) proxyResult.result;
        }
        // Uses the default binding component for the tag check and construction in the overload
        // below.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMomentsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1905, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, com.galvatra.mliao.databinding.ItemMomentsBinding.class);
        if (proxyResult.isSupported) {
            return (com.galvatra.mliao.databinding.ItemMomentsBinding) proxyResult.result;
        }
        // The root of this layout carries the tag layout/item_moments_0; any other view, including
        // one with a null tag, makes this throw with the tag it found.
        if (!"layout/item_moments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.galvatra.mliao.databinding.ItemMomentsBinding(bindingComponent, view);
    }
}
