/*
 * Binds one file-message row: the ItemMsgContentData supplies the time, the sent or received label
 * and the send-state icon, and the MsgFileData supplies the file name, size, icon and transfer
 * progress. Setters and observable field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits and writes only to the views whose
 * inputs changed. The static inflate and bind methods are the entry points, and bind accepts only
 * a root view carrying the expected layout tag. Almost every method first passes its arguments to
 * PatchProxy.proxy and, when the result reports isSupported, returns that result instead of
 * running its own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgFileData;
import com.galvatra.mliao.mvvm.MsgBindingAdapter;
import com.galvatra.mliao.util.MsgUtils;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds seven view references and two observable inputs; the two local field slots are 0 for the
 * message data and 1 for the file data, matching the updateRegistration calls and the
 * onFieldChange switch.
 */
public class LayoutMsgFileBinding extends ViewDataBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call; instance methods pass this and false, the
     * static factories pass null and true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both tables are null, so mapBindings resolves the seven views only through their binding
     * tags, with no included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Filled from the mapBindings array by index; note that msgTime comes from index 6 and msgType
     * from index 5.
     */
    @NonNull
    public final RelativeLayout msgFileContainer;
    @NonNull
    public final ImageView msgFileIcon;
    @NonNull
    public final TextView msgFileName;
    @NonNull
    public final ProgressBar msgFileProgress;
    @NonNull
    public final TextView msgFileSize;
    @NonNull
    public final TextView msgTime;
    @NonNull
    public final TextView msgType;
    /**
     * Either input may be null; executeBindings then falls back to zero, false or null values and
     * still writes the views.
     */
    @Nullable
    private MsgFileData mContentData;
    @Nullable
    private ItemMsgContentData mData;
    /**
     * Pending-change bits: 1 message data replaced, 2 file data replaced, 4 field 109 of the
     * message data, 8 field 90 and 16 field 33 of the file data, 32 full invalidation. Higher bits
     * exist only in the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Suffix bound in the previous pass, handed to MsgBindingAdapter.setFileIcon together with the
     * new suffix.
     */
    private String mOldContentDataSuffixName;

    public LayoutMsgFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // A non-zero start makes hasPendingBindings report true even before invalidateAll narrows
        // the value to 32.
        this.mDirtyFlags = -1;
        // Seven tagged views; the field assignments below depend on the array indices fixed here.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.msgFileContainer = (RelativeLayout) bindings[0];
        // Each binding tag is cleared once its view has been captured.
        this.msgFileContainer.setTag(null);
        this.msgFileIcon = (ImageView) bindings[1];
        this.msgFileIcon.setTag(null);
        this.msgFileName = (TextView) bindings[2];
        this.msgFileName.setTag(null);
        this.msgFileProgress = (ProgressBar) bindings[3];
        this.msgFileProgress.setTag(null);
        this.msgFileSize = (TextView) bindings[4];
        this.msgFileSize.setTag(null);
        this.msgTime = (TextView) bindings[6];
        this.msgTime.setTag(null);
        this.msgType = (TextView) bindings[5];
        this.msgType.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view gets a value even before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2216, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Every mask in executeBindings includes 32, so the next pass recomputes all
                // views; plain assignment is enough because that pass covers any other pending
                // bit.
                this.mDirtyFlags = 32;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit, including the initial -1, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2217, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Only these two variable ids are accepted; any other id changes nothing and returns
        // false. A value of the wrong class for its id fails at the cast with a
        // ClassCastException.
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        } else if (27 == variableId) {
            setContentData((MsgFileData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2218, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Registers the object in slot 0 so its property changes reach onFieldChange.
            updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                // Bit 1 reruns every block that reads the message data.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemMsgContentData getData() {
        return this.mData;
    }

    public void setContentData(@Nullable MsgFileData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2219, new Class[]{MsgFileData.class}, Void.TYPE).isSupported) {
            // Slot 1 routes field changes of the file data to onChangeContentData.
            updateRegistration(1, ContentData);
            this.mContentData = ContentData;
            synchronized (this) {
                // Bit 2 reruns the name, size, icon, progress and visibility blocks.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
    }

    @Nullable
    public MsgFileData getContentData() {
        return this.mContentData;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2220, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // localFieldId is the registration slot: 0 goes to the message handler, 1 to the file
        // handler, and anything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1:
                return onChangeContentData((MsgFileData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(ItemMsgContentData data, int fieldId) {
        // Field id 0 is the data binding id for all properties and is treated like replacing the
        // object. Id 109 sets only bit 4, which reruns the send flag and drawable but not the time
        // or the label.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeContentData(MsgFileData ContentData, int fieldId) {
        // Id 0 marks the whole object changed. Id 90 sets bit 8, which refreshes only the progress
        // value. Id 33 sets bit 16, which refreshes only the two visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2221, new Class[0], Void.TYPE).isSupported) {
            long mDirtyFlagsCopy;
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits for another pass.
            synchronized (this) {
                mDirtyFlagsCopy = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            // These defaults stand when a block is skipped or an input is null; a null Data, for
            // example, leaves the time and fromType at 0.
            long dataMsgTime = 0;
            int contentDataProgress = 0;
            boolean contentDataDoing = false;
            String showMsgTime = null;
            boolean contentDataIsZero = false;
            int dataFromType = 0;
            Drawable drawableEnd = null;
            int sizeTextVisibility = 0;
            boolean indeterminate = false;
            boolean contentDataIsUnknown = false;
            String contentDataName = null;
            long contentDataSize = 0;
            String msgTypeText = null;
            ItemMsgContentData Data = this.mData;
            String contentDataSizeText = null;
            int dataSendState = 0;
            Drawable stateDrawable = null;
            MsgFileData ContentData = this.mContentData;
            String suffixName = null;
            boolean dataSendIsSendMsg = false;
            int progressBarVisibility = 0;
            // Mask 37 is bits 1, 4 and 32, and the inner mask 33 drops bit 4, so a field-109
            // change re-reads only the send flag.
            if ((37 & mDirtyFlagsCopy) != 0) {
                if ((33 & mDirtyFlagsCopy) != 0) {
                    if (Data != null) {
                        dataMsgTime = Data.getMsgTime();
                        dataFromType = Data.getFromType();
                    }
                    showMsgTime = TimeUtils.getShowMsgTime(dataMsgTime);
                    // A fromType of 0, which is also the result when Data is null, selects the
                    // received label; any other value selects the sent label.
                    boolean dataFromTypeIsReceMsg = dataFromType == 0;
                    if ((33 & mDirtyFlagsCopy) != 0) {
                        if (dataFromTypeIsReceMsg) {
                            mDirtyFlagsCopy |= 8192;
                        } else {
                            mDirtyFlagsCopy |= 4096;
                        }
                    }
                    if (dataFromTypeIsReceMsg) {
                        msgTypeText = this.msgType.getResources().getString(R.string.share_file_rec);
                    } else {
                        msgTypeText = this.msgType.getResources().getString(R.string.share_file_send);
                    }
                }
                if (Data != null) {
                    // When send is true, bit 128 is set in the local copy, which later enables the
                    // state-drawable lookup; when send is false, only 64 is set and no drawable is
                    // fetched.
                    dataSendIsSendMsg = Data.send;
                }
                if ((37 & mDirtyFlagsCopy) != 0) {
                    if (dataSendIsSendMsg) {
                        mDirtyFlagsCopy |= 128;
                    } else {
                        mDirtyFlagsCopy |= 64;
                    }
                }
            }
            // Mask 58 is bits 2, 8, 16 and 32. Inside it, 42 covers progress, 50 the transfer
            // flag, and 34 the name, size and suffix, so a field-90 change reaches only the
            // progress read.
            if ((58 & mDirtyFlagsCopy) != 0) {
                if ((42 & mDirtyFlagsCopy) != 0) {
                    if (ContentData != null) {
                        contentDataProgress = ContentData.getProgress();
                    }
                }
                if ((50 & mDirtyFlagsCopy) != 0) {
                    if (ContentData != null) {
                        contentDataDoing = ContentData.getDoing();
                    }
                    if ((50 & mDirtyFlagsCopy) != 0) {
                        if (contentDataDoing) {
                            mDirtyFlagsCopy |= 512;
                            mDirtyFlagsCopy |= 32768;
                        } else {
                            mDirtyFlagsCopy |= 256;
                            mDirtyFlagsCopy |= 16384;
                        }
                    }
                    // While a transfer runs, the size text is GONE (8) and the progress bar
                    // VISIBLE (0); when idle, or when ContentData is null, the two swap.
                    if (contentDataDoing) {
                        sizeTextVisibility = 8;
                    } else {
                        sizeTextVisibility = 0;
                    }
                    if (contentDataDoing) {
                        progressBarVisibility = 0;
                    } else {
                        progressBarVisibility = 8;
                    }
                }
                if ((34 & mDirtyFlagsCopy) != 0) {
                    if (ContentData != null) {
                        contentDataName = ContentData.name;
                        contentDataSize = ContentData.getSize();
                        suffixName = ContentData.suffixName;
                    }
                    // Example: a size of 0, including the null-ContentData default, sets bit 2048
                    // and the bar goes indeterminate without testing -1; a size of 2048 sets bit
                    // 1024, the next block finds it is not -1, and the bar stays determinate.
                    if (contentDataSize == 0) {
                        contentDataIsZero = true;
                    } else {
                        contentDataIsZero = false;
                    }
                    contentDataSizeText = StringUtils.getFileSize(contentDataSize);
                    if ((34 & mDirtyFlagsCopy) != 0) {
                        if (contentDataIsZero) {
                            mDirtyFlagsCopy |= 2048;
                        } else {
                            mDirtyFlagsCopy |= 1024;
                        }
                    }
                }
            }
            // Runs only when the size was read in this pass and was non-zero; otherwise
            // contentDataIsUnknown stays false.
            if ((mDirtyFlagsCopy & 1024) != 0) {
                if (contentDataSize == -1) {
                    contentDataIsUnknown = true;
                } else {
                    contentDataIsUnknown = false;
                }
            }
            // The state drawable is looked up from the send state only for sent messages;
            // otherwise it stays null and the time text gets no end icon.
            if ((mDirtyFlagsCopy & 128) != 0) {
                if (Data != null) {
                    dataSendState = Data.getSendState();
                }
                stateDrawable = MsgUtils.getMsgStateDrawable(dataSendState);
            }
            if ((37 & mDirtyFlagsCopy) != 0) {
                if (dataSendIsSendMsg) {
                    drawableEnd = stateDrawable;
                } else {
                    drawableEnd = null;
                }
            }
            // A size of 0 or -1 is unknown, so the progress bar runs indeterminate
            if ((34 & mDirtyFlagsCopy) != 0) {
                if (contentDataIsZero) {
                    indeterminate = true;
                } else {
                    indeterminate = contentDataIsUnknown;
                }
            }
            if ((34 & mDirtyFlagsCopy) != 0) {
                // The old suffix is passed before it is overwritten at the end of this method, so
                // the adapter sees the previous and new values in one call.
                MsgBindingAdapter.setFileIcon(this.msgFileIcon, this.mOldContentDataSuffixName, suffixName);
                TextViewBindingAdapter.setText(this.msgFileName, contentDataName);
                this.msgFileProgress.setIndeterminate(indeterminate);
                TextViewBindingAdapter.setText(this.msgFileSize, contentDataSizeText);
            }
            if ((42 & mDirtyFlagsCopy) != 0) {
                // Written whenever bit 2, 8 or 32 is set, regardless of the indeterminate or
                // visibility state chosen above.
                this.msgFileProgress.setProgress(contentDataProgress);
            }
            if ((50 & mDirtyFlagsCopy) != 0) {
                this.msgFileProgress.setVisibility(progressBarVisibility);
                this.msgFileSize.setVisibility(sizeTextVisibility);
            }
            if ((37 & mDirtyFlagsCopy) != 0) {
                // The drawable uses mask 37 while the time text uses 33, so a field-109 change
                // updates the icon without rewriting the text.
                TextViewBindingAdapter.setDrawableRight(this.msgTime, drawableEnd);
            }
            if ((33 & mDirtyFlagsCopy) != 0) {
                TextViewBindingAdapter.setText(this.msgTime, showMsgTime);
                TextViewBindingAdapter.setText(this.msgType, msgTypeText);
            }
            if ((34 & mDirtyFlagsCopy) != 0) {
                // Saved last, after setFileIcon has already used the previous value.
                this.mOldContentDataSuffixName = suffixName;
            }
        }
    }

    @NonNull
    public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attach flag is boxed as a Byte of 1 or 0 for the proxy call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 2222, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgFileBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgFileBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 2223, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgFileBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgFileBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout and returns its binding, honouring root and
        // attachToRoot.
        return (LayoutMsgFileBinding) DataBindingUtil.inflate(inflater, R.layout.layout_msg_file, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2224, new Class[]{LayoutInflater.class}, LayoutMsgFileBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgFileBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2225, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgFileBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgFileBinding) proxyResult.result;
        }
        // Inflates with no parent and no attach, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.layout_msg_file, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMsgFileBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2226, new Class[]{View.class}, LayoutMsgFileBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgFileBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgFileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2227, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgFileBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgFileBinding) proxyResult.result;
        }
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, ends in a RuntimeException that names the tag found.
        if ("layout/layout_msg_file_0".equals(view.getTag())) {
            return new LayoutMsgFileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
