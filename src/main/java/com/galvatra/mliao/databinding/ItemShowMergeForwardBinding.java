/*
 * Binds one merged-forward list item's views to an ItemMergeForwardData. The factory methods
 * inflate or wrap the item layout, and the constructor caches the layout's views. setData, or a
 * whole-object change signal from the data, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock, reads each getter once
 * and writes text, the avatar and visibility to the views. Most methods first offer their call to
 * PatchProxy; when it reports the call as supported, its result replaces the method's own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMergeForwardData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemShowMergeForwardBinding extends ViewDataBinding {

	/**
	 * Static redirect object passed to every PatchProxy.proxy call in this class, together with
	 * that method's own numeric index (2148 to 2158).
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the name container's view id to slot 6 of the bindings array, so mapBindings can find
	 * that view by id rather than by a binding tag.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

	static {
		sViewsWithIds.put(R.id.item_merge_name_container, 6);
	}

	@NonNull

	public final TextView itemMergeForwardContent;
	@NonNull

	public final CircleImageView itemMergeForwardHead;
	@NonNull

	public final TextView itemMergeForwardMeno;
	@NonNull

	public final TextView itemMergeForwardName;
	@NonNull

	public final TextView itemMergeForwardTime;
	@NonNull

	public final LinearLayout itemMergeNameContainer;
	/**
	 * Root ConstraintLayout, slot 0 of the bindings array; it is kept only so its binding tag can
	 * be cleared.
	 */
	@NonNull

	private final ConstraintLayout mboundView0;
	@Nullable
	private ItemMergeForwardData mData;
	/**
	 * Bit 0x1 means the data object changed and 0x2 means everything is invalid, so the mask 0x3
	 * tests for either. Higher bits are set only inside executeBindings on its local copy, to
	 * record which side of each condition was taken. Starts at -1, so every bit is set until the
	 * first bind clears it.
	 */
	private long mDirtyFlags = -1L;

	public ItemShowMergeForwardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 is the number of observed local fields: slot 0, the data object, which setData
		// registers and onFieldChange handles.
		super(bindingComponent, root, 1);
		// Collects the 7 views of the layout by binding tag or by the id table into an array.
		// Indexes 0 to 6 match the casts below.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.itemMergeForwardContent = (TextView) bindings[5];
		// Clearing the binding tags after lookup leaves the view tags free. The name container at
		// slot 6 was found by id and has no tag to clear.
		this.itemMergeForwardContent.setTag(null);
		this.itemMergeForwardHead = (CircleImageView) bindings[1];
		this.itemMergeForwardHead.setTag(null);
		this.itemMergeForwardMeno = (TextView) bindings[3];
		this.itemMergeForwardMeno.setTag(null);
		this.itemMergeForwardName = (TextView) bindings[2];
		this.itemMergeForwardName.setTag(null);
		this.itemMergeForwardTime = (TextView) bindings[4];
		this.itemMergeForwardTime.setTag(null);
		this.itemMergeNameContainer = (LinearLayout) bindings[6];
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the invalidate-all bit so the first executeBindings writes every view, even before
		// setData is called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// If the patch proxy handles this call, mDirtyFlags is left unchanged and no rebind is
		// requested.
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2148, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		synchronized (this) {
			// Plain assignment rather than OR. Any pending 0x1 bit is dropped, which does no harm
			// because 0x2 alone passes every 0x3 test in executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any non-zero bit means a change has not yet been written to the views.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2149, new Class[]{int.class, Object.class}, boolean.class);
		if (patchProxyResult.isSupported) {
			return (boolean) patchProxyResult.result;
		}
		boolean variableSet = true;
		// 29 is the binding id of the "data" variable
		if (29 == variableId) {
			setData((com.galvatra.mliao.data.ItemMergeForwardData) variable);
		} else {
			// Unknown variable ids are not an error; returning false tells the caller this binding
			// has no such variable.
			variableSet = false;
		}
		return variableSet;
	}

	public void setData(@Nullable ItemMergeForwardData Data) {
		if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2150, new Class[]{ItemMergeForwardData.class}, Void.TYPE).isSupported) {
			return;
		}
		// Registers the new object for change callbacks in local slot 0, which onFieldChange's
		// case 0 relies on. It also unregisters the previous object in that slot.
		updateRegistration(0, Data);
		this.mData = Data;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// 29 is the same id setVariable accepts, so observers of this binding hear that its data
		// variable changed.
		notifyPropertyChanged(29);
		super.requestRebind();
	}

	@Nullable
	public ItemMergeForwardData getData() {
		return mData;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2151, new Class[]{int.class, Object.class, int.class}, boolean.class);
		if (patchProxyResult.isSupported) {
			return (boolean) patchProxyResult.result;
		}
		// Only slot 0 is registered, so any other slot returns false and triggers no rebind.
		switch (localFieldId) {
			case 0:
				return onChangeData((ItemMergeForwardData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeData(ItemMergeForwardData Data, int fieldId) {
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
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2152, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and reset happen together under the lock. A setData that lands while views
			// are being written then sets fresh bits and schedules another pass instead of being
			// lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String dataTime = null;
		java.lang.String dataContent = null;
		java.lang.String dataMenoName = null;
		boolean dataShowHead = false;
		int dataShowHeadViewVISIBLEViewINVISIBLE = 0;
		java.lang.String dataNikeName = null;
		boolean dataMenoNameEqualsDataNikeName = false;
		int textUtilsIsEmptyDataMenoNameBooleanTrueDataMenoNameEqualsDataNikeNameViewINVISIBLEViewVISIBLE = 0;
		com.galvatra.mliao.data.ItemMergeForwardData data = mData;
		java.lang.String dataBgColor = null;
		java.lang.String itemMergeForwardMenoAndroidStringLeftBracketsDataMenoNameItemMergeForwardMenoAndroidStringRightBrackets = null;
		boolean textUtilsIsEmptyDataMenoName = false;
		java.lang.String dataHeadUrl = null;

		// All reads depend on the data object alone, so they run when either base bit is set. With
		// null data, every value keeps its default: null strings, and false for showHead.
		if ((dirtyFlags & 0x3L) != 0) {

			if (data != null) {
				// read data.time
				dataTime = data.getTime();
				// read data.content
				dataContent = data.getContent();
				// read data.menoName
				dataMenoName = data.getMenoName();
				// read data.showHead
				dataShowHead = data.isShowHead();
				// read data.nikeName
				dataNikeName = data.getNikeName();
				// read data.bgColor
				dataBgColor = data.getBgColor();
				// read data.headUrl
				dataHeadUrl = data.getHeadUrl();
			}
			// Bits 0x20 and 0x10 only record which showHead branch applies; after this point only
			// bit 0x4 is tested.
			if ((dirtyFlags & 0x3L) != 0) {
				if (dataShowHead) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			// read (@string/left_brackets + data.menoName)
			java.lang.String itemMergeForwardMenoAndroidStringLeftBracketsDataMenoName = itemMergeForwardMeno.getResources().getString(R.string.left_brackets) + dataMenoName;
			// read TextUtils.isEmpty(data.menoName)
			textUtilsIsEmptyDataMenoName = android.text.TextUtils.isEmpty(dataMenoName);
			// read data.showHead ? View.VISIBLE : View.INVISIBLE
			dataShowHeadViewVISIBLEViewINVISIBLE = dataShowHead ?
					android.view.View.VISIBLE : android.view.View.INVISIBLE;

			// Bit 0x4 marks a non-empty menoName. Only then is the equals comparison below worth
			// running; 0x8 marks the empty case.
			if ((dirtyFlags & 0x3L) != 0) {
				if (textUtilsIsEmptyDataMenoName) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// read ((@string/left_brackets + data.menoName) + @string/right_brackets)
			itemMergeForwardMenoAndroidStringLeftBracketsDataMenoNameItemMergeForwardMenoAndroidStringRightBrackets = itemMergeForwardMenoAndroidStringLeftBracketsDataMenoName + itemMergeForwardMeno.getResources().getString(R.string.right_brackets);
		}
		// Example: menoName "Ann" sets 0x4, and against nikeName "Ann" equals gives true. With
		// menoName "" or null, 0x8 is set instead and this block is skipped.
		if ((dirtyFlags & 0x4L) != 0) {

			if (dataMenoName != null) {
				// read data.menoName.equals(data.nikeName)
				dataMenoNameEqualsDataNikeName = dataMenoName.equals(dataNikeName);
			}
		}
		// An empty menoName forces true here, so the remark view is hidden whether it is empty or
		// the same as the nickname.
		if ((dirtyFlags & 0x3L) != 0) {

			// read TextUtils.isEmpty(data.menoName)|| data.menoName.equals(data.nikeName)
			dataMenoNameEqualsDataNikeName = textUtilsIsEmptyDataMenoName ? true : dataMenoNameEqualsDataNikeName;
			// As with 0x10/0x20, bits 0x80 and 0x40 record the branch taken and are not tested
			// afterwards.
			if ((dirtyFlags & 0x3L) != 0) {
				if (dataMenoNameEqualsDataNikeName) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}

			// read TextUtils.isEmpty(data.menoName)|| data.menoName.equals(data.nikeName)? View.INVISIBLE : View.VISIBLE
			textUtilsIsEmptyDataMenoNameBooleanTrueDataMenoNameEqualsDataNikeNameViewINVISIBLEViewVISIBLE = dataMenoNameEqualsDataNikeName ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
		}
		// All views are written together whenever either base bit is set; no view is updated
		// alone.
		if ((dirtyFlags & 0x3L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMergeForwardContent, dataContent);
			// INVISIBLE rather than GONE: a hidden avatar still takes its space in the layout.
			this.itemMergeForwardHead.setVisibility(dataShowHeadViewVISIBLEViewINVISIBLE);
			// The avatar is loaded even when showHead is false. It is given the nickname and
			// background colour as well as the URL.
			com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHead(this.itemMergeForwardHead, dataHeadUrl, dataNikeName, dataBgColor);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMergeForwardMeno, itemMergeForwardMenoAndroidStringLeftBracketsDataMenoNameItemMergeForwardMenoAndroidStringRightBrackets);
			// Example: menoName "Ann" with nikeName "Bob" shows the bracketed remark. With null
			// menoName the text holds the word null between the brackets, but this line makes the
			// view INVISIBLE.
			this.itemMergeForwardMeno.setVisibility(textUtilsIsEmptyDataMenoNameBooleanTrueDataMenoNameEqualsDataNikeNameViewINVISIBLEViewVISIBLE);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMergeForwardName, dataNikeName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMergeForwardTime, dataTime);
		}
	}

	/**
	 * @param inflater    The LayoutInflater used to inflate the binding layout.
	 * @param root        The root ViewGroup for inflating this binding layout.
	 * @param attachToRoot Whether root should be attached to the root ViewGroup.
	 * @return Returns a new binding of type ItemShowMergeForwardBinding.
	 */
	@NonNull
	public static ItemShowMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The boolean is passed boxed as a Byte (1 or 0) inside the argument array handed to the
		// proxy.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2153, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemShowMergeForwardBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemShowMergeForwardBinding) patchProxyResult.result;
		}
		// Uses the app-wide default DataBindingComponent set through DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @param inflater    The LayoutInflater used to inflate the binding layout.
	 * @param root        The root ViewGroup for inflating this binding layout.
	 * @param attachToRoot Whether root should be attached to the root ViewGroup.
	 * @param bindingComponent The DataBindingComponent to use in this binding.
	 * @return Returns a new binding of type ItemShowMergeForwardBinding.
	 */
	@NonNull
	public static ItemShowMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2154, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ItemShowMergeForwardBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemShowMergeForwardBinding) patchProxyResult.result;
		}
		// DataBindingUtil inflates the item layout into root and returns the binding it creates
		// for that layout, cast to this type.
		return (ItemShowMergeForwardBinding) android.databinding.DataBindingUtil.<ItemShowMergeForwardBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_show_merge_forward, root, attachToRoot, bindingComponent);
	}

	/**
	 * @param inflater   The LayoutInflater used to inflate the binding layout (with an assumed root ViewGroup
	 *     of null and attachToRoot of false).
	 * @return Returns a new binding of type ItemShowMergeForwardBinding.
	 */
	@NonNull
	public static ItemShowMergeForwardBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2155, new Class[]{LayoutInflater.class}, ItemShowMergeForwardBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemShowMergeForwardBinding) patchProxyResult.result;
		}
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @param inflater   The LayoutInflater used to inflate the binding layout (with an assumed root ViewGroup
	 *     of null and attachToRoot of false).
	 * @param bindingComponent The DataBindingComponent to use in this binding.
	 * @return Returns a new binding of type ItemShowMergeForwardBinding.
	 */
	@NonNull
	public static ItemShowMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2156, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, ItemShowMergeForwardBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemShowMergeForwardBinding) patchProxyResult.result;
		}
		// Inflates with no parent and without attaching, then wraps the new root view through
		// bind, which also checks its tag.
		return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_show_merge_forward, null, false), bindingComponent);
	}

	/**
	 * @param view View of the layout that was inflated.
	 * @return Returns a new binding of type ItemShowMergeForwardBinding.
	 */
	@NonNull
	public static ItemShowMergeForwardBinding bind(@NonNull View view) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2157, new Class[]{View.class}, ItemShowMergeForwardBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemShowMergeForwardBinding)patchProxyResult.result;
		}
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @param view View of the layout that was inflated.
	 * @param bindingComponent The DataBindingComponent to use in this binding.
	 * @return Returns a new binding of type ItemShowMergeForwardBinding.
	 */
	@NonNull
	public static ItemShowMergeForwardBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2158, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ItemShowMergeForwardBinding.class);
		if (patchProxyResult.isSupported) {
			return (ItemShowMergeForwardBinding)patchProxyResult.result;
		}
		// The root view must carry the layout's binding tag; a view from any other layout, or one
		// with no tag, makes this throw.
		if (!"layout/item_show_merge_forward_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		// The constructor looks up the child views and sets the invalidate-all bit, so a rebind is
		// requested before any data is set.
		return new ItemShowMergeForwardBinding(bindingComponent, view);
	}
}
