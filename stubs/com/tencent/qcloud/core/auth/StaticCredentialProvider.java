/* Stand-in for the Tencent Cloud COS SDK (com.tencent.qcloud.core.auth): always hands out the same
 * keys. */
package com.tencent.qcloud.core.auth;

public class StaticCredentialProvider implements QCloudCredentialProvider {
    private final QCloudCredentials credentials;

    public StaticCredentialProvider(QCloudCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public QCloudCredentials getCredentials() {
        return credentials;
    }
}
