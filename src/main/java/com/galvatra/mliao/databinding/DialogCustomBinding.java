/*
 * Binds the title, content, cancel and confirm texts and two click listeners of the dialog_custom
 * layout onto its eight views. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views tied to set bits. Clicks on three views come back through
 * _internalCallbackOnClick, which reads the current listener at click time. Each method that opens
 * with a PatchProxy.proxy call returns that call's result early when it reports the call as
 * supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.PerfectClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DialogCustomBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * When set to a redirect, the PatchProxy.proxy calls in this class may answer in place of the
     * method bodies below them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark confirm, content, cancelClick, title, confirmClick and
     * cancel as changed, and 64 forces a full rebind. The field starts at -1, with every bit set,
     * until the constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mConfirm;
    @Nullable
    private String mContent;
    @Nullable
    private PerfectClickListener mCancelClick;
    @Nullable
    private String mTitle;
    @Nullable
    private PerfectClickListener mConfirmClick;
    @Nullable
    private String mCancel;
    /**
     * These three callbacks have source ids 2, 1 and 3, and each passes its clicks to
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback44;

    public DialogCustomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's eight bound views into an array by binding position: 0 is the
        // root, 1 the title, 2 the content and 3 to 7 the button area.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        // listeners
        this.mCallback43 = new OnClickListener(this, 2);
        this.mCallback42 = new OnClickListener(this, 1);
        this.mCallback44 = new OnClickListener(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Only bit 64 is set, not the six value bits, but every mask tested in executeBindings
            // includes 0x40, so this still refreshes every view.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after any
            // setter until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1478, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Each known id goes to its typed setter, and a value of the wrong type throws
        // ClassCastException at the cast. An unknown id returns false and changes nothing.
        if (23 == variableId) {
            setConfirm((String) variable);
        } else if (26 == variableId) {
            setContent((String) variable);
        } else if (15 == variableId) {
            setCancelClick((PerfectClickListener) variable);
        } else if (124 == variableId) {
            setTitle((String) variable);
        } else if (24 == variableId) {
            setConfirmClick((PerfectClickListener) variable);
        } else if (14 == variableId) {
            setCancel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfirm(@Nullable String Confirm) {
        if (PatchProxy.proxy(new Object[]{Confirm}, this, changeQuickRedirect, false, 1479, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is stored before bit 1 is set under the lock, and executeBindings reads the
        // fields only after taking the bits under that same lock, so it sees the new text.
        this.mConfirm = Confirm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Reports the change to property listeners, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public String getConfirm() {
        return this.mConfirm;
    }

    public void setContent(@Nullable String Content) {
        if (PatchProxy.proxy(new Object[]{Content}, this, changeQuickRedirect, false, 1480, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mContent = Content;
        synchronized (this) {
            // Bit 2 drives both the text and the visibility of tvContent.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public String getContent() {
        return this.mContent;
    }

    public void setCancelClick(@Nullable PerfectClickListener CancelClick) {
        if (PatchProxy.proxy(new Object[]{CancelClick}, this, changeQuickRedirect, false, 1481, new Class[]{PerfectClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCancelClick = CancelClick;
        synchronized (this) {
            // Bit 4 is never tested in executeBindings, because the cancel callback reads
            // mCancelClick only when a click happens, so a new listener works without a rebind.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public PerfectClickListener getCancelClick() {
        return this.mCancelClick;
    }

    public void setTitle(@Nullable String Title) {
        if (PatchProxy.proxy(new Object[]{Title}, this, changeQuickRedirect, false, 1482, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mTitle = Title;
        synchronized (this) {
            // Bit 8 updates only tvTitle's text.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public void setConfirmClick(@Nullable PerfectClickListener ConfirmClick) {
        if (PatchProxy.proxy(new Object[]{ConfirmClick}, this, changeQuickRedirect, false, 1483, new Class[]{PerfectClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mConfirmClick = ConfirmClick;
        synchronized (this) {
            // Like bit 4, bit 16 is not tested by executeBindings, so both confirm views use the
            // new listener on their next click.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public PerfectClickListener getConfirmClick() {
        return this.mConfirmClick;
    }

    public void setCancel(@Nullable String Cancel) {
        if (PatchProxy.proxy(new Object[]{Cancel}, this, changeQuickRedirect, false, 1484, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCancel = Cancel;
        synchronized (this) {
            // Bit 32 sets mboundView4's text and the visibility of mboundView3 and mboundView6.
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public String getCancel() {
        return this.mCancel;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a setter that runs during the rest of
        // this pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String confirm = mConfirm;
        java.lang.String content = mContent;
        boolean contentIsEmpty = false;
        boolean cancelIsEmpty = false;
        boolean ContentIsEmpty1 = false;
        boolean CancelIsEmpty1 = false;
        com.galvatra.mliao.util.PerfectClickListener cancelClick = mCancelClick;
        java.lang.String title = mTitle;
        com.galvatra.mliao.util.PerfectClickListener confirmClick = mConfirmClick;
        java.lang.String cancel = mCancel;
        // 0x42 means the content bit or a full rebind. A null content leaves contentIsEmpty false,
        // so ContentIsEmpty1 is true, as it is for any non-empty text. Only a zero-length content
        // makes contentIsEmpty true and ContentIsEmpty1 false.
        if ((dirtyFlags & 0x42L) != 0) {
            if (content != null) {
                contentIsEmpty = content.isEmpty();
            }
            ContentIsEmpty1 = !contentIsEmpty;
        }
        // 0x60 means the cancel bit or a full rebind, and null cancel text is handled the same way
        // as null content.
        if ((dirtyFlags & 0x60L) != 0) {
            if (cancel != null) {
                cancelIsEmpty = cancel.isEmpty();
            }
            CancelIsEmpty1 = !cancelIsEmpty;
        }
        // showHide always gives the two layouts opposite flags. With cancel "Cancel", mboundView3
        // gets true and mboundView6 gets false, and a zero-length cancel reverses them.
        if (((dirtyFlags & 0x60L) != 0)) {
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.mboundView3, CancelIsEmpty1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cancel);
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.mboundView6, cancelIsEmpty);
        }
        // Listeners are attached only on a full rebind, which the constructor guarantees for the
        // first pass. The callback objects never change, so later passes skip this step.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView4.setOnClickListener(mCallback42);
            this.mboundView5.setOnClickListener(mCallback43);
            this.mboundView7.setOnClickListener(mCallback44);
        }
        // Both confirm views show the same confirm text, whichever of them is visible.
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, confirm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, confirm);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.galvatra.mliao.binding.BindingAdapters.showHide(this.tvContent, ContentIsEmpty1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        // Only the title's text is set here, and tvTitle's visibility is never changed.
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    /**
     * Source id 1 comes from mboundView4 and runs the cancel listener. Ids 2 and 3 come from
     * mboundView5 and mboundView7 and both run the confirm listener. With a null listener a click
     * does nothing, and any other id matches no case.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 1486, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (sourceId) {
            case 2: {
                // The listener is read into a local once, so the null check and the call use the
                // same object even if setConfirmClick runs in between.
                PerfectClickListener confirmClick = mConfirmClick;
                boolean JavaLangObjectNull = (confirmClick) != (null);
                if (JavaLangObjectNull) {
                    confirmClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                PerfectClickListener cancelClick = mCancelClick;
                boolean JavaLangObjectNull = (cancelClick) != (null);
                if (JavaLangObjectNull) {
                    cancelClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                PerfectClickListener confirmClick = mConfirmClick;
                boolean JavaLangObjectNull = (confirmClick) != (null);
                if (JavaLangObjectNull) {
                    confirmClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean goes into the argument array boxed as a Byte, 1 or 0, while the type array
        // still names Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1487, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogCustomBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCustomBinding) proxyResult.result;
        }
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1488, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogCustomBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCustomBinding) proxyResult.result;
        }
        // DataBindingUtil inflates R.layout.dialog_custom under the given parent and creates the
        // binding, and the result is cast to this class.
        return (DialogCustomBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_custom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1489, new Class[]{LayoutInflater.class}, DialogCustomBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCustomBinding) proxyResult.result;
        }
        // Delegates to the two-argument form with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1490, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogCustomBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCustomBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then checks and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.dialog_custom, null, false), bindingComponent);
    }

    @NonNull
    public static DialogCustomBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1491, new Class[]{View.class}, DialogCustomBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCustomBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCustomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1492, new Class[]{View.class, DataBindingComponent.class}, DialogCustomBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCustomBinding) proxyResult.result;
        }
        // Only a root view tagged "layout/dialog_custom_0" is accepted. A view with any other tag,
        // or a null tag, throws RuntimeException with that tag in the message.
        if (!"layout/dialog_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCustomBinding(bindingComponent, view);
    }
}
