/*
 * Binds the call screen's views to a WebrtcVm. The constructor looks up 24 views from the inflated
 * root, and the binding subscribes to the view model and ten of its observable fields. Changes
 * reach onFieldChange, which sets one dirty bit per field; setVm and invalidateAll also set bits
 * and schedule a rebind. executeBindings later takes a snapshot of those bits, clears them under
 * the object's lock and refreshes only the views whose inputs changed, combining call type,
 * answered, hung-up and request state into visibility, text and drawables. invalidateAll,
 * setVariable, setVm, onFieldChange, executeBindings and the static inflate/bind factories each
 * first hand their arguments to PatchProxy.proxy and return its result when it reports
 * isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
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

public class ActivityWebrtcBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so mapBindings receives null for included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by a binding tag. The
     * constructor never clears the tags of these views, and executeBindings never writes to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 20 to 23 come after the 20 tagged views at slots 0 to 19, so the bindings array
        // from mapBindings needs 24 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webrtc_media_surface, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.video_time, 22);
        sViewsWithIds.put(R.id.media_state, 23);
    }

    /**
     * A Button, despite the field name. executeBindings sets its text from isAnswer and isRequest,
     * and hides it once hangUp is true.
     */
    @NonNull
    public final android.widget.Button checkBox;
    @NonNull
    public final android.widget.ImageView ivSmall;
    /**
     * Private views are changed only by executeBindings; the public ones are also exposed to
     * callers, for example so an activity can drive the chronometers or the GL surface itself.
     */
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.LinearLayout layoutAnswer;
    @NonNull
    private final android.widget.CheckBox cbHandsFree;
    @NonNull
    private final android.widget.Button btnCamera;
    @NonNull
    private final android.widget.Button btnVideoAnswer;
    @NonNull
    private final android.widget.Button btnSpeaker;
    @NonNull
    private final android.widget.CheckBox cbMute;
    @NonNull
    private final android.widget.RelativeLayout layoutVideo;
    @NonNull
    private final android.widget.TextView tvInvite;
    @NonNull
    private final android.widget.LinearLayout layoutAudio;
    @NonNull
    private final com.galvatra.bxlib.widget.CircleImageView headView;
    @NonNull
    private final android.widget.TextView tvNickName;
    @NonNull
    public final com.galvatra.bxlib.widget.CircleImageView mediaHead;
    @NonNull
    public final android.widget.TextView mediaNetState;
    @NonNull
    public final android.widget.TextView mediaNickName;
    @NonNull
    public final android.widget.LinearLayout mediaState;
    @NonNull
    public final android.widget.TextView mediaStateHint;
    @NonNull
    public final android.widget.Chronometer mediaTime;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSwitchToAudio;
    @NonNull
    public final android.widget.Chronometer videoTime;
    @NonNull
    public final android.opengl.GLSurfaceView webrtcMediaSurface;
    // variables;
    @Nullable
    private WebrtcVm mVm;
    /**
     * Bits 0x1 to 0x400 match the local field ids 0 to 10 used in updateRegistration and
     * onFieldChange, for example hangUp at id 5 gives 0x20, and 0x800 means rebind everything.
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     * executeBindings copies this value and adds branch bits above 0x800 only to its local copy.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. Apart from the initial -1, the shown code only ever resets it to 0. The
     * branch bits that executeBindings sets go into its local copy dirtyFlags_1.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Consulted by every PatchProxy.proxy call in this class. The shown code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes 11 as the number of observable slots to the base class. That is one slot for each
     * local field id from 0 to 10, and onFieldChange relies on the same numbering.
     */
    public ActivityWebrtcBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 11);
        // mapBindings walks the view tree and places each tagged view at its slot, and each view
        // listed in sViewsWithIds at its mapped slot. The casts below assume the layout places
        // exactly these view types at these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Clearing a view's tag after lookup leaves the tag free for other uses. Slots 20 to 23
        // (webrtcMediaSurface, tvName, videoTime, mediaState) are skipped because they were found
        // by id.
        this.checkBox = (Button) bindings[15];
        this.checkBox.setTag(null);
        this.ivSmall = (ImageView) bindings[19];
        this.ivSmall.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutAnswer = (LinearLayout) bindings[1];
        this.layoutAnswer.setTag(null);
        this.cbHandsFree = (CheckBox) bindings[13];
        this.cbHandsFree.setTag(null);
        this.btnCamera = (Button) bindings[14];
        this.btnCamera.setTag(null);
        this.btnVideoAnswer = (Button) bindings[16];
        this.btnVideoAnswer.setTag(null);
        this.btnSpeaker = (Button) bindings[17];
        this.btnSpeaker.setTag(null);
        this.cbMute = (CheckBox) bindings[18];
        this.cbMute.setTag(null);
        this.layoutVideo = (RelativeLayout) bindings[2];
        this.layoutVideo.setTag(null);
        this.tvInvite = (TextView) bindings[5];
        this.tvInvite.setTag(null);
        this.layoutAudio = (LinearLayout) bindings[6];
        this.layoutAudio.setTag(null);
        this.headView = (CircleImageView) bindings[7];
        this.headView.setTag(null);
        this.tvNickName = (TextView) bindings[8];
        this.tvNickName.setTag(null);
        this.mediaHead = (CircleImageView) bindings[3];
        this.mediaHead.setTag(null);
        this.mediaNetState = (TextView) bindings[11];
        this.mediaNetState.setTag(null);
        this.mediaNickName = (TextView) bindings[4];
        this.mediaNickName.setTag(null);
        this.mediaState = (LinearLayout) bindings[23];
        this.mediaStateHint = (TextView) bindings[10];
        this.mediaStateHint.setTag(null);
        this.mediaTime = (Chronometer) bindings[9];
        this.mediaTime.setTag(null);
        this.tvName = (TextView) bindings[21];
        this.tvSwitchToAudio = (TextView) bindings[12];
        this.tvSwitchToAudio.setTag(null);
        this.videoTime = (Chronometer) bindings[22];
        this.webrtcMediaSurface = (GLSurfaceView) bindings[20];
        // setRootTag ties the root view to this binding. invalidateAll then marks everything
        // dirty, so the first executeBindings fills every bound view before any observable has
        // fired.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If PatchProxy reports the call as supported, the dirty state below is not touched and no
        // rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, because 0x800 is part of every mask tested in
            // executeBindings. For example, 0x800 & 0x807 and 0x800 & 0xca2 are both non-zero, so
            // the next pass recomputes every value and writes every view.
            mDirtyFlags = 0x800L;
            mDirtyFlags_1 = 0x0L;
        }
        // Only schedules executeBindings; views change later, not inside this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Not proxied. Reads both words under the same lock that executeBindings uses to take and
        // clear them, so it never sees a half-cleared pair.
        synchronized (this) {
            return mDirtyFlags != 0 || mDirtyFlags_1 != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1444, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 133 is the only variable id this layout accepts. Any other id returns false and leaves
        // the binding unchanged, so a caller can tell that the variable does not belong here.
        if (133 == variableId) {
            setVm((WebrtcVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable WebrtcVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1445, new Class[]{WebrtcVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers the view model itself as local field 1, replacing any listener on a previous
        // view model. Once this is done, a notification from the view model reaches onChangeVm and
        // sets bit 0x2. A null Vm is allowed; executeBindings then treats every field as absent.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x2 appears in every mask that reads from vm except the pure all-bit check, so
            // replacing the view model refreshes every bound view on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the same id 133 that setVariable accepts, and then schedules
        // the rebind.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public WebrtcVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1446, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // localFieldId is the slot given to updateRegistration in executeBindings or setVm. Each
        // handler sets the bit 1 << localFieldId, so slot 7 (callType) sets 0x80. Unknown slots
        // return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWifi((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((WebrtcVm) object, fieldId);
            case 2 :
                return onChangeVmMobile((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmNickName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmHead((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmHangUp((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmIsAnswer((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmCallType((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVmIsHandsFree((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmHeadErr((ObservableField<Drawable>) object, fieldId);
            case 10 :
                return onChangeVmSelfHangUp((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWifi(ObservableBoolean VmWifi, int fieldId) {
        // Every handler only reacts when fieldId is 0. Any other property id returns false and
        // leaves the flags alone, so that notification triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(WebrtcVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMobile(ObservableBoolean VmMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickName(ObservableField<String> VmNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHead(ObservableField<String> VmHead, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHangUp(ObservableBoolean VmHangUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAnswer(ObservableBoolean VmIsAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCallType(ObservableField<String> VmCallType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHandsFree(ObservableBoolean VmIsHandsFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeadErr(ObservableField<Drawable> VmHeadErr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelfHangUp(ObservableBoolean VmSelfHangUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The flags are read and zeroed together under the lock. A field that changes while this
        // method runs sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        String hangUpHint = null;
        ObservableBoolean vmWifi = null;
        int videoVisibility = 0;
        Drawable vmHeadErrGet = null;
        // vm is read once without the lock; every field lookup below checks it for null. A null vm
        // leaves every observable null and every boolean false.
        WebrtcVm vm = mVm;
        ObservableBoolean vmMobile = null;
        String checkBoxText = null;
        ObservableField<String> vmNickName = null;
        String cancelOrRefuseText = null;
        ObservableField<String> vmHead = null;
        int requestAnswerHangUpVisibility = 0;
        ObservableBoolean vmHangUp = null;
        String mobileNetText = null;
        String inviteText = null;
        String waitHint = null;
        boolean vmWifiGet = false;
        String vmHeadGet = null;
        boolean isAudioCall = false;
        ObservableBoolean vmIsAnswer = null;
        int answerHiddenVisibility = 0;
        int audioVisibility = 0;
        boolean requestOrAnswered = false;
        ObservableField<String> vmCallType = null;
        int switchToAudioVisibility = 0;
        boolean videoAnswered = false;
        String switchToAudioText = null;
        boolean notHungUp = false;
        Drawable answerDrawable = null;
        boolean isVideoCall = false;
        boolean vmIsRequest = false;
        String netStateText = null;
        int audioActiveVisibility = 0;
        String vmNickNameGet = null;
        String stateHint = null;
        String requestHint = null;
        ObservableBoolean vmIsHandsFree = null;
        ObservableField<Drawable> vmHeadErr = null;
        int videoActiveVisibility = 0;
        boolean vmIsAnswerGet = false;
        boolean vmIsHandsFreeGet = false;
        ObservableBoolean vmSelfHangUp = null;
        boolean vmSelfHangUpGet = false;
        String vmCallTypeGet = null;
        boolean vmHangUpGet = false;
        int videoAnsweredVisibility = 0;
        boolean audioAnswered = false;
        boolean vmMobileGet = false;
        int answerShownVisibility = 0;
        int hangUpVisibility = 0;
        int smallVisibility = 0;
        // Dirty bits above 0x800 mark which branch of each conditional expression has to be evaluated.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is 0x800 plus the bits of the inputs a view depends on. For example, 0x807
            // combines wifi 0x1, vm 0x2 and mobile 0x4. If only mobile changed, dirtyFlags is 0x4,
            // and 0x4 & 0x807 is non-zero, so this block runs.
            if ((dirtyFlags & 0x807L) != 0) {
                if (vm != null) {
                    vmWifi = vm.wifi;
                }
                // Registering on every pass keeps the listener pointed at the current observable,
                // or removes it when the view model or field is null.
                updateRegistration(0, vmWifi);
                if (vmWifi != null) {
                    vmWifiGet = vmWifi.get();
                }
                if ((dirtyFlags & 0x807L) != 0) {
                    // Sets a branch bit so later blocks know which side of the wifi test needs its
                    // inputs. 0x400000000000 (wifi false) is what makes the mobile block further
                    // down read and register vm.mobile. When wifi is true, mobile is never
                    // registered.
                    if (vmWifiGet) {
                        dirtyFlags |= 0x800000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }

            // 0x80a covers vm 0x2 and nickName 0x8. The nickname text is applied to both
            // tvNickName and mediaNickName at the end.
            if ((dirtyFlags & 0x80aL) != 0) {
                if (vm != null) {
                    vmNickName = vm.nickName;
                }
                updateRegistration(3, vmNickName);
                if (vmNickName != null) {
                    vmNickNameGet = vmNickName.get();
                }
            }

            // 0xa12 covers vm, head 0x10 and headErr 0x200. Both values are read together because
            // loadHeadThumb takes them as one pair.
            if ((dirtyFlags & 0xa12L) != 0) {
                if (vm != null) {
                    vmHead = vm.head;
                    vmHeadErr = vm.headErr;
                }
                updateRegistration(4, vmHead);
                updateRegistration(9, vmHeadErr);
                if (vmHead != null) {
                    vmHeadGet = vmHead.get();
                }
                if (vmHeadErr != null) {
                    vmHeadErrGet = vmHeadErr.get();
                }
            }

            // 0xca2 adds callType 0x80 and selfHangUp 0x400 to hangUp 0x20, because mediaStateHint
            // depends on all of them. The true and false branch bits set here decide whether
            // selfHangUp or the request hint is loaded later.
            if ((dirtyFlags & 0xca2L) != 0) {
                if (vm != null) {
                    vmHangUp = vm.hangUp;
                }
                updateRegistration(5, vmHangUp);
                if (vmHangUp != null) {
                    vmHangUpGet = vmHangUp.get();
                }
                if ((dirtyFlags & 0xca2L) != 0) {
                    if (vmHangUpGet) {
                        dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x822L) != 0) {
                    if (vmHangUpGet) {
                        dirtyFlags_1 |= 0x2L;
                    }
                    else {
                        dirtyFlags_1 |= 0x1L;
                    }
                }
                // checkBox is hidden once the call is hung up. For example, hangUp true gives
                // hangUpVisibility GONE.
                if ((dirtyFlags & 0x822L) != 0) {
                    if (vmHangUpGet) {
                        hangUpVisibility = View.GONE;
                    }
                    else {
                        hangUpVisibility = View.VISIBLE;
                    }
                }
            }

            // isAnswer is read here only when vm, isAnswer, callType or the all bit is dirty.
            // Later blocks read it again when a branch needs it while this block was skipped, for
            // example when only hangUp changed.
            if ((dirtyFlags & 0x8c2L) != 0) {
                if (vm != null) {
                    vmIsAnswer = vm.isAnswer;
                }
                updateRegistration(6, vmIsAnswer);
                if (vmIsAnswer != null) {
                    vmIsAnswerGet = vmIsAnswer.get();
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    if (vmIsAnswerGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x8c2L) != 0) {
                    if (vmIsAnswerGet) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // dirtyFlags_1 bit 0x4 is set later, in the callType block, so it cannot yet be
                // set the first time this test runs in a pass.
                if ((dirtyFlags & 0x842L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                    if (vmIsAnswerGet) {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // mediaStateHint shows before the call is answered, and mediaTime shows after. For
                // example, isAnswer false gives mediaStateHint VISIBLE and mediaTime GONE.
                if ((dirtyFlags & 0x842L) != 0) {
                    if (vmIsAnswerGet) {
                        answerHiddenVisibility = View.GONE;
                    }
                    else {
                        answerHiddenVisibility = View.VISIBLE;
                    }
                    if (vmIsAnswerGet) {
                        answerShownVisibility = View.VISIBLE;
                    }
                    else {
                        answerShownVisibility = View.GONE;
                    }
                }
            }

            if ((dirtyFlags & 0x8e2L) != 0) {
                if (vm != null) {
                    vmCallType = vm.callType;
                }
                updateRegistration(7, vmCallType);
                if (vmCallType != null) {
                    vmCallTypeGet = vmCallType.get();
                }
                // Calling equals on the literals handles a null or unknown call type. Anything
                // other than "audio" or "video" makes both flags false, which hides layoutAudio
                // and layoutVideo and selects the voice answer icon.
                isAudioCall = "audio".equals(vmCallTypeGet);
                isVideoCall = "video".equals(vmCallTypeGet);
                if ((dirtyFlags & 0x40000000000000L) != 0) {
                    if (isAudioCall) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x882L) != 0) {
                    if (isAudioCall) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x8e2L) != 0) {
                    if (isAudioCall) {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // Bit 0x4 in dirtyFlags_1 marks a call that is not audio. It makes the block
                // further down load isAnswer and compute answerShownVisibility for ivSmall when
                // only callType changed, because answerShownVisibility is otherwise computed only
                // under 0x842.
                if ((dirtyFlags & 0x8c2L) != 0) {
                    if (isAudioCall) {
                        dirtyFlags_1 |= 0x8L;
                    }
                    else {
                        dirtyFlags_1 |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x1000000882L) != 0) {
                    if (isVideoCall) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x8e2L) != 0) {
                    if (isVideoCall) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x882L) != 0) {
                    if (isVideoCall) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // For example, callType "video" gives layoutVideo VISIBLE, layoutAudio GONE and
                // icon_video_answer as the top drawable of btnVideoAnswer.
                if ((dirtyFlags & 0x882L) != 0) {
                    if (isAudioCall) {
                        audioVisibility = View.VISIBLE;
                    }
                    else {
                        audioVisibility = View.GONE;
                    }
                    if (isVideoCall) {
                        videoVisibility = View.VISIBLE;
                    }
                    else {
                        videoVisibility = View.GONE;
                    }
                    if (isVideoCall) {
                        answerDrawable = getDrawableFromResource(btnVideoAnswer, R.drawable.icon_video_answer);
                    }
                    else {
                        answerDrawable = getDrawableFromResource(btnVideoAnswer, R.drawable.icon_voice_answer);
                    }
                }
            }

            // isRequest is a plain field read straight from vm with no registration. It is only
            // picked up again when vm bit 0x2 or the all bit is dirty, or when a branch block
            // further down needs it.
            if ((dirtyFlags & 0x862L) != 0) {
                if (vm != null) {
                    vmIsRequest = vm.isRequest;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (vmIsRequest) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x802L) != 0) {
                    if (vmIsRequest) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x862L) != 0) {
                    if (vmIsRequest) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x10000000000000L) != 0) {
                    if (vmIsRequest) {
                        dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // The outgoing side (isRequest true) gets invite_video and change_to_audio; the
                // receiving side gets wait_video and answer_to_audio.
                if ((dirtyFlags & 0x802L) != 0) {
                    if (vmIsRequest) {
                        inviteText = tvInvite.getResources().getString(R.string.invite_video);
                    }
                    else {
                        inviteText = tvInvite.getResources().getString(R.string.wait_video);
                    }
                    if (vmIsRequest) {
                        switchToAudioText = tvSwitchToAudio.getResources().getString(R.string.change_to_audio);
                    }
                    else {
                        switchToAudioText = tvSwitchToAudio.getResources().getString(R.string.answer_to_audio);
                    }
                }
            }

            // isHandsFree 0x100 only drives the checked state of cbHandsFree. Its visibility
            // follows audioActive instead.
            if ((dirtyFlags & 0x902L) != 0) {
                if (vm != null) {
                    vmIsHandsFree = vm.isHandsFree;
                }
                updateRegistration(8, vmIsHandsFree);
                if (vmIsHandsFree != null) {
                    vmIsHandsFreeGet = vmIsHandsFree.get();
                }
            }
        }
        // Two unrelated branch bits share this outer guard: 0x400000000000 (wifi false) and
        // 0x8000000000 (video call).
        if ((dirtyFlags & 0x408000000000L) != 0) {
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if (vm != null) {
                    vmMobile = vm.mobile;
                }
                updateRegistration(2, vmMobile);
                if (vmMobile != null) {
                    vmMobileGet = vmMobile.get();
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if (vmMobileGet) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // For example, wifi false and mobile true gives network_4g. Wifi false and mobile
                // false gives network_hint_no.
                if (vmMobileGet) {
                    mobileNetText = mediaNetState.getResources().getString(R.string.network_4g);
                }
                else {
                    mobileNetText = mediaNetState.getResources().getString(R.string.network_hint_no);
                }
            }
            // A video call needs isAnswer for videoAnswered even when only hangUp changed. In that
            // case dirtyFlags is 0x20, the isAnswer block under 0x8c2 was skipped, and isAnswer is
            // loaded here instead.
            if ((dirtyFlags & 0x8000000000L) != 0) {
                if (vm != null) {
                    vmIsAnswer = vm.isAnswer;
                }
                updateRegistration(6, vmIsAnswer);
                if (vmIsAnswer != null) {
                    vmIsAnswerGet = vmIsAnswer.get();
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    if (vmIsAnswerGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x8c2L) != 0) {
                    if (vmIsAnswerGet) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x842L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                    if (vmIsAnswerGet) {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
        }

        // videoAnswered is true only for a video call that is answered. layoutAnswer is hidden in
        // exactly that case, and the answer controls stay visible otherwise.
        if ((dirtyFlags & 0x8e2L) != 0) {
            if (isVideoCall) {
                videoAnswered = vmIsAnswerGet;
            }
            else {
                videoAnswered = false;
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (videoAnswered) {
                    dirtyFlags |= 0x2000000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x8c2L) != 0) {
                if (videoAnswered) {
                    dirtyFlags |= 0x800000000000000L;
                }
                else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            if ((dirtyFlags & 0x8c2L) != 0) {
                if (videoAnswered) {
                    videoAnsweredVisibility = View.GONE;
                }
                else {
                    videoAnsweredVisibility = View.VISIBLE;
                }
            }
        }

        // mobileNetText is only filled when wifi is false, so the wifi-true side never reads it.
        if ((dirtyFlags & 0x807L) != 0) {
            if (vmWifiGet) {
                netStateText = mediaNetState.getResources().getString(R.string.network_wifi);
            }
            else {
                netStateText = mobileNetText;
            }
        }

        // Runs only for an answered video call. It loads hangUp when the hangUp block was skipped,
        // for example when only isAnswer changed (0x40 & 0xca2 == 0), so notHungUp is current.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (vm != null) {
                vmHangUp = vm.hangUp;
            }
            updateRegistration(5, vmHangUp);
            if (vmHangUp != null) {
                vmHangUpGet = vmHangUp.get();
            }
            if ((dirtyFlags & 0xca2L) != 0) {
                if (vmHangUpGet) {
                    dirtyFlags |= 0x20000000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x822L) != 0) {
                if (vmHangUpGet) {
                    dirtyFlags_1 |= 0x2L;
                }
                else {
                    dirtyFlags_1 |= 0x1L;
                }
            }
            notHungUp = !vmHangUpGet;
        }

        // btnCamera and btnSpeaker show only during an answered video call that has not been hung
        // up. For example, video, answered and hangUp false gives VISIBLE; after hangUp both go
        // GONE.
        if ((dirtyFlags & 0x8e2L) != 0) {
            boolean videoActive;
            if (videoAnswered) {
                videoActive = notHungUp;
            }
            else {
                videoActive = false;
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (videoActive) {
                    dirtyFlags |= 0x200000000000000L;
                }
                else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
            if (videoActive) {
                videoActiveVisibility = View.VISIBLE;
            }
            else {
                videoActiveVisibility = View.GONE;
            }
        }

        // On the hangUp-false side, isRequest is needed for the request hint. On the hangUp-true
        // side, selfHangUp is needed for the hang-up hint. selfHangUp is only registered while
        // hangUp is true.
        if ((dirtyFlags & 0x30000000000000L) != 0) {
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (vm != null) {
                    vmIsRequest = vm.isRequest;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (vmIsRequest) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x802L) != 0) {
                    if (vmIsRequest) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x862L) != 0) {
                    if (vmIsRequest) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x10000000000000L) != 0) {
                    if (vmIsRequest) {
                        dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20000000000000L) != 0) {
                if (vm != null) {
                    vmSelfHangUp = vm.selfHangUp;
                }
                updateRegistration(10, vmSelfHangUp);
                if (vmSelfHangUp != null) {
                    vmSelfHangUpGet = vmSelfHangUp.get();
                }
                if ((dirtyFlags & 0x20000000000000L) != 0) {
                    if (vmSelfHangUpGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The hint says who ended the call: selfHangUp true gives hung_up_self, false
                // gives hung_up_other.
                if (vmSelfHangUpGet) {
                    hangUpHint = mediaStateHint.getResources().getString(R.string.hung_up_self);
                }
                else {
                    hangUpHint = mediaStateHint.getResources().getString(R.string.hung_up_other);
                }
            }
        }

        // Bit 0x400000000 means isRequest is false, so requestOrAnswered falls back to isAnswer.
        // isAnswer is loaded here in case only hangUp changed and the isAnswer block was skipped.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (vm != null) {
                vmIsAnswer = vm.isAnswer;
            }
            updateRegistration(6, vmIsAnswer);
            if (vmIsAnswer != null) {
                vmIsAnswerGet = vmIsAnswer.get();
            }
            if ((dirtyFlags & 0x842L) != 0) {
                if (vmIsAnswerGet) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x8c2L) != 0) {
                if (vmIsAnswerGet) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x842L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                if (vmIsAnswerGet) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000000000L;
                }
            }
        }

        // Set when hangUp and isRequest are both false. callType is loaded here so the waiting
        // hint can name the call type even when the callType block did not run.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (vm != null) {
                vmCallType = vm.callType;
            }
            updateRegistration(7, vmCallType);
            if (vmCallType != null) {
                vmCallTypeGet = vmCallType.get();
            }
            isAudioCall = "audio".equals(vmCallTypeGet);
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (isAudioCall) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x882L) != 0) {
                if (isAudioCall) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (isAudioCall) {
                    dirtyFlags |= 0x2000000000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
            if ((dirtyFlags & 0x8c2L) != 0) {
                if (isAudioCall) {
                    dirtyFlags_1 |= 0x8L;
                }
                else {
                    dirtyFlags_1 |= 0x4L;
                }
            }
            if (isAudioCall) {
                waitHint = mediaStateHint.getResources().getString(R.string.wait_voice);
            }
            else {
                waitHint = mediaStateHint.getResources().getString(R.string.wait_video);
            }
        }

        // For example, isRequest false and isAnswer false gives false, which is the only case
        // where btnVideoAnswer can still appear.
        if ((dirtyFlags & 0x862L) != 0) {
            if (vmIsRequest) {
                requestOrAnswered = true;
            }
            else {
                requestOrAnswered = vmIsAnswerGet;
            }
            if ((dirtyFlags & 0x862L) != 0) {
                if (requestOrAnswered) {
                    dirtyFlags |= 0x200000000000L;
                }
                else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        }

        // The outgoing side always shows invite_video. The receiving side shows wait_voice for
        // audio calls and wait_video otherwise.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (vmIsRequest) {
                requestHint = mediaStateHint.getResources().getString(R.string.invite_video);
            }
            else {
                requestHint = waitHint;
            }
        }

        // Bit 0x100000000000 means neither a request nor answered, so the answer-button decision
        // falls back to hangUp. hangUp is loaded here when only isAnswer changed.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if (vm != null) {
                vmHangUp = vm.hangUp;
            }
            updateRegistration(5, vmHangUp);
            if (vmHangUp != null) {
                vmHangUpGet = vmHangUp.get();
            }
            if ((dirtyFlags & 0xca2L) != 0) {
                if (vmHangUpGet) {
                    dirtyFlags |= 0x20000000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x822L) != 0) {
                if (vmHangUpGet) {
                    dirtyFlags_1 |= 0x2L;
                }
                else {
                    dirtyFlags_1 |= 0x1L;
                }
            }
        }

        // Loads isAnswer for audioAnswered on audio calls, or for ivSmall on other calls, when the
        // isAnswer block was skipped.
        if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {
            if (vm != null) {
                vmIsAnswer = vm.isAnswer;
            }
            updateRegistration(6, vmIsAnswer);
            if (vmIsAnswer != null) {
                vmIsAnswerGet = vmIsAnswer.get();
            }
            if ((dirtyFlags & 0x842L) != 0) {
                if (vmIsAnswerGet) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x8c2L) != 0) {
                if (vmIsAnswerGet) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x842L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                if (vmIsAnswerGet) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000000000L;
                }
            }
            if ((dirtyFlags_1 & 0x4L) != 0) {
                if (vmIsAnswerGet) {
                    answerShownVisibility = View.VISIBLE;
                }
                else {
                    answerShownVisibility = View.GONE;
                }
            }
        }

        // btnVideoAnswer shows only on the receiving side of an unanswered call that is still up.
        // For example, isRequest false, isAnswer false and hangUp false gives VISIBLE; any of the
        // three being true gives GONE.
        if ((dirtyFlags & 0x862L) != 0) {
            boolean requestAnsweredOrHungUp;
            if (requestOrAnswered) {
                requestAnsweredOrHungUp = true;
            }
            else {
                requestAnsweredOrHungUp = vmHangUpGet;
            }
            if ((dirtyFlags & 0x862L) != 0) {
                if (requestAnsweredOrHungUp) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if (requestAnsweredOrHungUp) {
                requestAnswerHangUpVisibility = View.GONE;
            }
            else {
                requestAnswerHangUpVisibility = View.VISIBLE;
            }
        }

        // mediaStateHint text: the hang-up hint once hangUp is true, otherwise the request hint or
        // the waiting hint.
        if ((dirtyFlags & 0xca2L) != 0) {
            if (vmHangUpGet) {
                stateHint = hangUpHint;
            }
            else {
                stateHint = requestHint;
            }
        }

        // audioAnswered mirrors videoAnswered for calls whose type is "audio"; together with
        // notHungUp it drives cbHandsFree and cbMute.
        if ((dirtyFlags & 0x8e2L) != 0) {
            if (isAudioCall) {
                audioAnswered = vmIsAnswerGet;
            }
            else {
                audioAnswered = false;
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (audioAnswered) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }

        // ivSmall always shows on audio calls. On other calls it follows answerShownVisibility, so
        // it appears only after the call is answered.
        if ((dirtyFlags & 0x8c2L) != 0) {
            if (isAudioCall) {
                smallVisibility = View.VISIBLE;
            }
            else {
                smallVisibility = answerShownVisibility;
            }
        }

        // Bit 0x1000000000 means isAnswer is false, so tvSwitchToAudio falls back to
        // videoVisibility. That value is recomputed here when the 0x882 block did not run, for
        // example when only isAnswer changed.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (isVideoCall) {
                videoVisibility = View.VISIBLE;
            }
            else {
                videoVisibility = View.GONE;
            }
        }

        // Computed only when isAnswer is false, the one case in which checkBoxText uses it.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (vmIsRequest) {
                cancelOrRefuseText = checkBox.getResources().getString(R.string.cancel);
            }
            else {
                cancelOrRefuseText = checkBox.getResources().getString(R.string.refuse);
            }
        }

        // Runs only for an answered audio call and loads hangUp when it was not read earlier in
        // this pass, so notHungUp for audioActive is current.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (vm != null) {
                vmHangUp = vm.hangUp;
            }
            updateRegistration(5, vmHangUp);
            if (vmHangUp != null) {
                vmHangUpGet = vmHangUp.get();
            }
            if ((dirtyFlags & 0xca2L) != 0) {
                if (vmHangUpGet) {
                    dirtyFlags |= 0x20000000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x822L) != 0) {
                if (vmHangUpGet) {
                    dirtyFlags_1 |= 0x2L;
                }
                else {
                    dirtyFlags_1 |= 0x1L;
                }
            }
            notHungUp = !vmHangUpGet;
        }

        // For example, isAnswer true gives handup. isAnswer false gives cancel on the outgoing
        // side and refuse on the receiving side.
        if ((dirtyFlags & 0x842L) != 0) {
            if (vmIsAnswerGet) {
                checkBoxText = checkBox.getResources().getString(R.string.handup);
            }
            else {
                checkBoxText = cancelOrRefuseText;
            }
        }

        // cbHandsFree and cbMute show only during an answered audio call that has not been hung
        // up.
        if ((dirtyFlags & 0x8e2L) != 0) {
            boolean audioActive;
            if (audioAnswered) {
                audioActive = notHungUp;
            }
            else {
                audioActive = false;
            }
            if ((dirtyFlags & 0x8e2L) != 0) {
                if (audioActive) {
                    dirtyFlags |= 0x8000000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if (audioActive) {
                audioActiveVisibility = View.VISIBLE;
            }
            else {
                audioActiveVisibility = View.GONE;
            }
        }

        // tvSwitchToAudio is hidden once the call is answered. Before that it follows
        // videoVisibility, so it only appears for video calls.
        if ((dirtyFlags & 0x8c2L) != 0) {
            if (vmIsAnswerGet) {
                switchToAudioVisibility = View.GONE;
            }
            else {
                switchToAudioVisibility = videoVisibility;
            }
        }

        // Views are written only after all values are computed. Each write is guarded by the same
        // mask as the values it uses, so a view whose inputs are clean keeps its current state.
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, checkBoxText);
            this.mediaStateHint.setVisibility(answerHiddenVisibility);
            this.mediaTime.setVisibility(answerShownVisibility);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            this.checkBox.setVisibility(hangUpVisibility);
        }
        if ((dirtyFlags & 0x8c2L) != 0) {
            this.ivSmall.setVisibility(smallVisibility);
            this.layoutAnswer.setVisibility(videoAnsweredVisibility);
            this.tvSwitchToAudio.setVisibility(switchToAudioVisibility);
        }
        // The checked state comes only from isHandsFree; the visibility of cbHandsFree is set
        // separately under 0x8e2.
        if ((dirtyFlags & 0x902L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbHandsFree, vmIsHandsFreeGet);
        }
        if ((dirtyFlags & 0x8e2L) != 0) {
            this.cbHandsFree.setVisibility(audioActiveVisibility);
            this.btnCamera.setVisibility(videoActiveVisibility);
            this.btnSpeaker.setVisibility(videoActiveVisibility);
            this.cbMute.setVisibility(audioActiveVisibility);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.btnVideoAnswer, answerDrawable);
            this.layoutVideo.setVisibility(videoVisibility);
            this.layoutAudio.setVisibility(audioVisibility);
        }
        if ((dirtyFlags & 0x862L) != 0) {
            this.btnVideoAnswer.setVisibility(requestAnswerHangUpVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.tvInvite.setText(inviteText);
            TextViewBindingAdapter.setText(this.tvSwitchToAudio, switchToAudioText);
        }
        // Both avatar views get the same head value and headErr drawable through
        // ImgBindingAdapter.loadHeadThumb.
        if ((dirtyFlags & 0xa12L) != 0) {
            ImgBindingAdapter.loadHeadThumb(this.headView, vmHeadGet, vmHeadErrGet);
            ImgBindingAdapter.loadHeadThumb(this.mediaHead, vmHeadGet, vmHeadErrGet);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            TextViewBindingAdapter.setText(this.tvNickName, vmNickNameGet);
            TextViewBindingAdapter.setText(this.mediaNickName, vmNickNameGet);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            TextViewBindingAdapter.setText(this.mediaNetState, netStateText);
        }
        if ((dirtyFlags & 0xca2L) != 0) {
            TextViewBindingAdapter.setText(this.mediaStateHint, stateHint);
        }
    }
    /**
     * Uses the default DataBindingComponent. The boolean reaches PatchProxy boxed as a Byte of 1
     * or 0, while the class array declares Boolean.TYPE.
     */
    @NonNull
    public static ActivityWebrtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1448, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityWebrtcBinding.class);
        if (result.isSupported) {
            return (ActivityWebrtcBinding) result.result;
    }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_webrtc through DataBindingUtil, which attaches the result to root when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityWebrtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1449, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityWebrtcBinding.class);
        if (result.isSupported) {
            return (ActivityWebrtcBinding) result.result;
    }
        return DataBindingUtil.<ActivityWebrtcBinding>inflate(inflater, R.layout.activity_webrtc, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component and creates a root that has no parent.
     */
    @NonNull
    public static ActivityWebrtcBinding inflate(@NonNull LayoutInflater inflater) {PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1450, new Class[]{LayoutInflater.class}, ActivityWebrtcBinding.class);
        if (result.isSupported) {
            return (ActivityWebrtcBinding) result.result;
    }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then checks and binds the resulting root
     * through bind.
     */
    @NonNull
    public static ActivityWebrtcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1451, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityWebrtcBinding.class);
        if (result.isSupported) {
        return (ActivityWebrtcBinding) result.result;
    }
        return bind(inflater.inflate(R.layout.activity_webrtc, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated activity_webrtc root using the default component.
     */
    @NonNull
    public static ActivityWebrtcBinding bind(@NonNull View view) {PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1452, new Class[]{View.class}, ActivityWebrtcBinding.class);
        if (result.isSupported) {
        return (ActivityWebrtcBinding) result.result;
    }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view whose tag is exactly "layout/activity_webrtc_0".
     */
    @NonNull
    public static ActivityWebrtcBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1453, new Class[]{View.class, DataBindingComponent.class}, ActivityWebrtcBinding.class);
        if (result.isSupported) {
        return (ActivityWebrtcBinding) result.result;
    }
        // Any other tag, including null, throws a RuntimeException naming the tag found. A view
        // from another layout therefore fails here instead of failing on the casts in the
        // constructor.
        if (!"layout/activity_webrtc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebrtcBinding(bindingComponent, view);
    }
}
