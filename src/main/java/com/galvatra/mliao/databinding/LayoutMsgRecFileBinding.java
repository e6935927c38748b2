/*
 * Binds a message row made of a root LinearLayout, the ImageView msgFileDown and an included
 * LayoutMsgFileBinding that receives the same two variables. The setters and the observed-field
 * callbacks only OR bits into mDirtyFlags under the object's lock and schedule a rebind.
 * executeBindings later snapshots and clears those bits and recomputes only the expressions whose
 * masks meet them. It then pushes the variables into the included binding and finally runs that
 * binding's own pass. Every static inflate and bind path ends in the constructor, which maps the
 * views and marks everything dirty once.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgRecFileData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgRecFileBinding extends ViewDataBinding  {
/**
 * Most methods below first call PatchProxy.proxy with this field; when the result reports
 * isSupported, the method returns that result instead of running its own body.
 */
public static ChangeQuickRedirect changeQuickRedirect;
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
static {
	// Three bound slots; slot 0, the root, contains the included layout_msg_file, which
	// mapBindings places at index 2 of the bindings array.
	sIncludes = new ViewDataBinding.IncludedLayouts(3);
	sIncludes.setIncludes(0, 
			new String[] {"layout_msg_file"},
			new int[] {2},
			new int[] {com.galvatra.mliao.R.layout.layout_msg_file});
	sViewsWithIds = null;
}
// views
@NonNull
public final ImageView msgFileDown;
@NonNull
private final LinearLayout mboundView01;
/**
 * Included binding taken from bindings[2]; the constructor always assigns it, so the cascading
 * calls below never see null.
 */
@Nullable
private final LayoutMsgFileBinding mboundView0;
// variables
@Nullable
private MsgRecFileData mContentData;
/**
 * Last value passed to setData; executeBindings reads it once into a local, so a change during a
 * pass waits for the next pass.
 */
@Nullable
private ItemMsgContentData mData;

public LayoutMsgRecFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
	// The 2 is the number of observable slots used later by updateRegistration: slot 0 for Data
	// and slot 1 for ContentData.
	super(bindingComponent, root, 2);
final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
	this.mboundView0 = (com.galvatra.mliao.databinding.LayoutMsgFileBinding) bindings[2];
	setContainedBinding(this.mboundView0);
	this.mboundView01 = (LinearLayout) bindings[0];
	this.mboundView01.setTag(null);
	this.msgFileDown = (ImageView) bindings[1];
	this.msgFileDown.setTag(null);
	setRootTag(root);
	// Runs after the field initializer has set every bit, replacing them with just 0x10 so that
	// the first pass computes every expression.
	invalidateAll();
}

@Override
public void invalidateAll() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2253, new Class[0], Void.TYPE).isSupported) {
		return ;
	}
	synchronized(this) {
			// Bit 0x10 is part of every mask tested in executeBindings (0x1e, 0x1a, 0x16, 0x12,
			// 0x11), so this bit alone forces a full recompute; assignment rather than OR drops
			// any narrower bits already pending.
			mDirtyFlags = 0x10L;
	}
	// Cascades so the included row is also fully rebound, which hasPendingBindings then reports
	// through its second check.
	mboundView0.invalidateAll();
	requestRebind();
}

