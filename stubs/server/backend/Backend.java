// Stand-in for the program's servers (its XMPP chat server, its HTTPS services and a geo-IP
// lookup), which cannot be had: one program keeping its state in memory, listening on a loopback
// address at the hosts and ports the program names. Backend.start() writes the hosts file and the
// trust store that point the program at it (jdk.net.hosts.file, javax.net.ssl.trustStore) and
// starts the listeners; Backend.main runs it on its own.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class Backend {

    /** The names the program's code gives its servers; all lead to this stand-in. */
    public static final String[] HOSTNAMES = {
            "lookup.example", "dns.service.example", "portal.example", "www.portal.example",
            "msg-a.example", "msg-b.example", "msg-c.example", "msg-d.example", "orders.example",
            "area.example", "files-one.example", "files-two.example", "reports.example",
            "static-one.example", "static-two.example", "media-one.example", "media-two.example",
            "official.example", "api.messenger.example", "turn.example",
            "cdn.current.example", "images.current.example", "cdn.legacy.example", "images.legacy.example"};

    /** Public services the program asks over plain HTTP on port 80; they lead here too. */
    public static final String[] PLAIN_HOSTNAMES = {"pv.sohu.com"};

    public static final int HTTP_PORT = 80;
    public static final int[] XMPP_PORTS = {5222, 8560};
    public static final int[] HTTPS_PORTS = {443, 5281, 7001, 8081, 9001, 13001, 15001};

    public static final String STORE_PASSWORD = "changeit";

    /** The key the host service and the program's HostManager share for the host list. */
    static final String HOST_LIST_KEY = "REPLACE_ME_KEY16";
    /** The key (version 1) alerts to the CRM service are signed with: the program ships it as Constant.keys. */
    static final String ALERT_SIGNING_KEY = "aU9t8ZO2y/1p2gGlYsWammXJh8uLkB7u4F1sYtH/+/M=";
    static final String OFFICIAL_WEBSITE = "https://official.example";

    private static Backend running;

    private final Store store = new Store();
    private final XmppServer xmpp = new XmppServer(store);
    private final WebServer web = new WebServer(this, store, xmpp);
    private InetAddress address;
    private volatile String latestVersion = System.getProperty("backend.latestVersion", "1.0.0");
    private volatile String forcedBelow = System.getProperty("backend.forcedBelow");
    private volatile String releaseNotes = "";

    private Backend() {
    }

    /**
     * Starts the stand-in once per JVM (later calls return it): the hosts file goes where
     * jdk.net.hosts.file names (else target/backend/hosts), the trust store where
     * javax.net.ssl.trustStore names (else target/backend/truststore.p12); properties not given are
     * set, which only works before this JVM first resolves a name.
     */
    public static synchronized Backend start() throws Exception {
        if (running != null) {
            return running;
        }
        Path dir = Paths.get("target", "backend").toAbsolutePath();
        Path hosts = Paths.get(property("jdk.net.hosts.file", dir.resolve("hosts").toString()));
        Path trust = Paths.get(property("javax.net.ssl.trustStore", dir.resolve("truststore.p12").toString()));
        property("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        property("javax.net.ssl.trustStoreType", "PKCS12");
        Files.createDirectories(hosts.toAbsolutePath().getParent());
        Files.createDirectories(trust.toAbsolutePath().getParent());

        Backend backend = new Backend();
        KeyStore keys = keyStore(hosts.toAbsolutePath().getParent().resolve("server.p12"));
        writeTrustStore(keys, trust);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext jdk = SSLContext.getInstance("TLS", "SunJSSE");
        jdk.init(keyManagers.getKeyManagers(), null, new SecureRandom());
        warmUpTls(jdk, keys);
        SSLContext ssl = new ServerContext(jdk, keyManagers.getKeyManagers());

        backend.address = freeLoopbackAddress();
        for (int port : XMPP_PORTS) {
            backend.xmpp.listen(backend.address, port);
        }
        for (int port : HTTPS_PORTS) {
            try {
                backend.web.listen(backend.address, port, ssl);
            } catch (IOException e) {
                log("cannot listen on port " + port + " (" + e.getMessage() + "): its services are missing");
            }
        }
        try {
            backend.web.listenPlain(backend.address, HTTP_PORT);
        } catch (IOException e) {
            log("cannot listen on port " + HTTP_PORT + " (" + e.getMessage() + "): the geo-IP lookup is missing");
        }
        writeHostsFile(hosts, backend.address);
        running = backend;
        log("listening on " + backend.address.getHostAddress() + ", hosts file " + hosts + ", trust store " + trust);
        return backend;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.xmpp.close();
            running.web.close();
            running = null;
        }
    }

    /** Runs the stand-in until the process is ended. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    public InetAddress address() {
        return address;
    }

    /** The code last sent to this phone (as the program writes it, e.g. "86_13800000000"). */
    public String smsCode(String phone) {
        for (String type : new String[]{"register", "login", "find", "bind", "unregister"}) {
            String code = store.smsCode(phone, type);
            if (code != null) {
                return code;
            }
        }
        return null;
    }

    /** The captcha last mailed to this email for binding it to the account, or null. */
    public String mailCode(String jid, String email) {
        synchronized (store) {
            AccountSecurity.MailCaptcha captcha = account(jid).mailCaptchas.get(email);
            return captcha == null ? null : captcha.code;
        }
    }

    /** Makes an account that logs in with this password; returns its jid. */
    public String addAccount(String phone, String userId, String password) {
        return store.createAccount(phone, userId, password).jid();
    }

    /** The jid of the account of this phone, user id or jid, or null. */
    public String jidOf(String name) {
        Store.Account account = store.forLogin(name);
        return account == null ? null : account.jid();
    }

    /** Grants an account one of the server's rights (ids "1" to "6"). */
    public void grantRight(String jid, String rightId) {
        synchronized (store) {
            account(jid).rights.put(rightId, "1");
        }
    }

    /** Grants an account a grade right, active and not expired (its times in seconds, as the program reads them). */
    public void grantGradeRight(String jid, String grade, String right) {
        synchronized (store) {
            Store.Account account = account(jid);
            account.gradeRights.add(Json.map("jid", account.jid(), "grade", grade, "enable", 1, "expire", "0",
                    "active_time", String.valueOf(System.currentTimeMillis() / 1000),
                    "expire_time", String.valueOf((System.currentTimeMillis() + 365 * XmppServer.DAY) / 1000),
                    "right", right));
        }
    }

    /** Makes two accounts friends, as a subscription asked and accepted both ways does. */
    public void addFriends(String jid, String otherJid) {
        synchronized (store) {
            account(jid).item(account(otherJid).jid()).subscription = "both";
            account(otherJid).item(account(jid).jid()).subscription = "both";
        }
    }

    /** Whether the friend is in the account's roster as one it receives presence of. */
    public boolean hasFriend(String jid, String friendJid) {
        synchronized (store) {
            Store.RosterItem item = account(jid).roster.get(jidOf(friendJid));
            return item != null && item.sendsTo();
        }
    }

    /** Whether the account keeps the friend under special care. */
    public boolean isConcerned(String jid, String friendJid) {
        synchronized (store) {
            Store.RosterItem item = account(jid).roster.get(jidOf(friendJid));
            return item != null && item.concerned;
        }
    }

    /** The text of an official account's QR code, as its service shows it. */
    public String officialQr(String account) {
        synchronized (store) {
            return new OfficialAccounts(store, xmpp).qr(account);
        }
    }

    /** Whether the user bound this CRM account, or follows this subscription account. */
    public boolean hasOfficialAccount(String jid, String account) {
        synchronized (store) {
            String user = account(jid).jid();
            return store.official.bound(user).contains(account) || store.official.followed(user).contains(account);
        }
    }

    /** Binds a CRM account to the user, as a scan of its QR code in an earlier run did. */
    public void bindCrmAccount(String jid, String account) {
        synchronized (store) {
            store.official.bound(account(jid).jid()).add(account);
        }
    }

    /** The user follows this subscription account, as a scan of its QR code in an earlier run did. */
    public void followOfficialAccount(String jid, String account) {
        synchronized (store) {
            store.official.followed(account(jid).jid()).add(account);
        }
    }

    /** The texts the user sent this subscription account in its service chat. */
    public List<String> serviceChat(String jid, String account) {
        synchronized (store) {
            return new ArrayList<>(store.official.chats.getOrDefault(account + " " + account(jid).jid(), List.of()));
        }
    }

    /** The file server refuses the next uploads (this many), as when it is out of service. */
    public void refuseUploads(int count) {
        synchronized (store) {
            store.uploadsToRefuse = count;
        }
    }

    /** The CRM order service sends the bound user an order with this title; returns its id. */
    public String sendOrder(String jid, String account, String title) {
        return new OfficialAccounts(store, xmpp).sendOrder(account(jid), account, title);
    }

    /** The jid of the account that approved the computer login of this QR session, or null. */
    public String approvedWebLogin(String session) {
        synchronized (store) {
            String id = store.webLogins.get(session);
            return id == null ? null : id + "@" + Store.DOMAIN;
        }
    }

    /** Makes a group of the owner and the members, as the owner's create_group_v2 does; returns its gid. */
    public String addGroup(String name, String ownerJid, String... memberJids) {
        synchronized (store) {
            Store.Group group = store.createGroup(name, account(ownerJid));
            group.informationVersion = 1;
            for (String member : memberJids) {
                group.members.add(account(member).jid());
            }
            return group.gid;
        }
    }

    /** The group's state as the server keeps it: owner, admins, members, photo, burn time, aliases, robot, forbid settings on. */
    public Map<String, Object> group(String gid) {
        synchronized (store) {
            Store.Group group = store.group(gid);
            return group == null ? null : Json.map("name", group.name, "owner", group.owner,
                    "admins", new ArrayList<>(group.admins), "members", new ArrayList<>(group.members),
                    "photo", group.photo, "burn_time", group.burnTime, "nicknames", new HashMap<>(group.nicknames),
                    "robot", group.robot == null ? null : new HashMap<>(group.robot),
                    "forbidden", new ArrayList<>(group.forbidden));
        }
    }

    /** The nickname the server keeps for the account. */
    public String nicknameOf(String jid) {
        synchronized (store) {
            return String.valueOf(account(jid).profile.get("nickname"));
        }
    }

    /** The titles of the urgent messages the account keeps, oldest first. */
    public List<String> urgentTitles(String jid) {
        List<String> titles = new ArrayList<>();
        synchronized (store) {
            for (java.util.Map<String, Object> message : store.urgentMessages.getOrDefault(account(jid).jid(),
                    new ArrayList<>())) {
                titles.add(String.valueOf(message.get("title")));
            }
        }
        return titles;
    }

    /** The name (the remark) the account gave the friend in its roster, or null. */
    public String rosterName(String jid, String friendJid) {
        synchronized (store) {
            Store.RosterItem item = account(jid).roster.get(jidOf(friendJid));
            return item == null ? null : item.name;
        }
    }

    /** Whether the account keeps the friend in its blacklist. */
    public boolean isBlacklisted(String jid, String friendJid) {
        synchronized (store) {
            Store.RosterItem item = account(jid).roster.get(jidOf(friendJid));
            return item != null && item.blacklisted;
        }
    }

    /** The bodies of the messages the account marked (collected), newest last. */
    public List<String> markedBodies(String jid) {
        List<String> bodies = new ArrayList<>();
        synchronized (store) {
            for (java.util.Map<String, Object> item : account(jid).collects) {
                bodies.add(String.valueOf(item.get("body")));
            }
        }
        return bodies;
    }

    /** Whether the account has a bound chat session. */
    public boolean isOnline(String jid) {
        return xmpp.isOnline(account(jid).id);
    }

    /** Whether the account has completed its profile after registering. */
    public boolean isProfileCompleted(String jid) {
        synchronized (store) {
            return Boolean.TRUE.equals(account(jid).profile.get("completed_register"));
        }
    }

    /** The destroy alerts the CRM service got, each the program's request (title and content under "data"). */
    public List<java.util.Map<String, Object>> destroyAlerts() {
        synchronized (store) {
            return new ArrayList<>(store.destroyAlerts);
        }
    }

    /** A VIP global setting the account's program has set at the server (bx:vip:info), or null. */
    public String vipSetting(String jid, String key) {
        synchronized (store) {
            Object value = account(jid).vipInfo.get(key);
            return value == null ? null : String.valueOf(value);
        }
    }

    /** Sets a VIP global setting at the server, as the account's program set it on an earlier run. */
    public void setVipSetting(String jid, String key, String value) {
        synchronized (store) {
            account(jid).vipInfo.put(key, value);
        }
    }

    /** The call statistics uploaded after calls, each the program's report (channel, sender, receiver, times). */
    public List<java.util.Map<String, Object>> callStatistics() {
        synchronized (store) {
            return new ArrayList<>(store.callStatistics);
        }
    }

    /** How many messages wait for the account's offline sync. */
    public int offlineCount(String jid) {
        synchronized (store) {
            return account(jid).offline.size();
        }
    }

    /** Publishes a text moment of the account, as its client does; returns the moment's id. */
    public String addMoment(String jid, String content) {
        synchronized (store) {
            Moments.Moment moment = new Moments.Moment(store.zone.newId(), account(jid).id, content,
                    new ArrayList<>(), store.zone.now());
            store.zone.moments.put(moment.id, moment);
            return moment.id;
        }
    }

    /** The texts of the account's moments the server keeps, oldest first. */
    public List<String> momentTexts(String jid) {
        synchronized (store) {
            List<String> texts = new ArrayList<>();
            for (Moments.Moment moment : store.zone.moments.values()) {
                if (moment.author.equals(account(jid).id)) {
                    texts.add(moment.content);
                }
            }
            return texts;
        }
    }

    /** The cover photo URL of the account's moments the server keeps, or null. */
    public String momentCover(String jid) {
        synchronized (store) {
            Map<String, Object> cover = store.zone.backgrounds.get(account(jid).id);
            return cover == null ? null : (String) cover.get("bg");
        }
    }

    public void setLatestVersion(String version, String releaseNotes) {
        this.latestVersion = version;
        this.releaseNotes = releaseNotes == null ? "" : releaseNotes;
    }

    /** Versions below this one must upgrade; null for none. */
    public void setForcedBelow(String version) {
        this.forcedBelow = version;
    }

    /** The feedback and user reports the program sent, oldest first, each as its JSON body. */
    public List<Object> bugReports() {
        synchronized (store) {
            return new ArrayList<>(store.bugReports);
        }
    }

    /** A field of the account's profile as the server keeps it ("city", "nickname", ...). */
    public Object profileField(String jid, String field) {
        synchronized (store) {
            return account(jid).profile.get(field);
        }
    }

    /** The account's push setting of this bx:apns query type, as the program last sent it. */
    public Object pushSetting(String jid, String type) {
        synchronized (store) {
            return account(jid).push.get(type);
        }
    }

    /** The account's do-not-disturb setting for a one-to-one chat (filter_jid_msg), as the program last sent it, or null. */
    public String chatPrivacy(String jid, String chatJid) {
        synchronized (store) {
            return account(jid).chatPrivacy.get(chatJid);
        }
    }

    String latestVersion() {
        return latestVersion;
    }

    String forcedBelow() {
        return forcedBelow;
    }

    String releaseNotes() {
        return releaseNotes;
    }

    private Store.Account account(String jid) {
        Store.Account account = store.forLogin(jid);
        if (account == null) {
            throw new IllegalArgumentException("no account " + jid);
        }
        return account;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static String property(String key, String fallback) {
        String value = System.getProperty(key);
        if (value == null || value.isEmpty()) {
            System.setProperty(key, fallback);
            return fallback;
        }
        return value;
    }

    /** A loopback address of its own (127.x.y.z) where the program's ports are free. */
    private static InetAddress freeLoopbackAddress() throws IOException {
        SecureRandom random = new SecureRandom();
        for (int attempt = 0; attempt < 50; attempt++) {
            InetAddress candidate = InetAddress.getByAddress(new byte[]{127, (byte) (2 + random.nextInt(250)),
                    (byte) random.nextInt(256), (byte) (1 + random.nextInt(254))});
            if (free(candidate)) {
                return candidate;
            }
        }
        throw new IOException("no free loopback address");
    }

    private static boolean free(InetAddress address) {
        List<ServerSocket> probes = new ArrayList<>();
        try {
            for (int port : XMPP_PORTS) {
                probes.add(new ServerSocket(port, 1, address));
            }
            for (int port : new int[]{5281, 7001}) {
                probes.add(new ServerSocket(port, 1, address));
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            for (ServerSocket probe : probes) {
                try {
                    probe.close();
                } catch (IOException ignored) {
                    // probe only
                }
            }
        }
    }

    private static void writeHostsFile(Path hosts, InetAddress address) throws IOException {
        StringBuilder text = new StringBuilder("127.0.0.1 localhost\n");
        for (String name : HOSTNAMES) {
            text.append(address.getHostAddress()).append(' ').append(name).append('\n');
        }
        for (String name : PLAIN_HOSTNAMES) {
            text.append(address.getHostAddress()).append(' ').append(name).append('\n');
        }
        Path temporary = Files.createTempFile(hosts.toAbsolutePath().getParent(), "hosts", ".tmp");
        Files.write(temporary, text.toString().getBytes(StandardCharsets.UTF_8));
        Files.move(temporary, hosts, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * The server's key and self-signed certificate for all its names: made once with the JDK's
     * keytool, made again when the names changed.
     */
    private static KeyStore keyStore(Path file) throws Exception {
        if (Files.exists(file)) {
            KeyStore keys = load(file);
            if (coversAllNames((X509Certificate) keys.getCertificate("backend"))) {
                return keys;
            }
        }
        StringBuilder names = new StringBuilder("SAN=dns:localhost");
        for (String name : HOSTNAMES) {
            names.append(",dns:").append(name);
        }
        Path temporary = file.resolveSibling(file.getFileName() + ".tmp");
        Files.deleteIfExists(temporary);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend stand-in",
                "-ext", names.toString(), "-keystore", temporary.toString(), "-storetype", "PKCS12",
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        return load(file);
    }

    private static boolean coversAllNames(X509Certificate certificate) throws Exception {
        if (certificate == null || certificate.getSubjectAlternativeNames() == null) {
            return false;
        }
        Set<String> names = new HashSet<>();
        Collection<List<?>> alternatives = certificate.getSubjectAlternativeNames();
        for (List<?> alternative : alternatives) {
            names.add(String.valueOf(alternative.get(1)));
        }
        for (String name : HOSTNAMES) {
            if (!names.contains(name)) {
                return false;
            }
        }
        return true;
    }

    private static KeyStore load(Path file) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        return keys;
    }

    /**
     * The servers' TLS: the JDK's, or Conscrypt's whenever Robolectric has put Conscrypt first
     * (the JDK's TLS then finds its algorithms in Conscrypt, which it cannot work with).
     */
    private static final class ServerContext extends SSLContext {
        ServerContext(SSLContext jdk, KeyManager[] keyManagers) {
            super(new SSLContextSpi() {
                private SSLContext conscrypt;

                private synchronized SSLContext current() {
                    Provider[] providers = Security.getProviders();
                    if (providers.length == 0 || !"Conscrypt".equals(providers[0].getName())) {
                        return jdk;
                    }
                    try {
                        if (conscrypt == null || conscrypt.getProvider() != providers[0]) {
                            conscrypt = SSLContext.getInstance("TLS", providers[0]);
                            conscrypt.init(keyManagers, null, new SecureRandom());
                        }
                        return conscrypt;
                    } catch (GeneralSecurityException e) {
                        throw new IllegalStateException(e);
                    }
                }

                // Key managers, trust managers and the random source passed to init are ignored
                // here, and the context keeps serving with the key managers it was built with; the
                // JDK's own TLS context instead installs the managers passed to init.
                @Override
                protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) {
                    // made ready above
                }

                @Override
                protected SSLSocketFactory engineGetSocketFactory() {
                    return current().getSocketFactory();
                }

                @Override
                protected SSLServerSocketFactory engineGetServerSocketFactory() {
                    return current().getServerSocketFactory();
                }

                @Override
                protected SSLEngine engineCreateSSLEngine() {
                    return current().createSSLEngine();
                }

                @Override
                protected SSLEngine engineCreateSSLEngine(String host, int port) {
                    return current().createSSLEngine(host, port);
                }

                @Override
                protected SSLSessionContext engineGetServerSessionContext() {
                    return current().getServerSessionContext();
                }

                @Override
                protected SSLSessionContext engineGetClientSessionContext() {
                    return current().getClientSessionContext();
                }
            }, jdk.getProvider(), "TLS");
        }
    }

    /**
     * Runs one TLS handshake in memory with the JDK's own providers first. The JDK's TLS reads the
     * elliptic curves it offers once, from the first provider; Robolectric puts Conscrypt first,
     * which cannot describe some of them, so the servers' TLS must be set up before that (or with
     * Conscrypt moved aside for the moment).
     */
    private static void warmUpTls(SSLContext server, KeyStore keys) throws Exception {
        List<Provider> moved = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length; i++) {
            if ("Conscrypt".equals(providers[i].getName())) {
                moved.add(providers[i]);
                positions.add(i + 1);
            }
        }
        for (Provider provider : moved) {
            Security.removeProvider(provider.getName());
        }
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("backend", keys.getCertificate("backend"));
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trustManagers.init(trust);
            SSLContext clientContext = SSLContext.getInstance("TLS", "SunJSSE");
            clientContext.init(null, trustManagers.getTrustManagers(), null);
            SSLEngine client = clientContext.createSSLEngine(HOSTNAMES[0], 443);
            client.setUseClientMode(true);
            SSLEngine serverEngine = server.createSSLEngine();
            serverEngine.setUseClientMode(false);
            ByteBuffer toServer = ByteBuffer.allocate(1 << 17);
            ByteBuffer toClient = ByteBuffer.allocate(1 << 17);
            ByteBuffer received = ByteBuffer.allocate(1 << 17);
            ByteBuffer nothing = ByteBuffer.allocate(0);
            client.beginHandshake();
            serverEngine.beginHandshake();
            for (int round = 0; round < 50 && !(done(client) && done(serverEngine)); round++) {
                client.wrap(nothing, toServer);
                runTasks(client);
                toServer.flip();
                serverEngine.unwrap(toServer, received);
                runTasks(serverEngine);
                toServer.compact();
                serverEngine.wrap(nothing, toClient);
                runTasks(serverEngine);
                toClient.flip();
                client.unwrap(toClient, received);
                runTasks(client);
                toClient.compact();
                received.clear();
            }
            if (!done(client) || !done(serverEngine)) {
                throw new IOException("the TLS handshake of the stand-in did not finish");
            }
        } finally {
            for (int i = 0; i < moved.size(); i++) {
                Security.insertProviderAt(moved.get(i), positions.get(i));
            }
        }
    }

    private static boolean done(SSLEngine engine) {
        SSLEngineResult.HandshakeStatus status = engine.getHandshakeStatus();
        return status == SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING
                || status == SSLEngineResult.HandshakeStatus.FINISHED;
    }

    private static void runTasks(SSLEngine engine) {
        Runnable task;
        while ((task = engine.getDelegatedTask()) != null) {
            task.run();
        }
    }

    private static void writeTrustStore(KeyStore keys, Path file) throws Exception {
        Certificate certificate = keys.getCertificate("backend");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", certificate);
        Path temporary = Files.createTempFile(file.toAbsolutePath().getParent(), "trust", ".tmp");
        try (OutputStream out = Files.newOutputStream(temporary)) {
            trust.store(out, STORE_PASSWORD.toCharArray());
        }
        Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
