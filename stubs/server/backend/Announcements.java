// Stand-in for the program's group announcement service (v1/announcement/*): the owner of a group
// adds, edits and deletes its announcements, its members list them and read one. Each call carries
// the remind token the chat server hands out; the announcements are kept in the store. A new one is
// sent to the other members from the group as a body type 30 message whose <data> is an AnnouncementBean.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Announcements {

    /** The result codes the program reads: done, and a token refused (it fetches a new one). */
    private static final String OK = "1000";
    private static final String BAD_TOKEN = "401";
    private static final String REFUSED = "403";
    private static final String NOT_FOUND = "404";
    private static final String BAD_REQUEST = "400";

    /** An HTTP status and the JSON body that goes with it. */
    static final class Reply {
        final int status;
        final Map<String, Object> body;

        Reply(int status, Map<String, Object> body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Store store;
    private final XmppServer xmpp;

    Announcements(Store store, XmppServer xmpp) {
        this.store = store;
        this.xmpp = xmpp;
    }

    /** One call, by the last part of its path: the query carries the lookups', the body the changes' bean. */
    Reply handle(String action, String authorization, Map<String, String> query, Map<String, Object> body) {
        switch (action) {
            case "get_announcement_lists":
                return list(authorization, query.get("group_id"));
            case "get_announcement_info":
                return info(authorization, query.get("id"));
            default:
                return change(action, authorization, body);
        }
    }

    /** add_announcement, edit_announcement or delete_announcement, with a GroupBulletinBean. */
    private Reply change(String action, String authorization, Map<String, Object> bean) {
        synchronized (store) {
            Store.Account caller = caller(authorization);
            if (caller == null) {
                return changed(200, BAD_TOKEN, null);
            }
            Map<String, Object> announcement;
            if ("add_announcement".equals(action)) {
                Store.Group group = store.group(Json.string(bean, "group_id"));
                if (group == null) {
                    return changed(404, NOT_FOUND, null);
                }
                if (!owns(caller, group)) {
                    return changed(403, REFUSED, null);
                }
                announcement = Json.map("id", store.randomId(), "group_id", group.gid, "jid", caller.jid(),
                        "author", caller.jid());
            } else {
                announcement = store.announcements.get(Json.string(bean, "id"));
                if (announcement == null) {
                    return changed(404, NOT_FOUND, null);
                }
                if (!owns(caller, store.group(Json.string(announcement, "group_id")))) {
                    return changed(403, REFUSED, null);
                }
                if ("delete_announcement".equals(action)) {
                    store.announcements.remove(Json.string(announcement, "id"));
                    Backend.log("announcements: " + announcement.get("id") + " deleted by " + caller.jid());
                    return changed(200, OK, announcement);
                }
                if (!"edit_announcement".equals(action)) {
                    return changed(404, NOT_FOUND, null);
                }
            }
            String title = Json.string(bean, "title");
            String content = Json.string(bean, "content");
            if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
                return changed(400, BAD_REQUEST, null);
            }
            String nickname = Json.string(bean, "nickname");
            announcement.put("nickname", nickname == null || nickname.isEmpty()
                    ? Json.string(caller.profile, "nickname") : nickname);
            announcement.put("title", title);
            announcement.put("content", content);
            announcement.put("top", "1".equals(Json.string(bean, "top")) ? "1" : "0");
            announcement.put("inserted_time", String.valueOf(store.stamp()));
            store.announcements.put(Json.string(announcement, "id"), announcement);
            Backend.log("announcements: " + action + " " + announcement.get("id") + " in group "
                    + announcement.get("group_id") + " by " + caller.jid());
            if ("add_announcement".equals(action)) {
                announce(store.group(Json.string(announcement, "group_id")), caller, announcement);
            }
            return changed(200, OK, announcement);
        }
    }

    /** get_announcement_lists: the group's announcements, pinned ones first, then newest first. */
    private Reply list(String authorization, String groupId) {
        synchronized (store) {
            Store.Account caller = caller(authorization);
            if (caller == null) {
                return found(200, BAD_TOKEN, "get_announcement_lists", null);
            }
            Store.Group group = store.group(groupId);
            if (group == null) {
                return found(404, NOT_FOUND, "get_announcement_lists", null);
            }
            if (!group.members.contains(caller.jid())) {
                return found(403, REFUSED, "get_announcement_lists", null);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> announcement : store.announcements.values()) {
                if (group.gid.equals(announcement.get("group_id"))) {
                    list.add(new LinkedHashMap<>(announcement));
                }
            }
            list.sort((a, b) -> {
                int pinned = Json.string(b, "top").compareTo(Json.string(a, "top"));
                return pinned != 0 ? pinned : Long.compare(Long.parseLong(Json.string(b, "inserted_time")),
                        Long.parseLong(Json.string(a, "inserted_time")));
            });
            return found(200, OK, "get_announcement_lists", list);
        }
    }

    /** get_announcement_info: the one announcement in a list, or an empty list when it is gone. */
    private Reply info(String authorization, String id) {
        synchronized (store) {
            Store.Account caller = caller(authorization);
            if (caller == null) {
                return found(200, BAD_TOKEN, "get_announcement_info", null);
            }
            Map<String, Object> announcement = id == null ? null : store.announcements.get(id);
            List<Map<String, Object>> list = new ArrayList<>();
            if (announcement != null) {
                Store.Group group = store.group(Json.string(announcement, "group_id"));
                if (group == null || !group.members.contains(caller.jid())) {
                    return found(403, REFUSED, "get_announcement_info", null);
                }
                list.add(new LinkedHashMap<>(announcement));
            }
            return found(200, OK, "get_announcement_info", list);
        }
    }

    /** Tells the group's other members of a new announcement: online at once, else in their offline queue. */
    private void announce(Store.Group group, Store.Account author, Map<String, Object> announcement) {
        String groupJid = group.gid + "@" + Store.DOMAIN;
        String timestamp = Json.string(announcement, "inserted_time");
        String data = Json.write(Json.map("assistant_jid", groupJid, "assistant_nickname", group.name,
                "from_jid", author.jid(), "from_nickname", announcement.get("nickname"), "header_image", group.photo,
                "title", announcement.get("title"), "content", announcement.get("content"), "timestamp", timestamp,
                "announcement_id", announcement.get("id")));
        for (String jid : new ArrayList<>(group.members)) {
            Store.Account member = store.account(jid);
            if (member == null || member == author) {
                continue;
            }
            Xml.Element message = new Xml.Element("message").attr("id", store.randomId()).attr("type", "chat")
                    .attr("from", groupJid).attr("to", member.jid()).attr("body_type", "30")
                    .attr("group_chat", "1").attr("group", group.gid).attr("timestamp", timestamp)
                    .add(new Xml.Element("data").text(data));
            if (xmpp.isOnline(member.id)) {
                xmpp.sendTo(member, message);
            } else {
                store.queueOffline(member, new Store.OfflineMessage(groupJid, "2", false, message.toString(),
                        Long.parseLong(timestamp)));
            }
        }
    }

    private Store.Account caller(String authorization) {
        Store.Token token = store.token(authorization, Store.TokenKind.REMIND);
        return token == null ? null : store.account(token.accountId);
    }

    private static boolean owns(Store.Account account, Store.Group group) {
        return group != null && group.owner != null && Store.bare(group.owner).equals(account.jid());
    }

    /** The reply to a change, in BaseRequestBean's shape: type holds the result code. */
    private static Reply changed(int status, String code, Map<String, Object> announcement) {
        return new Reply(status, Json.map("type", code, "data", announcement == null ? null : Json.map(
                "id", announcement.get("id"), "group_id", announcement.get("group_id"))));
    }

    /** The reply to a lookup, in GroupBulletinListBean's shape: the result code and one list. */
    private static Reply found(int status, String code, String field, List<Map<String, Object>> list) {
        Map<String, Object> body = Json.map("result", code);
        if (list != null) {
            body.put(field, list);
        }
        return new Reply(status, body);
    }
}
