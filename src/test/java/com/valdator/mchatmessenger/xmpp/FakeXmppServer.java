package com.valdator.mchatmessenger.xmpp;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * One-client XMPP server on loopback for tests: answers the stream header, SASL (PLAIN and
 * TOKEN), resource binding and session, hands every other IQ to {@code iqReplies} and records
 * what the client sends.
 */
public class FakeXmppServer implements Closeable {

    public static final String USER = "alice@mc/mobile";

    private final ServerSocket serverSocket;
    private final Function<String, String> iqReplies;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private volatile Writer out;
    private volatile Socket socket;
    private volatile String authFailure;

    public FakeXmppServer(Function<String, String> iqReplies) throws IOException {
        this.iqReplies = iqReplies;
        serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "FakeXmppServer");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * The next element the client sent (stream headers included) that contains {@code part}.
     */
    public String next(String part) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            String element = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (element != null && element.contains(part)) {
                return element;
            }
        }
        throw new AssertionError("client sent nothing with " + part);
    }

    /**
     * Makes the server refuse SASL auth with this failure condition.
     */
    public void failAuthWith(String condition) {
        authFailure = condition;
    }

    public void send(String xml) throws IOException {
        out.write(xml);
        out.flush();
    }

    private void serve() {
        try {
            socket = serverSocket.accept();
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            XmlPullParser parser = PacketParserUtils.newXmppParser(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            boolean authenticated = false;
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("stream".equals(name)) {
                    received.add(startTag(parser));
                    send("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                            + " id='s1' from='mc' version='1.0'><stream:features>"
                            + (authenticated
                            ? "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>"
                            + "<session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>"
                            : "<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>"
                            + "<mechanism>PLAIN</mechanism><mechanism>TOKEN</mechanism></mechanisms>")
                            + "</stream:features>");
                    continue;
                }
                String element = PacketParserUtils.parseElement(parser, true).toString();
                received.add(element);
                if ("auth".equals(name) && authFailure != null) {
                    send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><" + authFailure + "/></failure>");
                } else if ("auth".equals(name)) {
                    authenticated = true;
                    send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl' offline_token='offline-1'/>");
                } else if ("iq".equals(name)) {
                    String id = element.replaceFirst("(?s).*? id='([^']*)'.*", "$1");
                    if (element.contains("urn:ietf:params:xml:ns:xmpp-bind")) {
                        send("<iq type='result' id='" + id + "'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'>"
                                + "<jid>" + USER + "</jid></bind></iq>");
                    } else if (element.contains("urn:ietf:params:xml:ns:xmpp-session")) {
                        send("<iq type='result' id='" + id + "'/>");
                    } else if (element.contains("jabber:iq:roster")) {
                        send("<iq type='result' id='" + id + "'><query xmlns='jabber:iq:roster'/></iq>");
                    } else {
                        String reply = iqReplies.apply(element);
                        if (reply != null) {
                            send(reply.replace("$id", id));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The client went away.
        }
    }

    private static String startTag(XmlPullParser parser) {
        StringBuilder tag = new StringBuilder("<").append(parser.getName());
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String prefix = parser.getAttributePrefix(i);
            tag.append(' ').append(prefix == null ? "" : prefix + ":").append(parser.getAttributeName(i))
                    .append("='").append(parser.getAttributeValue(i)).append('\'');
        }
        return tag.append('>').toString();
    }

    @Override
    public void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
        serverSocket.close();
    }
}