@Override
public boolean hasPendingBindings() {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2254, new Class[0], Boolean.TYPE);
	if (proxyResult.isSupported) {
		return (Boolean) proxyResult.result;
	}
	synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
	}
	// Pending work in the included binding counts as pending here, because executeBindings
	// finishes by running it.
	if (mboundView0.hasPendingBindings()) {
			return true;
	}
	return false;
}
@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2255, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
	if (proxyResult.isSupported) {
		return (Boolean) proxyResult.result;
	}
		boolean variableSet = true;
		// Ids 29 and 27 are the only variables this layout accepts; any other id returns false so
		// the caller knows nothing was applied.
		if (29 == variableId) {
			setData((ItemMsgContentData) variable);
		}
		else 		if (27 == variableId) {
			setContentData((MsgRecFileData) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
}

public void setData(@Nullable ItemMsgContentData Data) {
	if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2256, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
		return ;
	}
	// Moves the change listener from the previous Data to this one under slot 0, which is how
	// onFieldChange later receives its changes.
	updateRegistration(0, Data);
	this.mData = Data;
	synchronized(this) {
		// OR keeps other pending bits; bit 0x1 is only in mask 0x11, so this rebind just re-sets
		// Data on the included binding.
		mDirtyFlags |= 0x1L;
	}
	notifyPropertyChanged(29);
	super.requestRebind();
}
@Nullable
public ItemMsgContentData getData() {
	return mData;
}
public void setContentData(@Nullable MsgRecFileData ContentData) {
	if (PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2257, new Class[]{MsgRecFileData.class}, Void.TYPE).isSupported) {
		return ;
	}
	// Slot 1 routes later property changes on ContentData to onChangeContentData.
	updateRegistration(1, ContentData);
	this.mContentData = ContentData;
	synchronized(this) {
		// Bit 0x2 is in masks 0x1a, 0x16 and 0x12, so a new ContentData recomputes the icon
		// visibility, the icon drawable and the included binding's ContentData.
		mDirtyFlags |= 0x2L;
	}
	notifyPropertyChanged(27);
	super.requestRebind();
}
@Nullable
public MsgRecFileData getContentData() {
	return mContentData;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2258, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
	if (proxyResult.isSupported) {
		return (Boolean) proxyResult.result;
	}
	// localFieldId is the slot number given to updateRegistration; a true return tells the base
	// class to schedule a rebind.
	switch (localFieldId) {
		case 0 :
			return onChangeData((ItemMsgContentData) object, fieldId);
		case 1 :
			return onChangeContentData((MsgRecFileData) object, fieldId);
	}
	return false;
}
private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
	// fieldId 0 means the whole object reported a change, so it is treated like a fresh setData.
	if (fieldId == 0) {
		synchronized(this) {
				mDirtyFlags |= 0x1L;
		}
		return true;
	}
	return false;
}
private boolean onChangeContentData(MsgRecFileData ContentData, int fieldId) {
	if (fieldId == 0) {
		synchronized(this) {
				mDirtyFlags |= 0x2L;
		}
		return true;
	}
	else if (fieldId == 33) {
		synchronized(this) {
				mDirtyFlags |= 0x4L;
		}
		return true;
	}
	else if (fieldId == 34) {
		synchronized(this) {
				mDirtyFlags |= 0x8L;
		}
		return true;
	}
	return false;
}

