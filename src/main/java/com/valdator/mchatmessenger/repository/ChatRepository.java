/*
 * Synchronises the user's marks with the server through a NewNetworkBoundResource and exposes them
 * from MessageDao as LiveData. fetchMark always fetches and builds the request from the stored
 * offline token. saveCallResult then applies the server's log of add and delete operations to both
 * CollectSql and MessageDao and records the new version in Hawk. loadFromDb uses the MARK_TYPE
 * entry in params to pick which marks to read.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;

import com.valdator.mchatmessenger.api.ApiResponse;
import com.valdator.mchatmessenger.bean.BaseResponseBean;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.bean.MarksBean;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpUtils;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.OfflineInfoModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.model.sql.OfflineInfoSql;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.CollectFactory;
import com.teltano.bxlib.log.BLog;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatRepository {
    /**
     * The constructor injects this DAO; saveCallResult writes to it and loadFromDb reads from it.
     */
    private MessageDao messageDao;

    @Inject
    public ChatRepository(MessageDao messageDao) {
        this.messageDao = messageDao;
    }

    public LiveData<Resource<List<CollectBean>>> fetchMark(final Map<String, Object> params) {
        return new NewNetworkBoundResource<List<CollectBean>, BaseResponseBean<MarksBean>>() {
            @Override
            protected boolean shouldFetch(List<CollectBean> data) {
                return true;
            }

            @Override
            protected String saveCallResult(BaseResponseBean<MarksBean> response) {
                if (response == null) {
                    return null;
                }
                // Status "2" asks for a new offline token but does not return, so any data in the
                // response is still applied below.
                if ("2".equals(response.getStatus())) {//token failed
                    XmppManager.getInstance().getOfflineToken(2);
                } else if ("1".equals(response.getStatus())) { // result err
                    BLog.d("ChatRepository", "fetch marks list err: " + response.getError_code());
                    if ("10001".equals(response.getError_code())) {//token failed
                        XmppManager.getInstance().getOfflineToken(2);
                    }
                    return "GET_FAILED";
                }
                MarksBean baseMarksBean = response.getData();
                if (baseMarksBean == null) {
                    return null;
                }
                // A reset deletes every collect row and mark of the current user before the logs
                // are replayed, so afterwards only the entries added below remain.
                if (baseMarksBean.needReset()) {
                    CollectSql.deleteAll(Variables.getInstance().getJid());
                    messageDao.deleteAllMarks();
                }
                List<MarksBean.Logs> logsList = baseMarksBean.getLogs();
                if (logsList != null && !logsList.isEmpty()) {
                    // Logs are applied in order, each to both stores; entries without data, or
                    // with an op other than add or delete, are skipped.
                    for (MarksBean.Logs logs : logsList) {
                        MarksBean.Logs.Data data = logs.getD();
                        if (data == null) {
                            continue;
                        }
                        CollectBean bean = CollectFactory.marksBeanToCollect(data);
                        if ("add".equals(logs.getOp())) {
                            CollectFactory.collectBeanToModel(bean).save();
                            messageDao.insertMark(bean);
                        } else if ("delete".equals(logs.getOp())) {
                            CollectSql.deleteCollect(bean.getTimestamp());
                            messageDao.deleteMark(bean);
                        }
                    }
                    // The version is stored only when at least one log arrived, so an empty log
                    // list keeps the previous value.
                    Hawk.put("marks_load_version", baseMarksBean.getNew_version());
                }
                return null;
            }

            @Override
            protected LiveData<List<CollectBean>> loadFromDb() {
                // MARK_TYPE must be present as an Integer; USER_JID names the owner of the marks.
                int markType = (Integer) params.get("MARK_TYPE");
                String userJid = (String) params.get("USER_JID");
                switch (markType) {
                    // Any unknown type falls through to case 0 and reads all marks; types 1 and 2
                    // both use fetchMarksNormal, with the chat jid or the group jid.
                    default:
                    case 0:
                        return messageDao.fetchAllMarks(userJid);
                    case 1:
                        String chatJid = (String) params.get("CHAT_JID");
                        return messageDao.fetchMarksNormal(userJid, chatJid);
                    case 2:
                        String groupJid = (String) params.get("GROUP_JID");
                        return messageDao.fetchMarksNormal(userJid, groupJid);
                }
            }

            @Override
            protected LiveData<ApiResponse<BaseResponseBean<MarksBean>>> createCall() {
                OfflineInfoModel model = OfflineInfoSql.query();
                // Without a stored OfflineInfoModel, the request is built with an empty token.
                String accessToken = "";
                if (model != null) {
                    accessToken = model.getOfflineToken();
                }
                return RetrofitConfig.httpReqNew().marksList(HttpUtils.createMarksBean(accessToken));
            }
        }.asLiveData();
    }
}
