/*
 * Declares typed handles to the views of the fragment_tab_friends_new layout, a bindable FriendVm,
 * and static factories that create a binding for that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. When no component is passed, the factories use DataBindingUtil's default
 * component. Compared with FragmentTabFriendsBinding, the list is a RecyclerView, the add control
 * is a TextView, there is a friend-group row, and there is no fragment variable.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.FriendVm;
import com.valdator.mchatmessenger.widget.SideBar;

public abstract class FragmentTabFriendsNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactsAddEmptyPrompt;
    @NonNull
    public final TextView contactsFriendAdd;
    @NonNull
    public final TextView contactsFriendCount;
    @NonNull
    public final ImageView contactsFriendGroup;
    @NonNull
    public final RecyclerView contactsFriendList;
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
    public final LinearLayout llFriendGroup;
    @NonNull
    public final RelativeLayout relParent;
    @Bindable
    protected FriendVm mVm;
    /**
     * _localFieldCount is the number of observable objects the subclass tracks; the views must
     * come from this layout in this parameter order, and they stay fixed for the life of the
     * binding.
     */
    protected FragmentTabFriendsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView contactsAddEmptyPrompt, TextView contactsFriendAdd, TextView contactsFriendCount,
        ImageView contactsFriendGroup, RecyclerView contactsFriendList, TextView contactsLetter,
        View contactsLine1, LinearLayout contactsSearchBar, SideBar contactsSideBar,
        LinearLayout fragmentContactsTitle, LinearLayout llFriendGroup, RelativeLayout relParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsAddEmptyPrompt = contactsAddEmptyPrompt;
        this.contactsFriendAdd = contactsFriendAdd;
        this.contactsFriendCount = contactsFriendCount;
        this.contactsFriendGroup = contactsFriendGroup;
        this.contactsFriendList = contactsFriendList;
        this.contactsLetter = contactsLetter;
        this.contactsLine1 = contactsLine1;
        this.contactsSearchBar = contactsSearchBar;
        this.contactsSideBar = contactsSideBar;
        this.fragmentContactsTitle = fragmentContactsTitle;
        this.llFriendGroup = llFriendGroup;
        this.relParent = relParent;
    }
    public abstract void setVm(@Nullable FriendVm Vm);
    /**
     * Null until a vm is set.
     */
    @Nullable
    public FriendVm getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentTabFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabFriendsNewBinding>inflateInternal(inflater, R.layout.fragment_tab_friends_new, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTabFriendsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentTabFriendsNewBinding>inflateInternal(inflater, R.layout.fragment_tab_friends_new, null, false, component);
    }
    /**
     * For a view already inflated from fragment_tab_friends_new.
     */
    public static FragmentTabFriendsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabFriendsNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTabFriendsNewBinding)bind(component, view, R.layout.fragment_tab_friends_new);
    }
}
