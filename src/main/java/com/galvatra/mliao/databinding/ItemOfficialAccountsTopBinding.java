/*
 * Binds the item_official_accounts_top header row. The static factories inflate or wrap a view,
 * check its layout tag and build an instance that holds the root LinearLayout and a TextView. An
 * OfficialAccountSection passed to setItem or setVariable is stored in mItem, marked dirty, and a
 * rebind is requested; executeBindings later copies its header string into the TextView.
 * mDirtyFlags is shared under a lock between setItem, invalidateAll, hasPendingBindings and
 * executeBindings, so every change is recorded before the pass that applies it. Most entry points
 * first let a Robust patch, reached through changeQuickRedirect, supply their result instead.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemOfficialAccountsTopBinding extends ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts	sIncludes		= null;
	/**
	 * Null because no view in this layout is looked up by id.
	 */
	private static final android.util.SparseIntArray							sViewsWithIds	= null;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2. Bit
	 * 0x1 marks a new item and bit 0x2 a full refresh.
	 */
	private long																mDirtyFlags		= -1;
	@Nullable
	private com.galvatra.mliao.vo.OfficialAccountSection							mItem;
	private final android.widget.LinearLayout									mboundView0;
	@NonNull
	private final android.widget.TextView										mboundView1;
	
	public ItemOfficialAccountsTopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Two slots: 0 for the root and 1 for the header TextView.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.mboundView1 = ((android.widget.TextView) bindings[1]);
		// Both views' plain tags are cleared once mapping is done.
		this.mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	public static ItemOfficialAccountsTopBinding bind(@NonNull View view) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { view }, null, changeQuickRedirect, true, 2002, new Class[] { View.class }, ItemOfficialAccountsTopBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsTopBinding) proxyResult.result; }
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	public static ItemOfficialAccountsTopBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { view, bindingComponent }, null, changeQuickRedirect, true, 2003, new Class[] { View.class, android.databinding.DataBindingComponent.class }, ItemOfficialAccountsTopBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsTopBinding) proxyResult.result; }
		// Only a view tagged with this layout's marker is accepted; any other tag, null included,
		// throws a RuntimeException.
		if (!"layout/item_official_accounts_top_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new ItemOfficialAccountsTopBinding(bindingComponent, view);
	}
	
	public static ItemOfficialAccountsTopBinding inflate(@NonNull LayoutInflater inflater) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 2000, new Class[] { LayoutInflater.class }, ItemOfficialAccountsTopBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsTopBinding) proxyResult.result; }
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	public static ItemOfficialAccountsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { inflater, bindingComponent }, null, changeQuickRedirect, true, 2001, new Class[] { LayoutInflater.class, android.databinding.DataBindingComponent.class }, ItemOfficialAccountsTopBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsTopBinding) proxyResult.result; }
		// Inflates with no parent and without attaching, then passes through bind so the tag check
		// still runs.
		return bind(inflater.inflate(R.layout.item_official_accounts_top, null, false),bindingComponent);
	}
	
	public static ItemOfficialAccountsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 1998, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ItemOfficialAccountsTopBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsTopBinding) proxyResult.result; }
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	public static ItemOfficialAccountsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent }, null, changeQuickRedirect, true, 1999, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class }, ItemOfficialAccountsTopBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsTopBinding) proxyResult.result; }
		return android.databinding.DataBindingUtil.<ItemOfficialAccountsTopBinding> inflate(inflater, R.layout.item_official_accounts_top, root, attachToRoot, bindingComponent);
	}
	
	// Robust hot-fix redirect; when a patch supplies it, proxied methods return the patch's result
	public static ChangeQuickRedirect	changeQuickRedirect;
	
	@Override
	public void executeBindings() {
		// A loaded patch that handles this call replaces the whole pass.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1997, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		long dirtyFlags = 0;
		// Takes and clears the flags under the lock. A setItem that arrives during the pass sets
		// 0x1 again and requests its own later pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Reads mItem once into a local so the null check and the read of header use the same
		// object.
		com.galvatra.mliao.vo.OfficialAccountSection item = mItem;
		java.lang.String itemHeader = null;
		// Mask 0x3 covers both setItem's 0x1 and invalidateAll's 0x2. For example, after
		// invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the text is set; with no flag set
		// the TextView is left untouched.
		if ((dirtyFlags & 0x3L) != 0) {
			
			// A null item leaves itemHeader null, so the TextView is handed null text.
			if (item != null) {
				// read item.header
				itemHeader = item.header;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemHeader);
		}
	}
	
	@Nullable
	public com.galvatra.mliao.vo.OfficialAccountSection getItem() {
		return mItem;
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as pending.
			if (mDirtyFlags != 0) return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1994, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		synchronized (this) {
			// Overwrites a pending 0x1 with 0x2; both fall inside mask 0x3, so the next pass still
			// updates the text.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	public void setItem(@Nullable com.galvatra.mliao.vo.OfficialAccountSection item) {
		if (PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 1996, new Class[] { com.galvatra.mliao.vo.OfficialAccountSection.class }, Void.TYPE).isSupported) {
			return;
		}
		this.mItem = item;
		synchronized (this) {
			// ORs in 0x1 so that a pending 0x2 from invalidateAll is kept.
			mDirtyFlags |= 0x1L;
		}
		// Reports the change under property id 59, the same id that setVariable routes here, then
		// schedules a rebind that leads to executeBindings.
		notifyPropertyChanged(59);
		super.requestRebind();
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { new Integer(variableId), variable }, this, changeQuickRedirect, false, 1995, new Class[] { Integer.TYPE, Object.class }, Boolean.TYPE);
		if (proxyResult.isSupported) { return ((Boolean) proxyResult.result).booleanValue(); }
		boolean variableSet = true;
		// 59 is the only accepted id; any other returns false. A variable of the wrong type fails
		// the cast with a ClassCastException.
		if (59 == variableId) {
			setItem((com.galvatra.mliao.vo.OfficialAccountSection) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
