/*
 * Connects the map search layout to a MapSearchVm in two directions. The keyword text flows from
 * vm.keyword into the edit text during executeBindings. Typing flows back into vm.keyword through
 * the inverse listener. A click on the image at index 2 calls vm.clearKeyword. Observer slot 0
 * watches the vm and slot 1 its keyword field. Their changes set dirty bits 1 and 2, a full
 * invalidation sets 4, and every path ends in requestRebind so executeBindings reads the word,
 * updates the text and on bit 4 attaches the listeners.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MapSearchVm;

public class ActivityMapSearchBindingImpl extends ActivityMapSearchBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only indices 3 to 5 come from ids. Indices 1 and 2 are the edit text and the clickable
        // image, which the constructor reads straight from bindings, for six slots with the root.
        sViewsWithIds.put(R.id.map_search_back, 3);
        sViewsWithIds.put(R.id.map_search_cancel, 4);
        sViewsWithIds.put(R.id.map_search_addresses, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ImageView mboundView2;

    /**
     * This forwards clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback7;

    public ActivityMapSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMapSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, slot 0 for the vm and slot 1 for its keyword.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[1]
                );
        this.mapSearchEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The callback is built before invalidateAll. The first executeBindings, which sees bit 4,
        // therefore attaches a listener that is not null.
        this.mCallback7 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // Two-way binding: pushes edited text back into vm.keyword
    private InverseBindingListener mapSearchEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Typed text is dropped when vm or its keyword field is null, so editing with no vm
            // bound changes only the view.
            String textString = TextViewBindingAdapter.getTextString(mapSearchEdit);
            // mVm is read once into a local, so the null check and the write both use the same vm
            // object.
            MapSearchVm vm = mVm;
            boolean keywordNotNull = true;
            boolean vmNotNull = vm != null;
            if (vmNotNull) {
                ObservableField<String> observableField = vm.keyword;
                if (observableField == null) {
                    keywordNotNull = false;
                }
                if (keywordNotNull) {
                    // Setting the field notifies its observers, so the change comes back through
                    // slot 1 to onChangeVmKeyword and sets bit 2.
                    observableField.set(textString);
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so pending bits 1 and 2 collapse into 4, which the masks
        // in executeBindings still cover.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 149 is the only variable this layout accepts; any other id returns false and leaves vm
        // unchanged.
        if (149 != variableId) {
            return false;
        }
        // A value that is not a MapSearchVm throws ClassCastException, while null is accepted and
        // clears the vm.
        setVm((MapSearchVm) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable MapSearchVm Vm) {
        // Moves slot 0 to the new vm, so later changes to it arrive through onChangeVm; a null
        // vm leaves slot 0 with nothing to observe.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding are told that variable 149 changed, and a rebind is then
        // scheduled to apply bit 1.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the vm and slot 1 the keyword field registered in executeBindings; any other
        // id returns false.
        if (localFieldId == 0) {
            return onChangeVm((MapSearchVm) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeVmKeyword((ObservableField) object, fieldId);
    }

    private boolean onChangeVm(MapSearchVm Vm, int fieldId) {
        // Only field id 0 marks the vm dirty; notifications carrying any other field id are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * A keyword change with field id 0 sets bit 2 and reports true. Other field ids are ignored.
     */
    private boolean onChangeVmKeyword(ObservableField<String> vmKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during binding sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> observableField = null;
        MapSearchVm vm = this.mVm;
        String stringGet = null;
        String vmKeyword = null;
        // Mask 7 means a change to vm, keyword or a full invalidation re-reads the text. Slot
        // 1 is re-registered here because a new vm brings a new keyword field. With a null vm,
        // slot 1 observes nothing and the edit text is set to null.
        if ((7 & dirtyFlags) != 0) {
            if (vm != null) {
                observableField = vm.keyword;
            }
            updateRegistration(1, observableField);
            if (observableField != null) {
                vmKeyword = observableField.get();
            }
            stringGet = vmKeyword;
        }
        // For example, after setVm the word is 1. Here 7 & 1 is nonzero, so the text is set, while
        // 4 & 1 is zero, so the watcher and click listener are not attached again.
        if ((dirtyFlags & 7) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This stops a value typed by the user from being written back over itself after the
            // keyword notification.
            TextViewBindingAdapter.setText(this.mapSearchEdit, stringGet);
        }
        // The text watcher and the click listener do not depend on vm, so they are attached
        // only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.mapSearchEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.mapSearchEditandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(this.mCallback7);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because mCallback7 is the only callback. A click with no vm
        // bound does nothing.
        MapSearchVm vm = this.mVm;
        // The vm is read once, so the null check and the clearKeyword call act on the same object.
        boolean pModifierOnClick = vm != null;
        if (pModifierOnClick) {
            vm.clearKeyword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
