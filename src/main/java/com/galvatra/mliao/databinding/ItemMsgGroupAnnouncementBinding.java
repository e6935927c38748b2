/*
 * Binds a group announcement list item: it keeps the item's views, two nullable models and a bit
 * set of pending changes. Setters and observable callbacks only raise bits and request a rebind,
 * and executeBindings later reads and clears the bits and refreshes only the views those bits
 * cover. Bit 0x1 belongs to data, whose message time is formatted into the time view; bit 0x2
 * belongs to contentData, whose text and title fill the content and title views; bit 0x4 forces
 * both. Each method first offers the call to PatchProxy, and returns that result without running
 * its body when a redirect reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgRobotData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMsgGroupAnnouncementBinding extends ViewDataBinding {
  /**
   * Static, so one redirect serves every instance and the static factories alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives the two views that have ids but no bound expression their slots, 4 and 5, in the array
   * filled by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_msg_forward_line, 4);
    sViewsWithIds.put(R.id.item_msg_forward_record, 5);
  }
  // views
  @NonNull
  public final TextView itemMsgAnnounContent;
  @NonNull
  public final View itemMsgForwardLine;
  @NonNull
  public final TextView itemMsgForwardRecord;
  @NonNull
  public final TextView itemMsgForwardTime;
  @NonNull
  public final TextView itemMsgForwardTitle;
  @NonNull
  public final ConstraintLayout itemMsgGroupAnnounce;
  // variables
  @Nullable
  private ItemMsgContentData mData;
  @Nullable
  private MsgRobotData mContentData;

  public ItemMsgGroupAnnouncementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observable models this binding can watch, matching slots 0 and 1 in
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2);
    // Fills a 6-slot array: slots 0 to 3 are the bound views found through their binding tags,
    // cleared below with setTag(null), and slots 4 and 5 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.itemMsgAnnounContent = (TextView) bindings[2];
    this.itemMsgAnnounContent.setTag(null);
    this.itemMsgForwardLine = (View) bindings[4];
    this.itemMsgForwardRecord = (TextView) bindings[5];
    this.itemMsgForwardTime = (TextView) bindings[3];
    this.itemMsgForwardTime.setTag(null);
    this.itemMsgForwardTitle = (TextView) bindings[1];
    this.itemMsgForwardTitle.setTag(null);
    this.itemMsgGroupAnnounce = (ConstraintLayout) bindings[0];
    this.itemMsgGroupAnnounce.setTag(null);
    setRootTag(root);
    // Lets the first executeBindings fill all three text views even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1906, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x4 alone overlaps both masks in executeBindings
        // (0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4), so every view refreshes.
        mDirtyFlags = 0x4L;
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
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1907, new Class[]{int.class, Object.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (boolean)proxyResult.result;
    }
      // 29 and 27 are the ids that setData and setContentData announce; any other id changes
      // nothing and returns false. A value of the wrong type for a matching id fails the cast with
      // ClassCastException.
      if (29 == variableId) {
        setData((ItemMsgContentData) variable);
      }
      else if (27 == variableId) {
        setContentData((MsgRobotData) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setData(@Nullable ItemMsgContentData Data) {
    if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1908, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
      return;
    }
    // Moves the change listener in slot 0 to the new model, so its later changes reach
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      // OR keeps bits already pending; the views update only when executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }
  public void setContentData(@Nullable MsgRobotData contentData) {
    if (PatchProxy.proxy(new Object[]{contentData}, this, changeQuickRedirect, false, 1909, new Class[]{MsgRobotData.class}, Void.TYPE).isSupported) {
      return;
    }
    updateRegistration(1, contentData);
    this.mContentData = contentData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Nullable
  public MsgRobotData getContentData() {
    return mContentData;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1910, new Class[]{int.class, Object.class, int.class}, boolean.class);
    if(proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // localFieldId is the slot given to updateRegistration, 0 for data and 1 for contentData; any
    // other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeData((ItemMsgContentData) object, fieldId);
      case 1 :
        return onChangeContentData((MsgRobotData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
    // Only field id 0 raises the bit and returns true; any other id returns false and causes no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentData(MsgRobotData contentData, int fieldId) {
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
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1911, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a change that arrives while views are
      // being written raises fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataMsgTimeJavaLangObjectNullItemMsgDataMsgTime = null;
    java.lang.String contentDataText = null;
    java.lang.String contentDataTitle = null;
    long dataMsgTime = 0;
    com.galvatra.mliao.data.ItemMsgContentData data = mData;
    com.galvatra.mliao.data.MsgRobotData contentData = mContentData;

    // Example: after only setData the flags are 0x1, so 0x1 & 0x5 = 1 and the time is recomputed,
    // while 0x1 & 0x6 = 0 leaves the text views untouched.
    if ((dirtyFlags & 0x5L) != 0) {



        // With data null the time stays 0 and is still passed to getShowMsgTime.
        if (data != null) {
          // read data.msgTime
          dataMsgTime = data.getMsgTime();
        }
        // read com.galvatra.mliao.util.TimeUtils.getShowMsgTime(data.msgTime)
        dataMsgTimeJavaLangObjectNullItemMsgDataMsgTime = com.galvatra.mliao.util.TimeUtils.getShowMsgTime(dataMsgTime);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With contentData null both strings stay null, and the content and title views receive
        // null text.
        if (contentData != null) {
          // read contentData.text
          contentDataText = contentData.text;
          // read contentData.title
          contentDataTitle = contentData.title;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgAnnounContent, contentDataText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardTitle, contentDataTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardTime, dataMsgTimeJavaLangObjectNullItemMsgDataMsgTime);
    }
  }

  @NonNull
  public static ItemMsgGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1912, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMsgGroupAnnouncementBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupAnnouncementBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMsgGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1913, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ItemMsgGroupAnnouncementBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupAnnouncementBinding) proxyResult.result;
    }
    // DataBindingUtil inflates item_msg_group_announcement under root and returns the binding
    // built for it.
    return (ItemMsgGroupAnnouncementBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_group_announcement, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMsgGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1914, new Class[]{LayoutInflater.class}, ItemMsgGroupAnnouncementBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupAnnouncementBinding) proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMsgGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1915, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemMsgGroupAnnouncementBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupAnnouncementBinding) proxyResult.result;
    }
    // Inflates with no parent and without attaching, then validates the root through bind.
    return bind(inflater.inflate(R.layout.item_msg_group_announcement, null, false), bindingComponent);
  }
  @NonNull
  public static ItemMsgGroupAnnouncementBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1916, new Class[]{View.class}, ItemMsgGroupAnnouncementBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupAnnouncementBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMsgGroupAnnouncementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1917, new Class[]{View.class, DataBindingComponent.class}, ItemMsgGroupAnnouncementBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupAnnouncementBinding) proxyResult.result;
    }
    // Accepts only a root that carries this layout's binding tag; any other view, or one with no
    // tag, throws RuntimeException naming the tag it found.
    if (!"layout/item_msg_group_announcement_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMsgGroupAnnouncementBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): contentData
      flag 2 (0x4L): null
    flag mapping end*/
}
