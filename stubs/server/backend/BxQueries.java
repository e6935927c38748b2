// Stand-in for the program's chat server: its own bx: queries of the login sequence and the main
// screen (keys, tokens, push binding, rights and VIP settings, profiles, server time, chat
// privacy, sessions, devices, friend requests, special care and the blacklist, groups (made,
// listed, their information and members; their other jobs in GroupManagement, GroupExtras and
// GroupCalls), the service token, uploaded logs), each a <query xmlns="bx:..." query_type="...">
// with JSON inside.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BxQueries {

    /** Server error codes the program maps. */
    static final int NOT_REGISTERED = 1002;
    static final int NOT_FRIEND = 1008;
    static final int FORMAT_ERROR = 1011;
    static final int USER_ID_TAKEN = 1020;
    static final int USER_ID_SET = 1021;

    /** Groups in one page of the group list. */
    private static final int GROUP_PAGE = 50;

    private static final String[] PROFILE_FIELDS = {"nickname", "age", "sex", "head_icon_small",
            "head_icon_normal", "city", "signature", "no_search", "head_foreground_color",
            "head_background_color", "audio_introduce", "number"};

    private final Store store;
    private final XmppServer server;
    private final FriendGroups friendGroups;
    private final backend.Collections collections;
    private final GroupCalls groupCalls;
    private final GroupManagement groupManagement;
    private final Contacts contacts;
    private final OfficialAccounts officialAccounts;
    private final GroupExtras groupExtras;
    private final Urgent urgent;
    private final Calls calls;

    BxQueries(Store store, XmppServer server) {
        this.store = store;
        this.server = server;
        this.friendGroups = new FriendGroups(server);
        this.collections = new backend.Collections(store);
        this.groupCalls = new GroupCalls(store, server);
        this.groupManagement = new GroupManagement(store, server);
        this.contacts = new Contacts(store, server);
        this.officialAccounts = new OfficialAccounts(store, server);
        this.groupExtras = new GroupExtras(store, server);
        this.urgent = new Urgent(store, server);
        this.calls = new Calls(store);
    }

    void handle(XmppServer.Session session, Xml.Element iq, Xml.Element query) {
        String namespace = query.attr("xmlns");
        String type = query.attr("query_type");
        Map<String, Object> json = Json.object(query.text());
        Store.Account account = session.account();
        String answer;
        synchronized (store) {
            answer = "bx:register".equals(namespace) && type != null && Accounts.handles(type)
                    ? Accounts.answer(store, account, type, query)
                    : "bx:privacy".equals(namespace) && type != null && type.endsWith("_us_stranger_filter")
                    ? StrangerFilter.answer(store, account, type, iq.attr("to"))
                    : answer(session, account, namespace, type == null ? "" : type, json, query.text());
        }
        if (answer == null) {
            Backend.log("xmpp: no answer to " + namespace + " " + type);
            session.sendError(iq, 501, "feature-not-implemented");
        } else if (answer.startsWith("!")) {
            int code = Integer.parseInt(answer.substring(1));
            session.sendError(iq, code, code == 404 || code == NOT_REGISTERED ? "item-not-found" : "not-acceptable");
        } else {
            session.reply(iq, query, answer);
        }
    }

    /** The JSON answer, "!code" for an error of that code, null for a query the server lacks. */
    private String answer(XmppServer.Session session, Store.Account account, String namespace, String type,
                          Map<String, Object> json, String text) {
        switch (namespace) {
            case "bx:token":
                return token(account, type);
            case "bx:jwt":
                return jwt(account, type);
            case "bx:ecdh_encryption":
                return keys(account, type, json);
            case "bx:apns":
                account.push.put(type, json);
                return Json.write(json);
            case "bx:user:rights":
                return rights(account, type);
            case "bx:vip:info":
                return vipInfo(account, type, json);
            case "bx:register":
                return register(account, type, json, text);
            case "bx:time":
                return Json.write(Json.map("timestamp", server.now()));
            case "bx:privacy":
                return privacy(account, type, json);
            case "bx:session":
                return session(account, type, json);
            case "bx:device":
                return device(session, account, type, json);
            case "bx:roster":
                return roster(account, type, json);
            case "bx:group":
                return groups(account, type, json);
            case "bx:group:burn_time":
                return groupExtras.burnTime(account, type, json);
            case "bx:group_token":
                return groupExtras.qrToken(account, type, json);
            case "bx:group:call":
                return groupCalls.answer(account, type, json);
            case "bx:agora":
                return calls.answer(account, type, json);
            case "bx:favorite":
                return collections.answer(account, type, json);
            case "bx:urgent:message":
                return urgent.answer(account, type, json);
            case "bx:publish":
                // the token the official accounts service takes
                return "get_service_token".equals(type)
                        ? tokenJson(store.issue(Store.TokenKind.SERVICE, account.id, XmppServer.DAY)) : null;
            case "bx:log":
                if (!"upload".equals(type)) {
                    return null;
                }
                json.put("jid", account.jid());
                store.logReports.add(json);
                Backend.log("reports: log " + Json.write(json));
                return "";
            default:
                return OfficialAccounts.handles(namespace) ? officialAccounts.answer(account, namespace, type, json) : null;
        }
    }

    private String token(Store.Account account, String type) {
        switch (type) {
            case "get_login_token":
                return tokenJson(store.issue(Store.TokenKind.LOGIN, account.id, 30 * XmppServer.DAY));
            case "get_upload_token":
                return tokenJson(store.issue(Store.TokenKind.UPLOAD, account.id, XmppServer.DAY));
            case "get_grant_auth_token":
                return Json.write(Json.map("grant_auth_token",
                        store.issue(Store.TokenKind.GRANT, account.id, XmppServer.DAY / 24).value));
            default:
                return null;
        }
    }

    private String jwt(Store.Account account, String type) {
        switch (type) {
            case "get_offline_token": {
                Store.Token token = store.issue(Store.TokenKind.OFFLINE, account.id, 7 * XmppServer.DAY);
                return Json.write(Json.map("token", token.value, "expire", String.valueOf(token.expiresAt)));
            }
            case "get_res_upload_token":
                return tokenJson(store.issue(Store.TokenKind.UPLOAD, account.id, XmppServer.DAY));
            case "get_res_upload_info":
                // type 3: files go to this server's own file service
                return Json.write(Json.map("type", 3,
                        "token", store.issue(Store.TokenKind.UPLOAD, account.id, XmppServer.DAY).value));
            case "get_remind_token":
                return tokenJson(store.issue(Store.TokenKind.REMIND, account.id, XmppServer.DAY));
            case "get_friend_zone_token":
                return tokenJson(store.issue(Store.TokenKind.FRIEND_ZONE, account.id, XmppServer.DAY));
            case "get_man_key":
                // the keys the program signs its alerts to the CRM service with
                return Json.write(Json.map("keyList", store.signingKeys));
            default:
                return null;
        }
    }

    private static String tokenJson(Store.Token token) {
        return Json.write(Json.map("token", token.value));
    }

    private String keys(Store.Account account, String type, Map<String, Object> json) {
        switch (type) {
            case "upload_user_key":
                account.publicKey = Json.string(json, "public_key");
                account.keyVersion = Json.string(json, "version");
                return "";
            case "get_user_key": {
                Store.Account owner = store.account(Json.string(json, "user_jid"));
                if (owner == null || owner.publicKey == null) {
                    return "!404";
                }
                return Json.write(Json.map("user_jid", owner.jid(), "public_key", owner.publicKey,
                        "version", owner.keyVersion));
            }
            default:
                return null;
        }
    }

    /** Friend requests, friend groups, special care, the blacklist and deleting a friend on both sides. */
    private String roster(Store.Account account, String type, Map<String, Object> json) {
        if ("subscribe_ack".equals(type)) {
            return "";
        }
        if ("add".equals(type) || "agree".equals(type)) {
            return befriend(account, type, json);
        }
        if ("del".equals(type)) {
            return contacts.delete(account, json);
        }
        if (FriendGroups.handles(type)) {
            return friendGroups.answer(account, type, json);
        }
        String jid = Json.string(json, "jid");
        Store.RosterItem item = jid == null ? null : account.roster.get(Store.bare(jid));
        if (item == null || !item.sendsTo()) {
            return "!" + NOT_FRIEND;
        }
        switch (type) {
            case "add_concern":
            case "cancel_concern":
                item.concerned = "add_concern".equals(type);
                break;
            case "add_black":
            case "cancel_black":
                item.blacklisted = "add_black".equals(type);
                break;
            case "delete": {
                account.roster.remove(item.jid);
                server.pushRoster(account, item, true);
                Store.Account contact = store.account(item.jid);
                Store.RosterItem theirs = contact == null ? null : contact.roster.remove(account.jid());
                if (theirs != null) {
                    server.pushRoster(contact, theirs, true);
                }
                return "";
            }
            default:
                return null;
        }
        server.pushRoster(account, item, false);
        return "";
    }

    /**
     * "add" asks the target for its friendship with the request text as the subscribe presence's
     * status, or makes both friends when the target asked first; "agree" accepts the target's
     * request. Friends are "both" in both rosters.
     */
    private String befriend(Store.Account account, String type, Map<String, Object> json) {
        Store.Account contact = store.account(Json.string(json, "target"));
        if (contact == null || contact == account) {
            return "!" + NOT_REGISTERED;
        }
        Store.RosterItem mine = account.item(contact.jid());
        Store.RosterItem theirs = contact.roster.get(account.jid());
        boolean asked = theirs != null && (theirs.askSubscribe || theirs.sendsTo());
        if ("agree".equals(type) && !asked) {
            return "!" + NOT_FRIEND;
        }
        if ("both".equals(mine.subscription)) {
            return Json.write(Json.map("target", contact.jid(), "type", Json.string(json, "type")));
        }
        if (asked) {
            theirs.subscription = "both";
            theirs.askSubscribe = false;
            mine.subscription = "both";
            mine.askSubscribe = false;
            account.pendingSubscriptions.removeIf(request -> contact.jid().equals(request.attr("from")));
            server.pushRoster(account, mine, false);
            server.pushRoster(contact, theirs, false);
            server.sendTo(contact, new Xml.Element("presence").attr("type", "subscribed")
                    .attr("from", account.jid()).attr("timestamp", server.now()));
        } else {
            mine.askSubscribe = true;
            server.pushRoster(account, mine, false);
            Xml.Element request = new Xml.Element("presence").attr("type", "subscribe").attr("from", account.jid())
                    .attr("to", contact.jid()).attr("timestamp", server.now())
                    .add(new Xml.Element("status").text(Json.string(json, "data")));
            if (server.isOnline(contact.id)) {
                server.sendTo(contact, request);
            } else {
                contact.pendingSubscriptions.add(request);
            }
        }
        return Json.write(Json.map("target", contact.jid(), "type", Json.string(json, "type")));
    }

    /**
     * The account's group list, a page at a time ("next" names the page, "eof" follows the last),
     * and the list's version.
     */
    private String groups(Store.Account account, String type, Map<String, Object> json) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Group group : store.groupsOf(account)) {
            list.add(Json.map("gid", group.gid, "group_name", group.name, "owner", group.owner,
                    "photo", group.photo, "type", group.type, "burn_time", group.burnTime,
                    "group_information_version", String.valueOf(group.informationVersion)));
        }
        switch (type) {
            case "get_groups_version":
                // changes whenever a group joins or leaves the list or its entry changes
                return Json.write(Json.map("version", Integer.toHexString(list.hashCode())));
            case "get_groups_v3": {
                int page;
                try {
                    page = Math.max(1, Integer.parseInt(Json.string(json, "next")));
                } catch (NumberFormatException e) {
                    page = 1;
                }
                int from = Math.min((page - 1) * GROUP_PAGE, list.size());
                int to = Math.min(from + GROUP_PAGE, list.size());
                return Json.write(Json.map("group_list", list.subList(from, to),
                        "next", to < list.size() ? String.valueOf(page + 1) : "eof"));
            }
            case "create_group_v2":
                return createGroup(account, json);
            case "get_same_groups":
                return contacts.sameGroups(account, json);
            default:
                return GroupManagement.handles(type) ? groupManagement.answer(account, type, json)
                        : GroupExtras.handles(type) ? groupExtras.answer(account, type, json)
                        : group(account, type, json);
        }
    }

    /** A new group of the account and the members named (jids, or objects with a jid). */
    private String createGroup(Store.Account account, Map<String, Object> json) {
        String name = Json.string(json, "group_name");
        if (name == null || name.trim().isEmpty()) {
            return "!" + FORMAT_ERROR;
        }
        Store.Group group = store.createGroup(name, account);
        group.informationVersion = 1;
        Object members = json.get("members");
        if (members instanceof List) {
            for (Object member : (List<?>) members) {
                Object jid = member instanceof Map ? ((Map<?, ?>) member).get("jid") : member;
                Store.Account found = jid == null ? null : store.account(String.valueOf(jid));
                if (found != null) {
                    group.members.add(found.jid());
                }
            }
        }
        Backend.log("xmpp: group " + group.gid + " made by " + account.jid() + " with " + group.members);
        return Json.write(Json.map("gid", group.gid, "group_name", group.name, "owner", group.owner,
                "photo", group.photo, "type", group.type, "burn_time", group.burnTime,
                "member_count", String.valueOf(group.members.size()), "member_version", memberVersion(group),
                "group_information_version", String.valueOf(group.informationVersion)));
    }

    /** A group's information and its members, for its members only. */
    private String group(Store.Account account, String type, Map<String, Object> json) {
        if (!"get_group_information_v3".equals(type) && !"get_members_v3".equals(type)) {
            return null;
        }
        Store.Group group = store.group(Json.string(json, "gid"));
        if (group == null || !group.members.contains(account.jid())) {
            return "!404";
        }
        if ("get_members_v3".equals(type)) {
            // the members asked for, or all when none are named
            Object wanted = json.get("members");
            List<Object> members = new ArrayList<>();
            for (String jid : group.members) {
                if (!(wanted instanceof List) || ((List<?>) wanted).isEmpty() || ((List<?>) wanted).contains(jid)) {
                    members.add(Json.map("jid", jid, "nickname", group.nicknames.getOrDefault(jid, "")));
                }
            }
            return Json.write(Json.map("gid", group.gid, "members", members, "member_version", memberVersion(group)));
        }
        String version = String.valueOf(group.informationVersion);
        return Json.write(Json.map("group_information_version", version,
                "base_info_version", version,
                "base_info", Json.map("gid", group.gid, "group_name", group.name, "owner", group.owner,
                        "photo", group.photo, "type", group.type, "parent_gid", "",
                        "member_count", String.valueOf(group.members.size())),
                "setting_version", version,
                "setting", Json.map("admins", Json.write(group.admins), "burn_time", group.burnTime,
                        "is_hold", false, "is_top", false,
                        "forbid_calling", group.forbidden.contains("forbid_calling"),
                        "forbid_set_name", group.forbidden.contains("forbid_set_name"),
                        "forbid_add_member", group.forbidden.contains("forbid_add_member"),
                        "forbid_make_friend", group.forbidden.contains("forbid_make_friend"),
                        "forbid_talking", group.forbidden.contains("forbid_talking")),
                "member_version", memberVersion(group), "is_hold", false, "robot", GroupExtras.robotOf(group)));
    }

    /** Changes whenever a member joins or leaves or sets an alias. */
    static String memberVersion(Store.Group group) {
        return Integer.toHexString(group.members.hashCode() + 31 * group.nicknames.hashCode());
    }

    private String rights(Store.Account account, String type) {
        switch (type) {
            case "get_total_rights":
                return Json.write(Json.map("valid", 1, "rights", new LinkedHashMap<>(account.rights)));
            case "get_detail_rights":
                return Json.write(Json.map("valid", 1, "grade_rights", new ArrayList<>(account.gradeRights)));
            default:
                return null;
        }
    }

    private String vipInfo(Store.Account account, String type, Map<String, Object> json) {
        if ("get_vip_info".equals(type)) {
            return Json.write(Json.map("vip_info", new LinkedHashMap<>(account.vipInfo)));
        }
        String password = VipPasswords.set(account, type, json);
        if (password != null) {
            return password;
        }
        // every other query type sets the settings it carries
        account.vipInfo.putAll(json);
        return Json.write(account.vipInfo);
    }

    private String register(Store.Account account, String type, Map<String, Object> json, String text) {
        switch (type) {
            case "get_information":
            case "get_information_v2": {
                Store.Account found = search(account, json);
                if (found == null) {
                    return "!" + NOT_REGISTERED;
                }
                // the v2 search answers with the list of the users found
                return "get_information".equals(type) ? Json.write(userInfo(found))
                        : Json.write(Collections.singletonList(userInfo(found)));
            }
            case "get_information_by_jids": {
                List<Object> infos = new ArrayList<>();
                Object jids = Json.object(text).get("jid");
                if (jids instanceof List) {
                    for (Object jid : (List<?>) jids) {
                        Store.Account found = store.account(String.valueOf(jid));
                        if (found != null) {
                            infos.add(userInfo(found));
                        }
                    }
                }
                return Json.write(infos);
            }
            case "phone_jid":
                return contacts.registeredPhones(text);
            case "set_information":
            case "set_information_v2":
                for (String field : PROFILE_FIELDS) {
                    if (json.containsKey(field) && json.get(field) != null) {
                        account.profile.put(field, Json.string(json, field));
                    }
                }
                if ("set_information_v2".equals(type)) {
                    account.profile.put("completed_register", true);
                    // the password typed when completing the profile is the login password
                    if (Json.string(json, "password") != null) {
                        account.password = Json.string(json, "password");
                    }
                }
                return Json.write(userInfo(account));
            case "register":
                return VipAccounts.register(store, json);
            case "set_user_id": {
                String userId = Json.string(json, "user_id");
                if (account.userId != null && !account.userId.isEmpty()) {
                    return "!" + USER_ID_SET;
                }
                if (userId == null || !userId.matches("[A-Za-z][A-Za-z0-9_]{2,19}")) {
                    return "!" + FORMAT_ERROR;
                }
                if (store.byUserId(userId) != null) {
                    return "!" + USER_ID_TAKEN;
                }
                account.userId = userId;
                account.profile.put("user_id", userId);
                return Json.write(Json.map("user_id", userId));
            }
            default:
                return null;
        }
    }

    /** The account a search names by jid, phone or user id; hidden accounts are found by jid only. */
    private Store.Account search(Store.Account asking, Map<String, Object> json) {
        String jid = Json.string(json, "jid");
        if (jid != null) {
            return store.account(jid);
        }
        Store.Account found = null;
        String phone = Json.string(json, "phone");
        if (phone != null) {
            found = contacts.byPhone(phone);
        }
        // the search by MChat ID sends it as "id"
        String userId = json.containsKey("id") ? Json.string(json, "id") : Json.string(json, "user_id");
        if (found == null && userId != null) {
            found = store.byUserId(userId);
        }
        if (found != null && found != asking && "1".equals(found.profile.get("no_search"))) {
            return null;
        }
        return found;
    }

    static Map<String, Object> userInfo(Store.Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("jid", account.jid());
        info.put("phone", account.phone == null ? "" : account.phone);
        info.put("phone_is_bind", account.phone == null ? "0" : "1");
        info.put("user_id", account.userId == null ? "" : account.userId);
        for (String field : PROFILE_FIELDS) {
            Object value = account.profile.get(field);
            info.put(field, value == null ? "" : value);
        }
        info.put("completed_register", Boolean.TRUE.equals(account.profile.get("completed_register")));
        return info;
    }

    private String privacy(Store.Account account, String type, Map<String, Object> json) {
        switch (type) {
            case "filter_jid_msg":
                account.chatPrivacy.put(Json.string(json, "jid"), open(json));
                return Json.write(json);
            case "filter_gid_msg":
                account.groupPrivacy.put(Json.string(json, "gid"), open(json));
                return Json.write(json);
            case "get_session_privacy":
                return Json.write(Json.map("jid", Json.string(json, "jid"),
                        "open", account.chatPrivacy.getOrDefault(Json.string(json, "jid"), "0")));
            case "get_group_session_privacy":
                return Json.write(Json.map("gid", Json.string(json, "gid"),
                        "open", account.groupPrivacy.getOrDefault(Json.string(json, "gid"), "0")));
            case "official_website":
                return Json.write(Json.map("data", Backend.OFFICIAL_WEBSITE));
            default:
                return null;
        }
    }

    private static String open(Map<String, Object> json) {
        String open = Json.string(json, "open");
        return open == null ? "0" : open;
    }

    private String session(Store.Account account, String type, Map<String, Object> json) {
        switch (type) {
            case "look_session":
                return "";
            case "set_burn_time":
                account.burnTimes.put(Json.string(json, "partner_id"), Json.string(json, "burn_time"));
                return Json.write(json);
            case "get_burn_time":
                return Json.write(Json.map("partner_id", Json.string(json, "partner_id"),
                        "session_type", Json.string(json, "session_type"),
                        "burn_time", account.burnTimes.getOrDefault(Json.string(json, "partner_id"), "0")));
            default:
                return null;
        }
    }

    private String device(XmppServer.Session asking, Store.Account account, String type, Map<String, Object> json) {
        switch (type) {
            case "get_pc_online_status": {
                for (XmppServer.Session session : server.sessions(account.id, null)) {
                    if (session != asking && !"mobile".equals(Store.resource(session.fullJid()))) {
                        return Json.write(Json.map("status", "1", "device", deviceInfo(session)));
                    }
                }
                return Json.write(Json.map("status", "0"));
            }
            case "get_pc_login_status":
            case "set_pc_login_forbidden":
                return Accounts.pcLogin(account, type, json);
            case "get_mobile_devices": {
                List<Object> devices = new ArrayList<>();
                for (XmppServer.Session session : server.sessions(account.id, null)) {
                    devices.add(deviceInfo(session));
                }
                return Json.write(devices);
            }
            case "kick":
            case "kick_pc": {
                // a listed device is named by its MAC (and platform); without one, the PC logins go
                String mac = Json.string(json, "device_mac");
                String platform = Json.string(json, "platform");
                boolean kicked = false;
                for (XmppServer.Session session : server.sessions(account.id, null)) {
                    String resource = Store.resource(session.fullJid());
                    boolean named = mac == null || mac.isEmpty() ? !"mobile".equals(resource)
                            : mac.equals(session.device.get("device_mac"))
                            && (platform == null || platform.isEmpty() || platform.equals(resource));
                    if (session != asking && named) {
                        session.close();
                        kicked = true;
                    }
                }
                return kicked ? "" : "!404";
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> deviceInfo(XmppServer.Session session) {
        return Json.map("platform", Store.resource(session.fullJid()),
                "device_mac", session.device.getOrDefault("device_mac", ""),
                "device_name", session.device.getOrDefault("device_name", ""),
                "login_time", session.loginTime / 1000);
    }
}
