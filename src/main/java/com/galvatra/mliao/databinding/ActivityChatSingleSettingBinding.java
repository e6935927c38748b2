/*
 * Connects the single-chat settings layout to a SettingSingleVm. The view model's nickname, head,
 * delete time and auto-delete state flow into the views, and toggling the switch flows back
 * through setAutoDelete. Observed objects report changes through onFieldChange, which ORs a bit
 * into mDirtyFlags. executeBindings later takes and clears those bits and refreshes only the views
 * whose masks they hit. The included layout_setting binding is kept in step: it is invalidated
 * with this one, given the same view model and executed after this one. Most methods, including
 * the listener's onChange, first ask PatchProxy whether a replacement is installed and, if it is,
 * return its result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.SettingSingleVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityChatSingleSettingBinding extends ViewDataBinding {
    /**
     * When PatchProxy reports isSupported for a call, the method returns the proxy's result and
     * skips its own body; otherwise the body below runs unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout activityChatSingleSetting;
    @NonNull
    public final TextView addFriend;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final LinearLayout llAutoClear;
    @Nullable
    public final LayoutSettingBinding llSetting;
    @NonNull
    private final TextView nickNameText;
    @NonNull
    private final SwitchButton autoDeleteSwitch;
    @NonNull
    private final TextView autoDeleteMsg;
    @NonNull
    public final TextView settingDeleteTimeType;
    @NonNull
    public final CircleImageView settingHead;
    @NonNull
    public final TitleLayout settingTitle;
    /**
     * May be null; executeBindings then leaves its locals at null, false and View.GONE, so the
     * texts and switch get those defaults.
     */
    @Nullable
    private SettingSingleVm mVm;
    // Writes the switch state back to the view model
    private InverseBindingListener autoDeleteCheckedListener = new InverseBindingListener() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 584, new Class[0], Void.TYPE).isSupported) {
                boolean autoDeleteSwitchIsChecked = ActivityChatSingleSettingBinding.this.autoDeleteSwitch.isChecked();
                SettingSingleVm vm = mVm;
                // With no view model set, the switch state is dropped rather than stored.
                boolean vmJavaLangObjectNull = vm != null;
                if (vmJavaLangObjectNull) {
                    vm.setAutoDelete(autoDeleteSwitchIsChecked);
                }
            }
        }
    };
    /**
     * Bits: 0x1 deleteTime, 0x2 view model replaced, 0x4 nickName, 0x8 head, 0x10 included
     * binding, 0x20 view model field id 7, 0x40 full invalidation. Starts with every bit set until
     * the constructor's invalidateAll assigns 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"layout_setting"}, new int[]{7}, new int[]{R.layout.layout_setting});
        viewsWithIds.put(R.id.iv_add, 8);
        viewsWithIds.put(R.id.ll_auto_clear, 9);
        viewsWithIds.put(R.id.add_friend, 10);
    }

    public ActivityChatSingleSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observer slots, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the root view and fills an 11-entry array by binding index; the casts below depend
        // on those indices.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.activityChatSingleSetting = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.activityChatSingleSetting.setTag(null);
        this.addFriend = (TextView) bindings[10];
        this.ivAdd = (ImageView) bindings[8];
        this.llAutoClear = (LinearLayout) bindings[9];
        this.llSetting = (LayoutSettingBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.llSetting);
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.autoDeleteSwitch = (SwitchButton) bindings[4];
        this.autoDeleteSwitch.setTag(null);
        this.autoDeleteMsg = (TextView) bindings[6];
        this.autoDeleteMsg.setTag(null);
        this.settingDeleteTimeType = (TextView) bindings[5];
        this.settingDeleteTimeType.setTag(null);
        this.settingHead = (CircleImageView) bindings[2];
        this.settingHead.setTag(null);
        this.settingTitle = (TitleLayout) bindings[1];
        this.settingTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run every block, including attaching the switch
        // listener, which only happens under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 572, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // 64 is 0x40, a bit present in every mask that executeBindings tests, so
                // everything refreshes; assigning rather than ORing is enough because 0x40 already
                // covers the other bits.
                this.mDirtyFlags = 64;
            }
            // The included binding is invalidated too, so its own views refresh on the next pass.
            this.llSetting.invalidateAll();
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 573, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it.
        if (this.llSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 574, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only id 133 is accepted; any other id returns false, telling the caller the variable was
        // not consumed.
        if (133 == variableId) {
            setVm((SettingSingleVm) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVm(@Nullable SettingSingleVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 575, new Class[]{SettingSingleVm.class}, Void.TYPE).isSupported) {
            // Slot 1 observes the view model object itself, so its property notifications reach
            // onChangeVm.
            updateRegistration(1, Vm);
            this.mVm = Vm;
            synchronized (this) {
                // Bit 0x2 appears in every mask, so replacing the view model refreshes all views
                // and re-registers slots 0, 2 and 3 on the new model's fields.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public SettingSingleVm getVm() {
        return this.mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 576, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Slots match the updateRegistration calls: 0 deleteTime, 1 the view model, 2 nickName, 3
        // head; 4 is the included binding. An unknown slot leaves changed false.
        switch (localFieldId) {
            case 0:
                changed = onChangeVmDeleteTime((ObservableField) object, fieldId);
                break;
            case 1:
                changed = onChangeVm((SettingSingleVm) object, fieldId);
                break;
            case 2:
                changed = onChangeVmNickName((ObservableField) object, fieldId);
                break;
            case 3:
                changed = onChangeVmHead((ObservableField) object, fieldId);
                break;
            case 4:
                changed = onChangeLlSetting((LayoutSettingBinding) object, fieldId);
                break;
        }
        return changed;
    }

    /**
     * Only fieldId 0, a change of the whole field, marks dirty and returns true; any other id
     * returns false and nothing is rebound.
     */
    private boolean onChangeVmDeleteTime(ObservableField<String> deleteTime, int fieldId) {
        boolean equalAll = true;
        boolean fieldIdBRAll = fieldId == 0;
        if (fieldIdBRAll) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return equalAll;
        } else {
            return fieldIdBRAll;
        }
    }

    private boolean onChangeVm(SettingSingleVm vm, int fieldId) {
        boolean handled = true;
        boolean fieldIdBRAll = fieldId == 0;
        if (fieldIdBRAll) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else {
            // Field id 7 sets 0x20, which only the 0x62 mask covers. For example dirty 0x20
            // refreshes the switch and message visibility, while 0x20 & 0x4a, 0x43 and 0x46 are
            // all zero.
            boolean fieldIdAutoDelete = fieldId == 7;
            if (fieldIdAutoDelete) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20;
                }
            } else {
                return false;
            }
        }
        return handled;
    }

    private boolean onChangeVmNickName(ObservableField<String> nickName, int fieldId) {
        boolean equalAll = true;
        boolean fieldIdBRAll = fieldId == 0;
        if (fieldIdBRAll) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return equalAll;
        } else {
            return fieldIdBRAll;
        }
    }

    private boolean onChangeVmHead(ObservableField<String> head, int fieldId) {
        boolean equalAll = true;
        boolean fieldIdBRAll = fieldId == 0;
        if (fieldIdBRAll) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return equalAll;
        } else {
            return fieldIdBRAll;
        }
    }

    /**
     * 0x10 lies outside 0x6f and every later mask, so no view of this binding refreshes;
     * executeBindingsOn at the end of executeBindings handles the included layout.
     */
    private boolean onChangeLlSetting(LayoutSettingBinding layoutSetting, int fieldId) {
        boolean equalAll = true;
        boolean fieldIdBRAll = fieldId == 0;
        if (fieldIdBRAll) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return equalAll;
        } else {
            return fieldIdBRAll;
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 577, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                // Snapshot and reset under the lock, so a notification arriving during binding
                // sets fresh bits for another pass instead of being wiped.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            Drawable errorHead = null;
            ObservableField<String> deleteTime = null;
            SettingSingleVm vm = mVm;
            boolean autoDeleteBoolean = false;
            ObservableField<String> nickName = null;
            ObservableField<String> head = null;
            String deleteTimeValue = null;
            String headValue = null;
            int autoDeleteViewVISIBLEViewGONE = 0;
            String nickNameValue = null;
            String autoDeleteMsgText = null;
            // 0x6f is every bit except 0x10, so a change only in the included layout skips reading
            // the view model.
            if ((dirtyFlags & 0x6fL) != 0L) {
                // 0x4a is 0x40, 0x8 and 0x2: a full invalidation, a new head value or a new view
                // model.
                if ((dirtyFlags & 0x4aL) != 0L) {
                    if (vm != null) {
                        errorHead = vm.errorHead;
                        head = vm.head;
                    }
                    // Re-points slot 3 at the current head field, which is null when there is no
                    // view model.
                    updateRegistration(3, head);
                    if (head != null) {
                        headValue = head.get();
                    }
                }
                if ((dirtyFlags & 0x43L) != 0L) {
                    if (vm != null) {
                        deleteTime = vm.deleteTime;
                    }
                    updateRegistration(0, deleteTime);
                    if (deleteTime != null) {
                        deleteTimeValue = deleteTime.get();
                    }
                    // Java string concatenation turns a null deleteTimeValue into "null" between
                    // the two hint strings. Example: before "A", time "3", after "B" gives "A3B".
                    String beforePlusDeleteTime = autoDeleteMsg.getResources().getString(R.string.auto_delete_msg_hint_before) + deleteTimeValue;
                    autoDeleteMsgText = beforePlusDeleteTime + autoDeleteMsg.getResources().getString(R.string.auto_delete_msg_hint_after);
                }
                // 0x62 is 0x40, 0x20 and 0x2: full invalidation, auto-delete field id 7, or a new
                // view model.
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (vm != null) {
                        autoDeleteBoolean = vm.isAutoDelete();
                    }
                    if ((dirtyFlags & 0x62L) != 0L) {
                        if (autoDeleteBoolean) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    // The message only shows while auto delete is on; GONE also removes it from
                    // the layout.
                    if (autoDeleteBoolean) {
                        autoDeleteViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        autoDeleteViewVISIBLEViewGONE = View.GONE;
                    }
                }
                if ((dirtyFlags & 0x46L) != 0L) {
                    if (vm != null) {
                        nickName = vm.nickName;
                    }
                    updateRegistration(2, nickName);
                    if (nickName != null) {
                        nickNameValue = nickName.get();
                    }
                }
            }
            // Only a new view model or a full invalidation (0x42) passes the model down. Field
            // changes inside it are left to the included binding's own observation.
            if ((dirtyFlags & 0x42L) != 0L) {
                this.llSetting.setVm(vm);
            }
            if ((dirtyFlags & 0x46L) != 0L) {
                TextViewBindingAdapter.setText(this.nickNameText, nickNameValue);
                // The nickname also becomes the title bar's middle text.
                this.settingTitle.setMidText(nickNameValue);
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                // Pushes autoDeleteBoolean into the switch; the listener attached below writes
                // user toggles back through setAutoDelete.
                CompoundButtonBindingAdapter.setChecked(this.autoDeleteSwitch, autoDeleteBoolean);
                this.autoDeleteMsg.setVisibility(autoDeleteViewVISIBLEViewGONE);
            }
            // Under 0x40 alone, so the inverse listener is attached after construction or
            // invalidateAll, not on every auto-delete change.
            if ((dirtyFlags & 0x40L) != 0L) {
                CompoundButtonBindingAdapter.setListeners(this.autoDeleteSwitch, (CompoundButton.OnCheckedChangeListener) null, this.autoDeleteCheckedListener);
            }
            if ((dirtyFlags & 0x43L) != 0L) {
                TextViewBindingAdapter.setText(this.autoDeleteMsg, autoDeleteMsgText);
                TextViewBindingAdapter.setText(this.settingDeleteTimeType, deleteTimeValue);
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
                // Passes the head string and the view model's errorHead drawable, null without a
                // view model, to the shared image adapter.
                ImgBindingAdapter.loadHeadThumb(this.settingHead, headValue, errorHead);
            }
            // Runs the included binding's pending work after this binding's views are set.
            executeBindingsOn(this.llSetting);
        }
    }

    @NonNull
    public static ActivityChatSingleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed to the proxy as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 578, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityChatSingleSettingBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityChatSingleSettingBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatSingleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 579, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityChatSingleSettingBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityChatSingleSettingBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout by id and returns the binding it creates for the
        // root view.
        return (ActivityChatSingleSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_single_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatSingleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 580, new Class[]{LayoutInflater.class}, ActivityChatSingleSettingBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityChatSingleSettingBinding) proxyResult.result;
        }

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatSingleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 581, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityChatSingleSettingBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityChatSingleSettingBinding) proxyResult.result;
        }

        // Inflates with no parent and no attachment, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_chat_single_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatSingleSettingBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 582, new Class[]{View.class}, ActivityChatSingleSettingBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityChatSingleSettingBinding) proxyResult.result;
        }

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatSingleSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 583, new Class[]{View.class, DataBindingComponent.class}, ActivityChatSingleSettingBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityChatSingleSettingBinding) proxyResult.result;
        }
        // Only a root whose tag equals this string is accepted; any other tag, null included,
        // throws a RuntimeException quoting the tag.
        boolean result = "layout/activity_chat_single_setting_0".equals(view.getTag());
        if (result) {
            return new ActivityChatSingleSettingBinding(bindingComponent, view);
        }
        String tag = "view tag isn't correct on view:" + view.getTag();

        throw new RuntimeException(tag);
    }
}
