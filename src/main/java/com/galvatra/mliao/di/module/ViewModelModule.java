package com.galvatra.mliao.di.module;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.galvatra.mliao.di.ViewModelKey;
import com.galvatra.mliao.ui.chat.viewmodel.MarkActivityViewModel;
import com.galvatra.mliao.ui.chat.viewmodel.SelectFriendViewModel;
import com.galvatra.mliao.ui.crm.viewmodel.CrmOrderViewModel;
import com.galvatra.mliao.ui.crm.viewmodel.OfficialAccountsViewModel;
import com.galvatra.mliao.ui.fragment.TabNewsFragmentViewModel;
import com.galvatra.mliao.ui.viewmodel.HostViewModel;
import com.galvatra.mliao.viewmodel.ViewModelFactory;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.multibindings.IntoMap;

/**
 * Bind ViewModel In this module!!!
 *
 */

@dagger.Module
public abstract class ViewModelModule {
    /**
     * Unused by the bindings below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binds module for binding the ViewModel Factory
     */
    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory viewModelFactory);

    @Binds
    @IntoMap
    @ViewModelKey(CrmOrderViewModel.class)
    abstract ViewModel bindCrmOrderViewModel(CrmOrderViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OfficialAccountsViewModel.class)
    abstract ViewModel bindOfficialAccountsViewModel(OfficialAccountsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HostViewModel.class)
    abstract ViewModel bindHostViewModel(HostViewModel hostViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MarkActivityViewModel.class)
    abstract ViewModel bindMarkActivityViewModel(MarkActivityViewModel markActivityViewModel);
    @Binds
    @IntoMap
    @ViewModelKey(SelectFriendViewModel.class)
    abstract ViewModel bindSelectFriendViewModel(SelectFriendViewModel markActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TabNewsFragmentViewModel.class)
    abstract ViewModel bindTabNewsFragmentViewModel(TabNewsFragmentViewModel tabNewsFragmentViewModel);
}
