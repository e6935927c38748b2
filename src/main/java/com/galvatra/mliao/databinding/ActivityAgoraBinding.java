package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.WebrtcVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds the call screen layout to a WebrtcVm. Each public and overridden method except the
 * constructor, hasPendingBindings and getVm first asks the patch hook. When the hook reports the
 * call as supported, its result is returned and the body here is skipped.
 */
public class ActivityAgoraBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id only and carry no expression, so their tags are left as they
        // are and nothing in executeBindings updates them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remote_video_view_container, 18);
        sViewsWithIds.put(R.id.local_video_view_container, 19);
        sViewsWithIds.put(R.id.tv_name, 20);
        sViewsWithIds.put(R.id.video_time, 21);
        sViewsWithIds.put(R.id.media_state, 22);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button answer;
    @NonNull
    public final Button checkBox;
    @NonNull
    public final FrameLayout localVideoViewContainer;
    @NonNull
    private final LinearLayout mediaControls;
    @NonNull
    private final CheckBox handsFreeCheckBox;
    @NonNull
    private final Button videoMuteButton;
    @NonNull
    private final Button videoSwitchButton;
    @NonNull
    private final CheckBox audioMuteCheckBox;
    @NonNull
    private final RelativeLayout videoLayout;
    @NonNull
    private final TextView requestTitle;
    @NonNull
    private final CircleImageView headImage;
    @NonNull
    private final TextView nickNameText;
    @NonNull
    public final CircleImageView mediaHead;
    @NonNull
    public final TextView mediaNetState;
    @NonNull
    public final TextView mediaNickName;
    @NonNull
    public final LinearLayout mediaState;
    @NonNull
    public final TextView mediaStateHint;
    @NonNull
    public final Chronometer mediaTime;
    @NonNull
    public final FrameLayout remoteVideoViewContainer;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final Chronometer videoTime;
    @NonNull
    public final ImageView ivSmall;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WebrtcVm mVm;

    public ActivityAgoraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of observables tracked, matching local field ids 0 to 10 in
        // onFieldChange.
        super(bindingComponent, root, 11);
        // 23 is the total count of views mapped, indexes 0 to 22.
        Object[] bindings =
                mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.answer = (Button) bindings[14];
        // Bound views have their binding tag cleared once found.
        this.answer.setTag(null);
        this.checkBox = (Button) bindings[13];
        this.checkBox.setTag(null);
        this.localVideoViewContainer = (FrameLayout) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediaControls = (LinearLayout) bindings[1];
        this.mediaControls.setTag(null);
        this.handsFreeCheckBox = (CheckBox) bindings[11];
        this.handsFreeCheckBox.setTag(null);
        this.videoMuteButton = (Button) bindings[12];
        this.videoMuteButton.setTag(null);
        this.videoSwitchButton = (Button) bindings[15];
        this.videoSwitchButton.setTag(null);
        this.audioMuteCheckBox = (CheckBox) bindings[16];
        this.audioMuteCheckBox.setTag(null);
        this.videoLayout = (RelativeLayout) bindings[2];
        this.videoLayout.setTag(null);
        this.requestTitle = (TextView) bindings[5];
        this.requestTitle.setTag(null);
        this.headImage = (CircleImageView) bindings[6];
        this.headImage.setTag(null);
        this.nickNameText = (TextView) bindings[7];
        this.nickNameText.setTag(null);
        this.mediaHead = (CircleImageView) bindings[3];
        this.mediaHead.setTag(null);
        this.mediaNetState = (TextView) bindings[10];
        this.mediaNetState.setTag(null);
        this.mediaNickName = (TextView) bindings[4];
        this.mediaNickName.setTag(null);
        this.mediaState = (LinearLayout) bindings[22];
        this.mediaStateHint = (TextView) bindings[9];
        this.mediaStateHint.setTag(null);
        this.mediaTime = (Chronometer) bindings[8];
        this.mediaTime.setTag(null);
        this.remoteVideoViewContainer = (FrameLayout) bindings[18];
        this.tvName = (TextView) bindings[20];
        this.videoTime = (Chronometer) bindings[21];
        this.ivSmall = (ImageView) bindings[17];
        this.ivSmall.setTag(null);
        // setRootTag must come after the views are mapped. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 2048 is bit 0x800, present in every mask in executeBindings, so this forces every
            // view to be recomputed. It replaces rather than ORs any pending bits.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including branch markers never stored here, means a rebind is still
            // due.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 452, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only variable id 133 is accepted, and it is routed to setVm. Any other id returns false
        // so the caller knows it was not handled.
        if (133 != variableId) {
            return false;
        }
        setVm((WebrtcVm) variable);
        return true;
    }

    public void setVm(@Nullable WebrtcVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 453, new Class[]{WebrtcVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers the vm itself as observable under local id 1. Passing null drops that
        // listener, and every later read is guarded by vm != null.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 2 is part of every vm-derived mask, so a new vm recomputes all of its fields.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public WebrtcVm getVm() {
        return this.mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 454, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Local ids follow the updateRegistration calls in executeBindings. An unknown id returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeVmWifi((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeVm((WebrtcVm) object, fieldId);
            }
            case 2: {
                return onChangeVmMobile((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeVmNickName((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeVmHead((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onChangeVmHangUp((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeVmIsAnswer((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeVmCallType((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return onChangeVmIsHandsFree((ObservableBoolean) object, fieldId);
            }
            case 9: {
                return onChangeVmHeadErr((ObservableField<Drawable>) object, fieldId);
            }
            case 10: {
                return onChangeVmSelfHangUp((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVmWifi(ObservableBoolean Vmwifi, int fieldId) {
        // Each handler reacts only to fieldId 0, sets its own bit, and returns true so a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm(WebrtcVm Vm, int fieldId) {
        // Only fieldId 0 marks the vm dirty. Other property notifications from the vm are ignored
        // here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMobile(ObservableBoolean Vmmobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmNickName(ObservableField<String> VmnickName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHead(ObservableField<String> Vmhead, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHangUp(ObservableBoolean VmhangUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsAnswer(ObservableBoolean VmisAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCallType(ObservableField<String> VmcallType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsHandsFree(ObservableBoolean VmisHandsFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHeadErr(ObservableField<Drawable> VmheadErr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelfHangUp(ObservableBoolean VmselfHangUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only what the dirty bits ask for. The low bits mark what changed: 1 wifi, 2 vm, 4
     * mobile, 8 nickName, 16 head, 32 hangUp, 64 isAnswer, 128 callType, 256 isHandsFree, 512
     * headErr, 1024 selfHangUp, 2048 full refresh. A mask such as 0x807 = 2048|4|2|1 means "full
     * refresh, vm, mobile or wifi changed". Every mask includes 0x800, so a full refresh reaches
     * every expression.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and asks for another rebind, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null vm or null observables these keep their defaults. Numeric visibilities stay
        // 0, which is View.VISIBLE, and 8 below is View.GONE.
        String selfHangUpText = null;
        ObservableBoolean vmWifi = null;
        int videoVisibility = 0;
        Drawable headErrGet = null;
        WebrtcVm vm = this.mVm;
        ObservableBoolean vmMobile = null;
        String checkBoxText = null;
        ObservableField<String> vmNickName = null;
        String requestCheckBoxText = null;
        ObservableField<String> vmHead = null;
        int answerVisibility = 0;
        ObservableBoolean vmHangUp = null;
        String mobileText = null;
        String requestTitleText = null;
        String waitText = null;
        Drawable answerDrawable = null;
        boolean wifiGet = false;
        String headGet = null;
        boolean isAudio = false;
        ObservableBoolean vmIsAnswer = null;
        int notAnsweredVisibility = 0;
        boolean requestOrAnswered = false;
        ObservableField<String> vmCallType = null;
        boolean videoAnswered = false;
        boolean notHangUp = false;
        boolean isVideo = false;
        boolean isRequest = false;
        String netStateText = null;
        int audioControlsVisibility = 0;
        String nickNameGet = null;
        String stateHintText = null;
        String requestStateText = null;
        ObservableBoolean vmIsHandsFree = null;
        ObservableField<Drawable> vmHeadErr = null;
        int videoControlsVisibility = 0;
        boolean isAnswerGet = false;
        boolean isHandsFreeGet = false;
        ObservableBoolean vmSelfHangUp = null;
        boolean selfHangUpGet = false;
        String callTypeGet = null;
        boolean hangUpGet = false;
        int waitingLayoutVisibility = 0;
        boolean audioAnswered = false;
        boolean mobileGet = false;
        int answeredVisibility = 0;
        int hangUpVisibility = 0;
        // Bits above 0x800 are set only on the local copy, as markers for which side of a
        // condition was taken. Later blocks test them so that each value is read only when the
        // chosen branch needs it. Example: wifi false sets 0x10000000000, and only then is mobile
        // read.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x807L) != 0) {
                // The observable reference is reregistered on every pass, so replacing vm.wifi
                // with another instance moves the listener to it.
                if (vm != null) {
                    vmWifi = vm.wifi;
                }
                updateRegistration(0, vmWifi);
                if (vmWifi != null) {
                    wifiGet = vmWifi.get();
                }
                // wifi true marks 0x20000000000 and false marks 0x10000000000. The false marker
                // later triggers the read of mobile.
                if ((dirtyFlags & 0x807L) != 0) {
                    if (wifiGet) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x80aL) != 0) {
                if (vm != null) {
                    vmNickName = vm.nickName;
                }
                updateRegistration(3, vmNickName);
                if (vmNickName != null) {
                    nickNameGet = vmNickName.get();
                }
            }
            if ((dirtyFlags & 0xa12L) != 0) {
                if (vm != null) {
                    vmHead = vm.head;
                    vmHeadErr = vm.headErr;
                }
                updateRegistration(4, vmHead);
                updateRegistration(9, vmHeadErr);
                if (vmHead != null) {
                    headGet = vmHead.get();
                }
                if (vmHeadErr != null) {
                    headErrGet = vmHeadErr.get();
                }
            }
            if ((dirtyFlags & 0xca2L) != 0) {
                if (vm != null) {
                    vmHangUp = vm.hangUp;
                }
                updateRegistration(5, vmHangUp);
                if (vmHangUp != null) {
                    hangUpGet = vmHangUp.get();
                }
                if ((dirtyFlags & 0xca2L) != 0) {
                    if (hangUpGet) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x822L) != 0) {
                    if (hangUpGet) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                // checkBox is hidden once the call is hung up.
                if ((dirtyFlags & 0x822L) != 0) {
                    if (hangUpGet) {
                        hangUpVisibility = 8;
                    } else {
                        hangUpVisibility = 0;
                    }
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {
                if (vm != null) {
                    vmIsAnswer = vm.isAnswer;
                }
                updateRegistration(6, vmIsAnswer);
                if (vmIsAnswer != null) {
                    isAnswerGet = vmIsAnswer.get();
                }
                // These markers gate the later reads: 0x10000 for the refuse/cancel text,
                // 0x100000000 and 0x200000000 for requestOrAnswered, and 0x100000000000000 and
                // 0x200000000000000 for audio and video answered.
                if ((dirtyFlags & 0x842L) != 0) {
                    if (isAnswerGet) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L | 0x200000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000000L | 0x100000000000000L;
                    }
                }
                // These two are always opposite. The state hint shows before answering, while the
                // timer and ivSmall show after.
                if (isAnswerGet) {
                    notAnsweredVisibility = 8;
                } else {
                    notAnsweredVisibility = 0;
                }
                if (isAnswerGet) {
                    answeredVisibility = 0;
                } else {
                    answeredVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (vm != null) {
                    vmCallType = vm.callType;
                }
                updateRegistration(7, vmCallType);
                if (vmCallType != null) {
                    callTypeGet = vmCallType.get();
                }
                // The constant-first equals means a null callType gives both false. A null call
                // type is then treated as neither audio nor video: video layout gone, voice answer
                // icon, video waiting text.
                isAudio = "audio".equals(callTypeGet);
                isVideo = "video".equals(callTypeGet);
                if ((dirtyFlags & 0x1000000000000L) != 0) {
                    if (isAudio) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x8e2L) != 0) {
                    if (isAudio) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                if ((dirtyFlags & 0x882L) != 0) {
                    if (isVideo) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x8e2L) != 0) {
                    if (isVideo) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x882L) != 0) {
                    if (isVideo) {
                        videoVisibility = 0;
                    } else {
                        videoVisibility = 8;
                    }
                    if (isVideo) {
                        answerDrawable = getDrawableFromResource(answer, R.drawable.icon_video_answer);
                    } else {
                        answerDrawable = getDrawableFromResource(answer, R.drawable.icon_voice_answer);
                    }
                }
            }
            // isRequest is a plain field with no registration. It is reread only when vm,
            // isAnswer, hangUp or a full refresh is dirty (0x862 = 2048|64|32|2), so changing it
            // alone does not update the views.
            if ((dirtyFlags & 0x862L) != 0) {
                if (vm != null) {
                    isRequest = vm.isRequest;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (isRequest) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x802L) != 0) {
                    if (isRequest) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x862L) != 0) {
                    if (isRequest) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if (isRequest) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                // requestTitle uses invite_video for a request and wait_video otherwise.
                if ((dirtyFlags & 0x802L) != 0) {
                    if (isRequest) {
                        requestTitleText = requestTitle.getResources().getString(R.string.invite_video);
                    } else {
                        requestTitleText = requestTitle.getResources().getString(R.string.wait_video);
                    }
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                if (vm != null) {
                    vmIsHandsFree = vm.isHandsFree;
                }
                updateRegistration(8, vmIsHandsFree);
                if (vmIsHandsFree != null) {
                    isHandsFreeGet = vmIsHandsFree.get();
                }
            }
        }
        // isAnswer may not have been read above if only callType changed. It is read here because
        // the video branch (0x2000000000) needs it for videoAnswered.
        if ((dirtyFlags & 0x12000000000L) != 0) {
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (vm != null) {
                    vmMobile = vm.mobile;
                }
                updateRegistration(2, vmMobile);
                if (vmMobile != null) {
                    mobileGet = vmMobile.get();
                }
                if ((dirtyFlags & 0x10000000000L) != 0) {
                    if (mobileGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if (mobileGet) {
                    mobileText = mediaNetState.getResources().getString(R.string.network_4g);
                } else {
                    mobileText = mediaNetState.getResources().getString(R.string.network_hint_no);
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                if (vm != null) {
                    vmIsAnswer = vm.isAnswer;
                }
                updateRegistration(6, vmIsAnswer);
                if (vmIsAnswer != null) {
                    isAnswerGet = vmIsAnswer.get();
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    if (isAnswerGet) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L | 0x200000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000000L | 0x100000000000000L;
                    }
                }
            }
        }
        // videoAnswered is true only for a video call that has been answered.
        if ((dirtyFlags & 0x8e2L) != 0) {
            if (isVideo) {
                videoAnswered = isAnswerGet;
            } else {
                videoAnswered = false;
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (videoAnswered) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            // mediaControls is hidden only while an answered video call is on screen.
            if ((dirtyFlags & 0x8c2L) != 0) {
                if (videoAnswered) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x8c2L) != 0) {
                if (videoAnswered) {
                    waitingLayoutVisibility = 8;
                } else {
                    waitingLayoutVisibility = 0;
                }
            }
        }
        // netStateText is the wifi text when wifi is on. Otherwise it is the 4G text or the
        // no-network text, depending on mobile.
        if ((dirtyFlags & 0x807L) != 0) {
            if (wifiGet) {
                netStateText = mediaNetState.getResources().getString(R.string.network_wifi);
            } else {
                netStateText = mobileText;
            }
        }
        // hangUp is only needed for videoInCall when the video call was answered (marker
        // 0x80000000000).
        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (vm != null) {
                vmHangUp = vm.hangUp;
            }
            updateRegistration(5, vmHangUp);
            if (vmHangUp != null) {
                hangUpGet = vmHangUp.get();
            }
            if ((dirtyFlags & 0xca2L) != 0) {
                if (hangUpGet) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x822L) != 0) {
                if (hangUpGet) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            if (!hangUpGet) {
                notHangUp = true;
            } else {
                notHangUp = false;
            }
        }
        // The video mute and switch buttons show only during an answered video call that has not
        // been hung up.
        if ((dirtyFlags & 0x8e2L) != 0) {
            boolean videoInCall;
            if (videoAnswered) {
                videoInCall = notHangUp;
            } else {
                videoInCall = false;
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (videoInCall) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if (videoInCall) {
                videoControlsVisibility = 0;
            } else {
                videoControlsVisibility = 8;
            }
        }
        // 0xc00000000000 covers both hangUp outcomes. Not hung up (0x400000000000) needs isRequest
        // for the request text. Hung up (0x800000000000) needs selfHangUp for the hang-up text.
        if ((dirtyFlags & 0xc00000000000L) != 0) {
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if (vm != null) {
                    isRequest = vm.isRequest;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (isRequest) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x802L) != 0) {
                    if (isRequest) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x862L) != 0) {
                    if (isRequest) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if (isRequest) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x800000000000L) != 0) {
                if (vm != null) {
                    vmSelfHangUp = vm.selfHangUp;
                }
                updateRegistration(10, vmSelfHangUp);
                if (vmSelfHangUp != null) {
                    selfHangUpGet = vmSelfHangUp.get();
                }
                if ((dirtyFlags & 0x800000000000L) != 0) {
                    if (selfHangUpGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // selfHangUp picks hung_up_self or hung_up_other.
                if (selfHangUpGet) {
                    selfHangUpText = mediaStateHint.getResources().getString(R.string.hung_up_self);
                } else {
                    selfHangUpText = mediaStateHint.getResources().getString(R.string.hung_up_other);
                }
            }
        }
        // Marker 0x400000000 is set when isRequest is false. Then requestOrAnswered depends on
        // isAnswer, so isAnswer is read here.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (vm != null) {
                vmIsAnswer = vm.isAnswer;
            }
            updateRegistration(6, vmIsAnswer);
            if (vmIsAnswer != null) {
                isAnswerGet = vmIsAnswer.get();
            }
            if ((dirtyFlags & 0x842L) != 0) {
                if (isAnswerGet) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L | 0x200000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000000L | 0x100000000000000L;
                }
            }
        }
        // Marker 0x1000000000000 is set when the call is not hung up and not a request. The
        // waiting text then depends on the call type: wait_voice for audio, wait_video otherwise.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (vm != null) {
                vmCallType = vm.callType;
            }
            updateRegistration(7, vmCallType);
            if (vmCallType != null) {
                callTypeGet = vmCallType.get();
            }
            isAudio = "audio".equals(callTypeGet);
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (isAudio) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (isAudio) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            if (isAudio) {
                waitText = mediaStateHint.getResources().getString(R.string.wait_voice);
            } else {
                waitText = mediaStateHint.getResources().getString(R.string.wait_video);
            }
        }
        // requestOrAnswered is isRequest || isAnswer.
        if ((dirtyFlags & 0x862L) != 0) {
            if (isRequest) {
                requestOrAnswered = true;
            } else {
                requestOrAnswered = isAnswerGet;
            }
            if ((dirtyFlags & 0x862L) != 0) {
                if (requestOrAnswered) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (isRequest) {
                requestStateText = mediaStateHint.getResources().getString(R.string.invite_video);
            } else {
                requestStateText = waitText;
            }
        }
        // Marker 0x4000000000 is set when neither a request nor answered. Only then does
        // hideAnswer depend on hangUp, so hangUp is read here.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (vm != null) {
                vmHangUp = vm.hangUp;
            }
            updateRegistration(5, vmHangUp);
            if (vmHangUp != null) {
                hangUpGet = vmHangUp.get();
            }
            if ((dirtyFlags & 0xca2L) != 0) {
                if (hangUpGet) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x822L) != 0) {
                if (hangUpGet) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
        }
        // Marker 0x80000000000000 is set for audio calls. isAnswer is needed for audioAnswered.
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            if (vm != null) {
                vmIsAnswer = vm.isAnswer;
            }
            updateRegistration(6, vmIsAnswer);
            if (vmIsAnswer != null) {
                isAnswerGet = vmIsAnswer.get();
            }
            if ((dirtyFlags & 0x842L) != 0) {
                if (isAnswerGet) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L | 0x200000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000000L | 0x100000000000000L;
                }
            }
        }
        // The answer button is hidden for an outgoing request, once answered, or after hang-up.
        // Example: incoming, unanswered, not hung up gives answerVisibility 0.
        if ((dirtyFlags & 0x862L) != 0) {
            boolean hideAnswer;
            if (requestOrAnswered) {
                hideAnswer = true;
            } else {
                hideAnswer = hangUpGet;
            }
            if ((dirtyFlags & 0x862L) != 0) {
                if (hideAnswer) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if (hideAnswer) {
                answerVisibility = 8;
            } else {
                answerVisibility = 0;
            }
        }
        // After hang-up the hint shows who hung up. Before that it shows the invite text for a
        // request, or the waiting text by call type.
        if ((dirtyFlags & 0xca2L) != 0) {
            if (hangUpGet) {
                stateHintText = selfHangUpText;
            } else {
                stateHintText = requestStateText;
            }
        }
        if ((dirtyFlags & 0x8e2L) != 0) {
            if (isAudio) {
                audioAnswered = isAnswerGet;
            } else {
                audioAnswered = false;
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (audioAnswered) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Marker 0x10000 is set when not yet answered. checkBox is a Button here; it reads cancel
        // for a request and refuse otherwise.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (isRequest) {
                requestCheckBoxText = checkBox.getResources().getString(R.string.cancel);
            } else {
                requestCheckBoxText = checkBox.getResources().getString(R.string.refuse);
            }
        }
        // Marker 0x2000000 is set for an answered audio call. Only then is hangUp needed for
        // audioInCall.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (vm != null) {
                vmHangUp = vm.hangUp;
            }
            updateRegistration(5, vmHangUp);
            if (vmHangUp != null) {
                hangUpGet = vmHangUp.get();
            }
            if ((dirtyFlags & 0xca2L) != 0) {
                if (hangUpGet) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x822L) != 0) {
                if (hangUpGet) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            if (!hangUpGet) {
                notHangUp = true;
            } else {
                notHangUp = false;
            }
        }
        // Once answered, the label switches to handup regardless of isRequest.
        if ((dirtyFlags & 0x842L) != 0) {
            if (isAnswerGet) {
                checkBoxText = checkBox.getResources().getString(R.string.handup);
            } else {
                checkBoxText = requestCheckBoxText;
            }
        }
        // The hands-free and audio mute controls show only during an answered audio call that has
        // not been hung up.
        if ((dirtyFlags & 0x8e2L) != 0) {
            boolean audioInCall;
            if (audioAnswered) {
                audioInCall = notHangUp;
            } else {
                audioInCall = false;
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (audioInCall) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            if (audioInCall) {
                audioControlsVisibility = 0;
            } else {
                audioControlsVisibility = 8;
            }
        }
        // Views are written only when their own mask is dirty, so a change to, for example,
        // nickName touches only the two name views.
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.answer, answerDrawable);
            this.videoLayout.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x862L) != 0) {
            this.answer.setVisibility(answerVisibility);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, checkBoxText);
            this.ivSmall.setVisibility(answeredVisibility);
            this.mediaStateHint.setVisibility(notAnsweredVisibility);
            this.mediaTime.setVisibility(answeredVisibility);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            this.checkBox.setVisibility(hangUpVisibility);
        }
        if ((dirtyFlags & 0x8c2L) != 0) {
            this.mediaControls.setVisibility(waitingLayoutVisibility);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.handsFreeCheckBox, isHandsFreeGet);
        }
        if ((dirtyFlags & 0x8e2L) != 0) {
            this.handsFreeCheckBox.setVisibility(audioControlsVisibility);
            this.videoMuteButton.setVisibility(videoControlsVisibility);
            this.videoSwitchButton.setVisibility(videoControlsVisibility);
            this.audioMuteCheckBox.setVisibility(audioControlsVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.requestTitle.setText(requestTitleText);
        }
        // Both avatars load the same head value, with headErr as the fallback drawable.
        if ((dirtyFlags & 0xa12L) != 0) {
            ImgBindingAdapter.loadHeadThumb(this.headImage, headGet, headErrGet);
            ImgBindingAdapter.loadHeadThumb(this.mediaHead, headGet, headErrGet);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, nickNameGet);
            TextViewBindingAdapter.setText(this.mediaNickName, nickNameGet);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            TextViewBindingAdapter.setText(this.mediaNetState, netStateText);
        }
        if ((dirtyFlags & 0xca2L) != 0) {
            TextViewBindingAdapter.setText(this.mediaStateHint, stateHintText);
        }
    }

    @NonNull
    public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 for the patch hook's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 456, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityAgoraBinding.class);
        return proxyResult.isSupported ? (ActivityAgoraBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 457, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityAgoraBinding.class);
        // Inflates with the parent so layout params come from root. The returned binding is the
        // one created for this layout.
        return proxyResult.isSupported ? (ActivityAgoraBinding) proxyResult.result : (ActivityAgoraBinding) DataBindingUtil.inflate(inflater, R.layout.activity_agora, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 458, new Class[]{LayoutInflater.class}, ActivityAgoraBinding.class);
        return proxyResult.isSupported ? (ActivityAgoraBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 459, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityAgoraBinding.class);
        // Inflates without a parent and never attaches, then binds the new root.
        return proxyResult.isSupported ? (ActivityAgoraBinding) proxyResult.result : bind(inflater.inflate(R.layout.activity_agora, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAgoraBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 460, new Class[]{View.class}, ActivityAgoraBinding.class);
        // Uses the default binding component when none is supplied.
        return proxyResult.isSupported ? (ActivityAgoraBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgoraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 461, new Class[]{View.class, DataBindingComponent.class}, ActivityAgoraBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityAgoraBinding) proxyResult.result;
        }
        // The root must carry the layout tag for this layout. Any other view, or one with no tag,
        // throws instead of being bound.
        if (!"layout/activity_agora_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgoraBinding(bindingComponent, view);
    }
}
