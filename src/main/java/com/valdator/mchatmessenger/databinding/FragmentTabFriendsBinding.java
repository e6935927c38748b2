/*
 * Declares typed view handles and two bindable variables, a FriendVm and a TabFriendsFragment, for
 * the fragment_tab_friends layout, plus the static factories that create a binding for it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and
 * casts the result to this type. When no component is passed, the factories use DataBindingUtil's
 * default component. The view fields are assigned once in the constructor and are final. The vm
 * and fragment fields are filled by abstract setters, so a subclass decides how a new value leads
 * to a rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.fragment.TabFriendsFragment;
import com.valdator.mchatmessenger.vm.FriendVm;
import com.valdator.mchatmessenger.widget.SideBar;

public abstract class FragmentTabFriendsBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactsAddEmptyPrompt;
    @NonNull
    public final ImageView contactsFriendAdd;
    @NonNull
    public final TextView contactsFriendCount;
    @NonNull
    public final ListView contactsFriendList;
    @NonNull
    public final TextView contactsLetter;
    @NonNull
    public final View contactsLine1;
    @NonNull
    public final LinearLayout contactsSearchBar;
    @NonNull
    public final SideBar contactsSideBar;
    @NonNull
    public final LinearLayout fragmentContactsTitle;
    @NonNull
    public final RelativeLayout relParent;
    @Bindable
    protected FriendVm mVm;
    /**
     * The fragment last passed to setFragment, available to the layout as a variable.
     */
    @Bindable
    protected TabFriendsFragment mFragment;
    /**
     * _localFieldCount is the number of observable objects the subclass tracks in slots; the view
     * arguments must be this layout's views, in this parameter order.
     */
    protected FragmentTabFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contactsAddEmptyPrompt
      , ImageView contactsFriendAdd, TextView contactsFriendCount, ListView contactsFriendList
      , TextView contactsLetter, View contactsLine1, LinearLayout contactsSearchBar, SideBar contactsSideBar
      , LinearLayout fragmentContactsTitle, RelativeLayout relParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsAddEmptyPrompt = contactsAddEmptyPrompt;
        this.contactsFriendAdd = contactsFriendAdd;
        this.contactsFriendCount = contactsFriendCount;
        this.contactsFriendList = contactsFriendList;
        this.contactsLetter = contactsLetter;
        this.contactsLine1 = contactsLine1;
        this.contactsSearchBar = contactsSearchBar;
        this.contactsSideBar = contactsSideBar;
        this.fragmentContactsTitle = fragmentContactsTitle;
        this.relParent = relParent;
    }
    public abstract void setVm(@Nullable FriendVm Vm);
    /**
     * Returns whatever setVm last stored, or null before any vm is set.
     */
    @Nullable
    public FriendVm getVm() {
        return mVm;
    }
    public abstract void setFragment(@Nullable TabFriendsFragment Fragment);
    @Nullable
    public TabFriendsFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static FragmentTabFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabFriendsBinding>inflateInternal(inflater, R.layout.fragment_tab_friends, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTabFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabFriendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTabFriendsBinding>inflateInternal(inflater, R.layout.fragment_tab_friends, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_tab_friends, using the default component.
     */
    public static FragmentTabFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTabFriendsBinding)bind(component, view, R.layout.fragment_tab_friends);
    }
}