@Override
public void executeBindings() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2259, new Class[0], Void.TYPE).isSupported) {
		return ;
	}
	long dirtyFlags = 0;
	// Snapshot and clear under the lock, so bits set by another thread during this pass stay in
	// mDirtyFlags for the next pass instead of being lost.
	synchronized(this) {
		dirtyFlags = mDirtyFlags;
		mDirtyFlags = 0;
	}
	boolean androidxDatabindingViewDataBindingSafeUnboxContentDataDown = false;
	boolean androidxDatabindingViewDataBindingSafeUnboxContentDataDoing = false;
	int ContentDataDownTypeIntVisibleIntGone = 0;
	com.galvatra.mliao.data.ItemMsgContentData Data = mData;
	Drawable ContentDataDoingIntCancelDownResource = null;
	com.galvatra.mliao.data.MsgRecFileData ContentData = mContentData;

	// 0x1e covers ContentData, its two properties and the full-refresh bit; a change to Data alone
	// (0x1) skips this whole block.
	if ((dirtyFlags & 0x1eL) != 0) {


		if (((dirtyFlags & 0x1aL) != 0)) {
			// With a null ContentData both booleans stay false, which gives a visible icon showing
			// ic_down.
			if (ContentData != null) {
					androidxDatabindingViewDataBindingSafeUnboxContentDataDown = ContentData.getDown();
			}
		}
		if (((dirtyFlags & 0x16L) != 0)) {
			if (ContentData != null) {
					androidxDatabindingViewDataBindingSafeUnboxContentDataDoing = ContentData.getDoing();
			}
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			if (androidxDatabindingViewDataBindingSafeUnboxContentDataDown) {
					dirtyFlags |= 0x40L;
			}
			else {
					dirtyFlags |= 0x20L;
			}
		}
		if ((dirtyFlags & 0x16L) != 0) {
			if (androidxDatabindingViewDataBindingSafeUnboxContentDataDoing) {
					dirtyFlags |= 0x100L;
			}
			else {
					dirtyFlags |= 0x80L;
			}
		}


		// Example: only fieldId 34 arrived, so dirtyFlags is 0x8; 0x1a & 0x8 is nonzero and
		// visibility is recomputed, while 0x16 & 0x8 is zero, so the drawable keeps its current
		// value.
		if ((dirtyFlags & 0x1aL) != 0) {
					// read ContentData.down ? View.GONE : View.VISIBLE
					ContentDataDownTypeIntVisibleIntGone = ((androidxDatabindingViewDataBindingSafeUnboxContentDataDown) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		if ((dirtyFlags & 0x16L) != 0) {
					// read ContentData.doing ? @drawable/ic_cancel_down : @drawable/ic_down
					ContentDataDoingIntCancelDownResource = ((androidxDatabindingViewDataBindingSafeUnboxContentDataDoing) ? (getDrawableFromResource(msgFileDown, R.drawable.ic_cancel_down)) : (getDrawableFromResource(msgFileDown, R.drawable.ic_down)));
		}
	}
	// The included binding gets its variables before executeBindingsOn at the end, so its own pass
	// sees the values set here.
	if ((dirtyFlags & 0x12L) != 0) {
			this.mboundView0.setContentData(ContentData);
	}
	if ((dirtyFlags & 0x11L) != 0) {
			this.mboundView0.setData(Data);
	}
	if ((dirtyFlags & 0x16L) != 0) {
			android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.msgFileDown, ContentDataDoingIntCancelDownResource);
	}
	if ((dirtyFlags & 0x1aL) != 0) {
			this.msgFileDown.setVisibility(ContentDataDownTypeIntVisibleIntGone);
	}
	// Runs the included binding's pending pass right away, after its variables were updated above.
	executeBindingsOn(mboundView0);
}
//dirty flag
private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
/* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): contentData
    flag 2 (0x4L): contentData.doing
    flag 3 (0x8L): contentData.down
    flag 4 (0x10L): null
    flag 5 (0x20L): contentData.down ? View.GONE : View.VISIBLE
    flag 6 (0x40L): contentData.down ? View.GONE : View.VISIBLE
    flag 7 (0x80L): contentData.doing ? @drawable/ic_cancel_down : @drawable/ic_down
    flag 8 (0x100L): contentData.doing ? @drawable/ic_cancel_down : @drawable/ic_down
flag mapping end*/
public static LayoutMsgRecFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2260, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgRecFileBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecFileBinding) proxyResult.result;
	}
	// Uses the default DataBindingComponent held by DataBindingUtil.
	return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

public static LayoutMsgRecFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2261, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgRecFileBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecFileBinding) proxyResult.result;
	}
	// DataBindingUtil picks the binding class from the layout id; the cast relies on
	// layout_msg_rec_file resolving to this class.
	return (LayoutMsgRecFileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galvatra.mliao.R.layout.layout_msg_rec_file, root, attachToRoot, bindingComponent);
}

public static LayoutMsgRecFileBinding inflate(@NonNull LayoutInflater inflater) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2262, new Class[]{LayoutInflater.class}, LayoutMsgRecFileBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecFileBinding) proxyResult.result;
	}
	return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

public static LayoutMsgRecFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2263, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgRecFileBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecFileBinding) proxyResult.result;
	}
	// Inflates without a parent and unattached, then goes through bind so the tag check still
	// applies.
	return bind(inflater.inflate(com.galvatra.mliao.R.layout.layout_msg_rec_file, null, false), bindingComponent);
}

public static LayoutMsgRecFileBinding bind(@NonNull View view) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2264, new Class[]{View.class}, LayoutMsgRecFileBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecFileBinding) proxyResult.result;
	}
	return bind(view, DataBindingUtil.getDefaultComponent());
}

public static LayoutMsgRecFileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2265, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgRecFileBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecFileBinding) proxyResult.result;
	}
	// Only a view tagged exactly layout/layout_msg_rec_file_0 is accepted; any other tag,
	// including null, throws before the constructor runs.
	if (!"layout/layout_msg_rec_file_0".equals(view.getTag())) {
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
	return new LayoutMsgRecFileBinding(bindingComponent, view);
}
}
