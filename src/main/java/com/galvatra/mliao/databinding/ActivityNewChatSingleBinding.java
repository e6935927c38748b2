/*
 * Binds the activity_new_chat_single layout to one ChatFuncData variable. The layout's root
 * LinearLayout holds an included layout_new_chat binding and a TitleLayout. setData or setVariable
 * stores and observes the data, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then passes the data to the included LayoutNewChatBinding, which updates its own views.
 * mDirtyFlags is shared by the setters, the change callbacks and executeBindings under a lock on
 * this. Every method first hands its call to PatchProxy, and instances come from the static
 * inflate and bind factories.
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
import com.galvatra.mliao.data.ChatFuncData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityNewChatSingleBinding extends ViewDataBinding {
    /**
     * Slot table read by mapBindings: slot 0 is the root, the include of layout_new_chat under it
     * fills slot 1, and it is built once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the title view's id to slot 2 so mapBindings can find it by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TitleLayout newChatTitle;
    /**
     * Binding of the included layout from slot 1; it receives the data in executeBindings and is
     * invalidated and checked for pending work together with this binding.
     */
    @Nullable
    private final LayoutNewChatBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Last value given to setData; it may be null, and null is still forwarded to the included
     * binding.
     */
    @Nullable
    private ChatFuncData mData;

    /**
     * Bit 0x1 marks a data change and 0x2 a full invalidation; starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Passed to PatchProxy.proxy by every method; when the returned result reports isSupported,
     * that result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Three slots: root, included binding, title.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        String[] tmpIncludedLayout = new String[1];
        int[] tmpIncludedLayouts = new int[1];
        tmpIncludedLayout[0] = "layout_new_chat";
        tmpIncludedLayouts[0] = R.layout.layout_new_chat;
        // Include index 0 places the include under the root, and new int[] {1} puts its binding in
        // slot 1.
        includedLayouts.setIncludes(0, tmpIncludedLayout
                , new int[] {1}
                , tmpIncludedLayouts);
        sIncludes = includedLayouts;
        SparseIntArray tmpSViewsWithIds = new SparseIntArray();

        tmpSViewsWithIds.put(R.id.new_chat_title, 2);
        sViewsWithIds = tmpSViewsWithIds;
    }


    public ActivityNewChatSingleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, which setData fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        final Object[] mappedBindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutNewChatBinding) mappedBindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) mappedBindings[0];
        // Clears the root's layout tag once mapping is done, so a second bind on the same view
        // fails the tag check.
        this.mboundView01.setTag(null);
        this.newChatTitle = (TitleLayout) mappedBindings[2];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the data, even when it is
        // null, to the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Plain assignment rather than OR, because a pending 0x1 is covered by 0x2, which
                // the 0x3 mask in executeBindings also matches.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views refresh in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1064, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1065, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean variableSet = true;
        // 29 is the binding id of the "data" variable
        if (29 == variableId) {
            setData((ChatFuncData) variable);
        }
        else {
            // Unknown ids change nothing and return false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ChatFuncData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1066, new Class[]{ChatFuncData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the observer in slot 0 from the old data object to the new one, so its property
        // changes come back through onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2 invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ChatFuncData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1067, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Only local field 0, the data registered in setData, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ChatFuncData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ChatFuncData Data, int fieldId) {
        // Only field id 0 marks the data dirty and returns true; any other property id returns
        // false and causes no rebind.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread during binding stay for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatFuncData Data = mData;
        // Matches a data change or a full invalidation: after invalidateAll dirtyFlags is 0x2, and
        // 0x2 & 0x3 = 2, so the data is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setData(Data);
        }
        // Runs whatever the flags, so the child's own pending work is also done.
        executeBindingsOn(mboundView0);
    }


    @NonNull
    public static ActivityNewChatSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1069, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityNewChatSingleBinding.class);
        return proxy.isSupported ? (ActivityNewChatSingleBinding) proxy.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1070, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityNewChatSingleBinding.class);
        return proxy.isSupported ? (ActivityNewChatSingleBinding) proxy.result : (ActivityNewChatSingleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_chat_single, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1071, new Class[]{LayoutInflater.class}, ActivityNewChatSingleBinding.class);
        return proxy.isSupported ? (ActivityNewChatSingleBinding) proxy.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1072, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityNewChatSingleBinding.class);
        // Inflates with no parent and without attaching, then checks the result through bind.
        return proxy.isSupported ? (ActivityNewChatSingleBinding) proxy.result : bind(inflater.inflate(R.layout.activity_new_chat_single, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewChatSingleBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1073, new Class[]{View.class}, ActivityNewChatSingleBinding.class);
        return proxy.isSupported ? (ActivityNewChatSingleBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatSingleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1074, new Class[]{View.class, DataBindingComponent.class}, ActivityNewChatSingleBinding.class);
        if (proxy.isSupported) {
            return (ActivityNewChatSingleBinding) proxy.result;
        }
        // The view must carry this plain tag; a view from another layout, or one already bound
        // (its tag was cleared in the constructor), throws.
        if (!"layout/activity_new_chat_single_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewChatSingleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
