/*
 * Binds a username and password login screen to a LoginVm and keeps the views and the view model
 * in step. Changes on the view model, or on its isShowSoftKey flag, arrive through onFieldChange,
 * which only sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, reads just the values that the bits call for, and pushes text, visibility and the
 * login button's enabled state to the views. Text typed into the two EditTexts flows back the
 * other way through two InverseBindingListeners that call the view model's setters. Most methods
 * first ask PatchProxy.proxy, and when it reports the call as supported they return its result
 * instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.LoginVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Slot 0 is the root and slots 1 to 7 are views with binding tags. The six views listed in
 * sViewsWithIds are found by id. Views that have no bound expression are only exposed as handles
 * for the hosting code.
 */
public class ActivityUsernameLoginBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. These slots, 8 to 13, follow the tagged
     * slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.login_phone_num, 9);
        sViewsWithIds.put(R.id.login_line_user_name, 10);
        sViewsWithIds.put(R.id.login_password_prompt, 11);
        sViewsWithIds.put(R.id.login_line_password, 12);
        sViewsWithIds.put(R.id.forgot_password, 13);
    }

    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final TextView loginBtn;
    @NonNull
    public final RelativeLayout loginContainer;
    @NonNull
    public final View loginGap;
    @NonNull
    public final View loginLinePassword;
    @NonNull
    public final View loginLineUserName;
    @NonNull
    public final TextView loginLogo;
    @NonNull
    public final EditText loginPassword;
    @NonNull
    public final TextView loginPasswordPrompt;
    @NonNull
    public final TextView loginPhoneNum;
    @NonNull
    public final EditText loginUserName;
    @NonNull
    public final ImageView loginUserNameIcon;
    /**
     * The current view model, which may be null; executeBindings and both listeners check for null
     * before using it.
     */
    @Nullable
    private LoginVm mVm;
    /**
     * Pending work, guarded by this. Bit 1 means the view model was replaced or changed as a
     * whole, 2 means isShowSoftKey changed, 4 and 8 are the two properties routed by onChangeVm,
     * and 16 means a full rebind. It starts at -1, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * An image in slot 5 with no id, shown only while the password has at least 6 characters.
     */
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    public final TitleLayout title;

    public ActivityUsernameLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local observable ids 0 (the view model) and 1 (its isShowSoftKey flag),
        // which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // 14 is the slot count: slots 0 to 7 from tags plus slots 8 to 13 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        forgotPassword = (TextView) bindings[13];
        loginBtn = (TextView) bindings[7];
        // Each tagged view has its binding tag cleared once it has been placed in its slot.
        loginBtn.setTag(null);
        loginContainer = (RelativeLayout) bindings[0];
        loginContainer.setTag(null);
        loginGap = (View) bindings[6];
        loginGap.setTag(null);
        loginLinePassword = (View) bindings[12];
        loginLineUserName = (View) bindings[10];
        loginLogo = (TextView) bindings[1];
        loginLogo.setTag(null);
        loginPassword = (EditText) bindings[4];
        loginPassword.setTag(null);
        loginPasswordPrompt = (TextView) bindings[11];
        loginPhoneNum = (TextView) bindings[9];
        loginUserName = (EditText) bindings[3];
        loginUserName.setTag(null);
        loginUserNameIcon = (ImageView) bindings[2];
        loginUserNameIcon.setTag(null);
        mboundView5 = (ImageView) bindings[5];
        mboundView5.setTag(null);
        title = (TitleLayout) bindings[8];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the flags are left untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This assigns rather than ORs. 16 alone makes every mask in executeBindings match,
            // because 19, 21, 25, 29 and 31 all contain 16.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some change has not yet reached the views.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1363, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 133 is the only variable id this binding accepts, the same id setVm announces. Any other
        // id returns false, so the caller can tell the value was ignored.
        if (133 == variableId) {
            setVm((LoginVm) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVm(@Nullable LoginVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1364, new Class[]{LoginVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers Vm as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 1 is in every mask, so a new view model refreshes all values. It does not set
            // bit 16, so the text watchers are not installed again.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 133 changed.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public LoginVm getVm() {
        return this.mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1365, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Local id 0 is the view model registered in setVm, and 1 is the flag registered in
        // executeBindings. True means a dirty bit was set.
        switch (localFieldId) {
            case 0:
                return onChangeVm((LoginVm) object, fieldId);
            case 1:
                return onChangeVmIsShowSoftKey((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(LoginVm VM, int fieldId) {
        // Field id 0 means the whole object signalled a change, which is treated like replacing
        // the view model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        // Bit 4 is in masks 21 and 29, which drive the username text, its icon and the login
        // button.
        if (fieldId == 131) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        // Bit 8 is in masks 25 and 29, which drive the password text, its image and the login
        // button. Any other id returns false and leaves the flags alone.
        if (fieldId != 83) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeVmIsShowSoftKey(ObservableBoolean isShowSoftKey, int fieldId) {
        // Only a change to the ObservableBoolean as a whole (id 0) counts.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        int vmPasswordLengthInt6ViewVISIBLEViewGONE = 0;
        int vmIsShowSoftKeyViewGONEViewVISIBLE = 0;
        int vmUserNameLengthInt3ViewVISIBLEViewGONE = 0;
        boolean vmPasswordLengthInt6BooleanTrue = false;
        String vmUserName = null;
        boolean vmIsShowSoftKeyGet = false;
        String vmPassword = null;
        ObservableBoolean vmIsShowSoftKey = null;
        boolean vmUserNameLengthInt3 = false;
        boolean vmPasswordLengthInt6 = false;
        // Taking the flags and clearing them under the lock means a change that arrives while the
        // views are updated sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same view model.
        LoginVm vm = this.mVm;
        if ((31 & dirtyFlags) != 0) {
            // 19 = 16|2|1: a full rebind, a new view model, or a change to the soft-key flag.
            if ((dirtyFlags & 19) != 0) {
                if (vm != null) {
                    vmIsShowSoftKey = vm.isShowSoftKey;
                }
                // Registers the current flag as local id 1 on each evaluation, so a new view
                // model's flag takes the place of the old one. A null flag reads as false.
                updateRegistration(1, vmIsShowSoftKey);
                if (vmIsShowSoftKey != null) {
                    vmIsShowSoftKeyGet = vmIsShowSoftKey.get();
                }
                if ((dirtyFlags & 19) != 0) {
                    if (vmIsShowSoftKeyGet) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. While the flag is true, the logo and the
                // gap are hidden.
                vmIsShowSoftKeyViewGONEViewVISIBLE = vmIsShowSoftKeyGet ? 8 : 0;
            }
            // 29 = 16|8|4|1. The username length is needed for its own icon and also for the
            // button rule, even when only the password changed.
            if ((dirtyFlags & 29) != 0) {
                if (vm != null) {
                    vmUserName = vm.getUserName();
                }
                int vmUserNameLength = 0;
                if (vmUserName != null) {
                    vmUserNameLength = vmUserName.length();
                }
                // A null username counts as length 0. For example, "ab" has length 2, which gives
                // false, so the icon gets 8 and the button stays disabled.
                vmUserNameLengthInt3 = vmUserNameLength >= 3;
                if ((dirtyFlags & 21) != 0) {
                    if (vmUserNameLengthInt3) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((dirtyFlags & 29) != 0) {
                    if (vmUserNameLengthInt3) {
                        // 4096 records that the username passed, the only case in which the
                        // password length matters for the button.
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                vmUserNameLengthInt3ViewVISIBLEViewGONE = vmUserNameLengthInt3 ? 0 : 8;
            }
            // 25 = 16|8|1: the password text and its image.
            if ((dirtyFlags & 25) != 0) {
                if (vm != null) {
                    vmPassword = vm.getPassword();
                }
                int vmPasswordLength = 0;
                if (vmPassword != null) {
                    vmPasswordLength = vmPassword.length();
                }
                // For example, "12345" has length 5, which gives false, so the image is hidden.
                vmPasswordLengthInt6 = vmPasswordLength >= 6;
                if ((dirtyFlags & 25) != 0) {
                    if (vmPasswordLengthInt6) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                vmPasswordLengthInt6ViewVISIBLEViewGONE = vmPasswordLengthInt6 ? 0 : 8;
            }
        }
        // This is needed when only bit 4 is set: mask 25 skipped the password, yet the button
        // still needs its length. With username "abc" and password "secret1", the password is read
        // here, 7 >= 6, and the button is enabled, while the password text itself is not
        // rewritten.
        if ((dirtyFlags & 4096) != 0) {
            if (vm != null) {
                vmPassword = vm.getPassword();
            }
            int vmPasswordLength2 = 0;
            if (vmPassword != null) {
                vmPasswordLength2 = vmPassword.length();
            }
            vmPasswordLengthInt6 = vmPasswordLength2 >= 6;
            if ((dirtyFlags & 25) != 0) {
                if (vmPasswordLengthInt6) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        }
        if ((dirtyFlags & 29) != 0) {
            // The button is enabled only when the username has 3 or more characters and the
            // password has 6 or more. When the username fails, the password is not consulted.
            vmPasswordLengthInt6BooleanTrue = vmUserNameLengthInt3 ? vmPasswordLengthInt6 : false;
        }
        if ((dirtyFlags & 29) != 0) {
            this.loginBtn.setEnabled(vmPasswordLengthInt6BooleanTrue);
        }
        if ((dirtyFlags & 19) != 0) {
            this.loginGap.setVisibility(vmIsShowSoftKeyViewGONEViewVISIBLE);
            this.loginLogo.setVisibility(vmIsShowSoftKeyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 25) != 0) {
            // Runs when the password property, the view model or a full rebind is flagged. The
            // username below follows the same pattern with mask 21.
            TextViewBindingAdapter.setText(this.loginPassword, vmPassword);
            this.mboundView5.setVisibility(vmPasswordLengthInt6ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 16) != 0) {
            // Watchers are installed only when bit 16 is set, and only invalidateAll sets that
            // bit.
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.loginPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginUserName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.loginUserNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.loginUserName, vmUserName);
            this.loginUserNameIcon.setVisibility(vmUserNameLengthInt3ViewVISIBLEViewGONE);
        }
    }

    /**
     * Runs when the password field's text changes and copies that text into the view model. With
     * no view model, the edit stays only in the view.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1373, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityUsernameLoginBinding.this.loginPassword);
            LoginVm vm = mVm;
            // Despite its name, true here means a view model is present.
            boolean vmJavaLangObjectNull = false;
            if (vm != null) {
                vmJavaLangObjectNull = true;
            }
            if (vmJavaLangObjectNull) {
                vm.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * The username counterpart of the password listener: it copies the field's text into the view
     * model through setUserName.
     */
    private InverseBindingListener loginUserNameandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1374, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityUsernameLoginBinding.this.loginUserName);
            LoginVm vm = mVm;
            boolean vmJavaLangObjectNull = false;
            if (vm != null) {
                vmJavaLangObjectNull = true;
            }
            if (vmJavaLangObjectNull) {
                vm.setUserName(callbackArg_0);
            }
        }
    };
    /**
     * Handed to every PatchProxy.proxy call made by the outer class. Each listener declares its
     * own field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static ActivityUsernameLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1367, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityUsernameLoginBinding.class);
        if (proxy.isSupported) {
            return (ActivityUsernameLoginBinding) proxy.result;
        }
        // Uses the default binding component and otherwise behaves like the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUsernameLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1368, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityUsernameLoginBinding.class);
        if (proxy.isSupported) {
            return (ActivityUsernameLoginBinding) proxy.result;
        }
        // Lets DataBindingUtil inflate the layout and return its binding, attaching to root only
        // when attachToRoot is true.
        return (ActivityUsernameLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_username_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUsernameLoginBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1369, new Class[]{LayoutInflater.class}, ActivityUsernameLoginBinding.class);
        if (proxy.isSupported) {
            return (ActivityUsernameLoginBinding) proxy.result;
        }
        // Uses the default binding component and otherwise behaves like the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUsernameLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1370, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityUsernameLoginBinding.class);
        if (proxy.isSupported) {
            return (ActivityUsernameLoginBinding) proxy.result;
        }
        // Inflates with no parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_username_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUsernameLoginBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1371, new Class[]{View.class}, ActivityUsernameLoginBinding.class);
        if (proxy.isSupported) {
            return (ActivityUsernameLoginBinding) proxy.result;
        }
        // Uses the default binding component and otherwise behaves like the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUsernameLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1372, new Class[]{View.class, DataBindingComponent.class}, ActivityUsernameLoginBinding.class);
        if (proxy.isSupported) {
            return (ActivityUsernameLoginBinding) proxy.result;
        }
        // Accepts only a root that carries this layout's tag. Any other tag, including null,
        // throws before a binding is created.
        if (!"layout/activity_username_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUsernameLoginBinding(bindingComponent, view);
    }
}
