/*
 * Binds a group reminder list item by keeping its views, a data model and a content model, and a
 * dirty-bit mask that records which model changed. setData, setContentData, setVariable and the
 * observable callbacks raise bits, and executeBindings consumes them to write the formatted
 * message time and the content's text and title into three TextViews. invalidateAll sets a bit
 * that overlaps both masks, so one pass refreshes everything. Every method routes first through
 * PatchProxy with the shared changeQuickRedirect and returns early when the redirect reports
 * isSupported. The static inflate overloads all end in DataBindingUtil or in bind, which rejects a
 * root whose tag does not belong to this layout.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgRobotData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMsgGroupRemindBinding extends ViewDataBinding {
  /**
   * Shared by all instances and all static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 4, 5 and 6 of the mapBindings array hold the three views that have ids but no binding
   * expression.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_msg_forward_line, 4);
    sViewsWithIds.put(R.id.remind_icon, 5);
    sViewsWithIds.put(R.id.remind_layout, 6);
  }
  // views
  @NonNull
  public final View itemMsgForwardLine;
  @NonNull
  public final TextView itemMsgForwardTime;
  @NonNull
  public final TextView itemMsgForwardTitle;
  @NonNull
  public final LinearLayout itemMsgRemindContainer;
  @NonNull
  public final TextView itemMsgRemindContent;
  @NonNull
  public final TextView remindIcon;
  @NonNull
  public final LinearLayout remindLayout;
  // variables
  @Nullable
  private ItemMsgContentData mData;
  @Nullable
  private MsgRobotData mContentData;

  public ItemMsgGroupRemindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 observable slots: 0 for data and 1 for contentData.
    super(bindingComponent, root, 2);
    // Builds a 7-slot array; slots 0 to 3 are the bound views located by tag, each cleared right
    // after it is read.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.itemMsgForwardLine = (View) bindings[4];
    this.itemMsgForwardTime = (TextView) bindings[3];
    this.itemMsgForwardTime.setTag(null);
    this.itemMsgForwardTitle = (TextView) bindings[1];
    this.itemMsgForwardTitle.setTag(null);
    this.itemMsgRemindContainer = (LinearLayout) bindings[0];
    this.itemMsgRemindContainer.setTag(null);
    this.itemMsgRemindContent = (TextView) bindings[2];
    this.itemMsgRemindContent.setTag(null);
    this.remindIcon = (TextView) bindings[5];
    this.remindLayout = (LinearLayout) bindings[6];
    setRootTag(root);
    // Ensures the first pass writes all bound views even while both models are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1918, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // A plain assignment: 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so both groups of views
        // are rewritten on the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any set or change until executeBindings zeroes the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1919, new Class[]{int.class, Object.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (boolean)proxyResult.result;
    }
      // Unknown ids return false and leave both models as they were.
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
    if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1920, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
      return;
    }
    // Rebinds the slot-0 listener to the new model so its change events arrive in onFieldChange.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under id 29, the same id setVariable matches for this model.
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }
  public void setContentData(@Nullable MsgRobotData contentData) {
    if (PatchProxy.proxy(new Object[]{contentData}, this, changeQuickRedirect, false, 1921, new Class[]{MsgRobotData.class}, Void.TYPE).isSupported) {
      return;
    }
    // Mirrors setData with slot 1, bit 0x2 and id 27.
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
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1922, new Class[]{int.class, Object.class, int.class}, boolean.class);
    if(proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // Dispatches on the slot number given to updateRegistration; an unmatched slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeData((ItemMsgContentData) object, fieldId);
      case 1 :
        return onChangeContentData((MsgRobotData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentData(MsgRobotData contentData, int fieldId) {
    // Field id 0 raises bit 0x2 and returns true; any other field id is ignored and returns false.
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
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1923, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Copying and clearing together under the lock keeps a change raised during the write from
    // being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataMsgTimeJavaLangObjectNullItemMsgDataMsgTime = null;
    java.lang.String contentDataText = null;
    long dataMsgTime = 0;
    java.lang.String contentDataTitle = null;
    com.galvatra.mliao.data.ItemMsgContentData data = mData;
    com.galvatra.mliao.data.MsgRobotData contentData = mContentData;

    // Runs when data changed or everything was invalidated; e.g. flags 0x2 give 0x2 & 0x5 = 0, so
    // the time is neither reformatted nor rewritten.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null data leaves the time at 0, which is still formatted and shown.
        if (data != null) {
          // read data.msgTime
          dataMsgTime = data.getMsgTime();
        }
        // read com.galvatra.mliao.util.TimeUtils.getShowMsgTime(data.msgTime)
        dataMsgTimeJavaLangObjectNullItemMsgDataMsgTime = com.galvatra.mliao.util.TimeUtils.getShowMsgTime(dataMsgTime);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null contentData leaves both strings null, so both text views are cleared.
        if (contentData != null) {
          // read contentData.text
          contentDataText = contentData.text;
          // read contentData.title
          contentDataTitle = contentData.title;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardTime, dataMsgTimeJavaLangObjectNullItemMsgDataMsgTime);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardTitle, contentDataText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgRemindContent, contentDataTitle);
    }
  }

  @NonNull
  public static ItemMsgGroupRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1924, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMsgGroupRemindBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupRemindBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMsgGroupRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1925, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ItemMsgGroupRemindBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupRemindBinding) proxyResult.result;
    }
    // Inflates item_msg_group_remind under root and returns the binding DataBindingUtil builds for
    // it.
    return (ItemMsgGroupRemindBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_group_remind, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMsgGroupRemindBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1926, new Class[]{LayoutInflater.class}, ItemMsgGroupRemindBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupRemindBinding) proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMsgGroupRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1927, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemMsgGroupRemindBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupRemindBinding) proxyResult.result;
    }
    // No parent and no attach; bind then checks the new root's tag.
    return bind(inflater.inflate(R.layout.item_msg_group_remind, null, false), bindingComponent);
  }
  @NonNull
  public static ItemMsgGroupRemindBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1928, new Class[]{View.class}, ItemMsgGroupRemindBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupRemindBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMsgGroupRemindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1929, new Class[]{View.class, DataBindingComponent.class}, ItemMsgGroupRemindBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgGroupRemindBinding) proxyResult.result;
    }
    // Throws RuntimeException, with the tag found, unless the root carries this layout's binding
    // tag.
    if (!"layout/item_msg_group_remind_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMsgGroupRemindBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): contentData
      flag 2 (0x4L): null
    flag mapping end*/
}
