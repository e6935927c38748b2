/*
 * Declares the view handles and the SettingVm variable of the chat settings layout,
 * R.layout.layout_setting, along with static factories that create a binding for it. The inflate
 * overloads build a new view tree from the layout, optionally attaching it to a parent, while the
 * bind overloads wrap a view that already exists. Overloads without a component argument fall
 * through to the default DataBindingComponent, and each factory returns the library's result cast
 * to this type. Subclasses supply setVm and keep the views in step with the Vm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SettingVm;

/**
 * 聊天设置界面
 **/
public abstract class LayoutSettingBinding extends ViewDataBinding {


    @NonNull
    public final TextView background;
    @NonNull
    public final TextView groupTransfer;
    /**
     * Switch that LayoutSettingBindingImpl keeps in step with Vm.vipNotDisturb in both directions:
     * the Vm sets its checked state and a user toggle is written back.
     */
    @NonNull
    public final SwitchButton layoutAdvanceNoDisturbingSettingSb;
    /**
     * Two-way switch for Vm.block, set from the Vm and written back on toggle.
     */
    @NonNull
    public final SwitchButton layoutSettingBlock;
    /**
     * Two-way switch for Vm.top, set from the Vm and written back on toggle.
     */
    @NonNull
    public final SwitchButton layoutSettingTop;
    @NonNull
    public final View line;
    @NonNull
    public final View line22;
    @NonNull
    public final LinearLayout llAdvanceNoDisturbingSetup;
    @NonNull
    public final LinearLayout llAdvanceSetup;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final LinearLayout llSettingGroupBurnReaded;
    @NonNull
    public final TextView markMessage;
    @NonNull
    public final View markMessageLine;
    @NonNull
    public final View messageBgLine;
    /**
     * Two-way switch for Vm.notDisturb, set from the Vm and written back on toggle.
     */
    @NonNull
    public final SwitchButton noDisturbingSettingSb;
    @NonNull
    public final SwitchButton sbtnSave;
    @NonNull
    public final LinearLayout settingBlock;
    @NonNull
    public final TextView settingClear;
    @NonNull
    public final View settingGroupBack2;
    @NonNull
    public final TextView settingGroupBurn;
    @NonNull
    public final View settingGroupCardLine;
    @NonNull
    public final TextView settingGroupManagement;
    /**
     * Shows the group note when the Vm is a SettingGroupVm; for any other Vm the implementation
     * sets the empty-string literal instead.
     */
    @NonNull
    public final TextView settingMyGroupCard;
    @NonNull
    public final LinearLayout settingNewsTop;
    @NonNull
    public final LinearLayout settingNotDisturb;
    @NonNull
    public final LinearLayout settingSave;
    @NonNull
    public final TextView tvAdvanceNoDisturbingSetup;
    @NonNull
    public final TextView tvAdvanceSetup;
    @NonNull
    public final TextView tvGroupCard;
    @NonNull
    public final TextView tvManageUnlockPassword;
    @NonNull
    public final TextView tvReadBurnDesc;
    @Bindable
    protected SettingVm mVm;
    
    /**
     * Views arrive already cast by the subclass in parameter order; _localFieldCount tells the
     * base class how many observable slots to reserve for registrations.
     */
    protected LayoutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView background, TextView groupTransfer, SwitchButton layoutAdvanceNoDisturbingSettingSb,
        SwitchButton layoutSettingBlock, SwitchButton layoutSettingTop, View line, View line22,
        LinearLayout llAdvanceNoDisturbingSetup, LinearLayout llAdvanceSetup, LinearLayout llSetting,
        LinearLayout llSettingGroupBurnReaded, TextView markMessage, View markMessageLine, View
        messageBgLine, SwitchButton noDisturbingSettingSb, SwitchButton sbtnSave, LinearLayout
        settingBlock, TextView settingClear, View settingGroupBack2, TextView settingGroupBurn,
        View settingGroupCardLine, TextView settingGroupManagement, TextView settingMyGroupCard,
        LinearLayout settingNewsTop, LinearLayout settingNotDisturb, LinearLayout settingSave,
        TextView tvAdvanceNoDisturbingSetup, TextView tvAdvanceSetup, TextView tvGroupCard,
        TextView tvManageUnlockPassword, TextView tvReadBurnDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.groupTransfer = groupTransfer;
        this.layoutAdvanceNoDisturbingSettingSb = layoutAdvanceNoDisturbingSettingSb;
        this.layoutSettingBlock = layoutSettingBlock;
        this.layoutSettingTop = layoutSettingTop;
        this.line = line;
        this.line22 = line22;
        this.llAdvanceNoDisturbingSetup = llAdvanceNoDisturbingSetup;
        this.llAdvanceSetup = llAdvanceSetup;
        this.llSetting = llSetting;
        this.llSettingGroupBurnReaded = llSettingGroupBurnReaded;
        this.markMessage = markMessage;
        this.markMessageLine = markMessageLine;
        this.messageBgLine = messageBgLine;
        this.noDisturbingSettingSb = noDisturbingSettingSb;
        this.sbtnSave = sbtnSave;
        this.settingBlock = settingBlock;
        this.settingClear = settingClear;
        this.settingGroupBack2 = settingGroupBack2;
        this.settingGroupBurn = settingGroupBurn;
        this.settingGroupCardLine = settingGroupCardLine;
        this.settingGroupManagement = settingGroupManagement;
        this.settingMyGroupCard = settingMyGroupCard;
        this.settingNewsTop = settingNewsTop;
        this.settingNotDisturb = settingNotDisturb;
        this.settingSave = settingSave;
        this.tvAdvanceNoDisturbingSetup = tvAdvanceNoDisturbingSetup;
        this.tvAdvanceSetup = tvAdvanceSetup;
        this.tvGroupCard = tvGroupCard;
        this.tvManageUnlockPassword = tvManageUnlockPassword;
        this.tvReadBurnDesc = tvReadBurnDesc;
    }
    /**
     * Implementations store the Vm, start observing it and request a rebind rather than updating
     * views directly.
     */
    public abstract void setVm(@Nullable SettingVm Vm);
    @Nullable
    public SettingVm getVm() {
        return mVm;
    }
    @NonNull
    public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one has been set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new tree is returned
        // without being added to it.
        return (LayoutSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is inflated detached and without parent layout params.
        return (LayoutSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting, null, false, component);
    }
    @NonNull
    public static LayoutSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_setting instead of building a new tree.
        return (LayoutSettingBinding)bind(component, view, R.layout.layout_setting);
    }
}
