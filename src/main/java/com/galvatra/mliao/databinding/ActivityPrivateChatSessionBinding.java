/*
 * Binds the private chat session layout: it maps a title row, a divider view and a RecyclerView,
 * and holds a PrivateNewsVm. Its executeBindings writes to no view; it only copies and clears the
 * dirty flags. The vm is set through setVariable or setVm and read with getVm, and setting it
 * marks nothing dirty. The static inflate and bind factories check the root tag and construct the
 * binding, and most methods first let the Robust PatchProxy return a patched result.
 */
package com.galvatra.mliao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Takes no click Listener, since no callbacks are created for this layout.
 */
public class ActivityPrivateChatSessionBinding extends ViewDataBinding {
    /**
     * Static hook handed to each PatchProxy.proxy call below, which decides whether a patch takes
     * over the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
                                            
            
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id at slots 1 to 3; only the root at slot 0 comes from a
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.private_message_line, 2);
        sViewsWithIds.put(R.id.private_message_list, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linTitle;
    /**
     * Root container at slot 0; it is the only view whose tag is cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View privateMessageLine;
    @NonNull
    public final android.support.v7.widget.RecyclerView privateMessageList;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.PrivateNewsVm mVm;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityPrivateChatSessionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // The bindings array has 4 entries, indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.linTitle = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privateMessageLine = (android.view.View) bindings[2];
        this.privateMessageList = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Replaces the initial -1 flags with the single full-refresh bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1124, new Class[]{}, void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 is the full-refresh bit here; it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still due; the read happens under the lock used by
            // every writer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId),variable}, this, changeQuickRedirect, false, 1125, new Class[]{int.class,Object.class} , boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only id 133 is accepted; other ids return false and leave mVm unchanged, while a null
        // variable is stored.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.PrivateNewsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.PrivateNewsVm Vm) {
        // Only stores the reference: no dirty bit, no property notification, no rebind and no
        // PatchProxy check, so the screen does not change from setting it.
        this.mVm = Vm;
    }

    @Nullable
    public com.galvatra.mliao.vm.PrivateNewsVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)}, this, changeQuickRedirect, false, 1126, new Class[]{int.class,Object.class,int.class} , boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Slot 0 is the only one handled; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.PrivateNewsVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.PrivateNewsVm Vm, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true so the base class requests a rebind; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; the copy is never read afterwards, so a pass
        // only empties the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

        /**
         * Uses the default binding component and delegates to the two-argument inflate.
         */
        @NonNull
        public static ActivityPrivateChatSessionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1129, new Class[]{android.view.LayoutInflater.class}, ActivityPrivateChatSessionBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivateChatSessionBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivateChatSessionBinding retVal = inflate(inflater,android.databinding.DataBindingUtil.getDefaultComponent());
            return retVal;
        }

        /**
         * Inflates the layout with no parent and without attaching, then passes through bind and
         * its tag check.
         */
        @NonNull
        public static ActivityPrivateChatSessionBinding inflate(@NonNull android.view.LayoutInflater inflater,@Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater,bindingComponent}, null, changeQuickRedirect, true, 1130, new Class[]{android.view.LayoutInflater.class,android.databinding.DataBindingComponent.class}, ActivityPrivateChatSessionBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivateChatSessionBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivateChatSessionBinding retVal = bind(inflater.inflate(R.layout.activity_private_chat_session, null, false), bindingComponent);
            return retVal;
        }

        /**
         * attachToRoot is boxed as a Byte of 1 or 0 for PatchProxy, then the call delegates with
         * the default component.
         */
        @NonNull
        public static ActivityPrivateChatSessionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1127, new Class[]{android.view.LayoutInflater.class,android.view.ViewGroup.class,boolean.class}, ActivityPrivateChatSessionBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivateChatSessionBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivateChatSessionBinding retVal = inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
            return retVal;
        }

        /**
         * Delegates to DataBindingUtil.inflate with this layout id and casts its result to this
         * binding type.
         */
        @NonNull
        public static ActivityPrivateChatSessionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0),bindingComponent}, null, changeQuickRedirect, true, 1128, new Class[]{android.view.LayoutInflater.class,android.view.ViewGroup.class,boolean.class,android.databinding.DataBindingComponent.class}, ActivityPrivateChatSessionBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivateChatSessionBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivateChatSessionBinding retVal =(ActivityPrivateChatSessionBinding)android.databinding.DataBindingUtil.<ActivityPrivateChatSessionBinding>inflate(inflater, R.layout.activity_private_chat_session, root, attachToRoot, bindingComponent);
            return retVal;
        }

        /**
         * Binds an existing view using the default component.
         */
        @NonNull
        public static ActivityPrivateChatSessionBinding bind(@NonNull View view) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1131, new Class[]{View.class}, ActivityPrivateChatSessionBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivateChatSessionBinding) proxyResult.result;
            }
                @NonNull
                ActivityPrivateChatSessionBinding retVal =bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
            return retVal;
        }

        @NonNull
        public static ActivityPrivateChatSessionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{view,bindingComponent}, null, changeQuickRedirect, true, 1132, new Class[]{View.class,android.databinding.DataBindingComponent.class}, ActivityPrivateChatSessionBinding.class);
            if (proxyResult.isSupported) {
                return (ActivityPrivateChatSessionBinding) proxyResult.result;
            }
            // The root must carry exactly this layout tag; otherwise a RuntimeException reports
            // the tag that was found and no binding is made.
            if (!"layout/activity_private_chat_session_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
                @NonNull
                ActivityPrivateChatSessionBinding retVal =new ActivityPrivateChatSessionBinding(bindingComponent, view);
            return retVal;
        }
}
