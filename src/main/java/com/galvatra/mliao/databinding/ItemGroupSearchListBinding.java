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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemGroupSearchVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds one result row of the item_group_search_list layout to an ItemGroupSearchVm. A method that
 * starts with PatchProxy.proxy skips its own body when the result reports isSupported, and uses
 * the patch's result instead.
 */
public class ItemGroupSearchListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView groupname;
    @NonNull
    public final LinearLayout linMembername;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView1;
    @NonNull
    public final TextView membername;
    /**
     * Bit 1 marks a vm change and bit 2 a full invalidate. Starting at -1 sets every bit, so the
     * first pass writes the texts and loads the head image.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ItemGroupSearchVm mVm;
    @NonNull
    public final TextView tvHintNick;

    static {
        // Views found by id get indexes 4 and 5. Indexes 0 to 3 are the tagged views that take
        // bound values.
        sViewsWithIds.put(R.id.lin_membername, 4);
        sViewsWithIds.put(R.id.tv_hint_nick, 5);
    }

    public ItemGroupSearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, slot 0, which setVm and onFieldChange use for
        // the vm.
        super(bindingComponent, root, 1);
        // 6 is the total count of indexed views, 0 through 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.groupname = (TextView) bindings[2];
        // Bound views lose their layout tags once mapped. linMembername and tvHintNick keep
        // theirs.
        this.groupname.setTag((Object) null);
        this.linMembername = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.membername = (TextView) bindings[3];
        this.membername.setTag((Object) null);
        this.tvHintNick = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemGroupSearchListBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1826, new Class[]{View.class}, ItemGroupSearchListBinding.class);
        return (ItemGroupSearchListBinding) (result.isSupported ? result.result : bind(view, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static ItemGroupSearchListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, component}, null, changeQuickRedirect, true, 1827, new Class[]{View.class, DataBindingComponent.class}, ItemGroupSearchListBinding.class);
        if (result.isSupported) {
            return (ItemGroupSearchListBinding) result.result;
        } else if (!"layout/item_group_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemGroupSearchListBinding(component, view);
        }
    }

    @NonNull
    public static ItemGroupSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1824, new Class[]{LayoutInflater.class}, ItemGroupSearchListBinding.class);
        return (ItemGroupSearchListBinding) (result.isSupported ? result.result : inflate(inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static ItemGroupSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, component}, null, changeQuickRedirect, true, 1825, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemGroupSearchListBinding.class);
        // Inflated without a parent, so the root gets no layout params from a container.
        return (ItemGroupSearchListBinding) (result.isSupported ? result.result : bind(inflater.inflate(R.layout.item_group_search_list, (ViewGroup) null, false), component));
    }

    @NonNull
    public static ItemGroupSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 1822, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGroupSearchListBinding.class);
        return (ItemGroupSearchListBinding) (result.isSupported ? result.result : inflate(inflater, (ViewGroup) parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static ItemGroupSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0, component}, null, changeQuickRedirect, true, 1823, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ItemGroupSearchListBinding.class);
        return (ItemGroupSearchListBinding) (result.isSupported ? result.result : (ItemGroupSearchListBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_search_list, (ViewGroup) parent, attachToParent, component));
    }

    public void executeBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1821, new Class[0], Void.TYPE);
        if (!result.isSupported) {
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
    }

    @Nullable
    public ItemGroupSearchVm getVm() {
        return this.mVm;
    }

    public void invalidateAll() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1817, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            synchronized (this) {
                // This assigns rather than ORs, so a pending vm bit is replaced. Mask 3 still
                // rebinds every view.
                this.mDirtyFlags = 2L;
            }

            this.requestRebind();
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 1820, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        boolean changed;
        if (result.isSupported) {
            changed = (Boolean) result.result;
        } else {
            switch (localFieldId) {
                case 0:
                    changed = this.onChangeVm((ItemGroupSearchVm) object, fieldId);
                    break;
                default:
                    changed = false;
            }

        }
        return changed;
    }

    /**
     * Not routed through PatchProxy, so a patch cannot replace this check.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 1818, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 133 is the same id that setVm announces through notifyPropertyChanged. Any other id
        // returns false as unhandled.
        if (133 == variableId) {
            this.setVm((ItemGroupSearchVm) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ItemGroupSearchVm vm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vm}, this, changeQuickRedirect, false, 1819, new Class[]{ItemGroupSearchVm.class}, Void.TYPE);
        if (!result.isSupported) {
            // Registration comes first so the listener moves from the old vm to the new one. A
            // null vm only drops it.
            this.updateRegistration(0, vm);
            this.mVm = vm;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            // Observers of this binding learn of the new vm before the rebind is scheduled.
            this.notifyPropertyChanged(133);
            super.requestRebind();
        }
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
}
