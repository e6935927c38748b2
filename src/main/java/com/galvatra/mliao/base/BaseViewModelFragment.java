/*
 * Connects a fragment to its own ViewModel. initViewModel builds the VM of the subclass-named
 * class through the injected factory and, if it exposes results, observes them with the fragment
 * as lifecycle owner. Each Resource goes through processResource, which routes SUCCESS data to
 * processSuccess and ERROR messages to processError. These default to showing content or the error
 * view, and subclasses override them to use the data.
 */
package com.galvatra.mliao.base;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;

import com.galvatra.mliao.di.Injectable;
import com.galvatra.mliao.vo.Resource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.inject.Inject;

public abstract class BaseViewModelFragment<T, SV extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<SV> implements Injectable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by BaseViewModelFragment_MembersInjector. It must be set before initViewModel, or
     * ViewModelProviders receives a null factory.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    protected VM viewModule;

    @Override
    public void initViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 328, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 328, new Class[0], Void.TYPE);
            return;
        }
        // ViewModelProviders.of(this) scopes the VM to this fragment, so it is not shared with the
        // host activity or with sibling fragments.
        viewModule = ViewModelProviders.of(this, viewModelFactory).get(getVmClass());

        if (viewModule.getResults() != null) {
            // With the fragment as lifecycle owner, updates are delivered only while it is
            // started, and the observer is removed when it is destroyed.
            viewModule.getResults().observe(this, result -> processResource(result));
        }
    }

    public void processResource(Object result) {
        if(PatchProxy.isSupport(new Object[]{result},this,changeQuickRedirect,false,329,new Class[]{Object.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{result},this,changeQuickRedirect,false,329,new Class[]{Object.class},Void.TYPE);
            return;
        }
        // Unchecked cast: T must match the VM's result data type, or processSuccess receives an
        // object of another type.
        Resource<T> resource = (Resource<T>) result;
        // Statuses other than SUCCESS and ERROR fall through without action.
        switch (resource.status) {
            case SUCCESS:
                processSuccess(resource.data);
                break;
            case ERROR:
                processError(resource.message);
                break;
        }
    }

    public void processError(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 330, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 330, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showError(message);
    }

    public void processSuccess(T data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 331, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 331, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The data is not used here. Overrides bind it and may call super to switch to the content
        // view.
        showContent();
    }

    public abstract Class<VM> getVmClass();


}
