/*
 * Provides marked messages as LiveData of Resource<List<CollectBean>>, using the injected
 * MessageDao. fetchMark builds an anonymous NetworkBoundResource from a params map and returns its
 * asLiveData. loadFromDb chooses a DAO query from the params, and dbOnChange turns each list the
 * query emits into a success or an empty Resource. shouldFetch always returns false, and
 * createCall returns null.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.NonNull;

import com.galvatra.mliao.api.ApiResponse;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Return;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by the injected constructor and used by loadFromDb for each query.
     */
    private MessageDao messageDao;

    @Inject
    public ChatRepository(MessageDao messageDao) {
        this.messageDao = messageDao;
    }


    /**
     * params needs MARK_TYPE as an Integer and USER_JID. It also needs CHAT_JID for type 1 or
     * GROUP_JID for type 2.
     */
    public LiveData<Resource<List<CollectBean>>> fetchMark(final Map<String, Object> params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4338, new Class[]{Map.class}, LiveData.class);
        if (proxy.isSupported) {
            return (LiveData<Resource<List<CollectBean>>>)proxy.result;
        } else {
            // params is passed to the NetworkBoundResource constructor as well as being read here
            // by loadFromDb.
            return new NetworkBoundResource<List<CollectBean>, Return<String>>(params) {
                // The anonymous class has its own patch hook, separate from the outer class's
                // field.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void dbOnChange(MediatorLiveData<Resource<List<CollectBean>>> mediatorLiveData, List<CollectBean> collectBeans) {
                    if (!PatchProxy.proxy(new Object[]{mediatorLiveData, collectBeans}, this, changeQuickRedirect, false, 4339, new Class[]{MediatorLiveData.class, List.class}, Void.TYPE).isSupported) {
                        // A null or empty list becomes Resource.empty(null). A list of two beans
                        // becomes Resource.success with those two beans.
                        if (collectBeans != null && !collectBeans.isEmpty()) {
                            mediatorLiveData.setValue(Resource.success(collectBeans));
                        } else {
                            mediatorLiveData.setValue(Resource.empty(null));
                        }

                    }
                }

                @Override
                public boolean shouldFetch(List<CollectBean> data) {
                    // Always false, for any data, paired with createCall returning null below.
                    return false;
                }

                @Override
                public void processSuccess(MediatorLiveData<Resource<List<CollectBean>>> result, ApiResponse<Return<String>> response) {

                }

                @NonNull
                @Override
                public LiveData<List<CollectBean>> loadFromDb() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4340, new Class[0], LiveData.class);
                    if (proxy.isSupported) {
                        return (LiveData)proxy.result;
                    } else {
                        // A missing MARK_TYPE throws NullPointerException when it is unboxed, and
                        // a non-Integer value throws ClassCastException.
                        int type = (Integer)params.get("MARK_TYPE");
                        String userJid = (String)params.get("USER_JID");
                        switch (type) {
                            case 1:
                                String chatJid = (String)params.get("CHAT_JID");
                                return messageDao.fetchMarksNormal(userJid, chatJid);

                            // Types 1 and 2 run the same query and differ only in which key
                            // supplies the second argument. Any other value, such as 0, returns
                            // every mark of the user.
                            case 2:
                                String groupJid = (String)params.get("GROUP_JID");
                                return messageDao.fetchMarksNormal(userJid, groupJid);

                                default:
                                    return messageDao.fetchAllMarks(userJid);
                        }
                    }
                }

                @Override
                public LiveData<ApiResponse<Return<String>>> createCall() {
                    // No call object is created; this returns null for every request.
                    return null;
                }
            }.asLiveData();
        }
    }


}
