/*
 * Binds a help screen to a HelpActivity so that three views forward their clicks to it: the first
 * calls feedback, the second userAgreement and the third versionUpdate. There are no observable
 * inputs, so onFieldChange never reports a change, and the only bound work is attaching the three
 * click listeners on the pass after invalidateAll. Each listener carries a fixed id and calls back
 * into _internalCallbackOnClick, which reads mHelpActivity at click time. Setting or replacing the
 * activity later therefore needs no listener rework, and a null activity makes clicks do nothing.
 * Instances come from the inflate and bind methods, and most public methods first defer to the
 * PatchProxy.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.activity.HelpActivity;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityHelpBinding extends ViewDataBinding implements OnClickListener.Listener{
    /**
     * Static redirect handed to each PatchProxy.proxy call; when the proxy reports a call as
     * supported, the method returns its result and skips the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.help, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.help_version_name, 6);
        sViewsWithIds.put(R.id.version_tip, 7);
        sViewsWithIds.put(R.id.url, 8);
    }

    @NonNull
    public final TitleLayout help;
    @NonNull
    public final TextView helpVersionName;
    @NonNull
    public final ImageView logo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    public final TextView url;
    @NonNull
    public final TextView versionTip;
    /**
     * Read at each click rather than captured in the listeners, so the value current at click time
     * is the one called.
     */
    @Nullable
    private HelpActivity mHelpActivity;
    /**
     * Listener ids 1, 2 and 3 select the case in _internalCallbackOnClick: mCallback19 serves
     * mboundView1, mCallback20 serves mboundView2 and mCallback21 serves mboundView3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Bits: 0x1 activity set, 0x2 full rebind. Starts with every bit set until invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    public ActivityHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 views are mapped: the root, three clickable views and five by id.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        this.help = (TitleLayout) bindings[4];
        this.helpVersionName = (TextView) bindings[6];
        this.logo = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.url = (TextView) bindings[8];
        this.versionTip = (TextView) bindings[7];
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the rebind it schedules is what
        // attaches them.
        mCallback19 = new OnClickListener(this, 1);
        mCallback21 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Only 0x2 makes executeBindings attach the click listeners.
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
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 837, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 1 is taken; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setHelpActivity((HelpActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHelpActivity(@Nullable HelpActivity helpActivity) {
        if (PatchProxy.proxy(new Object[]{helpActivity}, this, changeQuickRedirect, false, 838, new Class[]{HelpActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // No updateRegistration here: the activity is not observed, only stored for the click
        // callbacks.
        this.mHelpActivity = helpActivity;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so this rebind attaches nothing; the new
            // activity is picked up on the next click because the callbacks read the field then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public HelpActivity getHelpActivity() {
        return mHelpActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpActivity HelpActivity = mHelpActivity;
        // Example: after invalidateAll the flags are 0x2 and the three listeners are set. After
        // only setHelpActivity they are 0x1, and 0x1 & 0x2 is 0, so the listeners already set stay
        // in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback20);
            this.mboundView3.setOnClickListener(mCallback21);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 840, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return ;
        }
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // HelpActivity
                HelpActivity helpActivity = mHelpActivity;
                // HelpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                // A null activity makes the click do nothing instead of throwing a
                // NullPointerException.
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.feedback();
                }
                break;
            }
            case 2:
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            case 3:
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            default:
                break;
        }
    }
    /**
     * Handles id 3, the mboundView3 click: calls versionUpdate when an activity is set, otherwise
     * does nothing.
     */
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // HelpActivity
        HelpActivity helpActivity = mHelpActivity;
        // HelpActivity != null
        boolean helpActivityJavaLangObjectNull = false;



        helpActivityJavaLangObjectNull = (helpActivity) != (null);
        if (helpActivityJavaLangObjectNull) {


            helpActivity.versionUpdate();
        }
    }
    /**
     * Handles id 2, the mboundView2 click: calls userAgreement when an activity is set, otherwise
     * does nothing.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // HelpActivity
        HelpActivity helpActivity = mHelpActivity;
        // HelpActivity != null
        boolean helpActivityJavaLangObjectNull = false;



        helpActivityJavaLangObjectNull = (helpActivity) != (null);
        if (helpActivityJavaLangObjectNull) {


            helpActivity.userAgreement();
        }
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 841, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityHelpBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHelpBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 842, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityHelpBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHelpBinding) proxyResult.result;
        }
        // DataBindingUtil inflates R.layout.activity_help, attaching it to root only when
        // attachToRoot is true, and returns this binding type for it.
        return (ActivityHelpBinding)DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 843, new Class[]{LayoutInflater.class}, ActivityHelpBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHelpBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 844, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityHelpBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHelpBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then checks and binds through bind.
        return bind(inflater.inflate(R.layout.activity_help, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 845, new Class[]{View.class}, ActivityHelpBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHelpBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 846, new Class[]{View.class, DataBindingComponent.class}, ActivityHelpBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHelpBinding) proxyResult.result;
        }
        // Only a view tagged as this layout's root is accepted; anything else throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): helpActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
