/* Stand-in for the Tencent Cloud COS SDK (com.tencent.qcloud.core.auth): temporary keys with a
 * session token, good until an expiry time. */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long expiredTime;

    /** expiredTime is in seconds since the epoch. */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    /** Whether the keys have not expired yet. */
    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < expiredTime;
    }
}
