package org.jivesoftware.smack.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.valdator.mchatmessenger.xmpp.FakeXmppServer;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.extend.packet.Ack;
import org.jivesoftware.extend.packet.Push;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.sasl.SASLError;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The fork's logins and the server's own stream elements. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XMPPTCPConnectionTest {

    private FakeXmppServer server;
    private XMPPTCPConnection connection;

    @Before
    public void setUp() throws Exception {
        server = new FakeXmppServer(iq -> null);
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc")
                .setHost("127.0.0.1")
                .setPort(server.getPort())
                .setResource("mobile")
                .build();
        config.setMcVersion("2");
        connection = new XMPPTCPConnection(config);
        connection.setDeviceMac("02:00:00:00:00:00");
        connection.setDeviceName("Pixel");
        connection.setLanguage("de");
        connection.connect();
    }

    @After
    public void tearDown() throws Exception {
        connection.disconnect();
        server.close();
    }

    @Test
    public void tokenLoginSendsTokenAndDeviceAndKeepsOfflineToken() throws Exception {
        connection.loginFromToken("token-1", "0");

        String header = server.next("<stream");
        assertTrue(header, header.contains("xml:lang='de'") && header.contains("mc_version='2'")
                && header.contains("device_mac='02:00:00:00:00:00'") && header.contains("device_name='Pixel'"));
        String auth = server.next("<auth");
        assertTrue(auth, auth.contains("mechanism='TOKEN'") && auth.contains("recover='0'") && auth.contains(">token-1<"));
        assertEquals(FakeXmppServer.USER, connection.getUser());
        assertEquals("offline-1", connection.getOfflineToken());
        assertEquals("token-1", connection.getLoginToken());
    }

    @Test
    public void passwordLoginSendsLoginTypeAndRecover() throws Exception {
        connection.login("alice", "secret", "2", null, null, "1");

        String auth = server.next("<auth");
        assertTrue(auth, auth.contains("mechanism='PLAIN'") && auth.contains("type='2'") && auth.contains("recover='1'"));
        assertEquals(FakeXmppServer.USER, connection.getUser());
    }

    @Test
    public void serverRefusalGivesTheForkSaslError() throws Exception {
        server.failAuthWith("forbidden-with-clear");
        try {
            connection.loginFromToken("token-1", "0");
            fail();
        } catch (SASLErrorException e) {
            assertEquals(SASLError.forbidden_with_clear, e.getSASLFailure().getSASLError());
        }
    }

    @Test
    public void serverElementsReachListeners() throws Exception {
        BlockingQueue<Object> got = new ArrayBlockingQueue<>(3);
        connection.setLoginStateListener(got::add);
        connection.addAsyncStanzaListener(got::add, new StanzaTypeFilter(Ack.class));
        connection.addAsyncStanzaListener(got::add, new StanzaTypeFilter(Push.class));
        connection.loginFromToken("token-1", "0");

        server.send("<login_state xmlns='bx:login' state='6'/>");
        assertEquals(6, got.poll(10, TimeUnit.SECONDS));
        server.send("<ack id='m-1'/>");
        assertEquals("m-1", ((Stanza) got.poll(10, TimeUnit.SECONDS)).getStanzaId());
        server.send("<push id='p-1' from='bob@mc/mobile' type='friend_zone'><query query_type='notice'/></push>");
        Push push = (Push) got.poll(10, TimeUnit.SECONDS);
        assertEquals("notice", push.getQueryType());
        assertEquals("bob@mc/mobile", push.getFrom());
    }
}
