package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds the progress dialog layout. It has no variables and no expressions, every view is looked
 * up by id, and executeBindings has nothing to apply.
 */
public class DialogProgressBinding extends ViewDataBinding {

  /**
   * When a patch is set here and reports a method as supported, that method returns the patch's
   * result and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slots 1 to 6 come from these ids. The size 7 passed to
        // mapBindings must stay one above the highest slot.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.dialog_upgrade_title, 2);
        sViewsWithIds.put(R.id.dialog_upgrade_content_scroll, 3);
        sViewsWithIds.put(R.id.dialog_upgrade_content, 4);
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(R.id.tv_update_percent, 6);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar bar;
    @NonNull
    public final android.widget.TextView dialogUpgradeContent;
    @NonNull
    public final android.widget.ScrollView dialogUpgradeContentScroll;
    @NonNull
    public final android.widget.TextView dialogUpgradeTitle;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvUpdatePercent;

    public DialogProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bar = (android.widget.ProgressBar) bindings[5];
        this.dialogUpgradeContent = (android.widget.TextView) bindings[4];
        this.dialogUpgradeContentScroll = (android.widget.ScrollView) bindings[3];
        this.dialogUpgradeTitle = (android.widget.TextView) bindings[2];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.tvUpdatePercent = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
      if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1505, new Class[]{}, Void.TYPE).isSupported) {
          return;
      }
        synchronized(this) {
                // 0x1 is the only flag. With no variables, it just records that a pass is owed.
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags under the lock is all this pass does. After it,
        // hasPendingBindings returns false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1506, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogProgressBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProgressBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1507, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogProgressBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProgressBinding) proxyResult.result;
        }
        return (DialogProgressBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galvatra.mliao.R.layout.dialog_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogProgressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1508, new Class[]{LayoutInflater.class}, DialogProgressBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProgressBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1509, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogProgressBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProgressBinding) proxyResult.result;
        }
        // The layout is inflated with no parent and attachToRoot false, so no layout params come
        // from a parent. bind then checks the root's tag.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.dialog_progress, null, false), bindingComponent);
    }
    @NonNull
    public static DialogProgressBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1510, new Class[]{View.class}, DialogProgressBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProgressBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProgressBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view,bindingComponent}, null, changeQuickRedirect, true, 1511, new Class[]{View.class,DataBindingComponent.class}, DialogProgressBinding.class);
        if (proxyResult.isSupported) {
            return (DialogProgressBinding) proxyResult.result;
        } else  if ("layout/dialog_progress_0".equals(view.getTag())) {
            return new DialogProgressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
