/*
 * Binds one chat-list row showing a personal card (a container with a background, an avatar, a
 * name, an id line and a time stamp) to two observable inputs: an ItemMsgContentData message and a
 * MsgPersonalData card. Setters and observer callbacks only record bits in mDirtyFlags and request
 * a rebind. executeBindings later takes those bits and updates just the views fed by the dirty
 * inputs. Every public method first offers the call to PatchProxy, and when the result reports
 * isSupported, that result is used instead of the method body. Instances come from the static
 * inflate and bind methods, which end in the constructor.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgPersonalData;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.MsgUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemPersonalCardSendBinding extends ViewDataBinding {
  /**
   * Shared by every PatchProxy call in this class to look up a replacement for the calling method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts the line view in slot 5 of the bindings array so mapBindings can find it by id; no
    // binding expression reads it.
    sViewsWithIds.put(R.id.line, 5);
  }
  @NonNull
  public final RelativeLayout itemMsgPersonalContainer;
  @NonNull
  public final TextView itemMsgPersonalContent;
  @NonNull
  public final CircleImageView itemMsgPersonalHead;
  @NonNull
  public final TextView itemMsgPersonalName;
  @NonNull
  public final TextView itemMsgPersonalTime;
  @NonNull
  public final View line;
  /**
   * Message whose time, send flag and send state drive the container background and the time view;
   * it is watched through registration slot 0.
   */
  @Nullable
  private ItemMsgContentData mData;
  /**
   * Card whose name, headUrl, userId and bgColor fill the avatar, name and id views; it is watched
   * through registration slot 1.
   */
  @Nullable
  private MsgPersonalData mContentData;

  // Dirty bits: 0x1 data, 0x2 contentData, 0x4 data.send, 0x8 all;
  // 0x10..0x80 record which branch of data.send is taken
  private long mDirtyFlags = -1L;
  
  /**
   * The 2 passed up is the number of observable slots, matching slots 0 and 1 used by setData and
   * setContentData; mapBindings fills six slots in the order the casts below expect.
   */
  public ItemPersonalCardSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.itemMsgPersonalContainer = (RelativeLayout) bindings[0];
    // Each located view's tag is reset to null once the view is stored.
    this.itemMsgPersonalContainer.setTag(null);
    this.itemMsgPersonalContent = (TextView) bindings[3];
    this.itemMsgPersonalContent.setTag(null);
    this.itemMsgPersonalHead = (CircleImageView) bindings[1];
    this.itemMsgPersonalHead.setTag(null);
    this.itemMsgPersonalName = (TextView) bindings[2];
    this.itemMsgPersonalName.setTag(null);
    this.itemMsgPersonalTime = (TextView) bindings[4];
    this.itemMsgPersonalTime.setTag(null);
    this.line = (View) bindings[5];
    setRootTag(root);
    // Replaces the initial all-ones flags with 0x8, so the first executeBindings fills every view.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2014, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Setting 0x8 alone is enough, because every mask tested in executeBindings (0x9, 0xa,
        // 0xd, via 0x80) is reached through it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2015, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    boolean variableSet = true;
        // Variable id 29 routes to setData and 27 to setContentData; any other id changes nothing
        // and returns false.
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (27 == variableId) {
            setContentData((MsgPersonalData) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setData(@Nullable ItemMsgContentData Data) {
    if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2016, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
      return;
    }
    // Moves the change listener in slot 0 to the new message, so its later changes reach
    // onFieldChange with localFieldId 0; a null argument leaves the slot without a listener.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the new value under id 29, the id setVariable accepts, then schedules
    // executeBindings instead of touching views here.
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }
  public void setContentData(@Nullable MsgPersonalData ContentData) {
    if (PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2017, new Class[]{MsgPersonalData.class}, Void.TYPE).isSupported) {
      return;
    }
    // Same pattern as setData, using slot 1, dirty bit 0x2 and id 27.
    updateRegistration(1, ContentData);
    this.mContentData = ContentData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Nullable
  public MsgPersonalData getContentData() {
    return mContentData;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2018, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Routes by registration slot; a true result means dirty bits were set, and the base class
    // then schedules a rebind. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeData((ItemMsgContentData) object, fieldId);
      case 1 :
        return onChangeContentData((MsgPersonalData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
    // Field id 0 means the whole message changed, so everything fed by data is refreshed. Id 109
    // sets only 0x4, which refreshes the send-state icon but not the time text or background.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 109) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentData(MsgPersonalData ContentData, int fieldId) {
    // Only a whole-object change is tracked; any other field id returns false and the views stay
    // as they are.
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
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2019, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Reads and clears under the lock, so a change arriving while views are being written sets
    // fresh bits and causes another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dataMsgTimeString = null;
    long dataMsgTime = 0;
    boolean dataSend = false;
    String contentDataName = null;
    String contentDataHeadUrl = null;
    String contentDataUserId = null;
    String contentDataBgColor = null;
    String ContentDataUserIdJavaLangObjectNullIdContentDatagetUserId = null;
    Drawable itemMsgPersonalContainerAndroidDrawableBgPersonalCardItemMsgPersonalContainerAndroidDrawableBgRecMsg = null;
    ItemMsgContentData data = mData;
    MsgPersonalData contentData = mContentData;
    Drawable sendStateDrawableOrNull = null;
    int dataSendState = 0;
    Drawable msgStateDrawable = null;

    // 0xd covers data, data.send or all. Example: after only onChangeData with id 109, dirtyFlags
    // is 0x4, so this block runs, the 0x9 parts are skipped, and only the state icon is
    // recomputed.
    if ((dirtyFlags & 0xdL) != 0) {
        if ((dirtyFlags & 0x9L) != 0) {
                // With no message, dataMsgTime stays 0 and that 0 is still formatted.
                if (data != null) {
                    // read data.msgTime
                    dataMsgTime = data.getMsgTime();
                }
            // read TimeUtils.getShowMsgTime(data.msgTime)
            dataMsgTimeString = TimeUtils.getShowMsgTime(dataMsgTime);
        }
            // dataSend stays false when data is null, which selects bg_rec_msg and no state icon.
            if (data != null) {
                // read data.send
                dataSend = data.send;
            }
        // Bits 0x10 to 0x80 are set only in the local copy; 0x80, meaning sent under mask 0xd,
        // gates the state-icon lookup further down.
        if((dirtyFlags & 0x9L) != 0) {
            if(dataSend) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xdL) != 0) {
            if(dataSend) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x9L) != 0) {
                // read data.send ? @drawable/bg_personal_card : @drawable/bg_rec_msg
            itemMsgPersonalContainerAndroidDrawableBgPersonalCardItemMsgPersonalContainerAndroidDrawableBgRecMsg = dataSend ? getDrawableFromResource(itemMsgPersonalContainer, R.drawable.bg_personal_card) : getDrawableFromResource(itemMsgPersonalContainer, R.drawable.bg_rec_msg);
        }
    }
    // 0xa covers contentData or all; the four card fields are read together, and the three card
    // views are refreshed as a group.
    if ((dirtyFlags & 0xaL) != 0) {
        if (contentData != null) {
            // read contentData.name
            contentDataName = contentData.name;
            // read contentData.headUrl
            contentDataHeadUrl = contentData.headUrl;
            // read contentData.userId
            contentDataUserId = contentData.userId;
            // read contentData.bgColor
            contentDataBgColor = contentData.bgColor;
        }
        // read @string/id + contentData.userId
        ContentDataUserIdJavaLangObjectNullIdContentDatagetUserId = itemMsgPersonalContent.getResources().getString(R.string.id) + contentDataUserId;
    }
    // Runs only for a sent message under mask 0xd; with data null, dataSendState stays 0 and is
    // passed as is.
    if ((dirtyFlags & 0x80L) != 0) {
        if (data != null) {
            // read data.getSendState()
            dataSendState = data.getSendState();
        }
            // read MsgUtils.getMsgStateDrawable(data.getSendState())
        msgStateDrawable = MsgUtils.getMsgStateDrawable(dataSendState);
    }
    // Received messages get a null right drawable, which replaces any icon set by an earlier
    // binding.
    if((dirtyFlags & 0xdL) != 0) {
            // read data.send ? MsgUtils.getMsgStateDrawable(data.getSendState()) : null
        sendStateDrawableOrNull = dataSend ? msgStateDrawable : null;
    }

    // Views are written only after all values are computed, each group under the same mask that
    // computed its values.
    if ((dirtyFlags & 0x9L) != 0) {
        ViewBindingAdapter.setBackground(this.itemMsgPersonalContainer, itemMsgPersonalContainerAndroidDrawableBgPersonalCardItemMsgPersonalContainerAndroidDrawableBgRecMsg);
        TextViewBindingAdapter.setText(this.itemMsgPersonalTime, dataMsgTimeString);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.itemMsgPersonalContent, ContentDataUserIdJavaLangObjectNullIdContentDatagetUserId);
        // loadHead receives url, name and bgColor together; all three are null when contentData is
        // null.
        ImgBindingAdapter.loadHead(this.itemMsgPersonalHead, contentDataHeadUrl, contentDataName, contentDataBgColor);
        TextViewBindingAdapter.setText(this.itemMsgPersonalName, contentDataName);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setDrawableRight(this.itemMsgPersonalTime, sendStateDrawableOrNull);
    }
  }

  @NonNull
  public static ItemPersonalCardSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2020, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPersonalCardSendBinding.class);
    if (result.isSupported) {
      return (ItemPersonalCardSendBinding) result.result;
    }
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPersonalCardSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2021, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemPersonalCardSendBinding.class);
    if (result.isSupported) {
      return (ItemPersonalCardSendBinding) result.result;
    }
    // Inflates through DataBindingUtil with the given parent, so layout params come from root;
    // attachToRoot decides whether the row is added to it.
    return (ItemPersonalCardSendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_personal_card_send, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemPersonalCardSendBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2022, new Class[]{LayoutInflater.class}, ItemPersonalCardSendBinding.class);
    if (result.isSupported) {
      return (ItemPersonalCardSendBinding) result.result;
    }
    // Fills in the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPersonalCardSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2023, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemPersonalCardSendBinding.class);
    if (result.isSupported) {
      return (ItemPersonalCardSendBinding) result.result;
    }
    // Inflates with no parent and then goes through bind, which checks the root tag.
    return bind(inflater.inflate(R.layout.item_personal_card_send, null, false), bindingComponent);
  }
  @NonNull
  public static ItemPersonalCardSendBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2024, new Class[]{View.class}, ItemPersonalCardSendBinding.class);
    if (result.isSupported) {
      return (ItemPersonalCardSendBinding) result.result;
    }
    // Fills in the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPersonalCardSendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2025, new Class[]{View.class, DataBindingComponent.class}, ItemPersonalCardSendBinding.class);
    if (result.isSupported) {
      return (ItemPersonalCardSendBinding) result.result;
    }
    // The root must carry this layout's tag; a view from any other layout fails here with a
    // RuntimeException that includes the tag found.
    if (!"layout/item_personal_card_send_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemPersonalCardSendBinding(bindingComponent, view);
  }
}
