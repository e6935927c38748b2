/*
 * Keeps the views of a call screen in step with a WebrtcVm. Each observable on the view model that
 * the layout reads is registered under a local id from 0 to 10, and a change to one sets bit 1 <<
 * id in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits,
 * recomputes only the expressions whose inputs are dirty, and writes texts, images, checked state
 * and visibilities to the views. Bits above 0x800 record which side of each conditional was taken,
 * so a value behind an untaken branch, such as the mobile flag while wifi is on, is not read. Bit
 * 0x800 is the full-refresh bit, and every read or write of the dirty words happens inside
 * synchronized(this).
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

/**
 * Concrete binding for the call layout. The superclass receives the twelve views passed to super
 * plus mVm, and this class keeps the remaining tagged views, which are known only by their index.
 */
public class ActivityWebrtcBindingImpl extends ActivityWebrtcBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Their slots 20 to 23 follow the tagged
        // views 0 to 19 in the 24-entry bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webrtc_media_surface, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.video_time, 22);
        sViewsWithIds.put(R.id.media_state, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Like mboundView0, each field here holds the view at the bindings index in its name; all are
     * final and set once in the private constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown only during an answered audio call that is not hung up; its checked state follows
     * isHandsFree.
     */
    @NonNull
    private final android.widget.CheckBox mboundView13;
    /**
     * Shown only during an answered video call that is not hung up, together with mboundView17.
     */
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * Carries the top drawable chosen by call type and is hidden once the call is a request,
     * answered or hung up.
     */
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.Button mboundView17;
    /**
     * Shown under the same audio-in-call rule as mboundView13.
     */
    @NonNull
    private final android.widget.CheckBox mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Receives the same head image and headErr drawable as mediaHead.
     */
    @NonNull
    private final com.teltano.bxlib.widget.CircleImageView mboundView7;
    /**
     * Shows the same nick name text as mediaNickName.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks root once and fills a 24-slot array from the view tags and from
     * sViewsWithIds; the private constructor then takes the views out of it by index.
     */
    public ActivityWebrtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the number of observable slots, matching local ids 0 to 10 in onFieldChange.
     * Each slot is cast to its expected view type, so a layout with another view type at an index
     * fails here with ClassCastException.
     */
    private ActivityWebrtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Chronometer) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Chronometer) bindings[22]
            , (android.opengl.GLSurfaceView) bindings[20]
            );
        // Clears the tag each bound view carried for lookup; the four views found through
        // sViewsWithIds keep their tags.
        this.checkBox.setTag(null);
        this.ivSmall.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.CheckBox) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.teltano.bxlib.widget.CircleImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaHead.setTag(null);
        this.mediaNetState.setTag(null);
        this.mediaNickName.setTag(null);
        this.mediaStateHint.setTag(null);
        this.mediaTime.setTag(null);
        this.tvSwitchToAudio.setTag(null);
        // Links the root view back to this binding so that a later lookup from the root finds it.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before a view model is
        // set. With mVm null, each vm read is skipped and the defaults declared in executeBindings
        // are written.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800 and clears the second word. Every mask in executeBindings that is built
     * from the observable bits includes 0x800, so this one bit makes each expression recompute,
     * and the branch bits are derived again from fresh values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * True while a change recorded by setVm, onFieldChange or invalidateAll has not yet been
     * consumed by executeBindings, which zeroes both words.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 149 is accepted, the same id setVm reports through notifyPropertyChanged.
     * Any other id leaves the binding unchanged and returns false, and a value of the wrong type
     * for 149 throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.WebrtcVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering vm as local field 1 routes later notifications from the vm itself to onChangeVm.
     * Bit 0x2 appears in every observable mask of executeBindings, so setting it reruns every
     * expression that reads a vm property.
     */
    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.WebrtcVm Vm) {
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that the vm variable changed.
        // requestRebind schedules executeBindings rather than running it here.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    /**
     * Maps a local id, the index given to updateRegistration, to the handler that sets bit 1 <<
     * id; for example id 6 (hangUp) sets 0x40. Returning true makes the base class schedule a
     * rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmWifi((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.WebrtcVm) object, fieldId);
            case 2 :
                return onChangeVmMobile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmCallType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmHead((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmHangUp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmIsHandsFree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmHeadErr((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeVmSelfHangUp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmIsAnswer((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id an ObservableBoolean or ObservableField sends
     * when its value is set. Any other field id returns false and marks nothing dirty.
     */
    private boolean onChangeVmWifi(androidx.databinding.ObservableBoolean VmWifi, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The vm as a whole changed, so bit 0x2 is set and every vm-reading expression reruns.
     */
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.WebrtcVm Vm, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 matters only while wifi is false, since mobile is read only on that branch.
     */
    private boolean onChangeVmMobile(androidx.databinding.ObservableBoolean VmMobile, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds every call-type test: visibilities, the answer icon and the wait hint.
     */
    private boolean onChangeVmCallType(androidx.databinding.ObservableField<java.lang.String> VmCallType, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 rewrites both nick name views.
     */
    private boolean onChangeVmNickName(androidx.databinding.ObservableField<java.lang.String> VmNickName, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 reloads both head image views, together with headErr.
     */
    private boolean onChangeVmHead(androidx.databinding.ObservableField<java.lang.String> VmHead, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 affects checkBox visibility, the state hint, the answer view and the in-call views.
     */
    private boolean onChangeVmHangUp(androidx.databinding.ObservableBoolean VmHangUp, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 affects only the checked state of mboundView13.
     */
    private boolean onChangeVmIsHandsFree(androidx.databinding.ObservableBoolean VmIsHandsFree, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 shares the 0x922 mask with head, so both image views reload.
     */
    private boolean onChangeVmHeadErr(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmHeadErr, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 changes the hang-up hint text only.
     */
    private boolean onChangeVmSelfHangUp(androidx.databinding.ObservableBoolean VmSelfHangUp, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 drives answered-state visibilities and the checkBox text.
     */
    private boolean onChangeVmIsAnswer(androidx.databinding.ObservableBoolean VmIsAnswer, int fieldId) {
        switch (fieldId) {
            case com.valdator.mchatmessenger.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies both dirty words and zeroes them in one synchronized block, so a change that arrives
     * during this pass sets new bits for the next pass. The rest of the method works on the local
     * copies and on mVm, read once.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Every property read below is guarded against a null vm; with no view model, all values
        // keep the defaults declared here.
        com.valdator.mchatmessenger.vm.WebrtcVm vm = mVm;
        java.lang.String checkBoxText = null;
        boolean vmHangUpGet = false;
        int videoVisibility = 0;
        boolean vmIsHandsFreeGet = false;
        boolean vmIsAnswerGet = false;
        int checkBoxVisibility = 0;
        boolean jitCallTypeAudio = false;
        android.graphics.drawable.Drawable answerDrawableTop = null;
        boolean jitCallTypeVideo = false;
        int stateHintVisibility = 0;
        boolean vmIsRequest = false;
        java.lang.String vmCallTypeGet = null;
        boolean vmWifiGet = false;
        java.lang.String switchToAudioText = null;
        java.lang.String inviteHintText = null;
        int audioVisibility = 0;
        int mediaTimeVisibility = 0;
        java.lang.String vmHeadGet = null;
        android.graphics.drawable.Drawable vmHeadErrGet = null;
        java.lang.String vmNickNameGet = null;
        androidx.databinding.ObservableBoolean vmWifi = null;
        androidx.databinding.ObservableField<java.lang.String> vmCallType = null;
        androidx.databinding.ObservableField<java.lang.String> vmNickName = null;
        androidx.databinding.ObservableField<java.lang.String> vmHead = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmHeadErr = null;
        androidx.databinding.ObservableBoolean vmHangUp = null;
        androidx.databinding.ObservableBoolean vmIsHandsFree = null;
        androidx.databinding.ObservableBoolean vmIsAnswer = null;
        androidx.databinding.ObservableBoolean vmMobile = null;
        androidx.databinding.ObservableBoolean vmSelfHangUp = null;

        // 0xfff covers the eleven observable bits plus full refresh; when none is set, this block
        // reads nothing from the view model.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x807 combines wifi (0x1), vm (0x2), mobile (0x4) and full refresh, the inputs of
            // the network text.
            if ((dirtyFlags & 0x807L) != 0) {

                    if (vm != null) {
                        // read vm.wifi
                        vmWifi = vm.wifi;
                    }
                    // Registering on every pass keeps the wifi object currently on the vm as the
                    // one observed under id 0.
                    updateRegistration(0, vmWifi);


                    if (vmWifi != null) {
                        // read vm.wifi.get()
                        vmWifiGet = vmWifi.get();
                    }
                // Records which branch of the wifi test is needed: 0x2000000000 for true,
                // 0x1000000000 for false. The false bit later gates the read of vm.mobile.
                if((dirtyFlags & 0x807L) != 0) {
                    if(vmWifiGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // 0xc4a combines vm, callType, hangUp, isAnswer and full refresh, the inputs of every
            // expression that uses the call type.
            if ((dirtyFlags & 0xc4aL) != 0) {

                    if (vm != null) {
                        // read vm.callType
                        vmCallType = vm.callType;
                    }
                    updateRegistration(3, vmCallType);


                    if (vmCallType != null) {
                        // read vm.callType.get()
                        vmCallTypeGet = vmCallType.get();
                    }


                    // read ("video").equals(vm.callType.get())
                    jitCallTypeVideo = ("video").equals(vmCallTypeGet);
                    // read ("audio").equals(vm.callType.get())
                    jitCallTypeAudio = ("audio").equals(vmCallTypeGet);
                // The literal is tested first, so a null or any other callType gives false for
                // both checks, and then the video-only and audio-only views are GONE. These bits
                // record video true (0x20000) or false (0x10000).
                if((dirtyFlags & 0x10080aL) != 0) {
                    if(jitCallTypeVideo) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // 0x2000000 (video) later lets the isAnswer read in the 0x1002000000 block run,
                // and 0x1000000 records non-video.
                if((dirtyFlags & 0xc4aL) != 0) {
                    if(jitCallTypeVideo) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Video and non-video branch bits for the 0x80a expressions.
                if((dirtyFlags & 0x80aL) != 0) {
                    if(jitCallTypeVideo) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Audio true (0x8000) or false (0x4000) for the 0x80a expressions.
                if((dirtyFlags & 0x80aL) != 0) {
                    if(jitCallTypeAudio) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x4000000000000L) != 0) {
                    if(jitCallTypeAudio) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                // 0x800000000000000 (audio) is one of the two triggers for the late isAnswer read
                // near the end.
                if((dirtyFlags & 0xc4aL) != 0) {
                    if(jitCallTypeAudio) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                // In the second word, 0x1 means non-audio and 0x2 audio. 0x1 later decides whether
                // mediaTimeVisibility is recomputed for ivSmall.
                if((dirtyFlags & 0xc0aL) != 0) {
                    if(jitCallTypeAudio) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
                // Example: callType "video" gives videoVisibility VISIBLE, the video answer icon
                // and audioVisibility GONE, and "audio" gives the reverse.
                if((dirtyFlags & 0x80aL) != 0) {
                        // read ("video").equals(vm.callType.get()) ? View.VISIBLE : View.GONE
                        videoVisibility = ((jitCallTypeVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ("video").equals(vm.callType.get()) ? R.drawable.icon_video_answer : R.drawable.icon_voice_answer
                        answerDrawableTop = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), ((jitCallTypeVideo) ? (R.drawable.icon_video_answer) : (R.drawable.icon_voice_answer)));
                        // read ("audio").equals(vm.callType.get()) ? View.VISIBLE : View.GONE
                        audioVisibility = ((jitCallTypeAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x812 combines nickName, vm and full refresh.
            if ((dirtyFlags & 0x812L) != 0) {

                    if (vm != null) {
                        // read vm.nickName
                        vmNickName = vm.nickName;
                    }
                    updateRegistration(4, vmNickName);


                    if (vmNickName != null) {
                        // read vm.nickName.get()
                        vmNickNameGet = vmNickName.get();
                    }
            }
            // head and headErr are read together because both feed loadHeadThumb, so a change to
            // either (0x20 or 0x100) reloads both image views.
            if ((dirtyFlags & 0x922L) != 0) {

                    if (vm != null) {
                        // read vm.head
                        vmHead = vm.head;
                        // read vm.headErr
                        vmHeadErr = vm.headErr;
                    }
                    updateRegistration(5, vmHead);
                    updateRegistration(8, vmHeadErr);


                    if (vmHead != null) {
                        // read vm.head.get()
                        vmHeadGet = vmHead.get();
                    }
                    if (vmHeadErr != null) {
                        // read vm.headErr.get()
                        vmHeadErrGet = vmHeadErr.get();
                    }
            }
            // isRequest is a plain boolean field with no registration, so a change to it shows
            // only when another bit in 0xc42 (vm, hangUp, isAnswer or full refresh) runs this
            // block.
            if ((dirtyFlags & 0xc42L) != 0) {

                    if (vm != null) {
                        // read vm.isRequest
                        vmIsRequest = vm.isRequest;
                    }
                // 0x80000 and 0x40000 record isRequest true and false for the answer-visibility
                // chain; 0x40000 later triggers an extra isAnswer read.
                if((dirtyFlags & 0xc42L) != 0) {
                    if(vmIsRequest) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // 0x8000000 and 0x80000000000 record true, 0x4000000 and 0x40000000000 false, for
                // the two isRequest texts below.
                if((dirtyFlags & 0x802L) != 0) {
                    if(vmIsRequest) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if((dirtyFlags & 0x400000L) != 0) {
                    if(vmIsRequest) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x1000000000000L) != 0) {
                    if(vmIsRequest) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // Example: an outgoing request (isRequest true) shows change_to_audio and
                // invite_video, and an incoming one shows answer_to_audio and wait_video.
                if((dirtyFlags & 0x802L) != 0) {
                        // read vm.isRequest ? R.string.change_to_audio : R.string.answer_to_audio
                        switchToAudioText = tvSwitchToAudio.getResources().getString(((vmIsRequest) ? (R.string.change_to_audio) : (R.string.answer_to_audio)));
                        // read vm.isRequest ? R.string.invite_video : R.string.wait_video
                        inviteHintText = ((vmIsRequest) ? (mboundView5.getResources().getString(R.string.invite_video)) : (mboundView5.getResources().getString(R.string.wait_video)));
                }
            }
            // 0xa4a combines vm, callType, hangUp, selfHangUp and full refresh, the inputs of the
            // status hint text.
            if ((dirtyFlags & 0xa4aL) != 0) {

                    if (vm != null) {
                        // read vm.hangUp
                        vmHangUp = vm.hangUp;
                    }
                    updateRegistration(6, vmHangUp);


                    if (vmHangUp != null) {
                        // read vm.hangUp.get()
                        vmHangUpGet = vmHangUp.get();
                    }
                // 0x2000000000000 (hung up) later gates reading selfHangUp, and 0x1000000000000
                // (not hung up) gates the wait-hint chain through isRequest.
                if((dirtyFlags & 0xa4aL) != 0) {
                    if(vmHangUpGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if((dirtyFlags & 0x842L) != 0) {
                    if(vmHangUpGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // checkBox hides once hangUp is true and shows otherwise, including when vm is
                // null.
                if((dirtyFlags & 0x842L) != 0) {
                        // read vm.hangUp.get() ? View.GONE : View.VISIBLE
                        checkBoxVisibility = ((vmHangUpGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // isHandsFree drives only the checked state of mboundView13.
            if ((dirtyFlags & 0x882L) != 0) {

                    if (vm != null) {
                        // read vm.isHandsFree
                        vmIsHandsFree = vm.isHandsFree;
                    }
                    updateRegistration(7, vmIsHandsFree);


                    if (vmIsHandsFree != null) {
                        // read vm.isHandsFree.get()
                        vmIsHandsFreeGet = vmIsHandsFree.get();
                    }
            }
            // 0xc0a combines vm, callType, isAnswer and full refresh.
            if ((dirtyFlags & 0xc0aL) != 0) {

                    if (vm != null) {
                        // read vm.isAnswer
                        vmIsAnswer = vm.isAnswer;
                    }
                    updateRegistration(10, vmIsAnswer);


                    if (vmIsAnswer != null) {
                        // read vm.isAnswer.get()
                        vmIsAnswerGet = vmIsAnswer.get();
                    }
                // 0x100000 (not answered) selects the computed form of waitPanelVisibility.
                if((dirtyFlags & 0xc0aL) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // 0x400000 (not answered) gates refuseOrCancelText. In the second word, 0x8 and
                // 0x4 mirror answered and not answered.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                }
                if((dirtyFlags & 0xc02L) != 0
                    || (dirtyFlags_1 & 0x1L) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // Example: isAnswer true hides the state hint and shows mediaTime, and false does
                // the reverse.
                if((dirtyFlags & 0xc02L) != 0) {
                        // read vm.isAnswer.get() ? View.GONE : View.VISIBLE
                        stateHintVisibility = ((vmIsAnswerGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read vm.isAnswer.get() ? View.VISIBLE : View.GONE
                        mediaTimeVisibility = ((vmIsAnswerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Starts null, is filled by the mobile branch here and is overridden by the wifi branch
        // further down.
        java.lang.String netStateText = null;
        // Runs when wifi is false (0x1000000000) or the call is video (0x2000000); each inner
        // block checks its own bit.
        if ((dirtyFlags & 0x1002000000L) != 0) {
            if ((dirtyFlags & 0x1000000000L) != 0) {

                        // vm.mobile is read and registered as id 2 only when wifi is false.
                        if (vm != null) {
                            // read vm.mobile
                            vmMobile = vm.mobile;
                        }
                        updateRegistration(2, vmMobile);


                        boolean vmMobileGet = false;
                        if (vmMobile != null) {
                            // read vm.mobile.get()
                            vmMobileGet = vmMobile.get();
                        }
                    // Example: wifi false with mobile true gives network_4g, and with both false
                    // it gives network_hint_no.
                    if((dirtyFlags & 0x1000000000L) != 0) {
                        if(vmMobileGet) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                        // read vm.mobile.get() ? R.string.network_4g : R.string.network_hint_no
                        netStateText = mediaNetState.getResources().getString(((vmMobileGet) ? (R.string.network_4g) : (R.string.network_hint_no)));
            }
            // For a video call isAnswer is read again, for example when only hangUp (0x40)
            // changed: 0xc0a is then clear, so the earlier read was skipped, but videoAnswered
            // still needs the value.
            if ((dirtyFlags & 0x2000000L) != 0) {

                        if (vm != null) {
                            // read vm.isAnswer
                            vmIsAnswer = vm.isAnswer;
                        }
                        updateRegistration(10, vmIsAnswer);


                        if (vmIsAnswer != null) {
                            // read vm.isAnswer.get()
                            vmIsAnswerGet = vmIsAnswer.get();
                        }
                    if((dirtyFlags & 0xc0aL) != 0) {
                        if(vmIsAnswerGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(vmIsAnswerGet) {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags_1 |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags_1 |= 0x4L;
                        }
                    }
                    if((dirtyFlags & 0xc02L) != 0
                        || (dirtyFlags_1 & 0x1L) != 0) {
                        if(vmIsAnswerGet) {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                    }
            }
        }
        boolean videoAnswered = false;
        int videoAnsweredVisibility = 0;
        // Example: callType "video" with isAnswer true gives videoAnswered true, so mboundView1
        // becomes GONE and the hang-up check below runs; any other combination leaves mboundView1
        // VISIBLE.
        if ((dirtyFlags & 0xc4aL) != 0) {

                // read ("video").equals(vm.callType.get()) && vm.isAnswer.get()
                videoAnswered = ((jitCallTypeVideo) && (vmIsAnswerGet));
            if((dirtyFlags & 0xc4aL) != 0) {
                if(videoAnswered) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if((dirtyFlags & 0xc0aL) != 0) {
                if(videoAnswered) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if((dirtyFlags & 0xc0aL) != 0) {
                    videoAnsweredVisibility = ((videoAnswered) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // With wifi true the text is network_wifi and replaces any mobile text; with wifi false
        // the value from the mobile branch stays.
        if ((dirtyFlags & 0x807L) != 0) {

                // read vm.wifi.get() ? R.string.network_wifi : (vm.mobile.get() ? R.string.network_4g : R.string.network_hint_no)
                if (vmWifiGet) {
                    netStateText = mediaNetState.getResources().getString(R.string.network_wifi);
                }
        }
        else {
            // Without these bits the value is not applied, since the setText below tests the same
            // mask.
            netStateText = null;
        }
        boolean notHungUp = false;
        // hangUp is read here only for an answered video call (0x200000000000); otherwise
        // notHungUp stays false.
        if ((dirtyFlags & 0x200000000000L) != 0) {

                    if (vm != null) {
                        // read vm.hangUp
                        vmHangUp = vm.hangUp;
                    }
                    updateRegistration(6, vmHangUp);


                    if (vmHangUp != null) {
                        // read vm.hangUp.get()
                        vmHangUpGet = vmHangUp.get();
                    }
                if((dirtyFlags & 0xa4aL) != 0) {
                    if(vmHangUpGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if((dirtyFlags & 0x842L) != 0) {
                    if(vmHangUpGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // read !vm.hangUp.get()
                notHungUp = !vmHangUpGet;
        }
        int videoInCallVisibility = 0;
        if ((dirtyFlags & 0xc4aL) != 0) {

                // videoInCall needs video, answered and not hung up; for example, hangUp turning
                // true makes mboundView14 and mboundView17 GONE.
                boolean videoInCall = ((videoAnswered) && (notHungUp));
            if((dirtyFlags & 0xc4aL) != 0) {
                if(videoInCall) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
                videoInCallVisibility = ((videoInCall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        java.lang.String hangUpHint = null;
        // Runs when either hangUp branch bit was recorded. The hung-up side reads selfHangUp, and
        // the other side re-reads isRequest to choose the wait hint.
        if ((dirtyFlags & 0x3000000000000L) != 0) {
            if ((dirtyFlags & 0x1000000000000L) != 0) {

                        if (vm != null) {
                            // read vm.isRequest
                            vmIsRequest = vm.isRequest;
                        }
                    if((dirtyFlags & 0xc42L) != 0) {
                        if(vmIsRequest) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x802L) != 0) {
                        if(vmIsRequest) {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if((dirtyFlags & 0x400000L) != 0) {
                        if(vmIsRequest) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    // 0x4000000000000 (not hung up and not a request) triggers the call-type wait
                    // hint below.
                    if((dirtyFlags & 0x1000000000000L) != 0) {
                        if(vmIsRequest) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }
            }
            // selfHangUp is read and registered as id 9 only after hangUp is true.
            if ((dirtyFlags & 0x2000000000000L) != 0) {

                        if (vm != null) {
                            // read vm.selfHangUp
                            vmSelfHangUp = vm.selfHangUp;
                        }
                        updateRegistration(9, vmSelfHangUp);


                        boolean vmSelfHangUpGet = false;
                        if (vmSelfHangUp != null) {
                            // read vm.selfHangUp.get()
                            vmSelfHangUpGet = vmSelfHangUp.get();
                        }
                    // Example: selfHangUp true gives hung_up_self, and false gives hung_up_other.
                    if((dirtyFlags & 0x2000000000000L) != 0) {
                        if(vmSelfHangUpGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read vm.selfHangUp.get() ? R.string.hung_up_self : R.string.hung_up_other
                        hangUpHint = mediaStateHint.getResources().getString(((vmSelfHangUpGet) ? (R.string.hung_up_self) : (R.string.hung_up_other)));
            }
        }
        java.lang.String waitHint = null;
        // For a call that is not hung up and not a request, the wait hint follows call type:
        // wait_voice for "audio" and wait_video for anything else, including null.
        if ((dirtyFlags & 0x4000000000000L) != 0) {

                    if (vm != null) {
                        // read vm.callType
                        vmCallType = vm.callType;
                    }
                    updateRegistration(3, vmCallType);


                    if (vmCallType != null) {
                        // read vm.callType.get()
                        vmCallTypeGet = vmCallType.get();
                    }


                    // read ("audio").equals(vm.callType.get())
                    jitCallTypeAudio = ("audio").equals(vmCallTypeGet);
                if((dirtyFlags & 0x80aL) != 0) {
                    if(jitCallTypeAudio) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x4000000000000L) != 0) {
                    if(jitCallTypeAudio) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if((dirtyFlags & 0xc4aL) != 0) {
                    if(jitCallTypeAudio) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                if((dirtyFlags & 0xc0aL) != 0) {
                    if(jitCallTypeAudio) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
                // read ("audio").equals(vm.callType.get()) ? R.string.wait_voice : R.string.wait_video
                waitHint = mediaStateHint.getResources().getString(((jitCallTypeAudio) ? (R.string.wait_voice) : (R.string.wait_video)));
        }
        // 0x40000 (isRequest false) re-reads isAnswer, because requestOrAnswered below uses it
        // only in that case.
        if ((dirtyFlags & 0x40000L) != 0) {

                    if (vm != null) {
                        // read vm.isAnswer
                        vmIsAnswer = vm.isAnswer;
                    }
                    updateRegistration(10, vmIsAnswer);


                    if (vmIsAnswer != null) {
                        // read vm.isAnswer.get()
                        vmIsAnswerGet = vmIsAnswer.get();
                    }
                if((dirtyFlags & 0xc0aL) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                }
                if((dirtyFlags & 0xc02L) != 0
                    || (dirtyFlags_1 & 0x1L) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
        }
        boolean requestOrAnswered = false;
        // requestOrAnswered is true for an outgoing request whatever isAnswer holds, and for an
        // incoming call it equals isAnswer. Its false side (0x40000000) makes hangUp get read
        // below.
        if ((dirtyFlags & 0xc42L) != 0) {

                // read vm.isRequest ? true : vm.isAnswer.get()
                requestOrAnswered = ((vmIsRequest) ? (true) : (vmIsAnswerGet));
            if((dirtyFlags & 0xc42L) != 0) {
                if(requestOrAnswered) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // While not hung up, a request replaces the wait hint with invite_video, and an incoming
        // call keeps the call-type hint. When hung up, the wait hint is cleared, since
        // stateHintText then takes hangUpHint.
        if ((dirtyFlags & 0x1000000000000L) != 0) {

                // read vm.isRequest ? R.string.invite_video : wait hint
                if (vmIsRequest) {
                    waitHint = mediaStateHint.getResources().getString(R.string.invite_video);
                }
        }
        else {
            waitHint = null;
        }
        // hangUp is needed for answerHidden only when the call is neither a request nor answered.
        if ((dirtyFlags & 0x40000000L) != 0) {

                    if (vm != null) {
                        // read vm.hangUp
                        vmHangUp = vm.hangUp;
                    }
                    updateRegistration(6, vmHangUp);


                    if (vmHangUp != null) {
                        // read vm.hangUp.get()
                        vmHangUpGet = vmHangUp.get();
                    }
                if((dirtyFlags & 0xa4aL) != 0) {
                    if(vmHangUpGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if((dirtyFlags & 0x842L) != 0) {
                    if(vmHangUpGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
        }
        // Runs when the audio branch bit or the non-audio bit of the second word was recorded,
        // re-reading isAnswer so mediaTimeVisibility can be computed for ivSmall.
        if ((dirtyFlags & 0x800000000000000L) != 0
            || (dirtyFlags_1 & 0x1L) != 0) {

                    if (vm != null) {
                        // read vm.isAnswer
                        vmIsAnswer = vm.isAnswer;
                    }
                    updateRegistration(10, vmIsAnswer);


                    if (vmIsAnswer != null) {
                        // read vm.isAnswer.get()
                        vmIsAnswerGet = vmIsAnswer.get();
                    }
                if((dirtyFlags & 0xc0aL) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                }
                if((dirtyFlags & 0xc02L) != 0
                    || (dirtyFlags_1 & 0x1L) != 0) {
                    if(vmIsAnswerGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // Only the non-audio case needs mediaTimeVisibility here, because ivSmall copies
                // it only for non-audio calls.
                if((dirtyFlags_1 & 0x1L) != 0) {
                        // read vm.isAnswer.get() ? View.VISIBLE : View.GONE
                        mediaTimeVisibility = ((vmIsAnswerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        int answerVisibility = 0;
        if ((dirtyFlags & 0xc42L) != 0) {

                // answerHidden is isRequest or isAnswer or hangUp. Example: an incoming call not
                // yet answered or ended gives VISIBLE, and any other state gives GONE.
                boolean answerHidden = ((requestOrAnswered) ? (true) : (vmHangUpGet));
            if((dirtyFlags & 0xc42L) != 0) {
                if(answerHidden) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                answerVisibility = ((answerHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        java.lang.String stateHintText = null;
        // Example: hangUp true with selfHangUp false shows hung_up_other, and hangUp false on an
        // incoming audio call shows wait_voice.
        if ((dirtyFlags & 0xa4aL) != 0) {

                // read vm.hangUp.get() ? hang up hint : wait hint
                stateHintText = ((vmHangUpGet) ? (hangUpHint) : (waitHint));
        }
        boolean audioAnswered = false;
        // audioAnswered true sets 0x20000000000, which triggers the last hangUp read below.
        if ((dirtyFlags & 0xc4aL) != 0) {

                // read ("audio").equals(vm.callType.get()) && vm.isAnswer.get()
                audioAnswered = ((jitCallTypeAudio) && (vmIsAnswerGet));
            if((dirtyFlags & 0xc4aL) != 0) {
                if(audioAnswered) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // Outside an audio call, ivSmall copies mediaTime, so it is VISIBLE only once answered.
        // For audio it is 0, which is View.VISIBLE, and the value is applied only under the same
        // 0xc0a mask.
        int ivSmallVisibility = (((dirtyFlags & 0xc0aL) != 0) && !jitCallTypeAudio) ? (mediaTimeVisibility) : (0);
        // When not answered, the value is VISIBLE for video and GONE otherwise; when answered, it
        // takes videoVisibility, the same call-type test from the 0x80a block.
        int waitPanelVisibility = ((dirtyFlags & 0x100000L) != 0) ? (((jitCallTypeVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE))) : (videoVisibility);
        java.lang.String refuseOrCancelText = null;
        // Example: an unanswered outgoing request labels checkBox cancel, and an unanswered
        // incoming call labels it refuse.
        if ((dirtyFlags & 0x400000L) != 0) {

                // read vm.isRequest ? R.string.cancel : R.string.refuse
                refuseOrCancelText = ((vmIsRequest) ? (checkBox.getResources().getString(R.string.cancel)) : (checkBox.getResources().getString(R.string.refuse)));
        }
        // For an answered audio call hangUp is read so notHungUp reflects it, overwriting any
        // value from the video path.
        if ((dirtyFlags & 0x20000000000L) != 0) {

                    if (vm != null) {
                        // read vm.hangUp
                        vmHangUp = vm.hangUp;
                    }
                    updateRegistration(6, vmHangUp);


                    if (vmHangUp != null) {
                        // read vm.hangUp.get()
                        vmHangUpGet = vmHangUp.get();
                    }
                if((dirtyFlags & 0xa4aL) != 0) {
                    if(vmHangUpGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if((dirtyFlags & 0x842L) != 0) {
                    if(vmHangUpGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // read !vm.hangUp.get()
                notHungUp = !vmHangUpGet;
        }
        // When answered the view is GONE; otherwise tvSwitchToAudio follows waitPanelVisibility,
        // so it shows only for an unanswered video call.
        int switchToAudioVisibility = ((dirtyFlags & 0xc0aL) != 0) ? (((vmIsAnswerGet) ? (android.view.View.GONE) : (waitPanelVisibility))) : (0);
        // Answered calls label checkBox handup, and others get the refuse or cancel text.
        if ((dirtyFlags & 0xc02L) != 0) {

                // read vm.isAnswer.get() ? R.string.handup : refuse or cancel text
                checkBoxText = ((vmIsAnswerGet) ? (checkBox.getResources().getString(R.string.handup)) : (refuseOrCancelText));
        }
        int audioInCallVisibility = 0;
        if ((dirtyFlags & 0xc4aL) != 0) {

                // audio call answered and not hung up
                if (!audioAnswered) {
                    // A notHungUp value from an earlier path is discarded unless the call is an
                    // answered audio one, so audioInCall means audio, answered and not hung up.
                    notHungUp = false;
                }
            if((dirtyFlags & 0xc4aL) != 0) {
                if(notHungUp) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
                audioInCallVisibility = ((notHungUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc02L) != 0) {

            // Each write is guarded by the mask of its value's inputs, so views whose inputs did
            // not change keep what they show.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, checkBoxText);
            this.mediaStateHint.setVisibility(stateHintVisibility);
            this.mediaTime.setVisibility(mediaTimeVisibility);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            // Guarded by 0x842, the vm, hangUp and full-refresh bits.
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0xc0aL) != 0) {

            // mboundView1 is GONE only for an answered video call.
            this.ivSmall.setVisibility(ivSmallVisibility);
            this.mboundView1.setVisibility(videoAnsweredVisibility);
            this.tvSwitchToAudio.setVisibility(switchToAudioVisibility);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            // The checked state is written through the adapter from isHandsFree and is false when
            // vm or the field is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, vmIsHandsFreeGet);
        }
        if ((dirtyFlags & 0xc4aL) != 0) {

            // The two audio views and the two video views share one visibility each.
            this.mboundView13.setVisibility(audioInCallVisibility);
            this.mboundView14.setVisibility(videoInCallVisibility);
            this.mboundView17.setVisibility(videoInCallVisibility);
            this.mboundView18.setVisibility(audioInCallVisibility);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            // The icon is icon_video_answer for a video call and icon_voice_answer otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView16, answerDrawableTop);
            this.mboundView2.setVisibility(waitPanelVisibility);
            this.mboundView6.setVisibility(audioVisibility);
        }
        if ((dirtyFlags & 0xc42L) != 0) {

            // Applies the answerHidden result computed from isRequest, isAnswer and hangUp.
            this.mboundView16.setVisibility(answerVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // Both texts depend only on isRequest, so they are written under the vm and
            // full-refresh bits.
            this.mboundView5.setText(inviteHintText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitchToAudio, switchToAudioText);
        }
        if ((dirtyFlags & 0x922L) != 0) {

            // Both image views load the same head value and pass the headErr drawable along.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.mboundView7, vmHeadGet, vmHeadErrGet);
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.mediaHead, vmHeadGet, vmHeadErrGet);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            // A null nick name is passed to both views unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmNickNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaNickName, vmNickNameGet);
        }
        if ((dirtyFlags & 0x807L) != 0) {

            // Written whenever wifi, mobile, vm or full refresh is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaNetState, netStateText);
        }
        if ((dirtyFlags & 0xa4aL) != 0) {

            // Shows the hang-up hint after hangUp and the wait or invite hint before it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaStateHint, stateHintText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The second word holds branch bits that do not fit in mDirtyFlags: 0x1 non-audio, 0x2 audio,
     * 0x4 not answered, 0x8 answered. Both words start as all ones, but invalidateAll in the
     * constructor replaces them before any pass.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
