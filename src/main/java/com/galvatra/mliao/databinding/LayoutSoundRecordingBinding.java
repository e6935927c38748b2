/*
 * Binds a ten-view sound-recording panel to one SoundRecVm. setVm and the observable callbacks set
 * bits in mDirtyFlags, and executeBindings reads and clears those bits under the object lock, then
 * pushes only the affected values into the views. Bit 0x1 tracks the vm itself, 0x2 playTime, 0x4
 * scale, 0x8 recTime and 0x10 recState; 0x20 is a full refresh that also attaches the click
 * listeners. The integer recState drives visibilities, texts and the status icon, while scale
 * feeds the matrix of two images. Clicks on three views return through _internalCallbackOnClick
 * and call into the vm. Most methods first ask PatchProxy, and when its result isSupported they
 * return that result and skip their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.AutoBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implementing OnClickListener.Listener lets the three click listeners created in the constructor
 * report back here with their source id.
 */
public class LayoutSoundRecordingBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Both tables are null: the layout has no included layouts and no views known only by id, so
     * every view comes from the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Public, unlike the other views; it and layoutSoundRecMid always receive the same matrix and
     * the same visibility in executeBindings.
     */
    @NonNull
    public final android.widget.ImageView layoutSoundRecBig;
    @NonNull
    public final android.widget.ImageView layoutSoundRecMid;
    @NonNull
    private final android.widget.TextView reRecordButton;
    @NonNull
    private final android.widget.ImageView sendButton;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView recTimeText;
    @NonNull
    private final android.widget.TextView playButton;
    @NonNull
    private final android.widget.TextView promptText;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.SoundRecVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    /**
     * Scale written on the previous pass, starting at 0f. setMatrix receives it together with the
     * new value, and it is overwritten only when the scale bits were dirty.
     */
    private float mOldVmScaleGet;
    /**
     * Pending-work bitset guarded by synchronized(this). It starts at -1L, but the constructor's
     * invalidateAll replaces that with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 4 passed to super is the count of observable slots, matching registration ids 0 to 3
     * used by setVm and executeBindings; 10 is the number of views mapped.
     */
    public LayoutSoundRecordingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each index must match the view's position in the array from mapBindings; a wrong index
        // throws ClassCastException or binds the wrong view.
        this.layoutSoundRecBig = (android.widget.ImageView) bindings[4];
        this.layoutSoundRecBig.setTag(null);
        this.layoutSoundRecMid = (android.widget.ImageView) bindings[5];
        this.layoutSoundRecMid.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.recTimeText = (android.widget.TextView) bindings[2];
        this.recTimeText.setTag(null);
        this.reRecordButton = (android.widget.TextView) bindings[3];
        this.reRecordButton.setTag(null);
        this.sendButton = (android.widget.ImageView) bindings[6];
        this.sendButton.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.playButton = (android.widget.TextView) bindings[8];
        this.playButton.setTag(null);
        this.promptText = (android.widget.TextView) bindings[9];
        this.promptText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from it later.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 1);
        mCallback56 = new OnClickListener(this, 2);
        mCallback57 = new OnClickListener(this, 3);
        // Forces a full refresh, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0]  , this,changeQuickRedirect,false,2436,new Class[0],Void.TYPE).isSupported){
            return;
        }

        synchronized(this) {
                // Assigns rather than ORs, because 0x20 on its own passes every mask in
                // executeBindings (0x23, 0x25, 0x29, 0x31, 0x3f and 0x20), so all values are
                // recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2437, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only id 133 (vm) is accepted. Any other id returns false and leaves the binding
        // unchanged, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 133: vm
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.SoundRecVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.SoundRecVm Vm) {
        if(PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2438, new Class[]{com.galvatra.mliao.vm.SoundRecVm.class}, Void.TYPE).isSupported){
             return;
        }

        // Slot 0 now observes the new vm instead of the old one, so its property changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself that its vm variable (id 133) changed; the
        // view refresh is the separate requestRebind call below.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.SoundRecVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 vm, 1 playTime, 2 scale, 3
        // recTime. A true result tells the base class a rebind is needed, and an unknown slot
        // returns false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2439, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
    switch (localFieldId) {
        case 0 :
            return onChangeVm((com.galvatra.mliao.vm.SoundRecVm) object, fieldId);
        case 1 :
            return onChangeVmPlayTime((android.databinding.ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeVmScale((android.databinding.ObservableFloat) object, fieldId);
        case 3 :
            return onChangeVmRecTime((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
    }
    /**
     * fieldId 0 means any vm property may have changed, so bit 0x1 re-reads every vm-derived
     * value, since masks 0x23, 0x25, 0x29 and 0x31 all contain it. fieldId 94 (recState) sets only
     * 0x10, which reaches just the 0x31 block. Other ids return false.
     */
    private boolean onChangeVm(com.galvatra.mliao.vm.SoundRecVm Vm, int fieldId) {
        // 0: any property, 94: recState
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField reports each set with field id 0, so any new playTime string sets 0x2, which
     * only the 0x23 block and the playButton text use.
     */
    private boolean onChangeVmPlayTime(android.databinding.ObservableField<String> VmPlayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any new scale sets 0x4, which reaches only the 0x25 blocks: the two setMatrix calls and the
     * update of mOldVmScaleGet.
     */
    private boolean onChangeVmScale(android.databinding.ObservableFloat VmScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any new recTime string sets 0x8, which reaches only the 0x29 blocks that read it and set
     * recTimeText.
     */
    private boolean onChangeVmRecTime(android.databinding.ObservableField<String> VmRecTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0]  , this,changeQuickRedirect,false,2440,new Class[0],Void.TYPE).isSupported){
            return;
        }

        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving during this pass sets fresh
            // bits in mDirtyFlags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every branch in this pass sees the same vm even if setVm runs
        // concurrently.
        com.galvatra.mliao.vm.SoundRecVm Vm = mVm;
        // These defaults hold when vm or an observable is null: scale 0f, strings null and
        // recState 0, so a null vm renders the same views as state 0.
        float VmScaleGet = 0f;
        int VmRecStateStartViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<String> VmPlayTime = null;
        java.lang.String VmRecTimeGet = null;
        int VmRecState = 0;
        int VmRecStateReadyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String VmPlayTimeGet = null;
        java.lang.String promptTextAndroidStringReadyRecordingPromptPromptTextAndroidStringRecordingTimePrompt = null;
        int VmRecStateCompleteViewVISIBLEViewGONE = 0;
        android.databinding.ObservableFloat VmScale = null;
        android.databinding.ObservableField<String> VmRecTime = null;
        java.lang.String statusTextAndroidStringRecordingOkStatusTextAndroidStringRecordingIng = null;
        int VmRecStateStartViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable statusIconAndroidDrawableIcSoundRecOkStatusIconAndroidDrawableIcSoundRecReady = null;

            // 0x3f covers all six input bits; with none set, no value is read from the vm.
            if ((dirtyFlags & 0x3fL) != 0) {

                // 0x23 means a full refresh, a vm swap or a playTime change.
                if ((dirtyFlags & 0x23L) != 0) {
                    if (Vm != null) {
                        // read vm.playTime
                        VmPlayTime = Vm.playTime;
                    }
                    // Re-registers slot 1 on whichever playTime is current. When vm is null this
                    // passes null, which stops observing the old field.
                    updateRegistration(1, VmPlayTime);
                    if (VmPlayTime != null) {
                        // read vm.playTime.get()
                        VmPlayTimeGet = VmPlayTime.get();
                    }
                }
                // 0x31 means a full refresh, a vm swap or a recState change; the six state-derived
                // values below are computed only here.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (Vm != null) {
                        // read vm.recState
                        VmRecState = Vm.getRecState();
                    }
                    // read vm.recState == 0
                    boolean VmRecStateReady = VmRecState == 0;
                    // read vm.recState == 2
                    boolean VmRecStateComplete = VmRecState == 2;
                    // read vm.recState == 1
                    boolean VmRecStateStart = VmRecState == 1;

                // These bits go only into the local copy and record which arm of each state test
                // was taken. The view values below are chosen from the booleans directly.
                if((dirtyFlags & 0x31L) != 0) {
                    if(VmRecStateReady) {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(VmRecStateComplete) {
                            dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(VmRecStateStart) {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x10000L;
                    }
                }

                    // read vm.recState == 0 ? View.INVISIBLE : View.VISIBLE
                    VmRecStateReadyViewINVISIBLEViewVISIBLE = ((VmRecStateReady) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read vm.recState == 0 ? @string/ready_recording_prompt : @string/recording_time_prompt
                    promptTextAndroidStringReadyRecordingPromptPromptTextAndroidStringRecordingTimePrompt = ((VmRecStateReady) ? (promptText.getResources().getString(R.string.ready_recording_prompt)) : (promptText.getResources().getString(R.string.recording_time_prompt)));
                    // read vm.recState == 2 ? View.VISIBLE : View.GONE
                    VmRecStateCompleteViewVISIBLEViewGONE = ((VmRecStateComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.recState == 2 ? @string/recording_ok : @string/recording_ing
                    statusTextAndroidStringRecordingOkStatusTextAndroidStringRecordingIng = ((VmRecStateComplete) ? (statusText.getResources().getString(R.string.recording_ok)) : (statusText.getResources().getString(R.string.recording_ing)));
                    // read vm.recState == 2 ? @drawable/ic_sound_rec_ok : @drawable/ic_sound_rec_ready
                    statusIconAndroidDrawableIcSoundRecOkStatusIconAndroidDrawableIcSoundRecReady = ((VmRecStateComplete) ? (getDrawableFromResource(statusIcon, R.drawable.ic_sound_rec_ok)) : (getDrawableFromResource(statusIcon, R.drawable.ic_sound_rec_ready)));
                    // read vm.recState == 1 ? View.VISIBLE : View.GONE
                    VmRecStateStartViewVISIBLEViewGONE = ((VmRecStateStart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.recState == 1 ? View.VISIBLE : View.INVISIBLE
                    VmRecStateStartViewVISIBLEViewINVISIBLE = ((VmRecStateStart) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0x25 means a full refresh, a vm swap or a scale change.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (Vm != null) {
                        // read vm.scale
                        VmScale = Vm.scale;
                    }
                    // Same re-registration as slot 1, but for the scale observable in slot 2.
                    updateRegistration(2, VmScale);
                    if (VmScale != null) {
                        // read vm.scale.get()
                        VmScaleGet = VmScale.get();
                    }
                }
                // 0x29 means a full refresh, a vm swap or a recTime change; slot 3 is
                // re-registered just below.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (Vm != null) {
                        // read vm.recTime
                        VmRecTime = Vm.recTime;
                    }
                    updateRegistration(3, VmRecTime);
                    if (VmRecTime != null) {
                        // read vm.recTime.get()
                        VmRecTimeGet = VmRecTime.get();
                    }
                }
            }

            // Both images get identical matrices built from the previous and the new scale. For
            // example, a scale moving from 1.0 to 1.5 passes (1.0, 1.5) to each image.
            if ((dirtyFlags & 0x25L) != 0) {

                    AutoBindingAdapter.setMatrix(this.layoutSoundRecBig, mOldVmScaleGet, VmScaleGet);
                    AutoBindingAdapter.setMatrix(this.layoutSoundRecMid, mOldVmScaleGet, VmScaleGet);
            }
                // Worked example: recState 2 hides both images, shows statusText with
                // recording_ok, makes recTimeText INVISIBLE, shows reRecordButton and playButton,
                // sets ic_sound_rec_ok and the recording_time_prompt text. State 1 shows the
                // images and recTimeText, hides both buttons and shows recording_ing. State 0
                // makes statusText INVISIBLE and shows ready_recording_prompt. Any other value
                // matches none of the three tests, so statusText shows recording_ing and both
                // buttons and the images stay hidden.
                if((dirtyFlags & 0x31L) != 0) {

                    this.layoutSoundRecBig.setVisibility(VmRecStateStartViewVISIBLEViewGONE);
                    this.layoutSoundRecMid.setVisibility(VmRecStateStartViewVISIBLEViewGONE);
                    TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringRecordingOkStatusTextAndroidStringRecordingIng);
                    this.statusText.setVisibility(VmRecStateReadyViewINVISIBLEViewVISIBLE);
                    this.recTimeText.setVisibility(VmRecStateStartViewVISIBLEViewINVISIBLE);
                    this.reRecordButton.setVisibility(VmRecStateCompleteViewVISIBLEViewGONE);
                    ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconAndroidDrawableIcSoundRecOkStatusIconAndroidDrawableIcSoundRecReady);
                    this.playButton.setVisibility(VmRecStateCompleteViewVISIBLEViewGONE);
                    TextViewBindingAdapter.setText(this.promptText, promptTextAndroidStringReadyRecordingPromptPromptTextAndroidStringRecordingTimePrompt);
                }
            if ((dirtyFlags & 0x29L) != 0) {

                    TextViewBindingAdapter.setText(this.recTimeText, VmRecTimeGet);
            }
            // Listeners are attached only on a full refresh (0x20). A vm swap needs no reattach,
            // because each click reads mVm when it happens.
            if ((dirtyFlags & 0x20L) != 0) {

                this.reRecordButton.setOnClickListener(mCallback55);
                this.sendButton.setOnClickListener(mCallback56);
                this.playButton.setOnClickListener(mCallback57);
            }
            // The play button's label is the playTime string, and it is null when vm or playTime
            // is null.
            if ((dirtyFlags & 0x23L) != 0) {

                    TextViewBindingAdapter.setText(this.playButton, VmPlayTimeGet);
            }
            // Runs after the setMatrix calls, so the next pass sees this pass's value as the old
            // one; moving it earlier would pass equal old and new values.
            if ((dirtyFlags & 0x25L) != 0) {

                this.mOldVmScaleGet = VmScaleGet;
            }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 2441, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
             return;
        }

        // Source ids come from the listeners built in the constructor. When mVm is null, every
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean VmJavaLangObjectNull = false;
                // vm
                com.galvatra.mliao.vm.SoundRecVm Vm = mVm;


                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {


                    // reRecordButton click: puts the vm back into its ready state through
                    // setRecStateReady.
                    Vm.setRecStateReady();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean VmJavaLangObjectNull = false;
                // vm
                com.galvatra.mliao.vm.SoundRecVm Vm = mVm;


                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {


                    // sendButton click is handed to the vm's clickSend.
                    Vm.clickSend();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean VmJavaLangObjectNull = false;
                // vm
                com.galvatra.mliao.vm.SoundRecVm Vm = mVm;


                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {


                    // playButton click is handed to the vm's playVoice.
                    Vm.playVoice();
                }
                break;
            }
        }
    }
        /**
         * Uses the default DataBindingComponent. Like LayoutInflater, it adds the inflated view to
         * root only when attachToRoot is true.
         */
        @NonNull
        public static LayoutSoundRecordingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2442, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, LayoutSoundRecordingBinding.class);
            if(result.isSupported){
                 return  (LayoutSoundRecordingBinding) result.result;
            }

            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * DataBindingUtil inflates layout_sound_recording and builds this binding for it, passing
         * the given component through.
         */
        @NonNull
        public static LayoutSoundRecordingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2443, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, LayoutSoundRecordingBinding.class);
            if(result.isSupported){
                 return  (LayoutSoundRecordingBinding) result.result;
            }

            return android.databinding.DataBindingUtil.<LayoutSoundRecordingBinding>inflate(inflater, R.layout.layout_sound_recording, root, attachToRoot, bindingComponent);
        }
        /**
         * Variant without a parent; it uses the default DataBindingComponent.
         */
        @NonNull
        public static LayoutSoundRecordingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2444, new Class[]{android.view.LayoutInflater.class}, LayoutSoundRecordingBinding.class);
            if(result.isSupported){
                 return  (LayoutSoundRecordingBinding) result.result;
            }

            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Inflates with a null parent, so the root element's layout params are not resolved
         * against any parent, then checks and wraps the view through bind.
         */
        @NonNull
        public static LayoutSoundRecordingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2445, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, LayoutSoundRecordingBinding.class);
            if(result.isSupported){
                 return  (LayoutSoundRecordingBinding) result.result;
            }

            return bind(inflater.inflate(R.layout.layout_sound_recording, null, false), bindingComponent);
        }
        /**
         * Wraps an already inflated view, using the default DataBindingComponent.
         */
        @NonNull
        public static LayoutSoundRecordingBinding bind(@NonNull android.view.View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2446, new Class[]{android.view.View.class}, LayoutSoundRecordingBinding.class);
            if(result.isSupported){
                 return (LayoutSoundRecordingBinding) result.result;
            }

            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Throws a RuntimeException showing the actual tag unless the view carries the root tag of
         * layout_sound_recording. A view inflated from another layout therefore fails here, before
         * any casts in the constructor.
         */
        @NonNull
        public static LayoutSoundRecordingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2447, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, LayoutSoundRecordingBinding.class);
            if(result.isSupported){
                 return  (LayoutSoundRecordingBinding) result.result;
            }

            if (!"layout/layout_sound_recording_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new LayoutSoundRecordingBinding(bindingComponent, view);
        }
    /**
     * Shared by all PatchProxy calls in this class. The static inflate and bind overloads pass
     * null as the instance and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
