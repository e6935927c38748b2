/*
 * Makes ViewModelFactory the ViewModelProvider.Factory and adds six ViewModel bindings to one
 * Dagger map, each keyed by the class named in its ViewModelKey. A binding creates nothing itself:
 * Dagger gets each parameter from that type's own binding or injectable constructor.
 */
package com.valdator.mchatmessenger.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.di.ViewModelKey;
import com.valdator.mchatmessenger.ui.chat.viewmodel.MarkActivityViewModel;
import com.valdator.mchatmessenger.ui.chat.viewmodel.SelectFriendViewModel;
import com.valdator.mchatmessenger.ui.crm.viewmodel.CrmOrderViewModel;
import com.valdator.mchatmessenger.ui.crm.viewmodel.OfficialAccountsViewModel;
import com.valdator.mchatmessenger.ui.fragment.TabNewsFragmentViewModel;
import com.valdator.mchatmessenger.ui.viewmodel.HostViewModel;
import com.valdator.mchatmessenger.viewmodel.ViewModelFactory;

import dagger.Binds;
import dagger.multibindings.IntoMap;

/**
 * Bind ViewModel In this module!!!
 *
 */

@dagger.Module
public abstract class ViewModelModule {
    /**
     * Binds module for binding the ViewModel Factory
     */
    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory viewModelFactory);

    /**
     * Each map key must be unique in the component, so binding a second ViewModel under the same
     * class fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CrmOrderViewModel.class)
    abstract ViewModel bindCrmOrderViewModel(CrmOrderViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OfficialAccountsViewModel.class)
    abstract ViewModel bindOfficialAccountsViewModel(OfficialAccountsViewModel viewModel);

    /**
     * The map's value type is ViewModel, so code that reads it must cast the entry back to
     * HostViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HostViewModel.class)
    abstract ViewModel bindHostViewModel(HostViewModel hostViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MarkActivityViewModel.class)
    abstract ViewModel bindMarkActivityViewModel(MarkActivityViewModel markActivityViewModel);
    /**
     * Only the parameter's type picks what is bound here, and the parameter name has no effect.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectFriendViewModel.class)
    abstract ViewModel bindSelectFriendViewModel(SelectFriendViewModel markActivityViewModel);

    /**
     * A new ViewModel needs its own method like this one, because a class missing from the map has
     * no binding here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TabNewsFragmentViewModel.class)
    abstract ViewModel bindTabNewsFragmentViewModel(TabNewsFragmentViewModel tabNewsFragmentViewModel);
}
