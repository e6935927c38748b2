/*
 * Binds the new-chat input layout's views to a ChatFuncData object. inflate or bind resolve
 * sixteen views, setData registers the data for change callbacks, and executeBindings pushes the
 * send and burn visibility, the burn label and icon, and the function-button icons onto the views.
 * Changes reach the views in a fixed order: setData or onFieldChange sets bits in mDirtyFlags
 * under the instance lock, requestRebind schedules executeBindings, and executeBindings takes and
 * clears those bits before computing only the values they touch. Typing flows back the other way,
 * through an inverse listener that writes the edit text into the data. Most methods first ask
 * PatchProxy and, when it reports the call as supported, return its result instead of running
 * their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.text.emoji.widget.EmojiAppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ChatFuncData;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutNewChatBinding extends ViewDataBinding {
    /**
     * Passed to each PatchProxy call made by the outer class's methods; the nested listener has
     * its own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expressions to their slots 10 to 15 in the bindings
     * array; slots 0 to 9 come from views tagged in the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.new_chat_revert, 10);
        sViewsWithIds.put(R.id.new_chat_background, 11);
        sViewsWithIds.put(R.id.new_chat_refresh, 12);
        sViewsWithIds.put(R.id.new_chat_list, 13);
        sViewsWithIds.put(R.id.new_chat_edit_container, 14);
        sViewsWithIds.put(R.id.new_chat_func_container, 15);
    }

    @NonNull
    public final ImageView newChatBackground;
    @NonNull
    public final TextView newChatBurn;
    @NonNull
    public final ConstraintLayout newChatContainer;
    @NonNull
    public final EmojiAppCompatEditText newChatEdit;
    @NonNull
    public final LinearLayout newChatEditContainer;
    @NonNull
    public final ImageView newChatFuncCamera;
    @NonNull
    public final FrameLayout newChatFuncContainer;
    @NonNull
    public final ImageView newChatFuncFace;
    @NonNull
    public final ImageView newChatFuncFile;
    @NonNull
    public final ImageView newChatFuncMore;
    @NonNull
    public final ImageView newChatFuncPhoto;
    @NonNull
    public final ImageView newChatFuncRecord;
    @NonNull
    public final RecyclerView newChatList;
    @NonNull
    public final SmartRefreshLayout newChatRefresh;
    @Nullable
    public final View newChatRevert;
    @NonNull
    public final TextView newChatSend;
    /**
     * Pending-change bits, read and written only under synchronized(this). After construction only
     * bits 0x1 to 0x80 are stored here; the higher bits used in executeBindings live only in its
     * local copy.
     */
    private long mDirtyFlags;
    /**
     * Current data. A null value is allowed and makes executeBindings fall back to defaults: false
     * flags, zero times and null text.
     */
    @Nullable
    private ChatFuncData mData;
    // callback
    private InverseBindingListener newChatEditTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Two-way path from the edit box to the data. It is attached as the text watcher's change
        // listener in executeBindings on a full rebind, copies the current edit text into
        // mData.setText, and does nothing while mData is null.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2399,
                    new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            String editTextString = TextViewBindingAdapter.getTextString(newChatEdit);
            // Reads mData once into a local, so the null check and the write use the same object.
            ChatFuncData inputData = mData;
            boolean inputDataJavaLangObjectNull = inputData != null;
            if (inputDataJavaLangObjectNull) {
                inputData.setText(editTextString);
            }
        }
    };

    /**
     * Resolves the sixteen views into the bindings array and marks the whole layout dirty. The 1
     * passed to super is the count of observable fields, matching the single data slot registered
     * in setData.
     */
    public LayoutNewChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // -1 sets every bit, so hasPendingBindings is true from the start; invalidateAll then
        // narrows it to the full-rebind bit 0x80.
        mDirtyFlags = -1;

        // Each cast below must match the view class in the layout, or construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.newChatBackground = (ImageView) bindings[11];
        this.newChatBurn = (TextView) bindings[2];
        // Tagged views have their layout tag cleared once resolved, including the root at slot 0.
        // bind checks that tag before this constructor runs, so the check must stay ahead of
        // construction.
        this.newChatBurn.setTag(null);
        this.newChatContainer = (ConstraintLayout) bindings[0];
        this.newChatContainer.setTag(null);
        this.newChatEdit = (EmojiAppCompatEditText) bindings[1];
        this.newChatEdit.setTag(null);
        this.newChatEditContainer = (LinearLayout) bindings[14];
        this.newChatFuncCamera = (ImageView) bindings[6];
        this.newChatFuncCamera.setTag(null);
        this.newChatFuncContainer = (FrameLayout) bindings[15];
        this.newChatFuncFace = (ImageView) bindings[8];
        this.newChatFuncFace.setTag(null);
        this.newChatFuncFile = (ImageView) bindings[7];
        this.newChatFuncFile.setTag(null);
        this.newChatFuncMore = (ImageView) bindings[4];
        this.newChatFuncMore.setTag(null);
        this.newChatFuncPhoto = (ImageView) bindings[5];
        this.newChatFuncPhoto.setTag(null);
        this.newChatFuncRecord = (ImageView) bindings[9];
        this.newChatFuncRecord.setTag(null);
        this.newChatList = (RecyclerView) bindings[13];
        this.newChatRefresh = (SmartRefreshLayout) bindings[12];
        this.newChatRevert = (View) bindings[10];
        this.newChatSend = (TextView) bindings[3];
        this.newChatSend.setTag(null);
        setRootTag(root);
        // invalidate all to rebind elements
        invalidateAll();
    }

    /**
     * Forces a full rebind. 0x80 is part of every first-level mask executeBindings tests, so every
     * value is recomputed and the text watcher is attached again.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2388, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending. executeBindings clears the bits as its first step, so this
     * turns false as soon as a rebind starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 29 is accepted and routed to setData; any other id returns false without touching
     * state. A value of another type for id 29 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId, variable}, this,
                changeQuickRedirect, false, 2389, new Class[]{Integer.TYPE, Object.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        if (29 == variableId) {
            setData((ChatFuncData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Order matters here. updateRegistration stores data in observable slot 0, so later field
     * changes arrive through onFieldChange with localFieldId 0. Then the field is set, and bit 0x1
     * marks every data-derived value dirty. Passing null is accepted, and executeBindings then
     * uses its defaults.
     */
    public void setData(@Nullable ChatFuncData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2390,
                new Class[]{ChatFuncData.class}, Void.TYPE).isSupported) {
            return;
        }
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 29 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public ChatFuncData getData() {
        return mData;
    }

    /**
     * Only slot 0, the data set in setData, is registered. Any other slot falls through to false,
     * so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId},
                this, changeQuickRedirect, false, 2391,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeData((ChatFuncData) object, fieldId);
        }
        return false;
    }

    // dirty bits: 0x1 data, 0x2 text, 0x4 groupBurnTime, 0x8 burnTime,
    // 0x10 moreFunc, 0x20 phoneFunc, 0x40 faceFunc, 0x80 everything
    private boolean onChangeData(ChatFuncData data, int fieldId) {
        // fieldId 0 means the whole object changed and dirties everything data-derived through
        // 0x1. Each specific id sets only its own bit: for example, 119 sets 0x2, so only
        // text-dependent views are refreshed. Unknown ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: compute values guarded by the snapshot's bits, resolve the
     * conditional choices, then write only to the views whose masks hit. While computing, each
     * condition sets a high bit in the local dirtyFlags recording which branch was taken, so later
     * blocks load only the drawables and strings that branch will use. For example, 0x1 with
     * moreFunc true sets 0x20000000000, which selects moreSelDrawable and never loads
     * moreDrawable.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2392, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // Takes and clears the pending bits under the lock. Changes arriving during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable burnDrawable = null;
        boolean burnEnabled = false;
        int sendVisibility = 0;
        boolean textEmpty = false;
        boolean moreFunc = false;
        String burnTimeText = null;
        Drawable photoSelDrawable = null;
        boolean faceFunc = false;
        int textTrimLength = 0;
        boolean burnTimeZero = false;
        Drawable photoDrawable = null;
        int burnVisibility = 0;
        String burnText = null;
        Drawable recordDrawable = null;
        Drawable moreSelDrawable = null;
        boolean phoneFunc = false;
        Drawable faceSelDrawable = null;
        boolean textTrimEmpty = false;
        String text = null;
        Drawable fireDrawable = null;
        Drawable faceDrawable = null;
        String groupBurnTimeText = null;
        // data is read once. A null data leaves every read value below at its default.
        ChatFuncData data = mData;
        boolean textTrimNotEmpty = false;
        Drawable moreFuncDrawable = null;
        String groupBurnTimeToText = null;
        Drawable faceFuncDrawable = null;
        Drawable moreDrawable = null;
        Drawable phoneFuncDrawable = null;
        Drawable fileDrawable = null;
        long groupBurnTime = 0L;
        String burnTimeToText = null;
        Drawable cameraDrawable = null;
        boolean textNotEmpty = false;
        long burnTime = 0L;
        String textTrim = null;
        boolean groupBurnTimeUnset = false;
        int textLength = 0;
        boolean groupBurnTimeZero = false;

        // Skips all reads when none of the eight stored bits is set.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x99 is 0x80|0x10|0x8|0x1, so the toggle icon is redone when everything, moreFunc,
            // burnTime or the data object changes. burnTime is included because each icon has a
            // burn variant.
            if ((dirtyFlags & 0x99L) != 0) {
                // read data.moreFunc
                if (data != null) {
                    moreFunc = data.getMoreFunc();
                }
                if ((dirtyFlags & 0x99L) != 0) {
                    if (moreFunc) {
                        // Records the branch: 0x20000000000 asks for the selected toggle icon,
                        // 0x10000000000 for the plain one.
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            // 0xc9 adds faceFunc (0x40) to the shared 0x80|0x8|0x1. Its branch bits 0x80000000000
            // and 0x40000000000 later pick the selected or the plain face icon.
            if ((dirtyFlags & 0xc9L) != 0) {
                // read data.faceFunc
                if (data != null) {
                    faceFunc = data.getFaceFunc();
                }
                if ((dirtyFlags & 0xc9L) != 0) {
                    if (faceFunc) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // 0xa9 covers phoneFunc (0x20). True asks for the selected photo icon through
            // 0x800000000000; false asks for the plain one through 0x400000000000.
            if ((dirtyFlags & 0xa9L) != 0) {
                // read data.phoneFunc
                if (data != null) {
                    phoneFunc = data.getPhoneFunc();
                }
                if ((dirtyFlags & 0xa9L) != 0) {
                    if (phoneFunc) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                // read data.text
                if (data != null) {
                    text = data.getText();
                }
                // A null text counts as length 0, so null and an empty string behave the same
                // below.
                if (text != null) {
                    textLength = text.length();
                }
                textEmpty = textLength == 0;
                textNotEmpty = textLength > 0;
                if ((dirtyFlags & 0x83L) != 0) {
                    // 0x1000 (text not empty) tells the trim step that send visibility needs the
                    // trimmed length. 0x2000 means send hides without any trimming.
                    if (textEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    // 0x80000000 likewise asks for the trimmed length for the burn button. With
                    // empty text, hideBurn is false without trimming.
                    if (textNotEmpty) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // 0x8d covers both groupBurnTime and burnTime, because the burn label and its icon
            // depend on both.
            if ((dirtyFlags & 0x8dL) != 0) {
                // read data.groupBurnTime
                if (data != null) {
                    groupBurnTime = data.getGroupBurnTime();
                }
                // Only the enabled state depends on groupBurnTime alone (0x85). A positive group
                // time, such as 30, disables the burn button, while 0 or -1 keeps it enabled.
                if ((dirtyFlags & 0x85L) != 0) {
                    // read data.groupBurnTime > 0
                    boolean groupBurnTimePositive = groupBurnTime > 0L;
                    if ((dirtyFlags & 0x85L) != 0) {
                        if (groupBurnTimePositive) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    burnEnabled = !groupBurnTimePositive;
                }
                groupBurnTimeZero = groupBurnTime == 0L;
                if ((dirtyFlags & 0x8dL) != 0) {
                    // A zero group time means the label comes from burnTime: 0x200 asks for the
                    // fire icon chosen by burnTime, and 0x2000000 asks for burnTime's text.
                    // Otherwise, 0x100 and 0x1000000 route the label to the group time's own text.
                    if (groupBurnTimeZero) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x1000000L;
                    }
                }
            }
            // 0x89 covers burnTime. The branch bits set here are keyed on the func and group
            // branches already recorded above, which is why those blocks must run first.
            if ((dirtyFlags & 0x89L) != 0) {
                // read data.burnTime
                if (data != null) {
                    burnTime = data.getBurnTime();
                }
                burnTimeZero = burnTime == 0L;
                // Under a zero group time, a nonzero burnTime sets 0x10000, so its text is
                // converted later.
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (burnTimeZero) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x800000000000L) != 0) {
                    if (burnTimeZero) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if (burnTimeZero) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (burnTimeZero) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x2000000000000L | 0x8000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x1000000000000L | 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    if (burnTimeZero) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    if (burnTimeZero) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    if (burnTimeZero) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x10000000000L) != 0) {
                    if (burnTimeZero) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // The camera, file and record icons depend only on burnTime, so they are chosen
                // here directly: 0 gives the plain icon, and any other value gives the burn
                // variant.
                recordDrawable = burnTimeZero
                        ? getDrawableFromResource(this.newChatFuncRecord, R.drawable.icon_record)
                        : getDrawableFromResource(this.newChatFuncRecord, R.drawable.icon_record_burn);
                fileDrawable = burnTimeZero
                        ? getDrawableFromResource(this.newChatFuncFile, R.drawable.icon_file_sel_bg)
                        : getDrawableFromResource(this.newChatFuncFile, R.drawable.icon_file_burn_sel_bg);
                cameraDrawable = burnTimeZero
                        ? getDrawableFromResource(this.newChatFuncCamera, R.drawable.icon_camera)
                        : getDrawableFromResource(this.newChatFuncCamera, R.drawable.icon_camera_burn);
            }
        }
        // Second pass, for values reached only through branch bits. 0xcf0000000000 is the six func
        // icon branches, 0x3000000 is the two label branches and 0x200 is the fire-icon branch. It
        // must follow the first pass, which sets these bits.
        if ((dirtyFlags & 0xcf0003000200L) != 0) {
            // For a nonzero group time, -1 is treated as having no label: 0x8000000000 leaves the
            // text null, and 0x4000000000 asks for the converted text.
            if ((dirtyFlags & 0x1000000L) != 0) {
                // read data.groupBurnTime == -1
                if (data != null) {
                    groupBurnTime = data.getGroupBurnTime();
                }
                groupBurnTimeUnset = groupBurnTime == -1L;
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (groupBurnTimeUnset) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            // burnTime is read again because a change to groupBurnTime alone (0x4) reaches this
            // point without the first pass having read it.
            if ((dirtyFlags & 0xcf0002000200L) != 0) {
                // read data.burnTime
                if (data != null) {
                    burnTime = data.getBurnTime();
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    // read data.burnTime > 0
                    boolean burnTimePositive = burnTime > 0L;
                    if ((dirtyFlags & 0x200L) != 0) {
                        if (burnTimePositive) {
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                    // With a zero group time, a positive burnTime shows the burning fire icon, and
                    // 0 or a negative value shows the plain one.
                    fireDrawable = burnTimePositive
                            ? getDrawableFromResource(this.newChatBurn, R.drawable.icon_fire_burn)
                            : getDrawableFromResource(this.newChatBurn, R.drawable.icon_fire);
                }
                // Recomputes burnTimeZero and its branch bits for paths the first pass skipped,
                // such as a groupBurnTime-only change, where 0x2000000 still needs to know whether
                // burnTime's text is required.
                if ((dirtyFlags & 0xcf0002000000L) != 0) {
                    burnTimeZero = burnTime == 0L;
                    if ((dirtyFlags & 0x2000000L) != 0) {
                        if (burnTimeZero) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    if ((dirtyFlags & 0x800000000000L) != 0) {
                        if (burnTimeZero) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    if ((dirtyFlags & 0x400000000000L) != 0) {
                        if (burnTimeZero) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0x89L) != 0) {
                        if (burnTimeZero) {
                            dirtyFlags = dirtyFlags | 0x8000000L | 0x2000000000000L | 0x8000000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x4000000L | 0x1000000000000L | 0x4000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        if (burnTimeZero) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0) {
                        if (burnTimeZero) {
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                    if ((dirtyFlags & 0x40000000000L) != 0) {
                        if (burnTimeZero) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x10000000000L) != 0) {
                        if (burnTimeZero) {
                            dirtyFlags |= 0x200000000000L;
                        } else {
                            dirtyFlags |= 0x100000000000L;
                        }
                    }
                    // Each func icon is loaded only for the branch recorded earlier, with the burn
                    // variant when burnTime is nonzero. For example, phoneFunc true with burnTime
                    // 10 loads icon_photo_burn_sel and skips the other three photo drawables.
                    if ((dirtyFlags & 0x800000000000L) != 0) {
                        photoSelDrawable = burnTimeZero
                                ? getDrawableFromResource(this.newChatFuncPhoto, R.drawable.icon_photo_sel)
                                : getDrawableFromResource(this.newChatFuncPhoto, R.drawable.icon_photo_burn_sel);
                    }
                    if ((dirtyFlags & 0x400000000000L) != 0) {
                        photoDrawable = burnTimeZero
                                ? getDrawableFromResource(this.newChatFuncPhoto, R.drawable.icon_photo)
                                : getDrawableFromResource(this.newChatFuncPhoto, R.drawable.icon_photo_burn);
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        moreSelDrawable = burnTimeZero
                                ? getDrawableFromResource(this.newChatFuncMore, R.drawable.icon_toggle_sel)
                                : getDrawableFromResource(this.newChatFuncMore, R.drawable.icon_toggle_burn_sel);
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0) {
                        faceSelDrawable = burnTimeZero
                                ? getDrawableFromResource(this.newChatFuncFace, R.drawable.icon_face_sel)
                                : getDrawableFromResource(this.newChatFuncFace, R.drawable.icon_face_burn_sel);
                    }
                    if ((dirtyFlags & 0x40000000000L) != 0) {
                        faceDrawable = burnTimeZero
                                ? getDrawableFromResource(this.newChatFuncFace, R.drawable.icon_face)
                                : getDrawableFromResource(this.newChatFuncFace, R.drawable.icon_face_burn);
                    }
                    if ((dirtyFlags & 0x10000000000L) != 0) {
                        moreDrawable = burnTimeZero
                                ? getDrawableFromResource(this.newChatFuncMore, R.drawable.icon_toggle)
                                : getDrawableFromResource(this.newChatFuncMore, R.drawable.icon_toggle_burn);
                    }
                }
            }
        }
        // Trims only when a non-empty text needs it, as flagged by 0x1000 or 0x80000000. Example:
        // "  " has length 2 but a trimmed length of 0, so send hides and the burn button stays.
        if ((dirtyFlags & 0x80001000L) != 0) {
            // read data.text.trim().length()
            if (text != null) {
                textTrim = text.trim();
            }
            if (textTrim != null) {
                textTrimLength = textTrim.length();
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                textTrimEmpty = textTrimLength == 0;
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                textTrimNotEmpty = textTrimLength > 0;
            }
        }
        // With a nonzero group time, the burn icon is the plain fire icon; fireDrawable is
        // computed only for the zero case.
        if ((dirtyFlags & 0x8dL) != 0) {
            burnDrawable = groupBurnTimeZero
                    ? fireDrawable
                    : getDrawableFromResource(this.newChatBurn, R.drawable.icon_fire);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // send button hidden for empty or blank text
            boolean hideSend = textEmpty ? true : textTrimEmpty;
            // burn button hidden once real text is typed
            boolean hideBurn = textNotEmpty ? textTrimNotEmpty : false;
            if ((dirtyFlags & 0x83L) != 0) {
                if (hideSend) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (hideBurn) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // Example: "hi" shows send and hides burn, while "" hides send and shows burn.
            sendVisibility = hideSend ? View.GONE : View.VISIBLE;
            burnVisibility = hideBurn ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x99L) != 0) {
            // Only the drawable for the branch taken was loaded, so the other candidate is null
            // here and never reaches the view.
            moreFuncDrawable = moreFunc ? moreSelDrawable : moreDrawable;
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            faceFuncDrawable = faceFunc ? faceSelDrawable : faceDrawable;
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            phoneFuncDrawable = phoneFunc ? photoSelDrawable : photoDrawable;
        }
        // Time-to-text conversion runs only for the branch that will show it, so BurnTimeUtils is
        // not called for a zero burnTime or a group time of -1.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            groupBurnTimeToText = BurnTimeUtils.burnTimeToText(groupBurnTime);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            burnTimeToText = BurnTimeUtils.burnTimeToText(burnTime);
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            burnTimeText = burnTimeZero ? null : burnTimeToText;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            groupBurnTimeText = groupBurnTimeUnset ? null : groupBurnTimeToText;
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            // Example: group 0 with burnTime 0 gives a null label, and group 0 with burnTime 60
            // gives burnTimeToText(60). Group -1 gives null whatever burnTime is, and group 30
            // gives burnTimeToText(30).
            burnText = groupBurnTimeZero ? burnTimeText : groupBurnTimeText;
        }
        // batch finished

        if ((dirtyFlags & 0x8dL) != 0) {
            // From here on, only views whose mask hit are written, so an unrelated field change
            // leaves the other views untouched.
            TextViewBindingAdapter.setDrawableLeft(this.newChatBurn, burnDrawable);
            TextViewBindingAdapter.setText(this.newChatBurn, burnText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.newChatBurn.setEnabled(burnEnabled);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.newChatBurn.setVisibility(burnVisibility);
            // The edit box is written from data.text whenever the text or the data object changes;
            // the inverse listener carries edits back through data.setText.
            TextViewBindingAdapter.setText(this.newChatEdit, text);
            this.newChatSend.setVisibility(sendVisibility);
        }
        // The text watcher is attached only on a full rebind (0x80), so it is not added again on
        // every text change.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.newChatEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, newChatEditTextAttrChanged);
        }
        // These three icons use the burnTime-only drawables chosen in the first pass.
        if ((dirtyFlags & 0x89L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.newChatFuncCamera, cameraDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.newChatFuncFile, fileDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.newChatFuncRecord, recordDrawable);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.newChatFuncFace, faceFuncDrawable);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.newChatFuncMore, moreFuncDrawable);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.newChatFuncPhoto, phoneFuncDrawable);
        }
    }

    /**
     * Inflates with the default DataBindingComponent, attaching to root when asked.
     */
    @NonNull
    public static LayoutNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 2393,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutNewChatBinding.class);
        if (result.isSupported) {
            return (LayoutNewChatBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil creates the binding for layout_new_chat; the cast relies on that layout
     * mapping to this class.
     */
    @NonNull
    public static LayoutNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0),
                bindingComponent}, null, changeQuickRedirect, true, 2394,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class,
                        DataBindingComponent.class}, LayoutNewChatBinding.class);
        if (result.isSupported) {
            return (LayoutNewChatBinding) result.result;
        }
        return (LayoutNewChatBinding) DataBindingUtil.<LayoutNewChatBinding>inflate(inflater, R.layout.layout_new_chat, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and binds with the default component.
     */
    @NonNull
    public static LayoutNewChatBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 2395, new Class[]{LayoutInflater.class},
                LayoutNewChatBinding.class);
        if (result.isSupported) {
            return (LayoutNewChatBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, then goes through bind, so the tag check applies.
     */
    @NonNull
    public static LayoutNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null,
                changeQuickRedirect, true, 2396,
                new Class[]{LayoutInflater.class, DataBindingComponent.class},
                LayoutNewChatBinding.class);
        if (result.isSupported) {
            return (LayoutNewChatBinding) result.result;
        }
        return bind(inflater.inflate(R.layout.layout_new_chat, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view with the default component.
     */
    @NonNull
    public static LayoutNewChatBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect,
                true, 2397, new Class[]{View.class}, LayoutNewChatBinding.class);
        if (result.isSupported) {
            return (LayoutNewChatBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNewChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null,
                changeQuickRedirect, true, 2398,
                new Class[]{View.class, DataBindingComponent.class}, LayoutNewChatBinding.class);
        if (result.isSupported) {
            return (LayoutNewChatBinding) result.result;
        }
        // Rejects any view whose tag isn't this layout's marker, throwing RuntimeException with
        // the actual tag; a null tag also fails this check.
        if (!"layout/layout_new_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNewChatBinding(bindingComponent, view);
    }
}
