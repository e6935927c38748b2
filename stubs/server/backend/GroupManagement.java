// Stand-in for the program's chat server: managing a group (bx:group add_member_v2,
// delete_member_v2, set_group_name, leave_group, set_group_admins and the forbid_* settings) on
// Store.Group, and the group notice each change sends to the members: a message from the group,
// body type 100, whose <group_notice><content_v4> holds do_type (0 joined, 1 removed, 2 left,
// 4 renamed, 17-20 and 22 a forbid setting, 21 admins set), the doer, those it was done to
// (action) and the setting's content, as JSON.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GroupManagement {

    /** The group owner cannot be removed. */
    static final int OWNER_NOT_REMOVABLE = 1037;
    /** Longest group name the rename screen takes. */
    private static final int NAME_LENGTH = 16;
    /** The forbid_* settings, in the order of their notice do_types 17 to 20, then 22. */
    private static final List<String> FORBIDS = Arrays.asList("forbid_set_name", "forbid_add_member",
            "forbid_make_friend", "forbid_talking", "forbid_calling");

    private final Store store;
    private final XmppServer server;

    GroupManagement(Store store, XmppServer server) {
        this.store = store;
        this.server = server;
    }

    static boolean handles(String type) {
        return "add_member_v2".equals(type) || "delete_member_v2".equals(type)
                || "set_group_name".equals(type) || "leave_group".equals(type)
                || "set_group_admins".equals(type) || FORBIDS.contains(type);
    }

    /** The JSON answer, or "!code" for an error of that code. */
    String answer(Store.Account account, String type, Map<String, Object> json) {
        Store.Group group = store.group(Json.string(json, "gid"));
        if (group == null || !group.members.contains(account.jid())) {
            return "!404";
        }
        switch (type) {
            case "add_member_v2": {
                if (group.forbidden.contains("forbid_add_member") && !manager(group, account)) {
                    return "!403";
                }
                List<String> added = new ArrayList<>();
                for (String jid : jids(json)) {
                    if (store.account(jid) != null && group.members.add(jid)) {
                        added.add(jid);
                    }
                }
                if (added.isEmpty()) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                notice(group, new LinkedHashSet<>(group.members), "0", account, added, null, "");
                return Json.write(Json.map("gid", group.gid, "members", added));
            }
            case "delete_member_v2": {
                // only the owner removes members, and never the owner
                if (!account.jid().equals(group.owner)) {
                    return "!403";
                }
                Set<String> removed = jids(json);
                if (removed.contains(group.owner)) {
                    return "!" + OWNER_NOT_REMOVABLE;
                }
                removed.retainAll(group.members);
                if (removed.isEmpty()) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                Set<String> told = new LinkedHashSet<>(group.members);
                group.members.removeAll(removed);
                group.admins.removeAll(removed);
                notice(group, told, "1", account, new ArrayList<>(removed), null, "");
                return Json.write(Json.map("gid", group.gid, "members", new ArrayList<>(removed)));
            }
            case "set_group_name": {
                if (group.forbidden.contains("forbid_set_name") && !manager(group, account)) {
                    return "!403";
                }
                String name = Json.string(json, "group_name");
                if (name == null || name.trim().isEmpty() || name.trim().length() > NAME_LENGTH) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                String previous = String.valueOf(group.informationVersion);
                group.name = name.trim();
                group.informationVersion++;
                notice(group, new LinkedHashSet<>(group.members), "4", account, new ArrayList<>(), previous, "");
                return Json.write(Json.map("gid", group.gid, "group_name", group.name,
                        "group_information_version", String.valueOf(group.informationVersion)));
            }
            case "set_group_admins": {
                // the owner names the whole admin list, members other than the owner
                if (!account.jid().equals(group.owner)) {
                    return "!403";
                }
                Set<String> admins = new LinkedHashSet<>();
                Object named = json.get("admins");
                if (named instanceof List) {
                    for (Object jid : (List<?>) named) {
                        admins.add(Store.bare(String.valueOf(jid)));
                    }
                }
                admins.remove(group.owner);
                if (!group.members.containsAll(admins)) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                String previous = String.valueOf(group.informationVersion);
                group.admins.clear();
                group.admins.addAll(admins);
                group.informationVersion++;
                notice(group, new LinkedHashSet<>(group.members), "21", account, group.admins, previous, "");
                return Json.write(Json.map("gid", group.gid, "admins", group.admins));
            }
            case "forbid_set_name":
            case "forbid_add_member":
            case "forbid_make_friend":
            case "forbid_talking":
            case "forbid_calling": {
                if (!manager(group, account)) {
                    return "!403";
                }
                boolean forbid = Boolean.parseBoolean(Json.string(json, "is_forbid"));
                if (forbid) {
                    group.forbidden.add(type);
                } else {
                    group.forbidden.remove(type);
                }
                String previous = String.valueOf(group.informationVersion);
                group.informationVersion++;
                int index = FORBIDS.indexOf(type);
                notice(group, new LinkedHashSet<>(group.members), String.valueOf(index < 4 ? 17 + index : 22),
                        account, new ArrayList<>(), previous, Json.write(Json.map("is_forbid", forbid)));
                return Json.write(Json.map("gid", group.gid, "is_forbid", forbid));
            }
            default: {
                // leave_group; when the owner leaves, the group ends
                Set<String> told = new LinkedHashSet<>(group.members);
                group.members.remove(account.jid());
                group.admins.remove(account.jid());
                if (account.jid().equals(group.owner)) {
                    store.groups.remove(group.gid);
                }
                notice(group, told, "2", account, new ArrayList<>(), null, "");
                return Json.write(Json.map("gid", group.gid));
            }
        }
    }

    /** The member jids a request names, as jids or objects with a jid. */
    private static Set<String> jids(Map<String, Object> json) {
        Set<String> jids = new LinkedHashSet<>();
        Object members = json.get("members");
        if (members instanceof List) {
            for (Object member : (List<?>) members) {
                Object jid = member instanceof Map ? ((Map<?, ?>) member).get("jid") : member;
                if (jid != null) {
                    jids.add(Store.bare(String.valueOf(jid)));
                }
            }
        }
        return jids;
    }

    /** The owner and the admins manage the group. */
    private static boolean manager(Store.Group group, Store.Account account) {
        return account.jid().equals(group.owner) || group.admins.contains(account.jid());
    }

    private Map<String, Object> doer(String jid) {
        Store.Account account = store.account(jid);
        Object nickname = account == null ? null : account.profile.get("nickname");
        return Json.map("jid", jid, "nickname", nickname == null ? "" : String.valueOf(nickname));
    }

    /** Sends the group notice to each member told, or keeps it for those away. */
    private void notice(Store.Group group, Set<String> told, String doType, Store.Account doer,
                        List<String> done, String previousVersion, String setting) {
        List<Object> action = new ArrayList<>();
        for (String jid : done) {
            action.add(doer(jid));
        }
        Map<String, Object> content = Json.map("do_type", doType, "doer", Json.write(doer(doer.jid())),
                "action", Json.write(action), "content", setting,
                "group_information_version", String.valueOf(group.informationVersion));
        if (previousVersion != null) {
            content.put("prev_group_information_version", previousVersion);
        }
        String groupJid = group.gid + "@" + Store.DOMAIN;
        long timestamp = store.stamp();
        for (String jid : told) {
            Store.Account member = store.account(jid);
            if (member == null) {
                continue;
            }
            Xml.Element message = new Xml.Element("message").attr("id", store.randomId()).attr("type", "chat")
                    .attr("from", groupJid).attr("to", member.jid()).attr("body_type", "100")
                    .attr("group_chat", "1").attr("group", group.gid)
                    .attr("timestamp", String.valueOf(timestamp))
                    .add(new Xml.Element("group_notice").add(new Xml.Element("content_v4").text(Json.write(content))));
            if (server.isOnline(member.id)) {
                server.sendTo(member, message);
            } else {
                store.queueOffline(member, new Store.OfflineMessage(groupJid, "2", false, message.toString(), timestamp));
            }
        }
    }
}
