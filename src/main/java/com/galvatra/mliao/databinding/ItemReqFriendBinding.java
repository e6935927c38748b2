/*
 * Binds one friend-request row to a ReqFriendVm: it holds the row's seven views, watches the view
 * model and five of its observable fields, and copies their values into text, images, visibility
 * and click listeners. Each change callback only sets a bit in mDirtyFlags, and the rebind is
 * requested by setReqVm or, after onFieldChange returns true, by the base class. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Bit 64 marks
 * everything dirty; the constructor sets it through invalidateAll, so the first pass fills every
 * view. Most public methods first ask PatchProxy, and when it reports the call as supported, its
 * result is used and the body is skipped.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ReqFriendVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemReqFriendBinding extends ViewDataBinding {
    /**
     * Static redirect passed to every PatchProxy call of the outer class; each nested listener
     * class has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both lookup tables are null, so mapBindings adds no included layouts and no id-only views to
     * the tag-based mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleImageView reqHead;
    @NonNull
    public final TextView reqName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * May be null; every read of it in executeBindings checks for null first, leaving text and
     * drawables null, listeners null and visibilities at the local defaults.
     */
    @Nullable
    private ReqFriendVm mReqVm;
    /**
     * The three listener fields are created on the first pass that has a non-null view model and
     * reused afterwards, each re-pointed at the current model through setValue.
     */
    private OnClickListenerImpl mReqVmIsPlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mReqVmToUserInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mReqVmAgreeAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 1 isShow, 2 name, 4 isCheck, 8 isAdd, 16 the view model itself, 32 content, 64
     * everything. It starts as all ones until the constructor's invalidateAll replaces it with 64;
     * all writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemReqFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Seven views come back by index: 0 the root LinearLayout, 1 reqHead, 2 reqName, 3 to 6
        // the remaining text, image and text views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Each mapped view's binding tag is cleared once it is held in a field.
        this.mboundView0.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (ImageView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.reqHead = (CircleImageView)bindings[1];
        this.reqHead.setTag((Object)null);
        this.reqName = (TextView)bindings[2];
        this.reqName.setTag((Object)null);
        // Records this binding on the root view.
        this.setRootTag(root);
        // Without this, the first executeBindings would see no dirty bits and leave every view
        // unfilled.
        this.invalidateAll();
    }

    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2058, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            synchronized(this) {
                // Plain assignment rather than OR, because 64 alone selects every branch in
                // executeBindings, so earlier bits add nothing.
                this.mDirtyFlags = 64L;
            }

            // Asks the base class to schedule a binding pass instead of running executeBindings
            // immediately.
            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the bits, and again after any
            // change callback.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 2059, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if(proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        } else {
            boolean variableSet = true;
            // 96 is the only variable id this layout accepts; any other id returns false so the
            // caller learns the variable is not used here.
            if(96 == variableId) {
                this.setReqVm((ReqFriendVm)variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setReqVm(@Nullable ReqFriendVm ReqVm) {
        if(PatchProxy.proxy(new Object[]{ReqVm}, this, changeQuickRedirect, false, 2060, new Class[]{ReqFriendVm.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Moves the slot-4 observation from the previous view model to the new one, so that
            // later whole-object notifications from the model arrive as local field 4.
            this.updateRegistration(4, ReqVm);
            this.mReqVm = ReqVm;
            synchronized(this) {
                // Every condition in executeBindings includes bit 16, so replacing the model
                // refreshes all views, just as bit 64 does.
                this.mDirtyFlags |= 16L;
            }

            // Uses the same id 96 that setVariable accepts, so listeners on this binding learn
            // that the model changed.
            this.notifyPropertyChanged(96);
            super.requestRebind();
        }
    }

    @Nullable
    public ReqFriendVm getReqVm() {
        return this.mReqVm;
    }

    /**
     * Routes a notification from slot localFieldId to the matching handler. Returning true means a
     * dirty bit was set, and the base class rebinds only in that case. Unknown slots return false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 2061, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if(proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        }

        switch(localFieldId) {
            case 0:
                return this.onChangeReqVmIsShow((ObservableBoolean)object, fieldId);
            case 1:
                return this.onChangeReqVmName((ObservableField<String>)object, fieldId);
            case 2:
                return this.onChangeReqVmIsCheck((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeReqVmIsAdd((ObservableBoolean)object, fieldId);
            case 4:
                return this.onChangeReqVm((ReqFriendVm)object, fieldId);
            case 5:
                return this.onChangeReqVmContent((ObservableField<String>)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeReqVmIsShow(ObservableBoolean ReqVmIsShow, int fieldId) {
        // fieldId 0 is the id an observable reports when its whole value changes; any other id
        // leaves the flags untouched and returns false.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeReqVmName(ObservableField<String> ReqVmName, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeReqVmIsCheck(ObservableBoolean ReqVmIsCheck, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeReqVmIsAdd(ObservableBoolean ReqVmIsAdd, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only whole-object notifications mark bit 16; notifications about a single property of the
     * model do not cause a rebind here.
     */
    private boolean onChangeReqVm(ReqFriendVm ReqVm, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeReqVmContent(ObservableField<String> ReqVmContent, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2062, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            long dirtyFlags;
            // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            // Defaults matter when the model is null: visibility ints stay 0 (VISIBLE), strings
            // and drawables stay null and listeners stay null, so the views are blanked.
            int reqVmIsAddViewGONEViewVISIBLE = 0;
            String reqVmContentGet = null;
            boolean reqVmIsShowGet = false;
            Drawable reqVmIsCheckMboundView4AndroidDrawableSltVoicePlayMboundView4AndroidDrawableSltVoiceStop = null;
            boolean reqVmIsCheckGet = false;
            boolean reqVmIsAddGet = false;
            OnClickListenerImpl reqVmIsPlayAndroidViewViewOnClickListener = null;
            Drawable reqVmErrorHead = null;
            String reqVmHead = null;
            String reqVmNameGet = null;
            int reqVmIsShowViewVISIBLEViewGONE = 0;
            ObservableBoolean reqVmIsShow = null;
            ObservableBoolean reqVmIsCheck = null;
            ReqFriendVm reqVm = this.mReqVm;
            OnClickListenerImpl1 reqVmToUserInfoAndroidViewViewOnClickListener = null;
            int reqVmIsAddViewVISIBLEViewGONE = 0;
            ObservableField<String> reqVmContent = null;
            ObservableField<String> reqVmName = null;
            ObservableBoolean reqVmIsAdd = null;
            OnClickListenerImpl2 reqVmAgreeAndroidViewViewOnClickListener = null;
            // 127 is bits 1 through 64 combined, so the read phase runs when any input is dirty.
            if((127L & dirtyFlags) != 0L) {
                // 81 is 64 + 16 + 1. For example, with only isShow changed, dirtyFlags is 1 and 1
                // & 81 is nonzero, so only this branch and the matching visibility update below
                // run.
                if((81L & dirtyFlags) != 0L) {
                    if(reqVm != null) {
                        reqVmIsShow = reqVm.isShow;
                    }

                    // Registers slot 0 even when the observable is null, so an old model's isShow
                    // stops being watched after the model is replaced.
                    this.updateRegistration(0, reqVmIsShow);
                    if(reqVmIsShow != null) {
                        reqVmIsShowGet = reqVmIsShow.get();
                    }

                    if((81L & dirtyFlags) != 0L) {
                        if(reqVmIsShowGet) {
                            dirtyFlags |= 4096L;
                        } else {
                            dirtyFlags |= 2048L;
                        }
                    }

                    // 0 and 8 are View.VISIBLE and View.GONE: true shows the image view, false
                    // removes it from layout.
                    if(reqVmIsShowGet) {
                        reqVmIsShowViewVISIBLEViewGONE = 0;
                    } else {
                        reqVmIsShowViewVISIBLEViewGONE = 8;
                    }
                }

                // 84 is 64 + 16 + 4: a full invalidate, a new model or an isCheck change.
                if((84L & dirtyFlags) != 0L) {
                    if(reqVm != null) {
                        reqVmIsCheck = reqVm.isCheck;
                    }

                    this.updateRegistration(2, reqVmIsCheck);
                    if(reqVmIsCheck != null) {
                        reqVmIsCheckGet = reqVmIsCheck.get();
                    }

                    if((84L & dirtyFlags) != 0L) {
                        if(reqVmIsCheckGet) {
                            dirtyFlags |= 256L;
                        } else {
                            dirtyFlags |= 128L;
                        }
                    }

                    // isCheck true selects slt_voice_play and false selects slt_voice_stop, each
                    // resolved through the image view's own context.
                    if(reqVmIsCheckGet) {
                        reqVmIsCheckMboundView4AndroidDrawableSltVoicePlayMboundView4AndroidDrawableSltVoiceStop = this.getDrawableFromResource(this.mboundView4, R.drawable.slt_voice_play);
                    } else {
                        reqVmIsCheckMboundView4AndroidDrawableSltVoicePlayMboundView4AndroidDrawableSltVoiceStop = this.getDrawableFromResource(this.mboundView4, R.drawable.slt_voice_stop);
                    }
                }

                // 88 is 64 + 16 + 8: a full invalidate, a new model or an isAdd change.
                if((88L & dirtyFlags) != 0L) {
                    if(reqVm != null) {
                        reqVmIsAdd = reqVm.isAdd;
                    }

                    this.updateRegistration(3, reqVmIsAdd);
                    if(reqVmIsAdd != null) {
                        reqVmIsAddGet = reqVmIsAdd.get();
                    }

                    if((88L & dirtyFlags) != 0L) {
                        if(reqVmIsAddGet) {
                            dirtyFlags |= 1024L | 16384L;
                        } else {
                            dirtyFlags |= 512L | 8192L;
                        }
                    }

                    // The two visibilities are opposite: isAdd true shows the view at index 5 and
                    // hides the one at index 6; false does the reverse, so exactly one of the two
                    // is shown.
                    if(reqVmIsAddGet) {
                        reqVmIsAddViewGONEViewVISIBLE = 8;
                    } else {
                        reqVmIsAddViewGONEViewVISIBLE = 0;
                    }

                    if(reqVmIsAddGet) {
                        reqVmIsAddViewVISIBLEViewGONE = 0;
                    } else {
                        reqVmIsAddViewVISIBLEViewGONE = 8;
                    }
                }

                // 80 is 64 + 16. head, errorHead and the listeners depend only on which model is
                // bound, not on any observable, so they refresh only on a full invalidate or a new
                // model. Changes to head or errorHead alone are not observed.
                if((80L & dirtyFlags) != 0L) {
                    if(reqVm != null) {
                        reqVmErrorHead = reqVm.errorHead;
                        reqVmHead = reqVm.head;
                        if(this.mReqVmIsPlayAndroidViewViewOnClickListener == null) {
                            reqVmIsPlayAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            this.mReqVmIsPlayAndroidViewViewOnClickListener = reqVmIsPlayAndroidViewViewOnClickListener;
                        } else {
                            reqVmIsPlayAndroidViewViewOnClickListener = this.mReqVmIsPlayAndroidViewViewOnClickListener;
                        }

                        reqVmIsPlayAndroidViewViewOnClickListener = reqVmIsPlayAndroidViewViewOnClickListener.setValue(reqVm);
                        if(this.mReqVmToUserInfoAndroidViewViewOnClickListener == null) {
                            reqVmToUserInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            this.mReqVmToUserInfoAndroidViewViewOnClickListener = reqVmToUserInfoAndroidViewViewOnClickListener;
                        } else {
                            reqVmToUserInfoAndroidViewViewOnClickListener = this.mReqVmToUserInfoAndroidViewViewOnClickListener;
                        }

                        reqVmToUserInfoAndroidViewViewOnClickListener = reqVmToUserInfoAndroidViewViewOnClickListener.setValue(reqVm);
                        if(this.mReqVmAgreeAndroidViewViewOnClickListener == null) {
                            reqVmAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            this.mReqVmAgreeAndroidViewViewOnClickListener = reqVmAgreeAndroidViewViewOnClickListener;
                        } else {
                            reqVmAgreeAndroidViewViewOnClickListener = this.mReqVmAgreeAndroidViewViewOnClickListener;
                        }

                        reqVmAgreeAndroidViewViewOnClickListener = reqVmAgreeAndroidViewViewOnClickListener.setValue(reqVm);
                    }
                }

                // 82 is 64 + 16 + 2: a full invalidate, a new model or a name change.
                if((82L & dirtyFlags) != 0L) {
                    if(reqVm != null) {
                        reqVmName = reqVm.name;
                    }

                    this.updateRegistration(1, reqVmName);
                    if(reqVmName != null) {
                        reqVmNameGet = reqVmName.get();
                    }
                }

                // 112 is 64 + 32 + 16: a full invalidate, a new model or a content change.
                if((112L & dirtyFlags) != 0L) {
                    if(reqVm != null) {
                        reqVmContent = reqVm.content;
                    }

                    this.updateRegistration(5, reqVmContent);
                    if(reqVmContent != null) {
                        reqVmContentGet = reqVmContent.get();
                    }
                }
            }

            // Views are written only after all values are read. With a null model the listeners
            // are null, which clears the clicks on the root, the image and the last text view.
            if((80L & dirtyFlags) != 0L) {
                this.mboundView0.setOnClickListener(reqVmToUserInfoAndroidViewViewOnClickListener);
                this.mboundView4.setOnClickListener(reqVmIsPlayAndroidViewViewOnClickListener);
                this.mboundView6.setOnClickListener(reqVmAgreeAndroidViewViewOnClickListener);
                // With a null model both head and errorHead are passed as null.
                ImgBindingAdapter.loadHeadThumb(this.reqHead, reqVmHead, reqVmErrorHead);
            }

            if((112L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.mboundView3, reqVmContentGet);
            }

            // Uses the same 84 mask as the read phase, so the drawable is set only when it was
            // just resolved.
            if((84L & dirtyFlags) != 0L) {
                ImageViewBindingAdapter.setImageDrawable(this.mboundView4, reqVmIsCheckMboundView4AndroidDrawableSltVoicePlayMboundView4AndroidDrawableSltVoiceStop);
            }

            if((81L & dirtyFlags) != 0L) {
                this.mboundView4.setVisibility(reqVmIsShowViewVISIBLEViewGONE);
            }

            if((88L & dirtyFlags) != 0L) {
                this.mboundView5.setVisibility(reqVmIsAddViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(reqVmIsAddViewGONEViewVISIBLE);
            }

            if((82L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.reqName, reqVmNameGet);
            }

        }
    }

    @NonNull
    public static ItemReqFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot?(byte)1:(byte)0)}, (Object)null, changeQuickRedirect, true, 2063, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemReqFriendBinding.class);
        return proxyResult.isSupported?(ItemReqFriendBinding)proxyResult.result:inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReqFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot?(byte)1:(byte)0), bindingComponent}, (Object)null, changeQuickRedirect, true, 2064, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemReqFriendBinding.class);
        // Inflates item_req_friend through DataBindingUtil, honouring root and attachToRoot.
        return proxyResult.isSupported?(ItemReqFriendBinding)proxyResult.result:(ItemReqFriendBinding)DataBindingUtil.inflate(inflater, R.layout.item_req_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReqFriendBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 2065, new Class[]{LayoutInflater.class}, ItemReqFriendBinding.class);
        return proxyResult.isSupported?(ItemReqFriendBinding)proxyResult.result:inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReqFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, (Object)null, changeQuickRedirect, true, 2066, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemReqFriendBinding.class);
        // Inflates with no parent and without attaching, so no parent's layout parameters are
        // applied to the root, then checks and binds the result through bind.
        return proxyResult.isSupported?(ItemReqFriendBinding)proxyResult.result:bind(inflater.inflate(R.layout.item_req_friend, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemReqFriendBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 2067, new Class[]{View.class}, ItemReqFriendBinding.class);
        return proxyResult.isSupported?(ItemReqFriendBinding)proxyResult.result:bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReqFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, (Object)null, changeQuickRedirect, true, 2068, new Class[]{View.class, DataBindingComponent.class}, ItemReqFriendBinding.class);
        if(proxyResult.isSupported) {
            return (ItemReqFriendBinding)proxyResult.result;
        } else if(!"layout/item_req_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemReqFriendBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards clicks on the image view to the model's isPlay.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ReqFriendVm value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnClickListenerImpl setValue(ReqFriendVm value) {

            this.value = value;
            // Returns null for a null model, so the caller installs no listener; whenever a
            // listener is attached to a view, its value is non-null.
            return this.value == null?null:this;
        }

        public void onClick(View view) {
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2069, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            // value was set by setValue with a non-null model before this listener was attached.
            this.value.isPlay(view);
        }
    }

    /**
     * Forwards clicks on the root view to the model's toUserInfo; setValue follows the same null
     * rule as the image-view listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ReqFriendVm value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnClickListenerImpl1 setValue(ReqFriendVm value) {

            this.value = value;
            return this.value == null?null:this;
        }

        public void onClick(View view) {
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2070, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            this.value.toUserInfo(view);
        }
    }

    /**
     * Forwards clicks on the view at index 6 to the model's agree; that view is shown only while
     * isAdd is false.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ReqFriendVm value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnClickListenerImpl2 setValue(ReqFriendVm value) {

            this.value = value;
            return this.value == null?null:this;
        }

        public void onClick(View view) {
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2071, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            this.value.agree(view);
        }
    }
}
