/*
 * Binds the retrieve-password phone screen by forwarding its InputPhoneData into the included
 * phone-input binding. The parent tracks two local fields, the data and the included binding. It
 * mirrors its own invalidation, pending-state checks and lifecycle owner into the child so that
 * both bind together. executeBindings hands the data down only when the data bit or the initial
 * bit is dirty, and then always runs the child's pending work.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRetrievePasswordPhoneBindingImpl extends FragmentRetrievePasswordPhoneBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots in all: the root at 0 includes layout_input_phone, whose binding lands in slot
    // 1, and the title view takes slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"layout_input_phone"},
            new int[] {1},
            new int[] {com.valdator.mchatmessenger.R.layout.layout_input_phone});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.valdator.mchatmessenger.R.id.retrieve_psw_title, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Guarded By: this
  private long mDirtyFlags = -1L;

  public FragmentRetrievePasswordPhoneBindingImpl(
    @Nullable androidx.databinding.DataBindingComponent bindingComponent,
    @NonNull View root
  ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentRetrievePasswordPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: inputData in slot 0 and the included binding in slot 1.
    super(bindingComponent, root, 2
      , (com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding) bindings[1]
      , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks the included binding as contained by this one, so its rebind requests run through this
    // binding.
    setContainedBinding(this.retrievePswInput);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the initial-pass bit; it is part of the 0x5 mask, so the first pass hands the data
      // to the child even when the data is null.
      mDirtyFlags = 0x4L;
    }
    // The child is invalidated as well, so a full rebind refreshes both levels.
    retrievePswInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts as pending for this binding.
    if (retrievePswInput.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 63 matches the id that setInputData reports; any other id is left unset and returns false.
    if (63 == variableId) {
      setInputData((com.valdator.mchatmessenger.data.InputPhoneData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInputData(@Nullable com.valdator.mchatmessenger.data.InputPhoneData InputData) {
    // Observes the new object in slot 0 before storing it, so changes to the old object stop
    // marking this binding dirty.
    updateRegistration(0, InputData);
    this.mInputData = InputData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child receives the same lifecycle owner, so its own bindings follow it.
    retrievePswInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInputData((com.valdator.mchatmessenger.data.InputPhoneData) object, fieldId);
      case 1 :
        return onChangeRetrievePswInput((com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInputData(com.valdator.mchatmessenger.data.InputPhoneData InputData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeRetrievePswInput(com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding RetrievePswInput, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x2 is in no mask in executeBindings; it only schedules a pass, and that pass runs
          // the child through executeBindingsOn.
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
    synchronized(this) {
      // Copies and clears the flags under the lock, so changes that arrive during the pass set
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdator.mchatmessenger.data.InputPhoneData inputData = mInputData;
    if ((dirtyFlags & 0x5L) != 0) {
      this.retrievePswInput.setInputData(inputData);
    }
    // Runs unconditionally, so the child's own dirty state is executed in the same pass as the
    // parent's.
    executeBindingsOn(retrievePswInput);
  }
  /* flag mapping
      flag 0 (0x1L): inputData
      flag 1 (0x2L): retrievePswInput
      flag 2 (0x4L): null
    flag mapping end*/
}
