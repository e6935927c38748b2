/*
 * Binds the news tab layout: it wraps the inflated view tree, exposes its child views as fields,
 * and keeps the visibility of messageNetworkState in step with an ObservableBoolean. Setters and
 * change listeners set bits in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits, applies only the view updates they call for,
 * and then runs the included title binding. Every public method except the constructor and
 * getNetwork first asks PatchProxy whether changeQuickRedirect takes over the call, and if so
 * returns that result instead of running its own body. Instances come from the static inflate and
 * bind factories, which all end in the constructor.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentTabNewsBinding extends android.databinding.ViewDataBinding {
    /**
     * Shared by all instances and the static factories; each method passes it to PatchProxy.proxy
     * with its own numeric index to ask whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 7 to match the binding slots. The entry under view index 0 (relParent) says the
        // included top_tab_news layout fills slot 2 and comes from R.layout.top_tab_news.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"top_tab_news"},
                new int[]{2},
                new int[]{R.layout.top_tab_news});
        // Maps view ids to binding slots 3 to 6, so mapBindings can place these views by id. Slots
        // 0 and 1 are not listed; the constructor clears the tags of the views in those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search_bar, 3);
        sViewsWithIds.put(R.id.login_tip, 4);
        sViewsWithIds.put(R.id.message_list, 5);
        sViewsWithIds.put(R.id.tab_news_no_chat, 6);
    }

    /**
     * Bit 0x1 marks a network change, 0x2 a change reported by the included title binding, and 0x4
     * a full invalidation. Starting at -1 makes every bit read as pending until the constructor's
     * invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final com.galvatra.mliao.databinding.TopTabNewsBinding fragmentNewsTitle;
    @NonNull
    public final android.widget.LinearLayout llSearchBar;
    @NonNull
    public final android.widget.TextView loginTip;
    @NonNull
    public final SwipeRecyclerView messageList;
    @NonNull
    public final android.widget.TextView messageNetworkState;
    @NonNull
    public final android.widget.RelativeLayout relParent;
    @NonNull
    public final android.widget.TextView tabNewsNoChat;
    @Nullable
    private android.databinding.ObservableBoolean mNetwork;

    public FragmentTabNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, 0 for network and 1 for the title binding, which
        // match the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks root once and returns 7 entries in slot order; each cast below relies
        // on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fragmentNewsTitle = (com.galvatra.mliao.databinding.TopTabNewsBinding) bindings[2];
        // Makes this binding the container of the title binding, so rebind requests from the title
        // go through this binding.
        setContainedBinding(this.fragmentNewsTitle);
        this.llSearchBar = (android.widget.LinearLayout) bindings[3];
        this.loginTip = (android.widget.TextView) bindings[4];
        this.messageList = (SwipeRecyclerView) bindings[5];
        this.messageNetworkState = (android.widget.TextView) bindings[1];
        // The view was matched by its binding tag; clearing it frees the view's tag after mapping.
        this.messageNetworkState.setTag(null);
        this.relParent = (android.widget.RelativeLayout) bindings[0];
        this.relParent.setTag(null);
        this.tabNewsNoChat = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first executeBindings so the initial network state reaches the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1618, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces any earlier bits with 0x4 alone, which executeBindings handles like a
            // network change because its mask is 0x5.
            mDirtyFlags = 0x4L;
        }
        // Also marks the title binding dirty so its views are rebound in the same pass.
        fragmentNewsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1619, new Class[]{}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        } else {
            synchronized (this) {
                // Pending if any own bit is set; otherwise the answer comes from the title
                // binding.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (fragmentNewsTitle.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1620, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        } else {
            boolean variableSet = true;
            // Only this variable id is accepted; any other id returns false and leaves the binding
            // unchanged.
            if (80 == variableId) {
                setNetwork((android.databinding.ObservableBoolean) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setNetwork(@Nullable android.databinding.ObservableBoolean Network) {
        if (PatchProxy.proxy(new Object[]{Network}, this, changeQuickRedirect, false, 1621, new Class[]{android.databinding.ObservableBoolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot 0 listener from the previous ObservableBoolean to the new one, or drops
        // it when the argument is null, before the field is replaced.
        updateRegistration(0, Network);
        this.mNetwork = Network;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding that the network variable changed; the
        // rebind request follows.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Nullable
    public android.databinding.ObservableBoolean getNetwork() {
        return mNetwork;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1622, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        } else {
            // Routes a change by the slot index set up in the constructor; any other index reports
            // no change.
            switch (localFieldId) {
                case 0:
                    return onChangeNetwork((android.databinding.ObservableBoolean) object, fieldId);
                case 1:
                    return onChangeFragmentNewsTitle((com.galvatra.mliao.databinding.TopTabNewsBinding) object, fieldId);
            }
            return false;
        }
    }

    private boolean onChangeNetwork(android.databinding.ObservableBoolean Network, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; any other id marks nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentNewsTitle(com.galvatra.mliao.databinding.TopTabNewsBinding FragmentNewsTitle, int fieldId) {
        // Marks bit 0x2, which the 0x5 mask in executeBindings skips; the title's views are
        // refreshed through executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1623, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean networkGet = false;
        // network.get() ? View.GONE : View.VISIBLE
        int networkGetViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean network = mNetwork;

        // Recomputes only when bit 0x1 or 0x4 is set. Example: after a change from the title only,
        // dirtyFlags is 0x2, 0x2 & 0x5 is 0, and the visibility is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null ObservableBoolean leaves networkGet false, so the text stays visible.
            if (network != null) {
                networkGet = network.get();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (networkGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // True gives 8 (View.GONE) and hides the text; false gives 0 (View.VISIBLE).
            if (networkGet) {
                networkGetViewGONEViewVISIBLE = 8;
            } else {
                networkGetViewGONEViewVISIBLE = 0;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.messageNetworkState.setVisibility(networkGetViewGONEViewVISIBLE);
        }
        // Runs the included title binding's pending updates after this binding's own.
        executeBindingsOn(fragmentNewsTitle);
    }

    @NonNull
    public static FragmentTabNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1624, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, FragmentTabNewsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabNewsBinding) patchProxyResult.result;
        } else {
            // Fills in the default DataBindingComponent and lets the four-argument overload do the
            // work.
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }


    @NonNull
    public static FragmentTabNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1625, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, FragmentTabNewsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabNewsBinding) patchProxyResult.result;
        } else {
            // DataBindingUtil inflates R.layout.fragment_tab_news against root and returns the
            // binding it builds for that layout.
            return android.databinding.DataBindingUtil.<FragmentTabNewsBinding>inflate(inflater, R.layout.fragment_tab_news, root, attachToRoot, bindingComponent);
        }
    }


    @NonNull
    public static FragmentTabNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1626, new Class[]{android.view.LayoutInflater.class}, FragmentTabNewsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabNewsBinding) patchProxyResult.result;
        } else {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }


    @NonNull
    public static FragmentTabNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1627, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, FragmentTabNewsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabNewsBinding) patchProxyResult.result;
        } else {
            // Inflates with no parent, so no parent layout parameters are applied, then checks and
            // wraps the view through bind.
            return bind(inflater.inflate(R.layout.fragment_tab_news, null, false), bindingComponent);
        }
    }


    @NonNull
    public static FragmentTabNewsBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1628, new Class[]{View.class}, FragmentTabNewsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabNewsBinding) patchProxyResult.result;
        } else {
            // Fills in the default DataBindingComponent for the two-argument bind.
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static FragmentTabNewsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1629, new Class[]{View.class, android.databinding.DataBindingComponent.class}, FragmentTabNewsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentTabNewsBinding) patchProxyResult.result;
        } else {
            // The view must carry the tag "layout/fragment_tab_news_0"; a view from another
            // layout, or one with no tag, throws RuntimeException naming the tag that was found.
            if (!"layout/fragment_tab_news_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FragmentTabNewsBinding(bindingComponent, view);
        }
    }
}
