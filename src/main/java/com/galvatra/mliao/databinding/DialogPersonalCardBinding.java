/*
 * Holds the views of the dialog_personal_card layout and ties its cancel and send text views to
 * click listeners that callers supply. The static inflate and bind methods build an instance from
 * a layout inflater or from an already inflated view whose tag names this layout. The cancel and
 * send setters store a value, set a bit in mDirtyFlags and call requestRebind. executeBindings
 * clears the flags and attaches the two click callbacks whenever the full-invalidation bit is set.
 * A click arrives in _internalCallbackOnClick with a source id that selects the current cancel or
 * send listener, and most methods first offer the call to PatchProxy, which may answer in place of
 * the body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.PerfectClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implementing the callback Listener lets both click wrappers route back into
 * _internalCallbackOnClick on this instance.
 */
public class DialogPersonalCardBinding extends ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

  /**
   * Passed to each PatchProxy.proxy call below; being static, one value serves every instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_card, 5);
        sViewsWithIds.put(R.id.et_comment, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText etComment;
    @NonNull
    public final com.galvatra.bxlib.widget.CircleImageView ivHead;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCard;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSend;
    // variables
    @Nullable
    private com.galvatra.mliao.util.PerfectClickListener mCancelClick;
    @Nullable
    private com.galvatra.mliao.vo.FriendItem mFriend;
    @Nullable
    private java.lang.String mName;
    @Nullable
    private com.galvatra.mliao.util.PerfectClickListener mSendClick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public DialogPersonalCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 7-slot array from the view tree; every cast below depends on the slot numbers
        // matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etComment = (android.widget.EditText) bindings[6];
        this.ivHead = (com.galvatra.bxlib.widget.CircleImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each view that holds a binding expression, now that the view has been
        // found.
        this.mboundView0.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvCard = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvSend = (android.widget.TextView) bindings[2];
        this.tvSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x10 so that the first executeBindings attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
      if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1493, new Class[]{}, Void.TYPE).isSupported) {
          return;
      }
        synchronized(this) {
                // Assigns the flags rather than ORing them, so pending single-variable bits are
                // discarded; 0x10 alone is enough because it is the only bit executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1494, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Returns false for an id this layout does not declare, so a caller can tell whether the
        // variable was taken; a value of the wrong type for a known id throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setCancelClick((com.galvatra.mliao.util.PerfectClickListener) variable);
        }
        else if (42 == variableId) {
            setFriend((com.galvatra.mliao.vo.FriendItem) variable);
        }
        else if (79 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setSendClick((com.galvatra.mliao.util.PerfectClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancelClick(@Nullable com.galvatra.mliao.util.PerfectClickListener CancelClick) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{CancelClick}, this, changeQuickRedirect, false, 1495, new Class[]{PerfectClickListener.class}, Void.TYPE);
        // The body runs only when the proxy reports no replacement.
        if (!proxyResult.isSupported) {
            this.mCancelClick = CancelClick;
            synchronized(this) {
                // Bit 0x1 marks cancelClick. executeBindings does not test it, but the click
                // callback reads mCancelClick at click time, so a new listener takes effect
                // without a rebind.
                mDirtyFlags |= 0x1L;
            }
            // Uses the same id, 15, that setVariable maps to this setter.
            notifyPropertyChanged(15);
            super.requestRebind();
        }
    }
    @Nullable
    public com.galvatra.mliao.util.PerfectClickListener getCancelClick() {
        return mCancelClick;
    }
    public void setFriend(@Nullable com.galvatra.mliao.vo.FriendItem Friend) {
      // Only stores the value: it sets no dirty bit and requests no rebind.
      this.mFriend = Friend;
    }
    @Nullable
    public com.galvatra.mliao.vo.FriendItem getFriend() {
        return mFriend;
    }
    public void setName(@Nullable java.lang.String Name) {
      // Only stores the value, like setFriend.
      this.mName = Name;
    }
    @Nullable
    public java.lang.String getName() {
        return mName;
    }
    public void setSendClick(@Nullable com.galvatra.mliao.util.PerfectClickListener SendClick) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{SendClick}, this, changeQuickRedirect, false, 1496, new Class[]{PerfectClickListener.class}, Void.TYPE);
        if (!proxyResult.isSupported) {
            this.mSendClick = SendClick;
            synchronized(this) {
                // Bit 0x8 marks sendClick; as with cancel, the click callback picks up the new
                // value when the view is clicked.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(107);
            super.requestRebind();
        }
    }
    @Nullable
    public com.galvatra.mliao.util.PerfectClickListener getSendClick() {
        return mSendClick;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable fields, so there is nothing to observe and no field
        // change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
      if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1497, new Class[]{}, Void.TYPE).isSupported) {
          return;
      }
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a setter running
        // during this pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvatra.mliao.util.PerfectClickListener cancelClick = mCancelClick;
        com.galvatra.mliao.util.PerfectClickListener sendClick = mSendClick;
        // Right after construction the flags are 0x10, so both callbacks are attached; after only
        // setSendClick the flags are 0x8, so this block is skipped.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvCancel.setOnClickListener(mCallback29);
            this.tvSend.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      if (PatchProxy.proxy(new Object[]{new Integer(sourceId) , callbackArg_0}, this, changeQuickRedirect, false, 1498, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
          return;
      }
        // Source id 1 comes from mCallback29 on tvCancel and 2 from mCallback30 on tvSend; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // cancelClick != null
                boolean cancelClickJavaLangObjectNull = false;
                // cancelClick
                com.galvatra.mliao.util.PerfectClickListener cancelClick = mCancelClick;



                // Reads the field once into a local, so the null check and the call use the same
                // listener; with no listener set, a click has no effect.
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
                com.galvatra.mliao.util.PerfectClickListener sendClick = mSendClick;


                // Same single read and null check as the cancel case, using mSendClick.
                sendClickJavaLangObjectNull = (sendClick) != (null);
                if (sendClickJavaLangObjectNull) {


                    sendClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static DialogPersonalCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1499, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogPersonalCardBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPersonalCardBinding) proxyResult.result;
        }
        // Falls back to the process-wide default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPersonalCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1500, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogPersonalCardBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPersonalCardBinding) proxyResult.result;
        }
        // DataBindingUtil picks the binding class for this layout resource; the cast assumes that
        // class is this one.
        return (DialogPersonalCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galvatra.mliao.R.layout.dialog_personal_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPersonalCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1501, new Class[]{LayoutInflater.class}, DialogPersonalCardBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPersonalCardBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPersonalCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1502, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogPersonalCardBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPersonalCardBinding) proxyResult.result;
        }
        // Inflates with no parent and then binds, so no layout params from a parent are applied to
        // the root.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.dialog_personal_card, null, false), bindingComponent);
    }
    @NonNull
    public static DialogPersonalCardBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1503, new Class[]{View.class}, DialogPersonalCardBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPersonalCardBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPersonalCardBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view,bindingComponent}, null, changeQuickRedirect, true, 1504, new Class[]{View.class,DataBindingComponent.class}, DialogPersonalCardBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPersonalCardBinding) proxyResult.result;
        } else  if ("layout/dialog_personal_card_0".equals(view.getTag())) {
            return new DialogPersonalCardBinding(bindingComponent, view);
        }
        // The message carries the tag found, so an untagged view gives "view tag isn't correct on
        // view:null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
