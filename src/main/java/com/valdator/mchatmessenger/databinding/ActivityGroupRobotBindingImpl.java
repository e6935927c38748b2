/*
 * Concrete binding for the group-robot layout. It locates the layout's thirteen views and stores a
 * GroupRobotVm without linking the vm to any view. Every child view is found by id through
 * sViewsWithIds, and the root is taken from slot 0. setVm only keeps the reference, and
 * executeBindings writes nothing to views; it just clears mDirtyFlags.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityGroupRobotBindingImpl extends ActivityGroupRobotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1–12 each receive a child view found by its id. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_robot_title, 1);
    sViewsWithIds.put(R.id.group_robot_create_layout, 2);
    sViewsWithIds.put(R.id.group_robot_icon, 3);
    sViewsWithIds.put(R.id.group_robot_edit, 4);
    sViewsWithIds.put(R.id.group_robot_add, 5);
    sViewsWithIds.put(R.id.group_robot_edit_layout, 6);
    sViewsWithIds.put(R.id.robot_edit_icon, 7);
    sViewsWithIds.put(R.id.robot_edit_name, 8);
    sViewsWithIds.put(R.id.robot_edit_switch, 9);
    sViewsWithIds.put(R.id.robot_edit_code, 10);
    sViewsWithIds.put(R.id.robot_edit_copy, 11);
    sViewsWithIds.put(R.id.robot_edit_remove, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGroupRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve exposed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityGroupRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable slot, matching local field id 0 in onFieldChange. The array indices used here
    // must agree with the slot numbers in sViewsWithIds.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (com.teltano.bxlib.widget.CircleImageView) bindings[3]
        , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.teltano.bxlib.widget.CircleImageView) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; every child was located by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues a first pass, which executeBindings completes by clearing the flags without touching
    // any view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all bit, just above flag 0 (0x1, vm).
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
    boolean variableSet = true;
    // Accepts only id 149, the same id the group-members binding uses for its vm.
    if (149 == variableId) {
      setVm((com.valdator.mchatmessenger.vm.GroupRobotVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.valdator.mchatmessenger.vm.GroupRobotVm Vm) {
    // Unlike the group-members setVm, no listener registration, property notice or rebind request
    // follows, so no views change here.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.valdator.mchatmessenger.vm.GroupRobotVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(com.valdator.mchatmessenger.vm.GroupRobotVm Vm, int fieldId) {
    // Field id 0 sets bit 0x1. This runs only for an object registered in slot 0.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
          }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view depends on the vm, so a pass only resets the flags. hasPendingBindings then
      // returns false until invalidateAll or a field change sets a bit again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
    flag mapping end*/
}
