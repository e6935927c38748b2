// Stand-in for the program's chat server: the contacts queries beside the friend requests — a
// friend deleted on one side (bx:roster del), the registered accounts among the phone book's
// numbers (bx:register phone_jid), the groups two accounts share (bx:group get_same_groups) — and
// the phone forms a search names an account by.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Contacts {

    private final Store store;
    private final XmppServer server;

    Contacts(Store store, XmppServer server) {
        this.store = store;
        this.server = server;
    }

    /**
     * "del" takes the target out of the asking account's roster only (the other side keeps its
     * own), and pushes the removal to the asking account's logins.
     */
    String delete(Store.Account account, Map<String, Object> json) {
        String target = Json.string(json, "target");
        Store.RosterItem item = target == null ? null : account.roster.get(Store.bare(target));
        if (item == null || !item.sendsTo()) {
            return "!" + BxQueries.NOT_FRIEND;
        }
        account.roster.remove(item.jid);
        server.pushRoster(account, item, true);
        return Json.write(Json.map("target", item.jid));
    }

    /** For each number of the phone book that names an account, {number: jid}. */
    String registeredPhones(String text) {
        List<Object> found = new ArrayList<>();
        Object phones = Json.parse(text);
        if (phones instanceof List) {
            for (Object phone : (List<?>) phones) {
                Store.Account account = byPhone(String.valueOf(phone));
                if (account != null) {
                    found.add(Json.map(String.valueOf(phone), account.jid()));
                }
            }
        }
        return Json.write(found);
    }

    /** The groups of which both the asking account and the named one are members. */
    String sameGroups(Store.Account account, Map<String, Object> json) {
        Store.Account other = store.account(Json.string(json, "jid"));
        List<Object> groups = new ArrayList<>();
        if (other != null) {
            for (Store.Group group : store.groupsOf(account)) {
                if (group.members.contains(other.jid())) {
                    groups.add(Json.map("gid", group.gid, "group_name", group.name, "photo", group.photo,
                            "nickname", ""));
                }
            }
        }
        return Json.write(Json.map("groups", groups));
    }

    /**
     * The account of a phone as a person types it (digits, with or without +86, spaces or
     * dashes) or as accounts keep it ("86_" and the number).
     */
    Store.Account byPhone(String phone) {
        if (phone == null) {
            return null;
        }
        Store.Account found = store.byPhone(phone);
        if (found != null) {
            return found;
        }
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits.isEmpty() ? null : store.byPhone("86_" + digits);
    }
}
