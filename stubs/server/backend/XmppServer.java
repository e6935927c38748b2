// Stand-in for the program's chat server: the XMPP stream as the program opens it (no STARTTLS),
// SASL PLAIN and the program's TOKEN mechanism, resource binding and session, ping, rosters and
// presence subscriptions between accounts, messages routed with an ack to the sender and queued for
// the offline sync when the receiver is away (group messages to every member), a computer login's
// start and end told to the account's mobile logins, and the bx: queries (BxQueries).
package backend;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class XmppServer {

    static final String SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    static final String STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";
    private static final String STREAMS = "urn:ietf:params:xml:ns:xmpp-streams";
    private static final String BIND = "urn:ietf:params:xml:ns:xmpp-bind";
    private static final String SESSION = "urn:ietf:params:xml:ns:xmpp-session";
    private static final String ROSTER = "jabber:iq:roster";
    static final long DAY = 24L * 60 * 60 * 1000;

    private final Store store;
    private final BxQueries bx;
    private final RtcSignalling rtcSignalling;
    private final List<ServerSocket> listeners = new CopyOnWriteArrayList<>();
    /** Bound sessions by account id, then resource. */
    private final Map<String, Map<String, Session>> online = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    XmppServer(Store store) {
        this.store = store;
        this.bx = new BxQueries(store, this);
        this.rtcSignalling = new RtcSignalling(store, this);
    }

    void listen(InetAddress address, int port) throws IOException {
        ServerSocket listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(address, port));
        listeners.add(listener);
        Thread thread = new Thread(() -> accept(listener), "backend-xmpp-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void accept(ServerSocket listener) {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                Thread thread = new Thread(new Session(socket), "backend-xmpp-session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    void close() {
        for (ServerSocket listener : listeners) {
            try {
                listener.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        for (Map<String, Session> sessions : online.values()) {
            for (Session session : sessions.values()) {
                session.close();
            }
        }
    }

    /** Whether the account has a bound session. */
    boolean isOnline(String accountId) {
        Map<String, Session> sessions = online.get(accountId);
        return sessions != null && !sessions.isEmpty();
    }

    /** The bound sessions of an account: the one of this resource when given and bound, else all. */
    List<Session> sessions(String accountId, String resource) {
        List<Session> list = new ArrayList<>();
        Map<String, Session> sessions = online.get(accountId);
        if (sessions == null) {
            return list;
        }
        if (resource != null && sessions.containsKey(resource)) {
            list.add(sessions.get(resource));
        } else {
            list.addAll(sessions.values());
        }
        return list;
    }

    /** Sends a stanza to every bound session of the account, addressed to each unless it names whom. */
    void sendTo(Store.Account account, Xml.Element stanza) {
        for (Session session : sessions(account.id, null)) {
            Xml.Element copy = stanza.copy();
            if (copy.attr("to") == null) {
                copy.attr("to", session.fullJid());
            }
            session.send(copy.toString());
        }
    }

    /**
     * Tells the account's mobile logins that a computer login began or ended (bx:device
     * pc_device_update); the program then asks get_pc_online_status again. A result, since Smack
     * hands no set to the program's stanza listener.
     */
    private void pcDeviceUpdate(Store.Account account) {
        for (Session session : sessions(account.id, null)) {
            if ("mobile".equals(session.resource)) {
                Xml.Element query = Xml.element("query", "bx:device").attr("query_type", "pc_device_update");
                session.send(new Xml.Element("iq").attr("type", "result").attr("id", "push" + ids.incrementAndGet())
                        .attr("from", Store.DOMAIN).attr("to", session.fullJid()).add(query).toString());
            }
        }
    }

    /** Pushes a roster item to every bound session of the account. */
    void pushRoster(Store.Account account, Store.RosterItem item, boolean removed) {
        for (Session session : sessions(account.id, null)) {
            Xml.Element query = Xml.element("query", ROSTER).add(itemElement(item, removed));
            Xml.Element iq = new Xml.Element("iq").attr("type", "set").attr("id", "push" + ids.incrementAndGet())
                    .attr("to", session.fullJid()).add(query);
            session.send(iq.toString());
        }
    }

    private static Xml.Element itemElement(Store.RosterItem item, boolean removed) {
        Xml.Element element = new Xml.Element("item").attr("jid", item.jid);
        if (removed) {
            return element.attr("subscription", "remove");
        }
        element.attr("name", item.name).attr("subscription", item.subscription);
        if (item.askSubscribe) {
            element.attr("ask", "subscribe");
        }
        for (String group : item.groups()) {
            element.add(new Xml.Element("group").text(group));
        }
        return element;
    }

    String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** One client connection, from the stream header to its close. */
    final class Session implements Runnable {
        private final Socket socket;
        private Writer out;
        private Store.Account account;
        private boolean authenticated;
        private String resource;
        private volatile boolean available;
        private volatile Xml.Element presence;
        private volatile boolean closed;
        private volatile boolean replaced;
        final Map<String, String> device = new ConcurrentHashMap<>();
        final long loginTime = System.currentTimeMillis();

        Session(Socket socket) {
            this.socket = socket;
        }

        Store.Account account() {
            return account;
        }

        String fullJid() {
            return account.jid() + "/" + resource;
        }

        boolean bound() {
            return resource != null;
        }

        @Override
        public void run() {
            try {
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                Xml.StreamReader in = new Xml.StreamReader(socket.getInputStream());
                Xml.Element element;
                while (!closed && (element = in.next()) != null) {
                    if (element.name.startsWith("/")) {
                        send("</stream:stream>");
                        break;
                    }
                    if (element.localName().equals("stream") && element.name.contains(":")) {
                        openStream(element);
                    } else {
                        handle(element);
                    }
                }
            } catch (IOException | RuntimeException e) {
                if (!closed) {
                    Backend.log("xmpp: session ended: " + e);
                }
            } finally {
                end();
            }
        }

        private void openStream(Xml.Element header) {
            for (String key : new String[]{"device_mac", "device_name", "mc_version", "xml:lang"}) {
                if (header.attr(key) != null) {
                    device.put(key, header.attr(key));
                }
            }
            String lang = header.attr("xml:lang");
            send("<?xml version='1.0'?><stream:stream xmlns='jabber:client'"
                    + " xmlns:stream='http://etherx.jabber.org/streams' id='" + store.randomId()
                    + "' from='" + Store.DOMAIN + "' version='1.0' xml:lang='"
                    + Xml.escape(lang == null ? "en" : lang) + "'>");
            if (!authenticated) {
                send("<stream:features><mechanisms xmlns='" + SASL + "'><mechanism>PLAIN</mechanism>"
                        + "<mechanism>TOKEN</mechanism></mechanisms></stream:features>");
            } else {
                send("<stream:features><bind xmlns='" + BIND + "'/><session xmlns='" + SESSION
                        + "'/></stream:features>");
            }
        }

        private void handle(Xml.Element element) {
            String name = element.localName();
            if (!authenticated) {
                if ("auth".equals(name)) {
                    authenticate(element);
                } else if ("iq".equals(name) && Accounts.beforeLogin(element.firstChild())) {
                    bx.handle(this, element, element.firstChild());
                } else {
                    streamError("not-authorized");
                }
                return;
            }
            if (!bound()) {
                if ("iq".equals(name) && element.firstChild() != null
                        && BIND.equals(element.firstChild().attr("xmlns"))) {
                    bind(element);
                } else {
                    streamError("not-authorized");
                }
                return;
            }
            switch (name) {
                case "iq":
                    iq(element);
                    break;
                case "message":
                    message(element);
                    break;
                case "presence":
                    presence(element);
                    break;
                case "push":
                    push(element);
                    break;
                case "logout":
                    Backend.log("xmpp: " + fullJid() + " logged out");
                    device.clear();
                    break;
                default:
                    // acks of the client and other stream elements need no answer
                    break;
            }
        }

        private void authenticate(Xml.Element auth) {
            String mechanism = auth.attr("mechanism");
            Store.Account found = null;
            if ("PLAIN".equals(mechanism)) {
                String[] parts = plain(auth.text());
                if (parts != null) {
                    Store.Account candidate = store.forLogin(parts[0]);
                    if (candidate != null && candidate.password != null && candidate.password.equals(parts[1])) {
                        found = candidate;
                    }
                }
            } else if ("TOKEN".equals(mechanism)) {
                Store.Token token = store.token(auth.text().trim(), Store.TokenKind.LOGIN);
                if (token != null) {
                    found = store.account(token.accountId);
                }
            } else {
                send("<failure xmlns='" + SASL + "'><invalid-mechanism/></failure>");
                return;
            }
            if (found == null) {
                Backend.log("xmpp: " + mechanism + " login refused");
                send("<failure xmlns='" + SASL + "'><not-authorized/></failure>");
                return;
            }
            account = found;
            authenticated = true;
            Store.Token offline = store.issue(Store.TokenKind.OFFLINE, account.id, 7 * DAY);
            send("<success xmlns='" + SASL + "' offline_token='" + offline.value + "'/>");
        }

        /** authcid and password of a PLAIN response, or null. */
        private String[] plain(String text) {
            try {
                String decoded = new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
                String[] parts = decoded.split("\u0000", -1);
                if (parts.length != 3) {
                    return null;
                }
                return new String[]{parts[1], parts[2]};
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        private void bind(Xml.Element iq) {
            String wanted = iq.firstChild().childText("resource");
            String chosen = wanted == null || wanted.trim().isEmpty() ? store.randomId() : wanted.trim();
            if (Accounts.refused(account, chosen)) {
                sendError(iq, 405, "not-allowed");
                close();
                return;
            }
            Map<String, Session> sessions = online.computeIfAbsent(account.id, id -> new ConcurrentHashMap<>());
            Session earlier = sessions.put(chosen, this);
            resource = chosen;
            if (earlier != null && earlier != this) {
                Backend.log("xmpp: " + fullJid() + " logged in again, the earlier login is replaced");
                earlier.replace();
            }
            Xml.Element bind = Xml.element("bind", BIND).add(new Xml.Element("jid").text(fullJid()));
            send(result(iq).add(bind).toString());
            Backend.log("xmpp: " + fullJid() + " bound");
            if (!"mobile".equals(chosen)) {
                pcDeviceUpdate(account);
            }
        }

        /** Ends this login because the same account logged in again from elsewhere. */
        private void replace() {
            replaced = true;
            send("<login_state state='1'/>");
            streamError("conflict");
        }

        private void iq(Xml.Element iq) {
            String to = iq.attr("to");
            String type = iq.attr("type");
            if (to != null && !to.equals(Store.DOMAIN) && !Store.bare(to).equals(account.jid())
                    && !iq.toString().contains("_us_stranger_filter")) {
                route(iq, to, type);
                return;
            }
            Xml.Element child = iq.firstChild();
            boolean request = "get".equals(type) || "set".equals(type);
            if (child == null || !request) {
                return;
            }
            String namespace = child.attr("xmlns");
            if (namespace == null) {
                namespace = "";
            }
            switch (namespace) {
                case "urn:xmpp:ping":
                case SESSION:
                    send(result(iq).toString());
                    break;
                case ROSTER:
                    roster(iq, child);
                    break;
                case "http://jabber.org/protocol/disco#info":
                    Xml.Element info = Xml.element("query", namespace)
                            .add(new Xml.Element("identity").attr("category", "server").attr("type", "im"))
                            .add(new Xml.Element("feature").attr("var", "urn:xmpp:ping"))
                            .add(new Xml.Element("feature").attr("var", ROSTER));
                    send(result(iq).add(info).toString());
                    break;
                default:
                    if (namespace.startsWith("bx:")) {
                        bx.handle(this, iq, child);
                    } else {
                        sendError(iq, 501, "feature-not-implemented");
                    }
            }
        }

        /** An IQ for another account goes to its session; a request for nobody online fails. */
        private void route(Xml.Element iq, String to, String type) {
            Xml.Element signal = iq.firstChild();
            if (signal != null && RtcSignalling.NAMESPACE.equals(signal.attr("xmlns"))
                    && rtcSignalling.carry(fullJid(), to, signal)) {
                send(result(iq).toString());
                return;
            }
            Store.Account target = store.account(to);
            List<Session> sessions = target == null ? new ArrayList<>() : sessions(target.id, Store.resource(to));
            if (sessions.isEmpty()) {
                if ("get".equals(type) || "set".equals(type)) {
                    sendError(iq, 503, "service-unavailable");
                }
                return;
            }
            Xml.Element copy = iq.copy().attr("from", fullJid());
            sessions.get(0).send(copy.toString());
        }

        private void roster(Xml.Element iq, Xml.Element query) {
            if ("get".equals(iq.attr("type"))) {
                Xml.Element list = Xml.element("query", ROSTER);
                synchronized (store) {
                    for (Store.RosterItem item : account.roster.values()) {
                        list.add(itemElement(item, false));
                    }
                }
                send(result(iq).add(list).toString());
                return;
            }
            Xml.Element element = query.child("item");
            if (element == null || element.attr("jid") == null) {
                sendError(iq, 400, "bad-request");
                return;
            }
            String jid = Store.bare(element.attr("jid"));
            if ("remove".equals(element.attr("subscription"))) {
                send(result(iq).toString());
                removeContact(jid);
                return;
            }
            Store.RosterItem item;
            synchronized (store) {
                item = account.item(jid);
                item.name = element.attr("name");
            }
            send(result(iq).toString());
            pushRoster(account, item, false);
        }

        private void removeContact(String jid) {
            Store.Account contact = store.account(jid);
            Store.RosterItem removed;
            Store.RosterItem theirs = null;
            synchronized (store) {
                removed = account.roster.remove(jid);
                if (contact != null) {
                    theirs = contact.roster.get(account.jid());
                    if (theirs != null) {
                        theirs.subscription = "none";
                        theirs.askSubscribe = false;
                    }
                }
            }
            if (removed != null) {
                pushRoster(account, removed, true);
            }
            if (theirs != null) {
                pushRoster(contact, theirs, false);
                Xml.Element gone = new Xml.Element("presence").attr("type", "unsubscribed")
                        .attr("from", account.jid()).attr("to", contact.jid()).attr("timestamp", now());
                sendTo(contact, gone);
            }
        }

        private void message(Xml.Element message) {
            String to = message.attr("to");
            String id = message.attr("id");
            Store.Account target = to == null ? null : store.account(to);
            Store.Group group = target == null && to != null ? store.group(to) : null;
            boolean member;
            synchronized (store) {
                member = group != null && group.members.contains(account.jid());
            }
            if (member) {
                groupMessage(message, group);
                return;
            }
            if (target == null && group == null && new OfficialAccounts(store, XmppServer.this).serviceChat(account, message)) {
                send("<ack id='" + Xml.escape(String.valueOf(id)) + "'/>");
                return;
            }
            if (target == null) {
                Xml.Element bounce = message.copy().attr("type", "error").attr("from", to).attr("to", fullJid());
                bounce.add(new Xml.Element("error").attr("type", "cancel").attr("code", "404")
                        .add(Xml.element("item-not-found", STANZAS)));
                send(bounce.toString());
                return;
            }
            if (StrangerFilter.blocks(store, target, account)) {
                send("<ack id='" + Xml.escape(String.valueOf(id)) + "'/>");
                return;
            }
            long timestamp = store.stamp();
            Xml.Element routed = message.copy().attr("from", fullJid()).attr("timestamp", String.valueOf(timestamp));
            List<Session> sessions = sessions(target.id, Store.resource(to));
            if (sessions.isEmpty()) {
                String sessionType = "bx:private_message".equals(message.attr("xmlns")) ? "1" : "0";
                boolean status = "1".equals(message.attr("handle_type"));
                store.queueOffline(target, new Store.OfflineMessage(account.jid(), sessionType, status,
                        routed.toString(), timestamp));
            } else {
                for (Session session : sessions) {
                    session.send(routed.toString());
                }
            }
            if (id != null) {
                send("<ack id='" + Xml.escape(id) + "'/>");
            }
        }

        /**
         * A group message goes from the group, naming its sender, to every member but the sending
         * login; members away get it in their offline queue as a group session.
         */
        private void groupMessage(Xml.Element message, Store.Group group) {
            long timestamp = store.stamp();
            String groupJid = group.gid + "@" + Store.DOMAIN;
            boolean status = "1".equals(message.attr("handle_type"));
            List<String> members;
            synchronized (store) {
                members = new ArrayList<>(group.members);
            }
            for (String jid : members) {
                Store.Account member = store.account(jid);
                if (member == null) {
                    continue;
                }
                Xml.Element routed = message.copy().attr("from", groupJid).attr("to", member.jid())
                        .attr("sender", fullJid()).attr("group", group.gid).attr("timestamp", String.valueOf(timestamp));
                List<Session> sessions = sessions(member.id, null);
                sessions.remove(this);
                if (!sessions.isEmpty()) {
                    for (Session session : sessions) {
                        session.send(routed.toString());
                    }
                } else if (member != account) {
                    store.queueOffline(member, new Store.OfflineMessage(groupJid, "2", status, routed.toString(), timestamp));
                }
            }
            if (message.attr("id") != null) {
                send("<ack id='" + Xml.escape(message.attr("id")) + "'/>");
            }
        }

        private void push(Xml.Element push) {
            String to = push.attr("to");
            Store.Account target = to == null ? null : store.account(to);
            if (target == null) {
                return;
            }
            Xml.Element routed = push.copy().attr("from", fullJid());
            for (Session session : sessions(target.id, Store.resource(to))) {
                session.send(routed.toString());
            }
        }

        private void presence(Xml.Element presence) {
            String type = presence.attr("type");
            String to = presence.attr("to");
            if (type == null || "available".equals(type) || "unavailable".equals(type)) {
                if (to == null) {
                    broadcast(presence, !"unavailable".equals(type));
                } else {
                    directed(presence, to);
                }
                return;
            }
            if (to == null) {
                return;
            }
            switch (type) {
                case "subscribe":
                    subscribe(presence, Store.bare(to));
                    break;
                case "subscribed":
                    subscribed(presence, Store.bare(to));
                    break;
                case "unsubscribe":
                case "unsubscribed":
                    unsubscribe(presence, Store.bare(to), type);
                    break;
                default:
                    directed(presence, to);
            }
        }

        private void directed(Xml.Element presence, String to) {
            Store.Account target = store.account(to);
            if (target == null) {
                return;
            }
            Xml.Element routed = presence.copy().attr("from", fullJid()).attr("timestamp", now());
            for (Session session : sessions(target.id, Store.resource(to))) {
                session.send(routed.toString());
            }
        }

        /** Availability goes to the contacts subscribed to it; the first one brings theirs back. */
        private void broadcast(Xml.Element presence, boolean availableNow) {
            boolean first = availableNow && !available;
            available = availableNow;
            this.presence = availableNow ? presence.copy() : null;
            Xml.Element out = presence.copy().attr("from", fullJid()).attr("timestamp", now());
            List<Store.Account> watchers = new ArrayList<>();
            List<Store.Account> watched = new ArrayList<>();
            List<Xml.Element> pending;
            synchronized (store) {
                for (Store.RosterItem item : account.roster.values()) {
                    Store.Account contact = store.account(item.jid);
                    if (contact == null) {
                        continue;
                    }
                    if (item.receivesFrom()) {
                        watchers.add(contact);
                    }
                    if (item.sendsTo()) {
                        watched.add(contact);
                    }
                }
                pending = first ? new ArrayList<>(account.pendingSubscriptions) : new ArrayList<>();
                if (first) {
                    account.pendingSubscriptions.clear();
                }
            }
            for (Store.Account watcher : watchers) {
                sendTo(watcher, out);
            }
            for (Session own : sessions(account.id, null)) {
                if (own != this) {
                    Xml.Element copy = out.copy().attr("to", own.fullJid());
                    own.send(copy.toString());
                }
            }
            if (!first) {
                return;
            }
            for (Store.Account contact : watched) {
                for (Session session : sessions(contact.id, null)) {
                    if (session.available && session.presence != null) {
                        Xml.Element theirs = session.presence.copy().attr("from", session.fullJid())
                                .attr("to", fullJid()).attr("timestamp", now());
                        send(theirs.toString());
                    }
                }
            }
            for (Xml.Element request : pending) {
                send(request.copy().attr("to", account.jid()).toString());
            }
        }

        private void subscribe(Xml.Element presence, String to) {
            Store.Account contact = store.account(to);
            if (contact == null) {
                return;
            }
            Store.RosterItem mine;
            boolean alreadyAllowed;
            synchronized (store) {
                mine = account.item(to);
                Store.RosterItem theirs = contact.roster.get(account.jid());
                alreadyAllowed = theirs != null && theirs.receivesFrom();
                if (alreadyAllowed) {
                    mine.subscription = mine.receivesFrom() ? "both" : "to";
                    mine.askSubscribe = false;
                } else if (!mine.sendsTo()) {
                    mine.askSubscribe = true;
                }
            }
            pushRoster(account, mine, false);
            if (alreadyAllowed) {
                send(new Xml.Element("presence").attr("type", "subscribed").attr("from", to)
                        .attr("to", account.jid()).attr("timestamp", now()).toString());
                return;
            }
            Xml.Element request = presence.copy().attr("from", account.jid()).attr("timestamp", now());
            if (isOnline(contact.id)) {
                sendTo(contact, request);
            } else {
                synchronized (store) {
                    contact.pendingSubscriptions.add(request);
                }
            }
        }

        private void subscribed(Xml.Element presence, String to) {
            Store.Account contact = store.account(to);
            if (contact == null) {
                return;
            }
            Store.RosterItem mine;
            Store.RosterItem theirs;
            synchronized (store) {
                mine = account.item(to);
                mine.subscription = mine.sendsTo() ? "both" : "from";
                theirs = contact.item(account.jid());
                theirs.subscription = theirs.receivesFrom() ? "both" : "to";
                theirs.askSubscribe = false;
            }
            pushRoster(account, mine, false);
            pushRoster(contact, theirs, false);
            sendTo(contact, presence.copy().attr("from", account.jid()).attr("timestamp", now()));
            if (available && this.presence != null) {
                sendTo(contact, this.presence.copy().attr("from", fullJid()).attr("timestamp", now()));
            }
        }

        private void unsubscribe(Xml.Element presence, String to, String type) {
            Store.Account contact = store.account(to);
            if (contact == null) {
                return;
            }
            Store.RosterItem mine;
            Store.RosterItem theirs;
            synchronized (store) {
                mine = account.item(to);
                theirs = contact.item(account.jid());
                if ("unsubscribe".equals(type)) {
                    mine.subscription = mine.receivesFrom() ? "from" : "none";
                    mine.askSubscribe = false;
                    theirs.subscription = theirs.sendsTo() ? "to" : "none";
                } else {
                    mine.subscription = mine.sendsTo() ? "to" : "none";
                    theirs.subscription = theirs.receivesFrom() ? "from" : "none";
                    theirs.askSubscribe = false;
                }
            }
            pushRoster(account, mine, false);
            pushRoster(contact, theirs, false);
            sendTo(contact, presence.copy().attr("from", account.jid()).attr("timestamp", now()));
        }

        Xml.Element result(Xml.Element request) {
            Xml.Element result = new Xml.Element("iq").attr("type", "result").attr("id", request.attr("id"))
                    .attr("from", Store.DOMAIN);
            if (bound()) {
                result.attr("to", fullJid());
            }
            return result;
        }

        /** A result carrying the request's query (namespace and query_type) with this JSON. */
        void reply(Xml.Element iq, Xml.Element query, String json) {
            Xml.Element answer = new Xml.Element(query.name).attr("xmlns", query.attr("xmlns"))
                    .attr("query_type", query.attr("query_type")).text(json);
            send(result(iq).add(answer).toString());
        }

        /** An error with the server's numeric code; the request's query goes back with it. */
        void sendError(Xml.Element iq, int code, String condition) {
            Xml.Element error = result(iq).attr("type", "error");
            Xml.Element query = iq.firstChild();
            if (query != null) {
                error.add(new Xml.Element(query.name).attr("xmlns", query.attr("xmlns"))
                        .attr("query_type", query.attr("query_type")));
            }
            String type = code >= 500 && code < 600 ? "cancel" : code == 401 || code == 1004 ? "auth" : "modify";
            error.add(new Xml.Element("error").attr("code", String.valueOf(code)).attr("type", type)
                    .add(Xml.element(condition, STANZAS)));
            send(error.toString());
        }

        private void streamError(String condition) {
            send("<stream:error><" + condition + " xmlns='" + STREAMS + "'/></stream:error></stream:stream>");
            close();
        }

        synchronized void send(String xml) {
            if (closed) {
                return;
            }
            try {
                out.write(xml);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            closed = true;
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }

        private void end() {
            close();
            if (account == null || resource == null) {
                return;
            }
            Map<String, Session> sessions = online.get(account.id);
            if (sessions != null && sessions.remove(resource, this) && !"mobile".equals(resource)) {
                pcDeviceUpdate(account);
            }
            if (available && !replaced) {
                broadcast(new Xml.Element("presence").attr("type", "unavailable"), false);
            }
        }
    }
}
