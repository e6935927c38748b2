/*
 * Binds the bind-account screen's views to a BindCrmAccountRequestVo item and a
 * PerfectClickListener. The setters record which input changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, then pushes an icon, two texts and
 * the account string into the views. Typing in tvTeam flows back into the item's data entity
 * through an inverse listener, and both buttons send clicks through _internalCallbackOnClick to
 * the one click listener. Most methods first call PatchProxy.proxy, and when its result is
 * supported they return that result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.listener.PerfectClickListener;
import com.galvatra.mliao.vo.BindCrmAccountRequestVo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements OnClickListener.Listener so that the two OnClickListener callbacks built in the
 * constructor call back into _internalCallbackOnClick with their own source id.
 */
public class ActivityBindAccountBinding extends ViewDataBinding implements OnClickListener.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallbackBind;
    @Nullable
    private final View.OnClickListener mCallbackCancel;
    @Nullable
    private PerfectClickListener mClick;
    @Nullable
    private BindCrmAccountRequestVo mItem;
    /**
     * Bit 1 means the item changed, bit 2 means the click listener changed, and bit 4 means a full
     * rebind. Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnBind;
    @NonNull
    public final Button btnCancel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Runs when tvTeam's text changes and writes the new text into the item's data entity as its
     * account. This is the reverse of the item-to-view direction in executeBindings.
     */
    private InverseBindingListener tvTeamInverseListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 515, new Class[0], Void.TYPE).isSupported) {
                String account = TextViewBindingAdapter.getTextString(ActivityBindAccountBinding.this.tvTeam);
                BindCrmAccountRequestVo bindCrmAccountRequestVo = ActivityBindAccountBinding.this.mItem;
                // With no item or no data entity set, the edit is dropped and only the view keeps
                // the text.
                if (bindCrmAccountRequestVo == null) {
                    return;
                }
                BindCrmAccountRequestVo.DataEntity dataEntity = bindCrmAccountRequestVo.getData();
                if (dataEntity != null) {
                    dataEntity.setAccount(account);
                }
            }
        }
    };
    @NonNull
    public final TextView tvTeam;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityBindAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the seven views the layout marks for binding. The array slots follow that
        // layout: slot 0 is the root, 1 the image, 2 tvTeam, 3 and 4 the texts, and 5 and 6 the
        // buttons.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBind = (Button) bindings[5];
        // Clears the tag the layout placed on each view for lookup, once the view has been
        // captured in a field.
        this.btnBind.setTag(null);
        this.btnCancel = (Button) bindings[6];
        this.btnCancel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTeam = (TextView) bindings[2];
        this.tvTeam.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 must match the switch cases in _internalCallbackOnClick: cancel uses 2,
        // bind uses 1.
        this.mCallbackCancel = new OnClickListener(this, 2);
        this.mCallbackBind = new OnClickListener(this, 1);
        // Schedules the first full bind, so listeners get attached even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing. Bit 4 alone makes executeBindings attach listeners, and
            // because 4 & 5 is nonzero it also refreshes every item-driven view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 504, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Routes the variable ids 59 and 21 to setItem and setClick. Any other id returns false,
        // so the caller learns that this binding does not own that variable.
        if (59 == variableId) {
            setItem((BindCrmAccountRequestVo) variable);
        } else if (21 == variableId) {
            setClick((PerfectClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable BindCrmAccountRequestVo item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 505, new Class[]{BindCrmAccountRequestVo.class}, Void.TYPE).isSupported) {
            // The field is written outside the lock, but the dirty bit is set under it, so a
            // concurrent executeBindings either sees the bit or leaves it for the next pass.
            this.mItem = item;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Notifies observers of this binding under the same id that setVariable maps to
            // setItem.
            notifyPropertyChanged(59);
            super.requestRebind();
        }
    }

    @Nullable
    public BindCrmAccountRequestVo getItem() {
        return this.mItem;
    }

    public void setClick(@Nullable PerfectClickListener click) {
        if (!PatchProxy.proxy(new Object[]{click}, this, changeQuickRedirect, false, 506, new Class[]{PerfectClickListener.class}, Void.TYPE).isSupported) {
            this.mClick = click;
            synchronized (this) {
                // Bit 2 changes no view. executeBindings never tests it on its own, because the
                // click callbacks read mClick at the moment of the click, so a new listener takes
                // effect without a rebind.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
    }

    @Nullable
    public PerfectClickListener getClick() {
        return this.mClick;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 507, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                // Takes a snapshot of the flags and resets them under the lock. Changes that
                // arrive while the views are being updated set fresh bits and trigger another pass
                // instead of being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            boolean itemClassIsOne = false;
            BindCrmAccountRequestVo item = this.mItem;
            String mboundView3String = null;
            BindCrmAccountRequestVo.DataEntity dataEntity = null;
            Drawable mboundView1Drawable = null;
            PerfectClickListener click = this.mClick;
            String itemClass = null;
            String tvTeamAccount = null;
            String mboundView4String = null;
            // The mask 5 (bits 1 and 4) means the item changed or a full rebind was asked for. A
            // click-only change (flags 2) skips this whole block.
            if ((dirtyFlags & 5) != 0) {
                if (item != null) {
                    dataEntity = item.getData();
                    // Example: with a class of "1", the order confirm text, order tips and order
                    // icon are used. With "2", an empty string or a null item, itemClassIsOne
                    // stays false and the service variants are chosen.
                    itemClass = item.getClassX();
                }
                if (dataEntity != null) {
                    // A null item or a null data entity leaves tvTeamAccount null, and setText
                    // then shows empty text.
                    tvTeamAccount = dataEntity.getAccount();
                }
                // class "1" selects the order texts and icon, anything else the service ones
                if (itemClass != null) {
                    itemClassIsOne = itemClass.equals("1");
                }
                if ((dirtyFlags & 5) != 0) {
                    if (itemClassIsOne) {
                        dirtyFlags |= 16 | 64 | 256;
                    } else {
                        dirtyFlags |= 8 | 32 | 128;
                    }
                }
                if (itemClassIsOne) {
                    mboundView3String = this.mboundView3.getResources().getString(R.string.bind_order_confirm);
                } else {
                    mboundView3String = this.mboundView3.getResources().getString(R.string.bind_mm_confirm);
                }
                if (itemClassIsOne) {
                    mboundView1Drawable = getDrawableFromResource(this.mboundView1, R.drawable.icon_mm_order);
                } else {
                    mboundView1Drawable = getDrawableFromResource(this.mboundView1, R.drawable.icon_mm_service);
                }
                if (itemClassIsOne) {
                    mboundView4String = this.mboundView4.getResources().getString(R.string.bind_oder_tips1);
                } else {
                    mboundView4String = this.mboundView4.getResources().getString(R.string.bind_mm_tips1);
                }
            }
            // Listeners are attached only on a full rebind (bit 4). A later setItem, which sets
            // only bit 1, does not re-attach them.
            if ((dirtyFlags & 4) != 0) {
                this.btnBind.setOnClickListener(this.mCallbackBind);
                this.btnCancel.setOnClickListener(this.mCallbackCancel);
                // Only the inverse listener is supplied, so each text change updates the item's
                // account and triggers no other callbacks.
                TextViewBindingAdapter.setTextWatcher(this.tvTeam, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.tvTeamInverseListener);
            }
            if ((dirtyFlags & 5) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Drawable);
                TextViewBindingAdapter.setText(this.mboundView3, mboundView3String);
                TextViewBindingAdapter.setText(this.mboundView4, mboundView4String);
                TextViewBindingAdapter.setText(this.tvTeam, tvTeamAccount);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (!PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 508, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            // The flag starts true and turns false only when no listener is set, so it guards the
            // call against a null listener.
            boolean mClickJavaLangObjectNull = true;
            switch (sourceId) {
                // Both the bind (1) and cancel (2) buttons go to the same listener. The listener
                // tells them apart by the View passed in.
                case 1:
                    PerfectClickListener mClick = this.mClick;
                    if (mClick == null) {
                        mClickJavaLangObjectNull = false;
                    }
                    if (mClickJavaLangObjectNull) {
                        mClick.onClick(callbackArg_0);
                        return;
                    }
                    return;
                case 2:
                    PerfectClickListener mClick2 = this.mClick;
                    if (mClick2 == null) {
                        mClickJavaLangObjectNull = false;
                    }
                    if (mClickJavaLangObjectNull) {
                        mClick2.onClick(callbackArg_0);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @NonNull
    public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 509, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityBindAccountBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityBindAccountBinding) proxyResult.result;
        }
        // Uses the default binding component. The next overload inflates the layout under the
        // given parent through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 510, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityBindAccountBinding.class);
        return proxyResult.isSupported ? (ActivityBindAccountBinding) proxyResult.result : (ActivityBindAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 511, new Class[]{LayoutInflater.class}, ActivityBindAccountBinding.class);
        return proxyResult.isSupported ? (ActivityBindAccountBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 512, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityBindAccountBinding.class);
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return proxyResult.isSupported ? (ActivityBindAccountBinding) proxyResult.result : bind(inflater.inflate(R.layout.activity_bind_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindAccountBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 513, new Class[]{View.class}, ActivityBindAccountBinding.class);
        // Falls back to the default binding component, in the same way as the inflate overloads.
        return proxyResult.isSupported ? (ActivityBindAccountBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 514, new Class[]{View.class, DataBindingComponent.class}, ActivityBindAccountBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityBindAccountBinding) proxyResult.result;
        }
        // The root view must carry the layout's own tag. Any other view, including one whose tag
        // is null, ends in the RuntimeException below rather than a mis-wired binding.
        if ("layout/activity_bind_account_0".equals(view.getTag())) {
            return new ActivityBindAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
