/*
 * Keeps the dialog_custom views in step with six values. Each setter stores its value, sets one
 * bit in mDirtyFlags, sends a property change and asks for a rebind. executeBindings later takes
 * and clears the bits and writes only the views whose masks match. Bit 0x40 stands for a full
 * pass; the constructor sets it through invalidateAll, so the first pass also attaches the three
 * click callbacks. Clicks come back through _internalCallbackOnClick, which reads the current
 * listener field at that moment, so listener changes need no view update.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.util.PerfectClickListener;

public class DialogCustomBindingImpl extends DialogCustomBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs. Setters, invalidateAll and executeBindings change it only while holding the
     * object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 3 and 6 receive opposite flags derived from the cancel text. View 4 shows the cancel
     * text, and views 5 and 7 both show the confirm text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Source ids: mCallback52 is 1 (view 4, cancel), mCallback53 is 2 (view 5) and mCallback54 is
     * 3 (view 7). Ids 2 and 3 both reach confirmClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public DialogCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an eight-slot array. With no included layouts and no id table,
        // slots 0 to 7 are filled only from the layout's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tvContent and slot 1 tvTitle. 0 is passed because this binding observes
        // no fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view sits in the array. setRootTag then ties this binding
        // to the root so later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        mCallback54 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 3);
        mCallback52 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        // Runs last so the views and callbacks exist before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping pending single bits is harmless because 0x40
                // is part of every mask executeBindings tests.
                mDirtyFlags = 0x40L;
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
        // Each id here matches the one the called setter passes to notifyPropertyChanged. An
        // unknown id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (28 == variableId) {
            setContent((String) variable);
        }
        else if (25 == variableId) {
            setConfirm((String) variable);
        }
        else if (17 == variableId) {
            setCancelClick((PerfectClickListener) variable);
        }
        else if (137 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setConfirmClick((PerfectClickListener) variable);
        }
        else if (16 == variableId) {
            setCancel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x41, so the next pass touches only tvContent.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setConfirm(@Nullable String Confirm) {
        this.mConfirm = Confirm;
        synchronized(this) {
            // Bit 0x2 is in mask 0x42, so views 5 and 7 both get the new text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setCancelClick(@Nullable PerfectClickListener CancelClick) {
        this.mCancelClick = CancelClick;
        synchronized(this) {
            // Bit 0x4 is in no mask, so the pass writes nothing for it; the new listener is used
            // the next time view 4 is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Example: setTitle("Hi") sets bit 0x8. Since 0x8 & 0x48 is nonzero, tvTitle gets
            // "Hi"; 0x8 & 0x41 and 0x8 & 0x60 are zero, so nothing else changes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setConfirmClick(@Nullable PerfectClickListener ConfirmClick) {
        this.mConfirmClick = ConfirmClick;
        synchronized(this) {
            // As with the cancel listener, bit 0x10 matches no mask; views 5 and 7 read the field
            // when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCancel(@Nullable String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            // Bit 0x20 is in mask 0x60, which updates views 3, 4 and 6 together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A setter that runs during this pass sets new
        // bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so every view written in this pass sees the same values.
        java.lang.String content = mContent;
        java.lang.String confirm = mConfirm;
        com.valdator.mchatmessenger.util.PerfectClickListener cancelClick = mCancelClick;
        java.lang.String title = mTitle;
        com.valdator.mchatmessenger.util.PerfectClickListener confirmClick = mConfirmClick;
        java.lang.String cancel = mCancel;
        boolean contentTvandroidStringEmptyTvContentGetTextToStringTvContentGetTextToStringIsEmpty = false;
        boolean contentIsEmpty = false;
        boolean cancelIsEmpty = false;
        boolean androidStringEmptyCancelIsEmptyCancelIsEmpty = false;

        // Null content leaves contentIsEmpty false, so the flag becomes true. An empty string
        // gives contentIsEmpty true and a false flag, and any other text gives true.
        if ((dirtyFlags & 0x41L) != 0) {
                if (content != null) {
                    contentIsEmpty = content.isEmpty();
                }
            contentTvandroidStringEmptyTvContentGetTextToStringTvContentGetTextToStringIsEmpty = !contentIsEmpty;
        }
        // The same rule applies to cancel: null or non-empty text gives true, and only an empty
        // string gives false.
        if ((dirtyFlags & 0x60L) != 0) {
                if (cancel != null) {
                    cancelIsEmpty = cancel.isEmpty();
                }
            androidStringEmptyCancelIsEmptyCancelIsEmpty = !cancelIsEmpty;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Example: cancel "" gives view 3 false, view 6 true and empty text on view 4. Cancel
            // "No" gives view 3 true and view 6 false.
            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.mboundView3, androidStringEmptyCancelIsEmptyCancelIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cancel);
            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.mboundView6, cancelIsEmpty);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full pass (0x40) attaches these. The callbacks are final, so a repeated full
            // pass sets the same objects again.
            this.mboundView4.setOnClickListener(mCallback52);
            this.mboundView5.setOnClickListener(mCallback53);
            this.mboundView7.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, confirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, confirm);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.valdator.mchatmessenger.binding.BindingAdapters.showHide(this.tvContent, contentTvandroidStringEmptyTvContentGetTextToStringTvContentGetTextToStringIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the one given to the callback in the constructor; an id outside 1 to 3
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // cancelClick != null
                boolean cancelClickJavaLangObjectNull = false;
                // cancelClick
                com.valdator.mchatmessenger.util.PerfectClickListener cancelClick = mCancelClick;


                // A listener that is null when clicked is skipped, so clicks before setCancelClick
                // do nothing.
                cancelClickJavaLangObjectNull = (cancelClick) != (null);
                if (cancelClickJavaLangObjectNull) {



                    cancelClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // confirmClick != null
                boolean confirmClickJavaLangObjectNull = false;
                // confirmClick
                com.valdator.mchatmessenger.util.PerfectClickListener confirmClick = mConfirmClick;


                confirmClickJavaLangObjectNull = (confirmClick) != (null);
                if (confirmClickJavaLangObjectNull) {



                    confirmClick.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from view 7, this case runs the same confirmClick as case 2, so both confirm
            // views act alike.
            case 3: {
                // localize variables for thread safety
                // confirmClick != null
                boolean confirmClickJavaLangObjectNull = false;
                // confirmClick
                com.valdator.mchatmessenger.util.PerfectClickListener confirmClick = mConfirmClick;


                confirmClickJavaLangObjectNull = (confirmClick) != (null);
                if (confirmClickJavaLangObjectNull) {



                    confirmClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): confirm
        flag 2 (0x4L): cancelClick
        flag 3 (0x8L): title
        flag 4 (0x10L): confirmClick
        flag 5 (0x20L): cancel
        flag 6 (0x40L): null
    flag mapping end*/
}
