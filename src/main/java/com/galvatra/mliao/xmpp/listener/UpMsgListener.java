/*
 * Answers an UpMsgIQ stanza by uploading the stored messages for the addressed user to a web
 * endpoint. The user JID is the stanza's recipient passed through JidFactory.deleteResource. Every
 * record that NewsSql.queryWebAll returns for that JID is wrapped in an UpMsgBean and posted
 * asynchronously through Retrofit. The outcome is only logged and nothing is retried.
 */
package com.galvatra.mliao.xmpp.listener;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.UpMsgBean;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.iq.UpMsgIQ;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpMsgListener implements StanzaListener {

    private static final String TAG = "UpMsgListener";

    @Override
    public void processPacket(Stanza stanza) throws SmackException.NotConnectedException {
        // Stanzas of any other type are ignored.
        if (stanza instanceof UpMsgIQ) {
            String userJid = JidFactory.deleteResource(stanza.getTo());

            BLog.i(TAG, "消息同步：" + userJid);
            UpMsgBean<NewsModel> upMsgBean = new UpMsgBean<>(userJid, NewsSql.queryWebAll(userJid));

            Call<ResponseBody> call =
                    RetrofitConfig.webReq().upMsg(upMsgBean, "application/json");

            // enqueue returns at once and the callbacks run later, so processPacket does not wait
            // for the upload.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Retrofit leaves body null for an unsuccessful response, so this branch logs
                    // the error body text instead; reading that text can throw IOException.
                    if (null != response.body()) {
                        BLog.i(TAG, "消息同步成功");
                    } else {
                        try {
                            BLog.i(TAG, "消息同步失败.." + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called for network or I/O failures where no response arrived; the failure is
                    // only logged.
                    BLog.i(TAG, "消息同步失败" + t.getMessage());
                }
            });
        }
    }
}
