// Stand-in for the chat server's group calls (bx:group:call): each group's current call is kept in
// the store (its channel, who started it, who is in it and since when) and every query is answered
// with the call as the program's AgoraGroupResponse reads it. A started call is told to the group
// by a group notice (do_type 11); an invitation is told to the call's members, the inviter too, and
// a join or a leave to its other members, by a call status message (body_type 1100), on which they
// ask for the call again. An ended call is told to the whole group by a notice (do_type 12) and a
// call status message.
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GroupCalls {

    /** Error codes the program maps on an invitation. */
    static final int CALL_FULL = 1032;
    static final int MEMBER_BUSY = 1033;
    static final int NO_CALL = 1034;

    /** Most people in one call. */
    private static final int MOST = 9;
    /** A member not heard of for this long is out of the call (the program refreshes every 25 s). */
    private static final long STALE = 60 * 1000;

    static final class Call {
        final String channel;
        final String starter;
        final long startedAt;
        final Map<String, Member> members = new LinkedHashMap<>();

        Call(String channel, String starter, long startedAt) {
            this.channel = channel;
            this.starter = starter;
            this.startedAt = startedAt;
        }

        int inCall() {
            int count = 0;
            for (Member member : members.values()) {
                if (member.status == 1) {
                    count++;
                }
            }
            return count;
        }
    }

    static final class Member {
        final String jid;
        final String inviter;
        String uid = "";
        String openCamera = "0";
        /** 0 asked to the call, 1 in it. */
        int status;
        long timestamp;

        Member(String jid, String inviter, int status, long timestamp) {
            this.jid = jid;
            this.inviter = inviter;
            this.status = status;
            this.timestamp = timestamp;
        }
    }

    private final Store store;
    private final XmppServer server;

    GroupCalls(Store store, XmppServer server) {
        this.store = store;
        this.server = server;
    }

    /** The JSON answer to a bx:group:call query, "!code" for an error, null for an unknown type. */
    String answer(Store.Account account, String type, Map<String, Object> json) {
        Store.Group group = store.group(Json.string(json, "gid"));
        String jid = account.jid();
        if (group == null || !group.members.contains(jid)) {
            return "!404";
        }
        long now = System.currentTimeMillis();
        dropStale(group, now);
        Call call = group.call;
        switch (type) {
            case "get_call_status":
                return status(group, null);
            case "start_call": {
                if (inOtherCall(jid, group)) {
                    return "!" + MEMBER_BUSY;
                }
                if (call != null) {
                    return enter(group, jid, now);
                }
                List<String> asked = asked(group, json, jid);
                if (asked.size() + 1 > MOST) {
                    return "!" + CALL_FULL;
                }
                call = new Call(store.randomId(), jid, now);
                call.members.put(jid, new Member(jid, null, 1, now));
                for (String other : asked) {
                    call.members.put(other, new Member(other, jid, 0, now));
                }
                group.call = call;
                Object doer = Json.write(Json.map("jid", jid, "nickname", account.profile.get("nickname")));
                String notice = Json.write(Json.map("do_type", "11", "doer", doer));
                for (String member : group.members) {
                    tell(group, member, "100", new Xml.Element("group_notice")
                            .add(new Xml.Element("content_v3").text(notice)));
                }
                return status(group, jid);
            }
            case "join_call":
                if (call == null) {
                    return "!" + NO_CALL;
                }
                if (inOtherCall(jid, group)) {
                    return "!" + MEMBER_BUSY;
                }
                return enter(group, jid, now);
            case "update_status": {
                Member member = call == null ? null : call.members.get(jid);
                if (member == null) {
                    return "!" + NO_CALL;
                }
                if (Json.string(json, "uid") != null) {
                    member.uid = Json.string(json, "uid");
                }
                if (Json.string(json, "open_camera") != null) {
                    member.openCamera = Json.string(json, "open_camera");
                }
                member.timestamp = now;
                return status(group, null);
            }
            case "invite": {
                if (call == null || !call.members.containsKey(jid)) {
                    return "!" + NO_CALL;
                }
                List<String> asked = asked(group, json, jid);
                asked.removeAll(call.members.keySet());
                for (String other : asked) {
                    if (inOtherCall(other, group)) {
                        return "!" + MEMBER_BUSY;
                    }
                }
                if (call.members.size() + asked.size() > MOST) {
                    return "!" + CALL_FULL;
                }
                for (String other : asked) {
                    call.members.put(other, new Member(other, jid, 0, now));
                }
                for (String other : call.members.keySet()) {
                    tell(group, other, "1100", null);
                }
                return status(group, null);
            }
            case "stop_call": {
                if (call != null && call.members.remove(jid) != null && !endIfOver(group)) {
                    for (String other : call.members.keySet()) {
                        tell(group, other, "1100", null);
                    }
                }
                return status(group, null);
            }
            default:
                return null;
        }
    }

    /** Puts the account into the running call and tells the others. */
    private String enter(Store.Group group, String jid, long now) {
        Member member = group.call.members.get(jid);
        if (member == null) {
            if (group.call.members.size() >= MOST) {
                return "!" + CALL_FULL;
            }
            member = new Member(jid, null, 1, now);
            group.call.members.put(jid, member);
        }
        member.status = 1;
        member.timestamp = now;
        for (String other : group.call.members.keySet()) {
            if (!other.equals(jid)) {
                tell(group, other, "1100", null);
            }
        }
        return status(group, jid);
    }

    /** The group members named in the query's members, other than the asker. */
    private static List<String> asked(Store.Group group, Map<String, Object> json, String asker) {
        List<String> asked = new ArrayList<>();
        Object members = json.get("members");
        if (members instanceof List) {
            for (Object item : (List<?>) members) {
                String other = Store.bare(String.valueOf(item));
                if (group.members.contains(other) && !other.equals(asker) && !asked.contains(other)) {
                    asked.add(other);
                }
            }
        }
        return asked;
    }

    private boolean inOtherCall(String jid, Store.Group except) {
        for (Store.Group group : store.groups.values()) {
            if (group != except && group.call != null) {
                Member member = group.call.members.get(jid);
                if (member != null && member.status == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private void dropStale(Store.Group group, long now) {
        if (group.call == null) {
            return;
        }
        Iterator<Member> members = group.call.members.values().iterator();
        while (members.hasNext()) {
            if (now - members.next().timestamp > STALE) {
                members.remove();
            }
        }
        endIfOver(group);
    }

    /**
     * A call ends when one or nobody is left in it, or nobody has come in; its end is told to the
     * whole group by a group notice (do_type 12) and a call status message. Returns whether it ended.
     */
    private boolean endIfOver(Store.Group group) {
        if (group.call.members.size() > 1 && group.call.inCall() > 0) {
            return false;
        }
        Object doer = Json.write(Json.map("jid", group.call.starter));
        String notice = Json.write(Json.map("do_type", "12", "doer", doer));
        group.call = null;
        for (String member : group.members) {
            tell(group, member, "100", new Xml.Element("group_notice")
                    .add(new Xml.Element("content_v3").text(notice)));
            tell(group, member, "1100", null);
        }
        return true;
    }

    /** The call as the program reads it; with a token for the one who enters its channel. */
    private String status(Store.Group group, String entering) {
        Map<String, Object> answer = Json.map("gid", group.gid);
        List<Object> members = new ArrayList<>();
        Call call = group.call;
        if (call != null) {
            answer.put("channel", call.channel);
            answer.put("starter", call.starter);
            answer.put("start_time", call.startedAt);
            answer.put("count", call.inCall());
            if (entering != null) {
                answer.put("token", store.randomId());
                answer.put("uid", call.members.get(entering).uid);
            }
            for (Member member : call.members.values()) {
                Map<String, Object> item = Json.map("jid", member.jid, "uid", member.uid,
                        "open_camera", member.openCamera, "status", member.status, "timestamp", member.timestamp);
                if (member.inviter != null) {
                    item.put("inviter", member.inviter);
                }
                members.add(item);
            }
        } else {
            answer.put("count", 0);
        }
        answer.put("members", members);
        return Json.write(answer);
    }

    /** Sends a message from the group to each session of one member. */
    private void tell(Store.Group group, String jid, String bodyType, Xml.Element child) {
        Store.Account member = store.account(jid);
        if (member == null) {
            return;
        }
        Xml.Element message = new Xml.Element("message").attr("id", store.randomId())
                .attr("from", group.gid + "@" + Store.DOMAIN).attr("type", "chat")
                .attr("body_type", bodyType).attr("group_chat", "1").attr("group", group.gid)
                .attr("timestamp", String.valueOf(System.currentTimeMillis()));
        if (child != null) {
            message.add(child);
        }
        server.sendTo(member, message);
    }
}
