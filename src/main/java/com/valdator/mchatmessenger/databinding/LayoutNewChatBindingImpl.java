/*
 * Binds a ChatFuncData object to the new-chat input bar. It pushes the text, burn times and
 * function toggles into an edit box, a send button, a burn button and the function icons, and
 * pushes typed text back. setData registers the object for change callbacks, and onChangeData maps
 * each changed property to a low bit of mDirtyFlags. requestRebind later runs executeBindings,
 * which takes and clears those bits under the object lock. That pass reads only the properties
 * whose bits are set, records which side of each condition it took as higher bits in a local copy,
 * and then updates only the views those bits reach.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

/**
 * Holds the binding state for one inflated layout. Every write to mDirtyFlags happens inside
 * synchronized(this), so changes reported from other threads and the rebind pass do not lose each
 * other's bits.
 */
public class LayoutNewChatBindingImpl extends LayoutNewChatBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are mapped to slots 10 to 15 of the
        // bindings array; slots 0 to 9 are the views that have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_chat_revert, 10);
        sViewsWithIds.put(R.id.new_chat_background, 11);
        sViewsWithIds.put(R.id.new_chat_refresh, 12);
        sViewsWithIds.put(R.id.new_chat_list, 13);
        sViewsWithIds.put(R.id.new_chat_edit_container, 14);
        sViewsWithIds.put(R.id.new_chat_func_container, 15);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener newChatEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on newChatEdit during a full
        // refresh, after each change to the box's text.
        @Override
        public void onChange() {
            // writes the edited text back into data.text
            java.lang.String newChatEditText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newChatEdit);
            // Reads mData once into a local. While no data object is bound, the typed text is not
            // stored anywhere.
            com.valdator.mchatmessenger.data.ChatFuncData data = mData;
            if (data != null) {
                data.setText(newChatEditText);
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the root view and fills a 16-slot array, which the
     * private constructor unpacks into the typed view fields.
     */
    public LayoutNewChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutNewChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the superclass is the number of observable slots; slot 0 holds the data
        // object registered in setData. Each cast must match the view type at that slot index, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those markers do not
        // stay on the views.
        this.newChatBurn.setTag(null);
        this.newChatContainer.setTag(null);
        this.newChatEdit.setTag(null);
        this.newChatFuncCamera.setTag(null);
        this.newChatFuncFace.setTag(null);
        this.newChatFuncFile.setTag(null);
        this.newChatFuncMore.setTag(null);
        this.newChatFuncPhoto.setTag(null);
        this.newChatFuncRecord.setTag(null);
        this.newChatSend.setTag(null);
        // Ties this binding to its root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty before first use, so the first pass fills every view and installs
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and each property mask tested in executeBindings
                // (0x83, 0x85, 0x89, 0x8d, 0x99, 0xa9, 0xc9) includes it, so all views are
                // rebound. The assignment replaces any bits already set rather than adding to
                // them.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of the field, means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 31, the data variable, is accepted. Any other id returns false, so
        // callers can tell it was not applied.
        boolean variableSet = true;
        // data
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ChatFuncData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.ChatFuncData Data) {
        // Moves the slot-0 listener to the new object, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 stands for the whole object, so every property mask in executeBindings sees
            // it and every bound value is re-read.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its data variable changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.ChatFuncData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the data object to its dirty bit: 0 (whole object) to 0x1, 132 to
     * 0x2, 49 to 0x4, 14 to 0x8, 84 to 0x10, 95 to 0x20 and 41 to 0x40. Returning true asks for a
     * rebind; an unknown id returns false and leaves the flags alone.
     */
    private boolean onChangeData(com.valdator.mchatmessenger.data.ChatFuncData Data, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // data.text
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // data.groupBurnTime
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // data.burnTime
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // data.moreFunc
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // data.phoneFunc
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // data.faceFunc
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags in one locked step. Changes reported while
        // this pass runs set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once so the whole pass works on one object.
        com.valdator.mchatmessenger.data.ChatFuncData data = mData;
        // The defaults below stand for a missing data object: false toggles, zero burn times and
        // null text. These select the plain icons and leave the send button hidden.
        boolean hideBurn = true;
        boolean dataMoreFunc = false;
        boolean dataFaceFunc = false;
        boolean dataPhoneFunc = false;
        int dataTextLength = 0;
        boolean dataTextEmpty = false;
        long dataGroupBurnTime = 0;
        boolean burnEnabled = false;
        boolean dataGroupBurnTimeEq0 = false;
        long dataBurnTime = 0;
        boolean dataBurnTimeEq0 = false;
        java.lang.String dataText = null;
        java.lang.String dataTextTrim = null;
        int dataTextTrimLength = 0;
        boolean dataTextTrimEmpty = false;
        boolean dataGroupBurnTimeEqNegative1 = false;
        android.graphics.drawable.Drawable recordDrawable = null;
        android.graphics.drawable.Drawable fileDrawable = null;
        android.graphics.drawable.Drawable cameraDrawable = null;
        android.graphics.drawable.Drawable burnDrawable = null;
        android.graphics.drawable.Drawable photoSelDrawable = null;
        android.graphics.drawable.Drawable photoDrawable = null;
        android.graphics.drawable.Drawable faceSelDrawable = null;
        android.graphics.drawable.Drawable faceDrawable = null;
        android.graphics.drawable.Drawable moreFuncDrawable = null;
        android.graphics.drawable.Drawable moreDrawable = null;

        if ((dirtyFlags & 0x83L) != 0) {
            if (com.valdator.mchatmessenger.global.AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights()) {
                    dirtyFlags |= 0x2000000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000000L;
            }
            com.valdator.mchatmessenger.global.AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights();
            dirtyFlags |= 0x80000000000000L;
        }
        if ((dirtyFlags & 0xffL) != 0) {
            // Each property is read only when a bit it feeds is dirty. For example, 0x99 is 0x80
            // plus 0x10 moreFunc, 0x08 burnTime and 0x01 whole object, because the more icon also
            // depends on the burn time.
            if ((dirtyFlags & 0x99L) != 0) {
                    // read data.moreFunc
                    dataMoreFunc = ((data != null) ? data.getMoreFunc() : false);
                // The bits set here, 0x20000000000 for on and 0x10000000000 for off, are branch
                // markers local to this pass; later steps test them to pick which drawable to
                // load.
                if (dataMoreFunc) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                    // read data.faceFunc
                    dataFaceFunc = ((data != null) ? data.getFaceFunc() : false);
                // faceFunc and phoneFunc follow the same pattern, with the marker pairs
                // 0x80000000000/0x40000000000 and 0x800000000000/0x400000000000.
                if (dataFaceFunc) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0xa9L) != 0) {
                    // read data.phoneFunc
                    dataPhoneFunc = ((data != null) ? data.getPhoneFunc() : false);
                if (dataPhoneFunc) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            // Text is read for its own bit 0x2. Empty or null text sets 0x2000; otherwise 0x1000
            // asks the later stage to trim it.
            if ((dirtyFlags & 0x83L) != 0) {
                    // read data.text
                    dataText = ((data != null) ? data.getText() : null);
                    dataTextLength = ((dataText != null) ? dataText.length() : 0);
                    dataTextEmpty = dataTextLength == 0;
                if (dataTextEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // groupBurnTime is also read when burnTime changes (0x8 is in 0x8d), because the burn
            // button's icon and label combine both values.
            if ((dirtyFlags & 0x8dL) != 0) {
                    // read data.groupBurnTime
                    dataGroupBurnTime = ((data != null) ? data.getGroupBurnTime() : 0L);
                if ((dirtyFlags & 0x85L) != 0) {
                    // For example, a groupBurnTime of 60 disables the burn button, while 0 or -1
                    // leaves it enabled.
                    boolean dataGroupBurnTimeGreaterThan0 = dataGroupBurnTime > 0L;
                    if (dataGroupBurnTimeGreaterThan0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    // the burn button is only usable while no group burn time is set
                    burnEnabled = !dataGroupBurnTimeGreaterThan0;
                }
                    // Equality with zero decides whether the personal burn time drives the button:
                    // 0x200 and 0x2000000 mark the zero case, and 0x100 and 0x1000000 mark the
                    // other.
                    dataGroupBurnTimeEq0 = dataGroupBurnTime == 0L;
                if (dataGroupBurnTimeEq0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    // read data.burnTime
                    dataBurnTime = ((data != null) ? data.getBurnTime() : 0L);
                    dataBurnTimeEq0 = dataBurnTime == 0L;
                // Each marker here pairs an earlier branch with the burn state. For instance,
                // 0x10000 means the group time is zero and the personal time is non-zero, which
                // later allows the personal burn label.
                if ((dirtyFlags & 0x2000000L) != 0) {
                    dirtyFlags |= dataBurnTimeEq0 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x800000000000L) != 0) {
                    dirtyFlags |= dataBurnTimeEq0 ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    dirtyFlags |= dataBurnTimeEq0 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (dataBurnTimeEq0) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    dirtyFlags |= dataBurnTimeEq0 ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    dirtyFlags |= dataBurnTimeEq0 ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    dirtyFlags |= dataBurnTimeEq0 ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0x10000000000L) != 0) {
                    dirtyFlags |= dataBurnTimeEq0 ? 0x200000000000L : 0x100000000000L;
                }
                    // The camera, file and record icons depend on burnTime alone, so they are
                    // resolved here. With burnTime 0 the camera gets icon_camera; with 30 it gets
                    // icon_camera_burn.
                    recordDrawable = ((dataBurnTimeEq0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncRecord.getContext(), R.drawable.icon_record)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncRecord.getContext(), R.drawable.icon_record_burn)));
                    fileDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncFile.getContext(), (dataBurnTimeEq0) ? (R.drawable.icon_file_sel_bg) : (R.drawable.icon_file_burn_sel_bg));
                    cameraDrawable = ((dataBurnTimeEq0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncCamera.getContext(), R.drawable.icon_camera)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncCamera.getContext(), R.drawable.icon_camera_burn)));
            }
        }
        // Second stage: runs for the branch markers set above, re-reading getters where a value is
        // needed but the first stage may have skipped it.
        if ((dirtyFlags & 0xcf0003001200L) != 0) {
            // Only non-empty text reaches the trim. For example, "  " trims to empty and counts as
            // nothing to send, while "hi" does not.
            if ((dirtyFlags & 0x1000L) != 0) {
                    // read (data.text).trim()
                if (data != null) {
                    dataText = data.getText();
                }
                    dataTextTrim = ((dataText != null) ? dataText.trim() : null);
                    dataTextTrimLength = ((dataTextTrim != null) ? dataTextTrim.length() : 0);
                    dataTextTrimEmpty = dataTextTrimLength == 0;
            }
            // Runs only when groupBurnTime is non-zero. A value of -1 is singled out so that it
            // yields no label; 0x4000000000 marks every other value.
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (data != null) {
                    dataGroupBurnTime = data.getGroupBurnTime();
                }
                    dataGroupBurnTimeEqNegative1 = dataGroupBurnTime == -1L;
                dirtyFlags |= dataGroupBurnTimeEqNegative1 ? 0x8000000000L : 0x4000000000L;
            }
            // burnTime is re-read because the first stage reads it only when 0x89 is dirty. When
            // just moreFunc changed (0x10), its marker still leads here, and the icon needs the
            // current burn state.
            if ((dirtyFlags & 0xcf0002000200L) != 0) {
                if (data != null) {
                    dataBurnTime = data.getBurnTime();
                }
                // The personal burn icon, chosen only while groupBurnTime is 0. For example,
                // burnTime 30 gives icon_fire_burn and 0 gives icon_fire.
                if ((dirtyFlags & 0x200L) != 0) {
                    boolean dataBurnTimeGreaterThan0 = dataBurnTime > 0L;
                    dirtyFlags |= dataBurnTimeGreaterThan0 ? 0x800000000L : 0x400000000L;
                    android.content.Context context = this.newChatBurn.getContext();
                    if (dataBurnTimeGreaterThan0) {
                        burnDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.icon_fire_burn);
                    }
                    else {
                        burnDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.icon_fire);
                    }
                }
                if ((dirtyFlags & 0xcf0002000000L) != 0) {
                        // Repeats the equality and marker steps of the first stage, so
                        // dataBurnTimeEq0 is correct on paths that skipped that stage.
                        dataBurnTimeEq0 = dataBurnTime == 0L;
                    if ((dirtyFlags & 0x2000000L) != 0) {
                        dirtyFlags |= dataBurnTimeEq0 ? 0x20000L : 0x10000L;
                    }
                    if ((dirtyFlags & 0x800000000000L) != 0) {
                        dirtyFlags |= dataBurnTimeEq0 ? 0x80000L : 0x40000L;
                    }
                    if ((dirtyFlags & 0x400000000000L) != 0) {
                        dirtyFlags |= dataBurnTimeEq0 ? 0x200000L : 0x100000L;
                    }
                    if ((dirtyFlags & 0x89L) != 0) {
                        if (dataBurnTimeEq0) {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x8000000000000L;
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x4000000000000L;
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        dirtyFlags |= dataBurnTimeEq0 ? 0x20000000L : 0x10000000L;
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0) {
                        dirtyFlags |= dataBurnTimeEq0 ? 0x200000000L : 0x100000000L;
                    }
                    if ((dirtyFlags & 0x40000000000L) != 0) {
                        dirtyFlags |= dataBurnTimeEq0 ? 0x2000000000L : 0x1000000000L;
                    }
                    if ((dirtyFlags & 0x10000000000L) != 0) {
                        dirtyFlags |= dataBurnTimeEq0 ? 0x200000000000L : 0x100000000000L;
                    }
                    // Only the form matching the toggle's marker is loaded, in its normal or burn
                    // variant. For example, phoneFunc true with burnTime 0 loads icon_photo_sel,
                    // while phoneFunc false with burnTime 30 loads icon_photo_burn.
                    if ((dirtyFlags & 0x800000000000L) != 0) {
                        photoSelDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncPhoto.getContext(), (dataBurnTimeEq0) ? (R.drawable.icon_photo_sel) : (R.drawable.icon_photo_burn_sel));
                    }
                    if ((dirtyFlags & 0x400000000000L) != 0) {
                        if (dataBurnTimeEq0) {
                            photoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncPhoto.getContext(), R.drawable.icon_photo);
                        }
                        else {
                            photoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncPhoto.getContext(), R.drawable.icon_photo_burn);
                        }
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        moreFuncDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncMore.getContext(), (dataBurnTimeEq0) ? (R.drawable.icon_toggle_sel) : (R.drawable.icon_toggle_burn_sel));
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0) {
                        if (dataBurnTimeEq0) {
                            faceSelDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncFace.getContext(), R.drawable.icon_face_sel);
                        }
                        else {
                            faceSelDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncFace.getContext(), R.drawable.icon_face_burn_sel);
                        }
                    }
                    if ((dirtyFlags & 0x40000000000L) != 0) {
                        if (dataBurnTimeEq0) {
                            faceDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncFace.getContext(), R.drawable.icon_face);
                        }
                        else {
                            faceDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncFace.getContext(), R.drawable.icon_face_burn);
                        }
                    }
                    if ((dirtyFlags & 0x10000000000L) != 0) {
                        if (dataBurnTimeEq0) {
                            moreDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncMore.getContext(), R.drawable.icon_toggle);
                        }
                        else {
                            moreDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatFuncMore.getContext(), R.drawable.icon_toggle_burn);
                        }
                    }
                }
            }
        }
        boolean dataTextNotEmpty = false;
        // This marker accompanies every text update. Non-empty text sets 0x80000000, which the
        // hideBurn check below tests.
        if ((dirtyFlags & 0x80000000000000L) != 0) {
                dataTextNotEmpty = dataTextLength > 0;
            dirtyFlags |= dataTextNotEmpty ? 0x80000000L : 0x40000000L;
        }
        // With a non-zero group time, the burn icon is the plain fire icon, overriding the
        // personal choice. When none of the burn bits or the object changed, the drawable is null
        // and is not applied.
        if ((dirtyFlags & 0x8dL) != 0) {
            if (!dataGroupBurnTimeEq0) {
                burnDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newChatBurn.getContext(), R.drawable.icon_fire);
            }
        }
        else {
            burnDrawable = null;
        }
        int sendVisibility = 0;
        if ((dirtyFlags & 0x83L) != 0) {
            // Empty text skips the trim, so it is treated as trimmed-empty directly.
            if (dataTextEmpty) {
                dataTextTrimEmpty = true;
            }
            dirtyFlags |= dataTextTrimEmpty ? 0x8000L : 0x4000L;
            // the send button is hidden while there is nothing to send
            sendVisibility = dataTextTrimEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x99L) != 0) {
            // moreFuncDrawable already holds the selected form when moreFunc is true; otherwise
            // the plain form is used.
            if (!dataMoreFunc) {
                moreFuncDrawable = moreDrawable;
            }
        }
        else {
            moreFuncDrawable = null;
        }
        android.graphics.drawable.Drawable faceFuncDrawable = null;
        if ((dirtyFlags & 0xc9L) != 0) {
            // Each toggle shows its selected drawable when on and its plain one when off.
            faceFuncDrawable = dataFaceFunc ? faceSelDrawable : faceDrawable;
        }
        android.graphics.drawable.Drawable phoneFuncDrawable = null;
        if ((dirtyFlags & 0xa9L) != 0) {
            phoneFuncDrawable = dataPhoneFunc ? photoSelDrawable : photoDrawable;
        }
        // hideBurn starts true and survives only when the text is non-empty and still non-empty
        // after trimming. For example, "  " keeps the burn button visible and "hi" hides it, which
        // is the opposite of the send button.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (data != null) {
                dataText = data.getText();
            }
            if (dataText != null) {
                dataTextTrim = dataText.trim();
            }
            if (((dataTextTrim != null) ? dataTextTrim.length() : dataTextTrimLength) <= 0) {
                hideBurn = false;
            }
        }
        else {
            hideBurn = false;
        }
        // Labels are formatted with BurnTimeUtils.burnTimeToText only on the branches that may
        // show them.
        java.lang.String groupBurnTimeText = ((dirtyFlags & 0x4000000000L) != 0) ? com.valdator.mchatmessenger.util.BurnTimeUtils.burnTimeToText(dataGroupBurnTime) : null;
        java.lang.String burnTimeText = ((dirtyFlags & 0x10000L) != 0) ? com.valdator.mchatmessenger.util.BurnTimeUtils.burnTimeToText(dataBurnTime) : null;
        // The personal label is kept only when the group time is zero and the personal time is
        // non-zero.
        if ((dirtyFlags & 0x2000000L) == 0 || dataBurnTimeEq0) {
            burnTimeText = null;
        }
        int burnVisibility = 0;
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            if (!dataTextNotEmpty) {
                hideBurn = false;
            }
            dirtyFlags |= hideBurn ? 0x800000L : 0x400000L;
            // the burn button makes room for typed text
            burnVisibility = hideBurn ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The group label is dropped when the group time is zero or -1.
        if ((dirtyFlags & 0x1000000L) == 0 || dataGroupBurnTimeEqNegative1) {
            groupBurnTimeText = null;
        }
        // Worked cases: group 0 with burn 0 gives no label; group 0 with burn 30 gives the text
        // for 30; group 60 gives the text for 60 whatever the burn value; group -1 gives none.
        if ((dirtyFlags & 0x8dL) != 0) {
            // a group burn time takes precedence over the personal one
            if (!dataGroupBurnTimeEq0) {
                burnTimeText = groupBurnTimeText;
            }
        }
        else {
            burnTimeText = null;
        }
        if ((dirtyFlags & 0x83L) != 0) {
            com.valdator.mchatmessenger.global.AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights();
        }
        else {
            burnVisibility = 0;
        }

        // Views are written only for the bits that affect them, so unrelated property changes
        // leave them untouched.
        if ((dirtyFlags & 0x8dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.newChatBurn, burnDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newChatBurn, burnTimeText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.newChatBurn.setEnabled(burnEnabled);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.newChatBurn.setVisibility(burnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newChatEdit, dataText);
            this.newChatSend.setVisibility(sendVisibility);
        }
        // The two-way text watcher is installed only on a full refresh, such as the one after
        // construction, and not on each text change.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newChatEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newChatEditandroidTextAttrChanged);
        }
        // The camera, file and record icons follow burnTime, so they refresh with its bit
        // (included in 0x89).
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.newChatFuncCamera, cameraDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.newChatFuncFile, fileDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.newChatFuncRecord, recordDrawable);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.newChatFuncFace, faceFuncDrawable);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.newChatFuncMore, moreFuncDrawable);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.newChatFuncPhoto, phoneFuncDrawable);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
