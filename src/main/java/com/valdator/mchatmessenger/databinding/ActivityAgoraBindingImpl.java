/*
 * Keeps the views of a call screen in step with a WebrtcVm. It listens to eleven observable slots:
 * the vm itself and ten of its ObservableBoolean and ObservableField members. Each change is
 * recorded as a bit in mDirtyFlags, and later only the affected view properties are recomputed and
 * written. setVm or a field change marks a bit and requests a rebind; the data binding framework
 * then calls executeBindings, which takes and clears the flags under the lock. While it runs,
 * executeBindings adds higher bits to its local copy to record which way a condition went, so a
 * member needed on only one branch is read and registered only when that branch is live. The final
 * block writes text, visibility (0 shown, 8 gone), checked state and head images to the views.
 */
package com.valdator.mchatmessenger.databinding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.WebrtcVm;
import com.teltano.bxlib.widget.CircleImageView;

/**
 * The parent constructor receives thirteen views picked from the binding array; this class holds
 * the remaining container views and all update logic.
 */
@SuppressLint("RestrictedApi")
public class ActivityAgoraBindingImpl extends ActivityAgoraBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding tag get fixed slots 21 to 25 in the binding array.
        // executeBindings never updates them; they are only handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remote_video_view_container, 21);
        sViewsWithIds.put(R.id.local_video_view_container, 22);
        sViewsWithIds.put(R.id.tv_name, 23);
        sViewsWithIds.put(R.id.video_time, 24);
        sViewsWithIds.put(R.id.media_state, 25);
    }

    /**
     * One bit per observable slot: 0x1 wifi, 0x2 vm, 0x4 mobile, 0x8 callType, 0x10 nickName, 0x20
     * head, 0x40 hangUp, 0x80 isHandsFree, 0x100 headErr, 0x200 selfHangUp, 0x400 isAnswer, plus
     * 0x800 for a full refresh. It starts at -1 until the constructor's invalidateAll replaces it
     * with 0x800. It is always read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Layout views with no field of their own in the parent binding, named by their slot in the
     * binding array and assigned once in the constructor.
     */
    private final LinearLayout mboundView1;
    private final RelativeLayout mboundView11;
    private final CheckBox mboundView12;
    private final RelativeLayout mboundView13;
    private final RelativeLayout mboundView14;
    private final RelativeLayout mboundView16;
    private final RelativeLayout mboundView18;
    private final RelativeLayout mboundView19;
    private final RelativeLayout mboundView2;
    private final TextView mboundView5;
    private final CircleImageView mboundView6;
    private final TextView mboundView7;

    /**
     * 26 is the size of the binding array: slots 0 to 20 hold tagged views, and 21 to 25 hold the
     * id-only views listed in sViewsWithIds.
     */
    public ActivityAgoraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityAgoraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots; it matches cases 0 to 10 in onFieldChange and the
        // first argument of each updateRegistration call.
        super(bindingComponent, root, 11,
                (Button) bindings[17],
                (Button) bindings[15],
                (ImageView) bindings[20],
                (FrameLayout) bindings[22],
                (CircleImageView) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[4],
                (LinearLayout) bindings[25],
                (TextView) bindings[9],
                (Chronometer) bindings[8],
                (FrameLayout) bindings[21],
                (TextView) bindings[23],
                (Chronometer) bindings[24]
        );
        // mapBindings found these views by their tags; setting each tag to null leaves the views
        // untagged once they are bound.
        this.answer.setTag(null);
        this.checkBox.setTag(null);
        this.ivSmall.setTag(null);
        // Initialize views
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);

        this.mboundView12 = (CheckBox) bindings[12];
        this.mboundView12.setTag(null);

        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);

        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);

        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);

        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);

        this.mboundView19 = (RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);

        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (CircleImageView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);

        this.mediaHead.setTag(null);
        this.mediaNetState.setTag(null);
        this.mediaNickName.setTag(null);
        this.mediaStateHint.setTag(null);
        this.mediaTime.setTag(null);

        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because every first-level mask in executeBindings
            // includes 0x800, so 0x800 alone makes every output block run.
            this.mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // change marks a bit.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean status = true;
        // 149 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (149 == variableId) {
            setVm((WebrtcVm) variable);
        } else {
            status = false;
        }
        return status;
    }

    @Override
    public void setVm(@Nullable WebrtcVm Vm) {
        // Registers a listener on the new vm under slot 1 and drops the one on the previous vm, so
        // vm notifications reach onFieldChange case 1.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Every first-level mask includes 0x2, so a new vm makes every output block recompute.
            this.mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding itself that the vm variable changed.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and it decides which observable
        // type the object is cast to.
        switch (localFieldId) {
            case 0:
                return onChangeVmWifi((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVm((WebrtcVm) object, fieldId);
            case 2:
                return onChangeVmMobile((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmCallType((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeVmNickName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVmHead((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeVmHangUp((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeVmIsHandsFree((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeVmHeadErr((ObservableField<Drawable>) object, fieldId);
            case 9:
                return onChangeVmSelfHangUp((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeVmIsAnswer((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmWifi(ObservableBoolean VmWifi, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id returns false, and no
        // rebind follows. The handlers below follow the same pattern, each with its own bit from
        // the mDirtyFlags layout.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm(WebrtcVm Vm, int fieldId) {
        // Only field id 0 on the vm counts. Plain vm members such as isRequest are not observed,
        // so they are re-read only when some dirty bit makes their block run.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMobile(ObservableBoolean VmMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCallType(ObservableField<String> VmCallType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmNickName(ObservableField<String> VmNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHead(ObservableField<String> VmHead, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHangUp(ObservableBoolean VmHangUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsHandsFree(ObservableBoolean VmIsHandsFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHeadErr(ObservableField<Drawable> VmHeadErr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelfHangUp(ObservableBoolean VmSelfHangUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsAnswer(ObservableBoolean VmIsAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once. Every vm access below goes through this local and tolerates null: booleans
        // fall back to false and values to null.
        final WebrtcVm vm = this.mVm;

        boolean hangUpGet = false;
        int hangUpVisibility = 0;
        boolean isRequest = false;
        int answeredVisibility = 0;
        boolean handsFree = false;
        String callTypeValue = null;
        int videoVisibility = 0;
        boolean wifiGet = false;
        boolean isVideoCall = false;
        Drawable answerIcon = null;
        int stateHintVisibility = 0;
        boolean isAudioCall = false;
        ObservableField<String> callType = null;
        boolean isAnswerGet = false;
        ObservableBoolean isAnswer = null;
        String requestText = null;
        ObservableBoolean hangUp = null;
        Drawable headErrValue = null;
        String headValue = null;
        String nickNameValue = null;

        // 0xfff covers the twelve first-level bits. The blocks inside read the observables that
        // each output needs and choose branch bits.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // 0x807 is full refresh, vm, mobile or wifi. Mobile is included because the network
            // text depends on it when wifi is off.
            if ((dirtyFlags & 0x807L) != 0L) {
                ObservableBoolean wifi = vm != null ? vm.wifi : null;
                updateRegistration(0, wifi);
                wifiGet = (wifi != null) ? wifi.get() : false;
                if ((dirtyFlags & 0x807L) != 0L) {
                    // 0x20000000 records wifi on and 0x10000000 wifi off. Only the off bit later
                    // causes mobile to be read and registered, so mobile is ignored while wifi is
                    // on.
                    dirtyFlags |= wifiGet ? 0x20000000L : 0x10000000L;
                }
            }

            // 0xc4a is full refresh, isAnswer, hangUp, callType or vm: the inputs of the call-type
            // dependent visibilities.
            if ((dirtyFlags & 0xc4aL) != 0L) {
                callType = vm != null ? vm.callType : null;
                updateRegistration(3, callType);
                callTypeValue = (callType != null) ? callType.get() : null;
                // Calling equals on the literal tolerates a null call type, which gives false for
                // both checks.
                isVideoCall = "video".equals(callTypeValue);
                isAudioCall = "audio".equals(callTypeValue);

                if ((dirtyFlags & 0x80aL) != 0L) {
                    if (isVideoCall) {
                        dirtyFlags |= 0x8000L | 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x100000000000000L;
                    }
                }

                if ((dirtyFlags & 0xc4aL) != 0L) {
                    // 0x200000 marks a video call. Only then is isAnswer read in the block guarded
                    // by 0x10200000, since videoAnswered needs it.
                    dirtyFlags |= isVideoCall ? 0x200000L : 0x100000L;
                }

                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    dirtyFlags |= isAudioCall ? 0x200000000000L : 0x100000000000L;
                }

                if ((dirtyFlags & 0xc4aL) != 0L) {
                    dirtyFlags |= isAudioCall ? 0x8000000000000L : 0x4000000000000L;
                }

                if ((dirtyFlags & 0x80aL) != 0L) {
                    // Only a video call shows the mboundView2 container and the video answer icon.
                    // Audio, any other type, or null gets the voice icon and a hidden container.
                    videoVisibility = isVideoCall ? 0 : 8;
                    if (isVideoCall) {
                        answerIcon = AppCompatResources.getDrawable(answer.getContext(), R.drawable.icon_video_answer);
                    } else {
                        answerIcon = AppCompatResources.getDrawable(answer.getContext(), R.drawable.icon_voice_answer);
                    }
                }
            }

            if ((dirtyFlags & 0x812L) != 0L) {
                ObservableField<String> nickName = vm != null ? vm.nickName : null;
                updateRegistration(4, nickName);
                nickNameValue = (nickName != null) ? nickName.get() : null;
            }

            // head and headErr feed the same image call, so a change to either one reloads both
            // images.
            if ((dirtyFlags & 0x922L) != 0L) {
                ObservableField<String> head = vm != null ? vm.head : null;
                updateRegistration(5, head);
                headValue = (head != null) ? head.get() : null;

                ObservableField<Drawable> headErr = vm != null ? vm.headErr : null;
                updateRegistration(8, headErr);
                headErrValue = (headErr != null) ? headErr.get() : null;
            }

            if ((dirtyFlags & 0xc42L) != 0L) {
                // isRequest is a plain field, not an observable, so it is never registered.
                isRequest = vm != null ? vm.isRequest : false;

                if ((dirtyFlags & 0xc42L) != 0L) {
                    // 0x10000 marks no request. Only then is isAnswer read for requestOrAnswered,
                    // matching the short-circuit of isRequest || isAnswerGet.
                    dirtyFlags |= isRequest ? 0x20000L : 0x10000L;
                }

                if ((dirtyFlags & 0x40000L) != 0L) {
                    dirtyFlags |= isRequest ? 0x2000000L : 0x1000000L;
                }

                if ((dirtyFlags & 0x802L) != 0L) {
                    dirtyFlags |= isRequest ? 0x800000000L : 0x400000000L;
                }

                if ((dirtyFlags & 0x10000000000L) != 0L) {
                    dirtyFlags |= isRequest ? 0x80000000000L : 0x40000000000L;
                }

                if ((dirtyFlags & 0x802L) != 0L) {
                    // Example: isRequest true puts invite_video in mboundView5; false puts
                    // wait_video there.
                    requestText = isRequest ? mboundView5.getResources().getString(R.string.invite_video)
                            : mboundView5.getResources().getString(R.string.wait_video);
                }
            }

            if ((dirtyFlags & 0xa4aL) != 0L) {
                hangUp = vm != null ? vm.hangUp : null;
                updateRegistration(6, hangUp);
                hangUpGet = (hangUp != null) ? hangUp.get() : false;

                if ((dirtyFlags & 0xa4aL) != 0L) {
                    // 0x20000000000 (hung up) later selects the hang-up hint and reads selfHangUp.
                    // 0x10000000000 (still up) selects the wait hint and re-reads isRequest.
                    dirtyFlags |= hangUpGet ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0x842L) != 0L) {
                    dirtyFlags |= hangUpGet ? 0x80000000000000L : 0x40000000000000L;
                }
                // mboundView14 is hidden (8) once hangUp is true and shown (0) before that.
                hangUpVisibility = ((dirtyFlags & 0x842L) != 0L && hangUpGet) ? 8 : 0;
            }

            if ((dirtyFlags & 0x882L) != 0L) {
                ObservableBoolean isHandsFree = vm != null ? vm.isHandsFree : null;
                updateRegistration(7, isHandsFree);
                handsFree = (isHandsFree != null) ? isHandsFree.get() : false;
            }

            if ((dirtyFlags & 0xc02L) != 0L) {
                isAnswer = vm != null ? vm.isAnswer : null;
                updateRegistration(10, isAnswer);
                isAnswerGet = (isAnswer != null) ? isAnswer.get() : false;

                if ((dirtyFlags & 0xc02L) != 0L) {
                    // 0x40000 marks not answered, which later makes refuseText be computed.
                    dirtyFlags |= isAnswerGet ? 0x80000L | 0x20000000000000L | 0x800000000000000L
                            : 0x40000L | 0x10000000000000L | 0x400000000000000L;
                }
                // Once the call is answered, the state hint is hidden and ivSmall and mediaTime
                // appear. Before that it is the other way round.
                stateHintVisibility = isAnswerGet ? 8 : 0;
                answeredVisibility = isAnswerGet ? 0 : 8;
            }
        }

        String netStateText = null;
        // Entered when wifi is off (0x10000000) or the call is video (0x200000); each case reads a
        // member that it alone needs.
        if ((dirtyFlags & 0x10200000L) != 0L) {
            if ((dirtyFlags & 0x10000000L) != 0L) {
                ObservableBoolean mobile = vm != null ? vm.mobile : null;
                updateRegistration(2, mobile);
                boolean mobileGet = (mobile != null) ? mobile.get() : false;

                if ((dirtyFlags & 0x10000000L) != 0L) {
                    dirtyFlags |= mobileGet ? 0x80000000L : 0x40000000L;
                }

                // With wifi off, mobile true gives network_4g and false gives network_hint_no.
                if (mobileGet) {
                    netStateText = mediaNetState.getResources().getString(R.string.network_4g);
                } else {
                    netStateText = mediaNetState.getResources().getString(R.string.network_hint_no);
                }
            }

            // For a video call, isAnswer is read here even if the 0xc02 block did not run, for
            // example when only callType changed, because videoAnswered below needs it.
            if ((dirtyFlags & 0x200000L) != 0L) {
                if (vm != null) {
                    isAnswer = vm.isAnswer;
                }
                updateRegistration(10, isAnswer);
                if (isAnswer != null) {
                    isAnswerGet = isAnswer.get();
                }
                if ((dirtyFlags & 0xc02L) != 0L) {
                    dirtyFlags |= isAnswerGet ? 0x80000L | 0x20000000000000L | 0x800000000000000L
                            : 0x40000L | 0x10000000000000L | 0x400000000000000L;
                }
            }
        }

        boolean videoAnswered = false;
        int infoVisibility = 0;
        if ((dirtyFlags & 0xc4aL) != 0L) {
            // Example: an answered video call gives videoAnswered true and hides the info panel
            // mboundView1 (8). An audio call or an unanswered video call keeps the panel shown.
            videoAnswered = isVideoCall ? isAnswerGet : false;
            if ((dirtyFlags & 0xc4aL) != 0L) {
                // 0x2000000000 marks an answered video call, which makes the next block read
                // hangUp for the video controls.
                dirtyFlags |= videoAnswered ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0xc0aL) != 0L) {
                dirtyFlags |= videoAnswered ? 0x2000000000000L : 0x1000000000000L;
            }
            if ((dirtyFlags & 0xc0aL) != 0L) {
                infoVisibility = videoAnswered ? 8 : 0;
            }
        }

        // With wifi on, the text becomes network_wifi. With wifi off, the mobile-based text from
        // above stays. Outside 0x807 the text is null, and it is not written to the view anyway.
        if ((dirtyFlags & 0x807L) != 0L) {
            if (wifiGet) {
                netStateText = mediaNetState.getResources().getString(R.string.network_wifi);
            }
        } else {
            netStateText = null;
        }

        boolean notHangUp = false;
        // Only an answered video call needs hangUp here. Reading it again when the 0xa4a block
        // already did gives the same value.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (vm != null) {
                hangUp = vm.hangUp;
            }
            updateRegistration(6, hangUp);
            if (hangUp != null) {
                hangUpGet = hangUp.get();
            }
            if ((dirtyFlags & 0xa4aL) != 0L) {
                dirtyFlags |= hangUpGet ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x842L) != 0L) {
                dirtyFlags |= hangUpGet ? 0x80000000000000L : 0x40000000000000L;
            }
            notHangUp = !hangUpGet;
        }

        int videoControlsVisibility = 0;
        if ((dirtyFlags & 0xc4aL) != 0L) {
            // The video controls (mboundView13 and 18) show only for an answered video call that
            // is not hung up.
            boolean videoActive = videoAnswered ? notHangUp : false;
            if ((dirtyFlags & 0xc4aL) != 0L) {
                dirtyFlags |= videoActive ? 0x800000000000L : 0x400000000000L;
            }
            videoControlsVisibility = videoActive ? 0 : 8;
        }

        String hangUpHint = null;
        // Entered once hangUp has chosen a branch: still up (0x10000000000) or hung up
        // (0x20000000000).
        if ((dirtyFlags & 0x30000000000L) != 0L) {
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                if (vm != null) {
                    // isRequest is read again because this branch can run without the 0xc42 block,
                    // for example when only callType or selfHangUp changed.
                    isRequest = vm.isRequest;
                }

                if ((dirtyFlags & 0xc42L) != 0L) {
                    dirtyFlags |= isRequest ? 0x20000L : 0x10000L;
                }

                if ((dirtyFlags & 0x40000L) != 0L) {
                    dirtyFlags |= isRequest ? 0x2000000L : 0x1000000L;
                }

                if ((dirtyFlags & 0x802L) != 0L) {
                    dirtyFlags |= isRequest ? 0x800000000L : 0x400000000L;
                }

                if ((dirtyFlags & 0x10000000000L) != 0L) {
                    // 0x40000000000 marks the case of still up with no request, which shows the
                    // audio or video wait text.
                    dirtyFlags |= isRequest ? 0x80000000000L : 0x40000000000L;
                }
            }

            if ((dirtyFlags & 0x20000000000L) != 0L) {
                ObservableBoolean selfHangUp = vm != null ? vm.selfHangUp : null;
                updateRegistration(9, selfHangUp);
                boolean selfHangUpGet = (selfHangUp != null) ? selfHangUp.get() : false;

                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    dirtyFlags |= selfHangUpGet ? 0x2000L : 0x1000L;
                }

                // selfHangUp true picks hung_up_self; false or null picks hung_up_other.
                hangUpHint = mediaStateHint.getResources()
                        .getString(selfHangUpGet ? R.string.hung_up_self : R.string.hung_up_other);
            }
        }

        String waitHint = null;
        // Still up with no request: the wait text depends on the call type, so callType is read
        // here even if the 0xc4a block did not run.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            if (vm != null) {
                callType = vm.callType;
            }
            updateRegistration(3, callType);
            // Falls back to callTypeValue when callType is null. Example: "audio" gives
            // wait_voice, while "video", any other value or null gives wait_video.
            isAudioCall = "audio".equals((callType != null) ? callType.get() : callTypeValue);

            if ((dirtyFlags & 0x40000000000L) != 0L) {
                dirtyFlags |= isAudioCall ? 0x200000000000L : 0x100000000000L;
            }

            if ((dirtyFlags & 0xc4aL) != 0L) {
                dirtyFlags |= isAudioCall ? 0x8000000000000L : 0x4000000000000L;
            }

            waitHint = mediaStateHint.getResources().getString(isAudioCall ? R.string.wait_voice : R.string.wait_video);
        }

        // No request, so isAnswer is needed for requestOrAnswered and is read here in case no
        // earlier block read it.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (vm != null) {
                isAnswer = vm.isAnswer;
            }
            updateRegistration(10, isAnswer);
            if (isAnswer != null) {
                isAnswerGet = isAnswer.get();
            }

            if ((dirtyFlags & 0xc02L) != 0L) {
                dirtyFlags |= isAnswerGet ? 0x80000L | 0x20000000000000L | 0x800000000000000L
                        : 0x40000L | 0x10000000000000L | 0x400000000000000L;
            }
        }

        boolean requestOrAnswered = false;
        if ((dirtyFlags & 0xc42L) != 0L) {
            // isAnswerGet is only needed when isRequest is false, which is why it was read under
            // 0x10000.
            requestOrAnswered = isRequest || isAnswerGet;

            if ((dirtyFlags & 0xc42L) != 0L) {
                dirtyFlags |= requestOrAnswered ? 0x800000L : 0x400000L;
            }
        }

        // Still up with an outstanding request: the wait text becomes invite_video. When the call
        // is hung up or 0x10000000000 is clean, waitHint is null and stateHintText uses hangUpHint
        // instead.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (isRequest) {
                waitHint = mediaStateHint.getResources().getString(R.string.invite_video);
            }
        } else {
            waitHint = null;
        }

        // Neither a request nor an answer, so hangUp decides whether the pending panel
        // mboundView16 is hidden.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (vm != null) {
                hangUp = vm.hangUp;
            }
            updateRegistration(6, hangUp);
            if (hangUp != null) {
                hangUpGet = hangUp.get();
            }

            if ((dirtyFlags & 0xa4aL) != 0L) {
                dirtyFlags |= hangUpGet ? 0x20000000000L : 0x10000000000L;
            }

            if ((dirtyFlags & 0x842L) != 0L) {
                dirtyFlags |= hangUpGet ? 0x80000000000000L : 0x40000000000000L;
            }
        }

        // Audio call: audioAnswered needs isAnswer, so it is read here in case no earlier block
        // did.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (vm != null) {
                isAnswer = vm.isAnswer;
            }
            updateRegistration(10, isAnswer);
            if (isAnswer != null) {
                isAnswerGet = isAnswer.get();
            }

            if ((dirtyFlags & 0xc02L) != 0L) {
                dirtyFlags |= isAnswerGet ? 0x80000L | 0x20000000000000L | 0x800000000000000L
                        : 0x40000L | 0x10000000000000L | 0x400000000000000L;
            }
        }

        int pendingVisibility = 0;
        if ((dirtyFlags & 0xc42L) != 0L) {
            // Example: no request, not answered and not hung up gives false and shows
            // mboundView16. Any one of the three being true hides it.
            boolean hidePending = requestOrAnswered || hangUpGet;

            if ((dirtyFlags & 0xc42L) != 0L) {
                dirtyFlags |= hidePending ? 0x8000000L : 0x4000000L;
            }
            pendingVisibility = hidePending ? 8 : 0;
        }

        String stateHintText = null;
        if ((dirtyFlags & 0xa4aL) != 0L) {
            // While not hung up, the hint shows the wait or invite text. After hang-up it shows
            // the self or other hang-up text.
            stateHintText = !hangUpGet ? waitHint : hangUpHint;
        }

        boolean audioAnswered = false;
        if ((dirtyFlags & 0xc4aL) != 0L) {
            audioAnswered = isAudioCall ? isAnswerGet : false;
            if ((dirtyFlags & 0xc4aL) != 0L) {
                dirtyFlags |= audioAnswered ? 0x200000000L : 0x100000000L;
            }
        }

        String refuseText = null;
        // Not answered: the check box reads cancel when a request is outstanding and refuse
        // otherwise.
        if ((dirtyFlags & 0x40000L) != 0L) {
            refuseText = isRequest ?
                    checkBox.getResources().getString(R.string.cancel)
                    : checkBox.getResources().getString(R.string.refuse);
        }

        // Answered audio call: hangUp decides whether the audio controls show.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (vm != null) {
                hangUp = vm.hangUp;
            }
            updateRegistration(6, hangUp);
            if (hangUp != null) {
                hangUpGet = hangUp.get();
            }

            if ((dirtyFlags & 0xa4aL) != 0L) {
                dirtyFlags |= hangUpGet ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x842L) != 0L) {
                dirtyFlags |= hangUpGet ? 0x80000000000000L : 0x40000000000000L;
            }
            notHangUp = !hangUpGet;
        }

        // An answered call labels the check box handup; otherwise refuseText is used. Outside
        // 0xc02 the text is null and is not written.
        String checkBoxText = (dirtyFlags & 0xc02L) != 0L
                ? (isAnswerGet ? checkBox.getResources().getString(R.string.handup) : refuseText)
                : null;

        int audioControlsVisibility = 0;
        if ((dirtyFlags & 0xc4aL) != 0L) {
            // notHangUp may still hold the value from the video path, so it is forced to false
            // unless the audio call is answered. Example: an answered video call that is not hung
            // up leaves audioControlsVisibility at 8 while videoControlsVisibility is 0.
            if (!audioAnswered) {
                notHangUp = false;
            }
            if ((dirtyFlags & 0xc4aL) != 0L) {
                dirtyFlags |= notHangUp ? 0x8000000000L : 0x4000000000L;
            }
            audioControlsVisibility = notHangUp ? 0 : 8;
        }

        // batch bindings
        if ((dirtyFlags & 0x80aL) != 0L) {
            // Each write below runs only when its inputs' bits are dirty, so views whose inputs
            // did not change keep their current values.
            TextViewBindingAdapter.setDrawableTop(this.answer, answerIcon);
            this.mboundView2.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // isRequest reaches this text only through refuseText. Since isRequest is not
            // observed, it is picked up only when isAnswer, vm or a full refresh is dirty.
            TextViewBindingAdapter.setText(this.checkBox, checkBoxText);
            this.ivSmall.setVisibility(answeredVisibility);
            this.mediaStateHint.setVisibility(stateHintVisibility);
            this.mediaTime.setVisibility(answeredVisibility);
        }
        if ((dirtyFlags & 0xc0aL) != 0L) {
            // The info panel is hidden only for an answered video call.
            this.mboundView1.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0xc4aL) != 0L) {
            // mboundView11 and 19 follow the audio state, and mboundView13 and 18 follow the video
            // state.
            this.mboundView11.setVisibility(audioControlsVisibility);
            this.mboundView13.setVisibility(videoControlsVisibility);
            this.mboundView18.setVisibility(videoControlsVisibility);
            this.mboundView19.setVisibility(audioControlsVisibility);
        }
        if ((dirtyFlags & 0x882L) != 0L) {
            // Sets the checked state from isHandsFree. Nothing in this class writes a user's
            // toggle back to the vm.
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, handsFree);
        }
        if ((dirtyFlags & 0x842L) != 0L) {
            // Hidden after hang-up, shown before it.
            this.mboundView14.setVisibility(hangUpVisibility);
        }
        if ((dirtyFlags & 0xc42L) != 0L) {
            // Shown only while there is no request, no answer and no hang-up.
            this.mboundView16.setVisibility(pendingVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            // Written whenever vm or a full refresh is dirty, using the isRequest value read in
            // the 0xc42 block.
            this.mboundView5.setText(requestText);
        }
        if ((dirtyFlags & 0x922L) != 0L) {
            // Both head images load the same head value and error drawable through
            // ImgBindingAdapter.loadHeadThumb.
            ImgBindingAdapter.loadHeadThumb(this.mboundView6, headValue, headErrValue);
            ImgBindingAdapter.loadHeadThumb(this.mediaHead, headValue, headErrValue);
        }
        if ((dirtyFlags & 0x812L) != 0L) {
            // The same nickname goes to both name views.
            TextViewBindingAdapter.setText(this.mboundView7, nickNameValue);
            TextViewBindingAdapter.setText(this.mediaNickName, nickNameValue);
        }
        if ((dirtyFlags & 0x807L) != 0L) {
            // Shows network_wifi when wifi is on; otherwise it shows the mobile-based text.
            TextViewBindingAdapter.setText(this.mediaNetState, netStateText);
        }
        if ((dirtyFlags & 0xa4aL) != 0L) {
            // Rewritten whenever callType, hangUp, selfHangUp, vm or a full refresh is dirty.
            TextViewBindingAdapter.setText(this.mediaStateHint, stateHintText);
        }
    }
}
