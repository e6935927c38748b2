/*
 * Fills a head image, a body text and a formatted timestamp from a CollectBean. setItem sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings rereads all three item properties when either
 * bit is set, because they share the 0x3 mask. The item is not observed, so edits to a bean that
 * was already set show only after setItem or invalidateAll.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemMarkListBindingImpl extends ItemMarkListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The name view is found by id into slot 4, and no expression writes to it.
    sViewsWithIds.put(R.id.name, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemMarkListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMarkListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is head, slot 2 timestamp and slot 4 name; slot 3, the body text, has no public field
    // and is kept in mboundView3.
    super(bindingComponent, root, 0
        , (com.valdator.mchatmessenger.widget.CircleTextImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.head.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.timestamp.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit and falls inside the 0x3 mask checked in executeBindings.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 66 is accepted; any other id returns false.
    boolean variableSet = true;
    // item
    if (66 == variableId) {
      setItem((com.valdator.mchatmessenger.bean.CollectBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable com.valdator.mchatmessenger.bean.CollectBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so an item set during this pass schedules another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdator.mchatmessenger.bean.CollectBean item = mItem;
    java.lang.String stampToTimeNewItemTimestamp = null;
    java.lang.String itemBody = null;
    java.lang.String itemHead = null;
    java.lang.String itemTimestamp = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null; the null timestamp is still passed to
                // getStampToTimeNew.
                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                    // read item.timestamp
                    itemTimestamp = item.getTimestamp();
                    // read item.head
                    itemHead = item.getHead();
                }


                // read TimeUtils.getStampToTimeNew(item.timestamp)
                stampToTimeNewItemTimestamp = com.valdator.mchatmessenger.util.TimeUtils.getStampToTimeNew(itemTimestamp);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Passes the head string and the lucency drawable to bindImageWithError; the drawable is
        // loaded from the head view's context on every pass.
        com.valdator.mchatmessenger.binding.BindingAdapters.bindImageWithError(this.head, itemHead, AppCompatResources.getDrawable(this.head.getContext(), R.drawable.lucency));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBody);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, stampToTimeNewItemTimestamp);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
