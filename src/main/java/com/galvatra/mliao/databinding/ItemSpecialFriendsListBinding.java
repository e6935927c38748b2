package com.galvatra.mliao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds one special-friends row. Only the text in mboundView1 depends on the ItemFriendVm. The
 * container and head are exposed as fields and this class never writes to them.
 */
public class ItemSpecialFriendsListBinding extends ViewDataBinding {

	/**
	 * When a patch sets this, PatchProxy is asked first in every method, and a supported result is
	 * returned in place of the body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

	static {
		// These two views carry no binding expression, so they are found by id and placed at slots
		// 2 and 3.
		sViewsWithIds.put(R.id.item_friends_container, 2);
		sViewsWithIds.put(R.id.item_friends_head, 3);
	}

	@NonNull

	public final LinearLayout itemFriendsContainer;
	@NonNull

	public final CircleImageView itemFriendsHead;
	@NonNull

	private final LinearLayout mboundView0;
	@NonNull

	private final TextView mboundView1;
	@Nullable
	private ItemFriendVm mVm;
	private long mDirtyFlags = -1L;

	public ItemSpecialFriendsListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		// There are 4 views: slot 0 is the root, slot 1 is the name text, and slots 2 and 3 come
		// from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.itemFriendsContainer = (LinearLayout) bindings[2];
		// Not tagged, so there is nothing to clear. No code here loads an image into this view.
		this.itemFriendsHead = (CircleImageView) bindings[3];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2159, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		synchronized (this) {
			// This overwrites any pending 0x1. That is harmless, because executeBindings tests 0x3
			// and treats both bits alike.
			mDirtyFlags = 0x2L;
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
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2160, new Class[]{int.class, Object.class}, boolean.class);
		if (patchProxyResult.isSupported) {
			return (boolean) patchProxyResult.result;
		}
		boolean variableSet = true;
		// 133 is the binding id of the "vm" variable
		if (133 == variableId) {
			setVm((com.galvatra.mliao.vm.ItemFriendVm) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(@Nullable ItemFriendVm Vm) {
		if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2161, new Class[]{ItemFriendVm.class}, Void.TYPE).isSupported) {
			return;
		}
		// The vm is observed as local field 0, matching case 0 in onFieldChange.
		updateRegistration(0, Vm);
		this.mVm = Vm;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Lets an enclosing binding that observes this one's "vm" variable refresh.
		notifyPropertyChanged(133);
		super.requestRebind();
	}

	@Nullable
	public ItemFriendVm getVm() {
		return mVm;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2162, new Class[]{int.class, Object.class, int.class}, boolean.class);
		if (patchProxyResult.isSupported) {
			return (boolean) patchProxyResult.result;
		}
		switch (localFieldId) {
			case 0:
				return onChangeVm((ItemFriendVm) object, fieldId);
		}
		return false;
	}

	private boolean onChangeVm(ItemFriendVm Vm, int fieldId) {
		// field id 0 means all properties changed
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
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2163, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Snapshots and clears the flags under the lock, so updates made during binding
			// schedule another pass.
			mDirtyFlags = 0;
		}
		com.galvatra.mliao.vm.ItemFriendVm vm = mVm;
		java.lang.String vmName = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// A null vm leaves vmName null, and the text view is then set from null.
			if (vm != null) {
				// read vm.name
				vmName = vm.name;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Written on every pass that has 0x1 or 0x2 set, whether or not the name actually
			// changed.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmName);
		}
	}

	/**
	 * @param inflater    The LayoutInflater used to inflate the binding layout.
	 * @param root        The root ViewGroup for inflating this binding layout.
	 * @param attachToRoot Whether root should be attached to the root ViewGroup.
	 * @return Returns a new binding of type ItemSpecialFriendsListBinding.
	 */
	@NonNull
	public static ItemSpecialFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2164, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSpecialFriendsListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemSpecialFriendsListBinding) patchProxyResult.result;
		}
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @param inflater    The LayoutInflater used to inflate the binding layout.
	 * @param root        The root ViewGroup for inflating this binding layout.
	 * @param attachToRoot Whether root should be attached to the root ViewGroup.
	 * @param bindingComponent The DataBindingComponent to use in this binding.
	 * @return Returns a new binding of type ItemSpecialFriendsListBinding.
	 */
	@NonNull
	public static ItemSpecialFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2165, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ItemSpecialFriendsListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemSpecialFriendsListBinding) patchProxyResult.result;
		}
		return (ItemSpecialFriendsListBinding) android.databinding.DataBindingUtil.<ItemSpecialFriendsListBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_special_friends_list, root, attachToRoot, bindingComponent);
	}

	/**
	 * @param inflater   The LayoutInflater used to inflate the binding layout (with an assumed root ViewGroup
	 *     of null and attachToRoot of false).
	 * @return Returns a new binding of type ItemSpecialFriendsListBinding.
	 */
	@NonNull
	public static ItemSpecialFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2166, new Class[]{LayoutInflater.class}, ItemSpecialFriendsListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemSpecialFriendsListBinding) patchProxyResult.result;
		}
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @param inflater   The LayoutInflater used to inflate the binding layout (with an assumed root ViewGroup
	 *     of null and attachToRoot of false).
	 * @param bindingComponent The DataBindingComponent to use in this binding.
	 * @return Returns a new binding of type ItemSpecialFriendsListBinding.
	 */
	@NonNull
	public static ItemSpecialFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2167, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, ItemSpecialFriendsListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemSpecialFriendsListBinding) patchProxyResult.result;
		}
		// Inflates with no parent and without attaching, then checks the root tag through bind.
		return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_special_friends_list, null, false), bindingComponent);
	}

	/**
	 * @param view View of the layout that was inflated.
	 * @return Returns a new binding of type ItemSpecialFriendsListBinding.
	 */
	@NonNull
	public static ItemSpecialFriendsListBinding bind(@NonNull View view) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2168, new Class[]{View.class}, ItemSpecialFriendsListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemSpecialFriendsListBinding)patchProxyResult.result;
		}
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @param view View of the layout that was inflated.
	 * @param bindingComponent The DataBindingComponent to use in this binding.
	 * @return Returns a new binding of type ItemSpecialFriendsListBinding.
	 */
	@NonNull
	public static ItemSpecialFriendsListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2169, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ItemSpecialFriendsListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemSpecialFriendsListBinding)patchProxyResult.result;
		}
		// Only a root inflated from item_special_friends_list carries this tag. Any other view
		// throws a RuntimeException here.
		if (!"layout/item_special_friends_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemSpecialFriendsListBinding(bindingComponent, view);
	}
}
