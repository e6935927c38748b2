/*
 * Supplies the list of bookmarked items (CollectBean) to the mark screen. The repository is
 * injected by Dagger and handed to BaseViewModel, whose inherited status and params drive each
 * fetch.
 */
package com.valdator.mchatmessenger.ui.chat.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdator.mchatmessenger.base.BaseViewModel;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.repository.ChatRepository;
import com.valdator.mchatmessenger.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class MarkActivityViewModel extends BaseViewModel<String, List<CollectBean>, ChatRepository> {

    @Inject
    public MarkActivityViewModel(ChatRepository repository) {
        super(repository);
    }

    @Override
    public LiveData<Resource<List<CollectBean>>> initResult(ChatRepository repository) {
        // switchMap ignores the emitted status value and calls fetchMark with the current params.
        // Params must therefore be set before status changes, and each change starts a new fetch,
        // dropping the previous source.
        return Transformations.switchMap(status, input -> repository.fetchMark(params));
    }
}
