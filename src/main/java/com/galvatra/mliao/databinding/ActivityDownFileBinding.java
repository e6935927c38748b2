/*
 * Connects the activity_down_file layout to a DownFileVm. It pulls eight views out of the inflated
 * tree and watches the view model and its two ObservableInt fields, state and currentSize. From
 * those it sets the title text, the progress maximum and value, and four visibilities. setVm and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits and touches only the views whose inputs changed. Clicks on two views come back
 * through _internalCallbackOnClick and go to the view model. Most methods first ask PatchProxy
 * whether a patch handles the call, and run their own body only when it does not.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.DownFileVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityDownFileBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Hook read by every PatchProxy.proxy call in this class; while it holds no redirect, the
     * local bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TitleLayout fileTitle;
    /**
     * Bit set guarded by synchronized(this). Bit 1 means vm changed, 2 means vm.state changed, 4
     * means vm.currentSize changed, and 8 means everything, set by invalidateAll. Higher bits are
     * scratch bits added only to the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Click listeners with source ids 1 and 2. Both route back into _internalCallbackOnClick on
     * this object.
     */
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback40;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ProgressBar mboundView6;
    @NonNull
    private final ImageView mboundView7;
    /**
     * Only read on the bind and click paths; a null vm makes bindings fall back to null/0 and
     * clicks do nothing.
     */
    @Nullable
    private DownFileVm mVm;

    public ActivityDownFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots; it matches registration ids 0 (vm), 1
        // (vm.state) and 2 (vm.currentSize) used below.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Collects the eight tagged views of the layout into an array indexed 0 to 7; the casts
        // below depend on that index order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fileTitle = (TitleLayout) bindings[1];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.fileTitle.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.setRootTag(root);
        // Both listeners must exist before invalidateAll runs, because the first executeBindings
        // attaches them under flag 8.
        this.mCallback39 = new OnClickListener(this, 1);
        this.mCallback40 = new OnClickListener(this, 2);
        // Replaces the initial -1 with flag 8, so the first pass recomputes every binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Robust hot-patch hook: a supported patch replaces the original body
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 675, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Overwrites rather than ORs, since flag 8 already makes every mask test in
                // executeBindings pass.
                this.mDirtyFlags = 8L;
            }

            this.requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left since the last executeBindings means the views are stale.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A supported patch decides the return value; otherwise only variable id 133 is accepted.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 676, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean variableSet = true;
            // Any other id leaves mVm untouched and returns false, so the caller can tell the
            // variable does not belong to this layout.
            if (133 == variableId) {
                this.setVm((DownFileVm) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setVm(@Nullable DownFileVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 677, new Class[]{DownFileVm.class}, Void.TYPE).isSupported) {
            // Registers the new model in slot 0, so its changes reach onFieldChange with
            // localFieldId 0; the slot's earlier object stops being observed.
            this.updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            // Announces the change under the same id 133 that setVariable accepts, before the
            // rebind is requested.
            this.notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public DownFileVm getVm() {
        return this.mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 678, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // localFieldId is the slot passed to updateRegistration. Each case turns a change
            // notification into one dirty bit, and returning true tells the base class a rebind is
            // needed.
            switch (localFieldId) {
                case 0:
                    return this.onChangeVm((DownFileVm) object, fieldId);
                case 1:
                    return this.onChangeVmState((ObservableInt) object, fieldId);
                case 2:
                    return this.onChangeVmCurrentSize((ObservableInt) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeVm(DownFileVm Vm, int fieldId) {
        // Only field id 0, a change to the whole object, marks the view model dirty; a
        // notification for a single property returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeVmState(ObservableInt VmState, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeVmCurrentSize(ObservableInt VmCurrentSize, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 679, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0L;
            synchronized (this) {
                // Taking and clearing the flags under the lock means a change that arrives during
                // this pass sets fresh bits and causes another pass, instead of being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            String vmFileName = null;
            int vmFileMaxSize = 0;
            DownFileVm vm = this.mVm;
            boolean vmStateComplete = false;
            boolean vmStateDowning = false;
            boolean vmStateNotDowing = false;
            int vmStateCompleteViewGONEViewVISIBLE = 0;
            int vmStateDowningViewGONEViewVISIBLE1 = 0;
            int vmStateNotDowingViewGONEViewVISIBLE = 0;
            int vmStateDowingOrDownPauseViewGONEViewVISIBLE = 0;
            ObservableInt vmState = null;
            ObservableInt vmCurrentSize = null;
            int vmCurrentSizeGet = 0;
            boolean vmStateNotDowingBooleanTrueBooleanFalse = false;
            boolean vmStateDowingOrDownPauseBooleanTrueBooleanFalse = false;
            int vmStateInt = 0;
            boolean vmStateNotCompleteBooleanTrueBooleanFalse = false;
            boolean vmStateDownPauseBooleanTrueBooleanFalse = false;
            // Mask 15 covers bits 1, 2, 4 and 8, so this block runs when any input changed or all
            // were invalidated.
            if ((15L & dirtyFlags) != 0L) {
                // Mask 9 is vm or invalidate-all. With vm null, the name stays null and the
                // maximum 0.
                if ((9L & dirtyFlags) != 0L && vm != null) {
                    vmFileName = vm.fileName;
                    vmFileMaxSize = vm.fileMaxSize;
                }

                // Mask 11 (vm, state or all): the state object is re-registered because a new vm
                // may bring a different ObservableInt. A null vm registers null, which stops
                // watching the old one.
                if ((11L & dirtyFlags) != 0L) {
                    if (vm != null) {
                        vmState = vm.state;
                    }

                    this.updateRegistration(1, vmState);
                    if (vmState != null) {
                        vmStateInt = vmState.get();
                    }

                    // A missing state leaves vmStateInt at 0, which counts as neither 1 nor 3.
                    vmStateComplete = vmStateInt == 3;
                    vmStateDowning = vmStateInt == 1;
                    vmStateNotDowing = vmStateInt != 1;
                    // These extra bits live only in the local dirtyFlags. Bits 32 and 16384 are
                    // tested below to decide whether the two dependent comparisons are computed;
                    // the other bits are set but never read.
                    if ((11L & dirtyFlags) != 0L) {
                        if (vmStateComplete) {
                            dirtyFlags |= 8192L;
                        } else {
                            dirtyFlags |= 4096L;
                        }
                    }

                    if ((11L & dirtyFlags) != 0L) {
                        if (vmStateDowning) {
                            dirtyFlags |= 512L;
                            dirtyFlags |= 32768L;
                        } else {
                            dirtyFlags |= 256L;
                            dirtyFlags |= 16384L;
                        }
                    }

                    if ((11L & dirtyFlags) != 0L) {
                        if (vmStateNotDowing) {
                            dirtyFlags |= 32L;
                        } else {
                            dirtyFlags |= 16L;
                        }
                    }

                    // 0 and 8 are View.VISIBLE and View.GONE.
                    vmStateCompleteViewGONEViewVISIBLE = vmStateComplete ? 0 : 8;
                    vmStateDowningViewGONEViewVISIBLE1 = vmStateDowning ? 0 : 8;
                }

                if ((13L & dirtyFlags) != 0L) {
                    if (vm != null) {
                        vmCurrentSize = vm.currentSize;
                    }

                    // Same re-registration as for state, in slot 2. With no vm or field, the
                    // progress falls back to 0.
                    this.updateRegistration(2, vmCurrentSize);
                    if (vmCurrentSize != null) {
                        vmCurrentSizeGet = vmCurrentSize.get();
                    }
                }
            }

            // Computed only when state is not 1. For state 1,
            // vmStateNotDowingBooleanTrueBooleanFalse is false anyway.
            if ((32L & dirtyFlags) != 0L) {
                vmStateNotCompleteBooleanTrueBooleanFalse = vmStateInt != 3;
            }

            // Computed only when state is not 1. For state 1, the true branch below makes this
            // value irrelevant.
            if ((16384L & dirtyFlags) != 0L) {
                vmStateDownPauseBooleanTrueBooleanFalse = vmStateInt == 2;
            }

            if ((11L & dirtyFlags) != 0L) {
                // Worked cases. State 2 gives view 3 VISIBLE and view 5 VISIBLE. State 1 gives
                // view 3 GONE and view 5 VISIBLE. State 3 gives view 3 GONE and view 5 GONE. State
                // 0 gives view 3 VISIBLE and view 5 GONE.
                vmStateNotDowingBooleanTrueBooleanFalse = vmStateNotDowing ? vmStateNotCompleteBooleanTrueBooleanFalse : false;
                vmStateDowingOrDownPauseBooleanTrueBooleanFalse = vmStateDowning ? true : vmStateDownPauseBooleanTrueBooleanFalse;
                if ((11L & dirtyFlags) != 0L) {
                    if (vmStateNotDowingBooleanTrueBooleanFalse) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if ((11L & dirtyFlags) != 0L) {
                    if (vmStateDowingOrDownPauseBooleanTrueBooleanFalse) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                vmStateNotDowingViewGONEViewVISIBLE = vmStateNotDowingBooleanTrueBooleanFalse ? 0 : 8;
                vmStateDowingOrDownPauseViewGONEViewVISIBLE = vmStateDowingOrDownPauseBooleanTrueBooleanFalse ? 0 : 8;
            }

            // The file name feeds both the title layout and the text view; the progress bar's
            // maximum comes from fileMaxSize.
            if ((9L & dirtyFlags) != 0L) {
                this.fileTitle.setMidText(vmFileName);
                TextViewBindingAdapter.setText(this.mboundView2, vmFileName);
                this.mboundView6.setMax(vmFileMaxSize);
            }

            // Listeners are attached only on a full invalidate, because they never depend on vm.
            if ((8L & dirtyFlags) != 0L) {
                this.mboundView3.setOnClickListener(this.mCallback39);
                this.mboundView7.setOnClickListener(this.mCallback40);
            }

            // Of these four views, view 4 shows only for state 3 and view 7 only for state 1.
            // Views 3 and 5 follow the traced cases above.
            if ((11L & dirtyFlags) != 0L) {
                this.mboundView3.setVisibility(vmStateNotDowingViewGONEViewVISIBLE);
                this.mboundView4.setVisibility(vmStateCompleteViewGONEViewVISIBLE);
                this.mboundView5.setVisibility(vmStateDowingOrDownPauseViewGONEViewVISIBLE);
                this.mboundView7.setVisibility(vmStateDowningViewGONEViewVISIBLE1);
            }

            // Fires for a vm swap, a currentSize change or a full invalidate, so progress tracks
            // currentSize without rebinding the visibilities.
            if ((13L & dirtyFlags) != 0L) {
                this.mboundView6.setProgress(vmCurrentSizeGet);
            }

        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 680, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            boolean vmNotNull;
            DownFileVm vm;
            // sourceId 1 is the listener on view 3, which starts downFile; sourceId 2 is the
            // listener on view 7, which calls cancel. Both read mVm at click time, so a click
            // before setVm, or after setVm(null), is ignored.
            switch (sourceId) {
                case 1:
                    vm = this.mVm;
                    vmNotNull = vm != null;
                    if (vmNotNull) {
                        vm.downFile();
                    }
                    break;
                case 2:
                    vm = this.mVm;
                    vmNotNull = vm != null;
                    if (vmNotNull) {
                        vm.cancel();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @NonNull
    public static ActivityDownFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 681, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityDownFileBinding.class);
        // Without a patch, delegates to the four-argument form using the default
        // DataBindingComponent.
        return result.isSupported ? (ActivityDownFileBinding) result.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, (Object) null, changeQuickRedirect, true, 682, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityDownFileBinding.class);
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for that layout.
        return result.isSupported ? (ActivityDownFileBinding) result.result : (ActivityDownFileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_down_file, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDownFileBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 683, new Class[]{LayoutInflater.class}, ActivityDownFileBinding.class);
        return result.isSupported ? (ActivityDownFileBinding) result.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, (Object) null, changeQuickRedirect, true, 684, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityDownFileBinding.class);
        // Inflates with no parent and without attaching, then goes through bind, so the same tag
        // check applies.
        return result.isSupported ? (ActivityDownFileBinding) result.result : bind(inflater.inflate(R.layout.activity_down_file, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDownFileBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 685, new Class[]{View.class}, ActivityDownFileBinding.class);
        // Uses the default DataBindingComponent, which may be null.
        return result.isSupported ? (ActivityDownFileBinding) result.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownFileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, (Object) null, changeQuickRedirect, true, 686, new Class[]{View.class, DataBindingComponent.class}, ActivityDownFileBinding.class);
        if (result.isSupported) {
            return (ActivityDownFileBinding) result.result;
        }
        // The root view must carry the tag generated for this layout
        if (!"layout/activity_down_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding on the given view and immediately schedules a full bind
        // through invalidateAll.
        return new ActivityDownFileBinding(bindingComponent, view);
    }
}
