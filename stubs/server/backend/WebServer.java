// Stand-in for the program's HTTPS services: the host list, SMS codes, registration, the offline
// sync from the chat server's queue, the file service, the upgrade check, log and bug reports, all
// over the chat server's store; and for the public geo-IP lookup the program asks over plain HTTP.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

final class WebServer {

    /** Error codes of the account services, as the program shows them. */
    private static final String REGISTERED = "1001";
    private static final String NOT_REGISTERED = "1002";
    private static final String PHONE_BOUND = "1003";
    private static final String WRONG_CODE = "1007";
    private static final String FORMAT_ERROR = "1011";
    private static final String USER_ID_TAKEN = "1020";

    /** How long a file of the time-limited (message) file host is kept. */
    private static final long TEMP_FILE_LIFETIME = 30 * XmppServer.DAY;

    private final Backend backend;
    private final Store store;
    private final XmppServer xmpp;
    private final List<HttpServer> servers = new CopyOnWriteArrayList<>();
    private final List<ServerSocket> fronts = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "backend-https");
        thread.setDaemon(true);
        return thread;
    });

    WebServer(Backend backend, Store store, XmppServer xmpp) {
        this.backend = backend;
        this.store = store;
        this.xmpp = xmpp;
    }

    /**
     * The JDK's server refuses a request path that begins with "//" before any handler runs, and
     * the program's built-in file host is "https://files-one.example//riak/". So TLS ends here, in
     * front of a plain server on another port, and each request goes on with one leading slash and
     * "Connection: close" (one request a connection, so no later request is read past).
     */
    void listen(InetAddress address, int port, SSLContext ssl) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(address, 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        servers.add(server);
        ServerSocket front = new ServerSocket(port, 50, address);
        fronts.add(front);
        executor.execute(() -> {
            while (true) {
                try {
                    Socket plain = front.accept();
                    SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(plain, null, plain.getPort(), true);
                    tls.setUseClientMode(false);
                    executor.execute(() -> relay(tls, server.getAddress()));
                } catch (IOException e) {
                    return; // closed
                }
            }
        });
    }

    private void relay(Socket client, InetSocketAddress inner) {
        try (Socket c = client; Socket s = new Socket(inner.getAddress(), inner.getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.length() < 4 || !head.substring(head.length() - 4).equals("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            String request = head.toString().replaceFirst("^(\\S+ )/{2,}", "$1/")
                    .replaceAll("(?im)^connection:.*\r\n", "")
                    .replaceFirst("\r\n\r\n$", "\r\nConnection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(request.getBytes(StandardCharsets.ISO_8859_1));
            executor.execute(() -> {
                try {
                    in.transferTo(out);
                } catch (IOException ignored) {
                    // the connection ended
                }
            });
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the connection ended
        }
    }

    /** The geo-IP lookup, which the program asks over plain HTTP. */
    void listenPlain(InetAddress address, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/cityjson", this::cityJson);
        server.setExecutor(executor);
        server.start();
        servers.add(server);
    }

    void close() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        for (ServerSocket front : fronts) {
            try {
                front.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = path(exchange).replaceAll("/{2,}", "/");
            String method = exchange.getRequestMethod();
            if (path.startsWith("/riak/") || path.startsWith("/mcfs/")) {
                if ("PUT".equals(method)) {
                    upload(exchange, path);
                } else {
                    download(exchange, path);
                }
                return;
            }
            if ("GET".equals(method) && Pages.serves(path)) {
                String page = Pages.html(path);
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            switch (method + " " + path) {
                case "GET /data":
                    json(exchange, 200, encryptedHostList());
                    break;
                case "GET /host":
                    json(exchange, 200, Json.map("response_code", 1000, "result", hostList()));
                    break;
                case "POST /sms_code/get_code/v2":
                    json(exchange, 200, sendCode(Json.object(body(exchange))));
                    break;
                case "POST /sms_code/verify_code":
                    json(exchange, 200, verifyCode(Json.object(body(exchange))));
                    break;
                case "POST /register":
                    json(exchange, 200, register(Json.object(body(exchange))));
                    break;
                case "POST /api/mchat/publish/get_service":
                    json(exchange, 200, new OfficialAccounts(store, xmpp).list(Json.object(body(exchange))));
                case "POST /server_status":
                    json(exchange, 200, Accounts.approveWebLogin(store, Json.object(body(exchange))));
                    break;
                case "POST /favorite":
                    json(exchange, 200, new Collections(store).list(Json.object(body(exchange))));
                    break;
                case "POST /uom/v4":
                    offlineV4(exchange, Json.object(body(exchange)));
                    break;
                case "POST /get_user_offline/v3":
                case "POST /get_user_group_offline/v3":
                    offlineV3(exchange, Json.object(body(exchange)), path.contains("group"));
                    break;
                case "GET /get_user_offline":
                case "GET /get_user_offline/v2":
                    offlineV1(exchange, query(exchange));
                    break;
                case "POST /v1/check_version":
                    json(exchange, 200, checkVersion(Json.object(body(exchange))));
                    break;
                case "POST /upload":
                    json(exchange, 200, report(store.logReports, Json.object(body(exchange)), null));
                    break;
                case "POST /v2/iapi/destroy_data/alert":
                    json(exchange, 200, DestroyAlerts.alert(store, exchange.getRequestHeaders().getFirst("authorization"), body(exchange)));
                    break;
                case "POST /av_analyze/upload_av_statistics":
                    json(exchange, 200, Calls.statistics(store, exchange.getRequestHeaders().getFirst("authorization"),
                            Json.object(body(exchange))));
                    break;
                case "POST /v1/bugreport":
                    json(exchange, 200, report(store.bugReports, Json.object(body(exchange)),
                            exchange.getRequestHeaders().getFirst("authorization")));
                    break;
                case "POST /v1/announcement/add_announcement":
                case "POST /v1/announcement/edit_announcement":
                case "POST /v1/announcement/delete_announcement":
                case "GET /v1/announcement/get_announcement_lists":
                case "GET /v1/announcement/get_announcement_info": {
                    Announcements.Reply reply = new Announcements(store, xmpp).handle(path.substring(path.lastIndexOf('/') + 1),
                            exchange.getRequestHeaders().getFirst("authorization"), query(exchange), Json.object(body(exchange)));
                    json(exchange, reply.status, reply.body);
                    break;
                }
                case "POST /v1/account_security/get_email_captcha":
                case "POST /v1/account_security/verify_email_captcha":
                case "POST /v1/account_security/get_email_remind_state":
                case "POST /v1/account_security/change_email_remind_state":
                case "POST /v1/account_security/upload_failure_record":
                case "POST /v1/account_security/get_failure_record":
                case "POST /v1/account_security/clear_failure_record":
                    json(exchange, 200, AccountSecurity.handle(store, path.substring(path.lastIndexOf('/') + 1),
                            exchange.getRequestHeaders().getFirst("authorization"), Json.object(body(exchange))));
                    break;
                case "GET /content":
                case "GET /user_line":
                case "POST /user_line":
                case "POST /publish":
                case "POST /thumb":
                case "POST /comment":
                case "GET /friend_bg":
                case "POST /friend_bg":
                    json(exchange, 200, new Moments(store).answer(method + " " + path,
                            exchange.getRequestHeaders().getFirst("authorization"), query(exchange), Json.object(body(exchange))));
                    break;
                default:
                    json(exchange, 404, Json.map("status", "1", "error_code", "404"));
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            Backend.log("https: " + exchange.getRequestURI() + " failed: " + e);
            json(exchange, 500, Json.map("status", "1", "error_code", "500"));
        } finally {
            exchange.close();
        }
    }

    /** The caller's address, in the script assignment the lookup answers ("var returnCitySN = {...};"). */
    private void cityJson(HttpExchange exchange) throws IOException {
        try {
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            // The answer carries only the caller's address under "cip"; the public lookup this
            // imitates also gives "cid" and "cname", a code and a name for the caller's region,
            // which are missing here.
            send(exchange, 200, "application/javascript; charset=utf-8",
                    ("var returnCitySN = " + Json.write(Json.map("cip", ip)) + ";").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---- host list ----

    /** The services of this server, as the host service lists them. */
    private Map<String, Object> hostList() {
        Map<String, Object> hosts = new LinkedHashMap<>();
        hosts.put("im_host", List.of("msg-a.example:5222", "msg-b.example:8560", "msg-c.example:5222",
                "msg-d.example:5222"));
        hosts.put("im_web_host", List.of("https://msg-a.example:5281"));
        hosts.put("im_web_api", List.of("https://lookup.example:15001"));
        hosts.put("web_host", List.of("https://portal.example:8081"));
        hosts.put("web_login_host", List.of("https://portal.example"));
        hosts.put("zone_host", List.of("https://area.example:9001"));
        hosts.put("file_host", List.of("https://files-one.example/riak/"));
        hosts.put("new_file_host", List.of("https://files-two.example/riak/"));
        hosts.put("crash_upload_host", List.of("https://reports.example:13001/"));
        hosts.put("check_version_host", List.of("https://reports.example:13001/"));
        hosts.put("bug_report_host", List.of("https://reports.example:13001/"));
        hosts.put("bugreport_upload_host", List.of("https://reports.example:13001/"));
        hosts.put("p_download", List.of("https://www.portal.example/#/p_download"));
        hosts.put("captcha_type", 0);
        return hosts;
    }

    /** The host list in its encoding: AES-GCM under the shared key with the timestamp as nonce, base64. */
    private Map<String, Object> encryptedHostList() throws GeneralSecurityException {
        String timestamp = String.valueOf(System.currentTimeMillis());
        byte[] plain = Json.write(Json.map("response_code", 1000, "result", hostList()))
                .getBytes(StandardCharsets.UTF_8);
        byte[] sealed = gcm(Backend.HOST_LIST_KEY.getBytes(StandardCharsets.UTF_8),
                timestamp.getBytes(StandardCharsets.UTF_8), plain);
        return Json.map("timestamp", timestamp, "data", Base64.getEncoder().encodeToString(sealed));
    }

    // ---- accounts ----

    private Map<String, Object> sendCode(Map<String, Object> request) throws GeneralSecurityException {
        String type = Json.string(request, "type");
        Map<String, Object> data = object(request.get("data"));
        String phone = Json.string(data, "phone");
        String timestamp = Json.string(request, "timestamp");
        String expected = Base64.getEncoder().encodeToString(sha1Hex(
                "Sdiy@4" + phone + timestamp + Json.string(data, "validate") + "oDy485did")
                .getBytes(StandardCharsets.UTF_8));
        if (phone == null || !phone.matches("\\d{1,4}_\\d{4,15}") || !expected.equals(Json.string(request, "sign"))) {
            return fail(FORMAT_ERROR);
        }
        Store.Account owner = store.byPhone(phone);
        if ("register".equals(type) && owner != null) {
            return fail(REGISTERED);
        }
        if (("login".equals(type) || "find".equals(type)) && owner == null) {
            return fail(NOT_REGISTERED);
        }
        if ("bind".equals(type) && owner != null) {
            return fail(PHONE_BOUND);
        }
        String code = store.newSmsCode(phone, type);
        Backend.log("sms: to " + phone + ": your " + type + " code is " + code);
        return ok(null);
    }

    private Map<String, Object> verifyCode(Map<String, Object> request) {
        String type = Json.string(request, "type");
        Map<String, Object> data = object(request.get("data"));
        String phone = Json.string(data, "phone");
        if (!store.useSmsCode(phone, type, Json.string(data, "sms_code"))) {
            return fail(WRONG_CODE);
        }
        Accounts.verified(store, phone, type);
        if (!"login".equals(type)) {
            return ok(null);
        }
        Store.Account account = store.byPhone(phone);
        return account == null ? fail(NOT_REGISTERED) : ok(loginToken(account));
    }

    private Map<String, Object> register(Map<String, Object> request) {
        String type = Json.string(request, "type");
        Map<String, Object> data = object(request.get("data"));
        Store.Account account;
        synchronized (store) {
            if ("phone1".equals(type)) {
                String phone = Json.string(data, "phone");
                if (store.byPhone(phone) != null) {
                    return fail(REGISTERED);
                }
                if (!store.useSmsCode(phone, "register", Json.string(data, "sms_code"))) {
                    return fail(WRONG_CODE);
                }
                account = store.createAccount(phone, null, null);
            } else if ("user_id".equals(type)) {
                String userId = Json.string(data, "user_id");
                String password = Json.string(data, "password");
                if (userId == null || !userId.matches("[A-Za-z0-9_]{3,20}") || userId.matches("\\d+")
                        || password == null || password.length() < 6 || password.length() > 16) {
                    return fail(FORMAT_ERROR);
                }
                if (store.byUserId(userId) != null) {
                    return fail(USER_ID_TAKEN);
                }
                account = store.createAccount(null, userId, password);
            } else {
                return fail(FORMAT_ERROR);
            }
        }
        Backend.log("register: " + account.jid() + " (" + type + ")");
        return ok(loginToken(account));
    }

    private Map<String, Object> loginToken(Store.Account account) {
        Store.Token token = store.issue(Store.TokenKind.LOGIN, account.id, 30 * XmppServer.DAY);
        return Json.map("auto_login_token", token.value, "jid", account.jid());
    }

    // ---- offline sync ----

    /** uom/v4: the account's queued messages by partner, gzipped and sealed with its jid's key. */
    private void offlineV4(HttpExchange exchange, Map<String, Object> request)
            throws IOException, GeneralSecurityException {
        String jid = Json.string(request, "jid");
        Store.Account account = store.account(jid);
        Store.Token token = store.token(Json.string(request, "token"), Store.TokenKind.OFFLINE);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("response_code", "1000");
        reply.put("timeout", "");
        if (account == null || token == null || !token.accountId.equals(account.id)) {
            // the token is bad: the program asks for a new one and syncs again
            reply.put("status", "2");
            reply.put("msg_info", new ArrayList<>());
        } else {
            List<Store.OfflineMessage> messages = store.takeOffline(account);
            reply.put("status", "0");
            reply.put("last_message_timestamp", messages.isEmpty() ? ""
                    : String.valueOf(messages.get(messages.size() - 1).timestamp));
            reply.put("msg_info", sessions(account, messages, false));
        }
        byte[] packed = gzip(Json.write(reply).getBytes(StandardCharsets.UTF_8));
        String local = Store.localPart(jid == null ? "" : jid);
        if (local.length() > 9 && local.startsWith("username_")) {
            local = local.substring(9);
        }
        byte[][] keyAndIv = "1".equals(Json.string(request, "e_version")) ? keyV1(local) : keyV2(local);
        send(exchange, 200, "application/octet-stream", gcm(keyAndIv[0], keyAndIv[1], packed));
    }

    private void offlineV3(HttpExchange exchange, Map<String, Object> request, boolean groups) throws IOException {
        Store.Account account = store.account(Json.string(request, "jid"));
        Store.Token token = store.token(Json.string(request, "token"), Store.TokenKind.OFFLINE);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (account == null || token == null || !token.accountId.equals(account.id)) {
            reply.put("status", 1);
            reply.put("response_code", 401);
        } else {
            reply.put("status", 1000);
            reply.put("response_code", 1000);
            // groups keep no queue of their own here: their messages come through the chat server
            reply.put("msg_info", groups ? new ArrayList<>() : sessions(account, store.takeOffline(account), true));
        }
        send(exchange, 200, "application/json", gzip(Json.write(reply).getBytes(StandardCharsets.UTF_8)));
    }

    private void offlineV1(HttpExchange exchange, Map<String, String> query) throws IOException {
        Store.Account account = store.account(query.get("jid"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (account == null) {
            reply.put("status", "1");
            reply.put("response_code", NOT_REGISTERED);
        } else {
            List<String> messages = new ArrayList<>();
            for (Store.OfflineMessage message : store.takeOffline(account)) {
                messages.add(message.xml);
            }
            reply.put("status", "0");
            reply.put("response_code", "1000");
            reply.put("messages", messages);
        }
        send(exchange, 200, "application/json", gzip(Json.write(reply).getBytes(StandardCharsets.UTF_8)));
    }

    /** The messages grouped by partner and session type, each list newest first. */
    private List<Object> sessions(Store.Account account, List<Store.OfflineMessage> messages, boolean counts) {
        Map<String, List<Store.OfflineMessage>> byPartner = new LinkedHashMap<>();
        for (Store.OfflineMessage message : messages) {
            byPartner.computeIfAbsent(message.partner + "\n" + message.sessionType, key -> new ArrayList<>())
                    .add(message);
        }
        List<Object> sessions = new ArrayList<>();
        for (List<Store.OfflineMessage> list : byPartner.values()) {
            List<String> msgs = new ArrayList<>();
            List<String> statusMsgs = new ArrayList<>();
            long last = 0;
            for (int i = list.size() - 1; i >= 0; i--) {
                Store.OfflineMessage message = list.get(i);
                (message.status ? statusMsgs : msgs).add(message.xml);
                if (!message.status) {
                    last = Math.max(last, message.timestamp);
                }
            }
            Store.OfflineMessage first = list.get(0);
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("partner_id", first.partner);
            session.put("session_type", first.sessionType);
            String unread = String.valueOf(msgs.size() + statusMsgs.size());
            session.put("unread_count", counts ? (Object) Integer.valueOf(unread) : unread);
            if (counts) {
                session.put("msg_count", msgs.size());
                session.put("status_msg_count", statusMsgs.size());
            }
            session.put("deliver_timestamp", "");
            session.put("read_timestamp", "");
            // a number, as the program parses it (0: the user read none of the queued messages)
            session.put("self_read_timestamp", "0");
            session.put("last_timestamp", last == 0 ? "" : String.valueOf(last));
            synchronized (store) {
                session.put("session_burn_time", account.burnTimes.getOrDefault(first.partner, "0"));
            }
            session.put("msgs", msgs);
            session.put("status_msgs", statusMsgs);
            sessions.add(session);
        }
        return sessions;
    }

    /**
     * The offline sync's key (version 1) from the jid's local part: its even-position characters
     * XOR its odd-position ones reversed, and as nonce the even ones XOR the odd ones.
     */
    static byte[][] keyV1(String local) {
        StringBuilder even = new StringBuilder();
        StringBuilder odd = new StringBuilder();
        for (int i = 0; i < local.length(); i++) {
            (i % 2 == 0 ? even : odd).append(local.charAt(i));
        }
        byte[] evenBytes = even.toString().getBytes(StandardCharsets.UTF_8);
        byte[] oddBytes = odd.toString().getBytes(StandardCharsets.UTF_8);
        byte[] reversed = odd.reverse().toString().getBytes(StandardCharsets.UTF_8);
        if (evenBytes.length == 0 || oddBytes.length < evenBytes.length) {
            throw new IllegalArgumentException("no offline key for a jid of odd length: " + local);
        }
        byte[] key = new byte[evenBytes.length];
        byte[] iv = new byte[evenBytes.length];
        for (int i = 0; i < evenBytes.length; i++) {
            key[i] = (byte) (evenBytes[i] ^ reversed[i]);
            iv[i] = (byte) (evenBytes[i] ^ oddBytes[i]);
        }
        return new byte[][]{key, iv};
    }

    private static final int[] KEY_ROUNDS = {0xf, 0x1, 0xd, 0x2, 0xb, 0x3, 0x9, 0x4, 0x7, 0x5, 0x5, 0x7, 0x3, 0x9, 0x1, 0xb};
    private static final int[] IV_ROUNDS = {0x1, 0xf, 0x2, 0xd, 0x3, 0xb, 0x4, 0x9, 0x5, 0x7, 0x7, 0x5, 0x9, 0x3, 0xb, 0x1};

    /** The version 2 key: even-position characters shifted forward, odd ones shifted back. */
    static byte[][] keyV2(String local) {
        StringBuilder key = new StringBuilder();
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < local.length(); i++) {
            char c = local.charAt(i);
            if (i % 2 == 0) {
                key.append(shift(c, KEY_ROUNDS[(i / 2) % KEY_ROUNDS.length]));
            } else {
                iv.append(shift(c, -IV_ROUNDS[(i / 2) % IV_ROUNDS.length]));
            }
        }
        return new byte[][]{key.toString().getBytes(StandardCharsets.UTF_8), iv.toString().getBytes(StandardCharsets.UTF_8)};
    }

    private static char shift(char c, int rounds) {
        if (Character.isDigit(c)) {
            return (char) ('0' + Math.floorMod(c - '0' + rounds % 10, 10));
        }
        if (Character.isLowerCase(c)) {
            return (char) ('a' + Math.floorMod(c - 'a' + rounds % 26, 26));
        }
        if (Character.isUpperCase(c)) {
            return (char) ('A' + Math.floorMod(c - 'A' + rounds % 26, 26));
        }
        return c;
    }

    // ---- files ----

    private void upload(HttpExchange exchange, String path) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("authorization");
        Store.Token token = store.token(authorization, Store.TokenKind.UPLOAD);
        if (token == null) {
            exchange.getResponseHeaders().add("status", "1");
            json(exchange, 400, Json.map("status", "1", "error_code", "401"));
            return;
        }
        synchronized (store) {
            if (store.uploadsToRefuse > 0) {
                store.uploadsToRefuse--;
                json(exchange, 503, Json.map("status", "1", "error_code", "503"));
                return;
            }
        }
        byte[] data = readAll(exchange.getRequestBody());
        String uuid = store.randomId();
        boolean temporary = "files-two.example".equals(host(exchange));
        long expires = temporary ? System.currentTimeMillis() + TEMP_FILE_LIFETIME : 0;
        store.putFile(path, new Store.StoredFile(data, exchange.getRequestHeaders().getFirst("Content-Type"),
                uuid, expires, token.accountId));
        exchange.getResponseHeaders().add("uuid", uuid);
        if (expires > 0) {
            exchange.getResponseHeaders().add("expire-time", String.valueOf(expires));
        }
        Backend.log("files: " + path + " stored, " + data.length + " bytes");
        // as the file store answers a stored upload: 204, no body, the uuid / expire-time headers
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }

    private void download(HttpExchange exchange, String path) throws IOException {
        Store.StoredFile file = store.file(path);
        String uuid = query(exchange).get("uuid");
        if (file == null || (uuid != null && !uuid.equals(file.uuid))) {
            json(exchange, 404, Json.map("status", "1", "error_code", "404"));
            return;
        }
        long start = 0;
        long end = file.data.length - 1L;
        String range = exchange.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] bounds = range.substring(6).split("-", -1);
            start = bounds[0].isEmpty() ? 0 : Long.parseLong(bounds[0].trim());
            if (bounds.length > 1 && !bounds[1].trim().isEmpty()) {
                end = Math.min(end, Long.parseLong(bounds[1].trim()));
            }
            if (start > end && !(start == file.data.length && file.data.length == 0)) {
                exchange.getResponseHeaders().add("Content-Range", "bytes */" + file.data.length);
                send(exchange, 416, "text/plain", new byte[0]);
                return;
            }
            exchange.getResponseHeaders().add("Content-Range",
                    "bytes " + start + "-" + end + "/" + file.data.length);
        }
        exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
        byte[] part = java.util.Arrays.copyOfRange(file.data, (int) start, (int) Math.max(start, end + 1));
        send(exchange, partial ? 206 : 200,
                file.contentType == null ? "application/octet-stream" : file.contentType, part);
    }

    // ---- upgrade, reports ----

    /**
     * The upgrade check as the program reads it (UpgradeActivity.getForceUpgrade): "version" is the
     * lowest version still allowed (below it the upgrade is forced), "new_version" the newest, "pl"
     * the phone makers the release is for ("other" for the rest); "upgrade" is "1" forced, "2"
     * optional, "0" none for the installed version sent.
     */
    private Map<String, Object> checkVersion(Map<String, Object> request) {
        String version = Json.string(request, "version");
        String lowest = backend.forcedBelow() != null ? backend.forcedBelow() : "0.0.0";
        String upgrade = "0";
        if (version != null && !version.isEmpty()) {
            if (compare(version, lowest) < 0) {
                upgrade = "1";
            } else if (compare(version, backend.latestVersion()) < 0) {
                upgrade = "2";
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("version", lowest);
        reply.put("new_version", backend.latestVersion());
        reply.put("upgrade", upgrade);
        reply.put("description", backend.releaseNotes());
        reply.put("download_url", "https://www.portal.example/#/p_download");
        reply.put("ann_content", "");
        reply.put("cl", new ArrayList<>());
        reply.put("pl", List.of("huawei", "xiaomi", "oppo", "vivo", "other"));
        reply.put("ip", "");
        return reply;
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        String[] left = a.split("[^0-9]+");
        String[] right = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : 0;
            long r = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : 0;
            if (l != r) {
                return Long.compare(l, r);
            }
        }
        return 0;
    }

    /** Keeps a report; one that needs the remind token is refused without it. */
    private Map<String, Object> report(List<Map<String, Object>> reports, Map<String, Object> report,
                                       String authorization) {
        if (reports == store.bugReports && store.token(authorization, Store.TokenKind.REMIND) == null) {
            return Json.map("result", "401");
        }
        synchronized (store) {
            reports.add(report);
        }
        Backend.log("reports: " + Json.write(report));
        return Json.map("result", "1000");
    }

    // ---- helpers ----

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "0");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(String code) {
        return Json.map("status", "1", "error_code", code);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new HashMap<>();
    }

    static byte[] gcm(byte[] seed, byte[] iv, byte[] plain) throws GeneralSecurityException {
        byte[] key = seed.length == 16 || seed.length == 24 || seed.length == 32 ? seed
                : MessageDigest.getInstance("SHA-256").digest(seed);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher.doFinal(plain);
    }

    private static String sha1Hex(String text) throws GeneralSecurityException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    /** The request path; one starting with "//" (as the old file host's has) is read as a path. */
    private static String path(HttpExchange exchange) {
        java.net.URI uri = exchange.getRequestURI();
        if (uri.getScheme() == null && uri.getAuthority() != null) {
            return "//" + uri.getAuthority() + uri.getPath();
        }
        return uri.getPath();
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            return "";
        }
        int colon = host.indexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, int code, Object value) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
