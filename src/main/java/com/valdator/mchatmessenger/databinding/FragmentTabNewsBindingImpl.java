/*
 * Concrete binding for fragment_tab_news that turns the network and tokenFailure observables into
 * the visibility of two status text views and runs the included top bar binding on every pass.
 * Setters and change notifications OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes those bits, reads network when anything relevant is dirty, and reads tokenFailure only
 * when network is true. It then sets messageNetworkState to the inverse of network and
 * messageReconnectState to network AND tokenFailure.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class FragmentTabNewsBindingImpl extends FragmentTabNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. The root in slot 0 contains the included top_tab_news, whose
        // binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"top_tab_news"},
            new int[] {3},
            new int[] {R.layout.top_tab_news});
        sViewsWithIds = new SparseIntArray();
        // Only the views found by id fill slots 4 to 11. Slots 1 and 2 hold the two status text
        // views that carry expressions, and their tags are cleared below.
        sViewsWithIds.put(R.id.ll_search_bar, 4);
        sViewsWithIds.put(R.id.fragment_news_setting, 5);
        sViewsWithIds.put(R.id.fragment_news_setting_close, 6);
        sViewsWithIds.put(R.id.fragment_news_setting_img, 7);
        sViewsWithIds.put(R.id.fragment_news_setting_btn, 8);
        sViewsWithIds.put(R.id.login_tip, 9);
        sViewsWithIds.put(R.id.message_list, 10);
        sViewsWithIds.put(R.id.tab_news_no_chat, 11);
    }

    public FragmentTabNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTabNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 for the top bar binding, 1 for
        // tokenFailure and 2 for network.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.valdator.mchatmessenger.databinding.TopTabNewsBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            );
        setContainedBinding(this.fragmentNewsTitle);
        this.messageNetworkState.setTag(null);
        this.messageReconnectState.setTag(null);
        this.relParent.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all state, so the first executeBindings sets both
        // visibilities even while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside masks 0xc and 0xe, so a full invalidation recomputes both
                // status views.
                mDirtyFlags = 0x8L;
        }
        fragmentNewsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentNewsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 138 and 88 are the only ones accepted. Any other id leaves everything unchanged and
        // returns false.
        if (138 == variableId) {
            setTokenFailure((androidx.databinding.ObservableBoolean) variable);
        }
        else if (88 == variableId) {
            setNetwork((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTokenFailure(@Nullable androidx.databinding.ObservableBoolean TokenFailure) {
        // Re-targets the listener at local field 1. onFieldChange case 1 then reports changes made
        // on this observable.
        updateRegistration(1, TokenFailure);
        this.mTokenFailure = TokenFailure;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setNetwork(@Nullable androidx.databinding.ObservableBoolean Network) {
        // Same as above at local field 2. Later network set calls arrive through onChangeNetwork.
        updateRegistration(2, Network);
        this.mNetwork = Network;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentNewsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentNewsTitle((com.valdator.mchatmessenger.databinding.TopTabNewsBinding) object, fieldId);
            case 1 :
                return onChangeTokenFailure((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNetwork((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentNewsTitle(com.valdator.mchatmessenger.databinding.TopTabNewsBinding FragmentNewsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks used in executeBindings. A top bar change
                    // therefore only leads to the executeBindingsOn call at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTokenFailure(androidx.databinding.ObservableBoolean TokenFailure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetwork(androidx.databinding.ObservableBoolean Network, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits raised during the update for the next
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean tokenFailure = mTokenFailure;
        androidx.databinding.ObservableBoolean network = mNetwork;
        int networkTokenFailureViewVISIBLEViewGONE = 0;
        boolean networkGet = false;
        int networkGetViewGONEViewVISIBLE = 0;
        boolean tokenFailureGet = false;

        // Mask 0xe is tokenFailure 0x2, network 0x4 and invalidate all 0x8. Both visibilities
        // depend on network, so it is read when any of these is dirty. A null network leaves
        // networkGet false.
        if ((dirtyFlags & 0xeL) != 0) {
                if (network != null) {
                    // read network.get()
                    networkGet = network.get();
                }
            if ((dirtyFlags & 0xcL) != 0) {
                if(networkGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(networkGet) {
                        // Bit 0x200 marks network as true. That is the only case in which
                        // tokenFailure is read below.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Mask 0xc leaves out 0x2, because a tokenFailure change alone does not affect
            // messageNetworkState.
            if ((dirtyFlags & 0xcL) != 0) {
                // read network.get() ? View.GONE : View.VISIBLE
                networkGetViewGONEViewVISIBLE = ((networkGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // A null tokenFailure leaves tokenFailureGet false, which hides the reconnect view.
        if ((dirtyFlags & 0x200L) != 0) {
                if (tokenFailure != null) {
                    // read tokenFailure.get()
                    tokenFailureGet = tokenFailure.get();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // the token failure only counts while the network is up
                if (!networkGet) {
                    tokenFailureGet = false;
                }
                if(tokenFailureGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read network.get() && tokenFailure.get() ? View.VISIBLE : View.GONE
                networkTokenFailureViewVISIBLEViewGONE = ((tokenFailureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // Example: network false or null gives VISIBLE, and network true gives GONE.
                this.messageNetworkState.setVisibility(networkGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.messageReconnectState.setVisibility(networkTokenFailureViewVISIBLEViewGONE);
        }
        // Runs any pending top bar bindings on every pass, even when none of this binding's own
        // bits were dirty.
        executeBindingsOn(fragmentNewsTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentNewsTitle
        flag 1 (0x2L): tokenFailure
        flag 2 (0x4L): network
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): network.get() && tokenFailure.get() is false
        flag 5 (0x20L): network.get() && tokenFailure.get() is true
        flag 6 (0x40L): network.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): network.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): network.get() for messageReconnectState
        flag 9 (0x200L): network.get() for messageReconnectState
    flag mapping end*/
}
