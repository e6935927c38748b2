/*
 * Binds the item_official_accounts row layout. The static factories inflate or wrap a view, check
 * its layout tag and build an instance that holds typed references to the header image and the
 * name text view. An OfficialAccount given to setItem or setVariable is stored in mItem.
 * invalidateAll and executeBindings only set and clear mDirtyFlags, and no view receives data from
 * mItem here. Several entry points first ask the Robust PatchProxy, through the shared
 * changeQuickRedirect, whether a loaded patch handles the call, and return the patch's result if
 * so.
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

public class ItemOfficialAccountsBinding extends ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts	sIncludes	= null;
	/**
	 * Maps view ids to slots in the array that mapBindings returns: the header image goes to slot
	 * 1 and the name text to slot 2, while slot 0 is the root.
	 */
	private static final android.util.SparseIntArray							sViewsWithIds;
	@NonNull
	public final com.galvatra.bxlib.widget.CircleImageView						ivHeader;
	/**
	 * Starts at -1 with every bit set, so the binding counts as pending from the start; the
	 * constructor's invalidateAll then replaces it with 0x2.
	 */
	private long																mDirtyFlags	= -1;
	@Nullable
	private com.galvatra.mliao.vo.OfficialAccount								mItem;
	private final android.widget.LinearLayout									mboundView0;
	@NonNull
	public final android.widget.TextView										tvName;
	
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.iv_header, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
	}
	
	public ItemOfficialAccountsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Asks for 3 slots: slot 0 for the root LinearLayout plus the two id slots above. The
		// casts below depend on these slot numbers matching the layout.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.ivHeader = ((com.galvatra.bxlib.widget.CircleImageView) bindings[1]);
		this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
		// Clears the root's plain tag once mapping is done; bind has already checked it against
		// the layout name.
		this.mboundView0.setTag(null);
		this.tvName = ((android.widget.TextView) bindings[2]);
		// Records this binding on the root view so it can be found from that view later.
		setRootTag(root);
		// Marks the binding dirty and schedules its first binding pass.
		invalidateAll();
	}
	
	public static ItemOfficialAccountsBinding bind(@NonNull View view) {
		// When a loaded patch handles this call, its result replaces the normal one; otherwise the
		// default binding component is used.
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { view }, null, changeQuickRedirect, true, 1992, new Class[] { View.class }, ItemOfficialAccountsBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsBinding) proxyResult.result; }
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	public static ItemOfficialAccountsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { view, bindingComponent }, null, changeQuickRedirect, true, 1993, new Class[] { View.class, android.databinding.DataBindingComponent.class }, ItemOfficialAccountsBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsBinding) proxyResult.result; }
		// Rejects any view whose tag is not this layout's marker with a RuntimeException, before
		// any cast can fail. A null tag also fails, because equals is called on the literal.
		if (!"layout/item_official_accounts_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new ItemOfficialAccountsBinding(bindingComponent, view);
	}
	
	public static ItemOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 1990, new Class[] { LayoutInflater.class }, ItemOfficialAccountsBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsBinding) proxyResult.result; }
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	public static ItemOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { inflater, bindingComponent }, null, changeQuickRedirect, true, 1991, new Class[] { LayoutInflater.class, android.databinding.DataBindingComponent.class }, ItemOfficialAccountsBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsBinding) proxyResult.result; }
		// Inflates with no parent and without attaching, then goes through bind, so the tag check
		// still applies.
		return bind(inflater.inflate(R.layout.item_official_accounts, null, false),bindingComponent);
	}
	
	public static ItemOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 1988, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ItemOfficialAccountsBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsBinding) proxyResult.result; }
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	public static ItemOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent }, null, changeQuickRedirect, true, 1989, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class }, ItemOfficialAccountsBinding.class);
		if (proxyResult.isSupported) { return (ItemOfficialAccountsBinding) proxyResult.result; }
		// DataBindingUtil both inflates and creates the binding here, so whether the view is
		// attached to root follows the caller's flag.
		return android.databinding.DataBindingUtil.<ItemOfficialAccountsBinding> inflate(inflater, R.layout.item_official_accounts, root, attachToRoot, bindingComponent);
	}
	
	// Robust hot-fix redirect; when a patch supplies it, proxied methods return the patch's result
	public static ChangeQuickRedirect	changeQuickRedirect;
	
	@Override
	public void executeBindings() {
		// Reads and clears the flags under the same lock the other methods use. Nothing is read
		// from mItem, so after this call hasPendingBindings returns false and the views keep what
		// the layout gave them.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	
	@Nullable
	public com.galvatra.mliao.vo.OfficialAccount getItem() {
		return mItem;
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as a pending binding, including the initial -1.
			if (mDirtyFlags != 0) return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1986, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		synchronized (this) {
			// Assigns rather than ORs, so afterwards 0x2 is the only set bit.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	public void setItem(@Nullable com.galvatra.mliao.vo.OfficialAccount item) {
		// Only stores the item; no flag is set and no rebind is requested.
		this.mItem = item;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		final PatchProxyResult	proxyResult	= PatchProxy.proxy(new Object[] { new Integer(variableId), variable }, this, changeQuickRedirect, false, 1987, new Class[] { Integer.TYPE, Object.class }, Boolean.TYPE);
		if (proxyResult.isSupported) { return ((Boolean) proxyResult.result).booleanValue(); }
		boolean variableSet = true;
		// 59 is the only variable id accepted here; any other id returns false. A variable of
		// another type fails the cast with a ClassCastException.
		if (59 == variableId) {
			setItem((com.galvatra.mliao.vo.OfficialAccount) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
