/*
 * Binds the received text message layout by pushing a formatted time and a text string into one
 * MessageStateView. Setters register the new object for change observation, set a dirty bit and
 * request a rebind. executeBindings later reads and clears the bits and recomputes only the values
 * whose bit is set. It calls the adapters with both the previous and the new values, then stores
 * the new values for the next pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgTextData;
import com.valdator.mchatmessenger.util.TimeUtils;

public class LayoutMsgRecTextBindingImpl extends LayoutMsgRecTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public LayoutMsgRecTextBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One binding slot is needed because the layout holds only the tagged root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutMsgRecTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: slot 0 for contentData and slot 1 for data, matching the
    // updateRegistration calls.
    super(bindingComponent, root, 2
        , (com.valdator.mchatmessenger.widget.MessageStateView) bindings[0]
        );
    // Clears the binding tag so the view does not keep pointing at binding metadata after mapping.
    this.itemMsgText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x4, yet both masks 0x5 and 0x6 include it, so the next executeBindings
      // refreshes text and time together.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from the moment any bit is set until executeBindings clears them all.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones passed to notifyPropertyChanged in the setters. Any other id
    // returns false and leaves the binding unchanged.
    if (29 == variableId) {
      setContentData((MsgTextData) variable);
    }
    else if (31 == variableId) {
      setData((ItemMsgContentData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContentData(@Nullable MsgTextData ContentData) {
    // Registers before storing the field, so a change on the old object no longer marks this
    // binding dirty.
    updateRegistration(0, ContentData);
    this.mContentData = ContentData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable ItemMsgContentData Data) {
    updateRegistration(1, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls. Unknown slots return false, which signals
    // that no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeContentData((MsgTextData) object, fieldId);
      case 1 :
        return onChangeData((ItemMsgContentData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentData(MsgTextData ContentData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the text dirty. Any other field id on the object is ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the bits under the lock, so a setter running during binding sets fresh
    // bits for the next pass rather than losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdator.mchatmessenger.data.MsgTextData contentData = mContentData;
    long dataGetMsgTime = 0;
    java.lang.String contentDataText = null;
    com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
    java.lang.String timeUtilsGetShowMsgTimeDataGetMsgTime = null;

    // Example: after setContentData alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the text
    // is recomputed. Since 0x1 & 0x6 is zero, the time is skipped.
    if ((dirtyFlags & 0x5L) != 0) {

        // read contentData != null
        boolean contentDataJavaLangObjectNull = false;
        // read contentData
        contentDataJavaLangObjectNull = (contentData) != (null);

        if (contentDataJavaLangObjectNull) {
            // read contentData.text
            contentDataText = contentData.text;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

                // With null data the time stays 0, but getShowMsgTime is still called with 0 and
                // its result is applied.
                if (data != null) {
                    // read data.getMsgTime()
                    dataGetMsgTime = data.getMsgTime();
                }

                // read TimeUtils.getShowMsgTime(data.getMsgTime())
                timeUtilsGetShowMsgTimeDataGetMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The adapter receives the previous value as well, which lets it compare against what it
        // last applied.
        com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewTime(this.itemMsgText, mOldTimeUtilsGetShowMsgTimeDataGetMsgTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewContent(this.itemMsgText, mOldContentDataText, contentDataText);
    }
    // The old values are saved only after both adapters run, so in this pass each adapter sees the
    // value from the prior binding.
    if ((dirtyFlags & 0x6L) != 0) {
      mOldTimeUtilsGetShowMsgTimeDataGetMsgTime = timeUtilsGetShowMsgTimeDataGetMsgTime;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      mOldContentDataText = contentDataText;
    }
  }
  // values passed to the adapters on the previous binding
  private java.lang.String mOldContentDataText;
  private java.lang.String mOldTimeUtilsGetShowMsgTimeDataGetMsgTime;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contentData
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}
