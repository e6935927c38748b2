// Stand-in for the program's account security service (v1/account_security/*): the email bound to
// an account through a captcha mailed to it (the mail shows in this server's output), the
// intrusion mail reminder switch, and the records of failed logins and unlocks that the program
// uploads, lists and clears; per account, over the chat server's store and its remind tokens.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountSecurity {

    /** Statuses of the service, as the program reads them (errors also as error_message). */
    private static final String OK = "200";
    private static final String UNAUTHORIZED = "401";
    private static final String NO_RECORDS = "1001";
    private static final String WRONG_CODE = "1007";
    private static final String FORMAT_ERROR = "1011";
    private static final String TOO_SOON = "1012";
    private static final String CODE_EXPIRED = "1060";

    private static final long RESEND_AFTER = 60_000;
    private static final long CAPTCHA_LIFETIME = 30 * 60_000;
    /** Records in one page of the list. */
    private static final int PAGE = 20;
    /** The record fields the service keeps: the device's file paths and upload mark stay on the device. */
    private static final String[] RECORD_FIELDS = {"id", "user_name", "place_name", "create_time", "fail_type",
            "reason", "screenshot_normal", "screenshot_small", "longitude", "latitude"};

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A captcha mailed for binding an email, quoted back by the uuid of its request. */
    static final class MailCaptcha {
        final String uuid;
        final String code;
        final long sentAt;

        MailCaptcha(String uuid, String code, long sentAt) {
            this.uuid = uuid;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private AccountSecurity() {
    }

    /** The reply to a POST of v1/account_security/{name}, made for the account of the remind token. */
    static Map<String, Object> handle(Store store, String name, String authorization, Map<String, Object> request) {
        String tokenValue = authorization;
        if ((tokenValue == null || tokenValue.isEmpty()) && "clear_failure_record".equals(name)) {
            // the clear request of the records screen carries its token in the body
            tokenValue = Json.string(request, "token");
        }
        Store.Token token = store.token(tokenValue, Store.TokenKind.REMIND);
        synchronized (store) {
            Store.Account account = token == null ? null : store.account(token.accountId);
            String jid = Json.string(request, "jid");
            if (account == null || (jid != null && store.account(jid) != account)) {
                return reply(UNAUTHORIZED, null);
            }
            switch (name) {
                case "get_email_captcha":
                    return sendCaptcha(store, account, Json.string(request, "email"));
                case "verify_email_captcha":
                    return verifyCaptcha(account, request);
                case "get_email_remind_state":
                    return reply(OK, Json.map("email", account.email == null ? "" : account.email,
                            "is_open", account.emailRemind));
                case "change_email_remind_state": {
                    String open = Json.string(request, "is_open");
                    if (!"0".equals(open) && !"1".equals(open)) {
                        return reply(FORMAT_ERROR, null);
                    }
                    account.emailRemind = open;
                    return reply(OK, "");
                }
                case "upload_failure_record":
                    return upload(account, request.get("lists"));
                case "get_failure_record":
                    return list(account, Json.string(request, "id"));
                case "clear_failure_record":
                    account.failureRecords.clear();
                    return reply(OK, "");
                default:
                    return reply(FORMAT_ERROR, null);
            }
        }
    }

    private static Map<String, Object> sendCaptcha(Store store, Store.Account account, String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return reply(FORMAT_ERROR, null);
        }
        long now = System.currentTimeMillis();
        MailCaptcha last = account.mailCaptchas.get(email);
        if (last != null && now - last.sentAt < RESEND_AFTER) {
            return reply(TOO_SOON, null);
        }
        MailCaptcha captcha = new MailCaptcha(store.randomId(), String.format("%06d", RANDOM.nextInt(1000000)), now);
        account.mailCaptchas.put(email, captcha);
        Backend.log("mail: to " + email + ": your code to bind this email to " + account.jid() + " is " + captcha.code);
        return reply(OK, Json.map("uuid", captcha.uuid));
    }

    private static Map<String, Object> verifyCaptcha(Store.Account account, Map<String, Object> request) {
        String email = Json.string(request, "email");
        MailCaptcha captcha = email == null ? null : account.mailCaptchas.get(email);
        if (captcha == null || !captcha.uuid.equals(Json.string(request, "uuid"))) {
            return reply(WRONG_CODE, null);
        }
        if (System.currentTimeMillis() - captcha.sentAt > CAPTCHA_LIFETIME) {
            account.mailCaptchas.remove(email);
            return reply(CODE_EXPIRED, null);
        }
        if (!captcha.code.equals(Json.string(request, "captcha"))) {
            return reply(WRONG_CODE, null);
        }
        account.mailCaptchas.remove(email);
        account.email = email;
        Backend.log("account security: " + account.jid() + " bound " + email);
        return reply(OK, "");
    }

    /** Keeps each record under its id, so a record sent again replaces its earlier copy. */
    private static Map<String, Object> upload(Store.Account account, Object lists) {
        if (!(lists instanceof List)) {
            return reply(FORMAT_ERROR, null);
        }
        for (Object item : (List<?>) lists) {
            if (!(item instanceof Map)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> sent = (Map<String, Object>) item;
            Map<String, Object> record = new LinkedHashMap<>();
            for (String field : RECORD_FIELDS) {
                String value = Json.string(sent, field);
                record.put(field, value == null ? "" : value);
            }
            if (((String) record.get("id")).isEmpty()) {
                record.put("id", Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
            }
            record.put("userJid", account.jid());
            account.failureRecords.put((String) record.get("id"), record);
        }
        Backend.log("account security: " + account.jid() + " has " + account.failureRecords.size() + " failure records");
        return reply(OK, "");
    }

    /** A page of the records, newest first, after the record with the given id (from the newest for none). */
    private static Map<String, Object> list(Store.Account account, String afterId) {
        List<Map<String, Object>> records = new ArrayList<>(account.failureRecords.values());
        records.sort((a, b) -> Long.compare(seconds(b), seconds(a)));
        int start = 0;
        if (afterId != null && !afterId.isEmpty()) {
            start = records.size();
            for (int i = 0; i < records.size(); i++) {
                if (afterId.equals(records.get(i).get("id"))) {
                    start = i + 1;
                    break;
                }
            }
        }
        if (start >= records.size()) {
            return reply(NO_RECORDS, null);
        }
        return reply(OK, new ArrayList<>(records.subList(start, Math.min(records.size(), start + PAGE))));
    }

    private static long seconds(Map<String, Object> record) {
        String time = (String) record.get("create_time");
        return time.matches("\\d{1,18}") ? Long.parseLong(time) : 0;
    }

    private static Map<String, Object> reply(String status, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        if (OK.equals(status)) {
            reply.put("data", data);
        } else {
            reply.put("error_message", status);
        }
        return reply;
    }
}
