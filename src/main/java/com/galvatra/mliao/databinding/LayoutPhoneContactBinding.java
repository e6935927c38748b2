/*
 * Binds one phone-contact row layout to an ItemPhoneContactVm. The static inflate and bind methods
 * build an instance over the inflated view, setVm registers the view model for property callbacks,
 * and executeBindings copies its name, phone and relation state into three TextViews. Changes are
 * tracked in the bit set mDirtyFlags, which setVm, onChangeVm and invalidateAll fill under the
 * object lock and executeBindings drains, so each pass refreshes only the views whose bits are
 * set. Every public method first offers its arguments to PatchProxy with changeQuickRedirect and,
 * when the result isSupported, returns that result instead of running its own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemPhoneContactVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutPhoneContactBinding extends ViewDataBinding {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; the number passed with it
     * differs per method, from 2400 to 2410.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the head image is mapped by id. It takes index 4 in the bindings array, after the
        // four tagged views at indexes 0 to 3, and executeBindings never writes data to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_phone_contact_head, 4);
    }

    @NonNull
    public final TextView itemPhoneContactBtn;
    @NonNull
    public final ConstraintLayout itemPhoneContactContainer;
    @NonNull
    public final CircleImageView itemPhoneContactHead;
    @NonNull
    public final TextView itemPhoneContactName;
    @NonNull
    public final TextView itemPhoneContactPhone;
    /**
     * Bits: 1 means the view model was replaced or all its properties changed, 2 field 79, 4 field
     * 84, 8 field 95, and 16 a full invalidation. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private ItemPhoneContactVm mVm;

    public LayoutPhoneContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; only the view model uses it, as slot 0.
        super(bindingComponent, root, 1);
        // Fills five slots: indexes 0 to 3 come from the views' binding tags and index 4 from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemPhoneContactBtn = (TextView) bindings[3];
        // Tags used for mapping are cleared on each bound view; the head view, found by id, keeps
        // its tag.
        this.itemPhoneContactBtn.setTag(null);
        this.itemPhoneContactContainer = (ConstraintLayout) bindings[0];
        this.itemPhoneContactContainer.setTag(null);
        this.itemPhoneContactHead = (CircleImageView) bindings[4];
        this.itemPhoneContactName = (TextView) bindings[1];
        this.itemPhoneContactName.setTag(null);
        this.itemPhoneContactPhone = (TextView) bindings[2];
        this.itemPhoneContactPhone.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even before a view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2400, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigning rather than OR-ing is enough, because 16 is in every mask
                // executeBindings tests (19, 21, 25), so all views refresh.
                this.mDirtyFlags = 16;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2401, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // 133 is the id setVm passes to notifyPropertyChanged. Any other id returns false, telling
        // the caller this layout has no such variable.
        if (133 == variableId) {
            setVm((ItemPhoneContactVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ItemPhoneContactVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2402, new Class[]{ItemPhoneContactVm.class}, Void.TYPE).isSupported) {
            // Moves the property-change listener to the new view model at local field 0, which
            // onFieldChange later routes to onChangeVm.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                // Bit 1 is in all three masks, so swapping the view model redraws the name, the
                // phone and the button together.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemPhoneContactVm getVm() {
        return this.mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2403, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only slot 0, the view model registered in setVm, is observed; every other slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((ItemPhoneContactVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(ItemPhoneContactVm Vm, int fieldId) {
        // fieldId 0 takes bit 1 and refreshes everything. 79, 84 and 95 take bits 2, 4 and 8,
        // which executeBindings pairs with the name, the phone and the button. Any other id
        // returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 95) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long j;
        // Flags are copied and zeroed in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With no view model every value below keeps its default: texts become null and relation
        // stays 0, which shows the invite button.
        ItemPhoneContactVm vm = this.mVm;
        int textColor = 0;
        Drawable buttonBg = null;
        String phone = null;
        int relation = 0;
        int buttonVisible = 0;
        String name = null;
        String btnText = null;
        // Example: j = 4 after a field 84 change passes 31 and 21 but not 25 or 19, so only
        // getPhone is read and only the phone text is set.
        if ((31 & j) != 0) {
            if ((21 & j) != 0 && vm != null) {
                phone = vm.getPhone();
            }
            if ((25 & j) != 0) {
                if (vm != null) {
                    // Relation 1 hides the button and 2 selects the add style. Any other value,
                    // including 0 for a missing view model, selects the invite style.
                    relation = vm.getRelationState();
                }
                boolean isFriend = relation == 1;
                boolean isAdd = relation == 2;
                if ((25 & j) != 0) {
                    if (isFriend) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                if ((25 & j) != 0) {
                    if (isAdd) {
                        j = j | 64 | 256 | 4096;
                    } else {
                        j = j | 32 | 128 | 2048;
                    }
                }
                // Friends get no button; others see "add" or "invite"
                buttonVisible = isFriend ? 8 : 0;
                // All three button properties depend on isAdd. It gives white text on the green
                // background with the add label; otherwise the button gets text_mobile color on
                // the invite background with the invitation label.
                textColor = isAdd ? getColorFromResource(this.itemPhoneContactBtn, R.color.white_primary) : getColorFromResource(this.itemPhoneContactBtn, R.color.text_mobile);
                buttonBg = isAdd ? getDrawableFromResource(this.itemPhoneContactBtn, R.drawable.bg_add_green) : getDrawableFromResource(this.itemPhoneContactBtn, R.drawable.bg_invite);
                btnText = isAdd ? this.itemPhoneContactBtn.getResources().getString(R.string.add) : this.itemPhoneContactBtn.getResources().getString(R.string.invitation);
            }
            if ((19 & j) != 0 && vm != null) {
                name = vm.getName();
            }
        }
        // Views are written only for the bits the snapshot carried, so views whose bits are clear
        // skip setText and setBackground.
        if ((j & 25) != 0) {
            ViewBindingAdapter.setBackground(this.itemPhoneContactBtn, buttonBg);
            TextViewBindingAdapter.setText(this.itemPhoneContactBtn, btnText);
            this.itemPhoneContactBtn.setTextColor(textColor);
            this.itemPhoneContactBtn.setVisibility(buttonVisible);
        }
        if ((j & 19) != 0) {
            TextViewBindingAdapter.setText(this.itemPhoneContactName, name);
        }
        if ((j & 21) != 0) {
            TextViewBindingAdapter.setText(this.itemPhoneContactPhone, phone);
        }
    }

    @NonNull
    public static LayoutPhoneContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 2405, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutPhoneContactBinding.class);
        // Without a component argument the default one from DataBindingUtil is used; the other
        // single-component overloads follow the same pattern.
        return proxyResult.isSupported ? (LayoutPhoneContactBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPhoneContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 2406, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutPhoneContactBinding.class);
        // DataBindingUtil inflates the layout and builds its binding; the cast expects that layout
        // id to yield this class.
        return proxyResult.isSupported ? (LayoutPhoneContactBinding) proxyResult.result : (LayoutPhoneContactBinding) DataBindingUtil.inflate(inflater, R.layout.layout_phone_contact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2407, new Class[]{LayoutInflater.class}, LayoutPhoneContactBinding.class);
        return proxyResult.isSupported ? (LayoutPhoneContactBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPhoneContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2408, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutPhoneContactBinding.class);
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return proxyResult.isSupported ? (LayoutPhoneContactBinding) proxyResult.result : bind(inflater.inflate(R.layout.layout_phone_contact, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPhoneContactBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2409, new Class[]{View.class}, LayoutPhoneContactBinding.class);
        return proxyResult.isSupported ? (LayoutPhoneContactBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPhoneContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2410, new Class[]{View.class, DataBindingComponent.class}, LayoutPhoneContactBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPhoneContactBinding) proxyResult.result;
        }
        // The root must carry the layout/layout_phone_contact_0 tag. A view from another layout,
        // or one whose tag was replaced, throws instead of being bound.
        if ("layout/layout_phone_contact_0".equals(view.getTag())) {
            return new LayoutPhoneContactBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
