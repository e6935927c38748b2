/*
 * Binds a profile-editing layout to an EditMyInfoVm: it looks up the layout's views once, then
 * copies the view model's head image, nickname, username, sex, age, signature and city into them.
 * Property changes from the view model, and from its username ObservableField, set bits in
 * mDirtyFlags and request a rebind. The data binding framework then calls executeBindings, which
 * takes and clears those bits and refreshes only the views whose mask they hit. Until setVm
 * supplies a model, the text views receive null and the sex view shows the female string. Most
 * public methods first offer the call to Robust's PatchProxy, and a supported patch result
 * replaces the method body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.EditMyInfoVm;
import com.galvatra.mliao.widget.CircleTextImageView;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Each public TextView/ImageView field is a view from the inflated layout; the editLine fields and
 * the title fields are only located, never written by executeBindings.
 */
public class ActivityEditMyInfoBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings; slots 0 to 7 are left for the views that do receive values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_title, 8);
        sViewsWithIds.put(R.id.edit_line1, 9);
        sViewsWithIds.put(R.id.edit_head, 10);
        sViewsWithIds.put(R.id.edit_line5, 11);
        sViewsWithIds.put(R.id.edit_nick_name_title, 12);
        sViewsWithIds.put(R.id.edit_line6, 13);
        sViewsWithIds.put(R.id.edit_user_name_title, 14);
        sViewsWithIds.put(R.id.edit_line11, 15);
        sViewsWithIds.put(R.id.qr_code, 16);
        sViewsWithIds.put(R.id.qr_code_img, 17);
        sViewsWithIds.put(R.id.edit_line12, 18);
        sViewsWithIds.put(R.id.edit_sex_title, 19);
        sViewsWithIds.put(R.id.edit_line7, 20);
        sViewsWithIds.put(R.id.edit_age_title, 21);
        sViewsWithIds.put(R.id.edit_line8, 22);
        sViewsWithIds.put(R.id.edit_sign, 23);
        sViewsWithIds.put(R.id.edit_line9, 24);
        sViewsWithIds.put(R.id.edit_address, 25);
        sViewsWithIds.put(R.id.edit_line10, 26);
    }

    @NonNull
    public final TextView editAddress;
    @NonNull
    public final TextView editAge;
    @NonNull
    public final TextView editAgeTitle;
    @NonNull
    public final TextView editHead;
    @NonNull
    public final CircleTextImageView editHeadImg;
    @NonNull
    public final View editLine1;
    @NonNull
    public final View editLine10;
    @NonNull
    public final View editLine11;
    @NonNull
    public final View editLine12;
    @NonNull
    public final View editLine5;
    @NonNull
    public final View editLine6;
    @NonNull
    public final View editLine7;
    @NonNull
    public final View editLine8;
    @NonNull
    public final View editLine9;
    @NonNull
    public final TextView editNickName;
    @NonNull
    public final TextView editNickNameTitle;
    @NonNull
    public final TextView editSex;
    @NonNull
    public final TextView editSexTitle;
    @NonNull
    public final TextView editSign;
    @NonNull
    public final TextView editSignContent;
    @NonNull
    public final TitleLayout editTitle;
    @NonNull
    public final TextView editUserName;
    @NonNull
    public final TextView editUserNameTitle;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView qrCode;
    @NonNull
    public final ImageView qrCodeImg;
    /**
     * The model whose getters executeBindings reads; it may be null, in which case every read is
     * skipped.
     */
    @Nullable
    private EditMyInfoVm mVm;
    /**
     * Dirty bits, guarded by synchronized(this): 0x1 is the whole vm, 0x2 the username field, 0x4
     * to 0x100 single vm properties, and 0x200 is a full refresh. It starts at -1 (all bits set),
     * but the constructor's invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Robust checks this static field on every proxied call to decide whether a patch handles the
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fills the final view fields from the inflated root and schedules the first full binding
     * pass.
     */
    public ActivityEditMyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for the vm and slot 1 for its username
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree into a 27-entry array; views listed in sViewsWithIds land at their
        // mapped index, and tagged expression views land at 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.editAddress = (TextView) bindings[25];
        this.editAge = (TextView) bindings[5];
        // Clearing the tag removes the data binding marker used to find this view, so the view no
        // longer carries it afterwards.
        this.editAge.setTag(null);
        this.editAgeTitle = (TextView) bindings[21];
        this.editHead = (TextView) bindings[10];
        this.editHeadImg = (CircleTextImageView) bindings[1];
        this.editHeadImg.setTag(null);
        this.editLine1 = (View) bindings[9];
        this.editLine10 = (View) bindings[26];
        this.editLine11 = (View) bindings[15];
        this.editLine12 = (View) bindings[18];
        this.editLine5 = (View) bindings[11];
        this.editLine6 = (View) bindings[13];
        this.editLine7 = (View) bindings[20];
        this.editLine8 = (View) bindings[22];
        this.editLine9 = (View) bindings[24];
        this.editNickName = (TextView) bindings[2];
        this.editNickName.setTag(null);
        this.editNickNameTitle = (TextView) bindings[12];
        this.editSex = (TextView) bindings[4];
        this.editSex.setTag(null);
        this.editSexTitle = (TextView) bindings[19];
        this.editSign = (TextView) bindings[23];
        this.editSignContent = (TextView) bindings[6];
        this.editSignContent.setTag(null);
        this.editTitle = (TitleLayout) bindings[8];
        this.editUserName = (TextView) bindings[3];
        this.editUserName.setTag(null);
        this.editUserNameTitle = (TextView) bindings[14];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 7 has no id of its own and is the view that shows vm.getCity().
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.qrCode = (TextView) bindings[16];
        this.qrCodeImg = (ImageView) bindings[17];
        // Tags the root with this binding so later lookups on the same view can find it.
        setRootTag(root);
        // Without this, no values would reach the views until a vm property changed.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x200, which is part of every mask in executeBindings, so the next pass
     * refreshes all seven bound views at once.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, since 0x200 already covers whatever bits were pending.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 711, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 133 is the id of the "vm" variable
        if (133 == variableId) {
            setVm((EditMyInfoVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the model, moves the slot-0 listener to it and marks the whole vm dirty so every
     * vm-backed view is reread.
     */
    public void setVm(@Nullable EditMyInfoVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 712, new Class[]{EditMyInfoVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unregisters the old model and listens to the new one, so its later property changes
        // arrive in onFieldChange with localFieldId 0; passing null just stops listening.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself know that its vm variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public EditMyInfoVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 713, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((EditMyInfoVm) object, fieldId);
            case 1:
                return onChangeVmUsername((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Translates a vm property id into one dirty bit. Id 0 means every property changed, so it
     * sets 0x1, which every mask contains. For example, id 68 sets 0x20, and 0x20 only hits mask
     * 0x221, so the next pass rewrites only the sex text.
     */
    private boolean onChangeVm(EditMyInfoVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change notice from the username field (id 0) sets 0x2, which only mask 0x203 contains,
     * so only the username view is refreshed.
     */
    private boolean onChangeVmUsername(ObservableField<String> Vmusername, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and is picked up by the next pass, not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable vmHeadDrawable = null;
        EditMyInfoVm vm = mVm;
        java.lang.String sexEditMyInfoVmMaleFemaleEditSexResourcesGetStringRString = null;
        java.lang.String vmNickName = null;
        java.lang.String vmCity = null;
        java.lang.String vmHead = null;
        android.databinding.ObservableField<java.lang.String> vmUsername = null;
        java.lang.String vmSign = null;
        boolean vmMale = false;
        java.lang.String vmUsernameGet = null;
        java.lang.String vmAge = null;

        // 0x20d combines 0x200, 0x1, 0x4 and 0x8, so either of the two head-related properties
        // reloads the image with both the URL string and the drawable.
        if ((dirtyFlags & 0x20dL) != 0) {


                if (vm != null) {
                    // read vm.headDrawable
                    vmHeadDrawable = vm.getHeadDrawable();
                }
                if (vm != null) {
                    // read vm.head
                    vmHead = vm.getHead();
                }
        }

        if ((dirtyFlags & 0x211L) != 0) {
            if (vm != null) {
                // read vm.nickName
                vmNickName = vm.getNickName();
            }
        }

        if ((dirtyFlags & 0x301L) != 0) {
            if (vm != null) {
                // read vm.city
                vmCity = vm.getCity();
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {


                if (vm != null) {
                    // read vm.username
                    vmUsername = vm.username;
                }
                // Re-registers slot 1 on whatever field the current vm holds, so after a vm swap
                // the old field's changes are no longer heard; with a null vm this clears the
                // slot.
                updateRegistration(1, vmUsername);


                if (vmUsername != null) {
                    // read vm.username.get()
                    vmUsernameGet = vmUsername.get();
                }
        }

        if ((dirtyFlags & 0x281L) != 0) {
            if (vm != null) {
                // read vm.sign
                vmSign = vm.getSign();
            }
        }

        // With a null vm, vmMale stays false, so the female string is shown rather than null.
        if ((dirtyFlags & 0x221L) != 0) {
                if (vm != null) {
                    // read vm.male
                    vmMale = vm.isMale();
                }
                // The 0x400/0x800 bits are only set on the local copy and are never stored back
                // into mDirtyFlags; the string resource itself is read through editSex's
                // resources.
                if ((dirtyFlags & 0x221L) != 0) {
                    if (vmMale) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read vm.male ? R.string.male : R.string.female
                sexEditMyInfoVmMaleFemaleEditSexResourcesGetStringRString = ((vmMale) ? (editSex.getResources().getString(R.string.male)) : (editSex.getResources().getString(R.string.female)));

        }

        if ((dirtyFlags & 0x241L) != 0) {
            if (vm != null) {
                // read vm.age
                vmAge = vm.getAge();
            }
        }
        // Setters run only under the same mask that fetched their value, so a view is never
        // written with a default null that was not actually read.
        if ((dirtyFlags & 0x241L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editAge, vmAge);
        }
        if ((dirtyFlags & 0x20dL) != 0) {
            ImgBindingAdapter.loadHeadThumb(this.editHeadImg, vmHead, vmHeadDrawable);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNickName, vmNickName);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editSex, sexEditMyInfoVmMaleFemaleEditSexResourcesGetStringRString);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editSignContent, vmSign);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editUserName, vmUsernameGet);
        }

        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmCity);
        }
    }

    @NonNull
    public static ActivityEditMyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 715, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityEditMyInfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditMyInfoBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditMyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 716, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityEditMyInfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditMyInfoBinding) result.result;
        }
        return (ActivityEditMyInfoBinding) DataBindingUtil.<ActivityEditMyInfoBinding>inflate(inflater, R.layout.activity_edit_my_info,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditMyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 717, new Class[]{LayoutInflater.class}, ActivityEditMyInfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditMyInfoBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditMyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 718, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityEditMyInfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditMyInfoBinding) result.result;
        }
        return bind(inflater.inflate(R.layout.activity_edit_my_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditMyInfoBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 719, new Class[]{View.class}, ActivityEditMyInfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditMyInfoBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditMyInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 720, new Class[]{View.class, DataBindingComponent.class}, ActivityEditMyInfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditMyInfoBinding) result.result;
        }
        // The data binding tooling writes this tag on the layout's root, so a mismatch means the
        // view was inflated from some other layout.
        if (!"layout/activity_edit_my_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditMyInfoBinding(bindingComponent, view);
    }
}
