/*
 * Binds a user-information layout to a UserInfoVm: it shows a header image, a special-care icon, a
 * city line, a display name with a male or female icon on its right, a signature and a user id.
 * The constructor takes the seven views from the inflated layout by index. setVm registers the
 * view model, and onFieldChange turns its property notifications into bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock, calls only the getters
 * whose masks are hit, and writes the results into the views. Most methods first pass their call
 * to PatchProxy.proxy and return its result instead of running their own body when that result
 * reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.UserInfoVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Each public view field is set once in the constructor and never reassigned, so callers can hold
 * on to these references.
 */
public class LayoutUserInformationBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views, and
     * every view below comes from a binding index.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView specialCare;
    @NonNull
    public final android.widget.TextView userInfoCity;
    @NonNull
    public final com.galvatra.bxlib.widget.CircleImageView userInfoHead;
    @NonNull
    public final android.widget.TextView userInfoMemoName;
    @NonNull
    public final android.widget.TextView userInfoSign;
    @NonNull
    public final android.widget.TextView username;
    /**
     * The view model that is currently bound. It may be null, and executeBindings then leaves
     * every getter result at null or false.
     */
    @Nullable
    private UserInfoVm mVm;

    /**
     * The 1 passed to super reserves one observable slot, slot 0, which setVm fills. The 7 is the
     * size of the bindings array: index 0 is the root, 1 the head, 2 the memo name, 3 the
     * username, 4 the city, 5 the special-care icon and 6 the sign.
     */
    public LayoutUserInformationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each view's binding tag is cleared right after lookup, so only the root keeps a tag, set
        // by setRootTag below.
        this.mboundView0.setTag(null);
        this.specialCare = (android.widget.ImageView) bindings[5];
        this.specialCare.setTag(null);
        this.userInfoCity = (android.widget.TextView) bindings[4];
        this.userInfoCity.setTag(null);
        this.userInfoHead = (com.galvatra.bxlib.widget.CircleImageView) bindings[1];
        this.userInfoHead.setTag(null);
        this.userInfoMemoName = (android.widget.TextView) bindings[2];
        this.userInfoMemoName.setTag(null);
        this.userInfoSign = (android.widget.TextView) bindings[6];
        this.userInfoSign.setTag(null);
        this.username = (android.widget.TextView) bindings[3];
        this.username.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view even before a
        // view model is set.
        invalidateAll();
    }

    /**
     * Static and shared by every instance. It is passed to every PatchProxy.proxy call in this
     * class, together with a distinct integer for each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void invalidateAll() {
        // If the proxy reports isSupported, the body is skipped entirely and no flags are set or
        // rebind requested.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2460, new Class[0], Void.TYPE).isSupported) {
            synchronized(this) {
                    // The value is assigned, not ORed, and it replaces the all-ones starting value
                    // of mDirtyFlags. Bit 0x800 is part of every mask tested in executeBindings
                    // (0x807, 0xa01, 0xc01, 0x841, 0x831, 0x809, 0x981), so every view is
                    // refreshed.
                    mDirtyFlags = 0x800L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no mask reads.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when the id matches the one setVm handles. Any other id, or a proxied
        // false, leaves the binding untouched.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2461, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean variableSet = true;
            // This is the same id setVm passes to notifyPropertyChanged. Passing a variable that
            // is not a UserInfoVm with this id fails the cast with a ClassCastException.
            if (133 == variableId) {
                setVm((UserInfoVm) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    /**
     * The order matters. updateRegistration(0, Vm) ties slot 0 to the new model, so its
     * notifications reach onFieldChange with localFieldId 0. Then the field is stored, bit 0x1 is
     * set, and a rebind is requested. Bit 0x1 is in every mask, so passing null also rewrites all
     * views with empty values.
     */
    public void setVm(@Nullable UserInfoVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2462, new Class[]{UserInfoVm.class}, Void.TYPE).isSupported) {
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized(this) {
                // The flag update is locked because executeBindings reads and clears mDirtyFlags
                // under the same monitor.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }
    @Nullable
    public UserInfoVm getVm() {
        return mVm;
    }

    /**
     * Only slot 0, the view model, is observed. Notifications for any other slot return false and
     * mark nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2463, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            switch (localFieldId) {
                case 0 :
                    return onChangeVm((UserInfoVm) object, fieldId);
            }
            return false;
        }
    }
    /**
     * Maps each known property id to one dirty bit and returns true so a rebind follows. Unknown
     * ids return false and change nothing.
     */
    private boolean onChangeVm(UserInfoVm Vm, int fieldId) {
        // Field id 0 sets bit 0x1, which every mask in executeBindings includes, so every view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // Bits 0x2 and 0x4, from ids 53 and 52, appear only in mask 0x807, so these two ids
            // refresh only the head image.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // Bit 0x8 appears only in mask 0x809, which controls the right-hand icon of the memo
            // name.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // Bits 0x10 and 0x20, from ids 114 and 81, appear only in mask 0x831, the memo name
            // text.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 130) {
            // Bit 0x40 appears only in mask 0x841, which writes the user id into the username
            // view.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 91) {
            // Bits 0x80 and 0x100, from ids 91 and 20, appear only in mask 0x981, the city line.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // Bit 0x200 appears only in mask 0xa01, the special-care icon.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // Bit 0x400 appears only in mask 0xc01, the signature text.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2464, new Class[0], Void.TYPE).isSupported) {
            // The flags are copied and zeroed in one locked step. A notification that arrives
            // during binding sets fresh bits for the next pass, and its changes are not lost when
            // this pass clears.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Works from a local copy, so a setVm running at the same time cannot switch models
            // halfway through one pass.
            UserInfoVm vm = mVm;
            java.lang.String cityJavaLangStringProvince = null;
            android.graphics.drawable.Drawable headDrawableUserInfoVm = null;
            java.lang.String userInfoVmHead = null;
            java.lang.String userInfoVmCity = null;
            java.lang.String userInfoVmShowName = null;
            java.lang.String userInfoVmProvince = null;
            boolean isEmptyUserInfoVmProvince = false;
            java.lang.String cityJavaLangStringProvinceJavaLangString = null;
            java.lang.String userInfoVmNickName = null;
            boolean isEmptyUserInfoVmShowName = false;
            boolean userInfoVmIsSpecialCare = false;
            java.lang.String userInfoVmUserId = null;
            java.lang.String userInfoVmSign = null;
            android.graphics.drawable.Drawable drawableFromResourceUserInfoMemoNameAndroidDrawableIconHeadManUserInfoMemoNameAndroidDrawableIconHeadWoman = null;
            android.graphics.drawable.Drawable drawableFromResourceSpecialCareAndroidDrawableIconCareSpecialCareAndroidDrawableIconCareNo = null;
            boolean userInfoVmIsMale = false;

            // 0xfff covers the twelve bits that callers can set. Bits 0x1000 and above are only
            // added inside this method, to record which branch of a condition was taken.
            if ((dirtyFlags & 0xfffL) != 0) {


                    // Each block reads only the getters that its mask needs. For example, a
                    // notification that sets only 0x40 skips all of them except getUserId.
                    if (((dirtyFlags & 0x807L) != 0)) {
                            if (vm != null) {
                                // read vm.headDrawable
                                headDrawableUserInfoVm = vm.getHeadDrawable();
                                // read vm.head
                                userInfoVmHead = vm.getHead();
                            }
                    }
                    // With a null vm the flag stays false, so the icon_care_no drawable is shown.
                    if (((dirtyFlags & 0xa01L) != 0)) {
                            if (vm != null) {
                                // read vm.isSpecialCare
                                userInfoVmIsSpecialCare = vm.isSpecialCare();
                            }
                        if((dirtyFlags & 0xa01L) != 0) {
                            if(userInfoVmIsSpecialCare) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                            // read vm.isSpecialCare ? @drawable/icon_care : @drawable/icon_care_no
                            drawableFromResourceSpecialCareAndroidDrawableIconCareSpecialCareAndroidDrawableIconCareNo = userInfoVmIsSpecialCare ? getDrawableFromResource(specialCare, R.drawable.icon_care) : getDrawableFromResource(specialCare, R.drawable.icon_care_no);
                    }
                    if (((dirtyFlags & 0xc01L) != 0)) {
                            if (vm != null) {
                                // read vm.sign
                                userInfoVmSign = vm.getSign();
                            }
                    }
                    if (((dirtyFlags & 0x841L) != 0)) {
                            if (vm != null) {
                                // read vm.userId
                                userInfoVmUserId = vm.getUserId();
                            }
                    }
                    // An empty or null showName makes the displayed name fall back to nickName. ""
                    // sets 0x80000, so getNickName is read below. "Ann" sets 0x40000, and "Ann" is
                    // shown.
                    if (((dirtyFlags & 0x831L) != 0)) {
                            if (vm != null) {
                                // read vm.showName
                                userInfoVmShowName = vm.getShowName();
                            }


                        // read TextUtils.isEmpty(vm.showName)
                        isEmptyUserInfoVmShowName = android.text.TextUtils.isEmpty(userInfoVmShowName);
                        if((dirtyFlags & 0x831L) != 0) {
                            if(isEmptyUserInfoVmShowName) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                    }
                    // With a null vm, isMale stays false and the icon_head_woman drawable is used.
                    if (((dirtyFlags & 0x809L) != 0)) {
                            if (vm != null) {
                                // read vm.male
                                userInfoVmIsMale = vm.isMale();
                            }

                        if((dirtyFlags & 0x809L) != 0) {
                            if(userInfoVmIsMale) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                            // read vm.male ? @drawable/icon_head_man : @drawable/icon_head_woman
                            drawableFromResourceUserInfoMemoNameAndroidDrawableIconHeadManUserInfoMemoNameAndroidDrawableIconHeadWoman = userInfoVmIsMale ? getDrawableFromResource(userInfoMemoName, R.drawable.icon_head_man) : getDrawableFromResource(userInfoMemoName, R.drawable.icon_head_woman);
                    }
                    // Bit 0x2000 marks an empty province and 0x1000 a non-empty one. Either bit
                    // causes city to be read below. Only 0x1000 builds the joined text.
                    if (((dirtyFlags & 0x981L) != 0)) {
                            if (vm != null) {
                                // read vm.province
                                userInfoVmProvince = vm.getProvince();
                            }


                        // read TextUtils.isEmpty(vm.province)
                        isEmptyUserInfoVmProvince = android.text.TextUtils.isEmpty(userInfoVmProvince);
                        if((dirtyFlags & 0x981L) != 0) {
                            if(isEmptyUserInfoVmProvince) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                    }
            }
                // This check sits outside the 0xfff block but cannot fire unless the showName
                // block above set 0x80000 in this pass.
                if (((dirtyFlags & 0x80000L) != 0)) {
                        if (vm != null) {
                            // read vm.nickName
                            userInfoVmNickName = vm.getNickName();
                        }
                }
                if (((dirtyFlags & 0x3000L) != 0)) {
                        if (vm != null) {
                            // read vm.city
                            userInfoVmCity = vm.getCity();
                        }
                }
                // Joins the province, the space string resource and the city. Province "P" and
                // city "C" give "P", then the resource text, then "C". A null city is appended as
                // the text "null".
                if (((dirtyFlags & 0x1000L) != 0)) {

                        // read (vm.province + @string/space) + vm.city
                        cityJavaLangStringProvinceJavaLangString = (userInfoVmProvince + userInfoCity.getResources().getString(R.string.space)) + userInfoVmCity;
                }
            // With an empty province, the city is shown alone. It is null when vm is null, because
            // TextUtils.isEmpty(null) is true.
            if((dirtyFlags & 0x981L) != 0) {
                    // read TextUtils.isEmpty(vm.province) ? vm.city : ((vm.province + @string/space) + vm.city)
                    cityJavaLangStringProvince = isEmptyUserInfoVmProvince ? userInfoVmCity : cityJavaLangStringProvinceJavaLangString;
            }
            // read TextUtils.isEmpty(vm.showName) ? vm.nickName : vm.showName
            java.lang.String userInfoVmShowNameUserInfoVmNickName = (dirtyFlags & 0x831L) != 0 ? isEmptyUserInfoVmShowName ? userInfoVmNickName : userInfoVmShowName : null;

            // Every view write below is guarded by the same mask that computed its value, so views
            // whose inputs did not change are left alone.
            if ((dirtyFlags & 0xa01L) != 0) {

                    android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.specialCare, drawableFromResourceSpecialCareAndroidDrawableIconCareSpecialCareAndroidDrawableIconCareNo);
            }
            if ((dirtyFlags & 0x981L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoCity, cityJavaLangStringProvince);
            }
            // Passes both the head string and the head drawable from the model. With a null vm,
            // both arguments are null.
            if ((dirtyFlags & 0x807L) != 0) {

                    com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHeadThumb(this.userInfoHead, userInfoVmHead, headDrawableUserInfoVm);
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.userInfoMemoName, drawableFromResourceUserInfoMemoNameAndroidDrawableIconHeadManUserInfoMemoNameAndroidDrawableIconHeadWoman);
            }
            // This mask also holds bit 0x1, so a new or null model rewrites the name even when
            // only bits outside 0x831 changed elsewhere.
            if ((dirtyFlags & 0x831L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoMemoName, userInfoVmShowNameUserInfoVmNickName);
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoSign, userInfoVmSign);
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.username, userInfoVmUserId);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * attachToRoot is passed to the proxy boxed as a Byte (1 or 0). Otherwise the call delegates
     * with the default binding component.
     */
    @NonNull
    public static LayoutUserInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2465, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutUserInformationBinding.class);
        if (result.isSupported) {
            return (LayoutUserInformationBinding) result.result;
        } else {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static LayoutUserInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2466, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutUserInformationBinding.class);
        if (result.isSupported) {
            return (LayoutUserInformationBinding) result.result;
        } else {
            // The cast assumes DataBindingUtil returns this class for
            // R.layout.layout_user_information.
            return ((LayoutUserInformationBinding)android.databinding.DataBindingUtil.<android.databinding.ViewDataBinding>inflate(inflater, R.layout.layout_user_information, root, attachToRoot, bindingComponent));
        }
    }
    @NonNull
    public static LayoutUserInformationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2467, new Class[]{LayoutInflater.class}, LayoutUserInformationBinding.class);
        if (result.isSupported) {
            return (LayoutUserInformationBinding) result.result;
        } else {
            // Delegates to the overload that inflates without a parent.
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static LayoutUserInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2468, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutUserInformationBinding.class);
        if (result.isSupported) {
            return (LayoutUserInformationBinding) result.result;
        } else {
            // Inflates with no parent and without attaching, then binds the resulting root view.
            return bind(inflater.inflate(R.layout.layout_user_information, null, false), bindingComponent);
        }
    }
    @NonNull
    public static LayoutUserInformationBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2469, new Class[]{View.class}, LayoutUserInformationBinding.class);
        if (result.isSupported) {
            return (LayoutUserInformationBinding) result.result;
        } else {
            // Uses the default binding component from DataBindingUtil.
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static LayoutUserInformationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2470, new Class[]{View.class, DataBindingComponent.class}, LayoutUserInformationBinding.class);
        if (result.isSupported) {
            return (LayoutUserInformationBinding) result.result;
        } else {
            // A view whose tag does not match this layout's root tag, including a null tag, throws
            // a RuntimeException instead of binding to the wrong layout.
            if (!"layout/layout_user_information_0".equals(view.getTag())) throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
            return new LayoutUserInformationBinding(bindingComponent, view);
        }
    }

}
