// Stand-in for the agreement and policy pages of the reports host, which the program opens in its
// web screen: /protocol/<name>.html (the help rows and the start's agreement dialog) and
// /privacy/<language>.html (the user agreement screen). Each known page is a plain HTML page with
// its title and a line of text; another name under these paths is not found.
package backend;

import java.util.Map;

final class Pages {

    private static final Map<String, String> TITLES = Map.of(
            "/protocol/user_agreement.html", "User Agreement",
            "/protocol/privacy_policy.html", "Privacy Policy",
            "/protocol/third_party_sharing.html", "Third-party Sharing List",
            "/protocol/personal_information.html", "Personal Information Collected",
            "/protocol/permissions.html", "App Permissions",
            "/protocol/children_privacy.html", "Children's Privacy",
            "/privacy/en.html", "Privacy Policy",
            "/privacy/zh_CN.html", "隐私政策");

    private Pages() {
    }

    /** Whether the path lies under the pages' paths. */
    static boolean serves(String path) {
        return path.startsWith("/protocol/") || path.startsWith("/privacy/");
    }

    /** The page at this path, or null when there is none. */
    static String html(String path) {
        String title = TITLES.get(path);
        if (title == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + title + " of MChat, served by the stand-in.</p></body></html>";
    }
}
