/*
 * Keeps one list row in step with an ItemNewsData object: an avatar, a title with optional start
 * and end icons, content text, a time, an unread badge, an @ marker, a mute mark and a background
 * chosen by top time. setData and onChangeData only record what changed as bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock, then
 * recomputes and writes only the views whose mask overlaps them. Bit 0x400 from invalidateAll is
 * in every mask, so it rewrites every bound view. Bits from 0x800 up exist only in the local copy
 * during one pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemNewsData;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.NewsModelUtils;
import com.valdator.mchatmessenger.util.TimeUtils;

public class ItemNewsBindingImpl extends ItemNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding tag. They fill slots 7 to 10 and are passed
        // to the base class without having their tags cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_container, 7);
        sViewsWithIds.put(R.id.item_vip_no_disturb, 8);
        sViewsWithIds.put(R.id.item_no_disturb, 9);
        sViewsWithIds.put(R.id.item_news_line, 10);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x400
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 must cover the highest slot index in use, 10, which sits in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives a single observer slot, index 0, which setData uses for
        // the data object.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Only views found through binding tags have their tags cleared; the root then gets this
        // binding as its tag so the binding can be looked up from the view.
        this.itemNewsAt.setTag(null);
        this.itemNewsContainer.setTag(null);
        this.itemNewsContent.setTag(null);
        this.itemNewsCount.setTag(null);
        this.itemNewsHead.setTag(null);
        this.itemNewsTime.setTag(null);
        this.itemNewsTitle.setTag(null);
        setRootTag(root);
        // Called last so the first bind is scheduled only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since 0x400 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings copies and zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is known here; any other id returns false and the value is dropped.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemNewsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemNewsData Data) {
        // Moves the slot 0 listener onto Data, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is part of every mask, so a new object rebinds every view, including the mute
            // mark, which has no bit of its own.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 31 changed; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object; changes from any other slot are reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemNewsData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemNewsData Data, int fieldId) {
        // Each property id maps to one low bit. For example, id 140 sets 0x2, which only the
        // background mask 0x403 tests, so that property redraws just the background. Id 0 sets
        // 0x1, the same bit as a new object. Unmatched ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a change that arrives while
        // views are being written sets fresh bits and schedules another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one object even if setData runs meanwhile.
        ItemNewsData data = mData;
        Drawable itemNewsContainerBackground = null;
        java.lang.String dataItemName = null;
        int dataItemType = 0;
        boolean dataItemTypeInt100 = false;
        java.lang.String time = null;
        java.lang.String dataHeadUrl = null;
        java.lang.String dataBgColor = null;
        java.lang.CharSequence dataContent = null;
        int itemNewsAtVisibility = 0;
        int itemNewsCountVisibility = 0;
        Drawable itemNewsTitleDrawableStart = null;
        java.lang.String dataUnreadCountStr = null;
        boolean dataPublicTypeInt1 = false;
        boolean showMessageMark = false;
        Drawable itemNewsTitleDrawableEnd = null;

        // 0x7ff spans bits 0 to 10, every bit that setData, onChangeData and invalidateAll can
        // set; without any of them the locals keep their null, 0 or false defaults.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Mask 0x403 means new data, bit 0x2 or a full invalidate. Null data counts as top
            // time 0, so topTime 1 picks slt_bg_top_news, while 0 or null picks slt_bg_white.
            if ((dirtyFlags & 0x403L) != 0) {
                    // read (data != null ? data.topTime : 0) > 0
                    boolean dataTopTimeGreaterThan0 = (data != null ? data.getTopTime() : 0L) > 0L;
                if ((dirtyFlags & 0x403L) != 0) {
                    if (dataTopTimeGreaterThan0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                itemNewsContainerBackground = AppCompatResources.getDrawable(itemNewsContainer.getContext(), dataTopTimeGreaterThan0 ? R.drawable.slt_bg_top_news : R.drawable.slt_bg_white);
            }
            // 0x43d joins 0x1, 0x4, 0x8, 0x10, 0x20 and 0x400, covering the four values the avatar
            // loader takes. Null data leaves name, color and url null and type 0.
            if ((dirtyFlags & 0x43dL) != 0) {
                if (data != null) {
                    dataItemName = data.getItemName();
                    dataBgColor = data.getBgColor();
                    dataItemType = data.getItemType();
                    dataHeadUrl = data.getHeadUrl();
                }
                // Only the type bit 0x8, together with 0x1 or 0x400, rebuilds the title icons.
                if ((dirtyFlags & 0x409L) != 0) {
                    boolean dataItemTypeInt3 = 3 == dataItemType;
                    dataItemTypeInt100 = 100 == dataItemType;
                    if ((dirtyFlags & 0x409L) != 0) {
                        if (dataItemTypeInt3) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x409L) != 0) {
                        // For type 100, setting 0x1000 is what lets the publicType block after
                        // this one run; other types set 0x800 and leave dataPublicTypeInt1 false.
                        if (dataItemTypeInt100) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // Type 3 gets ic_pri_chat at the start; any other type leaves it null, which
                    // clears an icon left by an earlier bind.
                    if (dataItemTypeInt3) {
                        itemNewsTitleDrawableStart = AppCompatResources.getDrawable(itemNewsTitle.getContext(), R.drawable.ic_pri_chat);
                    }
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    // Null data is passed to TimeUtils.getTimeType as 0L, so the shown text then
                    // depends on how that method formats zero.
                    time = TimeUtils.getTimeType(data != null ? data.getTime() : 0L);
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (data != null) {
                    dataContent = data.getContent();
                }
            }
            // Driven by bit 0x80 with 0x1 or 0x400; GONE rather than INVISIBLE, so a hidden marker
            // takes no layout space.
            if ((dirtyFlags & 0x481L) != 0) {
                boolean dataIsAt = false;
                if (data != null) {
                    dataIsAt = data.isAt();
                }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (dataIsAt) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                itemNewsAtVisibility = dataIsAt ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x601L) != 0) {
                int dataUnreadCount = 0;
                if (data != null) {
                    dataUnreadCount = data.getUnreadCount();
                }
                // The count text always goes through NewsModelUtils.getUnreadCountStr, but the
                // badge shows only above 0: a count of 3 shows it, while 0 or a negative count
                // hides it.
                dataUnreadCountStr = NewsModelUtils.getUnreadCountStr(dataUnreadCount);
                boolean dataUnreadCountGreaterThan0 = dataUnreadCount > 0;
                if ((dirtyFlags & 0x601L) != 0) {
                    if (dataUnreadCountGreaterThan0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                itemNewsCountVisibility = dataUnreadCountGreaterThan0 ? View.VISIBLE : View.GONE;
            }
        }
        // publicType is only read for items of type 100
        if ((dirtyFlags & 0x1000L) != 0) {
                // Null data counts as publicType 0, so the mark stays off.
                dataPublicTypeInt1 = (data != null ? data.getPublicType() : 0) == 1;
        }
        if ((dirtyFlags & 0x409L) != 0) {
                // The end icon needs both conditions. Type 100 with publicType 1 gives
                // icon_message_mark; type 100 with publicType 2, or type 3, gives none.
                showMessageMark = dataItemTypeInt100 ? dataPublicTypeInt1 : false;
            if ((dirtyFlags & 0x409L) != 0) {
                if (showMessageMark) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if (showMessageMark) {
                itemNewsTitleDrawableEnd = AppCompatResources.getDrawable(itemNewsTitle.getContext(), R.drawable.icon_message_mark);
            }
        }
        // The writes below reuse the masks of the reads above, so each view is touched only when a
        // value it shows may have changed.
        if ((dirtyFlags & 0x481L) != 0) {
            itemNewsAt.setVisibility(itemNewsAtVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            ViewBindingAdapter.setBackground(itemNewsContainer, itemNewsContainerBackground);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(itemNewsContent, dataContent);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(itemNewsCount, dataUnreadCountStr);
            itemNewsCount.setVisibility(itemNewsCountVisibility);
        }
        if ((dirtyFlags & 0x43dL) != 0) {
            ImgBindingAdapter.loadHead(itemNewsHead, dataHeadUrl, dataItemName, dataBgColor, dataItemType);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(itemNewsTime, time);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // Both sides are written on every type change, so an icon from an earlier type is
            // removed.
            TextViewBindingAdapter.setDrawableStart(itemNewsTitle, itemNewsTitleDrawableStart);
            TextViewBindingAdapter.setDrawableEnd(itemNewsTitle, itemNewsTitleDrawableEnd);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // The title text uses 0x421, narrower than the avatar's 0x43d: only the name bit 0x20,
            // with 0x1 or 0x400, rewrites it.
            TextViewBindingAdapter.setText(itemNewsTitle, dataItemName);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // A muted chat's row shows the mark. isNodisturb has no bit: it is read when the whole
            // item is set, as the list is queried again after a chat is muted.
            itemNoDisturb.setVisibility(data != null && "1".equals(data.getIsNodisturb()) ? View.VISIBLE : View.GONE);
        }
    }
}
