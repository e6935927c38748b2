/* Stand-in for the Tencent Cloud COS SDK (com.tencent.qcloud.core.auth): hands out the keys that
 * sign requests. */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials();
}
