package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds four observable counters to the badge TextViews of the main screen. Every method but
 * hasPendingBindings first asks PatchProxy; when the result reports isSupported, the method
 * returns that result and skips its own body.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_tab_group, 5);
        sViewsWithIds.put(R.id.main_tab_message, 6);
        sViewsWithIds.put(R.id.main_tab_recent_calls, 7);
        sViewsWithIds.put(R.id.main_tab_contacts, 8);
        sViewsWithIds.put(R.id.main_tab_finder, 9);
        sViewsWithIds.put(R.id.main_tab_mine, 10);
        sViewsWithIds.put(R.id.main_container, 11);
        sViewsWithIds.put(R.id.guideline7, 12);
        sViewsWithIds.put(R.id.guideline8, 13);
        sViewsWithIds.put(R.id.guideline, 14);
    }

    // views
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final ConstraintLayout mainBackground;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final RadioButton mainTabContacts;
    @NonNull
    public final RadioButton mainTabFinder;
    @NonNull
    public final RadioGroup mainTabGroup;
    @NonNull
    public final RadioButton mainTabMessage;
    @NonNull
    public final RadioButton mainTabMine;
    @NonNull
    public final RadioButton mainTabRecentCalls;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private ObservableInt mMomentNoticeCount;
    @Nullable
    private ObservableInt mFriendCount;
    @Nullable
    private ObservableBoolean mMomentNotice;
    @Nullable
    private ObservableInt mCount;

    // dirty flag
    private long mDirtyFlags = -1L;

    @Nullable
    public ObservableInt getMomentNoticeCount() {
        return mMomentNoticeCount;
    }

    public void setMomentNoticeCount(@Nullable ObservableInt MomentNoticeCount) {
        if (!PatchProxy.proxy(new Object[]{MomentNoticeCount}, this, this.changeQuickRedirect, false, 908, new Class[]{ObservableInt.class}, Void.TYPE).isSupported) {
            // Moves the listener from the old observable to the new one under local field 0, the
            // id that onFieldChange routes to onChangeMomentNoticeCount. Passing null only drops
            // the old listener.
            updateRegistration(0, MomentNoticeCount);
            this.mMomentNoticeCount = MomentNoticeCount;
            synchronized (this) {
                // Bit 0x1 means momentNoticeCount changed; executeBindings tests it through masks
                // 0x11 and 0x15.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(75);
            super.requestRebind();
        }
    }

    @Nullable
    public ObservableInt getFriendCount() {
        return mFriendCount;
    }

    public void setFriendCount(@Nullable ObservableInt FriendCount) {
        if (!PatchProxy.proxy(new Object[]{FriendCount}, this, this.changeQuickRedirect, false, 909, new Class[]{ObservableInt.class}, Void.TYPE).isSupported) {
            // Local field 1 must match case 1 in onFieldChange.
            updateRegistration(1, FriendCount);
            this.mFriendCount = FriendCount;
            synchronized (this) {
                // Bit 0x2 means friendCount changed; it is tested through mask 0x12.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(43);
            super.requestRebind();
        }
    }

    @Nullable
    public ObservableBoolean getMomentNotice() {
        return mMomentNotice;
    }

    public void setMomentNotice(@Nullable ObservableBoolean MomentNotice) {
        if (!PatchProxy.proxy(new Object[]{MomentNotice}, this, this.changeQuickRedirect, false, 910, new Class[]{ObservableBoolean.class}, Void.TYPE).isSupported) {
            // Local field 2 must match case 2 in onFieldChange.
            updateRegistration(2, MomentNotice);
            this.mMomentNotice = MomentNotice;
            synchronized (this) {
                // Bit 0x4 means momentNotice changed. Only mask 0x15 includes it, because this
                // value only affects mboundView4.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(74);
            super.requestRebind();
        }
    }

    @Nullable
    public ObservableInt getCount() {
        return mCount;
    }

    public void setCount(@Nullable ObservableInt Count) {
        if (!PatchProxy.proxy(new Object[]{Count}, this, this.changeQuickRedirect, false, 911, new Class[]{ObservableInt.class}, Void.TYPE).isSupported) {
            // Local field 3 must match case 3 in onFieldChange.
            updateRegistration(3, Count);
            this.mCount = Count;
            synchronized (this) {
                // Bit 0x8 means count changed; it is tested through mask 0x18.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(28);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 913, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass sets its bit again and causes another rebind instead of being lost.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            int momentNoticeCountGet = 0;
            boolean momentNoticeCountGetInt99 = false;
            boolean momentNoticeCountGetInt0 = false;
            String stringValueOfMomentNoticeCountGet = null;
            ObservableInt momentNoticeCount = mMomentNoticeCount;
            int friendCountGet = 0;
            boolean friendCountGetInt0 = false;
            boolean friendCountGetInt99 = false;
            String stringValueOfFriendCountGet = null;
            ObservableInt friendCount = mFriendCount;
            boolean momentNoticeGet = false;
            int momentNoticeViewVISIBLEViewGONE = 0;
            int momentNoticeCountGetInt0ViewVISIBLEViewGONE = 0;
            int momentNoticeCountGetInt0ViewGONEMomentNoticeViewVISIBLEViewGONE = 0;
            ObservableBoolean momentNotice = mMomentNotice;
            int countGet = 0;
            boolean countGetInt99 = false;
            boolean countGetInt0 = false;
            String stringValueOfCountGet = null;
            ObservableInt count = mCount;
            String friendCountGetInt99MboundView2AndroidStringNewsCountExcessStringValueOfFriendCountGet = null;
            int friendCountGetInt0ViewVISIBLEViewGONE = 0;
            String momentNoticeCountGetInt99MboundView3AndroidStringNewsCountExcessStringValueOfMomentNoticeCountGet = null;
            String countGetInt99MboundView1AndroidStringNewsCountExcessStringValueOfCountGet = null;
            int countGetInt0ViewVISIBLEViewGONE = 0;

            // 0x15 is momentNoticeCount (0x1), momentNotice (0x4), or invalidate-all (0x10). A
            // null observable leaves the value at 0, which hides its badge.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (momentNoticeCount != null) {
                        // read momentNoticeCount.get()
                        momentNoticeCountGet = momentNoticeCount.get();
                    }


                if ((dirtyFlags & 0x11L) != 0) {
                    // read momentNoticeCount.get() > 99
                    momentNoticeCountGetInt99 = (momentNoticeCountGet) > (99);
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (momentNoticeCountGetInt99) {
                                // Bits from 0x20 upward are set only on the local copy. They
                                // record which branch a ternary takes, so that later steps compute
                                // only the string or value that branch needs.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }

                // read momentNoticeCount.get() > 0
                momentNoticeCountGetInt0 = (momentNoticeCountGet) > (0);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (momentNoticeCountGetInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            // 0x800 means momentNoticeCount <= 0. Only then is momentNotice read
                            // further down, because a positive count hides mboundView4 whatever
                            // momentNotice holds.
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (momentNoticeCountGetInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    // read momentNoticeCount.get() > 0 ? View.VISIBLE : View.GONE
                    momentNoticeCountGetInt0ViewVISIBLEViewGONE = ((momentNoticeCountGetInt0) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {


                    if (friendCount != null) {
                        // read friendCount.get()
                        friendCountGet = friendCount.get();
                    }
                if ((dirtyFlags & 0x12L) != 0) {
                    // read friendCount.get() > 0
                    friendCountGetInt0 = (friendCountGet) > (0);
                    if ((dirtyFlags & 0x12L) != 0) {
                        if (friendCountGetInt0) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                // 0x8000 means friendCount <= 0, which hides mboundView2.
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    // read friendCount.get() > 99
                    friendCountGetInt99 = (friendCountGet) > (99);
                    if ((dirtyFlags & 0x12L) != 0) {
                        if (friendCountGetInt99) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                // 0x80 means friendCount <= 99, so the plain number is formatted
                                // further down.
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                    // read friendCount.get() > 0 ? View.VISIBLE : View.GONE
                    friendCountGetInt0ViewVISIBLEViewGONE = ((friendCountGetInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18L) != 0) {


                    if (count != null) {
                        // read count.get()
                        countGet = count.get();
                    }
                // read count.get() > 99
                countGetInt99 = (countGet) > (99);
                // read count.get() > 0
                countGetInt0 = (countGet) > (0);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (countGetInt99) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            // 0x80000 means count <= 99, so String.valueOf(countGet) is needed.
                            // For example, 42 gives "42".
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (countGetInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read count.get() > 0 ? View.VISIBLE : View.GONE
                countGetInt0ViewVISIBLEViewGONE = ((countGetInt0) ? (View.VISIBLE) : (View.GONE));
            }
        // This runs outside the masked blocks. It relies on 0x80 being set only in the friendCount
        // block above.
        if ((dirtyFlags & 0x80L) != 0) {
            // read String.valueOf(friendCount.get())
            stringValueOfFriendCountGet = String.valueOf(friendCountGet);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            stringValueOfCountGet = String.valueOf(countGet);
        }
        // A null momentNotice counts as false and hides mboundView4.
        if ((dirtyFlags & 0x800L) != 0) {
            if (momentNotice != null) {
                // read momentNotice.get()
                momentNoticeGet = momentNotice.get();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (momentNoticeGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read momentNotice.get() ? View.VISIBLE : View.GONE
                momentNoticeViewVISIBLEViewGONE = ((momentNoticeGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            stringValueOfMomentNoticeCountGet = String.valueOf(momentNoticeCountGet);
        }

            if ((dirtyFlags & 0x12L) != 0) {


                    // read friendCount.get() > 99 ? @string/news_count_excess : String.valueOf(friendCount.get())
                    friendCountGetInt99MboundView2AndroidStringNewsCountExcessStringValueOfFriendCountGet = ((friendCountGetInt99) ? (mboundView2.getResources().getString(R.string.news_count_excess)) : (stringValueOfFriendCountGet));
            }
            if ((dirtyFlags & 0x11L) != 0) {


                    // read momentNoticeCount.get() > 99 ? @string/news_count_excess : String.valueOf(momentNoticeCount.get())
                    momentNoticeCountGetInt99MboundView3AndroidStringNewsCountExcessStringValueOfMomentNoticeCountGet = ((momentNoticeCountGetInt99) ? (mboundView3.getResources().getString(R.string.news_count_excess)) : (stringValueOfMomentNoticeCountGet));
            }
            if ((dirtyFlags & 0x15L) != 0) {


                        // read momentNoticeCount.get() > 0 ? View.GONE : momentNotice.get() ? View.VISIBLE : View.GONE
                        momentNoticeCountGetInt0ViewGONEMomentNoticeViewVISIBLEViewGONE = ((momentNoticeCountGetInt0) ? (View.GONE) : (momentNoticeViewVISIBLEViewGONE));
                }
            if ((dirtyFlags & 0x18L) != 0) {


                    // read count.get() > 99 ? @string/news_count_excess : String.valueOf(count.get())
                    countGetInt99MboundView1AndroidStringNewsCountExcessStringValueOfCountGet = ((countGetInt99) ? (mboundView1.getResources().getString(R.string.news_count_excess)) : (stringValueOfCountGet));
            }
            // Views are written only when their own inputs or invalidate-all (0x10) are dirty.
            // This keeps each badge from being reset when an unrelated counter changes.
            if ((dirtyFlags & 0x18L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countGetInt99MboundView1AndroidStringNewsCountExcessStringValueOfCountGet);
                this.mboundView1.setVisibility(countGetInt0ViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, friendCountGetInt99MboundView2AndroidStringNewsCountExcessStringValueOfFriendCountGet);
                this.mboundView2.setVisibility(friendCountGetInt0ViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, momentNoticeCountGetInt99MboundView3AndroidStringNewsCountExcessStringValueOfMomentNoticeCountGet);
                this.mboundView3.setVisibility(momentNoticeCountGetInt0ViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                this.mboundView4.setVisibility(momentNoticeCountGetInt0ViewGONEMomentNoticeViewVISIBLEViewGONE);
            }
        }
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 906, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Bit 0x10 belongs to every mask in executeBindings, so the next pass recomputes
                // and writes all four views.
                mDirtyFlags = 0x10L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, this.changeQuickRedirect, false, 907, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
            if (75 == variableId) {
                setMomentNoticeCount((ObservableInt) variable);
            }
            else if (43 == variableId) {
                setFriendCount((ObservableInt) variable);
            }
            else if (74 == variableId) {
                setMomentNotice((ObservableBoolean) variable);
            }
            else if (28 == variableId) {
                setCount((ObservableInt) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, this.changeQuickRedirect, false, 912, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeMomentNoticeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeFriendCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeMomentNotice((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 914, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMainBinding.class);
        return proxyResult.isSupported ? (ActivityMainBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 915, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityMainBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMainBinding) proxyResult.result;
        }

        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 916, new Class[]{LayoutInflater.class}, ActivityMainBinding.class);
        return proxyResult.isSupported ? (ActivityMainBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 917, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityMainBinding.class);
        // Inflates with no parent, and bind then checks the root's layout tag.
        return proxyResult.isSupported ? (ActivityMainBinding) proxyResult.result : bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 918, new Class[]{View.class}, ActivityMainBinding.class);
        return proxyResult.isSupported ? (ActivityMainBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 919, new Class[]{View.class, DataBindingComponent.class}, ActivityMainBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMainBinding) proxyResult.result;
        }
        // Rejects any view that was not inflated from activity_main, by its root tag, before any
        // field casts run.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    private boolean onChangeMomentNoticeCount(ObservableInt MomentNoticeCount, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableInt and ObservableBoolean report from
        // set(). Other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFriendCount(ObservableInt FriendCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMomentNotice(ObservableBoolean MomentNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The 4 passed to super is the number of observable local fields, slots 0 to 3.
     */
    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Slot indexes come from sViewsWithIds for views with ids, and 0 to 4 for the root and the
        // bound TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[14];
        this.guideline7 = (Guideline) bindings[12];
        this.guideline8 = (Guideline) bindings[13];
        this.mainBackground = (ConstraintLayout) bindings[0];
        // Clears the layout tags on bound views once they are mapped.
        this.mainBackground.setTag(null);
        this.mainContainer = (FrameLayout) bindings[11];
        this.mainTabContacts = (RadioButton) bindings[8];
        this.mainTabFinder = (RadioButton) bindings[9];
        this.mainTabGroup = (RadioGroup) bindings[5];
        this.mainTabMessage = (RadioButton) bindings[6];
        this.mainTabMine = (RadioButton) bindings[10];
        this.mainTabRecentCalls = (RadioButton) bindings[7];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all badges even before any
        // variable is set. With no variables set, every count reads as 0 and each badge is GONE.
        invalidateAll();
    }
}
