/*
 * Keeps the user-info layout in step with a UserInfoVm. The binding observes the vm and two of its
 * observable fields, playState and playTime, and records each change as one bit in mDirtyFlags.
 * executeBindings later reads only the getters behind the set bits and writes the results into the
 * profile views. Bits 0x1 to 0x4000 are stored between passes. Higher bits exist only on the local
 * copy during a pass, to record which side of a condition was taken. setVm and invalidateAll only
 * mark bits and request a rebind; views change only in executeBindings, and clicks route back
 * through _internalCallbackOnClick to the vm's voice methods.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.UserInfoVm;

/**
 * Implements OnClickListener.Listener so the three listeners built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class LayoutUserInfoBindingImpl extends LayoutUserInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the city icon is listed here, in slot 12. It is the one view in the binding array
        // whose tag is not cleared below, and no expression is ever bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info_city_icon, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    public LayoutUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the slot array: slots 0 to 11 hold the bound views and slot 12 the
        // city icon from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 (vm), 1 (vm.playState) and 2
        // (vm.playTime) in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags only served to locate views in mapBindings, so they are cleared once each view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.userInfoAge.setTag(null);
        this.userInfoCity.setTag(null);
        this.userInfoHead.setTag(null);
        this.userInfoMemoName.setTag(null);
        this.userInfoNickName.setTag(null);
        this.userInfoSex.setTag(null);
        this.userInfoSign.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is set only here and belongs to every mask in executeBindings, so the
                // next pass refreshes each view. It is also the only bit that reattaches the click
                // listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits; executeBindings zeroes mDirtyFlags as soon as it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied here.
        if (149 == variableId) {
            setVm((UserInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UserInfoVm Vm) {
        // Registers the new vm as local field 0 so its property notifications reach onFieldChange.
        // Bit 0x1 then marks every vm-backed view dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 149 changed, then schedules the rebind.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration. A true result tells the
        // base class a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((UserInfoVm) object, fieldId);
            case 1 :
                return onChangeVmPlayState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmPlayTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each vm property id to its own bit so executeBindings reloads only the views that
     * depend on it. Field id 0 sets the same bit as a new vm, which refreshes all of them. For
     * example, ids 57 and 56 set 0x8 and 0x10; both appear only in mask 0x4019, so either one
     * reloads just the head image.
     */
    private boolean onChangeVm(UserInfoVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any play-state change sets 0x2. That bit appears only in mask 0x4803, so only the visibility
     * of the two play views is recomputed.
     */
    private boolean onChangeVmPlayState(ObservableInt VmPlayState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 appears only in mask 0x4005, so a new play time rewrites just the text of mboundView8.
     */
    private boolean onChangeVmPlayTime(ObservableField<String> VmPlayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets a fresh bit and is bound next time rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmVoiceIsEmpty = false;
        int vmVoiceIsEmptyViewVISIBLEViewGONE = 0;
        Drawable vmHeadDrawable = null;
        // Reads the field once, so the whole pass works on a single vm even if setVm runs
        // meanwhile.
        UserInfoVm vm = mVm;
        boolean vmIsMale = false;
        Drawable vmIsMaleIconHeadManIconHeadWoman = null;
        String vmProvinceVmCity = null;
        String vmCity = null;
        String vmProvince = null;
        String vmVoice = null;
        ObservableField<String> vmPlayTime = null;
        String vmPlayTimeGet = null;
        String vmGetShowName = null;
        ObservableInt vmPlayState = null;
        int vmPlayStateGet = 0;
        boolean vmPlayStateGetEq0 = false;
        int vmPlayStateGetEq0ViewVISIBLEViewGONE = 0;
        int vmPlayStateGetEq0ViewGONEViewVISIBLE = 0;
        int mboundView7Visibility = 0;
        int mboundView8Visibility = 0;
        String vmGetAge = null;
        String vmGetId = null;
        String vmGetIdText = null;
        String nickNameInBrackets = null;
        String vmHead = null;
        String nickName = null;
        String vmGetSign = null;

        // 0x7fff covers all fifteen stored bits; the reads below run only if at least one of them
        // is set.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Head url and drawable are read together because loadHeadThumb takes both.
            if ((dirtyFlags & 0x4019L) != 0) {
                    if (vm != null) {
                        // read vm.headDrawable
                        vmHeadDrawable = vm.getHeadDrawable();
                        // read vm.head
                        vmHead = vm.getHead();
                    }
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (vm != null) {
                        // read vm.sign
                        vmGetSign = vm.getSign();
                    }
            }


            // The memo-name text wraps the nick name between the left and right bracket strings
            // from resources.
            if ((dirtyFlags & 0x4041L) != 0) {
                    if (vm != null) {
                        // read vm.nickName
                        nickName = vm.getNickName();
                    }


                    // read (@string/left_brackets) + (nickName)
                    nickNameInBrackets = (userInfoMemoName.getResources().getString(R.string.left_brackets)) + (nickName);


                    // read ((@string/left_brackets) + (nickName)) + (@string/right_brackets)
                    nickNameInBrackets = (nickNameInBrackets) + (userInfoMemoName.getResources().getString(R.string.right_brackets));
            }



            // Province and city are joined province first, with no separator between them.
            if ((dirtyFlags & 0x4601L) != 0) {

                    if (vm != null) {
                        // read vm.city
                        vmCity = vm.getCity();
                        // read vm.province
                        vmProvince = vm.getProvince();
                    }


                    // read vm.province + vm.city
                    vmProvinceVmCity = (vmProvince) + (vmCity);
            }
            // Voice is read under mask 0x4803, which also holds the play-state bit 0x2, because
            // the play views depend on both values.
            if((dirtyFlags & 0x4803L) != 0) {
                // read vm.voice
                vmVoice = ((vm) != (null)) ? (vm.getVoice()) : (null);
                // read TextUtils.isEmpty(vm.voice)
                vmVoiceIsEmpty = TextUtils.isEmpty(vmVoice);
                // Records which side of isEmpty was taken: 0x40000 and 0x4000000 for empty,
                // 0x20000 and 0x2000000 for non-empty. Only the non-empty bits let the play-state
                // block below run.
                if((dirtyFlags & 0x4803L) != 0) {
                    if(vmVoiceIsEmpty) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // Same choice for the no-voice view, using 0x400000 or 0x200000. The visibility
                // computed next shows mboundView9 only when the voice is empty.
                if((dirtyFlags & 0x4801L) != 0) {
                    if(vmVoiceIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read TextUtils.isEmpty(vm.voice) ? View.VISIBLE : View.GONE
                    vmVoiceIsEmptyViewVISIBLEViewGONE = ((dirtyFlags & 0x4801L) != 0 && !vmVoiceIsEmpty) ? (View.GONE) : (View.VISIBLE);
            }


            // The show name feeds the nick-name view; its own bit is 0x20.
            if ((dirtyFlags & 0x4021L) != 0) {
                    if (vm != null) {
                        // read vm.showName
                        vmGetShowName = vm.getShowName();
                    }
            }




            if ((dirtyFlags & 0x4005L) != 0) {

                    if (vm != null) {
                        // read vm.playTime
                        vmPlayTime = vm.playTime;
                    }
                    // Re-registering on each pass that reads it moves observation to the current
                    // vm's playTime. A null value, when there is no vm, clears the old
                    // registration.
                    updateRegistration(2, vmPlayTime);


                    if (vmPlayTime != null) {
                        // read vm.playTime.get()
                        vmPlayTimeGet = vmPlayTime.get();
                    }
            }

            if ((dirtyFlags & 0x4081L) != 0) {

                    if (vm != null) {
                        // read vm.male
                        vmIsMale = vm.isMale();
                    }
                // These are branch bits only; the drawable choice below uses vmIsMale directly. A
                // null vm leaves vmIsMale false and so picks the woman icon.
                if((dirtyFlags & 0x4081L) != 0) {
                    if(vmIsMale) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read vm.male ? @drawable/icon_head_man : @drawable/icon_head_woman
                    vmIsMaleIconHeadManIconHeadWoman = AppCompatResources.getDrawable(userInfoSex.getContext(), (vmIsMale) ? (R.drawable.icon_head_man) : (R.drawable.icon_head_woman));
            }

            // The age string is shown as returned, with no label.
            if ((dirtyFlags & 0x4101L) != 0) {
                    if (vm != null) {
                        // read vm.age
                        vmGetAge = vm.getAge();
                    }
            }
            // The id text is the id label string followed directly by vm.getId().
            if ((dirtyFlags & 0x5001L) != 0) {
                    if (vm != null) {
                        // read vm.id
                        vmGetId = vm.getId();
                    }


                    // read (@string/id) + (vm.id)
                    vmGetIdText = (mboundView10.getResources().getString(R.string.id)) + (vmGetId);
            }
        }
        // Play state is read only when the voice was non-empty (bit 0x20000 or 0x2000000). With no
        // voice both play views are hidden anyway, so playState is neither read nor re-registered.
        if ((dirtyFlags & 0x2020000L) != 0) {
                if (vm != null) {
                    // read vm.playState
                    vmPlayState = vm.playState;
                }
                // Observes the current vm's playState as local field 1, so onChangeVmPlayState
                // sees its changes.
                updateRegistration(1, vmPlayState);


                if (vmPlayState != null) {
                    // read vm.playState.get()
                    vmPlayStateGet = vmPlayState.get();
                }
                // read vm.playState.get() == 0
                vmPlayStateGetEq0 = (vmPlayStateGet) == (0);
            // Both checks below see the same non-empty-voice bits set together at the voice check.
            // The two results therefore reduce to this: state 0 gives VISIBLE for the icon and
            // GONE for the time text, and any other state gives the reverse.
            if((dirtyFlags & 0x2000000L) != 0) {
                if(vmPlayStateGetEq0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                if(vmPlayStateGetEq0) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read vm.playState.get() == 0 ? View.VISIBLE : View.GONE
                vmPlayStateGetEq0ViewVISIBLEViewGONE = ((dirtyFlags & 0x2000000L) != 0 && !vmPlayStateGetEq0) ? (View.GONE) : (View.VISIBLE);
                // read vm.playState.get() == 0 ? View.GONE : View.VISIBLE
                vmPlayStateGetEq0ViewGONEViewVISIBLE = ((dirtyFlags & 0x20000L) != 0 && vmPlayStateGetEq0) ? (View.GONE) : (View.VISIBLE);
        }
        // Example: a non-empty voice with play state 0 shows mboundView7 and hides mboundView8;
        // state 1 swaps them. An empty voice hides both, while mboundView9 is shown instead.
        if ((dirtyFlags & 0x4803L) != 0) {
                // read TextUtils.isEmpty(vm.voice) ? View.GONE : (vm.playState.get() == 0 ? View.VISIBLE : View.GONE)
                mboundView7Visibility = ((vmVoiceIsEmpty)) ? (View.GONE) : (vmPlayStateGetEq0ViewVISIBLEViewGONE);
                // read TextUtils.isEmpty(vm.voice) ? View.GONE : (vm.playState.get() == 0 ? View.GONE : View.VISIBLE)
                mboundView8Visibility = ((vmVoiceIsEmpty)) ? (View.GONE) : (vmPlayStateGetEq0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, vmGetIdText);
        }
        // Listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        // Both play views update together because each depends on the voice and the play state.
        if ((dirtyFlags & 0x4803L) != 0) {

            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, vmPlayTimeGet);
        }
        // mboundView9 follows only the voice, so a play-state change alone does not touch it.
        if ((dirtyFlags & 0x4801L) != 0) {

            this.mboundView9.setVisibility(vmVoiceIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            TextViewBindingAdapter.setText(this.userInfoAge, vmGetAge);
        }
        if ((dirtyFlags & 0x4601L) != 0) {

            TextViewBindingAdapter.setText(this.userInfoCity, vmProvinceVmCity);
        }
        // Both values go to ImgBindingAdapter.loadHeadThumb, which decides how the head image is
        // loaded.
        if ((dirtyFlags & 0x4019L) != 0) {

            ImgBindingAdapter.loadHeadThumb(this.userInfoHead, vmHead, vmHeadDrawable);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            TextViewBindingAdapter.setText(this.userInfoMemoName, nickNameInBrackets);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            TextViewBindingAdapter.setText(this.userInfoNickName, vmGetShowName);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.userInfoSex, vmIsMaleIconHeadManIconHeadWoman);
        }
        // The sign has its own bit, 0x2000, so a sign change rewrites only this view.
        if ((dirtyFlags & 0x6001L) != 0) {

            TextViewBindingAdapter.setText(this.userInfoSign, vmGetSign);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the listeners built in the constructor. 1 (play icon) and 2
        // (play-time text) both start playback, and 3 (no-voice view) calls voiceIsEmpty. A null
        // vm makes each click a no-op.
        switch(sourceId) {
            case 1: {
                // vm
                UserInfoVm vm = mVm;
                if (vm != null) {
                    vm.startPlayVoice();
                }
                break;
            }
            case 2: {
                // vm
                UserInfoVm vm = mVm;
                if (vm != null) {
                    vm.startPlayVoice();
                }
                break;
            }
            case 3: {
                // vm
                UserInfoVm vm = mVm;
                if (vm != null) {
                    vm.voiceIsEmpty();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
