/*
 * Binds a UserInfoVm to the user info layout: the constructor locates thirteen views, and
 * executeBindings copies the model's head image, names, sex icon, age, place, id, sign, play time
 * and play visibility into them. Changes arrive through setVm, through onFieldChange callbacks
 * from the model and its playState and playTime observables, and through invalidateAll, and each
 * of these sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits and rewrites only the views whose mask matches. Clicks on the play icon, the
 * play time and the empty-voice hint go back to the model through _internalCallbackOnClick. Most
 * public methods first offer their call to PatchProxy and run their own body only when no
 * supported result comes back.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.UserInfoVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutUserInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * Passed to every PatchProxy.proxy call in this class, together with a number that differs for
   * each method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the city icon is found through its id, and it goes into slot 12 of the 13-slot
        // array built in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info_city_icon, 12);
    }
    @NonNull
    public final TextView userInfoAge;
    @NonNull
    public final TextView userInfoCity;
    @NonNull
    public final ImageView userInfoCityIcon;
    @NonNull
    public final ImageView userInfoHead;
    @NonNull
    public final TextView userInfoMemoName;
    @NonNull
    public final TextView userInfoNickName;
    @NonNull
    public final ImageView userInfoSex;
    @NonNull
    public final TextView userInfoSign;
    @NonNull
    private final TextView idText;
    @NonNull
    private final ImageView playIcon;
    @NonNull
    private final TextView playTime;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView voiceEmptyHint;
    /**
     * These listeners are built once in the constructor and are attached only during a pass that
     * carries the full-invalidate bit. Each one wraps this binding with a source id that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener voiceEmptyClick;
    @Nullable
    private final android.view.View.OnClickListener playIconClick;
    @Nullable
    private final android.view.View.OnClickListener playTimeClick;
    @Nullable
    private UserInfoVm mVm;
    /**
     * Holds one bit per changed input: 0x1 for the model itself, 0x2 for playState, 0x4 for
     * playTime, 0x8 to 0x2000 for single model properties and 0x4000 for a full invalidate. It is
     * read and written under this object's lock. It starts as all ones, so pending work is
     * reported until invalidateAll in the constructor replaces the value.
     */
    private long mDirtyFlags = -1L;

    public LayoutUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields, which are slots 0 to 2 and match the cases
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // The array indexes read below must match the slots the layout assigns to each view; index
        // 12 is the id-mapped city icon.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Each located view has its tag cleared here, while the city icon's tag is left as it is.
        this.rootLayout.setTag(null);
        this.idText = ((TextView) bindings[10]);
        this.idText.setTag(null);
        this.playIcon = ((ImageView) bindings[7]);
        this.playIcon.setTag(null);
        this.playTime = ((TextView) bindings[8]);
        this.playTime.setTag(null);
        this.voiceEmptyHint = ((TextView) bindings[9]);
        this.voiceEmptyHint.setTag(null);
        this.userInfoAge = ((TextView) bindings[5]);
        this.userInfoAge.setTag(null);
        this.userInfoCity = ((TextView) bindings[6]);
        this.userInfoCity.setTag(null);
        this.userInfoCityIcon = ((ImageView) bindings[12]);
        this.userInfoHead = ((ImageView) bindings[1]);
        this.userInfoHead.setTag(null);
        this.userInfoMemoName = ((TextView) bindings[3]);
        this.userInfoMemoName.setTag(null);
        this.userInfoNickName = ((TextView) bindings[2]);
        this.userInfoNickName.setTag(null);
        this.userInfoSex = ((ImageView) bindings[4]);
        this.userInfoSex.setTag(null);
        this.userInfoSign = ((TextView) bindings[11]);
        this.userInfoSign.setTag(null);
        // Stores this binding on the root view so the view can be matched back to it.
        setRootTag(root);
        // Source ids choose the branch in _internalCallbackOnClick: 1 for the play icon, 2 for the
        // play time and 3 for the empty-voice hint.
        this.voiceEmptyClick = new OnClickListener(this, 3);
        this.playIconClick = new OnClickListener(this, 1);
        this.playTimeClick = new OnClickListener(this, 2);
        // Marks everything dirty, so the first pass fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
      // A supported PatchProxy result replaces the whole body. Otherwise all earlier bits are
      // dropped and only 0x4000 is set. Every mask in executeBindings includes 0x4000, so each
      // view is rewritten.
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2448, new Class[0], Void.TYPE).isSupported) {
        synchronized (this) {
          this.mDirtyFlags = 16384;
        }
        requestRebind();
      }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings takes its snapshot, and again
            // whenever a change sets a new bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The boxed arguments and the expected Boolean return type are handed to PatchProxy, and a
        // supported result is returned in place of the dispatch below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2449, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
          return ((Boolean) result.result).booleanValue();
        }
        boolean variableSet = true;
        // 133 is the only variable id this binding accepts. Any other id returns false and leaves
        // the state unchanged.
        if (133 == variableId) {
            setVm((UserInfoVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable UserInfoVm Vm) {
      if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2450, new Class[]{UserInfoVm.class}, Void.TYPE).isSupported) {
        // Registering the model in slot 0 makes its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
          // Bit 0x1 is part of every property mask in executeBindings, so a new model refreshes
          // every model-derived view on the next pass.
          this.mDirtyFlags |= 1;
        }
        // Uses the same id, 133, that setVariable accepts for this variable.
        notifyPropertyChanged(133);
        super.requestRebind();
      }
    }

    @Nullable
    public UserInfoVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2451, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
          return ((Boolean) result.result).booleanValue();
        }
        // Local field ids match the updateRegistration slots: 0 is the model, 1 is playState and 2
        // is playTime. A true return marks the change as needing a rebind, and unknown ids return
        // false.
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
     * Maps each model property id to its own dirty bit, and maps id 0 to 0x1, which every
     * model-derived mask includes. For example, field 134 sets 0x800, which falls inside masks
     * 0x4803 and 0x4801, so the voice check and all three play views are recomputed. Any other id
     * returns false.
     */
    private boolean onChangeVm(UserInfoVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change of the observed int sets 0x2. That bit appears only in mask 0x4803, so a
     * play-state change recomputes the play icon and play time visibility but leaves the
     * empty-voice hint untouched.
     */
    private boolean onChangeVmPlayState(ObservableInt VmPlayState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which only mask 0x4005 reads, so a new play time rewrites the playTime text and
     * nothing else.
     */
    private boolean onChangeVmPlayTime(ObservableField<String> VmPlayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2452, new Class[0], Void.TYPE).isSupported) {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so any bit raised while the views
        // are being updated survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, 0 or false. When vm is null they keep those values, and the
        // values are still written to any view whose mask matches.
        Drawable VmHeadDrawable = null;
        UserInfoVm vm = mVm;
        ObservableInt VmPlayState = null;
        java.lang.String nickName = null;
        java.lang.String city = null;
        java.lang.String VmHeadGet = null;
        Drawable sexDrawable = null;
        ObservableField<String> VmPlayTime = null;
        int voiceEmptyHintVisibility = 0;
        java.lang.String id = null;
        int VmPlayStateGet = 0;
        int playIconVisibility = 0;
        java.lang.String VmPlayTimeGet = null;
        int stoppedVisibility = 0;
        java.lang.String sign = null;
        java.lang.String VmProvinceVmCity = null;
        java.lang.String idIdId = null;
        int playTimeVisibility = 0;
        java.lang.String VmVoice = null;
        java.lang.String showName = null;
        boolean VmVoiceIsEmpty = false;
        boolean VmMale = false;
        int playingVisibility = 0;
        java.lang.String age = null;
        java.lang.String memoNameText = null;
        java.lang.String province = null;

        // 0x7fff covers bits 0x1 through 0x4000, so this block runs for any input change. The
        // higher bits are added below to the local copy only and are never stored back into
        // mDirtyFlags.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Fields 53 and 52 (bits 0x8 and 0x10) both feed the head image, so a change to either
            // one rereads both values.
            if ((dirtyFlags & 0x4019L) != 0 && vm != null) {
                // read Vm.headDrawable
                VmHeadDrawable = vm.getHeadDrawable();
                // read Vm.head
                VmHeadGet = vm.getHead();
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                if (vm != null) {
                    // read Vm.nickName
                    nickName = vm.getNickName();
                }
                // The memo name is the nick name placed between the left_brackets and
                // right_brackets strings.
                java.lang.String userInfoMemoNameGetResourcesGetStringLeftBracketsVmNickName = userInfoMemoName.getResources().getString(R.string.left_brackets) + nickName;
                memoNameText = userInfoMemoNameGetResourcesGetStringLeftBracketsVmNickName + userInfoMemoName.getResources().getString(R.string.right_brackets);
            }
            if ((dirtyFlags & 0x4601L) != 0) {
                if (vm != null) {
                    // read Vm.city
                    city = vm.getCity();
                    // read Vm.province
                    province = vm.getProvince();
                }
                // read Vm.province + Vm.city
                VmProvinceVmCity = province + city;
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                if (vm != null) {
                    // read Vm.playTime
                    VmPlayTime = vm.playTime;
                }
                // Re-registering slot 2 on every pass keeps the callbacks tied to whichever
                // playTime observable the current model holds.
                updateRegistration(2, VmPlayTime);
                if (VmPlayTime != null) {
                    // read Vm.playTime.get()
                    VmPlayTimeGet = VmPlayTime.get();
                }
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                if (vm != null) {
                    // read Vm.id
                    id = vm.getId();
                }
                // The id text is the R.string.id prefix followed by the model's id.
                idIdId = idText.getResources().getString(R.string.id) + id;
            }
            if ((dirtyFlags & 0x6001L) != 0 && vm != null) {
                // read Vm.sign
                sign = vm.getSign();
            }
            // Mask 0x4803 adds the play-state bit 0x2 to the model, voice and invalidate bits,
            // because the play icon and play time visibility depend on both whether a voice exists
            // and on the play state.
            if ((dirtyFlags & 0x4803L) != 0) {
                if (vm != null) {
                    // read Vm.voice
                    VmVoice = vm.getVoice();
                }
                // read TextUtils.isEmpty(Vm.voice)
                VmVoiceIsEmpty = TextUtils.isEmpty(VmVoice);
                if ((dirtyFlags & 0x4801L) != 0) {
                    if (VmVoiceIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // With a voice present, bits 0x80000 and 0x800000 request the stopped and playing
                // visibilities computed below. With an empty voice, neither bit is set, so the
                // play-state block is skipped.
                if ((dirtyFlags & 0x4803L) != 0) {
                    if (VmVoiceIsEmpty) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Only model, voice or full-invalidate changes (0x4801) recompute the hint: it is
                // VISIBLE when the voice is empty and GONE otherwise.
                if ((dirtyFlags & 0x4801L) != 0) {
                    // read TextUtils.isEmpty(Vm.voice) ? View.VISIBLE : View.GONE
                    voiceEmptyHintVisibility = VmVoiceIsEmpty ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x4021L) != 0 && vm != null) {
                // read Vm.showName
                showName = vm.getShowName();
            }
            // With a null model, VmMale stays false and the woman icon is chosen.
            if ((dirtyFlags & 0x4081L) != 0) {
                if (vm != null) {
                    // read Vm.male
                    VmMale = vm.isMale();
                }
                if ((dirtyFlags & 0x4081L) != 0) {
                    if (VmMale) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read Vm.male ? @drawable/icon_head_man : @drawable/icon_head_woman
                sexDrawable = VmMale ? getDrawableFromResource(userInfoSex, R.drawable.icon_head_man) : getDrawableFromResource(userInfoSex, R.drawable.icon_head_woman);
            }
            if ((dirtyFlags & 0x4101L) != 0 && vm != null) {
                // read Vm.age
                age = vm.getAge();
            }
        }
        // This block is entered only when a voice is present. It reads playState and registers it
        // in slot 1, so later play-state changes come back through onChangeVmPlayState.
        if ((dirtyFlags & 0x880000L) != 0) {
            if (vm != null) {
                // read Vm.playState
                VmPlayState = vm.playState;
            }
            updateRegistration(1, VmPlayState);
            if (VmPlayState != null) {
                // read Vm.playState.get()
                VmPlayStateGet = VmPlayState.get();
            }
            // play state 0 means the voice is stopped
            boolean VmPlayStateStopped = VmPlayStateGet == 0;
            if ((dirtyFlags & 0x80000L) != 0) {
                if (VmPlayStateStopped) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (VmPlayStateStopped) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Example: playState 0 gives stoppedVisibility VISIBLE and playingVisibility GONE, and
            // any other value swaps the two.
            if ((dirtyFlags & 0x80000L) != 0) {
                stoppedVisibility = VmPlayStateStopped ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                playingVisibility = VmPlayStateStopped ? View.GONE : View.VISIBLE;
            }
        }
        // An empty voice hides both play views whatever the play state. Otherwise the icon follows
        // the stopped visibility and the time follows the playing visibility. Example: with a
        // voice present and playState 2, the icon is GONE and the time is VISIBLE.
        if ((dirtyFlags & 0x4803L) != 0) {
            playIconVisibility = VmVoiceIsEmpty ? View.GONE : stoppedVisibility;
            playTimeVisibility = VmVoiceIsEmpty ? View.GONE : playingVisibility;
        }

        // The setters below run only when their input's bit is set in the snapshot, and each mask
        // matches the read block above that produced the value.
        if ((dirtyFlags & 0x5001L) != 0) {
                TextViewBindingAdapter.setText(this.idText, idIdId);
        }
        // Listeners are attached only when 0x4000 is set: on the first pass and after any later
        // invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.playIcon.setOnClickListener(playIconClick);
                this.playTime.setOnClickListener(playTimeClick);
                this.voiceEmptyHint.setOnClickListener(voiceEmptyClick);
        }
        if ((dirtyFlags & 0x4803L) != 0) {
                this.playIcon.setVisibility(playIconVisibility);
                this.playTime.setVisibility(playTimeVisibility);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
                TextViewBindingAdapter.setText(this.playTime, VmPlayTimeGet);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
                this.voiceEmptyHint.setVisibility(voiceEmptyHintVisibility);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
                TextViewBindingAdapter.setText(this.userInfoAge, age);
        }
        if ((dirtyFlags & 0x4601L) != 0) {
                TextViewBindingAdapter.setText(this.userInfoCity, VmProvinceVmCity);
        }
        // Both the head string and the head drawable go to ImgBindingAdapter.loadHeadThumb in the
        // same call.
        if ((dirtyFlags & 0x4019L) != 0) {
                ImgBindingAdapter.loadHeadThumb(this.userInfoHead, VmHeadGet, VmHeadDrawable);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
                TextViewBindingAdapter.setText(this.userInfoMemoName, memoNameText);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
                TextViewBindingAdapter.setText(this.userInfoNickName, showName);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
                // Receives either the man or the woman icon chosen from the model's isMale value.
                ImageViewBindingAdapter.setImageDrawable(this.userInfoSex, sexDrawable);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
                TextViewBindingAdapter.setText(this.userInfoSign, sign);
        }
      }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      if (!PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 2453, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
        // localize variables for thread safety
        // Vm
        UserInfoVm Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm != null
        boolean VmJavaLangObjectNull1 = false;
        // Vm != null
        boolean VmJavaLangObjectNull2 = false;
        // Source ids come from the listeners built in the constructor. Ids 1 and 2 both call
        // startPlayVoice, id 3 calls voiceIsEmpty, and any other id is ignored. The model is read
        // once above, so every branch uses the same instance, and a null model makes the click do
        // nothing.
        switch (sourceId ) {
        case 1: {
                VmJavaLangObjectNull2 = (Vm) != (null);
                if (VmJavaLangObjectNull2) {
                    Vm.startPlayVoice();
                }
                break;
            }
        case 2: {
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.startPlayVoice();
                }
                break;
            }
        case 3: {
                VmJavaLangObjectNull1 = (Vm) != (null);
                if (VmJavaLangObjectNull1) {
                    Vm.voiceIsEmpty();
                }
                break;
            }
        }
      }
    }
    @NonNull
    public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Static methods pass null in place of this and true as the flag, and the boolean is boxed
      // as a Byte of 1 or 0. Without a supported result, this overload uses the default binding
      // component.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2454, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutUserInfoBinding.class);
      return result.isSupported ? (LayoutUserInfoBinding) result.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2455, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutUserInfoBinding.class);
      // DataBindingUtil inflates layout_user_info into root, attaching it only when attachToRoot
      // is true.
      return result.isSupported? (LayoutUserInfoBinding) result.result:(LayoutUserInfoBinding)DataBindingUtil.<LayoutUserInfoBinding>inflate(inflater, R.layout.layout_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2456, new Class[]{LayoutInflater.class}, LayoutUserInfoBinding.class);
      return result.isSupported ? (LayoutUserInfoBinding) result.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2457, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutUserInfoBinding.class);
      // Inflates the layout with no parent and without attaching it, then passes the view to bind,
      // which checks its tag.
      return result.isSupported ? (LayoutUserInfoBinding) result.result : bind(inflater.inflate(R.layout.layout_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutUserInfoBinding bind(@NonNull View view) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2458, new Class[]{View.class}, LayoutUserInfoBinding.class);
      // Uses the default binding component.
      return result.isSupported ? (LayoutUserInfoBinding) result.result : bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2459, new Class[]{View.class, DataBindingComponent.class}, LayoutUserInfoBinding.class);
      if (result.isSupported) {
        return (LayoutUserInfoBinding) result.result;
      }
      // The view must carry this layout's root tag. A view with a different tag, or with no tag at
      // all, throws a RuntimeException.
      if (!"layout/layout_user_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      // The constructor maps the views and marks everything dirty, so the caller only needs to set
      // a model.
      return new LayoutUserInfoBinding(bindingComponent, view);
    }
}
