/*
 * Binds the received video message layout. Changes to the row data reload the thumbnail by message
 * id and refresh the time text, while changes to the image data reset the thumbnail's default
 * size. As in the text binding, setters register observers, set dirty bits and request a rebind.
 * executeBindings then applies only the groups whose bits are set. No previous values are kept
 * here, and each adapter receives only the new values.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgImageData;
import com.valdator.mchatmessenger.util.TimeUtils;

public class LayoutMsgRecVideoBindingImpl extends LayoutMsgRecVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The play icon carries no binding tag, so it is located by id and placed in slot 3 of the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_msg_video_play, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutMsgRecVideoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root at 0, image at 1, time at 2, and the play icon at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutMsgRecVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.valdator.mchatmessenger.widget.BubbleImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags only on views that were found by tag. The play icon, located by id, is left
    // alone.
    this.itemMsgVideoImg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.msgTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 appears in both masks 0x5 and 0x6, so a full invalidation reapplies the size,
      // thumbnail and time.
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
    // The ids match those used in notifyPropertyChanged. Unknown ids return false.
    if (29 == variableId) {
      setContentData((MsgImageData) variable);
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
  public void setContentData(@Nullable MsgImageData ContentData) {
    // Moves observation in slot 0 to the new image data before storing it, so changes on the
    // previous object stop triggering rebinds.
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
    // Slot 0 is contentData and slot 1 is data. Any other slot yields false.
    switch (localFieldId) {
      case 0 :
        return onChangeContentData((MsgImageData) object, fieldId);
      case 1 :
        return onChangeData((ItemMsgContentData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentData(MsgImageData ContentData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the image dirty. Other field ids are ignored.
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
    // Reads and clears the bits under the lock, so updates arriving during binding are kept for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdator.mchatmessenger.data.MsgImageData contentData = mContentData;
    java.lang.String timeUtilsGetShowMsgTimeDataGetMsgTime = null;
    com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
    int contentDataThumbHeight = 0;
    long dataMsgId = 0;
    int contentDataThumbWidth = 0;
    long dataGetMsgTime = 0;

    // Example: after setData alone the flags are 0x2, and 0x2 & 0x5 is zero, so the size is not
    // reapplied. Since 0x2 & 0x6 is nonzero, the thumbnail and time are refreshed.
    if ((dirtyFlags & 0x5L) != 0) {

        // read contentData != null
        boolean contentDataJavaLangObjectNull = false;
        // read contentData
        contentDataJavaLangObjectNull = (contentData) != (null);

        // With null contentData, the width and height stay 0 and are still passed to
        // setImgDefaultSize.
        if (contentDataJavaLangObjectNull) {
            // read contentData.thumbWidth
            contentDataThumbWidth = contentData.thumbWidth;
            // read contentData.thumbHeight
            contentDataThumbHeight = contentData.thumbHeight;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

                // With null data, msgId and the time both stay 0. The thumbnail loader then
                // receives id 0, and the time is formatted from 0.
                if (data != null) {
                    // read data.msgId
                    dataMsgId = data.msgId;
                    // read data.getMsgTime()
                    dataGetMsgTime = data.getMsgTime();
                }

                // read TimeUtils.getShowMsgTime(data.getMsgTime())
                timeUtilsGetShowMsgTimeDataGetMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The thumbnail load and the time text share the data bit, so any data change redoes both.
        com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadMsgThumb(this.itemMsgVideoImg, dataMsgId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setImgDefaultSize(this.itemMsgVideoImg, contentDataThumbWidth, contentDataThumbHeight);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contentData
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}
