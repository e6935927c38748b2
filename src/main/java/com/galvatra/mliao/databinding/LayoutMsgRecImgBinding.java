/*
 * Binds an image message row made of a ConstraintLayout root, a BubbleImageView thumbnail and a
 * time TextView, driven by an ItemMsgContentData and a MsgImageData. The setters and observable
 * callbacks only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings snapshots those bits and reloads the thumbnail and time text when Data or the
 * full-refresh bit changed. It applies the thumbnail's default size when ContentData or the
 * full-refresh bit changed. Every static inflate and bind path ends in the constructor, which maps
 * the three views and marks everything dirty.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgImageData;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.mvvm.MsgBindingAdapter;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.widget.BubbleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgRecImgBinding extends ViewDataBinding  {
/**
 * Most methods below first call PatchProxy.proxy with this field and return its result instead of
 * their own body when it reports isSupported.
 */
public static ChangeQuickRedirect changeQuickRedirect;
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
static {
	// No included layouts and no views bound by id alone, so mapBindings returns just the three
	// views the constructor reads.
	sIncludes = null;
	sViewsWithIds = null;
}
// views
@NonNull
public final BubbleImageView itemMsgImg;
@NonNull
public final TextView msgTime;
@NonNull
private final ConstraintLayout mboundView0;
// variables
@Nullable
private MsgImageData mContentData;
@Nullable
private ItemMsgContentData mData;

public LayoutMsgRecImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
	// Two observable slots: 0 for Data and 1 for ContentData.
	super(bindingComponent, root, 2);
final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
	this.itemMsgImg = (BubbleImageView) bindings[1];
	this.itemMsgImg.setTag(null);
	this.mboundView0 = (ConstraintLayout) bindings[0];
	this.mboundView0.setTag(null);
	this.msgTime = (TextView) bindings[2];
	this.msgTime.setTag(null);
	setRootTag(root);
	// Replaces the all-ones initial value with the single refresh bit 0x4, so the first pass runs
	// both update groups.
	invalidateAll();
}

@Override
public void invalidateAll() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2266, new Class[0], Void.TYPE).isSupported) {
		return ;
	}
	synchronized(this) {
			// 0x4 is in both masks tested later (0x5 and 0x6), so this bit alone refreshes every
			// view.
			mDirtyFlags = 0x4L;
	}
	requestRebind();
}

@Override
public boolean hasPendingBindings() {
	// There is no included binding here, so pending work is just a nonzero mDirtyFlags.
	synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
	}
	return false;
}
@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2267, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
	if (proxyResult.isSupported) {
		return (Boolean) proxyResult.result;
	}
		boolean variableSet = true;
		// Same variable ids as the file layout binding, 29 for Data and 27 for ContentData;
		// anything else returns false.
		if (29 == variableId) {
			setData((ItemMsgContentData) variable);
		}
		else 		if (27 == variableId) {
			setContentData((MsgImageData) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
}

public void setData(@Nullable ItemMsgContentData Data) {
	if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2268, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
		return ;
	}
	// Observes the new Data under slot 0 and stops observing the previous one.
	updateRegistration(0, Data);
	this.mData = Data;
	synchronized(this) {
		// Bit 0x1 is only in mask 0x5, so a new Data reloads the thumbnail by msgId and rewrites
		// the time text but leaves the image size alone.
		mDirtyFlags |= 0x1L;
	}
	notifyPropertyChanged(29);
	super.requestRebind();
}
@Nullable
public ItemMsgContentData getData() {
	return mData;
}
public void setContentData(@Nullable MsgImageData ContentData) {
	if (PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2269, new Class[]{MsgImageData.class}, Void.TYPE).isSupported) {
		return ;
	}
	updateRegistration(1, ContentData);
	this.mContentData = ContentData;
	synchronized(this) {
		// Example: setContentData alone leaves dirtyFlags at 0x2; 0x5 & 0x2 is zero and 0x6 & 0x2
		// is nonzero, so only setImgDefaultSize runs.
		mDirtyFlags |= 0x2L;
	}
	notifyPropertyChanged(27);
	super.requestRebind();
}
@Nullable
public MsgImageData getContentData() {
	return mContentData;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2270, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
	if (proxyResult.isSupported) {
		return (Boolean) proxyResult.result;
	}
	// Slot numbers match the updateRegistration calls in the two setters.
	switch (localFieldId) {
		case 0 :
			return onChangeData((ItemMsgContentData) object, fieldId);
		case 1 :
			return onChangeContentData((MsgImageData) object, fieldId);
	}
	return false;
}
private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
	if (fieldId == 0) {
		synchronized(this) {
				mDirtyFlags |= 0x1L;
		}
		return true;
	}
	return false;
}
private boolean onChangeContentData(MsgImageData ContentData, int fieldId) {
	// Only a whole-object change (fieldId 0) counts here; a change to one ContentData property
	// returns false and schedules no rebind.
	if (fieldId == 0) {
		synchronized(this) {
				mDirtyFlags |= 0x2L;
		}
		return true;
	}
	return false;
}

