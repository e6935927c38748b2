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
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.activity.AddFriendActivity;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds the add-friend layout. It has no observables and no expressions: the only variable is
 * stored but never applied to a view, so only the view fields are useful. Bit 0x2 is the first
 * pass; bit 0x1 is never set here.
 */
public class ActivityAddFriendBinding extends ViewDataBinding{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TitleLayout addFriendTitle;
    @NonNull
    public final TextView businessCard;
    @Nullable
    private AddFriendActivity mAddFriend;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddFaceToFace;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_friend_title, 1);
        sViewsWithIds.put(R.id.tv_add_face_to_face, 2);
        sViewsWithIds.put(R.id.business_card, 3);
    }

    public ActivityAddFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        // 4 slots: index 0 is the root LinearLayout and 1 to 3 come from the id table above.
        final Object[] bindings = ActivityAddFriendBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addFriendTitle = (TitleLayout) bindings[1];
        this.businessCard = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, so calling bind() again on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.tvAddFaceToFace = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 422, new Class[0], Void.TYPE).isSupported) {
            synchronized(this) {
                    // Only clears and reschedules; executeBindings() has nothing to apply.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 423, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
         boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setAddFriend((AddFriendActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddFriend(@Nullable AddFriendActivity AddFriend) {
        // Only stores the reference: no dirty bit, no notification and no rebind, because no view
        // reads it. Unlike most methods here, this one is not routed through PatchProxy.
        this.mAddFriend = AddFriend;
    }
    @Nullable
    public AddFriendActivity getAddFriend() {
        return mAddFriend;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Just clears the flags so hasPendingBindings() turns false. It is not routed through
        // PatchProxy.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte)(attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 424, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityAddFriendBinding.class);
        if (result.isSupported) {
            return (ActivityAddFriendBinding) result.result;
        } else {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte)(attachToRoot ? 1 : 0)), bindingComponent}, null, changeQuickRedirect, true, 425, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityAddFriendBinding.class);
        if (result.isSupported) {
            return (ActivityAddFriendBinding) result.result;
        } else {
            return DataBindingUtil.<ActivityAddFriendBinding>inflate(inflater, R.layout.activity_add_friend, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 426, new Class[]{LayoutInflater.class}, ActivityAddFriendBinding.class);
        if (result.isSupported) {
            return (ActivityAddFriendBinding) result.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 427, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityAddFriendBinding.class);
        if (result.isSupported) {
            return (ActivityAddFriendBinding) result.result;
        } else {
            return bind(inflater.inflate(R.layout.activity_add_friend, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ActivityAddFriendBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 428, new Class[]{View.class}, ActivityAddFriendBinding.class);
        if (result.isSupported) {
            return (ActivityAddFriendBinding) result.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityAddFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 429, new Class[]{View.class, DataBindingComponent.class}, ActivityAddFriendBinding.class);
        if (result.isSupported) {
            return (ActivityAddFriendBinding) result.result;
        } else {
            // Throws unless the view came from activity_add_friend and still carries its layout
            // tag.
            if (!"layout/activity_add_friend_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityAddFriendBinding(bindingComponent, view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): addFriend
        flag 1 (0x2L): null
    flag mapping end*/
}
