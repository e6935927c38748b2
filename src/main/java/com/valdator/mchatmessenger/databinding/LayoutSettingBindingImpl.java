/*
 * Keeps the chat settings screen in step with a SettingVm in both directions. Changes flow in
 * through two observed slots: slot 0 is the Vm, whose property notifications each set their own
 * bit in mDirtyFlags, and slot 1 is the same object seen as a SettingGroupVm, which reports group
 * note changes. executeBindings later takes those bits, reads only the properties whose bits are
 * set, and pushes them to the four switches, the group-only views and the group card text. Four
 * InverseBindingListeners carry user toggles back into the Vm, and they are attached only on a
 * full rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SettingGroupVm;
import com.valdator.mchatmessenger.vm.SettingVm;

/**
 * 聊天设置界面
 **/
public class LayoutSettingBindingImpl extends LayoutSettingBinding {

    /**
     *********************************************************************************************** 
     全局变量
     
    *********************************************************************************************** 
    */
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views with no expressions, mapped to slots 8 to 33; slots 0 to 7 hold the views this class
     * updates, giving 34 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(R.id.ll_setting, 8);
        sViewsWithIds.put(R.id.mark_message, 9);
        sViewsWithIds.put(R.id.mark_message_line, 10);
        sViewsWithIds.put(R.id.line22, 11);
        sViewsWithIds.put(R.id.group_transfer, 12);
        sViewsWithIds.put(R.id.setting_group_back2, 13);
        sViewsWithIds.put(R.id.setting_group_management, 14);
        sViewsWithIds.put(R.id.tv_group_card, 15);
        sViewsWithIds.put(R.id.setting_group_card_line, 16);
        sViewsWithIds.put(R.id.background, 17);
        sViewsWithIds.put(R.id.message_bg_line, 18);
        sViewsWithIds.put(R.id.ll_advance_setup, 19);
        sViewsWithIds.put(R.id.tv_advance_setup, 20);
        sViewsWithIds.put(R.id.tv_manage_unlock_password, 21);
        sViewsWithIds.put(R.id.ll_setting_group_burn_readed, 22);
        sViewsWithIds.put(R.id.setting_group_burn, 23);
        sViewsWithIds.put(R.id.tv_read_burn_desc, 24);
        sViewsWithIds.put(R.id.setting_news_top, 25);
        sViewsWithIds.put(R.id.line, 26);
        sViewsWithIds.put(R.id.ll_advance_no_disturbing_setup, 27);
        sViewsWithIds.put(R.id.tv_advance_no_disturbing_setup, 28);
        sViewsWithIds.put(R.id.setting_not_disturb, 29);
        sViewsWithIds.put(R.id.setting_save, 30);
        sViewsWithIds.put(R.id.sbtn_save, 31);
        sViewsWithIds.put(R.id.setting_block, 32);
        sViewsWithIds.put(R.id.setting_clear, 33);
    }
    
    // Inverse Binding Event Handlers
    // 开关状态变化时写回 Vm.vipNotDisturb
    private InverseBindingListener layoutAdvanceNoDisturbingSettingSbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch after a toggle and writes the value into whichever Vm is current at
            // that moment.
            boolean checked = layoutAdvanceNoDisturbingSettingSb.isChecked();
            SettingVm Vm = mVm;
            // With no Vm the toggle stays only on screen; the same holds for the three listeners
            // below.
            if (Vm != null) {
                Vm.setVipNotDisturb(checked);
            }
        }
    };
    // 开关状态变化时写回 Vm.block
    private InverseBindingListener layoutSettingBlockandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = layoutSettingBlock.isChecked();
            SettingVm Vm = mVm;
            if (Vm != null) {
                Vm.setBlock(checked);
            }
        }
    };
    // 开关状态变化时写回 Vm.top
    private InverseBindingListener layoutSettingTopandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = layoutSettingTop.isChecked();
            SettingVm Vm = mVm;
            if (Vm != null) {
                Vm.setTop(checked);
            }
        }
    };
    // 开关状态变化时写回 Vm.notDisturb
    private InverseBindingListener noDisturbingSettingSbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = noDisturbingSettingSb.isChecked();
            SettingVm Vm = mVm;
            if (Vm != null) {
                Vm.setNotDisturb(checked);
            }
        }
    };
    
    /**
     * Pending-work bits: 0x1 Vm replaced or fully changed, 0x2 group Vm fully changed, 0x4
     * groupSetting, 0x8 top, 0x10 vipNotDisturb, 0x20 notDisturb, 0x40 block, 0x80 groupNote,
     * 0x100 full rebind. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    /**
     *********************************************************************************************** 
     Constructor
     
    *********************************************************************************************** 
    */
    
    // 构造函数
    public LayoutSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    
    // 构造函数
    private LayoutSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root,
                                     @NonNull Object[] bindings) {
        // Two observable slots: 0 for the Vm, 1 for the Vm viewed as SettingGroupVm. Each cast
        // picks a view from the slot it was mapped to, e.g. background from 17 and
        // settingMyGroupCard from 3.
        super(bindingComponent, root, 2
        ,(TextView) bindings[17]
        ,(TextView) bindings[12]
        ,(SwitchButton) bindings[5]
        ,(SwitchButton) bindings[7]
        ,(SwitchButton) bindings[4]
        ,(View) bindings[26]
        ,(View) bindings[11]
        ,(LinearLayout) bindings[27]
        ,(LinearLayout) bindings[19]
        ,(LinearLayout) bindings[8]
        ,(LinearLayout) bindings[22]
        ,(TextView) bindings[9]
        ,(View) bindings[10]
        ,(View) bindings[18]
        ,(SwitchButton) bindings[6]
        ,(SwitchButton) bindings[31]
        ,(LinearLayout) bindings[32]
        ,(TextView) bindings[33]
        ,(View) bindings[13]
        ,(TextView) bindings[23]
        ,(View) bindings[16]
        ,(TextView) bindings[14]
        ,(TextView) bindings[3]
        ,(LinearLayout) bindings[25]
        ,(LinearLayout) bindings[29]
        ,(LinearLayout) bindings[30]
        ,(TextView) bindings[28]
        ,(TextView) bindings[20]
        ,(TextView) bindings[15]
        ,(TextView) bindings[21]
        ,(TextView) bindings[24]
        );
        // 是否开启高级免打扰设置
        this.layoutAdvanceNoDisturbingSettingSb.setTag(null);
        // 屏蔽
        this.layoutSettingBlock.setTag(null);
        // 置顶
        this.layoutSettingTop.setTag(null);
        // 设置界面全局布局父组件
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // 聊天设置界面分隔View
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        // 聊天设置页面群聊相关设置父组件
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // 是否开启免打扰设置
        this.noDisturbingSettingSb.setTag(null);
        // 我的群名片文字Text显示
        this.settingMyGroupCard.setTag(null);

        setRootTag(root);
        // The full-rebind bit both sets every view from the Vm and is the only bit that attaches
        // the four write-back listeners.
        invalidateAll();
    }
    
    /**
     *********************************************************************************************** 
     Function
     
    *********************************************************************************************** 
    */
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 alone suffices because every update mask in executeBindings includes it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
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
        boolean variableSet = true;
            // 149 is the variable id that setVm announces; any other id returns false.
            if (149 == variableId) {
                setVm((com.valdator.mchatmessenger.vm.SettingVm) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.SettingVm Vm) {
        // Moves slot 0 to the new Vm so its property notifications reach onChangeVm; slot 1 is
        // moved in executeBindings, and only when the Vm is a SettingGroupVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.SettingVm) object, fieldId);
            case 1 :
                return onChangeSettingGroupVm((com.valdator.mchatmessenger.vm.SettingGroupVm) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.SettingVm Vm, int fieldId) {
        // Each property id maps to its own bit so that one changed property refreshes only the
        // views that read it; a whole-object change sets 0x1, which every mask includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // groupSetting
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // top
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // vipNotDisturb
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // notDisturb
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // block
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeSettingGroupVm(com.valdator.mchatmessenger.vm.SettingGroupVm SettingGroupVm, int fieldId) {
        // Reached only through slot 1; a whole-object change sets 0x2, which only the group note
        // mask 0x183 tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // groupNote
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a notification that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.SettingVm Vm = mVm;
        boolean VmGroupSetting = false;
        int groupSettingViewVISIBLEViewGONE = 0;
        com.valdator.mchatmessenger.vm.SettingGroupVm settingGroupVm = null;
        boolean VmVipNotDisturb = false;
        boolean VmNotDisturb = false;
        boolean Vm_groupSetting = false;
        boolean VmBlock = false;
        boolean VmTop = false;
        java.lang.String settingGroupVmGr = null;

        // 0x1ff covers every input bit from 0x1 to 0x100; the higher bits are only added inside
        // this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x105 means full rebind, Vm replaced or groupSetting changed. Example: groupSetting
            // true gives VISIBLE for both group-only views, while false or a null Vm gives GONE.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (Vm != null) {
                        // read Vm.groupSetting
                        VmGroupSetting = Vm.isGroupSetting();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(VmGroupSetting) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read Vm.groupSetting ? View.VISIBLE : View.GONE
                    groupSettingViewVISIBLEViewGONE = ((VmGroupSetting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A property is read only when its own bit, 0x1 or 0x100 is set; otherwise its default
            // false is left unused, because the matching setChecked below tests the same mask.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (Vm != null) {
                        // read Vm.notDisturb
                        VmNotDisturb = Vm.isNotDisturb();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (Vm != null) {
                        // read Vm.vipNotDisturb
                        VmVipNotDisturb = Vm.isVipNotDisturb();
                    }
            }
            // 0x183 means full rebind, Vm replaced, group Vm changed or group note changed.
            if ((dirtyFlags & 0x183L) != 0) {

                // read (Vm) instanceof (SettingGroupVm)
                Vm_groupSetting = (Vm) instanceof SettingGroupVm;
                // 0x400 records that the Vm is a SettingGroupVm and is what allows the note to be
                // read below; 0x200 marks the other case.
                if((dirtyFlags & 0x183L) != 0) {
                    if(Vm_groupSetting) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (Vm != null) {
                        // read Vm.block
                        VmBlock = Vm.isBlock();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (Vm != null) {
                        // read Vm.top
                        VmTop = Vm.isTop();
                    }
            }
        }
        // Example: a groupNote notification (id 53) on slot 1 sets 0x80, 0x183 matches, the Vm is
        // a SettingGroupVm so 0x400 is set, and the note is read here. Slot 1 is registered again
        // on each such pass so that it follows the current Vm.
        if ((dirtyFlags & 0x400L) != 0) {

                // read ((SettingGroupVm) Vm)
                settingGroupVm = ((com.valdator.mchatmessenger.vm.SettingGroupVm) Vm);
                // read ((SettingGroupVm) Vm).groupNote
                updateRegistration(1, settingGroupVm);
                if (settingGroupVm != null) {
                    settingGroupVmGr = settingGroupVm.getGroupNote();
                }
        }
        // A Vm that is not a SettingGroupVm gets the empty-string literal in place of a note.
        if ((dirtyFlags & 0x183L) != 0) {

            // read (Vm) instanceof (SettingGroupVm) ? ((SettingGroupVm) Vm).groupNote : ""
            settingGroupVmGr = ((Vm_groupSetting) ? (settingGroupVmGr) : (""));
        }
        // setChecked changes the switch only when its state differs, so a value the user just
        // wrote back through a listener does not loop back into another change.
        if ((dirtyFlags & 0x111L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.layoutAdvanceNoDisturbingSettingSb, VmVipNotDisturb);
        }
        // The null first argument installs no plain OnCheckedChangeListener, only the write-back
        // one.
        if ((dirtyFlags & 0x100L) != 0) {
            // 是否开启高级免打扰设置
            CompoundButtonBindingAdapter.setListeners(this.layoutAdvanceNoDisturbingSettingSb, null, layoutAdvanceNoDisturbingSettingSbandroidCheckedAttrChanged);
            // 屏蔽
            CompoundButtonBindingAdapter.setListeners(this.layoutSettingBlock, null, layoutSettingBlockandroidCheckedAttrChanged);
            // 置顶
            CompoundButtonBindingAdapter.setListeners(this.layoutSettingTop, null, layoutSettingTopandroidCheckedAttrChanged);
            // 是否开启免打扰设置
            CompoundButtonBindingAdapter.setListeners(this.noDisturbingSettingSb, null, noDisturbingSettingSbandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.layoutSettingBlock, VmBlock);
        }
        // Example: a top notification (id 139) sets only 0x8, and of all masks only 0x109 includes
        // it, so this switch is the one view touched in that pass.
        if ((dirtyFlags & 0x109L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.layoutSettingTop, VmTop);
        }
        // Both group-only views share one visibility value computed from groupSetting.
        if ((dirtyFlags & 0x105L) != 0) {
            this.mboundView1.setVisibility(groupSettingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(groupSettingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.noDisturbingSettingSb, VmNotDisturb);
        }
        // Runs for a non-group Vm too, so switching from a group Vm to a plain one replaces the
        // shown note.
        if ((dirtyFlags & 0x183L) != 0) {
            TextViewBindingAdapter.setText(this.settingMyGroupCard, settingGroupVmGr);
        }
    }
}
