/*
 * Binds one friend-request row to a ReqFriendVm: the head image, name and content text, a
 * play/stop icon, and two views whose visibility flips on the isAdd flag. setReqVm and the
 * field-change callbacks never touch views; they only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, rereads only the values
 * whose masks match, and writes them to the views. The model sits in observable slot 0 and its
 * isCheck, name, content, isAdd and isShow fields in slots 1 to 5, each with its own dirty bit, so
 * one field's change refreshes only its views.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * The three views passed to the super constructor become reqHead, reqName and tvAgree there, while
 * the other four views of the row are held privately in this class.
 */
public class ItemReqFriendBindingImpl extends ItemReqFriendBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views mapped by id
     * only, so mapBindings needs neither.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Content text, taken from bindings[3] and filled from reqVm.content.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Icon view whose drawable follows isCheck, whose visibility follows isShow, and whose click
     * calls isPlay on the model.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Visible only while isAdd is true, always the opposite of tvAgree.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Each listener object is created once on first bind and then reused; later binds only swap
     * the model it forwards to through setValue.
     */
    private OnClickListenerImpl mReqVmIsPlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mReqVmToUserInfoAndroidViewViewOnClickListener;

    public ItemReqFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 views, indexed 0 to 6 exactly as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemReqFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots used with updateRegistration, 0 through 5; bindings
        // 1, 2 and 6 are handed up as the head, name and agree views.
        super(bindingComponent, root, 6
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.reqHead.setTag(null);
        this.reqName.setTag(null);
        this.tvAgree.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Queues a first full bind so the views get values before any model is set; with no model
        // the texts are null, the icon gets the stop drawable and is GONE, mboundView5 is GONE and
        // tvAgree is VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here: bit 0x40 is part of every mask
                // tested in executeBindings, so this alone refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new model, a field change or invalidateAll, means a bind
            // pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 belongs to this layout; any other id returns false so the caller
        // can tell the value was ignored.
        if (106 == variableId) {
            setReqVm((com.valdator.mchatmessenger.vm.ReqFriendVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReqVm(@Nullable com.valdator.mchatmessenger.vm.ReqFriendVm ReqVm) {
        // Moves the slot-0 observer from the previous model to the new one, so changes on the old
        // model stop reaching onFieldChange.
        updateRegistration(0, ReqVm);
        this.mReqVm = ReqVm;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model refreshes every view and
            // re-registers slots 1 to 5 against its own fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and slot n owns dirty bit 1
        // << n; for example a change on reqVm.name arrives as slot 2 and sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeReqVm((com.valdator.mchatmessenger.vm.ReqFriendVm) object, fieldId);
            case 1 :
                return onChangeReqVmIsCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeReqVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeReqVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeReqVmIsAdd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeReqVmIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested for it.
        return false;
    }
    private boolean onChangeReqVm(com.valdator.mchatmessenger.vm.ReqFriendVm ReqVm, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as setReqVm;
        // notifications for single property ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReqVmIsCheck(androidx.databinding.ObservableBoolean ReqVmIsCheck, int fieldId) {
        // An ObservableBoolean reports its changes with field id 0, which is the only id acted on
        // for slots 1 to 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReqVmName(androidx.databinding.ObservableField<java.lang.String> ReqVmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReqVmContent(androidx.databinding.ObservableField<java.lang.String> ReqVmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReqVmIsAdd(androidx.databinding.ObservableBoolean ReqVmIsAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReqVmIsShow(androidx.databinding.ObservableBoolean ReqVmIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change that arrives while views are being written
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block below works with the same model.
        com.valdator.mchatmessenger.vm.ReqFriendVm reqVm = mReqVm;
        android.graphics.drawable.Drawable reqVmIsCheckViewVoicePlayViewVoiceStop = null;
        java.lang.String reqVmContentGet = null;
        java.lang.String reqVmHead = null;
        android.view.View.OnClickListener reqVmToUserInfoAndroidViewViewOnClickListener = null;
        java.lang.String reqVmNameGet = null;
        android.view.View.OnClickListener reqVmIsPlayAndroidViewViewOnClickListener = null;
        // Although 0 equals View.VISIBLE, each of these ints is written to a view only under the
        // same mask that assigns it, so this default never reaches a view.
        int reqVmIsAddViewVISIBLEViewGONE = 0;
        boolean reqVmIsCheckGet = false;
        boolean reqVmIsAddGet = false;
        boolean reqVmIsShowGet = false;
        int reqVmIsShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean reqVmIsAdd = null;
        androidx.databinding.ObservableBoolean reqVmIsShow = null;
        int reqVmIsAddViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean reqVmIsCheck = null;
        androidx.databinding.ObservableField<java.lang.String> reqVmContent = null;
        androidx.databinding.ObservableField<java.lang.String> reqVmName = null;
        android.graphics.drawable.Drawable reqVmHeadErrorHead = null;

        // 0x7f covers bits 0 to 6, every input bit; the higher bits are only added inside this
        // block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x41 means model replaced or full refresh; head, errorHead and both click
            // listeners are plain reads from the model, so only these bits refresh them.
            if ((dirtyFlags & 0x41L) != 0) {

                // With no model both listeners stay null, which later removes the click handlers
                // from the row and the icon.
                if (reqVm != null) {
                    // read reqVm.head
                    reqVmHead = reqVm.head;
                    // read reqVm::toUserInfo
                    reqVmToUserInfoAndroidViewViewOnClickListener = (((mReqVmToUserInfoAndroidViewViewOnClickListener == null) ? (mReqVmToUserInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mReqVmToUserInfoAndroidViewViewOnClickListener).setValue(reqVm));
                    // read reqVm::isPlay
                    reqVmIsPlayAndroidViewViewOnClickListener = (((mReqVmIsPlayAndroidViewViewOnClickListener == null) ? (mReqVmIsPlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mReqVmIsPlayAndroidViewViewOnClickListener).setValue(reqVm));
                    // read reqVm.errorHead
                    reqVmHeadErrorHead = reqVm.errorHead;
                }
            }
                // Mask 0x43 means model, isCheck or full refresh; for example isCheck.set(true)
                // sets 0x2, so only this block and the drawable write below run.
                if ((dirtyFlags & 0x43L) != 0) {

                        // read reqVm.isCheck
                        reqVmIsCheck = (reqVm != null) ? reqVm.isCheck : null;
                        // Points slot 1 at whichever ObservableBoolean the model holds now, or at
                        // nothing when the model is null.
                        updateRegistration(1, reqVmIsCheck);


                        if (reqVmIsCheck != null) {
                            // read reqVm.isCheck.get()
                            reqVmIsCheckGet = reqVmIsCheck.get();
                        }
                    if((dirtyFlags & 0x43L) != 0) {
                        // A null model or null field leaves reqVmIsCheckGet false, so the
                        // slt_voice_stop drawable is chosen; true picks slt_voice_play.
                        if(reqVmIsCheckGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read reqVm.isCheck.get() ? R.drawable.slt_voice_play : R.drawable.slt_voice_stop
                        reqVmIsCheckViewVoicePlayViewVoiceStop = ((reqVmIsCheckGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.slt_voice_play)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.slt_voice_stop)));
                }
                // Mask 0x45: model, name or full refresh; a null model or field gives the name
                // view null text.
                if ((dirtyFlags & 0x45L) != 0) {

                        // read reqVm.name
                        reqVmName = (reqVm != null) ? reqVm.name : null;
                        updateRegistration(2, reqVmName);


                        if (reqVmName != null) {
                            // read reqVm.name.get()
                            reqVmNameGet = reqVmName.get();
                        }
                }
                // Mask 0x49 applies the same pattern to content, which is shown in mboundView3.
                if ((dirtyFlags & 0x49L) != 0) {

                        // read reqVm.content
                        reqVmContent = (reqVm != null) ? reqVm.content : null;
                        updateRegistration(3, reqVmContent);


                        if (reqVmContent != null) {
                            // read reqVm.content.get()
                            reqVmContentGet = reqVmContent.get();
                        }
                }
                // Mask 0x51: isAdd drives two opposite visibilities; for example isAdd.set(false)
                // sets 0x10, giving mboundView5 GONE and tvAgree VISIBLE, and a null model acts
                // like false.
                if ((dirtyFlags & 0x51L) != 0) {

                        // read reqVm.isAdd
                        reqVmIsAdd = (reqVm != null) ? reqVm.isAdd : null;
                        updateRegistration(4, reqVmIsAdd);


                        if (reqVmIsAdd != null) {
                            // read reqVm.isAdd.get()
                            reqVmIsAddGet = reqVmIsAdd.get();
                        }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(reqVmIsAddGet) {
                                dirtyFlags |= 0x400L;
                                            dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                            dirtyFlags |= 0x800L;
                        }
                    }


                        // read reqVm.isAdd.get() ? View.GONE : View.VISIBLE
                        reqVmIsAddViewGONEViewVISIBLE = ((reqVmIsAddGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read reqVm.isAdd.get() ? View.VISIBLE : View.GONE
                        reqVmIsAddViewVISIBLEViewGONE = ((reqVmIsAddGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x61: isShow alone decides whether the icon is VISIBLE or GONE; its
                // drawable comes from the isCheck block.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read reqVm.isShow
                        reqVmIsShow = (reqVm != null) ? reqVm.isShow : null;
                        updateRegistration(5, reqVmIsShow);


                        if (reqVmIsShow != null) {
                            // read reqVm.isShow.get()
                            reqVmIsShowGet = reqVmIsShow.get();
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(reqVmIsShowGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read reqVm.isShow.get() ? View.VISIBLE : View.GONE
                        reqVmIsShowViewVISIBLEViewGONE = ((reqVmIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Views are written only after every value is read, each under the same mask that computed
        // its value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility(reqVmIsShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView5.setVisibility(reqVmIsAddViewVISIBLEViewGONE);
            this.tvAgree.setVisibility(reqVmIsAddViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The icon's drawable and visibility are set in separate steps, so a hidden icon still
            // gets its drawable updated when isCheck changes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, reqVmIsCheckViewVoicePlayViewVoiceStop);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reqVmContentGet);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The row click forwards to toUserInfo and the icon click to isPlay, each receiving
            // the clicked view.
            this.mboundView0.setOnClickListener(reqVmToUserInfoAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(reqVmIsPlayAndroidViewViewOnClickListener);
            // errorHead is passed along with head; both are plain model reads, so a new value for
            // either shows only after a model change or a full refresh.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.reqHead, reqVmHead, reqVmHeadErrorHead);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reqName, reqVmNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the click is forwarded to, replaced on each bind through setValue.
         */
        private com.valdator.mchatmessenger.vm.ReqFriendVm value;
        /**
         * Returns null for a null model, so setOnClickListener then removes the handler rather
         * than installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.valdator.mchatmessenger.vm.ReqFriendVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.isPlay(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwarding to toUserInfo, so the row and the icon
     * each keep their own listener object.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.valdator.mchatmessenger.vm.ReqFriendVm value;
        public OnClickListenerImpl1 setValue(com.valdator.mchatmessenger.vm.ReqFriendVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUserInfo(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reqVm
        flag 1 (0x2L): reqVm.isCheck
        flag 2 (0x4L): reqVm.name
        flag 3 (0x8L): reqVm.content
        flag 4 (0x10L): reqVm.isAdd
        flag 5 (0x20L): reqVm.isShow
        flag 6 (0x40L): null
        flag 7 (0x80L): reqVm.isCheck.get() ? R.drawable.slt_voice_play : R.drawable.slt_voice_stop
        flag 8 (0x100L): reqVm.isCheck.get() ? R.drawable.slt_voice_play : R.drawable.slt_voice_stop
        flag 9 (0x200L): reqVm.isAdd.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): reqVm.isAdd.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): reqVm.isAdd.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): reqVm.isAdd.get() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): reqVm.isShow.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): reqVm.isShow.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
