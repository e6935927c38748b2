/*
 * Binds a settings screen's four switches to four ObservableBoolean fields of a MessageSetVm and
 * sends their clicks back to that view model. Changes are tracked as bits in one dirty mask:
 * setVm, invalidateAll and observable change callbacks set bits, and executeBindings later reads
 * and clears them, re-reads only the affected values and updates only the affected switches.
 * Clicks go through four listener objects that carry ids 1 to 4 back into
 * _internalCallbackOnClick, which picks the view model method. Each public method first asks
 * PatchProxy.proxy; when the returned result reports isSupported, that result is used and the
 * local body is skipped.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.MessageSetVm;
import com.kyleduo.switchbutton.SwitchButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements the generated click Listener interface so each shared OnClickListener instance can
 * hand its numeric id back to this binding.
 */
public class ActivityMessageSettingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call; each method's body runs only
     * when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expressions to slots 5 to 8 of the bindings
     * array, after the tagged slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accept_new_notify, 5);
        sViewsWithIds.put(R.id.setting_news_top, 6);
        sViewsWithIds.put(R.id.vibration, 7);
        sViewsWithIds.put(R.id.voice, 8);
    }
    
    @NonNull
    public final LinearLayout acceptNewNotify;
    /**
     * Bit mask of pending work: 0x1 vibration, 0x2 message details, 0x4 accept notify, 0x8 open
     * voice, 0x10 view model replaced, 0x20 full rebind. It starts at -1 so every bit is set until
     * invalidateAll in the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SwitchButton mboundView1;
    @NonNull
    private final SwitchButton mboundView2;
    @NonNull
    private final SwitchButton mboundView3;
    @NonNull
    private final SwitchButton mboundView4;
    @NonNull
    public final LinearLayout settingNewsTop;
    @Nullable
    private MessageSetVm mVm;
    @NonNull
    public final LinearLayout vibration;
    @NonNull
    public final LinearLayout voice;
    /**
     * Four click listeners, each tagged with the id that _internalCallbackOnClick switches on: 15
     * carries 3, 16 carries 4, 13 carries 1 and 14 carries 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    
    /**
     * The 4 passed to super is the number of observable registration slots, matching the slots 0
     * to 3 used by updateRegistration in executeBindings.
     */
    public ActivityMessageSettingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 4);
        // Fills 9 slots: indices 0 to 4 are the root and the four tagged switches, indices 5 to 8
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.acceptNewNotify = (LinearLayout)bindings[5];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the tags on the bound views removes the binding markers once they have been
        // located.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (SwitchButton)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (SwitchButton)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (SwitchButton)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (SwitchButton)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.settingNewsTop = (LinearLayout)bindings[6];
        this.vibration = (LinearLayout)bindings[7];
        this.voice = (LinearLayout)bindings[8];
        this.setRootTag(root);
        // Listeners are created once here and attached only when the 0x20 bit is handled, so a
        // view model swap does not replace them.
        this.mCallback15 = (android.view.View.OnClickListener)new OnClickListener(this, 3);
        this.mCallback16 = (android.view.View.OnClickListener)new OnClickListener(this, 4);
        this.mCallback13 = (android.view.View.OnClickListener)new OnClickListener(this, 1);
        this.mCallback14 = (android.view.View.OnClickListener)new OnClickListener(this, 2);
        // Schedules the first binding pass, which attaches the listeners and reads the view model
        // state.
        this.invalidateAll();
    }
    
    /**
     * Sets the mask to exactly 0x20, dropping any other pending bits; every mask tested in
     * executeBindings includes 0x20, so all values are still refreshed.
     */
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 973, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 32L;
            }
            this.requestRebind();
        }
    }
    
    /**
     * True while any dirty bit remains, including the initial -1 before invalidateAll runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Only variable id 133 is accepted; it is cast to MessageSetVm, so a different object type
     * under that id throws ClassCastException. Other ids return false.
     */
    public boolean setVariable(final int n, @Nullable final Object vm) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(n), vm}, (Object)this, changeQuickRedirect, false, 974, new Class[] { Integer.TYPE, Object.class }, Boolean.TYPE);
        boolean b;
        if (proxy.isSupported) {
            b = (boolean)proxy.result;
        }
        else if (133 == n) {
            this.setVm((MessageSetVm)vm);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Stores the new model (null allowed) before marking 0x10 and rebinding, so executeBindings
     * reads the new reference. The 0x10 bit makes all four fields re-registered and re-read.
     */
    public void setVm(@Nullable final MessageSetVm mVm) {
        if (!PatchProxy.proxy(new Object[] { mVm }, (Object)this, changeQuickRedirect, false, 975, new Class[] { MessageSetVm.class }, Void.TYPE).isSupported) {
            this.mVm = mVm;
            synchronized (this) {
                // The mask is guarded by this object's monitor because change callbacks and
                // executeBindings can run on different threads.
                this.mDirtyFlags |= 0x10;
            }
            this.notifyPropertyChanged(133);
            super.requestRebind();
        }
    }
    
    @Nullable
    public MessageSetVm getVm() {
        return this.mVm;
    }
    
    /**
     * n is the registration slot from updateRegistration (0 vibration, 1 message details, 2 accept
     * notify, 3 open voice) and n2 the property id reported by the observable. Unknown slots
     * return false and cause no rebind.
     */
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { new Integer(n), o, new Integer(n2) }, (Object)this, changeQuickRedirect, false, 976, new Class[] { Integer.TYPE, Object.class, Integer.TYPE }, Boolean.TYPE);
        boolean b;
        if (proxy.isSupported) {
            b = (boolean)proxy.result;
        }
        else {
            switch (n) {
                default: {
                    b = false;
                    break;
                }
                case 3: {
                    b = this.onChangeVmIsOpenVoice((ObservableBoolean)o, n2);
                    break;
                }
                case 2: {
                    b = this.onChangeVmIsAcceptNotify((ObservableBoolean)o, n2);
                    break;
                }
                case 1: {
                    b = this.onChangeVmIsShowMsgDetails((ObservableBoolean)o, n2);
                    break;
                }
                case 0: {
                    b = this.onChangeVmIsVibration((ObservableBoolean)o, n2);
                    break;
                }
            }
        }
        return b;
    }
    
    /**
     * Only a change reported with property id 0 sets bit 0x1 and returns true. Any other id is
     * ignored, so no rebind follows.
     */
    private boolean onChangeVmIsVibration(final ObservableBoolean observableBoolean, final int n) {
        boolean b;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    private boolean onChangeVmIsShowMsgDetails(final ObservableBoolean observableBoolean, final int n) {
        boolean b;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    private boolean onChangeVmIsAcceptNotify(final ObservableBoolean observableBoolean, final int n) {
        boolean b;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    private boolean onChangeVmIsOpenVoice(final ObservableBoolean observableBoolean, final int n) {
        boolean b;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    /**
     * Takes a snapshot of the mask and clears it under the lock, so changes arriving during the
     * pass set fresh bits for the next pass and are not lost.
     */
    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 977, new Class[0], Void.TYPE).isSupported) {
            final long mDirtyFlags;
            synchronized (this) {
                mDirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }
            final MessageSetVm vm = this.mVm;
            ObservableBoolean vmIsVibration = null;
            ObservableBoolean vmIsShowMsgDetails = null;
            boolean vmIsAcceptNotifyGet = false;
            ObservableBoolean vmIsAcceptNotify = null;
            boolean vmIsShowMsgDetailsGet = false;
            boolean vmIsOpenVoiceGet = false;
            ObservableBoolean vmIsOpenVoice = null;
            boolean vmIsVibrationGet = false;
            // 0x3F covers every bit; if none is set, no field is read and the later checks also
            // fail, except that 0x20 alone still passes this test.
            if ((mDirtyFlags & 0x3FL) != 0x0L) {
                // Each field mask is its own bit plus 0x10 and 0x20. Example: mask 0x01 from a
                // vibration change passes 0x31 but fails 0x32, 0x34 and 0x38, so only the
                // vibration switch is updated.
                if ((mDirtyFlags & 0x31L) != 0x0L) {
                    if (vm != null) {
                        vmIsVibration = vm.isVibration;
                    }
                    // Re-registering with a possibly null field moves the listener from an old
                    // ObservableBoolean to the current one; a null view model leaves the value
                    // false.
                    this.updateRegistration(0, vmIsVibration);
                    if (vmIsVibration != null) {
                        vmIsVibrationGet = vmIsVibration.get();
                    }
                }
                if ((mDirtyFlags & 0x32L) != 0x0L) {
                    if (vm != null) {
                        vmIsShowMsgDetails = vm.isShowMsgDetails;
                    }
                    this.updateRegistration(1, vmIsShowMsgDetails);
                    if (vmIsShowMsgDetails != null) {
                        vmIsShowMsgDetailsGet = vmIsShowMsgDetails.get();
                    }
                }
                if ((mDirtyFlags & 0x34L) != 0x0L) {
                    if (vm != null) {
                        vmIsAcceptNotify = vm.isAcceptNotify;
                    }
                    this.updateRegistration(2, vmIsAcceptNotify);
                    if (vmIsAcceptNotify != null) {
                        vmIsAcceptNotifyGet = vmIsAcceptNotify.get();
                    }
                }
                if ((mDirtyFlags & 0x38L) != 0x0L) {
                    if (vm != null) {
                        vmIsOpenVoice = vm.isOpenVoice;
                    }
                    this.updateRegistration(3, vmIsOpenVoice);
                    if (vmIsOpenVoice != null) {
                        vmIsOpenVoiceGet = vmIsOpenVoice.get();
                    }
                }
            }
            // When the view model is null, the switches are set to unchecked because the default
            // values stay false.
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmIsAcceptNotifyGet);
            }
            // Only a full rebind (0x20) attaches the four click listeners; setVm alone sets 0x10
            // and leaves them as they are.
            if ((mDirtyFlags & 0x20L) != 0x0L) {
                this.mboundView1.setOnClickListener(this.mCallback13);
                this.mboundView2.setOnClickListener(this.mCallback14);
                this.mboundView3.setOnClickListener(this.mCallback15);
                this.mboundView4.setOnClickListener(this.mCallback16);
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmIsShowMsgDetailsGet);
            }
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmIsVibrationGet);
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmIsOpenVoiceGet);
            }
        }
    }
    
    /**
     * Each listener id maps to one switch: 1 is the first, 2 the second, 3 the third, 4 the
     * fourth. Clicks are ignored while no view model is set, and unknown ids do nothing.
     */
    public final void _internalCallbackOnClick(final int n, final View view) {
        if (!PatchProxy.proxy(new Object[] { new Integer(n), view }, (Object)this, changeQuickRedirect, false, 978, new Class[] { Integer.TYPE, View.class }, Void.TYPE).isSupported) {
            switch (n) {
                case 1: {
                    final MessageSetVm vm = this.mVm;
                    if (vm != null) {
                        vm.acceptNewNotify();
                    }
                    break;
                }
                case 2: {
                    final MessageSetVm vm = this.mVm;
                    if (vm != null) {
                        vm.showMsgDetails();
                    }
                    break;
                }
                case 3: {
                    final MessageSetVm vm = this.mVm;
                    if (vm != null) {
                        vm.vibration();
                    }
                    break;
                }
                case 4: {
                    final MessageSetVm vm = this.mVm;
                    if (vm != null) {
                        vm.voice();
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
    
    /**
     * Uses the default DataBindingComponent and delegates to the four-argument inflate.
     */
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater, viewGroup, new Byte((byte)(b ? 1 : 0)) }, (Object)null, changeQuickRedirect, true, 979, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ActivityMessageSettingBinding.class);
        return (ActivityMessageSettingBinding)(proxy.isSupported ? proxy.result : inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent()));
    }
    
    /**
     * DataBindingUtil.inflate performs the inflation and returns this binding type for the
     * activity_message_setting layout.
     */
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater, viewGroup, new Byte((byte)(b ? 1 : 0)), dataBindingComponent }, (Object)null, changeQuickRedirect, true, 980, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class }, ActivityMessageSettingBinding.class);
        return (ActivityMessageSettingBinding)(proxy.isSupported ? proxy.result : DataBindingUtil.inflate(layoutInflater, R.layout.activity_message_setting, viewGroup, b, dataBindingComponent));
    }
    
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater }, (Object)null, changeQuickRedirect, true, 981, new Class[] { LayoutInflater.class }, ActivityMessageSettingBinding.class);
        return (ActivityMessageSettingBinding)(proxy.isSupported ? proxy.result : inflate(layoutInflater, DataBindingUtil.getDefaultComponent()));
    }
    
    /**
     * Inflates without a parent and without attaching, then validates and binds the resulting root
     * through bind.
     */
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater, dataBindingComponent }, (Object)null, changeQuickRedirect, true, 982, new Class[] { LayoutInflater.class, DataBindingComponent.class }, ActivityMessageSettingBinding.class);
        return (ActivityMessageSettingBinding)(proxy.isSupported ? proxy.result : bind(layoutInflater.inflate(R.layout.activity_message_setting, (ViewGroup)null, false), dataBindingComponent));
    }
    
    /**
     * Delegates to the two-argument bind with the default component.
     */
    @NonNull
    public static ActivityMessageSettingBinding bind(@NonNull final View view) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { view }, (Object)null, changeQuickRedirect, true, 983, new Class[] { View.class }, ActivityMessageSettingBinding.class);
        return (ActivityMessageSettingBinding)(proxy.isSupported ? proxy.result : bind(view, DataBindingUtil.getDefaultComponent()));
    }
    
    @NonNull
    public static ActivityMessageSettingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { view, dataBindingComponent }, (Object)null, changeQuickRedirect, true, 984, new Class[] { View.class, DataBindingComponent.class }, ActivityMessageSettingBinding.class);
        Object o;
        if (proxy.isSupported) {
            o = proxy.result;
        }
        else {
            // The root must carry the layout tag written for this layout; any other tag, including
            // null, raises a RuntimeException naming that tag.
            if (!"layout/activity_message_setting_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            o = new ActivityMessageSettingBinding(dataBindingComponent, view);
        }
        return (ActivityMessageSettingBinding)o;
    }
}
