package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Generated binding for the activity_close_range_group layout. It shows up to four entered
 * password characters, switches views on vm.isCommit, and routes the button click to
 * vm.entryGroup().
 */
public class ActivityCloseRangeGroupBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.galvatra.mliao.R.id.close_range_title, 9);
        }
        // views
        @NonNull
        public final android.widget.TextView closeRangeHint;
        @NonNull
        public final android.support.v7.widget.RecyclerView closeRangeInputKey;
        @NonNull
        public final android.support.v7.widget.RecyclerView closeRangeMembers;
        @NonNull
        public final android.widget.TextView closeRangeText1;
        @NonNull
        public final android.widget.TextView closeRangeText2;
        @NonNull
        public final android.widget.TextView closeRangeText3;
        @NonNull
        public final android.widget.TextView closeRangeText4;
        @NonNull
        public final com.galvatra.mliao.widget.TitleLayout closeRangeTitle;
        // variables
        @Nullable
        private com.galvatra.mliao.vm.CloseRangeGroupVm mVm;
        @NonNull
        private final android.support.constraint.ConstraintLayout rootLayout;
        @NonNull
        private final android.widget.Button boundButton;
        @Nullable
        private final android.view.View.OnClickListener callback;
        // dirty flags: 0x1 vm, 0x2 vm.isCommit, 0x4 vm.password, 0x8 invalidate all
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivityCloseRangeGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 3 is the number of observed slots: 0 is vm, 1 is vm.isCommit, 2 is vm.password.
            // These match the updateRegistration ids and the onFieldChange cases.
            super(bindingComponent, root, 3);
            // 10 views are indexed 0 to 9. Index 9, the title, is found by id through
            // sViewsWithIds, the rest by their binding tags.
            final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
            this.closeRangeHint = (android.widget.TextView) bindings[1];
            // Clearing the binding tags stops these views from being matched as binding roots
            // again. The title is located by id, so its tag is left alone.
            this.closeRangeHint.setTag(null);
            this.closeRangeInputKey = (android.support.v7.widget.RecyclerView) bindings[7];
            this.closeRangeInputKey.setTag(null);
            this.closeRangeMembers = (android.support.v7.widget.RecyclerView) bindings[6];
            this.closeRangeMembers.setTag(null);
            this.closeRangeText1 = (android.widget.TextView) bindings[2];
            this.closeRangeText1.setTag(null);
            this.closeRangeText2 = (android.widget.TextView) bindings[3];
            this.closeRangeText2.setTag(null);
            this.closeRangeText3 = (android.widget.TextView) bindings[4];
            this.closeRangeText3.setTag(null);
            this.closeRangeText4 = (android.widget.TextView) bindings[5];
            this.closeRangeText4.setTag(null);
            this.closeRangeTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[9];
            this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.boundButton = (android.widget.Button) bindings[8];
            this.boundButton.setTag(null);
            setRootTag(root);
            // listeners
            callback = new android.databinding.generated.callback.OnClickListener(this, 1);
            // Marks everything dirty so the first executeBindings fills every view and attaches
            // the click listener.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            // Every public entry point first asks the Robust PatchProxy. When the hook reports the
            // call as supported, its result replaces the generated body, which is then skipped.
            // Each method passes its own numeric id, so ids must stay distinct and stable.
            if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 616, new Class[0], Void.TYPE).isSupported) return ;
            synchronized(this) {
                    // Plain assignment, not OR. Bit 0x8 alone already satisfies every mask checked
                    // in executeBindings.
                    mDirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any bit left set means executeBindings has not consumed a change yet.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{new Integer(variableId),variable},this,changeQuickRedirect,false,617,new Class[]{int.class,Object.class},boolean.class);
            if(proxyResult.isSupported) return (Boolean)proxyResult.result;
            boolean variableSet = true;
            // 133 is the id this binding uses for vm. notifyPropertyChanged in setVm uses the same
            // id, and they must stay in step.
            if (133 == variableId) {
                setVm((com.galvatra.mliao.vm.CloseRangeGroupVm) variable);
            }
            else {
                // Unknown ids are rejected with false rather than an exception, so callers can try
                // several bindings.
                variableSet = false;
            }
            return variableSet;
        }

        public void setVm(@Nullable com.galvatra.mliao.vm.CloseRangeGroupVm Vm) {
            if(PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 618, new Class[]{com.galvatra.mliao.vm.CloseRangeGroupVm.class}, Void.TYPE).isSupported) return ;
            // Registration comes before the field write and the dirty bit. From this point changes
            // on the new vm mark slot 0, and the previous vm is no longer observed.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
        @Nullable
        public com.galvatra.mliao.vm.CloseRangeGroupVm getVm() {
            return mVm;
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)},this,changeQuickRedirect,false,619,new Class[]{int.class,Object.class,int.class},boolean.class);
            if(proxyResult.isSupported) return (Boolean)proxyResult.result;
            // localFieldId is the slot number given to updateRegistration, so the cases must match
            // those slots.
            switch (localFieldId) {
                case 0 :
                    return onChangeVm((com.galvatra.mliao.vm.CloseRangeGroupVm) object, fieldId);
                case 1 :
                    return onChangeVmIsCommit((android.databinding.ObservableBoolean) object, fieldId);
                case 2 :
                    return onChangeVmPassword((android.databinding.ObservableArrayList<String>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeVm(com.galvatra.mliao.vm.CloseRangeGroupVm Vm, int fieldId) {
            // Only fieldId 0, a change of the whole object, dirties vm. Other property ids on the
            // vm are ignored because only its isCommit and password fields are bound here.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVmIsCommit(android.databinding.ObservableBoolean VmIsCommit, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVmPassword(android.databinding.ObservableArrayList<String> VmPassword, int fieldId) {
            // A change reported for the list as a whole re-renders all four slots.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

        @Override
        public void executeBindings() {
            if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 620, new Class[0], Void.TYPE).isSupported) return ;
            long dirtyFlags = 0;
            // Snapshot and clear the flags under the lock. A change that arrives while binding
            // sets fresh bits and schedules another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String vmPasswordGet1 = null;
            boolean passwordSizeLessThan3 = false;
            android.databinding.ObservableBoolean VmIsCommit = null;
            int passwordSize = 0;
            boolean isCommitGet = false;
            android.databinding.ObservableArrayList<String> VmPassword = null;
            java.lang.String vmPasswordGet = null;
            java.lang.String vmPasswordGet2 = null;
            java.lang.String vmPasswordGet3 = null;
            android.graphics.drawable.Drawable text3Drawable = null;
            boolean passwordSizeLessThan4 = false;
            boolean passwordSizeLessThan1 = false;
            int isCommitGetViewGONEViewVISIBLE = 0;
            android.graphics.drawable.Drawable text1Drawable = null;
            int isCommitGetViewVISIBLEViewGONE = 0;
            java.lang.String text1Value = null;
            java.lang.String text2Value = null;
            com.galvatra.mliao.vm.CloseRangeGroupVm Vm = mVm;
            android.graphics.drawable.Drawable text4Drawable = null;
            java.lang.String text4Value = null;
            boolean passwordSizeLessThan2 = false;
            java.lang.String text3Value = null;
            android.graphics.drawable.Drawable text2Drawable = null;

            // Bits above 0x8 are local branch flags added during this pass. They record which side
            // of each ternary is needed, so a password slot is read only when the list is long
            // enough. For example, get(1) is read only under 0x40, which is set when size >= 2.
            // This keeps every get(n) below size().
            if ((dirtyFlags & 0xfL) != 0) {


                // 0xb means vm, vm.isCommit or invalidate-all changed, so visibility must be
                // recomputed.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (Vm != null) {
                            // read vm.isCommit
                            VmIsCommit = Vm.isCommit;
                        }
                    // Re-registers slot 1 even when VmIsCommit is null. After vm is replaced, the
                    // old ObservableBoolean then no longer triggers rebinds.
                    updateRegistration(1, VmIsCommit);


                    if (VmIsCommit != null) {
                        // read vm.isCommit.get()
                        isCommitGet = VmIsCommit.get();
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(isCommitGet) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // read vm.isCommit.get() ? View.VISIBLE : View.GONE
                    isCommitGetViewVISIBLEViewGONE = ((isCommitGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isCommit.get() ? View.GONE : View.VISIBLE
                    isCommitGetViewGONEViewVISIBLE = ((isCommitGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xd means vm, vm.password or invalidate-all changed, so the four character slots
                // must be recomputed.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (Vm != null) {
                            // read vm.password
                            VmPassword = Vm.password;
                        }
                    // Slot 2 follows the current password list. A new or null list drops the
                    // listener on the previous one.
                    updateRegistration(2, VmPassword);


                    // A null vm or list gives size 0, so all four slots show the slider drawable
                    // with empty text.
                    if (VmPassword != null) {
                        // read vm.password.size()
                        passwordSize = VmPassword.size();
                    }


                    // read vm.password.size() < 3
                    passwordSizeLessThan3 = (passwordSize) < (3);
                    // read vm.password.size() < 1
                    passwordSizeLessThan1 = (passwordSize) < (1);
                    // read vm.password.size() < 4
                    passwordSizeLessThan4 = (passwordSize) < (4);
                    // read vm.password.size() < 2
                    passwordSizeLessThan2 = (passwordSize) < (2);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(passwordSizeLessThan3) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(passwordSizeLessThan1) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(passwordSizeLessThan4) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(passwordSizeLessThan2) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read vm.password.size() < 3 ? @drawable/icon_rec_slider : null
                    text3Drawable = ((passwordSizeLessThan3) ? (getDrawableFromResource(closeRangeText3, R.drawable.icon_rec_slider)) : (null));
                    // read vm.password.size() < 1 ? @drawable/icon_rec_slider : null
                    text1Drawable = ((passwordSizeLessThan1) ? (getDrawableFromResource(closeRangeText1, R.drawable.icon_rec_slider)) : (null));
                    // read vm.password.size() < 4 ? @drawable/icon_rec_slider : null
                    text4Drawable = ((passwordSizeLessThan4) ? (getDrawableFromResource(closeRangeText4, R.drawable.icon_rec_slider)) : (null));
                    // read vm.password.size() < 2 ? @drawable/icon_rec_slider : null
                    text2Drawable = ((passwordSizeLessThan2) ? (getDrawableFromResource(closeRangeText2, R.drawable.icon_rec_slider)) : (null));
                }
            }
            // Slot 2 needs the character only when size >= 2. For example, with size 2, get(0) and
            // get(1) are read, while get(2) and get(3) are skipped.
            if ((dirtyFlags & 0x40L) != 0) {

                    if (VmPassword != null) {
                        // read vm.password.get(1)
                        vmPasswordGet1 = VmPassword.get(1);
                    }
            }
            if ((dirtyFlags & 0x10L) != 0) {

                    if (VmPassword != null) {
                        // read vm.password.get(2)
                        vmPasswordGet2 = VmPassword.get(2);
                    }
            }
            if ((dirtyFlags & 0x400L) != 0) {

                    if (VmPassword != null) {
                        // read vm.password.get(0)
                        vmPasswordGet = VmPassword.get(0);
                    }
            }
            if ((dirtyFlags & 0x100L) != 0) {

                    if (VmPassword != null) {
                        // read vm.password.get(3)
                        vmPasswordGet3 = VmPassword.get(3);
                    }
            }
            // An empty slot gets null text and the drawable, a filled slot gets its character and
            // no drawable. With size 3, texts 1 to 3 are filled and text 4 shows the icon.
            if ((dirtyFlags & 0xdL) != 0) {

                // read vm.password.size() < 3 ? null : vm.password.get(2)
                text3Value = ((passwordSizeLessThan3) ? (((java.lang.String)null)) : (vmPasswordGet2));
                // read vm.password.size() < 2 ? null : vm.password.get(1)
                text2Value = ((passwordSizeLessThan2) ? (((java.lang.String)null)) : (vmPasswordGet1));
                // read vm.password.size() < 4 ? null : vm.password.get(3)
                text4Value = ((passwordSizeLessThan4) ? (((java.lang.String)null)) : (vmPasswordGet3));
                // read vm.password.size() < 1 ? null : vm.password.get(0)
                text1Value = ((passwordSizeLessThan1) ? (((java.lang.String)null)) : (vmPasswordGet));
            }
            // isCommit true hides the hint and key input and shows the members list and button.
            // false does the reverse.
            if ((dirtyFlags & 0xbL) != 0) {

                this.closeRangeHint.setVisibility(isCommitGetViewGONEViewVISIBLE);
                this.closeRangeInputKey.setVisibility(isCommitGetViewGONEViewVISIBLE);
                this.closeRangeMembers.setVisibility(isCommitGetViewVISIBLEViewGONE);
                this.boundButton.setVisibility(isCommitGetViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.closeRangeText1, text1Drawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.closeRangeText1, text1Value);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.closeRangeText2, text2Drawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.closeRangeText2, text2Value);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.closeRangeText3, text3Drawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.closeRangeText3, text3Value);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.closeRangeText4, text4Drawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.closeRangeText4, text4Value);
            }
            // The click callback never changes, so it is attached only on a full invalidate.
            if ((dirtyFlags & 0x8L) != 0) {

                this.boundButton.setOnClickListener(callback);
            }
        }
        // callback impls
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            if(PatchProxy.proxy(new Object[]{new Integer(sourceId),callbackArg_0}, this, changeQuickRedirect, false, 621, new Class[]{Integer.TYPE,View.class}, Void.TYPE).isSupported) return ;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.galvatra.mliao.vm.CloseRangeGroupVm Vm = mVm;



        // Clicks are dropped while no vm is set.
        vmJavaLangObjectNull = (Vm) != (null);
        if (vmJavaLangObjectNull) {

            // sourceId is not checked, since 1 is the only callback this binding creates.
            Vm.entryGroup();
        }
    }
        @NonNull
        public static ActivityCloseRangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,622,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ActivityCloseRangeGroupBinding.class);
            if(proxyResult.isSupported) return (ActivityCloseRangeGroupBinding)proxyResult.result;
            // Uses the process-wide default component when none is given.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityCloseRangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent},null,changeQuickRedirect,true,623,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class,android.databinding.DataBindingComponent.class},ActivityCloseRangeGroupBinding.class);
            if(proxyResult.isSupported) return (ActivityCloseRangeGroupBinding)proxyResult.result;
            return android.databinding.DataBindingUtil.<ActivityCloseRangeGroupBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_close_range_group, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityCloseRangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
            PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,624,new Class[]{LayoutInflater.class},ActivityCloseRangeGroupBinding.class);
            if(proxyResult.isSupported) return (ActivityCloseRangeGroupBinding)proxyResult.result;
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityCloseRangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{inflater, bindingComponent},null,changeQuickRedirect,true,625,new Class[]{LayoutInflater.class,android.databinding.DataBindingComponent.class},ActivityCloseRangeGroupBinding.class);
            if(proxyResult.isSupported) return (ActivityCloseRangeGroupBinding)proxyResult.result;
            // Inflates with no parent, so the root gets no parent layout params. The view is then
            // checked and bound through bind().
            return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_close_range_group, null, false), bindingComponent);
        }
        @NonNull
        public static ActivityCloseRangeGroupBinding bind(@NonNull android.view.View view) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 626, new Class[]{View.class}, ActivityCloseRangeGroupBinding.class);
            if(proxyResult.isSupported) return (ActivityCloseRangeGroupBinding)proxyResult.result;
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityCloseRangeGroupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 627, new Class[]{View.class, DataBindingComponent.class}, ActivityCloseRangeGroupBinding.class);
            if(proxyResult.isSupported) return (ActivityCloseRangeGroupBinding)proxyResult.result;
            // Only a root inflated from this layout carries this tag. Any other view is rejected,
            // which stops the fixed array indices from being cast to the wrong view types.
            if (!"layout/activity_close_range_group_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityCloseRangeGroupBinding(bindingComponent, view);
        }
    }
