/* Stand-in for the Tencent Cloud COS SDK (com.tencent.qcloud.core.auth): keys that sign requests. */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
