/*
 * Runs the program's login, token login, sending, replacement and logout against the Backend chat
 * server, with Program relaying service intents and collecting broadcast responses. Each test adds
 * its own accounts to the shared Backend, then starts a login through XmppManager. It waits for
 * the LoginResponse carrying that login's uuid, or for a response with a given action. A second
 * device of an account is a plain Smack connection. Account numbers differ per test because the
 * Backend is started once per JVM and keeps its state between tests.
 */
package com.valdator.mchatmessenger.xmpp.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The program's chat login and messaging against the stand-in chat server. */
@RunWith(StandInRunner.class)
public class ChatServerTest {

    /**
     * A new Program per test registers a fresh receiver, so responses from an earlier test are
     * never matched.
     */
    private Program program;

    @Before
    public void setUp() {
        program = new Program();
    }

    @After
    public void tearDown() {
        // Destroying a running service here keeps a login from carrying into the next test.
        program.close();
    }

    /** Another device of some account, as a bare client of the chat server. */
    private static XMPPTCPConnection otherDevice() {
        // Port 5222 is the standard XMPP client port. ifpossible uses TLS when the server offers
        // it and continues without it otherwise.
        return new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("mobile")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
    }

    @Test
    public void logsInWithPasswordThenWithTheTokenItGot() throws Exception {
        Backend backend = Backend.start();
        String jid = backend.addAccount("86_13900000001", null, "secret01");

        // The uuid returned by login is the key that picks this login's response out of all
        // broadcasts.
        String uuid = XmppManager.getInstance().login("86_13900000001", "secret01", "0");
        LoginResponse login = program.await(LoginResponse.class, r -> uuid.equals(r.getUuid()));
        // On failure the response's result text becomes the assertion message.
        assertTrue(login.getResult(), login.isState());
        assertEquals(jid, login.getJid());

        // a restarted service logs in again with the login token the first login fetched
        program.stopService();
        // Waiting until the Backend shows the account offline keeps the next session from
        // overlapping the first.
        program.awaitThat("the first login to end", () -> !backend.isOnline(jid));
        // Creating the service without a login intent leads it to log in by itself from the saved
        // token, which it reports with the action loginFromToken.
        program.startService();
        LoginResponse tokenLogin = program.await(LoginResponse.class, r -> "loginFromToken".equals(r.getAction()));
        assertTrue(tokenLogin.isState());
        program.awaitThat("the token login to bind", () -> backend.isOnline(jid));
    }

    @Test
    public void wrongPasswordIsRefusedAsWrongPassword() throws Exception {
        // The account exists, so a refusal can only come from the password.
        Backend.start().addAccount("86_13900000002", null, "secret02");

        String uuid = XmppManager.getInstance().login("86_13900000002", "wrong-password", "0");
        LoginResponse login = program.await(LoginResponse.class, r -> uuid.equals(r.getUuid()));
        assertFalse(login.isState());
        // The refusal carries the result code "1004".
        assertEquals("1004", login.getResult());
    }

    @Test
    public void messageReachesTheOtherAccountAndIsAcked() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000003", null, "secret03");
        String friend = backend.addAccount("86_13900000004", null, "secret04");
        BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        XMPPTCPConnection other = otherDevice();
        // The listener is added before connect and login, so no message delivered right after
        // login is missed.
        other.addAsyncStanzaListener(stanza -> received.add((Message) stanza), new StanzaTypeFilter(Message.class));
        other.connect();
        other.login("86_13900000004", "secret04", "2", null, null, "0");
        String uuid = XmppManager.getInstance().login("86_13900000003", "secret03", "0");
        assertTrue(program.await(LoginResponse.class, r -> uuid.equals(r.getUuid())).isState());

        MessageModel model = SendMsgUtils.sendText(me, friend, "0", "0", "hello over the stand-in");
        model.save();
        // The model is saved first because sendMsg takes its database id.
        XmppManager.getInstance().sendMsg(model.getId());

        // Matching on both the action and this message's id skips responses about other messages.
        MessageResponse sent = program.await(MessageResponse.class,
                r -> "sendMessage".equals(r.getAction()) && r.getMsgId() == model.getId());
        assertTrue(sent.isState());
        // Once the send succeeds, the stored row's send state is 1.
        assertEquals(1, MessageSql.queryFromId(model.getId()).getSendState());
        // poll waits at most 10 s and returns null if nothing arrived.
        Message message = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("the other account got no message", message);
        // The message arrives from the program's full jid, which ends in /mobile.
        assertEquals(me + "/mobile", message.getFrom());
        assertEquals("0", message.getBodyType());
        assertTrue(message.toXML().toString(), message.toXML().toString().contains("hello over the stand-in"));
        other.disconnect();
    }

    @Test
    public void loginOnAnotherDeviceEndsThisOne() throws Exception {
        Backend.start().addAccount("86_13900000005", null, "secret05");
        String uuid = XmppManager.getInstance().login("86_13900000005", "secret05", "0");
        assertTrue(program.await(LoginResponse.class, r -> uuid.equals(r.getUuid())).isState());

        XMPPTCPConnection other = otherDevice();
        other.connect();
        // Logging the same account in from another connection makes the server end the program's
        // session.
        other.login("86_13900000005", "secret05", "2", null, null, "0");

        // The program reports the ended session as replaceLogin with state false.
        LoginResponse replaced = program.await(LoginResponse.class, r -> "replaceLogin".equals(r.getAction()));
        assertFalse(replaced.isState());
        other.disconnect();
    }

    @Test
    public void logoutEndsTheLoginAndForgetsIt() throws Exception {
        Backend backend = Backend.start();
        String jid = backend.addAccount("86_13900000006", null, "secret06");
        String uuid = XmppManager.getInstance().login("86_13900000006", "secret06", "0");
        assertTrue(program.await(LoginResponse.class, r -> uuid.equals(r.getUuid())).isState());
        // Waiting for the saved token first means the assertNull below shows that exit removed it,
        // not that it was never saved.
        program.awaitThat("the login token to be saved", () -> LoginInfoSql.query() != null);

        XmppManager.getInstance().exit();

        program.awaitThat("the account to go offline", () -> !backend.isOnline(jid));
        assertNull(LoginInfoSql.query());
    }
}
