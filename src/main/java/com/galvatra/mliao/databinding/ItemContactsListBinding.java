/*
 * Connects one item_contacts_list layout to an ItemContactsVm that is itself registered for change
 * notices. setVm registers the Vm in slot 0, so setVm and a whole-object change from the Vm both
 * set bit 0x1 and request a rebind. executeBindings takes and clears mDirtyFlags under the lock,
 * then copies head, defaultHead and three SpannableStringBuilder texts into the views in one pass.
 * Three more views are found by id and exposed as fields, but they are never written. Most methods
 * first ask PatchProxy whether changeQuickRedirect handles the call, and if it does they return
 * its result.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemContactsVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemContactsListBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The three views listed here have no bindings. They are mapped from their ids to indices 5 to
     * 7, after the bound views at 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lin_nickname, 5);
        sViewsWithIds.put(R.id.tv_hint_nick, 6);
        sViewsWithIds.put(R.id.lin_id, 7);
    }

    // views
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final TextView idnumber;
    @NonNull
    public final LinearLayout linId;
    @NonNull
    public final LinearLayout linNickname;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView memoname;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView tvHintNick;
    // variables
    @Nullable
    private ItemContactsVm mVm;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    public ItemContactsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots: the root, four bound views and the three views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.head = (CircleImageView) bindings[1];
        this.head.setTag(null);
        this.idnumber = (TextView) bindings[4];
        this.idnumber.setTag(null);
        // The views found by id keep their tags; only the bound views have their marker tags
        // cleared.
        this.linId = (LinearLayout) bindings[7];
        this.linNickname = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoname = (TextView) bindings[2];
        this.memoname.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.nickname.setTag(null);
        this.tvHintNick = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1707, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Only bit 0x2 is set, and the single 0x3 mask in executeBindings covers it, so every
            // bound view is refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1708, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is routed to setVm; any other id returns false.
        if (133 == variableId) {
            setVm((ItemContactsVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ItemContactsVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1709, new Class[]{ItemContactsVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // The registration is updated before the field is stored; passing null removes the
        // listener on the previous Vm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // setVm and Vm change notices share bit 0x1, so either one refreshes all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public ItemContactsVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1710, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the Vm registered in setVm, so the cast matches what was
                // registered.
                return onChangeVm((ItemContactsVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(ItemContactsVm Vm, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty. A notice for any other
        // property id returns false and triggers no rebind, even for properties this layout shows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1711, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so changes that arrive during binding
        // queue another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable VmDefaultHead = null;
        android.text.SpannableStringBuilder javaLangStringVmMemoname = null;
        android.text.SpannableStringBuilder javaLangStringVmNickname = null;
        android.text.SpannableStringBuilder javaLangStringVmIdnumber = null;
        String VmHead = null;
        ItemContactsVm Vm = mVm;

        // Both branches test the same 0x3 mask, so the reads and the view updates always happen
        // together. Example: after setVm the flags are 0x1, 0x1 & 0x3 is 1, and all five values
        // are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Vm all five values stay null, and null text and a null image path go
                // to the views.
                if (Vm != null) {
                    // read Vm.defaultHead
                    VmDefaultHead = Vm.defaultHead;
                    // read Vm.memoname
                    javaLangStringVmMemoname = Vm.memoname;
                    // read Vm.nickname
                    javaLangStringVmNickname = Vm.nickname;
                    // read Vm.idnumber
                    javaLangStringVmIdnumber = Vm.idnumber;
                    // read Vm.head
                    VmHead = Vm.head;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The Vm supplies its own defaultHead drawable, which is passed with the head value.
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHeadThumb(this.head, VmHead, VmDefaultHead);
            TextViewBindingAdapter.setText(this.idnumber, javaLangStringVmIdnumber);
            TextViewBindingAdapter.setText(this.memoname, javaLangStringVmMemoname);
            TextViewBindingAdapter.setText(this.nickname, javaLangStringVmNickname);
        }
    }

    @NonNull
    public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1712, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemContactsListBinding.class);
        if (proxy.isSupported) {
            return (ItemContactsListBinding) proxy.result;
        }
        // This overload fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1713, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemContactsListBinding.class);
        if (proxy.isSupported) {
            return (ItemContactsListBinding) proxy.result;
        }
        // DataBindingUtil inflates R.layout.item_contacts_list and builds this binding; it
        // attaches the view to root only when attachToRoot is true.
        return DataBindingUtil.<ItemContactsListBinding>inflate(inflater, R.layout.item_contacts_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1714, new Class[]{LayoutInflater.class}, ItemContactsListBinding.class);
        if (proxy.isSupported) {
            return (ItemContactsListBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1715, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemContactsListBinding.class);
        if (proxy.isSupported) {
            return (ItemContactsListBinding) proxy.result;
        }
        // The view is inflated with no parent, then passed to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.item_contacts_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContactsListBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1716, new Class[]{View.class}, ItemContactsListBinding.class);
        if (proxy.isSupported) {
            return (ItemContactsListBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContactsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1717, new Class[]{View.class, DataBindingComponent.class}, ItemContactsListBinding.class);
        if (proxy.isSupported) {
            return (ItemContactsListBinding) proxy.result;
        }
        // A view whose tag is not the layout's marker, or is null, throws a RuntimeException
        // before any binding is built.
        if (!"layout/item_contacts_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactsListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Vm
        flag 1 (0x2L): null
    flag mapping end*/

}
