/*
 * Connects the help screen's views to a HelpActivity. The constructor takes the views out of the
 * mapped bindings array, creates eight click listeners that each carry their own source id, and
 * then marks the binding dirty. The first executeBindings pass sees flag 0x2 and installs the
 * eight listeners. A later setHelpActivity call sets only flag 0x1, which executeBindings does not
 * act on. A click returns through _internalCallbackOnClick, which switches on the source id and
 * calls the matching method on whatever mHelpActivity holds at that moment. Outside its
 * initializer, mDirtyFlags is read and written only inside synchronized(this) blocks.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityHelpBindingImpl extends ActivityHelpBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    /**
     * A null IncludedLayouts means mapBindings has no included layouts to bind for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no tag go after the tagged views, in slots 9 to 11 of the
        // bindings array. Together with tagged slots 0 to 8, that is why mapBindings is asked for
        // 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.help, 9);
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.help_version_name, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView3 to mboundView8 are kept here. Slot 2 is not, because it is
     * handed to the base class as ilvVersion.
     */
    @NonNull
    private final com.valdator.mchatmessenger.widget.ItemLayoutView mboundView1;
    @NonNull
    private final com.valdator.mchatmessenger.widget.ItemLayoutView mboundView3;
    @NonNull
    private final com.valdator.mchatmessenger.widget.ItemLayoutView mboundView4;
    @NonNull
    private final com.valdator.mchatmessenger.widget.ItemLayoutView mboundView5;
    @NonNull
    private final com.valdator.mchatmessenger.widget.ItemLayoutView mboundView6;
    @NonNull
    private final com.valdator.mchatmessenger.widget.ItemLayoutView mboundView7;
    @NonNull
    private final com.valdator.mchatmessenger.widget.ItemLayoutView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * A callback field's number does not match its source id: mCallback28 carries id 1 and
     * mCallback35 carries id 8. The id, not the field name, decides which HelpActivity method
     * runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 12-entry array. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding watches no observable objects. Slots 9, 11,
        // 2 and 10 become the title layout, version text, version row and logo in the base class.
        super(bindingComponent, root, 0
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            );
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.ilvVersion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view can find it.
        setRootTag(root);
        // listeners
        mCallback28 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // The id given to each listener is the sourceId that _internalCallbackOnClick switches on.
        // For example, mCallback34 is built with 7 and reaches the helpProtocol_5 case.
        mCallback34 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 8);
        mCallback32 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 4);
        // Runs last, so all eight listeners already exist when the first binding pass assigns
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just bit 0x2, the bit that
                // executeBindings checks before it assigns listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x1 from setHelpActivity or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged, including when the value is null.
        if (1 == variableId) {
            setHelpActivity((com.valdator.mchatmessenger.ui.activity.HelpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpActivity(@Nullable com.valdator.mchatmessenger.ui.activity.HelpActivity HelpActivity) {
        // The field is written before the flag and the rebind request. Even so, executeBindings
        // ignores bit 0x1, so the new activity takes effect only because click handlers read
        // mHelpActivity when the click happens.
        this.mHelpActivity = HelpActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass then sets fresh bits, which count as pending for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;

        // Worked cases: after invalidateAll the flags are 0x2 and all listeners are set. After
        // setHelpActivity alone they are 0x1 and nothing is reassigned. With both, they are 0x3
        // and the listeners are set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ilvVersion.setOnClickListener(mCallback29);
            this.mboundView1.setOnClickListener(mCallback28);
            this.mboundView3.setOnClickListener(mCallback30);
            this.mboundView4.setOnClickListener(mCallback31);
            this.mboundView5.setOnClickListener(mCallback32);
            this.mboundView6.setOnClickListener(mCallback33);
            this.mboundView7.setOnClickListener(mCallback34);
            this.mboundView8.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Trace: a tap on mboundView5 fires mCallback32 with id 5, which lands in case 5 and calls
        // helpProtocol_4. A tap on ilvVersion arrives as id 2 and calls versionUpdate.
        switch(sourceId) {
            case 1: {
                // HelpActivity.feedback()
                com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                // The field is copied to a local first, so the null check and the call use the
                // same reference. With no activity set, the click does nothing.
                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.feedback();
                }
                break;
            }
            case 7: {
                // HelpActivity.helpProtocol_5()
                com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.helpProtocol_5();
                }
                break;
            }
            case 8: {
                // HelpActivity.helpProtocol_6()
                com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.helpProtocol_6();
                }
                break;
            }
            case 5: {
                // HelpActivity.helpProtocol_4()
                com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.helpProtocol_4();
                }
                break;
            }
            case 6: {
                // HelpActivity.helpProtocol_3()
                com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.helpProtocol_3();
                }
                break;
            }
            // Id 2 is the only case reached from ilvVersion, the version row that the base class
            // holds.
            case 2: {
                // HelpActivity.versionUpdate()
                com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.versionUpdate();
                }
                break;
            }
            case 3: {
                // HelpActivity.helpProtocol_2()
                com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.helpProtocol_2();
                }
                break;
            }
            // Id 4 comes from mboundView4, while mboundView3 sends id 3 to helpProtocol_2. The
            // protocol method numbers do not follow the row order.
            case 4: {
                // HelpActivity.helpProtocol_1()
                com.valdator.mchatmessenger.ui.activity.HelpActivity helpActivity = mHelpActivity;
                // helpActivity != null
                boolean helpActivityJavaLangObjectNull = false;



                helpActivityJavaLangObjectNull = (helpActivity) != (null);
                if (helpActivityJavaLangObjectNull) {


                    helpActivity.helpProtocol_1();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
