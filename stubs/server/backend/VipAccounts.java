// Stand-in for the VIP sub-account registration (bx:register "register"): a logged-in user
// registers another account by a user id and password (no phone), which can then log in by that
// user id. A user id that is taken is refused with 1001, as the program reads it.
package backend;

import java.util.Map;

final class VipAccounts {

    private VipAccounts() {
    }

    static String register(Store store, Map<String, Object> json) {
        String userId = Json.string(json, "user_id");
        String password = Json.string(json, "password");
        if (userId == null || userId.isEmpty() || password == null || password.isEmpty()) {
            return "!400";
        }
        if (store.byUserId(userId) != null) {
            return "!1001";
        }
        Store.Account created = store.createAccount(null, userId, password);
        Backend.log("register: VIP sub-account " + userId + " as " + created.jid());
        return "";
    }
}
