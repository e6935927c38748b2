/*
 * Wraps the default_top layout (an outer RelativeLayout holding a back ImageView, a title TextView
 * and a line View) so that clicks on the back button are passed to a PerfectClickListener. Callers
 * get an instance from inflate or bind, then hand the listener over through setBack or
 * setVariable. A dirty-flag field records pending work and executeBindings applies it. The
 * listener is read again on every click, so swapping it later takes effect without rebinding.
 * Every method first offers its call to PatchProxy.proxy and runs its own body only when that
 * result is not supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.PerfectClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultTopBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Shared by every method here: each one passes it with its own number to PatchProxy.proxy, and
     * when the result reports isSupported the method returns proxy.result (or just returns) and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnBack;
    @Nullable
    private PerfectClickListener mBack;
    /**
     * Bit 1 means a new Back listener was set and bit 2 means a full rebind is pending; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;
    /**
     * Built with this class as its Listener and source id 1, so a click on btnBack ends in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback41;
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
        // tv_title and line carry no binding expression, so mapBindings finds them by id at slots
        // 2 and 3 instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.line, 3);
    }

    public DefaultTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as dirty until invalidateAll narrows it.
        this.mDirtyFlags = -1;
        // Four slots: 0 is the root RelativeLayout, 1 is the back button, 2 and 3 are the views
        // found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        // The tag was needed only to locate the view during mapBindings; clearing it leaves the
        // view free for other use.
        this.btnBack.setTag(null);
        this.line = (View) bindings[3];
        this.rlTop = (RelativeLayout) bindings[0];
        this.rlTop.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        this.mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1466, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Only bit 2 is set here, and that is the only bit executeBindings acts on.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // Any set bit, including the -1 left in place when invalidateAll is redirected, counts
            // as pending.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1467, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only variable id 8 is accepted; it is the same id setBack passes to
        // notifyPropertyChanged, and any other id returns false with no effect.
        if (8 != variableId) {
            return false;
        }
        setBack((PerfectClickListener) variable);
        return true;
    }

    public void setBack(@Nullable PerfectClickListener Back) {
        if (!PatchProxy.proxy(new Object[]{Back}, this, changeQuickRedirect, false, 1468, new Class[]{PerfectClickListener.class}, Void.TYPE).isSupported) {
            this.mBack = Back;
            synchronized (this) {
                // Bit 1 is recorded, but executeBindings does not test it: the click callback
                // reads mBack when a click happens, so nothing on the view has to change.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
    }

    @Nullable
    public PerfectClickListener getBack() {
        return this.mBack;
    }

    /**
     * The super constructor was given zero observable fields, so there is never a field change to
     * handle.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1469, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                // The flags are copied and cleared under the lock, so a setter running during this
                // pass sets fresh bits for the next pass and is not lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            PerfectClickListener mBack = this.mBack;
            // The listener is attached only on a full rebind (bit 2); later setBack calls reuse
            // the same mCallback41.
            if ((dirtyFlags & 2) != 0) {
                this.btnBack.setOnClickListener(this.mCallback41);
            }
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        if (!PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg0}, this, changeQuickRedirect, false, 1470, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            // sourceId is ignored because btnBack is the only view with a callback; a null
            // listener makes the click a no-op.
            PerfectClickListener mBack = this.mBack;
            if (mBack != null) {
                mBack.onClick(callbackArg0);
            }
        }
    }

    @NonNull
    public static DefaultTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1471, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DefaultTopBinding.class);
        if (proxy.isSupported) {
            return (DefaultTopBinding) proxy.result;
        }
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DefaultTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1472, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DefaultTopBinding.class);
        if (proxy.isSupported) {
            return (DefaultTopBinding) proxy.result;
        }
        // DataBindingUtil inflates R.layout.default_top under root, attaching it when attachToRoot
        // is true, and returns the binding for that layout.
        return (DefaultTopBinding) DataBindingUtil.inflate(inflater, R.layout.default_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DefaultTopBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1473, new Class[]{LayoutInflater.class}, DefaultTopBinding.class);
        if (proxy.isSupported) {
            return (DefaultTopBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DefaultTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1474, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DefaultTopBinding.class);
        if (proxy.isSupported) {
            return (DefaultTopBinding) proxy.result;
        }
        // The layout is inflated with no parent and not attached, and bind then checks its root
        // tag.
        return bind(inflater.inflate(R.layout.default_top, null, false), bindingComponent);
    }

    @NonNull
    public static DefaultTopBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1475, new Class[]{View.class}, DefaultTopBinding.class);
        if (proxy.isSupported) {
            return (DefaultTopBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DefaultTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1476, new Class[]{View.class, DataBindingComponent.class}, DefaultTopBinding.class);
        if (proxy.isSupported) {
            return (DefaultTopBinding) proxy.result;
        }
        // Only a root view tagged "layout/default_top_0" is accepted; a view with any other tag or
        // no tag ends in the RuntimeException below.
        if ("layout/default_top_0".equals(view.getTag())) {
            return new DefaultTopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
