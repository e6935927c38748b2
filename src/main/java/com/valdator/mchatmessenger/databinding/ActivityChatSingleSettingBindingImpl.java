/*
 * Binds a SettingSingleVm to the single-chat settings screen, filling the nick name, head image,
 * delete-time text, auto-delete switch and hint, add-icon visibility and the included
 * layout_setting binding. The Vm and its observable fields are registered under local ids 0 to 4;
 * a change in any of them sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears those bits under the lock, reads only the Vm values whose bits are set, and writes
 * only the views that depend on them. The auto-delete switch also writes back: toggling it calls
 * setAutoDelete on the current Vm through an inverse listener that is attached once, on the first
 * full pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SettingSingleVm;

public class ActivityChatSingleSettingBindingImpl extends ActivityChatSingleSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven view slots in all; the root in slot 0 includes layout_setting, whose binding
        // object is placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_setting"},
            new int[] {8},
            new int[] {R.layout.layout_setting});
        // Views that have ids but no binding expressions get slots 9 and 10 so the constructor can
        // pass them on to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_auto_clear, 9);
        sViewsWithIds.put(R.id.add_friend, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        // The Vm is read when the switch is toggled, not when the listener is made, so the
        // listener keeps working after setVm swaps the Vm.
        @Override
        public void onChange() {
            // Writes the switch state back to vm.autoDelete
            boolean vmAutoDelete = mboundView5.isChecked();
            // vm
            SettingSingleVm vm = mVm;
            // If no Vm is bound, the toggle is not stored anywhere.
            if ((vm != null)) {
                vm.setAutoDelete(vmAutoDelete);
            }
        }
    };

    /**
     * Maps the inflated view tree into the 11-slot array using the two static tables, then passes
     * the array to the private constructor.
     */
    public ActivityChatSingleSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChatSingleSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local ids (0 to 4) that onFieldChange handles; the slot
        // indexes here must agree with the static tables, e.g. bindings[8] is the included binding
        // and bindings[9] and bindings[10] are the id-only views.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.valdator.mchatmessenger.databinding.LayoutSettingBinding) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            );
        // The tags used to find bound views during mapping are cleared once each view is held in a
        // field.
        this.activityChatSingleSetting.setTag(null);
        this.ivAdd.setTag(null);
        // Registers the included binding as a child so that its pending work is run from this
        // binding.
        setContainedBinding(this.llSetting);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.kyleduo.switchbutton.SwitchButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.settingDeleteTimeType.setTag(null);
        this.settingHead.setTag(null);
        this.settingTitle.setTag(null);
        setRootTag(root);
        // Leaves only the 0x80 bit set, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask that executeBindings tests for reads and writes (0x92,
                // 0x83, 0xc2, 0x8a, 0xa2, 0x82), so this one bit forces a full pass; it is also
                // the only bit that attaches the switch listeners.
                mDirtyFlags = 0x80L;
        }
        // The included layout keeps its own dirty bits, so it has to be invalidated separately.
        llSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here because executeBindings
        // flushes it through executeBindingsOn.
        if (llSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the id of the "vm" variable
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.SettingSingleVm) variable);
        }
        else {
            // Any other variable id is ignored, and false tells the caller it was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.SettingSingleVm Vm) {
        // Local id 1 observes the Vm itself; registering the new one drops the listener on any
        // earlier Vm, so its changes no longer mark this binding dirty.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in every read and write mask except the listener one, so a new Vm refreshes
            // all views and passes the Vm on to llSetting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.llSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration: 0 deleteTime, 1 the Vm, 2
        // llSetting, 3 nickName, 4 head. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeleteTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.SettingSingleVm) object, fieldId);
            case 2 :
                return onChangeLlSetting((com.valdator.mchatmessenger.databinding.LayoutSettingBinding) object, fieldId);
            case 3 :
                return onChangeVmNickName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmHead((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeleteTime(ObservableField<String> VmDeleteTime, int fieldId) {
        // fieldId 0 means the whole field changed; the new value is read again in executeBindings,
        // not here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.SettingSingleVm Vm, int fieldId) {
        // On the Vm, fieldId 0 means every property changed, so the broad 0x2 bit is set; ids 124
        // and 8 set only 0x20 or 0x40. For example, id 8 sets 0x40, which matches only the 0xc2
        // mask, so only the switch and the hint visibility are written again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlSetting(com.valdator.mchatmessenger.databinding.LayoutSettingBinding LlSetting, int fieldId) {
        // 0x4 is outside every mask in executeBindings; the included layout's own views are
        // refreshed by executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickName(ObservableField<String> VmNickName, int fieldId) {
        // Only the nick-name bit is set, so only the text view and the title's middle text are
        // written again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHead(ObservableField<String> VmHead, int fieldId) {
        // Only the head bit is set, so only the head image is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that comes during this
        // pass sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable vmErrorHead = null;
        java.lang.String vmNickNameGet = null;
        java.lang.String vmHeadGet = null;
        boolean vmAutoDelete = false;
        java.lang.String vmDeleteTimeGet = null;
        com.valdator.mchatmessenger.vm.SettingSingleVm vm = mVm;
        java.lang.String mboundView7AutoDeleteHint = null;

        int vmAutoDeleteViewVISIBLEViewGONE = 0;
        int vmShowAddViewVISIBLEViewGONE = 0;

        // 0xfb is every tracked bit except llSetting's 0x4; when only 0x4 is set, no Vm value is
        // read and every view write below is skipped.
        if ((dirtyFlags & 0xfbL) != 0) {
            // Head reads depend on the Vm bit 0x2, the head bit 0x10 and the full-pass bit 0x80.
            if ((dirtyFlags & 0x92L) != 0) {
                ObservableField<String> vmHead = null;
                if (vm != null) {
                    // read vm.errorHead
                    vmErrorHead = vm.errorHead;
                    // read vm.head
                    vmHead = vm.head;
                }
                // Registering on each pass follows a replaced head field; with a null Vm, null is
                // registered and the old listener is dropped.
                updateRegistration(4, vmHead);

                if (vmHead != null) {
                    // read vm.head.get()
                    vmHeadGet = vmHead.get();
                }
            }
            // The hint is the before string, then deleteTime, then the after string; with a null
            // Vm or null field, vmDeleteTimeGet stays null and Java concatenation inserts the word
            // null between them.
            if ((dirtyFlags & 0x83L) != 0) {
                ObservableField<String> vmDeleteTime = null;
                if (vm != null) {
                    // read vm.deleteTime
                    vmDeleteTime = vm.deleteTime;
                }
                updateRegistration(0, vmDeleteTime);

                if (vmDeleteTime != null) {
                    // read vm.deleteTime.get()
                    vmDeleteTimeGet = vmDeleteTime.get();
                }
                // read (@string/auto_delete_msg_hint_before) + (vm.deleteTime.get())
                java.lang.String mboundView7AutoDeleteHintBefore = mboundView7.getResources().getString(R.string.auto_delete_msg_hint_before) + vmDeleteTimeGet;
                // read ... + (@string/auto_delete_msg_hint_after)
                mboundView7AutoDeleteHint = mboundView7AutoDeleteHintBefore + mboundView7.getResources().getString(R.string.auto_delete_msg_hint_after);
            }
            // The Vm bit, the autoDelete bit 0x40 or the full-pass bit selects this branch; with a
            // null Vm, vmAutoDelete stays false, so the switch is unchecked and the hint is GONE.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    // read vm.isAutoDelete()
                    vmAutoDelete = vm.isAutoDelete();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(vmAutoDelete) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read vm.isAutoDelete() ? View.VISIBLE : View.GONE
                vmAutoDeleteViewVISIBLEViewGONE = ((vmAutoDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The nick-name branch covers the Vm bit, the nickName bit 0x8 and the full-pass bit.
            if ((dirtyFlags & 0x8aL) != 0) {
                ObservableField<String> vmNickName = null;
                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.nickName;
                }
                // Same as the head registration: follows a replaced field and drops the old
                // listener when the Vm is null.
                updateRegistration(3, vmNickName);

                if (vmNickName != null) {
                    // read vm.nickName.get()
                    vmNickNameGet = vmNickName.get();
                }
            }
            // Reached through the showAdd bit 0x20, the Vm bit or the full-pass bit; with a null
            // Vm the add icon becomes GONE.
            if ((dirtyFlags & 0xa2L) != 0) {
                boolean vmShowAdd = false;
                if (vm != null) {
                    // read vm.isShowAdd()
                    vmShowAdd = vm.isShowAdd();
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(vmShowAdd) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read vm.isShowAdd() ? View.VISIBLE : View.GONE
                vmShowAddViewVISIBLEViewGONE = ((vmShowAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The writes below test the same masks as the reads above, so each view is only given
        // values computed in this pass.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.ivAdd.setVisibility(vmShowAddViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The included binding gets the Vm when it is replaced or on a full pass; changes to
            // the Vm's fields alone do not resend it.
            this.llSetting.setVm(vm);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // One nick-name value feeds both the text view and the title bar's middle text.
            TextViewBindingAdapter.setText(this.mboundView3, vmNickNameGet);
            this.settingTitle.setMidText(vmNickNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmAutoDelete);
            this.mboundView7.setVisibility(vmAutoDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on the 0x80 pass: the inverse listener reads mVm at toggle time, so it
            // needs no reattaching when the Vm changes.
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7AutoDeleteHint);
            TextViewBindingAdapter.setText(this.settingDeleteTimeType, vmDeleteTimeGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // The head string and the errorHead drawable both come from the 0x92 branch; with a
            // null Vm both are null.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.settingHead, vmHeadGet, vmErrorHead);
        }
        // Runs the included binding's pending work in the same pass, after it has been given the
        // Vm above.
        executeBindingsOn(this.llSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.deleteTime
        flag 1 (0x2L): vm
        flag 2 (0x4L): llSetting
        flag 3 (0x8L): vm.nickName
        flag 4 (0x10L): vm.head
        flag 5 (0x20L): vm.showAdd
        flag 6 (0x40L): vm.autoDelete
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.isShowAdd() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.isShowAdd() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.isAutoDelete() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.isAutoDelete() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
