/*
 * Ties the personal card layout to two click listeners plus two stored values. Its only view
 * writes happen in the first full pass, which attaches one callback to tvCancel and one to tvSend.
 * A click comes back through _internalCallbackOnClick and runs whichever listener field is set at
 * that moment. setFriend and setName only store their values, while the listener setters also set
 * a dirty bit, notify and request a rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.vo.FriendItem;

public class DialogPersonalCardBindingImpl extends DialogPersonalCardBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids fill slots 3 to 6 of the binding array; slots 0 to 2 come from
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_card, 5);
        sViewsWithIds.put(R.id.et_comment, 6);
    }
    /**
     * Replaced by 0x10 in the constructor's invalidateAll. 0x2 and 0x8 are the listener bits.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mCallback10 carries source id 1 and goes on tvCancel; mCallback11 carries 2 and goes on
     * tvSend.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public DialogPersonalCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, covering indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPersonalCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as follows: 6 is etComment, 3 ivHead, 1 tvCancel, 5 tvCard, 4 tvName and 2
        // tvSend.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have tags to clear; views found through sViewsWithIds are left as
        // they are.
        this.tvCancel.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        mCallback10 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit executeBindings tests, so this is what triggers attaching
                // the listeners.
                mDirtyFlags = 0x10L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged, where the setter
        // sends one; the friend and name ids reach setters that send none. Unknown ids return
        // false.
        if (45 == variableId) {
            setFriend((FriendItem) variable);
        }
        else if (17 == variableId) {
            setCancelClick((PerfectClickListener) variable);
        }
        else if (87 == variableId) {
            setName((String) variable);
        }
        else if (117 == variableId) {
            setSendClick((PerfectClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriend(@Nullable FriendItem Friend) {
        // Stores the value only: no dirty bit, no notification and no rebind.
        this.mFriend = Friend;
    }
    @Override
    public void setCancelClick(@Nullable PerfectClickListener CancelClick) {
        this.mCancelClick = CancelClick;
        synchronized(this) {
            // Bit 0x2 schedules a pass, but that pass writes no view for it; the new listener is
            // picked up on the next tvCancel click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
    }
    @Override
    public void setSendClick(@Nullable PerfectClickListener SendClick) {
        this.mSendClick = SendClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the bits under the lock, so bits set during the pass
            // start a new one.
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.util.PerfectClickListener cancelClick = mCancelClick;
        com.valdator.mchatmessenger.util.PerfectClickListener sendClick = mSendClick;

        // A pass holding only 0x2 or 0x8 clears those bits and does nothing else.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvCancel.setOnClickListener(mCallback10);
            this.tvSend.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 fall through with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // cancelClick != null
                boolean cancelClickJavaLangObjectNull = false;
                // cancelClick
                com.valdator.mchatmessenger.util.PerfectClickListener cancelClick = mCancelClick;


                // A null listener means the click is ignored. The field is read into a local so
                // the check and the call use the same object.
                cancelClickJavaLangObjectNull = (cancelClick) != (null);
                if (cancelClickJavaLangObjectNull) {



                    cancelClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // sendClick != null
                boolean sendClickJavaLangObjectNull = false;
                // sendClick
                com.valdator.mchatmessenger.util.PerfectClickListener sendClick = mSendClick;


                sendClickJavaLangObjectNull = (sendClick) != (null);
                if (sendClickJavaLangObjectNull) {



                    sendClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 1 (0x2L): cancelClick
        flag 3 (0x8L): sendClick
        flag 4 (0x10L): null
    flag mapping end*/
}
