package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.IntrusionModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds an IntrusionModel to item_intrusion_record. Only the reason text is bound; the other views
 * are exposed as fields for callers.
 */
public class ItemIntrusionRecordBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mRelativeLayout;
    @NonNull
    public final ImageView head;
    @NonNull
    public final ImageView itemTabMineRight;
    @NonNull
    public final LinearLayout llIntrusionDetail;
    @NonNull
    public final TextView tvIntrusionReocrd;
    @NonNull
    public final TextView tvIntrusionTime;
    @Nullable
    private IntrusionModel mItem;

    /**
     * Dirty bits: 0x1 item replaced, 0x2 full invalidate. All bits stay set until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Views with ids but no binding expression, mapped to slots 2 to 5. Slot 0 is the root and
        // slot 1 is tvIntrusionReocrd.
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.ll_intrusion_detail, 3);
        sViewsWithIds.put(R.id.tv_intrusion_time, 4);
        sViewsWithIds.put(R.id.item_tab_mine_right, 5);
    }


    public ItemIntrusionRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable locals: nothing inside the item is watched, so only setItem or
        // invalidateAll leads to a rebind.
        super(bindingComponent, root, 0
        );
        // Six slots, matching the highest index used above plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[2];
        this.itemTabMineRight = (ImageView) bindings[5];
        this.llIntrusionDetail = (LinearLayout) bindings[3];
        this.mRelativeLayout = (RelativeLayout) bindings[0];
        // Tags are cleared only on the root and the bound text view. The id-mapped views keep
        // theirs.
        this.mRelativeLayout.setTag(null);
        this.tvIntrusionReocrd = (TextView) bindings[1];
        this.tvIntrusionReocrd.setTag(null);
        this.tvIntrusionTime = (TextView) bindings[4];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1839, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 alone falls within the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1840, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // 59 is the binding id of the item variable
        if (59 == variableId) {
            setItem((IntrusionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable IntrusionModel Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 1841, new Class[]{IntrusionModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // No listener is registered for the item. Edits to its fields after this call stay off
        // screen until setItem or invalidateAll runs again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        // Schedules the pass only after the dirty bit is set, so that pass cannot miss the new
        // item.
        super.requestRebind();
    }
    @Nullable
    public IntrusionModel getItem() {
        return mItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1842, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setItem arriving during this pass sets a fresh bit
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemReason = null;
        com.galvatra.mliao.model.IntrusionModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item clears the text by passing null to setText.
            if (item != null) {
                itemReason = item.getReason();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntrusionReocrd, itemReason);
        }
    }
    @NonNull
    public static ItemIntrusionRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1845, new Class[]{LayoutInflater.class}, ItemIntrusionRecordBinding.class);
            if (proxyResult.isSupported) {
                return (ItemIntrusionRecordBinding) proxyResult.result;
            }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemIntrusionRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1843, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemIntrusionRecordBinding.class);
            if (proxyResult.isSupported) {
                return (ItemIntrusionRecordBinding) proxyResult.result;
            }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemIntrusionRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1844, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemIntrusionRecordBinding.class);
            if (proxyResult.isSupported) {
                return (ItemIntrusionRecordBinding) proxyResult.result;
            }
        return (ItemIntrusionRecordBinding)DataBindingUtil.<com.galvatra.mliao.databinding.ItemIntrusionRecordBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_intrusion_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemIntrusionRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1846, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemIntrusionRecordBinding.class);
            if (proxyResult.isSupported) {
                return (ItemIntrusionRecordBinding) proxyResult.result;
            }
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_intrusion_record, null, false), bindingComponent);
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemIntrusionRecordBinding bind(@NonNull android.view.View view) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1847, new Class[]{View.class}, ItemIntrusionRecordBinding.class);
            if (proxyResult.isSupported) {
                return (ItemIntrusionRecordBinding) proxyResult.result;
            }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemIntrusionRecordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1848, new Class[]{View.class, DataBindingComponent.class}, ItemIntrusionRecordBinding.class);
            if (proxyResult.isSupported) {
                return (ItemIntrusionRecordBinding) proxyResult.result;
            }
        // Only a freshly inflated item_intrusion_record root carries this tag. The constructor
        // clears it, so binding the same root twice throws here.
        if (!"layout/item_intrusion_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.galvatra.mliao.databinding.ItemIntrusionRecordBinding(bindingComponent, view);
    }
}
