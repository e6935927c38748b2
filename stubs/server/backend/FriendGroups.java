// Stand-in for the program's chat server: an account's own friend groups (bx:roster's *_diy_group
// queries), kept in the account, and the friend group of each friend, which its roster item shows
// as the group "0,<rgid>,<name>".
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FriendGroups {

    private final XmppServer server;

    FriendGroups(XmppServer server) {
        this.server = server;
    }

    static boolean handles(String type) {
        return "get_diy_groups".equals(type) || type.endsWith("_diy_group");
    }

    /** The JSON answer, "!code" for an error of that code, null for a query type it lacks. */
    String answer(Store.Account account, String type, Map<String, Object> json) {
        String rgid = Json.string(json, "rgid");
        String name = Json.string(json, "name");
        switch (type) {
            case "get_diy_groups": {
                List<Object> groups = new ArrayList<>();
                for (Map.Entry<String, String> group : account.friendGroups.entrySet()) {
                    groups.add(Json.map("rgid", group.getKey(), "name", group.getValue()));
                }
                return Json.write(Json.map("diy_groups", groups));
            }
            case "create_diy_group": {
                if (!validName(name)) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                rgid = String.valueOf(++account.lastFriendGroup);
                account.friendGroups.put(rgid, name);
                return Json.write(Json.map("rgid", rgid, "name", name));
            }
            case "update_diy_group":
                if (!account.friendGroups.containsKey(rgid)) {
                    return "!404";
                }
                if (!validName(name)) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                account.friendGroups.put(rgid, name);
                regroup(account, rgid, rgid + "," + name);
                return Json.write(Json.map("rgid", rgid, "name", name));
            case "delete_diy_group":
                if (account.friendGroups.remove(rgid) == null) {
                    return "!404";
                }
                // its friends go back to the plain friend list
                regroup(account, rgid, null);
                return Json.write(Json.map("rgid", rgid));
            case "add_to_diy_group":
            case "cancel_diy_group": {
                String jid = Json.string(json, "jid");
                Store.RosterItem item = jid == null ? null : account.roster.get(Store.bare(jid));
                if (item == null || !item.sendsTo()) {
                    return "!" + BxQueries.NOT_FRIEND;
                }
                if ("add_to_diy_group".equals(type)) {
                    if (!account.friendGroups.containsKey(rgid)) {
                        return "!404";
                    }
                    item.friendGroup = rgid + "," + account.friendGroups.get(rgid);
                } else {
                    item.friendGroup = null;
                }
                server.pushRoster(account, item, false);
                return Json.write(Json.map("jid", item.jid, "rgid", rgid == null ? "" : rgid,
                        "name", rgid == null ? "" : account.friendGroups.get(rgid)));
            }
            default:
                return null;
        }
    }

    /** A name the roster group "0,<rgid>,<name>" can carry. */
    private static boolean validName(String name) {
        return name != null && !name.trim().isEmpty() && !name.contains(",");
    }

    /** Gives the friends of group rgid the new group, or none, and pushes their items. */
    private void regroup(Store.Account account, String rgid, String friendGroup) {
        for (Store.RosterItem item : account.roster.values()) {
            if (item.friendGroup != null && item.friendGroup.startsWith(rgid + ",")) {
                item.friendGroup = friendGroup;
                server.pushRoster(account, item, false);
            }
        }
    }
}
