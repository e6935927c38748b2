/*
 * Binds a single String, the emoji, onto a row whose root is a LinearLayout holding an
 * emoji-capable text view and an image view. setEmoji or setVariable stores the value, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object's lock and pushes the text and a visibility onto itemFace. Every static inflate and bind
 * factory ends in bind(View, component), which checks the root tag before calling the constructor.
 * Each non-trivial method first asks PatchProxy.proxy and, when that reports the call as
 * supported, returns the proxy's result instead of running its own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiAppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemFaceBinding extends android.databinding.ViewDataBinding {
    /**
     * Passed as given to every PatchProxy.proxy call in this class; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The image view is the only one registered by resource id, at binding slot 2; mapBindings
        // fills the other slots without an entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_face_img, 2);
    }

    /**
     * Bit 0x1 means the emoji changed and 0x2 means invalidate all. Starting at -1 sets every bit,
     * so hasPendingBindings reports true from construction until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EmojiAppCompatTextView itemFace;
    @NonNull
    public final ImageView itemFaceImg;
    @NonNull
    public final LinearLayout itemFaceLayout;

    /**
     * Passing 0 to the superclass keeps no listener slots, which matches onFieldChange always
     * returning false. mapBindings fills a 3-slot array: 0 the root layout, 1 the text view, 2 the
     * image. The text view and the root have their tags cleared, while the image view, found by
     * id, keeps its tag. invalidateAll then queues the first full bind.
     */
    public ItemFaceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemFace = (EmojiAppCompatTextView) bindings[1];
        this.itemFace.setTag(null);
        this.itemFaceImg = (ImageView) bindings[2];
        this.itemFaceLayout = (LinearLayout) bindings[0];
        this.itemFaceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing it in. 0x2 still falls inside the 0x3 mask
     * that executeBindings tests, so the next pass rewrites both text and visibility.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1740, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as setEmoji and executeBindings, so a bit set on another thread is
        // seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 36 is accepted, and its value is cast to String, so any other type for that
     * id throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1741, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        if (36 == variableId) {
            setEmoji((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before bit 0x1 is set, so a pass triggered by requestRebind reads the
     * new string. Null is accepted.
     */
    public void setEmoji(@Nullable String Emoji) {
        if (PatchProxy.proxy(new Object[]{Emoji}, this, changeQuickRedirect, false, 1742, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mEmoji = Emoji;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public String getEmoji() {
        return mEmoji;
    }

    @Nullable
    private String mEmoji;

    /**
     * With no registered observables, no change notification ever dirties this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags happen in one locked step, so a setEmoji arriving mid-pass
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1743, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emojiEqualsItemFaceAndroidStringDeleteFaceViewGONEViewVISIBLE = 0;
        boolean emojiEqualsItemFaceAndroidStringDeleteFace1 = false;
        java.lang.String emoji = mEmoji;

        // The comparison uses the delete_face string from itemFace's resources. Example: an emoji
        // equal to that string gives GONE, while any other string, or null, gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            emojiEqualsItemFaceAndroidStringDeleteFace1 = emoji != null ? emoji.equals(this.itemFace.getResources().getString(R.string.delete_face)) : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (emojiEqualsItemFaceAndroidStringDeleteFace1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            emojiEqualsItemFaceAndroidStringDeleteFaceViewGONEViewVISIBLE = emojiEqualsItemFaceAndroidStringDeleteFace1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Text and visibility are written together, and only when bit 0x1 or 0x2 was set;
        // otherwise the views keep their previous state.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemFace, emoji);
            this.itemFace.setVisibility(emojiEqualsItemFaceAndroidStringDeleteFaceViewGONEViewVISIBLE);
        }
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static ItemFaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1744, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ItemFaceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFaceBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates R.layout.item_face and attaches the result to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemFaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1745, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ItemFaceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFaceBinding) proxyResult.result;
        }
        return (ItemFaceBinding) android.databinding.DataBindingUtil.<ItemFaceBinding>inflate(inflater, R.layout.item_face, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1746, new Class[]{android.view.LayoutInflater.class}, ItemFaceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFaceBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then runs the result through bind, so the tag
     * check still applies.
     */
    @NonNull
    public static ItemFaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1747, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ItemFaceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFaceBinding) proxyResult.result;
        }
        return bind(inflater.inflate(R.layout.item_face, null, false), bindingComponent);
    }

    /**
     * Delegates to bind(View, component) with the default binding component.
     */
    @NonNull
    public static ItemFaceBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1748, new Class[]{View.class}, ItemFaceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFaceBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/item_face_0. A view from another layout, or one with no
     * tag, makes equals false and throws a RuntimeException whose message contains the actual tag.
     */
    @NonNull
    public static ItemFaceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1749, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ItemFaceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFaceBinding) proxyResult.result;
        }
        if (!"layout/item_face_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFaceBinding(bindingComponent, view);
    }
}
