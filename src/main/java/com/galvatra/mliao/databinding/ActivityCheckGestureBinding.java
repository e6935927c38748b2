/*
 * Binds the check-gesture layout's views to a GestureVm and routes taps on the forget-gesture text
 * to that view model. Construction maps the inflated tree into typed view fields, creates the
 * click callback and marks everything dirty. setVm registers the model for change events, sets a
 * dirty bit and schedules a rebind, and executeBindings later consumes the bits. The dirty bits
 * live in mDirtyFlags, which each reader and writer touches under the instance lock. Most methods
 * first ask PatchProxy through changeQuickRedirect whether a replacement is installed, and if so
 * they return that result instead of running their own body.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.GestureVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.star.lockpattern.widget.LockPatternView;

public class ActivityCheckGestureBinding extends ViewDataBinding implements OnClickListener.Listener {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		// Gives the four id'd views slots 2 to 5 in the bindings array. Slot 0 is the root and
		// slot 1 is forgetGesture, which has no entry here; both have their tags cleared in the
		// constructor.
		sViewsWithIds.put(R.id.check_gesture_title, 2);
		sViewsWithIds.put(R.id.lin_lockPatternView, 3);
		sViewsWithIds.put(R.id.lockPatternView, 4);
		sViewsWithIds.put(R.id.messageTv, 5);
	}
	
	// views
	@NonNull
	public final TitleLayout checkGestureTitle;
	@NonNull
	public final TextView forgetGesture;
	@NonNull
	public final LinearLayout linLockPatternView;
	@NonNull
	public final LockPatternView lockPatternView;
	@NonNull
	public final TextView messageTv;
	// variables
	@Nullable
	private GestureVm mVm;
	// listeners
	@Nullable
	private final View.OnClickListener mCallback51;
	
	/**
	 * Bit 0x1 means the vm changed and 0x2 means a full rebind. The initial -1 is overwritten to
	 * 0x2 by the invalidateAll call at the end of the constructor.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final RelativeLayout mboundView0;
	
	public ActivityCheckGestureBinding(@NonNull DataBindingComponent bindingComponent,
									   @NonNull View root) {
		// The last argument is the number of observed local fields. The vm is the only one, and
		// setVm registers it at local id 0.
		super(bindingComponent, root, 1);
		// Six slots: the root, forgetGesture, and the four ids listed in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.checkGestureTitle = ((TitleLayout) bindings[2]);
		this.forgetGesture = ((TextView) bindings[1]);
		this.forgetGesture.setTag(null);
		this.linLockPatternView = ((LinearLayout) bindings[3]);
		this.lockPatternView = ((LockPatternView) bindings[4]);
		this.mboundView0 = ((RelativeLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.messageTv = ((TextView) bindings[5]);
		// Links the root view to this binding so the binding can later be found from the view.
		setRootTag(root);
		// listeners
		mCallback51 = new OnClickListener(this, 1);
		// Sets the full-rebind bit, so the first executeBindings pass attaches the click listener.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 585, new Class[]{}, Void.TYPE).isSupported)
			return;
		synchronized (this) {
			// Plain assignment rather than OR, so any pending vm bit is replaced by the
			// full-rebind bit alone.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true from a setVm or invalidateAll call until the next executeBindings clears
			// the bits.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 586, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		boolean variableSet = true;
		// Only variable id 133 is accepted. Any other id leaves state untouched and returns false,
		// so the caller can tell that the variable was not taken.
		if (133 == variableId) {
			setVm((GestureVm) variable);
		} else
			variableSet = false;
		return variableSet;
	}
	
	public void setVm(@Nullable GestureVm Vm) {
		if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 587, new Class[]{GestureVm.class}, Void.TYPE).isSupported)
			return;
		// Moves change observation to this model under local id 0, so its property changes come
		// back through onFieldChange.
		updateRegistration(0, Vm);
		this.mVm = Vm;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies observers of this binding under id 133, the same id that setVariable accepts.
		notifyPropertyChanged(133);
		super.requestRebind();
	}
	
	@Nullable
	public GestureVm getVm() {
		return mVm;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 588, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// The vm at local id 0 is the only registration, so every other local id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeVm((GestureVm) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeVm(GestureVm Vm, int fieldId) {
		// Only fieldId 0 sets the vm bit and returns true. Any other field id sets no bit and
		// returns false.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 589, new Class[]{}, Void.TYPE).isSupported)
			return;
		long dirtyFlags = 0;
		// Reads and clears the bits in one locked step, so a setVm that runs during this pass
		// leaves its bit for the next pass instead of losing it.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		
		GestureVm vm = mVm;
		
		// Only the full-rebind bit causes work here. A vm-only change (0x1) leaves the views as
		// they are, because the click handler reads mVm when the click happens.
		if ((dirtyFlags & 0x2L) != 0) {
			this.forgetGesture.setOnClickListener(mCallback51);
		}
	}
	
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 590, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported)
			return;
		// vm != null
		boolean vmJavaLangObjectNull = false;
		// The model is read at click time rather than at bind time, so a later setVm takes effect
		// without a rebind. With no model set, the tap does nothing.
		GestureVm vm = mVm;
		
		
		vmJavaLangObjectNull = (vm) != (null);
		if (vmJavaLangObjectNull) {
			vm.forgetGesture();
		}
	}
	
	@NonNull
	public static ActivityCheckGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 591, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityCheckGestureBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityCheckGestureBinding) proxyResult.result;
		}
		// Delegates with the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCheckGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 592, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityCheckGestureBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityCheckGestureBinding) proxyResult.result;
		}
		// DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
		// and returns the binding for the root view.
		return (ActivityCheckGestureBinding)DataBindingUtil.<ActivityCheckGestureBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_check_gesture, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityCheckGestureBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 593, new Class[]{LayoutInflater.class}, ActivityCheckGestureBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityCheckGestureBinding) proxyResult.result;
		}
		// Delegates with the default binding component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCheckGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 594, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityCheckGestureBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityCheckGestureBinding) proxyResult.result;
		}
		// Inflates with no parent and without attaching, then goes through bind so the root tag is
		// checked.
		return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_check_gesture, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityCheckGestureBinding bind(@NonNull View view) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 595, new Class[]{View.class}, ActivityCheckGestureBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityCheckGestureBinding) proxyResult.result;
		}
		// Delegates with the default binding component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCheckGestureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 596, new Class[]{View.class, DataBindingComponent.class}, ActivityCheckGestureBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityCheckGestureBinding) proxyResult.result;
		}
		// The root must carry this exact layout tag. A view from another layout, or one with no
		// tag, throws before any binding is built; for example, a null tag gives "view tag isn't
		// correct on view:null".
		if (!"layout/activity_check_gesture_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCheckGestureBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
