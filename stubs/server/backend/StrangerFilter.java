// Stand-in for the stranger filter of the chat server (bx:privacy add_us_stranger_filter,
// del_us_stranger_filter, check_us_stranger_filter, the query addressed to the stranger): a user
// blocks a stranger's chat, after which the server drops that stranger's messages to the user
// while they are not friends; the check answers {"stranger":"true"|"false"} as the program reads it.
package backend;

import java.util.HashSet;
import java.util.Set;

final class StrangerFilter {

    private StrangerFilter() {
    }

    /** The answer to a stranger filter query of the account about the jid it is sent to, or null for another query. */
    static String answer(Store store, Store.Account account, String type, String to) {
        Store.Account stranger = to == null ? null : store.account(to);
        if (!type.endsWith("_us_stranger_filter")) {
            return null;
        }
        if (stranger == null) {
            return "!404";
        }
        Set<String> blocked = store.strangerFilters.computeIfAbsent(account.jid(), jid -> new HashSet<>());
        switch (type) {
            case "add_us_stranger_filter":
                blocked.add(stranger.jid());
                return "";
            case "del_us_stranger_filter":
                blocked.remove(stranger.jid());
                return "";
            case "check_us_stranger_filter":
                return Json.write(Json.map("stranger", String.valueOf(blocked.contains(stranger.jid()))));
            default:
                return null;
        }
    }

    /** Whether the target has blocked the sender as a stranger (they are not friends). */
    static boolean blocks(Store store, Store.Account target, Store.Account sender) {
        synchronized (store) {
            Set<String> blocked = store.strangerFilters.get(target.jid());
            Store.RosterItem item = target.roster.get(sender.jid());
            return blocked != null && blocked.contains(sender.jid()) && (item == null || !"both".equals(item.subscription));
        }
    }
}
