/*
 * Holds an IntrusionRepository for a screen working with lists of IntrusionModel. It is typed as a
 * BaseViewModel taking String parameters. Dagger creates it through the @Inject constructor, which
 * passes the repository to the base class.
 */
package com.valdator.mchatmessenger.ui.chat.viewmodel;

import androidx.lifecycle.LiveData;

import com.valdator.mchatmessenger.base.BaseViewModel;
import com.valdator.mchatmessenger.model.IntrusionModel;
import com.valdator.mchatmessenger.repository.IntrusionRepository;
import com.valdator.mchatmessenger.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class IntrusionActivityViewModel extends BaseViewModel<String, List<IntrusionModel>, IntrusionRepository> {

    @Inject
    public IntrusionActivityViewModel(IntrusionRepository repository) {
        super(repository);
    }

    @Override
    public LiveData<Resource<List<IntrusionModel>>> initResult(IntrusionRepository repository) {
        return null;
    }
}
