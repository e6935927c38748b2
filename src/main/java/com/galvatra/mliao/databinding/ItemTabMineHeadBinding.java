package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.UserInfoVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemTabMineHeadBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_user_privilege, 4);
  }
  // views
  @NonNull
  public final FrameLayout llUserPrivilege;
  @NonNull
  public final CircleImageView userInfoHead;
  @NonNull
  public final LinearLayout userInfoLayout;
  @NonNull
  public final TextView userInfoNickname;
  @NonNull
  public final TextView userInfoUsername;
  // variables
  @Nullable
  private UserInfoVm mVm;
  /**
   * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public ItemTabMineHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Five views are mapped. ll_user_privilege has no binding expression, so it gets its slot (4)
    // only through sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.llUserPrivilege = (FrameLayout) bindings[4];
    this.userInfoHead = (CircleImageView) bindings[3];
    // Tags are changed only after mapBindings has read them.
    this.userInfoHead.setTag(null);
    this.userInfoLayout = (LinearLayout) bindings[0];
    this.userInfoLayout.setTag("af_title");
    this.userInfoNickname = (TextView) bindings[1];
    this.userInfoNickname.setTag(null);
    this.userInfoUsername = (TextView) bindings[2];
    this.userInfoUsername.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
    public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  public void invalidateAll() {
      // Each public method first offers the call to the Robust redirect. When a patch reports it
      // supported, its result is returned and the body below is skipped.
      if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2170, new Class[0], Void.TYPE).isSupported){
          return;
      }
    synchronized(this) {
        // This assigns rather than ORs. 0x20 is in every mask in executeBindings, so all three
        // views are rewritten.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId,variable}, this, changeQuickRedirect, false, 2171, new Class[]{Integer.TYPE,Object.class}, Boolean.TYPE);
      if(result.isSupported){
          return (Boolean) result.result;
      }
    boolean variableSet = true;
      // Returns false for any other id, so callers can tell the variable does not belong to this
      // layout.
      if (133 == variableId) {
          setVm((UserInfoVm) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setVm(@Nullable UserInfoVm vm) {
      if(PatchProxy.proxy(new Object[]{vm}, this, changeQuickRedirect, false, 2172, new Class[]{UserInfoVm.class}, Void.TYPE).isSupported){
          return;
      }
    // Moves observer slot 0 to the new vm, so its property changes reach onFieldChange with
    // localFieldId 0. This must match the count of 1 passed to the super constructor.
    updateRegistration(0, vm);
    this.mVm = vm;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 133 is the same id that setVariable routes to setVm.
    notifyPropertyChanged(133);
    super.requestRebind();
  }
  @Nullable
  public UserInfoVm getVm() {
    return mVm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId,object,fieldId}, this, changeQuickRedirect, false, 2173, new Class[]{Integer.TYPE,Object.class,Integer.TYPE}, Boolean.TYPE);
      if(result.isSupported){
          return (Boolean) result.result;
      }
    switch (localFieldId) {
        case 0 :
            return onChangeVm((UserInfoVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(UserInfoVm vm, int fieldId) {
    // Field id 0 means the whole object changed. It sets the same flag as a new vm, so every view
    // refreshes. Ids not listed return false and request no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 81) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 130) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 52) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
      if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2174, new Class[0], Void.TYPE).isSupported){
          return;
      }
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a change that arrives while views are
      // being written sets fresh flags for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmUserId = null;
    java.lang.String vmNickName = null;
    Drawable vmHeadDrawable = null;
    java.lang.String vmHead = null;
    com.galvatra.mliao.vm.UserInfoVm vm = mVm;

    // Each mask is the view's own flags plus 0x1 (new vm) and 0x20 (invalidateAll). For example,
    // the head mask 0x39 is 0x1|0x8|0x10|0x20, so a nickname-only change (0x2) skips the head
    // reload.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x39L) != 0) {
                // With a null vm the values stay null and are still written, so the views are
                // cleared rather than keeping old data.
                if (vm != null) {
                    // read vm.headDrawable
                    vmHeadDrawable = vm.getHeadDrawable();
                    // read vm.head
                    vmHead = vm.getHead();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
                if (vm != null) {
                    // read vm.userId
                    vmUserId = vm.getUserId();
                }
        }
    }
    if ((dirtyFlags & 0x39L) != 0) {
        ImgBindingAdapter.loadHeadThumb(this.userInfoHead, vmHead, vmHeadDrawable);
    }
    if ((dirtyFlags & 0x23L) != 0) {
        TextViewBindingAdapter.setText(this.userInfoNickname, vmNickName);
    }
    if ((dirtyFlags & 0x25L) != 0) {
        TextViewBindingAdapter.setText(this.userInfoUsername, vmUserId);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.nickName
      flag 2 (0x4L): vm.userId
      flag 3 (0x8L), flag 4 (0x10L): vm.head / vm.headDrawable
      flag 5 (0x20L): null
    flag mapping end*/
  @NonNull
  public static ItemTabMineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,root,(byte) (attachToRoot ? 1 : 0)}, null, changeQuickRedirect, true, 2175, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, ItemTabMineHeadBinding.class);
      if(result.isSupported){
          return (ItemTabMineHeadBinding) result.result;
      }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemTabMineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,root,(byte) (attachToRoot ? 1 : 0),bindingComponent}, null, changeQuickRedirect, true, 2176, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE,DataBindingComponent.class}, ItemTabMineHeadBinding.class);
      if(result.isSupported){
          return (ItemTabMineHeadBinding) result.result;
      }
    return (ItemTabMineHeadBinding)DataBindingUtil.<ItemTabMineHeadBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_tab_mine_head, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemTabMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2177, new Class[]{LayoutInflater.class}, ItemTabMineHeadBinding.class);
      if(result.isSupported){
          return (ItemTabMineHeadBinding) result.result;
      }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemTabMineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,bindingComponent}, null, changeQuickRedirect, true, 2178, new Class[]{LayoutInflater.class,DataBindingComponent.class}, ItemTabMineHeadBinding.class);
      if(result.isSupported){
          return (ItemTabMineHeadBinding) result.result;
      }
    // Inflates with no parent and without attaching, then binds the new root.
    return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_tab_mine_head, null, false), bindingComponent);
  }
  @NonNull
  public static ItemTabMineHeadBinding bind(@NonNull View view) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2179, new Class[]{View.class}, ItemTabMineHeadBinding.class);
      if(result.isSupported){
          return (ItemTabMineHeadBinding) result.result;
      }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemTabMineHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view,bindingComponent}, null, changeQuickRedirect, true, 2180, new Class[]{View.class,DataBindingComponent.class}, ItemTabMineHeadBinding.class);
      if(result.isSupported){
          return (ItemTabMineHeadBinding) result.result;
      }
    // Throws unless the view carries this layout's root tag, so a view from another layout is
    // never cast into these fields.
    if (!"layout/item_tab_mine_head_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemTabMineHeadBinding(bindingComponent, view);
  }
}
