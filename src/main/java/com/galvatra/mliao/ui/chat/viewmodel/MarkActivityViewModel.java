/*
 * View model for the saved-item list. Each time the base class's status changes, it starts a fresh
 * ChatRepository.fetchMark request using the base's params.
 */
package com.galvatra.mliao.ui.chat.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.Nullable;

import com.galvatra.mliao.base.BaseViewModel;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.repository.ChatRepository;
import com.galvatra.mliao.vo.Resource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import javax.inject.Inject;

public class MarkActivityViewModel extends BaseViewModel<String, List<CollectBean>, ChatRepository> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Inject
    public MarkActivityViewModel(ChatRepository repository) {
        super(repository);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public LiveData<Resource<List<CollectBean>>> initResult(ChatRepository repository) {
        // When the patch proxy handles the call, its LiveData is returned in place of the
        // switchMap below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{repository}, this, changeQuickRedirect, false, 6691, new Class[]{ChatRepository.class}, LiveData.class);
        if (result.isSupported) {
            return (LiveData<Resource<List<CollectBean>>>) result.result;
        }
        // switchMap drops the previous fetch each time status emits. The lambda ignores the
        // emitted value and reads params at that moment, so params must already hold the wanted
        // query before status is updated.
        return Transformations.switchMap(status, input -> repository.fetchMark(params));
    }
}
