/*
 * Binds an OfficialAccount and a PerfectClickListener to the official-account detail layout, which
 * has an avatar, a title, a username line and a bind button. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and
 * updates only the views they cover. The button gets one fixed listener that forwards each click
 * to whatever mClick holds at that moment. Most methods first offer the call to PatchProxy and
 * return its result instead of running their own body when it reports the call as supported. The
 * static inflate and bind factories all end in the constructor.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.listener.PerfectClickListener;
import com.galvatra.mliao.vo.OfficialAccount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements OnClickListener.Listener so the shared button callback can route clicks back into
 * _internalCallbackOnClick.
 */
public class ActivityOfficialAccountDetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Passed to every PatchProxy.proxy call in this class, so a patch installed here can intercept
     * those methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.line, 5);
    }
    @NonNull
    public final Button btnBind;
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final View line;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvUsername;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private final View.OnClickListener callback;
    @Nullable
    private OfficialAccount mItem;
    @Nullable
    private PerfectClickListener mClick;
    /**
     * Bits: 0x1 means the item changed, 0x2 means the click listener changed, and 0x4 means a full
     * rebind. Starting at -1 marks everything dirty until the constructor's invalidateAll narrows
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityOfficialAccountDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree and fills six slots: indices 0 to 4 come from the layout's
        // binding tags and index 5 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBind = (Button) bindings[4];
        // The view tags are only needed to find the views during mapBindings, so each one is
        // cleared once its view is captured.
        this.btnBind.setTag(null);
        this.ivHeader = (CircleImageView) bindings[1];
        this.ivHeader.setTag(null);
        this.line = (View) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUsername = (TextView) bindings[3];
        this.tvUsername.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Links the root view back to this binding, so DataBindingUtil can later find the binding
        // from the view.
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Must run after callback is assigned, because the 0x4 bit it sets makes the first
        // executeBindings attach callback to btnBind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing, replacing any pending bits with 0x4; both masks in
            // executeBindings include 0x4, so nothing is lost. For example, a pending 0x1 becomes
            // 0x4, and 0x4 & 0x5 is nonzero, so the item views still refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit reports pending work, including a click-only 0x2 that
            // executeBindings applies to no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1088, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // These are the same ids that setItem and setClick pass to notifyPropertyChanged. Any
        // other id changes nothing and returns false, telling the caller this layout has no such
        // variable.
        if (59 == variableId) {
            setItem((OfficialAccount) variable);
        } else if (21 == variableId) {
            setClick((PerfectClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable OfficialAccount Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 1089, new Class[]{OfficialAccount.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written outside the lock; only the dirty bits are guarded by
        // synchronized(this).
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of updating
        // the views right away.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Nullable
    public OfficialAccount getItem() {
        return mItem;
    }

    public void setClick(@Nullable PerfectClickListener Click) {
        if (PatchProxy.proxy(new Object[]{Click}, this, changeQuickRedirect, false, 1090, new Class[]{PerfectClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x2 matches neither mask tested in executeBindings, so changing only the
            // listener updates no view; the button callback reads mClick at click time. For
            // example, after setClick alone mDirtyFlags is 0x2, and both 0x2 & 0x5 and 0x2 & 0x4
            // are 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public PerfectClickListener getClick() {
        return mClick;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the count of observed fields, so there is no field change to
        // handle here.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemUsername = null;
        int itemType = 0;
        boolean javaLangStringEqualsItemTypeInt1 = false;
        OfficialAccount item = mItem;
        String itemUsernameJavaLangObjectNull1UsernameItem = null;
        String itemTypeInt1ItemCrmOrderItemCrmMm = null;
        Drawable itemTypeInt1 = null;
        PerfectClickListener click = mClick;

        // 0x5 covers item changes (0x1) and full rebinds (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null item, itemType stays 0 and itemUsername stays null, so the non-type-1
            // drawable and title are chosen and the username string is formatted with a null
            // argument.
            if (item != null) {
                // read item.type
                itemType = item.getType();
                // read item.crm_user
                itemUsername = item.getCrm_user();
            }


            // read item.type == 1
            javaLangStringEqualsItemTypeInt1 = (itemType) == (1);
            // read @{item.crm_user}
            itemUsernameJavaLangObjectNull1UsernameItem = tvUsername.getResources().getString(R.string.username, itemUsername);
            if ((dirtyFlags & 0x5L) != 0) {
                if (javaLangStringEqualsItemTypeInt1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // read item.type == 1 ? @drawable/icon_mm_order : @drawable/icon_mm_service
            itemTypeInt1 = javaLangStringEqualsItemTypeInt1 ? getDrawableFromResource(ivHeader, R.drawable.icon_mm_order) : getDrawableFromResource(ivHeader, R.drawable.icon_mm_service);
            // read item.type == 1 ? @string/crm_order : @string/crm_mm
            itemTypeInt1ItemCrmOrderItemCrmMm = javaLangStringEqualsItemTypeInt1 ? tvTitle.getResources().getString(R.string.crm_order) : tvTitle.getResources().getString(R.string.crm_mm);
        }
        // The listener is attached only on a full rebind; callback never changes, so one attach
        // after invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBind.setOnClickListener(callback);
        }
        // All values are computed above before any view is written. For example, type 1 shows
        // icon_mm_order with crm_order, and type 2 shows icon_mm_service with crm_mm.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivHeader, itemTypeInt1);
            TextViewBindingAdapter.setText(this.tvUsername, itemUsernameJavaLangObjectNull1UsernameItem);
            TextViewBindingAdapter.setText(this.tvTitle, itemTypeInt1ItemCrmOrderItemCrmMm);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 1092, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean clickJavaLangObjectNull = false;
        PerfectClickListener click = mClick;

        // When no listener is set, or it was set back to null, the click is dropped instead of
        // throwing. sourceId is not checked because the button callback is the only source.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityOfficialAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to PatchProxy boxed as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1093, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityOfficialAccountDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityOfficialAccountDetailBinding) proxyResult.result;
        } else {
            // Uses the app-wide default DataBindingComponent.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityOfficialAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1094, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityOfficialAccountDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityOfficialAccountDetailBinding) proxyResult.result;
        } else {
            // DataBindingUtil inflates the layout and builds its binding, which is cast to this
            // type.
            return (ActivityOfficialAccountDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_official_account_detail, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ActivityOfficialAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1095, new Class[]{LayoutInflater.class}, ActivityOfficialAccountDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityOfficialAccountDetailBinding) proxyResult.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityOfficialAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1096, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityOfficialAccountDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityOfficialAccountDetailBinding) proxyResult.result;
        } else {
            // Inflates with no parent and no attachment, then relies on bind to check the root
            // tag.
            return bind(inflater.inflate(R.layout.activity_official_account_detail, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ActivityOfficialAccountDetailBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1097, new Class[]{View.class}, ActivityOfficialAccountDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityOfficialAccountDetailBinding) proxyResult.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityOfficialAccountDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1098, new Class[]{View.class, DataBindingComponent.class}, ActivityOfficialAccountDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityOfficialAccountDetailBinding) proxyResult.result;
        } else {
            // view tag isn't set or not match
            if (!"layout/activity_official_account_detail_0".equals(view.getTag())) {
                // Only a view carrying this layout's root tag is accepted. Any other view fails
                // here, and so does a root already bound once, because the constructor clears that
                // tag.
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // The constructor maps the views, wires the callback and schedules the first full
            // rebind.
            return new ActivityOfficialAccountDetailBinding(bindingComponent, view);
        }
    }
}
