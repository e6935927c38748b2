// Stand-in for the program's chat server: its account queries (bx:register) of passwords, phone
// and account deletion, each a <query xmlns="bx:register" query_type="..."> with child elements
// (or JSON for unregister): the password set after a verified "find" SMS code before login
// (offline_set_pasword_with_phone), set by a logged-in account for its own phone
// (online_set_pasword_with_phone) or with the old one (online_set_pasword_with_old), the phone
// changed after a verified "bind" code (bind_phone), the account deleted with its password or an "unregister" SMS code
// (unregister); the computer login switch (bx:device pc_login_forbidden), which refuses PC
// logins while on; and the QR approval of a computer login (POST /server_status).
package backend;

import java.util.Map;

final class Accounts {

    /** Server error codes the program maps. */
    private static final int NOT_REGISTERED = 1002;
    private static final int PHONE_BOUND = 1003;
    private static final int WRONG_PASSWORD = 1004;
    private static final int WRONG_CODE = 1007;
    private static final int WEAK_PASSWORD = 1017;

    /** How long a verified "find" or "bind" code allows its step. */
    private static final long CODE_WINDOW = 10 * 60_000;

    private Accounts() {
    }

    /** Whether this account query is served here (before login too, for the recovery). */
    static boolean handles(String type) {
        switch (type) {
            case "offline_set_pasword_with_phone":
            case "online_set_pasword_with_phone":
            case "online_set_pasword_with_old":
            case "bind_phone":
            case "unregister":
                return true;
            default:
                return false;
        }
    }

    /** Whether a query sent before login is served: the password set after a verified "find" code. */
    static boolean beforeLogin(Xml.Element query) {
        return query != null && "bx:register".equals(query.attr("xmlns"))
                && "offline_set_pasword_with_phone".equals(query.attr("query_type"));
    }

    /** The JSON answer or "!code", for the account logged in (null before login). */
    static String answer(Store store, Store.Account account, String type, Xml.Element query) {
        switch (type) {
            case "offline_set_pasword_with_phone": {
                String phone = query.childText("phone");
                Store.Account owner = store.byPhone(phone);
                if (owner == null) {
                    return "!" + NOT_REGISTERED;
                }
                if (!takeVerified(store, "find", phone)) {
                    return "!" + WRONG_CODE;
                }
                return setPassword(owner, query.childText("new_password"));
            }
            case "online_set_pasword_with_phone":
                if (account == null) {
                    return null;
                }
                if (account.phone == null || !account.phone.equals(query.childText("phone"))) {
                    return "!" + NOT_REGISTERED;
                }
                return setPassword(account, query.childText("new_password"));
            case "online_set_pasword_with_old":
                if (account == null) {
                    return null;
                }
                if (account.password == null || !account.password.equals(query.childText("old_password"))) {
                    return "!" + WRONG_PASSWORD;
                }
                return setPassword(account, query.childText("new_password"));
            case "bind_phone": {
                if (account == null) {
                    return null;
                }
                String phone = query.childText("new_phone");
                Store.Account owner = store.byPhone(phone);
                if (phone == null || owner != null && owner != account) {
                    return "!" + PHONE_BOUND;
                }
                if (!takeVerified(store, "bind", phone)) {
                    return "!" + WRONG_CODE;
                }
                account.phone = phone;
                account.profile.put("phone", phone);
                Backend.log("accounts: " + account.jid() + " bound phone " + phone);
                return "";
            }
            case "unregister":
                return account == null ? null : unregister(store, account, Json.object(query.text()));
            default:
                return null;
        }
    }

    private static String setPassword(Store.Account account, String password) {
        if (password == null || !password.matches("[A-Za-z0-9]{6,16}")) {
            return "!" + WEAK_PASSWORD;
        }
        account.password = password;
        Backend.log("accounts: " + account.jid() + " has a new password");
        return "";
    }

    /** Deletes the account once its password or the "unregister" code sent to its phone is given. */
    private static String unregister(Store store, Store.Account account, Map<String, Object> json) {
        String password = Json.string(json, "password");
        String code = Json.string(json, "code");
        if (password != null) {
            if (!password.equals(account.password)) {
                return "!" + WRONG_PASSWORD;
            }
        } else if (account.phone == null || !store.useSmsCode(account.phone, "unregister", code)) {
            return "!" + WRONG_CODE;
        }
        store.removeAccount(account);
        Backend.log("accounts: " + account.jid() + " deleted (" + Json.string(json, "reason") + ")");
        return "";
    }

    /**
     * Notes a verified "find" or "bind" code: for a while the phone may set its password before
     * login, or be bound to the account logged in.
     */
    static void verified(Store store, String phone, String type) {
        if ("find".equals(type) || "bind".equals(type)) {
            synchronized (store) {
                store.verifiedCodes.put(type + "/" + phone, System.currentTimeMillis());
            }
        }
    }

    /** Takes a code of this type verified for the phone lately. */
    private static boolean takeVerified(Store store, String type, String phone) {
        Long at = store.verifiedCodes.remove(type + "/" + phone);
        return at != null && System.currentTimeMillis() - at <= CODE_WINDOW;
    }

    /** bx:device get_pc_login_status and set_pc_login_forbidden, under the program's key. */
    static String pcLogin(Store.Account account, String type, Map<String, Object> json) {
        if ("set_pc_login_forbidden".equals(type)) {
            account.pcLoginForbidden = "1".equals(Json.string(json, "pc_login_forbidden"));
        }
        return Json.write(Json.map("pc_login_forbidden", account.pcLoginForbidden ? "1" : "0"));
    }

    /** Whether a login to this resource is refused: a computer's, while the account forbids them. */
    static boolean refused(Store.Account account, String resource) {
        return account.pcLoginForbidden && !"mobile".equals(resource);
    }

    /**
     * POST /server_status: the phone approves the computer login of a QR code's session with the
     * grant token it fetched; the session is then the account's ("response_code" 200).
     */
    static Map<String, Object> approveWebLogin(Store store, Map<String, Object> request) {
        Store.Token token = store.token(Json.string(request, "token"), Store.TokenKind.GRANT);
        String session = Json.string(request, "session_id");
        if (token == null || session == null || session.isEmpty()) {
            return Json.map("response_code", "401");
        }
        synchronized (store) {
            if (store.webLogins.containsKey(session)) {
                return Json.map("response_code", "409");
            }
            store.webLogins.put(session, token.accountId);
        }
        Backend.log("accounts: computer login " + session + " approved by " + token.accountId);
        return Json.map("response_code", "200");
    }
}
