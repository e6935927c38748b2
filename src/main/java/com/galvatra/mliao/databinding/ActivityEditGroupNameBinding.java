/*
 * Binds an edit-group-name screen whose only variable is a TextWatcher attached to the nickname
 * EditText. setTextWatcher stores the watcher, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then passes the stored watcher to addTextChangedListener when bit 0x1 or the
 * full-rebind bit 0x2 is set. No observable fields are registered, so onFieldChange always returns
 * false. Instances come from the static inflate and bind methods, which check the root view's
 * layout tag.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityEditGroupNameBinding extends android.databinding.ViewDataBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views: the title at slot 2, the delete icon at 3 and the length text at 4. The
     * constructor leaves their tags as they are.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_nick_name_title, 2);
        sViewsWithIds.put(R.id.edit_nick_name_delete, 3);
        sViewsWithIds.put(R.id.group_name_length, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText editNickName;
    @NonNull
    public final android.widget.ImageView editNickNameDelete;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout editNickNameTitle;
    @NonNull
    public final android.widget.TextView groupNameLength;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.text.TextWatcher mTextWatcher;
    // state and invalidates
    private long mDirtyFlags = -1;
    /**
     * Maps 5 views by slot; only editNickName (slot 1) and the root (slot 0) have their tags
     * cleared. The 0 passed to super means no observable local fields. mDirtyFlags starts at -1
     * until invalidateAll runs.
     */
    public ActivityEditGroupNameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editNickName = (android.widget.EditText) bindings[1];
        this.editNickName.setTag(null);
        this.editNickNameDelete = (android.widget.ImageView) bindings[3];
        this.editNickNameTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[2];
        this.groupNameLength = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so the first pass attaches whatever watcher is
        // set at that time, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 700, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is the textWatcher bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (-1), and after each setTextWatcher, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 701, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 120: textWatcher
        if (120 == variableId) {
            setTextWatcher((android.text.TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextWatcher(@Nullable android.text.TextWatcher TextWatcher) {
        if (PatchProxy.proxy(new Object[]{TextWatcher}, this, changeQuickRedirect, false, 702, new Class[]{android.text.TextWatcher.class}, void.class).isSupported) {
            return;
        }
        // No updateRegistration here: the watcher is not observed, so only this setter can mark it
        // dirty.
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Nullable
    public android.text.TextWatcher getTextWatcher() {
        return mTextWatcher;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable local fields there is nothing to route, so no notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 703, new Class[0], void.class).isSupported) {
            return;
        }
        // Flags are read and cleared together under the lock, so a setTextWatcher call during the
        // pass sets bit 0x1 again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher textWatcher = mTextWatcher;
            // 0x3 covers the watcher bit and the full-rebind bit. The watcher attached is the one
            // read into the local before this check. addTextChangedListener adds it to the
            // EditText's existing listeners rather than replacing them.
            if ((dirtyFlags & 0x3L) != 0) {

                this.editNickName.addTextChangedListener(textWatcher);
            }
    }
    @NonNull
    public static ActivityEditGroupNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 704, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityEditGroupNameBinding.class);
        if (result.isSupported) {
            return (ActivityEditGroupNameBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditGroupNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 705, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivityEditGroupNameBinding.class);
        if (result.isSupported) {
            return (ActivityEditGroupNameBinding) result.result;
        }
        // Hands both inflating activity_edit_group_name and creating the binding to
        // DataBindingUtil.
        return (ActivityEditGroupNameBinding)android.databinding.DataBindingUtil.<ActivityEditGroupNameBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_edit_group_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditGroupNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 706, new Class[]{android.view.LayoutInflater.class}, ActivityEditGroupNameBinding.class);
        if (result.isSupported) {
            return (ActivityEditGroupNameBinding) result.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditGroupNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 707, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityEditGroupNameBinding.class);
        if (result.isSupported) {
            return (ActivityEditGroupNameBinding) result.result;
        }
        // Inflates with no parent and without attaching, then binds the resulting root directly.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_edit_group_name, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditGroupNameBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 708, new Class[]{View.class}, ActivityEditGroupNameBinding.class);
        if (result.isSupported) {
            return (ActivityEditGroupNameBinding) result.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditGroupNameBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 709, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ActivityEditGroupNameBinding.class);
        if (result.isSupported) {
            return (ActivityEditGroupNameBinding) result.result;
        }
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag found,
        // including null.
        if (!"layout/activity_edit_group_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditGroupNameBinding(bindingComponent, view);
    }
}
