/*
 * Drives four badge views on a main screen from four observables: count, friendCount,
 * momentNoticeCount and the momentNotice flag. Setters and field-change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, evaluates only
 * the affected expressions and updates the text and visibility of the matching views. A count
 * badge hides when its value is zero or below and shows the news_count_excess string above 99. The
 * notice dot appears only when the flag is set and the moment notice count is not positive.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound values take slots 5 to 14. Slots 0 to 4 hold the root layout
        // and the four badge TextViews.
        sViewsWithIds = new SparseIntArray();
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
    private final android.widget.TextView mboundView1;
    /**
     * mboundView1 to mboundView4 show, in order, count, friendCount, momentNoticeCount and the
     * moment notice dot.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Pending-change bits are 0x1 momentNotice, 0x2 count, 0x4 momentNoticeCount, 0x8 friendCount
     * and 0x10 full rebind. Starting at -1 keeps every bit set until invalidateAll in the
     * constructor replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array whose indices match the casts in the private
        // constructor and the entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, ids 0 to 3, matching the setters'
        // updateRegistration calls.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            );
        this.mainBackground.setTag(null);
        // The four badge TextViews are kept in this class's own fields, while the superclass
        // receives only the views passed above.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings (0x12, 0x14, 0x15, 0x18), so
                // all four badges are recomputed and the dot's flag is read whenever the moment
                // notice count is not positive.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id routes to the setter that reports the same id through notifyPropertyChanged. An
        // unmatched id returns false, and an object of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (82 == variableId) {
            setMomentNotice((androidx.databinding.ObservableBoolean) variable);
        }
        else if (30 == variableId) {
            setCount((androidx.databinding.ObservableInt) variable);
        }
        else if (83 == variableId) {
            setMomentNoticeCount((androidx.databinding.ObservableInt) variable);
        }
        else if (46 == variableId) {
            setFriendCount((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMomentNotice(@Nullable androidx.databinding.ObservableBoolean MomentNotice) {
        // Observing the new value as local field 0 routes its later changes to
        // onChangeMomentNotice. The other setters do the same with ids 1 to 3.
        updateRegistration(0, MomentNotice);
        this.mMomentNotice = MomentNotice;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x15 work, which is the dot's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable androidx.databinding.ObservableInt Count) {
        updateRegistration(1, Count);
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x2 feeds only mboundView1, under mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setMomentNoticeCount(@Nullable androidx.databinding.ObservableInt MomentNoticeCount) {
        updateRegistration(2, MomentNoticeCount);
        this.mMomentNoticeCount = MomentNoticeCount;
        synchronized(this) {
            // Bit 0x4 feeds both mboundView3 (mask 0x14) and the dot (mask 0x15), because a
            // positive moment notice count hides the dot.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setFriendCount(@Nullable androidx.databinding.ObservableInt FriendCount) {
        updateRegistration(3, FriendCount);
        this.mFriendCount = FriendCount;
        synchronized(this) {
            // Bit 0x8 feeds only mboundView2, under mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMomentNotice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMomentNoticeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeFriendCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMomentNotice(androidx.databinding.ObservableBoolean MomentNotice, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit here and in the three sibling
        // handlers. Other property ids return false.
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentNoticeCount(androidx.databinding.ObservableInt MomentNoticeCount, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendCount(androidx.databinding.ObservableInt FriendCount, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps changes that arrive during the
            // pass pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean momentNotice = mMomentNotice;
        androidx.databinding.ObservableInt count = mCount;
        androidx.databinding.ObservableInt momentNoticeCount = mMomentNoticeCount;
        androidx.databinding.ObservableInt friendCount = mFriendCount;
        int countGet = 0;
        boolean countGetInt0 = false;
        boolean countGetInt99 = false;
        int mboundView1AndroidVisibility = 0;
        int momentNoticeCountGet = 0;
        boolean momentNoticeCountGetInt0 = false;
        boolean momentNoticeCountGetInt99 = false;
        int mboundView3AndroidVisibility = 0;
        int friendCountGet = 0;
        boolean friendCountGetInt0 = false;
        boolean friendCountGetInt99 = false;
        int mboundView2AndroidVisibility = 0;
        boolean momentNoticeGet = false;
        int mboundView4AndroidVisibility = 0;
        java.lang.String mboundView1AndroidText = null;
        java.lang.String mboundView2AndroidText = null;
        java.lang.String mboundView3AndroidText = null;

        // A null count reads as 0. For example, count 5 gives VISIBLE with text "5", and count 150
        // picks news_count_excess. Count 0 gives GONE but still sets the text "0".
        if ((dirtyFlags & 0x12L) != 0) {

            if (count != null) {
                // read count.get()
                countGet = count.get();
            }

            // read count.get() > 0
            countGetInt0 = (countGet) > (0);
            // read count.get() > 99
            countGetInt99 = (countGet) > (99);
            // These bits record which side of each conditional applies. 0x20000 later decides
            // whether String.valueOf(countGet) is built.
            if((dirtyFlags & 0x12L) != 0) {
                if(countGetInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(countGetInt99) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read count.get() > 0 ? android.view.View.VISIBLE : android.view.View.GONE
            mboundView1AndroidVisibility = ((countGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This block also runs when only momentNotice changes, because the dot's visibility
        // depends on this count as well.
        if ((dirtyFlags & 0x15L) != 0) {

                if (momentNoticeCount != null) {
                    // read momentNoticeCount.get()
                    momentNoticeCountGet = momentNoticeCount.get();
                }

                // read momentNoticeCount.get() > 0
                momentNoticeCountGetInt0 = (momentNoticeCountGet) > (0);
                if((dirtyFlags & 0x14L) != 0) {
                    if(momentNoticeCountGetInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // 0x200 (count not positive) lets the flag be read in the next block, while 0x400
                // forces the dot to GONE further down.
                if((dirtyFlags & 0x15L) != 0) {
                    if(momentNoticeCountGetInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read momentNoticeCount.get() > 0 ? android.view.View.VISIBLE : android.view.View.GONE
                mboundView3AndroidVisibility = (((dirtyFlags & 0x14L) != 0 && !momentNoticeCountGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The over-99 check matters only when the count itself or a full rebind is dirty,
                // since only then is mboundView3's text written. For example, 120 sets 0x10000 and
                // picks news_count_excess, while 42 sets 0x8000 and shows "42".
                if ((dirtyFlags & 0x14L) != 0) {
                    // read momentNoticeCount.get() > 99
                    momentNoticeCountGetInt99 = (momentNoticeCountGet) > (99);
                    if(momentNoticeCountGetInt99) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }
        // Applies the same zero and over-99 rules as count, but to friendCount and mboundView2.
        if ((dirtyFlags & 0x18L) != 0) {

                if (friendCount != null) {
                    // read friendCount.get()
                    friendCountGet = friendCount.get();
                }

                // read friendCount.get() > 0
                friendCountGetInt0 = (friendCountGet) > (0);
                // read friendCount.get() > 99
                friendCountGetInt99 = (friendCountGet) > (99);
                if((dirtyFlags & 0x18L) != 0) {
                    if(friendCountGetInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(friendCountGetInt99) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read friendCount.get() > 0 ? android.view.View.VISIBLE : android.view.View.GONE
                mboundView2AndroidVisibility = ((friendCountGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the moment notice dot is only looked at while there is no moment notice count
        if ((dirtyFlags & 0x200L) != 0) {

                // A null momentNotice reads as false. For example, a moment notice count of 0 with
                // the flag true makes the dot VISIBLE.
                if (momentNotice != null) {
                    // read momentNotice.get()
                    momentNoticeGet = momentNotice.get();
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(momentNoticeGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    if (momentNoticeGet) {
                        mboundView4AndroidVisibility = android.view.View.VISIBLE;
                    }
                    else {
                        mboundView4AndroidVisibility = android.view.View.GONE;
                    }
        }
        // Each numeric string is built only when its count is 99 or less, because otherwise the
        // excess resource string is shown instead.
        java.lang.String friendCountGetString = (dirtyFlags & 0x80L) != 0 ? java.lang.String.valueOf(friendCountGet) : null;
        java.lang.String momentNoticeCountGetString = (dirtyFlags & 0x8000L) != 0 ? java.lang.String.valueOf(momentNoticeCountGet) : null;
        java.lang.String countGetString = (dirtyFlags & 0x20000L) != 0 ? java.lang.String.valueOf(countGet) : null;
        if ((dirtyFlags & 0x18L) != 0) {

                // read friendCount.get() > 99 ? @string/news_count_excess : String.valueOf(friendCount.get())
                mboundView2AndroidText = ((friendCountGetInt99) ? (mboundView2.getResources().getString(R.string.news_count_excess)) : (friendCountGetString));
        }
        // For example, a moment notice count of 3 with the flag true sets bit 0x400, so the flag
        // is never read and the dot ends up GONE here.
        if ((dirtyFlags & 0x15L) != 0) {

                // read momentNoticeCount.get() > 0 ? android.view.View.GONE : (momentNotice.get() ? android.view.View.VISIBLE : android.view.View.GONE)
                if (momentNoticeCountGetInt0) {
                        mboundView4AndroidVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read momentNoticeCount.get() > 99 ? @string/news_count_excess : String.valueOf(momentNoticeCount.get())
                mboundView3AndroidText = ((momentNoticeCountGetInt99) ? (mboundView3.getResources().getString(R.string.news_count_excess)) : (momentNoticeCountGetString));
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read count.get() > 99 ? @string/news_count_excess : String.valueOf(count.get())
                mboundView1AndroidText = ((countGetInt99) ? (mboundView1.getResources().getString(R.string.news_count_excess)) : (countGetString));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidText);
            this.mboundView1.setVisibility(mboundView1AndroidVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidText);
            this.mboundView2.setVisibility(mboundView2AndroidVisibility);
        }
        // mboundView3's visibility is written only under 0x14, so a change to the flag alone
        // leaves it as it was.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidText);
            this.mboundView3.setVisibility(mboundView3AndroidVisibility);
        }
        // The dot is written whenever momentNotice, momentNoticeCount or a full rebind is dirty,
        // so a change to either input updates it.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView4.setVisibility(mboundView4AndroidVisibility);
        }
    }
}
