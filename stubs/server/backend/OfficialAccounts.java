// Stand-in for the program's official-accounts (CRM) services: the accounts the service keeps (an
// order service, a member-mall service and a subscription account), the HTTPS list of a user's
// services (POST /api/mchat/publish/get_service, with the bx:publish service token), binding a CRM
// account from its QR code (bx:crm:order / bx:crm:mm bind), following a subscription account
// (bx:subscribe bind, unbind, get_information), and the orders a CRM service sends its bound
// users as body_type 17 messages, and the chat with a followed subscription account (group_chat
// 100 messages to <account>@mc: kept per user, and the service answers each).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OfficialAccounts {

    /** One official account of the service. */
    static final class Service {
        final int id;
        final String account;
        final String name;
        /** "1" an order service, "2" a member-mall service, "3" a subscription account. */
        final String kind;
        final String url;
        final String signature;

        Service(int id, String account, String name, String kind, String url, String signature) {
            this.id = id;
            this.account = account;
            this.name = name;
            this.kind = kind;
            this.url = url;
            this.signature = signature;
        }

        Map<String, Object> entry() {
            // a CRM account's user at the service is its account, as its bind answers it
            return Json.map("id", id, "account", account, "name", name, "image", "",
                    "introduce", name + " of the stand-in", "type", 0, "access_url", url,
                    "crm_user", "3".equals(kind) ? "" : account);
        }
    }

    /** The service's accounts, and the ones each user bound or follows (by user jid). */
    static final class State {
        final Map<String, Service> services = new LinkedHashMap<>();
        final Map<String, Set<String>> bound = new LinkedHashMap<>();
        final Map<String, Set<String>> followed = new LinkedHashMap<>();
        /** The texts each user sent a subscription account, by "account user-jid". */
        final Map<String, List<String>> chats = new LinkedHashMap<>();
        int lastOrder;

        State(Store store) {
            add(new Service(1, "shop_orders", "Shop orders", "1", "", store.randomId()));
            add(new Service(2, "member_mall", "Member mall", "2", "https://official.example/mm/member_mall",
                    store.randomId()));
            add(new Service(3, "daily_news", "Daily news", "3",
                    "https://official.example/subscribe/daily_news?from=qr", store.randomId()));
        }

        private void add(Service service) {
            services.put(service.account, service);
        }

        Set<String> bound(String jid) {
            return bound.computeIfAbsent(jid, key -> new LinkedHashSet<>());
        }

        Set<String> followed(String jid) {
            return followed.computeIfAbsent(jid, key -> new LinkedHashSet<>());
        }
    }

    private final Store store;
    private final XmppServer server;

    OfficialAccounts(Store store, XmppServer server) {
        this.store = store;
        this.server = server;
    }

    static boolean handles(String namespace) {
        return "bx:crm:order".equals(namespace) || "bx:crm:mm".equals(namespace) || "bx:subscribe".equals(namespace);
    }

    /** The JSON answer, "!code" for an error of that code, null for a query type it lacks. */
    String answer(Store.Account account, String namespace, String type, Map<String, Object> json) {
        State state = store.official;
        Object data = json.get("data");
        String name = data instanceof Map ? Json.string(cast(data), "account") : null;
        Service service = name == null ? null : state.services.get(name);
        if (!"bx:subscribe".equals(namespace)) {
            // a CRM account's QR: its class and the signature the service gave it
            if (!"bind".equals(type)) {
                return null;
            }
            String kind = "bx:crm:order".equals(namespace) ? "1" : "2";
            if (service == null || !kind.equals(service.kind) || !kind.equals(Json.string(json, "class"))
                    || !service.signature.equals(Json.string(json, "signature"))) {
                return "!" + BxQueries.FORMAT_ERROR;
            }
            state.bound(account.jid()).add(service.account);
            return Json.write(Json.map("class", kind, "signature", service.signature,
                    "data", Json.map("account", service.account, "access_url", service.url)));
        }
        if (service == null || !"3".equals(service.kind)) {
            return "!404";
        }
        switch (type) {
            case "bind":
                state.followed(account.jid()).add(service.account);
                break;
            case "unbind":
                state.followed(account.jid()).remove(service.account);
                break;
            case "get_information":
                break;
            default:
                return null;
        }
        return Json.write(Json.map("class", service.kind, "data", Json.map("account", service.account,
                "name", service.name, "image", "", "url", service.url, "introduce", service.name,
                "status", state.followed(account.jid()).contains(service.account) ? "1" : "0")));
    }

    /** POST /api/mchat/publish/get_service: the user's order, member-mall and followed accounts. */
    Map<String, Object> list(Map<String, Object> request) {
        Store.Token token = store.token(Json.string(request, "token"), Store.TokenKind.SERVICE);
        if (token == null || !"get_service".equals(Json.string(request, "type"))) {
            return Json.map("status", "1", "message", "invalid token");
        }
        synchronized (store) {
            String jid = store.account(token.accountId).jid();
            List<Object> orders = new ArrayList<>();
            List<Object> malls = new ArrayList<>();
            List<Object> subscriptions = new ArrayList<>();
            for (Service service : store.official.services.values()) {
                if ("3".equals(service.kind) ? store.official.followed(jid).contains(service.account)
                        : store.official.bound(jid).contains(service.account)) {
                    ("1".equals(service.kind) ? orders : "2".equals(service.kind) ? malls : subscriptions)
                            .add(service.entry());
                }
            }
            return Json.map("status", "0", "data", Json.map("order_service", orders, "mm_service", malls,
                    "subscribe_service", subscriptions));
        }
    }

    /** The text of an account's QR code, as the CRM service shows it. */
    String qr(String name) {
        Service service = store.official.services.get(name);
        if ("3".equals(service.kind)) {
            return Json.write(Json.map("class", service.kind, "data", Json.map("account", service.account,
                    "name", service.name, "image", "", "url", service.url, "introduce", service.name,
                    "type", 0, "status", "1")));
        }
        return Json.write(Json.map("class", service.kind, "signature", service.signature,
                "data", Json.map("account", service.account, "access_url", service.url)));
    }

    /** An order from a CRM order service to a user bound to it, as a body_type 17 message. */
    String sendOrder(Store.Account to, String name, String title) {
        Service service;
        String id;
        synchronized (store) {
            service = store.official.services.get(name);
            if (service == null || !store.official.bound(to.jid()).contains(name)) {
                throw new IllegalArgumentException(to.jid() + " is not bound to " + name);
            }
            id = "order" + (++store.official.lastOrder);
        }
        long now = store.stamp();
        String order = Json.write(Json.map("id", id, "jid", to.jid(), "title", title, "status", "1",
                "type", service.account, "content", title, "level", "1",
                "access_url", "https://official.example/order/" + id, "sender", service.account, "time", now));
        String from = service.account + "@" + Store.DOMAIN;
        Xml.Element message = new Xml.Element("message").attr("id", store.randomId()).attr("type", "chat")
                .attr("from", from).attr("to", to.jid()).attr("body_type", "17").attr("group_chat", "0")
                .attr("timestamp", String.valueOf(now)).add(new Xml.Element("order").text(order));
        if (server.isOnline(to.id)) {
            server.sendTo(to, message);
        } else {
            store.queueOffline(to, new Store.OfflineMessage(from, "0", false, message.toString(), now));
        }
        return id;
    }

    /**
     * A message from the user to a subscription account it follows (group_chat 100): the service
     * keeps its text and answers with a text of its own. False when the message is to no such account.
     */
    boolean serviceChat(Store.Account from, Xml.Element message) {
        String to = Store.bare(message.attr("to"));
        if (!to.endsWith("@" + Store.DOMAIN) || !"100".equals(message.attr("group_chat"))) {
            return false;
        }
        String name = to.substring(0, to.indexOf('@'));
        String text = message.childText("text");
        Service service;
        synchronized (store) {
            service = store.official.services.get(name);
            if (service == null || !"3".equals(service.kind) || !store.official.followed(from.jid()).contains(name)) {
                return false;
            }
            store.official.chats.computeIfAbsent(name + " " + from.jid(), key -> new ArrayList<>()).add(text);
        }
        Xml.Element answer = new Xml.Element("message").attr("id", store.randomId()).attr("type", "chat")
                .attr("from", to).attr("to", from.jid()).attr("body_type", "0").attr("group_chat", "100")
                .attr("timestamp", String.valueOf(System.currentTimeMillis()))
                .add(new Xml.Element("text").text(service.name + " got your message: " + text));
        server.sendTo(from, answer);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }
}
