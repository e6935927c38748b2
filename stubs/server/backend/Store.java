// Stand-in for the program's servers: the state the chat server and the HTTPS services share, kept
// in memory: accounts and their profiles, keys, rights and settings, rosters, groups, the offline
// queue, tokens, the alert signing keys, SMS codes, files and the reports the program sends.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    static final String DOMAIN = "mc";

    /** The rights the server knows; an account holds "1" for those granted to it. */
    static final String[] RIGHT_IDS = {"1", "2", "3", "4", "5", "6"};

    enum TokenKind { LOGIN, OFFLINE, UPLOAD, GRANT, REMIND, FRIEND_ZONE, MAN_KEY, SERVICE }

    static final class Token {
        final String value;
        final TokenKind kind;
        final String accountId;
        final long expiresAt;

        Token(String value, TokenKind kind, String accountId, long expiresAt) {
            this.value = value;
            this.kind = kind;
            this.accountId = accountId;
            this.expiresAt = expiresAt;
        }
    }

    static final class RosterItem {
        final String jid;
        String name;
        String subscription = "none";
        boolean askSubscribe;
        boolean concerned;
        boolean blacklisted;
        /** The friend group as "<rgid>,<name>", or null. */
        String friendGroup;

        RosterItem(String jid) {
            this.jid = jid;
        }

        boolean sendsTo() {
            return "to".equals(subscription) || "both".equals(subscription);
        }

        boolean receivesFrom() {
            return "from".equals(subscription) || "both".equals(subscription);
        }

        /** The group names the program reads: "200" special care, "600" blacklisted, "0,<rgid>,<name>". */
        List<String> groups() {
            List<String> groups = new ArrayList<>();
            if (concerned) {
                groups.add("200");
            }
            if (blacklisted) {
                groups.add("600");
            }
            if (friendGroup != null) {
                groups.add("0," + friendGroup);
            }
            return groups;
        }
    }

    /** A message kept for an account that was offline, until the offline sync takes it. */
    static final class OfflineMessage {
        final String partner;
        final String sessionType;
        final boolean status;
        final String xml;
        final long timestamp;

        OfflineMessage(String partner, String sessionType, boolean status, String xml, long timestamp) {
            this.partner = partner;
            this.sessionType = sessionType;
            this.status = status;
            this.xml = xml;
            this.timestamp = timestamp;
        }
    }

    static final class Account {
        final String id;
        String phone;
        String userId;
        String password;
        /** The profile fields the program reads and sets (UserInfoBean's names). */
        final Map<String, Object> profile = new LinkedHashMap<>();
        String publicKey;
        String keyVersion;
        final Map<String, String> rights = new LinkedHashMap<>();
        final List<Map<String, Object>> gradeRights = new ArrayList<>();
        final Map<String, Object> vipInfo = new LinkedHashMap<>();
        final Map<String, String> chatPrivacy = new HashMap<>();
        final Map<String, String> groupPrivacy = new HashMap<>();
        final Map<String, String> burnTimes = new HashMap<>();
        final Map<String, Object> push = new LinkedHashMap<>();
        boolean pcLoginForbidden;
        final Map<String, RosterItem> roster = new LinkedHashMap<>();
        /** Subscription requests that came while the account was offline. */
        final List<Xml.Element> pendingSubscriptions = new ArrayList<>();
        final List<OfflineMessage> offline = new ArrayList<>();
        /** The account's own friend groups: names by rgid, and the last rgid given. */
        final Map<String, String> friendGroups = new LinkedHashMap<>();
        long lastFriendGroup;
        /** Account security: the bound email, the mail reminder ("1" on), captchas by email, failure records by id. */
        String email;
        String emailRemind = "0";
        final Map<String, AccountSecurity.MailCaptcha> mailCaptchas = new HashMap<>();
        final Map<String, Map<String, Object>> failureRecords = new LinkedHashMap<>();
        /** The collected (favourite) messages, as bx:favorite answers them. */
        final List<Map<String, Object>> collects = new ArrayList<>();
        /** Each add and delete of a collected message, in order; its length is the version. */
        final List<Map<String, Object>> collectLog = new ArrayList<>();

        Account(String id) {
            this.id = id;
            for (String right : RIGHT_IDS) {
                rights.put(right, "0");
            }
        }

        String jid() {
            return id + "@" + DOMAIN;
        }

        RosterItem item(String jid) {
            return roster.computeIfAbsent(jid, RosterItem::new);
        }
    }

    /** A group chat: what its list entry shows, and the jids of its members. */
    static final class Group {
        final String gid;
        String name;
        String owner;
        String photo = "";
        int type;
        long burnTime;
        long informationVersion;
        final Set<String> members = new LinkedHashSet<>();
        /** The members the owner made admins. */
        final List<String> admins = new ArrayList<>();
        /** The forbid_* settings turned on, by name. */
        final Set<String> forbidden = new LinkedHashSet<>();
        /** The group's current call, null when none is on. */
        GroupCalls.Call call;
        /** The members' aliases in the group, and the group's robot (null for none); see GroupExtras. */
        final Map<String, String> nicknames = new HashMap<>();
        Map<String, Object> robot;

        Group(String gid) {
            this.gid = gid;
        }
    }

    static final class StoredFile {
        final byte[] data;
        final String contentType;
        final String uuid;
        final long expiresAt;
        final String owner;

        StoredFile(byte[] data, String contentType, String uuid, long expiresAt, String owner) {
            this.data = data;
            this.contentType = contentType;
            this.uuid = uuid;
            this.expiresAt = expiresAt;
            this.owner = owner;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** Account ids are ten digits: the offline sync derives its key from id halves of equal length. */
    private final AtomicLong nextId = new AtomicLong(1000000000L + new SecureRandom().nextInt(1000000) * 1000L);
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final AtomicLong nextGroupId = new AtomicLong(3000000000L);
    private final AtomicLong lastStamp = new AtomicLong();
    /** Groups by gid. */
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** Group announcements by id, each with the fields of the program's GroupBulletinBean. */
    final Map<String, Map<String, Object>> announcements = new LinkedHashMap<>();
    /** The friend zone: moments, their notices and the backgrounds (see Moments). */
    final Moments.Zone zone = new Moments.Zone();
    /** The keys (version and base64 key) alerts to the CRM service are signed with. */
    final List<Map<String, Object>> signingKeys = new ArrayList<>();
    final List<Map<String, Object>> logReports = new ArrayList<>();
    /** The official accounts, and those each user bound or follows (see OfficialAccounts). */
    final OfficialAccounts.State official = new OfficialAccounts.State(this);
    /** How many of the next file uploads the file server refuses (a test's own call, see Backend). */
    int uploadsToRefuse;
    /** Accounts: "find" and "bind" codes verified, by "type/phone", with the time; QR-approved computer logins by session. */
    final Map<String, Long> verifiedCodes = new HashMap<>();
    final Map<String, String> webLogins = new HashMap<>();
    /** The strangers each user (by jid) blocked (see StrangerFilter). */
    final Map<String, java.util.Set<String>> strangerFilters = new HashMap<>();
    /** The destroy alerts the CRM service got (see DestroyAlerts). */
    final List<Map<String, Object>> destroyAlerts = new ArrayList<>();
    /** The call statistics the program uploads after each call (see Calls). */
    final List<Map<String, Object>> callStatistics = new ArrayList<>();
    /** Each user's urgent messages by the user's jid (see Urgent). */
    final Map<String, List<Map<String, Object>>> urgentMessages = new LinkedHashMap<>();

    Store() {
        signingKeys.add(Json.map("version", 1, "key", Backend.ALERT_SIGNING_KEY));
    }
    final List<Map<String, Object>> bugReports = new ArrayList<>();

    synchronized Account createAccount(String phone, String userId, String password) {
        Account account = new Account(String.valueOf(nextId.getAndIncrement()));
        account.phone = phone;
        account.userId = userId;
        account.password = password;
        account.profile.put("phone", phone == null ? "" : phone);
        account.profile.put("user_id", userId == null ? "" : userId);
        account.profile.put("nickname", userId != null ? userId : account.id);
        account.profile.put("completed_register", false);
        accounts.put(account.id, account);
        return account;
    }

    synchronized Account account(String idOrJid) {
        if (idOrJid == null) {
            return null;
        }
        return accounts.get(localPart(idOrJid));
    }

    synchronized Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone != null && phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    synchronized Account byUserId(String userId) {
        for (Account account : accounts.values()) {
            if (userId != null && userId.equalsIgnoreCase(account.userId)) {
                return account;
            }
        }
        return null;
    }

    /** The account a password login names: its phone, its user id or its jid. */
    synchronized Account forLogin(String username) {
        Account account = byPhone(username);
        if (account == null) {
            account = byUserId(username);
        }
        if (account == null) {
            account = account(username);
        }
        return account;
    }

    /** Deletes the account (Accounts, unregister). */
    synchronized void removeAccount(Account account) {
        accounts.remove(account.id);
    }

    /** A new group owned by the account, with the owner as its first member. */
    synchronized Group createGroup(String name, Account owner) {
        // group ids start above every account id, so a jid names an account or a group, never both
        Group group = new Group(String.valueOf(nextGroupId.getAndIncrement()));
        group.name = name;
        group.owner = owner.jid();
        group.members.add(owner.jid());
        groups.put(group.gid, group);
        return group;
    }

    /** The group a jid or gid names, or null. */
    synchronized Group group(String gidOrJid) {
        return gidOrJid == null ? null : groups.get(localPart(gidOrJid));
    }

    /** The groups the account is a member of, in the order they were made. */
    synchronized List<Group> groupsOf(Account account) {
        List<Group> found = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.contains(account.jid())) {
                found.add(group);
            }
        }
        return found;
    }

    synchronized Token issue(TokenKind kind, String accountId, long lifetimeMillis) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder value = new StringBuilder();
        for (byte b : bytes) {
            value.append(String.format("%02x", b));
        }
        Token token = new Token(value.toString(), kind, accountId, System.currentTimeMillis() + lifetimeMillis);
        tokens.put(token.value, token);
        return token;
    }

    /** The token if it is of this kind and still valid, else null. */
    synchronized Token token(String value, TokenKind kind) {
        Token token = value == null ? null : tokens.get(value);
        if (token == null || token.kind != kind || token.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return token;
    }

    synchronized String newSmsCode(String phone, String type) {
        // four digits: the program's code screens take a code of four
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(type + "/" + phone, code);
        return code;
    }

    synchronized String smsCode(String phone, String type) {
        return smsCodes.get(type + "/" + phone);
    }

    /** Checks a code sent to the phone for this purpose; a code serves once. */
    synchronized boolean useSmsCode(String phone, String type, String code) {
        String key = type + "/" + phone;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    /**
     * A stored message's timestamp: the clock's, but later than every one given before, so that
     * messages sent within one millisecond keep their order (the offline sync pulls by it).
     */
    long stamp() {
        return lastStamp.updateAndGet(last -> Math.max(System.currentTimeMillis(), last + 1));
    }

    synchronized void queueOffline(Account to, OfflineMessage message) {
        to.offline.add(message);
    }

    /** Takes every queued message of the account. */
    synchronized List<OfflineMessage> takeOffline(Account account) {
        List<OfflineMessage> taken = new ArrayList<>(account.offline);
        account.offline.clear();
        return taken;
    }

    synchronized void putFile(String path, StoredFile file) {
        files.put(path, file);
    }

    /** The file at this path, or null when there is none or it has expired. */
    synchronized StoredFile file(String path) {
        StoredFile file = files.get(path);
        if (file != null && file.expiresAt > 0 && file.expiresAt < System.currentTimeMillis()) {
            files.remove(path);
            return null;
        }
        return file;
    }

    synchronized String randomId() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    static String localPart(String jid) {
        String bare = bare(jid);
        int at = bare.indexOf('@');
        return at < 0 ? bare : bare.substring(0, at);
    }

    static String bare(String jid) {
        int slash = jid.indexOf('/');
        return slash < 0 ? jid : jid.substring(0, slash);
    }

    static String resource(String jid) {
        int slash = jid.indexOf('/');
        return slash < 0 ? null : jid.substring(slash + 1);
    }
}
