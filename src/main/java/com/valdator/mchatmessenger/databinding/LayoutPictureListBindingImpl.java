/*
 * Binds a picture-list layout, a LinearLayout root holding a RecyclerView, to a ChatVm so that the
 * root is shown only while the chat state is ChatState.picture. Changes arrive through two
 * observed slots, the Vm and its state field, and each one sets a bit in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock and recomputes the
 * root's visibility. setVm, the field listeners and invalidateAll do not touch the view
 * themselves; they only mark bits and ask for a rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ChatVm;

/* 
 图片选择
 
 * */
public class LayoutPictureListBindingImpl extends LayoutPictureListBinding  {

    /**
     *********************************************************************************************** 
     全局变量
     
    *********************************************************************************************** 
    */
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps the RecyclerView's id to slot 1 of the bindings array; slot 0 is the root, which is why
     * mapBindings is asked for two slots.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(R.id.img_list, 1);
    }
    
    /**
     * Pending-work bits: 0x1 state field changed, 0x2 Vm replaced or fully changed, 0x4 full
     * rebind. Starting at -1 sets every bit, so work is reported as pending even before the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final LinearLayout mboundView0;
    
    /**
     *********************************************************************************************** 
     Constructor
     
    *********************************************************************************************** 
    */
    
    // 构造函数
    
    public LayoutPictureListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    // 构造函数
    private LayoutPictureListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root,
                                         @NonNull Object[] bindings) {
        // Reserves two observable slots: 0 for Vm.state and 1 for the Vm.
        super(bindingComponent, root, 2
        ,(RecyclerView) bindings[1]
        );
        // 聊天图片View父组件View
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        
        // 可以设置View的Tag
        setRootTag(root);
        // Forces a first pass even if no Vm is ever assigned; with a null Vm that pass hides the
        // root.
        invalidateAll();
    }
    
    /**
     *********************************************************************************************** 
     Function
     
    *********************************************************************************************** 
    */
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone passes the 0x7 mask that every branch in
            // executeBindings tests.
            mDirtyFlags = 4;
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
            // 149 is the variable id that setVm announces; any other id returns false so the
            // caller knows this layout does not take it.
            if (149 == variableId) {
                setVm((com.valdator.mchatmessenger.vm.ChatVm) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ChatVm Vm) {
        // Moves slot 1 to the new Vm, dropping the listener on the old one, so whole-object
        // notifications from this Vm reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.databinding.ObservableField<com.valdator.mchatmessenger.vm.ChatVm.ChatState>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.ChatVm) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeVmState(androidx.databinding.ObservableField<com.valdator.mchatmessenger.vm.ChatVm.ChatState> VmState, int fieldId) {
        // Only whole-object notifications mark the state dirty; any other field id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ChatVm Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a change that lands while the view
            // is being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatVm Vm = mVm;
        int VmPictureVmStatePictureVmStateVISIBLEVmStateGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                    ObservableField<ChatVm.ChatState> VmState = null;
                    ChatVm.ChatState VmStatePicture = null;

                    if (Vm != null) {
                        // read Vm.state
                        VmState = Vm.state;
                    }
                    // Re-registered on every pass because the Vm, and with it the state field, may
                    // have been replaced; a null Vm passes null and drops the old listener.
                    updateRegistration(0, VmState);

                    if (VmState != null) {
                        // read Vm.state.get()
                        VmStatePicture = VmState.get();
                    }


                    // read Vm.state == ChatState.picture
                    boolean VmStatePictureVmState = (VmStatePicture) == (ChatVm.ChatState.picture);
                    if((dirtyFlags & 0x7L) != 0) {
                        if(VmStatePictureVmState) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read Vm.state == ChatState.picture ? View.VISIBLE : View.GONE
                    VmPictureVmStatePictureVmStateVISIBLEVmStateGONE = ((VmStatePictureVmState) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: state ChatState.picture gives View.VISIBLE; any other state, a null state or a
        // null Vm compares unequal and gives View.GONE, which also frees the root's space in the
        // layout.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(VmPictureVmStatePictureVmStateVISIBLEVmStateGONE);
        }
    }

}
