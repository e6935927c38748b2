// Stand-in for the program's friend-zone (moments) service on its zone host: publishing and
// deleting moments, the moment lists an account sees (its own and its friends', newest first, by
// page), single moments, comments and thumbs, the notices they leave for the accounts concerned
// (user_line), and each account's moments background (friend_bg). Requests carry the friend-zone
// token the chat server hands out; state is kept in the store.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Moments {

    static final String SUCCESS = "1000";
    static final String NO_DATA = "1001";
    static final String FAIL = "1010";
    static final String PARAMS_FAIL = "5002";
    static final String AUTHORIZATION_FAIL = "5003";

    /** How many moments or notices one page holds. */
    static final int PAGE = 20;

    static final int NOTICE_THUMB = 2;
    static final int NOTICE_COMMENT = 4;
    static final int NOTICE_DEL_COMMENT = 5;

    /** The friend zone's state: moments by id, notices and backgrounds by account id. */
    static final class Zone {
        final Map<String, Moment> moments = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> notices = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> backgrounds = new LinkedHashMap<>();
        long nextId = 1;
        long lastTime;

        String newId() {
            return String.valueOf(nextId++);
        }

        /** The current time, later than every time given before, so that times page exactly. */
        long now() {
            lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
            return lastTime;
        }
    }

    static final class Moment {
        final String id;
        final String author;
        final String content;
        final List<Object> url;
        final long createTime;
        final List<Map<String, Object>> comments = new ArrayList<>();
        final List<Map<String, Object>> thumbs = new ArrayList<>();

        Moment(String id, String author, String content, List<Object> url, long createTime) {
            this.id = id;
            this.author = author;
            this.content = content;
            this.url = url;
            this.createTime = createTime;
        }

        Map<String, Object> toJson() {
            return Json.map("id", id, "user_id", author, "content", content, "create_time", createTime,
                    "commentlist", comments, "thumblist", thumbs, "url", url);
        }
    }

    private final Store store;
    private final Zone zone;

    Moments(Store store) {
        this.store = store;
        this.zone = store.zone;
    }

    /** The reply to "METHOD /path" with the request's authorization, query and JSON body. */
    Map<String, Object> answer(String route, String authorization, Map<String, String> query,
                               Map<String, Object> body) {
        synchronized (store) {
            Store.Token token = store.token(authorization, Store.TokenKind.FRIEND_ZONE);
            Store.Account caller = token == null ? null : store.account(token.accountId);
            if (caller == null) {
                return reply(AUTHORIZATION_FAIL, null);
            }
            switch (route) {
                case "GET /content":
                    return list(caller, query);
                case "GET /user_line":
                    return query.get("pub_id") != null ? moment(caller, query.get("pub_id")) : notices(caller, query);
                case "POST /user_line":
                    return clearNotices(caller, Json.string(body, "id"));
                case "POST /publish":
                    return publish(caller, body);
                case "POST /thumb":
                    return thumb(caller, body);
                case "POST /comment":
                    return comment(caller, body);
                case "GET /friend_bg":
                    return background(query.get("user_id"));
                case "POST /friend_bg":
                    return setBackground(caller, Json.string(body, "bg"));
                default:
                    return reply(PARAMS_FAIL, null);
            }
        }
    }

    // ---- moments ----

    /** The moments of the caller and its friends, or of one of them (friend_id), by page. */
    private Map<String, Object> list(Store.Account caller, Map<String, String> query) {
        String only = empty(query.get("friend_id")) ? null : Store.localPart(query.get("friend_id"));
        long before = before(query);
        List<Moment> found = new ArrayList<>();
        for (Moment moment : zone.moments.values()) {
            if ((only == null || only.equals(moment.author)) && sees(caller, moment.author)
                    && moment.createTime < before) {
                found.add(moment);
            }
        }
        found.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Object> page = new ArrayList<>();
        for (int i = 0; i < found.size() && i < PAGE; i++) {
            page.add(found.get(i).toJson());
        }
        return page.isEmpty() ? reply(NO_DATA, page) : reply(SUCCESS, page);
    }

    private Map<String, Object> moment(Store.Account caller, String id) {
        Moment moment = zone.moments.get(id);
        if (moment == null || !sees(caller, moment.author)) {
            return reply(NO_DATA, null);
        }
        return reply(SUCCESS, moment.toJson());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> publish(Store.Account caller, Map<String, Object> body) {
        String type = Json.string(body, "do_type");
        if ("publish".equals(type)) {
            String content = Json.string(body, "content");
            List<Object> url = new ArrayList<>();
            if (body.get("url") instanceof List) {
                for (Object item : (List<Object>) body.get("url")) {
                    if (item instanceof Map) {
                        Map<String, Object> img = (Map<String, Object>) item;
                        url.add(Json.map("thumbnail", Json.string(img, "thumbnail"),
                                "original", Json.string(img, "original"),
                                "thuWidth", parseLong(Json.string(img, "thuWidth")),
                                "thuHeight", parseLong(Json.string(img, "thuHeight"))));
                    }
                }
            }
            if (empty(content) && url.isEmpty()) {
                return reply(PARAMS_FAIL, null);
            }
            Moment moment = new Moment(zone.newId(), caller.id, content == null ? "" : content, url, zone.now());
            zone.moments.put(moment.id, moment);
            Backend.log("moments: " + caller.jid() + " published " + moment.id);
            return reply(SUCCESS, moment.toJson());
        }
        if ("del_publish".equals(type)) {
            Moment moment = zone.moments.get(Json.string(body, "id"));
            if (moment == null || !moment.author.equals(caller.id)) {
                return reply(FAIL, null);
            }
            zone.moments.remove(moment.id);
            for (List<Map<String, Object>> notices : zone.notices.values()) {
                notices.removeIf(notice -> moment.id.equals(notice.get("pub_id")));
            }
            return reply(SUCCESS, null);
        }
        return reply(PARAMS_FAIL, null);
    }

    private Map<String, Object> thumb(Store.Account caller, Map<String, Object> body) {
        String type = Json.string(body, "do_type");
        if ("thumb".equals(type)) {
            Moment moment = zone.moments.get(Json.string(body, "pub_id"));
            if (moment == null || !sees(caller, moment.author)) {
                return reply(FAIL, null);
            }
            for (Map<String, Object> thumb : moment.thumbs) {
                if (caller.id.equals(thumb.get("user_id"))) {
                    return reply(SUCCESS, thumb);
                }
            }
            Map<String, Object> thumb = Json.map("id", zone.newId(), "user_id", caller.id, "pub_id", moment.id,
                    "create_time", zone.now());
            moment.thumbs.add(thumb);
            notify(moment.author, caller, moment, NOTICE_THUMB, (String) thumb.get("id"));
            return reply(SUCCESS, thumb);
        }
        if ("del_thumb".equals(type)) {
            String id = Json.string(body, "id");
            for (Moment moment : zone.moments.values()) {
                for (Map<String, Object> thumb : moment.thumbs) {
                    if (thumb.get("id").equals(id) && caller.id.equals(thumb.get("user_id"))) {
                        moment.thumbs.remove(thumb);
                        for (List<Map<String, Object>> notices : zone.notices.values()) {
                            notices.removeIf(notice -> id.equals(notice.get("type_id")));
                        }
                        return reply(SUCCESS, null);
                    }
                }
            }
            return reply(FAIL, null);
        }
        return reply(PARAMS_FAIL, null);
    }

    private Map<String, Object> comment(Store.Account caller, Map<String, Object> body) {
        String type = Json.string(body, "do_type");
        if ("comment".equals(type)) {
            Moment moment = zone.moments.get(Json.string(body, "pub_id"));
            String content = Json.string(body, "content");
            if (moment == null || !sees(caller, moment.author)) {
                return reply(FAIL, null);
            }
            if (empty(content)) {
                return reply(PARAMS_FAIL, null);
            }
            String replyTo = empty(Json.string(body, "reply_user_id")) ? ""
                    : Store.localPart(Json.string(body, "reply_user_id"));
            Map<String, Object> comment = Json.map("id", zone.newId(), "user_id", caller.id,
                    "reply_user_id", replyTo, "pub_id", moment.id, "content", content, "create_time", zone.now());
            moment.comments.add(comment);
            notify(moment.author, caller, moment, NOTICE_COMMENT, (String) comment.get("id"));
            if (!replyTo.isEmpty() && !replyTo.equals(moment.author)) {
                notify(replyTo, caller, moment, NOTICE_COMMENT, (String) comment.get("id"));
            }
            return reply(SUCCESS, comment);
        }
        if ("del_comment".equals(type)) {
            String id = Json.string(body, "id");
            for (Moment moment : zone.moments.values()) {
                for (Map<String, Object> comment : moment.comments) {
                    // the writer or the moment's author may take a comment away
                    if (comment.get("id").equals(id)
                            && (caller.id.equals(comment.get("user_id")) || caller.id.equals(moment.author))) {
                        moment.comments.remove(comment);
                        for (List<Map<String, Object>> notices : zone.notices.values()) {
                            for (Map<String, Object> notice : notices) {
                                if (id.equals(notice.get("type_id"))) {
                                    notice.put("operation_type", NOTICE_DEL_COMMENT);
                                }
                            }
                        }
                        return reply(SUCCESS, null);
                    }
                }
            }
            return reply(FAIL, null);
        }
        return reply(PARAMS_FAIL, null);
    }

    // ---- notices (user_line) ----

    /** Tells the account (not the one who acted) of a thumb or comment on a moment. */
    private void notify(String accountId, Store.Account actor, Moment moment, int operation, String typeId) {
        if (accountId.equals(actor.id)) {
            return;
        }
        zone.notices.computeIfAbsent(accountId, key -> new ArrayList<>()).add(Json.map("id", zone.newId(),
                "user_id", accountId, "reply_user_id", actor.id, "pub_id", moment.id, "type_id", typeId,
                "operation_type", operation, "create_time", zone.now()));
    }

    /** The caller's notices, newest first, by page, each with its moment and comment. */
    private Map<String, Object> notices(Store.Account caller, Map<String, String> query) {
        long before = before(query);
        List<Map<String, Object>> all = zone.notices.getOrDefault(caller.id, new ArrayList<>());
        List<Object> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            Map<String, Object> notice = all.get(i);
            if ((Long) notice.get("create_time") >= before) {
                continue;
            }
            Moment moment = zone.moments.get((String) notice.get("pub_id"));
            Map<String, Object> item = new LinkedHashMap<>(notice);
            item.put("publish", moment == null ? null : moment.toJson());
            item.put("comment", moment == null ? null : find(moment.comments, (String) notice.get("type_id")));
            page.add(item);
        }
        return page.isEmpty() ? reply(NO_DATA, page) : reply(SUCCESS, page);
    }

    private Map<String, Object> clearNotices(Store.Account caller, String id) {
        List<Map<String, Object>> notices = zone.notices.get(caller.id);
        if (notices != null) {
            notices.removeIf(notice -> empty(id) || id.equals(notice.get("id")));
        }
        return reply(SUCCESS, null);
    }

    // ---- background ----

    private Map<String, Object> background(String userId) {
        Map<String, Object> background = empty(userId) ? null : zone.backgrounds.get(Store.localPart(userId));
        return background == null ? reply(NO_DATA, null) : reply(SUCCESS, background);
    }

    private Map<String, Object> setBackground(Store.Account caller, String bg) {
        if (empty(bg)) {
            return reply(PARAMS_FAIL, null);
        }
        Map<String, Object> background = zone.backgrounds.get(caller.id);
        Object id = background == null ? Long.valueOf(zone.newId()) : background.get("id");
        zone.backgrounds.put(caller.id, Json.map("id", id, "user_id", caller.id, "bg", bg));
        return reply(SUCCESS, null);
    }

    // ---- helpers ----

    /** Whether the caller may see what the author shares: its own, or a friend's. */
    private boolean sees(Store.Account caller, String author) {
        if (caller.id.equals(author)) {
            return true;
        }
        Store.Account other = store.account(author);
        Store.RosterItem item = caller.roster.get(other == null ? "" : other.jid());
        return item != null && item.sendsTo() && item.receivesFrom();
    }

    /** Where a page ends: before the given time when more (status 1) is asked, else at the newest. */
    private static long before(Map<String, String> query) {
        long timestamp = parseLong(query.get("timestamp"));
        return "1".equals(query.get("status")) && timestamp > 0 ? timestamp : Long.MAX_VALUE;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> reply(String code, Object result) {
        return Json.map("response_code", code, "result", result);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static long parseLong(String text) {
        try {
            return empty(text) ? 0 : (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
