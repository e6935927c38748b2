/* Stand-in for the HeyTap (OPPO) push SDK (com.heytap.mcssdk): one alias, account or tag of a
 * subscription answer. */
package com.heytap.mcssdk.mode;

public class SubscribeResult {
    private final String content;
    private final String subscribeId;

    public SubscribeResult(String content, String subscribeId) {
        this.content = content;
        this.subscribeId = subscribeId;
    }

    public String getContent() {
        return content;
    }

    public String getSubscribeId() {
        return subscribeId;
    }
}
