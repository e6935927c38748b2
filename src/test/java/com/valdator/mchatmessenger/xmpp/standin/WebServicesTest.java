/*
 * Runs the program's registration, file storage and offline delivery against the Backend's HTTPS
 * and chat services, driven by Program. A phone number gets a code, is registered with the code
 * the Backend issued, and logs in from the token it gets back. A file uploads through the storage
 * that login sets up and downloads byte for byte. A message sent by another account while this one
 * is offline arrives with the next login's sync and leaves the Backend's offline queue.
 */
package com.valdator.mchatmessenger.xmpp.standin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.repository.SendVerificationCodeRep;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.vm.VerifyRegisterPhoneVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.extension.MessageBody;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.extend.packet.Ack;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The program's account, file and offline services against the stand-in HTTPS services. */
@RunWith(StandInRunner.class)
public class WebServicesTest {

    private Program program;

    @Before
    public void setUp() {
        program = new Program();
    }

    @After
    public void tearDown() {
        program.close();
    }

    @Test
    public void phoneRegisteredWithItsCodeLogsIn() throws Exception {
        Backend backend = Backend.start();
        SendVerificationCodeRep sendCode = new SendVerificationCodeRep();
        AtomicReference<LoadingData> sent = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the repository's result can be watched
        // outside any screen.
        sendCode.getSendCodeResult().observeForever(sent::set);
        sendCode.sendCode("register", "+86", "13700000001", "captcha-validate");
        // State 1 counts as still in progress, and any other state ends the wait. The next line
        // then requires state 0, with err as the message.
        program.awaitThat("the code to be sent", () -> sent.get() != null && sent.get().getState() != 1);
        assertEquals(sent.get().getErr(), 0, sent.get().getState());

        VerifyRegisterPhoneVm register = new VerifyRegisterPhoneVm();
        AtomicReference<LoadingData<LoginTokenBean>> registered = new AtomicReference<>();
        register.getVerifyCodeResult().observeForever(registered::set);
        // The code is fetched from the Backend under the joined form of the number, the country
        // code without + and then _, as the argument shows.
        register.verifyCode("+86", "13700000001", backend.smsCode("86_13700000001"));
        program.awaitThat("the phone to be registered",
                () -> registered.get() != null && registered.get().getState() != 1);
        assertEquals(registered.get().getErr(), 0, registered.get().getState());
        LoginTokenBean account = registered.get().getData();
        assertEquals(backend.jidOf("86_13700000001"), account.getJid());

        // Handing over the jid and the auto-login token leads the program to a token login,
        // reported as loginFromToken.
        register.handleLoginInfo(account.getJid(), account.getAuto_login_token());
        LoginResponse login = program.await(LoginResponse.class, r -> "loginFromToken".equals(r.getAction()));
        assertTrue(login.isState());
        program.awaitThat("the account to be online", () -> backend.isOnline(account.getJid()));
    }

    @Test
    public void uploadedFileDownloadsBackByteForByte() throws Exception {
        Backend backend = Backend.start();
        String jid = backend.addAccount("86_13700000002", null, "secret02");
        OssStorageHelper storage = OssStorageHelper.getInstance();
        // listening for the storage settings the login brings, as the main screen makes it
        if (!EventBus.getDefault().isRegistered(storage)) {
            storage.registerEventBus();
        }
        String uuid = XmppManager.getInstance().login("86_13700000002", "secret02", "0");
        assertTrue(program.await(LoginResponse.class, r -> uuid.equals(r.getUuid())).isState());
        // the login sets up the storage the server names (its own file service)
        program.awaitThat("the file storage", () -> storage.getOssStorage() != null);

        byte[] content = new byte[300_000];
        new Random(7).nextBytes(content);
        File file = new File(BaseApp.getInstance().getCacheDir(), "upload.bin");
        Files.write(file.toPath(), content);
        Map<String, String> upload = new HashMap<>();
        upload.put("Content-Type", "file");
        upload.put("userJid", jid);
        AtomicReference<Object> url = new AtomicReference<>();
        // The upload runs on its own thread, bounded by join(30000). A RuntimeException is stored
        // in url so the assertion below prints it.
        Thread uploader = new Thread(() -> {
            try {
                url.set(OssStorageHelper.uploadFile(storage.getOssStorage(), AbsOssStorage.OssFileFrom.MSG_FILE,
                        upload, file.getAbsolutePath(), null));
            } catch (RuntimeException e) {
                url.set(e);
            }
        });
        uploader.start();
        uploader.join(30000);
        // A null from a timeout or a stored exception fails here with its text as the message.
        assertTrue(String.valueOf(url.get()), url.get() instanceof String);

        Map<String, String> download = new HashMap<>();
        download.put("Content-Type", "file");
        download.put("fileName", "downloaded.bin");
        // executeDownload returns the local path of the saved file, and the progress callback is
        // ignored.
        String saved = storage.getOssStorage().executeDownload(AbsOssStorage.OssFileSizeType.NORMAL,
                AbsOssStorage.OssFileFrom.MSG_FILE, (String) url.get(), download, (current, total, type) -> { });
        assertArrayEquals(content, Files.readAllBytes(new File(saved).toPath()));
    }

    @Test
    public void messageSentWhileAwayReachesTheNextSync() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13700000003", null, "secret03");
        String friend = backend.addAccount("86_13700000004", null, "secret04");
        XMPPTCPConnection other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-b.example").setPort(8560).setResource("mobile")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        other.connect();
        other.login("86_13700000004", "secret04", "2", null, null, "0");
        // Note the order: this message goes from the friend to this account, the reverse of the
        // send in ChatServerTest.
        MessageModel model = SendMsgUtils.sendText(friend, me, "0", "0", "sent while you were away");
        model.setTrackId("away-1");
        Message message = MsgFactory.modelToMessage(model);
        MessageBody body = MsgFactory.modelToBody(model);
        message.addExtensions(body.getChildElements());
        // Addressed to the bare jid while the account is offline, so the Backend must hold it.
        message.setTo(me);
        // The collector is created before sending so the ack cannot arrive unseen.
        PacketCollector acks = other.createPacketCollector(new StanzaTypeFilter(Ack.class));
        other.sendStanza(message);
        assertNotNull(acks.nextResult(10000));
        other.disconnect();
        // Exactly one message waits for the account.
        assertEquals(1, backend.offlineCount(me));

        String uuid = XmppManager.getInstance().login("86_13700000003", "secret03", "0");
        assertTrue(program.await(LoginResponse.class, r -> uuid.equals(r.getUuid())).isState());
        // the login syncs what waited for the account
        program.await(MessageResponse.class, r -> "ReceiveMessage".equals(r.getAction()) && friend.equals(r.getChatJid()));
        // The track id set before sending finds the stored row.
        assertEquals("sent while you were away", MessageSql.queryTrackId("away-1").getText());
        // The queue empties after the sync, so a waiting message is handed over only once.
        program.awaitThat("the synced message to leave the queue", () -> backend.offlineCount(me) == 0);
    }
}
