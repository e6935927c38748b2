/*
 * Wraps the add-friend layout so the activity can reach its title bar and two text rows through
 * fields. The constructor maps the views by id, keeps the root and schedules one pass, and that
 * pass has nothing to do but clear the flags.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.AddFriendActivity;

/**
 * Binds the add-friend layout. It has no observables and no expressions: the only variable is
 * stored but never applied to a view, so only the view fields are useful. Bit 0x2 is the first
 * pass; bit 0x1 is never set here.
 */
public class ActivityAddFriendBindingImpl extends ActivityAddFriendBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are indices into the bindings array; the constructor casts index 1 to the
        // title layout and 3 and 2 to the two text views.
        sViewsWithIds.put(R.id.add_friend_title, 1);
        sViewsWithIds.put(R.id.tv_add_face_to_face, 2);
        sViewsWithIds.put(R.id.business_card, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root at index 0 and the three id views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so no field change ever reaches onFieldChange through a
        // registration.
        super(bindingComponent, root, 0
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // The root is kept in its own field and its mapping tag is cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only clears and reschedules; executeBindings() has nothing to apply.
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
        // Only variable id 2 is accepted. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setAddFriend((AddFriendActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddFriend(@Nullable AddFriendActivity AddFriend) {
        // Stores the reference only; nothing is marked dirty and no rebind is requested, since no
        // view reads it.
        this.mAddFriend = AddFriend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings() return false once the pass is
            // done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
