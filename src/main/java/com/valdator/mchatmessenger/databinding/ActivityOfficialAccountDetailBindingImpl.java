/*
 * Concrete binding for the official-account detail screen: it fills the header icon, the title and
 * a user-name line from an OfficialAccount, and routes button clicks to a PerfectClickListener.
 * Dirty bit 0x1 marks item changes, 0x2 click changes and 0x4 full invalidation. executeBindings
 * recomputes the item-derived text and drawable under 0x5 and attaches the button listener only
 * under 0x4. The click listener is a reusable wrapper that calls _internalCallbackOnClick, which
 * reads mClick at click time, so changing click needs no rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityOfficialAccountDetailBindingImpl extends ActivityOfficialAccountDetailBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so sIncludes stays null and mapBindings deals only with this
        // layout's own views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id (slot 5); mapBindings fills slots 0 to 4 with the
        // other bound views.
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityOfficialAccountDetailBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOfficialAccountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means nothing is observed: changes inside an OfficialAccount do not trigger
        // a rebind, only a new setItem call does.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings read while mapping these views, once each has been stored.
        this.btnBind.setTag(null);
        this.ivHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 listener test and the 0x5 item test, so a full
                // invalidation refreshes everything.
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
        // With no included bindings, only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 routes to setItem and 23 to setClick; any other id returns false and changes nothing.
        if (66 == variableId) {
            setItem((com.valdator.mchatmessenger.vo.OfficialAccount) variable);
        }
        else if (23 == variableId) {
            setClick((com.valdator.mchatmessenger.listener.PerfectClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdator.mchatmessenger.vo.OfficialAccount Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setClick(@Nullable com.valdator.mchatmessenger.listener.PerfectClickListener Click) {
        // The next click picks up the new listener because _internalCallbackOnClick reads mClick
        // then; no view is rewritten for bit 0x2.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes made during binding are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String mboundView3CrmUserGetJavaLangStringRString = null;
        android.graphics.drawable.Drawable drawable = null;
        java.lang.String tvTitleAndroidStringCrmMm = null;
        com.valdator.mchatmessenger.vo.OfficialAccount item = mItem;
        com.valdator.mchatmessenger.listener.PerfectClickListener click = mClick;
        int classifyType = 0;

        // Runs when item changed (0x1) or after invalidateAll (0x4); with a null item,
        // classifyType stays 0 and itemCrmUser stays null.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String itemCrmUser = null;

            if (item != null) {
                // read item.classifyType
                classifyType = item.getClassifyType();
                // read item.crm_user
                itemCrmUser = item.getCrm_user();
            }


            // read (item.classifyType) == (1)
            boolean tvTitleAndroidStringCrmMacroGetItem = (classifyType) == (1);
            // Records in bits 0x8 to 0x40 which branch of classifyType == 1 was taken; these bits
            // live only in the local copy and no test below reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(tvTitleAndroidStringCrmMacroGetItem) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read mboundView3 resources' getString(R.string.username, item.crm_user)
            mboundView3CrmUserGetJavaLangStringRString = mboundView3.getResources().getString(R.string.username, itemCrmUser);
            // read tvTitle resources' getString((item.classifyType == 1)? R.string.crm_order : R.string.crm_mm)
            tvTitleAndroidStringCrmMm = tvTitle.getResources().getString(((classifyType) == (1))? R.string.crm_order : R.string.crm_mm);
            // read AppCompatResources.getDrawable(ivHeader.getContext(), (item.classifyType == 1)? R.drawable.icon_mm_order : R.drawable.icon_mm_service)
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHeader.getContext(), ((classifyType) == (1))? R.drawable.icon_mm_order : R.drawable.icon_mm_service);
        }
        // The listener is attached only on a full invalidation, such as the one at the end of the
        // constructor; setClick does not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBind.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views are written only after every value has been computed; when no bit in
            // 0x5 is set, they keep their earlier content.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHeader, drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3CrmUserGetJavaLangStringRString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringCrmMm);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.valdator.mchatmessenger.listener.PerfectClickListener click = mClick;


        // A null click is skipped, so tapping the button before setClick does nothing; sourceId
        // goes unchecked because 1 is the only callback created.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of item.classifyType == 1
    flag mapping end*/
}
