// Stand-in for the chat server's one-to-one calls (bx:agora): create_channel_and_token makes a
// channel for the caller and the accounts it names, with the RTC token and the media key both sides
// join with, answered as the program's AgoraResponse reads it ({name, token, key}). The call's
// signals (audio_call, accept, reject, cancel, finish, ...) are IQs addressed to the other account
// and are routed to it as any such IQ. After a call each side uploads its statistics over HTTPS
// (POST /av_analyze/upload_av_statistics, with the remind token), kept as the program sends them.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Calls {

    static final class Channel {
        final String name;
        final String caller;
        final List<String> targets;
        final String type;
        final String token;
        final String key;
        final long createdAt;

        Channel(String name, String caller, List<String> targets, String type, String token, String key, long createdAt) {
            this.name = name;
            this.caller = caller;
            this.targets = targets;
            this.type = type;
            this.token = token;
            this.key = key;
            this.createdAt = createdAt;
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** The channels made, by name. */
    private final Map<String, Channel> channels = new LinkedHashMap<>();

    Calls(Store store) {
        this.store = store;
    }

    /** The JSON answer to a bx:agora query for the server, "!code" for an error, null for an unknown type. */
    String answer(Store.Account account, String type, Map<String, Object> json) {
        if (!"create_channel_and_token".equals(type)) {
            return null;
        }
        List<String> targets = new ArrayList<>();
        Object named = json.get("target");
        if (!(named instanceof List) || ((List<?>) named).isEmpty()) {
            return "!400";
        }
        for (Object target : (List<?>) named) {
            Store.Account other = store.account(String.valueOf(target));
            if (other == null) {
                return "!404";
            }
            targets.add(other.jid());
        }
        // The token and key here are random hex, 16 bytes each; an Agora RTC token is built from
        // the app ID and certificate, so Agora would not accept these strings for joining a
        // channel.
        Channel channel = new Channel("c" + hex(8), account.jid(), targets, Json.string(json, "type"),
                hex(16), hex(16), System.currentTimeMillis());
        channels.put(channel.name, channel);
        Backend.log("calls: " + channel.name + " for " + account.jid() + " to " + targets);
        return Json.write(Json.map("name", channel.name, "token", channel.token, "key", channel.key));
    }

    /** Keeps a call's statistics from a holder of the remind token, answered as BaseRequestBean. */
    static Map<String, Object> statistics(Store store, String authorization, Map<String, Object> report) {
        if (store.token(authorization, Store.TokenKind.REMIND) == null) {
            return Json.map("result", "401");
        }
        synchronized (store) {
            store.callStatistics.add(report);
        }
        Backend.log("calls: statistics " + Json.write(report));
        return Json.map("result", "1000");
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder text = new StringBuilder();
        for (byte b : value) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
