/*
 * Fills the bind-account screen from a BindCrmAccountRequestVo: its class value chooses an order
 * or service icon, confirm text and tip text, and its data entity's account is shown in tvTeam.
 * Text typed into tvTeam flows back into item.getData().setAccount through an inverse binding
 * listener, and both buttons pass their clicks to the single stored click listener. Setters record
 * a dirty bit and request a rebind; executeBindings takes and clears the bits under the lock and
 * updates only the views they cover. Nothing is observed as a local field, so onFieldChange never
 * reports a change.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.widget.CircleImageView;

public class ActivityBindAccountBindingImpl extends ActivityBindAccountBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no views held only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvTeamandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.data.account
            //         is item.getData().setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTeam);
            // localize variables for thread safety
            // item.getData()
            com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo.DataEntity itemData = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo item = mItem;
            // item.data != null
            boolean itemDataJavaLangObjectNull = false;

            // mItem is read once into a local, so the checked item is the one written to.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemData = item.getData();

                itemDataJavaLangObjectNull = (itemData) != (null);
                if (itemDataJavaLangObjectNull) {
                    itemData.setAccount(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root at 0, the icon at 1, tvTeam at 2, two text views at 3 and 4,
        // and the bind and cancel buttons at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.btnBind.setTag(null);
        this.btnCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTeam.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable; it falls inside the 0x5 mask, so the first
                // pass wires the listeners and also fills the item-derived views.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 66 and 23 are the ones setItem and setClick pass to notifyPropertyChanged; any other
        // id returns false.
        if (66 == variableId) {
            setItem((com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo) variable);
        }
        else if (23 == variableId) {
            setClick((com.valdator.mchatmessenger.listener.PerfectClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls inside the 0x5 mask, so a new item refreshes the icon, both texts and the
            // account.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.valdator.mchatmessenger.listener.PerfectClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // mClick is read only at click time, so bit 0x2 drives no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is nothing to route, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo item = mItem;
        java.lang.String itemClassX = null;
        com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo.DataEntity itemData = null;
        java.lang.String itemDataAccount = null;
        java.lang.String itemIsOrderTips = null;
        android.graphics.drawable.Drawable itemIsOrderIcon = null;
        java.lang.String itemIsOrderConfirm = null;
        boolean itemIsOrder = false;

        // 0x5 covers the item bit 0x1 and the initial bit 0x4, so item-derived values are
        // recomputed for a new item or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.class
                    itemClassX = item.getClassX();
                    // read item.data
                    itemData = item.getData();
                }

                // If item is null, itemData stays null, so itemDataAccount is null and tvTeam is
                // given null text.
                if (itemData != null) {
                    // read item.data.account
                    itemDataAccount = itemData.getAccount();
                }

                // read item.class == "1"
                if (itemClassX != null) {
                    // Only the exact string "1" selects the order branch; a null class or any
                    // other value, for example "2", gives icon_mm_service, bind_mm_tips1 and
                    // bind_mm_confirm.
                    itemIsOrder = itemClassX.equals("1");
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsOrder) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // Each drawable and string is resolved from the context or resources of the view that
            // will show it.
            itemIsOrderIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((itemIsOrder) ? (R.drawable.icon_mm_order) : (R.drawable.icon_mm_service)));
            itemIsOrderTips = ((itemIsOrder) ? (mboundView4.getResources().getString(R.string.bind_oder_tips1)) : (mboundView4.getResources().getString(R.string.bind_mm_tips1)));
            itemIsOrderConfirm = ((itemIsOrder) ? (mboundView3.getResources().getString(R.string.bind_order_confirm)) : (mboundView3.getResources().getString(R.string.bind_mm_confirm)));
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Listener and watcher wiring runs only when 0x4 is set, which is the first pass and
            // after invalidateAll.
            this.btnBind.setOnClickListener(mCallback43);
            this.btnCancel.setOnClickListener(mCallback44);
            // Only the after-change inverse listener is installed; the before, on and after text
            // callbacks are all null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTeam, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTeamandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemIsOrderIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemIsOrderConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemIsOrderTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeam, itemDataAccount);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases call the same mClick.onClick with the clicked view, so the listener has to
        // use that view to tell bind from cancel.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.valdator.mchatmessenger.listener.PerfectClickListener click = mClick;

                // mClick is read once into a local, so the checked listener is the one called.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.valdator.mchatmessenger.listener.PerfectClickListener click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): item.class == "1"
    flag mapping end*/
}
