/*
 * Builds ViewModels from an injected map of classes to javax.inject Providers, one factory
 * instance per injector. create looks the requested class up directly, falls back to the first key
 * assignable to it, throws IllegalArgumentException when none matches, and wraps any exception
 * from the provider in a RuntimeException.
 */
package com.valdator.mchatmessenger.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Stored as given; lookups read this map on every create call.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        this.creators = viewModels;

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // First try direct lookup by requested class,
        // as a fallback loop through the entries and take the first
        // key class that is assignable to the requested class
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>
                    entry : creators.entrySet()) {
                // Requesting a base class returns a provider registered for a subclass; with
                // several such keys, the map's iteration order decides.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // Unchecked cast; the key lookup is what ties the provider's type to T.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
