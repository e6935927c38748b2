/*
 * Shows a ConvenienceSettingItemBean in a settings row: its title and explanation go to two text
 * views and its open flag to the SwitchButton's checked state. The bean is observed in slot 0, and
 * onChangeSettingBean picks the dirty bit from the notified property: a whole-bean change sets 0x1
 * and refreshes everything, while property 92 sets 0x2 and refreshes only the switch.
 * executeBindings takes and clears the bits under the lock and reads only the getters its masks
 * need.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemConvenienceSettingRecyclerBindingImpl extends ItemConvenienceSettingRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemConvenienceSettingRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 tvTitle, 2 tvExplain and 3 the switch, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemConvenienceSettingRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.commonSwitch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExplain.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x7 and 0x5, so the first pass sets the switch and
                // both texts.
                mDirtyFlags = 0x4L;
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
        // 123: id of the "settingBean" variable
        if (123 == variableId) {
            setSettingBean((com.valdator.mchatmessenger.bean.ConvenienceSettingItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingBean(@Nullable com.valdator.mchatmessenger.bean.ConvenienceSettingItemBean SettingBean) {
        // Registering first moves the slot-0 observer from the previous bean to the new one, or
        // removes it for null.
        updateRegistration(0, SettingBean);
        this.mSettingBean = SettingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingBean((com.valdator.mchatmessenger.bean.ConvenienceSettingItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingBean(com.valdator.mchatmessenger.bean.ConvenienceSettingItemBean SettingBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // property 92 only affects the switch state
        else if (fieldId == 92) {
            synchronized(this) {
                    // Bit 0x2 lies in mask 0x7 but not in 0x5, so the title and explanation are
                    // not read again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingBeanExplain = null;
        boolean settingBeanOpen = false;
        java.lang.String settingBeanTitle = null;
        com.valdator.mchatmessenger.bean.ConvenienceSettingItemBean settingBean = mSettingBean;

        if ((dirtyFlags & 0x7L) != 0) {



                // For flags 0x2 from property 92, 0x2 & 0x7 passes while 0x2 & 0x5 = 0, so only
                // isOpen is read and only the switch is set.
                if ((dirtyFlags & 0x5L) != 0 && settingBean != null) {
                    // read settingBean.title
                    settingBeanTitle = settingBean.getTitle();
                    // read settingBean.explain
                    settingBeanExplain = settingBean.getExplain();
                }
                // Read on any dirty bit; with a null bean it stays false and the switch is shown
                // unchecked.
                if (settingBean != null) {
                    // read settingBean.open
                    settingBeanOpen = settingBean.isOpen();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter takes a CompoundButton, so the SwitchButton is passed as one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.commonSwitch, settingBeanOpen);
        }
        // Runs only for a new or changed bean or a full invalidation; a null bean clears both
        // texts.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain, settingBeanExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, settingBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingBean
        flag 1 (0x2L): settingBean property 92
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
