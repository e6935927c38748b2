package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivitySendSmsBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.help, 1);
    sViewsWithIds.put(R.id.nickname, 2);
    sViewsWithIds.put(R.id.phone, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private com.galvatra.mliao.ui.activity.SendSmsActivity mSendSms;
  /**
   * Starting at -1 sets every flag bit, so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;
  @NonNull
  public final com.galvatra.mliao.widget.TitleLayout help;
  @NonNull
  public final android.widget.TextView nickname;
  @NonNull
  public final android.widget.TextView phone;

  public ActivitySendSmsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    // Four slots are used. Index 0 is the root, and indexes 1 to 3 come from the ids in
    // sViewsWithIds, which are cast just below.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.help = (com.galvatra.mliao.widget.TitleLayout) bindings[1];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // After mapping, the root's tag is cleared and then replaced by setRootTag.
    this.mboundView0.setTag(null);
    this.nickname = (android.widget.TextView) bindings[2];
    this.phone = (android.widget.TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    // If a replacement is registered in changeQuickRedirect and reports isSupported, the body
    // below is skipped. The same check opens each method that calls PatchProxy.
    if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1274, new Class[]{}, Void.TYPE).isSupported) {
      return ;
    }    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    Object[] __robust_array__ = new Object[2];
    __robust_array__[0] = variableId;
    __robust_array__[1] = variable;
    com.meituan.robust.PatchProxyResult __robust_proxy_return__ = PatchProxy.proxy(__robust_array__, this, changeQuickRedirect, false, 1275, new Class[]{int.class,Object.class}, boolean.class);
    if(__robust_proxy_return__.isSupported){
      return ((Boolean)__robust_proxy_return__.result).booleanValue();
    }
        boolean variableSet = true;
        // Only variable id 108 is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (108 == variableId) {
            setSendSms((com.galvatra.mliao.ui.activity.SendSmsActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
  }

  public void setSendSms(@Nullable com.galvatra.mliao.ui.activity.SendSmsActivity SendSms) {
    // This only stores the reference. No dirty bit is set and no rebind is requested.
    this.mSendSms = SendSms;
  }
  @Nullable
  public com.galvatra.mliao.ui.activity.SendSmsActivity getSendSms() {
    return mSendSms;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are read and cleared under the same lock that invalidateAll writes under. An
        // invalidation that races with this pass is then seen by this pass or the next, never
        // dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
  	Object[] __robust_array__ = new Object[3];
    __robust_array__[0] = inflater;
    __robust_array__[1] = root;
    // The boolean goes into the proxy array as byte 1 or 0.
    __robust_array__[2] = attachToRoot ? (byte) 1 : (byte) 0;
    com.meituan.robust.PatchProxyResult __robust_proxy_return__ = PatchProxy.proxy(__robust_array__, null, changeQuickRedirect, true, 1276, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ActivitySendSmsBinding.class);
    if(__robust_proxy_return__.isSupported){
      return (ActivitySendSmsBinding)__robust_proxy_return__.result;
    }
    
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
  	Object[] __robust_array__ = new Object[4];
    __robust_array__[0] = inflater;
    __robust_array__[1] = root;
    __robust_array__[2] = attachToRoot ? (byte) 1 : (byte) 0;
    __robust_array__[3] = bindingComponent;
    com.meituan.robust.PatchProxyResult __robust_proxy_return__ = PatchProxy.proxy(__robust_array__, null, changeQuickRedirect, true, 1277, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class,DataBindingComponent.class}, ActivitySendSmsBinding.class);
    if(__robust_proxy_return__.isSupported){
      return (ActivitySendSmsBinding)__robust_proxy_return__.result;
    }
    
      return (ActivitySendSmsBinding)DataBindingUtil.<ActivitySendSmsBinding>inflate(inflater, R.layout.activity_send_sms, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
  	Object[] __robust_array__ = new Object[1];
    __robust_array__[0] = inflater;
    com.meituan.robust.PatchProxyResult __robust_proxy_return__ = PatchProxy.proxy(__robust_array__, null, changeQuickRedirect, true, 1278, new Class[]{LayoutInflater.class}, ActivitySendSmsBinding.class);
    if(__robust_proxy_return__.isSupported){
      return (ActivitySendSmsBinding)__robust_proxy_return__.result;
    }
    
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
  	Object[] __robust_array__ = new Object[2];
    __robust_array__[0] = inflater;
    __robust_array__[1] = bindingComponent;
    com.meituan.robust.PatchProxyResult __robust_proxy_return__ = PatchProxy.proxy(__robust_array__, null, changeQuickRedirect, true, 1279, new Class[]{LayoutInflater.class,DataBindingComponent.class}, ActivitySendSmsBinding.class);
    if(__robust_proxy_return__.isSupported){
      return (ActivitySendSmsBinding)__robust_proxy_return__.result;
    }
    
      // The layout is inflated with no parent. It then goes through bind, so the root tag check
      // still applies.
      return bind(inflater.inflate(R.layout.activity_send_sms, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySendSmsBinding bind(@NonNull View view) {
  	Object[] __robust_array__ = new Object[1];
    __robust_array__[0] = view;
    com.meituan.robust.PatchProxyResult __robust_proxy_return__ = PatchProxy.proxy(__robust_array__, null, changeQuickRedirect, true, 1280, new Class[]{View.class}, ActivitySendSmsBinding.class);
    if(__robust_proxy_return__.isSupported){
      return (ActivitySendSmsBinding)__robust_proxy_return__.result;
    }
    
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendSmsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
  	Object[] __robust_array__ = new Object[2];
    __robust_array__[0] = view;
    __robust_array__[1] = bindingComponent;
    com.meituan.robust.PatchProxyResult __robust_proxy_return__ = PatchProxy.proxy(__robust_array__, null, changeQuickRedirect, true, 1281, new Class[]{View.class,DataBindingComponent.class}, ActivitySendSmsBinding.class);
    if(__robust_proxy_return__.isSupported){
      return (ActivitySendSmsBinding)__robust_proxy_return__.result;
    }
    
      // The root view must carry the tag of this layout's root. Any other tag, including a null
      // one, throws a RuntimeException rather than mapping views from some other layout.
      if (!"layout/activity_send_sms_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivitySendSmsBinding(bindingComponent, view);
  }
}
