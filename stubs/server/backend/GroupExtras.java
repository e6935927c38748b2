// Stand-in for the program's chat server: the group jobs beyond managing members, on Store.Group:
// the face-to-face group (bx:group prepare_near_create, leave_prepare_near_create,
// enter_near_group: those who type the same four digits near one another meet in a room whose
// notices, do_type 10 joined and 9 left, come from the room's token; entering makes the group of
// the room), transfer_owner (notice do_type 15), the group burn time (bx:group:burn_time
// set_burn_time, notice do_type 14), set_group_photo (notice 16), set_group_nickname (my alias in
// the group, which get_members_v3 answers; notice 5 to the others), the group QR token
// (bx:group_token get_group_qrcode_token_v2, valid a week), get_group_brief_information for anyone
// holding the gid, add_members_by_qrcode (notice 8) and the group robot
// (create/update/delete_group_robot, which get_group_information_v3 answers).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GroupExtras {

    /** How far apart (degrees) and how long (ms) users meet in one face-to-face room. */
    private static final double NEAR = 0.01;
    private static final long ROOM_LIFETIME = 10 * 60 * 1000L;
    /** How long a group QR code is valid. */
    private static final long QR_LIFETIME = 7 * XmppServer.DAY;
    /** The head background of a member whose profile has none. */
    private static final String DEFAULT_BACKGROUND = "#88ada6";
    /** Longest group name made from the room's nicknames. */
    private static final int NAME_LENGTH = 16;

    /** A face-to-face room: the digits, where and when it began, who is in it, the group it made. */
    private static final class Room {
        final String token;
        final String password;
        final double latitude;
        final double longitude;
        final long created = System.currentTimeMillis();
        final Map<String, Long> members = new LinkedHashMap<>();
        String gid;

        Room(String token, String password, double latitude, double longitude) {
            this.token = token;
            this.password = password;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static final class QrToken {
        final String gid;
        final long expiresAt;

        QrToken(String gid, long expiresAt) {
            this.gid = gid;
            this.expiresAt = expiresAt;
        }
    }

    private final Store store;
    private final XmppServer server;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, QrToken> qrTokens = new HashMap<>();

    GroupExtras(Store store, XmppServer server) {
        this.store = store;
        this.server = server;
    }

    static boolean handles(String type) {
        switch (type) {
            case "prepare_near_create":
            case "leave_prepare_near_create":
            case "enter_near_group":
            case "transfer_owner":
            case "set_group_photo":
            case "set_group_nickname":
            case "get_group_brief_information":
            case "add_members_by_qrcode":
            case "create_group_robot":
            case "update_group_robot":
            case "delete_group_robot":
                return true;
            default:
                return false;
        }
    }

    /** The JSON answer to a bx:group query, or "!code" for an error of that code. */
    String answer(Store.Account account, String type, Map<String, Object> json) {
        switch (type) {
            case "prepare_near_create":
                return prepareNear(account, json);
            case "leave_prepare_near_create":
                return leaveNear(account, json);
            case "enter_near_group":
                return enterNear(account, json);
            case "get_group_brief_information": {
                Store.Group group = store.group(Json.string(json, "gid"));
                return group == null ? "!404" : Json.write(brief(group));
            }
            case "add_members_by_qrcode":
                return joinByQr(account, json);
            default:
                break;
        }
        Store.Group group = store.group(Json.string(json, "gid"));
        if (group == null || !group.members.contains(account.jid())) {
            return "!404";
        }
        switch (type) {
            case "transfer_owner": {
                String newOwner = Json.string(json, "new_owner");
                newOwner = newOwner == null ? null : Store.bare(newOwner);
                if (!account.jid().equals(group.owner)) {
                    return "!403";
                }
                if (newOwner == null || newOwner.equals(group.owner) || !group.members.contains(newOwner)) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                group.owner = newOwner;
                group.admins.remove(newOwner);
                group.informationVersion++;
                notice(group, group.members, "15", account, doers(newOwner), "");
                return Json.write(Json.map("gid", group.gid, "new_owner", newOwner));
            }
            case "set_group_photo": {
                String photo = Json.string(json, "photo");
                if (!manager(group, account)) {
                    return "!403";
                }
                if (photo == null || photo.isEmpty()) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                String previous = String.valueOf(group.informationVersion);
                group.photo = photo;
                group.informationVersion++;
                noticeSince(group, "16", account, previous, "");
                return Json.write(Json.map("gid", group.gid, "photo", group.photo, "group_name", group.name));
            }
            case "set_group_nickname": {
                String nickname = Json.string(json, "nickname");
                if (nickname == null || nickname.trim().isEmpty() || nickname.trim().length() > NAME_LENGTH) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                group.nicknames.put(account.jid(), nickname.trim());
                Set<String> others = new LinkedHashSet<>(group.members);
                others.remove(account.jid());
                notice(group, others, "5", account, new ArrayList<>(), "");
                return Json.write(Json.map("gid", group.gid, "nickname", nickname.trim()));
            }
            default:
                return robot(account, group, type, json);
        }
    }

    /** bx:group:burn_time: the group's burn time, set by its owner or an admin. */
    String burnTime(Store.Account account, String type, Map<String, Object> json) {
        if (!"set_burn_time".equals(type)) {
            return null;
        }
        Store.Group group = store.group(Json.string(json, "gid"));
        if (group == null || !group.members.contains(account.jid())) {
            return "!404";
        }
        if (!manager(group, account)) {
            return "!403";
        }
        long burnTime;
        try {
            burnTime = Long.parseLong(Json.string(json, "burn_time"));
        } catch (NumberFormatException e) {
            return "!" + BxQueries.FORMAT_ERROR;
        }
        if (burnTime < 0) {
            return "!" + BxQueries.FORMAT_ERROR;
        }
        group.burnTime = burnTime;
        group.informationVersion++;
        notice(group, group.members, "14", account, new ArrayList<>(),
                Json.write(Json.map("gid", group.gid, "burn_time", String.valueOf(burnTime))));
        return Json.write(Json.map("gid", group.gid, "burn_time", burnTime));
    }

    /** bx:group_token: a QR token of the group for its members, as the download page's parameter. */
    String qrToken(Store.Account account, String type, Map<String, Object> json) {
        if (!"get_group_qrcode_token_v2".equals(type)) {
            return null;
        }
        Store.Group group = store.group(Json.string(json, "gid"));
        if (group == null || !group.members.contains(account.jid())) {
            return "!404";
        }
        String token = store.randomId();
        long expiresAt = System.currentTimeMillis() + QR_LIFETIME;
        qrTokens.put(token, new QrToken(group.gid, expiresAt));
        String value = Json.write(Json.map("gid", group.gid, "token", token,
                "timestamp", String.valueOf(expiresAt / 1000)));
        return Json.write(Json.map("url_parameter", "type=group&value="
                + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8))));
    }

    /** The robot JSON get_group_information_v3 answers, "" when the group has none. */
    static String robotOf(Store.Group group) {
        return group.robot == null ? "" : Json.write(group.robot);
    }

    private String robot(Store.Account account, Store.Group group, String type, Map<String, Object> json) {
        if (!manager(group, account)) {
            return "!403";
        }
        switch (type) {
            case "create_group_robot": {
                String name = Json.string(json, "robot_name");
                if (group.robot != null || name == null || name.trim().isEmpty()) {
                    return "!" + BxQueries.FORMAT_ERROR;
                }
                String photo = Json.string(json, "robot_photo");
                group.robot = Json.map("gid", group.gid, "robot_id", store.randomId(), "robot_is_open", true,
                        "robot_name", name.trim(), "robot_photo", photo == null ? "" : photo, "robot_brief", "",
                        "robot_token", store.randomId());
                break;
            }
            case "update_group_robot": {
                if (group.robot == null || !String.valueOf(group.robot.get("robot_id")).equals(Json.string(json, "robot_id"))) {
                    return "!404";
                }
                for (String field : new String[]{"robot_name", "robot_photo", "robot_brief"}) {
                    if (json.get(field) != null) {
                        group.robot.put(field, Json.string(json, field));
                    }
                }
                group.robot.put("robot_is_open", Boolean.parseBoolean(Json.string(json, "robot_is_open")));
                break;
            }
            default: {
                // delete_group_robot
                if (group.robot == null || !String.valueOf(group.robot.get("robot_id")).equals(Json.string(json, "robot_id"))) {
                    return "!404";
                }
                Map<String, Object> deleted = group.robot;
                group.robot = null;
                group.informationVersion++;
                return Json.write(deleted);
            }
        }
        group.informationVersion++;
        return Json.write(group.robot);
    }

    private String joinByQr(Store.Account account, Map<String, Object> json) {
        QrToken token = qrTokens.get(Json.string(json, "token"));
        Store.Group group = token == null ? null : store.group(token.gid);
        if (group == null || token.expiresAt < System.currentTimeMillis()) {
            return "!404";
        }
        if (group.forbidden.contains("forbid_add_member")) {
            return "!403";
        }
        if (group.members.add(account.jid())) {
            notice(group, group.members, "8", account, new ArrayList<>(), "");
        }
        return Json.write(brief(group));
    }

    private String prepareNear(Store.Account account, Map<String, Object> json) {
        String password = Json.string(json, "password");
        if (password == null || !password.matches("\\d{4}")) {
            return "!" + BxQueries.FORMAT_ERROR;
        }
        double latitude = coordinate(json, "latitude");
        double longitude = coordinate(json, "longitud");
        long now = System.currentTimeMillis();
        rooms.values().removeIf(room -> room.created + ROOM_LIFETIME < now && room.gid == null);
        Room found = null;
        for (Room room : rooms.values()) {
            if (room.password.equals(password) && room.created + ROOM_LIFETIME >= now
                    && Math.abs(room.latitude - latitude) <= NEAR && Math.abs(room.longitude - longitude) <= NEAR) {
                found = room;
                break;
            }
        }
        if (found == null) {
            found = new Room("near" + store.randomId(), password, latitude, longitude);
            rooms.put(found.token, found);
        }
        if (found.members.putIfAbsent(account.jid(), now) == null) {
            roomNotice(found, "10", account);
        }
        List<Object> members = new ArrayList<>();
        for (Map.Entry<String, Long> member : found.members.entrySet()) {
            Store.Account in = store.account(member.getKey());
            members.add(Json.map("jid", in.jid(), "nickname", nickname(in),
                    "photo", String.valueOf(in.profile.getOrDefault("head_icon_small", "")),
                    "fore_color", color(in, "head_foreground_color", "#ffffff"),
                    "bg_color", color(in, "head_background_color", DEFAULT_BACKGROUND),
                    "jointime", String.valueOf(member.getValue())));
        }
        return Json.write(Json.map("group_token", found.token, "password", password, "members", members));
    }

    private String leaveNear(Store.Account account, Map<String, Object> json) {
        Room room = rooms.get(Json.string(json, "group_token"));
        if (room == null || room.members.remove(account.jid()) == null) {
            return "!404";
        }
        roomNotice(room, "9", account);
        if (room.members.isEmpty()) {
            rooms.remove(room.token);
        }
        return Json.write(Json.map("group_token", room.token));
    }

    /** The first to enter makes the group of those in the room; who enters later joins it. */
    private String enterNear(Store.Account account, Map<String, Object> json) {
        Room room = rooms.get(Json.string(json, "group_token"));
        if (room == null || !room.members.containsKey(account.jid())) {
            return "!404";
        }
        Store.Group group = room.gid == null ? null : store.group(room.gid);
        if (group == null) {
            StringBuilder name = new StringBuilder();
            for (String jid : room.members.keySet()) {
                name.append(name.length() == 0 ? "" : "、").append(nickname(store.account(jid)));
            }
            group = store.createGroup(name.length() > NAME_LENGTH ? name.substring(0, NAME_LENGTH) : name.toString(), account);
            group.informationVersion = 1;
            group.members.addAll(room.members.keySet());
            room.gid = group.gid;
            Backend.log("xmpp: face-to-face group " + group.gid + " made by " + account.jid() + " with " + group.members);
            notice(group, group.members, "3", account, new ArrayList<>(), "");
        } else if (group.members.add(account.jid())) {
            notice(group, group.members, "8", account, new ArrayList<>(), "");
        }
        Map<String, Object> answer = brief(group);
        answer.put("type", group.type);
        answer.put("group_information_version", String.valueOf(group.informationVersion));
        return Json.write(answer);
    }

    /** A head colour of the profile, or the given one when it has none (the program draws with it). */
    private static String color(Store.Account account, String field, String fallback) {
        Object color = account.profile.get(field);
        return color == null || String.valueOf(color).isEmpty() ? fallback : String.valueOf(color);
    }

    private static double coordinate(Map<String, Object> json, String key) {
        try {
            return Double.parseDouble(Json.string(json, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Map<String, Object> brief(Store.Group group) {
        return Json.map("gid", group.gid, "group_name", group.name, "owner", group.owner, "photo", group.photo,
                "member_count", String.valueOf(group.members.size()), "burn_time", group.burnTime,
                "is_hold", false, "member_version", BxQueries.memberVersion(group));
    }

    private static boolean manager(Store.Group group, Store.Account account) {
        return account.jid().equals(group.owner) || group.admins.contains(account.jid());
    }

    private static String nickname(Store.Account account) {
        Object nickname = account.profile.get("nickname");
        return nickname == null ? account.id : String.valueOf(nickname);
    }

    private Map<String, Object> doer(Store.Account account) {
        return Json.map("jid", account.jid(), "nickname", nickname(account));
    }

    private List<String> doers(String jid) {
        List<String> done = new ArrayList<>();
        done.add(jid);
        return done;
    }

    /** The notice of a change since the version given, which the members fetch again. */
    private void noticeSince(Store.Group group, String doType, Store.Account doer, String previous, String setting) {
        send(group.gid, group.gid, group.members, content(group, doType, doer, new ArrayList<>(), setting, previous));
    }

    private void notice(Store.Group group, Set<String> told, String doType, Store.Account doer, List<String> done,
                        String setting) {
        send(group.gid, group.gid, new LinkedHashSet<>(told), content(group, doType, doer, done, setting, null));
    }

    private Map<String, Object> content(Store.Group group, String doType, Store.Account doer, List<String> done,
                                        String setting, String previous) {
        List<Object> action = new ArrayList<>();
        for (String jid : done) {
            Store.Account account = store.account(jid);
            if (account != null) {
                action.add(doer(account));
            }
        }
        Map<String, Object> content = Json.map("do_type", doType, "doer", Json.write(doer(doer)),
                "action", Json.write(action), "content", setting,
                "group_information_version", String.valueOf(group.informationVersion));
        if (previous != null) {
            content.put("prev_group_information_version", previous);
        }
        return content;
    }

    /** A room's notice to the others in it, from the room's token. */
    private void roomNotice(Room room, String doType, Store.Account doer) {
        Set<String> others = new LinkedHashSet<>(room.members.keySet());
        others.remove(doer.jid());
        send(room.token, room.token, others, Json.map("do_type", doType, "doer", Json.write(doer(doer)),
                "action", "[]", "content", "", "passwd", room.password));
    }

    /** Sends the notice, a message of body type 100 from the group, to each one told, or keeps it. */
    private void send(String from, String gid, Set<String> told, Map<String, Object> content) {
        String fromJid = from + "@" + Store.DOMAIN;
        long timestamp = store.stamp();
        for (Iterator<String> it = told.iterator(); it.hasNext(); ) {
            Store.Account member = store.account(it.next());
            if (member == null) {
                continue;
            }
            Xml.Element message = new Xml.Element("message").attr("id", store.randomId()).attr("type", "chat")
                    .attr("from", fromJid).attr("to", member.jid()).attr("body_type", "100")
                    .attr("group_chat", "1").attr("group", gid)
                    .attr("timestamp", String.valueOf(timestamp))
                    .add(new Xml.Element("group_notice").add(new Xml.Element("content_v4").text(Json.write(content))));
            if (server.isOnline(member.id)) {
                server.sendTo(member, message);
            } else {
                store.queueOffline(member, new Store.OfflineMessage(fromJid, "2", false, message.toString(), timestamp));
            }
        }
    }
}
