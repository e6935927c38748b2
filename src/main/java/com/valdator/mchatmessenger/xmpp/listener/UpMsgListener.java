/*
 * Answers a server UpMsgIQ by sending the user's stored web messages to an HTTP endpoint with
 * Retrofit. The call is queued asynchronously, so processPacket returns at once and the result is
 * only logged.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import com.valdator.mchatmessenger.bean.UpMsgBean;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.iq.UpMsgIQ;
import com.teltano.bxlib.log.BLog;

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
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        if (packet instanceof UpMsgIQ) {
            // The local user is taken from the packet's recipient, with the resource removed, and
            // is used both as the owner in the bean and as the key for the message query.
            String from = JidFactory.deleteResource(packet.getTo());
            BLog.i(TAG, "消息同步：" + from);
            UpMsgBean upMsgBean = new UpMsgBean<>(from, NewsSql.queryWebAll(from));
            // enqueue runs the request in the background; the stanza thread does not wait for it.
            RetrofitConfig.webReq()
                    .upMsg(upMsgBean, "application/json")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A null body means Retrofit received a non-successful HTTP status, so
                            // the error body is read and logged.
                            if (response.body() != null) {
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
                            BLog.i(TAG, "消息同步失败" + t.getMessage());
                        }
                    });

        }
    }
}
