// Stand-in for the program's chat server: each account's collected (favourite) messages, the
// bx:favorite queries (add, delete, get_body, query of one chat, query_myself of all chats, check
// for newer items, clear_out of one chat). An item is identified by the timestamp the server gives
// it (nanoseconds, rising); lists come newest first, a page of "size" items older than "timestamp".
// Every add and delete also goes into the account's log, which POST /favorite hands out from the
// version the client holds (the log's length), with the offline token.
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Collections {

    private static final String[] FIELDS = {"user_jid", "chat_jid", "target_jid", "group_id", "body",
            "body_type", "send_time", "msg_id", "type"};
    private static final int PAGE = 20;

    private final Store store;
    private long lastTimestamp;

    Collections(Store store) {
        this.store = store;
    }

    /** The JSON answer, "!code" for an error of that code, null for a query type it lacks. */
    String answer(Store.Account account, String type, Map<String, Object> json) {
        String chatJid = Json.string(json, "chat_jid");
        String timestamp = Json.string(json, "timestamp");
        switch (type) {
            case "add":
                return Json.write(add(account, json));
            case "delete": {
                Map<String, Object> item = find(account, timestamp);
                if (item == null) {
                    return "!404";
                }
                account.collects.remove(item);
                log(account, "delete", item);
                return Json.write(item);
            }
            case "get_body": {
                Map<String, Object> item = find(account, timestamp);
                return item == null ? "!404" : Json.write(item);
            }
            case "query":
            case "query_myself":
                return Json.write(page(account, "query".equals(type) ? chatJid : null, timestamp,
                        Json.string(json, "size")));
            case "check":
                // whether the chat has items newer than the newest the client holds
                for (Map<String, Object> item : account.collects) {
                    if (chatJid == null || chatJid.equals(item.get("chat_jid"))) {
                        if (timestamp == null || newer((String) item.get("timestamp"), timestamp)) {
                            return "true";
                        }
                    }
                }
                return "false";
            case "clear_out":
                for (Iterator<Map<String, Object>> it = account.collects.iterator(); it.hasNext(); ) {
                    Map<String, Object> item = it.next();
                    if (chatJid != null && chatJid.equals(item.get("chat_jid"))) {
                        it.remove();
                        log(account, "delete", item);
                    }
                }
                return Json.write(Json.map("chat_jid", chatJid));
            default:
                return null;
        }
    }

    private Map<String, Object> add(Store.Account account, Map<String, Object> json) {
        String chatJid = Json.string(json, "chat_jid");
        String msgId = Json.string(json, "msg_id");
        for (Map<String, Object> item : account.collects) {
            if (msgId != null && msgId.equals(item.get("msg_id")) && String.valueOf(chatJid).equals(String.valueOf(item.get("chat_jid")))) {
                return item;
            }
        }
        Map<String, Object> item = Json.map();
        for (String field : FIELDS) {
            item.put(field, Json.string(json, field));
        }
        item.put("user_jid", account.jid());
        lastTimestamp = Math.max(System.currentTimeMillis() * 1_000_000L, lastTimestamp + 1);
        item.put("timestamp", String.valueOf(lastTimestamp));
        item.put("is_brief", "0");
        Store.Account target = store.account(Json.string(json, "target_jid"));
        if (target != null) {
            item.put("name", target.profile.get("nickname"));
            item.put("head", target.profile.get("head_icon_small"));
        }
        account.collects.add(item);
        log(account, "add", item);
        return item;
    }

    /** POST /favorite ("list"): the log since the client's version, or all items anew (reset) without one. */
    @SuppressWarnings("unchecked")
    Map<String, Object> list(Map<String, Object> request) {
        Map<String, Object> data = request.get("data") instanceof Map
                ? (Map<String, Object>) request.get("data") : Json.map();
        synchronized (store) {
            Store.Account account = store.account(Json.string(data, "jid"));
            Store.Token token = store.token(Json.string(request, "token"), Store.TokenKind.OFFLINE);
            if (!"list".equals(Json.string(request, "type"))) {
                return Json.map("status", "1", "error_code", "10002");
            }
            if (account == null || token == null || !token.accountId.equals(account.id)) {
                return Json.map("status", "1", "error_code", "10001");
            }
            String version = Json.string(data, "version");
            int from = version == null || !version.matches("\\d{1,9}") ? -1 : Integer.parseInt(version);
            List<Map<String, Object>> logs = new ArrayList<>();
            boolean reset = from < 0 || from > account.collectLog.size();
            if (reset) {
                for (Map<String, Object> item : account.collects) {
                    logs.add(Json.map("op", "add", "d", item));
                }
            } else {
                logs.addAll(account.collectLog.subList(from, account.collectLog.size()));
            }
            return Json.map("status", "0", "data", Json.map("new_version",
                    String.valueOf(account.collectLog.size()), "reset", reset, "logs", logs));
        }
    }

    private static void log(Store.Account account, String op, Map<String, Object> item) {
        account.collectLog.add(Json.map("op", op, "d", item));
    }

    /** Newest first: the items (of one chat, or all) older than the timestamp; tag "1" on the last when more follow. */
    private static List<Map<String, Object>> page(Store.Account account, String chatJid, String before, String size) {
        int limit = size == null ? PAGE : Integer.parseInt(size);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> item : account.collects) {
            if ((chatJid == null || chatJid.equals(item.get("chat_jid")))
                    && (before == null || newer(before, (String) item.get("timestamp")))) {
                all.add(item);
            }
        }
        all.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("timestamp")),
                Long.parseLong((String) a.get("timestamp"))));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Iterator<Map<String, Object>> it = all.iterator(); it.hasNext() && page.size() < limit; ) {
            Map<String, Object> item = Json.map();
            item.putAll(it.next());
            item.put("tag", "0");
            page.add(item);
        }
        if (!page.isEmpty() && all.size() > page.size()) {
            page.get(page.size() - 1).put("tag", "1");
        }
        return page;
    }

    private static Map<String, Object> find(Store.Account account, String timestamp) {
        for (Map<String, Object> item : account.collects) {
            if (item.get("timestamp").equals(timestamp)) {
                return item;
            }
        }
        return null;
    }

    private static boolean newer(String a, String b) {
        return Long.parseLong(a) > Long.parseLong(b);
    }
}