@Override
public void executeBindings() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2271, new Class[0], Void.TYPE).isSupported) {
		return ;
	}
	long dirtyFlags = 0;
	// Snapshot and clear under the lock, so bits set during this pass stay in mDirtyFlags for the
	// next pass.
	synchronized(this) {
		dirtyFlags = mDirtyFlags;
		mDirtyFlags = 0;
	}
	long androidxDatabindingViewDataBindingSafeUnboxDataMsgTime = 0;
	int shoItemMsgImgIntegerContentDataThumbWidth = 0;
	int shoItemMsgImgIntegerContentDataThumbHeight = 0;
	long androidxDatabindingViewDataBindingSafeUnboxDataMsgId = 0;
	java.lang.String moduleTimeTimeUtilsGetShowMsgTimeAndroidxDatabindingViewDataBindingSafeUnboxDataMsgTime = null;
	com.galvatra.mliao.data.ItemMsgContentData Data = mData;
	com.galvatra.mliao.data.MsgImageData ContentData = mContentData;

	if ((dirtyFlags & 0x5L) != 0) {
		// With a null Data, msgTime and msgId stay 0, and TimeUtils.getShowMsgTime and
		// loadMsgThumb are still called with those zeros.
		if (Data != null) {
			// read Data.msgTime
			androidxDatabindingViewDataBindingSafeUnboxDataMsgTime = Data.getMsgTime();
			// read Data.msgId
			androidxDatabindingViewDataBindingSafeUnboxDataMsgId = Data.msgId;
		}


					// read TimeUtils.getShowMsgTime(Data.msgTime)
					moduleTimeTimeUtilsGetShowMsgTimeAndroidxDatabindingViewDataBindingSafeUnboxDataMsgTime = TimeUtils.getShowMsgTime(androidxDatabindingViewDataBindingSafeUnboxDataMsgTime);
	}
	if ((dirtyFlags & 0x6L) != 0) {
		// A null ContentData leaves width and height at 0, and setImgDefaultSize receives those
		// zeros unchanged.
		if (ContentData != null) {
			// read ContentData.thumbWidth
			shoItemMsgImgIntegerContentDataThumbWidth = ContentData.thumbWidth;
			// read ContentData.thumbHeight
			shoItemMsgImgIntegerContentDataThumbHeight = ContentData.thumbHeight;
		}
	}
	// Within one pass the thumbnail load is issued before the default size is applied, because the
	// 0x5 group comes first; on the first pass, with 0x4 set, both groups run.
	if ((dirtyFlags & 0x5L) != 0) {
			ImgBindingAdapter.loadMsgThumb(this.itemMsgImg, androidxDatabindingViewDataBindingSafeUnboxDataMsgId);
			TextViewBindingAdapter.setText(this.msgTime, moduleTimeTimeUtilsGetShowMsgTimeAndroidxDatabindingViewDataBindingSafeUnboxDataMsgTime);
	}
	if ((dirtyFlags & 0x6L) != 0) {
			MsgBindingAdapter.setImgDefaultSize(this.itemMsgImg, shoItemMsgImgIntegerContentDataThumbWidth, shoItemMsgImgIntegerContentDataThumbHeight);
	}
}
//dirty flag
private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
/* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): contentData
    flag 2 (0x4L): null
flag mapping end*/
public static LayoutMsgRecImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2272, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgRecImgBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecImgBinding) proxyResult.result;
	}
	return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

public static LayoutMsgRecImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2273, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgRecImgBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecImgBinding) proxyResult.result;
	}
	// DataBindingUtil picks the binding class from the layout id; the cast relies on
	// layout_msg_rec_img resolving to this class.
	return (LayoutMsgRecImgBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galvatra.mliao.R.layout.layout_msg_rec_img, root, attachToRoot, bindingComponent);
}

public static LayoutMsgRecImgBinding inflate(@NonNull LayoutInflater inflater) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2274, new Class[]{LayoutInflater.class}, LayoutMsgRecImgBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecImgBinding) proxyResult.result;
	}
	return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

public static LayoutMsgRecImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2275, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgRecImgBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecImgBinding) proxyResult.result;
	}
	// Inflates without a parent and unattached, then goes through bind so the tag check still
	// applies.
	return bind(inflater.inflate(com.galvatra.mliao.R.layout.layout_msg_rec_img, null, false), bindingComponent);
}

public static LayoutMsgRecImgBinding bind(@NonNull View view) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2276, new Class[]{View.class}, LayoutMsgRecImgBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecImgBinding) proxyResult.result;
	}
	return bind(view, DataBindingUtil.getDefaultComponent());
}

public static LayoutMsgRecImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2277, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgRecImgBinding.class);
	if (proxyResult.isSupported) {
		return (LayoutMsgRecImgBinding) proxyResult.result;
	}
	// Only a view tagged exactly layout/layout_msg_rec_img_0 is accepted; any other tag, including
	// null, throws a RuntimeException before construction.
	if (!"layout/layout_msg_rec_img_0".equals(view.getTag())) {
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
	return new LayoutMsgRecImgBinding(bindingComponent, view);
}
}
