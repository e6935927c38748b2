/*
 * Fragment base that gets its view model through an injected factory scoped to this fragment and
 * passes each emitted Resource to processResource. There SUCCESS shows the content and ERROR the
 * error view, and other statuses are left to subclasses.
 */
package com.valdator.mchatmessenger.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.di.Injectable;
import com.valdator.mchatmessenger.vo.Resource;

import javax.inject.Inject;

public abstract class BaseViewModelFragment<T, SV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<SV> implements Injectable {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    protected VM viewModule;

    @Override
    protected void initViewModel() {
        // Scoped to this fragment rather than the activity, so other fragments do not share this
        // instance.
        viewModule = new ViewModelProvider(this, viewModelFactory)
                .get(getVmClass());

        if (viewModule.getResults() != null) {
            // Uses the fragment itself as lifecycle owner; a null results stream means nothing is
            // observed.
            viewModule.getResults().observe(this, listResource -> processResource(listResource));
        }
    }

    protected void processResource(Object object) {
        Resource<T> resource = (Resource<T>) object;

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

    /**
     * Ignores the payload; subclasses override this to bind it.
     */
    protected void processSuccess(T o) {
        showContent();
    }

    protected abstract Class<VM> getVmClass();
}
