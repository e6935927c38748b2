/*
 * Binds a sent-file message row: a LinearLayout root that holds an included file layout (its own
 * LayoutMsgFileBinding) and a cancel ImageView. Callers set two variables, data
 * (ItemMsgContentData) and contentData (MsgSendFileData), through setData/setContentData or
 * setVariable. Each setter registers its object for change callbacks, marks a dirty bit and
 * requests a rebind, and onFieldChange adds bits when an observed object reports a change.
 * executeBindings then takes the bits under a lock, forwards both variables to the included
 * binding, switches the cancel button's visibility on contentData's doing flag, and finally runs
 * the included binding's own pending work. Every overridden, setter and factory method first
 * offers the call to PatchProxy, which may supply the result in place of the method body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgSendFileData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgSendFileBinding extends ViewDataBinding {
  /**
   * Shared by all instances; when PatchProxy finds a redirect here that supports a method's
   * number, that method returns the redirect's result and skips the rest of its body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; the root at slot 0 includes layout_msg_file, and that layout's
        // binding is placed at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_msg_file"},
            new int[] {2},
            new int[] {com.galvatra.mliao.R.layout.layout_msg_file});
        // No view is looked up by plain id; mapBindings finds every view through its tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.galvatra.mliao.databinding.LayoutMsgFileBinding mboundView01;
    @NonNull
    public final android.widget.ImageView msgFileCancelUp;
    @Nullable
    private ItemMsgContentData mData;
    @Nullable
    private MsgSendFileData mContentData;

    // set to -1 to wait for data to be set
    private long mDirtyFlags = -1L;

    public LayoutMsgSendFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: local id 0 holds data and 1 holds contentData, the same ids later
        // passed to updateRegistration.
        super(bindingComponent, root, 2);
        // Resolves the tagged views into the three-slot array: 0 is the root, 1 is the cancel
        // image, 2 is the included file binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.galvatra.mliao.databinding.LayoutMsgFileBinding) bindings[2];
        // Attaches the included binding to this one as its parent binding.
        setContainedBinding(this.mboundView01);
        this.msgFileCancelUp = (android.widget.ImageView) bindings[1];
        this.msgFileCancelUp.setTag(null);
        setRootTag(root);
        // Gives the first executeBindings a full pass over every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2327, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone is enough because every mask in
                // executeBindings (0xe, 0xa, 0x9, 0x8) includes it, so one pass refreshes every
                // view.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, otherwise its views would keep their old values
        // after the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2328, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized(this) {
            // Any unconsumed dirty bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it via executeBindingsOn.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2329, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 29 and 27 are the ids this class also raises with notifyPropertyChanged for data and
        // contentData; a variable of the wrong type fails at the cast with ClassCastException.
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (27 == variableId) {
            setContentData((MsgSendFileData) variable);
        }
        else {
            // Unknown ids are reported as not handled instead of throwing.
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
         if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2330, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
             return;
         }
        // Slot 0 now observes the new object in place of the old one, so its changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings rather than binding immediately.
        super.requestRebind();
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }
    public void setContentData(@Nullable MsgSendFileData ContentData) {
         if (PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2331, new Class[]{MsgSendFileData.class}, Void.TYPE).isSupported) {
             return;
         }
        // Slot 1 observes the new contentData, so its changes arrive with localFieldId 1.
        updateRegistration(1, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public MsgSendFileData getContentData() {
        return mContentData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2332, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // localFieldId is the slot number given to updateRegistration; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1 :
                return onChangeContentData((MsgSendFileData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // fieldId 0 means the whole object changed; other fields of data return false and set no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentData(MsgSendFileData ContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2333, new Class[0], Void.TYPE).isSupported) {
             return;
         }
        // Bits: 0x1 data set, 0x2 contentData set, 0x4 the field-33 change, 0x8 full invalidate;
        // the doing test below also ORs 0x20 or 0x10 into the local copy.
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentDataDoingViewVISIBLEViewGONE = 0;
        boolean contentDataDoing = false;
        com.galvatra.mliao.data.ItemMsgContentData data = mData;
        com.galvatra.mliao.data.MsgSendFileData contentData = mContentData;

        if ((dirtyFlags & 0xeL) != 0) {
            // A null contentData counts as not doing, which hides the button.
            contentDataDoing = contentData != null ? contentData.getDoing() : false;
            if ((dirtyFlags & 0xeL) != 0) {
                if(contentDataDoing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // the cancel button is only shown while contentData.doing is true
            contentDataDoingViewVISIBLEViewGONE = ((contentDataDoing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after only setContentData the flags are 0x2; 0xa matches so contentData is
        // pushed down, 0x9 does not so data is not, and 0x8 does not so the icon is not reapplied.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setContentData(contentData);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView01.setData(data);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The cancel icon never varies, so it is set only on the first bind and after
            // invalidateAll.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.msgFileCancelUp, getDrawableFromResource(this.msgFileCancelUp, R.drawable.ic_cancel_down));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.msgFileCancelUp.setVisibility(contentDataDoingViewVISIBLEViewGONE);
        }
        // Runs last so the included binding sees the variables pushed to it above.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static LayoutMsgSendFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2336, new Class[]{android.view.LayoutInflater.class}, LayoutMsgSendFileBinding.class);
         if (result.isSupported) {
             return (LayoutMsgSendFileBinding) result.result;
         }
            // Uses the default binding component.
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @NonNull
    public static LayoutMsgSendFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
     PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2337, new Class[]{android.view.LayoutInflater.class, DataBindingComponent.class}, LayoutMsgSendFileBinding.class);
     if (result.isSupported) {
         return (LayoutMsgSendFileBinding) result.result;
     }
        // Inflates with no parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.layout_msg_send_file, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMsgSendFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2334, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, LayoutMsgSendFileBinding.class);
        if (result.isSupported) {
            return (LayoutMsgSendFileBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMsgSendFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2335, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgSendFileBinding.class);
        if (result.isSupported) {
            return (LayoutMsgSendFileBinding) result.result;
        }
        // Lets DataBindingUtil inflate into the given parent and build the binding.
        return android.databinding.DataBindingUtil.<LayoutMsgSendFileBinding>inflate(inflater, com.galvatra.mliao.R.layout.layout_msg_send_file, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMsgSendFileBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2338, new Class[]{android.view.View.class}, LayoutMsgSendFileBinding.class);
        if (result.isSupported) {
            return (LayoutMsgSendFileBinding) result.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMsgSendFileBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2339, new Class[]{android.view.View.class, DataBindingComponent.class}, LayoutMsgSendFileBinding.class);
        if (result.isSupported) {
            return (LayoutMsgSendFileBinding) result.result;
        }
        // A root inflated from layout_msg_send_file carries this tag; any other view, or one with
        // no tag, throws instead of getting a binding over the wrong views.
        if (!"layout/layout_msg_send_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsgSendFileBinding(bindingComponent, view);
    }
}
