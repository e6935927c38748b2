// Stand-in for the lock passwords a VIP account keeps at the server (bx:vip:info
// set_unlock_password, set_fake_password, set_senior_fake_password, set_destroy_password, each
// carrying "normal" and/or "gesture"): they are kept under the names get_vip_info answers them by
// (unlock_normal_password, destroy_gesture_password, ...), which the program reads back into its
// own store on every login; the answer echoes what was set, as the program reads it.
package backend;

import java.util.Map;

final class VipPasswords {

    private VipPasswords() {
    }

    /** The answer to a set of one kind of lock password, or null for another query. */
    static String set(Store.Account account, String type, Map<String, Object> json) {
        if (!type.startsWith("set_") || !type.endsWith("_password")) {
            return null;
        }
        String kind = type.substring("set_".length(), type.length() - "_password".length());
        for (String form : new String[]{"normal", "gesture"}) {
            if (json.containsKey(form)) {
                account.vipInfo.put(kind + "_" + form + "_password", Json.string(json, form));
            }
        }
        return Json.write(json);
    }
}
