/*
 * Binds the layout_setting view tree to a SettingVm. Three switches show the view model's top,
 * not-disturb and block booleans and write user toggles back into it, and the other views are only
 * exposed as fields. Calls to setVm and invalidateAll, and property changes reported by the
 * observed view model, set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and updates only the switches whose bits are set. Most methods first call
 * PatchProxy.proxy and, when its result reports isSupported, return that result instead of running
 * their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutSettingBinding extends android.databinding.ViewDataBinding  {
    /**
     * Shared by every PatchProxy.proxy call in this class's own methods; the anonymous listeners
     * below each hold their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null because mapBindings is given no included layouts to resolve for this tree.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the plain view ids to slots 4 through 23 of the bindings array. Slots 0 to 3 are
        // left for the root and the three switches that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_setting, 4);
        sViewsWithIds.put(R.id.mark_message, 5);
        sViewsWithIds.put(R.id.mark_message_line, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.line22, 8);
        sViewsWithIds.put(R.id.group_transfer, 9);
        sViewsWithIds.put(R.id.setting_group_back2, 10);
        sViewsWithIds.put(R.id.ll_advance_setup, 11);
        sViewsWithIds.put(R.id.tv_advance_setup, 12);
        sViewsWithIds.put(R.id.tv_manage_unlock_password, 13);
        sViewsWithIds.put(R.id.ll_setting_group_burn_readed, 14);
        sViewsWithIds.put(R.id.setting_group_burn, 15);
        sViewsWithIds.put(R.id.tv_read_burn_desc, 16);
        sViewsWithIds.put(R.id.setting_news_top, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.setting_not_disturb, 19);
        sViewsWithIds.put(R.id.setting_save, 20);
        sViewsWithIds.put(R.id.sbtn_save, 21);
        sViewsWithIds.put(R.id.setting_block, 22);
        sViewsWithIds.put(R.id.setting_clear, 23);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView background;
    @android.support.annotation.NonNull
    public final android.widget.TextView groupTransfer;
    @android.support.annotation.NonNull
    public final com.kyleduo.switchbutton.SwitchButton layoutSettingBlock;
    @android.support.annotation.NonNull
    public final com.kyleduo.switchbutton.SwitchButton layoutSettingTop;
    @android.support.annotation.NonNull
    public final android.view.View line;
    @android.support.annotation.NonNull
    public final android.view.View line22;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAdvanceSetup;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSetting;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSettingGroupBurnReaded;
    @android.support.annotation.NonNull
    public final android.widget.TextView markMessage;
    @android.support.annotation.NonNull
    public final android.view.View markMessageLine;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView2;
    @android.support.annotation.NonNull
    public final com.kyleduo.switchbutton.SwitchButton sbtnSave;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout settingBlock;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingClear;
    @android.support.annotation.NonNull
    public final android.view.View settingGroupBack2;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingGroupBurn;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout settingNewsTop;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout settingNotDisturb;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout settingSave;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAdvanceSetup;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvManageUnlockPassword;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReadBurnDesc;
    // variables
    @android.support.annotation.Nullable
    private com.galvatra.mliao.vm.SettingVm mVm;
    // listeners
    private android.databinding.InverseBindingListener layoutSettingBlockandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onChange() {
            // Runs when the block switch's checked state changes, through the listener that
            // executeBindings installs with setListeners, and copies the new state into the
            // current view model.
            if(!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2433, new Class[]{}, void.class).isSupported) {
                // Inverse of vm.isBlock()
                //         is vm.setBlock((boolean) callbackArg_0)
                boolean callbackArg_0 = layoutSettingBlock.isChecked();
                // vm
                com.galvatra.mliao.vm.SettingVm vm = mVm;
                // vm.setBlock((boolean) callbackArg_0)
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // While no view model is set, the toggle is kept only in the switch itself and is
                // not stored anywhere else.
                if (vmJavaLangObjectNull) {
                    vm.setBlock(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener layoutSettingTopandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onChange() {
            // Same path as the block listener, but it reads the top switch and writes the value
            // through setTop.
            if(!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2434, new Class[]{}, void.class).isSupported) {
                // Inverse of vm.isTop()
                //         is vm.setTop((boolean) callbackArg_0)
                boolean callbackArg_0 = layoutSettingTop.isChecked();
                // vm
                com.galvatra.mliao.vm.SettingVm vm = mVm;
                // vm.setTop((boolean) callbackArg_0)
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.setTop(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onChange() {
            // Same path again, for the unnamed switch in slot 2, whose state goes to
            // setNotDisturb.
            if(!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2435, new Class[]{}, void.class).isSupported) {
                // Inverse of vm.isNotDisturb()
                //         is vm.setNotDisturb((boolean) callbackArg_0)
                boolean callbackArg_0 = mboundView2.isChecked();
                // vm
                com.galvatra.mliao.vm.SettingVm vm = mVm;
                // vm.setNotDisturb((boolean) callbackArg_0)
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.setNotDisturb(callbackArg_0);
                }
            }
        }
    };

    /**
     * The root must come from layout_setting; bind enforces this before calling here. The 1 passed
     * to super reserves one observable slot, which setVm fills as slot 0.
     */
    public LayoutSettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Twenty-four slots cover indices 0 to 23: the root at 0, the switches at 1 to 3, and the
        // id-mapped views after them.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.background = (android.widget.TextView) bindings[7];
        this.groupTransfer = (android.widget.TextView) bindings[9];
        this.layoutSettingBlock = (com.kyleduo.switchbutton.SwitchButton) bindings[3];
        // The switches at slots 1 to 3 and the root are found by tag rather than by id, so their
        // tags are cleared once they have been looked up.
        this.layoutSettingBlock.setTag(null);
        this.layoutSettingTop = (com.kyleduo.switchbutton.SwitchButton) bindings[1];
        this.layoutSettingTop.setTag(null);
        this.line = (android.view.View) bindings[18];
        this.line22 = (android.view.View) bindings[8];
        this.llAdvanceSetup = (android.widget.LinearLayout) bindings[11];
        this.llSetting = (android.widget.LinearLayout) bindings[4];
        this.llSettingGroupBurnReaded = (android.widget.LinearLayout) bindings[14];
        this.markMessage = (android.widget.TextView) bindings[5];
        this.markMessageLine = (android.view.View) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.kyleduo.switchbutton.SwitchButton) bindings[2];
        this.mboundView2.setTag(null);
        this.sbtnSave = (com.kyleduo.switchbutton.SwitchButton) bindings[21];
        this.settingBlock = (android.widget.LinearLayout) bindings[22];
        this.settingClear = (android.widget.TextView) bindings[23];
        this.settingGroupBack2 = (android.view.View) bindings[10];
        this.settingGroupBurn = (android.widget.TextView) bindings[15];
        this.settingNewsTop = (android.widget.LinearLayout) bindings[17];
        this.settingNotDisturb = (android.widget.LinearLayout) bindings[19];
        this.settingSave = (android.widget.LinearLayout) bindings[20];
        this.tvAdvanceSetup = (android.widget.TextView) bindings[12];
        this.tvManageUnlockPassword = (android.widget.TextView) bindings[13];
        this.tvReadBurnDesc = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // Schedules the first executeBindings. mVm is still null here, so that pass leaves all
        // three switches unchecked and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2422, new Class[]{}, void.class).isSupported) {
            synchronized(this) {
                    // Assigns rather than ORs, replacing the all-ones initial value. Because every
                    // mask in executeBindings contains 0x10, this single bit updates all three
                    // switches and reattaches the listeners.
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so a pending change from setVm or onChangeVm reports true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2423, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if(proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only id 133 is accepted, and it goes to setVm. Any other id returns false and leaves mVm
        // untouched. A non-SettingVm value under 133 fails at the cast with a ClassCastException.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.SettingVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@android.support.annotation.Nullable com.galvatra.mliao.vm.SettingVm Vm) {
        if(!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2424, new Class[]{com.galvatra.mliao.vm.SettingVm.class}, void.class).isSupported) {
            // Moves the observation in slot 0 from the previous view model to this one, so that
            // later property changes arrive in onFieldChange. Passing null simply stops the
            // observation.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized(this) {
                // Flag 0x1 appears in all three read masks, so a new view model refreshes every
                // switch. With null, the switches fall back to false.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(133);
            // Only the flag for the view model is set, not 0x10, so the listeners attached earlier
            // stay in place and are not set again.
            super.requestRebind();
        }
    }
    @android.support.annotation.Nullable
    public com.galvatra.mliao.vm.SettingVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2425, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Slot 0 is the only slot registered here, by setVm. Changes on any other slot return
        // false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.SettingVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.SettingVm Vm, int fieldId) {
        // Example: fieldId 125 sets 0x2. In executeBindings only the mask 0x13 contains 0x2, so
        // only isTop is read and only the top switch is set. Field 0 sets the same bit as setVm
        // and refreshes all three switches.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unrecognised property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    public void executeBindings() {
        if(!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2426, new Class[]{}, void.class).isSupported) {
            long dirtyFlags = 0;
            // The flags are copied and cleared under the lock. Bits set by another thread while
            // the pass runs are kept and handled by the next pass rather than lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // These defaults stay false whenever mVm is null, so a missing view model shows every
            // switch unchecked.
            boolean vmIsNotDisturb = false;
            com.galvatra.mliao.vm.SettingVm vm = mVm;
            boolean vmIsBlock = false;
            boolean vmIsTop = false;

            // 0x1f is the union of all five flags, so this outer test only skips the reads when
            // nothing at all is dirty.
            if ((dirtyFlags & 0x1fL) != 0) {


                // 0x15 is 0x10, 0x4 and 0x1 combined: a full invalidation, a not-disturb change or
                // a new view model.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.isNotDisturb()
                            vmIsNotDisturb = vm.isNotDisturb();
                        }
                }
                // 0x19 is 0x10, 0x8 and 0x1 combined, for the block switch.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.isBlock()
                            vmIsBlock = vm.isBlock();
                        }
                }
                // 0x13 is 0x10, 0x2 and 0x1 combined, for the top switch.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (vm != null) {
                            // read vm.isTop()
                            vmIsTop = vm.isTop();
                        }
                }
            }
            // batch finished
            if ((dirtyFlags & 0x19L) != 0) {

                    CompoundButtonBindingAdapter.setChecked(this.layoutSettingBlock, vmIsBlock);
            }
            // Listeners are attached only on a full invalidation, meaning the constructor or a
            // later invalidateAll. A null OnCheckedChangeListener is passed, so the inverse
            // listener is the only one wired on each switch.
            if ((dirtyFlags & 0x10L) != 0) {

                    CompoundButtonBindingAdapter.setListeners(this.layoutSettingBlock, (CompoundButton.OnCheckedChangeListener)null, layoutSettingBlockandroidCheckedAttrChanged);
                    CompoundButtonBindingAdapter.setListeners(this.layoutSettingTop, (CompoundButton.OnCheckedChangeListener)null, layoutSettingTopandroidCheckedAttrChanged);
                    CompoundButtonBindingAdapter.setListeners(this.mboundView2, (CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            }
            // Uses the same mask as the read of vmIsTop, so the switch is only written in passes
            // where the value was actually read.
            if ((dirtyFlags & 0x13L) != 0) {

                    CompoundButtonBindingAdapter.setChecked(this.layoutSettingTop, vmIsTop);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmIsNotDisturb);
            }
        }
    }

    @android.support.annotation.NonNull
    public static LayoutSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and shares the same path as the four-argument
        // version.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2427, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutSettingBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSettingBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2428, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutSettingBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSettingBinding) proxyResult.result;
        }
        // Inflates under the given parent, attaching to it only when attachToRoot is true. The
        // returned binding is the one DataBindingUtil creates for layout_setting.
        return (LayoutSettingBinding) DataBindingUtil.inflate(inflater, R.layout.layout_setting, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2429, new Class[]{LayoutInflater.class}, LayoutSettingBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSettingBinding) proxyResult.result;
        }
        // Uses the default component and goes through the two-argument version, so no parent is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutSettingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2430, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutSettingBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSettingBinding) proxyResult.result;
        }
        // Inflates with no parent, so layout parameters from any future parent are not applied
        // here. It then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.layout_setting, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutSettingBinding bind(@android.support.annotation.NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2431, new Class[]{View.class}, LayoutSettingBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSettingBinding) proxyResult.result;
        }
        // Uses the default binding component and shares the tag check in the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutSettingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2432, new Class[]{View.class, DataBindingComponent.class}, LayoutSettingBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSettingBinding) proxyResult.result;
        }
        // The root of layout_setting must carry this tag. A view with any other tag, or with none,
        // is rejected, and a missing tag appears as null in the message.
        if (!"layout/layout_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is made on each call, so binding the same view twice gives two bindings
        // that both set listeners on the same switches.
        return new LayoutSettingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.isTop
        flag 2 (0x4L): vm.isNotDisturb
        flag 3 (0x8L): vm.isBlock
        flag 4 (0x10L): null
    flag mapping end*/
}
