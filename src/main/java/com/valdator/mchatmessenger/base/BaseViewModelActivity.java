/*
 * Activity base that gets its view model through an injected factory and forwards every Resource
 * it emits to processResource, where SUCCESS shows the content and ERROR shows the error view.
 */
package com.valdator.mchatmessenger.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.di.Injectable;
import com.valdator.mchatmessenger.vo.Resource;

import javax.inject.Inject;

public abstract class BaseViewModelActivity<T, SV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity<SV> implements Injectable {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    protected VM viewModule;

    @Override
    protected void initViewModule() {
        // Keyed by the class from getVmClass and scoped to this activity, so the same instance is
        // returned across configuration changes.
        viewModule = new ViewModelProvider(this, viewModelFactory)
                .get(getVmClass());

        if (viewModule.getResults() != null) {
            // Observed with this activity as lifecycle owner, so updates stop when it is
            // destroyed; a null results stream is skipped.
            viewModule.getResults().observe(this, listResource -> processResource(listResource));
        }
    }

    protected void processResource(Object object) {
        Resource<T> resource = (Resource<T>) object;

        // Statuses other than SUCCESS and ERROR are ignored here; subclasses override this to
        // handle them.
        switch (resource.status) {
            case SUCCESS:
                processSuccess(resource.data);
                break;

            case ERROR:
                processError(resource.message);
                break;
        }
    }

    protected void processError(String message) {
        showError(message);
    }

    protected void processSuccess(T o) {
        showContent();
    }

    protected abstract Class<VM> getVmClass();
}
