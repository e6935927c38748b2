/*
 * Binds the user-info activity layout to a UserInfoDetailsVm, turning the view model's self,
 * friend and group flags into visibility for buttons, lines and lists, and passing the view model
 * down to the included user-information binding. Changes arrive through setVm or onFieldChange,
 * which only set bits in mDirtyFlags under the instance lock. executeBindings later takes and
 * clears those bits in one step and recomputes only the visibilities whose inputs were marked.
 * Each public method first offers its call to PatchProxy with changeQuickRedirect, and returns
 * that result instead when it is reported as supported. Instances come from the static inflate and
 * bind factories.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityUserInfoBinding extends android.databinding.ViewDataBinding {
  /**
   * Static redirect passed to every PatchProxy.proxy call in this class; each method runs its own
   * body only when the proxy result is not supported.
   */
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

@Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 18 binding slots; slot 1, the inner ConstraintLayout, holds the included
        // layout_user_information, whose binding lands in slot 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_information"},
            new int[] {14},
            new int[] {com.galvatra.mliao.R.layout.layout_user_information});
        // Views located by resource id rather than by binding tag, placed at slots 15 to 17; the
        // constructor therefore leaves the tags on these three views alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvatra.mliao.R.id.user_info_title, 15);
        sViewsWithIds.put(com.galvatra.mliao.R.id.scrollView, 16);
        sViewsWithIds.put(com.galvatra.mliao.R.id.user_info_dynamic_line, 17);
    }
    @NonNull
    public final android.widget.TextView addFriend;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View lineRecommend;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    /**
     * Binding of the included layout; invalidateAll, hasPendingBindings and executeBindings all
     * dereference it without a null check, so mapBindings must fill slot 14.
     */
    @Nullable
    public final com.galvatra.mliao.databinding.LayoutUserInformationBinding relUserInfo;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.galvatra.mliao.widget.CenterDrawableTextView tvMosaicChat;
    @NonNull
    public final android.widget.TextView userInfoDynamic;
    @NonNull
    public final android.view.View userInfoDynamicLine;
    @NonNull
    public final com.galvatra.mliao.widget.ClickRecyclerView userInfoDynamicList;
    @NonNull
    public final android.widget.TextView userInfoMark;
    @NonNull
    public final android.widget.TextView userInfoRecommend;
    @NonNull
    public final android.widget.TextView userInfoSend;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout userInfoTitle;
    @NonNull
    public final com.galvatra.mliao.widget.CenterDrawableTextView userInfoVideoChat;
    @NonNull
    public final com.galvatra.mliao.widget.CenterDrawableTextView userInfoVoiceChat;
    /**
     * Current view model, which may be null; executeBindings then keeps self, friend and group
     * false, so a full pass shows addFriend and hides the video and voice chat buttons.
     */
    @Nullable
    private com.galvatra.mliao.vm.UserInfoDetailsVm mVm;

    public ActivityUserInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields: 0 is the view model and 1 is the
        // included binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Resolves the views under root into an 18-entry array indexed by binding slot, using the
        // include and id tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addFriend = (android.widget.TextView) bindings[13];
        // Views found through their binding tag have the tag cleared once captured; the same is
        // done for each tagged view below.
        this.addFriend.setTag(null);
        this.line = (android.view.View) bindings[4];
        this.line.setTag(null);
        this.line1 = (android.view.View) bindings[8];
        this.line1.setTag(null);
        this.lineRecommend = (android.view.View) bindings[6];
        this.lineRecommend.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.relUserInfo = (com.galvatra.mliao.databinding.LayoutUserInformationBinding) bindings[14];
        setContainedBinding(this.relUserInfo);
        // Slots 15 to 17 come from sViewsWithIds, so scrollView, userInfoDynamicLine and
        // userInfoTitle keep their tags.
        this.scrollView = (android.widget.ScrollView) bindings[16];
        this.tvMosaicChat = (com.galvatra.mliao.widget.CenterDrawableTextView) bindings[12];
        this.tvMosaicChat.setTag(null);
        this.userInfoDynamic = (android.widget.TextView) bindings[9];
        this.userInfoDynamic.setTag(null);
        this.userInfoDynamicLine = (android.view.View) bindings[17];
        this.userInfoDynamicList = (com.galvatra.mliao.widget.ClickRecyclerView) bindings[10];
        this.userInfoDynamicList.setTag(null);
        this.userInfoMark = (android.widget.TextView) bindings[5];
        this.userInfoMark.setTag(null);
        this.userInfoRecommend = (android.widget.TextView) bindings[7];
        this.userInfoRecommend.setTag(null);
        this.userInfoSend = (android.widget.TextView) bindings[11];
        this.userInfoSend.setTag(null);
        this.userInfoTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[15];
        this.userInfoVideoChat = (com.galvatra.mliao.widget.CenterDrawableTextView) bindings[2];
        this.userInfoVideoChat.setTag(null);
        this.userInfoVoiceChat = (com.galvatra.mliao.widget.CenterDrawableTextView) bindings[3];
        this.userInfoVoiceChat.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x20, which each input mask
        // tested in executeBindings (0x3d, 0x2d, 0x25, 0x21) includes, so the first pass computes
        // every visibility and hands the view model on.
        invalidateAll();
    }

    /**
     * Sets only the 0x20 bit and discards other pending bits, because 0x20 alone already drives
     * every branch of executeBindings; the included binding is invalidated too before a rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        relUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1340, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1341, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
          return (Boolean) proxyResult.result;
      }
        boolean variableSet = true;
        // 133: id of the "vm" variable
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.UserInfoDetailsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.UserInfoDetailsVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1342, new Class[]{com.galvatra.mliao.vm.UserInfoDetailsVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the listener for local field 0 onto the new view model, so later property changes
        // on it reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the view model itself as replaced; it is part of every input mask in
            // executeBindings, so all visibilities and the included binding are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public com.galvatra.mliao.vm.UserInfoDetailsVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1343, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
      if (proxyResult.isSupported) {
          return (Boolean) proxyResult.result;
      }
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.UserInfoDetailsVm) object, fieldId);
            case 1 :
                return onChangeRelUserInfo((com.galvatra.mliao.databinding.LayoutUserInformationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit: 0x1 for the whole object, 0x4 friend, 0x8 self,
     * 0x10 group. A property bit only reaches the views that depend on it; a group change (0x10)
     * matches mask 0x3d but not 0x2d or 0x25, so only userInfoSend is updated.
     */
    private boolean onChangeVm(com.galvatra.mliao.vm.UserInfoDetailsVm Vm, int fieldId) {
        // field ids: 0 all, 42 friend, 106 self, 45 group
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change of the included binding sets 0x2, which no mask in executeBindings tests, so it
     * only marks this binding pending; the child's own work still runs at the end of
     * executeBindings.
     */
    private boolean onChangeRelUserInfo(com.galvatra.mliao.databinding.LayoutUserInformationBinding RelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so bits set by changes during this pass are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local snapshot of mVm, so the whole pass uses one view model even if setVm runs
        // meanwhile.
        com.galvatra.mliao.vm.UserInfoDetailsVm vm = mVm;
        int vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE= 0;
        int vmSelfViewGONEVmFriendViewVISIBLEViewGONE= 0;
        int vmFriendViewVISIBLEVmGroupViewVISIBLEViewGONE= 0;
        int vmGroupViewVISIBLEViewGONE= 0;
        boolean vmSelf= false;
        int vmFriendViewGONEViewVISIBLE= 0;
        boolean vmGroup= false;
        int vmFriendViewVISIBLEViewGONE= 0;
        int vmSelfViewGONEVmFriendViewVISIBLEVmGroupViewVISIBLEViewGONE= 0;
        boolean vmFriend= false;
        int vmSelfViewGONEVmFriendViewGONEViewVISIBLE= 0;

        // Mask 0x3d covers the view-model, invalidate, friend, self and group bits, which is
        // everything that feeds userInfoSend.
        if ((dirtyFlags & 0x3dL) != 0) {
                if (vm != null) {
                    // read vm.self
                    vmSelf = vm.isSelf();
                }
                // Mask 0x2d omits the group bit. Bits 0x200, 0x200000 and 0x800000 record the self
                // branch, and 0x100, 0x100000 and 0x400000 record the not-self branch; 0x100 and
                // 0x100000 later request the friend-based values.
                if ((dirtyFlags & 0x2dL) != 0) {
                    if(vmSelf) {
                            dirtyFlags |= 0x200L | 0x200000L | 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x100000L | 0x400000L;
                    }
                }
                // 0x40000 records that the userInfoSend chain must go past self into friend and
                // group; 0x80000 records the self branch.
                if ((dirtyFlags & 0x3dL) != 0) {
                    if(vmSelf) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // Mask 0x25 is the subset that feeds the video and voice chat buttons, so friend
                // is read and their value computed here.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (vm != null) {
                            // read vm.friend
                            vmFriend = vm.isFriend();
                        }
                    if ((dirtyFlags & 0x40000L) != 0) {
                        if(vmFriend) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x100000L) != 0) {
                        if(vmFriend) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x125L) != 0) {
                        if(vmFriend) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // read vm.friend ? View.VISIBLE : View.GONE
                        vmFriendViewVISIBLEViewGONE = ((vmFriend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Reads friend when a later branch needs it even though no friend-related input bit
        // matched, for instance when only self (0x8) or group (0x10) changed. When both blocks
        // run, the second read gives the same value.
        if ((dirtyFlags & 0x540100L) != 0) {
                if (vm != null) {
                    // read vm.friend
                    vmFriend = vm.isFriend();
                }
            if ((dirtyFlags & 0x40000L) != 0) {
                if(vmFriend) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if(vmFriend) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x125L) != 0) {
                if(vmFriend) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Only the not-self branch of the addFriend and tvMosaicChat values needs these friend
            // results, and 0x100000 and 0x100 are set only in that branch.
            if ((dirtyFlags & 0x100000L) != 0) {
                // read vm.friend ? View.GONE : View.VISIBLE
                vmFriendViewGONEViewVISIBLE = ((vmFriend) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read vm.friend ? View.VISIBLE : View.GONE
                vmFriendViewVISIBLEViewGONE = ((vmFriend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Values for views that depend on self and friend but not group. For self=false and
        // friend=true, addFriend is GONE while tvMosaicChat, the lines and the lists are VISIBLE.
        // For self=true, addFriend and tvMosaicChat are GONE but the lines and lists are VISIBLE.
        if ((dirtyFlags & 0x2dL) != 0) {
                // read vm.self ? View.GONE : vm.friend ? View.VISIBLE : View.GONE
                vmSelfViewGONEVmFriendViewVISIBLEViewGONE = ((vmSelf) ? (android.view.View.GONE) : (vmFriendViewVISIBLEViewGONE));
                // read vm.self ? View.GONE : vm.friend ? View.GONE : View.VISIBLE
                vmSelfViewGONEVmFriendViewGONEViewVISIBLE = ((vmSelf) ? (android.view.View.GONE) : (vmFriendViewGONEViewVISIBLE));
                // read vm.self ? true : vm.friend
                boolean vmSelfBooleanTrueVmFriend = ((vmSelf) ? (true) : (vmFriend));
            if ((dirtyFlags & 0x2dL) != 0) {
                if(vmSelfBooleanTrueVmFriend) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read vm.self ? true : vm.friend ? View.VISIBLE : View.GONE
                vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE = (((vmSelfBooleanTrueVmFriend)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x400 is set only when self and friend are both false inside the userInfoSend chain, so
        // group is read only when it can change the result.
        if ((dirtyFlags & 0x400L) != 0) {
                if (vm != null) {
                    // read vm.group
                    vmGroup = vm.isGroup();
                }
            if ((dirtyFlags & 0x400L) != 0) {
                if(vmGroup) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read vm.group ? View.VISIBLE : View.GONE
                vmGroupViewVISIBLEViewGONE = ((vmGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Completes the friend-or-group value for userInfoSend; when friend is true the group
        // value is never read, so its default is unused.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read vm.friend ? View.VISIBLE : vm.group ? View.VISIBLE : View.GONE
                vmFriendViewVISIBLEVmGroupViewVISIBLEViewGONE = ((vmFriend) ? (android.view.View.VISIBLE) : (vmGroupViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x3dL) != 0) {
                // read vm.self ? View.GONE : vm.friend ? View.VISIBLE : vm.group ? View.VISIBLE : View.GONE
                vmSelfViewGONEVmFriendViewVISIBLEVmGroupViewVISIBLEViewGONE = ((vmSelf) ? (android.view.View.GONE) : (vmFriendViewVISIBLEVmGroupViewVISIBLEViewGONE));
        }

        // Only these views depend on mask 0x2d, so group changes never reach them.
        if ((dirtyFlags & 0x2dL) != 0) {
            this.addFriend.setVisibility(vmSelfViewGONEVmFriendViewGONEViewVISIBLE);
            this.line.setVisibility(vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE);
            this.line1.setVisibility(vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE);
            this.lineRecommend.setVisibility(vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE);
            this.tvMosaicChat.setVisibility(vmSelfViewGONEVmFriendViewVISIBLEViewGONE);
            this.userInfoDynamic.setVisibility(vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE);
            this.userInfoDynamicList.setVisibility(vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE);
            this.userInfoMark.setVisibility(vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE);
            this.userInfoRecommend.setVisibility(vmSelfBooleanTrueVmFriendViewVISIBLEViewGONE);
        }
        // The included binding receives the view model only when it was replaced (0x1) or
        // everything was invalidated (0x20), not on single property changes.
        if ((dirtyFlags & 0x21L) != 0) {
            this.relUserInfo.setVm(vm);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            this.userInfoSend.setVisibility(vmSelfViewGONEVmFriendViewVISIBLEVmGroupViewVISIBLEViewGONE);
        }
        // Video and voice chat follow friend alone, even when self is true.
        if ((dirtyFlags & 0x25L) != 0) {
            this.userInfoVideoChat.setVisibility(vmFriendViewVISIBLEViewGONE);
            this.userInfoVoiceChat.setVisibility(vmFriendViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after this binding's own updates, including the
        // setVm just above.
        executeBindingsOn(relUserInfo);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1345, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityUserInfoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserInfoBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1346, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityUserInfoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserInfoBinding) proxyResult.result;
        }
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, com.galvatra.mliao.R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1347, new Class[]{LayoutInflater.class}, ActivityUserInfoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserInfoBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1348, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityUserInfoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserInfoBinding) proxyResult.result;
        }
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1349, new Class[]{View.class}, ActivityUserInfoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserInfoBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1350, new Class[]{View.class, DataBindingComponent.class}, ActivityUserInfoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserInfoBinding) proxyResult.result;
        }
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }
    // all bits set: everything needs binding initially
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
