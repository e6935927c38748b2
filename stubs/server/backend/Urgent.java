// Stand-in for the program's chat server: urgent (scheduled) messages, bx:urgent:message add,
// get_list, cancel_send and delete. Each user's urgent messages are kept; one sent now (auto_send
// "0") or when its count-down ends goes to each recipient as a chat message per body (built as the
// sender's program builds one: its text in <text>, a voice in <audio>), and the sender's logins get
// the notice (body_type 1102 with the total_message_id) that runs the
// sender's own urgent actions.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Urgent {

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "backend-urgent");
        thread.setDaemon(true);
        return thread;
    });

    private final Store store;
    private final XmppServer server;

    Urgent(Store store, XmppServer server) {
        this.store = store;
        this.server = server;
    }

    /** The JSON answer, "!code" for an error of that code, null for a query type it lacks. */
    String answer(Store.Account account, String type, Map<String, Object> json) {
        List<Map<String, Object>> mine = store.urgentMessages.computeIfAbsent(account.jid(), jid -> new ArrayList<>());
        switch (type) {
            case "add": {
                if (!(json.get("to_info") instanceof List) || !(json.get("body") instanceof List)) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                long now = System.currentTimeMillis();
                String id = String.valueOf(now) + mine.size();
                long countDown = number(Json.string(json, "count_down"));
                boolean scheduled = "1".equals(Json.string(json, "auto_send"));
                json.put("total_id", id);
                json.put("from", account.jid());
                json.put("create_time", now);
                json.put("timestamp", String.valueOf(now / 1000));
                json.put("count_down", String.valueOf(countDown));
                json.put("trigger_time", String.valueOf(now / 1000 + countDown));
                json.put("has_send", "0");
                mine.add(json);
                if (scheduled) {
                    TIMER.schedule(() -> send(account, id), countDown, TimeUnit.SECONDS);
                } else {
                    TIMER.execute(() -> send(account, id));
                }
                return Json.write(json);
            }
            case "get_list": {
                int count = (int) Math.max(1, number(Json.string(json, "count")));
                int page = (int) Math.max(1, number(Json.string(json, "page")));
                List<Map<String, Object>> newest = new ArrayList<>(mine);
                java.util.Collections.reverse(newest);
                int from = Math.min((page - 1) * count, newest.size());
                return Json.write(newest.subList(from, Math.min(from + count, newest.size())));
            }
            case "cancel_send":
            case "delete": {
                Map<String, Object> found = find(mine, Json.string(json, "total_id"));
                if (found == null) {
                    return "!404";
                }
                if ("delete".equals(type)) {
                    mine.remove(found);
                } else {
                    found.put("auto_send", "0");
                    found.put("cancelled", true);
                }
                return Json.write(Json.map("total_id", found.get("total_id")));
            }
            default:
                return null;
        }
    }

    /** Sends a kept urgent message to its recipients, unless it was cancelled or deleted. */
    private void send(Store.Account sender, String id) {
        List<Map<String, Object>> recipients = new ArrayList<>();
        List<Map<String, Object>> bodies = new ArrayList<>();
        synchronized (store) {
            Map<String, Object> message = find(store.urgentMessages.get(sender.jid()), id);
            if (message == null || Boolean.TRUE.equals(message.get("cancelled"))) {
                return;
            }
            message.put("has_send", "1");
            for (Object to : (List<?>) message.get("to_info")) {
                recipients.add(cast(to));
            }
            for (Object body : (List<?>) message.get("body")) {
                bodies.add(cast(body));
            }
        }
        for (Map<String, Object> to : recipients) {
            boolean group = "1".equals(Json.string(to, "group_chat"));
            List<Store.Account> targets = new ArrayList<>();
            Store.Group chat = group ? store.group(Json.string(to, "to")) : null;
            synchronized (store) {
                if (chat != null && chat.members.contains(sender.jid())) {
                    for (String member : chat.members) {
                        if (!member.equals(sender.jid())) {
                            targets.add(store.account(member));
                        }
                    }
                } else if (!group && store.account(Json.string(to, "to")) != null) {
                    targets.add(store.account(Json.string(to, "to")));
                }
            }
            // as the sender's program builds each body when it sends one by hand (ReserveDialogAdapter):
            // to a person a private message, to a group a group message
            String xmlns = group ? "bx:message" : Json.string(to, "xmlns");
            for (Store.Account target : targets) {
                for (Map<String, Object> body : bodies) {
                    long now = store.stamp();
                    String content = Json.string(body, "content");
                    Xml.Element stanza = new Xml.Element("message").attr("xmlns", xmlns).attr("id", store.randomId()).attr("type", "chat")
                            .attr("from", chat == null ? sender.jid() : chat.gid + "@" + Store.DOMAIN)
                            .attr("to", target.jid()).attr("body_type", Json.string(body, "body_type"))
                            .attr("group_chat", group ? "1" : "0").attr("timestamp", String.valueOf(now))
                            .attr("is_burn", Json.string(to, "is_burn")).attr("burn_time", Json.string(to, "burn_time"))
                            .attr("handle_type", Json.string(to, "handle_type"))
                            .add("0".equals(Json.string(body, "body_type")) ? new Xml.Element("text").text(content)
                                    : new Xml.Element("audio").attr("duration", Json.string(body, "duration"))
                                            .attr("transpond", "0").text(content));
                    if (chat != null) {
                        stanza.attr("group", chat.gid).attr("sender", sender.jid());
                    }
                    deliver(target, chat == null ? sender.jid() : chat.gid + "@" + Store.DOMAIN,
                            chat == null ? ("bx:private_message".equals(xmlns) ? "1" : "0") : "2",
                            stanza, now);
                }
            }
        }
        long now = store.stamp();
        Xml.Element notice = new Xml.Element("message").attr("id", store.randomId()).attr("type", "chat")
                .attr("from", sender.jid()).attr("to", sender.jid()).attr("body_type", "1102")
                .attr("group_chat", "0").attr("timestamp", String.valueOf(now))
                .add(new Xml.Element("data").text(Json.write(Json.map("total_message_id", id))));
        deliver(sender, sender.jid(), "0", notice, now);
        Backend.log("xmpp: urgent message " + id + " of " + sender.jid() + " sent");
    }

    private void deliver(Store.Account to, String partner, String sessionType, Xml.Element stanza, long now) {
        if (server.isOnline(to.id)) {
            server.sendTo(to, stanza);
        } else {
            store.queueOffline(to, new Store.OfflineMessage(partner, sessionType, false, stanza.toString(), now));
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> messages, String id) {
        if (messages != null && id != null) {
            for (Map<String, Object> message : messages) {
                if (id.equals(message.get("total_id"))) {
                    return message;
                }
            }
        }
        return null;
    }

    private static long number(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }
}
