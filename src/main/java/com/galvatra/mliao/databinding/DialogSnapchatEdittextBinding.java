/*
 * Binds a dialog layout to a SnapchatEditTextVm. The layout holds an edit box, a prompt line and
 * two text buttons. Setting the view model, or changing its observable content, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then copies the content into the edit box and
 * writes a prompt built from two string resources and the count 100 minus the content length.
 * Typing flows back through an inverse listener that stores the edit text into vm.content, which
 * marks the content dirty again. Most methods first offer their call to PatchProxy and, when its
 * result is supported, return that result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.SnapchatEditTextVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DialogSnapchatEdittextBinding extends ViewDataBinding {

    /**
     * Passed into every PatchProxy.proxy call in this class; the anonymous listener below has its
     * own field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The cancel and send TextViews have ids but no binding expressions, so they go to slots 3
        // and 4 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_snapchat_edit_cancel, 3);
        sViewsWithIds.put(R.id.dialog_snapchat_edit_send, 4);
    }

    @NonNull
    public final EditText dialogSnapchatEdit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView dialogSnapchatEditCancel;
    @NonNull
    public final TextView dialogSnapchatEditSend;
    // views
    @NonNull
    private final TextView promptView;
    // variables
    @Nullable
    private SnapchatEditTextVm mVm;
    /**
     * Attached as the edit box's text watcher on a full refresh (bit 0x4), so each edit pushes the
     * box's current text into vm.content. When vm or vm.content is null, the text is dropped and
     * nothing is stored.
     */
    private InverseBindingListener dialogSnapchatEditandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // Inverse of vm.content: writes the edit text back into the view model
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1523, new Class[0], Void.TYPE).isSupported) {
                java.lang.String contentJava = null;
                // getTextString reads the edit box's current text as a String.
                contentJava = TextViewBindingAdapter.getTextString(dialogSnapchatEdit);
                // localize variables for thread safety
                SnapchatEditTextVm vm = mVm;
                // vm.content
                android.databinding.ObservableField<java.lang.String> vmContent = null;
                // vm != null
                Boolean vmJavaLangObjectNull = false;
                Boolean vmJavaLangObjectNotNull = false;
                // Despite its name, this holds vm != null; the next flag copies the same value.
                vmJavaLangObjectNull = (vm) != (null);
                // vm.content != null
                Boolean vmContentJavaLangObjectNull = false;

                vmJavaLangObjectNotNull = vmJavaLangObjectNull;
                if (vmJavaLangObjectNotNull) {
                    vmContent = vm.content;

                    vmContentJavaLangObjectNull = (vmContent) != (null);
                    if (vmContentJavaLangObjectNull) {


                        // Setting the field notifies its observers, including this binding through
                        // registration slot 1, so onChangeVmContent sets bit 0x2 and the prompt
                        // count is rebuilt.
                        vmContent.set(((java.lang.String) (contentJava)));
                    }
                }
            }
        }
    };
    /**
     * Bit 0x1 means vm was replaced or changed, 0x2 means vm.content changed, and 0x4 means a full
     * refresh. Starting at -1 sets every bit, so hasPendingBindings reports true before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DialogSnapchatEdittextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 for the view model and slot 1 for its
        // content field.
        super(bindingComponent, root, 2);
        // Collects five views into slots 0 to 4: the root, edit box and prompt by their layout
        // tags, and the two buttons by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dialogSnapchatEdit = (EditText) bindings[1];
        // Clears the tag the layout placed on this view once it has been mapped; the root's tag is
        // then set by setRootTag.
        this.dialogSnapchatEdit.setTag(null);
        this.dialogSnapchatEditCancel = (TextView) bindings[3];
        this.dialogSnapchatEditSend = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promptView = (TextView) bindings[2];
        this.promptView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill both text views and attach the text watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1512, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit,
                // which alone still passes the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                Integer.valueOf(variableId), variable
        }, this, changeQuickRedirect, false, 1513, new Class[]{int.class, Object.class}, boolean.class);
        // When PatchProxy handles the call, its result is returned and no variable is set here.
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (133 == variableId) {
            setVm((SnapchatEditTextVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable SnapchatEditTextVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1514, new Class[]{SnapchatEditTextVm.class}, Void.TYPE).isSupported) {
            // Moves slot 0's listener onto the new view model, or drops it for null, so changes to
            // the old view model no longer mark this binding dirty.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that the vm property changed, then schedules
            // executeBindings.
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public SnapchatEditTextVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)
        }, this, changeQuickRedirect, false, 1515, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // localFieldId is the registration slot: slot 0 is registered in setVm and slot 1 in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVm((SnapchatEditTextVm) object, fieldId);
            case 1:
                return onChangeVmContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(SnapchatEditTextVm Vm, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, marks the binding dirty; other
        // field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmContent(ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The content bit; executeBindings treats it like bits 0x1 and 0x4 through the 0x7
                // mask.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1516, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            synchronized (this) {
                // Reading and clearing the flags under the lock means a change that arrives during
                // the rest of this method sets new bits and gets its own rebind.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            SnapchatEditTextVm vm = mVm;
            android.databinding.ObservableField<java.lang.String> vmContent = null;
            java.lang.String vmContentGet = null;
            int vmContentGetLength = 0;
            java.lang.String promptText = null;

            // Any of the three bits recomputes both texts; the null checks let a missing vm or
            // content fall through as null text and length 0.
            if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                // Re-registers slot 1 on the current content field on each pass, so a new vm or a
                // null content moves or drops that listener.
                updateRegistration(1, vmContent);
                if (vmContent != null) {
                    vmContentGet = vmContent.get();
                }
                if (vmContentGet != null) {
                    // read vm.content.length()
                    vmContentGetLength = vmContentGet.length();
                }

                // remaining characters out of 100
                java.lang.String remainingCount = String.valueOf(100 - vmContentGetLength);
                // For content "hello", length 5 gives remaining "95", so the prompt is the
                // input_restriction_prompt string, then "95", then the word string. With no vm or
                // content the number is 100, and content longer than 100 characters gives a
                // negative number.
                java.lang.String promptWithCount = promptView.getResources().getString(R.string.input_restriction_prompt) + remainingCount;
                promptText = promptWithCount + promptView.getResources().getString(R.string.word);
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // The edit box receives null when there is no content.
                TextViewBindingAdapter.setText(this.dialogSnapchatEdit, vmContentGet);
                TextViewBindingAdapter.setText(this.promptView, promptText);
            }
            if ((dirtyFlags & 0x4L) != 0) {

                // Only a full refresh (bit 0x4) attaches the watcher, so it is set once per
                // invalidateAll rather than on every content change.
                TextViewBindingAdapter.setTextWatcher(this.dialogSnapchatEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, dialogSnapchatEditandroidTextAttrChanged);
            }
        }
    }


    /** Will return a new DialogSnapchatEdittextBinding for
     * {@code R.layout.dialog_snapchat_edittext} View
     * @param inflater - {@link LayoutInflater} used to inflate view
     * @return new DialogSnapchatEdittextBinding for {@code R.layout.dialog_snapchat_edittext} View
     * */
    @NonNull
    public static DialogSnapchatEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 1519, new Class[]{LayoutInflater.class}, DialogSnapchatEdittextBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSnapchatEdittextBinding) proxyResult.result;
        }
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Will return a new DialogSnapchatEdittextBinding for
     * {@code R.layout.dialog_snapchat_edittext} View
     * @param inflater - {@link LayoutInflater} used to inflate view
     * @param bindingComponent - The DataBindingComponent to use.
     * @return new DialogSnapchatEdittextBinding for {@code R.layout.dialog_snapchat_edittext} View
     * */
    @NonNull
    public static DialogSnapchatEdittextBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater, bindingComponent
        }, null, changeQuickRedirect, true, 1520, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogSnapchatEdittextBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSnapchatEdittextBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(R.layout.dialog_snapchat_edittext, null, false), bindingComponent);
    }

    /** Will return a new DialogSnapchatEdittextBinding for
     * {@code R.layout.dialog_snapchat_edittext} View
     * @param inflater - {@link LayoutInflater} used to inflate view
     * @param root - The parent the inflated view will be attached to
     * @param attachToRoot - Boolean whether or not to attach inflated view to parent
     * @return new DialogSnapchatEdittextBinding for {@code R.layout.dialog_snapchat_edittext} View
     * */
    @NonNull
    public static DialogSnapchatEdittextBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 1517, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogSnapchatEdittextBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSnapchatEdittextBinding) proxyResult.result;
        }
        // Uses the same default component as the one-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Will return a new DialogSnapchatEdittextBinding for
     * {@code R.layout.dialog_snapchat_edittext} View
     * @param inflater - {@link LayoutInflater} used to inflate view
     * @param root - The parent the inflated view will be attached to
     * @param attachToRoot - Boolean whether or not to attach inflated view to parent
     * @param bindingComponent - The DataBindingComponent to use.
     * @return new DialogSnapchatEdittextBinding for {@code R.layout.dialog_snapchat_edittext} View
     * */
    @NonNull
    public static DialogSnapchatEdittextBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent
        }, null, changeQuickRedirect, true, 1518, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, DialogSnapchatEdittextBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSnapchatEdittextBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout into root as asked and returns the binding created
        // for it.
        return (DialogSnapchatEdittextBinding) DataBindingUtil.<DialogSnapchatEdittextBinding>inflate(inflater
                , R.layout.dialog_snapchat_edittext, root, attachToRoot, bindingComponent);
    }

    /** Will return a new DialogSnapchatEdittextBinding for View
     * @param view with tag {@code layout/dialog_snapchat_edittext_0}
     * @return new DialogSnapchatEdittextBinding for the {@code layout/dialog_snapchat_edittext_0} View
     * @throws {@link RuntimeException} if {@code view} tag not correct
     * */
    @NonNull
    public static DialogSnapchatEdittextBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                view
        }, null, changeQuickRedirect, true, 1521, new Class[]{View.class}, DialogSnapchatEdittextBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSnapchatEdittextBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Will return a new DialogSnapchatEdittextBinding for View
     * @param view with tag {@code layout/dialog_snapchat_edittext_0}
     * @return new DialogSnapchatEdittextBinding for the {@code layout/dialog_snapchat_edittext_0} View
     * @throws {@link RuntimeException} if {@code view} tag not correct
     * */
    @NonNull
    public static DialogSnapchatEdittextBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                view, bindingComponent
        }, null, changeQuickRedirect, true, 1522, new Class[]{View.class, DataBindingComponent.class}, DialogSnapchatEdittextBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSnapchatEdittextBinding) proxyResult.result;
        }
        // A view with another layout's tag fails here; because the check calls equals on the
        // constant, a null tag also throws.
        if (!"layout/dialog_snapchat_edittext_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full bind.
        return new DialogSnapchatEdittextBinding(bindingComponent, view);
    }
}
