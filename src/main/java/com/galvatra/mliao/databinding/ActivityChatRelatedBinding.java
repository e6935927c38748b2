/*
 * Binds the activity_chat_related layout to Java fields (a root LinearLayout, a TitleLayout and an
 * InnerScrollListView) and holds one ChatRecordVm variable. Every static inflate and bind method
 * ends in the constructor, which maps the three views from the inflated tree and then calls
 * invalidateAll. The state shared across threads is the mDirtyFlags bit set, which is read and
 * written only under the instance lock: bit 0x1 marks a change to the whole Vm, and 0x2 marks a
 * full invalidation. The static factories, invalidateAll, setVariable and onFieldChange first ask
 * PatchProxy, and when its result reports isSupported they return that result instead of running
 * their own body.
 */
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
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ChatRecordVm;
import com.galvatra.mliao.widget.InnerScrollListView;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityChatRelatedBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array returned by mapBindings: title goes to slot 1 and
     * chat_related to slot 2, which leaves slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.chat_related, 2);
    }

    // views
    @NonNull
    public final InnerScrollListView chatRelated;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TitleLayout title;

    // variables
    @Nullable
    private ChatRecordVm mVm;

    // Dirty flag
        public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts with every bit set, so the binding already reads as pending before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = -1L;
    public ActivityChatRelatedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument gives the base class one local observable slot, and onFieldChange
        // routes slot 0 to onChangeVm.
        super(bindingComponent, root, 1);

        // Walks the root tree and collects 3 views: the root in slot 0, then slots 1 and 2 as
        // given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chatRelated = (InnerScrollListView) bindings[2];

        this.mboundView0 = (LinearLayout) bindings[0];
        // The plain tag that located the root is cleared once it has been mapped; setRootTag below
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.title = (TitleLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
        public  void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 551, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns the flags rather than ORing into them, so any earlier 0x1 is covered by the
            // full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
        Object[] vars = new Object[]{variableId, variable};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, this, changeQuickRedirect, false, 552, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);

        if (proxyResult.isSupported) { return (Boolean) proxyResult.result;}
        boolean variableSet = true;
        // Only variable id 133 is accepted. Its value is cast to ChatRecordVm, so a value of
        // another type throws ClassCastException. Any other id leaves the state unchanged and
        // returns false.
        if (133 == variableId) {
            setVm((ChatRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference that getVm returns.
     */
    public void setVm(@Nullable ChatRecordVm Vm) {
        this.mVm = Vm;
    }
    @Nullable
    public ChatRecordVm getVm() {
        return mVm;
    }

    @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] vars = new Object[]{localFieldId, object, fieldId};
        // Slot 0 is the only local field, so changes reported for any other slot return false.
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, this, changeQuickRedirect, false, 553, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);if (proxyResult.isSupported) { return (Boolean) proxyResult.result;}switch (localFieldId) {
            case 0 : {
                return onChangeVm((ChatRecordVm) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVm(ChatRecordVm Vm, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change sets 0x1; a change reported for a single field id
                    // returns false and leaves the flags as they were.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
        public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending flags and zeroes them in one locked step, so hasPendingBindings
            // turns false and any change arriving later starts a new pending set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChatRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels in the argument array as a Byte of 1 or 0.
        Object[] vars = new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 554, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityChatRelatedBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatRelatedBinding) proxyResult.result;}
        // Falls through to the four-argument form using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        Object[] vars = new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 555, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityChatRelatedBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatRelatedBinding) proxyResult.result;}
        // DataBindingUtil inflates the layout and returns its binding, which is cast to this
        // class.
        return (ActivityChatRelatedBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_related, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] vars = new Object[]{inflater};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 556, new Class[]{LayoutInflater.class}, ActivityChatRelatedBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatRelatedBinding) proxyResult.result;}
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        Object[] vars = new Object[]{inflater, bindingComponent};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 557, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityChatRelatedBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatRelatedBinding) proxyResult.result;}
        // Inflates with no parent and without attaching, then passes the new root through bind for
        // its tag check.
        return bind(inflater.inflate(R.layout.activity_chat_related, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatRelatedBinding bind(@NonNull View view) {
        Object[] vars = new Object[]{view};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 558, new Class[]{View.class}, ActivityChatRelatedBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatRelatedBinding) proxyResult.result;}
        // Uses the default binding component and then the same tag check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRelatedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object[] vars = new Object[]{view, bindingComponent};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 559, new Class[]{View.class, DataBindingComponent.class}, ActivityChatRelatedBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatRelatedBinding) proxyResult.result;}
        // The root must carry the tag that marks this layout; a view from another layout, or one
        // with no tag, throws here before any field is mapped.
        if (!"layout/activity_chat_related_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatRelatedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Vm
        flag 1 (0x2L): null
    flag mapping end*/
}
