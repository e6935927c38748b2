/*
 * Injectable view model that passes an IntrusionRepository to the shared base class. Its
 * initResult returns null, so it builds no result stream from the repository. Instances come from
 * IntrusionActivityViewModel_Factory.
 */
package com.galvatra.mliao.ui.chat.viewmodel;

import android.arch.lifecycle.LiveData;
import android.support.annotation.Nullable;

import com.galvatra.mliao.base.BaseViewModel;
import com.galvatra.mliao.model.IntrusionModel;
import com.galvatra.mliao.repository.IntrusionRepository;
import com.galvatra.mliao.vo.Resource;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import javax.inject.Inject;

public class IntrusionActivityViewModel extends BaseViewModel<String, List<IntrusionModel>, IntrusionRepository> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Inject
    public IntrusionActivityViewModel(IntrusionRepository repository) {
        super(repository);
    }

    @Nullable
    @Override
    public LiveData<Resource<List<IntrusionModel>>> initResult(IntrusionRepository repository) {
        return null;
    }
}
