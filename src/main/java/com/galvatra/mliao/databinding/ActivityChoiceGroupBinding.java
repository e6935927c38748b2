package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ChoiceGroupVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds activity_choice_group. The TextView in slot 1 shows vm.confirm and forwards clicks to
 * vm.confirm().
 */
public class ActivityChoiceGroupBinding extends ViewDataBinding implements OnClickListener.Listener {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		// Slots 0 and 1 hold the tagged root and TextView, so these start at 2. 4 is the total
		// slot count given to mapBindings.
		sViewsWithIds.put(R.id.choice_group_title, 2);
		sViewsWithIds.put(R.id.choice_group_list, 3);
	}
	
	// views
	@NonNull
	public final LinearLayout activityChoiceGroup;
	@NonNull
	public final ListView choiceGroupList;
	@NonNull
	public final TitleLayout choiceGroupTitle;
	// variables
	@Nullable
	private ChoiceGroupVm mVm;
	// listeners
	@Nullable
	private final View.OnClickListener mCallback34;
	
	/**
	 * All bits are set at construction, so the binding reports pending work until the first
	 * executeBindings clears them.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final TextView mboundView1;
	
	public ActivityChoiceGroupBinding(@NonNull DataBindingComponent bindingComponent,
									  @NonNull View root) {
		// There are two observed fields: vm at local id 0 and vm.confirm at local id 1.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.activityChoiceGroup = ((LinearLayout) bindings[0]);
		this.activityChoiceGroup.setTag(null);
		this.choiceGroupList = ((ListView) bindings[3]);
		this.choiceGroupTitle = ((TitleLayout) bindings[2]);
		this.mboundView1 = ((TextView) bindings[1]);
		this.mboundView1.setTag(null);
		setRootTag(root);
		// listeners
		mCallback34 = new OnClickListener(this, 1);
		// This runs after mCallback34 exists, so the first pass attaches a real listener.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 597, new Class[]{}, Void.TYPE).isSupported)
			return;
		synchronized (this) {
			// Bit 0x4 is the full-rebind bit. It lies inside the 0x7 mask, so the first pass sets
			// the text as well as the listener.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 598, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		boolean variableSet = true;
		if (133 == variableId) {
			setVm((ChoiceGroupVm) variable);
		} else
			variableSet = false;
		return variableSet;
	}
	
	public void setVm(@Nullable ChoiceGroupVm Vm) {
		if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 599, new Class[]{ChoiceGroupVm.class}, Void.TYPE).isSupported)
			return;
		// vm is observed under local id 0. Registering before storing makes the old vm stop
		// reporting first.
		updateRegistration(0, Vm);
		this.mVm = Vm;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(133);
		super.requestRebind();
	}
	
	@Nullable
	public ChoiceGroupVm getVm() {
		return mVm;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 600, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		switch (localFieldId) {
			case 0:
				return onChangeVm((ChoiceGroupVm) object, fieldId);
			case 1:
				// This cast is unchecked: whatever is registered under local id 1 must be the
				// ObservableField<String> read from vm.confirm.
				return onChangeVmConfirm((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeVm(ChoiceGroupVm Vm, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeVmConfirm(ObservableField<String> VmConfirm, int fieldId) {
		// Only a change reported with id 0 marks the text dirty; other ids return false.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 601, new Class[]{}, Void.TYPE).isSupported)
			return;
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		
		ChoiceGroupVm vm = mVm;
		java.lang.String vmConfirmGet = null;
		android.databinding.ObservableField<java.lang.String> vmConfirm = null;
		
		// Mask 0x7 covers a new vm, a new confirm value and a full rebind, so the text is re-read
		// on any of them. Each pass reads vm.confirm afresh rather than caching it.
		if ((dirtyFlags & 0x7L) != 0) {
			
			
			if (vm != null) {
				// read vm.confirm
				vmConfirm = vm.confirm;
			}
			// This is re-pointed on every pass. Replacing vm moves the observer to the new vm's
			// confirm field, and a null vm or field stops observing, so later sets on the old
			// field no longer update the text.
			updateRegistration(1, vmConfirm);
			
			if (vmConfirm != null) {
				// read vm.confirm.get()
				vmConfirmGet = vmConfirm.get();
			}
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// The click listener is set only on a full rebind. It is never cleared when vm becomes
			// null, since the callback itself checks vm.
			this.mboundView1.setOnClickListener(mCallback34);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// vmConfirmGet stays null when vm, vm.confirm or its value is null, and that null is
			// what the TextView receives.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmConfirmGet);
		}
	}
	
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 602, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported)
			return;
		// vm != null
		boolean vmJavaLangObjectNull = false;
		ChoiceGroupVm vm = mVm;
		
		
		vmJavaLangObjectNull = (vm) != (null);
		if (vmJavaLangObjectNull) {
			// This calls the confirm() method, not the confirm field the text is read from. With
			// no vm the click is ignored.
			vm.confirm();
		}
	}
	
	@NonNull
	public static ActivityChoiceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 603, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityChoiceGroupBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityChoiceGroupBinding) proxyResult.result;
		}
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityChoiceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 604, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityChoiceGroupBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityChoiceGroupBinding) proxyResult.result;
		}
		return (ActivityChoiceGroupBinding)DataBindingUtil.<ActivityChoiceGroupBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_choice_group, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityChoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 605, new Class[]{LayoutInflater.class}, ActivityChoiceGroupBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityChoiceGroupBinding) proxyResult.result;
		}
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityChoiceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 606, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityChoiceGroupBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityChoiceGroupBinding) proxyResult.result;
		}
		return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_choice_group, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityChoiceGroupBinding bind(@NonNull View view) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 607, new Class[]{View.class}, ActivityChoiceGroupBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityChoiceGroupBinding) proxyResult.result;
		}
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityChoiceGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 608, new Class[]{View.class, DataBindingComponent.class}, ActivityChoiceGroupBinding.class);
		if (proxyResult.isSupported) {
			return (ActivityChoiceGroupBinding) proxyResult.result;
		}
		// The constructor clears this tag from the root. A second direct bind on the same view
		// fails with a null tag, as does a view from any other layout.
		if (!"layout/activity_choice_group_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityChoiceGroupBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.confirm
        flag 2 (0x4L): null
    flag mapping end*/
}
