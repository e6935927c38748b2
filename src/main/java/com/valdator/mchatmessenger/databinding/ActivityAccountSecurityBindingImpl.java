/*
 * Turns changes in the view model's two flags into switch states and switch clicks into view-model
 * calls. A change only marks bits in mDirtyFlags and asks for a rebind; executeBindings later
 * takes the flags once and writes only the views whose bits are set. Observables are watched by
 * slot, 0 for isNoSearch and 1 for isNoWebLogin, and onFieldChange maps each slot to its bit.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;
import com.valdator.mchatmessenger.vm.AccountSecurityVm;

/**
 * Binds the account security layout: keeps the no-search switch in step with vm.isNoSearch and the
 * no-web-login switch with vm.isNoWebLogin, and sends their clicks to vm.noSearch() and
 * vm.noWebLogin(). Dirty bits: 0x1 vm.isNoSearch, 0x2 vm.isNoWebLogin, 0x4 vm, 0x8 first pass.
 */
public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are indices into the bindings array that mapBindings fills; the constructor
        // casts those entries into the base-class view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_title, 3);
        sViewsWithIds.put(R.id.security_bind_phone, 4);
        sViewsWithIds.put(R.id.security_bind_num, 5);
        sViewsWithIds.put(R.id.change_pwd, 6);
        sViewsWithIds.put(R.id.login_management, 7);
        sViewsWithIds.put(R.id.accept_new_notify, 8);
        sViewsWithIds.put(R.id.accept_new_notify_hint, 9);
        sViewsWithIds.put(R.id.no_search_tip, 10);
        sViewsWithIds.put(R.id.prohibit_pc_login, 11);
        sViewsWithIds.put(R.id.prohibit_pc_login_hint, 12);
        sViewsWithIds.put(R.id.prohibit_pc_login_tip, 13);
        sViewsWithIds.put(R.id.tv_logout_account, 14);
    }

    /**
     * Built once in the constructor with ids 1 and 2; the id comes back in
     * _internalCallbackOnClick to choose which vm method runs.
     */
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback60;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, indices 0 to 14: the root at 0, the two switches at 1 and 2, and
        // the twelve id views mapped above at 3 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the base class two observable slots, matching slots 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[3]
                , (android.widget.TextView) bindings[14]
                );
        this.activityAccountSecurity.setTag(null);
        this.noProhibit.setTag(null);
        this.noSearch.setTag(null);
        setRootTag(root);
        mCallback59 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 2);
        // Schedules the first pass with bit 0x8, which both switches' masks include, so they get
        // their first state and the click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops older bits, which loses nothing because 0x8 falls
            // inside both 0xd and 0xe and so refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves mVm alone, so the caller can tell the variable
        // does not belong to this layout.
        if (149 == variableId) {
            setVm((AccountSecurityVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AccountSecurityVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A null vm is allowed. The next pass then unregisters the old observables and
            // shows both switches unchecked.
            mDirtyFlags |= 0x4L;
        }
        // Announces the new vm to listeners of this binding under id 149, then requests the pass
        // that reads it.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; a slot other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsNoSearch((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsNoWebLogin((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsNoSearch(ObservableBoolean VmIsNoSearch, int fieldId) {
        // ObservableBoolean reports its own value change with field id 0. Returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsNoWebLogin(ObservableBoolean VmIsNoWebLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean VmIsNoSearchGet = false;
        boolean VmIsNoWebLoginGet = false;
        com.valdator.mchatmessenger.vm.AccountSecurityVm vm = mVm;
        androidx.databinding.ObservableBoolean VmIsNoSearch = null;
        androidx.databinding.ObservableBoolean VmIsNoWebLogin = null;

        // 0xf covers all four bits, so reading is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: the no-search value is re-read when its observable changed, the
            // vm was replaced, or on the first pass; a change of isNoWebLogin alone (0x2 & 0xd =
            // 0) skips it.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.isNoSearch
                    VmIsNoSearch = vm.isNoSearch;
                }
                // Runs even when vm is null. Registering null drops the listener on any previous
                // vm's observable, so an old vm can no longer mark this binding dirty.
                updateRegistration(0, VmIsNoSearch);

                if (VmIsNoSearch != null) {
                    // read vm.isNoSearch.get()
                    VmIsNoSearchGet = VmIsNoSearch.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the same rule for the no-web-login switch; a change of
            // isNoSearch alone gives 0x1 & 0xe = 0 and leaves this switch untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.isNoWebLogin
                    VmIsNoWebLogin = vm.isNoWebLogin;
                }
                updateRegistration(1, VmIsNoWebLogin);

                if (VmIsNoWebLogin != null) {
                    // read vm.isNoWebLogin.get()
                    VmIsNoWebLoginGet = VmIsNoWebLogin.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Uses the same 0xe test as the read, so the switch is written only in a pass that
            // just read its value and never with the unread default.
            CompoundButtonBindingAdapter.setChecked(this.noProhibit, VmIsNoWebLoginGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no vm or no observable, the switch falls back to false (unchecked).
            CompoundButtonBindingAdapter.setChecked(this.noSearch, VmIsNoSearchGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs on the first pass only. The listeners read mVm at click time, so replacing vm
            // needs no rebinding here.
            this.noProhibit.setOnClickListener(mCallback60);
            this.noSearch.setOnClickListener(mCallback59);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read once, so the null check and the call use the same vm even if setVm runs in
        // between.
        com.valdator.mchatmessenger.vm.AccountSecurityVm vm = mVm;
        // A click while no vm is set does nothing.
        if (vm == null) {
            return;
        }
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the no-search
        // switch, 2 for the no-web-login switch; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // vm.noSearch()
                vm.noSearch();
                break;
            }
            case 2: {
                // vm.noWebLogin()
                vm.noWebLogin();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isNoSearch
        flag 1 (0x2L): vm.isNoWebLogin
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
